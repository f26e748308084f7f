package com.bellatia;

import com.bellatia.html.HtmlPage;
import com.bellatia.messaging.events.server.TimerEvent;
import com.bellatia.messaging.events.server.TimerListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * This class provides real server-side timers that execute on background threads.
 * Unlike {@link com.bellatia.html.SimpleTimer}, this timer runs independently
 * on the server.
 * 
 * <pre>
 * BellatiaTimer timer = new BellatiaTimer(3000);
 * timer.registerListener(new TimerListener() {
 *     public void onTimer(TimerEvent event) {
 *         // This code runs on a background thread
 *     }
 * });
 * timer.start();
 * </pre>
 * 
 *  @see com.bellatia.html.SimpleTimer
 */
public class BellatiaTimer {
	
	private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaTimer.class);
	
	private final ScheduledExecutorService executor;
	private final long interval;
	private final boolean repeating;
	private long initialDelay = -1;
	private ScheduledFuture<?> future;
	private BellatiaSession session;
	private TimerListener listener;
	private int tickCount;

	/**
	 * Creates a repeating timer with the given interval in milliseconds.
	 * @param intervalMs the interval in milliseconds between ticks
	 */
	public BellatiaTimer(long intervalMs) {
		this(intervalMs, true);
	}

	/**
	 * Creates a timer with the given interval and repeat mode.
	 * @param intervalMs the interval in milliseconds
	 * @param repeating true for repeating ticks, false for a one-shot delay
	 */
	public BellatiaTimer(long intervalMs, boolean repeating) {
		this.interval = intervalMs;
		this.repeating = repeating;
		// One thread per timer; stop shuts it down, so a stopped timer cannot be started again.
		this.executor = Executors.newSingleThreadScheduledExecutor();
	}

	/**
	 * Sets the initial delay before the first tick. Defaults to 0 for repeating
	 * timers and the full interval for one-shot timers.
	 * @param delayMs initial delay in milliseconds
	 */
	public void setInitialDelay(long delayMs) {
		this.initialDelay = delayMs;
	}

	/**
	 * Registers a listener to receive timer events on a background thread.
	 * @param listener the timer listener
	 */
	public void registerListener(TimerListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Starts the timer. The registered listener's onTimer method will be
	 * called from a background thread at the configured interval.
	 */
	public void start() {
		// Must be called on a thread bound to a session. The timer is registered there so it stops
		// when the session is removed or invalidated.
		session = BellatiaSession.get();
		session.registerTimer(this);

		Runnable tick = () -> {
			// The executor thread is reused across ticks, so the session is bound for each tick
			// and unbound in finally.
			BellatiaSession.registerThread(session);
			try {
				tickCount++;
				// A missing listener throws here and is handled like any other callback error.
				listener.onTimer(new TimerEvent(BellatiaTimer.this, tickCount));
			} catch (Exception ex) {
				LOG.error("Uncaught exception in timer callback", ex);
				ExceptionHandler handler = ApplicationDefaults.getExceptionHandler();
				if (handler != null) {
					try {
						HtmlPage page = null;
						BellatiaSession bellatiaSession = BellatiaSession.get();
						if (bellatiaSession != null) {
							page = bellatiaSession.getCurrentPage();
						}
						handler.handle(ex, page);
					} catch (Exception handlerEx) {
						LOG.error("Exception handler threw an error", handlerEx);
					}
				}
			} finally {
				BellatiaSession.unregisterThread();
			}
		};

		// Example: new BellatiaTimer(3000, false) fires once after 3000 ms; new BellatiaTimer(3000)
		// fires at once and then every 3000 ms.
		long delay = initialDelay >= 0 ? initialDelay : (repeating ? 0 : interval);
		if (repeating) {
			future = executor.scheduleAtFixedRate(tick, delay, interval, TimeUnit.MILLISECONDS);
		} else {
			future = executor.schedule(() -> {
				try {
					tick.run();
				} finally {
					executor.shutdown();
				}
			}, delay, TimeUnit.MILLISECONDS);
		}
	}
	
	/**
	 * Stops the timer and shuts down the background thread executor.
	 */
	public void stop() {
		if (future != null) {
			// Passing false lets a tick that is already running finish.
			future.cancel(false);
		}
		executor.shutdown();
	}

	/** Returns the configured interval in milliseconds. */
	public long getInterval() {
		return interval;
	}

	/** Returns true if this timer repeats, false for a one-shot. */
	public boolean isRepeating() {
		return repeating;
	}

	/** Returns the number of times this timer has fired. */
	public int getTickCount() {
		return tickCount;
	}
}
