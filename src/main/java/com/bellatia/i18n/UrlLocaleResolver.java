package com.bellatia.i18n;

import com.bellatia.BellatiaHttpRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Locale resolver that extracts locale from the URL path.
 * <p>
 * This resolver extracts locale codes from the beginning of the request URI path.
 * For example, with supported locales [en, fr], the URI "/en/page" resolves to English.
 * </p>
 * <p>
 * Supported formats:
 * <ul>
 *   <li>Single language code: "en", "fr", "de"</li>
 *   <li>Language-region code: "en-US", "fr-CA", "de-DE"</li>
 * </ul>
 * </p>
 * <p>
 * Usage:
 * <pre>
 * UrlLocaleResolver resolver = new UrlLocaleResolver()
 *     .addSupportedLocale(Locale.ENGLISH)
 *     .addSupportedLocale(Locale.FRENCH)
 *     .addSupportedLocale(Locale.GERMAN);
 *
 * LocaleConfiguration.setLocaleResolver(resolver);
 * </pre>
 * </p>
 */
public class UrlLocaleResolver implements LocaleResolver {

    /**
     * Keys are lowercase tags. Plain HashMap, so finish adding locales before the resolver is
     * shared across threads.
     */
    private final Map<String, Locale> supportedLocales = new HashMap<>();

    /**
     * Adds a supported locale.
     * <p>
     * The locale's tag and language-only tag are both registered.
     * </p>
     *
     * @param locale the locale to support
     * @return this resolver for chaining
     */
    public UrlLocaleResolver addSupportedLocale(Locale locale) {
        String tag = locale.toLanguageTag().toLowerCase();
        // Full tags overwrite, while language-only keys keep the first locale added. Example:
        // adding en-US then ENGLISH maps "en-us" to en-US and "en" to ENGLISH, since the second
        // call's full tag is "en".
        supportedLocales.put(tag, locale);

        // Also register language-only tag
        String language = locale.getLanguage().toLowerCase();
        if (!supportedLocales.containsKey(language)) {
            supportedLocales.put(language, locale);
        }

        return this;
    }

    @Override
    public Locale resolveLocale(BellatiaHttpRequest request) {
        if (supportedLocales.isEmpty()) {
            return null;
        }

        String uri = request.getRequestURI();
        String contextPath = request.getContextPath();

        // Remove context path if present
        if (contextPath != null && !contextPath.isEmpty()) {
            // Example: context "/app" and URI "/app/fr/page" leave "/fr/page".
            uri = uri.substring(contextPath.length());
        }

        // Extract first segment after leading slash
        if (uri != null && uri.startsWith("/") && uri.length() > 1) {
            int secondSlash = uri.indexOf('/', 1);
            String segment;

            // Examples: "/fr/page" and "/fr" both give "fr"; "//x" gives an empty segment and
            // resolves to null.
            if (secondSlash > 0) {
                segment = uri.substring(1, secondSlash);
            } else {
                segment = uri.substring(1);
            }

            // Check if segment is a supported locale (case-insensitive)
            if (!segment.isEmpty()) {
                return supportedLocales.get(segment.toLowerCase());
            }
        }

        return null;
    }

}
