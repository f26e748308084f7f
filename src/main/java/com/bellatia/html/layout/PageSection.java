package com.bellatia.html.layout;

import com.bellatia.html.StyledElement;

/**
 * A section container with vertical padding for page layouts.
 *
 * <p>PageSection provides consistent vertical spacing with predefined
 * padding options (NONE through XXL).</p>
 *
 * <p><strong>Usage:</strong></p>
 * <pre>{@code
 * new PageSection(Spacing.LG)
 *     .addElement(content);
 * }</pre>
 */
public class PageSection extends StyledElement<PageSection> {

    /**
     * Vertical spacing options.
     */
    public enum Spacing {
        /**
         * A unitless "0" is valid CSS. Every other step uses rem, so spacing scales with the root
         * font size.
         */
        NONE("0"),
        XS("1rem"),
        SM("2rem"),
        MD("3rem"),
        LG("4rem"),
        XL("6rem"),
        XXL("8rem");

        private final String value;

        Spacing(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Creates a default page section.
     */
    public PageSection() {
        super("section");
    }

    /**
     * Creates a page section with specified vertical padding.
     *
     * @param spacing the vertical spacing
     */
    public PageSection(Spacing spacing) {
        // Chaining to this() keeps the element a <section>.
        this();
        setPaddingY(spacing);
    }

    /**
     * Sets the vertical padding (both top and bottom).
     *
     * @param spacing the spacing to apply
     * @return this for method chaining
     */
    public PageSection setPaddingY(Spacing spacing) {
        // Spacing must be non-null. The same value goes on top and bottom, so LG gives 4rem each.
        setPaddingTop(spacing.getValue());
        setPaddingBottom(spacing.getValue());
        return this;
    }

    /**
     * Sets the vertical padding (both top and bottom) with a custom string value.
     *
     * @param padding the padding value with unit (e.g., "4rem", "100px")
     * @return this for method chaining
     */
    public PageSection setPaddingY(String padding) {
        setPaddingTop(padding);
        setPaddingBottom(padding);
        return this;
    }

    /**
     * Sets the vertical padding (both top and bottom) in pixels.
     *
     * @param padding the padding in pixels
     * @return this for method chaining
     */
    public PageSection setPaddingY(int padding) {
        // The int is turned into a pixel string, so 24 becomes "24px" on both sides.
        String value = padding + "px";
        setPaddingTop(value);
        setPaddingBottom(value);
        return this;
    }

    /**
     * Sets the horizontal padding (both left and right) with a string value.
     *
     * @param padding the padding value with unit (e.g., "4rem", "100px")
     * @return this for method chaining
     */
    public PageSection setPaddingX(String padding) {
        setPaddingLeft(padding);
        setPaddingRight(padding);
        return this;
    }

    /**
     * Sets the horizontal padding (both left and right) in pixels.
     *
     * @param padding the padding in pixels
     * @return this for method chaining
     */
    public PageSection setPaddingX(int padding) {
        String value = padding + "px";
        setPaddingLeft(value);
        setPaddingRight(value);
        return this;
    }

    /**
     * Sets the vertical margin (both top and bottom).
     *
     * @param spacing the spacing to apply
     * @return this for method chaining
     */
    public PageSection setMarginY(Spacing spacing) {
        // Margin, unlike padding, lies outside the section's background, and adjacent vertical
        // margins can collapse into one.
        setMarginTop(spacing.getValue());
        setMarginBottom(spacing.getValue());
        return this;
    }

    /**
     * Sets the vertical margin (both top and bottom) with a custom string value.
     *
     * @param margin the margin value with unit (e.g., "4rem", "100px")
     * @return this for method chaining
     */
    public PageSection setMarginY(String margin) {
        setMarginTop(margin);
        setMarginBottom(margin);
        return this;
    }

    /**
     * Sets the vertical margin (both top and bottom) in pixels.
     *
     * @param margin the margin in pixels
     * @return this for method chaining
     */
    public PageSection setMarginY(int margin) {
        String value = margin + "px";
        setMarginTop(value);
        setMarginBottom(value);
        return this;
    }
}
