/*
 * Checks that a color hands back the text it was made from, and that a palette filled in an
 * instance initializer returns its entries by index: the rgb() text added first comes back
 * unchanged at 0, and index 5 is expected to render as the hex form of black.
 */
package com.bellatia.css.color;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ColorTest {

    @Test
    void givesHtmlString() {
        assertEquals("#336699", new Color("#336699").getHtmlString());
        Pallete pallete = new Pallete() {
            {
                addColor("rgb(1, 2, 3)");
                addColor(Color.BLACK);
            }
        };
        assertEquals("rgb(1, 2, 3)", pallete.getColor(0).getHtmlString());
        assertEquals("#000000", pallete.getColor(5).getHtmlString());
    }
}
