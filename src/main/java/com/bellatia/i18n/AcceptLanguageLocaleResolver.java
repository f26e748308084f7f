package com.bellatia.i18n;

import com.bellatia.BellatiaHttpRequest;

import java.util.Locale;

/**
 * Locale resolver that uses the request's Accept-Language header.
 * <p>
 * This is the default resolver of {@link LocaleConfiguration}. Without the header it
 * returns null, so the configured default locale is used.
 * </p>
 */
public class AcceptLanguageLocaleResolver implements LocaleResolver {

    @Override
    public Locale resolveLocale(BellatiaHttpRequest request) {
        String header = request.getHeader("Accept-Language");
        if (header == null || header.isBlank()) {
            return null;
        }
        // The request parses the header and gives its most preferred locale.
        return request.getLocale();
    }

}
