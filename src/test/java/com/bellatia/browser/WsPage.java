package com.bellatia.browser;

import com.bellatia.CommunicationMode;
import com.bellatia.annotations.Page;
import com.bellatia.html.js.TimerApi;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/** A click also starts a server timer whose update is pushed over the socket. */
@Page("/ws")
public class WsPage extends ModePage {
	public WsPage() {
		super(CommunicationMode.WEBSOCKET);
	}

	@Override
	public void onEvent(MouseClickedEvent event) {
		super.onEvent(event);
		TimerApi.setTimeout(() -> push("Timer ran"), 1500);
	}
}
