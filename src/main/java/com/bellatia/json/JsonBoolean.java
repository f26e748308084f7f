/*
 * Wraps a Boolean; toJsonString gives true or false, or the text null for a null value.
 */
package com.bellatia.json;

public class JsonBoolean extends JsonValue {
    final Boolean value;

    public JsonBoolean(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    @Override
    public String toJsonString() {
        return String.valueOf(value);
    }
}
