/*
 * Sends string messages to a WebSocket peer and closes the connection.
 */
package com.bellatia;

public interface WebsocketConnection
{
  public void sendMessage( String message );
  public void close();
}
