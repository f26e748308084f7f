package com.bellatia.data;

/**
 * Listener for data change events from a {@link DataProvider}.
 * Components bound to a data provider should implement this interface
 * to be notified when the data changes and they need to refresh.
 */
@FunctionalInterface
public interface DataChangeListener {

    /**
     * Called when the underlying data changes.
     * Components should refresh their display when this is called.
     */
    void onDataChanged();
}
