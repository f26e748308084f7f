/*
 * Builds the value of an HTTP Cache-Control header from flags and durations set through chained
 * methods and rendered by toString. Flags are off until called, and the four durations start at
 * -1, meaning unset; any value of 0 or more is written. Three factories give common setups:
 * long-lived immutable public caching, no storage at all, and revalidation before each reuse.
 */
package com.bellatia.security;

public class CacheControl {

    private boolean isPublic;
    private boolean isPrivate;
    private boolean isNoCache;
    private boolean isNoStore;
    private boolean isNoTransform;
    private boolean isMustRevalidate;
    private boolean isProxyRevalidate;
    private boolean isImmutable;

    /**
     * Seconds; a negative value omits the directive, while 0 is written as max-age=0.
     */
    private int maxAge = -1;
    private int sMaxAge = -1;
    private int staleWhileRevalidate = -1;
    private int staleIfError = -1;

    public CacheControl setPublic() {
        this.isPublic = true;
        return this;
    }

    public CacheControl setPrivate() {
        this.isPrivate = true;
        return this;
    }

    public CacheControl noCache() {
        this.isNoCache = true;
        return this;
    }

    public CacheControl noStore() {
        this.isNoStore = true;
        return this;
    }

    public CacheControl noTransform() {
        this.isNoTransform = true;
        return this;
    }

    public CacheControl mustRevalidate() {
        this.isMustRevalidate = true;
        return this;
    }

    public CacheControl proxyRevalidate() {
        this.isProxyRevalidate = true;
        return this;
    }

    public CacheControl immutable() {
        this.isImmutable = true;
        return this;
    }

    public CacheControl setMaxAge(int seconds) {
        this.maxAge = seconds;
        return this;
    }

    public CacheControl setSMaxAge(int seconds) {
        this.sMaxAge = seconds;
        return this;
    }

    public CacheControl setStaleWhileRevalidate(int seconds) {
        this.staleWhileRevalidate = seconds;
        return this;
    }

    public CacheControl setStaleIfError(int seconds) {
        this.staleIfError = seconds;
        return this;
    }

    public static CacheControl staticResources() {
        CacheControl cc = new CacheControl();
        cc.setPublic();
        // 31536000 = 365 * 24 * 60 * 60 seconds.
        cc.setMaxAge(31536000); // 1 year
        cc.immutable();
        return cc;
    }

    public static CacheControl preventCaching() {
        CacheControl cc = new CacheControl();
        cc.noStore();
        return cc;
    }

    public static CacheControl revalidate() {
        CacheControl cc = new CacheControl();
        cc.noCache();
        return cc;
    }

    /**
     * Directives come out in this fixed order whatever order the setters were called in, joined by
     * comma and space; staticResources renders as "public, max-age=31536000, immutable" and an
     * untouched instance as the empty string.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Each flag is written on its own, so setting both public and private writes both
        // directives.
        if (isPublic) {
            append(sb, "public");
        }
        if (isPrivate) {
            append(sb, "private");
        }
        if (isNoCache) {
            append(sb, "no-cache");
        }
        if (isNoStore) {
            append(sb, "no-store");
        }
        if (isNoTransform) {
            append(sb, "no-transform");
        }
        if (isMustRevalidate) {
            append(sb, "must-revalidate");
        }
        if (isProxyRevalidate) {
            append(sb, "proxy-revalidate");
        }
        if (maxAge >= 0) {
            append(sb, "max-age=" + maxAge);
        }
        if (sMaxAge >= 0) {
            append(sb, "s-maxage=" + sMaxAge);
        }
        if (isImmutable) {
            append(sb, "immutable");
        }
        if (staleWhileRevalidate >= 0) {
            append(sb, "stale-while-revalidate=" + staleWhileRevalidate);
        }
        if (staleIfError >= 0) {
            append(sb, "stale-if-error=" + staleIfError);
        }

        return sb.toString();
    }

    private void append(StringBuilder sb, String directive) {
        // The separator goes before every directive but the first, so no leading or trailing comma
        // appears.
        if (sb.length() > 0) {
            sb.append(", ");
        }
        sb.append(directive);
    }
}
