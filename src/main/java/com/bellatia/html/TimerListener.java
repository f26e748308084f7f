/*
 * Callback that receives the ID of a timer that has expired.
 */
package com.bellatia.html;

public interface TimerListener
{
    public void onTimerExpire(String timerId);
}
