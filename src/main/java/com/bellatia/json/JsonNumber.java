package com.bellatia.json;

public class JsonNumber extends JsonValue {
    final Number value;

    public JsonNumber(Number value) {
        this.value = value;
    }

    public Number getValue() {
        return value;
    }

    @Override
    public String toJsonString() {
        // The Number's own text: 5 for an Integer, 1.5 for a Double.
        return value.toString();
    }
}
