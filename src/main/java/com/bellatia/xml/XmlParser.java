package com.bellatia.xml;

import java.util.HashMap;
import java.util.Map;

/**
 * Pure Java XML parser with no external dependencies.
 *
 * <p>Usage:
 * <pre>
 * XmlDocument doc = XmlParser.parse(xmlString);
 * XmlElement root = doc.getRoot();
 * </pre>
 *
 * <p>Supports: elements, attributes, text content, comments, CDATA, XML declaration.
 * Does not support: DTD validation, XSD, namespaces (treated as part of name).
 */
public class XmlParser {

  /**
   * Only these five named entities are decoded; any other named reference is kept as literal text.
   */
  private static final Map<String, String> PREDEFINED_ENTITIES = new HashMap<>();

  static {
    PREDEFINED_ENTITIES.put("amp", "&");
    PREDEFINED_ENTITIES.put("lt", "<");
    PREDEFINED_ENTITIES.put("gt", ">");
    PREDEFINED_ENTITIES.put("quot", "\"");
    PREDEFINED_ENTITIES.put("apos", "'");
  }

  private final String input;
  /**
   * All movement goes through advance() so that line and column, both 1-based, stay in step with
   * pos for error messages.
   */
  private int pos;
  private int line;
  private int column;

  private XmlParser(String input) {
    this.input = input;
    this.pos = 0;
    this.line = 1;
    this.column = 1;
  }

  /**
   * Parses XML document from a string.
   *
   * @param xml the XML string
   * @return parsed XmlDocument
   * @throws XmlParseException if parsing fails
   */
  public static XmlDocument parse(String xml) throws XmlParseException {
    XmlParser parser = new XmlParser(xml);
    return parser.parseDocument();
  }

  /**
   * Parses XML element directly (no document wrapper).
   *
   * @param xml the XML string containing a single element
   * @return parsed XmlElement
   * @throws XmlParseException if parsing fails
   */
  public static XmlElement parseElement(String xml) throws XmlParseException {
    XmlParser parser = new XmlParser(xml);
    // Anything after the first element is ignored, and a leading "<?xml" fails here because '?'
    // cannot start a name.
    parser.skipWhitespace();
    return parser.parseElement();
  }

  private XmlDocument parseDocument() throws XmlParseException {
    XmlDocument doc = new XmlDocument();

    skipWhitespace();

    // Parse XML declaration if present
    if (lookingAt("<?xml")) {
      parseXmlDeclaration(doc);
      skipWhitespace();
    }

    // Skip any processing instructions, comments, DOCTYPE before root
    while (hasMore()) {
      skipWhitespace();
      if (lookingAt("<!--")) {
        parseComment();
      } else if (lookingAt("<?")) {
        parseProcessingInstruction();
      } else if (lookingAt("<!DOCTYPE")) {
        parseDoctype();
      } else if (lookingAt("<")) {
        // Found root element
        break;
      } else {
        advance();
      }
    }

    // Parse root element
    if (hasMore()) {
      XmlElement root = parseElement();
      doc.setRoot(root);
    }

    return doc;
  }

  private void parseXmlDeclaration(XmlDocument doc) throws XmlParseException {
    expect("<?xml");
    skipWhitespace();

    while (!lookingAt("?>")) {
      String attrName = parseName();
      skipWhitespace();
      expect("=");
      skipWhitespace();
      String attrValue = parseQuotedValue();
      skipWhitespace();

      // Other pseudo-attributes such as standalone are read and dropped.
      if ("version".equals(attrName)) {
        doc.setVersion(attrValue);
      } else if ("encoding".equals(attrName)) {
        doc.setEncoding(attrValue);
      }
    }

    expect("?>");
  }

  private void parseDoctype() throws XmlParseException {
    // Skip DOCTYPE declaration (simple handling)
    expect("<!DOCTYPE");
    // Depth starts at 1 for the opening '<', so nested declarations inside the DOCTYPE are skipped
    // as a whole. Input that ends early leaves no root.
    int depth = 1;
    while (hasMore() && depth > 0) {
      char c = current();
      if (c == '<') {
        depth++;
      } else if (c == '>') {
        depth--;
      }
      advance();
    }
  }

  private Comment parseComment() throws XmlParseException {
    expect("<!--");
    StringBuilder content = new StringBuilder();
    // Comment text is kept raw, with no entity decoding; expect throws if "-->" never appears.
    while (hasMore() && !lookingAt("-->")) {
      content.append(current());
      advance();
    }
    expect("-->");
    return new Comment(content.toString());
  }

  private void parseProcessingInstruction() throws XmlParseException {
    // Skip processing instructions
    expect("<?");
    while (hasMore() && !lookingAt("?>")) {
      advance();
    }
    expect("?>");
  }

  private XmlElement parseElement() throws XmlParseException {
    expect("<");
    String tagName = parseName();
    XmlElement element = new XmlElement(tagName);

    // Parse attributes
    while (hasMore()) {
      skipWhitespace();
      // "/>" is tested before ">" so a self-closing tag is not taken as an opening tag.
      if (lookingAt("/>")) {
        // Self-closing tag
        expect("/>");
        return element;
      }
      if (lookingAt(">")) {
        // End of opening tag
        break;
      }

      // Parse attribute
      String attrName = parseName();
      skipWhitespace();
      expect("=");
      skipWhitespace();
      String attrValue = parseQuotedValue();
      element.addAttribute(attrName, decodeEntities(attrValue));
    }

    expect(">");

    // Parse content
    parseContent(element, tagName);

    return element;
  }

  private void parseContent(XmlElement element, String tagName) throws XmlParseException {
    StringBuilder textBuffer = new StringBuilder();

    while (hasMore()) {
      // "</" is tested first and the plain "<" last, because "<" also matches the end-tag, CDATA
      // and comment forms.
      if (lookingAt("</")) {
        // End tag
        flushTextBuffer(element, textBuffer);
        expect("</");
        String closingTag = parseName();
        // Names are compared exactly and case-sensitively, including any prefix.
        if (!closingTag.equals(tagName)) {
          throw new XmlParseException(
              "Mismatched closing tag: expected </" + tagName + ">, found </" + closingTag + ">",
              line, column
          );
        }
        skipWhitespace();
        expect(">");
        return;
      } else if (lookingAt("<![CDATA[")) {
        flushTextBuffer(element, textBuffer);
        element.addElement(parseCData());
      } else if (lookingAt("<!--")) {
        flushTextBuffer(element, textBuffer);
        element.addElement(parseComment());
      } else if (lookingAt("<")) {
        // Child element
        flushTextBuffer(element, textBuffer);
        element.addElement(parseElement());
      } else {
        // Text content
        textBuffer.append(current());
        advance();
      }
    }

    // Reached only when input ends before the matching end tag.
    throw new XmlParseException("Unexpected end of input while parsing element <" + tagName + ">", line, column);
  }

  private void flushTextBuffer(XmlElement element, StringBuilder textBuffer) {
    // Text is decoded and then trimmed, and whitespace-only runs between children are dropped. "
    // a &amp; b \n" becomes "a & b".
    if (textBuffer.length() > 0) {
      String text = decodeEntities(textBuffer.toString());
      // Only add text that is not whitespace-only
      if (!text.trim().isEmpty()) {
        element.addElement(new TextNode(text.trim()));
      }
      textBuffer.setLength(0);
    }
  }

  private CData parseCData() throws XmlParseException {
    expect("<![CDATA[");
    StringBuilder content = new StringBuilder();
    // CDATA content is kept verbatim, with no entity decoding.
    while (hasMore() && !lookingAt("]]>")) {
      content.append(current());
      advance();
    }
    expect("]]>");
    return new CData(content.toString());
  }

  private String parseName() throws XmlParseException {
    StringBuilder name = new StringBuilder();
    if (!hasMore() || !isNameStartChar(current())) {
      throw new XmlParseException("Expected name", line, column);
    }
    while (hasMore() && isNameChar(current())) {
      name.append(current());
      advance();
    }
    return name.toString();
  }

  private String parseQuotedValue() throws XmlParseException {
    char quote = hasMore() ? current() : '\0';
    if (quote != '"' && quote != '\'') {
      throw new XmlParseException("Expected quoted value", line, column);
    }
    advance();

    StringBuilder value = new StringBuilder();
    // The other quote character may appear inside the value; the delimiting quote itself cannot.
    while (hasMore() && current() != quote) {
      value.append(current());
      advance();
    }
    expect(String.valueOf(quote));
    return value.toString();
  }

  private String decodeEntities(String text) {
    // "&#x41;" and "&#65;" both give "A" and "&amp;" gives "&". An unknown name, or '&' with no
    // later ';', stays as literal text.
    if (text == null || !text.contains("&")) {
      return text;
    }

    StringBuilder result = new StringBuilder();
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i);
      if (c == '&') {
        // Takes the next ';' anywhere later, so "a & b;" yields reference " b", which is unknown
        // and kept.
        int semicolon = text.indexOf(';', i);
        if (semicolon != -1) {
          String entityRef = text.substring(i + 1, semicolon);
          if (entityRef.startsWith("#x")) {
            // Hexadecimal character reference
            try {
              int codePoint = Integer.parseInt(entityRef.substring(2), 16);
              // Code points above 0xFFFF produce a surrogate pair, that is two chars.
              result.append(Character.toChars(codePoint));
              i = semicolon + 1;
              continue;
            } catch (IllegalArgumentException e) {
              // Not a valid reference, keep as-is
            }
          } else if (entityRef.startsWith("#")) {
            // Decimal character reference
            try {
              int codePoint = Integer.parseInt(entityRef.substring(1));
              result.append(Character.toChars(codePoint));
              i = semicolon + 1;
              continue;
            } catch (IllegalArgumentException e) {
              // Not a valid reference, keep as-is
            }
          } else if (PREDEFINED_ENTITIES.containsKey(entityRef)) {
            result.append(PREDEFINED_ENTITIES.get(entityRef));
            i = semicolon + 1;
            continue;
          }
        }
      }
      // Not a recognised reference: the '&' is kept and scanning resumes at the next character.
      result.append(c);
      i++;
    }
    return result.toString();
  }

  // Helper methods

  private boolean isNameStartChar(char c) {
    return Character.isLetter(c) || c == '_' || c == ':';
  }

  private boolean isNameChar(char c) {
    return isNameStartChar(c) || Character.isDigit(c) || c == '-' || c == '.';
  }

  private boolean hasMore() {
    return pos < input.length();
  }

  private char current() {
    return input.charAt(pos);
  }

  private void advance() {
    // Does nothing at end of input, so the loop in expect cannot run past the string.
    if (hasMore()) {
      // Only '\n' starts a new line. In "\r\n" the '\r' just advances the column.
      if (current() == '\n') {
        line++;
        column = 1;
      } else {
        column++;
      }
      pos++;
    }
  }

  private void skipWhitespace() {
    while (hasMore() && Character.isWhitespace(current())) {
      advance();
    }
  }

  private boolean lookingAt(String s) {
    // regionMatches returns false instead of throwing when the region runs past the end.
    return input.regionMatches(pos, s, 0, s.length());
  }

  private void expect(String s) throws XmlParseException {
    if (!lookingAt(s)) {
      // Clipped at the end of input, so the reported text may be shorter than expected or empty.
      String found = input.substring(pos, Math.min(pos + s.length(), input.length()));
      throw new XmlParseException("Expected '" + s + "', found '" + found + "'", line, column);
    }
    for (int i = 0; i < s.length(); i++) {
      advance();
    }
  }
}
