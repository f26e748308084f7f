/*
 * Represents JSON null, which always serializes as the literal null.
 */
package com.bellatia.json;

public class JsonNull extends JsonValue {
    @Override
    public String toJsonString() {
        return "null";
    }
}
