package com.bellatia.html.aria;

/**
 * WAI-ARIA roles for custom HTML elements.
 * These roles define what an element represents to assistive technology.
 *
 * <p>Using roles correctly helps screen reader users understand
 * the purpose and behavior of custom element widgets.
 *
 * <h3>Usage:</h3>
 * <pre>
 * div.setAttribute(AriaAttribute.ROLE, AriaRole.BUTTON);
 * ul.setAttribute(AriaAttribute.ROLE, AriaRole.TABLIST);
 * </pre>
 */
public enum AriaRole
{
	// Landmark roles

	/** Site-oriented content, typically banner/header */
	BANNER("banner"),

	/** Supporting content that relates to main content */
	COMPLEMENTARY("complementary"),

	/** Site-oriented content, typically footer */
	CONTENTINFO("contentinfo"),

	/** Collection of form-associated elements (use sparingly) */
	FORM("form"),

	/** Primary content of the document */
	MAIN("main"),

	/** Collection of navigational elements */
	NAVIGATION("navigation"),

	/** Generic landmark when no other role applies */
	REGION("region"),

	/** Collection of search-related elements */
	SEARCH("search"),

	// Widget roles

	/** Alert message requiring user attention */
	ALERT("alert"),

	/** Modal dialog that interrupts workflow */
	ALERTDIALOG("alertdialog"),

	/** Button widget */
	BUTTON("button"),

	/** Checkbox widget */
	CHECKBOX("checkbox"),

	/** Dialog window */
	DIALOG("dialog"),

	/** Cell in a grid or treegrid */
	GRIDCELL("gridcell"),

	/** Static linked content */
	LINK("link"),

	/** Log/output area for status messages */
	LOG("log"),

	/** Content that changes over time */
	MARQUEE("marquee"),

	/** Menu of choices */
	MENU("menu"),

	/** Menu bar */
	MENUBAR("menubar"),

	/** Menu item */
	MENUITEM("menuitem"),

	/** Menu item checkbox */
	MENUITEMCHECKBOX("menuitemcheckbox"),

	/** Menu item radio button */
	MENUITEMRADIO("menuitemradio"),

	/** Selectable option in a listbox */
	OPTION("option"),

	/** Progress status indicator */
	PROGRESSBAR("progressbar"),

	/** Radio button */
	RADIO("radio"),

	/** Group of radio buttons */
	RADIOGROUP("radiogroup"),

	/** Scrollbar control */
	SCROLLBAR("scrollbar"),

	/** Search input field */
	SEARCHBOX("searchbox"),

	/** Slider control */
	SLIDER("slider"),

	/** Numeric input with up/down buttons */
	SPINBUTTON("spinbutton"),

	/** Status message */
	STATUS("status"),

	/** Toggle button */
	SWITCH("switch"),

	/** Tab in a tablist */
	TAB("tab"),

	/** Tab list container */
	TABLIST("tablist"),

	/** Tab panel content */
	TABPANEL("tabpanel"),

	/** Text input field */
	TEXTBOX("textbox"),

	/** Timer or clock */
	TIMER("timer"),

	/** Tooltip */
	TOOLTIP("tooltip"),

	/** Tree view */
	TREE("tree"),

	/** Grid-style tree view */
	TREEGRID("treegrid"),

	/** Item in a tree */
	TREEITEM("treeitem"),

	// Document structure roles

	/** Self-contained article content */
	ARTICLE("article"),

	/** Cell in a table */
	CELL("cell"),

	/** Header cell in a table */
	COLUMNHEADER("columnheader"),

	/** Definition in a definition list */
	DEFINITION("definition"),

	/** Directory list */
	DIRECTORY("directory"),

	/** Document region */
	DOCUMENT("document"),

	/** Feed of related articles */
	FEED("feed"),

	/** Figure with optional caption */
	FIGURE("figure"),

	/** Group of UI elements */
	GROUP("group"),

	/** Heading */
	HEADING("heading"),

	/** Image or graphic */
	IMG("img"),

	/** List of items */
	LIST("list"),

	/** List-style selection widget */
	LISTBOX("listbox"),

	/** Item in a list */
	LISTITEM("listitem"),

	/** Mathematical expression */
	MATH("math"),

	/** Element with no semantic meaning */
	NONE("none"),

	/** Section of non-essential content */
	NOTE("note"),

	/** Element with removed semantics but contents kept */
	PRESENTATION("presentation"),

	/** Row in a table */
	ROW("row"),

	/** Group of rows in a table */
	ROWGROUP("rowgroup"),

	/** Header cell in a row */
	ROWHEADER("rowheader"),

	/** Divider between sections */
	SEPARATOR("separator"),

	/** Content arranged in rows and columns */
	TABLE("table"),

	/** Term being defined */
	TERM("term"),

	/** Toolbar of controls */
	TOOLBAR("toolbar"),

	// Additional roles

	/** Grid of data and controls */
	GRID("grid"),

	/** Web application region (for virtual keyboard, etc.) */
	APPLICATION("application");

	/**
	 * This holds the lowercase token written into the HTML role attribute, not the constant name.
	 */
	private final String value;

	/**
	 * Each constant passes its exact WAI-ARIA token. Because the token is stored rather than
	 * derived from name(), no constant depends on case conversion.
	 */
	AriaRole(String value)
	{
		this.value = value;
	}

	/**
	 * Returns the ARIA role attribute value.
	 *
	 * @return the role as used in the HTML role attribute
	 */
	public String getValue()
	{
		// Use this when a plain String is required. It matches toString().
		return value;
	}

	/**
	 * This returns the role token instead of the constant name. String concatenation and attribute
	 * setters that call toString() therefore write "tablist", not "TABLIST".
	 */
	@Override
	public String toString()
	{
		return value;
	}
}
