package com.bellatia.xml;

/**
 * Text content; written with &amp;, &lt; and &gt; escaped.
 */
public class TextNode implements XmlNode {
  private final String text;

  public TextNode(String text) {
    this.text = text;
  }

  @Override
  public String toXmlString(int indent) {
    return " ".repeat(indent) + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
