/*
 * Declares chainable setters for CSS transitions. There is a shorthand setter plus separate
 * setters for the transition property, duration, timing function and delay. Duration and delay
 * have numeric overloads, and the timing function accepts a string, an enum, an int with a
 * boolean, or four floats.
 */
package com.bellatia.css;

public interface TransitionIntf<T extends TransitionIntf<T>> extends CssIntf<T> {
    
    T setTransition(String transition);
    
    T setTransitionProperty(String transitionProperty);
    
    T setTransitionDuration(String transitionDuration);

    T setTransitionDuration(float transitionDuration);
    
    T setTransitionDuration(long transitionDuration);

    T setTransitionTimingFunction(String transitionTimingFunction);

    T setTransitionTimingFunction(TransitionTimingFunction transitionTimingFunction);
    
    T setTransitionTimingFunction(int n, boolean start);
    
    /**
     * The four floats are named as two x, y pairs, taken in the order x1, y1, x2, y2.
     */
    T setTransitionTimingFunction(float x1, float y1, float x2, float y2);
    
    T setTransitionDelay(String transitionDelay);
    
    T setTransitionDelay(int transitionDelay);

    T setTransitionDelay(long transitionDelay);

}
