/*
 * Declares chainable setters for text layout and spacing, including alignment, indentation, line
 * height, letter spacing, word spacing, tab size, wrapping, breaking, hyphens and transform.
 * Length-like properties accept a string, an int, a float or a Units value. Keyword properties
 * pair a string setter with an enum setter. One setter takes a boolean flag for text selection
 * instead of a CSS value.
 */
package com.bellatia.css;

import com.bellatia.css.units.Units;

public interface TextIntf<T extends TextIntf<T>> extends CssIntf<T> {

    T setHangingPunctuation(String hangingPunctuation);
    
    T setHangingPunctuation(HangingPunctuation hangingPunctuation);
    
    T setHyphens(String hyphens);
    
    T setLetterSpacing(String letterSpacing);
    
    /**
     * Letter spacing, line height, tab size, text indent and word spacing share the same four
     * overloads: String, int, float and Units.
     */
    T setLetterSpacing(int letterSpacing);
    
    T setLetterSpacing(float letterSpacing);
    
    T setLetterSpacing(Units letterSpacing);
    
    T setLineBreak(String lineBreak);
    
    T setLineHeight(String lineHeight);
    
    T setLineHeight(int lineHeight);
    
    T setLineHeight(float lineHeight);

    T setLineHeight(Units lineHeight);
    
    T setOverflowWrap(String overflowWrap);
    
    T setTabSize(String tabSize);
    
    T setTabSize(int tabSize);
    
    T setTabSize(float tabSize);
    
    T setTabSize(Units tabSize);
    
    T setTextAlign(String textAlign);
    
    /**
     * The TextAlign and TextAlignLast enums each store their CSS keyword, such as "match-parent",
     * and return it from getValue and toString.
     */
    T setTextAlign(TextAlign textAlign);
    
    T setTextAlignLast(String textAlignLast);
    
    T setTextAlignLast(TextAlignLast textAlignLast);
    
    T setTextCombineUpright(String textCombineUpright);
    
    T setTextIndent(String textIndent);
    
    T setTextIndent(int textIndent);
    
    T setTextIndent(float textIndent);

    T setTextIndent(Units textIndent);
    
    T setTextJustify(String textJustify);
    
    T setTextJustify(TextJustify textJustify);
    
    T setTextTransform(String textTransform);
    
    T setTextTransform(TextTransform textTransform);
    
    T setWhiteSpace(String whiteSpace);
    
    T setWhiteSpace(WhiteSpace whiteSpace);
    
    T setWordBreak(String wordBreak);
    
    T setWordBreak(WordBreak wordBreak);
    
    T setWordSpacing(String wordSpacing);
    
    T setWordSpacing(int wordSpacing);
    
    T setWordSpacing(float wordSpacing);

    T setWordSpacing(Units wordSpacing);
    
    T setWordWrap(String wordWrap);
    
    T setWordWrap(WordWrap wordWrap);
    
    /**
     * This is the only setter in the interface that takes a boolean instead of a CSS value.
     */
    T setTextSelectDisabled(boolean disabled);
}
