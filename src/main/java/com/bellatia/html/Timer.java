/*
 * Timer tied to a page. start asks the page to create it by sending a CreateTimer command that
 * carries this timer, and expire, callable within the package, passes the timer ID to each
 * listener that is still reachable.
 */
package com.bellatia.html;

import com.bellatia.messaging.commands.CreateTimer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A timer belonging to an HtmlPage; starting it sends a
 * CreateTimer command to the page.
 */
public final class Timer
{
    private HtmlPage page;
    private String id;
    private int interval;
    private boolean periodic;

    /**
     * Weak references let listeners be garbage collected without being removed. Cleared entries
     * are skipped in expire but stay in the list.
     */
    private ArrayList<WeakReference<TimerListener>> listeners = new ArrayList<>();

    Timer(HtmlPage page, String id)
    {
        this.page = page;
        this.id = id;
    }

    /**
     * The interval is stored as given; the two-argument constructor leaves it at 0 with periodic
     * false.
     */
    Timer(HtmlPage page, String id, boolean periodic, int interval)
    {
        this.page = page;
        this.id = id;
        this.periodic = periodic;
        this.interval = interval;
    }

    public String getId()
    {
        return id;
    }

    public boolean isPeriodic()
    {
        return periodic;
    }

    public int getInterval()
    {
        return interval;
    }

    public void start()
    {
        page.sendCommand(new CreateTimer(this));
    }

    public void stop()
    {
    }

    public void addListener(TimerListener listener)
    {
        listeners.add(new WeakReference<TimerListener>(listener));
    }

    void expire()
    {
        for (WeakReference<TimerListener> listener : listeners) {
            TimerListener l = listener.get();
            if (l != null)
                l.onTimerExpire(id);
        }
    }
}
