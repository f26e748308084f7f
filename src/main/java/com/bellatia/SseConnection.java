package com.bellatia;

/**
 * Represents a Server-Sent Events connection.
 *
 * <p>SSE is unidirectional (server to client only) and runs over
 * standard HTTP.</p>
 *
 * @see WebsocketConnection
 */
public interface SseConnection
{
  //=============================================================================//
  // Public API.
  //=============================================================================//

  /**
   * Sends a JSON-formatted message to the connected client.
   *
   * @param message The JSON string to send.
   */
  public void sendJsonResponse( String message );

  /**
   * Returns true if this SSE connection is currently open and can
   * accept messages.
   *
   * @return true if the connection is open, false otherwise
   */
  public boolean isOpen();

  /**
   * Closes this SSE connection.
   */
  public void close();
}
