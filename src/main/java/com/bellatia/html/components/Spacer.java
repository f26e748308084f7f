package com.bellatia.html.components;

import com.bellatia.html.StyledElement;

/**
 * A spacer component using div elements with explicit widths and heights.
 *
 * <p>Uses div elements (which maintain their heights in email clients) with
 * line-height:0pt and font-size:0pt to prevent text from expanding them.
 *
 * <h2>Usage</h2>
 * <pre>
 * // Square spacer (width x height)
 * add(new Spacer(24, 24));
 *
 * // Vertical spacer (just height, width defaults to 1px)
 * add(new Spacer(32));
 * </pre>
 */
public class Spacer<T extends Spacer<T>> extends StyledElement<T>
{
    /**
     * Creates a vertical spacer with specified height and 1px width.
     */
    public Spacer(int height)
    {
        super("div", true);

        // width 1px is invisible but ensures the div has dimensions
        setWidth(1);
        // Height is passed as a px string. Width uses the int overload.
        setHeight(height + "px");
        // 0pt line-height means element takes no space based on content
        setLineHeight("0pt");
        // A zero font size, together with the zero line-height, keeps stray text from growing the
        // div beyond the given height.
        setFontSize("0pt");
    }

    /**
     * Creates a spacer with specified width and height.
     */
    public Spacer(int width, int height)
    {
        super("div", true);

        // Both dimensions go through the int setters, with no 0pt width shortcut as in the
        // one-argument form.
        setWidth(width);
        setHeight(height);
        setLineHeight("0pt");
        setFontSize("0pt");
    }
}
