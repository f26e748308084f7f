package com.bellatia.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message resolver backed by Java ResourceBundles.
 * <p>
 * Uses the current locale from {@link BellatiaLocale#get()} to resolve messages.
 * </p>
 * <p>
 * Usage:
 * <pre>
 * // With base name "messages" resolves to messages.properties, messages_en.properties, etc.
 * ResourceBundleMessageResolver resolver = new ResourceBundleMessageResolver("messages");
 * MessageConfiguration.setMessageResolver(resolver);
 *
 * // With full package path
 * new ResourceBundleMessageResolver("com.example.i18n.messages");
 * </pre>
 * </p>
 */
public class ResourceBundleMessageResolver implements MessageResolver {

    private final String baseName;
    /**
     * Used only when the bundle or key is missing, so unknown keys give the same result as with
     * the default resolver.
     */
    private final DefaultMessages fallback = new DefaultMessages();

    /**
     * Creates a resolver with the given base name.
     *
     * @param baseName the resource bundle base name (e.g., "messages", "com.example.i18n.messages")
     */
    public ResourceBundleMessageResolver(String baseName) {
        this.baseName = baseName;
    }

    @Override
    public String resolve(String key, Object... params) {
        Locale locale = BellatiaLocale.get();

        try {
            // Looked up on every call; ResourceBundle caches loaded bundles per base name and
            // locale, and a locale change takes effect at once.
            ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale);
            String template = bundle.getString(key);
            return DefaultMessages.substituteParams(template, params);
        } catch (MissingResourceException e) {
            // Fall back to default resolution
            return fallback.resolve(key, params);
        }
    }
}
