package com.bellatia.xml;

/**
 * Parsed XML document: the declaration's version and encoding, and the root element.
 */
public class XmlDocument {
  private String version;
  private String encoding;
  private XmlElement root;

  public void setVersion(String version) {
    this.version = version;
  }

  public void setEncoding(String encoding) {
    this.encoding = encoding;
  }

  public void setRoot(XmlElement root) {
    this.root = root;
  }

  /**
   * Null when the document has no root element.
   */
  public XmlElement getRoot() {
    return root;
  }

  /**
   * Writes the declaration (only when a version is set) followed by the root element.
   */
  public String toXmlString() {
    StringBuilder sb = new StringBuilder();
    if (version != null) {
      sb.append("<?xml version=\"").append(version).append('"');
      if (encoding != null) {
        sb.append(" encoding=\"").append(encoding).append('"');
      }
      sb.append("?>\n");
    }
    if (root != null) {
      sb.append(root.toXmlString(0));
    }
    return sb.toString();
  }
}
