package com.bellatia.html.js.share;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when a share operation completes successfully.
 * <p>
 * This event indicates the user selected an app and completed the share.
 * It does NOT guarantee the recipient received the content.
 * <p>
 * The event is dispatched to {@link ShareListener}.
 */
public class ShareSuccessEvent extends ClientEvent<ShareListener> {

    /**
     * Constructs a new ShareSuccessEvent.
     */
    public ShareSuccessEvent() {
    }

    /**
     * Selects the ShareSuccessEvent overload of onEvent. The event carries no data.
     */
    @Override
    public void dispatchTo(ShareListener listener) {
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        // Fixed text, because the event has no fields.
        return "ShareSuccessEvent[]";
    }
}
