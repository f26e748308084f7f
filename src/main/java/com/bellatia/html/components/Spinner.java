package com.bellatia.html.components;

import com.bellatia.css.CssStyleSheet;
import com.bellatia.css.KeyFrames;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Style;

/**
 * A CSS-only loading spinner.
 * Uses keyframe animation for the rotating spinner graphic.
 *
 * <p>Example usage:</p>
 * <pre>
 * Spinner spinner = new Spinner();
 * spinner.setSize(48).setColor("#10b981");
 * </pre>
 */
public class Spinner extends Div<Spinner>
{
    /**
     * These fields are read only in initialize(). Setters called after initialization do not
     * change the rendered spinner.
     */
    private int size = 36;
    private String color = "#3b82f6";
    private String trackColor = "#e2e8f0";
    private int thickness = 3;
    private float speed = 0.8f;

    /**
     * Every spinner uses this one animation name. Each instance emits its own identical keyframes
     * block.
     */
    private static final String KEYFRAMES_ID = "bellatia-spinner";

    @Override
    protected void initialize()
    {
        super.initialize();

        // Add wrapper styling for centering
        setDisplay("flex");
        addStyleAttribute("align-items", "center");
        addStyleAttribute("justify-content", "center");

        // Build keyframes for the spin animation
        CssStyleSheet sheet = new CssStyleSheet();
        KeyFrames kf = new KeyFrames(KEYFRAMES_ID);
        kf.addRule("0%", "transform: rotate(0deg)");
        kf.addRule("100%", "transform: rotate(360deg)");
        sheet.addKeyFrames(kf);
        // The keyframes Style is added as a child of the spinner, not to the page head.
        addElement(new Style<>(sheet));

        // Create the spinner circle: track border with a colored top arc
        Div<?> circle = new Div<>();
        circle.setWidth(size + "px");
        circle.setHeight(size + "px");
        circle.setBorder(thickness + "px solid " + trackColor);
        // The top border overrides the track colour on one side, which produces the rotating
        // coloured arc.
        circle.setBorderTop(thickness + "px solid " + color);
        circle.setBorderRadius("50%");
        // With the defaults this produces "bellatia-spinner 0.8s linear infinite", one full turn
        // every 0.8 seconds.
        circle.addStyleAttribute("animation",
            KEYFRAMES_ID + " " + speed + "s linear infinite");
        addElement(circle);
    }

    /**
     * Sets the diameter of the spinner in pixels.
     *
     * @param size the size in pixels (default: 36)
     * @return this Spinner for method chaining
     */
    public Spinner setSize(int size)
    {
        this.size = size;
        return this;
    }

    /**
     * Returns the spinner size in pixels.
     *
     * @return the size in pixels
     */
    public int getSize()
    {
        return size;
    }

    /**
     * Sets the color of the rotating arc.
     *
     * @param color the CSS color value (default: #3b82f6)
     * @return this Spinner for method chaining
     */
    @Override
    public Spinner setColor(String color)
    {
        // This does not call the inherited setter. It changes only the arc colour and sets no CSS
        // color on the wrapper.
        this.color = color;
        return this;
    }

    /**
     * Returns the arc color.
     *
     * @return the color value
     */
    public String getColor()
    {
        return color;
    }

    /**
     * Sets the color of the background track circle.
     *
     * @param trackColor the CSS color value (default: #e2e8f0)
     * @return this Spinner for method chaining
     */
    public Spinner setTrackColor(String trackColor)
    {
        this.trackColor = trackColor;
        return this;
    }

    /**
     * Returns the track color.
     *
     * @return the track color value
     */
    public String getTrackColor()
    {
        return trackColor;
    }

    /**
     * Sets the thickness of the spinner arc in pixels.
     *
     * @param thickness the thickness in pixels (default: 3)
     * @return this Spinner for method chaining
     */
    public Spinner setThickness(int thickness)
    {
        this.thickness = thickness;
        return this;
    }

    /**
     * Returns the spinner thickness in pixels.
     *
     * @return the thickness in pixels
     */
    public int getThickness()
    {
        return thickness;
    }

    /**
     * Sets the animation speed in seconds per rotation.
     *
     * @param speed the animation duration in seconds (default: 0.8)
     * @return this Spinner for method chaining
     */
    public Spinner setSpeed(float speed)
    {
        this.speed = speed;
        return this;
    }

    /**
     * Returns the animation speed in seconds.
     *
     * @return the speed in seconds
     */
    public float getSpeed()
    {
        return speed;
    }
}
