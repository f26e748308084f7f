/*
 * Stores URL parameters two ways: by name in a map and by arrival order in a list. Typed getters
 * parse the looked-up string, returning null when it is absent and throwing NumberFormatException
 * when it does not parse.
 */
package com.bellatia;

import java.util.ArrayList;
import java.util.HashMap;

public class UrlParameters
{
  private final ArrayList<String> paramList = new ArrayList<String>();
  private final HashMap<String, String> paramMap = new HashMap<String, String>();
  
  /**
   * The map keeps only the last value for a repeated name, while the list keeps every call, so
   * size counts additions rather than distinct names.
   */
  public void add( String paramName, String paramValue )
  {
    paramMap.put( paramName, paramValue );
    paramList.add( paramValue );
  }
  
  public String getParameter( String paramName )
  {
    return paramMap.get( paramName );
  }
  
  public String getParameter( int index )
  {
    // An index at or beyond the size returns null; a negative index still reaches get and throws
    // IndexOutOfBoundsException.
    if ( index < paramList.size() )
    {
      return paramList.get( index );
    }
    
    return null;
  }
  
  public Integer getParameterAsInt( int index )
  {
    String param = getParameter( index );
    return ( param != null ) ? Integer.parseInt( param ) : null;
  }

  public Long getParameterAsLong( int index )
  {
    String param = getParameter( index );
    return ( param != null ) ? Long.parseLong( param ) : null;
  }

  public Double getParameterAsDouble( int index )
  {
    String param = getParameter( index );
    return ( param != null ) ? Double.parseDouble( param ) : null;
  }

  public Integer getParameterAsInt( String paramName )
  {
    String param = getParameter( paramName );
    return ( param != null ) ? Integer.parseInt( param ) : null;
  }

  public Long getParameterAsLong( String paramName )
  {
    String param = getParameter( paramName );
    return ( param != null ) ? Long.parseLong( param ) : null;
  }

  public Double getParameterAsDouble( String paramName )
  {
    String param = getParameter( paramName );
    return ( param != null ) ? Double.parseDouble( param ) : null;
  }
  
  public boolean isEmpty()
  {
    return paramList.isEmpty();
  }
  
  public int size()
  {
    return paramList.size();
  }

}
