package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.JustifyContent;
import com.bellatia.css.Position;
import com.bellatia.html.StyledElement;

/**
 * A generic full-screen overlay container for modals, loading screens, and popups.
 *
 * <p>Overlay creates a fixed-position container that covers the entire viewport
 * and centers its content. Use it as a building block for custom modal dialogs,
 * toast notifications, loading indicators, or any UI that needs to block user
 * interaction with the underlying page.</p>
 *
 * <p><strong>Example Usage:</strong></p>
 * <pre>{@code
 * // Basic modal overlay
 * Overlay overlay = new Overlay()
 *     .setBackdrop("rgba(0, 0, 0, 0.6)")
 *     .addElement(modalContent);
 *
 * // Subtle overlay with blur effect
 * Overlay subtle = new Overlay()
 *     .setBackdrop("rgba(255, 255, 255, 0.8)")
 *     .setBackdropBlur(4)
 *     .addElement(spinner);
 *
 * // No backdrop - just positioned content
 * Overlay floating = new Overlay()
 *     .noBackdrop()
 *     .addElement(tooltip);
 * }</pre>
 */
public class Overlay extends StyledElement<Overlay> {

    /**
     * Black at 50% opacity.
     */
    private static final String DEFAULT_BACKDROP = "rgba(0, 0, 0, 0.5)";
    /**
     * Used by both the fixed and absolute forms unless setZIndex is called.
     */
    private static final int DEFAULT_Z_INDEX = 1000;

    /**
     * Creates a new Overlay with default backdrop and centered content.
     */
    public Overlay() {
        super("div");
        // Flex centring puts content in the middle on both axes. Every setter below adjusts one
        // axis of this.
        applyBaseStyles();
        setPosition(Position.FIXED);
        // All four insets are 0, so the box covers its containing block.
        setTop("0");
        setLeft("0");
        setRight("0");
        setBottom("0");
    }

    /**
     * Creates an Overlay filling the nearest positioned parent (absolute).
     *
     * <p>Use this when the overlay should be contained within a specific
     * container rather than the full viewport.</p>
     *
     * <pre>{@code
     * // Overlay within a specific panel
     * Overlay panelOverlay = Overlay.absolute()
     *     .setBackdrop("rgba(0, 0, 0, 0.3)")
     *     .addElement(message);
     *
     * parentContainer.addElement(panelOverlay);
     * }</pre>
     *
     * @return the new Overlay instance
     */
    public static Overlay absolute() {
        Overlay overlay = new Overlay();
        // Keeps the zero insets, so the overlay fills the nearest positioned ancestor instead of
        // the viewport.
        overlay.setPosition(Position.ABSOLUTE);
        return overlay;
    }

    private void applyBaseStyles() {
        setDisplay(Display.FLEX);
        setAlignItems(AlignItems.CENTER);
        setJustifyContent(JustifyContent.CENTER);
        setBackgroundColor(DEFAULT_BACKDROP);
        setZIndex(DEFAULT_Z_INDEX);
    }

    /**
     * Sets the backdrop color/opacity.
     *
     * @param color CSS color value (e.g., "rgba(0, 0, 0, 0.5)")
     * @return this for method chaining
     */
    public Overlay setBackdrop(String color) {
        setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the backdrop with a specific opacity value.
     *
     * @param opacity value between 0 and 1
     * @return this for method chaining
     */
    public Overlay setBackdropOpacity(double opacity) {
        // The opacity is pasted in unchecked, so 0.6 gives "rgba(0, 0, 0, 0.6)". Values outside
        // 0..1 go straight into the CSS.
        setBackgroundColor("rgba(0, 0, 0, " + opacity + ")");
        return this;
    }

    /**
     * Sets a light-colored backdrop with the specified opacity.
     *
     * @param opacity value between 0 and 1
     * @return this for method chaining
     */
    public Overlay setLightBackdrop(double opacity) {
        setBackgroundColor("rgba(255, 255, 255, " + opacity + ")");
        return this;
    }

    /**
     * Removes the backdrop (transparent background).
     *
     * @return this for method chaining
     */
    public Overlay noBackdrop() {
        setBackgroundColor("transparent");
        return this;
    }

    /**
     * Sets the z-index of the overlay.
     *
     * @param zIndex the z-index value
     * @return this for method chaining
     */
    @Override
    public Overlay setZIndex(int zIndex) {
        // Writes the value as a plain style attribute. applyBaseStyles calls this override from
        // the constructor.
        addStyleAttribute("z-index", String.valueOf(zIndex));
        return this;
    }

    /**
     * Adds a blur effect to the backdrop (content behind gets blurred).
     *
     * <p>Uses CSS backdrop-filter for modern browsers.</p>
     *
     * @param blurPx blur radius in pixels
     * @return this for method chaining
     */
    public Overlay setBackdropBlur(int blurPx) {
        addStyleAttribute("backdrop-filter", "blur(" + blurPx + "px)");
        // A prefixed copy for WebKit browsers that only recognise the -webkit- name.
        addStyleAttribute("-webkit-backdrop-filter", "blur(" + blurPx + "px)");
        return this;
    }

    /**
     * Positions content at top-aligned (centered horizontally, top vertically).
     *
     * @return this for method chaining
     */
    public Overlay alignTop() {
        // In the default row direction, align-items moves content vertically and justify-content
        // moves it horizontally.
        setAlignItems(AlignItems.FLEX_START);
        return this;
    }

    /**
     * Positions content at bottom-aligned (centered horizontally, bottom vertically).
     *
     * @return this for method chaining
     */
    public Overlay alignBottom() {
        setAlignItems(AlignItems.FLEX_END);
        return this;
    }

    /**
     * Positions content at left-aligned (left horizontally, centered vertically).
     *
     * @return this for method chaining
     */
    public Overlay alignLeft() {
        setJustifyContent(JustifyContent.FLEX_START);
        return this;
    }

    /**
     * Positions content at right-aligned (right horizontally, centered vertically).
     *
     * @return this for method chaining
     */
    public Overlay alignRight() {
        setJustifyContent(JustifyContent.FLEX_END);
        return this;
    }

    /**
     * Adds padding around the overlay content.
     *
     * @param padding CSS padding value (e.g., "20px", "1rem")
     * @return this for method chaining
     */
    public Overlay withPadding(String padding) {
        setPadding(padding);
        return this;
    }

    /**
     * Adds padding around the overlay content.
     *
     * @param padding padding in pixels
     * @return this for method chaining
     */
    public Overlay withPadding(int padding) {
        // The int is turned into a pixel string, so 20 becomes "20px".
        setPadding(padding + "px");
        return this;
    }
}
