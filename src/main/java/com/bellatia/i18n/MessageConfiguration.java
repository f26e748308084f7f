package com.bellatia.i18n;

/**
 * Configuration for message resolution.
 * <p>
 * Usage:
 * <pre>
 * // Use default fallback (returns key on missing)
 * MessageConfiguration.resolve("greeting");
 *
 * // Configure ResourceBundle
 * MessageConfiguration.setMessageResolver(new ResourceBundleMessageResolver("messages"));
 *
 * // Custom resolver
 * MessageConfiguration.setMessageResolver((key, params) -> myMessageService.get(key, params));
 * </pre>
 * </p>
 * <p>
 * Thread-safe: Uses volatile for visibility across threads.
 * </p>
 */
public final class MessageConfiguration {

    /**
     * Starts with DefaultMessages so resolve works before any configuration. Volatile so a
     * resolver set at startup is visible to all threads.
     */
    private static volatile MessageResolver messageResolver = new DefaultMessages();

    private MessageConfiguration() {
        // Static utility class
    }

    /**
     * Sets the message resolver.
     *
     * @param resolver the resolver to use
     */
    public static void setMessageResolver(MessageResolver resolver) {
        messageResolver = resolver;
    }

    /**
     * Gets the current message resolver.
     *
     * @return the message resolver
     */
    public static MessageResolver getMessageResolver() {
        return messageResolver;
    }

    /**
     * Resolves a message by key with parameters.
     *
     * @param key the message key
     * @param params parameters to substitute
     * @return the resolved message
     */
    public static String resolve(String key, Object... params) {
        // Requires a non-null resolver; no fallback is applied at this level.
        return messageResolver.resolve(key, params);
    }

}
