package com.bellatia.html.layout;

import com.bellatia.css.Position;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;

/**
 * A generic container that sticks to an edge of its scrolling container
 * as the page scrolls. Uses position: sticky CSS.
 * 
 * <p>Sticky elements remain in the document flow until they reach a scroll
 * threshold, then "stick" to the specified edge.</p>
 * 
 * <p>Commonly used for:</p>
 * <ul>
 * <li>Sticky table headers</li>
 * <li>Sidebar navigation that scrolls with content initially</li>
 * <li>Section headers that stay visible while scrolling through a section</li>
 * </ul>
 * 
 * <p>Example usage:</p>
 * <pre>{@code
 * // Sticky column header
 * Sticky header = Sticky.top(0);
 * header.setBackground("#f5f5f5");
 * header.addElement(new Label("Column Headers"));
 * 
 * // Sticky sidebar
 * Sticky sidebar = Sticky.left(80);
 * sidebar.addElement(new NavMenu());
 * }</pre>
 */
public class Sticky extends StyledElement<Sticky> {

    /**
     * Creates a new sticky container with default styles.
     */
	public Sticky() {
        super("div");
        // position: sticky has no effect without an edge offset, so top 0 is written by default
        // and stays unless setTop replaces it.
        setPosition(Position.STICKY);
        // Default to top 0 - most common use case
        addStyleAttribute("top", "0");
    }

    /**
     * Creates a new sticky container with the given content.
     * 
     * @param content The element to place inside the sticky container
     */
	public Sticky(Element<?> content) {
        // Delegating keeps the sticky position and the default top offset. Null content leaves the
        // container empty.
        this();
        if (content != null) {
            addElement(content);
        }
    }
    
    // ========================================================================
    // Static Factory Methods
    // ========================================================================
    
    /**
     * Creates a sticky element that sticks to the top of its container with a pixel offset.
     * 
     * @param offset The offset from the top in pixels
     * @return A new Sticky element
     */
    public static Sticky top(int offset) {
    	Sticky sticky = new Sticky();
        sticky.setTop(offset);
        return sticky;
    }
    
    /**
     * Creates a sticky element that sticks to the top of its container with a CSS offset.
     * 
     * @param offset The offset from the top as a CSS value (e.g., "1rem")
     * @return A new Sticky element
     */
    public static Sticky top(String offset) {
    	Sticky sticky = new Sticky();
        sticky.setTop(offset);
        return sticky;
    }
    
    /**
     * Creates a sticky element that sticks to the bottom of its container with a pixel offset.
     * 
     * @param offset The offset from the bottom in pixels
     * @return A new Sticky element
     */
    public static Sticky bottom(int offset) {
    	// Factories start from the default container, so the bottom, left and right variants reset
    	// the default top of 0 to auto beside their own offset.
    	Sticky sticky = new Sticky();
        sticky.setTop("auto");
        sticky.setBottom(offset);
        return sticky;
    }
    
    /**
     * Creates a sticky element that sticks to the bottom of its container with a CSS offset.
     * 
     * @param offset The offset from the bottom as a CSS value
     * @return A new Sticky element
     */
    public static Sticky bottom(String offset) {
    	Sticky sticky = new Sticky();
        sticky.setTop("auto");
        sticky.setBottom(offset);
        return sticky;
    }
    
    /**
     * Creates a sticky element that sticks to the left of its container with a pixel offset.
     * 
     * @param offset The offset from the left in pixels
     * @return A new Sticky element
     */
    public static Sticky left(int offset) {
    	Sticky sticky = new Sticky();
        sticky.setTop("auto");
        sticky.setLeft(offset);
        return sticky;
    }
    
    /**
     * Creates a sticky element that sticks to the right of its container with a pixel offset.
     * 
     * @param offset The offset from the right in pixels
     * @return A new Sticky element
     */
    public static Sticky right(int offset) {
    	Sticky sticky = new Sticky();
        sticky.setTop("auto");
        sticky.setRight(offset);
        return sticky;
    }
    
    // ========================================================================
    // Positioning
    // ========================================================================
    
    /**
     * Sets the top offset in pixels where the element starts sticking.
     * 
     * @param top The top offset in pixels
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setTop(int top) {
        // Offsets are written straight into the inline style, so 12 writes "top: 12px".
        addStyleAttribute("top", top + "px");
        return this;
    }
    
    /**
     * Sets the top offset as a CSS value.
     * 
     * @param top The top offset as a CSS value
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setTop(String top) {
        // String offsets are written unchanged, so units such as rem or % pass through.
        addStyleAttribute("top", top);
        return this;
    }
    
    /**
     * Sets the bottom offset in pixels where the element starts sticking.
     * 
     * @param bottom The bottom offset in pixels
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setBottom(int bottom) {
        addStyleAttribute("bottom", bottom + "px");
        return this;
    }
    
    /**
     * Sets the bottom offset as a CSS value.
     * 
     * @param bottom The bottom offset as a CSS value
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setBottom(String bottom) {
        addStyleAttribute("bottom", bottom);
        return this;
    }
    
    /**
     * Sets the left offset in pixels where the element starts sticking.
     * 
     * @param left The left offset in pixels
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setLeft(int left) {
        addStyleAttribute("left", left + "px");
        return this;
    }
    
    /**
     * Sets the left offset as a CSS value.
     * 
     * @param left The left offset as a CSS value
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setLeft(String left) {
        addStyleAttribute("left", left);
        return this;
    }
    
    /**
     * Sets the right offset in pixels where the element starts sticking.
     * 
     * @param right The right offset in pixels
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setRight(int right) {
        addStyleAttribute("right", right + "px");
        return this;
    }
    
    /**
     * Sets the right offset as a CSS value.
     * 
     * @param right The right offset as a CSS value
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setRight(String right) {
        addStyleAttribute("right", right);
        return this;
    }
    
    // ========================================================================
    // Styling
    // ========================================================================
    
    /**
     * Sets the background color of the sticky element.
     * Useful to prevent content behind from showing through.
     * 
     * @param color The CSS color value
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setBackground(String color) {
        // Overridden to return Sticky for chaining.
        setBackgroundColor(color);
        return this;
    }
    
    /**
     * Sets the z-index of the sticky element.
     * Useful to ensure the element stays above other content.
     * 
     * @param zIndex The z-index value
     * @return This Sticky element for chaining
     */
    @Override
	public Sticky setZIndex(int zIndex) {
        // The integer is written as given, so negative values pass through too.
        addStyleAttribute("z-index", String.valueOf(zIndex));
        return this;
    }
    
    /**
     * Adds a box shadow to the sticky element.
     * Useful for visual separation when content scrolls under.
     * 
     * @param shadow The CSS box-shadow value
     * @return This Sticky element for chaining
     */
    public Sticky setShadow(String shadow) {
        addStyleAttribute("box-shadow", shadow);
        return this;
    }
    
    /**
     * Adds a default subtle bottom shadow to the sticky element.
     * 
     * @return This Sticky element for chaining
     */
    public Sticky withShadow() {
        // A small downward shadow: a 2px vertical offset, a 4px blur, and black at 10% opacity.
        return setShadow("0 2px 4px rgba(0, 0, 0, 0.1)");
    }
    
    /**
     * Makes the sticky element span the full width of its container.
     * 
     * @return This Sticky element for chaining
     */
    public Sticky fullWidth() {
        // A sticky element keeps its place in the flow, so the percentage is measured against its
        // containing block.
        setWidth("100%");
        return this;
    }
}
