package com.bellatia.xml;

/**
 * Base interface for all XML nodes.
 */
public interface XmlNode {
  /**
   * Implementations render this node and its contents as XML text.
   */
  String toXmlString(int indent);
}
