/*
 * Fluent setter contract for CSS animation properties: each method returns T, the self type fixed
 * by the recursive bound, so calls chain on the implementing class. Most properties offer a raw
 * String overload next to typed ones taking an enum or a number; keyframes, the animation
 * shorthand and the name take only strings.
 */
package com.bellatia.css;

public interface AnimationIntf<T extends AnimationIntf<T>> extends CssIntf<T> {
    public T setKeyFrames(String keyFrames);

    public T setAnimation(String animation);

    public T setAnimationDelay(String animationDelay);

    public T setAnimationDelay(int animationDelay);

    public T setAnimationDelay(long animationDelay);

    public T setAnimationDirection(String animationDirection);

    public T setAnimationDirection(AnimationDirection animationDirection);

    public T setAnimationDuration(String animationDuration);

    public T setAnimationDuration(int animationDuration);

    public T setAnimationDuration(long animationDuration);

    public T setAnimationFillMode(String animationFillMode);

    public T setAnimationFillMode(AnimationFillMode animationFillMode);

    public T setAnimationIterationCount(String animationIterationCount);

    public T setAnimationIterationCount(int animationIterationCount);

    public T setAnimationIterationCount(AnimationIterationCount animationIterationCount);

    public T setAnimationName(String animationName);

    public T setAnimationPlayState(String animationPlayState);

    public T setAnimationPlayState(AnimationPlayState animationPlayState);

    public T setAnimationTimingFunction(String animationTimingFunction);

    public T setAnimationTimingFunction(AnimationTimingFunction animationTimingFunction);

    public T setAnimationTimingFunction(int steps, boolean start);

    /**
     * The four floats mirror the control-point arguments x1, y1, x2, y2 of a CSS cubic-bezier()
     * timing function.
     */
    public T setAnimationTimingFunction(float x1, float y1, float x2, float y2);
}
