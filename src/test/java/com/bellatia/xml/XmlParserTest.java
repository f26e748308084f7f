/*
 * Checks that XmlParser reads a document and writes it back unchanged, and that a malformed
 * document fails with a line and column.
 */
package com.bellatia.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class XmlParserTest {

    @Test
    void parsesAndWritesBack() throws XmlParseException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<root a=\"1 &amp; 2\">\n"
                + "  <item id=\"x\">Hello &lt;b&gt;</item>\n"
                + "  <!-- note -->\n"
                + "  <data><![CDATA[<raw> & stuff]]></data>\n"
                + "  <list>\n"
                + "    <empty/>\n"
                + "  </list>\n"
                + "</root>";
        // The round trip must keep the declaration, entities, the comment, CDATA, the self-closing
        // element and the whitespace exactly.
        assertEquals(xml, XmlParser.parse(xml).toXmlString());
        // The single-quoted attribute is written back in double quotes with &quot;, and &#65; is
        // decoded to "A".
        assertEquals("<a x=\"&quot;\">A</a>", XmlParser.parseElement("<a x='\"'>&#65;</a>").toXmlString(0));
    }

    @Test
    void malformedDocumentGivesLineAndColumn() {
        XmlParseException e = assertThrows(XmlParseException.class,
                () -> XmlParser.parse("<a>\n  <b></c>\n</a>"));
        assertEquals(2, e.getLine());
        // Counted from 1, column 9 of "  <b></c>" is the closing '>' of the mismatched </c>.
        assertEquals(9, e.getColumn());
        // An unclosed root element also fails.
        assertThrows(XmlParseException.class, () -> XmlParser.parse("<a><b></b>"));
    }
}
