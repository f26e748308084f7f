package com.bellatia.json;

/**
 * Base of all JSON values; toString gives the same JSON text as toJsonString.
 */
public abstract class JsonValue {

    /**
     * Parses JSON text into a value; malformed text throws IllegalArgumentException.
     */
    public static JsonValue parse(String json) {
        return JsonParser.parse(json);
    }

    public abstract String toJsonString();

    /**
     * The as methods cast; a value of another type throws ClassCastException.
     */
    public JsonString asString() {
        return (JsonString) this;
    }

    public JsonNumber asNumber() {
        return (JsonNumber) this;
    }

    public JsonBoolean asBoolean() {
        return (JsonBoolean) this;
    }

    public JsonObject asObject() {
        return (JsonObject) this;
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
