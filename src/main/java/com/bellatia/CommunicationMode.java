package com.bellatia;

/**
 * How a page and the browser exchange events and updates.
 */
public enum CommunicationMode
{
	/** Use the application's default communication mode. */
	APP_DEFAULT,
	/** Full duplex communication via WebSocket. */
	WEBSOCKET,
	/** AJAX for client-to-server, Server-Sent Events for server push. */
	AJAX_WITH_SSE,
	/** AJAX only, no server push; updates are collected by the next AJAX request. */
	AJAX_ONLY
}
