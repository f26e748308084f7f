/*
 * A page at /upload whose body holds a Div with id "drop" that listens for file upload events.
 * Each delivered file's original name goes onto the static RECEIVED queue, which SecUploadTest
 * drains. The select callback does nothing.
 */
package com.bellatia.sec.upload;

import java.util.concurrent.LinkedBlockingQueue;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Head;
import com.bellatia.html.multipartrequest.ClientFile;
import com.bellatia.messaging.events.client.ClientFileListener;
import com.bellatia.messaging.events.client.ClientFileSelectEvent;
import com.bellatia.messaging.events.client.ClientFileUploadEvent;

/** Its "drop" element records the names of the files each upload delivers. */
@Page("/upload")
public class UploadPage extends HtmlPage {
	public static final LinkedBlockingQueue<String> RECEIVED = new LinkedBlockingQueue<>();

	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		Div drop = new Div();
		drop.setId("drop");
		drop.registerListener(new ClientFileListener() {
			public void onEvent(ClientFileSelectEvent event) {
			}

			// Receives the files that passed the app's upload rules, and their names keep their
			// original case, as in "notes.TXT".
			public void onEvent(ClientFileUploadEvent event) {
				for (ClientFile file : event.getFiles()) {
					RECEIVED.add(file.getOriginalFilename());
				}
			}
		}, ClientFileUploadEvent.class);
		body.addElement(drop);
	}
}
