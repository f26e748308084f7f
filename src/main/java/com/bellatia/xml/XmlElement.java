package com.bellatia.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * XML element with attributes in insertion order and child nodes.
 */
public class XmlElement implements XmlNode {
  private final String name;
  private final Map<String, String> attributes = new LinkedHashMap<>();
  private final List<XmlNode> children = new ArrayList<>();

  public XmlElement(String name) {
    this.name = name;
  }

  public void addAttribute(String name, String value) {
    attributes.put(name, value);
  }

  public void addElement(XmlNode node) {
    children.add(node);
  }

  /**
   * indent is the number of leading spaces; each child level adds two. A single child that is
   * not an element stays on the element's line.
   */
  @Override
  public String toXmlString(int indent) {
    StringBuilder sb = new StringBuilder(" ".repeat(indent));
    sb.append('<').append(name);
    for (Map.Entry<String, String> e : attributes.entrySet()) {
      sb.append(' ').append(e.getKey()).append("=\"").append(escapeAttribute(e.getValue())).append('"');
    }
    if (children.isEmpty()) {
      return sb.append("/>").toString();
    }
    sb.append('>');
    if (children.size() == 1 && !(children.get(0) instanceof XmlElement)) {
      sb.append(children.get(0).toXmlString(0));
    } else {
      for (XmlNode child : children) {
        sb.append('\n').append(child.toXmlString(indent + 2));
      }
      sb.append('\n').append(" ".repeat(indent));
    }
    return sb.append("</").append(name).append('>').toString();
  }

  private static String escapeAttribute(String value) {
    return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
