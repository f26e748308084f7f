package com.bellatia.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base implementation of {@link DataProvider} that handles
 * listener management. Subclasses need to implement
 * {@link #fetch(Query)} and {@link #size(Query)}.
 *
 * @param <T> the type of data items
 */
public abstract class AbstractDataProvider<T> implements DataProvider<T> {

    private final List<DataChangeListener> listeners = new ArrayList<>();

    protected AbstractDataProvider() {
    }

    @Override
    public void addDataChangeListener(DataChangeListener listener) {
        // Null is ignored, so refresh never calls through null. Duplicates are kept and get
        // notified once per registration.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeDataChangeListener(DataChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void refresh() {
        // A copy is iterated so a listener may add or remove listeners while being notified.
        for (DataChangeListener listener : new ArrayList<>(listeners)) {
            listener.onDataChanged();
        }
    }
}
