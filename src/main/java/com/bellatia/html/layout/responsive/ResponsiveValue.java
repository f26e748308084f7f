package com.bellatia.html.layout.responsive;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * ResponsiveValue stores values that can vary by breakpoint.
 * This generic container allows any type of value to be specified
 * for different screen sizes.
 * 
 * @param <T> the type of value being stored
 */
public class ResponsiveValue<T> {

	/**
	 * The map is keyed by breakpoint in declaration order, so forEach, getAll and toString run
	 * from XS upward.
	 */
	private final EnumMap<Breakpoint, T> values;

	/**
	 * Private constructor - use static factory methods.
	 */
	private ResponsiveValue() {
		this.values = new EnumMap<>(Breakpoint.class);
	}

	/**
	 * Creates a ResponsiveValue with a single base value (XS breakpoint).
	 * 
	 * @param baseValue the base value
	 * @param <T> the type of value
	 * @return a new ResponsiveValue
	 */
	public static <T> ResponsiveValue<T> of(T baseValue) {
		ResponsiveValue<T> rv = new ResponsiveValue<>();
		// A null base value is still stored as a key, so hasValue(XS) is true while get(XS)
		// returns null.
		rv.values.put(Breakpoint.XS, baseValue);
		return rv;
	}

	/**
	 * Creates an empty ResponsiveValue.
	 * 
	 * @param <T> the type of value
	 * @return a new empty ResponsiveValue
	 */
	public static <T> ResponsiveValue<T> empty() {
		return new ResponsiveValue<>();
	}

	/**
	 * Sets the value for the XS breakpoint (base).
	 * 
	 * @param value the value
	 * @return this ResponsiveValue for chaining
	 */
	public ResponsiveValue<T> xs(T value) {
		values.put(Breakpoint.XS, value);
		return this;
	}

	/**
	 * Sets the value for the SM breakpoint and above.
	 * 
	 * @param value the value
	 * @return this ResponsiveValue for chaining
	 */
	public ResponsiveValue<T> sm(T value) {
		values.put(Breakpoint.SM, value);
		return this;
	}

	/**
	 * Sets the value for the MD breakpoint and above.
	 * 
	 * @param value the value
	 * @return this ResponsiveValue for chaining
	 */
	public ResponsiveValue<T> md(T value) {
		values.put(Breakpoint.MD, value);
		return this;
	}

	/**
	 * Sets the value for the LG breakpoint and above.
	 * 
	 * @param value the value
	 * @return this ResponsiveValue for chaining
	 */
	public ResponsiveValue<T> lg(T value) {
		values.put(Breakpoint.LG, value);
		return this;
	}

	/**
	 * Sets the value for the XL breakpoint and above.
	 * 
	 * @param value the value
	 * @return this ResponsiveValue for chaining
	 */
	public ResponsiveValue<T> xl(T value) {
		values.put(Breakpoint.XL, value);
		return this;
	}

	/**
	 * Sets the value for the XXL breakpoint and above.
	 * 
	 * @param value the value
	 * @return this ResponsiveValue for chaining
	 */
	public ResponsiveValue<T> xxl(T value) {
		values.put(Breakpoint.XXL, value);
		return this;
	}

	/**
	 * Sets the value for a specific breakpoint.
	 * 
	 * @param breakpoint the breakpoint
	 * @param value the value
	 * @return this ResponsiveValue for chaining
	 */
	public ResponsiveValue<T> at(Breakpoint breakpoint, T value) {
		values.put(breakpoint, value);
		return this;
	}

	/**
	 * Gets the value for a specific breakpoint.
	 * If no value is set for the exact breakpoint, returns the largest
	 * smaller breakpoint value that is set.
	 * 
	 * @param breakpoint the breakpoint to get the value for
	 * @return the value, or null if no value is set
	 */
	public T get(Breakpoint breakpoint) {
		// Try exact breakpoint first
		Breakpoint[] all = Breakpoint.values();
		// The loop walks down from the requested breakpoint to XS. With only SM and LG set,
		// get(MD) returns the SM value and get(XS) returns null. A stored null counts as unset and
		// is skipped.
		for (int i = breakpoint.ordinal(); i >= 0; i--) {
			T value = values.get(all[i]);
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Gets the value for a specific breakpoint only (no fallback).
	 * 
	 * @param breakpoint the breakpoint to get the value for
	 * @return the value, or null if not set at this exact breakpoint
	 */
	public T getExplicit(Breakpoint breakpoint) {
		return values.get(breakpoint);
	}

	/**
	 * Checks if a value is set for a specific breakpoint.
	 * 
	 * @param breakpoint the breakpoint to check
	 * @return true if a value is set at this exact breakpoint
	 */
	public boolean hasValue(Breakpoint breakpoint) {
		// This tests the key, not the value, so a breakpoint set to null still counts.
		return values.containsKey(breakpoint);
	}

	/**
	 * Gets the base (XS) value.
	 * 
	 * @return the base value, or null if not set
	 */
	public T getBase() {
		return values.get(Breakpoint.XS);
	}

	/**
	 * Returns all breakpoints that have values set.
	 * 
	 * @return a map of breakpoints to values
	 */
	public Map<Breakpoint, T> getAll() {
		// This is a shallow copy. Callers can change the returned map without affecting this one,
		// but the values themselves are shared.
		return new EnumMap<>(values);
	}

	/**
	 * Applies a consumer function to each breakpoint/value pair.
	 * 
	 * @param action the action to perform
	 */
	public void forEach(BiConsumer<Breakpoint, T> action) {
		values.forEach(action);
	}

	/**
	 * Gets the number of breakpoints that have values set.
	 * 
	 * @return the count of breakpoints with values
	 */
	public int size() {
		// This counts keys, including those set to null.
		return values.size();
	}

	/**
	 * Checks if this responsive value has any values set (non-empty).
	 * 
	 * @return true if at least one value is set
	 */
	public boolean hasAnyValue() {
		// This is true even if every stored value is null.
		return !values.isEmpty();
	}

	/**
	 * Returns a string representation of this responsive value.
	 * Shows all set breakpoints and their values.
	 * 
	 * @return string representation
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ResponsiveValue{");
		boolean first = true;
		for (Map.Entry<Breakpoint, T> entry : values.entrySet()) {
			if (!first) {
				sb.append(", ");
			}
			// The output uses the lowercase breakpoint names, e.g. ResponsiveValue{xs=1, md=2}.
			sb.append(entry.getKey().getName()).append("=").append(entry.getValue());
			first = false;
		}
		sb.append("}");
		return sb.toString();
	}
}
