package com.bellatia.html.layout;

import com.bellatia.css.Position;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;

/**
 * AspectRatio - A container that maintains a specific width-to-height ratio.
 *
 * <p>Uses the CSS aspect-ratio property.
 *
 * <p>Example usage:
 * <pre>
 * AspectRatio video = new AspectRatio(AspectRatio.Ratio.VIDEO,
 *     new Image("video-thumbnail.jpg"));
 *
 * AspectRatio photo = new AspectRatio(4, 3);
 * photo.addElement(new Picture("photo.jpg"));
 *
 * AspectRatio square = new AspectRatio(AspectRatio.Ratio.SQUARE);
 * AspectRatio cinema = new AspectRatio(AspectRatio.Ratio.CINEMA);
 * </pre>
 */
public class AspectRatio extends StyledElement<AspectRatio> {

    /**
     * Common aspect ratio presets.
     */
    public enum Ratio {
        /** 1:1 - Square */
        SQUARE(1, 1),
        /** 16:9 - Widescreen video */
        VIDEO(16, 9),
        /** 4:3 - Traditional photo/TV */
        PHOTO(4, 3),
        /** 3:4 - Portrait photo */
        PORTRAIT(3, 4),
        /** 3:2 - Film photography */
        FILM(3, 2),
        /** 2:3 - Film portrait */
        FILM_PORTRAIT(2, 3),
        /** 21:9 - Ultra-wide cinema */
        CINEMA(21, 9),
        /** 9:16 - Vertical video (phone) */
        VERTICAL_VIDEO(9, 16),
        /** 2:1 - Banner/header */
        BANNER(2, 1),
        /** 1:2 - Tall narrow */
        TALL(1, 2);

        private final int width;
        private final int height;

        Ratio(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Returns the CSS aspect-ratio value.
         */
        public String getValue() {
            // For example, VIDEO gives "16 / 9". This is the CSS aspect-ratio syntax.
            return width + " / " + height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Creates an AspectRatio with the default 16:9 video ratio.
     */
    public AspectRatio() {
        // With no arguments the box uses a 16:9 ratio.
        this(Ratio.VIDEO);
    }

    /**
     * Creates an AspectRatio with a preset ratio.
     *
     * @param ratio the aspect ratio preset
     */
    public AspectRatio(Ratio ratio) {
        super("div");
        // The base styles are applied before the ratio. applyStyles never sets aspect-ratio, so
        // the two do not conflict.
        applyStyles();
        setRatio(ratio);
    }

    /**
     * Creates an AspectRatio with a custom ratio.
     *
     * @param widthRatio the width portion of the ratio
     * @param heightRatio the height portion of the ratio
     */
    public AspectRatio(int widthRatio, int heightRatio) {
        super("div");
        applyStyles();
        setRatio(widthRatio, heightRatio);
    }

    /**
     * Creates an AspectRatio with a preset ratio and content.
     *
     * @param ratio the aspect ratio preset
     * @param content the content element to display
     */
    public AspectRatio(Ratio ratio, Element<?> content) {
        this(ratio);
        // The content is added after the ratio is set. The box is sized by the ratio, not by the
        // content.
        addElement(content);
    }

    /**
     * Creates an AspectRatio with a custom ratio and content.
     *
     * @param widthRatio the width portion of the ratio
     * @param heightRatio the height portion of the ratio
     * @param content the content element to display
     */
    public AspectRatio(int widthRatio, int heightRatio, Element<?> content) {
        this(widthRatio, heightRatio);
        addElement(content);
    }

    private void applyStyles() {
        // A relative position makes absolutely positioned children place themselves within this
        // box.
        setPosition(Position.RELATIVE);
        // The height comes from the width and the ratio. For example, 800px wide at 16 / 9 gives a
        // height of 450px.
        setWidth("100%");
        // Content that does not fit the computed height is clipped.
        setOverflow("hidden");
    }

    /**
     * Sets the aspect ratio using a preset.
     *
     * @param ratio the aspect ratio preset
     * @return this AspectRatio for chaining
     */
    public AspectRatio setRatio(Ratio ratio) {
        // Overwrites any earlier aspect-ratio value, so the last call wins.
        addStyleAttribute("aspect-ratio", ratio.getValue());
        return this;
    }

    /**
     * Sets a custom aspect ratio.
     *
     * @param widthRatio the width portion of the ratio
     * @param heightRatio the height portion of the ratio
     * @return this AspectRatio for chaining
     */
    public AspectRatio setRatio(int widthRatio, int heightRatio) {
        // The values are written as given, without checks. For example, (4, 3) gives "4 / 3".
        addStyleAttribute("aspect-ratio", widthRatio + " / " + heightRatio);
        return this;
    }

    /**
     * Sets a custom aspect ratio as a decimal value.
     *
     * @param ratio the ratio as width/height (e.g., 1.5 for 3:2)
     * @return this AspectRatio for chaining
     */
    public AspectRatio setRatio(double ratio) {
        // For example, 1.5 gives "1.5". A computed value such as 16.0 / 9 gives
        // "1.7777777777777777".
        addStyleAttribute("aspect-ratio", String.valueOf(ratio));
        return this;
    }
}
