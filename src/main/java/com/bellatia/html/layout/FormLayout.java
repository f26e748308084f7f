package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * Form page layout for CRUD operations with centered card presentation.
 * <p>
 * Provides a content area for form elements with a constrained max-width and
 * centered presentation, making it ideal for login screens, registration forms,
 * settings pages, and other form-centric interfaces.
 * <p>
 * This layout features:
 * <ul>
 * <li>Centered card-style form container with configurable max-width</li>
 * <li>Optional title area for form heading</li>
 * <li>Main form content area</li>
 * <li>Optional action buttons area (typically at bottom)</li>
 * <li>Clean, focused presentation for data entry</li>
 * </ul>
 *
 * <p>Layout Options:</p>
 * <ul>
 * <li>{@link #setMaxWidth(int)} - Set form card width</li>
 * <li>{@link #cardStyle()} - Enable card styling with shadow</li>
 * <li>{@link #flatStyle()} - Remove card styling for flat design</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * FormLayout layout = new FormLayout()
 *     .title(new H2().add("Create Account"))
 *     .form(new Form()
 *         .add(new Input().label("Name"))
 *         .add(new Input().label("Email"))
 *         .add(new Input().label("Password").setType(InputType.PASSWORD)))
 *     .actions(
 *         new Button("Cancel").variant(ButtonVariant.OUTLINE),
 *         new Button("Create Account").variant(ButtonVariant.PRIMARY)
 *     )
 *     .setMaxWidth(500)
 *     .cardStyle();
 *
 * // Or use setContent for general content
 * FormLayout layout2 = new FormLayout()
 *     .setContent(new Div()
 *         .add(new H2().add("Settings"))
 *         .add(new Form())
 *         .add(new HStack(8).children(
 *             new Button("Save").variant(ButtonVariant.PRIMARY)
 *         )));
 * </pre>
 *
 * <p>DOM Structure:</p>
 * <pre>
 * &lt;div&gt;
 *   &lt;div&gt;
 *     &lt;div&gt;
 *       &lt;div&gt;Title content&lt;/div&gt;
 *       &lt;div&gt;Form content&lt;/div&gt;
 *       &lt;div&gt;Button content&lt;/div&gt;
 *     &lt;/div&gt;
 *   &lt;/div&gt;
 * &lt;/div&gt;
 * </pre>
 *
 * @see PageLayout
 * @see DashboardLayout
 * @see SidebarLayout
 */
public class FormLayout extends PageLayout<FormLayout> {

    /**
     * outerContainer is the layout's only direct child. It holds formCard, which holds the
     * optional titleArea, then formArea, then the optional actionsArea.
     */
    private Div outerContainer;
    private Div formCard;
    private Div titleArea;
    private Div formArea;
    private Div actionsArea;
    /**
     * Kept in a field so initialize() applies the last width given to setMaxWidth. The default
     * matches normalForm().
     */
    private String maxWidth = "480px";

    /**
     * Creates a new FormLayout with a centered card presentation.
     */
    public FormLayout() {
        // All five divs are created here rather than in initialize(), so setters can be chained
        // right after construction.
        outerContainer = new Div();
        formCard = new Div();
        titleArea = new Div();
        formArea = new Div();
        actionsArea = new Div();
    }

    @Override
    protected void initialize() {
        // Only formArea goes into the card here. titleArea and actionsArea join it later, through
        // title() and actions().
        super.initialize();

        // Outer container centers the card
        outerContainer.setDisplay(Display.FLEX);
        // Centers the card on both axes inside the outer container.
        outerContainer.addStyleAttribute("justify-content", "center");
        outerContainer.addStyleAttribute("align-items", "center");
        // flex 1 lets the outer container take free space when its parent is a flex container,
        // which gives it room to center the card vertically.
        outerContainer.setFlex("1");
        outerContainer.setPadding("24px");

        // Form card
        formCard.setWidth("100%");
        // Width 100% with a max-width lets the card fill narrow screens but stop at maxWidth
        // (480px by default) on wide ones.
        formCard.setMaxWidth(maxWidth);

        // Title area
        titleArea.setMarginBottom("24px");

        // Actions area
        actionsArea.setDisplay(Display.FLEX);
        actionsArea.setGap("12px");
        actionsArea.setMarginTop("24px");

        // Assemble the card (in order)
        formCard.addElement(formArea);
        // Title and actions are added dynamically if set

        outerContainer.addElement(formCard);
        super.addElement(outerContainer);
    }

    /**
     * Sets the title element displayed at the top of the form card.
     * Passing null clears the title content.
     *
     * @param title the title element
     * @return this layout for method chaining
     */
    public FormLayout title(Element<?> title) {
        // Any earlier title is discarded. With null, titleArea stays empty, and it is not taken
        // out of the card if already there.
        titleArea.removeAllElements();
        if (title != null) {
            titleArea.addElement(title);
            // Re-add at beginning if not already there
            if (!formCard.containsElement(titleArea)) {
                boolean hasActions = formCard.containsElement(actionsArea);
                formCard.removeElement(formArea);
                formCard.removeElement(actionsArea);
                formCard.addElement(titleArea);
                formCard.addElement(formArea);
                if (hasActions) {
                    formCard.addElement(actionsArea);
                }
            }
        }
        return this;
    }

    /**
     * Sets the main form content.
     * Passing null will clear the form area.
     *
     * @param form the form element
     * @return this layout for method chaining
     */
    public FormLayout form(Element<?> form) {
        formArea.removeAllElements();
        if (form != null) {
            formArea.addElement(form);
        }
        return this;
    }

    /**
     * Sets the action buttons displayed at the bottom of the form.
     * Multiple elements can be added.
     *
     * @param actions the action elements (typically buttons)
     * @return this layout for method chaining
     */
    public FormLayout actions(Element<?>... actions) {
        actionsArea.removeAllElements();
        // Alignment is reset to flex-start on every call. actionsRight, actionsCenter and
        // actionsSpaceBetween call this first and then overwrite it.
        actionsArea.addStyleAttribute("justify-content", "flex-start");
        // Null entries are skipped. A null array itself throws NullPointerException in the
        // for-each.
        for (Element<?> action : actions) {
            if (action != null) {
                actionsArea.addElement(action);
            }
        }
        // Add actions area if not already in card
        if (!formCard.containsElement(actionsArea) && actionsArea.getElementCount() > 0) {
            formCard.addElement(actionsArea);
        }
        return this;
    }

    /**
     * Sets the action buttons displayed at the bottom of the form, right-aligned.
     * Multiple elements can be added.
     *
     * @param actions the action elements (typically buttons)
     * @return this layout for method chaining
     */
    public FormLayout actionsRight(Element<?>... actions) {
        actions(actions);
        actionsArea.addStyleAttribute("justify-content", "flex-end");
        return this;
    }

    /**
     * Sets the action buttons displayed at the bottom of the form, centered.
     * Multiple elements can be added.
     *
     * @param actions the action elements (typically buttons)
     * @return this layout for method chaining
     */
    public FormLayout actionsCenter(Element<?>... actions) {
        actions(actions);
        actionsArea.addStyleAttribute("justify-content", "center");
        return this;
    }

    /**
     * Sets the action buttons displayed at the bottom of the form, spread out.
     * Multiple elements can be added.
     *
     * @param actions the action elements (typically buttons)
     * @return this layout for method chaining
     */
    public FormLayout actionsSpaceBetween(Element<?>... actions) {
        actions(actions);
        actionsArea.addStyleAttribute("justify-content", "space-between");
        return this;
    }

    /**
     * Sets the maximum width of the form card.
     *
     * @param width width in pixels
     * @return this layout for method chaining
     */
    @Override
    public FormLayout setMaxWidth(int width) {
        // 500 becomes "500px".
        return setMaxWidth(width + "px");
    }

    /**
     * Sets the maximum width of the form card.
     *
     * @param width CSS width value (e.g., "480px", "90%", "80vw")
     * @return this layout for method chaining
     */
    @Override
    public FormLayout setMaxWidth(String width) {
        // Stored as well as applied, so initialize() writes the same value again.
        this.maxWidth = width;
        formCard.setMaxWidth(width);
        return this;
    }

    /**
     * Applies card styling to the form with shadow and rounded corners.
     *
     * @return this layout for method chaining
     */
    public FormLayout cardStyle() {
        // Gives a white background, 32px padding, 8px corner radius and a soft shadow. flatStyle()
        // undoes all of these except the radius.
        formCard.setBackgroundColor("#ffffff");
        formCard.setPadding("32px");
        formCard.addStyleAttribute("border-radius", "8px");
        formCard.addStyleAttribute("box-shadow", "0 2px 8px rgba(0, 0, 0, 0.1)");
        return this;
    }

    /**
     * Sets the padding inside the form card.
     *
     * @param padding padding in pixels
     * @return this layout for method chaining
     */
    public FormLayout setFormPadding(int padding) {
        formCard.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding inside the form card.
     *
     * @param padding CSS padding value
     * @return this layout for method chaining
     */
    public FormLayout setFormPadding(String padding) {
        formCard.setPadding(padding);
        return this;
    }

    /**
     * Sets the background color of the form card.
     *
     * @param color background color
     * @return this layout for method chaining
     */
    public FormLayout setFormBackground(String color) {
        formCard.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the page/viewport behind the card.
     *
     * @param color background color
     * @return this layout for method chaining
     */
    public FormLayout setPageBackground(String color) {
        outerContainer.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the gap (margin) below the title area.
     *
     * @param spacing gap in pixels
     * @return this layout for method chaining
     */
    public FormLayout setTitleSpacing(int spacing) {
        titleArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the gap (margin) below the title area.
     *
     * @param spacing CSS margin value
     * @return this layout for method chaining
     */
    public FormLayout setTitleSpacing(String spacing) {
        titleArea.setMarginBottom(spacing);
        return this;
    }

    /**
     * Sets the gap (margin) above the actions area.
     *
     * @param spacing gap in pixels
     * @return this layout for method chaining
     */
    public FormLayout setActionsSpacing(int spacing) {
        actionsArea.setMarginTop(spacing);
        return this;
    }

    /**
     * Sets the gap (margin) above the actions area.
     *
     * @param spacing CSS margin value
     * @return this layout for method chaining
     */
    public FormLayout setActionsSpacing(String spacing) {
        actionsArea.setMarginTop(spacing);
        return this;
    }

    /**
     * Sets the gap between action buttons.
     *
     * @param gap gap in pixels
     * @return this layout for method chaining
     */
    public FormLayout setActionsGap(int gap) {
        actionsArea.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between action buttons.
     *
     * @param gap CSS gap value
     * @return this layout for method chaining
     */
    public FormLayout setActionsGap(String gap) {
        actionsArea.setGap(gap);
        return this;
    }

    /**
     * Returns the outer container div.
     *
     * @return the outer container
     */
    public Div getOuterContainer() {
        return outerContainer;
    }

    /**
     * Returns the form card div.
     *
     * @return the form card
     */
    public Div getFormCard() {
        return formCard;
    }

    /**
     * Returns the title area div.
     *
     * @return the title area
     */
    public Div getTitleArea() {
        return titleArea;
    }

    /**
     * Returns the form area div.
     *
     * @return the form area
     */
    public Div getFormArea() {
        return formArea;
    }

    /**
     * Returns the actions area div.
     *
     * @return the actions area
     */
    public Div getActionsArea() {
        return actionsArea;
    }

    /**
     * Convenience method for a narrow form (380px).
     * Ideal for login forms.
     *
     * @return this layout for method chaining
     */
    public FormLayout narrowForm() {
        return setMaxWidth("380px");
    }

    /**
     * Convenience method for a normal form (480px).
     * This is the default width.
     *
     * @return this layout for method chaining
     */
    public FormLayout normalForm() {
        return setMaxWidth("480px");
    }

    /**
     * Convenience method for a wide form (600px).
     *
     * @return this layout for method chaining
     */
    public FormLayout wideForm() {
        return setMaxWidth("600px");
    }

    /**
     * Convenience method for an extra wide form (800px).
     *
     * @return this layout for method chaining
     */
    public FormLayout extraWideForm() {
        return setMaxWidth("800px");
    }

    /**
     * Convenience method for a login-style form layout.
     * Applies narrow width with card styling.
     *
     * @return this layout for method chaining
     */
    public FormLayout loginStyle() {
        return narrowForm().cardStyle();
    }

    /**
     * Convenience method for a registration-style form layout.
     * Applies normal width with card styling.
     *
     * @return this layout for method chaining
     */
    public FormLayout registrationStyle() {
        return normalForm().cardStyle();
    }

    /**
     * Convenience method for a flat form layout without card styling.
     * Removes shadow and sets transparent background.
     *
     * @return this layout for method chaining
     */
    public FormLayout flatStyle() {
        // The border-radius set by cardStyle() is left in place.
        formCard.setBackgroundColor("transparent");
        formCard.setPadding("0");
        formCard.addStyleAttribute("box-shadow", "none");
        return this;
    }

    /**
     * Convenience method for compact spacing.
     * Sets gaps to minimum values.
     *
     * @return this layout for method chaining
     */
    public FormLayout compactSpacing() {
        // Defaults are 24px title spacing, 24px actions spacing and a 12px gap. Compact uses
        // 16/16/8 and spacious uses 32/32/16.
        setTitleSpacing("16px");
        setActionsSpacing("16px");
        setActionsGap("8px");
        return this;
    }

    /**
     * Convenience method for spacious spacing.
     * Sets gaps to larger values.
     *
     * @return this layout for method chaining
     */
    public FormLayout spaciousSpacing() {
        setTitleSpacing("32px");
        setActionsSpacing("32px");
        setActionsGap("16px");
        return this;
    }
}
