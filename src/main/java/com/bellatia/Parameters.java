package com.bellatia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * The Parameters class is a collection of parameters (key-value pairs). 
 * 
 */

public class Parameters
{
  
  //=============================================================================//
  // Data Members.
  //=============================================================================//

  /** A map of parameter names and their values. */
  private HashMap<String, Parameter> paramMap;
  
  //=============================================================================//
  // Public API.
  //=============================================================================//

  /**
   * Constructs an empty parameters object.
   */
  public Parameters()
  {
    paramMap = new HashMap<>();
  }

  /**
   * Constructs a parameters object copied from an existing parameters object.
   * @param parameters The parameters to be copied.
   */
  public Parameters( Parameters parameters )
  {
    paramMap = new HashMap<>();
    // putAll copies only the map entries, so both collections share the same Parameter objects.
    // Adding a value through one is visible in the other.
    paramMap.putAll( parameters.paramMap );
  }

  /**
   * Constructs a parameters collection with the given parameter name and values.
   * @param name The parameter name.
   * @param values The parameter values.
   */
  public Parameters( String name, String[] values )
  {
    paramMap = new HashMap<>();
    // A null values array leaves the new collection empty.
    addParameter( name, values );
  }

  /**
   * Constructs a parameters collection from a map of parameter names and values.
   * @param params The parameters map to be copied.
   */
  public Parameters( Map<String, String[]> params )
  {
    paramMap = new HashMap<>();
    // The map itself must not be null; addParameters iterates its key set directly.
    addParameters( params );
  }

  /**
   * Adds a parameter to the collection.  If there is a parameter with the same name it will be replaced.
   * @param param The parameter to be added
   */
  public final void addParameter( Parameter param )
  {
    // The key is taken from the parameter's own name, and any earlier parameter under that name is
    // dropped with all its values.
    paramMap.put( param.getName(), param );
  }

  /**
   * Adds a name-value string parameter to the collection.  If there is a parameter with the same name it will 
   * be replaced by a parameter with this name-value pair.
   * @param name The parameter name.
   * @param value The parameter value.
   */
  public final void setParameterValue( String name, String value ) 
  {
    // A null value is ignored, so an existing parameter with that name is kept rather than
    // cleared.
    if ( value != null )
    {
      Parameter param = new Parameter( name, value );
      paramMap.put( param.getName(), param );
    }
  }

  /**
   * Adds a new parameter value to an existing parameter or add the given parameter as a new parameter if none found
   * with the same name.
   * @param name The parameter name.
   * @param value The parameter value.
   */
  public final void addParameterValue( String name, String value )
  {
    // A null value is ignored. Otherwise earlier values are kept: "a" holding ["1"] plus "2"
    // becomes ["1", "2"].
    if ( value != null )
    {
      if ( paramMap.containsKey( name ) )
      {
        Parameter param = paramMap.get( name );
        param.addValue( value );
      }
      else
      {
        Parameter param = new Parameter( name, value );
        paramMap.put( param.getName(), param );
      }
    }
  }
  
  /**
   * Adds all of the values to a new or existing paramter.
   * @param name The name of the parameter
   * @param values The values of the parameter
   */
  public final void addParameter( String name, String[] values ) 
  {
    // A null array does nothing. An empty array still registers a new name with no values, so
    // containsParameter is true while getParameterValue returns null.
    if ( values != null )
    {
      Parameter param;
      
      if ( paramMap.containsKey( name ) )
      {
        param = paramMap.get( name );
      }
      else
      {
        param = new Parameter( name );
        paramMap.put( param.getName(), param );
      }

      // New values go after any existing ones, and elements are passed to addValue as they are.
      for ( String value : values ) param.addValue( value );
    }
  }

  /**
   * Adds a list of values to the parameter.  If a parameter does not exist with the given name then a 
   * new parameter will created with the given name and values.
   * @param name The parameter name.
   * @param values The parameter values to be added.
   */
  public final void addParameter( String name, List<String> values ) 
  {
    // Same rules as the array form: null list does nothing, an empty list still registers a new
    // name.
    if ( values != null )
    {
      Parameter param;
      
      if ( paramMap.containsKey( name ) )
      {
        param = paramMap.get( name );
      }
      else
      {
        param = new Parameter( name );
        paramMap.put( param.getName(), param );
      }

      for ( String value : values ) param.addValue( value );
    }
  }

  /**
   * Adds parameters to the collection represented by a parameter map.
   * @param params The parameter map.
   */
  public final void addParameters( Map<String, String[]> params )
  {
    // Each entry is merged into any existing parameter of that name rather than replacing it.
    for ( String name : params.keySet() )
    {
      addParameter( name, params.get( name ) );
    }
  }
  
  /**
   * Removes the parameter with the given name.
   * @param name The parameter name.
   */
  public final void removeParameter( String name )
  {
    // Removing a name that is not present is a no-op.
    if ( paramMap.containsKey( name ) )
    {
      paramMap.remove( name );
    }
  }
  
  /**
   * Returns 'true' if the given name is the name of a parameter in the collection.
   * @param name The parameter name.
   * @return 'true' if the parameter collection contains the parameter name.
   */
  public final boolean containsParameter( String name )
  {
    return paramMap.containsKey( name );
  }
  
  /**
   * Returns a list of all parameter names.
   * @return a list of the parameter names in the collection.
   */
  public final List<String> getParameterNames() 
  {
    // The list is a fresh copy in HashMap iteration order, not insertion order. Editing it does
    // not change the collection.
    return new ArrayList<>( paramMap.keySet() );
  }

  /**
   * Returns a list of all parameters.
   * @return a list of the parameters in the collection.
   */
  public final List<Parameter> getParameters() 
  {
    // The list is a copy, but the Parameter objects in it are the live ones held by this
    // collection.
    return new ArrayList<>( paramMap.values() );
  }  

  /**
   * Returns the parameter with the given name.
   * @param name The parameter name.
   * @return the parameter, or null if not found.
   */
  public final Parameter getParameter( String name ) 
  {
    return paramMap.get( name );
  }  
  
  /**
   * Returns a list of all parameter values for the parameter name.  If the parameter name is not in the collection
   * then the returned list will be empty.
   * @param name The parameter name.
   */
  public final List<String> getParameterValues( String name )
  {
    // This is always a new list, so callers may modify it. It is empty when the name is absent.
    ArrayList<String> values = new ArrayList<>();
    if ( paramMap.containsKey( name ) )
    {
      values.addAll( paramMap.get( name ).getValues() );
    }
    return values;
  }

  /**
   * Returns a list of the parameter values for the given parameter name.  An empty list is returned if
   * not parameter with the given name is in the collection or the values do not parse to integers.
   * @param name The parameter name.
   * @return an array list holding the values of the parameter as integers.  
   */
  public final List<Integer> getParameterValuesAsInts( String name )
  {
    ArrayList<Integer> list = new ArrayList<>();
    
    for ( String value : getParameterValues( name ) )
    {
      // Values that fail to parse are dropped, so positions no longer match the raw values: ["1",
      // "x", "3"] gives [1, 3].
      Integer i = parseInt( value );
      if ( i != null ) list.add( i );
    }
    
    return list;
  }

  /**
   * Returns a list of the parameter values for the given parameter name.  An empty list is returned if
   * not parameter with the given name is in the collection or the values do not parse to long integers.
   * @param name The parameter name.
   * @return an array list holding the values of the parameter as longs.  
   */
  public final List<Long> getParameterValuesAsLongs( String name )
  {
    ArrayList<Long> list = new ArrayList<>();
    
    for ( String value : getParameterValues( name ) )
    {
      Long l = parseLong( value );
      if ( l != null ) list.add( l );
    }
    
    return list;
  }

  /**
   * Returns a list of the parameter values for the given parameter name.  An empty list is returned if
   * not parameter with the given name is in the collection or the values do not parse to short integers.
   * @param name The parameter name.
   * @return an array list holding the values of the parameter as shorts.  
   */
  public final List<Short> getParameterValuesAsShorts( String name )
  {
    ArrayList<Short> list = new ArrayList<>();
    
    for ( String value : getParameterValues( name ) )
    {
      // Out-of-range text fails to parse and is dropped: "40000" is skipped, "300" is kept.
      Short s = parseShort( value );
      if ( s != null ) list.add( s );
    }
    
    return list;
  }

  /**
   * Returns a list of the parameter values for the given parameter name.  An empty list is returned if
   * not parameter with the given name is in the collection or the values do not parse to double floating point.
   * @param name The parameter name.
   * @return an array list holding the values of the parameter as doubles.  
   */
  public final List<Double> getParameterValuesAsDoubles( String name )
  {
    ArrayList<Double> list = new ArrayList<>();
    
    for ( String value : getParameterValues( name ) )
    {
      // Double.parseDouble also accepts "NaN", "Infinity" and surrounding whitespace, so " 2.5 "
      // yields 2.5.
      Double d = parseDouble( value );
      if ( d != null ) list.add( d );
    }
    
    return list;
  }

  /**
   * Returns a list of the parameter values for the given parameter name.  An empty list is returned if
   * not parameter with the given name is in the collection or the values do not parse to floats floating point.
   * @param name The parameter name.
   * @return an array list holding the values of the parameter as floats.  
   */
  public final List<Float> getParameterValuesAsFloats( String name )
  {
    ArrayList<Float> list = new ArrayList<>();
    
    for ( String value : getParameterValues( name ) )
    {
      Float f = parseFloat( value );
      if ( f != null ) list.add( f );
    } 
    
    return list;
  }

  /**
   * Returns a list of the parameter values for the given parameter name.  An empty list is returned if
   * not parameter with the given name is in the collection.
   * @param name The parameter name.
   * @return an array list holding the values of the parameter as booleans.  
   */
  public final List<Boolean> getParameterValuesAsBooleans( String name )
  {
    ArrayList<Boolean> list = new ArrayList<>();
    
    for ( String value : getParameterValues( name ) )
    {
      // Nothing is dropped here. Any text other than "true" in any letter case becomes false, so
      // the list is as long as the value list.
      list.add( Boolean.parseBoolean( value ) );
    }
    
    return list;
  }

  /**
   * Returns the first value of the parameter with the given name.
   * @param name The parameter name.
   * @return The first parameter value or null if not found.
   */
  public final String getParameterValue( String name )
  {
    String value = null;
    List<String> values = getParameterValues( name );
    // Only the first value is returned; later values of the same parameter are ignored.
    if ( !values.isEmpty() ) value = values.get( 0 );
    return value;
  }

  /**
   * Returns the first value of the parameter with the given name as an integer value.
   * @param name The parameter name.
   * @return The first parameter value or null if not found or parsing fails.
   */
  public final Integer getParameterValueAsInt( String name )
  {
    String value = getParameterValue( name );
    // Null is returned both when the name is absent and when the first value fails to parse;
    // callers cannot tell these apart.
    return ( value != null ) ? parseInt( value ) : null;
  }

  /**
   * Returns the first value of the parameter with the given name as a long value.
   * @param name The parameter name.
   * @return The first parameter value or null if not found or parsing fails.
   */
  public final Long getParameterValueAsLong( String name )
  {
    String value = getParameterValue( name );
    return ( value != null ) ? parseLong( value ) : null;
  }

  /**
   * Returns the first value of the parameter with the given name as a short value.
   * @param name The parameter name.
   * @return The first parameter value or null if not found or parsing fails.
   */
  public final Short getParameterValueAsShort( String name )
  {
    String value = getParameterValue( name );
    return ( value != null ) ? parseShort( value ) : null;
  }

  /**
   * Returns the first value of the parameter with the given name as a double value.
   * @param name The parameter name.
   * @return The first parameter value or null if not found or parsing fails.
   */
  public final Double getParameterValueAsDouble( String name )
  {
    String value = getParameterValue( name );
    return ( value != null ) ? parseDouble( value ) : null;
  }

  /**
   * Returns the first value of the parameter with the given name as a float value.
   * @param name The parameter name.
   * @return The first parameter value or null if not found or parsing fails.
   */
  public final Float getParameterValueAsFloat( String name )
  {
    String value = getParameterValue( name );
    return ( value != null ) ? parseFloat( value ) : null;
  }

  /**
   * Returns the first value of the parameter with the given name as a boolean value.  If the parameter is not
   * found then 'false' is returned.
   * @param name The parameter name.
   * @return The first parameter value as a boolean, or false if not found.
   */
  public final Boolean getParameterValueAsBoolean( String name )
  {
    String value = getParameterValue( name );
    // Unlike the numeric getters, an absent parameter gives false rather than null.
    return ( value != null ) ? Boolean.parseBoolean( value ) : false;
  }

  /**
   * Returns 'true' if the collection has no parameters.
   * @return 'true' if the collection has no parameters.
   */
  public boolean isEmpty()
  {
    // Counts distinct names, not values.
    return paramMap.isEmpty();
  }

  /**
   * Returns the number of parameters.
   * @return The number of parameters in the collection.
   */
  public int size()
  {
    return paramMap.size();
  }
  
  /**
   * Returns the parameters as a single string.  
   * @return A string representation of the collection.
   */
  @Override
  public String toString()
  {
    // Example: a=["1","2"] and b=["x"] produce "[a: 1, 2] [b: x] " with a trailing space, names in
    // HashMap order.
    StringBuilder buffer = new StringBuilder();
    
    for ( String name : getParameterNames() )
    {
      buffer.append( "[" );
      buffer.append( name );
      buffer.append( ": " );

      int vc = 0;
      for ( String value : getParameterValues( name ) )
      {
        // Post-increment puts a separator before every value except the first.
        if ( vc++ > 0 )
        {
          buffer.append( ", " );
        }
        
        buffer.append( value );
      }
      
      buffer.append( "] " );
    }
    
    return buffer.toString();
  }

  //=============================================================================//
  // Private Methods.
  //=============================================================================//

  private Integer parseInt( String value )
  {  
    // Null or non-numeric text, or a value outside the int range, yields null instead of an
    // exception.
    Integer i = null;
    //--- Parse the value to an integer. ------------------------------------------//

    try
    {
      i = Integer.parseInt( value );
    }
    catch( NumberFormatException e ) {}

    return i;
  }
  
  /**
   * Surrounding whitespace is accepted; other non-numeric text yields null.
   */
  private Float parseFloat( String value )
  {
    Float f = null;

    //--- Parse the value to a float. ---------------------------------------------//

    try
    {
      f = Float.parseFloat( value );
    }
    catch( NumberFormatException e ) {}

    return f;
  }
  
  private Double parseDouble( String value )
  {
    Double d = null;

    //--- Parse the value to a double. --------------------------------------------//

    try
    {
      d = Double.parseDouble( value );
    }
    catch( NumberFormatException e ) {}

    return d;
  }
  
  private Long parseLong( String value )
  {
    Long l = null;
    
    //--- Parse the value to a long. ----------------------------------------------//
    
    try
    {
      l = Long.parseLong( value );
    }
    catch( NumberFormatException e ) {}
    
    return l;
  }

  private Short parseShort( String value )
  {
    Short s = null;
    
    //--- Parse the value to a short. ---------------------------------------------//
    
    try
    {
      s = Short.parseShort( value );
    }
    catch( NumberFormatException e ) {}
    
    return s;
  }

}
