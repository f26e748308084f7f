package com.bellatia.i18n;

import com.bellatia.BellatiaHttpRequest;

import java.util.Locale;

/**
 * Static configuration for locale resolution.
 * <p>
 * This class provides a centralized way to configure how locales are resolved
 * from requests. By default, it uses {@link AcceptLanguageLocaleResolver}.
 * </p>
 * <p>
 * Usage:
 * <pre>
 * // Configure at startup
 * LocaleConfiguration.setDefaultLocale(Locale.ENGLISH);
 * LocaleConfiguration.setLocaleResolver(new SessionLocaleResolver());
 *
 * // Resolve locale for a request
 * Locale locale = LocaleConfiguration.resolveLocale(request);
 * </pre>
 * </p>
 */
public final class LocaleConfiguration {

    /**
     * Null means "not configured", so getDefaultLocale falls back to the JVM default. Volatile so
     * values set at startup are seen by request threads.
     */
    private static volatile Locale defaultLocale;
    /**
     * Must stay non-null, because resolveLocale calls it without a check.
     */
    private static volatile LocaleResolver localeResolver = new AcceptLanguageLocaleResolver();

    private LocaleConfiguration() {
        // Static utility class - no instantiation
    }

    /**
     * Sets the default locale to use when no locale can be resolved.
     *
     * @param locale the default locale, or null to use JVM default
     */
    public static void setDefaultLocale(Locale locale) {
        defaultLocale = locale;
    }

    /**
     * Gets the default locale.
     *
     * @return the default locale, or JVM default if not set
     */
    public static Locale getDefaultLocale() {
        // Read on each call, so a later Locale.setDefault is picked up while no default is set.
        return defaultLocale != null ? defaultLocale : Locale.getDefault();
    }

    /**
     * Sets the locale resolver to use for resolving locales from requests.
     *
     * @param resolver the locale resolver
     */
    public static void setLocaleResolver(LocaleResolver resolver) {
        localeResolver = resolver;
    }

    /**
     * Gets the current locale resolver.
     *
     * @return the locale resolver
     */
    public static LocaleResolver getLocaleResolver() {
        return localeResolver;
    }

    /**
     * Resolves the locale for a request using the configured resolver.
     * <p>
     * If the resolver returns null, the default locale is used.
     * </p>
     *
     * @param request the web request
     * @return the resolved locale (never null)
     */
    public static Locale resolveLocale(BellatiaHttpRequest request) {
        Locale locale = localeResolver.resolveLocale(request);
        // Resolvers may return null; this fallback keeps the result non-null.
        return locale != null ? locale : getDefaultLocale();
    }

}
