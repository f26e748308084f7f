package com.bellatia.browser;

import com.bellatia.BellatiaTimer;
import com.bellatia.CommunicationMode;
import com.bellatia.annotations.Page;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/** Polls every 200 ms; a click also starts a timer whose update reaches the page by the poll. */
@Page("/poll")
public class PollPage extends ModePage {
	public PollPage() {
		super(CommunicationMode.AJAX_ONLY);
		setPollInterval(200);
	}

	@Override
	public void onEvent(MouseClickedEvent event) {
		super.onEvent(event);
		BellatiaTimer timer = new BellatiaTimer(300, false);
		timer.registerListener(e -> push("Timer fired"));
		timer.start();
	}
}
