package com.bellatia;

import jakarta.servlet.http.HttpSession;
import jakarta.websocket.HandshakeResponse;
import jakarta.websocket.server.HandshakeRequest;
import jakarta.websocket.server.ServerEndpointConfig;

/**
 * A configurator class capable of modifying the WebSocket handshake. We use
 * this to provide access to the HttpSession and to check the origin of the
 * connection.
 */
public class BellatiaWebsocketConfigurator extends ServerEndpointConfig.Configurator
{
   private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaWebsocketConfigurator.class);

   /**
    * The container calls this during the handshake, and returning false refuses the connection.
    */
   @Override
   public boolean checkOrigin(String originHeaderValue)
   {
      // Allow check to be disabled
      if (!ApplicationDefaults.isWebSocketOriginCheckEnabled())
         return true;

      boolean allowed = ApplicationDefaults.isOriginAllowed(originHeaderValue);
      if (!allowed)
      {
         LOG.warning("WebSocket connection rejected: unauthorized origin ''{0}''",
            originHeaderValue);
      }
      return allowed;
   }

   @Override
   public void modifyHandshake(ServerEndpointConfig conf, HandshakeRequest req,
      HandshakeResponse resp)
   {
      // Null when the request has no HTTP session. It is still stored, so onOpen sees null.
      HttpSession session = (HttpSession) req.getHttpSession();
      if (session == null)
         LOG.warning("WebSocket handshake: no HTTP session available");
      else
         LOG.trace("WebSocket handshake for session {0}", session.getId());
      // The key must match the one BellatiaWebsocket.onOpen reads.
      conf.getUserProperties().put("httpsession", session);
   }
}
