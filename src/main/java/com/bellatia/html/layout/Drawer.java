package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.Position;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/**
 * A slide-in drawer (off-canvas panel) component that slides from the left or right edge
 * of the screen. Commonly used for navigation menus on mobile.
 *
 * <p>Example usage:
 * <pre>{@code
 * Drawer drawer = new Drawer(Side.LEFT)
 *     .setWidth("280px")
 *     .setBackdropColor("rgba(0, 0, 0, 0.5)");
 *
 * drawer.addElement(new Paragraph().setText("Navigation"));
 *
 * drawer.open();
 * }</pre>
 *
 * <p>Clicking the backdrop closes the drawer.
 */
public class Drawer extends StyledElement<Drawer> implements MouseClickListener {

    /**
     * The style ID for all Drawer components.
     */
    public static final String STYLE_ID = "bellatia-drawer-styles";

    /**
     * Decides which edge the panel sits on and slides from, and which direction its shadow falls.
     */
    public enum Side {
        LEFT,
        RIGHT
    }

    private Div backdrop;
    private Div panel;
    private Side side;
    private boolean isOpen;
    private String width;

    /**
     * Creates a new Drawer that slides from the left.
     */
    public Drawer() {
        this(Side.LEFT);
    }

    /**
     * Creates a new Drawer that slides from the specified side.
     *
     * @param side the side from which the drawer slides
     */
    public Drawer(Side side) {
        // The outer div is a fixed overlay over the whole viewport. It stays hidden until open()
        // is called.
        super("div");
        this.side = side;
        this.isOpen = false;
        this.width = "280px";

        // Configure the container
        setDisplay(Display.NONE);
        setPosition(Position.FIXED);
        addStyleAttribute("inset", "0");
        addStyleAttribute("z-index", "1000");

        addAttribute("data-drawer", "true");
        // The data attributes expose the side and open state in the markup. The open state is kept
        // in step by open() and close().
        addAttribute("data-drawer-side", side == Side.LEFT ? "left" : "right");
        addAttribute("data-drawer-open", "false");

        // Create backdrop (clickable overlay)
        backdrop = new Div();
        // Registered here so a backdrop click reaches onEvent and closes the drawer.
        backdrop.registerListener(this, MouseClickedEvent.class);

        // Create panel
        panel = new Div();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Configure backdrop
        backdrop.setPosition(Position.ABSOLUTE);
        backdrop.addStyleAttribute("inset", "0");
        backdrop.setBackgroundColor("rgba(0, 0, 0, 0.5)");
        // Starts transparent; open() sets opacity to 1 and the transition fades it in.
        backdrop.addStyleAttribute("opacity", "0");
        backdrop.addStyleAttribute("transition", "opacity 0.3s ease");
        backdrop.addAttribute("data-drawer-backdrop", "true");

        // super.addElement is needed because this class's addElement sends elements into the
        // panel.
        super.addElement(backdrop);

        // Configure panel
        panel.setPosition(Position.ABSOLUTE);
        panel.setTop(0);
        panel.setBottom(0);
        // Read from the field, so a width set before initialization is used.
        panel.setWidth(width);
        panel.setBackgroundColor("#ffffff");
        panel.addStyleAttribute("overflow-y", "auto");
        panel.addStyleAttribute("transition", "transform 0.3s ease");
        panel.addAttribute("data-drawer-panel", "true");

        // Position based on side
        if (side == Side.LEFT) {
            panel.setLeft(0);
            // translateX(-100%) shifts the panel left by its own width, putting it just
            // off-screen. The right side uses +100%.
            panel.addStyleAttribute("transform", "translateX(-100%)");
        } else {
            panel.setRight(0);
            panel.addStyleAttribute("transform", "translateX(100%)");
        }

        // Added after the backdrop so the panel paints over it.
        super.addElement(panel);
    }

    /**
     * Factory method to create a left-side drawer.
     *
     * @return a new Drawer
     */
    public static Drawer left() {
        return new Drawer(Side.LEFT);
    }

    /**
     * Factory method to create a right-side drawer.
     *
     * @return a new Drawer
     */
    public static Drawer right() {
        return new Drawer(Side.RIGHT);
    }

    // ========== Configuration ==========

    /**
     * Sets the drawer panel width.
     *
     * @param widthPx the width in pixels
     * @return the drawer (for chaining)
     */
    @Override
    public Drawer setWidth(int widthPx) {
        return setWidth(widthPx + "px");
    }

    /**
     * Sets the drawer panel width.
     *
     * @param width the width as a CSS value (e.g., "300px", "80%")
     * @return the drawer (for chaining)
     */
    @Override
    public Drawer setWidth(String width) {
        this.width = width;
        panel.setWidth(width);
        return this;
    }

    /**
     * Sets the backdrop color.
     *
     * @param color the backdrop color
     * @return the drawer (for chaining)
     */
    public Drawer setBackdropColor(String color) {
        backdrop.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the panel background color.
     *
     * @param color the background color
     * @return the drawer (for chaining)
     */
    public Drawer setPanelBackground(String color) {
        panel.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the z-index of the drawer overlay.
     *
     * @param zIndex the z-index value
     * @return the drawer (for chaining)
     */
    @Override
    public Drawer setZIndex(int zIndex) {
        // Applies to the outer overlay, which carries the z-index set in the constructor.
        addStyleAttribute("z-index", String.valueOf(zIndex));
        return this;
    }

    /**
     * Sets a box shadow on the panel.
     *
     * @param shadow the shadow CSS value (e.g., "0 0 16px rgba(0, 0, 0, 0.2)")
     * @return the drawer (for chaining)
     */
    public Drawer setPanelShadow(String shadow) {
        panel.addStyleAttribute("box-shadow", shadow);
        return this;
    }

    /**
     * Adds a default shadow to the panel edge facing the content.
     *
     * @return the drawer (for chaining)
     */
    public Drawer withShadow() {
        // The horizontal offset points toward the page content: +4px for a left drawer, -4px for a
        // right one.
        if (side == Side.LEFT) {
            panel.addStyleAttribute("box-shadow", "4px 0 16px rgba(0, 0, 0, 0.2)");
        } else {
            panel.addStyleAttribute("box-shadow", "-4px 0 16px rgba(0, 0, 0, 0.2)");
        }
        return this;
    }

    // ========== Open/Close Control ==========

    /**
     * Opens the drawer.
     */
    public void open() {
        // The open flag makes repeated calls do nothing.
        if (!isOpen) {
            isOpen = true;
            // The overlay is shown before the transform and opacity change so the panel moves on
            // screen.
            setDisplay(Display.BLOCK);
            addStyleAttribute("transition", "visibility 0s");
            addStyleAttribute("visibility", "visible");
            addAttribute("data-drawer-open", "true");

            // Trigger animation
            backdrop.addStyleAttribute("opacity", "1");
            panel.addStyleAttribute("transform", "translateX(0)");
        }
    }

    /**
     * Closes the drawer.
     */
    public void close() {
        if (isOpen) {
            isOpen = false;
            addAttribute("data-drawer-open", "false");

            // Trigger animation
            if (side == Side.LEFT) {
                panel.addStyleAttribute("transform", "translateX(-100%)");
            } else {
                panel.addStyleAttribute("transform", "translateX(100%)");
            }
            backdrop.addStyleAttribute("opacity", "0");

            // Hide the overlay once the slide and fade transitions have finished
            addStyleAttribute("transition", "visibility 0s 0.3s");
            addStyleAttribute("visibility", "hidden");
        }
    }

    /**
     * Toggles the drawer open/closed state.
     */
    public void toggle() {
        if (isOpen) {
            close();
        } else {
            open();
        }
    }

    @Override
    public void onEvent(MouseClickedEvent event) {
        // Clicks inside the panel do not close the drawer; only the backdrop is registered.
        if (event.getSource() == backdrop) {
            close();
        }
    }

    // ========== State Queries ==========

    /**
     * Checks if the drawer is currently open.
     *
     * @return true if open
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Gets the panel element for adding content.
     *
     * @return the panel div
     */
    public Div getPanel() {
        return panel;
    }

    /**
     * Gets the backdrop element.
     *
     * @return the backdrop div
     */
    public Div getBackdrop() {
        return backdrop;
    }

    /**
     * Adds an element to the drawer panel.
     *
     * @param element the element to add
     * @return the drawer (for chaining)
     */
    @Override
    public Drawer addElement(Element element) {
        // Content always goes into the panel, never beside the backdrop.
        panel.addElement(element);
        return this;
    }

    /**
     * Removes all elements from the panel.
     */
    @Override
    public void removeAllElements() {
        // Clears the panel only; the backdrop and panel themselves stay in place.
        panel.removeAllElements();
    }

    // ========== Padding Helpers ==========

    /**
     * Sets uniform padding on the panel content.
     *
     * @param padding the padding in pixels
     * @return the drawer (for chaining)
     */
    public Drawer setPanelPadding(int padding) {
        panel.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the panel content.
     *
     * @param padding the padding value
     * @return the drawer (for chaining)
     */
    public Drawer setPanelPadding(String padding) {
        panel.setPadding(padding);
        return this;
    }
}
