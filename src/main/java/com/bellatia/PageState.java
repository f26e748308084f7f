package com.bellatia;

/**
 * Represents the state of an {@link HtmlPage}.
 */
public enum PageState
{
   /**
    * The page is active and a connection from the browser to the server has 
    * been established.
    */
   ACTIVE, 
   
   /**
    * The page is active, but the connection from the browser to the server
    * has timed out.
    */
   DISCONNECTED, 
   
   /**
    * The page is no longer considered current.
    */
   UNLOADED
}
