/*
 * Session event that carries the locale in force before a change and the one in force after it.
 */
package com.bellatia.messaging.events.server;

import java.util.Locale;

public class LocaleChangeEvent extends SessionEvent<LocaleChangeListener> {

    private final Locale previousLocale;
    private final Locale newLocale;

    public LocaleChangeEvent(Locale previousLocale, Locale newLocale) {
        this.previousLocale = previousLocale;
        this.newLocale = newLocale;
    }

    public Locale getPreviousLocale() {
        return previousLocale;
    }

    public Locale getNewLocale() {
        return newLocale;
    }

    /**
     * Calls equals on previousLocale, so a null previous locale throws NullPointerException. Going
     * from en_US to en_US gives false.
     */
    public boolean isChanged() {
        return !previousLocale.equals(newLocale);
    }

}
