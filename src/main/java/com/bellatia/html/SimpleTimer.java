package com.bellatia.html;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.TimerTask;

/**
 * A server-side timer backed by a java.util.Timer that notifies
 * its listeners when it expires.
 */
public class SimpleTimer {
    /**
     * delay and interval are milliseconds as handed to java.util.Timer.schedule. With no delay
     * given, delay is 0, so start() fires almost at once.
     */
    private String id;
    private long delay;
    private long interval;
    private boolean periodic;

    /**
     * Listeners are held weakly. A listener with no other strong reference may be collected and is
     * then skipped, so callers must keep it referenced.
     */
    private ArrayList<WeakReference<TimerListener>> listeners = new ArrayList<>();

    private class SimpleTimerTask extends TimerTask {
        private final java.util.Timer owner;

        SimpleTimerTask(java.util.Timer owner)
        {
            this.owner = owner;
        }

        @Override
        public void run() {
            SimpleTimer.this.expire();
            if (!isPeriodic())
                owner.cancel();
        }
    }

    private java.util.Timer javaTimer;

    /**
     * A timer with no ID and no delay.
     */
    public SimpleTimer()
    {
    }

    /**
     * Timers can be assigned an ID
     */
    public SimpleTimer(String id)
    {
        this.id = id;
    }

    /**
     * A one-shot timer with a delay and no ID.
     */
    public SimpleTimer(long delay)
    {
        this.delay = delay;
        this.periodic = false;
    }

    /**
     * A repeating timer with a delay and no ID.
     */
    public SimpleTimer(long delay, long interval)
    {
        this.delay = delay;
        this.interval = interval;
        this.periodic = true;
    }

    /**
     * A one-shot timer with a delay and ID.
     */
    public SimpleTimer(String id, long delay)
    {
        this.id = id;
        this.delay = delay;
        this.periodic = false;
    }

    /**
     * A repeating timer with a delay and ID.
     */
    public SimpleTimer(String id, long delay, long interval)
    {
        this.id = id;
        this.delay = delay;
        this.interval = interval;
        this.periodic = true;
    }

    /**
     * Return the timer ID
     */
    public String getId()
    {
        return id;
    }

    /**
     * Return true if the timer is periodic
     */
    public boolean isPeriodic()
    {
        return periodic;
    }

    /**
     * The delay that the timer will wait to start
     */
    public long getDelay()
    {
        return delay;
    }

    /**
     * The interval between repeated firing of the timer
     */
    public long getInterval()
    {
        return interval;
    }

    /**
     * Start the timer
     */
    public void start()
    {
        // Each call builds a fresh java.util.Timer, since a cancelled one cannot be scheduled
        // again.
        if (javaTimer != null)
            javaTimer.cancel();
        javaTimer = new java.util.Timer();
        // Periodic runs use fixed-delay scheduling. A negative delay, or an interval of zero or
        // less, throws IllegalArgumentException.
        if (isPeriodic())
            javaTimer.schedule(new SimpleTimerTask(javaTimer), delay, interval);
        else
            javaTimer.schedule(new SimpleTimerTask(javaTimer), delay);
    }

    /**
     * Stop the timer
     */
    public void stop()
    {
        // Valid only after start(); before that javaTimer is null.
        javaTimer.cancel();
    }

    /**
     * Add a listener to the timer
     */
    public void addListener(TimerListener listener)
    {
        // Duplicates are not checked, so a listener added twice is notified twice.
        synchronized (listeners) {
            listeners.add(new WeakReference<TimerListener>(listener));
        }
    }

    protected void onExpire()
    {
    }

    void expire()
    {
        // When fired by the timer, this and every listener run on the java.util.Timer thread, with
        // onExpire first.
        onExpire();
        ArrayList<WeakReference<TimerListener>> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        for (WeakReference<TimerListener> listener : snapshot) {
            // Cleared references are skipped but stay in the list.
            TimerListener target = listener.get();
            if (target != null)
                target.onTimerExpire(id);
        }
    }
}
