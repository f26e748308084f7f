package com.bellatia.html.components;

import com.bellatia.html.elements.Li;
import com.bellatia.html.elements.Span;

/**
 * A file item in a FilterableTree.
 * Each item has a display label and separate filter text for searching.
 */
public class TreeItem extends Li
{
	private final Span labelSpan;
	private Span typeIndicator;

	private String label;
	private String filterText;
	private String url;

	/**
	 * Creates a new file item with same text for display and filtering.
	 *
	 * @param label Display label for the item
	 * @param url URL to navigate when clicked
	 */
	public TreeItem(String label, String url)
	{
		// The filter text defaults to the display label.
		this(label, label, url);
	}

	/**
	 * Creates a new file item with separate display and filter text.
	 *
	 * @param label Display label shown to the user
	 * @param filterText Text used for filtering
	 * @param url URL to navigate when clicked
	 */
	public TreeItem(String label, String filterText, String url)
	{
		this.label = label;
		this.filterText = filterText;
		this.url = url;

		addAttribute("data-tree-item", "");
		// Filtering matches this attribute, not the visible label text.
		addAttribute("data-filter-text", filterText);
		addAttribute("data-item-url", url);

		// Create label span for display
		labelSpan = new Span();
		// This is an empty marker attribute that identifies the display span to client-side
		// handling.
		labelSpan.addAttribute("data-filter-text-display", "");
		labelSpan.setText(label);
	}

	@Override
	protected void initialize()
	{
		super.initialize();

		// Add the optional type indicator before the label
		if (typeIndicator != null)
		{
			// The indicator is attached only during initialization. Set it before the item is
			// initialized or it will not appear.
			super.addElement(typeIndicator);
		}
		super.addElement(labelSpan);
	}

	/**
	 * Sets the display label.
	 */
	public TreeItem setLabel(String label)
	{
		this.label = label;
		labelSpan.setText(label);
		return this;
	}

	/**
	 * Gets the display label.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Sets the filter text used for searching.
	 */
	public TreeItem setFilterText(String filterText)
	{
		this.filterText = filterText;
		addAttribute("data-filter-text", filterText);
		return this;
	}

	/**
	 * Gets the filter text.
	 */
	public String getFilterText()
	{
		return filterText;
	}

	/**
	 * Sets the URL to navigate to when clicked.
	 */
	public TreeItem setUrl(String url)
	{
		this.url = url;
		addAttribute("data-item-url", url);
		return this;
	}

	/**
	 * Gets the URL.
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * Adds a type indicator (e.g., file extension) before the label.
	 *
	 * @param indicator Text for the indicator
	 * @param cssClass CSS class to apply to the indicator
	 */
	public TreeItem setTypeIndicator(String indicator, String cssClass)
	{
		// Repeated calls reuse one span and only replace its text.
		if (typeIndicator == null)
		{
			typeIndicator = new Span();
			typeIndicator.addClass("tree-type-indicator");
		}
		typeIndicator.setText(indicator);
		// A null or empty class is ignored. Classes from earlier calls are never removed, so they
		// accumulate.
		if (cssClass != null && !cssClass.isEmpty())
		{
			typeIndicator.addClass(cssClass);
		}
		return this;
	}

	/**
	 * Gets the type indicator span if set.
	 */
	public Span getTypeIndicator()
	{
		return typeIndicator;
	}

	/**
	 * Gets the label span element.
	 */
	public Span getLabelSpan()
	{
		return labelSpan;
	}
}
