package com.bellatia.xml;

/**
 * XML comment; the text is written as it is.
 */
public class Comment implements XmlNode {
  private final String text;

  public Comment(String text) {
    this.text = text;
  }

  @Override
  public String toXmlString(int indent) {
    return " ".repeat(indent) + "<!--" + text + "-->";
  }
}
