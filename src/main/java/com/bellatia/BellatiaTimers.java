/*
 * Holds one session's timers; stopAll stops each and empties the list, and copy-on-write iteration
 * tolerates concurrent adds.
 */
package com.bellatia;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collection of server-side timers for a session.
 */
class BellatiaTimers {
	
	private final List<BellatiaTimer> timers = new CopyOnWriteArrayList<>();
	
	public void add(BellatiaTimer timer) {
		timers.add(timer);
	}
	
	public void stopAll() {
		for (BellatiaTimer timer : timers) {
			timer.stop();
		}
		timers.clear();
	}
}
