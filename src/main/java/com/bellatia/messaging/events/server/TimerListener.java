/*
 * Callback contract that receives a TimerEvent through onTimer.
 */
package com.bellatia.messaging.events.server;

public interface TimerListener {

    void onTimer(TimerEvent event);

}
