package com.bellatia;

/**
 * Called by BellatiaThreadMonitor.threadComplete on the thread that reports completion.
 */
public interface BellatiaThreadListener {

	void onThreadComplete();
}
