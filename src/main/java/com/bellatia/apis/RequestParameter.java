package com.bellatia.apis;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A name/value request parameter; the encoded forms are URL-encoded in UTF-8.
 */
public class RequestParameter {
    private final String name;
    private final Object value;

    public RequestParameter(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public String getEncodedName() {
        return URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    /**
     * The value's toString text, encoded; a space becomes "+".
     */
    public String getEncodedValue() {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
