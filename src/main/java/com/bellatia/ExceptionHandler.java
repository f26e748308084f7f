package com.bellatia;

import com.bellatia.html.HtmlPage;

/**
 * Application handler for uncaught exceptions during page creation, WebSocket
 * message handling, worker threads and timers.
 *
 * @see Application#setExceptionHandler(ExceptionHandler)
 */
public interface ExceptionHandler
{
	/**
	 * Handles an uncaught exception.
	 *
	 * @param exception The exception.
	 * @param page The page being processed, or null if there is none.
	 */
	void handle(Exception exception, HtmlPage page);
}
