package com.bellatia.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Simple static message lookup with named bundle registry.
 * <p>
 * This class provides a convenient static API for message resolution.
 * It maintains a registry of named ResourceBundle base names and uses
 * the current request's locale (via {@link BellatiaLocale#get()}) for lookups.
 * </p>
 * <p>
 * Usage:
 * <pre>
 * // Registration (at startup)
 * Messages.registerBundle("common", "com.example.i18n.common");
 * Messages.registerBundle("admin", "com.example.i18n.admin");
 * Messages.setDefaultBundle("common");
 *
 * // Lookup from specific bundle
 * Messages.getFrom("common", "welcome");
 * Messages.getFrom("admin", "dashboard.title", userName);
 *
 * // Lookup from default bundle
 * Messages.get("welcome");
 * Messages.get("greeting", "John");
 * </pre>
 * </p>
 * <p>
 * Missing keys return the key itself, making it easy to identify untranslated
 * strings during development.
 * </p>
 * <p>
 * <b>Thread Safety:</b> Bundle registry uses ConcurrentHashMap. Locale resolution
 * uses BellatiaLocale.
 * </p>
 *
 * @see BellatiaLocale
 * @see ResourceBundle
 */
public final class Messages {

    /**
     * Registry of named bundle base names.
     * Maps bundle name -> ResourceBundle base name.
     */
    private static final ConcurrentHashMap<String, String> BUNDLES = new ConcurrentHashMap<>();

    /**
     * The default bundle name to use for {@link #get(String, Object...)}.
     */
    private static volatile String defaultBundle;

    private Messages() {
        // Static utility class
    }

    /**
     * Registers a named ResourceBundle base name.
     * <p>
     * The base name is the full package path without the locale suffix.
     * For example, if bundle files are {@code com/example/i18n/common_en.properties},
     * the base name would be {@code "com.example.i18n.common"}.
     * </p>
     *
     * @param name the short name for this bundle (e.g., "common", "admin")
     * @param baseName the full ResourceBundle base name
     * @throws IllegalArgumentException if name or baseName is null
     */
    public static void registerBundle(String name, String baseName) {
        if (name == null || baseName == null) {
            throw new IllegalArgumentException("Bundle name and base name must not be null");
        }
        // Re-registering a name replaces its base name. ConcurrentHashMap lets registration run
        // alongside lookups.
        BUNDLES.put(name, baseName);
    }

    /**
     * Sets the default bundle name to use for {@link #get(String, Object...)}.
     * <p>
     * The bundle must be registered via {@link #registerBundle} before use.
     * </p>
     *
     * @param name the bundle name to use as default
     * @throws IllegalArgumentException if name is null
     */
    public static void setDefaultBundle(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Default bundle name must not be null");
        }
        // Registration is not checked here; an unregistered default surfaces later as
        // IllegalArgumentException from getFrom.
        defaultBundle = name;
    }

    /**
     * Gets the current default bundle name.
     *
     * @return the default bundle name, or null if not set
     */
    public static String getDefaultBundle() {
        return defaultBundle;
    }

    /**
     * Gets a localized message by key from the default bundle.
     * <p>
     * Uses the locale from {@link BellatiaLocale#get()}.
     * </p>
     *
     * @param key the message key
     * @param params optional parameters to substitute
     * @return the localized message, or the key if not found
     * @throws IllegalStateException if no default bundle has been set
     */
    public static String get(String key, Object... params) {
        if (defaultBundle == null) {
            throw new IllegalStateException(
                "No default bundle configured. Call setDefaultBundle() first.");
        }
        return getFrom(defaultBundle, key, params);
    }

    /**
     * Gets a localized message by key from a specific bundle.
     * <p>
     * Uses the locale from {@link BellatiaLocale#get()}.
     * </p>
     *
     * @param bundleName the registered bundle name
     * @param key the message key
     * @param params optional parameters to substitute
     * @return the localized message, or the key if not found
     * @throws IllegalArgumentException if bundleName is not registered
     */
    public static String getFrom(String bundleName, String key, Object... params) {
        // A null bundleName throws NullPointerException from ConcurrentHashMap rather than the
        // IllegalArgumentException below.
        String baseName = BUNDLES.get(bundleName);
        if (baseName == null) {
            throw new IllegalArgumentException("No bundle registered with name: " + bundleName);
        }
        return resolve(baseName, key, params);
    }

    /**
     * Checks if a key exists in the default bundle for the current locale.
     *
     * @param key the message key
     * @return true if the key exists, false otherwise
     * @throws IllegalStateException if no default bundle has been set
     */
    public static boolean hasKey(String key) {
        if (defaultBundle == null) {
            throw new IllegalStateException(
                "No default bundle configured. Call setDefaultBundle() first.");
        }
        return hasKey(defaultBundle, key);
    }

    /**
     * Checks if a key exists in a specific bundle for the current locale.
     *
     * @param bundleName the registered bundle name
     * @param key the message key
     * @return true if the key exists, false otherwise
     * @throws IllegalArgumentException if bundleName is not registered
     */
    public static boolean hasKey(String bundleName, String key) {
        String baseName = BUNDLES.get(bundleName);
        if (baseName == null) {
            throw new IllegalArgumentException("No bundle registered with name: " + bundleName);
        }

        Locale locale = BellatiaLocale.get();
        try {
            // getBundle throws MissingResourceException when no bundle exists for the base name,
            // and that case counts as a missing key.
            ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale);
            // containsKey also sees keys from parent bundles, so a key only in common.properties
            // is found for locale fr.
            return bundle.containsKey(key);
        } catch (MissingResourceException e) {
            return false;
        }
    }

    /**
     * Clears all registered bundles and the default bundle setting.
     */
    public static void clear() {
        BUNDLES.clear();
        defaultBundle = null;
        // Drops cached bundles so that bundles loaded afterwards are read again rather than served
        // from the ResourceBundle cache.
        ResourceBundle.clearCache();
    }

    /**
     * Internal method to resolve a message from a ResourceBundle.
     */
    private static String resolve(String baseName, String key, Object... params) {
        // The locale comes from BellatiaLocale, not from the caller.
        Locale locale = BellatiaLocale.get();

        try {
            // A missing bundle and a missing key both reach the catch below and return the bare
            // key; params are then ignored.
            ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale);
            // getString throws MissingResourceException for an absent key, after searching parent
            // bundles.
            String template = bundle.getString(key);
            // Same substitution as ResourceBundleMessageResolver, so both give identical
            // formatting for a given template.
            return DefaultMessages.substituteParams(template, params);
        } catch (MissingResourceException e) {
            // Return key on miss (makes missing translations visible)
            return key;
        }
    }

}
