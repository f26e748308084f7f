package com.bellatia.html.js;

import com.bellatia.html.HtmlPage;
import com.bellatia.html.SimpleTimer;

/**
 * Provides timeout and interval timer functionality.
 * <p>
 * This class provides two types of timers:
 * <ul>
 * <li><b>Client-side timers:</b> Delegate to JavaScript's setTimeout/setInterval,
 *     executing code on the client without server round-trips.</li>
 * <li><b>Server-side timers:</b> Create Java SimpleTimer instances that execute
 *     callbacks on the server, allowing access to server resources and session state.</li>
 * </ul>
 * <p>
 * Client-side timers avoid network traffic, while server-side timers provide
 * a Java-based timer with full server access.
 * <p>
 * Client-side timers:
 * <ul>
 * <li>{@link #setClientTimeout(String, long)} - Execute code after delay (runs once)</li>
 * <li>{@link #setClientInterval(String, long)} - Execute code repeatedly</li>
 * </ul>
 * <p>
 * Server-side timers:
 * <ul>
 * <li>{@link #setTimeout(Runnable, long)} - Execute code after delay</li>
 * <li>{@link #setTimeout(String, Runnable, long)} - Execute code after delay with custom timer ID</li>
 * <li>{@link #setInterval(Runnable, long, long)} - Execute code repeatedly</li>
 * <li>{@link #setInterval(String, Runnable, long, long)} - Execute code repeatedly with custom timer ID</li>
 * <li>{@link #clearTimer(SimpleTimer)} - Stop a server-side timer</li>
 * </ul>
 */
public class TimerApi extends JavaScriptApi
{
    // =========================================================================
    // Client-Side JavaScript Timers
    // =========================================================================
    /**
     * Executes the specified JavaScript code after an optional timeout.
     * <p>
     * This method uses the current page context and delegates to JavaScript's
     * built-in setTimeout function. The script parameter is executed exactly once
     * after the specified delay period.
     *
     * @param script the JavaScript to be executed
     * @param milliseconds the number of milliseconds to delay execution
     */
    public static void setClientTimeout(final String script, final long milliseconds)
    {
        // Resolves the page from the session; the script runs on the client with no server
        // round-trip.
        setClientTimeout(getPage(), script, milliseconds);
    }

    /**
     * Executes the specified JavaScript code after an optional timeout.
     * <p>
     * This method delegates to JavaScript's built-in setTimeout function for the
     * specified page. The script parameter is executed exactly once after the
     * specified delay period.
     *
     * @param page the page to execute
     * @param script the JavaScript to be executed
     * @param milliseconds the number of milliseconds to delay execution
     */
    public static void setClientTimeout(final HtmlPage page, final String script, final long milliseconds)
    {
        // The script is inserted verbatim as the body of a function and is not escaped, so it must
        // be valid JavaScript statements. For example, "x()" with 250 sends
        // "setTimeout(function(){x()}, 250);".
        executeJs(page, String.format("setTimeout(function(){%s}, %d);", script, milliseconds));
    }

    /**
     * Executes the specified JavaScript code repeatedly with a fixed time delay between each call.
     * <p>
     * This method uses the current page context and delegates to JavaScript's
     * built-in setInterval function.
     *
     * @param script the JavaScript to be executed
     * @param milliseconds the time interval in milliseconds
     */
    public static void setClientInterval(final String script, final long milliseconds)
    {
        // Resolves the page from the session before scheduling.
        setClientInterval(getPage(), script, milliseconds);
    }

    /**
     * Executes the specified JavaScript code repeatedly with a fixed time delay between each call.
     * <p>
     * This method delegates to JavaScript's built-in setInterval function for the
     * specified page.
     *
     * @param page the page to execute
     * @param script the JavaScript to be executed
     * @param milliseconds the time interval in milliseconds
     */
    public static void setClientInterval(final HtmlPage page, final String script, final long milliseconds)
    {
        // Same verbatim insertion as setClientTimeout. This method returns no client handle, so
        // the interval cannot be cleared through TimerApi.
        executeJs(page, String.format("setInterval(function(){%s}, %d);", script, milliseconds));
    }

    // =========================================================================
    // Server-Side Java Timers
    // =========================================================================
    /**
     * Sets a timer which executes a Java Runnable once after the delay.
     * <p>
     * This method creates and starts a server-side SimpleTimer.
     *
     * @param timerTask the task to be run
     * @param milliseconds the number of milliseconds to delay before running
     * @return the timer object which may be cleared to stop the timer
     */
    public static SimpleTimer setTimeout(final Runnable timerTask, final long milliseconds)
    {
        // The timer is created with a single delay, so the task runs once.
        // The timer holds the task itself: SimpleTimer keeps listeners only weakly, and a
        // collected listener would lose the task.
        final SimpleTimer timer = new SimpleTimer(milliseconds) {
            @Override
            protected void onExpire() {
                timerTask.run();
            }
        };
        timer.start();
        // The returned timer is the only handle for clearTimer; discarding it leaves no way to
        // stop it here.
        return timer;
    }

    /**
     * Sets a timer which executes a Java Runnable once after the delay.
     * <p>
     * This method creates and starts a server-side SimpleTimer with the specified timer ID.
     *
     * @param timerId a unique id for this timer
     * @param timerTask the task to be run
     * @param milliseconds the number of milliseconds to delay before running
     * @return the timer object which may be cleared to stop the timer
     */
    public static SimpleTimer setTimeout(final String timerId, final Runnable timerTask, final long milliseconds)
    {
        // The same one-shot timer as above, but with the caller's id.
        final SimpleTimer timer = new SimpleTimer(timerId, milliseconds) {
            @Override
            protected void onExpire() {
                timerTask.run();
            }
        };
        timer.start();
        return timer;
    }

    /**
     * Runs a timer task repeatedly, using a Runnable.
     * <p>
     * This method creates and starts a server-side SimpleTimer that executes
     * repeatedly with the specified interval after an initial delay.
     *
     * @param timerTask the Runnable task to be run
     * @param initDelay the first run of the task after this delay in milliseconds
     * @param timerDelay the time between subsequent runs in milliseconds
     * @return the timer object which may be cleared to stop the timer
     */
    public static SimpleTimer setInterval(final Runnable timerTask, final long initDelay, final long timerDelay)
    {
        // initDelay applies to the first run only; timerDelay applies between later runs.
        // As in setTimeout, the timer holds the task itself.
        final SimpleTimer timer = new SimpleTimer(initDelay, timerDelay) {
            @Override
            protected void onExpire() {
                timerTask.run();
            }
        };
        timer.start();
        return timer;
    }

    /**
     * Runs a timer task repeatedly, using a Runnable.
     * <p>
     * This method creates and starts a server-side SimpleTimer with the specified timer ID
     * that executes repeatedly with the specified interval after an initial delay.
     *
     * @param timerId a unique id for this timer
     * @param timerTask the Runnable task to be run
     * @param initDelay the first run of the task after this delay in milliseconds
     * @param timerDelay the time between subsequent runs in milliseconds
     * @return the timer object which may be cleared to stop the timer
     */
    public static SimpleTimer setInterval(final String timerId, final Runnable timerTask, final long initDelay,
                                          final long timerDelay)
    {
        // The same repeating timer as above, but with the caller's id.
        final SimpleTimer timer = new SimpleTimer(timerId, initDelay, timerDelay) {
            @Override
            protected void onExpire() {
                timerTask.run();
            }
        };
        // Started before returning, so the caller receives a timer that is already running.
        timer.start();
        return timer;
    }

    /**
     * Clears a server-side timer created previously.
     * <p>
     * This method stops a SimpleTimer that was created via
     * {@link #setTimeout(Runnable, long)}, {@link #setTimeout(String, Runnable, long)},
     * {@link #setInterval(Runnable, long, long)}, or {@link #setInterval(String, Runnable, long, long)}.
     *
     * @param simpleTimer the previously created simple timer
     */
    public static void clearTimer(final SimpleTimer simpleTimer)
    {
        // A null timer is ignored, so callers can clear a timer that was never created.
        if (simpleTimer != null)
        {
            // Only stop is called; the task stays held by the timer.
            simpleTimer.stop();
        }
    }
}
