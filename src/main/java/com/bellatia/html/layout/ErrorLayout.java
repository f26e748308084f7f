package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * A layout optimized for error pages in an application.
 *
 * This component provides a centered layout for error pages with a standard structure:
 * <ul>
 *   <li>Large error code or icon</li>
 *   <li>Error title</li>
 *   <li>Detailed message</li>
 *   <li>Action buttons (e.g., "Go back", "Go home")</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * ErrorLayout layout = new ErrorLayout();
 * layout.status(404)
 *       .title("Page Not Found")
 *       .message("The page you're looking for doesn't exist.")
 *       .action(new Button("Go Home").onClick(e -> navigateTo("/")));
 * </pre>
 *
 * @see PageLayout
 * @see EmptyStateLayout
 */
public class ErrorLayout extends PageLayout<ErrorLayout> {

    private Div container = new Div<>();
    private Div iconArea = new Div<>();
    private Div statusArea = new Div<>();
    private Div titleArea = new Div<>();
    private Div messageArea = new Div<>();
    private Div actionsArea = new Div<>();

    public ErrorLayout() {
        super();
    }

    /**
     * The container starts empty. Areas are attached only by rebuildContainer(), which every text
     * setter here calls.
     */
    @Override
    protected void initialize() {
        super.initialize();

        // Configure main container for centering
        setDisplay(Display.FLEX);
        addStyleAttribute("justify-content", "center");
        addStyleAttribute("align-items", "center");

        // Configure the content container (column layout)
        container.setDisplay(Display.FLEX);
        container.setFlexDirection(FlexDirection.COLUMN);
        container.addStyleAttribute("align-items", "center");
        container.addStyleAttribute("text-align", "center");
        // Caps the text column at 500px. setMaxWidth() changes this inner container, not the
        // layout.
        container.setMaxWidth("500px");
        container.setPadding("32px");

        // Configure icon area
        iconArea.setMarginBottom("16px");

        // Configure status/error code area
        statusArea.addStyleAttribute("font-size", "6rem");
        statusArea.addStyleAttribute("font-weight", "700");
        // A line-height of 1 keeps the 6rem code from adding extra space above and below its line.
        statusArea.addStyleAttribute("line-height", "1");
        statusArea.addStyleAttribute("color", "#e53935"); // Default error red
        statusArea.setMarginBottom("16px");

        // Configure title area
        titleArea.addStyleAttribute("font-size", "1.5rem");
        titleArea.addStyleAttribute("font-weight", "600");
        titleArea.setMarginBottom("12px");

        // Configure message area
        messageArea.addStyleAttribute("font-size", "1rem");
        messageArea.addStyleAttribute("color", "#666666");
        messageArea.setMarginBottom("32px");
        messageArea.addStyleAttribute("line-height", "1.5");

        // Configure actions area
        actionsArea.setDisplay(Display.FLEX);
        actionsArea.addStyleAttribute("justify-content", "center");
        actionsArea.setGap("12px");
        actionsArea.addStyleAttribute("flex-wrap", "wrap");

        // Add main container
        super.addElement(container);
    }

    /**
     * Sets the HTTP status code or error code.
     *
     * @param statusCode the status code (e.g., 404, 500)
     * @return this layout for chaining
     */
    public ErrorLayout status(int statusCode) {
        // Converts the code to text, e.g. 404 becomes "404".
        return status(String.valueOf(statusCode));
    }

    /**
     * Sets the status/error code text.
     *
     * @param statusCode the status code text
     * @return this layout for chaining
     */
    public ErrorLayout status(String statusCode) {
        statusArea.removeAllElements();
        statusArea.setText(statusCode);
        // Always rebuilds, so the status area appears or disappears according to its element count
        // after setText().
        rebuildContainer();
        return this;
    }

    /**
     * Sets a custom status element.
     *
     * @param statusElement the status element
     * @return this layout for chaining
     */
    public ErrorLayout status(Element<?> statusElement) {
        // A null element clears the status, and the rebuild then removes the area.
        statusArea.removeAllElements();
        if (statusElement != null) {
            statusArea.addElement(statusElement);
        }
        rebuildContainer();
        return this;
    }

    /**
     * Sets the error icon.
     *
     * @param icon the icon element
     * @return this layout for chaining
     */
    public ErrorLayout icon(Element<?> icon) {
        // Only a non-null icon triggers a rebuild. A null icon empties the area but leaves it
        // attached until a later status, title or message call rebuilds the container.
        iconArea.removeAllElements();
        if (icon != null) {
            iconArea.addElement(icon);
            rebuildContainer();
        }
        return this;
    }

    /**
     * Sets the error title.
     *
     * @param title the title text
     * @return this layout for chaining
     */
    public ErrorLayout title(String title) {
        titleArea.removeAllElements();
        titleArea.setText(title);
        rebuildContainer();
        return this;
    }

    /**
     * Sets the title element.
     *
     * @param title the title element
     * @return this layout for chaining
     */
    public ErrorLayout title(Element<?> title) {
        titleArea.removeAllElements();
        if (title != null) {
            titleArea.addElement(title);
        }
        rebuildContainer();
        return this;
    }

    /**
     * Sets the error message.
     *
     * @param message the message text
     * @return this layout for chaining
     */
    public ErrorLayout message(String message) {
        messageArea.removeAllElements();
        messageArea.setText(message);
        rebuildContainer();
        return this;
    }

    /**
     * Sets the message element.
     *
     * @param message the message element
     * @return this layout for chaining
     */
    public ErrorLayout message(Element<?> message) {
        messageArea.removeAllElements();
        if (message != null) {
            messageArea.addElement(message);
        }
        rebuildContainer();
        return this;
    }

    /**
     * Adds an action button or element.
     *
     * @param action the action element
     * @return this layout for chaining
     */
    public ErrorLayout action(Element<?> action) {
        // Replaces the previous action rather than appending to it. A null argument is handled as
        // in icon().
        actionsArea.removeAllElements();
        if (action != null) {
            actionsArea.addElement(action);
            rebuildContainer();
        }
        return this;
    }

    /**
     * Adds multiple action buttons.
     *
     * @param actions the action elements
     * @return this layout for chaining
     */
    public ErrorLayout actions(Element<?>... actions) {
        // Replaces all actions and skips null entries. A null array throws NullPointerException in
        // the loop.
        actionsArea.removeAllElements();
        for (Element<?> action : actions) {
            if (action != null) {
                actionsArea.addElement(action);
            }
        }
        // If nothing remains, no rebuild happens, so an area that was already attached stays in
        // place, empty.
        if (actionsArea.getElementCount() > 0) {
            rebuildContainer();
        }
        return this;
    }

    /**
     * Rebuilt from scratch on every call, in the fixed order icon, status, title, message,
     * actions. Areas with no elements are omitted.
     */
    private void rebuildContainer() {
        container.removeAllElements();
        if (iconArea.getElementCount() > 0) {
            container.addElement(iconArea);
        }
        if (statusArea.getElementCount() > 0) {
            container.addElement(statusArea);
        }
        if (titleArea.getElementCount() > 0) {
            container.addElement(titleArea);
        }
        if (messageArea.getElementCount() > 0) {
            container.addElement(messageArea);
        }
        if (actionsArea.getElementCount() > 0) {
            container.addElement(actionsArea);
        }
    }

    /**
     * Sets the status code color.
     *
     * @param color the CSS color
     * @return this layout for chaining
     */
    public ErrorLayout setStatusColor(String color) {
        statusArea.addStyleAttribute("color", color);
        return this;
    }

    /**
     * Sets the status code font size.
     *
     * @param size the CSS font size
     * @return this layout for chaining
     */
    public ErrorLayout setStatusSize(String size) {
        statusArea.addStyleAttribute("font-size", size);
        return this;
    }

    /**
     * Sets the title color.
     *
     * @param color the CSS color
     * @return this layout for chaining
     */
    public ErrorLayout setTitleColor(String color) {
        titleArea.addStyleAttribute("color", color);
        return this;
    }

    /**
     * Sets the message color.
     *
     * @param color the CSS color
     * @return this layout for chaining
     */
    public ErrorLayout setMessageColor(String color) {
        messageArea.addStyleAttribute("color", color);
        return this;
    }

    /**
     * Sets the maximum width of the content container.
     *
     * @param maxWidth the maximum width in pixels
     * @return this layout for chaining
     */
    @Override
    public ErrorLayout setMaxWidth(int maxWidth) {
        return setMaxWidth(maxWidth + "px");
    }

    /**
     * Sets the maximum width of the content container.
     *
     * @param maxWidth the maximum width as a CSS string
     * @return this layout for chaining
     */
    @Override
    public ErrorLayout setMaxWidth(String maxWidth) {
        container.setMaxWidth(maxWidth);
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding the padding in pixels
     * @return this layout for chaining
     */
    public ErrorLayout setContentPadding(int padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding the padding as a CSS string
     * @return this layout for chaining
     */
    public ErrorLayout setContentPadding(String padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the gap between action buttons.
     *
     * @param gap the gap in pixels
     * @return this layout for chaining
     */
    public ErrorLayout setActionsGap(int gap) {
        actionsArea.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between action buttons.
     *
     * @param gap the gap as a CSS string
     * @return this layout for chaining
     */
    public ErrorLayout setActionsGap(String gap) {
        actionsArea.setGap(gap);
        return this;
    }

    /**
     * Returns the main container element.
     *
     * @return the container div
     */
    public Div getContainer() {
        // These getters return the live areas. Children added directly to an area are not shown
        // until some setter rebuilds the container.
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
     * Returns the status area element.
     *
     * @return the status area div
     */
    public Div getStatusArea() {
        return statusArea;
    }

    /**
     * Returns the title area element.
     *
     * @return the title area div
     */
    public Div getTitleArea() {
        return titleArea;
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
     * Returns the actions area element.
     *
     * @return the actions area div
     */
    public Div getActionsArea() {
        return actionsArea;
    }

    /**
     * Configures this error page for a 404 Not Found error.
     *
     * @return this layout for chaining
     */
    public ErrorLayout error404() {
        // Presets set status, title, message and status color; icon and actions are untouched.
        // This color matches the initialize() default and dangerStyle().
        return status(404)
                .title("Page Not Found")
                .message("The page you're looking for doesn't exist or has been moved.")
                .setStatusColor("#e53935");
    }

    /**
     * Configures this error page for a 403 Forbidden error.
     *
     * @return this layout for chaining
     */
    public ErrorLayout error403() {
        return status(403)
                .title("Access Denied")
                .message("You don't have permission to access this resource.")
                .setStatusColor("#e53935");
    }

    /**
     * Configures this error page for a 500 Internal Server Error.
     *
     * @return this layout for chaining
     */
    public ErrorLayout error500() {
        // Uses a different red from the 404 and 403 presets.
        return status(500)
                .title("Server Error")
                .message("Something went wrong on our end. Please try again later.")
                .setStatusColor("#d32f2f");
    }

    /**
     * Configures this error page for a 503 Service Unavailable error.
     *
     * @return this layout for chaining
     */
    public ErrorLayout error503() {
        // Uses the same color as warningStyle().
        return status(503)
                .title("Service Unavailable")
                .message("The service is temporarily unavailable. Please try again later.")
                .setStatusColor("#f57c00");
    }

    /**
     * Uses danger/error colors for this error page.
     *
     * @return this layout for chaining
     */
    public ErrorLayout dangerStyle() {
        // Sets the same status color that initialize() applies.
        setStatusColor("#e53935");
        return this;
    }

    /**
     * Uses warning colors for this error page.
     *
     * @return this layout for chaining
     */
    public ErrorLayout warningStyle() {
        setStatusColor("#f57c00");
        return this;
    }

    /**
     * Uses muted/secondary colors for this error page.
     *
     * @return this layout for chaining
     */
    public ErrorLayout mutedStyle() {
        setStatusColor("#757575");
        return this;
    }
}
