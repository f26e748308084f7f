package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/**
 * Individual item within an Accordion.
 * Has a header (always visible) and collapsible content.
 *
 * <p>Example usage:
 * <pre>
 * AccordionItem item = AccordionItem.create("Settings",
 *     new VStack()
 *         .addElement(new Text("Option 1"))
 *         .addElement(new Text("Option 2")));
 *
 * item.expand();    // Show content
 * item.collapse();  // Hide content
 *
 * // Check if expanded
 * if (item.isExpanded()) { ... }
 * </pre>
 */
public class AccordionItem extends StyledElement<AccordionItem> implements MouseClickListener {

    /**
     * The header and content divs are created in the constructor but are only attached as children
     * in initialize().
     */
    private Div header;
    private Div content;
    private boolean expanded;
    private Accordion parentAccordion;

    /**
     * The item starts collapsed. The content is hidden to match expanded == false.
     */
    public AccordionItem() {
        super("div");
        this.expanded = false;
        addAttribute("data-accordion-item", "true");

        // Create header
        header = new Div();
        header.addStyleAttribute("cursor", "pointer");
        header.addStyleAttribute("user-select", "none");
        header.addAttribute("data-accordion-header", "true");
        // Only clicks on the header toggle the item. Clicks inside the content do not.
        header.registerListener(this, MouseClickedEvent.class);

        // Create content (initially hidden)
        content = new Div();
        content.setDisplay(Display.NONE);
        // Hidden overflow keeps oversized content inside the content area.
        content.addStyleAttribute("overflow", "hidden");
        content.addAttribute("data-accordion-content", "true");
    }

    @Override
    protected void initialize() {
        // Order matters: the header must come before the content so it renders on top.
        super.addElement(header);
        super.addElement(content);
        super.initialize();
    }

    /**
     * Creates an accordion item with header and content.
     *
     * @param headerText the header text
     * @param contentElement the content element
     * @return configured AccordionItem
     */
    public static AccordionItem create(String headerText, Element<?> contentElement) {
        AccordionItem item = new AccordionItem();
        // The header text is set before the content. Both setters replace any existing children.
        item.setHeaderText(headerText);
        item.setContent(contentElement);
        return item;
    }

    /**
     * Sets the header element.
     *
     * @param headerElement the header element
     * @return this AccordionItem for chaining
     */
    public AccordionItem setHeader(Element<?> headerElement) {
        // Existing header children are removed first, so a null element leaves the header empty.
        header.removeAllElements();
        if (headerElement != null) {
            header.addElement(headerElement);
        }
        return this;
    }

    /**
     * Sets the header text.
     *
     * @param text the header text
     * @return this AccordionItem for chaining
     */
    public AccordionItem setHeaderText(String text) {
        // Removes any element set through setHeader, so the text fully replaces it.
        header.removeAllElements();
        header.setText(text);
        return this;
    }

    /**
     * Sets the content element.
     *
     * @param contentElement the content element
     * @return this AccordionItem for chaining
     */
    public AccordionItem setContent(Element<?> contentElement) {
        // Existing content is removed first, so a null element leaves the content empty.
        content.removeAllElements();
        if (contentElement != null) {
            content.addElement(contentElement);
        }
        return this;
    }

    /**
     * Expands this item to show content.
     */
    public void expand() {
        // Guard so that repeated calls neither change the DOM again nor notify the parent again.
        if (!expanded) {
            // The flag is set before the parent is notified. The parent's loop then sees this item
            // as expanded and skips it by identity.
            expanded = true;
            content.setDisplay(Display.BLOCK);
            addClass("expanded");

            // Notify parent to collapse others if needed
            if (parentAccordion != null) {
                // The parent collapses its siblings through collapse(), which never calls back
                // into the parent, so there is no recursion. A standalone item has no parent and
                // expands independently.
                parentAccordion.onItemExpanded(this);
            }
        }
    }

    /**
     * Collapses this item to hide content.
     */
    public void collapse() {
        // Collapsing does not notify the parent. Sibling state is left unchanged.
        if (expanded) {
            expanded = false;
            content.setDisplay(Display.NONE);
            removeClass("expanded");
        }
    }

    /**
     * Toggles the expanded state.
     */
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    @Override
    public void onEvent(MouseClickedEvent event) {
        // A click that expands this item also collapses its siblings when the parent is in single
        // mode.
        toggle();
    }

    /**
     * Returns whether this item is expanded.
     *
     * @return true if expanded
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sets the expanded state.
     *
     * @param expanded true to expand
     * @return this AccordionItem for chaining
     */
    public AccordionItem setExpanded(boolean expanded) {
        // Routes through expand() and collapse(), so the parent's single-expand rule still
        // applies.
        if (expanded) {
            expand();
        } else {
            collapse();
        }
        return this;
    }

    /**
     * Gets the header element.
     *
     * @return the header Div
     */
    public Div getHeader() {
        return header;
    }

    /**
     * Gets the content element.
     *
     * @return the content Div
     */
    public Div getContent() {
        return content;
    }

    /**
     * Package-private. Only Accordion.addItem sets this.
     */
    void setParentAccordion(Accordion accordion) {
        this.parentAccordion = accordion;
    }

    // === Fluent styling methods ===

    /**
     * Sets padding on the header.
     *
     * @param padding the padding in pixels
     * @return this AccordionItem for chaining
     */
    public AccordionItem setHeaderPadding(int padding) {
        header.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the header.
     *
     * @param padding the CSS padding value
     * @return this AccordionItem for chaining
     */
    public AccordionItem setHeaderPadding(String padding) {
        header.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the content.
     *
     * @param padding the padding in pixels
     * @return this AccordionItem for chaining
     */
    public AccordionItem setContentPadding(int padding) {
        content.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the content.
     *
     * @param padding the CSS padding value
     * @return this AccordionItem for chaining
     */
    public AccordionItem setContentPadding(String padding) {
        content.setPadding(padding);
        return this;
    }

    /**
     * Sets the background color of the header.
     *
     * @param color the CSS color value
     * @return this AccordionItem for chaining
     */
    public AccordionItem setHeaderBackground(String color) {
        header.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the content area.
     *
     * @param color the CSS color value
     * @return this AccordionItem for chaining
     */
    public AccordionItem setContentBackground(String color) {
        content.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the border for this item (default bottom border).
     *
     * @param border the CSS border value
     * @return this AccordionItem for chaining
     */
    @Override
    public AccordionItem setBorder(String border) {
        // Only the bottom edge is styled, so stacked items get a separator line between them.
        addStyleAttribute("border-bottom", border);
        return this;
    }
}
