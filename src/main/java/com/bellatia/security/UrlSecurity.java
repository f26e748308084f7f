package com.bellatia.security;

/**
 * Holds the application-wide secret key used for URL obfuscation (method and data token hiding).
 */
public final class UrlSecurity {

    /**
     * Null until setKey; volatile so a key set at startup is seen by request threads.
     */
    private static volatile String key;

    private UrlSecurity() {
    }

    /**
     * Sets the secret key.
     *
     * @param secretKey The secret key (minimum 32 characters recommended).
     */
    public static void setKey(String secretKey) {
        key = secretKey;
    }

    /**
     * Removes the key, as on application shutdown.
     */
    public static void clear() {
        key = null;
    }
}
