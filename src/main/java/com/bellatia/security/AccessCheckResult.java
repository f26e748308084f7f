/*
 * Immutable outcome of an access check: allowed, denied with an HTTP status code, or a redirect to
 * a URL, made only through the shared ALLOWED constant and the two factories.
 */
package com.bellatia.security;

public class AccessCheckResult {

    public static final AccessCheckResult ALLOWED = new AccessCheckResult(true, 0, null);

    private final boolean allowed;
    private final int statusCode;
    private final String redirectUrl;

    private AccessCheckResult(boolean allowed, int statusCode, String redirectUrl) {
        this.allowed = allowed;
        this.statusCode = statusCode;
        this.redirectUrl = redirectUrl;
    }

    public static AccessCheckResult denied(int statusCode) {
        return new AccessCheckResult(false, statusCode, null);
    }

    /**
     * A redirect is not allowed and reports status 0; only its non-null URL sets it apart from a
     * denial.
     */
    public static AccessCheckResult redirect(String redirectUrl) {
        return new AccessCheckResult(false, 0, redirectUrl);
    }

    public boolean isAllowed() {
        return allowed;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
