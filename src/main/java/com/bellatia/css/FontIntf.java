/*
 * Declares chainable setters for font properties. The setFont overloads accept the family as
 * String or FontFamily, the size as String, float or Units, and an optional weight, alongside
 * single-property setters for each font longhand.
 */
package com.bellatia.css;

import com.bellatia.css.units.Units;

public interface FontIntf<T extends FontIntf<T>> extends CssIntf<T> {
    /**
     * Takes the whole font shorthand as raw CSS text.
     */
    public T setFont(String font);
    /**
     * Accepts a prebuilt Font holding family, size, weight, style and variant.
     */
    public T setFont(Font font);
    public T setFont(String family, String size);
    public T setFont(String family, float size);
    public T setFont(FontFamily family, float size);
    public T setFont(FontFamily family, Units size);
    public T setFont(String family, Units size);
    public T setFont(String family, String size, String weight);
    public T setFont(FontFamily family, float size, FontWeight weight);
    public T setFont(String family, float size, FontWeight weight);
    public T setFont(FontFamily family, Units size, FontWeight weight);
    public T setFont(String family, Units size, FontWeight weight);
    public T setFontFamily(String family);
    public T setFontFamily(FontFamily family);
    /**
     * Size comes in three forms: raw text, a bare float, or a Units value.
     */
    public T setFontSize(String size);
    public T setFontSize(float size);
    public T setFontSize(Units size);
    public T setFontStretch(String stretch);
    public T setFontStretch(FontStretch stretch);
    public T setFontStyle(String style);
    public T setFontStyle(FontStyle style);
    public T setFontVariant(String variant);
    public T setFontVariant(FontVariant variant);
    public T setFontWeight(String weight);
    public T setFontWeight(FontWeight weight);
    
    /**
     * The setters from here on take only raw String values, with no typed overloads.
     */
    public T setFontFace(String value);
    public T setFontFeatureSettings(String value);
    public T setFontKerning(String value);
    public T setFontLanguageOverride(String value);
    public T setFontSizeAdjust(String value);
    public T setFontSynthesis(String value);
    public T setFontVariantAlternates(String value);
    public T setFontVariantCaps(String value);
    public T setFontVariantEastAsian(String value);
    public T setFontVariantLigatures(String value);
    public T setFontVariantNumeric(String value);
    public T setFontVariantPosition(String value);
}
