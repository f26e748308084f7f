/*
 * Declares chainable setters for direction, text orientation, text combine weight, unicode-bidi
 * and writing mode. Only direction and unicode-bidi have enum overloads.
 */
package com.bellatia.css;

public interface WritingModeIntf<T extends WritingModeIntf<T>> extends CssIntf<T> {

    T setDirection(String direction);
    
    T setDirection(TextDirection direction);
    
    T setTextOrientation(String textOrientation);
    
    T setTextCombineWeight(String textCombineWeight);
    
    T setUnicodeBidi(String unicodeBidi);
    
    T setUnicodeBidi(UnicodeBidi unicodeBidi);
    
    T setWritingMode(String writingMode);
}
