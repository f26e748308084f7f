package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.Overflow;
import com.bellatia.html.Element;
import com.bellatia.html.containers.Deck;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-step wizard layout with progress indicators and navigation.
 *
 * <p>WizardLayout provides a UI pattern for guiding users through
 * multi-step processes like forms, onboarding, or checkout flows.</p>
 *
 * <p>Features:</p>
 * <ul>
 *   <li>Multiple wizard steps with labels</li>
 *   <li>Progress indicator showing current step</li>
 *   <li>Navigation buttons (Back, Next)</li>
 *   <li>Customizable step content</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * WizardLayout wizard = new WizardLayout();
 * wizard.addStep("Account", accountForm);
 * wizard.addStep("Profile", profileForm);
 * wizard.addStep("Confirm", confirmPanel);
 * page.add(wizard);
 * }</pre>
 */
public class WizardLayout extends PageLayout<WizardLayout> implements MouseClickListener {

    private Div headerPane;
    private Div progressArea;
    private Div contentContainer;
    private Div contentArea;
    private Div navigationArea;

    private HStack stepIndicators;
    private Deck stepsDeck;
    private final List<StepItem> steps;

    private int activeIndex;
    private boolean usingSteps;
    private Element<?> prevButton;
    private Element<?> nextButton;
    private boolean centered = false;
    private String contentMaxWidth = "800px";

    /**
     * Creates a new WizardLayout.
     */
    public WizardLayout() {
        this.steps = new ArrayList<>();
        this.activeIndex = -1;
        this.usingSteps = false;
        this.headerPane = new Div<>();
        this.progressArea = new Div<>();
        this.contentContainer = new Div<>();
        this.contentArea = new Div<>();
        this.navigationArea = new Div<>();
        this.stepIndicators = new HStack();
        this.stepsDeck = new Deck();
    }

    @Override
    protected void initialize() {
        // The header pane is left out here; header() inserts it ahead of the other areas once a
        // header is given.
        super.initialize();

        // Shrink 0 on the header, progress and navigation areas keeps them at full size, and the
        // content container takes up the squeeze instead.
        headerPane.setFlexShrink(0);

        // Configure progress area
        progressArea.setFlexShrink(0);

        // Configure content container with scroll
        contentContainer.setFlex("1");
        // The container takes the remaining height and scrolls its own content, so the progress
        // and navigation areas stay in view.
        contentContainer.setOverflow(Overflow.AUTO);

        // Content area goes in container
        contentContainer.addElement(contentArea);

        // Default navigation area
        navigationArea.setDisplay(Display.FLEX);
        // space-between pushes the back button to the left edge and the next button to the right
        // edge.
        navigationArea.addStyleAttribute("justify-content", "space-between");
        navigationArea.addStyleAttribute("align-items", "center");
        navigationArea.setFlexShrink(0);

        // Add areas in order
        super.addElement(progressArea);
        super.addElement(contentContainer);
        super.addElement(navigationArea);
    }

    /**
     * Sets the header content.
     *
     * @param header header element (typically contains title)
     * @return this layout
     */
    public WizardLayout header(Element<?> header) {
        // The old header is always cleared; a null header leaves the pane empty but still attached
        // if it was added before.
        headerPane.removeAllElements();
        if (header != null) {
            headerPane.addElement(header);
            if (!this.containsElement(headerPane)) {
                // Remove and re-add all in order
                removeElement(progressArea);
                removeElement(contentContainer);
                removeElement(navigationArea);
                super.addElement(headerPane);
                super.addElement(progressArea);
                super.addElement(contentContainer);
                super.addElement(navigationArea);
            }
        }
        return this;
    }

    /**
     * Sets the progress indicator content.
     * This replaces any configured steps.
     *
     * @param progress progress element
     * @return this layout
     */
    public WizardLayout progress(Element<?> progress) {
        progressArea.removeAllElements();
        if (progress != null) {
            progressArea.addElement(progress);
        }
        return this;
    }

    /**
     * Sets the content area element.
     * This is where step content should appear.
     *
     * @param content content element
     * @return this layout
     */
    public WizardLayout content(Element<?> content) {
        contentArea.removeAllElements();
        if (content != null) {
            contentArea.addElement(content);
        }
        return this;
    }

    /**
     * Sets the navigation buttons and adds click listeners.
     *
     * @param backButton back button element (or null to hide)
     * @param nextButton next/submit button element (or null to hide)
     * @return this layout
     */
    public WizardLayout navigation(Element<?> backButton, Element<?> nextButton) {
        navigationArea.removeAllElements();

        // Store buttons for onEvent handling
        this.prevButton = backButton;
        this.nextButton = nextButton;

        // Left side - back button
        Div leftSide = new Div<>();
        if (backButton != null) {
            backButton.registerListener(this, MouseClickedEvent.class);
            leftSide.addElement(backButton);
        }

        // Right side - next button
        Div rightSide = new Div<>();
        if (nextButton != null) {
            nextButton.registerListener(this, MouseClickedEvent.class);
            rightSide.addElement(nextButton);
        }

        navigationArea.addElement(leftSide);
        navigationArea.addElement(rightSide);
        return this;
    }

    /**
     * Sets custom navigation content.
     *
     * @param navContent custom navigation element
     * @return this layout
     */
    public WizardLayout navigationContent(Element<?> navContent) {
        navigationArea.removeAllElements();
        if (navContent != null) {
            navigationArea.addElement(navContent);
        }
        return this;
    }

    /**
     * Centers the content area horizontally with a max width.
     *
     * @return this layout for method chaining
     */
    public WizardLayout centerContent() {
        centered = true;
        contentContainer.setDisplay(Display.FLEX);
        contentContainer.addStyleAttribute("justify-content", "center");
        contentArea.setWidth("100%");
        contentArea.setMaxWidth(contentMaxWidth);
        return this;
    }

    /**
     * Sets the maximum width for centered content.
     *
     * @param width max width in pixels
     * @return this layout for method chaining
     */
    public WizardLayout setContentMaxWidth(int width) {
        // For example, 600 becomes "600px".
        return setContentMaxWidth(width + "px");
    }

    /**
     * Sets the maximum width for centered content.
     *
     * @param width max width (CSS value)
     * @return this layout for method chaining
     */
    public WizardLayout setContentMaxWidth(String width) {
        // The value is kept even when not centered, so a later centerContent uses it.
        contentMaxWidth = width;
        if (centered) {
            contentArea.setMaxWidth(width);
        }
        return this;
    }

    /**
     * Sets padding for the progress area.
     *
     * @param padding padding in pixels
     * @return this layout for method chaining
     */
    public WizardLayout setProgressPadding(int padding) {
        progressArea.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the progress area.
     *
     * @param padding padding (CSS value)
     * @return this layout for method chaining
     */
    public WizardLayout setProgressPadding(String padding) {
        progressArea.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the content container.
     *
     * @param padding padding in pixels
     * @return this layout for method chaining
     */
    public WizardLayout setContentPadding(int padding) {
        contentContainer.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the content container.
     *
     * @param padding padding (CSS value)
     * @return this layout for method chaining
     */
    public WizardLayout setContentPadding(String padding) {
        contentContainer.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the navigation area.
     *
     * @param padding padding in pixels
     * @return this layout for method chaining
     */
    public WizardLayout setNavigationPadding(int padding) {
        navigationArea.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the navigation area.
     *
     * @param padding padding (CSS value)
     * @return this layout for method chaining
     */
    public WizardLayout setNavigationPadding(String padding) {
        navigationArea.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the header pane.
     *
     * @param padding padding in pixels
     * @return this layout for method chaining
     */
    public WizardLayout setHeaderPadding(int padding) {
        headerPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the header pane.
     *
     * @param padding padding (CSS value)
     * @return this layout for method chaining
     */
    public WizardLayout setHeaderPadding(String padding) {
        headerPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the background color of the progress area.
     *
     * @param color background color
     * @return this layout for method chaining
     */
    public WizardLayout setProgressBackground(String color) {
        progressArea.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the content container.
     *
     * @param color background color
     * @return this layout for method chaining
     */
    public WizardLayout setContentBackground(String color) {
        contentContainer.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the navigation area.
     *
     * @param color background color
     * @return this layout for method chaining
     */
    public WizardLayout setNavigationBackground(String color) {
        navigationArea.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the header pane.
     *
     * @param color background color
     * @return this layout for method chaining
     */
    public WizardLayout setHeaderBackground(String color) {
        headerPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Adds a border to the navigation area.
     *
     * @param color border color
     * @return this layout for method chaining
     */
    public WizardLayout showNavigationBorder(String color) {
        navigationArea.addStyleAttribute("border-top", "1px solid " + color);
        return this;
    }

    /**
     * Adds a border to the progress area.
     *
     * @param color border color
     * @return this layout for method chaining
     */
    public WizardLayout showProgressBorder(String color) {
        progressArea.addStyleAttribute("border-bottom", "1px solid " + color);
        return this;
    }

    // =========================================================================
    // Getters for the various areas
    // =========================================================================

    /**
     * Gets the header pane container.
     *
     * @return the header Div
     */
    public Div getHeaderPane() {
        return headerPane;
    }

    /**
     * Gets the progress area container.
     *
     * @return the progress Div
     */
    public Div getProgressArea() {
        return progressArea;
    }

    /**
     * Gets the content container.
     *
     * @return the content container Div
     */
    public Div getContentContainer() {
        return contentContainer;
    }

    /**
     * Gets the content area.
     *
     * @return the content area Div
     */
    public Div getContentArea() {
        return contentArea;
    }

    /**
     * Gets the navigation area.
     *
     * @return the navigation Div
     */
    public Div getNavigationArea() {
        return navigationArea;
    }

    // =========================================================================
    // Step-based Wizard API
    // =========================================================================

    /**
     * Adds a wizard step with the given label and content.
     *
     * @param label step label (displayed in progress area)
     * @param content step content element
     * @return this layout
     */
    public WizardLayout addStep(String label, Element<?> content) {
        // A null id makes addStep derive the id from the label.
        return addStep(label, null, content);
    }

    /**
     * Adds a wizard step with the given label, id, and content.
     *
     * @param label step label (displayed in progress area)
     * @param id step identifier (used for CSS IDs, optional)
     * @param content step content element
     * @return this layout
     */
    public WizardLayout addStep(String label, String id, Element<?> content) {
        // Initialize step-based mode on first step
        if (!usingSteps) {
            // The first step switches the wizard to step mode, replacing anything set through
            // progress() or content() with the indicators and the deck.
            usingSteps = true;
            progressArea.removeAllElements();
            progressArea.addElement(stepIndicators);
            stepIndicators.setGap("8px");
            stepIndicators.addStyleAttribute("justify-content", "center");
            stepIndicators.addStyleAttribute("align-items", "center");

            contentArea.removeAllElements();
            contentArea.addElement(stepsDeck);
        }

        // Generate id if not provided
        if (id == null || id.isEmpty()) {
            // The label must not be null here. For example, "Shipping Info!" gives
            // "shipping-info". Equal labels give equal ids, and showStep(String) then picks the
            // first.
            id = label.toLowerCase().replaceAll("\\s+", "-").replaceAll("[^a-z0-9-]", "");
        }

        // Create step indicator
        int stepNumber = steps.size() + 1;
        StepItem stepItem = new StepItem(stepNumber, label, steps.size());
        stepItem.setId(id);
        stepItem.registerListener(this, MouseClickedEvent.class);

        // Add connector line before step (except first)
        if (!steps.isEmpty()) {
            Div connector = new Div<>();
            connector.setWidth("40px");
            connector.setHeight("2px");
            connector.setBackgroundColor("#e0e0e0");
            stepIndicators.addElement(connector);
        }
        stepIndicators.addElement(stepItem);
        steps.add(stepItem);

        // Create content wrapper with id
        Div contentWrapper = new Div<>();
        contentWrapper.setId(id + "-content");
        // An empty wrapper is still added when content is null, so deck position and step index
        // stay aligned.
        if (content != null) {
            contentWrapper.addElement(content);
        }
        stepsDeck.addElement(contentWrapper);

        // Show first step
        if (steps.size() == 1) {
            showStep(0);
        }

        return this;
    }

    /**
     * Shows the step at the given index.
     *
     * @param index step index (0-based)
     * @return this layout
     */
    public WizardLayout showStep(int index) {
        // Out-of-range indexes and the current step are ignored.
        if (index >= 0 && index < steps.size() && index != activeIndex) {
            // Update step indicators
            for (int i = 0; i < steps.size(); i++) {
                StepItem step = steps.get(i);
                if (i < index) {
                    step.setCompleted(true);
                    step.setActive(false);
                } else if (i == index) {
                    step.setCompleted(false);
                    step.setActive(true);
                } else {
                    step.setCompleted(false);
                    step.setActive(false);
                }
            }

            activeIndex = index;
            // This relies on the deck holding exactly one wrapper per step, in the order the steps
            // were added.
            stepsDeck.show(index);
        }
        return this;
    }

    /**
     * Shows the step with the given id.
     *
     * @param id step id
     * @return this layout
     */
    public WizardLayout showStep(String id) {
        for (int i = 0; i < steps.size(); i++) {
            // The first step whose id matches is shown; an unknown id changes nothing.
            if (steps.get(i).getId().equals(id)) {
                showStep(i);
                break;
            }
        }
        return this;
    }

    /**
     * Goes to the next step.
     *
     * @return this layout
     */
    public WizardLayout nextStep() {
        // With no steps the limit is -1, so nothing happens; on the last step this does nothing
        // either.
        if (activeIndex < steps.size() - 1) {
            showStep(activeIndex + 1);
        }
        return this;
    }

    /**
     * Goes to the previous step.
     *
     * @return this layout
     */
    public WizardLayout previousStep() {
        // This does nothing on the first step and when no step is shown (-1).
        if (activeIndex > 0) {
            showStep(activeIndex - 1);
        }
        return this;
    }

    /**
     * Gets the current active step index.
     *
     * @return active step index (-1 if none)
     */
    public int getActiveStepIndex() {
        return activeIndex;
    }

    /**
     * Gets the total number of steps.
     *
     * @return step count
     */
    public int getStepCount() {
        return steps.size();
    }

    /**
     * Checks if the current step is the first step.
     *
     * @return true if on first step
     */
    public boolean isFirstStep() {
        return activeIndex == 0;
    }

    /**
     * Checks if the current step is the last step.
     *
     * @return true if on last step
     */
    public boolean isLastStep() {
        // With no steps both sides are -1, so this returns true.
        return activeIndex == steps.size() - 1;
    }

    // =========================================================================
    // Event Handling
    // =========================================================================

    @Override
    public void onEvent(MouseClickedEvent event) {
        Element<?> source = event.getSource();
        // A step indicator can be clicked to jump to any step, earlier or later.
        if (source instanceof StepItem stepItem) {
            // Step indicator clicked - navigate to that step
            showStep(stepItem.getIndex());
        } else if (source == prevButton) {
            previousStep();
        } else if (source == nextButton) {
            nextStep();
        }
    }

    /**
     * Gets the step indicators container.
     *
     * @return the step indicators HStack
     */
    public HStack getStepIndicators() {
        return stepIndicators;
    }

    /**
     * Gets the steps deck.
     *
     * @return the steps Deck
     */
    public Deck getStepsDeck() {
        return stepsDeck;
    }

    // =========================================================================
    // Inner class: StepItem
    // =========================================================================

    /**
     * Represents a single step indicator in the wizard progress bar.
     */
    private static class StepItem extends Div<StepItem> {
        private final int stepNumber;
        private final String label;
        private final int index;
        private boolean active;
        private boolean completed;
        private Div numberCircle;
        private Div labelDiv;

        /**
         * The number, label and index are fixed at creation; only the active and completed flags
         * change afterwards.
         */
        public StepItem(int stepNumber, String label, int index) {
            this.stepNumber = stepNumber;
            this.label = label;
            this.index = index;
            this.active = false;
            this.completed = false;

            setDisplay(Display.FLEX);
            setFlexDirection(FlexDirection.COLUMN);
            addStyleAttribute("align-items", "center");
            addStyleAttribute("cursor", "pointer");
            addStyleAttribute("user-select", "none");
            setGap("4px");

            // Number circle
            numberCircle = new Div<>();
            numberCircle.setWidth("32px");
            numberCircle.setHeight("32px");
            numberCircle.addStyleAttribute("border-radius", "50%");
            numberCircle.addStyleAttribute("display", "flex");
            numberCircle.addStyleAttribute("align-items", "center");
            numberCircle.addStyleAttribute("justify-content", "center");
            numberCircle.addStyleAttribute("font-weight", "600");
            numberCircle.setBackgroundColor("#e0e0e0");
            numberCircle.setColor("#666");
            numberCircle.setText(String.valueOf(stepNumber));
            addElement(numberCircle);

            // Label
            labelDiv = new Div<>();
            labelDiv.setText(label);
            labelDiv.addStyleAttribute("font-size", "0.85rem");
            labelDiv.setColor("#666");
            addElement(labelDiv);
        }

        public int getIndex() {
            return index;
        }

        /**
         * Each setter restyles at once. Since showStep calls setCompleted and then setActive, the
         * look matches the final pair of flags.
         */
        public void setActive(boolean active) {
            this.active = active;
            updateStyles();
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
            updateStyles();
        }

        private void updateStyles() {
            // Active is checked first, so a step flagged both active and completed is shown as
            // active.
            if (active) {
                // Active step - primary color
                numberCircle.setBackgroundColor("#4285f4");
                numberCircle.setColor("#fff");
                labelDiv.setColor("#4285f4");
                labelDiv.addStyleAttribute("font-weight", "600");
                addClass("active");
                removeClass("completed");
            } else if (completed) {
                // Completed step - green check
                numberCircle.setBackgroundColor("#34a853");
                numberCircle.setColor("#fff");
                numberCircle.setText("\u2713"); // checkmark
                labelDiv.setColor("#34a853");
                labelDiv.addStyleAttribute("font-weight", "normal");
                removeClass("active");
                addClass("completed");
            } else {
                // Future step - gray
                numberCircle.setBackgroundColor("#e0e0e0");
                numberCircle.setColor("#666");
                // The number is restored here because the completed state replaced it with a
                // checkmark.
                numberCircle.setText(String.valueOf(stepNumber));
                labelDiv.setColor("#666");
                labelDiv.addStyleAttribute("font-weight", "normal");
                removeClass("active");
                removeClass("completed");
            }
        }
    }
}
