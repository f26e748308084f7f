/*
 * Keeps an ordered list of weakly held objects, so being listed does not keep an object from
 * garbage collection. Each entry is wrapped in a WeakReferenceWrapper whose equals compares
 * referents by identity. That lets add skip an object already present and lets remove drop it.
 * Entries whose referents were collected stay in the list, and getAll skips them.
 */
package com.bellatia.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeakReferenceArray<T> {
    private ArrayList<WeakReferenceWrapper<T>> array = new ArrayList<>();

    public void add(T object) {
        WeakReferenceWrapper<T> ref = new WeakReferenceWrapper<>(object);
        if (!array.contains(ref))
            array.add(ref);
    }

    public void remove(T object) {
        // Matches by identity, as add does.
        array.remove(new WeakReferenceWrapper<>(object));
    }

    public void clear() {
        array.clear();
    }

    public boolean isEmpty() {
        return array.isEmpty();
    }

    /**
     * Unlike add and remove, this uses the item's own equals over the live referents.
     */
    public boolean contains(T item) {
        return getAll().contains(item);
    }

    /**
     * May return null for an index whose referent was collected, as well as for an index past the
     * end.
     */
    public T get(int index) {
        if (index < array.size()) {
            return array.get(index).get();
        }
        return null;
    }

    public List<T> getAll() {
        ArrayList<T> list = new ArrayList<>();

        for (WeakReferenceWrapper<T> ref : array) {
            if (ref.get() != null) {
                list.add(ref.get());
            }
        }

        return list;
    }

    private class WeakReferenceWrapper<T> {
        private transient WeakReference<T> ref;

        public WeakReferenceWrapper(T t) {
            ref = new WeakReference<T>(t);
        }

        public T get() {
            return ref.get();
        }

        @Override
        public int hashCode() {
            if (ref.get() != null) {
                return ref.get().hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            // Wrappers are equal when they refer to the same object
            if (obj instanceof WeakReferenceArray.WeakReferenceWrapper) {
                return ((WeakReferenceArray<?>.WeakReferenceWrapper<?>) obj).get() == ref.get();
            }
            return (obj == ref.get());
        }
    }
}
