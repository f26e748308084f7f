package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * Loading and processing layout with spinner and optional message.
 * <p>
 * Provides a centered layout for displaying loading states, progress indicators,
 * and processing messages. The layout is highly flexible and can be used inline
 * within content or as a full overlay that blocks interaction.
 * <p>
 * This layout features:
 * <ul>
 * <li>Centered content with vertical and horizontal alignment</li>
 * <li>Optional spinner, progress indicator, or custom content</li>
 * <li>Optional message text with customizable styling</li>
 * <li>Can be used inline or as a full-screen overlay</li>
 * </ul>
 *
 * <p>Layout Options:</p>
 * <ul>
 * <li>{@link #spinner(Element)} - Set the spinner element</li>
 * <li>{@link #message(String)} - Set message text below spinner</li>
 * <li>{@link #overlay()} - Make it a full-screen overlay</li>
 * <li>{@link #overlay(String)} - Make it an overlay with backdrop color</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * // Simple loading indicator
 * LoadingLayout loading = new LoadingLayout()
 *     .spinner(new Spinner())
 *     .message("Loading...");
 *
 * // Full-screen loading overlay
 * LoadingLayout overlay = new LoadingLayout()
 *     .spinner(new Spinner().size(SpinnerSize.LARGE))
 *     .message("Please wait...")
 *     .overlay();
 *
 * // Saving/processing state
 * LoadingLayout saving = new LoadingLayout()
 *     .spinner(new Spinner())
 *     .message("Saving changes...");
 *
 * // Upload progress
 * LoadingLayout upload = new LoadingLayout()
 *     .progress(new ProgressBar().value(45))
 *     .message("Uploading file...");
 *
 * // Success message
 * LoadingLayout success = new LoadingLayout()
 *     .spinner(new Icon("check"))
 *     .message("Saved successfully!")
 *     .setMessageColor("#4CAF50");
 * </pre>
 *
 * <p>DOM Structure:</p>
 * <pre>
 * &lt;div&gt;
 *   &lt;div&gt;
 *     &lt;div&gt;Spinner element&lt;/div&gt;
 *     &lt;div&gt;Message text&lt;/div&gt;
 *     &lt;div&gt;Progress element&lt;/div&gt;
 *   &lt;/div&gt;
 * &lt;/div&gt;
 * </pre>
 *
 * @see PageLayout
 * @see FormLayout
 * @see DashboardLayout
 */
public class LoadingLayout extends PageLayout<LoadingLayout> {

    /**
     * The layout itself is the centering flex box. container stacks spinnerArea, messageArea and
     * progressArea in a column.
     */
    private Div container;
    private Div spinnerArea;
    private Div messageArea;
    private Div progressArea;
    /**
     * Set by the overlay methods and never reset to false.
     */
    private boolean isOverlay = false;

    /**
     * Creates a new LoadingLayout with centered presentation.
     */
    public LoadingLayout() {
        container = new Div();
        spinnerArea = new Div();
        messageArea = new Div();
        progressArea = new Div();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Centered flex container
        setDisplay(Display.FLEX);
        // The outer layout centers container on both axes.
        addStyleAttribute("justify-content", "center");
        addStyleAttribute("align-items", "center");

        // Inner container
        container.setDisplay(Display.FLEX);
        container.setFlexDirection(FlexDirection.COLUMN);
        container.addStyleAttribute("align-items", "center");
        // align-items centers the area boxes, while text-align centers lines of text inside them.
        container.addStyleAttribute("text-align", "center");
        container.setPadding("32px");

        // Spinner area with margin
        spinnerArea.setMarginBottom("16px");

        // Message styling
        messageArea.addStyleAttribute("font-size", "1rem");
        messageArea.addStyleAttribute("color", "#666666");
        // This bottom margin is the space between the message and the progress area.
        messageArea.setMarginBottom("16px");

        // Progress area
        progressArea.setWidth("200px");

        // container starts empty. Areas are added only by rebuildContainer, so nothing shows until
        // a spinner, message or progress is set.
        super.addElement(container);
    }

    /**
     * Sets the spinner element.
     * Passing null clears the spinner content.
     *
     * @param spinner the spinner element
     * @return this layout for method chaining
     */
    public LoadingLayout spinner(Element<?> spinner) {
        // The container is rebuilt only when a spinner is given. Null just empties spinnerArea.
        spinnerArea.removeAllElements();
        if (spinner != null) {
            spinnerArea.addElement(spinner);
            rebuildContainer();
        }
        return this;
    }

    /**
     * Sets the message text displayed below the spinner.
     * Passing null or empty string clears the message content.
     *
     * @param message the message text
     * @return this layout for method chaining
     */
    public LoadingLayout message(String message) {
        messageArea.removeAllElements();
        // Null and "" both empty the message without rebuilding the container.
        if (message != null && !message.isEmpty()) {
            messageArea.setText(message);
            rebuildContainer();
        }
        return this;
    }

    /**
     * Sets the message using a custom element.
     * Passing null clears the message content.
     *
     * @param message the message element
     * @return this layout for method chaining
     */
    public LoadingLayout message(Element<?> message) {
        messageArea.removeAllElements();
        if (message != null) {
            messageArea.addElement(message);
            rebuildContainer();
        }
        return this;
    }

    /**
     * Sets a progress element (progress bar, percentage, etc.).
     * Passing null clears the progress content.
     *
     * @param progress the progress element
     * @return this layout for method chaining
     */
    public LoadingLayout progress(Element<?> progress) {
        progressArea.removeAllElements();
        if (progress != null) {
            progressArea.addElement(progress);
            rebuildContainer();
        }
        return this;
    }

    /**
     * Makes this a full-screen overlay that blocks interaction.
     * Uses a semi-transparent white backdrop.
     *
     * @return this layout for method chaining
     */
    public LoadingLayout overlay() {
        // The default backdrop is white at 90% opacity.
        return overlay("rgba(255, 255, 255, 0.9)");
    }

    /**
     * Makes this a full-screen overlay with custom backdrop color.
     *
     * @param backdropColor the backdrop color (can include alpha)
     * @return this layout for method chaining
     */
    public LoadingLayout overlay(String backdropColor) {
        // Fixed positioning with inset 0 covers the whole viewport regardless of scrolling.
        // z-index 9999 places it above ordinary page content.
        isOverlay = true;
        setPosition("fixed");
        addStyleAttribute("inset", "0");
        addStyleAttribute("z-index", "9999");
        setBackgroundColor(backdropColor);
        return this;
    }

    /**
     * Makes this a full-screen overlay with dark backdrop.
     * Convenience method for common use case.
     *
     * @return this layout for method chaining
     */
    public LoadingLayout darkOverlay() {
        overlay("rgba(0, 0, 0, 0.7)");
        // White text keeps the message readable on the dark backdrop, in place of the default
        // #666666.
        setMessageColor("#ffffff");
        return this;
    }

    /**
     * Makes this an absolute-positioned overlay (covers parent container).
     * Unlike {@link #overlay()}, this uses absolute positioning instead of fixed.
     *
     * @return this layout for method chaining
     */
    public LoadingLayout absoluteOverlay() {
        return absoluteOverlay("rgba(255, 255, 255, 0.9)");
    }

    /**
     * Makes this an absolute-positioned overlay with custom backdrop color.
     * Unlike {@link #overlay(String)}, this uses absolute positioning.
     *
     * @param backdropColor the backdrop color (can include alpha)
     * @return this layout for method chaining
     */
    public LoadingLayout absoluteOverlay(String backdropColor) {
        // Absolute positioning with inset 0 covers the nearest positioned ancestor, so the parent
        // needs a position other than static. z-index 100 is far below overlay()'s 9999.
        isOverlay = true;
        setPosition("absolute");
        addStyleAttribute("inset", "0");
        addStyleAttribute("z-index", "100");
        setBackgroundColor(backdropColor);
        return this;
    }

    /**
     * Rebuilds the container with spinner, message, and progress areas.
     */
    private void rebuildContainer() {
        // Areas always come back in the fixed order spinner, message, progress, whatever order the
        // setters were called in. Empty areas are left out.
        container.removeAllElements();

        if (spinnerArea.getElementCount() > 0) {
            container.addElement(spinnerArea);
        }
        if (messageArea.getElementCount() > 0) {
            container.addElement(messageArea);
        }
        if (progressArea.getElementCount() > 0) {
            container.addElement(progressArea);
        }
    }

    /**
     * Sets the message text color.
     *
     * @param color text color
     * @return this layout for method chaining
     */
    public LoadingLayout setMessageColor(String color) {
        messageArea.addStyleAttribute("color", color);
        return this;
    }

    /**
     * Sets the message font size.
     *
     * @param size CSS font-size value
     * @return this layout for method chaining
     */
    public LoadingLayout setMessageSize(String size) {
        messageArea.addStyleAttribute("font-size", size);
        return this;
    }

    /**
     * Sets the spacing between spinner and message areas.
     *
     * @param spacing gap in pixels
     * @return this layout for method chaining
     */
    public LoadingLayout setSpinnerSpacing(int spacing) {
        spinnerArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the spacing between spinner and message areas.
     *
     * @param spacing CSS margin value
     * @return this layout for method chaining
     */
    public LoadingLayout setSpinnerSpacing(String spacing) {
        spinnerArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the spacing between message and progress areas.
     *
     * @param spacing gap in pixels
     * @return this layout for method chaining
     */
    public LoadingLayout setMessageSpacing(int spacing) {
        messageArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the spacing between message and progress areas.
     *
     * @param spacing CSS margin value
     * @return this layout for method chaining
     */
    public LoadingLayout setMessageSpacing(String spacing) {
        messageArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the width of the progress area.
     *
     * @param width width in pixels
     * @return this layout for method chaining
     */
    public LoadingLayout setProgressWidth(int width) {
        // 200 becomes "200px", the same as the initial width.
        return setProgressWidth(width + "px");
    }

    /**
     * Sets the width of the progress area.
     *
     * @param width CSS width value
     * @return this layout for method chaining
     */
    public LoadingLayout setProgressWidth(String width) {
        progressArea.setWidth(width);
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding padding in pixels
     * @return this layout for method chaining
     */
    public LoadingLayout setContentPadding(int padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding CSS padding value
     * @return this layout for method chaining
     */
    public LoadingLayout setContentPadding(String padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the z-index for overlay mode.
     *
     * @param zIndex z-index value
     * @return this layout for method chaining
     */
    @Override
    public LoadingLayout setZIndex(int zIndex) {
        // Writes the same z-index property that overlay() and absoluteOverlay() set to 9999 and
        // 100.
        addStyleAttribute("z-index", String.valueOf(zIndex));
        return this;
    }

    /**
     * Returns whether this is an overlay.
     *
     * @return true if overlay mode is enabled
     */
    public boolean isOverlay() {
        return isOverlay;
    }

    /**
     * Returns the container div.
     *
     * @return the container
     */
    public Div getContainer() {
        return container;
    }

    /**
     * Returns the spinner area div.
     *
     * @return the spinner area
     */
    public Div getSpinnerArea() {
        return spinnerArea;
    }

    /**
     * Returns the message area div.
     *
     * @return the message area
     */
    public Div getMessageArea() {
        return messageArea;
    }

    /**
     * Returns the progress area div.
     *
     * @return the progress area
     */
    public Div getProgressArea() {
        return progressArea;
    }

    /**
     * Convenience method for a light overlay.
     * Uses semi-transparent white background.
     *
     * @return this layout for method chaining
     */
    public LoadingLayout lightOverlay() {
        // Uses the same backdrop as overlay().
        return overlay("rgba(255, 255, 255, 0.9)");
    }

    /**
     * Convenience method for a simple loading message.
     * Sets the message to "Loading...".
     *
     * @return this layout for method chaining
     */
    public LoadingLayout loading() {
        return message("Loading...");
    }

    /**
     * Convenience method for an uploading message.
     * Sets the message to "Uploading...".
     *
     * @return this layout for method chaining
     */
    public LoadingLayout uploading() {
        return message("Uploading...");
    }

    /**
     * Convenience method for a processing message.
     * Sets the message to "Processing...".
     *
     * @return this layout for method chaining
     */
    public LoadingLayout processing() {
        return message("Processing...");
    }

    /**
     * Convenience method for a saving message.
     * Sets the message to "Saving...".
     *
     * @return this layout for method chaining
     */
    public LoadingLayout saving() {
        return message("Saving...");
    }

    /**
     * Convenience method for a please wait message.
     * Sets the message to "Please wait...".
     *
     * @return this layout for method chaining
     */
    public LoadingLayout pleaseWait() {
        return message("Please wait...");
    }

    /**
     * Convenience method to show a spinner with message text.
     * Combines spinner() and message() calls.
     *
     * @param spinner the spinner element
     * @param message the message text
     * @return this layout for method chaining
     */
    public LoadingLayout spinnerAndMessage(Element<?> spinner, String message) {
        // The spinner is set before the message, but the displayed order comes from
        // rebuildContainer either way.
        return spinner(spinner).message(message);
    }

    /**
     * Convenience method for compact styling.
     * Sets reduced padding and spacing.
     *
     * @return this layout for method chaining
     */
    public LoadingLayout compactStyle() {
        // Defaults are 32px padding with 16px spacing. Compact uses 16/8/8 and spacious uses
        // 48/24/24.
        setContentPadding("16px");
        setSpinnerSpacing("8px");
        setMessageSpacing("8px");
        return this;
    }

    /**
     * Convenience method for spacious styling.
     * Sets increased padding and spacing.
     *
     * @return this layout for method chaining
     */
    public LoadingLayout spaciousStyle() {
        setContentPadding("48px");
        setSpinnerSpacing("24px");
        setMessageSpacing("24px");
        return this;
    }
}
