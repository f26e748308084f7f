/*
 * Keeps an ordered color list; subclasses fill it via addColor, callers read it by index.
 */
package com.bellatia.css.color;

import java.util.ArrayList;
import java.util.List;

public class Pallete {

	private ArrayList<Color> colorList = new ArrayList<Color>();
	public final List<Color> getColors() {
		return colorList;
	}
	
	public final Color getColor(final int index) {
		// Indexes past the end return the last color: index 5 of 3 gives index 2.
		if (index < colorList.size()) {
			return colorList.get(index);
		}
		return colorList.get(colorList.size()-1);
	}
	
	protected final void addColor(String color) {
		addColor(new Color(color));
	}
	
	protected final void addColor(Color color) {
		colorList.add(color);
	}
	
}
