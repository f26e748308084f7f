package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.JustifyContent;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.layout.responsive.Breakpoint;
import com.bellatia.html.layout.responsive.Hide;
import com.bellatia.html.layout.responsive.Show;

/**
 * A navigation bar layout with brand, menu, and actions areas.
 *
 * <p>NavbarLayout creates a horizontal navigation bar with three distinct
 * areas: brand/logo on the left, menu items in the center, and action
 * buttons on the right. Supports responsive menu collapsing.</p>
 *
 * <p><strong>All Configuration Methods:</strong></p>
 * <pre>{@code
 * new NavbarLayout()
 *     .setBrand(logoElement)              // left area content
 *     .setMenu(menuElement)               // center/main navigation
 *     .setActions(actionsElement)         // right area (buttons, icons)
 *     .setMobileToggle(toggleButton)      // hamburger menu button
 *     .setCollapseAt(Breakpoint.MD)       // responsive collapse point
 *     .setGap(16)                         // pixels between areas
 *     .setGap("1rem")                     // or with string unit
 *     .setHeight("64px")                  // navbar height
 *     .setPaddingX(24)                    // horizontal padding in pixels
 *     .setPaddingX("1.5rem")              // or with string unit
 *     .setPaddingY(16);                   // vertical padding
 * }</pre>
 *
 * <p><strong>Simple Usage:</strong></p>
 * <pre>{@code
 * NavbarLayout navbar = new NavbarLayout()
 *     .setBrand(new Text("MyApp").addStyleClass("navbar-brand"))
 *     .setMenu(new HStack()
 *         .setGap(16)
 *         .addElement(new Link("/", "Home"))
 *         .addElement(new Link("/about", "About"))
 *         .addElement(new Link("/contact", "Contact")))
 *     .setActions(new HStack()
 *         .setGap(8)
 *         .addElement(new Button("Sign In"))
 *         .addElement(new Button("Sign Up")));
 * }</pre>
 *
 * <p><strong>Convenience Methods:</strong></p>
 * <pre>{@code
 * navbar.stickyTop();       // Sticky at top
 * navbar.fixedTop();        // Fixed at top
 * navbar.withShadow();      // Add subtle bottom shadow
 * navbar.lightTheme();      // Light background, dark text
 * navbar.darkTheme();       // Dark background, light text
 * navbar.compactSpacing();  // Tighter spacing
 * navbar.spaciousSpacing(); // More padding and gaps
 * navbar.centerMenu();      // Center the menu (CENTER)
 * navbar.menuStart();       // Align menu to left (FLEX_START)
 * navbar.menuEnd();         // Align menu to right (FLEX_END)
 * navbar.spaceBetween();    // Distribute areas evenly
 * }</pre>
 *
 * @see Breakpoint
 */
public class NavbarLayout extends StyledElement<NavbarLayout> {

    private HStack container;
    private HStack brandArea;
    private HStack menuArea;
    private HStack actionsArea;
    private Element<?> mobileToggle;
    private Breakpoint collapseBreakpoint;

    /**
     * Creates a navigation bar layout.
     */
    public NavbarLayout() {
        // Renders as a <nav> element.
        super("nav");
        setDisplay(Display.FLEX);
        setAlignItems(AlignItems.CENTER);
        setWidth("100%");

        // Default collapse at medium breakpoint
        collapseBreakpoint = Breakpoint.MD;

        // The areas are created here so the setters can fill them before initialize attaches them.
        container = new HStack();
        brandArea = new HStack();
        menuArea = new HStack();
        actionsArea = new HStack();
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Configure container
        container.setAlign(AlignItems.CENTER);
        container.setWidth("100%");

        // Configure brand area
        brandArea.setAlign(AlignItems.CENTER);
        // Brand and actions keep their natural width. The menu, with flex-grow 1, takes whatever
        // is left.
        brandArea.setFlexShrink(0);

        // Configure menu area
        menuArea.setAlign(AlignItems.CENTER);
        menuArea.setFlexGrow(1);

        // Configure actions area
        actionsArea.setAlign(AlignItems.CENTER);
        actionsArea.setFlexShrink(0);

        // Assemble
        container.addElement(brandArea);
        container.addElement(menuArea);
        container.addElement(actionsArea);
        super.addElement(container);
    }

    // ========== Configuration ==========

    /**
     * Sets the brand/logo area content.
     *
     * @param brand the brand element (logo, text)
     * @return this instance for chaining
     */
    public NavbarLayout setBrand(Element<?> brand) {
        // Clears the whole brand area, including a mobile toggle added earlier. Call setBrand
        // before setMobileToggle to keep the toggle.
        brandArea.removeAllElements();
        if (brand != null) {
            brandArea.addElement(brand);
        }
        return this;
    }

    /**
     * Sets the menu area content (main navigation).
     *
     * @param menu the menu element
     * @return this instance for chaining
     */
    public NavbarLayout setMenu(Element<?> menu) {
        menuArea.removeAllElements();
        if (menu != null) {
            // With a collapse breakpoint above XS, the menu is wrapped to be shown only from that
            // breakpoint up. With null or XS, it is added as is and always visible.
            if (collapseBreakpoint != null && collapseBreakpoint != Breakpoint.XS) {
                Show showMenu = Show.from(collapseBreakpoint, menu);
                menuArea.addElement(showMenu);
            } else {
                menuArea.addElement(menu);
            }
        }
        return this;
    }

    /**
     * Sets the actions area content (buttons, icons).
     *
     * @param actions the actions element
     * @return this instance for chaining
     */
    public NavbarLayout setActions(Element<?> actions) {
        actionsArea.removeAllElements();
        if (actions != null) {
            actionsArea.addElement(actions);
        }
        return this;
    }

    /**
     * Sets the mobile toggle button.
     *
     * @param toggle the toggle button element
     * @return this instance for chaining
     */
    public NavbarLayout setMobileToggle(Element<?> toggle) {
        if (mobileToggle != null) {
            brandArea.removeElement(mobileToggle);
        }
        mobileToggle = toggle;
        // The toggle is wrapped to be hidden from the breakpoint up, the opposite of the menu
        // wrapper, so only one of them shows at any width. The toggle is stored but not added when
        // the breakpoint is null or XS.
        if (toggle != null && collapseBreakpoint != null && collapseBreakpoint != Breakpoint.XS) {
            // Auto-add toggle in brand area (only shown below collapse breakpoint)
            Hide hideToggle = Hide.from(collapseBreakpoint, toggle);
            brandArea.addElement(hideToggle);
            mobileToggle = hideToggle;
        }
        return this;
    }

    /**
     * Sets the breakpoint at which to collapse menu.
     *
     * @param breakpoint the collapse breakpoint
     * @return this instance for chaining
     */
    public NavbarLayout setCollapseAt(Breakpoint breakpoint) {
        // Only stores the value. Content already added through setMenu or setMobileToggle keeps
        // its old wrapping.
        this.collapseBreakpoint = breakpoint;
        return this;
    }

    /**
     * Sets the gap between areas.
     *
     * @param gap the gap in pixels
     * @return this instance for chaining
     */
    @Override
    public NavbarLayout setGap(int gap) {
        // The gap goes on the inner container, so it spaces the three areas.
        container.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between areas with string value.
     *
     * @param gap the gap value with unit
     * @return this instance for chaining
     */
    @Override
    public NavbarLayout setGap(String gap) {
        container.setGap(gap);
        return this;
    }

    /**
     * Sets padding on left and right sides (horizontal padding in pixels).
     *
     * @param padding the padding in pixels
     * @return this instance for chaining
     */
    public NavbarLayout setPaddingX(int padding) {
        // Padding goes on the nav itself, outside the inner container.
        setPaddingLeft(padding);
        setPaddingRight(padding);
        return this;
    }

    /**
     * Sets padding on left and right sides (horizontal padding with string).
     *
     * @param padding the padding value with unit
     * @return this instance for chaining
     */
    public NavbarLayout setPaddingX(String padding) {
        setPaddingLeft(padding);
        setPaddingRight(padding);
        return this;
    }

    /**
     * Sets padding on top and bottom sides (vertical padding in pixels).
     *
     * @param padding the padding in pixels
     * @return this instance for chaining
     */
    public NavbarLayout setPaddingY(int padding) {
        setPaddingTop(padding);
        setPaddingBottom(padding);
        return this;
    }

    /**
     * Sets padding on top and bottom sides (vertical padding with string).
     *
     * @param padding the padding value with unit
     * @return this instance for chaining
     */
    public NavbarLayout setPaddingY(String padding) {
        setPaddingTop(padding);
        setPaddingBottom(padding);
        return this;
    }

    /**
     * Centers the menu area.
     *
     * @return this instance for chaining
     */
    public NavbarLayout centerMenu() {
        // Justify acts inside the growing menu area, so it positions the menu within the space
        // left between brand and actions.
        menuArea.setJustify(JustifyContent.CENTER);
        return this;
    }

    /**
     * Aligns menu at start.
     *
     * @return this instance for chaining
     */
    public NavbarLayout menuStart() {
        menuArea.setJustify(JustifyContent.FLEX_START);
        return this;
    }

    /**
     * Aligns menu at end.
     *
     * @return this instance for chaining
     */
    public NavbarLayout menuEnd() {
        menuArea.setJustify(JustifyContent.FLEX_END);
        return this;
    }

    /**
     * Spreads out the areas with space between.
     *
     * @return this instance for chaining
     */
    public NavbarLayout spaceBetween() {
        container.spaceBetween();
        return this;
    }

    /**
     * Sets the navbar height.
     *
     * @param height the height in pixels
     * @return this instance for chaining
     */
    @Override
    public NavbarLayout setHeight(int height) {
        super.setHeight(height);
        return this;
    }

    /**
     * Sets the navbar height with string value.
     *
     * @param height the height with unit
     * @return this instance for chaining
     */
    @Override
    public NavbarLayout setHeight(String height) {
        super.setHeight(height);
        return this;
    }

    // ========== Accessors ==========

    /**
     * Gets the brand area element for further customization.
     *
     * @return the brand area element
     */
    public Element<?> getBrandArea() {
        return brandArea;
    }

    /**
     * Gets the menu area element for further customization.
     *
     * @return the menu area element
     */
    public Element<?> getMenuArea() {
        return menuArea;
    }

    /**
     * Gets the actions area element for further customization.
     *
     * @return the actions area element
     */
    public Element<?> getActionsArea() {
        return actionsArea;
    }

    // ========== Height Presets ==========

    /**
     * Creates a compact navbar height (48px).
     *
     * @return this instance for chaining
     */
    public NavbarLayout compactNavbar() {
        // Delegates to setHeight, which returns this, so the preset can be chained.
        return setHeight("48px");
    }

    /**
     * Creates a standard navbar height (64px).
     *
     * @return this instance for chaining
     */
    public NavbarLayout standardNavbar() {
        return setHeight("64px");
    }

    /**
     * Creates a tall navbar height (80px).
     *
     * @return this instance for chaining
     */
    public NavbarLayout tallNavbar() {
        return setHeight("80px");
    }

    // ========== Theme Presets ==========

    /**
     * Applies light theme (light background, dark text, light border).
     *
     * @return this instance for chaining
     */
    public NavbarLayout lightTheme() {
        setBackgroundColor("#ffffff");
        // The text colour is inherited by children that set no colour of their own.
        addStyleAttribute("color", "#333333");
        addStyleAttribute("border-bottom", "1px solid #e0e0e0");
        return this;
    }

    /**
     * Applies dark theme (dark background, light text).
     *
     * @return this instance for chaining
     */
    public NavbarLayout darkTheme() {
        setBackgroundColor("#1a1a1a");
        addStyleAttribute("color", "#ffffff");
        return this;
    }

    /**
     * Applies transparent theme with no background color.
     *
     * @return this instance for chaining
     */
    public NavbarLayout transparentTheme() {
        setBackgroundColor("transparent");
        return this;
    }

    /**
     * Applies primary theme with a custom primary color (using white text).
     *
     * @param primaryColor the primary color in hex format
     * @return this instance for chaining
     */
    public NavbarLayout primaryTheme(String primaryColor) {
        // The text is always white, so primaryColor needs to be dark enough for white text to be
        // readable.
        setBackgroundColor(primaryColor);
        addStyleAttribute("color", "#ffffff");
        return this;
    }

    // ========== Spacing Presets ==========

    /**
     * Applies compact spacing (12px horizontal, 8px vertical, 8px gap).
     *
     * @return this instance for chaining
     */
    public NavbarLayout compactSpacing() {
        // Compact: 12px left and right, 8px top and bottom, 8px between areas.
        setPaddingX("12px");
        setPaddingY("8px");
        setGap("8px");
        return this;
    }

    /**
     * Applies spacious spacing (32px horizontal, 16px vertical, 24px gap).
     *
     * @return this instance for chaining
     */
    public NavbarLayout spaciousSpacing() {
        // Spacious: 32px left and right, 16px top and bottom, 24px between areas.
        setPaddingX("32px");
        setPaddingY("16px");
        setGap("24px");
        return this;
    }

    // ========== Position Presets ==========

    /**
     * Makes the navbar fixed at top of viewport.
     *
     * @return this instance for chaining
     */
    public NavbarLayout fixedTop() {
        // Fixed takes the nav out of the flow, so page content starts underneath it. Zero left and
        // right stretch it across the viewport. z-index 1000 is the same as Overlay's default.
        setPosition("fixed");
        addStyleAttribute("top", "0");
        addStyleAttribute("left", "0");
        addStyleAttribute("right", "0");
        addStyleAttribute("z-index", "1000");
        return this;
    }

    /**
     * Makes the navbar sticky at top (scrolls with content initially).
     *
     * @return this instance for chaining
     */
    public NavbarLayout stickyTop() {
        // Sticky keeps the nav's space in the flow and pins it once it reaches the top while
        // scrolling.
        setPosition("sticky");
        addStyleAttribute("top", "0");
        addStyleAttribute("z-index", "1000");
        return this;
    }

    // ========== Effect Presets ==========

    /**
     * Adds a subtle shadow at the bottom of the navbar.
     *
     * @return this instance for chaining
     */
    public NavbarLayout withShadow() {
        addStyleAttribute("box-shadow", "0 2px 4px rgba(0, 0, 0, 0.1)");
        return this;
    }
}
