package com.bellatia.testing;

import com.bellatia.WebsocketConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mock WebSocket connection for testing.
 * Captures all sent messages for verification in tests.
 */
public class MockWebsocketConnection implements WebsocketConnection {

    private final List<String> messages = new ArrayList<>();
    private boolean closed = false;

    @Override
    public void sendMessage(String json) {
        // Sending after close fails, so tests catch code that writes to a dead connection.
        if (closed) {
            throw new IllegalStateException("Cannot send message on a closed connection");
        }
        messages.add(json);
    }

    @Override
    public void close() {
        // Closing twice has no further effect, and nothing reopens the connection; clearMessages
        // leaves it closed.
        closed = true;
    }

    /**
     * Get all messages that have been sent through this connection.
     * @return An unmodifiable list of all sent messages
     */
    public List<String> getMessages() {
        // Read-only view, not a copy: it reflects messages sent after the call.
        return Collections.unmodifiableList(messages);
    }

    /**
     * Get the last message that was sent through this connection.
     * @return The last sent message, or null if no messages have been sent
     */
    public String getLastMessage() {
        // Returns null when empty, so callers should check before comparing content.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Get the number of messages sent through this connection.
     * @return The count of sent messages
     */
    public int getMessageCount() {
        return messages.size();
    }

    /**
     * Check if the connection has been closed.
     * @return true if the connection is closed, false otherwise
     */
    public boolean isClosed() {
        return closed;
    }

    /**
     * Clear all stored messages.
     */
    public void clearMessages() {
        messages.clear();
    }
}
