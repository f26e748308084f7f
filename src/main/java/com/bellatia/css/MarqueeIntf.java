/*
 * Declares setters for the marquee direction, play count, speed and style, each taking raw CSS
 * text.
 */
package com.bellatia.css;

public interface MarqueeIntf<T extends MarqueeIntf<T>> extends CssIntf<T> {
    public T setMarqueeDirection(String direction);
    public T setMarqueePlayCount(String count);
    public T setMarqueeSpeed(String speed);
    public T setMarqueeStyle(String style);
}
