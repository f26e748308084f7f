/*
 * Parses JSON by recursive descent, with pos as the one cursor every method shares. parseValue
 * picks the object, array, string, literal or number reader from the first non-whitespace
 * character, and objects and arrays call it again for each member. Each reader starts with pos on
 * its first character and leaves it just past the value.
 */
package com.bellatia.json;

import java.math.BigDecimal;

/**
 * Parses JSON text into JsonValue objects. Malformed text throws IllegalArgumentException naming
 * the position.
 */
public class JsonParser {
    private final String text;
    /**
     * The index of the next unread character, which only moves forward except when parseNumber
     * moves it back.
     */
    private int pos;

    private JsonParser(String text) {
        this.text = text;
    }

    /**
     * An empty or all-whitespace string fails in parseValue with Unexpected end of JSON text, and
     * a null string throws NullPointerException when its length is read.
     */
    public static JsonValue parse(String json) {
        JsonParser parser = new JsonParser(json);
        JsonValue value = parser.parseValue();
        parser.skipWhitespace();
        // Only whitespace may follow the value.
        if (parser.pos < json.length()) {
            throw parser.error("Unexpected text after JSON value");
        }
        return value;
    }

    private JsonValue parseValue() {
        skipWhitespace();
        if (pos >= text.length()) {
            throw error("Unexpected end of JSON text");
        }
        char c = text.charAt(pos);
        switch (c) {
            case '{': return parseObject();
            case '[': return parseArray();
            case '"': return new JsonString(parseString());
            case 't': expect("true"); return new JsonBoolean(true);
            case 'f': expect("false"); return new JsonBoolean(false);
            case 'n': expect("null"); return new JsonNull();
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return parseNumber();
                }
                throw error("Unexpected character '" + c + "'");
        }
    }

    private JsonObject parseObject() {
        JsonObject object = new JsonObject();
        pos++;
        skipWhitespace();
        if (peek() == '}') {
            pos++;
            return object;
        }
        while (true) {
            skipWhitespace();
            // This is reached again after each comma, so a trailing comma as in {"a":1,} fails
            // here with Expected string key.
            if (peek() != '"') {
                throw error("Expected string key");
            }
            String key = parseString();
            skipWhitespace();
            expect(":");
            object.put(key, parseValue());
            skipWhitespace();
            char c = peek();
            // The separator is consumed before it is checked, so a comma lets the loop go on to
            // read the next member.
            pos++;
            if (c == '}') {
                return object;
            }
            if (c != ',') {
                throw error("Expected ',' or '}'");
            }
        }
    }

    private JsonArray parseArray() {
        JsonArray array = new JsonArray();
        pos++;
        skipWhitespace();
        if (peek() == ']') {
            pos++;
            return array;
        }
        while (true) {
            // A trailing comma as in [1,] reaches parseValue with ']' and fails with Unexpected
            // character.
            array.add(parseValue());
            skipWhitespace();
            char c = peek();
            pos++;
            if (c == ']') {
                return array;
            }
            if (c != ',') {
                throw error("Expected ',' or ']'");
            }
        }
    }

    private String parseString() {
        StringBuilder sb = new StringBuilder();
        // Skips the opening quote; raw characters, control characters included, are copied
        // unchanged until the closing quote.
        pos++;
        while (true) {
            if (pos >= text.length()) {
                throw error("Unterminated string");
            }
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (pos >= text.length()) {
                throw error("Unterminated string");
            }
            char e = text.charAt(pos++);
            switch (e) {
                case '"': sb.append('"'); break;
                case '\\': sb.append('\\'); break;
                case '/': sb.append('/'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    if (pos + 4 > text.length()) {
                        throw error("Bad unicode escape");
                    }
                    try {
                        // Four hex digits make one UTF-16 char, so digits 0041 give 65, which is
                        // 'A'; a surrogate pair arrives as two escapes.
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    } catch (NumberFormatException ex) {
                        throw error("Bad unicode escape");
                    }
                    pos += 4;
                    break;
                default:
                    throw error("Bad escape '\\" + e + "'");
            }
        }
    }

    private JsonNumber parseNumber() {
        int start = pos;
        // Takes the longest run of sign, digit, dot and exponent characters, and the conversions
        // below decide whether that run is a number.
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        try {
            // Whole numbers become Integer, or Long when too large; others become Double.
            if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
                long l = Long.parseLong(number);
                // For example, 123 fits and becomes Integer 123, while 3000000000 exceeds
                // 2147483647 and stays a Long; 1.5 and 1e3 take the Double branch.
                if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                    return new JsonNumber((int) l);
                }
                return new JsonNumber(l);
            }
            return new JsonNumber(Double.valueOf(number));
        } catch (NumberFormatException ex) {
            try {
                // Whole numbers beyond the long range keep every digit.
                return new JsonNumber(new BigDecimal(number));
            } catch (NumberFormatException ex2) {
                // A run such as - or 1.2.3 fails both conversions, and pos moves back so that the
                // message gives the number's first position.
                pos = start;
                throw error("Bad number '" + number + "'");
            }
        }
    }

    private void expect(String s) {
        // Used for the literals and the colon; tru fails with Expected 'true' at the position
        // where the literal starts.
        if (!text.startsWith(s, pos)) {
            throw error("Expected '" + s + "'");
        }
        pos += s.length();
    }

    private char peek() {
        // A truncated object or array such as [1 or {"a":1 ends here with Unexpected end of JSON
        // text.
        if (pos >= text.length()) {
            throw error("Unexpected end of JSON text");
        }
        return text.charAt(pos);
    }

    private void skipWhitespace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at position " + pos);
    }
}
