/*
 * Immutable value given to TimerListener.onTimer, holding the timer and its tick count. Unlike the
 * other events here, it does not extend Event.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.BellatiaTimer;

public class TimerEvent {

    private final BellatiaTimer timer;
    private final int tickCount;

    public TimerEvent(BellatiaTimer timer, int tickCount) {
        this.timer = timer;
        this.tickCount = tickCount;
    }

    public BellatiaTimer getTimer() {
        return timer;
    }

    public int getTickCount() {
        return tickCount;
    }

}
