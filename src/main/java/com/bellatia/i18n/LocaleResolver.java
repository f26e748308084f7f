package com.bellatia.i18n;

import com.bellatia.BellatiaHttpRequest;

import java.util.Locale;

/**
 * Strategy for resolving a locale for a request.
 * <p>
 * Implement this interface to customize how locales are determined.
 * Common strategies:
 * <ul>
 *   <li>Accept-Language header (default)</li>
 *   <li>Session attribute</li>
 *   <li>URL path prefix (e.g., /en/, /fr/)</li>
 *   <li>User preference stored in database</li>
 * </ul>
 * </p>
 */
public interface LocaleResolver {

    /**
     * Resolves the locale for a request.
     *
     * @param request the web request
     * @return the resolved locale, or null if cannot be determined
     */
    Locale resolveLocale(BellatiaHttpRequest request);

}
