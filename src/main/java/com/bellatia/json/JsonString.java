/*
 * Wraps a String and writes it as a quoted JSON string, escaping quote, backslash and the control
 * characters.
 */
package com.bellatia.json;

public class JsonString extends JsonValue {
    final String value;

    public JsonString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toJsonString() {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    // Other control characters are not allowed raw in JSON text.
                    if (c < 0x20) {
                        // The code is written as four lowercase hex digits, so char 0x1f becomes a
                        // backslash, u, 001f; characters from 0x20 up, non-ASCII included, are
                        // copied raw.
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
