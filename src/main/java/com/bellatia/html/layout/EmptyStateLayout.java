package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * A layout optimized for empty states in an application.
 *
 * This component provides a structured layout for empty states commonly used
 * when displaying "no results", "no data", or similar scenarios:
 * <ul>
 *   <li>Centered vertical layout</li>
 *   <li>Top area for icon or illustration</li>
 *   <li>Middle area for title/message</li>
 *   <li>Bottom area for description and action buttons</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * EmptyStateLayout layout = new EmptyStateLayout();
 * layout.icon(new Icon("inbox").setSize("64px"))
 *       .message("No messages yet")
 *       .description("When you receive messages, they will appear here.")
 *       .action(new Button("Compose").onClick(e -> openComposeDialog()));
 * </pre>
 *
 * @see PageLayout
 * @see ErrorLayout
 */
public class EmptyStateLayout extends PageLayout<EmptyStateLayout> {

    /**
     * Each area is one div created here and never reassigned by the code below. Setters replace an
     * area's children rather than the div, so references returned by the getters stay valid.
     */
    private Div container = new Div<>();
    private Div iconArea = new Div<>();
    private Div messageArea = new Div<>();
    private Div descriptionArea = new Div<>();
    private Div actionsArea = new Div<>();

    public EmptyStateLayout() {
        super();
    }

    /**
     * The container starts empty. Areas are attached only by rebuildContainer(), and only after a
     * setter has filled them.
     */
    @Override
    protected void initialize() {
        super.initialize();

        // Configure main container for centering
        setDisplay(Display.FLEX);
        // Flex with centering on both axes puts the content container in the middle of this
        // layout. The vertical centering only shows when this element is taller than its content.
        addStyleAttribute("justify-content", "center");
        addStyleAttribute("align-items", "center");

        // Configure the content container (column layout)
        container.setDisplay(Display.FLEX);
        container.setFlexDirection(FlexDirection.COLUMN);
        container.addStyleAttribute("align-items", "center");
        container.addStyleAttribute("text-align", "center");
        // Caps the text column width. setMaxWidth() below changes this value on the inner
        // container, not the width of the layout itself.
        container.setMaxWidth("400px");
        container.setPadding("32px");

        // Configure icon area
        iconArea.setMarginBottom("24px");

        // Configure message area
        messageArea.addStyleAttribute("font-size", "1.25rem");
        messageArea.addStyleAttribute("font-weight", "600");
        messageArea.setMarginBottom("8px");

        // Configure description area
        descriptionArea.addStyleAttribute("font-size", "0.95rem");
        descriptionArea.addStyleAttribute("color", "#666666");
        descriptionArea.setMarginBottom("24px");

        // Configure actions area
        actionsArea.setDisplay(Display.FLEX);
        actionsArea.addStyleAttribute("justify-content", "center");
        actionsArea.setGap("12px");
        // Lets several action buttons wrap onto extra rows instead of overflowing the 400px
        // column.
        actionsArea.addStyleAttribute("flex-wrap", "wrap");

        // Add main container
        super.addElement(container);
    }

    /**
     * Sets the icon element.
     *
     * @param icon the icon element
     * @return this layout for chaining
     */
    public EmptyStateLayout icon(Element<?> icon) {
        // Clearing first makes each call replace the previous icon. A null icon leaves the emptied
        // area attached if it already was; the area is dropped only at the next
        // rebuildContainer().
        iconArea.removeAllElements();
        if (icon != null) {
            iconArea.addElement(icon);
            // Rebuilds only when the area is not attached yet. The area then lands in its fixed
            // slot (icon, message, description, actions) whatever order the setters are called in.
            if (!container.containsElement(iconArea)) {
                rebuildContainer();
            }
        }
        return this;
    }

    /**
     * Sets the main message text.
     *
     * @param message the message text
     * @return this layout for chaining
     */
    public EmptyStateLayout message(String message) {
        messageArea.removeAllElements();
        // Null and empty strings are treated alike and only clear the area.
        if (message != null && !message.isEmpty()) {
            messageArea.setText(message);
            // rebuildContainer() attaches messageArea only if its getElementCount() is positive
            // after setText().
            if (!container.containsElement(messageArea)) {
                rebuildContainer();
            }
        }
        return this;
    }

    /**
     * Sets the message element.
     *
     * @param message the message element
     * @return this layout for chaining
     */
    public EmptyStateLayout message(Element<?> message) {
        messageArea.removeAllElements();
        if (message != null) {
            messageArea.addElement(message);
            if (!container.containsElement(messageArea)) {
                rebuildContainer();
            }
        }
        return this;
    }

    /**
     * Sets the description text.
     *
     * @param description the description text
     * @return this layout for chaining
     */
    public EmptyStateLayout description(String description) {
        descriptionArea.removeAllElements();
        if (description != null && !description.isEmpty()) {
            descriptionArea.setText(description);
            if (!container.containsElement(descriptionArea)) {
                rebuildContainer();
            }
        }
        return this;
    }

    /**
     * Sets the description element.
     *
     * @param description the description element
     * @return this layout for chaining
     */
    public EmptyStateLayout description(Element<?> description) {
        descriptionArea.removeAllElements();
        if (description != null) {
            descriptionArea.addElement(description);
            if (!container.containsElement(descriptionArea)) {
                rebuildContainer();
            }
        }
        return this;
    }

    /**
     * Adds an action button or element.
     *
     * @param action the action element
     * @return this layout for chaining
     */
    public EmptyStateLayout action(Element<?> action) {
        // Replaces any earlier action rather than appending to it; use actions(...) for several.
        actionsArea.removeAllElements();
        if (action != null) {
            actionsArea.addElement(action);
            if (!container.containsElement(actionsArea)) {
                rebuildContainer();
            }
        }
        return this;
    }

    /**
     * Adds multiple action buttons.
     *
     * @param actions the action elements
     * @return this layout for chaining
     */
    public EmptyStateLayout actions(Element<?>... actions) {
        // Replaces all actions and skips null entries. A null array itself throws
        // NullPointerException in the loop.
        actionsArea.removeAllElements();
        for (Element<?> action : actions) {
            if (action != null) {
                actionsArea.addElement(action);
            }
        }
        // If every entry was null, nothing is attached. An area that was already attached stays in
        // place, empty.
        if (!container.containsElement(actionsArea) && actionsArea.getElementCount() > 0) {
            rebuildContainer();
        }
        return this;
    }

    /**
     * Rebuilds from scratch, so areas always keep the order icon, message, description, actions.
     * Empty areas are left out, which also drops any area emptied earlier by a null or empty
     * argument.
     */
    private void rebuildContainer() {
        container.removeAllElements();
        if (iconArea.getElementCount() > 0) {
            container.addElement(iconArea);
        }
        if (messageArea.getElementCount() > 0) {
            container.addElement(messageArea);
        }
        if (descriptionArea.getElementCount() > 0) {
            container.addElement(descriptionArea);
        }
        if (actionsArea.getElementCount() > 0) {
            container.addElement(actionsArea);
        }
    }

    /**
     * Sets the maximum width of the content container.
     *
     * @param maxWidth the maximum width in pixels
     * @return this layout for chaining
     */
    @Override
    public EmptyStateLayout setMaxWidth(int maxWidth) {
        // Appends the unit, e.g. 600 becomes "600px".
        return setMaxWidth(maxWidth + "px");
    }

    /**
     * Sets the maximum width of the content container.
     *
     * @param maxWidth the maximum width as a CSS string
     * @return this layout for chaining
     */
    @Override
    public EmptyStateLayout setMaxWidth(String maxWidth) {
        // Targets the inner content container, not this layout.
        container.setMaxWidth(maxWidth);
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding the padding in pixels
     * @return this layout for chaining
     */
    public EmptyStateLayout setContentPadding(int padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding the padding as a CSS string
     * @return this layout for chaining
     */
    public EmptyStateLayout setContentPadding(String padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the space between icon and message.
     *
     * @param spacing the spacing in pixels
     * @return this layout for chaining
     */
    public EmptyStateLayout setIconSpacing(int spacing) {
        // Sets the margin below the icon area. It separates the icon from whichever area follows,
        // which is the description or actions when no message is set.
        iconArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the space between icon and message.
     *
     * @param spacing the spacing as a CSS string
     * @return this layout for chaining
     */
    public EmptyStateLayout setIconSpacing(String spacing) {
        iconArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the space between message and description.
     *
     * @param spacing the spacing in pixels
     * @return this layout for chaining
     */
    public EmptyStateLayout setMessageSpacing(int spacing) {
        messageArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the space between message and description.
     *
     * @param spacing the spacing as a CSS string
     * @return this layout for chaining
     */
    public EmptyStateLayout setMessageSpacing(String spacing) {
        messageArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the space between description and actions.
     *
     * @param spacing the spacing in pixels
     * @return this layout for chaining
     */
    public EmptyStateLayout setDescriptionSpacing(int spacing) {
        descriptionArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the space between description and actions.
     *
     * @param spacing the spacing as a CSS string
     * @return this layout for chaining
     */
    public EmptyStateLayout setDescriptionSpacing(String spacing) {
        descriptionArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the gap between multiple action buttons.
     *
     * @param gap the gap in pixels
     * @return this layout for chaining
     */
    public EmptyStateLayout setActionsGap(int gap) {
        actionsArea.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between multiple action buttons.
     *
     * @param gap the gap as a CSS string
     * @return this layout for chaining
     */
    public EmptyStateLayout setActionsGap(String gap) {
        actionsArea.setGap(gap);
        return this;
    }

    /**
     * Sets the font color of the message.
     *
     * @param color the CSS color
     * @return this layout for chaining
     */
    public EmptyStateLayout setMessageColor(String color) {
        messageArea.addStyleAttribute("color", color);
        return this;
    }

    /**
     * Sets the font color of the description.
     *
     * @param color the CSS color
     * @return this layout for chaining
     */
    public EmptyStateLayout setDescriptionColor(String color) {
        descriptionArea.addStyleAttribute("color", color);
        return this;
    }

    /**
     * Returns the main container element.
     *
     * @return the container div
     */
    public Div getContainer() {
        // These getters return the live areas. Children added to an area directly do not attach it
        // to the container; only a setter that calls rebuildContainer() does.
        return container;
    }

    /**
     * Returns the icon area element.
     *
     * @return the icon area div
     */
    public Div getIconArea() {
        return iconArea;
    }

    /**
     * Returns the message area element.
     *
     * @return the message area div
     */
    public Div getMessageArea() {
        return messageArea;
    }

    /**
     * Returns the description area element.
     *
     * @return the description area div
     */
    public Div getDescriptionArea() {
        return descriptionArea;
    }

    /**
     * Returns the actions area element.
     *
     * @return the actions area div
     */
    public Div getActionsArea() {
        return actionsArea;
    }

    /**
     * Configures this empty state for a "no results" scenario.
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout noResults() {
        // The presets set only message and description; icon and actions are left as they are.
        return message("No results found")
                .description("Try adjusting your search or filter criteria.");
    }

    /**
     * Configures this empty state for a "no data" scenario.
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout noData() {
        return message("No data available")
                .description("There's nothing here yet.");
    }

    /**
     * Configures this empty state for a "not found" scenario.
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout notFound() {
        return message("Not found")
                .description("The item you're looking for doesn't exist.");
    }

    /**
     * Configures this empty state for a "welcome" scenario (first time use).
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout welcome() {
        return message("Welcome!")
                .description("Get started by creating your first item.");
    }

    /**
     * Configures this empty state for an "empty inbox" scenario.
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout noMessages() {
        return message("No messages")
                .description("When you receive messages, they'll appear here.");
    }

    /**
     * Configures this empty state for a "no notifications" scenario.
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout noNotifications() {
        return message("No notifications")
                .description("You're all caught up!");
    }

    /**
     * Sets both message and description at once.
     *
     * @param message the message text
     * @param description the description text
     * @return this layout for chaining
     */
    public EmptyStateLayout messageAndDescription(String message, String description) {
        // A null or empty argument clears that area instead of keeping the old text.
        return message(message).description(description);
    }

    /**
     * Sets icon, message, and description at once.
     *
     * @param icon the icon element
     * @param message the message text
     * @param description the description text
     * @return this layout for chaining
     */
    public EmptyStateLayout setup(Element<?> icon, String message, String description) {
        // A null icon clears the icon area.
        return icon(icon).message(message).description(description);
    }

    /**
     * Makes this layout more compact (smaller padding and spacing).
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout compactStyle() {
        // Compared with the initialize() defaults: padding goes from 32 to 16px, icon spacing from
        // 24 to 16px, message spacing from 8 to 4px, description spacing from 24 to 16px. The
        // actions gap stays 12px.
        setContentPadding("16px");
        setIconSpacing("16px");
        setMessageSpacing("4px");
        setDescriptionSpacing("16px");
        return this;
    }

    /**
     * Makes this layout more spacious (larger padding and spacing).
     *
     * @return this layout for chaining
     */
    public EmptyStateLayout spaciousStyle() {
        // Compared with the initialize() defaults: padding goes from 32 to 48px, icon spacing from
        // 24 to 32px, message spacing from 8 to 12px, description spacing from 24 to 32px. The
        // actions gap stays 12px.
        setContentPadding("48px");
        setIconSpacing("32px");
        setMessageSpacing("12px");
        setDescriptionSpacing("32px");
        return this;
    }
}
