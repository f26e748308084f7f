package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * A marketing-style layout for feature sections with headline and grid.
 *
 * This component provides a centered container with:
 * <ul>
 *   <li>Centered headline/subheadline area</li>
 *   <li>Responsive grid for feature cards</li>
 *   <li>Optional call-to-action section</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * FeatureGridLayout layout = new FeatureGridLayout();
 * layout.headline(new H1("Why Choose Us"), new P("Discover what makes our product special"))
 *       .addFeature(new FeatureCard("Fast", new P("Lightning quick performance")))
 *       .addFeature(new FeatureCard("Reliable", new P("Always available")))
 *       .addFeature(new FeatureCard("Secure", new P("Bank-grade encryption")))
 *       .cta(new Button("Get Started").onClick(e -> startSignup()));
 * </pre>
 *
 * @see PageLayout
 */
public class FeatureGridLayout extends PageLayout<FeatureGridLayout> {

    /**
     * These fields are assigned in the constructor, and initialize() dereferences all four.
     */
    private Div container;
    private Div headlineArea;
    private Div featureGrid;
    private Div ctaArea;

    /**
     * initialize() reads columns and gridGap instead of literals. It therefore renders whatever
     * setColumns() and setGridGap() stored.
     */
    private int columns = 3;
    private String gridGap = "32px";

    public FeatureGridLayout() {
        container = new Div<>();
        headlineArea = new Div<>();
        featureGrid = new Div<>();
        ctaArea = new Div<>();
    }

    @Override
    protected void initialize() {
        // The container holds only the grid at first. The headline and CTA areas are attached
        // later by their setters, which keep the order headline, grid, CTA.
        super.initialize();

        // Configure main container
        container.setWidth("100%");

        // Configure headline area (centered)
        headlineArea.addStyleAttribute("text-align", "center");
        headlineArea.setMarginBottom("48px");

        // Configure feature grid
        featureGrid.setDisplay(Display.GRID);
        // With columns = 3 this yields "repeat(3, 1fr)": three equal-width columns, filled row by
        // row. The count is fixed and does not vary with viewport width.
        featureGrid.addStyleAttribute("grid-template-columns", "repeat(" + columns + ", 1fr)");
        featureGrid.setGap(gridGap);

        // Configure CTA area (centered)
        ctaArea.setDisplay(Display.FLEX);
        ctaArea.addStyleAttribute("justify-content", "center");
        ctaArea.setGap("16px");
        // Spacing above the CTA area. It applies once the area is attached below the grid.
        ctaArea.setMarginTop("48px");

        // Build container
        container.addElement(featureGrid);

        // Add main container
        super.addElement(container);
    }

    /**
     * Sets the headline content.
     *
     * @param title the headline element
     * @return this layout for chaining
     */
    public FeatureGridLayout headline(Element<?> title) {
        return headline(title, null);
    }

    /**
     * Replaces the headline with a title and an optional subtitle; either may be null. When both
     * are null the area is emptied but stays attached if it already was.
     */
    public FeatureGridLayout headline(Element<?> title, Element<?> subtitle) {
        headlineArea.removeAllElements();
        if (title != null) {
            headlineArea.addElement(title);
        }
        if (subtitle != null) {
            headlineArea.addElement(subtitle);
        }
        // addElement only appends. To put the headline first, the grid and CTA are detached and
        // re-added after it.
        if (!container.containsElement(headlineArea) && (title != null || subtitle != null)) {
            // Insert headline at the beginning
            boolean hasCta = container.containsElement(ctaArea);
            // hasCta is read before this removal, because removing the CTA would make
            // containsElement false.
            container.removeElement(featureGrid);
            container.removeElement(ctaArea);
            container.addElement(headlineArea);
            container.addElement(featureGrid);
            if (hasCta) {
                container.addElement(ctaArea);
            }
        }
        return this;
    }

    /**
     * Sets the headline area to contain custom content.
     *
     * @param content the content element
     * @return this layout for chaining
     */
    public FeatureGridLayout headlineContent(Element<?> content) {
        // Uses the same insertion as headline(). A null content clears the area without detaching
        // it.
        headlineArea.removeAllElements();
        if (content != null) {
            headlineArea.addElement(content);
            if (!container.containsElement(headlineArea)) {
                boolean hasCta = container.containsElement(ctaArea);
                container.removeElement(featureGrid);
                container.removeElement(ctaArea);
                container.addElement(headlineArea);
                container.addElement(featureGrid);
                if (hasCta) {
                    container.addElement(ctaArea);
                }
            }
        }
        return this;
    }

    /**
     * Adds a feature to the grid.
     *
     * @param feature the feature element
     * @return this layout for chaining
     */
    public FeatureGridLayout addFeature(Element<?> feature) {
        // Appends to the existing features; features() replaces them instead.
        if (feature != null) {
            featureGrid.addElement(feature);
        }
        return this;
    }

    /**
     * Adds multiple features to the grid.
     *
     * @param features the feature elements
     * @return this layout for chaining
     */
    public FeatureGridLayout features(Element<?>... features) {
        // Replaces all features and skips null entries. A null array throws NullPointerException
        // in the loop.
        featureGrid.removeAllElements();
        for (Element<?> feature : features) {
            if (feature != null) {
                featureGrid.addElement(feature);
            }
        }
        return this;
    }

    /**
     * Sets the call-to-action content.
     *
     * @param cta the CTA element
     * @return this layout for chaining
     */
    public FeatureGridLayout cta(Element<?> cta) {
        // Appending is enough here: the CTA always belongs last, and headline insertion re-adds it
        // at the end.
        ctaArea.removeAllElements();
        if (cta != null) {
            ctaArea.addElement(cta);
            if (!container.containsElement(ctaArea)) {
                container.addElement(ctaArea);
            }
        }
        return this;
    }

    /**
     * Adds CTA buttons.
     *
     * @param buttons the button elements
     * @return this layout for chaining
     */
    public FeatureGridLayout ctaButtons(Element<?>... buttons) {
        ctaArea.removeAllElements();
        for (Element<?> button : buttons) {
            if (button != null) {
                ctaArea.addElement(button);
            }
        }
        // Attaches only if at least one non-null button remains. An area that was already attached
        // stays in place even when emptied.
        if (!container.containsElement(ctaArea) && ctaArea.getElementCount() > 0) {
            container.addElement(ctaArea);
        }
        return this;
    }

    /**
     * Sets the number of columns in the grid.
     *
     * @param columns the number of columns
     * @return this layout for chaining
     */
    public FeatureGridLayout setColumns(int columns) {
        // The value is not range-checked and goes into the CSS as given, e.g. 2 gives "repeat(2,
        // 1fr)". Storing the field keeps initialize() consistent with it.
        this.columns = columns;
        featureGrid.addStyleAttribute("grid-template-columns", "repeat(" + columns + ", 1fr)");
        return this;
    }

    /**
     * Sets the gap between grid items.
     *
     * @param gap the gap in pixels
     * @return this layout for chaining
     */
    public FeatureGridLayout setGridGap(int gap) {
        // Appends the unit, e.g. 24 becomes "24px".
        return setGridGap(gap + "px");
    }

    /**
     * Sets the gap between grid items.
     *
     * @param gap the gap as a CSS string
     * @return this layout for chaining
     */
    public FeatureGridLayout setGridGap(String gap) {
        // Stored so that initialize() applies the same gap.
        this.gridGap = gap;
        featureGrid.setGap(gap);
        return this;
    }

    /**
     * Sets the maximum width of the content container.
     *
     * @param maxWidth the maximum width in pixels
     * @return this layout for chaining
     */
    @Override
    public FeatureGridLayout setMaxWidth(int maxWidth) {
        return setMaxWidth(maxWidth + "px");
    }

    /**
     * Sets the maximum width of the content container.
     *
     * @param maxWidth the maximum width as a CSS string
     * @return this layout for chaining
     */
    @Override
    public FeatureGridLayout setMaxWidth(String maxWidth) {
        container.setMaxWidth(maxWidth);
        // Auto side margins center the container once max-width makes it narrower than its parent.
        // The width presets below also go through here.
        container.setMargin("0 auto");
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding the padding in pixels
     * @return this layout for chaining
     */
    public FeatureGridLayout setContentPadding(int padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding of the content container.
     *
     * @param padding the padding as a CSS string
     * @return this layout for chaining
     */
    public FeatureGridLayout setContentPadding(String padding) {
        container.setPadding(padding);
        return this;
    }

    /**
     * Sets the margin below the headline.
     *
     * @param margin margin in pixels
     * @return this layout for chaining
     */
    public FeatureGridLayout setHeadlineSpacing(int margin) {
        headlineArea.setMarginBottom(margin);
        return this;
    }

    /**
     * Sets the margin below the headline.
     *
     * @param margin margin as CSS string
     * @return this layout for chaining
     */
    public FeatureGridLayout setHeadlineSpacing(String margin) {
        headlineArea.setMarginBottom(margin);
        return this;
    }

    /**
     * Sets the margin above the CTA area.
     *
     * @param margin margin in pixels
     * @return this layout for chaining
     */
    public FeatureGridLayout setCtaSpacing(int margin) {
        ctaArea.setMarginTop(margin);
        return this;
    }

    /**
     * Sets the margin above the CTA area.
     *
     * @param margin margin as CSS string
     * @return this layout for chaining
     */
    public FeatureGridLayout setCtaSpacing(String margin) {
        ctaArea.setMarginTop(margin);
        return this;
    }

    /**
     * Sets the gap between CTA buttons.
     *
     * @param gap the gap in pixels
     * @return this layout for chaining
     */
    public FeatureGridLayout setCtaGap(int gap) {
        ctaArea.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between CTA buttons.
     *
     * @param gap the gap as a CSS string
     * @return this layout for chaining
     */
    public FeatureGridLayout setCtaGap(String gap) {
        ctaArea.setGap(gap);
        return this;
    }

    /**
     * Aligns the headline to the left.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout alignHeadlineLeft() {
        headlineArea.addStyleAttribute("text-align", "left");
        return this;
    }

    /**
     * Aligns the headline to the right.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout alignHeadlineRight() {
        headlineArea.addStyleAttribute("text-align", "right");
        return this;
    }

    /**
     * Aligns the CTA area to the left.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout alignCtaLeft() {
        ctaArea.addStyleAttribute("justify-content", "flex-start");
        return this;
    }

    /**
     * Aligns the CTA area to the right.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout alignCtaRight() {
        ctaArea.addStyleAttribute("justify-content", "flex-end");
        return this;
    }

    /**
     * Returns the main container element.
     *
     * @return the container div
     */
    public Div getContainer() {
        return container;
    }

    /**
     * Returns the headline area element.
     *
     * @return the headline div
     */
    public Div getHeadlineArea() {
        return headlineArea;
    }

    /**
     * Returns the feature grid element.
     *
     * @return the grid div
     */
    public Div getFeatureGrid() {
        return featureGrid;
    }

    /**
     * Returns the CTA area element.
     *
     * @return the CTA div
     */
    public Div getCtaArea() {
        return ctaArea;
    }

    /**
     * Configures for a 2-column layout.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout twoColumnGrid() {
        return setColumns(2);
    }

    /**
     * Configures for a 3-column layout.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout threeColumnGrid() {
        return setColumns(3);
    }

    /**
     * Configures for a 4-column layout.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout fourColumnGrid() {
        return setColumns(4);
    }

    /**
     * Configures for a 1-column (stacked) layout.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout singleColumn() {
        return setColumns(1);
    }

    /**
     * Makes this layout more compact (smaller gaps and spacings).
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout compactSpacing() {
        // Compared with the defaults: grid gap goes from 32 to 16px, headline spacing from 48 to
        // 24px, CTA margin from 48 to 24px, CTA gap from 16 to 8px. Columns and width are
        // unchanged.
        setGridGap("16px");
        setHeadlineSpacing("24px");
        setCtaSpacing("24px");
        setCtaGap("8px");
        return this;
    }

    /**
     * Makes this layout more spacious (larger gaps and spacings).
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout spaciousSpacing() {
        // Compared with the defaults: grid gap goes from 32 to 48px, headline spacing from 48 to
        // 64px, CTA margin from 48 to 64px, CTA gap from 16 to 24px.
        setGridGap("48px");
        setHeadlineSpacing("64px");
        setCtaSpacing("64px");
        setCtaGap("24px");
        return this;
    }

    /**
     * Uses a narrow content width (960px).
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout narrowContent() {
        return setMaxWidth("960px");
    }

    /**
     * Uses a normal content width (1200px).
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout normalContent() {
        return setMaxWidth("1200px");
    }

    /**
     * Uses a wide content width (1440px).
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout wideContent() {
        return setMaxWidth("1440px");
    }

    /**
     * Uses full width content.
     *
     * @return this layout for chaining
     */
    public FeatureGridLayout fullWidth() {
        // Only lifts the width cap. Auto margins set earlier by setMaxWidth() remain, but they
        // compute to zero at full width.
        container.setMaxWidth("none");
        return this;
    }
}
