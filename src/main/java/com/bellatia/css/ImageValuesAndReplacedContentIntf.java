/*
 * Declares setters for image orientation, rendering and resolution plus object-fit and
 * object-position, each taking raw CSS text.
 */
package com.bellatia.css;

public interface ImageValuesAndReplacedContentIntf<T extends ImageValuesAndReplacedContentIntf<T>> extends CssIntf<T> {
    public T setImageOrientation(String orientation);
    public T setImageRendering(String rendering);
    public T setImageResolution(String resolution);
    public T setObjectFit(String fit);
    public T setObjectPosition(String position);
}
