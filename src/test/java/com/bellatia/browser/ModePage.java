package com.bellatia.browser;

import com.bellatia.CommunicationMode;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Span;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/** A button whose click the server counts into "message"; "pushed" is set by the server alone. */
public abstract class ModePage extends HtmlPage implements MouseClickListener {
	protected final Span message = new Span("Not clicked");
	protected final Span pushed = new Span("Nothing pushed");
	private int clicks;

	protected ModePage(CommunicationMode mode) {
		setCommunicationMode(mode);
	}

	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		Button button = new Button("Click");
		button.setId("button");
		button.registerListener(this, MouseClickedEvent.class);
		message.setId("message");
		pushed.setId("pushed");
		body.addElement(button).addElement(message).addElement(pushed);
	}

	@Override
	public void onEvent(MouseClickedEvent event) {
		message.setText("Clicked " + (++clicks));
	}

	/** Sets the pushed text from a thread other than a request's, and sends it. */
	protected void push(String text) {
		pushed.setText(text);
		sendUpdate();
	}
}
