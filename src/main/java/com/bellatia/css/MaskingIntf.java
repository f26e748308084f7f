/*
 * Declares chainable setters for the mask, mask-type and clip-path properties.
 */
package com.bellatia.css;

public interface MaskingIntf<T extends MaskingIntf<T>> extends CssIntf<T> {
    T setMask(String mask);

    T setMaskType(String maskType);

    T setClipPath(String clipPath);
}
