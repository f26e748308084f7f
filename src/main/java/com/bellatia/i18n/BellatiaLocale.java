package com.bellatia.i18n;

import com.bellatia.BellatiaHttpRequest;

import java.util.Locale;

/**
 * The locale of the request the current thread is handling.
 * <p>
 * The request is bound to the thread with {@link #setRequest(BellatiaHttpRequest)} while it is
 * handled, and its locale is resolved through {@link LocaleConfiguration}.
 * </p>
 */
public final class BellatiaLocale {

    private static final ThreadLocal<BellatiaHttpRequest> currentRequest = new ThreadLocal<>();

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
     * @return the resolved locale, or the default locale when the thread handles no request
     *         (never null)
     */
    public static Locale get() {
        BellatiaHttpRequest request = currentRequest.get();
        // Resolved on each call, so a locale stored in the session takes effect at once.
        return request != null
            ? LocaleConfiguration.resolveLocale(request)
            : LocaleConfiguration.getDefaultLocale();
    }

}
