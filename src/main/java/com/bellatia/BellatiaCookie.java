package com.bellatia;

/**
 * Container-agnostic HTTP cookie.
 *
 * <p>A new cookie has no path or domain, a max age of -1 (a session cookie),
 * is neither secure nor HTTP-only, and has the SameSite value "Lax".</p>
 */
public class BellatiaCookie {

    private final String name;
    private String value;
    private String path;
    private String domain;
    private int maxAge = -1;
    private boolean secure;
    private boolean httpOnly;
    private String sameSite = "Lax";

    /**
     * Constructor.
     *
     * @param name the cookie name
     * @param value the cookie value
     */
    public BellatiaCookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the cookie name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the cookie value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the cookie value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the path the cookie applies to.
     *
     * @return the path, or null
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the path the cookie applies to.
     *
     * @param path the path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the cookie domain.
     *
     * @return the domain, or null
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Sets the cookie domain.
     *
     * @param domain the domain
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Returns the max age in seconds. A negative value means a session cookie.
     *
     * @return the max age in seconds
     */
    public int getMaxAge() {
        return maxAge;
    }

    /**
     * Sets the max age in seconds. A negative value means a session cookie and 0 deletes it.
     *
     * @param maxAge the max age in seconds
     */
    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Returns true if the cookie is sent only over a secure channel.
     *
     * @return true if secure
     */
    public boolean isSecure() {
        return secure;
    }

    /**
     * Sets whether the cookie is sent only over a secure channel.
     *
     * @param secure true if secure
     */
    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    /**
     * Returns true if the cookie is hidden from client scripts.
     *
     * @return true if HTTP-only
     */
    public boolean isHttpOnly() {
        return httpOnly;
    }

    /**
     * Sets whether the cookie is hidden from client scripts.
     *
     * @param httpOnly true if HTTP-only
     */
    public void setHttpOnly(boolean httpOnly) {
        this.httpOnly = httpOnly;
    }

    /**
     * Returns the SameSite attribute ("Strict", "Lax" or "None").
     *
     * @return the SameSite value, or null
     */
    public String getSameSite() {
        return sameSite;
    }

    /**
     * Sets the SameSite attribute ("Strict", "Lax" or "None").
     *
     * @param sameSite the SameSite value, or null for none
     */
    public void setSameSite(String sameSite) {
        this.sameSite = sameSite;
    }
}
