package com.bellatia;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered map of attribute names to values, as kept by elements and CSS styles.
 * Attributes are iterated in the order they were first added.
 */
public class AttributeMap extends LinkedHashMap<String, String>
{
	/**
	 * Constructor.
	 */
	public AttributeMap()
	{
		super();
	}

	/**
	 * Constructor that copies another map, keeping its order.
	 *
	 * @param attributes The attributes to copy.
	 */
	public AttributeMap(Map<String, String> attributes)
	{
		super(attributes);
	}
}
