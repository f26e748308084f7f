package com.bellatia.html.components;

import com.bellatia.css.Display;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.Ul;

/**
 * An expandable group (category) in a FilterableTree.
 * Contains collapsible item list that can be filtered.
 */
public class TreeGroup extends Div
{
	/**
	 * This counter is shared by all groups in the process, so auto IDs keep increasing across
	 * trees and pages.
	 */
	private static int groupCounter = 0;

	private static synchronized int nextGroupNumber()
	{
		return ++groupCounter;
	}

	private final Div header;
	private final Span expandIcon;
	private final Span labelSpan;
	private final Ul itemsContainer;

	private final String groupId;
	private String label;
	private boolean expanded = false;

	/**
	 * Creates a new tree group with auto-generated ID.
	 *
	 * @param label Display label for the group
	 */
	public TreeGroup(String label)
	{
		// Pre-increment makes the first auto ID "tree-group-1".
		this(label, "tree-group-" + nextGroupNumber());
	}

	/**
	 * Creates a new tree group with specific ID.
	 *
	 * @param label Display label for the group
	 * @param groupId Unique ID for this group, used as the items container ID
	 */
	public TreeGroup(String label, String groupId)
	{
		this.groupId = groupId;
		this.label = label;

		// Create header (clickable to expand/collapse)
		header = new Div();
		header.addAttribute("data-tree-group", "");
		// The header carries the items container's ID so that client-side handling knows which
		// list to toggle.
		header.addAttribute("data-tree-group-content", groupId);

		expandIcon = new Span();
		expandIcon.addClass("tree-expand-icon");
		header.addElement(expandIcon);

		labelSpan = new Span();
		labelSpan.addClass("tree-group-label");
		labelSpan.setText(label);
		header.addElement(labelSpan);

		// Create items container
		itemsContainer = new Ul();
		// groupId becomes the list's DOM ID, so it must be unique on the page.
		itemsContainer.setId(groupId);
		itemsContainer.addAttribute("data-tree-group-items", "");
		// The list starts hidden. An expanded state set before initialization is applied in
		// initialize().
		itemsContainer.setDisplay(Display.NONE);
	}

	@Override
	protected void initialize()
	{
		super.initialize();
		// Header and list are attached only here, with the header first. Until then they exist
		// only as fields.
		super.addElement(header);
		super.addElement(itemsContainer);

		if (expanded)
		{
			header.addClass("expanded");
			itemsContainer.setDisplay(Display.BLOCK);
		}
	}

	/**
	 * Sets the label text.
	 */
	public TreeGroup setLabel(String label)
	{
		this.label = label;
		labelSpan.setText(label);
		return this;
	}

	/**
	 * Gets the label text.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Sets whether this group is expanded.
	 */
	public TreeGroup setExpanded(boolean expanded)
	{
		this.expanded = expanded;
		// Before initialization only the flag is stored, and initialize() applies it later.
		if (isInitialized())
		{
			if (expanded)
			{
				header.addClass("expanded");
				itemsContainer.setDisplay(Display.BLOCK);
			}
			else
			{
				header.removeClass("expanded");
				itemsContainer.setDisplay(Display.NONE);
			}
		}
		return this;
	}

	/**
	 * Checks if the group is expanded.
	 */
	public boolean isExpanded()
	{
		return expanded;
	}

	/**
	 * Adds a file item to this group with same label for display and filtering.
	 *
	 * @param label Display label for the item
	 * @param url URL to navigate when this item is clicked
	 * @return TreeItem for further configuration
	 */
	public TreeItem addItem(String label, String url)
	{
		TreeItem item = new TreeItem(label, url);
		// Items go into the list, not directly into the group div.
		itemsContainer.addListItem(item);
		return item;
	}

	/**
	 * Adds a file item with different display label and filter text.
	 *
	 * @param label Display label shown to the user
	 * @param filterText Text used for filtering (can be longer/shorter than label)
	 * @param url URL to navigate when this item is clicked
	 * @return TreeItem for further configuration
	 */
	public TreeItem addItem(String label, String filterText, String url)
	{
		TreeItem item = new TreeItem(label, filterText, url);
		itemsContainer.addListItem(item);
		return item;
	}

	/**
	 * Adds an existing TreeItem to this group.
	 *
	 * @param item TreeItem to add
	 * @return this group for chaining
	 */
	public TreeGroup addItem(TreeItem item)
	{
		itemsContainer.addListItem(item);
		return this;
	}

	/**
	 * Gets the header div.
	 */
	public Div getHeader()
	{
		return header;
	}

	/**
	 * Gets the expand icon span.
	 */
	public Span getExpandIcon()
	{
		return expandIcon;
	}

	/**
	 * Gets the items container.
	 */
	public Ul getItemsContainer()
	{
		return itemsContainer;
	}

	/**
	 * Gets the group ID.
	 */
	public String getGroupId()
	{
		return groupId;
	}
}
