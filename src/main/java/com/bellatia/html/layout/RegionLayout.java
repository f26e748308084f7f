package com.bellatia.html.layout;

import com.bellatia.css.Overflow;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * Border layout providing five regions: NORTH, SOUTH, EAST, WEST, CENTER.
 * The north, south, east and west regions are optional.
 */
public class RegionLayout extends PageLayout<RegionLayout> {

    // Main structure containers
    private VStack mainContainer;
    private HStack middleContainer;

    // Region panes
    private Div northRegion;
    private Div southRegion;
    private Div westRegion;
    private Div eastRegion;
    private Div centerRegion;

    // Region dimensions
    private String northHeight = "auto";
    private String southHeight = "auto";
    private String westWidth = "auto";
    private String eastWidth = "auto";

    // Track which regions are active
    private boolean northAdded = false;
    private boolean southAdded = false;
    private boolean westAdded = false;
    private boolean eastAdded = false;

    /**
     * The region panes are only created here. initialize attaches them, and only the regions that
     * already hold content are placed.
     */
    public RegionLayout() {
        super();
        mainContainer = new VStack();
        middleContainer = new HStack();
        northRegion = new Div<>();
        westRegion = new Div<>();
        centerRegion = new Div<>();
        eastRegion = new Div<>();
        southRegion = new Div<>();
    }
    
    @Override
    protected void initialize() {
        super.initialize();

        // Setup main container
        mainContainer.setWidth("100%");
        mainContainer.setHeight("100%");
        // The two builder calls below rebuild the containers from the added flags. Regions filled
        // before initialize therefore show up here, and regions filled later trigger their own
        // rebuild.
        addElement(mainContainer);

        // Create main vertical layout: NORTH -> MIDDLE -> SOUTH
        createMainContainer();

        // Create horizontal layout: WEST -> CENTER -> EAST
        createMiddleRow();

        // Set default flex properties
        northRegion.setFlexShrink(0);
        // The middle row takes the height left after north and south. Clipping it makes the center
        // region scroll instead of the page.
        middleContainer.setFlex("1");
        middleContainer.setOverflow(Overflow.HIDDEN);

        // Side regions keep their width, and only the center flexes. All three scroll on their
        // own.
        westRegion.setFlexShrink(0);
        westRegion.setOverflow(Overflow.AUTO);

        centerRegion.setFlex("1");
        centerRegion.setOverflow(Overflow.AUTO);

        eastRegion.setFlexShrink(0);
        eastRegion.setOverflow(Overflow.AUTO);

        southRegion.setFlexShrink(0);
    }

    /**
     * Clears and re-adds in the fixed order north, middle, south, so a north region added late
     * still lands on top. The middle row is always present.
     */
    private void createMainContainer() {
        mainContainer.removeAllElements();
        if (northAdded) {
            mainContainer.addElement(northRegion);
        }
        mainContainer.addElement(middleContainer);
        if (southAdded) {
            mainContainer.addElement(southRegion);
        }
    }

    /**
     * Same rebuild for the row, in the order west, center, east. The center region is always
     * present.
     */
    private void createMiddleRow() {
        middleContainer.removeAllElements();
        if (westAdded) {
            middleContainer.addElement(westRegion);
        }
        middleContainer.addElement(centerRegion);
        if (eastAdded) {
            middleContainer.addElement(eastRegion);
        }
    }
    
    /**
     * Sets content for the NORTH region (top).
     * @param content The element to place in the north region
     * @return This layout for chaining
     */
    public RegionLayout north(Element<?> content) {
        // A null argument empties the region but does not take it out of the layout. Once
        // northAdded is set, it is never cleared.
        northRegion.removeAllElements();
        if (content != null) {
            northRegion.addElement(content);
            if (!northAdded) {
                northAdded = true;
                // The container is rebuilt only the first time this region gets content.
                createMainContainer();
            }
        }
        return this;
    }
    
    /**
     * Sets content for the SOUTH region (bottom).
     * @param content The element to place in the south region
     * @return This layout for chaining
     */
    public RegionLayout south(Element<?> content) {
        southRegion.removeAllElements();
        if (content != null) {
            southRegion.addElement(content);
            if (!southAdded) {
                southAdded = true;
                createMainContainer();
            }
        }
        return this;
    }
    
    /**
     * Sets content for the WEST region (left).
     * @param content The element to place in the west region
     * @return This layout for chaining
     */
    public RegionLayout west(Element<?> content) {
        westRegion.removeAllElements();
        if (content != null) {
            westRegion.addElement(content);
            // Reapplies a stored width set earlier with setWestWidth. The default "auto" is never
            // written, so the region then sizes to its content.
            if (!westWidth.equals("auto")) {
                westRegion.setWidth(westWidth);
            }
            if (!westAdded) {
                westAdded = true;
                createMiddleRow();
            }
        }
        return this;
    }
    
    /**
     * Sets content for the EAST region (right).
     * @param content The element to place in the east region
     * @return This layout for chaining
     */
    public RegionLayout east(Element<?> content) {
        eastRegion.removeAllElements();
        if (content != null) {
            eastRegion.addElement(content);
            if (!eastWidth.equals("auto")) {
                eastRegion.setWidth(eastWidth);
            }
            if (!eastAdded) {
                eastAdded = true;
                createMiddleRow();
            }
        }
        return this;
    }
    
    /**
     * Sets content for the CENTER region (main content area).
     * The center region always exists.
     * @param content The element to place in the center region
     * @return This layout for chaining
     */
    public RegionLayout center(Element<?> content) {
        // Center is always part of the row, so no rebuild is needed. A null argument just empties
        // it.
        centerRegion.removeAllElements();
        if (content != null) {
            centerRegion.addElement(content);
        }
        return this;
    }

    /**
     * Sets the height of the north region.
     * @param height Height in pixels
     * @return This layout for chaining
     */
    public RegionLayout setNorthHeight(int height) {
        // For example, 60 becomes "60px".
        return setNorthHeight(height + "px");
    }

    /**
     * Sets the height of the north region.
     * @param height CSS height (e.g., "100px", "auto")
     * @return This layout for chaining
     */
    public RegionLayout setNorthHeight(String height) {
        this.northHeight = height;
        northRegion.setHeight(height);
        return this;
    }

    /**
     * Sets the height of the south region.
     * @param height Height in pixels
     * @return This layout for chaining
     */
    public RegionLayout setSouthHeight(int height) {
        return setSouthHeight(height + "px");
    }

    /**
     * Sets the height of the south region.
     * @param height CSS height (e.g., "100px", "auto")
     * @return This layout for chaining
     */
    public RegionLayout setSouthHeight(String height) {
        this.southHeight = height;
        southRegion.setHeight(height);
        return this;
    }

    /**
     * Sets the width of the west region.
     * @param width Width in pixels
     * @return This layout for chaining
     */
    public RegionLayout setWestWidth(int width) {
        return setWestWidth(width + "px");
    }

    /**
     * Sets the width of the west region.
     * @param width CSS width (e.g., "200px", "25%")
     * @return This layout for chaining
     */
    public RegionLayout setWestWidth(String width) {
        // The value is also stored so that west() can apply it again when content is set.
        this.westWidth = width;
        westRegion.setWidth(width);
        return this;
    }

    /**
     * Sets the width of the east region.
     * @param width Width in pixels
     * @return This layout for chaining
     */
    public RegionLayout setEastWidth(int width) {
        return setEastWidth(width + "px");
    }

    /**
     * Sets the width of the east region.
     * @param width CSS width (e.g., "200px", "25%")
     * @return This layout for chaining
     */
    public RegionLayout setEastWidth(String width) {
        // The value is also stored so that east() can apply it again when content is set.
        this.eastWidth = width;
        eastRegion.setWidth(width);
        return this;
    }

    /**
     * Sets the background color of the north region.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public RegionLayout setNorthBackground(String color) {
        northRegion.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the south region.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public RegionLayout setSouthBackground(String color) {
        southRegion.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the west region.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public RegionLayout setWestBackground(String color) {
        westRegion.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the east region.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public RegionLayout setEastBackground(String color) {
        eastRegion.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color of the center region.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public RegionLayout setCenterBackground(String color) {
        centerRegion.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the padding for the north region.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public RegionLayout setNorthPadding(int padding) {
        northRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the north region.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public RegionLayout setNorthPadding(String padding) {
        northRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the south region.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public RegionLayout setSouthPadding(int padding) {
        southRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the south region.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public RegionLayout setSouthPadding(String padding) {
        southRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the west region.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public RegionLayout setWestPadding(int padding) {
        westRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the west region.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public RegionLayout setWestPadding(String padding) {
        westRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the east region.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public RegionLayout setEastPadding(int padding) {
        eastRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the east region.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public RegionLayout setEastPadding(String padding) {
        eastRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the center region.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public RegionLayout setCenterPadding(int padding) {
        centerRegion.setPadding(padding);
        return this;
    }

    /**
     * Sets the padding for the center region.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public RegionLayout setCenterPadding(String padding) {
        centerRegion.setPadding(padding);
        return this;
    }

    /**
     * Gets the north region pane.
     * @return The north region div
     */
    public Div getNorthRegion() {
        return northRegion;
    }

    /**
     * Gets the south region pane.
     * @return The south region div
     */
    public Div getSouthRegion() {
        return southRegion;
    }

    /**
     * Gets the west region pane.
     * @return The west region div
     */
    public Div getWestRegion() {
        return westRegion;
    }

    /**
     * Gets the east region pane.
     * @return The east region div
     */
    public Div getEastRegion() {
        return eastRegion;
    }

    /**
     * Gets the center region pane.
     * @return The center region div
     */
    public Div getCenterRegion() {
        return centerRegion;
    }

    /**
     * Gets the middle container (horizontal stack of WEST-CENTER-EAST).
     * @return The middle container
     */
    public HStack getMiddleContainer() {
        // Children added to this container directly are dropped the next time the row is rebuilt,
        // which happens at initialize and on the first west or east content.
        return middleContainer;
    }
}
