package com.bellatia.security;

import com.bellatia.BellatiaHttpResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Configures security response headers.
 * Supports a built-in preset and custom header registration.
 *
 * <p>Example usage:</p>
 * <pre>
 * SecurityHeaders headers = new SecurityHeaders()
 *     .contentTypeOptions()
 *     .frameOptions(SecurityHeaders.FrameOption.DENY)
 *     .hstsMaxAge(31536000, true)
 *     .referrerPolicy(SecurityHeaders.ReferrerPolicy.STRICT_ORIGIN_WHEN_CROSS_ORIGIN)
 *     .permissionsPolicy("camera=(), microphone=(), geolocation=()");
 * SecurityHeaders.setInstance(headers);
 *
 * // Or use the production preset:
 * SecurityHeaders headers = SecurityHeaders.production();
 * </pre>
 */
public class SecurityHeaders {

    /** X-Frame-Options directive values. */
    public enum FrameOption {
        /**
         * getValue() returns the exact token written as the X-Frame-Options value.
         */
        DENY("DENY"),
        SAMEORIGIN("SAMEORIGIN");

        private final String value;

        FrameOption(String value) {
            this.value = value;
        }

        public String getValue() { return value; }
    }

    /**
     * Referrer-Policy directive values for the {@code Referrer-Policy} response header.
     * Controls how much referrer information is included in outgoing navigation requests.
     */
    public enum ReferrerPolicy {
        /**
         * Each value is the exact token written into the Referrer-Policy header.
         */
        NO_REFERRER("no-referrer"),
        SAME_ORIGIN("same-origin"),
        STRICT_ORIGIN_WHEN_CROSS_ORIGIN("strict-origin-when-cross-origin"),
        STRICT_ORIGIN("strict-origin"),
        ORIGIN_WHEN_CROSS_ORIGIN("origin-when-cross-origin"),
        ORIGIN("origin"),
        NO_REFERRER_WHEN_DOWNGRADE("no-referrer-when-downgrade"),
        UNSAFE_URL("unsafe-url");

        private final String value;

        ReferrerPolicy(String value) {
            this.value = value;
        }

        public String getValue() { return value; }
    }

    /**
     * Keys are header names and values are replaced on each call. Setting the same header again
     * keeps its first position, so apply writes headers in first-set order. Both hstsMaxAge
     * overloads share one key, so the last call wins.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * This is a static shared instance, null until setInstance is called. production() does not
     * register what it builds.
     */
    private static SecurityHeaders instance;

    /**
     * Creates a production-hardened SecurityHeaders preset with secure defaults.
     *
     * @return a pre-configured SecurityHeaders instance
     */
    public static SecurityHeaders production() {
        // This preset sets neither Strict-Transport-Security nor Content-Security-Policy. Add them
        // with hstsMaxAge or header.
        return new SecurityHeaders()
            .contentTypeOptions()
            .frameOptions(FrameOption.DENY)
            .referrerPolicy(ReferrerPolicy.STRICT_ORIGIN_WHEN_CROSS_ORIGIN)
            .permissionsPolicy("camera=(), microphone=(), geolocation=()")
            .crossOriginOpenerPolicy("same-origin")
            .crossOriginResourcePolicy("same-origin");
    }

    public SecurityHeaders() {
    }

    public static void setInstance(SecurityHeaders securityHeaders) {
        instance = securityHeaders;
    }

    public static SecurityHeaders getInstance() {
        return instance;
    }

    // --- Convenience Methods ---

    /** Sets X-Content-Type-Options: nosniff */
    public SecurityHeaders contentTypeOptions() {
        headers.put("X-Content-Type-Options", "nosniff");
        return this;
    }

    /** Sets X-Frame-Options: DENY or SAMEORIGIN */
    public SecurityHeaders frameOptions(FrameOption option) {
        // A null option throws here.
        headers.put("X-Frame-Options", option.getValue());
        return this;
    }

    /** Sets Strict-Transport-Security: max-age=&lt;seconds&gt; */
    public SecurityHeaders hstsMaxAge(long maxAgeSeconds) {
        // For example, 31536000 gives "max-age=31536000".
        headers.put("Strict-Transport-Security", "max-age=" + maxAgeSeconds);
        return this;
    }

    /**
     * Sets Strict-Transport-Security with optional includeSubDomains directive.
     *
     * @param maxAgeSeconds the max-age value in seconds
     * @param includeSubDomains whether to add includeSubDomains
     */
    public SecurityHeaders hstsMaxAge(long maxAgeSeconds, boolean includeSubDomains) {
        // For example, (31536000, true) gives "max-age=31536000; includeSubDomains".
        String value = "max-age=" + maxAgeSeconds;
        if (includeSubDomains) {
            value += "; includeSubDomains";
        }
        headers.put("Strict-Transport-Security", value);
        return this;
    }

    public SecurityHeaders referrerPolicy(ReferrerPolicy policy) {
        headers.put("Referrer-Policy", policy.getValue());
        return this;
    }

    /** Sets Permissions-Policy header (previously Feature-Policy). */
    public SecurityHeaders permissionsPolicy(String policy) {
        headers.put("Permissions-Policy", policy);
        return this;
    }

    /** Sets Cross-Origin-Opener-Policy (e.g. "same-origin"). Isolates browsing contexts. */
    public SecurityHeaders crossOriginOpenerPolicy(String policy) {
        headers.put("Cross-Origin-Opener-Policy", policy);
        return this;
    }

    /** Sets Cross-Origin-Resource-Policy (e.g. "same-origin"). Restricts cross-origin resource loading. */
    public SecurityHeaders crossOriginResourcePolicy(String policy) {
        headers.put("Cross-Origin-Resource-Policy", policy);
        return this;
    }

    // --- Custom Headers ---

    /**
     * Sets a custom header. Use for headers not covered by convenience methods.
     *
     * @param name the header name
     * @param value the header value
     */
    public SecurityHeaders header(String name, String value) {
        // Map keys are case-sensitive, so header("x-frame-options", ...) adds an entry separate
        // from "X-Frame-Options".
        headers.put(name, value);
        return this;
    }

    // --- Application ---

    /**
     * Applies all configured headers to the given response.
     */
    public void apply(BellatiaHttpResponse response) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Each configured header is set once, in insertion order.
            response.setHeader(entry.getKey(), entry.getValue());
        }
    }
}
