/*
 * Keeps a static list of thread listeners and, when a thread reports completion, calls each one on
 * that thread while holding the class lock, so registration waits.
 */
package com.bellatia;

import com.bellatia.utils.WeakReferenceArray;

public class BellatiaThreadMonitor {
	
	private static WeakReferenceArray<BellatiaThreadListener> listeners
		= new WeakReferenceArray<BellatiaThreadListener>();

	public synchronized static void registerListener(BellatiaThreadListener listener) {
		listeners.add(listener);
	}

	public synchronized static void unregisterListener(BellatiaThreadListener listener) {
		listeners.remove(listener);
	}
	
	public synchronized static void threadComplete() {
		
		for (BellatiaThreadListener listener : listeners.getAll()) {
			listener.onThreadComplete();
		}
	}
}
