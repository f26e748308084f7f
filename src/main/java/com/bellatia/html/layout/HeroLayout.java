package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.Overflow;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * Hero/landing page layout with prominent hero section and content sections.
 * <p>
 * Ideal for landing pages, marketing sites, and content showcases where a
 * prominent hero banner is followed by content sections. The layout provides:
 * <ul>
 * <li>Hero section with configurable height</li>
 * <li>Optional background image/gradient support</li>
 * <li>Optional overlay for contrast</li>
 * <li>Stacked content sections below</li>
 * </ul>
 *
 * <p>Layout Options:</p>
 * <ul>
 * <li>{@link #setHeroHeight(int)} - Set hero section height in pixels</li>
 * <li>{@link #fullViewportHero()} - Make hero fill the viewport height</li>
 * <li>{@link #centerHeroContent()} - Center hero content horizontally and vertically</li>
 * <li>{@link #setHeroBackground(String)} - Set background color</li>
 * <li>{@link #setHeroOverlay(double)} - Add opacity overlay for text contrast</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * HeroLayout layout = new HeroLayout()
 *     .hero(new Div()
 *         .add(new H1().add("Welcome to our Platform"))
 *         .add(new P().add("The best solution for your needs"))
 *         .add(new Button("Get Started").variant(ButtonVariant.PRIMARY)))
 *     .setHeroHeight(600)
 *     .centerHeroContent()
 *     .setHeroGradient("#667eea", "#764ba2")
 *     .addSection(new Div().add(new H2().add("Features")))
 *     .addSection(new Div().add(new H2().add("About Us")))
 *     .addSection(new Div().add(new H2().add("Contact")));
 *
 * // Full viewport hero
 * HeroLayout fullHero = new HeroLayout()
 *     .fullViewportHero()
 *     .centerHeroContent()
 *     .setHeroBackgroundImage("url('/images/hero.jpg')")
 *     .setHeroOverlay(0.4)
 *     .setHeroOverlayColor("#000000");
 * </pre>
 *
 * <p>DOM Structure:</p>
 * <pre>
 * &lt;div&gt;
 *   &lt;div&gt;
 *     &lt;div&gt;&lt;/div&gt;
 *     &lt;div&gt;Hero content&lt;/div&gt;
 *   &lt;/div&gt;
 *   &lt;div&gt;
 *     Section
 *     Section
 *   &lt;/div&gt;
 * &lt;/div&gt;
 * </pre>
 *
 * @see PageLayout
 */
public class HeroLayout extends PageLayout<HeroLayout> {

    /**
     * heroSection holds heroOverlay and then heroContent. contentArea follows heroSection and
     * holds the sections.
     */
    private Div heroSection;
    private Div heroOverlay;
    private Div heroContent;
    private Div contentArea;
    private boolean centerContent = false;

    /**
     * Creates a new HeroLayout with default structure.
     */
    public HeroLayout() {
        heroSection = new Div();
        heroOverlay = new Div();
        heroContent = new Div();
        contentArea = new Div();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Hero section styling
        heroSection.setWidth("100%");
        // Relative positioning makes heroSection the containing block for the absolutely
        // positioned overlay. Hidden overflow clips the overlay and the background to the hero.
        heroSection.setPosition("relative");
        heroSection.setOverflow(Overflow.HIDDEN);

        // Hero overlay (hidden by default, shown when an overlay is set)
        heroOverlay.setPosition("absolute");
        // inset 0 stretches the overlay over the whole hero. It stays display:none until
        // setHeroOverlay or setHeroOverlayColor shows it.
        heroOverlay.addStyleAttribute("inset", "0");
        heroOverlay.setDisplay(Display.NONE);

        // Hero content
        heroContent.setPosition("relative");
        // heroContent is positioned and given z-index 1 so it paints above the overlay.
        heroContent.addStyleAttribute("z-index", "1");

        // The overlay is added before the content, so it also comes first in source order.
        heroSection.addElement(heroOverlay);
        heroSection.addElement(heroContent);

        // Content area
        contentArea.setWidth("100%");

        // Add to parent
        super.addElement(heroSection);
        // The hero comes first and the sections follow below it.
        super.addElement(contentArea);
    }

    /**
     * Sets the hero section content.
     * Passing null will clear the hero content.
     *
     * @param content the hero content element
     * @return this layout for method chaining
     */
    public HeroLayout hero(Element<?> content) {
        // Replaces any earlier hero content, so only one element is kept.
        heroContent.removeAllElements();
        if (content != null) {
            heroContent.addElement(content);
        }
        return this;
    }

    /**
     * Adds a content section below the hero.
     * Sections are stacked vertically.
     *
     * @param section the section element to add
     * @return this layout for method chaining
     */
    public HeroLayout addSection(Element<?> section) {
        if (section != null) {
            // Null is skipped. Each call appends, so sections accumulate and are never replaced.
            contentArea.addElement(section);
        }
        return this;
    }

    /**
     * Makes the hero fill the full viewport height.
     * Uses 100vh as the height.
     *
     * @return this layout for method chaining
     */
    public HeroLayout fullViewportHero() {
        // 100vh is the full viewport height. It writes the same height that setHeroHeight writes.
        heroSection.setHeight("100vh");
        return this;
    }

    /**
     * Sets the hero section height in pixels.
     *
     * @param height hero height in pixels
     * @return this layout for method chaining
     */
    public HeroLayout setHeroHeight(int height) {
        heroSection.setHeight(height);
        return this;
    }

    /**
     * Sets the hero section height.
     *
     * @param height CSS height value (e.g., "60vh", "400px")
     * @return this layout for method chaining
     */
    public HeroLayout setHeroHeight(String height) {
        heroSection.setHeight(height);
        return this;
    }

    /**
     * Sets the minimum hero section height.
     * Useful with viewport units for responsive heroes.
     *
     * @param minHeight CSS min-height value
     * @return this layout for method chaining
     */
    public HeroLayout setHeroMinHeight(String minHeight) {
        // Per CSS, min-height wins when larger than height. For example, a 50vh height with a
        // 400px min-height never drops below 400px.
        heroSection.addStyleAttribute("min-height", minHeight);
        return this;
    }

    /**
     * Centers the hero content both horizontally and vertically.
     *
     * @return this layout for method chaining
     */
    public HeroLayout centerHeroContent() {
        centerContent = true;
        heroContent.setDisplay(Display.FLEX);
        heroContent.setFlexDirection(FlexDirection.COLUMN);
        heroContent.addStyleAttribute("align-items", "center");
        heroContent.addStyleAttribute("justify-content", "center");
        // The content takes the hero's full height so the column can center vertically. A
        // percentage height needs an explicit hero height, such as setHeroHeight or
        // fullViewportHero.
        heroContent.setHeight("100%");
        return this;
    }

    /**
     * Sets the hero section background color.
     *
     * @param color background color
     * @return this layout for method chaining
     */
    public HeroLayout setHeroBackground(String color) {
        heroSection.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the hero section background image.
     * Automatically sets cover and center position.
     *
     * @param imageUrl CSS background-image value (e.g., "url('/images/hero.jpg')")
     * @return this layout for method chaining
     */
    public HeroLayout setHeroBackgroundImage(String imageUrl) {
        // The value is used as given, so it must include url(...).
        heroSection.addStyleAttribute("background-image", imageUrl);
        heroSection.addStyleAttribute("background-size", "cover");
        heroSection.addStyleAttribute("background-position", "center");
        return this;
    }

    /**
     * Sets the overlay opacity for text contrast against background images.
     * The overlay is a black semi-transparent layer.
     *
     * @param opacity opacity value from 0.0 (transparent) to 1.0 (opaque)
     * @return this layout for method chaining
     */
    public HeroLayout setHeroOverlay(double opacity) {
        // Shows the overlay. The opacity is not clamped: 0.4 yields "rgba(0, 0, 0, 0.4)".
        heroOverlay.setDisplay(Display.BLOCK);
        heroOverlay.setBackgroundColor("rgba(0, 0, 0, " + opacity + ")");
        return this;
    }

    /**
     * Sets the overlay color and shows the overlay.
     *
     * @param color overlay color (can include alpha)
     * @return this layout for method chaining
     */
    public HeroLayout setHeroOverlayColor(String color) {
        // Writes the same overlay background color that setHeroOverlay writes.
        heroOverlay.setDisplay(Display.BLOCK);
        heroOverlay.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the hero content padding.
     *
     * @param padding padding in pixels
     * @return this layout for method chaining
     */
    public HeroLayout setHeroPadding(int padding) {
        heroContent.setPadding(padding);
        return this;
    }

    /**
     * Sets the hero content padding.
     *
     * @param padding CSS padding value
     * @return this layout for method chaining
     */
    public HeroLayout setHeroPadding(String padding) {
        heroContent.setPadding(padding);
        return this;
    }

    /**
     * Returns the hero section div.
     *
     * @return the hero section
     */
    public Div getHeroSection() {
        return heroSection;
    }

    /**
     * Returns the hero content div.
     *
     * @return the hero content
     */
    public Div getHeroContent() {
        return heroContent;
    }

    /**
     * Returns the hero overlay div.
     *
     * @return the hero overlay
     */
    public Div getHeroOverlay() {
        return heroOverlay;
    }

    /**
     * Returns the content area div.
     *
     * @return the content area
     */
    public Div getContentArea() {
        return contentArea;
    }

    /**
     * Convenience method for a light overlay (30% opacity).
     * Use for slight contrast adjustment.
     *
     * @return this layout for method chaining
     */
    public HeroLayout lightOverlay() {
        return setHeroOverlay(0.3);
    }

    /**
     * Convenience method for a medium overlay (50% opacity).
     *
     * @return this layout for method chaining
     */
    public HeroLayout mediumOverlay() {
        return setHeroOverlay(0.5);
    }

    /**
     * Convenience method for a dark overlay (70% opacity).
     * Use for background images that need strong text contrast.
     *
     * @return this layout for method chaining
     */
    public HeroLayout darkOverlay() {
        return setHeroOverlay(0.7);
    }

    /**
     * Convenience method to set a gradient background.
     *
     * @param fromColor gradient start color
     * @param toColor gradient end color
     * @return this layout for method chaining
     */
    public HeroLayout setHeroGradient(String fromColor, String toColor) {
        // The background shorthand also covers color and image, so it competes with
        // setHeroBackground and setHeroBackgroundImage. An angle of 135deg runs from top-left to
        // bottom-right.
        heroSection.addStyleAttribute("background", "linear-gradient(135deg, " + fromColor + ", " + toColor + ")");
        return this;
    }

    /**
     * Convenience method to set a vertical gradient background.
     *
     * @param fromColor gradient start color (top)
     * @param toColor gradient end color (bottom)
     * @return this layout for method chaining
     */
    public HeroLayout setHeroVerticalGradient(String fromColor, String toColor) {
        heroSection.addStyleAttribute("background", "linear-gradient(to bottom, " + fromColor + ", " + toColor + ")");
        return this;
    }

    /**
     * Convenience method to make hero fullscreen with centered content.
     * Combines fullViewportHero() and centerHeroContent().
     *
     * @return this layout for method chaining
     */
    public HeroLayout fullscreenCentered() {
        return fullViewportHero().centerHeroContent();
    }

    /**
     * Convenience method for a 50vh hero (half viewport height).
     *
     * @return this layout for method chaining
     */
    public HeroLayout halfViewportHero() {
        heroSection.setHeight("50vh");
        return this;
    }

    /**
     * Convenience method for a small hero (300px height).
     *
     * @return this layout for method chaining
     */
    public HeroLayout smallHero() {
        return setHeroHeight(300);
    }

    /**
     * Convenience method for a medium hero (500px height).
     *
     * @return this layout for method chaining
     */
    public HeroLayout mediumHero() {
        return setHeroHeight(500);
    }

    /**
     * Convenience method for a large hero (700px height).
     *
     * @return this layout for method chaining
     */
    public HeroLayout largeHero() {
        return setHeroHeight(700);
    }

    /**
     * Adds multiple sections at once.
     *
     * @param sections the section elements to add
     * @return this layout for method chaining
     */
    public HeroLayout sections(Element<?>... sections) {
        // A null array throws NullPointerException here. Null entries are skipped by addSection.
        for (Element<?> section : sections) {
            addSection(section);
        }
        return this;
    }
}
