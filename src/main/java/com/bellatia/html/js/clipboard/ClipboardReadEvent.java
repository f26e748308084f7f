package com.bellatia.html.js.clipboard;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when clipboard text is successfully read.
 */
public class ClipboardReadEvent extends ClientEvent<ClipboardListener> {

    private final String text;

    /**
     * Creates a clipboard read event.
     *
     * @param text the text read from the clipboard
     */
    public ClipboardReadEvent(String text) {
        this.text = text;
    }

    /**
     * Gets the text read from the clipboard.
     *
     * @return the clipboard text (may be empty)
     */
    public String getText() {
        return text;
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchTo(ClipboardListener listener) {
        listener.onEvent(this);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Long text is cut so the string stays short. For example, an 80-character text prints as
        // its first 50 characters plus "...". A null text prints as "null".
        return String.format("ClipboardReadEvent[text=%s]",
                text != null && text.length() > 50 ? text.substring(0, 50) + "..." : text);
    }
}
