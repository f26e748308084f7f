/*
 * Holds the five font properties (family, size, weight, style, variant) as CSS text and renders
 * them as a declaration list. Each starts as "inherit" and can be set through constructors, typed
 * or String setters, or parsed from a declaration string.
 */
package com.bellatia.css;

public final class Font {

    /**
     * Keywords accepted as whole font values; INHERIT is also the default for every field.
     */
    public static final String INHERIT = "inherit";
    public static final String INITIAL = "initial";
    public static final String CAPTION = "caption";
    public static final String ICON = "icon";
    public static final String MENU = "menu";
    public static final String MESSAGE_BOX = "message-box";
    public static final String SMALL_CAPTION = "small-caption";
    public static final String STATUS_BAR = "status-bar";

    /**
     * Fields store finished CSS text; typed setters convert enums with getValue before storing.
     */
    private String family = Font.INHERIT;
    private String weight = Font.INHERIT;
    private String style = Font.INHERIT;
    private String variant = Font.INHERIT;
    private String size = Font.INHERIT;

    public Font() {
    }

    public Font(String family, String size) {
        this.family = family;
        this.size = size;
    }

    public Font(FontFamily family, String size) {
        this.family = family.getValue();
        this.size = size;
    }

    public Font(String family, float size) {
        this.family = family;
        // Float sizes become points via Float.toString, so 12f gives "12.0pt".
        this.size = java.lang.Float.toString(size) + "pt";
    }

    public Font(FontFamily family, float size) {
        this.family = family.getValue();
        this.size = java.lang.Float.toString(size) + "pt";
    }

    public Font(String family, String size, String weight) {
        this.family = family;
        this.size = size;
        this.weight = weight;
    }

    public Font(FontFamily family, float size, FontWeight weight) {
        this.family = family.getValue();
        this.size = java.lang.Float.toString(size) + "pt";
        this.weight = weight.getValue();
    }

    /**
     * Parses declarations such as "font-family: Arial; font-size: 12pt", leaving unmatched
     * properties at "inherit"; a null string changes nothing.
     */
    public Font(String css) {
        if (css != null) {
            String[] attrs = css.split(";");
            for (String attr : attrs) {
                String[] namevalue = attr.split(":");
                // Pieces without exactly one colon are skipped, so a value that itself contains a
                // colon is dropped.
                if (namevalue.length == 2) {
                    String name = namevalue[0].trim();
                    String val = namevalue[1].trim();
                    setAttribute(name, val);
                }
            }
        }
    }

    /**
     * Names are compared exactly and case-sensitively after trimming; any other property name is
     * ignored.
     */
    private void setAttribute(String name, String value) {
        if (name.equals("font-family")) {
            setFamily(value);
        } else if (name.equals("font-size")) {
            setSize(value);
        } else if (name.equals("font-weight")) {
            setWeight(value);
        } else if (name.equals("font-style")) {
            setStyle(value);
        } else if (name.equals("font-variant")) {
            setVariant(value);
        }
    }

    public final void setFamily(String family) {
        this.family = family;
    }

    public final void setFamily(FontFamily family) {
        this.family = family.getValue();
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final void setSize(float size) {
        // Uses %f with Locale.ROOT, giving six decimals and a dot in any locale: 12f gives
        // "12.000000pt", unlike the float constructors' "12.0pt".
        setSize(String.format(java.util.Locale.ROOT, "%fpt", size));
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final void setWeight(FontWeight weight) {
        this.weight = weight.getValue();
    }

    public final void setStyle(String style) {
        this.style = style;
    }

    public final void setStyle(FontStyle style) {
        this.style = style.getValue();
    }

    public final void setVariant(String variant) {
        this.variant = variant;
    }

    public final void setVariant(FontVariant variant) {
        this.variant = variant.getValue();
    }

    public final String getFamily() {
        return family;
    }

    public final String getSize() {
        return size;
    }

    public final String getWeight() {
        return weight;
    }

    public final String getVariant() {
        return variant;
    }

    public final String getStyle() {
        return style;
    }

    /**
     * Always writes all five declarations in a fixed order with no trailing semicolon; a default
     * Font renders "font-family: inherit; font-size: inherit; font-weight: inherit; font-style:
     * inherit; font-variant: inherit".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("font-family: ");
        sb.append(family);
        sb.append("; font-size: ");
        sb.append(size);
        sb.append("; font-weight: ");
        sb.append(weight);
        sb.append("; font-style: ");
        sb.append(style);
        sb.append("; font-variant: ");
        sb.append(variant);
        return sb.toString();
    }
}
