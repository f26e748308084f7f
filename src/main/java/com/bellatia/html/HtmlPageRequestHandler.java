/*
 * Turns each browser request for a page into server-side work. handleRequest cleans the parameter
 * names, looks up the sourceid and targetid elements, reads the numeric event code and switches to
 * one handler per code. Most handlers parse their own fields into a client event object and pass
 * it to dispatchEvent, which sends it only when both elements were found. Others update the page
 * or the shared ClientProfile directly, or call methods on form input elements. Callbacks,
 * JavaScript return values, client data and unknown codes go to the HtmlPage itself. handleRequest
 * is synchronized, so requests on one handler instance run one at a time.
 */
package com.bellatia.html;

import com.bellatia.ClientProfile;
import com.bellatia.HtmlPageReference;
import com.bellatia.HttpFileException;
import com.bellatia.BellatiaLog;
import com.bellatia.Parameter;
import com.bellatia.Parameters;
import com.bellatia.html.elements.BaseTextInput;
import com.bellatia.html.elements.Checkbox;
import com.bellatia.html.elements.Input;
import com.bellatia.html.elements.InputElement;
import com.bellatia.html.elements.BellatiaForm;
import com.bellatia.html.elements.PasswordInput;
import com.bellatia.html.elements.RadioButton;
import com.bellatia.html.elements.Select;
import com.bellatia.html.elements.TextArea;
import com.bellatia.html.elements.consts.Orientation;
import com.bellatia.html.js.clipboard.ClipboardErrorEvent;
import com.bellatia.html.js.clipboard.ClipboardReadEvent;
import com.bellatia.html.js.fullscreen.FullscreenChangeEvent;
import com.bellatia.html.js.fullscreen.FullscreenErrorEvent;
import com.bellatia.html.js.geolocation.GeolocationCoordinates;
import com.bellatia.html.js.geolocation.GeolocationErrorEvent;
import com.bellatia.html.js.geolocation.GeolocationEvent;
import com.bellatia.html.js.geolocation.GeolocationPosition;
import com.bellatia.html.js.mediadevices.MediaDevice;
import com.bellatia.html.js.mediadevices.MediaDevicesErrorEvent;
import com.bellatia.html.js.mediadevices.MediaDevicesEvent;
import com.bellatia.html.js.network.NetworkStatusEvent;
import com.bellatia.html.js.notification.NotificationClickEvent;
import com.bellatia.html.js.notification.NotificationCloseEvent;
import com.bellatia.html.js.notification.NotificationErrorEvent;
import com.bellatia.html.js.permissions.PermissionStatusEvent;
import com.bellatia.html.js.share.ShareErrorEvent;
import com.bellatia.html.js.share.ShareSuccessEvent;
import com.bellatia.html.js.speech.SpeechErrorEvent;
import com.bellatia.html.js.speech.SpeechResultEvent;
import com.bellatia.html.js.storage.StorageEvent;
import com.bellatia.html.js.visibility.VisibilityChangeEvent;
import com.bellatia.html.js.wakelock.WakeLockErrorEvent;
import com.bellatia.html.js.wakelock.WakeLockEvent;
import com.bellatia.html.multipartrequest.ClientFile;
import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;
import com.bellatia.messaging.events.client.AnimationCancelEvent;
import com.bellatia.messaging.events.client.AnimationEndEvent;
import com.bellatia.messaging.events.client.AnimationIterationEvent;
import com.bellatia.messaging.events.client.AnimationStartEvent;
import com.bellatia.messaging.events.client.ClientEvent;
import com.bellatia.messaging.events.client.ClientFileSelectEvent;
import com.bellatia.messaging.events.client.ClientFileUploadEvent;
import com.bellatia.messaging.events.client.CompositionEndEvent;
import com.bellatia.messaging.events.client.CompositionStartEvent;
import com.bellatia.messaging.events.client.CompositionUpdateEvent;
import com.bellatia.messaging.events.client.ContextMenuEvent;
import com.bellatia.messaging.events.client.CopyEvent;
import com.bellatia.messaging.events.client.CutEvent;
import com.bellatia.messaging.events.client.DragEndEvent;
import com.bellatia.messaging.events.client.DragEnterEvent;
import com.bellatia.messaging.events.client.DragExitEvent;
import com.bellatia.messaging.events.client.DragLeaveEvent;
import com.bellatia.messaging.events.client.DragOverEvent;
import com.bellatia.messaging.events.client.DragStartEvent;
import com.bellatia.messaging.events.client.DropEvent;
import com.bellatia.messaging.events.client.FocusInEvent;
import com.bellatia.messaging.events.client.FocusOutEvent;
import com.bellatia.messaging.events.client.FormEvent;
import com.bellatia.messaging.events.client.InputChangeEvent;
import com.bellatia.messaging.events.client.InputCompleteEvent;
import com.bellatia.messaging.events.client.KeyDownEvent;
import com.bellatia.messaging.events.client.KeyPressedEvent;
import com.bellatia.messaging.events.client.KeyUpEvent;
import com.bellatia.messaging.events.client.MouseClickedEvent;
import com.bellatia.messaging.events.client.MouseDblClickedEvent;
import com.bellatia.messaging.events.client.MouseDownEvent;
import com.bellatia.messaging.events.client.MouseEnterEvent;
import com.bellatia.messaging.events.client.MouseLeaveEvent;
import com.bellatia.messaging.events.client.MouseOutEvent;
import com.bellatia.messaging.events.client.MouseOverEvent;
import com.bellatia.messaging.events.client.MouseUpEvent;
import com.bellatia.messaging.events.client.PasteEvent;
import com.bellatia.messaging.events.client.PointerCancelEvent;
import com.bellatia.messaging.events.client.PointerDownEvent;
import com.bellatia.messaging.events.client.PointerEnterEvent;
import com.bellatia.messaging.events.client.PointerEvent;
import com.bellatia.messaging.events.client.PointerLeaveEvent;
import com.bellatia.messaging.events.client.PointerMoveEvent;
import com.bellatia.messaging.events.client.PointerOutEvent;
import com.bellatia.messaging.events.client.PointerOverEvent;
import com.bellatia.messaging.events.client.PointerUpEvent;
import com.bellatia.messaging.events.client.ScrollEndEvent;
import com.bellatia.messaging.events.client.ScrollEvent;
import com.bellatia.messaging.events.client.SwipeEvent;
import com.bellatia.messaging.events.client.SwipeLeftEvent;
import com.bellatia.messaging.events.client.SwipeRightEvent;
import com.bellatia.messaging.events.client.TapEvent;
import com.bellatia.messaging.events.client.TapHoldEvent;
import com.bellatia.messaging.events.client.ToggleEvent;
import com.bellatia.messaging.events.client.TouchCancelEvent;
import com.bellatia.messaging.events.client.TouchEndEvent;
import com.bellatia.messaging.events.client.TouchEvent;
import com.bellatia.messaging.events.client.TouchMoveEvent;
import com.bellatia.messaging.events.client.TouchStartEvent;
import com.bellatia.messaging.events.client.TransitionCancelEvent;
import com.bellatia.messaging.events.client.TransitionEndEvent;
import com.bellatia.messaging.events.client.TransitionRunEvent;
import com.bellatia.messaging.events.client.TransitionStartEvent;
import com.bellatia.messaging.events.client.UserEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one page. The constructor wraps that page in an HtmlPageReference, and every
 * handler reads it back through getPage instead of keeping its own copy.
 */
class HtmlPageRequestHandler {
	/**
	 * Written to only when handleRequest finds the page reference empty; every other failure
	 * surfaces as an HttpFileException instead of a log line.
	 */
	private static final BellatiaLog LOG = BellatiaLog.getLogger(HtmlPageRequestHandler.class);
	/**
	 * Set once in the constructor and never reassigned; it is the only state the handler keeps
	 * between requests.
	 */
	private HtmlPageReference pageRef;

	/**
	 * Event codes compared with the numeric event parameter in handleRequest. A request reaches a
	 * handler only when the number it sends equals one of these values, so changing a value
	 * changes which requests that handler sees.
	 */
	private static final int MOUSE_CLICK = 1;

	private static final int MOUSE_DBL_CLICK = 2;

	private static final int MOUSE_DOWN = 3;

	private static final int MOUSE_UP = 4;

	private static final int MOUSE_OVER = 5;

	private static final int MOUSE_OUT = 6;

	private static final int FOCUS_IN = 7;

	private static final int FOCUS_OUT = 8;

	private static final int KEY_DOWN = 9;

	private static final int KEY_UP = 10;

	private static final int KEY_PRESS = 11;

	private static final int INPUT_CHANGE = 12;

	private static final int INPUT_COMPLETE = 13;

	/**
	 * Carries an element's starting value and state. onInputInitEvent passes them to the element's
	 * own initialisation method and dispatches no client event.
	 */
	private static final int INPUT_INIT = 14;

	/**
	 * Handled at page level: the hash goes straight to the page, with no element lookup involved.
	 */
	private static final int HASH_CHANGE = 21;

	/**
	 * The selected files arrive under a bracketed name that cleanParameters shortens before
	 * onFileSelectEvent reads it.
	 */
	private static final int FILE_SELECT = 27;

	/**
	 * Page-level and element-level callbacks share this code; onCallback picks the receiver from
	 * targetid.
	 */
	private static final int CALLBACK = 30;

	/**
	 * Shares the targetid routing of CALLBACK and also carries a retval string.
	 */
	private static final int JS_RETURN = 32;

	private static final int PAGE_INIT = 40;

	private static final int PAGE_UNLOAD = 41;

	/**
	 * Its case only breaks. The request is still cleaned and its element ids still looked up, and
	 * then nothing more happens.
	 */
	private static final int POLL_EVENT = 42;

	private static final int WINDOW_RESIZE = 50;

	private static final int DOCUMENT_RESIZE = 51;

	private static final int SCREEN_RESIZE = 52;

	private static final int DRAG_START = 70;

	private static final int DRAG_END = 71;

	private static final int DRAG_EXIT = 72;

	private static final int DRAG_ENTER = 73;

	private static final int DRAG_OVER = 74;

	private static final int DRAG_LEAVE = 75;

	private static final int DROP = 76;

	private static final int SWIPE = 91;

	private static final int SWIPE_LEFT = 92;

	private static final int SWIPE_RIGHT = 93;

	private static final int SCROLL_START = 94;

	private static final int SCROLL_STOP = 95;
	
	private static final int TAP = 96;

	private static final int TAP_HOLD = 97;
	
	private static final int SCROLL = 98;
	
	private static final int SCROLL_END = 99;
	
	private static final int GEOLOCATION_POSITION = 110;
	
	private static final int GEOLOCATION_ERROR = 111;
	
	private static final int CLIPBOARD_READ = 112;
	
	private static final int CLIPBOARD_ERROR = 113;
	
	private static final int STORAGE_EVENT = 114;
	
	private static final int NOTIFICATION_CLICK = 115;
	
	private static final int NOTIFICATION_CLOSE = 116;
	
	private static final int NOTIFICATION_ERROR = 117;
	
	private static final int FULLSCREEN_CHANGE = 118;
	
	private static final int FULLSCREEN_ERROR = 119;
	
	private static final int VISIBILITY_CHANGE = 120;
	
	private static final int NETWORK_STATUS = 121;
	
	private static final int SHARE_SUCCESS = 122;
	
	private static final int SHARE_ERROR = 123;
	
	private static final int MEDIA_DEVICES = 124;
	
	private static final int MEDIA_DEVICES_ERROR = 125;
	
	private static final int WAKE_LOCK = 126;
	
	private static final int WAKE_LOCK_ERROR = 127;
	
	private static final int SPEECH_RESULT = 128;
	
	private static final int SPEECH_ERROR = 129;
	
	private static final int PERMISSION_STATUS = 130;
	
	private static final int POINTER_DOWN = 131;
	
	private static final int POINTER_UP = 132;
	
	private static final int POINTER_MOVE = 133;
	
	private static final int POINTER_OVER = 134;
	
	private static final int POINTER_OUT = 135;
	
	private static final int POINTER_ENTER = 136;
	
	private static final int POINTER_LEAVE = 137;
	
	private static final int POINTER_CANCEL = 138;
	
	private static final int COPY = 141;
	
	private static final int CUT = 142;
	
	private static final int PASTE = 143;
	
	private static final int CONTEXT_MENU = 144;
	
	private static final int TOGGLE = 145;
	
	private static final int ANIMATION_START = 151;
	
	private static final int ANIMATION_END = 152;
	
	private static final int ANIMATION_ITERATION = 153;
	
	private static final int ANIMATION_CANCEL = 154;
	
	private static final int TRANSITION_START = 155;
	
	private static final int TRANSITION_END = 156;
	
	private static final int TRANSITION_RUN = 157;
	
	private static final int TRANSITION_CANCEL = 158;
	
	private static final int COMPOSITION_START = 161;
	
	private static final int COMPOSITION_UPDATE = 162;
	
	private static final int COMPOSITION_END = 163;
	
	private static final int TOUCH_START = 171;
	
	private static final int TOUCH_MOVE = 172;
	
	private static final int TOUCH_END = 173;
	
	private static final int TOUCH_CANCEL = 174;

	/**
	 * Declared late but numbered between INPUT_INIT (14) and HASH_CHANGE (21). Any new code must
	 * use a value not already taken here, because two case labels with the same constant value do
	 * not compile.
	 */
	private static final int MOUSE_ENTER = 17;

	private static final int MOUSE_LEAVE = 18;

	/**
	 * Form submissions, whose field values onFormEvent URL-decodes before passing them on.
	 */
	private static final int FORM_EVENT = 200;

	/**
	 * Carries arbitrary named values. onUserEvent copies every non-control parameter into a
	 * UserEvent for the target element.
	 */
	private static final int USER_ELEMENT_EVENT = 1000;

	/**
	 * The whole cleaned parameter set is handed to page.onClientDataEvent without being looked at
	 * here.
	 */
	private static final int CLIENT_DATA_EVENT = 1010;

	/**
	 * Each parameter other than event and pageid names an element, and its value is the CSS text
	 * for that element.
	 */
	private static final int STYLE_SYNC_EVENT = 1020;
	
	/**
	 * Wraps the page at construction, so the handler is tied to one page for its whole life.
	 */
	public HtmlPageRequestHandler(HtmlPage page) {
		pageRef = new HtmlPageReference(page);
	}

	/**
	 * Each request is parsed and dispatched in full before the next one starts on this instance. A
	 * missing page only logs a warning and returns. Any exception from cleaning or a handler is
	 * rethrown as HttpFileException with the page URL. That includes a NumberFormatException or
	 * NullPointerException from a missing or malformed numeric field.
	 */
	synchronized void handleRequest(Parameters params) {
		HtmlPage page = getPage();
		if (page == null) {
			LOG.warning("Page reference missing");
			return;
		}
		try {
			// decode parameter names and strip array brackets
			params = cleanParameters(params);

			// Elements are looked up once, after cleaning, and passed to every handler. Either one
			// stays null when its id parameter is absent, and null checks are left to the handlers
			// and to dispatchEvent.
			String sourceId = params.getParameterValue("sourceid");
			String targetId = params.getParameterValue("targetid");
			Element source = sourceId != null ? page.getElementById(sourceId) : null;
			Element target = targetId != null ? page.getElementById(targetId) : null;

			// A missing event parameter becomes "0", which matches no case and so reaches the
			// default branch. Because parseInt goes through Float, "40.0" also selects PAGE_INIT.
			int eventId = parseInt(params.getParameterValue("event") != null ? params.getParameterValue("event") : "0");

			switch (eventId) {

			// Cases fall into three groups. Some call page-level handlers with the parameters
			// only. Some update inputs or the ClientProfile. The rest build a client event and
			// send it between source and target.
			case PAGE_INIT:
				onPageInitEvent(params);
				break;
			case PAGE_UNLOAD:
				onPageUnloadEvent(params);
				break;
			// Calls the three-argument onUserEvent overload, which works on the target element.
			// The default branch calls the one-argument overload, which goes to the page.
			case USER_ELEMENT_EVENT:
				onUserEvent(params, source, target);
				break;
			case CLIENT_DATA_EVENT:
				onClientDataEvent(params);
				break;
			case MOUSE_DOWN:
				onMouseDownEvent(params, source, target);
				break;
			case MOUSE_UP:
				onMouseUpEvent(params, source, target);
				break;
			case MOUSE_OVER:
				onMouseOverEvent(params, source, target);
				break;
			case MOUSE_OUT:
				onMouseOutEvent(params, source, target);
				break;
			case MOUSE_CLICK:
				onMouseClickEvent(params, source, target);
				break;
			case MOUSE_DBL_CLICK:
				onMouseDblClickEvent(params, source, target);
				break;
			case KEY_DOWN:
				onKeyDownEvent(params, source, target);
				break;
			case KEY_UP:
				onKeyUpEvent(params, source, target);
				break;
			case KEY_PRESS:
				onKeyPressEvent(params, source, target);
				break;
			case FOCUS_IN:
				onFocusInEvent(params, source, target);
				break;
			case FOCUS_OUT:
				onFocusOutEvent(params, source, target);
				break;
			// The hash, window, document and screen handlers take no elements, since they change
			// page or profile state, not a particular element.
			case HASH_CHANGE:
				onHashChangeEvent(params);
				break;
			case WINDOW_RESIZE:
				onWindowResizeEvent(params);
				break;
			case DOCUMENT_RESIZE:
				onDocumentResizeEvent(params);
				break;
			case SCREEN_RESIZE:
				onScreenResizeEvent(params);
				break;
			case INPUT_CHANGE:
				onInputChangeEvent(params, source, target);
				break;
			case INPUT_COMPLETE:
				onInputCompleteEvent(params, source, target);
				break;
			case DRAG_START:
				onDragStartEvent(params, source, target);
				break;
			case DRAG_END:
				onDragEndEvent(params, source, target);
				break;
			case DRAG_EXIT:
				onDragExitEvent(params, source, target);
				break;
			case DRAG_ENTER:
				onDragEnterEvent(params, source, target);
				break;
			case DRAG_OVER:
				onDragOverEvent(params, source, target);
				break;
			case DRAG_LEAVE:
				onDragLeaveEvent(params, source, target);
				break;
			case DROP:
				onDropEvent(params, source, target);
				break;
			case SWIPE:
				onSwipeEvent(params, source, target);
				break;
			case SWIPE_LEFT:
				onSwipeLeftEvent(params, source, target);
				break;
			case SWIPE_RIGHT:
				onSwipeRightEvent(params, source, target);
				break;
			case SCROLL:
				onScrollEvent(params, source, target);
				break;
			case SCROLL_END:
				onScrollEndEvent(params, source, target);
				break;
			case FORM_EVENT:
				onFormEvent(params, source, target);
				break;
			case FILE_SELECT:
				onFileSelectEvent(params, source, target);
				break;
			case TAP:
				onTapEvent(params, source, target);
				break;	
			case TAP_HOLD:
				onTapHoldEvent(params, source, target);
				break;
				
			// The callback and JavaScript-return handlers read targetid again themselves, so a
			// targetid naming no element falls back to the page instead of being dropped.
			case CALLBACK:
				onCallback(params);
				break;
			case JS_RETURN:
				onJsReturnEvent(params);
				break;
			case POLL_EVENT:
				break;
			case STYLE_SYNC_EVENT:
				onStyleSyncEvent(params);	
				break;
			// Like the other input handlers, onInputInitEvent checks the target's type itself and
			// does nothing for a null target.
			case INPUT_INIT:
				onInputInitEvent(params, source, target);
				break;
			case GEOLOCATION_POSITION:
				onGeolocationPositionEvent(params, source, target);
				break;
			case GEOLOCATION_ERROR:
				onGeolocationErrorEvent(params, source, target);
				break;
			case CLIPBOARD_READ:
				onClipboardReadEvent(params, source, target);
				break;
			case CLIPBOARD_ERROR:
				onClipboardErrorEvent(params, source, target);
				break;
			case STORAGE_EVENT:
				onStorageEvent(params, source, target);
				break;
			case NOTIFICATION_CLICK:
				onNotificationClickEvent(params, source, target);
				break;
			case NOTIFICATION_CLOSE:
				onNotificationCloseEvent(params, source, target);
				break;
			case NOTIFICATION_ERROR:
				onNotificationErrorEvent(params, source, target);
				break;
			case FULLSCREEN_CHANGE:
				onFullscreenChangeEvent(params, source, target);
				break;
			case FULLSCREEN_ERROR:
				onFullscreenErrorEvent(params, source, target);
				break;
			case VISIBILITY_CHANGE:
				onVisibilityChangeEvent(params, source, target);
				break;
			case NETWORK_STATUS:
				onNetworkStatusEvent(params, source, target);
				break;
			case SHARE_SUCCESS:
				onShareSuccessEvent(params, source, target);
				break;
			case SHARE_ERROR:
				onShareErrorEvent(params, source, target);
				break;
			case MEDIA_DEVICES:
				onMediaDevicesEvent(params, source, target);
				break;
			case MEDIA_DEVICES_ERROR:
				onMediaDevicesErrorEvent(params, source, target);
				break;
			case WAKE_LOCK:
				onWakeLockEvent(params, source, target);
				break;
			case WAKE_LOCK_ERROR:
				onWakeLockErrorEvent(params, source, target);
				break;
			case SPEECH_RESULT:
				onSpeechResultEvent(params, source, target);
				break;
			case SPEECH_ERROR:
				onSpeechErrorEvent(params, source, target);
				break;
			case MOUSE_ENTER:
				onMouseEnterEvent(params, source, target);
				break;
			case MOUSE_LEAVE:
				onMouseLeaveEvent(params, source, target);
				break;
			case PERMISSION_STATUS:
				onPermissionStatusEvent(params, source, target);
				break;
			case POINTER_DOWN:
				onPointerDownEvent(params, source, target);
				break;
			case POINTER_UP:
				onPointerUpEvent(params, source, target);
				break;
			case POINTER_MOVE:
				onPointerMoveEvent(params, source, target);
				break;
			case POINTER_OVER:
				onPointerOverEvent(params, source, target);
				break;
			case POINTER_OUT:
				onPointerOutEvent(params, source, target);
				break;
			case POINTER_ENTER:
				onPointerEnterEvent(params, source, target);
				break;
			case POINTER_LEAVE:
				onPointerLeaveEvent(params, source, target);
				break;
			case POINTER_CANCEL:
				onPointerCancelEvent(params, source, target);
				break;
			case COPY:
				onCopyEvent(params, source, target);
				break;
			case CUT:
				onCutEvent(params, source, target);
				break;
			case PASTE:
				onPasteEvent(params, source, target);
				break;
			case CONTEXT_MENU:
				onContextMenuEvent(params, source, target);
				break;
			case TOGGLE:
				onToggleEvent(params, source, target);
				break;
			case ANIMATION_START:
				onAnimationStartEvent(params, source, target);
				break;
			case ANIMATION_END:
				onAnimationEndEvent(params, source, target);
				break;
			case ANIMATION_ITERATION:
				onAnimationIterationEvent(params, source, target);
				break;
			case ANIMATION_CANCEL:
				onAnimationCancelEvent(params, source, target);
				break;
			case TRANSITION_START:
				onTransitionStartEvent(params, source, target);
				break;
			case TRANSITION_END:
				onTransitionEndEvent(params, source, target);
				break;
			case TRANSITION_RUN:
				onTransitionRunEvent(params, source, target);
				break;
			case TRANSITION_CANCEL:
				onTransitionCancelEvent(params, source, target);
				break;
			case COMPOSITION_START:
				onCompositionStartEvent(params, source, target);
				break;
			case COMPOSITION_UPDATE:
				onCompositionUpdateEvent(params, source, target);
				break;
			case COMPOSITION_END:
				onCompositionEndEvent(params, source, target);
				break;
			case TOUCH_START:
				onTouchStartEvent(params, source, target);
				break;
			case TOUCH_MOVE:
				onTouchMoveEvent(params, source, target);
				break;
			case TOUCH_END:
				onTouchEndEvent(params, source, target);
				break;
			case TOUCH_CANCEL:
				onTouchCancelEvent(params, source, target);
				break;
			// Any code without a case, such as 0 from a missing event parameter, goes to the
			// page-level overload, which receives the whole parameter set.
			default:
				onUserEvent(params);
				break;
			}
		} catch (Exception ex) {
			// The cause stays attached, and the page URL shows which page's request failed;
			// callers see only this exception type.
			throw new HttpFileException(page.getFullUrl(), ex);
		}
	}

	/**
	 * Fills the ClientProfile with screen and window metrics, stores the document size and hash on
	 * the page, and only then calls pageLoaded. Everything the request carries is therefore stored
	 * before that call. Missing size fields become 0.
	 */
	private void onPageInitEvent(Parameters params) {
		HtmlPage page = getPage();

		// ClientProfile
		ClientProfile clientProfile = ClientProfile.get();
		// utcoffset has no default, unlike the fields below: parseInt on a missing value throws,
		// and handleRequest turns that into an HttpFileException.
		String param = params.getParameterValue("utcoffset");
		clientProfile.setUtcOffset(parseInt(param));
		param = params.getParameterValue("screenwidth");
		int screenWidth = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("screenheight");
		int screenHeight = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("pixelratio");
		// Parsed as a float, with no truncation: "2.5" stays 2.5f. A missing value means 1.0.
		float pixelRatio = (param != null ? Float.parseFloat(param) : 1.0f);
		param = params.getParameterValue("orientation");
		// Only "landscape", in any letter case, gives LANDSCAPE. A missing value or any other
		// text, such as "portrait-primary", gives PORTRAIT.
		Orientation orientation = (param != null && param.equalsIgnoreCase("landscape") ? Orientation.LANDSCAPE
				: Orientation.PORTRAIT);
		clientProfile.setScreenSize(screenWidth, screenHeight, pixelRatio, orientation);

		param = params.getParameterValue("winwidth");
		int winWidth = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("winheight");
		int winHeight = (param != null ? parseInt(param) : 0);
		clientProfile.setWindowSize(winWidth, winHeight);
		param = params.getParameterValue("docwidth");
		int docWidth = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("docheight");
		int docHeight = (param != null ? parseInt(param) : 0);
		// The document size is stored on the page, while screen and window sizes go to the
		// ClientProfile.
		page.setDocumentSize(docWidth, docHeight);
		String hash = params.getParameterValue("hash");
		// Only one leading '#' is removed: "#top" becomes "top" and "top" is kept as is. A missing
		// hash is stored as null.
		if (hash != null && hash.startsWith("#")) {
			hash = hash.substring(1);
		}
		page.setHash(hash);
		// Called last, after the profile, document size and hash have all been set from this
		// request.
		page.pageLoaded();
	}

	/**
	 * The request's parameters are not read; only the page is told it was unloaded.
	 */
	private void onPageUnloadEvent(Parameters params) {
		HtmlPage page = getPage();
		page.pageUnloaded();
	}

	/**
	 * Stores the new size on the page but, unlike the window and screen handlers, calls no resize
	 * notification on the page.
	 */
	private void onDocumentResizeEvent(Parameters params) {
		String param = params.getParameterValue("docwidth");
		int docWidth = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("docheight");
		int docHeight = (param != null ? parseInt(param) : 0);
		HtmlPage page = getPage();
		page.setDocumentSize(docWidth, docHeight);
	}

	/**
	 * The profile is updated before page.onWindowResize runs, so the new size is already stored
	 * when that call is made. Missing dimensions become 0.
	 */
	private void onWindowResizeEvent(Parameters params) {
		String param = params.getParameterValue("winwidth");
		int winWidth = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("winheight");
		int winHeight = (param != null ? parseInt(param) : 0);
		ClientProfile clientProfile = ClientProfile.get();
		clientProfile.setWindowSize(winWidth, winHeight);
		HtmlPage page = getPage();
		page.onWindowResize();
	}

	/**
	 * Parses screen fields with the same defaults as onPageInitEvent, stores them in the
	 * ClientProfile and then calls page.onScreenResize.
	 */
	private void onScreenResizeEvent(Parameters params) {
		String param = params.getParameterValue("screenwidth");
		int screenWidth = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("screenheight");
		int screenHeight = (param != null ? parseInt(param) : 0);
		param = params.getParameterValue("pixelratio");
		float pixelRatio = (param != null ? Float.parseFloat(param) : 1.0f);
		param = params.getParameterValue("orientation");
		Orientation orientation = (param != null && param.equalsIgnoreCase("landscape") ? Orientation.LANDSCAPE
				: Orientation.PORTRAIT);
		ClientProfile clientProfile = ClientProfile.get();
		clientProfile.setScreenSize(screenWidth, screenHeight, pixelRatio, orientation);
		HtmlPage page = getPage();
		page.onScreenResize();
	}

	/**
	 * Treats every other parameter name as an element id and its value as that element's full
	 * style text. For example, a parameter box1 with value "color:red" calls setStyle("color:red")
	 * on the element with id box1.
	 */
	private void onStyleSyncEvent(Parameters params) {
		for (String pname : params.getParameterNames()) {
			// These two names carry request routing, not element ids, so they must not be looked
			// up as elements.
			if (pname.equals("event") || pname.equals("pageid")) {
				continue;
			}
			String elementId = pname;
			String cssString = params.getParameterValue(pname);
			HtmlPage page = getPage();
			Element element = page.getElementById(elementId);
			// An id that finds nothing or names an element that cannot hold a style is skipped,
			// and the loop goes on with the next name.
			if (element instanceof StyledElement) {
				((StyledElement) element).setStyle(cssString);
			}
		}
	}
	
	/**
	 * Sends the callback id to the element named by targetid when there is one, and otherwise to
	 * the page.
	 */
	private void onCallback(Parameters params) {
		String targetId = params.getParameterValue("targetid");
		String callbackId = params.getParameterValue("callback");
		HtmlPage page = getPage();
		// The literal text "null" counts as no target, the same as a missing parameter.
		if(targetId == null || targetId.equals("null")){
			page.onCallback(callbackId);
		} else {
			Element element = page.getElementById(targetId);
			if(element != null){
				element.onCallback(callbackId);
			}else{
				// A targetid naming no element still delivers the callback, to the page, instead
				// of losing it.
				page.onCallback(callbackId);
			}
		}
				
	}
	
	/**
	 * Routed like onCallback, with the returned value passed along as a string, unconverted. A
	 * missing retval arrives as null.
	 */
	private void onJsReturnEvent(Parameters params){		
		String targetId = params.getParameterValue("targetid");
		String callbackId = params.getParameterValue("callback");
		String retval = params.getParameterValue("retval");
		HtmlPage page = getPage();
		if(targetId == null || targetId.equals("null")){
			page.onJsReturn(callbackId,retval);
		} else {
			Element element = page.getElementById(targetId);
			if(element != null){
				element.onJsReturn(callbackId,retval);
			}else{
				page.onJsReturn(callbackId,retval);
			}
		}
	}

	/**
	 * The page receives the cleaned parameters, including the control names event, pageid,
	 * sourceid and targetid, if they were sent.
	 */
	private void onClientDataEvent(Parameters params) {
		HtmlPage page = getPage();
		page.onClientDataEvent(params);
	}

	/**
	 * Strips a leading '#' as onPageInitEvent does, then reports the change through hashChanged,
	 * not setHash.
	 */
	private void onHashChangeEvent(Parameters params) {
		String hash = params.getParameterValue("hash");
		if (hash != null && hash.startsWith("#")) {
			hash = hash.substring(1);
		}
		HtmlPage page = getPage();
		page.hashChanged(hash);
	}

	/**
	 * The only mouse handler that checks the target before parsing, so a click without a resolved
	 * target never reads clientX or clientY and cannot fail on them.
	 */
	private void onMouseClickEvent(Parameters params, Element source, Element target) {
		if (target != null) {
			// Coordinates may arrive with fractions; the cast truncates toward zero, so "120.75"
			// gives 120 and "-0.5" gives 0. A missing value throws.
			int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
			int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
			dispatchEvent(new MouseClickedEvent(clientX, clientY), source, target);
		}
	}

	/**
	 * Coordinates are parsed before dispatch, so missing clientX or clientY throws even when
	 * source or target is null and the event would be dropped.
	 */
	private void onMouseDblClickEvent(Parameters params, Element source, Element target) {
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new MouseDblClickedEvent(clientX, clientY), source, target);
	}

	private void onMouseDownEvent(Parameters params, Element source, Element target) {
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new MouseDownEvent(clientX, clientY), source, target);
	}

	private void onMouseUpEvent(Parameters params, Element source, Element target) {
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new MouseUpEvent(clientX, clientY), source, target);
	}

	private void onMouseOverEvent(Parameters params, Element source, Element target) {
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new MouseOverEvent(clientX, clientY), source, target);
	}

	private void onMouseOutEvent(Parameters params, Element source, Element target) {
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new MouseOutEvent(clientX, clientY), source, target);
	}

	/**
	 * Key fields are passed on as strings, unparsed; a missing one arrives as null, with no
	 * exception here.
	 */
	private void onKeyPressEvent(Parameters params, Element source, Element target) {
		String keyCode = params.getParameterValue("keyCode");
		String charCode = params.getParameterValue("charCode");
		String which = params.getParameterValue("which");
		dispatchEvent(new KeyPressedEvent(keyCode, charCode, which), source, target);
	}

	private void onKeyDownEvent(Parameters params, Element source, Element target) {
		String keyCode = params.getParameterValue("keyCode");
		String charCode = params.getParameterValue("charCode");
		String which = params.getParameterValue("which");
		dispatchEvent(new KeyDownEvent(keyCode, charCode, which), source, target);
	}

	private void onKeyUpEvent(Parameters params, Element source, Element target) {
		String keyCode = params.getParameterValue("keyCode");
		String charCode = params.getParameterValue("charCode");
		String which = params.getParameterValue("which");
		dispatchEvent(new KeyUpEvent(keyCode, charCode, which), source, target);

	}

	/**
	 * Focus events carry no fields, so only the resolved elements matter.
	 */
	private void onFocusInEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new FocusInEvent(), source, target);

	}

	private void onFocusOutEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new FocusOutEvent(), source, target);
	}
	
	/**
	 * Each of the six scroll metrics is read through getParameterValueAsFloat, in the order the
	 * ScrollEvent constructor takes them: the vertical three first, then the horizontal three.
	 */
	private void onScrollEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new ScrollEvent(
				params.getParameterValueAsFloat("scrollTop"), 
				params.getParameterValueAsFloat("scrollBottom"), 
				params.getParameterValueAsFloat("scrollHeight"),
				params.getParameterValueAsFloat("scrollLeft"), 
				params.getParameterValueAsFloat("scrollRight"), 
				params.getParameterValueAsFloat("scrollWidth")), 
				source, target);
		
	}

	private void onScrollEndEvent(Parameters params, Element source, Element target) {
		// A scroll-end request without scrollTop dispatches nothing, so one that has no metrics
		// never reaches the float readers.
		if(params.containsParameter("scrollTop")){
			dispatchEvent(new ScrollEndEvent(
					params.getParameterValueAsFloat("scrollTop"), 
					params.getParameterValueAsFloat("scrollBottom"), 
					params.getParameterValueAsFloat("scrollHeight"),
					params.getParameterValueAsFloat("scrollLeft"), 
					params.getParameterValueAsFloat("scrollRight"), 
					params.getParameterValueAsFloat("scrollWidth")), 
					source, target);
		}
		
	}
	
	/**
	 * Checks run in order, and the first type that matches wins, so InputElement is reached only
	 * by targets that are not Input, TextArea or Select. A null target or any other type is
	 * ignored.
	 */
	private void onInputInitEvent(Parameters params, Element source, Element target) {
		String value = params.getParameterValue("value");
		String state = params.getParameterValue("state");
		// Only Input receives the state; TextArea and the InputElement fallback get null in its
		// place.
		if (target instanceof Input) {
			((Input) target).onValueInitialized(value, state);
		} else if (target instanceof TextArea) {
			((TextArea) target).onValueInitialized(value,null);
		} else if (target instanceof Select) {
			((Select) target).onSelectionInitialized(parseInt(state),value);
		} else if(target instanceof InputElement){
			((InputElement)target).onValueInitialized(value,null);
		}
	}

	/**
	 * Updates the state of known input types directly. Only a target matching none of them,
	 * including a null one, is sent on as an InputChangeEvent.
	 */
	private void onInputChangeEvent(Parameters params, Element source, Element target) {
		String value = params.getParameterValue("value");
		String state = params.getParameterValue("state");
		if (target instanceof Input) {
			// The radio and checkbox tests sit inside the Input branch, so they apply only to
			// inputs that also match Input. After the radio or checkbox call, onValueUpdate still
			// runs for every Input.
			if (target instanceof RadioButton) {
				((RadioButton) target).onChecked();
			} else if (target instanceof Checkbox) {
				((Checkbox) target).onClicked(Boolean.parseBoolean(state));
			}
			((Input) target).onValueUpdate(value, state);
		} else if (target instanceof TextArea) {
			((TextArea) target).onValueUpdate(value,null);
		} else if (target instanceof Select) {
			((Select) target).onSelectionChange(parseInt(state),value);
		} else if(target instanceof InputElement){
			((InputElement)target).onValueUpdate(value,null);
		}
			else {

			// Reached only when no type above matched. With a null target, dispatchEvent then
			// drops the event.
			dispatchEvent(new InputChangeEvent(value, state), source, target);
		}
	}
	
	/**
	 * Text-like inputs get their value stored and are told input finished. Checkboxes and radio
	 * buttons get only the event, and their value is not stored.
	 */
	private void onInputCompleteEvent(Parameters params, Element source, Element target) {
		String value = params.getParameterValue("value");

		// This test comes first, so checkbox and radio targets never reach the value update below.
		if (target instanceof Checkbox || target instanceof RadioButton) {
			
			dispatchEvent(new InputCompleteEvent(value), source, target);
		} else {
			
			// A separate if, not else-if, so the value is stored for any InputElement before the
			// inputComplete check that follows.
			if (target instanceof InputElement) {
				((InputElement) target).onValueUpdate(value, null);
			}
			// Targets of these three types get inputComplete and no InputCompleteEvent; any other
			// target gets the event.
			if (target instanceof BaseTextInput) {
				((BaseTextInput) target).inputComplete();
			} else if (target instanceof PasswordInput) {
				((PasswordInput) target).inputComplete();
			} else if (target instanceof TextArea) {
				((TextArea) target).inputComplete();
			} else {
				dispatchEvent(new InputCompleteEvent(value), source, target);
			}
		}
	}

	/**
	 * Builds a new parameter set without the four routing names and passes it to the form before
	 * the generic FormEvent is sent. Field names keep every value they carried, in order.
	 */
	private void onFormEvent(Parameters params, Element source, Element target) throws UnsupportedEncodingException {
		Parameters newParams = new Parameters();
		for (String name : params.getParameterNames()) {
			if (!name.equalsIgnoreCase("pageid") && !name.equalsIgnoreCase("sourceid")
					&& !name.equalsIgnoreCase("targetid") && !name.equalsIgnoreCase("event")) {
				List<String> values = params.getParameterValues(name);
				for (String value : values) {
					// Values are URL-decoded here, whereas cleanParameters decoded only names. For
					// example, "a%20b" and "a+b" both become "a b". The UTF-8 name is always
					// supported, so the declared exception cannot occur in practice.
					newParams.addParameterValue(name, URLDecoder.decode(value, "UTF-8"));
				}
			}
		}
		// Only a form source gets onSubmit. Any source still gets the FormEvent dispatched
		// afterwards, which needs both elements to be non-null.
		if (source instanceof BellatiaForm) {
			((BellatiaForm) source).onSubmit(newParams);
		}
		dispatchEvent(new FormEvent(newParams), source, target);
	}

	/**
	 * Delivers uploaded files to the element named by targetid, which acts as both source and
	 * target of the event. Nothing is sent when targetid is missing, no element matches it, or the
	 * file list is empty.
	 */
	private void onFileUploadEvent(Parameters parameters, List<ClientFile> files) {
		HtmlPage page = getPage();
		// The numeric sourceid goes into the event as is; it is not used to look up an element.
		Integer id = parameters.getParameterValueAsInt("sourceid");
		String targetId = parameters.getParameterValue("targetid");
		if (targetId != null) {
			Element target = page.getElementById(targetId);
			if (target != null) {
				if (!files.isEmpty()) {
					dispatchEvent(new ClientFileUploadEvent(id, files), target, target);
				}
			}
		}
	}

	private void onFileSelectEvent(Parameters params, Element source, Element target){
		// Reads every value under "files[]" (named "files" once cleaned) and passes them to the event as a list.
		dispatchEvent(new ClientFileSelectEvent(params.getParameterValues("files")), source, target);	
	}
	
	private void onScrollStartEvent(Parameters params, Element source, Element target) {

	}

	private void onScrollStopEvent(Parameters params, Element source, Element target) {

	}

	/**
	 * The drag handlers other than dragover and drop carry no fields; only the resolved source and
	 * target travel with the event.
	 */
	private void onDragStartEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new DragStartEvent(), source, target);
	}

	private void onDragEndEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new DragEndEvent(), source, target);
	}

	private void onDragExitEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new DragExitEvent(), source, target);
	}


	private void onDragEnterEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new DragEnterEvent(), source, target);
	}

	/**
	 * Looks up the element named by payloadid and passes it to the event, whatever getElementById
	 * returns for it.
	 */
	private void onDragOverEvent(Parameters params, Element source, Element target) {
		HtmlPage page = getPage();
		Element payload = page.getElementById(params.getParameterValue("payloadid"));
		dispatchEvent(new DragOverEvent(payload), source, target);

	}	

	private void onDragLeaveEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new DragLeaveEvent(), source, target);

	}

	/**
	 * Resolves three more element ids and two lists of child ids from the request and sets them on
	 * the event before it is sent. Each id may fail to resolve independently.
	 */
	private void onDropEvent(Parameters params, Element source, Element target) {
		HtmlPage page = getPage();
		Element droppedElement = page.getElementById(params.getParameterValue("droppedElementId"));
		Element oldParent = page.getElementById(params.getParameterValue("oldParentId"));
		Element newParent = page.getElementById(params.getParameterValue("newParentId"));
		
		DropEvent dropEvent = new DropEvent();
		dropEvent.setDroppedElement(droppedElement);
		dropEvent.setOldParent(oldParent);
		dropEvent.setNewParent(newParent);
		// Each list holds a parent's child ids in the order the JSON array gives them. A missing
		// or empty parameter gives an empty list.
		dropEvent.setOldParentChildIds(parseJsonStringArray(params.getParameterValue("oldParentChildIds")));
		dropEvent.setNewParentChildIds(parseJsonStringArray(params.getParameterValue("newParentChildIds")));
		
		dispatchEvent(dropEvent, source, target);
	}
	
	/**
	 * Returns a new list even for null or empty input, so callers never receive null. For example,
	 * ["a","b"] gives [a, b]. Each element is read through asString, so the array is expected to
	 * hold strings.
	 */
	private ArrayList<String> parseJsonStringArray(String jsonArrayString) {
        ArrayList<String> result = new ArrayList<>();
        if (jsonArrayString != null && !jsonArrayString.isEmpty()) {
            JsonArray jsonArray = JsonArray.parse(jsonArrayString);
            for (JsonValue value : jsonArray) {
                result.add(value.asString().getValue());
            }
        }
        return result;
    }

	/**
	 * The swipe and tap handlers carry no gesture data: no direction values, distances or
	 * durations are read from the request.
	 */
	private void onSwipeEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new SwipeEvent(), source, target);
	}
	
	private void onSwipeLeftEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new SwipeLeftEvent(), source, target);
	}
	
	private void onSwipeRightEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new SwipeRightEvent(), source, target);
	}

	private void onTapEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new TapEvent(), source, target);
	}

	private void onTapHoldEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new TapHoldEvent(), source, target);
	}
	
	/**
	 * Latitude, longitude, accuracy and timestamp are always read. The four optional readings
	 * become null when absent or sent as the text "null", so a device without altitude still
	 * produces an event.
	 */
	private void onGeolocationPositionEvent(Parameters params, Element source, Element target) {
		double latitude = params.getParameterValueAsDouble("latitude");
		double longitude = params.getParameterValueAsDouble("longitude");
		double accuracy = params.getParameterValueAsDouble("accuracy");
		
		// containsParameter is checked first, so getParameterValue is never called for a missing
		// name, and the equals call has a value to work on.
		Double altitude = params.containsParameter("altitude") && !params.getParameterValue("altitude").equals("null") 
			? params.getParameterValueAsDouble("altitude") : null;
		Double altitudeAccuracy = params.containsParameter("altitudeAccuracy") && !params.getParameterValue("altitudeAccuracy").equals("null") 
			? params.getParameterValueAsDouble("altitudeAccuracy") : null;
		Double heading = params.containsParameter("heading") && !params.getParameterValue("heading").equals("null") 
			? params.getParameterValueAsDouble("heading") : null;
		Double speed = params.containsParameter("speed") && !params.getParameterValue("speed").equals("null") 
			? params.getParameterValueAsDouble("speed") : null;
		
		// Read as a long, so millisecond times beyond the int range fit.
		long timestamp = params.getParameterValueAsLong("timestamp");
		String watchId = params.getParameterValue("watchId");
		
		GeolocationCoordinates coords = new GeolocationCoordinates(
			latitude, longitude, accuracy, altitude, altitudeAccuracy, heading, speed);
		GeolocationPosition position = new GeolocationPosition(coords, timestamp);
		
		// A real watchId ties the position to an ongoing watch; a missing id or "null" selects the
		// constructor without one.
		GeolocationEvent event = watchId != null && !watchId.equals("null")
			? new GeolocationEvent(position, watchId)
			: new GeolocationEvent(position);
		
		dispatchEvent(event, source, target);
	}
	
	/**
	 * Uses the same watchId rule as the position handler. The numeric code is required, while a
	 * missing message passes as null.
	 */
	private void onGeolocationErrorEvent(Parameters params, Element source, Element target) {
		int code = params.getParameterValueAsInt("code");
		String message = params.getParameterValue("message");
		String watchId = params.getParameterValue("watchId");
		
		GeolocationErrorEvent event = watchId != null && !watchId.equals("null")
			? new GeolocationErrorEvent(code, message, watchId)
			: new GeolocationErrorEvent(code, message);
		
		dispatchEvent(event, source, target);
	}

	/**
	 * The clipboard text is passed on exactly as received, with no decoding.
	 */
	private void onClipboardReadEvent(Parameters params, Element source, Element target) {
		String text = params.getParameterValue("text");
		ClipboardReadEvent event = new ClipboardReadEvent(text);
		dispatchEvent(event, source, target);
	}

	private void onClipboardErrorEvent(Parameters params, Element source, Element target) {
		String operation = params.getParameterValue("operation");
		String message = params.getParameterValue("message");
		// The constructor takes the message first and the operation second, the reverse of the
		// order they are read in above.
		ClipboardErrorEvent event = new ClipboardErrorEvent(message, operation);
		dispatchEvent(event, source, target);
	}

	private void onStorageEvent(Parameters params, Element source, Element target) {
		// Only the value gets the "null" conversion below; key and storageType are passed on
		// unchanged, even if they hold that text.
		String key = params.getParameterValue("key");
		String value = params.getParameterValue("value");
		String storageType = params.getParameterValue("storageType");

		// Handle "null" string from JavaScript
		if ("null".equals(value)) {
			value = null;
		}
		StorageEvent event = new StorageEvent(key, value, storageType);
		dispatchEvent(event, source, target);
	}

	/**
	 * The notification handlers carry only a tag, or a message for errors, and nothing else from
	 * the request.
	 */
	private void onNotificationClickEvent(Parameters params, Element source, Element target) {
		String tag = params.getParameterValue("tag");
		NotificationClickEvent event = new NotificationClickEvent(tag);
		dispatchEvent(event, source, target);
	}

	private void onNotificationCloseEvent(Parameters params, Element source, Element target) {
		String tag = params.getParameterValue("tag");
		NotificationCloseEvent event = new NotificationCloseEvent(tag);
		dispatchEvent(event, source, target);
	}

	private void onNotificationErrorEvent(Parameters params, Element source, Element target) {
		String message = params.getParameterValue("message");
		NotificationErrorEvent event = new NotificationErrorEvent(message);
		dispatchEvent(event, source, target);
	}

	/**
	 * The fullscreen, visibility, network and wake-lock flags are read through
	 * getParameterValueAsBoolean, not Boolean.parseBoolean.
	 */
	private void onFullscreenChangeEvent(Parameters params, Element source, Element target) {
		boolean fullscreen = params.getParameterValueAsBoolean("fullscreen");
		FullscreenChangeEvent event = new FullscreenChangeEvent(fullscreen);
		dispatchEvent(event, source, target);
	}

	private void onFullscreenErrorEvent(Parameters params, Element source, Element target) {
		String message = params.getParameterValue("message");
		FullscreenErrorEvent event = new FullscreenErrorEvent(message);
		dispatchEvent(event, source, target);
	}

	/**
	 * Both the boolean flag and the raw state text are passed on, so receivers can read either
	 * form.
	 */
	private void onVisibilityChangeEvent(Parameters params, Element source, Element target) {
		boolean visible = params.getParameterValueAsBoolean("visible");
		String state = params.getParameterValue("state");
		VisibilityChangeEvent event = new VisibilityChangeEvent(visible, state);
		dispatchEvent(event, source, target);
	}

	private void onNetworkStatusEvent(Parameters params, Element source, Element target) {
		boolean online = params.getParameterValueAsBoolean("online");
		NetworkStatusEvent event = new NetworkStatusEvent(online);
		dispatchEvent(event, source, target);
	}

	/**
	 * Success carries no data; the share error handler below carries the message and the error
	 * type.
	 */
	private void onShareSuccessEvent(Parameters params, Element source, Element target) {
		ShareSuccessEvent event = new ShareSuccessEvent();
		dispatchEvent(event, source, target);
	}

	private void onShareErrorEvent(Parameters params, Element source, Element target) {
		String message = params.getParameterValue("message");
		String errorType = params.getParameterValue("errorType");
		ShareErrorEvent event = new ShareErrorEvent(message, errorType);
		dispatchEvent(event, source, target);
	}

	/**
	 * Builds one MediaDevice per JSON object in the devices array. The event is sent even when the
	 * parameter is missing or empty, with an empty list.
	 */
	private void onMediaDevicesEvent(Parameters params, Element source, Element target) {
		String devicesJson = params.getParameterValue("devices");
		List<MediaDevice> devices = new ArrayList<>();
		
		if (devicesJson != null && !devicesJson.isEmpty()) {
			JsonArray jsonArray = JsonArray.parse(devicesJson);
			for (JsonValue value : jsonArray) {
				// Each array element is read as an object, so the array is expected to hold
				// objects, not strings.
				JsonObject obj = value.asObject();
				// Missing fields default to an empty string, not null. For example,
				// {"kind":"audioinput"} gives a device with only kind set.
				String deviceId = obj.getAsString("deviceId", "");
				String groupId = obj.getAsString("groupId", "");
				String kind = obj.getAsString("kind", "");
				String label = obj.getAsString("label", "");
				devices.add(new MediaDevice(deviceId, groupId, kind, label));
			}
		}
		
		MediaDevicesEvent event = new MediaDevicesEvent(devices);
		dispatchEvent(event, source, target);
	}

	private void onMediaDevicesErrorEvent(Parameters params, Element source, Element target) {
		String message = params.getParameterValue("message");
		String errorType = params.getParameterValue("errorType");
		MediaDevicesErrorEvent event = new MediaDevicesErrorEvent(message, errorType);
		dispatchEvent(event, source, target);
	}

	private void onWakeLockEvent(Parameters params, Element source, Element target) {
		boolean acquired = params.getParameterValueAsBoolean("acquired");
		WakeLockEvent event = new WakeLockEvent(acquired);
		dispatchEvent(event, source, target);
	}

	private void onWakeLockErrorEvent(Parameters params, Element source, Element target) {
		String message = params.getParameterValue("message");
		String errorType = params.getParameterValue("errorType");
		WakeLockErrorEvent event = new WakeLockErrorEvent(message, errorType);
		dispatchEvent(event, source, target);
	}

	/**
	 * Confidence is a float read from the request as sent, with no range checks; the isFinal flag
	 * is passed on as well.
	 */
	private void onSpeechResultEvent(Parameters params, Element source, Element target) {
		String transcript = params.getParameterValue("transcript");
		float confidence = params.getParameterValueAsFloat("confidence");
		boolean isFinal = params.getParameterValueAsBoolean("isFinal");
		SpeechResultEvent event = new SpeechResultEvent(transcript, confidence, isFinal);
		dispatchEvent(event, source, target);
	}

	private void onSpeechErrorEvent(Parameters params, Element source, Element target) {
		String message = params.getParameterValue("message");
		String errorType = params.getParameterValue("errorType");
		SpeechErrorEvent event = new SpeechErrorEvent(message, errorType);
		dispatchEvent(event, source, target);
	}

	/**
	 * Name and state are passed on as raw strings, not mapped to any constants.
	 */
	private void onPermissionStatusEvent(Parameters params, Element source, Element target) {
		String permissionName = params.getParameterValue("permissionName");
		String state = params.getParameterValue("state");
		PermissionStatusEvent event = new PermissionStatusEvent(permissionName, state);
		dispatchEvent(event, source, target);
	}
	
	/**
	 * Parses coordinates the same way as the other mouse handlers, with truncation and no default
	 * for missing values.
	 */
	private void onMouseEnterEvent(Parameters params, Element source, Element target){
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new MouseEnterEvent(clientX, clientY), source, target);
	}
	
	private void onMouseLeaveEvent(Parameters params, Element source, Element target){
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new MouseLeaveEvent(clientX, clientY), source, target);
	}

	/**
	 * Lets each pointer event class supply its constructor by reference, so all eight handlers
	 * share one parsing method. The parameter order must match those constructors.
	 */
	@FunctionalInterface
	private interface PointerEventFactory<T extends PointerEvent> {
	    T create(int clientX, int clientY, int pointerId, String pointerType, 
	             int width, int height, float pressure, int tiltX, int tiltY, boolean isPrimary);
	}

	private void onPointerDownEvent(Parameters params, Element source, Element target) {
	    // The eight pointer handlers differ only in the constructor reference passed to
	    // createPointerEvent.
	    dispatchEvent(createPointerEvent(params, PointerDownEvent::new), source, target);
	}

	private void onPointerUpEvent(Parameters params, Element source, Element target) {
	    dispatchEvent(createPointerEvent(params, PointerUpEvent::new), source, target);
	}

	private void onPointerMoveEvent(Parameters params, Element source, Element target) {
	    dispatchEvent(createPointerEvent(params, PointerMoveEvent::new), source, target);
	}

	private void onPointerOverEvent(Parameters params, Element source, Element target) {
	    dispatchEvent(createPointerEvent(params, PointerOverEvent::new), source, target);
	}

	private void onPointerOutEvent(Parameters params, Element source, Element target) {
	    dispatchEvent(createPointerEvent(params, PointerOutEvent::new), source, target);
	}

	private void onPointerEnterEvent(Parameters params, Element source, Element target) {
	    dispatchEvent(createPointerEvent(params, PointerEnterEvent::new), source, target);
	}

	private void onPointerLeaveEvent(Parameters params, Element source, Element target) {
	    dispatchEvent(createPointerEvent(params, PointerLeaveEvent::new), source, target);
	}

	private void onPointerCancelEvent(Parameters params, Element source, Element target) {
	    dispatchEvent(createPointerEvent(params, PointerCancelEvent::new), source, target);
	}

	/**
	 * Reads all ten pointer fields and builds the event through the factory. Every numeric field
	 * is required; the integer fields are truncated by parseInt, so a width of "1.5" gives 1,
	 * while pressure keeps its fraction.
	 */
	private <T extends PointerEvent> T createPointerEvent(Parameters params, PointerEventFactory<T> factory) {
	    int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
	    int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
	    int pointerId = parseInt(params.getParameterValue("pointerId"));
	    String pointerType = params.getParameterValue("pointerType");
	    int width = parseInt(params.getParameterValue("width"));
	    int height = parseInt(params.getParameterValue("height"));
	    float pressure = Float.parseFloat(params.getParameterValue("pressure"));
	    int tiltX = parseInt(params.getParameterValue("tiltX"));
	    int tiltY = parseInt(params.getParameterValue("tiltY"));
	    // Boolean.parseBoolean returns false for null, so a missing isPrimary gives false instead
	    // of throwing.
	    boolean isPrimary = Boolean.parseBoolean(params.getParameterValue("isPrimary"));
	    
	    return factory.create(clientX, clientY, pointerId, pointerType, width, height, 
	                         pressure, tiltX, tiltY, isPrimary);
	}
	
	
	/**
	 * The copy, cut and paste events carry no clipboard content; read clipboard text arrives
	 * separately as CLIPBOARD_READ.
	 */
	private void onCopyEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new CopyEvent(), source, target);
	}

	private void onCutEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new CutEvent(), source, target);
	}

	private void onPasteEvent(Parameters params, Element source, Element target) {
		dispatchEvent(new PasteEvent(), source, target);
	}

	/**
	 * Only coordinates are read for a context-menu request, with the same truncation and required
	 * values as the mouse handlers.
	 */
	private void onContextMenuEvent(Parameters params, Element source, Element target) {
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		dispatchEvent(new ContextMenuEvent(clientX, clientY), source, target);
	}

	/**
	 * Both states are passed on as raw strings; a missing one arrives as null.
	 */
	private void onToggleEvent(Parameters params, Element source, Element target) {
		String oldState = params.getParameterValue("oldState");
		String newState = params.getParameterValue("newState");
		dispatchEvent(new ToggleEvent(oldState, newState), source, target);
	}

	/**
	 * The animation and transition handlers share one shape: a name, a required elapsedTime parsed
	 * as a float, and an optional pseudoElement string.
	 */
	private void onAnimationStartEvent(Parameters params, Element source, Element target) {
		String animationName = params.getParameterValue("animationName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new AnimationStartEvent(animationName, elapsedTime, pseudoElement), source, target);
	}

	private void onAnimationEndEvent(Parameters params, Element source, Element target) {
		String animationName = params.getParameterValue("animationName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new AnimationEndEvent(animationName, elapsedTime, pseudoElement), source, target);
	}

	private void onAnimationIterationEvent(Parameters params, Element source, Element target) {
		String animationName = params.getParameterValue("animationName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new AnimationIterationEvent(animationName, elapsedTime, pseudoElement), source, target);
	}

	private void onAnimationCancelEvent(Parameters params, Element source, Element target) {
		String animationName = params.getParameterValue("animationName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new AnimationCancelEvent(animationName, elapsedTime, pseudoElement), source, target);
	}

	private void onTransitionStartEvent(Parameters params, Element source, Element target) {
		String propertyName = params.getParameterValue("propertyName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new TransitionStartEvent(propertyName, elapsedTime, pseudoElement), source, target);
	}

	private void onTransitionEndEvent(Parameters params, Element source, Element target) {
		String propertyName = params.getParameterValue("propertyName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new TransitionEndEvent(propertyName, elapsedTime, pseudoElement), source, target);
	}

	private void onTransitionRunEvent(Parameters params, Element source, Element target) {
		String propertyName = params.getParameterValue("propertyName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new TransitionRunEvent(propertyName, elapsedTime, pseudoElement), source, target);
	}

	private void onTransitionCancelEvent(Parameters params, Element source, Element target) {
		String propertyName = params.getParameterValue("propertyName");
		float elapsedTime = Float.parseFloat(params.getParameterValue("elapsedTime"));
		String pseudoElement = params.getParameterValue("pseudoElement");
		dispatchEvent(new TransitionCancelEvent(propertyName, elapsedTime, pseudoElement), source, target);
	}
	
	/**
	 * The composition handlers pass the composed text as received; a missing data parameter
	 * arrives as null.
	 */
	private void onCompositionStartEvent(Parameters params, Element source, Element target) {
		String data = params.getParameterValue("data");
		dispatchEvent(new CompositionStartEvent(data), source, target);
	}

	private void onCompositionUpdateEvent(Parameters params, Element source, Element target) {
		String data = params.getParameterValue("data");
		dispatchEvent(new CompositionUpdateEvent(data), source, target);
	}

	private void onCompositionEndEvent(Parameters params, Element source, Element target) {
		String data = params.getParameterValue("data");
		dispatchEvent(new CompositionEndEvent(data), source, target);
	}


	/**
	 * Copies every parameter except the four routing names into a UserEvent, values unchanged and
	 * not URL-decoded, unlike onFormEvent. The target receives it directly first, and then it is
	 * dispatched as well. A null target stops both steps. A null source stops only the dispatch.
	 */
	private void onUserEvent(Parameters params, Element source, Element target) throws UnsupportedEncodingException {
		UserEvent event = new UserEvent();
		for (String name : params.getParameterNames()) {
			if (!name.equalsIgnoreCase("pageid") && !name.equalsIgnoreCase("sourceid")
					&& !name.equalsIgnoreCase("targetid") && !name.equalsIgnoreCase("event")) {
				List<String> values = params.getParameterValues(name);
				for (String value : values) {
					// A name sent several times adds one entry per value, in the order received.
					event.addParameter(name, value);
				}
			}
		}
		if (target != null) {
			target.onUserEvent(event);
			dispatchEvent(event, source, target);
		}
	}

	/**
	 * Receives requests whose event code has no case, with every cleaned parameter, the routing
	 * ones included.
	 */
	private void onUserEvent(Parameters params) {
		HtmlPage page = getPage();
		page.onUserEvent(params);
	}

	/**
	 * Drops the event silently when the source or target is null. Otherwise it stamps source and
	 * target on the event and sends it through the source element's dispatchEvent.
	 */
	private void dispatchEvent(ClientEvent event, Element source, Element target) {
		if (source != null && target != null) {
			event.setSource(source);
			event.setTarget(target);
			source.dispatchEvent(event);
		}
	}
	
	
	/**
	 * Works like PointerEventFactory for the four touch classes: the constructor reference decides
	 * the type, and createTouchEvent does all the parsing.
	 */
	@FunctionalInterface
	private interface TouchEventFactory<T extends TouchEvent> {
		T create(int clientX, int clientY, int identifier, int touchCount);
	}

	private void onTouchStartEvent(Parameters params, Element source, Element target) {
		dispatchEvent(createTouchEvent(params, TouchStartEvent::new), source, target);
	}

	private void onTouchMoveEvent(Parameters params, Element source, Element target) {
		dispatchEvent(createTouchEvent(params, TouchMoveEvent::new), source, target);
	}

	private void onTouchEndEvent(Parameters params, Element source, Element target) {
		dispatchEvent(createTouchEvent(params, TouchEndEvent::new), source, target);
	}

	private void onTouchCancelEvent(Parameters params, Element source, Element target) {
		dispatchEvent(createTouchEvent(params, TouchCancelEvent::new), source, target);
	}

	/**
	 * All four touch fields are required. The identifier and count are truncated through parseInt,
	 * so "3.0" gives 3.
	 */
	private <T extends TouchEvent> T createTouchEvent(Parameters params, TouchEventFactory<T> factory) {
		int clientX = (int) Float.parseFloat(params.getParameterValue("clientX"));
		int clientY = (int) Float.parseFloat(params.getParameterValue("clientY"));
		int identifier = parseInt(params.getParameterValue("identifier"));
		int touchCount = parseInt(params.getParameterValue("touchCount"));
		
		return factory.create(clientX, clientY, identifier, touchCount);
	}

	/**
	 * Returns whatever the reference holds. Only handleRequest checks it for null; the handlers
	 * call it again and use the result without checking.
	 */
	private HtmlPage getPage() {
		return pageRef.get();
	}

	/**
	 * Builds a new parameter set whose names are URL-decoded with brackets removed, while values
	 * are copied unchanged. Decoding values is left to the handlers that need it, such as
	 * onFormEvent.
	 */
	private Parameters cleanParameters(Parameters params) throws UnsupportedEncodingException {
		Parameters cleanedParams = new Parameters();
		for (Parameter param : params.getParameters()) {
			String name = param.getName();
			// Values are fetched under the raw name before it is decoded, since that is the key
			// the incoming set uses.
			List<String> values = params.getParameterValues(name);
			name = URLDecoder.decode(name, "UTF-8");
			// Removes every "[]" in the name, not just a trailing one. For example, "files%5B%5D"
			// decodes to "files[]" and is stored as "files".
			name = name.replace("[]", "");
			for (String value : values) {
				cleanedParams.addParameterValue(name, value);
			}
		}

		return cleanedParams;
	}


	/**
	 * Goes through Float so that values sent with a fraction are accepted, and the cast truncates
	 * toward zero: "7.9" gives 7 and "-7.9" gives -7. Null throws NullPointerException and an
	 * empty string throws NumberFormatException.
	 */
	private int parseInt(String value) {
		return (int) Float.parseFloat(value);
	}
}
