/*
 * Holds a snapshot of request parameters as a map from name to value arrays, copied at
 * construction from a BellatiaHttpRequest's parameter map or from a given map. Single-value
 * getters read the first value for a name. Their typed forms parse it and return null, or a given
 * default, when the name is missing or parsing fails. List getters return every value in a new
 * list, and their typed forms parse each element, so one bad element throws.
 */
package com.bellatia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestParameters implements Serializable
{
  /**
   * Built as a new HashMap, so names added to or removed from the source map afterwards are not
   * seen here.
   */
  private HashMap<String, String[]> params;
  private static final long serialVersionUID = -7909859152666225230L;
  
  /**
   * Package-private constructors, so only code in com.bellatia creates instances.
   */
  RequestParameters( BellatiaHttpRequest request ) 
  {
    params = new HashMap<String, String[]>( request.getParameterMap() ); 
  }

  RequestParameters( Map<String, String[]> parameterMap )
  {
    params = new HashMap<String, String[]>( parameterMap );
  }

  public String[] getParameterNames() 
  {
    // Names come back in HashMap iteration order, which is unspecified; an empty map gives a
    // zero-length array.
    return params.keySet().toArray( new String[0] );
  }

  public String[] getParameterValues( String name )
  {
    // Returns null for an unknown name rather than an empty array; getParameterValuesAsString
    // wraps this for callers who want an empty list.
    return params.get( name );
  }

  public String getParameter( String name )
  {
    String value = null;
    
    // An absent name leaves value null. Only index 0 is read, so the extra values of a repeated
    // parameter are ignored here.
    if ( params.containsKey( name ) )   
    {
      value = params.get( name )[ 0 ];
    }
   
    return value;
  }

  public String getParameter( String name, String defaultValue )
  {
    String value = getParameter( name );
    // The default also replaces a null first value, not only a missing name.
    if ( value == null ) value = defaultValue;
    return value;
  }

  //=============================================================================//
  // Public Methods
  //=============================================================================//

  public final Integer getParameterAsInt( String name )
  {
    Integer paramInt = null;
    
    //--- See if the parameter can be retrieved as an integer. --------------------//

    try
    {
      String param = getParameter( name );
      
      if ( param != null )
      {
        // A value such as "12a" throws here, and the catch below turns that into a null result,
        // the same as a missing name.
        paramInt = Integer.parseInt( param );
      }
    }
    catch( NumberFormatException e ) {}

    return paramInt;
  }

  public final Integer getParameterAsInt( String name, int defaultValue )
  {
    // For example, "42" gives 42, while an absent name or "abc" gives defaultValue.
    Integer value = getParameterAsInt( name );
    if ( value == null ) value = defaultValue;
    return value;
  }

  public final Long getParameterAsLong( String name )
  {
    Long paramLong = null;
    
    //--- See if the parameter can be retrieved as a long. ------------------------//

    try
    {
      String param = getParameter( name );
      
      if ( param != null )
      {
        paramLong = Long.parseLong( param );
      }
    }
    catch( NumberFormatException e ) {}

    return paramLong;
  }

  public final Long getParameterAsLong( String name, long defaultValue )
  {
    Long value = getParameterAsLong( name );
    if ( value == null ) value = defaultValue;
    return value;
  }

  public final Float getParameterAsFloat( String name )
  {
    Float paramFloat = null;
    
    //--- See if the parameter can be retrieved as a float. -----------------------//

    try
    {
      String param = getParameter( name );
      
      if ( param != null )
      {
        // Float.parseFloat accepts forms such as "1e3" and "NaN", which come back as values rather
        // than null.
        paramFloat = Float.parseFloat( param );
      }
    }
    catch( NumberFormatException e ) {}

    return paramFloat;
  }

  public final Float getParameterAsFloat( String name, float defaultValue )
  {
    Float value = getParameterAsFloat( name );
    if ( value == null ) value = defaultValue;
    return value;
  }

  public final Boolean getParameterAsBoolean( String name )
  {
    Boolean paramBool = null;
    
    //--- See if the parameter can be retrieved as a boolean. ---------------------//

    try
    {
      String param = getParameter( name );
      
      if ( param != null )
      {
        // Boolean.parseBoolean is true only for "true" in any letter case; any other present value
        // gives false, so null means only that the name is missing.
        paramBool = Boolean.parseBoolean( param );
      }
    }
    catch( NumberFormatException e ) {}

    return paramBool;
  }

  public final Boolean getParameterAsBoolean( String name, boolean defaultValue )
  {
    // The default is used only for a missing name; a present value such as "yes" still yields
    // false.
    Boolean value = getParameterAsBoolean( name );
    if ( value == null ) value = defaultValue;
    return value;
  }

  //=============================================================================//
  // Public Methods
  //=============================================================================//

  public final List<String> getParameterValuesAsString( String name )
  {
    ArrayList<String> values = new ArrayList<>();
    String[] temp = params.get( name );
    // A missing name yields an empty list. The values are copied into a fresh ArrayList, so
    // changing the returned list leaves the stored array as it was.
    if ( temp != null ) values.addAll( Arrays.asList( temp ) );
    return values;
  }

  public final List<Integer> getParameterValuesAsInt( String name )
  {
    ArrayList<Integer> values = new ArrayList<>();
    List<String> temp = getParameterValuesAsString( name );
    // Each value goes through Integer.parseInt, so one unparsable value throws
    // NumberFormatException out of the method instead of being skipped.
    for ( String value : temp ) values.add( Integer.parseInt( value ) );
    return values;
  }

  public final List<Short> getParameterValuesAsShort( String name )
  {
    ArrayList<Short> values = new ArrayList<>();
    List<String> temp = getParameterValuesAsString( name );
    // Short.parseShort also throws for numbers outside -32768 to 32767, such as "40000".
    for ( String value : temp ) values.add( Short.parseShort( value ) );
    return values;
  }

  public final List<Long> getParameterValuesAsLong( String name )
  {
    ArrayList<Long> values = new ArrayList<>();
    List<String> temp = getParameterValuesAsString( name );
    for ( String value : temp ) values.add( Long.parseLong( value ) );
    return values;
  }

  public final List<Float> getParameterValuesAsFloat( String name )
  {
    ArrayList<Float> values = new ArrayList<>();
    List<String> temp = getParameterValuesAsString( name );
    for ( String value : temp ) values.add( Float.parseFloat( value ) );
    return values;
  }

  public final List<Boolean> getParameterValuesAsBoolean( String name )
  {
    ArrayList<Boolean> values = new ArrayList<>();
    List<String> temp = getParameterValuesAsString( name );
    // Bad text never throws here: each value that is not "true" in some letter case becomes false.
    for ( String value : temp ) values.add( Boolean.parseBoolean( value ) );
    return values;
  }
}
