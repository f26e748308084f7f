/*
 * Page at /inputs that the browser tests drive. Each control registers this page, or a lambda, as
 * its listener, and every handler writes what the server got or holds into a span with a fixed id
 * that the tests read. Change events from the four choice controls rebuild the held span from the
 * server-side state of all of them. The reset button pushes values the other way, from the server
 * to the browser.
 */
package com.bellatia.browser;

import java.nio.charset.StandardCharsets;

import com.bellatia.CommunicationMode;
import com.bellatia.Parameters;
import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.components.FilterableTree;
import com.bellatia.html.components.TreeGroup;
import com.bellatia.html.elements.BaseTextInput;
import com.bellatia.html.elements.BellatiaForm;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Checkbox;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.IFrame;
import com.bellatia.html.elements.Input;
import com.bellatia.html.elements.InputElement;
import com.bellatia.html.elements.Option;
import com.bellatia.html.elements.RadioButton;
import com.bellatia.html.elements.Select;
import com.bellatia.html.elements.Span;
import com.bellatia.html.multipartrequest.ClientFile;
import com.bellatia.messaging.events.client.ClientFileListener;
import com.bellatia.messaging.events.client.ClientFileSelectEvent;
import com.bellatia.messaging.events.client.ClientFileUploadEvent;
import com.bellatia.messaging.events.client.InputChangeEvent;
import com.bellatia.messaging.events.client.InputCompleteEvent;
import com.bellatia.messaging.events.client.InputListener;
import com.bellatia.messaging.events.client.KeyDownEvent;
import com.bellatia.messaging.events.client.KeyListener;
import com.bellatia.messaging.events.client.KeyPressedEvent;
import com.bellatia.messaging.events.client.KeyUpEvent;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/**
 * Inputs, a file input and a form, each writing what the server received or holds into a span. AJAX
 * mode: the test browser runs WebSocket callbacks on another thread than the clicks' own scripts.
 */
@Page("/inputs")
public class InputsPage extends HtmlPage implements InputListener, KeyListener, ClientFileListener {
	private BaseTextInput<?> name;
	private final Select<?> select = new Select();
	private final Checkbox<?> box = new Checkbox();
	private final RadioButton<?> first = new RadioButton();
	private final RadioButton<?> second = new RadioButton();
	private final Span held = new Span("-");
	private final Span typed = new Span("-");
	private final Span key = new Span("-");
	private final Span selected = new Span("-");
	private final Span files = new Span("-");
	private final Span submitted = new Span("-");

	public InputsPage() {
		setCommunicationMode(CommunicationMode.AJAX_ONLY);
	}

	@Override
	protected void createHead(Head head) {
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void createBody(Body body) {
		name = new BaseTextInput();
		name.setId("name");
		// KeyUp is the only key event registered, so this input does not call the empty KeyDown
		// and KeyPressed handlers.
		name.registerListener(this, InputChangeEvent.class);
		name.registerListener(this, InputCompleteEvent.class);
		name.registerListener(this, KeyUpEvent.class);
		Input file = new Input().setType("file");
		file.setId("file");
		// The select event writes the chosen file names into selected, and the upload event writes
		// names and contents into files.
		file.registerListener(this, ClientFileUploadEvent.class);
		file.registerListener(this, ClientFileSelectEvent.class);
		BellatiaForm form = new BellatiaForm() {
			@Override
			public void onSubmit(Parameters parameters) {
				// With the defaults set below, this writes a b&c|[cat]: dog is unchecked, so pet
				// holds only cat.
				submitted.setText(parameters.getParameterValue("city") + "|" + parameters.getParameterValues("pet"));
			}
		};
		form.setId("form");
		form.addElement(new Input().setType("text").setName("city").setValue("a b&c"))
			.addElement(new Input().setType("checkbox").setName("pet").setValue("cat").addAttribute("checked", "checked"))
			.addElement(new Input().setType("checkbox").setName("pet").setValue("dog"))
			.addElement(new Button("Send").addAttribute("type", "submit"));
		select.addElement(new Option("a")).addElement(new Option("b")).addElement(new Option("c"));
		// first starts checked, so held shows true for it before any click; because both radios
		// share the name r, checking second unchecks first in the browser.
		first.setName("r").addAttribute("checked", "checked");
		second.setName("r");
		// Parallel arrays: each choice gets its id, this page as its change listener, and a place
		// in the body.
		String[] ids = { "select", "box", "first", "second" };
		InputElement<?>[] choices = { select, box, first, second };
		for (int i = 0; i < ids.length; i++) {
			choices[i].setId(ids[i]);
			choices[i].registerListener(this, InputChangeEvent.class);
			body.addElement(choices[i]);
		}
		Button<?> reset = new Button<>("Reset").setId("reset");
		// Sets both values on the server; the test expects the browser to show them even after the
		// user has changed them.
		reset.registerListener((MouseClickListener) e -> {
			name.setValue("from server");
			box.setChecked(false);
		}, MouseClickedEvent.class);
		body.addElement(reset);
		Input filter = new Input().setType("text");
		filter.setId("filter");
		// The tree is linked by id to the filter input and to the IFrame whose src the items set,
		// so the ids given below must match these strings.
		FilterableTree tree = new FilterableTree().setFilterInputId("filter").setTargetIframeId("frame");
		TreeGroup docs = tree.addGroup("Docs", "docs");
		// Install gets a second text, install setup, besides its label and link, while readme has
		// none; the filter INST shows install and hides readme.
		docs.addItem("Install guide", "install setup", "about:blank#install").setId("install");
		docs.addItem("Readme", "about:blank#readme").setId("readme");
		body.addElement(filter).addElement(tree).addElement(new IFrame().setId("frame"));
		held.setId("held");
		typed.setId("typed");
		key.setId("key");
		selected.setId("selected");
		files.setId("files");
		submitted.setId("submitted");
		body.addElement(name).addElement(typed).addElement(key).addElement(file).addElement(selected).addElement(files)
			.addElement(form).addElement(submitted).addElement(held);
	}

	@Override
	public void onEvent(InputChangeEvent event) {
		// Built from the server-side state of all four controls, not from the event: after
		// choosing c it reads c false true false.
		held.setText(select.getValue() + " " + box.isChecked() + " " + first.hasAttribute("checked") + " " + second.hasAttribute("checked"));
		// event.getValue() is what the browser sent and name.getValue() is what the server input
		// now holds; typing Ada gives Ada for both.
		typed.setText("change " + event.getValue() + " on " + event.getTarget().getId() + ", held " + name.getValue());
	}

	@Override
	public void onEvent(InputCompleteEvent event) {
		typed.setText("complete " + event.getValue() + " on " + event.getTarget().getId());
	}

	@Override
	public void onEvent(KeyUpEvent event) {
		key.setText("key " + event.getKeyCode());
	}

	@Override
	public void onEvent(KeyDownEvent event) {
	}

	@Override
	public void onEvent(KeyPressedEvent event) {
	}

	@Override
	public void onEvent(ClientFileSelectEvent event) {
		selected.setText("selected " + event.getFileNames());
	}

	@Override
	public void onEvent(ClientFileUploadEvent event) {
		StringBuilder text = new StringBuilder("uploaded");
		try {
			// Each file adds a space and name=content, with its bytes read as UTF-8: hello.txt
			// holding hello world gives uploaded hello.txt=hello world.
			for (ClientFile f : event.getFiles()) {
				text.append(' ').append(f.getOriginalFilename()).append('=')
					.append(new String(f.getBytes(), StandardCharsets.UTF_8));
			}
		} catch (java.io.IOException ex) {
			// A read failure goes into the span in place of the remaining contents, so the test
			// sees it.
			text.append(ex);
		}
		files.setText(text.toString());
	}
}
