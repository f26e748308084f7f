/*
 * Serves a test page whose element "out" is registered with one Recorder for 21 browser-API event
 * classes, so every such event that reaches "out" is added to the static EVENTS queue. The "go"
 * button's click listener runs whatever Consumer is in the static act field, passing "out", so a
 * test sets act, clicks "go", then reads EVENTS through next(). App registers this package and
 * makes AJAX the default; OverWebSocket is the same page at its own path, switched to WebSocket.
 * Both static fields are shared by every page instance and both transports, so a test must set act
 * and clear EVENTS before relying on them.
 */
package com.bellatia.browserapi;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.CommunicationMode;
import com.bellatia.annotations.Page;
import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Input;
import com.bellatia.html.js.clipboard.ClipboardErrorEvent;
import com.bellatia.html.js.clipboard.ClipboardListener;
import com.bellatia.html.js.clipboard.ClipboardReadEvent;
import com.bellatia.html.js.fullscreen.FullscreenChangeEvent;
import com.bellatia.html.js.fullscreen.FullscreenErrorEvent;
import com.bellatia.html.js.fullscreen.FullscreenListener;
import com.bellatia.html.js.geolocation.GeolocationErrorEvent;
import com.bellatia.html.js.geolocation.GeolocationEvent;
import com.bellatia.html.js.geolocation.GeolocationListener;
import com.bellatia.html.js.mediadevices.MediaDevicesErrorEvent;
import com.bellatia.html.js.mediadevices.MediaDevicesEvent;
import com.bellatia.html.js.mediadevices.MediaDevicesListener;
import com.bellatia.html.js.network.NetworkListener;
import com.bellatia.html.js.network.NetworkStatusEvent;
import com.bellatia.html.js.notification.NotificationClickEvent;
import com.bellatia.html.js.notification.NotificationCloseEvent;
import com.bellatia.html.js.notification.NotificationErrorEvent;
import com.bellatia.html.js.notification.NotificationListener;
import com.bellatia.html.js.permissions.PermissionStatusEvent;
import com.bellatia.html.js.permissions.PermissionsListener;
import com.bellatia.html.js.share.ShareErrorEvent;
import com.bellatia.html.js.share.ShareListener;
import com.bellatia.html.js.share.ShareSuccessEvent;
import com.bellatia.html.js.speech.SpeechErrorEvent;
import com.bellatia.html.js.speech.SpeechListener;
import com.bellatia.html.js.speech.SpeechResultEvent;
import com.bellatia.html.js.storage.StorageEvent;
import com.bellatia.html.js.storage.StorageListener;
import com.bellatia.html.js.visibility.VisibilityChangeEvent;
import com.bellatia.html.js.visibility.VisibilityListener;
import com.bellatia.html.js.wakelock.WakeLockErrorEvent;
import com.bellatia.html.js.wakelock.WakeLockEvent;
import com.bellatia.html.js.wakelock.WakeLockListener;
import com.bellatia.messaging.events.client.ClientEvent;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

/**
 * A page whose "go" button runs the action the test sets, with the "out" element as its argument;
 * every browser-API event "out" receives is queued.
 */
@Page("/browserapi")
public class ApiPage extends HtmlPage {
	/**
	 * Unbounded and static: Recorder adds from the server's request handling and tests take from
	 * it, so events left over from an earlier page stay here until someone clears or drains it.
	 */
	static final LinkedBlockingQueue<Object> EVENTS = new LinkedBlockingQueue<>();
	/**
	 * Written by the test thread and read by the click listener on a server thread, hence
	 * volatile; the default does nothing, so a click before a test sets it sends no API call.
	 */
	static volatile Consumer<Element> act = out -> { };

	/** The web app of the browser-API tests, over AJAX. */
	public static class App extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			// Every page in this package that does not set its own mode is served over AJAX.
			registerPackage("com.bellatia.browserapi");
			setDefaultCommunicationMode(CommunicationMode.AJAX_ONLY);
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	/** The same page over WebSocket. */
	@Page("/browserapi/ws")
	public static class OverWebSocket extends ApiPage {
		public OverWebSocket() {
			// The constructor runs after ApiPage's own setup, so this page alone switches to
			// WebSocket while still sharing EVENTS and act.
			setCommunicationMode(CommunicationMode.WEBSOCKET);
		}
	}

	/**
	 * Blocks up to five seconds and returns null on timeout, so a missing event shows as null in
	 * an assertion instead of hanging the test.
	 */
	static Object next() throws InterruptedException {
		return EVENTS.poll(5, TimeUnit.SECONDS);
	}

	@Override
	protected void createHead(Head head) {
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void createBody(Body body) {
		// "out" is both the argument every action receives and the element whose listener gets the
		// results, so API calls that name it route their answers back to Recorder.
		Div<?> out = new Div<>().setId("out");
		Recorder rec = new Recorder();
		// The array is typed Class<?>, so each element is cast unchecked to a ClientEvent class at
		// registration; that cast is why the method suppresses unchecked warnings. There is one
		// class here per onEvent overload in Recorder.
		for (Class<?> c : new Class<?>[] { StorageEvent.class, GeolocationEvent.class, GeolocationErrorEvent.class,
				ClipboardReadEvent.class, ClipboardErrorEvent.class, NotificationClickEvent.class,
				NotificationCloseEvent.class, NotificationErrorEvent.class, FullscreenChangeEvent.class,
				FullscreenErrorEvent.class, VisibilityChangeEvent.class, NetworkStatusEvent.class,
				ShareSuccessEvent.class, ShareErrorEvent.class, MediaDevicesEvent.class, MediaDevicesErrorEvent.class,
				WakeLockEvent.class, WakeLockErrorEvent.class, SpeechResultEvent.class, SpeechErrorEvent.class,
				PermissionStatusEvent.class }) {
			out.registerListener(rec, (Class<? extends ClientEvent>) c);
		}
		Button<?> go = new Button<>("go").setId("go");
		// The cast picks the functional interface for the lambda; act is read when the click
		// arrives, not when the body is built, so a test can swap actions between clicks on the
		// same page.
		go.registerListener((MouseClickListener) e -> act.accept(out), MouseClickedEvent.class);
		body.addElement(out);
		body.addElement(go);
		// The text input's five-character value lets selection checks expect the range 0 to 5.
		body.addElement(new Input<>().setType("text").setId("field").setValue("hello"));
	}

	/**
	 * Implements twelve listener interfaces with one onEvent overload per event class; each
	 * overload only queues the event, so EVENTS keeps arrival order and the tests sort when order
	 * is not fixed.
	 */
	static class Recorder implements StorageListener, GeolocationListener, ClipboardListener, NotificationListener,
			FullscreenListener, VisibilityListener, NetworkListener, ShareListener, MediaDevicesListener,
			WakeLockListener, SpeechListener, PermissionsListener {
		public void onEvent(StorageEvent e) { EVENTS.add(e); }
		public void onEvent(GeolocationEvent e) { EVENTS.add(e); }
		public void onEvent(GeolocationErrorEvent e) { EVENTS.add(e); }
		public void onEvent(ClipboardReadEvent e) { EVENTS.add(e); }
		public void onEvent(ClipboardErrorEvent e) { EVENTS.add(e); }
		public void onEvent(NotificationClickEvent e) { EVENTS.add(e); }
		public void onEvent(NotificationCloseEvent e) { EVENTS.add(e); }
		public void onEvent(NotificationErrorEvent e) { EVENTS.add(e); }
		public void onEvent(FullscreenChangeEvent e) { EVENTS.add(e); }
		public void onEvent(FullscreenErrorEvent e) { EVENTS.add(e); }
		public void onEvent(VisibilityChangeEvent e) { EVENTS.add(e); }
		public void onEvent(NetworkStatusEvent e) { EVENTS.add(e); }
		public void onEvent(ShareSuccessEvent e) { EVENTS.add(e); }
		public void onEvent(ShareErrorEvent e) { EVENTS.add(e); }
		public void onEvent(MediaDevicesEvent e) { EVENTS.add(e); }
		public void onEvent(MediaDevicesErrorEvent e) { EVENTS.add(e); }
		public void onEvent(WakeLockEvent e) { EVENTS.add(e); }
		public void onEvent(WakeLockErrorEvent e) { EVENTS.add(e); }
		public void onEvent(SpeechResultEvent e) { EVENTS.add(e); }
		public void onEvent(SpeechErrorEvent e) { EVENTS.add(e); }
		public void onEvent(PermissionStatusEvent e) { EVENTS.add(e); }
	}
}
