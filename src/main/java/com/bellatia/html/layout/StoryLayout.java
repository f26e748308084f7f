package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * A specialized PageLayout that alternates content sections
 * between image-on-left/text-on-right and text-on-left/image-on-right patterns.
 * 
 * <p>The header section spans the full width above all content sections.
 * Each content section is a horizontal flex row with an image pane and a
 * text pane (50% / 50% by default).</p>
 * 
 * <p>Example usage:</p>
 * <pre>{@code
 * StoryLayout story = new StoryLayout();
 * story.setMaxWidth("1200px");
 * 
 * // Header with title
 * story.header(new H1<>("My Journey"));
 * 
 * // Alternating sections - image left, text right
 * story.addSection(new Image("photo1.jpg"), new Paragraph("Story text..."));
 * 
 * // Alternating sections - text left, image right  
 * story.addSection(new Image("photo2.jpg"), new Paragraph("More story..."));
 * 
 * // Custom split ratio
 * story.setSplitRatio("40%", "60%");
 * }</pre>
 */
public class StoryLayout extends PageLayout<StoryLayout> {

    /** The header area at the top of the story */
    private Div headerArea;
    
    /** Container for all story sections */
    private Div sectionsContainer;
    
    /** Whether to alternate section order (image left / image right) */
    private boolean alternating;
    
    /** Current section index for alternation tracking */
    private int sectionCount;
    
    /** Image width ratio (e.g., "50%" or "3fr") */
    private String imageWidth;
    
    /** Text width ratio (e.g., "50%" or "2fr") */
    private String textWidth;
    
    /** Gap between image and text within each section */
    private String innerGap;
    
    /** Gap between sections */
    private String sectionGap;

    /**
     * Creates a new StoryLayout with default settings.
     * Default configuration:
     * - Alternating sections enabled
     * - 50/50 split between image and text
     * - Full width (set max-width via setMaxWidth)
     */
    public StoryLayout() {
        // These defaults match standardSpacing() and equalSplit(), so calling either on a fresh
        // layout changes nothing.
        super();
        this.alternating = true;
        // sectionCount counts every added section, including those with an explicit order, and it
        // drives the alternation.
        this.sectionCount = 0;
        this.imageWidth = "50%";
        this.textWidth = "50%";
        this.innerGap = "48px";
        this.sectionGap = "64px";
        
        // Header area - spans full width
        headerArea = new Div();
        
        // Sections container - column layout for stacking sections vertically
        sectionsContainer = new Div();
    }

    @Override
    protected void initialize() {
    	// The header area is not attached here; header() inserts it only once a non-null header is
    	// given.
    	super.initialize();
    	headerArea.setWidth("100%");
        
    	sectionsContainer.setDisplay(Display.FLEX);
        sectionsContainer.setFlexDirection(FlexDirection.COLUMN);
        // This uses the section gap current at initialization, so a setSectionGap call made
        // earlier is kept.
        sectionsContainer.setGap(sectionGap);
        
        // Only the sections container is attached at first.
        if (!containsElement(sectionsContainer)) {
            super.addElement(sectionsContainer);
        }
    }
    
    
    /**
     * Sets the header element at the top of the story.
     * The header spans the full width above all content sections.
     * 
     * @param header The header element (typically H1 or similar)
     * @return This StoryLayout for chaining
     */
    public StoryLayout header(Element<?> header) {
        // Clearing first makes this a replacement. Passing null empties the header area but leaves
        // it attached if it was already added.
        headerArea.removeAllElements();
        if (header != null) {
            headerArea.addElement(header);
            
            // Add header to body if not already added
            if (!containsElement(headerArea)) {
                // The sections container is removed and re-added so the header lands above it
                // rather than after it.
                removeElement(sectionsContainer);
                super.addElement(headerArea);
                super.addElement(sectionsContainer);
            }
        }
        return this;
    }
    
    /**
     * Adds a story section with image and text.
     * If alternating is enabled, image order alternates between left and right.
     * 
     * @param image The image element (or any visual element)
     * @param text The text element
     * @return This StoryLayout for chaining
     */
    public StoryLayout addSection(Element<?> image, Element<?> text) {
        // With alternation on, an even count puts the image left and an odd count puts it right:
        // sections 0 and 2 are image-left, 1 and 3 image-right. Explicitly ordered sections also
        // advance the count, so they shift the pattern for later sections.
        boolean imageFirst = !alternating || (sectionCount % 2 == 0);
        return addSection(image, text, imageFirst);
    }
    
    /**
     * Adds a story section with explicit control over image/text order.
     * 
     * @param image The image element
     * @param text The text element
     * @param imageFirst true for image on left, false for image on right
     * @return This StoryLayout for chaining
     */
    public StoryLayout addSection(Element<?> image, Element<?> text, boolean imageFirst) {
        // Create horizontal split layout for this section
        Div section = new Div();
        section.setDisplay(Display.FLEX);
        // The gap and the pane widths are read from the current settings, so later setInnerGap or
        // setSplitRatio calls affect only sections added afterwards.
        section.setGap(innerGap);
        // Vertically centers image and text against each other when their heights differ.
        section.addStyleAttribute("align-items", "center");
        
        // Image pane
        Div imagePane = new Div();
        imagePane.setWidth(imageWidth);
        imagePane.setFlexShrink(0);
        if (image != null) {
            imagePane.addElement(image);
        }
        
        // Text pane  
        Div textPane = new Div();
        // Flex 1 sets a zero basis, so this width does not size the text pane; it takes what
        // remains after the image and the gap. In a 1200px row with a 50% image and a 48px gap,
        // the text gets 552px.
        textPane.setWidth(textWidth);
        textPane.setFlex("1"); // Allow text to grow if needed
        if (text != null) {
            textPane.addElement(text);
        }
        
        // Arrange panes based on image position
        if (imageFirst) {
            section.addElement(imagePane);
            section.addElement(textPane);
        } else {
            section.addElement(textPane);
            section.addElement(imagePane);
        }
        
        sectionsContainer.addElement(section);
        // Incremented after insertion so the next default-ordered section alternates.
        sectionCount++;
        
        return this;
    }
    
    /**
     * Adds a section with image always on the left.
     * 
     * @param image The image element
     * @param text The text element
     * @return This StoryLayout for chaining
     */
    public StoryLayout addSectionImageLeft(Element<?> image, Element<?> text) {
        return addSection(image, text, true);
    }
    
    /**
     * Adds a section with image always on the right.
     * 
     * @param image The image element
     * @param text The text element
     * @return This StoryLayout for chaining
     */
    public StoryLayout addSectionImageRight(Element<?> image, Element<?> text) {
        return addSection(image, text, false);
    }
    
    // ========================================================================
    // Configuration
    // ========================================================================
    
    /**
     * Enables or disables alternating section layout.
     * When enabled (default), sections alternate between image-left and image-right.
     * When disabled, sections added without an explicit order put the image on the left.
     * 
     * @param alternating true to alternate, false for uniform order
     * @return This StoryLayout for chaining
     */
    public StoryLayout setAlternating(boolean alternating) {
        // Affects only sections added afterwards; existing sections keep their order.
        this.alternating = alternating;
        return this;
    }
    
    /**
     * Sets the image/text split ratio for sections added afterwards.
     * 
     * @param imageRatio The image width (e.g., "50%", "3fr", "400px")
     * @param textRatio The text width (e.g., "50%" or "2fr")
     * @return This StoryLayout for chaining
     */
    public StoryLayout setSplitRatio(String imageRatio, String textRatio) {
        this.imageWidth = imageRatio;
        this.textWidth = textRatio;
        return this;
    }
    
    /**
     * Sets an equal 50/50 split between image and text.
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout equalSplit() {
        return setSplitRatio("50%", "50%");
    }
    
    /**
     * Sets a split with a smaller image (40% image, 60% text).
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout smallImageSplit() {
        return setSplitRatio("40%", "60%");
    }
    
    /**
     * Sets a split with a larger image (60% image, 40% text).
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout largeImageSplit() {
        return setSplitRatio("60%", "40%");
    }
    
    /**
     * Sets the gap between sections.
     * 
     * @param gap Gap in pixels
     * @return This StoryLayout for chaining
     */
    public StoryLayout setSectionGap(int gap) {
        return setSectionGap(gap + "px");
    }
    
    /**
     * Sets the gap between sections.
     * 
     * @param gap Gap as CSS value
     * @return This StoryLayout for chaining
     */
    public StoryLayout setSectionGap(String gap) {
        this.sectionGap = gap;
        // Unlike the inner gap, the section gap is applied at once to the live container.
        sectionsContainer.setGap(gap);
        return this;
    }
    
    /**
     * Sets the gap between image and text within each section added afterwards.
     * 
     * @param gap Gap in pixels
     * @return This StoryLayout for chaining
     */
    public StoryLayout setInnerGap(int gap) {
        this.innerGap = gap + "px";
        return this;
    }
    
    /**
     * Sets the gap between image and text within each section added afterwards.
     * 
     * @param gap Gap as CSS value
     * @return This StoryLayout for chaining
     */
    public StoryLayout setInnerGap(String gap) {
        this.innerGap = gap;
        return this;
    }
    
    /**
     * Sets the padding around all content.
     * 
     * @param padding Padding in pixels
     * @return This StoryLayout for chaining
     */
    public StoryLayout setContentPadding(int padding) {
        // Padding goes on the sections container, so the header area gets none.
        sectionsContainer.setPadding(padding);
        return this;
    }
    
    /**
     * Sets the padding around all content.
     * 
     * @param padding Padding as CSS value
     * @return This StoryLayout for chaining
     */
    public StoryLayout setContentPadding(String padding) {
        sectionsContainer.setPadding(padding);
        return this;
    }
    
    /**
     * Constrains the maximum width of the story content.
     * Content is centered when max-width is smaller than available space.
     * 
     * @param maxWidth Maximum width in pixels
     * @return This StoryLayout for chaining
     */
    @Override
    public StoryLayout setMaxWidth(int maxWidth) {
        return setMaxWidth(maxWidth + "px");
    }
    
    /**
     * Constrains the maximum width of the story content.
     * 
     * @param maxWidth Maximum width as CSS value
     * @return This StoryLayout for chaining
     */
    @Override
    public StoryLayout setMaxWidth(String maxWidth) {
        // The cap applies to the sections container only, and the header area keeps its 100%
        // width. Auto side margins center the container when it is narrower than the space
        // available.
        sectionsContainer.setMaxWidth(maxWidth);
        sectionsContainer.setMargin("0 auto"); // Center horizontally
        return this;
    }
    
    // ========================================================================
    // Internal pane access
    // ========================================================================
    
    /**
     * Returns the header area pane for direct manipulation.
     * 
     * @return The header area container
     */
    public Div getHeaderArea() {
        return headerArea;
    }
    
    /**
     * Returns the sections container for direct manipulation.
     * 
     * @return The sections container
     */
    public Div getSectionsContainer() {
        return sectionsContainer;
    }
    
    /**
     * Returns the number of sections in the story.
     * 
     * @return The section count
     */
    public int getSectionCount() {
        return sectionCount;
    }
    
    // ========================================================================
    // Convenience Methods
    // ========================================================================
    
    /**
     * Configures for compact/tight spacing between sections.
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout compactSpacing() {
        setSectionGap("32px");
        setInnerGap("24px");
        return this;
    }
    
    /**
     * Configures for spacious/airy spacing between sections.
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout spaciousSpacing() {
        setSectionGap("96px");
        setInnerGap("64px");
        return this;
    }
    
    /**
     * Configures standard spacing (default).
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout standardSpacing() {
        setSectionGap("64px");
        setInnerGap("48px");
        return this;
    }
    
    /**
     * Constrains to a narrow content width (960px).
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout narrowContent() {
        return setMaxWidth("960px");
    }
    
    /**
     * Sets standard content width (1200px).
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout normalContent() {
        return setMaxWidth("1200px");
    }
    
    /**
     * Sets a wide content width (1440px).
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout wideContent() {
        return setMaxWidth("1440px");
    }
    
    // ========================================================================
    // Full-Width 
    // ========================================================================
    
    /**
     * Makes sections full width without max-width constraint.
     * Images and text will fill the available viewport.
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout fullWidth() {
        // Reverses setMaxWidth by clearing both the cap and the centering margins.
        sectionsContainer.setMaxWidth("none");
        sectionsContainer.setMargin("0");
        return this;
    }
    
    /**
     * Configures a "photo essay" style with large images and spacious spacing.
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout featureTourStyle() {
        // Presets change ratio and spacing for sections added later. Existing sections keep their
        // own split and inner gap, but the section gap updates at once.
        return largeImageSplit().spaciousSpacing();
    }
    
    /**
     * Configures a "blog article" style with smaller images and compact spacing.
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout articleStyle() {
        return smallImageSplit().compactSpacing();
    }
    
    /**
     * Configures a balanced magazine-style layout (equal split).
     * 
     * @return This StoryLayout for chaining
     */
    public StoryLayout balancedStyle() {
        return equalSplit().standardSpacing();
    }
}
