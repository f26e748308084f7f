package com.bellatia.browser;

import com.bellatia.BellatiaWorkerThread;
import com.bellatia.CommunicationMode;
import com.bellatia.annotations.Page;

/** Once its event stream is open, a worker thread pushes an update. */
@Page("/sse")
public class SsePage extends ModePage {
	public SsePage() {
		super(CommunicationMode.AJAX_WITH_SSE);
	}

	@Override
	protected void onSseOpen() {
		BellatiaWorkerThread.create(() -> push("Worker done"));
	}
}
