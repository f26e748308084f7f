/*
 * A named request parameter that holds its values in the order added. The list accessors convert
 * every value with the standard parse methods, while the single-value accessors use only the first
 * value and return null when there is none.
 */
package com.bellatia;

import java.util.ArrayList;
import java.util.List;

public class Parameter
{
   private String name;
   /**
    * May hold null values passed to the constructor or addValue; numeric conversion of such a
    * value throws, and getValue returns it as null.
    */
   private ArrayList<String> values = new ArrayList<String>();
   
   
   public Parameter(String name)
   {
      this.name = name;
   }
   
   public Parameter(String name, String value)
   {
      this.name = name;
      values.add(value);
   }
   
   public void addValue(String value)
   {
      values.add(value);
   }
   
   public String getName()
   {
      return name;
   }
   
   public List<String> getValues()
   {
      // Returns the internal list itself, so a caller's changes alter this parameter.
      return values;
   }
   
   public List<Integer> getValuesAsInts()
   {
      ArrayList<Integer> l = new ArrayList<Integer>();
      // One malformed value makes the whole call throw NumberFormatException and no partial list
      // is returned; e.g. values ["1", "x"] fail on "x".
      for (String value : values)
         l.add(Integer.parseInt(value));
      
      return l;
   }
   
   public List<Long> getValuesAsLongs()
   {
      ArrayList<Long> l = new ArrayList<Long>();
      for (String value : values)
         l.add(Long.parseLong(value));
      
      return l;
   }
      
   public List<Short> getValuesAsShorts()
   {
      ArrayList<Short> l = new ArrayList<Short>();
      // Out-of-range values also throw, e.g. "70000" exceeds the short maximum of 32767.
      for (String value : values)
         l.add(Short.parseShort(value));
      
      return l;
   }
   
   public List<Double> getValuesAsDoubles()
   {
      ArrayList<Double> l = new ArrayList<Double>();
      for (String value : values)
         l.add(Double.parseDouble(value));
      
      return l;
   }
   
   public List<Float> getValuesAsFloats()
   {
      ArrayList<Float> l = new ArrayList<Float>();
      for (String value : values)
         l.add(Float.parseFloat(value));
      
      return l;
   }
   
   public List<Boolean> getValuesAsBooleans()
   {
      ArrayList<Boolean> l = new ArrayList<Boolean>();
      // Never throws: only "true" in any letter case gives true, and "yes" or "1" give false.
      for (String value : values)
         l.add(Boolean.parseBoolean(value));

      return l;
   }
   
   public String getValue()
   {
      return !values.isEmpty() ? values.get(0) : null;
   }
   
   public Integer getValueAsInt()
   {
      String value = getValue();
      // Pairing int with null types the conditional as Integer, so an empty parameter yields null
      // instead of an unboxing error.
      return value != null ? Integer.parseInt(value) : null;
   }
   
   public Long getValueAsLong()
   {
      String value = getValue();
      return value != null ? Long.parseLong(value) : null;
   }
   
   public Short getValueAsShort()
   {
      String value = getValue();
      return value != null ? Short.parseShort(value) : null;
   }
   
   public Double getValueAsDouble()
   {
      String value = getValue();
      return value != null ? Double.parseDouble(value) : null;
   }
   
   public Float getValueAsFloat()
   {
      String value = getValue();
      return value != null ? Float.parseFloat(value) : null;
   }
   
   public Boolean getValueAsBoolean()
   {
      String value = getValue();
      return value != null ? Boolean.parseBoolean(value) : null;
   }
   
   @Override
   public String toString()
   {
      // e.g. name "id" with values "3" and "4" gives "id=[3, 4]".
      return String.format("%s=%s", name, values.toString());
   }
   
}
