package com.bellatia.xml;

/**
 * Thrown when XML text cannot be parsed; line and column are 1-based.
 */
public class XmlParseException extends Exception {
  private final int line;
  private final int column;

  public XmlParseException(String message, int line, int column) {
    super(message + " at line " + line + ", column " + column);
    this.line = line;
    this.column = column;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }
}
