package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;

/**
 * A specialized container for media-object patterns with an image/icon and content.
 *
 * <p>MediaLayout implements the media object pattern commonly seen with
 * avatar + text combinations, thumbnails with descriptions, icons with
 * labels, and similar layouts.</p>
 *
 * <p><strong>All Configuration Methods:</strong></p>
 * <pre>{@code
 * // Position options
 * new MediaLayout(Position.LEFT)     // media left, content right (default)
 * new MediaLayout(Position.RIGHT)    // content left, media right
 *
 * new MediaLayout()
 *     .setMedia(imageElement)        // or use getMediaPane() accessor
 *     .setContent(textElement)
 *     .setGap(12)                    // pixels between pane
 *     .setGap("0.5rem")              // or with string unit
 *     .setAlign(AlignItems.CENTER)   // vertical alignment
 *     .centerVertically()            // shorthand for CENTER
 *     .alignTop()                    // shorthand for FLEX_START
 *     .alignBottom()                 // shorthand for FLEX_END
 *     .setMediaWidth(48)             // fixed media width in pixels
 *     .setMediaWidth("50px");        // or with string unit;
 * }</pre>
 *
 * <p><strong>Simple Usage:</strong></p>
 * <pre>{@code
 * MediaLayout comment = MediaLayout.mediaLeft()
 *     .setMedia(new Img("avatar.jpg").setWidth("48px").setHeight("48px"));
 *
 * comment.getContentPane().addElement(new Text("John Doe").addStyleClass("media-title"));
 * comment.getContentPane().addElement(new Text("Great article!").addStyleClass("media-body"));
 * }</pre>
 */
public class MediaLayout extends StyledElement<MediaLayout> {

    /**
     * Position of the media element relative to content.
     */
    public enum Position {
        /**
         * Media pane first, content pane second.
         */
        LEFT,
        /**
         * Content pane first, media pane second.
         */
        RIGHT
    }

    private Div mediaPane;
    private Div contentPane;
    private Position position;

    /**
     * Creates a media layout with media on the left.
     */
    public MediaLayout() {
        this(Position.LEFT);
    }

    /**
     * Creates a media layout with the specified media position.
     *
     * @param position position of media pane (left or right)
     */
    public MediaLayout(Position position) {
        super("div");
        this.position = position;
        setDisplay(Display.FLEX);
        // Top alignment is the default, so a tall content block does not stretch or centre the
        // media.
        setAlignItems(AlignItems.FLEX_START);

        mediaPane = new Div<>();
        contentPane = new Div<>();

        // Media pane doesn't shrink
        mediaPane.setFlexShrink(0);

        // Content pane grows to fill
        contentPane.setFlex("1");
        // Flex items default to min-width:auto, which stops them shrinking below their content. A
        // value of 0 lets long text shrink and truncate.
        contentPane.addStyleAttribute("min-width", "0"); // Allows text to truncate
    }

    /**
     * Creates a media layout with a gap between elements.
     *
     * @param gap the gap in pixels
     */
    public MediaLayout(int gap) {
        // setGap is final, so calling it from these constructors cannot reach a subclass override
        // before that subclass is initialised.
        this(Position.LEFT);
        setGap(gap);
    }

    /**
     * Creates a media layout with position and gap.
     *
     * @param position position of media pane
     * @param gap the gap in pixels
     */
    public MediaLayout(Position position, int gap) {
        this(position);
        setGap(gap);
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Document order alone decides which side the media is on. super.addElement is needed here
        // because addElement is redirected into the content pane.
        if (position == Position.LEFT) {
            super.addElement(mediaPane);
            super.addElement(contentPane);
        } else {
            super.addElement(contentPane);
            super.addElement(mediaPane);
        }
    }

    // ========== Static Factory Methods ==========

    /**
     * Creates a media layout with media on the left.
     */
    public static MediaLayout mediaLeft() {
        return new MediaLayout(Position.LEFT);
    }

    /**
     * Creates a media layout with media on the right.
     */
    public static MediaLayout mediaRight() {
        return new MediaLayout(Position.RIGHT);
    }

    // ========== Content Management ==========

    /**
     * Sets the media element (image, icon, avatar).
     *
     * @param media the media element
     * @return this instance for chaining
     */
    public MediaLayout setMedia(Element<?> media) {
        mediaPane.removeAllElements();
        if (media != null) {
            mediaPane.addElement(media);
        }
        return this;
    }

    /**
     * Sets the content element (text, descriptions).
     *
     * @param content the content element
     * @return this instance for chaining
     */
    public MediaLayout setContent(Element<?> content) {
        contentPane.removeAllElements();
        if (content != null) {
            contentPane.addElement(content);
        }
        return this;
    }

    /**
     * Sets the gap between media and content.
     *
     * @param gap the gap in pixels
     * @return this instance for chaining
     */
    @Override
    public final MediaLayout setGap(int gap) {
        // The int is turned into a pixel string, so 12 becomes "12px".
        addStyleAttribute("gap", gap + "px");
        return this;
    }

    /**
     * Sets the gap between media and content with string value.
     *
     * @param gap the gap value with unit (e.g., "1rem", "8px")
     * @return this instance for chaining
     */
    @Override
    public final MediaLayout setGap(String gap) {
        addStyleAttribute("gap", gap);
        return this;
    }

    /**
     * Sets vertical alignment of media and content.
     *
     * @param align the alignment mode
     * @return this instance for chaining
     */
    public final MediaLayout setAlign(AlignItems align) {
        setAlignItems(align);
        return this;
    }

    /**
     * Centers media and content vertically.
     *
     * @return this instance for chaining
     */
    public final MediaLayout centerVertically() {
        setAlignItems(AlignItems.CENTER);
        return this;
    }

    /**
     * Aligns media and content to the top.
     *
     * @return this instance for chaining
     */
    public final MediaLayout alignTop() {
        setAlignItems(AlignItems.FLEX_START);
        return this;
    }

    /**
     * Aligns media and content to the bottom.
     *
     * @return this instance for chaining
     */
    public final MediaLayout alignBottom() {
        setAlignItems(AlignItems.FLEX_END);
        return this;
    }

    /**
     * Sets the media pane width.
     *
     * @param width the width in pixels
     * @return this instance for chaining
     */
    public MediaLayout setMediaWidth(int width) {
        // The int is turned into a pixel string, so 48 becomes "48px".
        mediaPane.setWidth(width + "px");
        return this;
    }

    /**
     * Sets the media pane width with string.
     *
     * @param width the width with unit (e.g., "50px", "10%")
     * @return this instance for chaining
     */
    public MediaLayout setMediaWidth(String width) {
        mediaPane.setWidth(width);
        return this;
    }

    /**
     * Gets the media pane.
     *
     * @return the media pane element
     */
    public Div getMediaPane() {
        return mediaPane;
    }

    /**
     * Gets the content pane.
     *
     * @return the content pane element
     */
    public Div getContentPane() {
        return contentPane;
    }

    /**
     * Adds an element to the content pane (convenience method).
     * For explicit control, use {@link #getContentPane()} directly.
     *
     * @param element the element to add to content
     * @return this instance for chaining
     */
    @Override
    public MediaLayout addElement(Element element) {
        // Children added through the layout go into the content pane, never beside the two panes.
        contentPane.addElement(element);
        return this;
    }

    /**
     * Removes all elements from the content pane.
     */
    @Override
    public void removeAllElements() {
        // Clears only the content pane. The media pane and the pane structure are kept.
        contentPane.removeAllElements();
    }
}
