/*
 * Serves browser WebSockets at /bellatiaws/{pageid}, with one endpoint instance holding one
 * connection's state. onOpen takes the HTTP session stored by the handshake configurator,
 * registers its BellatiaSession and checks connection limits. It then binds the page with the path
 * id and enrols the socket in a shared ping timer. Incoming text is rate-limited per session and
 * handed to that page, and errors and closes are forwarded to it. sendMessage and the ping timer
 * both lock the container Session before writing, so their texts never interleave.
 */
package com.bellatia;

import com.bellatia.html.HtmlPage;
import com.bellatia.html.SimpleTimer;
import com.bellatia.jakarta.JakartaHttpSession;
import com.bellatia.security.ConnectionTracker;

import jakarta.servlet.http.HttpSession;
import jakarta.websocket.CloseReason;
import jakarta.websocket.EndpointConfig;
import jakarta.websocket.OnClose;
import jakarta.websocket.OnError;
import jakarta.websocket.OnMessage;
import jakarta.websocket.OnOpen;
import jakarta.websocket.Session;
import jakarta.websocket.server.PathParam;
import jakarta.websocket.server.ServerEndpoint;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Manages a WebSocket connection to the browser.
 */
@ServerEndpoint(value = "/bellatiaws/{pageid}", configurator = BellatiaWebsocketConfigurator.class)
public class BellatiaWebsocket implements WebsocketConnection
{
   private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaWebsocket.class);
   /**
    * Weak references, so this endpoint does not by itself keep these objects reachable: once the
    * Session is collected, sendMessage and close do nothing, and once the wrapper is collected,
    * onMessage closes the socket.
    */
   private WeakReference<Session> wsSessionRef;
   private WeakReference<BellatiaHttpSession> webSessionRef;
   /**
    * Set only when onOpen accepts the connection and the session has a page with the path id;
    * while it is null, onMessage closes the socket and onError and onClose skip the page.
    */
   private HtmlPage page;
   /**
    * Key counted by ConnectionTracker.onConnect; onClose passes this same pair to onDisconnect, so
    * neither may change after onOpen.
    */
   private String trackingSessionId;
   private String trackingIpAddress;

   @OnOpen
   public void onOpen(Session wsSession, EndpointConfig conf, @PathParam("pageid") String pageId)
   {
      LOG.debug("Opening WebSocket {0} (thread {1})", wsSession.getId(), Thread.currentThread().getId());
      wsSessionRef = new WeakReference<>(wsSession);

      // Put there by BellatiaWebsocketConfigurator.modifyHandshake, and null when the handshake
      // request had no HTTP session.
      HttpSession httpSession = (HttpSession) conf.getUserProperties().get("httpsession");
      BellatiaHttpSession webSession = JakartaHttpSession.of(httpSession);
      webSessionRef = new WeakReference<>(webSession);
      BellatiaSession oSession = BellatiaSession.register(webSession);

      trackingSessionId = oSession.getId();
      trackingIpAddress = oSession.getClientProfile().getIpAddress();

      // Check connection limits before accepting
      if (!ConnectionTracker.canConnect(trackingSessionId, trackingIpAddress))
      {
         LOG.warning("WebSocket connection rejected: connection limit exceeded for session {0} / IP {1}",
            trackingSessionId, trackingIpAddress);
         // Never counted by onConnect, so onClose must not uncount it.
         trackingSessionId = null;
         trackingIpAddress = null;
         try
         {
            wsSession.close(new CloseReason(CloseReason.CloseCodes.VIOLATED_POLICY, "Connection limit exceeded"));
         }
         catch (java.io.IOException ex)
         {
            LOG.debug("Error closing rate-limited WebSocket", ex);
         }
         return;
      }

      // Counted only once the limit check passes; onClose releases the count with the same pair.
      ConnectionTracker.onConnect(trackingSessionId, trackingIpAddress);
      wsSession.setMaxTextMessageBufferSize(
         ApplicationDefaults.getMaxWebSocketMessageSize());
      // A timeout of 0 means the container never closes this socket for being idle.
      wsSession.setMaxIdleTimeout(0);

      if (pageId != null)
      {
         // getPage may return null for an unknown id, leaving page null so the first message
         // closes the socket.
         page = oSession.getPage(pageId);
         if (page != null)
            page.handleWebsocketOpen(this);
      }
      else
      {
         handleDeadSession();
      }

      // Reached with or without a page, so a page-less socket is still pinged until it closes;
      // rejected connections return earlier and are never registered.
      pingTimer.register(wsSession);
   }

   @OnMessage
   public void onMessage(Session session, String msg)
   {
      try
      {
         // Needs both the page and the session wrapper; if either is missing, the socket is
         // treated as dead and closed on this message.
         if (page != null && webSessionRef.get() != null)
         {
            // Rate-limit WebSocket message dispatch per session
            BellatiaSession oSession = BellatiaSession.register(webSessionRef.get());
            // An over-limit message is dropped without reply and the socket stays open, so later
            // messages are checked again.
            if (!oSession.checkRateLimit())
            {
               LOG.warning("WebSocket message dropped: rate limit exceeded for session {0}",
                  oSession.getId());
               return;
            }

            // The page whose socket received the message is current while it is handled, as on
            // the AJAX route.
            oSession.setCurrentPage(page);
            page.handleWebsocketMessage(webSessionRef.get(), msg);
         }
         else
         {
            try
            {
               handleDeadSession();
               session.close();
            }
            catch (IOException ex)
            {
               LOG.debug("Error closing dead WebSocket session", ex);
            }
         }
      }
      finally
      {
         // Runs on every exit, including the dropped-message return and the dead-socket close.
         BellatiaThreadMonitor.threadComplete();
      }
   }

   @OnError
   public void onError(Session session, Throwable error)
   {
      LOG.debug("WebSocket error on session {0}", session.getId());
      if (page != null)
         page.handleWebsocketError(error);
   }

   @OnClose
   public void onClose(Session session, CloseReason reason)
   {
      LOG.debug("Closing WebSocket {0} (reason: {1})",
         session.getId(), reason.getReasonPhrase());
      // Runs for every close, including connections rejected at open, whose ids are null here.
      ConnectionTracker.onDisconnect(trackingSessionId, trackingIpAddress);
      if (page != null)
      {
         // getCode gives the numeric close code, e.g. 1000 for a normal closure, which the page
         // receives with the phrase.
         ConnectionCloseInfo closeInfo =
            new ConnectionCloseInfo(reason.getCloseCode().getCode(),
               reason.getReasonPhrase());
         page.handleWebsocketClose(closeInfo);
      }
   }

   /**
    * Sends a text message over this WebSocket connection (synchronized so
    * that concurrent sends on the same endpoint do not overlap).
    */
   @Override
   public synchronized void sendMessage(String text)
   {
      // No-op when the Session was collected or is closed, and a failed send is only logged at
      // debug level, so callers never see an error.
      Session session = wsSessionRef.get();
      if (session != null && session.isOpen())
      {
         try
         {
            LOG.trace("WebSocket sendMessage session={0} length={1}",
               session.getId(), text.length());
            // The ping timer locks the same Session object, so the two never send at once.
            synchronized (session)
            {
               session.getBasicRemote().sendText(text);
            }
         }
         catch (IOException ex)
         {
            LOG.debug("WebSocket send failed for session {0}", session.getId());
         }
      }
   }

   @Override
   public void close()
   {
      Session session = wsSessionRef.get();
      if (session != null && session.isOpen())
      {
         LOG.debug("Closing WebSocket session {0}", session.getId());
         try
         {
            session.close();
         }
         catch (IOException ex)
         {
            LOG.debug("Error closing WebSocket session", ex);
         }
      }
   }

   private void handleDeadSession()
   {
   }

   /**
    * One timer shared by every endpoint; its constructor starts it when this class initialises.
    */
   private static final PingTimer pingTimer = new PingTimer();

   /**
    * A timer that pings websockets on a regular interval to ensure that they
    * don't timeout.
    */
   private static class PingTimer extends SimpleTimer
   {

      /**
       * Weak references so the queue does not keep sockets reachable; collected or closed entries
       * are removed on each tick and by register's sweep.
       */
      private final ConcurrentLinkedQueue<WeakReference<Session>> sessions;

      /**
       * register sweeps when the queue exceeds this size after adding, e.g. the 101st entry
       * triggers a sweep instead of waiting for the next tick.
       */
      private static final int CLEANUP_THRESHOLD = 100;

      public PingTimer()
      {
         super(30000L, 30000L);
         sessions = new ConcurrentLinkedQueue<>();
         start();
      }

      public void register(Session wsSession)
      {
         sessions.add(new WeakReference<Session>(wsSession));
         if (sessions.size() > CLEANUP_THRESHOLD)
            cleanupDeadReferences();
      }

      @Override
      protected void onExpire()
      {
         // The queue's iterator is weakly consistent, so sockets registered during a tick cause no
         // ConcurrentModificationException, and it.remove is supported.
         Iterator<WeakReference<Session>> it = sessions.iterator();
         int count = 0;

         while (it.hasNext())
         {
            WeakReference<Session> sessionRef = it.next();
            Session wsSession = sessionRef.get();
            if (wsSession != null && wsSession.isOpen())
            {
               try
               {
                  // Same lock as sendMessage, so a ping never lands inside another text.
                  synchronized (wsSession)
                  {
                     wsSession.getBasicRemote().sendText("bellatia.ping");
                  }
                  ++count;
               }
               catch (Exception e)
               {
                  // Ignore; ping is best-effort
               }
            }
            else
               it.remove();
         }

         LOG.trace("WebSockets pinged: {0}", count);
      }

      private void cleanupDeadReferences()
      {
         sessions.removeIf(ref -> {
            Session s = ref.get();
            return s == null || !s.isOpen();
         });
      }
   }
}
