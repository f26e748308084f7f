/*
 * SessionEventListener bound to LocaleChangeEvent, with no methods of its own.
 */
package com.bellatia.messaging.events.server;

public interface LocaleChangeListener extends SessionEventListener<LocaleChangeEvent> {
}
