/*
 * Keeps its own copy of a list and answers queries over it in memory. fetch runs every filter,
 * takes the count of matches as the total, sorts the matches, then cuts out the offset/limit page.
 * Filters and sorts name a field whose value is read from each item by reflection, through a
 * no-argument get/is method or else the declared field, with nulls ordered first. setItems and
 * addItem always call refresh, and removeItem calls it only when something was removed, so
 * registered listeners learn to refetch.
 */
package com.bellatia.data;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Data provider backed by an in-memory list.
 * Supports sorting, filtering, and pagination of the list data.
 *
 * @param <T> the type of data items
 */
public class ListDataProvider<T> extends AbstractDataProvider<T> {

    /**
     * Mutable working list owned by this provider; lists passed in are copied, so later changes to
     * them are not seen here.
     */
    private List<T> items;

    /**
     * Creates a data provider with the given items.
     *
     * @param items the items
     */
    public ListDataProvider(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * Creates a data provider with the given items as varargs.
     *
     * @param items the items
     */
    @SafeVarargs
    public ListDataProvider(T... items) {
        this.items = new ArrayList<>();
        Collections.addAll(this.items, items);
    }

    /**
     * Sets the items in this provider.
     *
     * @param items the new items
     */
    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        refresh();
    }

    /**
     * Adds an item to this provider.
     *
     * @param item the item to add
     */
    public void addItem(T item) {
        items.add(item);
        refresh();
    }

    /**
     * Removes an item from this provider.
     *
     * @param item the item to remove
     * @return true if the item was removed
     */
    public boolean removeItem(T item) {
        // Removes only the first equal element; if nothing matched, listeners are not notified.
        boolean removed = items.remove(item);
        if (removed) {
            refresh();
        }
        return removed;
    }

    /**
     * Returns the items managed by this provider.
     *
     * @return an unmodifiable list of items
     */
    public List<T> getItems() {
        // Read-only view over the live list, so later addItem or removeItem calls show through it.
        return Collections.unmodifiableList(items);
    }

    @Override
    public DataResult<T> fetch(Query query) {
        Stream<T> stream = items.stream();

        // Apply filters
        if (query.hasFilters()) {
            stream = applyFilters(stream, query.getFilters());
        }

        List<T> filtered = stream.collect(Collectors.toList());
        // The total is taken after filtering but before paging, so it counts every match rather
        // than the page size.
        int totalCount = filtered.size();

        // Apply sorting
        if (query.hasSorts()) {
            filtered = applySorts(filtered, query.getSorts());
        }

        // Apply pagination; the end index is computed in long to avoid int overflow
        int fromIndex = Math.min(query.getOffset(), totalCount);
        // Example: with 25 matches, offset 20 and limit 10 give indexes 20 to 25, a page of 5
        // items; offset 30 gives 25 to 25, an empty page.
        int toIndex = (int) Math.min((long) query.getOffset() + query.getLimit(), totalCount);

        // subList is a view of filtered, but the DataResult constructor copies it into its own
        // list.
        List<T> page = filtered.subList(fromIndex, toIndex);
        return new DataResult<>(page, totalCount);
    }

    @Override
    public int size(Query query) {
        if (!query.hasFilters()) {
            return items.size();
        }
        // Uses the same filter chain as fetch, so this count equals fetch's total count.
        return (int) applyFilters(items.stream(), query.getFilters()).count();
    }

    private Stream<T> applyFilters(Stream<T> stream, List<FilterDescriptor> filters) {
        for (FilterDescriptor filter : filters) {
            // Each filter is stacked onto the stream, so an item must pass all of them; the lambda
            // captures this iteration's descriptor.
            stream = stream.filter(item -> matchesFilter(item, filter));
        }
        return stream;
    }

    private boolean matchesFilter(T item, FilterDescriptor filter) {
        // A name with neither a getter nor a readable field yields null, and every case below then
        // treats it as a null value.
        Object fieldValue = getFieldValue(item, filter.getField());

        switch (filter.getOperator()) {
            case IS_NULL:
                return fieldValue == null;

            case IS_NOT_NULL:
                return fieldValue != null;

            case EQUALS:
                if (filter.getValue() == null) {
                    return fieldValue == null;
                }
                // Equality uses the filter value's equals, so the types must match: an Integer 5
                // does not equal a Long 5.
                return filter.getValue().equals(fieldValue);

            case NOT_EQUALS:
                if (filter.getValue() == null) {
                    return fieldValue != null;
                }
                return !filter.getValue().equals(fieldValue);

            case CONTAINS:
                return stringMatch(fieldValue, filter.getValue(), (s, v) -> s.contains(v));

            case STARTS_WITH:
                return stringMatch(fieldValue, filter.getValue(), (s, v) -> s.startsWith(v));

            case ENDS_WITH:
                return stringMatch(fieldValue, filter.getValue(), (s, v) -> s.endsWith(v));

            case GREATER_THAN:
                // Nulls sort below everything in compareValues, so a null field fails GREATER_THAN
                // but passes LESS_THAN against any non-null value.
                return compareValues(fieldValue, filter.getValue()) > 0;

            case GREATER_THAN_OR_EQUALS:
                return compareValues(fieldValue, filter.getValue()) >= 0;

            case LESS_THAN:
                return compareValues(fieldValue, filter.getValue()) < 0;

            case LESS_THAN_OR_EQUALS:
                return compareValues(fieldValue, filter.getValue()) <= 0;

            // Reached only by an operator that has no case above, and such an item passes the
            // filter.
            default:
                return true;
        }
    }

    private boolean stringMatch(Object fieldValue, Object filterValue,
                                StringMatcher matcher) {
        // A null field or filter value never matches, so CONTAINS and the other text operators
        // exclude null fields.
        if (fieldValue == null || filterValue == null) {
            return false;
        }
        // Both sides are lowercased from toString, making the match case-insensitive: "Apple"
        // contains "APP".
        String fieldStr = fieldValue.toString().toLowerCase();
        String filterStr = filterValue.toString().toLowerCase();
        return matcher.matches(fieldStr, filterStr);
    }

    @FunctionalInterface
    private interface StringMatcher {
        boolean matches(String fieldStr, String filterStr);
    }

    private List<T> applySorts(List<T> filtered, List<SortDescriptor> sorts) {
        List<T> sorted = new ArrayList<>(filtered);

        Comparator<T> comparator = null;
        for (SortDescriptor sort : sorts) {
            // Field values are read by reflection on every comparison and are not cached per item.
            Comparator<T> fieldComparator = (a, b) -> {
                Object valA = getFieldValue(a, sort.getField());
                Object valB = getFieldValue(b, sort.getField());
                return compareValues(valA, valB);
            };

            if (sort.getDirection() == SortDirection.DESC) {
                // Reversing the whole field comparator also moves nulls to the end for descending
                // sorts.
                fieldComparator = fieldComparator.reversed();
            }

            if (comparator == null) {
                comparator = fieldComparator;
            } else {
                // Earlier descriptors take priority; later ones only break ties.
                comparator = comparator.thenComparing(fieldComparator);
            }
        }

        if (comparator != null) {
            // List.sort is stable, so items equal on every sort field keep their filtered order.
            sorted.sort(comparator);
        }

        return sorted;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compareValues(Object a, Object b) {
        if (a == null && b == null) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Comparable && b instanceof Comparable) {
            // Both values are cast raw to Comparable; mismatched types such as Integer and String
            // make compareTo throw ClassCastException.
            return ((Comparable) a).compareTo(b);
        }
        // Values that are not both Comparable fall back to a case-insensitive comparison of their
        // toString text.
        return a.toString().compareToIgnoreCase(b.toString());
    }

    private Object getFieldValue(T item, String fieldName) {
        if (item == null || fieldName == null) {
            return null;
        }

        // Try to find a getter method
        Method getter = findGetter(item.getClass(), fieldName);
        // A getter wins over a field of the same name; if invoking it fails, the field is tried
        // next.
        if (getter != null) {
            try {
                return getter.invoke(item);
            } catch (Exception e) {
                // Fall through to field access
            }
        }

        // Try to access field directly
        try {
            Field field = findField(item.getClass(), fieldName);
            if (field != null) {
                field.setAccessible(true);
                return field.get(item);
            }
        } catch (Exception e) {
            // Field not accessible
        }

        // Neither a getter nor a field could be read, so callers see null.
        return null;
    }

    private Method findGetter(Class<?> clazz, String fieldName) {
        // Example: field "price" is tried as getPrice, then as isPrice.
        String capitalized = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        String[] prefixes = {"get", "is"};

        while (clazz != null && clazz != Object.class) {
            for (String prefix : prefixes) {
                try {
                    // getDeclaredMethod also finds private methods, but only ones taking no
                    // arguments; the search climbs superclasses and stops before Object.
                    Method method = clazz.getDeclaredMethod(prefix + capitalized);
                    method.setAccessible(true);
                    return method;
                } catch (NoSuchMethodException e) {
                    // Continue to next prefix
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    private Field findField(Class<?> clazz, String fieldName) {
        while (clazz != null && clazz != Object.class) {
            try {
                // A field declared in a subclass hides a field of the same name further up the
                // hierarchy.
                return clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }
}
