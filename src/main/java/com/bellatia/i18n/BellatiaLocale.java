package com.bellatia.i18n;

import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaSession;

import java.util.Locale;

/**
 * The locale of the request the current thread is handling.
 * <p>
 * The request is bound to the thread with {@link #setRequest(BellatiaHttpRequest)} while it is
 * handled, and its locale is resolved through {@link LocaleConfiguration}. A thread that handles
 * no request, such as a WebSocket event's, gets the locale last resolved for its session.
 * </p>
 */
public final class BellatiaLocale {

    private static final ThreadLocal<BellatiaHttpRequest> currentRequest = new ThreadLocal<>();

    /** Session attribute holding the locale last resolved for the session's requests */
    private static final String RESOLVED_LOCALE = "bellatia.resolved.locale";

    private BellatiaLocale() {
        // Static utility class
    }

    /**
     * Binds a request to the current thread; null unbinds it.
     *
     * @param request the request being handled
     */
    public static void setRequest(BellatiaHttpRequest request) {
        if (request != null) {
            currentRequest.set(request);
        } else {
            currentRequest.remove();
        }
    }

    /**
     * Gets the current request's locale.
     *
     * @return the resolved locale; without a request, the session's last resolved locale or the
     *         default locale (never null)
     */
    public static Locale get() {
        BellatiaHttpRequest request = currentRequest.get();
        BellatiaSession session = BellatiaSession.get();
        if (request != null) {
            // Resolved on each call, so a locale stored in the session takes effect at once.
            Locale locale = LocaleConfiguration.resolveLocale(request);
            // Written only when it changes: a page's many lookups resolve the same locale.
            if (session != null && !locale.equals(session.getAttribute(RESOLVED_LOCALE))) {
                session.setAttribute(RESOLVED_LOCALE, locale);
            }
            return locale;
        }
        Object stored = session != null ? session.getAttribute(RESOLVED_LOCALE) : null;
        return stored instanceof Locale ? (Locale) stored : LocaleConfiguration.getDefaultLocale();
    }

}
