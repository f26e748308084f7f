package com.bellatia.i18n;

/**
 * Strategy for resolving messages by key.
 * <p>
 * Implement this interface to customize how messages are retrieved.
 * Common strategies:
 * <ul>
 *   <li>ResourceBundle</li>
 *   <li>Database</li>
 *   <li>External message service</li>
 *   <li>Properties files</li>
 * </ul>
 * </p>
 */
public interface MessageResolver {

    /**
     * Resolves a message by key with optional parameters.
     *
     * @param key the message key (e.g., "greeting", "errors.notFound")
     * @param params optional parameters to substitute into the message
     * @return the resolved message
     */
    String resolve(String key, Object... params);

}
