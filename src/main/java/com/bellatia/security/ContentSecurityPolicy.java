package com.bellatia.security;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder for constructing Content-Security-Policy header values.
 * Produces a policy string suitable for the CSP response header.
 *
 * <p>Example usage:</p>
 * <pre>
 * ContentSecurityPolicy csp = new ContentSecurityPolicy()
 *     .addDefaultSrc("'self'")
 *     .addScriptSrc("'self'")
 *     .addStyleSrc("'self'", "'unsafe-inline'")
 *     .addImgSrc("'self'", "data:")
 *     .setReportUri("/bellatia-csp-report")
 *     .upgradeInsecureRequests();
 * response.setHeader("Content-Security-Policy", csp.toString());
 * </pre>
 */
public class ContentSecurityPolicy {

    /** Directive source value: current origin only. */
    public static final String SELF = "'self'";
    /** Directive source value: no sources allowed. */
    public static final String NONE = "'none'";
    /** Directive source value: allow inline scripts/styles (use with caution). */
    public static final String UNSAFE_INLINE = "'unsafe-inline'";
    /** Directive source value: allow eval() (use with caution). */
    public static final String UNSAFE_EVAL = "'unsafe-eval'";
    /** Directive source value: allow scripts matching hash or nonce. */
    public static final String STRICT_DYNAMIC = "'strict-dynamic'";
    /** Directive source value: unsafe hashes for inline handlers. */
    public static final String UNSAFE_HASHES = "'unsafe-hashes'";

    /**
     * LinkedHashMap keeps directives in the order they were first added, and toString emits them
     * in that order. Adding more sources to an existing directive appends to its list without
     * moving it.
     */
    private final LinkedHashMap<String, List<String>> directives = new LinkedHashMap<>();
    /**
     * upgrade-insecure-requests takes no sources, so it is kept outside the map and toString
     * always writes it last.
     */
    private boolean upgradeInsecureRequests;

    // --- Fetch Directives ---

    /** Sets the fallback source list for directives without an explicit policy. */
    public ContentSecurityPolicy addDefaultSrc(String... sources) { return addDirective("default-src", sources); }
    /** Sets allowed sources for JavaScript. */
    public ContentSecurityPolicy addScriptSrc(String... sources) { return addDirective("script-src", sources); }
    /** Sets allowed sources for stylesheets. */
    public ContentSecurityPolicy addStyleSrc(String... sources) { return addDirective("style-src", sources); }
    /** Sets allowed sources for images. */
    public ContentSecurityPolicy addImgSrc(String... sources) { return addDirective("img-src", sources); }
    /** Sets allowed sources for fonts. */
    public ContentSecurityPolicy addFontSrc(String... sources) { return addDirective("font-src", sources); }
    /** Sets allowed sources for fetch, XHR, WebSocket, and EventSource. */
    public ContentSecurityPolicy addConnectSrc(String... sources) { return addDirective("connect-src", sources); }
    /** Sets allowed sources for audio and video. */
    public ContentSecurityPolicy addMediaSrc(String... sources) { return addDirective("media-src", sources); }
    /** Sets allowed sources for plugins (Flash, Java applets). */
    public ContentSecurityPolicy addObjectSrc(String... sources) { return addDirective("object-src", sources); }
    /** Sets allowed sources for nested frames and iframes. */
    public ContentSecurityPolicy addFrameSrc(String... sources) { return addDirective("frame-src", sources); }
    /** Sets allowed sources for nested browsing contexts and workers. */
    public ContentSecurityPolicy addChildSrc(String... sources) { return addDirective("child-src", sources); }
    /** Sets allowed sources for Worker, SharedWorker, and ServiceWorker. */
    public ContentSecurityPolicy addWorkerSrc(String... sources) { return addDirective("worker-src", sources); }
    /** Sets allowed sources for application manifest files. */
    public ContentSecurityPolicy addManifestSrc(String... sources) { return addDirective("manifest-src", sources); }

    // --- Document Directives ---

    /** Restricts the values of the {@code <base>} element's href attribute. */
    public ContentSecurityPolicy addBaseUri(String... sources) { return addDirective("base-uri", sources); }

    // --- Navigation Directives ---

    /** Restricts the target of form submissions. */
    public ContentSecurityPolicy addFormAction(String... sources) { return addDirective("form-action", sources); }

    /** Restricts the sources that can embed this page in a frame. */
    public ContentSecurityPolicy addFrameAncestors(String... sources) { return addDirective("frame-ancestors", sources); }

    // --- Sandbox ---

    /** Applies sandbox restrictions. Use standard sandbox tokens (allow-forms, allow-scripts, etc.) or empty for maximum restrictions. */
    public ContentSecurityPolicy addSandbox(String... flags) { return addDirective("sandbox", flags); }

    // --- Reporting ---

    /**
     * Sets the URI for Content-Security-Policy violation reports.
     * The browser sends JSON reports as POST requests to this URI when a policy violation occurs.
     *
     * @param uri the report endpoint URI
     */
    public ContentSecurityPolicy setReportUri(String uri) {
        // This replaces any earlier report-uri list instead of appending, so a second call keeps
        // only the latest URI. Re-putting an existing key keeps its original position in the
        // output.
        List<String> sources = new ArrayList<>();
        sources.add(uri);
        directives.put("report-uri", sources);
        return this;
    }

    /**
     * Sets the reporting group name for Content-Security-Policy violation reports.
     * A more modern alternative to report-uri with better reporting semantics.
     *
     * @param groupName the name of the report group
     */
    public ContentSecurityPolicy setReportTo(String groupName) {
        // Like setReportUri, this replaces the previous value instead of appending.
        List<String> sources = new ArrayList<>();
        sources.add(groupName);
        directives.put("report-to", sources);
        return this;
    }

    // --- Upgrade ---

    /** Instructs the browser to upgrade all HTTP requests to HTTPS (a directive without sources). */
    public ContentSecurityPolicy upgradeInsecureRequests() {
        this.upgradeInsecureRequests = true;
        return this;
    }

    // --- Generic ---

    /**
     * Adds source values to a named directive. Creates the directive if it doesn't exist yet.
     * Use for directives not covered by the dedicated convenience methods.
     *
     * @param directive the directive name (e.g. "object-src")
     * @param sources the source values to add
     */
    public ContentSecurityPolicy addDirective(String directive, String... sources) {
        // Sources accumulate across calls and duplicates are kept. For example,
        // addScriptSrc("'self'") called twice renders "script-src 'self' 'self'". A call with no
        // sources still creates the directive with an empty list, which renders as the bare name,
        // such as "sandbox".
        List<String> list = directives.get(directive);
        if (list == null) {
            list = new ArrayList<>();
            directives.put(directive, list);
        }
        // Sources are appended as given, with no checks on their content.
        for (String source : sources) {
            list.add(source);
        }
        return this;
    }

    // --- Nonce Helpers ---

    /**
     * Helper to create a nonce source value for use in CSP directives.
     * The nonce should be a cryptographically random string unique per response.
     *
     * @param value the nonce value
     * @return the nonce source string, e.g. {@code 'nonce-abc123'}
     */
    public static String nonce(String value) { return "'nonce-" + value + "'"; }
    /** Helper to create a SHA-256 hash source value. */
    public static String sha256(String hash) { return "'sha256-" + hash + "'"; }
    /** Helper to create a SHA-384 hash source value. */
    public static String sha384(String hash) { return "'sha384-" + hash + "'"; }
    /** Helper to create a SHA-512 hash source value. */
    public static String sha512(String hash) { return "'sha512-" + hash + "'"; }

    // --- Output ---

    /** Generates the CSP header value string, with directives separated by {@code "; "}. */
    @Override
    public String toString() {
        // An empty builder yields "". defaultSrc 'self' plus upgradeInsecureRequests yields
        // "default-src 'self'; upgrade-insecure-requests".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : directives.entrySet()) {
            // The separator goes only between directives, so the output never starts or ends with
            // "; ".
            if (sb.length() > 0) sb.append("; ");
            sb.append(entry.getKey());
            for (String source : entry.getValue()) {
                sb.append(' ').append(source);
            }
        }
        if (upgradeInsecureRequests) {
            // This guard lets a policy holding only the upgrade flag render as plain
            // "upgrade-insecure-requests".
            if (sb.length() > 0) sb.append("; ");
            sb.append("upgrade-insecure-requests");
        }
        return sb.toString();
    }
}
