package com.bellatia.html.components;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * A hierarchical tree component with built-in filtering, designed for file browsers,
 * navigation trees, and selection interfaces.
 * Filtering and navigation are configured through data attributes for client-side handling.
 */
public class FilterableTree extends Div
{
	/**
	 * Holds a CSS ID selector, such as "#nav-filter" for input ID "nav-filter".
	 */
	private String filterInputSelector;
	private String targetIframeSelector;

	public FilterableTree()
	{
		// This is an empty-valued marker attribute. Client-side handling finds the tree by its
		// presence.
		addAttribute("data-filter-tree", "");
	}

	/**
	 * Sets the filter input element by ID.
	 * Typing in this input filters the tree items.
	 */
	public FilterableTree setFilterInputId(String inputId)
	{
		// inputId is expected without '#'. The prefix is added here.
		this.filterInputSelector = "#" + inputId;
		addAttribute("data-filter-input", filterInputSelector);
		return this;
	}

	/**
	 * Sets the filter input element.
	 * Typing in this input filters the tree items.
	 */
	public FilterableTree setFilterInput(Element<?> input)
	{
		String id = input.getId();
		// An element without an ID leaves the tree unchanged: no attribute is written, and any
		// earlier selector stays.
		if (id != null && !id.isEmpty())
		{
			setFilterInputId(id);
		}
		return this;
	}

	/**
	 * Sets the target iframe for navigation by ID.
	 * Clicking a leaf item navigates this iframe to the item's URL.
	 */
	public FilterableTree setTargetIframeId(String iframeId)
	{
		this.targetIframeSelector = "#" + iframeId;
		addAttribute("data-tree-iframe", targetIframeSelector);
		return this;
	}

	/**
	 * Sets the target iframe for navigation.
	 * Clicking a leaf item navigates this iframe to the item's URL.
	 */
	public FilterableTree setTargetIframe(Element<?> iframe)
	{
		String id = iframe.getId();
		// An iframe without an ID leaves the tree unchanged, just as for the filter input.
		if (id != null && !id.isEmpty())
		{
			setTargetIframeId(id);
		}
		return this;
	}

	/**
	 * Adds a new expandable group (category) to the tree.
	 *
	 * @param label Display label for the group
	 * @return TreeGroup for configuration
	 */
	public TreeGroup addGroup(String label)
	{
		TreeGroup group = new TreeGroup(label);
		// Groups render in the order they are added.
		addElement(group);
		return group;
	}

	/**
	 * Adds a new expandable group with a specific ID.
	 *
	 * @param label Display label for the group
	 * @param groupId Unique ID for this group
	 * @return TreeGroup for configuration
	 */
	public TreeGroup addGroup(String label, String groupId)
	{
		TreeGroup group = new TreeGroup(label, groupId);
		addElement(group);
		return group;
	}
}
