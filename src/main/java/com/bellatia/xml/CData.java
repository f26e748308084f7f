package com.bellatia.xml;

/**
 * CDATA section; the text is written unescaped.
 */
public class CData implements XmlNode {
  private final String text;

  public CData(String text) {
    this.text = text;
  }

  @Override
  public String toXmlString(int indent) {
    return " ".repeat(indent) + "<![CDATA[" + text + "]]>";
  }
}
