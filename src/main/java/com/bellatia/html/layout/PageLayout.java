package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.Overflow;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;

/**
 * Base class for page-level layout containers.
 *
 * <p>PageLayout provides common functionality for top-level layout managers
 * that typically fill the viewport and coordinate page structure. It manages
 * common styling like background colors, min-height, and overflow behavior.</p>
 *
 * <p><strong>Usage:</strong> Extend this class to create custom layout types.
 * The base class handles:</p>
 * <ul>
 *   <li>Common styling (background, min-height, overflow)</li>
 *   <li>Fluent API support through generic typing</li>
 *   <li>Standard flex container setup</li>
 * </ul>
 *
 * @param <T> the concrete layout type for fluent method chaining
 */
public abstract class PageLayout<T extends PageLayout<T>> extends StyledElement<T> {

    /**
     * Creates a default page layout as a flex container.
     */
    protected PageLayout() {
        super("div");
        // Column is only the default. Subclasses can change the direction, as MasterDetailLayout
        // does for side-by-side splits.
        setDisplay(Display.FLEX);
        setFlexDirection(FlexDirection.COLUMN);
    }

    /**
     * Creates a standard container pane with auto overflow scrolling.
     *
     * <p>Use this helper method in subclasses to create panes that automatically
     * scroll their content when it overflows.</p>
     *
     * @return a new Div configured as a scrollable pane
     */
    protected Div createPane() {
        Div pane = new Div<>();
        // Auto overflow adds scrollbars only when content overflows the pane.
        pane.setOverflow(Overflow.AUTO);
        return pane;
    }

    /**
     * Creates a container pane with a CSS class and auto overflow scrolling.
     *
     * @param cssClass CSS class to apply to the pane
     * @return a new Div with the CSS class and auto overflow
     */
    protected Div createPane(String cssClass) {
        Div pane = createPane();
        pane.addClass(cssClass);
        return pane;
    }

    /**
     * Sets the layout to fill the entire viewport.
     *
     * <p>Uses 100vw × 100vh with hidden overflow so child components
     * can manage their own scrolling.</p>
     *
     * @return this instance for chaining
     */
    @SuppressWarnings("unchecked")
    public T fillViewport() {
        setWidth("100vw");
        setHeight("100vh");
        // Hidden overflow stops the page itself scrolling, so scrolling has to be done by inner
        // panes such as those from createPane.
        setOverflow(Overflow.HIDDEN);
        // The cast is correct because T is bound to the concrete subclass type.
        return (T) this;
    }

    /**
     * Sets the layout to fill its parent container.
     *
     * <p>Uses 100% width and height so it sizes to its parent's dimensions.</p>
     *
     * @return this instance for chaining
     */
    @SuppressWarnings("unchecked")
    public T fillParent() {
        setWidth("100%");
        // A percentage height only takes effect when the parent has a definite height of its own.
        setHeight("100%");
        return (T) this;
    }

    /**
     * Sets the minimum height of the layout.
     *
     * @param minHeight the minimum height value with unit (e.g., "100vh", "18rem")
     * @return this instance for chaining
     */
    @Override
    @SuppressWarnings("unchecked")
    public T setMinHeight(String minHeight) {
        addStyleAttribute("min-height", minHeight);
        return (T) this;
    }

    /**
     * Sets the background color of the layout.
     *
     * @param color the background color
     * @return this instance for chaining
     */
    @Override
    @SuppressWarnings("unchecked")
    public T setBackgroundColor(String color) {
        super.setBackgroundColor(color);
        return (T) this;
    }
}
