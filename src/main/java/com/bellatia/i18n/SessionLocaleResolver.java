package com.bellatia.i18n;

import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaSession;

import java.util.Locale;

/**
 * Locale resolver that reads from the session.
 * <p>
 * This resolver checks for a locale stored in the session under the key
 * "bellatia.locale". If found, it returns that locale.
 * </p>
 * <p>
 * To set a locale in the session, use:
 * <pre>
 * SessionLocaleResolver.setLocale(Locale.FRENCH);
 * </pre>
 * </p>
 */
public class SessionLocaleResolver implements LocaleResolver {

    /** Session attribute key for storing locale */
    private static final String SESSION_ATTRIBUTE = "bellatia.locale";

    @Override
    public Locale resolveLocale(BellatiaHttpRequest request) {
        // BellatiaSession.get() can return null; every method here then does nothing or returns
        // null.
        BellatiaSession session = BellatiaSession.get();
        if (session != null) {
            Object stored = session.getAttribute(SESSION_ATTRIBUTE);
            // instanceof also rejects null and values of other types stored under the key, so both
            // resolve as "not set".
            if (stored instanceof Locale) {
                return (Locale) stored;
            }
        }
        return null;
    }

    /**
     * Stores a locale in the current session.
     * <p>
     * This is a convenience method for setting the locale programmatically.
     * </p>
     *
     * @param locale the locale to store
     */
    public static void setLocale(Locale locale) {
        BellatiaSession session = BellatiaSession.get();
        if (session != null) {
            // Without a current session the locale is dropped silently.
            session.setAttribute(SESSION_ATTRIBUTE, locale);
        }
    }

    /**
     * Gets the locale from the current session.
     *
     * @return the stored locale, or null if not set
     */
    public static Locale getLocale() {
        BellatiaSession session = BellatiaSession.get();
        if (session != null) {
            Object stored = session.getAttribute(SESSION_ATTRIBUTE);
            if (stored instanceof Locale) {
                return (Locale) stored;
            }
        }
        return null;
    }

    /**
     * Removes the locale from the current session.
     */
    public static void clearLocale() {
        BellatiaSession session = BellatiaSession.get();
        if (session != null) {
            session.removeAttribute(SESSION_ATTRIBUTE);
        }
    }

}
