/*
 * Declares chainable setters for 3D and 2D transform properties: backface-visibility, perspective,
 * perspective-origin, transform, transform-origin and transform-style. The origin setters accept a
 * single string or separate x, y (and z) coordinates.
 */
package com.bellatia.css;

import com.bellatia.css.units.Units;

public interface TransformIntf<T extends TransformIntf<T>> extends CssIntf<T> {

    T setBackfaceVisibility(String value);
    
    T setBackfaceVisibility(BackfaceVisibility value);
    
    T setPerspective(String value);
    
    T setPerspective(int value);
    
    T setPerspective(Units value);
    
    T setPerspectiveOrigin(String value);
    
    T setPerspectiveOrigin(String x, String y);
    
    T setPerspectiveOrigin(Units x, Units y);
    
    T setPerspectiveOrigin(Origin x, Origin y);
    
    /**
     * The transform value is taken only as a string; Transform.toString produces text in this
     * form.
     */
    T setTransform(String value);
    
    T setTransformOrigin(String value);
    
    T setTransformOrigin(String x, String y, String z);
    
    T setTransformOrigin(int x, int y, int z);
    
    T setTransformOrigin(Units x, Units y, Units z);
    
    /**
     * This overload mixes types: x and y are Origin values, while z is a Units value.
     */
    T setTransformOrigin(Origin x, Origin y, Units z);
    
    T setTransformStyle(String value);
    
    T setTransformStyle(TransformStyle value);
}
