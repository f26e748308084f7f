/*
 * Holds the cookies of one request/response pair: cookies the client sent are read into a map
 * keyed by name, while new cookies are written only to the response. create builds an instance,
 * and updateResponse reuses it for a later request by replacing the response and reloading the
 * map. Added cookies never enter the map, so get does not see them until a later request sends
 * them back.
 */
package com.bellatia.html;

import com.bellatia.BellatiaCookie;
import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaHttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cookies {

    private BellatiaHttpResponse response;
    private final HashMap<String, BellatiaCookie> map;

    /**
     * Package-private factory; when the request repeats a cookie name, the last one wins.
     */
    static Cookies create(BellatiaHttpRequest request, BellatiaHttpResponse response) {
        Cookies cookies = new Cookies(response);
        if (request.getCookies() != null) {
            for (BellatiaCookie cookie : request.getCookies()) {
                cookies.map.put(cookie.getName(), cookie);
            }
        }
        return cookies;
    }

    /**
     * Clearing first keeps cookies of the previous request from lingering when the new request
     * lacks them.
     */
    void updateResponse(BellatiaHttpRequest request, BellatiaHttpResponse response) {
        this.response = response;

        // clear map as it will be replaced in the lines below
        this.map.clear();
        if (request.getCookies() != null) {
            for (BellatiaCookie cookie : request.getCookies()) {
                this.map.put(cookie.getName(), cookie);
            }
        }
    }

    private Cookies(BellatiaHttpResponse response) {
        this.response = response;
        this.map = new HashMap<>();
    }

    public final List<BellatiaCookie> getAll() {
        return new ArrayList<>(map.values());
    }

    public final BellatiaCookie get(String name) {
        if (map.containsKey(name)) {
            return map.get(name);
        }
        return null;
    }

    /**
     * The created cookie is not stored, so a second call in the same request adds the same cookie
     * to the response again.
     */
    public final BellatiaCookie get(String name, String valueIfCreated) {
        if (map.containsKey(name)) {
            return map.get(name);
        }
        return addCookie(name, valueIfCreated);
    }

    public final BellatiaCookie addCookie(BellatiaCookie cookie) {
        this.response.addCookie(cookie);
        return cookie;
    }

    /**
     * Sets path / together with the Secure and HttpOnly flags; use addCookie(BellatiaCookie) for
     * other settings.
     */
    public final BellatiaCookie addCookie(String name, String value) {
        BellatiaCookie cookie = new BellatiaCookie(name, value);
        cookie.setPath("/");
        cookie.setSecure(true);
        cookie.setHttpOnly(true);
        return addCookie(cookie);
    }
}
