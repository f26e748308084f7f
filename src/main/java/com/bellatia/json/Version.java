/*
 * Prints the version string to standard output once, when the class is first initialized.
 */
package com.bellatia.json;

public class Version
{
  public static final String value = "1.0.2,192";
  
  static
  {
    System.out.println(String.format("Bellatia Json Version %s", value));
  }
}
