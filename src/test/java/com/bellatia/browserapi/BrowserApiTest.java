/*
 * Exercises the browser-API modules against one shared TestServer running ApiPage.App, driving
 * pages with an HtmlUnit WebClient that emulates Chrome. Most tests open "/browserapi", put an
 * action in ApiPage.act through click so the API calls run inside the "go" button's server-side
 * listener, wait for background JavaScript, then compare the sorted text drained from
 * ApiPage.EVENTS or read browser state with a script. For APIs HtmlUnit does not provide, one test
 * first installs the STUBS script and checks both what it recorded and the events that came back.
 * The last test uses PageSession with no browser, posting result fields straight to the AJAX
 * handler, where the number sent with each post selects the event kind the assertions expect.
 */
package com.bellatia.browserapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.WebWindow;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bellatia.PageSession;
import com.bellatia.TestServer;
import com.bellatia.html.Element;
import com.bellatia.html.js.JavaScriptApi;
import com.bellatia.html.js.NavigationApi;
import com.bellatia.html.js.ScreenApi;
import com.bellatia.html.js.SelectionApi;
import com.bellatia.html.js.TimerApi;
import com.bellatia.html.js.WindowApi;
import com.bellatia.html.js.fullscreen.FullscreenApi;
import com.bellatia.html.js.geolocation.GeolocationApi;
import com.bellatia.html.js.geolocation.GeolocationErrorEvent;
import com.bellatia.html.js.geolocation.GeolocationEvent;
import com.bellatia.html.js.geolocation.GeolocationOptions;
import com.bellatia.html.js.mediadevices.MediaDevicesApi;
import com.bellatia.html.js.mediadevices.MediaDevicesErrorEvent;
import com.bellatia.html.js.mediadevices.MediaDevicesEvent;
import com.bellatia.html.js.network.NetworkApi;
import com.bellatia.html.js.notification.NotificationApi;
import com.bellatia.html.js.notification.NotificationOptions;
import com.bellatia.html.js.permissions.PermissionsApi;
import com.bellatia.html.js.share.ShareApi;
import com.bellatia.html.js.share.ShareErrorEvent;
import com.bellatia.html.js.speech.SpeechApi;
import com.bellatia.html.js.speech.SpeechErrorEvent;
import com.bellatia.html.js.speech.SpeechResultEvent;
import com.bellatia.html.js.storage.StorageApi;
import com.bellatia.html.js.vibration.VibrationApi;
import com.bellatia.html.js.visibility.VisibilityApi;
import com.bellatia.html.js.wakelock.WakeLockApi;
import com.bellatia.html.js.wakelock.WakeLockEvent;

/**
 * The browser-API modules in HtmlUnit, each call made from the page's click listener; and the result
 * events of the APIs HtmlUnit lacks, posted to the AJAX handler as the modules send them.
 */
class BrowserApiTest {
	/**
	 * Created once in start and closed once in stop, so all tests share one server together with
	 * ApiPage's static EVENTS and act.
	 */
	static TestServer server;
	/**
	 * JUnit creates a new test instance per test method by default, so each test gets its own
	 * WebClient, closed by closeBrowser.
	 */
	final WebClient web = new WebClient(BrowserVersion.CHROME);

	@BeforeAll
	static void start() throws Exception {
		server = new TestServer(new ApiPage.App());
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
	}

	@AfterEach
	void closeBrowser() {
		web.close();
	}

	/**
	 * Clearing has to follow the 500 ms wait, so events produced while the page loads, or left by
	 * an earlier test, do not show up in this test's results.
	 */
	HtmlPage open() throws Exception {
		HtmlPage page = web.getPage(server.url("/browserapi"));
		web.waitForBackgroundJavaScript(500);
		ApiPage.EVENTS.clear();
		return page;
	}

	/** Runs the action from the "go" button's listener and lets the browser answer. */
	void click(HtmlPage page, Consumer<Element> action) throws Exception {
		// The action must be in place before the click, because the listener reads act when the
		// click reaches the server.
		ApiPage.act = action;
		page.getHtmlElementById("go").click();
		// One second covers the AJAX round trip plus the statements the server sends back and any
		// results the browser posts in turn.
		web.waitForBackgroundJavaScript(1000);
	}

	Object js(HtmlPage page, String script) {
		// The result is taken first and the wait follows, so requests the script sets off, such as
		// dispatched events reaching listeners, finish before the caller asserts.
		Object result = page.executeJavaScript(script).getJavaScriptResult();
		web.waitForBackgroundJavaScript(1000);
		return result;
	}

	/** The events the listener received, as text, sorted. */
	static List<String> events() {
		// Drains without blocking until poll returns null, then sorts, so the outcome does not
		// depend on the order promise-based browser answers arrive. Geolocation events are spelled
		// out field by field, for example "Geo 1.5 null 4.0 99 false", and geolocation errors get
		// their watch flag appended.
		List<String> all = new ArrayList<>();
		for (Object e; (e = ApiPage.EVENTS.poll()) != null;) {
			all.add(e instanceof GeolocationEvent g ? "Geo " + g.getLatitude() + " " + g.getCoords().getAltitude()
				+ " " + g.getCoords().getSpeed() + " " + g.getPosition().getTimestamp() + " " + g.isWatchUpdate()
				: e instanceof GeolocationErrorEvent g ? e + " " + g.isWatchError() : e.toString());
		}
		Collections.sort(all);
		return all;
	}

	@Test
	void callsWithoutAPageActOnThePageOfAWebSocketEvent() throws Exception {
		// Opened directly instead of through open, since this test reads localStorage and not
		// EVENTS.
		HtmlPage page = web.getPage(server.url("/browserapi/ws"));
		web.waitForBackgroundJavaScript(500);
		// setLocalItem is given no page; the assertion shows the call still reaches the page whose
		// WebSocket click is being handled.
		click(page, out -> StorageApi.setLocalItem("k", "over ws"));
		Object stored = null;
		// Retries every 50 ms for up to five seconds, because the pushed statement can arrive
		// after the wait inside click has returned; the loop stops at the first non-null value.
		for (long end = System.currentTimeMillis() + 5000; stored == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
			stored = js(page, "localStorage.getItem('k')");
		}
		assertEquals("over ws", stored);
	}

	@Test
	void storageSetsReadsRemovesAndClearsBothStores() throws Exception {
		click(open(), out -> {
			// A quote, a newline and a backslash must survive the trip into script and back
			// unchanged.
			StorageApi.setLocalItem("name", "O'Neil\n\\x");
			StorageApi.setSessionItem("name", "s");
			StorageApi.setLocalItem("other", "o");
			StorageApi.getLocalItem("name", out);
			StorageApi.getSessionItem("name", out);
			StorageApi.removeLocalItem("name");
			StorageApi.getLocalItem("name", out);
			StorageApi.clearSessionStorage();
			StorageApi.getSessionItem("name", out);
			StorageApi.clearLocalStorage();
			StorageApi.getLocalItem("other", out);
		});
		// Traced: local "name" is read first, then session "name" gives s; after the removal local
		// "name" is null, after clearing session storage session "name" is null, after clearing
		// local storage "other" is null. Sorting puts all local entries first, and "O'Neil" before
		// "null" because upper case sorts before lower case.
		assertEquals(List.of("StorageEvent[storageType=local, key=name, value=O'Neil\n\\x]",
			"StorageEvent[storageType=local, key=name, value=null]", "StorageEvent[storageType=local, key=other, value=null]",
			"StorageEvent[storageType=session, key=name, value=null]", "StorageEvent[storageType=session, key=name, value=s]"),
			events());
	}

	@Test
	void networkAndVisibilityReportStatusAndChangesUntilStopped() throws Exception {
		HtmlPage page = open();
		click(page, out -> {
			NetworkApi.checkStatus(out);
			// checkStatus reports online=true; the listeners started here turn the later offline
			// dispatch into online=false and the visibility dispatch into a hidden event.
			NetworkApi.startListening(out);
			VisibilityApi.startListening(out);
		});
		// Redefining visibilityState makes the handler read hidden when visibilitychange fires.
		js(page, "Object.defineProperty(document, 'visibilityState', {value: 'hidden', configurable: true});"
			+ "dispatchEvent(new Event('offline')); document.dispatchEvent(new Event('visibilitychange'));");
		click(page, out -> {
			NetworkApi.stopListening();
			VisibilityApi.stopListening();
		});
		// Sent after stopListening, so these dispatches must add nothing; three events in the
		// list, not five, prove both listeners stopped.
		js(page, "dispatchEvent(new Event('online')); document.dispatchEvent(new Event('visibilitychange'));");
		assertEquals(List.of("NetworkStatusEvent[online=false]", "NetworkStatusEvent[online=true]",
			"VisibilityChangeEvent[visible=false, state=hidden]"), events());
	}

	@Test
	void navigationMovesTheBrowser() throws Exception {
		HtmlPage page = open();
		click(page, out -> NavigationApi.setHash("part"));
		assertEquals("#part", js(page, "location.hash"));
		click(page, out -> NavigationApi.pushState("t", "/browserapi?pushed"));
		assertEquals("?pushed", js(page, "location.search"));
		click(page, out -> NavigationApi.navigateTo(server.url("/browserapi?to=2")));
		// Navigation replaces the document, so the old page object is stale and the URL is read
		// from the current top window instead.
		assertEquals("to=2", ((HtmlPage) web.getCurrentWindow().getTopWindow().getEnclosedPage()).getUrl().getQuery());
	}

	@Test
	void windowOpensClosesPrintsAndBlocksUnload() throws Exception {
		HtmlPage page = open();
		List<HtmlPage> printed = new ArrayList<>();
		// The handler collects pages instead of printing, so the print call can be checked as
		// exactly this one page.
		web.setPrintHandler(printed::add);
		click(page, out -> WindowApi.openNew(server.url("/browserapi?popup"), "w2"));
		assertEquals("popup", ((HtmlPage) web.getWebWindowByName("w2").getEnclosedPage()).getUrl().getQuery());
		click(page, out -> WindowApi.close("w2"));
		assertTrue(web.getWebWindows().stream().map(WebWindow::getName).noneMatch("w2"::equals));
		click(page, out -> WindowApi.print());
		assertEquals(List.of(page), printed);
		click(page, out -> WindowApi.blockUnload());
		assertEquals("function", js(page, "typeof onbeforeunload"));
		click(page, out -> WindowApi.unblockUnload());
		assertNull(js(page, "onbeforeunload"));
	}

	@Test
	void selectionFocusesAndSelectsText() throws Exception {
		HtmlPage page = open();
		click(page, out -> {
			SelectionApi.focus("field");
			SelectionApi.selectText("field");
		});
		assertEquals("field", page.getFocusedElement().getId());
		// selectText has to cover all five characters of "hello", giving 0-5.
		assertEquals("0-5", js(page, "var f = document.getElementById('field'); f.selectionStart + '-' + f.selectionEnd"));
	}

	@Test
	void clientTimersRunAndScreenSizesComeFromTheClientProfile() throws Exception {
		HtmlPage page = open();
		click(page, out -> {
			// The 50 ms timeout and 20 ms interval run in the browser; the 200 ms sleep below
			// leaves room for the title change and at least two ticks.
			TimerApi.setClientTimeout("document.title = 'late';", 50);
			TimerApi.setClientInterval("window.ticks = (window.ticks || 0) + 1;", 20);
			// The screen values are read on the server inside the listener and queued as one
			// string, to be matched with the browser's own screen and window sizes followed by a
			// ratio of 1.0 and desktop true.
			ApiPage.EVENTS.add(ScreenApi.getScreenWidth() + "x" + ScreenApi.getScreenHeight() + " "
				+ ScreenApi.getWindowWidth() + " " + ScreenApi.getPixelRatio() + " " + ScreenApi.isDesktop());
		});
		Thread.sleep(200);
		assertEquals("late", page.getTitleText());
		assertTrue(((Number) js(page, "window.ticks")).intValue() >= 2);
		assertEquals(js(page, "screen.width + 'x' + screen.height + ' ' + innerWidth + ' 1.0 true'"), ApiPage.next());
	}

	@Test
	void apisTheBrowserLacksSendTheirErrorEvents() throws Exception {
		click(open(), out -> {
			// HtmlUnit has no clipboard object, so the call throws and the script engine's message
			// comes back as a read error.
			JavaScriptApi.executeJs("bellatia.clipboard.readText", out.getId());
			ShareApi.shareText(out, "x");
			WakeLockApi.request(out);
			// Without a granted permission, showing a notification reports an error that names the
			// default permission state.
			NotificationApi.show(out, "Hi");
		});
		assertEquals(List.of("ClipboardErrorEvent[operation=read, message=Cannot call method \"readText\" of undefined]",
			"NotificationErrorEvent[message=Notification permission default]",
			"ShareErrorEvent[message=Web Share not supported, errorType=NotSupportedError]",
			"WakeLockErrorEvent[message=Wake lock not supported, errorType=NotSupportedError]"), events());
	}

	/** Stand-ins for the browser APIs HtmlUnit lacks; "calls" records what the modules asked of them. */
	static final String STUBS = """
		var calls = window.calls = [];
		Object.defineProperty(navigator, 'geolocation', {configurable: true, value: {
			getCurrentPosition: function (ok, no, o) { calls.push('geo ' + JSON.stringify(o)); ok({timestamp: 99, coords:
				{latitude: 1.5, longitude: 2.5, accuracy: 3, altitude: null, altitudeAccuracy: null, heading: null, speed: 4}}); },
			watchPosition: function (ok, no) { no({code: 1, message: 'denied'}); return 7; },
			clearWatch: function (n) { calls.push('clear ' + n); }}});
		window.Notification = function (title, o) { calls.push('notify ' + title + ' ' + o.tag); var n = this;
			setTimeout(function () { n.onclick(); n.onclose(); }, 0); };
		Notification.permission = 'granted';
		Notification.requestPermission = function () { return Promise.resolve('default'); };
		navigator.share = function (d) { return d.url ? Promise.resolve() : Promise.reject({name: 'AbortError', message: 'gone'}); };
		Object.defineProperty(navigator, 'mediaDevices', {configurable: true, value: {
			enumerateDevices: function () { return Promise.resolve([{deviceId: 'c', groupId: 'g', kind: 'videoinput', label: 'Cam'}]); },
			getUserMedia: function (c) { calls.push('media ' + c.audio + ' ' + c.video);
				return Promise.reject({name: 'NotAllowedError', message: 'no'}); }}});
		navigator.wakeLock = {request: function (type) { var lock = {release: function () { lock.done(); },
			addEventListener: function (name, fn) { lock.done = fn; }}; window.lock = lock; return Promise.resolve(lock); }};
		navigator.clipboard = {readText: function () { return Promise.resolve('copied'); },
			writeText: function (t) { calls.push('write ' + t); return Promise.reject({name: 'NotAllowedError', message: 'no focus'}); }};
		navigator.vibrate = function (p) { calls.push('vibrate ' + JSON.stringify(p)); };
		window.SpeechSynthesisUtterance = function (text) { this.text = text; };
		Object.defineProperty(window, 'speechSynthesis', {configurable: true, value:
			{speak: function (u) { calls.push('speak ' + u.text + ' ' + u.lang + ' ' + u.pitch); }}});
		window.SpeechRecognition = function () { var r = this; r.start = function () { calls.push('listen ' + r.lang + ' ' + r.continuous);
			var result = [{transcript: 'hello', confidence: 0.5}]; result.isFinal = true;
			r.onresult({resultIndex: 0, results: [result]}); r.onerror({error: 'no-speech', message: ''}); }; };
		navigator.permissions = {query: function (d) { return Promise.resolve({state: d.name === 'camera' ? 'granted' : 'denied'}); }};
		document.getElementById('out').requestFullscreen = function () {
			Object.defineProperty(document, 'fullscreenElement', {value: this, configurable: true});
			document.dispatchEvent(new Event('fullscreenchange')); return Promise.resolve(); };
		""";

	@Test
	void apisTheBrowserLacksAnswerThroughTheirStandIns() throws Exception {
		HtmlPage page = open();
		// The script must run before the click, so the objects it defines are already in place
		// when the server's statements call them.
		js(page, STUBS);
		click(page, out -> {
			GeolocationApi.getCurrentPosition(out, new GeolocationOptions().setTimeout(5000));
			// The watch script fails at once with code 1 and returns 7, so clearWatch records
			// "clear 7" and the error event carries the watch flag true.
			GeolocationApi.clearWatch(GeolocationApi.watchPosition(out));
			// The Notification script fires onclick and then onclose, giving one click and one
			// close event, each with tag t.
			NotificationApi.show(out, "Hi", new NotificationOptions().setTag("t"));
			// The permission answer 'default' arrives as state=prompt for notifications.
			NotificationApi.requestPermission(out);
			ShareApi.shareUrl(out, "u");
			// The share script resolves only when the data has a url, so shareUrl succeeds and
			// shareText is rejected with AbortError.
			ShareApi.shareText(out, "x");
			MediaDevicesApi.enumerateDevices(out);
			// Recorded as "media false true", so camera access asks for video only; the rejection
			// arrives as a NotAllowedError event.
			MediaDevicesApi.requestCameraAccess(out);
			WakeLockApi.request(out);
			// success vibrates the pattern [50,100,50].
			VibrationApi.success();
			// The recorded value 1.2 is u.pitch, so the fourth argument sets the pitch.
			SpeechApi.speak("Hi", "en-US", 1.0f, 1.2f);
			SpeechApi.startRecognition(out, "de-DE", true);
			// The query script grants only camera, so microphone comes back denied.
			PermissionsApi.queryAll(out, PermissionsApi.CAMERA, PermissionsApi.MICROPHONE);
			FullscreenApi.requestFullscreen(out);
			// Only "out" has a requestFullscreen function here; the expected list holds one change
			// event with fullscreen=true and one "Fullscreen not supported" error.
			FullscreenApi.requestDocumentFullscreen(out);
			JavaScriptApi.executeJs("bellatia.clipboard.readText", out.getId());
			// writeText records "write x" and rejects, giving a write error with "no focus", while
			// readText resolves with "copied".
			JavaScriptApi.executeJs("bellatia.clipboard.writeText", out.getId(), "x");
		});
		// Releasing calls the listener the lock registered, so acquired=false follows the earlier
		// acquired=true.
		click(page, out -> WakeLockApi.release(out));
		// The recorded calls keep the order the script functions ran in.
		assertEquals("geo {\"timeout\":5000},clear 7,notify Hi t,media false true,vibrate [50,100,50],speak Hi en-US 1.2,listen de-DE true,write x",
			js(page, "calls.join()"));
		// Nineteen events, sorted by their text.
		assertEquals(List.of("ClipboardErrorEvent[operation=write, message=no focus]", "ClipboardReadEvent[text=copied]",
			"FullscreenChangeEvent[fullscreen=true]", "FullscreenErrorEvent[message=Fullscreen not supported]",
			"Geo 1.5 null 4.0 99 false", "GeolocationErrorEvent[code=1 (Permission Denied), message=denied] true",
			"MediaDevicesErrorEvent[message=no, errorType=NotAllowedError]", "MediaDevicesEvent[deviceCount=1]",
			"NotificationClickEvent[tag=t]", "NotificationCloseEvent[tag=t]",
			"PermissionStatusEvent[permissionName=camera, state=granted]",
			"PermissionStatusEvent[permissionName=microphone, state=denied]",
			"PermissionStatusEvent[permissionName=notifications, state=prompt]",
			"ShareErrorEvent[message=gone, errorType=AbortError]", "ShareSuccessEvent[]",
			"SpeechErrorEvent[message=no-speech, errorType=no-speech]",
			"SpeechResultEvent[transcript=hello, confidence=0.50, isFinal=true]",
			"WakeLockEvent[acquired=false]", "WakeLockEvent[acquired=true]"), events());
	}

	@Test
	void resultFieldsPostedToTheAjaxHandlerReachTheListener() throws Exception {
		// Talks to the server without a browser, so every browser answer below is posted by hand.
		PageSession page = new PageSession(server, "/browserapi");
		ApiPage.EVENTS.clear();
		ApiPage.act = out -> {
			GeolocationApi.getCurrentPosition(out);
			VibrationApi.doubleTap();
		};
		// Posting a click on "go" runs act; the response carries the statements it queued, such as
		// "{}" for getCurrentPosition with no options and [10, 50, 10] for doubleTap.
		String response = page.send(1, "go", "clientX", "1", "clientY", "1");
		assertTrue(response.contains("\"statement\":\"bellatia.geolocation.getCurrentPosition('out', {});\""), response);
		assertTrue(response.contains("\"statement\":\"bellatia.vibration.vibrate([10, 50, 10]);\""), response);

		// The text "null" for altitude and the missing speed both read as null, heading 90 reads
		// as 90.0, and watchId "null" means no watch update.
		page.send(110, "out", "latitude", "1.5", "longitude", "2.5", "accuracy", "3", "altitude", "null", "heading", "90",
			"timestamp", "99", "watchId", "null");
		GeolocationEvent position = (GeolocationEvent) ApiPage.next();
		assertEquals("1.5 2.5 null 90.0 null false", position.getLatitude() + " " + position.getLongitude() + " "
			+ position.getCoords().getAltitude() + " " + position.getCoords().getHeading() + " "
			+ position.getCoords().getSpeed() + " " + position.isWatchUpdate());
		page.send(110, "out", "latitude", "1", "longitude", "2", "accuracy", "3", "timestamp", "4", "watchId", "geo_1");
		assertEquals("geo_1", ((GeolocationEvent) ApiPage.next()).getWatchId());
		// Code 3 counts as a timeout, and with no watchId the error is not a watch error.
		page.send(111, "out", "code", "3", "message", "slow");
		GeolocationErrorEvent error = (GeolocationErrorEvent) ApiPage.next();
		assertTrue(error.isTimeout() && !error.isWatchError());
		page.send(111, "out", "code", "1", "message", "no", "watchId", "geo_1");
		assertTrue(((GeolocationErrorEvent) ApiPage.next()).isWatchError());

		// The first device has no label, which reads as an empty string, hence two spaces in "c  1
		// 1"; one video and one audio input.
		page.send(124, "out", "devices", "[{\"deviceId\":\"c\",\"kind\":\"videoinput\"},{\"kind\":\"audioinput\",\"label\":\"Mic\"}]");
		MediaDevicesEvent devices = (MediaDevicesEvent) ApiPage.next();
		assertEquals("c  1 1", devices.getDevices().get(0).getDeviceId() + " " + devices.getDevices().get(0).getLabel() + " "
			+ devices.getVideoInputDevices().size() + " " + devices.getAudioInputDevices().size());
		// With no devices field the count is zero.
		page.send(124, "out");
		assertEquals(0, ((MediaDevicesEvent) ApiPage.next()).getDeviceCount());
		page.send(125, "out", "message", "none", "errorType", "NotFoundError");
		assertTrue(((MediaDevicesErrorEvent) ApiPage.next()).isNotFound());

		// isFinal false is reported as interim, and confidence 0.75 is kept as sent.
		page.send(128, "out", "transcript", "hi there", "confidence", "0.75", "isFinal", "false");
		SpeechResultEvent speech = (SpeechResultEvent) ApiPage.next();
		assertEquals("hi there 0.75 true", speech.getTranscript() + " " + speech.getConfidence() + " " + speech.isInterim());
		page.send(129, "out", "message", "blocked", "errorType", "not-allowed");
		assertTrue(((SpeechErrorEvent) ApiPage.next()).isPermissionDenied());
		page.send(126, "out", "acquired", "false");
		assertTrue(((WakeLockEvent) ApiPage.next()).isReleased());
		page.send(123, "out", "message", "gone", "errorType", "AbortError");
		assertTrue(((ShareErrorEvent) ApiPage.next()).isCancelled());
		page.send(115, "out", "tag", "t");
		page.send(116, "out", "tag", "t");
		page.send(117, "out", "message", "denied");
		page.send(127, "out", "message", "low battery", "errorType", "NotAllowedError");
		// The post to "nothing" must add no event: the final list holds only the four events from
		// "out" above it.
		page.send(122, "nothing");
		assertEquals(List.of("NotificationClickEvent[tag=t]", "NotificationCloseEvent[tag=t]",
			"NotificationErrorEvent[message=denied]", "WakeLockErrorEvent[message=low battery, errorType=NotAllowedError]"), events());
	}
}
