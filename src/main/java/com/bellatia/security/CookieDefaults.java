package com.bellatia.security;

/**
 * Default cookie attributes, also applied to the session cookie at startup.
 *
 * <p>Example for production HTTPS:</p>
 * <pre>
 * setSecureCookieDefaults(CookieDefaults.secure());
 * </pre>
 */
public class CookieDefaults {

    private final boolean httpOnly;
    private final boolean secure;
    /**
     * "Strict", "Lax" or "None"; null leaves the attribute unset.
     */
    private final String sameSite;

    private CookieDefaults(boolean httpOnly, boolean secure, String sameSite) {
        this.httpOnly = httpOnly;
        this.secure = secure;
        this.sameSite = sameSite;
    }

    /**
     * HttpOnly, Secure and SameSite=Strict: cookies are hidden from scripts, sent only over
     * HTTPS and not sent on cross-site requests.
     */
    public static CookieDefaults secure() {
        return new CookieDefaults(true, true, "Strict");
    }

    public boolean isHttpOnly() { return httpOnly; }
    public boolean isSecure() { return secure; }
    public String getSameSite() { return sameSite; }
}
