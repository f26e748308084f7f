/*
 * Opens a long-lived server-sent events stream for one page of the session bound to the current
 * thread, and keeps it alive with a shared heartbeat. A GET whose path carries a page id is
 * checked for id, session and page, switched to async mode with no timeout, wrapped in a
 * connection, handed to the page and registered for heartbeats. The async listener and the
 * heartbeat pass both close or drop connections once the stream ends.
 */
package com.bellatia;

import com.bellatia.html.HtmlPage;
import com.bellatia.html.SimpleTimer;

import jakarta.servlet.AsyncContext;
import jakarta.servlet.AsyncEvent;
import jakarta.servlet.AsyncListener;
import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This servlet handles server-sent event (SSE) connections for push updates. Clients
 * establish an SSE connection to receive server-initiated JSON response data events.
 */
@WebServlet(
    name = "BellatiaSseHandler",
    urlPatterns = {"/bellatiasse/*"},
    asyncSupported = true
)
public class BellatiaSseHandler extends HttpServlet {

    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaSseHandler.class);

    // One timer for the whole servlet class, started by its own constructor when the class loads;
    // every connection is added to it.
    private static final HeartbeatTimer heartbeatTimer = new HeartbeatTimer();

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        String pathInfo = request.getPathInfo();
        // A missing path or a bare "/" carries no page id; "/p1" yields "p1" below.
        if (pathInfo == null || pathInfo.length() <= 1) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Page ID required");
            return;
        }

        String pageId = pathInfo.substring(1);
        LOG.debug("Opening SSE connection for page {0}", pageId);

        // Set SSE headers
        response.setContentType("text/event-stream");
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Connection", "keep-alive");
        response.setHeader("X-Accel-Buffering", "no"); // Disable nginx buffering

        // Get session and page
        BellatiaSession session = BellatiaSession.get();
        if (session == null) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "No session");
            return;
        }

        HtmlPage page = session.getPage(pageId);
        if (page == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
            return;
        }

        // Start async processing so connection stays open
        AsyncContext asyncContext = request.startAsync();
        // Zero disables the container's async timeout, so the stream stays open until it is
        // completed or broken.
        asyncContext.setTimeout(0); // No timeout

        BellatiaSseConnection sseConnection = new BellatiaSseConnection(asyncContext, page);

        // Close the connection when the async request ends
        asyncContext.addListener(new AsyncListener() {
            @Override
            public void onComplete(AsyncEvent event) throws IOException {
                LOG.debug("SSE connection completed for page {0}", pageId);
                sseConnection.close();
            }

            @Override
            public void onTimeout(AsyncEvent event) throws IOException {
                LOG.debug("SSE connection timeout for page {0}", pageId);
                sseConnection.close();
            }

            @Override
            public void onError(AsyncEvent event) throws IOException {
                LOG.warning("SSE connection error for page {0}: {1}", pageId, event.getThrowable());
                sseConnection.close();
            }

            @Override
            public void onStartAsync(AsyncEvent event) throws IOException {
                // Not used
            }
        });

        // Notify page that SSE connection is open
        page.handleSseOpen(sseConnection);

        // Register for heartbeats
        heartbeatTimer.register(sseConnection);

        // Send initial connection confirmation
        sseConnection.sendComment("connected");
    }

    @Override
    public String getServletInfo() {
        return "Bellatia SSE Handler";
    }

    /**
     * This class manages heartbeat timers for all SSE connections.
     */
    private static class HeartbeatTimer extends SimpleTimer {
        
        /**
         * Weak references keep this queue from holding connections alive; entries whose connection
         * is gone are removed in onExpire.
         */
        private final ConcurrentLinkedQueue<WeakReference<BellatiaSseConnection>> connections = 
            new ConcurrentLinkedQueue<>();

        public HeartbeatTimer() {
            super(15000, 15000); // 15 seconds
            start();
        }

        public void register(BellatiaSseConnection connection) {
            connections.add(new WeakReference<>(connection));
        }

        @Override
        protected void onExpire() {
            // The queue's iterator allows removal while new registrations arrive. Closed and
            // collected connections are pruned here; a send failure closes the connection itself,
            // so it is pruned on a later pass.
            Iterator<WeakReference<BellatiaSseConnection>> it = connections.iterator();
            int count = 0;
            while (it.hasNext()) {
                WeakReference<BellatiaSseConnection> connectionRef = it.next();
                BellatiaSseConnection connection = connectionRef.get();
                if (connection != null && connection.isOpen()) {
                    try {
                        connection.sendHeartbeat();
                        count++;
                    } catch (Exception ex) {
                        // Connection probably closed
                        it.remove();
                    }
                } else {
                    // Garbage collected or closed
                    it.remove();
                }
            }
            LOG.trace("SSE connections heartbeat sent: {0}", count);
        }
    }

}
