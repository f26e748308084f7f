/*
 * Parses a JSON object with escapes, numbers of several sizes, literals and nesting, writes it
 * back, and checks that malformed text is rejected.
 */
package com.bellatia.json;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class JsonTest {

    @Test
    void parsesAndWritesBack() {
        JsonObject o = JsonObject.parse("{\"s\":\"a\\\"b\\\\c\\n\\u00e9\", \"n\":-12, \"big\":12345678901,"
                + " \"d\":1.5e2, \"ok\":true, \"none\":null, \"list\":[1,[2,{\"x\":false}]]}");
        assertEquals("a\"b\\c\né", o.getAsString("s"));
        assertEquals(-12, o.getAsInt("n"));
        // 12345678901 exceeds the int range, so it is read as a long.
        assertEquals(12345678901L, o.getAsLong("big"));
        assertEquals(150.0, o.getAsDouble("d"));
        assertTrue(o.getAsBoolean("ok"));
        assertNull(o.getAsString("none"));
        assertFalse(o.getAsJsonArray("list").getAsJsonArray(1).getAsJsonObject(1).getAsBoolean("x"));
        String out = o.toJsonString();
        // Written without spaces; the quote, backslash and newline are escaped again, é is written
        // as is, and 1.5e2 becomes 150.0.
        assertEquals("{\"s\":\"a\\\"b\\\\c\\né\",\"n\":-12,\"big\":12345678901,\"d\":150.0,\"ok\":true,"
                + "\"none\":null,\"list\":[1,[2,{\"x\":false}]]}", out);
        // Parsing the output and writing it again gives the same text.
        assertEquals(out, JsonObject.parse(out).toJsonString());
        assertEquals(List.of(1, 2, 3), JsonArray.parseInts(" [1, 2 ,3] "));
        assertEquals("a", JsonArray.parse("[\"a\"]").getAsString(0));
    }

    @Test
    void malformedTextFails() {
        // A missing value, an unclosed array, a missing colon, a cut-off literal, trailing text,
        // an unclosed string and empty input must each throw.
        for (String bad : new String[] {"{\"a\":}", "[1,2", "{\"a\" 1}", "tru", "[1] x", "\"abc", ""}) {
            assertThrows(IllegalArgumentException.class, () -> JsonValue.parse(bad), bad);
        }
    }
}
