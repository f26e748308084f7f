package com.bellatia.html.elements;

import com.bellatia.html.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The element is represented by an {@link InputElement} instance whose value is the value of its
 * selected {@link Option}. Options may also sit inside option groups.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Select<T extends Select<T>> extends InputElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Select() {
		super("select");
		addAttribute("data-bellatia-input", "true");
	}

	/**
	 * The method returns the value of the selected option. When no option is marked selected, the
	 * first option is the selected one, as in the browser; without options it returns null.
	 */
	public String getSelectedValue() {
		List<Option<?>> options = getOptions();
		for (Option<?> option : options) {
			if (option.hasAttribute("selected")) {
				return option.getValue();
			}
		}
		return options.isEmpty() ? null : options.get(0).getValue();
	}

	/**
	 * The method selects the first option with the given value and sends the selection to the
	 * browser. An unknown value leaves no option marked selected.
	 *
	 * @param value The value of the option to select.
	 */
	public T setSelectedValue(String value) {
		select(indexOf(value), true);
		return self();
	}

	@Override
	public String getValue() {
		return getSelectedValue();
	}

	@Override
	public T setValue(String value) {
		return setSelectedValue(value);
	}

	/**
	 * Called with the selection the browser holds when the page starts. Nothing is sent back.
	 *
	 * @param index The index of the selected option.
	 * @param value The value of the selected option.
	 */
	public void onSelectionInitialized(int index, String value) {
		select(index, false);
	}

	/**
	 * Called when the user has changed the selection. The selection is stored without updating
	 * the browser and an InputChangeEvent is dispatched with the value and the index as state.
	 *
	 * @param index The index of the selected option.
	 * @param value The value of the selected option.
	 */
	public void onSelectionChange(int index, String value) {
		select(index, false);
		super.onValueUpdate(value, String.valueOf(index));
	}

	@Override
	public void onValueInitialized(String value, String state) {
		select(indexOf(value), false);
	}

	@Override
	public void onValueUpdate(String value, String state) {
		select(indexOf(value), false);
		super.onValueUpdate(value, state);
	}

	private List<Option<?>> getOptions() {
		List<Option<?>> options = new ArrayList<>();
		for (Element element : getElements(true)) {
			if (element instanceof Option<?> option) {
				options.add(option);
			}
		}
		return options;
	}

	private int indexOf(String value) {
		List<Option<?>> options = getOptions();
		for (int i = 0; i < options.size(); i++) {
			if (options.get(i).getValue().equals(value)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Marks the option at the index as the only selected one; an index out of range clears the
	 * selection.
	 */
	private void select(int index, boolean updateDom) {
		List<Option<?>> options = getOptions();
		for (int i = 0; i < options.size(); i++) {
			if (i == index) {
				options.get(i).addAttribute("selected", "", updateDom);
			} else {
				options.get(i).removeAttribute("selected", updateDom);
			}
		}
	}
}
