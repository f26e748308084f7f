package com.bellatia.jakarta;

import com.bellatia.BellatiaCookie;

import jakarta.servlet.http.Cookie;

/**
 * Adapter for converting between Bellatia's
 * {@link com.bellatia.BellatiaCookie} and Jakarta EE's {@link Cookie}.
 * <p>
 * Preserves all attributes including SameSite, which Jakarta Cookie
 * doesn't support directly but stores as an attribute.
 * </p>
 */
public final class JakartaCookie {

    private JakartaCookie() {
        // Static utility class
    }

    /**
     * Converts a Jakarta Cookie to an Bellatia BellatiaCookie.
     *
     * @param cookie the Jakarta Cookie
     * @return the corresponding BellatiaCookie
     */
    public static BellatiaCookie toWebCookie(Cookie cookie) {
        BellatiaCookie webCookie = new BellatiaCookie(cookie.getName(), cookie.getValue());
        // Path and domain are copied even when null; the reverse direction skips nulls.
        webCookie.setPath(cookie.getPath());
        webCookie.setDomain(cookie.getDomain());
        webCookie.setMaxAge(cookie.getMaxAge());
        webCookie.setSecure(cookie.getSecure());
        webCookie.setHttpOnly(cookie.isHttpOnly());

        // Jakarta stores SameSite as an attribute
        String sameSite = cookie.getAttribute("SameSite");
        // Copied only when present, so the BellatiaCookie keeps its own default otherwise.
        if (sameSite != null) {
            webCookie.setSameSite(sameSite);
        }

        return webCookie;
    }

    /**
     * Converts an Bellatia BellatiaCookie to a Jakarta Cookie.
     *
     * @param webCookie the BellatiaCookie
     * @return the corresponding Jakarta Cookie
     */
    public static Cookie toJakartaCookie(BellatiaCookie webCookie) {
        // The Jakarta Cookie constructor validates the name and throws IllegalArgumentException
        // for invalid names.
        Cookie cookie = new Cookie(webCookie.getName(), webCookie.getValue());

        // Skipping null leaves the Jakarta default in place instead of setting an explicit null.
        if (webCookie.getPath() != null) {
            cookie.setPath(webCookie.getPath());
        }
        if (webCookie.getDomain() != null) {
            cookie.setDomain(webCookie.getDomain());
        }
        // Copied as-is; in the Servlet API a negative max age means a session cookie and 0 deletes
        // it.
        cookie.setMaxAge(webCookie.getMaxAge());
        cookie.setSecure(webCookie.isSecure());
        cookie.setHttpOnly(webCookie.isHttpOnly());

        // Jakarta stores SameSite as an attribute
        if (webCookie.getSameSite() != null) {
            cookie.setAttribute("SameSite", webCookie.getSameSite());
        }

        return cookie;
    }

}
