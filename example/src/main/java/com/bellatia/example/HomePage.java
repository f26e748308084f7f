/*
 * Builds the root page and registers itself as the listener for a button's clicks and for a text
 * input's changes. The two handlers then rewrite the text of the two spans that are kept as
 * fields, so each event updates the elements already placed in the body. The click count is held
 * by the page instance.
 */
package com.bellatia.example;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.H1;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Input;
import com.bellatia.html.elements.P;
import com.bellatia.html.elements.Span;
import com.bellatia.messaging.events.client.InputChangeEvent;
import com.bellatia.messaging.events.client.InputCompleteEvent;
import com.bellatia.messaging.events.client.InputListener;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/**
 * A button whose click changes a text, and an input whose value the server echoes.
 */
@Page("/")
public class HomePage extends HtmlPage implements MouseClickListener, InputListener {
	/**
	 * These are fields rather than locals so that the event handlers can change the text of the
	 * same elements that createBody adds to the body.
	 */
	private final Span message = new Span("Not clicked yet");
	private final Span echo = new Span();
	/**
	 * Counts the clicks this page instance has received and starts at 0.
	 */
	private int clicks;

	@Override
	protected void createHead(Head head) {
		head.setTitle("Bellatia example");
	}

	@Override
	protected void createBody(Body body) {
		Button button = new Button("Click me");
		button.setId("button");
		button.registerListener(this, MouseClickedEvent.class);
		message.setId("message");

		Input name = new Input();
		name.setType("text");
		name.setId("name");
		name.registerListener(this, InputChangeEvent.class);
		echo.setId("echo");

		body.addElement(new H1("Bellatia example"));
		body.addElement(new P().addElement(button).addElement(message));
		body.addElement(new P().addElement(name).addElement(echo));
		body.addElement(new P("Try /hello/yourname too."));
	}

	@Override
	public void onEvent(MouseClickedEvent event) {
		// The pre-increment makes the first click show "Clicked 1 times".
		message.setText("Clicked " + (++clicks) + " times");
	}

	@Override
	public void onEvent(InputChangeEvent event) {
		echo.setText("You typed: " + event.getValue());
	}

	/**
	 * This is empty, and createBody registers the input only for InputChangeEvent.
	 */
	@Override
	public void onEvent(InputCompleteEvent event) {
	}
}
