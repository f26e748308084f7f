package com.bellatia.browser;

import com.bellatia.CommunicationMode;
import com.bellatia.annotations.Page;

@Page("/ws")
public class WsPage extends ModePage {
	public WsPage() {
		super(CommunicationMode.WEBSOCKET);
	}
}
