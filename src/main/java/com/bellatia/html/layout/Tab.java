package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/**
 * Represents a single tab within a TabbedLayout.
 * Each tab holds header content and the content to display when selected.
 */
public class Tab implements MouseClickListener {

    /** The header element (clickable) */
    private final Div header;
    
    /** The content element */
    private final Div content;
    
    /** Whether this tab is currently active */
    private boolean active = false;
    
    /** Parent layout reference for tab switching */
    private TabbedLayout parentLayout;

    /**
     * Creates a new tab with empty header and content.
     */
    public Tab() {
        header = new Div();
        header.addStyleAttribute("cursor", "pointer");
        header.addStyleAttribute("user-select", "none");
        header.addStyleAttribute("white-space", "nowrap");
        header.addAttribute("data-tab-header", "true");
        // Clicks on the header reach onEvent, which asks the parent layout to select this tab.
        header.registerListener(this, MouseClickedEvent.class);
        
        content = new Div();
        content.addAttribute("data-tab-content", "true");
        // Content starts hidden; only activate() shows it.
        content.setDisplay(Display.NONE);
    }

    /**
     * Creates a new tab with the given label and content.
     * 
     * @param label The text label for the tab header
     * @param contentElement The content element to show when selected
     */
    public Tab(String label, Element<?> contentElement) {
        this();
        setLabel(label);
        setContent(contentElement);
    }

    /**
     * Sets the tab label as simple text.
     * 
     * @param label The text label
     * @return This Tab for chaining
     */
    public Tab setLabel(String label) {
        header.removeAllElements();
        // Any element set through setHeader is removed before the text is applied.
        header.setText(label);
        return this;
    }

    /**
     * Sets the header content as an element.
     * Allows for icons, badges, or other rich content.
     * 
     * @param headerElement The element to display as header
     * @return This Tab for chaining
     */
    public Tab setHeader(Element<?> headerElement) {
        header.removeAllElements();
        if (headerElement != null) {
            header.addElement(headerElement);
        }
        return this;
    }

    /**
     * Sets the content for this tab.
     * 
     * @param contentElement The content element
     * @return This Tab for chaining
     */
    public Tab setContent(Element<?> contentElement) {
        content.removeAllElements();
        if (contentElement != null) {
            content.addElement(contentElement);
        }
        return this;
    }

    /**
     * Activates this tab (shows content, adds active class).
     * Package-private for use by TabbedLayout.
     */
    void activate() {
        // The guard makes repeat calls no-ops, so the active flag always matches the display state
        // and the class.
        if (!active) {
            active = true;
            // Content is shown as block, whatever display it had before being hidden.
            content.setDisplay(Display.BLOCK);
            header.addClass("active");
        }
    }

    /**
     * Deactivates this tab (hides content, removes active class).
     * Package-private for use by TabbedLayout.
     */
    void deactivate() {
        // Deactivating a tab that is already inactive changes nothing.
        if (active) {
            active = false;
            content.setDisplay(Display.NONE);
            header.removeClass("active");
        }
    }

    /**
     * Returns whether this tab is currently active.
     * 
     * @return true if active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Returns the header div element.
     * For external styling or customization.
     * 
     * @return The header Div
     */
    public Div getHeader() {
        return header;
    }

    /**
     * Returns the content div element.
     * For external styling or CSS class management.
     * 
     * @return The content Div
     */
    public Div getContent() {
        return content;
    }

    /**
     * Sets the parent layout reference.
     * Called by TabbedLayout.
     * 
     * @param layout The parent layout
     */
    void setParentLayout(TabbedLayout layout) {
        this.parentLayout = layout;
    }

    @Override
    public void onEvent(MouseClickedEvent event) {
        // Clicks are ignored until setParentLayout has been called.
        if (parentLayout != null) {
            parentLayout.selectTab(this);
        }
    }

    // ========================================================================
    // Styling convenience methods
    // ========================================================================

    /**
     * Sets padding on the tab header.
     * 
     * @param padding Padding in pixels
     * @return This Tab for chaining
     */
    public Tab setHeaderPadding(int padding) {
        header.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the tab header.
     * 
     * @param padding CSS padding value
     * @return This Tab for chaining
     */
    public Tab setHeaderPadding(String padding) {
        header.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the tab content.
     * 
     * @param padding Padding in pixels
     * @return This Tab for chaining
     */
    public Tab setContentPadding(int padding) {
        content.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the tab content.
     * 
     * @param padding CSS padding value
     * @return This Tab for chaining
     */
    public Tab setContentPadding(String padding) {
        content.setPadding(padding);
        return this;
    }
}
