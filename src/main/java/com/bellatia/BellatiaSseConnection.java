package com.bellatia;

import com.bellatia.html.HtmlPage;

import jakarta.servlet.AsyncContext;
import jakarta.servlet.ServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;

/**
 * This class represents a Server-Sent Events (SSE) connection for push updates.
 */
public class BellatiaSseConnection implements SseConnection {

    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaSseConnection.class);

    private final AsyncContext asyncContext;
    /**
     * Weak, so an open connection does not keep its page alive; getPage may return null.
     */
    private final WeakReference<HtmlPage> pageRef;
    private volatile boolean open;

    public BellatiaSseConnection(AsyncContext asyncContext, HtmlPage page) {
        this.asyncContext = asyncContext;
        this.pageRef = new WeakReference<>(page);
        this.open = true;
    }

    /**
     * This method sends an SSE event to the client.
     * 
     * @param eventType Optional event type name
     * @param data Event data
     */
    public synchronized void sendEvent(String eventType, String data) {
        // Shares the instance lock with sendComment so writes from different threads never
        // interleave on the stream. After close, calls do nothing.
        if (!open) {
            return;
        }

        try {
            ServletResponse response = asyncContext.getResponse();
            PrintWriter writer = response.getWriter();
            
            if (eventType != null && !eventType.isEmpty()) {
                writer.print("event: ");
                writer.print(eventType);
                writer.print("\n");
            }
            
            // SSE spec requires each line of data to be prefixed with "data: "
            if (data != null) {
                // Example: "a\nb" gives two data lines, "a" and "b". split drops trailing empty
                // lines, so a final "\n" adds nothing.
                String[] lines = data.split("\n");
                for (String line : lines) {
                    writer.print("data: ");
                    writer.print(line);
                    writer.print("\n");
                }
            }
            
            writer.print("\n"); // Empty line signals end of event
            writer.flush();
            if (writer.checkError()) {
                LOG.error("SSE send error");
                close();
                return;
            }
            
            LOG.trace("SSE event sent: {0} ({1} bytes)", 
                eventType != null ? eventType : "message", 
                data != null ? data.length() : 0);
                
        } catch (IOException ex) {
            LOG.error("SSE send error", ex);
            // A failure closes the connection, so later sends are skipped.
            close();
        }
    }

    /**
     * This method sends a simple data event (no event type).
     */
    public void sendData(String data) {
        sendEvent(null, data);
    }

    /**
     * This method sends a comment (useful for keep-alive).
     */
    public synchronized void sendComment(String comment) {
        if (!open) {
            return;
        }

        try {
            ServletResponse response = asyncContext.getResponse();
            PrintWriter writer = response.getWriter();
            // Lines starting with ":" are comments in the event-stream format; clients ignore
            // them, which makes them usable as keep-alive.
            writer.print(": ");
            writer.print(comment);
            writer.print("\n\n");
            writer.flush();
            if (writer.checkError()) {
                close();
            }
        } catch (IOException ex) {
            LOG.error("SSE comment error", ex);
            close();
        }
    }

    /**
     * This method sends a heartbeat ping.
     */
    public void sendHeartbeat() {
        sendComment("heartbeat");
    }

    /**
     * This method sends a JSON response data string to the client page via SSE.
     */
    @Override
    public void sendJsonResponse(String jsonResponse) {
        sendEvent("update", jsonResponse);
    }

    /**
     * This method returns true if the connection is still open.
     */
    @Override
    public boolean isOpen() {
        return open;
    }

    /**
     * This method returns the HTML page associated with this connection.
     */
    public HtmlPage getPage() {
        return pageRef.get();
    }

    /**
     * This method closes the SSE connection.
     */
    @Override
    public void close() {
        // The flag is cleared first so that the onComplete listener, which calls close() again
        // after complete(), does nothing.
        if (open) {
            open = false;
            HtmlPage page = pageRef.get();
            if (page != null) {
                page.handleSseClose();
            }
            try {
                // complete() may fail if the request has already ended; that failure is ignored so
                // close always finishes.
                asyncContext.complete();
            } catch (Exception ex) {
                // Failures while completing are ignored
            }
            LOG.debug("SSE connection closed");
        }
    }

}
