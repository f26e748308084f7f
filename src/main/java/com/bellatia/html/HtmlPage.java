package com.bellatia.html;

import com.bellatia.AjaxPollInterval;
import com.bellatia.ApplicationDefaults;
import com.bellatia.AttributeMap;
import com.bellatia.ClientProfile;
import com.bellatia.CommunicationMode;
import com.bellatia.ConnectionCloseInfo;
import com.bellatia.ExceptionHandler;
import com.bellatia.HttpFile;
import com.bellatia.HttpFileException;
import com.bellatia.BellatiaCookie;
import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaHttpResponse;
import com.bellatia.BellatiaHttpSession;
import com.bellatia.BellatiaLog;
import com.bellatia.BellatiaSession;
import com.bellatia.PageInfo;
import com.bellatia.PageRegistry;
import com.bellatia.PageState;
import com.bellatia.Parameters;
import com.bellatia.Size;
import com.bellatia.SseConnection;
import com.bellatia.WebsocketConnection;
import com.bellatia.css.TextDirection;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.JavaScript;
import com.bellatia.html.elements.TableCell;
import com.bellatia.html.elements.Tbody;
import com.bellatia.html.elements.Text;
import com.bellatia.html.elements.Tfoot;
import com.bellatia.html.elements.Thead;
import com.bellatia.html.elements.Tr;
import com.bellatia.html.elements.consts.Orientation;
import com.bellatia.html.js.JavaScriptApi;
import com.bellatia.html.js.NavigationApi;
import com.bellatia.html.js.ScreenApi;
import com.bellatia.html.js.TimerApi;
import com.bellatia.html.js.WindowApi;
import com.bellatia.html.js.geolocation.GeolocationApi;
import com.bellatia.html.js.geolocation.GeolocationOptions;
import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonString;
import com.bellatia.messaging.commands.Command;
import com.bellatia.messaging.commands.LoadImagesCommand;
import com.bellatia.messaging.events.EventDispatcher;
import com.bellatia.messaging.events.server.ExtServerEvent;
import com.bellatia.messaging.events.server.ExtServerEventListener;
import com.bellatia.messaging.events.server.PageEvent;
import com.bellatia.messaging.events.server.PageEventListener;
import com.bellatia.messaging.events.server.ServerEvent;
import com.bellatia.messaging.events.server.ServerEventListener;
import com.bellatia.messaging.responses.AttributeUpdateResponse;
import com.bellatia.messaging.responses.BodyUpdateResponse;
import com.bellatia.messaging.responses.ElementAdditionResponse;
import com.bellatia.messaging.responses.ElementSubtractionResponse;
import com.bellatia.messaging.responses.Response;
import com.bellatia.messaging.responses.UpdateResponse;
import com.bellatia.security.CacheControl;
import com.bellatia.utils.Url;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;

/**
 * The base class of all pages. Subclasses build the page content in {@link #createHead(Head)} and
 * {@link #createBody(Body)}; the page then collects element changes and sends them to the client
 * over AJAX, SSE or WebSocket.
 */
public abstract class HtmlPage extends HttpFile {
    /** The Constant LOG. */
    private static final BellatiaLog LOG = BellatiaLog.getLogger(HtmlPage.class);

    /**
     * loaded decides where updates go: false routes them to the initial updates, true to the
     * thread updates.
     */
    private boolean loaded = false;
    private boolean unloaded = false;

    /** Current page state for connection tracking */
    private PageState pageState = PageState.ACTIVE;

    /** Time when page disconnected (for cleanup timeout) */
    private long disconnectedTime = 0;

    /** Last activity time for this page */
    private long lastActivityTime = System.currentTimeMillis();

    /** The page id. */
    private String pageId;

    /** The previous full url. */
    private String previousFullUrl;

    /** The cookies. */
    private Cookies cookies;

    /** The websocket. */
    private WebsocketConnection websocket;

    /** The SSE connection. */
    private SseConnection sseConnection;

    /** The bellatia script path. */
    private String bellatiaScriptPath;

    /** Meta tags for search engines and browser configuration. */
    private String title;
    private String keywords;
    private String description;
    private String robots;

    /** The head element. */
    private Head head;

    /** The body element. */
    private Body body;

    /** The next id for elements. */
    private long nextId;

    /** Whether to enable browser back button handling. */
    private boolean reloadOnBack = false;

    /** Page-level CSRF protection override. Use setCsrfProtectionEnabled() or setEnableCsrfProtection() to set. */
    private Boolean csrfProtectionOverride;

    /** The temp file dir. */
    private String tempFileDir = ".";

    /** The children. */
    private Elements children;

    /** The doc width. */
    private int docWidth;

    /** The doc height. */
    private int docHeight;

    /** The scripts already loaded. */
    private ArrayList<String> loadedScripts;

    /** The request handler. */
    private HtmlPageRequestHandler requestHandler;

    /** The page updates. */
    private HtmlPageUpdates initialUpdates;

    /** The thread updates. */
    private ThreadUpdates threadUpdates;

    /** The hash. */
    private String hash;

    /** The request host. */
    private String requestHost;

    /** The referrer. */
    private String referrer;

    /** The referring page. */
    private String referringPage;

    /** The page attributes. */
    private AttributeMap pageAttributes;

    /** Event dispatcher for server events fired by this page. */
    private final EventDispatcher eventDispatcher;

    /** Communication mode for this page. Defaults to APP_DEFAULT which inherits from application defaults. */
    private CommunicationMode communicationMode = CommunicationMode.APP_DEFAULT;

    /** AJAX/SSE poll interval in milliseconds. A value of -1 means the application default is used. */
    private AjaxPollInterval pollInterval = new AjaxPollInterval( -1);

    /**
     * Instantiates a new html page.
     */
    public HtmlPage() {
        // Head and body exist from construction but join the children list only in createFile.
        head = new Head();
        body = new Body();
        children = new Elements();
        pageAttributes = new AttributeMap();
        loadedScripts = new ArrayList<>();
        requestHandler = new HtmlPageRequestHandler(this);
        initialUpdates = new HtmlPageUpdates();
        threadUpdates = new ThreadUpdates();
        eventDispatcher = new EventDispatcher();
    }

    /**
     * Resolves a URL by prepending the servlet context path if the URL is a relative application
     * path (starts with "/"). External URLs (http://, https://) and protocol-relative URLs (//)
     * are returned unchanged.
     *
     * @param url the URL to resolve (may be null)
     * @return the URL with context path prepended, or null if input was null
     */
    public static String resolveUrl(String url) {
        if (url == null) {
            return null;
        }

        // External URLs and special URL schemes should not be modified
        if (url.startsWith("http://") || url.startsWith("https://") ||
                url.startsWith("//") || url.startsWith("#") ||
                url.startsWith("javascript:") || url.startsWith("mailto:") ||
                url.startsWith("tel:") || url.startsWith("data:")) {
            return url;
        }

        // For relative URLs starting with "/", prepend the context path
        if (url.startsWith("/")) {
            // Without a current session the url is returned unchanged.
            BellatiaSession session = BellatiaSession.get();
            if (session != null) {
                String contextPath = session.getContextPath();
                // A root context, either "/" or empty, adds nothing. With context "/app", "/home"
                // becomes "/app/home". Paths without a leading slash fall through unchanged.
                if (contextPath != null && !contextPath.isEmpty() && !"/".equals(contextPath)) {
                    return contextPath + url;
                }
            }
        }

        return url;
    }

    /**
     * Creates a url for the given page class using the comma separated parameters.
     *
     * @param pageClass the page class
     * @param args the comma-separated url parameters
     * @return the built url string (with context path prepended if applicable)
     */
    public static String createUrl(Class pageClass, Object... args) {
        PageInfo pageInfo = PageRegistry.getPageInfo(pageClass);
        String url = pageInfo.getAnnotation().value();
        // The argument count must match the url parameters exactly; otherwise a PageUrlException
        // is thrown.
        if (args.length != pageInfo.getUrlParams().size()) {
            throw new PageUrlException(args.length, pageInfo.getUrlParams().size());
        }
        int index = 0;
        // Arguments are matched by position to the parameters in registry order, and each "{name}"
        // placeholder is replaced wherever it occurs. "/user/{id}" with 42 gives "/user/42" before
        // the context path is added.
        for (String urlParam : pageInfo.getUrlParams()) {
            // quoteReplacement makes "$" and "\" in argument text literal instead of group
            // references.
            url = url.replaceAll(String
                    .format("\\{%s\\}", urlParam), Matcher.quoteReplacement(args[index++].toString()));
        }
        return resolveUrl(url);
    }

    /**
     * Handle an AJAX request from the client.
     *
     * @param request the request
     * @param response the response
     */
    public void handleAjaxRequest(BellatiaHttpRequest request, BellatiaHttpResponse response) {
        // Cookies are applied before the CSRF check, so even a rejected request gets them. This
        // needs the cookies created in initializeFile.
        cookies.updateResponse(request, response);

        // Validate CSRF token if CSRF protection is enabled
        if (isCsrfProtectionEnabled()) {
            // The token is expected in the "_csrf" request parameter.
            String token = request.getParameter("_csrf");
            if (!BellatiaSession.get().validateCsrfToken(token)) {
                LOG.warning("CSRF validation failed for AJAX request");
                com.bellatia.security.SecurityAuditLog.log(com.bellatia.security.SecurityEventType.CSRF_FAILURE,
                        BellatiaSession.get().getUserId(), "AJAX request");
                sendCsrfErrorResponse(response);
                // A failed check returns before any request parameter is handled, so the request
                // has no effect on the page.
                return;
            }
        }

        requestHandler.handleRequest(new Parameters(request.getParameterMap()));
        // Sent after handling so that the response carries the changes the handlers made.
        sendAjaxResponse(response);
    }

    /**
     * Handle an Web Socket request from the client.
     *
     * @param params the request parameters
     */
    public void handleWebSocketRequest(Parameters params) {
        requestHandler.handleRequest(params);
        sendWebSocketMessage();
    }

    /**
     * Handle the open of a web socket connection.
     *
     * @param websocket the websocket
     */
    public void handleWebsocketOpen(WebsocketConnection websocket) {
        // The connection is stored before the hooks run, so onWebsocketOpen can already send.
        this.websocket = websocket;
        connectionRestored();
        onWebsocketOpen();
    }

    /**
     * Handle a message received over a web socket connection.
     *
     * @param session the session
     * @param msg the message
     */
    public void handleWebsocketMessage(BellatiaHttpSession session, String msg) {
        // Any IllegalStateException raised in this block is treated as an expired session, not
        // only the one from the session check.
        try {
            // Throws IllegalStateException if the session has been invalidated
            session.getCreationTime();
            // Activity is recorded before parsing, so a message that fails later still counts as
            // activity.
            updateActivityTime();
            Parameters params = new Parameters();
            JsonObject json = JsonObject.parse(msg);
            // Each JSON key becomes a parameter. Arrays become string arrays, JSON strings are
            // unwrapped without their quotes, and any other value is passed as its toString()
            // text.
            for (String key : json.getKeys()) {
                Object value = json.get(key);
                if (value instanceof JsonArray) {
                    params.addParameter(key, json.getAsStringArray(key));
                } else if (value instanceof JsonString) {
                    params.addParameterValue(
                            key, (value != null) ? ((JsonString) value).getValue() : null
                    );
                } else {
                    params.addParameterValue(key, (value != null) ? value.toString() : null);
                }
            }

            // Validate CSRF token if CSRF protection is enabled
            if (isCsrfProtectionEnabled()) {
                // The token travels inside the message, so the check can only run after parsing.
                String token = params.getParameterValue("_csrf");
                if (!BellatiaSession.get().validateCsrfToken(token)) {
                    LOG.warning("CSRF validation failed for WebSocket message");
                    com.bellatia.security.SecurityAuditLog.log(com.bellatia.security.SecurityEventType.CSRF_FAILURE,
                            BellatiaSession.get().getUserId(), "WebSocket message");
                    sendCsrfErrorWebSocketMessage();
                    // A rejected message reaches neither the request handler nor
                    // onWebsocketMessage.
                    return;
                }
            }

            // Handlers run and their updates are sent before onWebsocketMessage. The hook
            // therefore sees the page after the message took effect, and updates it queues wait
            // for the next send.
            handleWebSocketRequest(params);
            onWebsocketMessage(msg);
        } catch (IllegalStateException ex) {
            // The session has been invalidated
            onSessionExpired();
        } catch (Exception ex) {
            // Other failures are logged, passed to the application exception handler and reported
            // to the browser console. None is rethrown to the websocket layer.
            LOG.error("Uncaught exception during WebSocket message handling", ex);
            ExceptionHandler handler = ApplicationDefaults.getExceptionHandler();
            if (handler != null) {
                try {
                    // A failing handler is only logged so that the client notification below still
                    // runs.
                    handler.handle(ex, this);
                } catch (Exception handlerEx) {
                    LOG.error("Exception handler threw an error", handlerEx);
                }
            }
            try {
                // The console message goes out together with any updates queued before the
                // failure.
                executeJs("console.error('A server error occurred while processing your request.')");
                sendWebSocketMessage();
            } catch (Exception notifyEx) {
                LOG.error("Failed to send error notification to client", notifyEx);
            }
        }
    }

    /**
     * Handle an error over a web socket connection.
     *
     * @param error the error
     */
    public void handleWebsocketError(Throwable error) {
        onWebsocketError(error);
    }

    /**
     * Handle the close of a web socket connection.
     *
     * @param reason structured close information including code and reason string
     */
    public void handleWebsocketClose(ConnectionCloseInfo reason) {
        connectionLost();
        onWebsocketClose(reason);
    }

    /**
     * Handle the open of an SSE connection.
     *
     * @param sseConnection the SSE connection
     */
    public void handleSseOpen(SseConnection sseConnection) {
        this.sseConnection = sseConnection;
        connectionRestored();
        onSseOpen();
    }

    /**
     * Handle the close of an SSE connection.
     */
    public void handleSseClose() {
        // Cleared before the hook so that sendSseMessage stops pushing to the closed connection.
        this.sseConnection = null;
        connectionLost();
        onSseClose();
    }

    /**
     * Set the head element.
     *
     * @param head the new head
     */
    public void setHead(Head head) {
        this.head = head;
    }

    /**
     * Set the body element.
     *
     * @param body the new body
     */
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Sets the page title.
     *
     * @param title the new title
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the keywords.
     *
     * @param keywords keywords
     */
    public final void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Sets the meta description.
     *
     * @param descr the new meta description
     */
    public final void setDescription(String descr) {
        this.description = descr;
    }

    /**
     * Sets the meta robots.
     *
     * @param robots the new meta robots
     */
    public final void setRobots(String robots) {
        this.robots = robots;
    }

    /**
     * Sets the bellatia script path.
     *
     * @param path the new bellatia script path
     */
    public final void setBellatiaScriptPath(String path) {
        this.bellatiaScriptPath = path;
    }

    /**
     * Set the temp file directory.
     *
     * @param tempFileDir the temp file directory
     */
    public final void setTempFileDir(String tempFileDir) {
        this.tempFileDir = tempFileDir;
    }

    /**
     * Sets the CSRF protection enabled status.
     * <p>
     * This overrides any application-level default setting for this specific page.
     * When enabled, all AJAX and WebSocket requests will validate the CSRF token.
     * </p>
     *
     * @param enableCsrfProtection true to enable CSRF protection for this page, false to disable
     */
    public final void setCsrfProtectionEnabled(boolean enableCsrfProtection) {
        this.csrfProtectionOverride = enableCsrfProtection;
    }

    /**
     * Sets whether to enable CSRF protection for this page.
     *
     * @param enableCsrfProtection true to enable CSRF protection, false to disable
     * @deprecated Use {@link #setCsrfProtectionEnabled(boolean)} instead
     */
    @Deprecated
    public final void setEnableCsrfProtection(boolean enableCsrfProtection) {
        setCsrfProtectionEnabled(enableCsrfProtection);
    }

    /**
     * Checks if CSRF protection is enabled for this page.
     *
     * @return true if CSRF protection is enabled, false otherwise
     */
    public final boolean isCsrfProtectionEnabled() {
        // A page setting of either true or false always wins; null means the application default
        // applies.
        if (csrfProtectionOverride != null) {
            return csrfProtectionOverride;
        }
        return com.bellatia.ApplicationDefaults.isCsrfProtectionEnabled();
    }

    /**
     * Sets whether to enable browser back button handling.
     * <p>
     * When enabled, the head is marked with a {@code data-reloadOnBack} attribute for the client script.
     * </p>
     *
     * @param reloadOnBack true to enable back button handling, false to disable (default)
     */
    public final void setReloadOnBack(boolean reloadOnBack) {
        this.reloadOnBack = reloadOnBack;
    }

    /**
     * Sets the communication mode for this page. This controls how data is sent between the server
     * and client.
     * <p>
     * Available modes:
     * <ul>
     * <li>{@link CommunicationMode#WEBSOCKET} - Full duplex communication via WebSocket</li>
     * <li>{@link CommunicationMode#AJAX_WITH_SSE} - AJAX for client-to-server, Server-Sent Events
     * for server push</li>
     * <li>{@link CommunicationMode#AJAX_ONLY} - AJAX polling only, no server push</li>
     * </ul>
     * <p>
     * The default {@link CommunicationMode#APP_DEFAULT} uses the application's communication mode.
     * </p>
     * <p>
     * Example usage:
     * </p>
     * 
     * 
     * public class MyPage extends HtmlPage {
     * 
     * public MyPage() { super(); setCommunicationMode(CommunicationMode.AJAX_WITH_SSE); }
     * 
     * }
     *
     * @param communicationMode the communication mode to use
     * @return this page for method chaining
     */
    public final HtmlPage setCommunicationMode(CommunicationMode communicationMode) {
        this.communicationMode = communicationMode;
        return this;
    }

    /**
     * Gets the communication mode for this page.
     *
     * @return the communication mode
     */
    public final CommunicationMode getCommunicationMode() {
        return communicationMode;
    }

    /**
     * A value of -1 means the application default, which is resolved in createFile.
     */
    public HtmlPage setPollInterval(long pollInterval) {
        this.pollInterval.setValue(pollInterval);
        return this;
    }

    public long getPollInterval() {
        return pollInterval.getValue();
    }

    /**
     * Adds the element.
     *
     * @param child the child
     * @return the html page
     */
    public final HtmlPage addElement(Element child) {
        // A Head or Body replaces the page's own and must be added before createFile to be
        // written. Anything else goes into the current body. In all cases the element is bound to
        // this page.
        if (child instanceof Head) {
            head = (Head) child;
        } else if (child instanceof Body) {
            body = (Body) child;
        } else {
            body.addElement(child);
        }
        child.setPage(this);
        return this;
    }

    /**
     * Delete an element.
     *
     * @param child the child
     */
    public final void removeElement(Element child) {
        // Only the page's own children list changes; nothing is queued for the client here.
        children.remove(child);
        child.resetId("0");
        child.setParent(null);
    }

    /**
     * Delete an element.
     *
     * @param id the id of the element
     */
    public final void removeElement(String id) {
        Element child = getElementById(id);
        if (child != null) {
            children.remove(child);
            child.resetId("0");
            child.setParent(null);
        }
    }

    /**
     * Removes all elements.
     */
    public final void removeAllElements() {
        // removeElement shrinks the list, so index 0 is taken again until the list is empty.
        while (children.size() > 0) {
            removeElement(children.get(0));
        }
    }

    /**
     * Adds the attribute.
     *
     * @param key the key
     * @param value the value
     */
    public final void addAttribute(String key, String value) {
        pageAttributes.put(key, value);
    }

    /**
     * Sets the language for the document.
     * <p>
     * The language should be specified as a BCP 47 language tag (e.g., "en", "es", "fr", "de",
     * "ja", "zh-CN"). This sets the {@code lang} attribute on the {@code <html>} element.
     * </p>
     * 
     * 
     * setLang("fr"); // French
     * 
     *
     * @param languageCode the BCP 47 language code (e.g., "en", "es-MX", "fr-CA")
     * @return this page for method chaining
     */
    public final HtmlPage setLang(String languageCode) {
        addAttribute("lang", languageCode);
        return this;
    }

    /**
     * Sets the text direction of the document.
     * <p>
     * This sets the {@code dir} attribute on the {@code <html>} element. Use
     * {@link TextDirection#RTL} for Arabic, Hebrew, Persian, Urdu, and other right-to-left
     * languages.
     * </p>
     * <p>
     * Example usage:
     * </p>
     * 
     * 
     * public class ArabicPage extends HtmlPage {
     * 
     * public ArabicPage() { super(); setLang("ar"); setDir(TextDirection.RTL); }
     * 
     * }
     * 
     *
     * @param direction the text direction (LTR or RTL)
     * @return this page for method chaining
     */
    public final HtmlPage setDir(TextDirection direction) {
        addAttribute("dir", direction.getValue());
        return this;
    }

    /**
     * Sets the text direction of the document.
     *
     * @param direction the text direction ("ltr" or "rtl")
     * @return this page for method chaining
     */
    public final HtmlPage setDir(String direction) {
        addAttribute("dir", direction);
        return this;
    }

    /**
     * Gets the page id.
     *
     * @return the page id
     */
    public final String getPageId() {
        return pageId;
    }

    /**
     * Gets the previous full url.
     *
     * @return the previous full url
     */
    public final String getPreviousFullUrl() {
        return previousFullUrl;
    }

    /**
     * Gets the cookies for this page.
     * <p>
     * Returns the container managing all cookies for this page, allowing bulk operations
     * like checking if cookies exist, getting all cookies, etc.
     * </p>
     *
     * @return the Cookies container
     */
    public Cookies getCookies() {
        // Cookies are created in initializeFile, so the cookie methods need that step to have run.
        return cookies;
    }

    /**
     * Gets a cookie by name.
     * <p>
     * This is a convenience method that delegates to {@link Cookies#get(String)}.
     * </p>
     *
     * @param name the cookie name
     * @return the BellatiaCookie
     */
    public final BellatiaCookie getCookie(String name) {
        return cookies.get(name);
    }

    /**
     * Gets a cookie by name with a default value.
     * <p>
     * This is a convenience method that delegates to {@link Cookies#get(String, String)}.
     * </p>
     *
     * @param name the cookie name
     * @param defaultValue the default value if cookie doesn't exist
     * @return the BellatiaCookie
     */
    public final BellatiaCookie getCookie(String name, String defaultValue) {
        return cookies.get(name, defaultValue);
    }

    /**
     * Gets the temp file dir.
     *
     * @return the temp file dir
     */
    public String getTempFileDir() {
        return tempFileDir;
    }

    /**
     * Gets the request host.
     *
     * @return the request host
     */
    public String getRequestHost() {
        return requestHost;
    }

    /**
     * Gets the referrer.
     *
     * @return the referrer
     */
    public String getReferrer() {
        return referrer;
    }

    /**
     * Gets the referring page.
     *
     * @return the referring page
     */
    public String getReferringPage() {
        return referringPage;
    }

    /**
     * Gets the hash.
     *
     * @return the hash
     */
    public String getHash() {
        return hash;
    }

    /**
     * Gets the document width based on the browser used by the client accessing the server. This
     * value may differ from the actual pixel width of part or all of the client display.
     *
     * @return the logical document width
     */
    public final int getLogicalDocumentWidth() {
        return docWidth;
    }

    /**
     * Gets the document height based on the browser used by the client accessing the server. This
     * value may differ from the actual pixel height of part or all of the client display.
     *
     * @return the logical document height
     */
    public final int getLogicalDocumentHeight() {
        return docHeight;
    }

    /**
     * Gets the document width in physical pixels, i.e. the logical width multiplied by the
     * client's pixel ratio.
     *
     * @return the physical document width
     */
    public final int getPhysicalDocumentWidth() {
        // Rounded to the nearest pixel. 1280 at a ratio of 1.5 gives 1920, and 333 at 1.5 gives
        // 499.5, which rounds to 500.
        return Math.round(docWidth * ClientProfile.get().getPixelRatio());
    }

    /**
     * Gets the document height in physical pixels, i.e. the logical height multiplied by the
     * client's pixel ratio.
     *
     * @return the physical document height
     */
    public final int getPhysicalDocumentHeight() {
        return Math.round(docHeight * ClientProfile.get().getPixelRatio());
    }

    /**
     * Gets the element by id. The direct children are checked first, then each child's
     * descendants.
     *
     * @param id the id
     * @return the element by id
     */
    public final Element getElementById(String id) {
        Element element = null;
        if (children != null) {
            // There are two passes, so a direct child with the id wins over any deeper match.
            // Before createFile runs, the children list is empty and the result is null.
            for (int i = 0; (i < children.size()) && (element == null); i++) {
                if ((children.get(i).getId() != null) && children.get(i).getId().equals(id)) {
                    element = children.get(i);
                }
            }
            for (int i = 0; (i < children.size()) && (element == null); i++) {
                element = children.get(i).getElementById(id);
            }
        }
        return element;
    }

    /**
     * Gets the element by tag name.
     *
     * @param tagName the tag name
     * @param recursive whether to search recursively through the tag tree
     * @return the elements by tag name
     */
    public final Elements getElementsByTagName(String tagName, boolean recursive) {
        Elements elements = new Elements();
        // Direct matches come first, then matches from the descendants. The tag comparison is
        // case-sensitive.
        for (Element child : children) {
            if ((child.getTagName() != null) && child.getTagName().equals(tagName)) {
                elements.add(child);
            }
        }
        if (recursive) {
            for (Element child : children) {
                elements.addAll(child.getElementsByTagName(tagName, true));
            }
        }
        return elements;
    }

    /**
     * Gets the head element so scripts and css tags may be added. The head element is created in
     * the constructor of this page.
     *
     * @return the head
     */
    public final Head getHead() {
        return head;
    }

    /**
     * Gets the body element so content may be added.
     *
     * @return the body
     */
    public final Body getBody() {
        return body;
    }

    /**
     * Gets the session for this page.
     *
     * @return the session
     */
    public final BellatiaSession getSession() {
        return BellatiaSession.get();
    }

    /**
     * Gets the html of the page's children.
     *
     * @return the inner html
     */
    public String getInnerHtml() {
        StringBuilder sb = new StringBuilder(0);
        getInnerHtml(sb);
        return (sb.toString());
    }

    /**
     * Checks if is loaded.
     *
     * @return true, if is loaded
     */
    public final boolean isLoaded() {
        return loaded;
    }

    /**
     * Checks if the page has been unloaded.
     *
     * @return true, if unloaded
     */
    public boolean isUnloaded() {
        return unloaded;
    }

    /**
     * Dispatch a server event to all registered listeners.
     *
     * @param event the event to dispatch
     */
    public void dispatchEvent(ServerEvent event) {
        eventDispatcher.dispatchEvent(event);
    }

    /**
     * Dispatch an extended server event to all registered listeners.
     *
     * @param event the extended server event to dispatch
     */
    public void dispatchEvent(ExtServerEvent event) {
        eventDispatcher.dispatchEvent(event);
    }

    /**
     * Dispatch a page event to all registered listeners.
     *
     * @param event the page event to dispatch
     */
    public void dispatchEvent(PageEvent event) {
        eventDispatcher.dispatchEvent(event);
    }

    /**
     * Register a listener for the specified server event types.
     *
     * @param listener the listener to register
     * @param eventTypes the event types to listen for
     */
    public void registerListener(ServerEventListener listener, Class<? extends ServerEvent>... eventTypes) {
        for (Class<? extends ServerEvent> eventType : eventTypes) {
            eventDispatcher.registerListener(listener, eventType);
        }
    }

    /**
     * Register a listener for the specified extended server event types.
     *
     * @param listener the listener to register
     * @param eventTypes the event types to listen for
     */
    public void registerListener(
            ExtServerEventListener listener, Class<? extends ExtServerEvent>... eventTypes
    ) {
        for (Class<? extends ExtServerEvent> eventType : eventTypes) {
            eventDispatcher.registerListener(listener, eventType);
        }
    }

    /**
     * Register a listener for the specified page event types.
     *
     * @param listener the listener to register
     * @param eventTypes the event types to listen for
     */
    public void registerListener(PageEventListener listener, Class<? extends PageEvent>... eventTypes) {
        for (Class<? extends PageEvent> eventType : eventTypes) {
            eventDispatcher.registerListener(listener, eventType);
        }
    }

    /**
     * Send ajax response.
     *
     * @param response the response
     * @param msgContent the message content
     * @throws IOException client disconnect
     */
    private void sendAjaxResponse(BellatiaHttpResponse response, String msgContent)
            throws IOException {
        PrintWriter writer = null;
        try {
            response.setContentType("application/json");
            response.setCharacterEncoding("UTF-8");
            // The content length must be the UTF-8 byte count, not the character count. "[\"é\"]"
            // is 5 characters but 6 bytes.
            response.setContentLength(msgContent.getBytes("UTF-8").length);
            writer = new PrintWriter(
                    new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8), true
            );
            writer.print(msgContent);
        } catch (Exception ex) {
            LOG.error("Error sending AJAX response", ex);
            // Logged and rethrown, so the public sendAjaxResponse wraps it in an HttpFileException
            // with the page url.
            throw ex;
        } finally {
            if (writer != null) {
                // Closing the writer also closes the response output stream, so nothing more can
                // be written to this response.
                writer.close();
            }
        }
    }

    /**
     * Send over the websocket.
     *
     * @param text the message body
     */
    private void sendWebsocketMessage(String text) {
        // Without a websocket the text is dropped, and blank text is never sent.
        if ((websocket != null) && !text.isBlank()) {
            websocket.sendMessage(text);
        }
    }

    /**
     * Sends a CSRF error response to the client.
     *
     * @param response the HTTP response
     */
    private void sendCsrfErrorResponse(BellatiaHttpResponse response) {
        try {
            // Status 403 still comes with a JSON array body, in the same shape as the other
            // replies of this method family.
            response.setStatus(BellatiaHttpResponse.SC_FORBIDDEN);
            // Return a JSON array containing an error update that the client can process
            String content = "[{\"id\":\"error\",\"type\":\"csrf\",\"message\":\"CSRF token validation failed\"}]";
            response.setContentType("application/json");
            response.setCharacterEncoding("UTF-8");
            // Byte length again, as in sendAjaxResponse.
            response.setContentLength(content.getBytes(StandardCharsets.UTF_8).length);
            try (PrintWriter writer = new PrintWriter(
                    new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8), true
            )) {
                writer.print(content);
            }
        } catch (IOException ex) {
            LOG.error("Error sending CSRF error response", ex);
        }
    }

    /**
     * Sends a CSRF error message over the WebSocket connection.
     */
    private void sendCsrfErrorWebSocketMessage() {
        // Without a websocket the rejection produces no message at all.
        if (websocket != null) {
            JsonObject errorJson = new JsonObject();
            errorJson.put("type", "error");
            errorJson.put("error", "csrf");
            errorJson.put("message", "CSRF token validation failed");
            websocket.sendMessage(errorJson.toString());
        }
    }

    /**
     * Closes the WebSocket connection associated with this page, if there is one.
     */
    public final void closeWebSocket() {
        if (websocket != null) {
            websocket.close();
        }
    }

    /**
     * Load a javascript file if it has not already been loaded.
     *
     * @param filename the file name
     */
    public final void loadScript(String filename) {
        // One list backs both overloads and holds plain file names, so a file loaded with and
        // without a timestamp is added only once.
        if (!loadedScripts.contains(filename)) {
            loadedScripts.add(filename);
            getBody().addElement(new JavaScript(filename));
        }
    }

    /**
     * Load a script with an optional cache-busting timestamp.
     * <p>
     * When {@code includeTimestamp} is true, appends a timestamp query parameter to the script url.
     * </p>
     *
     * @param filename the file name
     * @param includeTimestamp if true, appends a timestamp to the url
     */
    public final void loadScript(String filename, boolean includeTimestamp) {
        if (!includeTimestamp) {
            loadScript(filename);
        } else if (!loadedScripts.contains(filename)) {
            loadedScripts.add(filename);
            // Appends the current time in milliseconds, so "app.js" becomes "app.js?" followed by
            // that count and each page load requests a fresh url.
            getBody().addElement(new JavaScript(String.format("%s?%d", filename, System.currentTimeMillis())));
        }
    }

    /**
     * Queues a command for the client. Before the page is loaded the command goes into the initial
     * updates, afterwards into the thread updates.
     *
     * @param command the command
     */
    public final void sendCommand(Command command) {
        // Uses the same routing as addCommand: initial updates before load, which getUpdates sends
        // ahead of the thread updates.
        if (loaded) {
            threadUpdates.addCommand(command);
        } else {
            initialUpdates.addCommand(command);
        }
    }

    /**
     * Registers an element that has been added to this page once the response has been written.
     * An added text element causes an update of its parent.
     *
     * @param element the element
     */
    public final void registerElementAddition(Element element) {
        // Before the response is written, the element is part of the page html anyway. Elements of
        // another page, or without a page, are ignored.
        if (isWritten() && (element.getPage() == this)) {
            if (element instanceof Text) {
                registerElementUpdate(element.getParent());
            } else {
                addElementAddition(element);
            }
        }
    }

    /**
     * Registers an element that has been removed from this page once the response has been written.
     * A removed text element causes an update of its parent.
     *
     * @param element the element
     */
    public final void registerElementSubtraction(Element element) {
        if (isWritten() && (element.getPage() == this)) {
            if (element instanceof Text) {
                registerElementUpdate(element.getParent());
            } else {
                addElementSubtraction(element);
            }
        }
    }

    /**
     * Registers a changed element. Changes made before the response has been written are ignored,
     * since the element is written in its current state.
     *
     * @param element the element
     */
    public final void registerElementUpdate(Element element) {
        if (isWritten() && (element.getPage() == this)) {
            addElementUpdate(element);
        }
    }

    /**
     * Registers a change in an element's attributes. Changes made before the response has been
     * written are ignored.
     *
     * @param element the element
     */
    public final void registerAttributeUpdate(Element element) {
        if (isWritten() && (element.getPage() == this)) {
            addAttributeUpdate(element);
        }
    }

    /**
     * Execute javascript.
     *
     * @param script the script
     */
    public final void executeJs(String script) {
        JavaScriptApi.executeJs(this, script);
    }

    /**
     * Execute a javascript function with parameters.
     *
     * @param functionName the function name
     * @param parameters the function parameters
     */
    public final void executeJs(String functionName, Object... parameters) {
        JavaScriptApi.executeJs(this, functionName, parameters);
    }

    /**
     * Navigates back to the HTTP referrer page.
     *
     * @see #navigateToPreviousPage() for History API-based back navigation
     */
    public final void navigateToReferrer() {
        NavigationApi.navigateToReferrer(this);
    }

    /**
     * Navigates to the previous page.
     *
     * @see #navigateToReferrer()
     */
    public final void navigateToPreviousPage() {
        NavigationApi.navigateToPreviousPage(this);
    }

    /**
     * Navigates to a new URL.
     *
     * @param url the URL to navigate to
     */
    public final void navigateTo(String url) {
        NavigationApi.navigateTo(this, url);
    }

    /**
     * Blocks the browser from navigating away from this page.
     * <p>
     * Always call {@link #unblockPageUnload()} before allowing intentional navigation.
     * </p>
     *
     * @see #unblockPageUnload()
     */
    public final void blockPageUnload() {
        WindowApi.blockUnload(this);
    }

    /**
     * Removes the prevention of browser navigation away from this page.
     *
     * @see #blockPageUnload()
     */
    public final void unblockPageUnload() {
        WindowApi.unblockUnload(this);
    }

    /**
     * Navigates back one page in the browser history.
     */
    public final void navigateBack() {
        NavigationApi.back(this);
    }

    /**
     * Navigates back multiple pages in the browser history.
     *
     * @param pages the number of pages to go back (e.g., 3 for three pages back)
     */
    public final void navigateBack(int pages) {
        NavigationApi.back(this, pages);
    }

    /**
     * Navigates forward one page in the browser history.
     */
    public final void navigateForward() {
        NavigationApi.forward(this);
    }

    /**
     * Navigates forward multiple pages in the browser history.
     *
     * @param pages the number of pages to go forward (e.g., 2 for two pages forward)
     */
    public final void navigateForward(int pages) {
        NavigationApi.forward(this, pages);
    }

    /**
     * Reloads the current page after a delay.
     *
     * @param msecs the delay in milliseconds
     */
    public final void reloadAfterDelay(long msecs) {
        NavigationApi.reloadAfterDelay(this, msecs);
    }

    /**
     * Navigates to a URL after a delay.
     *
     * @param url the URL to navigate to
     * @param msecs the delay in milliseconds
     */
    public final void navigateToAfterDelay(String url, long msecs) {
        NavigationApi.navigateToAfterDelay(this, url, msecs);
    }

    /**
     * Navigates back after a delay.
     *
     * @param msecs the delay in milliseconds
     */
    public final void navigateBackAfterDelay(long msecs) {
        NavigationApi.backAfterDelay(this, msecs);
    }

    /**
     * Pushes a new entry onto the browser's history stack.
     *
     * @param title the page title (may be ignored by browsers)
     * @param url the new URL for the address bar
     */
    public final void historyPushState(String title, String url) {
        NavigationApi.pushState(this, title, url);
    }

    /**
     * Replaces the current browser history entry.
     *
     * @param title the page title (may be ignored by browsers)
     * @param url the new URL for the address bar
     */
    public final void historyReplaceState(String title, String url) {
        NavigationApi.replaceState(this, title, url);
    }

    /**
     * Opens a URL in a new browser window or tab.
     *
     * @param url the URL to open
     */
    public final void openInNewWindow(String url) {
        WindowApi.openNew(this, url);
    }

    /**
     * Opens a URL in a window with a specific name/target.
     * <p>
     * Common target values:
     * </p>
     * <ul>
     * <li>{@code "_blank"} - New tab/window each time</li>
     * <li>{@code "_self"} - Current window</li>
     * <li>{@code "_parent"} - Parent frame</li>
     * <li>{@code "_top"} - Top-level frame</li>
     * <li>Named target - Reusable window with that name</li>
     * </ul>
     *
     * @param url the URL to open
     * @param target the window name or target keyword
     */
    public final void openInNewWindow(String url, String target) {
        WindowApi.openNew(this, url, target);
    }

    /**
     * Opens a URL in a new window with specific window features.
     * <p>
     * Example:
     * </p>
     * 
     * 
     * openInNewWindow("/help", "helpWindow", "width=600,height=400,scrollbars=yes");
     * 
     *
     * @param url the URL to open
     * @param name the window name or target keyword
     * @param specs comma-separated window features string
     */
    public final void openInNewWindow(String url, String name, String specs) {
        WindowApi.openNew(this, url, name, specs);
    }

    /**
     * Closes a browser window by its name.
     * <p>
     * Use the same window name that was used when opening the window with
     * {@link #openInNewWindow(String, String)}.
     * </p>
     *
     * @param windowName the name of the window to close
     */
    public final void closeWindow(String windowName) {
        WindowApi.close(this, windowName);
    }

    /**
     * Triggers the browser's print dialog for the current page.
     */
    public final void print() {
        WindowApi.print(this);
    }

    /**
     * Prints the page at the given URL.
     *
     * @param url the URL of the page to print
     */
    public final void print(URL url) {
        WindowApi.print(this, url);
    }

    /**
     * Prints the given page.
     *
     * @param page the HtmlPage to print
     */
    public final void print(HtmlPage page) {
        WindowApi.printPage(this, page);
    }

    /**
     * Returns the screen width in pixels.
     *
     * @return the screen width in pixels
     */
    public final int getScreenWidth() {
        return ScreenApi.getScreenWidth();
    }

    /**
     * Returns the screen height in pixels.
     *
     * @return the screen height in pixels
     */
    public final int getScreenHeight() {
        return ScreenApi.getScreenHeight();
    }

    /**
     * Returns the full screen dimensions.
     *
     * @return the screen size in pixels
     */
    public final Size getScreenSize() {
        return ScreenApi.getScreenSize();
    }

    /**
     * Returns the physical screen width in actual display pixels.
     *
     * @return the physical screen width in actual display pixels
     */
    public final int getPhysicalScreenWidth() {
        return ScreenApi.getPhysicalScreenWidth();
    }

    /**
     * Returns the physical screen height in actual display pixels.
     *
     * @return the physical screen height in actual display pixels
     */
    public final int getPhysicalScreenHeight() {
        return ScreenApi.getPhysicalScreenHeight();
    }

    /**
     * Returns the browser window inner width in pixels.
     *
     * @return the window width in pixels
     */
    public final int getWindowWidth() {
        return ScreenApi.getWindowWidth();
    }

    /**
     * Returns the browser window inner height in pixels.
     *
     * @return the window height in pixels
     */
    public final int getWindowHeight() {
        return ScreenApi.getWindowHeight();
    }

    /**
     * Returns the browser window inner dimensions.
     *
     * @return the window size in pixels
     */
    public final Size getWindowSize() {
        return ScreenApi.getWindowSize();
    }

    /**
     * Returns the physical window width in actual display pixels.
     *
     * @return the physical window width in actual display pixels
     */
    public final int getPhysicalWindowWidth() {
        return ScreenApi.getPhysicalWindowWidth();
    }

    /**
     * Returns the physical window height in actual display pixels.
     *
     * @return the physical window height in actual display pixels
     */
    public final int getPhysicalWindowHeight() {
        return ScreenApi.getPhysicalWindowHeight();
    }

    /**
     * Returns the device pixel ratio, the number of physical pixels per CSS pixel.
     *
     * @return the device pixel ratio
     */
    public final float getPixelRatio() {
        return ScreenApi.getPixelRatio();
    }

    /**
     * Returns whether the display is high-DPI.
     *
     * @return true if high-DPI, false otherwise
     */
    public final boolean isHighDpi() {
        return ScreenApi.isHighDpi();
    }

    /**
     * Returns the screen orientation.
     *
     * @return the screen orientation
     */
    public final Orientation getScreenOrientation() {
        return ScreenApi.getOrientation();
    }

    /**
     * Returns the browser window orientation.
     *
     * @return the window orientation
     */
    public final Orientation getWindowOrientation() {
        return ScreenApi.getWindowOrientation();
    }

    /**
     * Returns whether the screen is in portrait orientation.
     *
     * @return true if portrait, false otherwise
     */
    public final boolean isPortrait() {
        return ScreenApi.isPortrait();
    }

    /**
     * Returns whether the screen is in landscape orientation.
     *
     * @return true if landscape, false otherwise
     */
    public final boolean isLandscape() {
        return ScreenApi.isLandscape();
    }

    /**
     * Returns whether this is a mobile device.
     *
     * @return true if the client is a mobile device
     */
    public boolean isMobile() {
        return ScreenApi.isMobile();
    }

    /**
     * Returns whether this is a tablet device.
     *
     * @return true if the client is a tablet device
     */
    public boolean isTablet() {
        return ScreenApi.isTablet();
    }

    /**
     * Returns whether this is a desktop device.
     *
     * @return true if the client is a desktop device
     */
    public boolean isDesktop() {
        return ScreenApi.isDesktop();
    }

    /**
     * Returns the browser's user agent string.
     *
     * @return the user agent string
     */
    public final String getUserAgent() {
        return ScreenApi.getUserAgent();
    }

    /**
     * Returns whether the user agent contains a specific string.
     * <p>
     * Useful for basic browser/platform detection.
     * For example, check for "Mobile", "Android", "iPhone", etc.
     * </p>
     *
     * @param keyword the string to search for
     * @return true if the user agent contains the keyword
     */
    public final boolean userAgentContains(String keyword) {
        return ScreenApi.userAgentContains(keyword);
    }

    /**
     * Returns the client's UTC time offset.
     *
     * @return the UTC time offset
     */
    public final int getUtcOffset() {
        return ScreenApi.getUtcOffset();
    }

    /**
     * Returns the client's IP address.
     *
     * @return the client's IP address
     */
    public final String getIpAddress() {
        return ScreenApi.getIpAddress();
    }

    /**
     * Runs a JavaScript snippet on the client once after a specified delay.
     *
     * @param script the JavaScript code to execute
     * @param delayMs the delay in milliseconds before execution
     */
    public final void setClientTimeout(String script, long delayMs) {
        TimerApi.setClientTimeout(this, script, delayMs);
    }

    /**
     * Runs a JavaScript snippet on the client repeatedly at a specified interval.
     *
     * @param script the JavaScript code to execute
     * @param intervalMs the interval in milliseconds between executions
     */
    public final void setClientInterval(String script, long intervalMs) {
        TimerApi.setClientInterval(this, script, intervalMs);
    }

    /**
     * Gets the current geographic position using default options.
     * <p>
     * The browser will prompt the user for permission if not already granted.
     * </p>
     */
    public final void getCurrentPosition() {
        GeolocationApi.getCurrentPosition(this, body, null);
    }

    /**
     * Gets the current geographic position with custom options.
     *
     * @param options the geolocation options
     */
    public final void getCurrentPosition(GeolocationOptions options) {
        GeolocationApi.getCurrentPosition(this, body, options);
    }

    /**
     * Starts watching the user's geographic position using default options.
     *
     * @return an opaque watch identifier used for clearing the watch
     */
    public final String watchPosition() {
        return GeolocationApi.watchPosition(this, body, null);
    }

    /**
     * Starts watching the user's geographic position with custom options.
     *
     * @param options the geolocation options
     * @return an opaque watch identifier used for clearing the watch
     */
    public final String watchPosition(GeolocationOptions options) {
        return GeolocationApi.watchPosition(this, body, options);
    }

    /**
     * Stops watching the user's geographic position for a watch that was started with
     * {@link #watchPosition()} or {@link #watchPosition(GeolocationOptions)}.
     *
     * @param watchId the watch identifier returned by watchPosition
     */
    public final void clearWatch(String watchId) {
        GeolocationApi.clearWatch(this, watchId);
    }

    /**
     * Recreate the content of the body.
     */
    public final void recreate() {
        if (body != null) {
            try {
                // The body is cleared before createBody, so its content is rebuilt from scratch.
                // Failures are wrapped with the page url.
                body.removeAllElements();
                createBody(body);
            } catch (Exception ex) {
                throw new HttpFileException(getFullUrl(), ex);
            }
        }
    }

    /**
     * Refresh all elements of the body.
     */
    public final void refresh() {
        onRefresh();
        // Works on a copy because refreshing a child may add or remove body elements.
        ArrayList<Element> temp = new ArrayList<>(body.getElements());
        for (Element child : temp) {
            child.refresh();
        }
    }

    /**
     * Refresh all elements except the specified element.
     *
     * @param refresher the element to skip
     */
    public final void refresh(Element refresher) {
        ArrayList<Element> temp = new ArrayList<>(body.getElements());
        for (Element child : temp) {
            // The refresher is skipped at the top level and passed down to the others. onRefresh
            // is not called by this overload.
            if (child != refresher) {
                child.refresh(refresher);
            }
        }
    }

    /**
     * Reloads the current page in the browser.
     * <p>
     * Use {@link #refresh()} instead if you only want to update elements without a full page reload.
     * </p>
     */
    public final void reload() {
        NavigationApi.reload(this);
    }

    /**
     * Determines if the document has been written to the client.
     *
     * @return true, if response is complete
     */
    public final boolean isResponseWritten() {
        return isWritten();
    }

    /**
     * Load multiple images in the background.
     *
     * @param imageUrls the list of image URLs to load
     */
    public final void loadImages(List<String> imageUrls) {
        this.sendCommand(new LoadImagesCommand(imageUrls));
    }

    /**
     * Load a single image.
     *
     * @param imageUrl the image url
     */
    public final void loadImage(String imageUrl) {
        this.sendCommand(new LoadImagesCommand(imageUrl));
    }

    /**
     * Prefixes the url with the application context path.
     *
     * @param url the url
     * @return the string
     */
    public final String createAppUrl(String url) {
        // Double slashes are collapsed before and after joining. Context "/app" with "img//a.png"
        // or "/img/a.png" gives "/app/img/a.png", and an empty context gives "/img/a.png".
        url = url.replaceAll("//", "/");
        return String.format("%s/%s", BellatiaSession
                .get().getContextPath(), url)
                .replaceAll("//", "/");
    }

    /**
     * Attempts to create a fully qualified URL using the provided relative URL.
     *
     * @param url The relative URL to be combined with the current request's base URL.
     * @return A fully qualified URL string.
     * @throws MalformedURLException If a valid URL cannot be constructed from the provided URL.
     */
    public final String createFullUrl(String url) throws MalformedURLException {
        StringBuilder fullUrl = new StringBuilder();
        // Urls starting with "http" are returned as given.
        if (!url.startsWith("http")) {
            Url tempUrl = new Url(getFullUrl());
            String scheme = tempUrl.getProtocol();
            String host = tempUrl.getHostAndPort();
            String contextPath = getHttpRequest().getContextPath();
            fullUrl.append(scheme);
            fullUrl.append("://");
            // Absolute paths are placed under the context path. With context "/app", "/x" becomes
            // the scheme and host followed by "/app/x".
            if (url.startsWith("/")) {
                fullUrl.append(host);
                if (contextPath != null && !contextPath.isEmpty()) {
                    fullUrl.append(contextPath);
                }
                fullUrl.append(url);
            } else {
                fullUrl.append(host);
                // Relative urls resolve against the directory of the current url. For a current
                // path "/app/a/page", "b" becomes ".../app/a/b".
                fullUrl.append(tempUrl.getPath().substring(0, tempUrl.getPath().lastIndexOf("/")));
                fullUrl.append("/");
                fullUrl.append(url);
            }
            return fullUrl.toString();
        } else {
            fullUrl.append(url);
        }
        return fullUrl.toString();
    }

    /**
     * Adds a script that sizes the elements like the match element once the page has loaded.
     *
     * @param elements the elements to size
     * @param match the element to match
     */
    public final void makeSameSize(Collection<Element> elements, Element match) {
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        // Builds a JavaScript array of ids. Ids "a" and "b" give "['a', 'b']", and an empty
        // collection gives "[]".
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameSize(%s, '%s')", array.toString(), match.getId());
        // With match id "m" the text becomes "executeOnLoad.push(makeSameSize(['a', 'b'], 'm'));",
        // and the script goes into the body through addElement.
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    /**
     * Adds a script that gives the elements the largest size among them once the page has loaded.
     *
     * @param elements the elements to size
     */
    public final void makeSameSizeMax(Collection<Element> elements) {
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameSizeMax(%s)", array.toString());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    /**
     * Adds a script that gives the elements the smallest size among them once the page has loaded.
     *
     * @param elements the elements to size
     */
    public final void makeSameSizeMin(Collection<Element> elements) {
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameSizeMin(%s)", array.toString());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    // Does nothing.
    public final void makeSameHeight(Collection<Element> elements, Element match) {
    }

    /**
     * Adds a script that gives the element the height of the match element once the page has loaded.
     *
     * @param element the element to size
     * @param match the element to match
     */
    public final void makeSameHeight(Element element, Element match) {
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        array.append("[");
        array.append(String.format("'%s'", element.getId()));
        array.append("]");
        final String func = String.format("makeSameHeight(%s, '%s')", array.toString(), match.getId());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    /**
     * Adds a script that gives the elements the largest height among them once the page has loaded.
     *
     * @param elements the elements to size
     */
    public final void makeSameHeightMax(Collection<Element> elements) {
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameHeightMax(%s)", array.toString());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    /**
     * Adds a script that gives the elements the smallest height among them once the page has loaded.
     *
     * @param elements the elements to size
     */
    public final void makeSameHeightMin(Collection<Element> elements) {
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameHeightMin(%s)", array.toString());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    public final void makeSameWidth(Collection<Element> elements, Element match) {
        // Sizes the elements to the width of the match element once the page has loaded.
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameWidth(%s, '%s')", array.toString(), match.getId());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    public final void makeSameWidthMax(Collection<Element> elements) {
        // Gives the elements the largest width among them once the page has loaded.
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameWidthMax(%s)", array.toString());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    public final void makeSameWidthMin(Collection<Element> elements) {
        // Gives the elements the smallest width among them once the page has loaded.
        JavaScript js = new JavaScript();
        StringBuilder array = new StringBuilder(0);
        int counter = 0;
        array.append("[");
        for (Element element : elements) {
            if (counter > 0) {
                array.append(String.format(", '%s'", element.getId()));
            } else {
                array.append(String.format("'%s'", element.getId()));
            }
            counter++;
        }
        array.append("]");
        final String func = String.format("makeSameWidthMin(%s)", array.toString());
        final String executeOnLoad = String.format("executeOnLoad.push(%s);", func);
        js.addText(executeOnLoad);
        this.addElement(js);
    }

    /**
     * Method from HttpFile to perform any initialization.
     */
    @Override
    protected final boolean initializeFile() {
        setContentType("text/html; charset=UTF-8");
        setCharacterEncoding("UTF-8");
        setCacheControl(CacheControl.preventCaching());

        // Setup the page id.
        if (pageId == null) {
            // An id that is already set is kept, so repeated initialization does not change it.
            // The head later uses it as its element id.
            pageId = UUID.randomUUID().toString();
        }

        // Information for the request that created this page.
        previousFullUrl = getHttpRequest().getHeader("Referer");

        // Create the cookies. Do this before initializePage so the
        // initialization code can read the cookies.
        cookies = Cookies.create(getHttpRequest(), getWebResponse());

        // Set this instance as the current page for the session.
        BellatiaSession.get().setCurrentPage(this);

        // Returning false from initializePage stops further processing of the request.
        return initializePage();
    }

    /**
     * Gets called at the start of the request processing. Return false to stop further
     * processing of the request.
     *
     * @return true, if successful
     */
    protected boolean initializePage() {
        return true;
    }

    /**
     * Method from HttpFile to create the content.
     */
    @Override
    protected final void createFile() {
        try {
            // The head carries the page id.
            children.add(head);
            // The head is added to the children before the body, and toString writes the children
            // in order, so the head markup always comes first.
            head.setPage(this);
            head.setId(getPageId());

            // Add CSRF token to head if CSRF protection is enabled
            if (isCsrfProtectionEnabled()) {
                head.addMeta("name", "bellatia_csrf_token", BellatiaSession.get().getCsrfToken());
            }

            // Add context path to head so client-side JavaScript can resolve relative URLs
            if (getHttpRequest().getContextPath() != null) {
                head.addAttribute("data-contextpath", getHttpRequest().getContextPath());
            }

            // Add meta information.
            if (title != null) {
                head.setTitle(title);
            }
            if (description != null) {
                head.setDescription(description);
            }
            if (robots != null) {
                head.setRobots(robots);
            }
            if (keywords != null) {
                head.setKeywords(keywords);
            }

            // Add browser history/back button handling option.
            if (reloadOnBack) {
                head.addAttribute("data-reloadOnBack");
            }

            // Add the effective communication mode.
            CommunicationMode effectiveMode = this.communicationMode;
            // APP_DEFAULT is never written out; the client gets the resolved mode name.
            if (effectiveMode == CommunicationMode.APP_DEFAULT) {
                effectiveMode = ApplicationDefaults.getCommunicationMode();
            }
            head.addAttribute("data-communicationMode", effectiveMode.name());

            // Add dev mode flag for the client.
            if (Boolean.getBoolean("launchpad.devMode")) {
                // Boolean.getBoolean reads the JVM system property and is true only when its value
                // is "true", ignoring case.
                head.addAttribute("data-devmode", "true");
            }

            // Add effective poll interval so the client starts the AJAX/SSE timer.
            // A per-page value of -1 falls back to the application default.
            long effectivePollInterval = this.pollInterval.getValue();
            if (effectivePollInterval == -1) {
                effectivePollInterval = ApplicationDefaults.getPollInterval();
            }
            // After the fallback, zero or a negative value writes no attribute. A page value of -1
            // with an application default of 0 gives none.
            if (effectivePollInterval > 0) {
                head.addAttribute("data-pollInterval", String.valueOf(effectivePollInterval));
            }

            // Create the head.
            String bellatiaJsPath = this.bellatiaScriptPath != null
                    ? this.bellatiaScriptPath
                    : ApplicationDefaults.getBellatiaScript();
            // A page-level script path takes precedence over the application default. The script
            // is added before createHead runs.
            head.addJavaScript(bellatiaJsPath, true);
            createHead(head);
            children.add(body);
            // The body is bound to the page after createHead but before createBody.
            body.setPage(this);

            // Create the body.
            createBody(body);

            // Create all elements, then run their post-create step.
            for (Element child : children) {
                // All elements are created before any postCreate runs, so postCreate can rely on
                // every element of head and body existing.
                child.createElement();
            }
            for (Element child : children) {
                child.postCreate();
            }
        } catch (Exception ex) {
            // The application handler is told first. onException then decides: true rethrows, and
            // false lets the page be written as built so far.
            ExceptionHandler handler = ApplicationDefaults.getExceptionHandler();
            if (handler != null) {
                try {
                    handler.handle(ex, this);
                } catch (Exception handlerEx) {
                    LOG.error("Exception handler threw an error", handlerEx);
                }
            }
            if (onException(ex)) {
                throw ex;
            }
        }
    }

    /**
     * Create the head for this page.
     *
     * @param head the head
     */
    protected abstract void createHead(Head head);

    /**
     * Create the body for this page.
     *
     * @param body the body
     */
    protected abstract void createBody(Body body);

    /**
     * Method from HttpFile to write the content.
     */
    @Override
    protected final void toString(StringBuilder sb) {
        sb.append("<!DOCTYPE html>");
        sb.append("<html");
        // Each attribute becomes name="value" on the html tag, so setLang("fr") yields <html
        // lang="fr">.
        for (String attrName : pageAttributes.keySet()) {
            sb.append(" ");
            sb.append(attrName);
            sb.append("=\"");
            sb.append(pageAttributes.get(attrName));
            sb.append("\"");
        }
        sb.append(">");
        getInnerHtml(sb);
        sb.append("</html>");
    }

    /**
     * Sends pending updates to the client using the configured communication mode.
     *
     * @see #setCommunicationMode(CommunicationMode)
     */
    public synchronized void sendUpdate() {
        // Resolve effective communication mode (page setting or application default)
        CommunicationMode effectiveMode = this.communicationMode;
        // APP_DEFAULT is resolved at every send, so a changed application default applies to pages
        // already open.
        if (effectiveMode == CommunicationMode.APP_DEFAULT) {
            effectiveMode = ApplicationDefaults.getCommunicationMode();
        }

        // Dispatch based on communication mode
        switch (effectiveMode) {
            case WEBSOCKET:
                sendWebSocketMessage();
                break;

            // If the SSE connection is missing or closed, the committed updates stay queued for a
            // later push or the next AJAX request.
            case AJAX_WITH_SSE:
                // Commit updates and push them via SSE
                threadUpdates.commitUpdates();
                sendSseMessage();
                break;

            case AJAX_ONLY:
                // Commit updates but don't send anything;
                // they are collected by the next AJAX request
                threadUpdates.commitUpdates();
                break;

            default:
                // Nothing to send
                break;
        }
    }

    /**
     * Send an AJAX response with all pending updates.
     *
     * @param servletResponse the HTTP response object
     */
    public void sendAjaxResponse(BellatiaHttpResponse servletResponse) {
        try {
            HtmlPageResponse pageResponse = createResponse();

            // Send the response if there are updates
            if (pageResponse.getResponseContent() != null) {
                sendAjaxResponse(servletResponse, pageResponse.getResponseContent());
            }
            // Runs after the reply has been written and its stream closed.
            onResponseComplete();

        } catch (Exception ex) {
            throw new HttpFileException(getFullUrl(), ex);
        }
    }

    /**
     * Send a WebSocket message with all pending updates.
     */
    public void sendWebSocketMessage() {
        try {
            // Pending updates are drained here whether or not a websocket is attached; only the
            // send itself needs one.
            HtmlPageResponse pageResponse = createResponse();

            // Send the response if there are updates
            if (pageResponse.getResponseContent() != null) {
                sendWebsocketMessage(pageResponse.getResponseContent());
            }
            // Runs even when nothing was sent.
            onResponseComplete();

        } catch (Exception ex) {
            // Any failure, including one from onResponseComplete, is wrapped together with the
            // page url.
            throw new HttpFileException(getFullUrl(), ex);
        }
    }

    /**
     * Send an SSE message with all pending updates if the SSE connection is open.
     */
    public void sendSseMessage() {
        try {
            // Nothing is drained while there is no open SSE connection, so pending updates are
            // kept until a connection opens or an AJAX request collects them.
            if ((sseConnection != null) && sseConnection.isOpen()) {
                HtmlPageResponse pageResponse = createResponse();

                // Send the response if there are updates
                if (pageResponse.getResponseContent() != null) {
                    sseConnection.sendJsonResponse(pageResponse.getResponseContent());
                }

                // Runs even when nothing was sent, but only while the connection is open.
                onResponseComplete();
            }
        } catch (Exception ex) {
            throw new HttpFileException(getFullUrl(), ex);
        }
    }

    /**
     * Called when a WebSocket connection is opened.
     */
    protected void onWebsocketOpen() {
    }

    /**
     * Called when a message is received from the client.
     * <p>
     * Override this method to customize message processing.
     * </p>
     *
     * @param msg the message
     */
    protected void onWebsocketMessage(String msg) {
    }

    /**
     * Called when a WebSocket error occurs.
     * <p>
     * Override this method to customize error handling.
     * </p>
     *
     * @param error the error that occurred
     */
    protected void onWebsocketError(Throwable error) {
    }

    /**
     * Called when a WebSocket connection is closed.
     * <p>
     * Override this method to customize the close behavior.
     * </p>
     *
     * @param reason structured close information including code and reason string
     */
    protected void onWebsocketClose(ConnectionCloseInfo reason) {
    }

    /**
     * Called when an SSE connection is opened.
     */
    protected void onSseOpen() {
    }

    /**
     * Called when an SSE connection is closed.
     * <p>
     * Override this method to customize the close behavior.
     * </p>
     */
    protected void onSseClose() {
    }

    /**
     * Called when the session has expired while processing a WebSocket message.
     * <p>
     * Override this to handle session expiration (e.g., log out the user).
     * The default implementation does nothing.
     * </p>
     */
    protected void onSessionExpired() {
    }

    /**
     * Called at the beginning of the processing of requests to this page.
     * 
     * @param request the request
     * @param response the response
     */
    protected void onRequest(BellatiaHttpRequest request, BellatiaHttpResponse response) {
    }

    /**
     * Called when the page has loaded and is active.
     */
    protected void onLoaded() {
    }

    /**
     * Called when the page is unloaded.
     */
    protected void onUnloaded() {
    }

    /**
     * Called at the start of {@link #refresh()}.
     */
    protected void onRefresh() {
    }

    /**
     * Called when the screen is resized.
     */
    protected void onScreenResize() {
    }

    /**
     * Called when the browser window is resized.
     */
    protected void onWindowResize() {
    }

    /**
     * Called when the document dimensions change after the page has loaded.
     */
    protected void onDocumentResize() {
    }

    // Called when a callback to the server occurs.
    protected void onCallback(final String callbackId) { }

    // Called when JavaScript on the client returns a value for an element.
    protected void onJsReturn(final String elementId, final String callbackId, final String retval) { }

    // Called when JavaScript on the client returns a value without an element id.
    protected void onJsReturn(final String callbackId, final String retval) { }

    /**
     * Handles user event messages.
     *
     * @param params the message parameters
     */
    protected void onUserEvent(Parameters params) { }

    /**
     * Handles client data event messages.
     *
     * @param params the message parameters
     */
    protected void onClientDataEvent(Parameters params) { }

    /**
     * Called upon the completion of a response to the client.
     */
    protected void onResponseComplete() {
    }

    /**
     * Called when an exception occurs while creating the page.
     * <p>
     * Returns true by default, so the exception is rethrown.
     * </p>
     *
     * @param exception the exception that has occurred
     * @return true to rethrow the exception
     */
    protected boolean onException(Exception exception) {
        return true;
    }

    // ==================== Connection Lifecycle Methods ====================

    /**
     * Returns the current page state indicating connection status.
     *
     * @return the page state (ACTIVE, DISCONNECTED, or UNLOADED)
     */
    public PageState getPageState() {
        return pageState;
    }

    /**
     * Returns the time when this page was disconnected.
     *
     * @return the disconnect timestamp in milliseconds, or 0 if still connected
     */
    public long getDisconnectedTime() {
        return disconnectedTime;
    }

    /**
     * Returns the time of the last activity on this page.
     *
     * @return the last activity timestamp in milliseconds
     */
    public long getLastActivityTime() {
        return lastActivityTime;
    }

    /**
     * Checks if this page has been disconnected longer than the specified timeout.
     *
     * @param timeoutMillis the timeout in milliseconds
     * @return true if disconnected and timeout exceeded
     */
    public boolean isDisconnectedTimeout(long timeoutMillis) {
        // Active and unloaded pages never time out here.
        if (pageState != PageState.DISCONNECTED) {
            return false;
        }
        // The comparison is strictly greater. Disconnected at 1000 ms, with the clock at 31000 ms
        // and a 30000 ms timeout, the difference of 30000 is not over the limit.
        return (System.currentTimeMillis() - disconnectedTime) > timeoutMillis;
    }

    /**
     * Add a cookie to be sent to the client in the http response.
     * 
     * @param name the name
     * @param value the value
     * @return the cookie
     */
    public final BellatiaCookie addCookie(String name, String value) {
        return cookies.addCookie(name, value);

    }

    /**
     * Add a cookie to be sent to the client in the http response.
     *
     * @param cookie the cookie to add
     * @return the BellatiaCookie that was added
     */
    public final BellatiaCookie addCookie(BellatiaCookie cookie) {
        return cookies.addCookie(cookie);
    }

    /**
     * Add an attribute update for delivery to the browser client. Before the page is loaded it
     * goes into the initial updates, afterwards into the thread updates.
     * 
     * @param element the element
     */
    public void addAttributeUpdate(Element element) {
        if (loaded) {
            threadUpdates.addAttributeUpdate(element);
        } else {
            initialUpdates.addAttributeUpdate(element);
        }
    }

    /**
     * Add an element update for delivery to the browser client. Before the page is loaded it
     * goes into the initial updates, afterwards into the thread updates.
     * 
     * @param element the element
     */
    public void addElementUpdate(Element element) {
        if (loaded) {
            threadUpdates.addElementUpdate(element);
        } else {
            initialUpdates.addElementUpdate(element);
        }
    }

    /**
     * Add an element addition for delivery to the browser client. Before the page is loaded it
     * goes into the initial updates, afterwards into the thread updates.
     * 
     * @param element the element
     */
    public void addElementAddition(Element element) {
        if (loaded) {
            threadUpdates.addElementAddition(element);
        } else {
            initialUpdates.addElementAddition(element);
        }
    }

    /**
     * Add an element subtraction for delivery to the browser client. Before the page is loaded it
     * goes into the initial updates, afterwards into the thread updates.
     * 
     * @param element the element
     */
    public void addElementSubtraction(Element element) {
        if (loaded) {
            threadUpdates.addElementSubtraction(element);
        } else {
            initialUpdates.addElementSubtraction(element);
        }
    }

    /**
     * Add a command for delivery to the browser client. Before the page is loaded it goes into
     * the initial updates, afterwards into the thread updates.
     * 
     * @param command the command
     */
    public void addCommand(Command command) {
        if (loaded) {
            threadUpdates.addCommand(command);
        } else {
            initialUpdates.addCommand(command);
        }
    }

    /**
     * Gets the current page of the session.
     *
     * @return the current HtmlPage
     */
    public static HtmlPage getPage() {
        return BellatiaSession.get().getCurrentPage();
    }

    /**
     * Sets the logical document size in pixels.
     *
     * @param width the document width
     * @param height the document height
     */
    void setDocumentSize(int width, int height) {
        // The size is always stored. onDocumentResize fires only after load, so a size reported
        // before load does not trigger it.
        this.docWidth = width;
        this.docHeight = height;

        // Fire document resize event if page is loaded
        if (isLoaded()) {
            onDocumentResize();
        }
    }

    /**
     * Appends the html of the page's children.
     *
     * @param sb the StringBuilder to append to
     */
    void getInnerHtml(StringBuilder sb) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).getHtml(sb);
        }
    }

    /**
     * Gets the next id.
     *
     * @return the next id
     */
    synchronized long getNextId() {
        // Pre-increment, so the first id is 1. Synchronization means concurrent callers never
        // receive the same id.
        return ++nextId;
    }

    /**
     * Marks this page as loaded and triggers the onLoaded() method.
     */
    void pageLoaded() {
        // Set before onLoaded, so updates queued in onLoaded and afterwards go to the thread
        // updates.
        loaded = true;
        this.onLoaded();
        // Only the direct elements of the body are notified here, while pageUnloaded visits all
        // elements.
        for (Element element : body.getElements()) {
            element.pageLoaded();
        }
    }

    /**
     * Marks this page as unloaded and triggers the onUnloaded() method.
     */
    void pageUnloaded() {
        // Marked unloaded before the hooks run; connectionRestored never reactivates it
        // afterwards.
        unloaded = true;
        this.pageState = PageState.UNLOADED;

        // Call the page's onUnloaded() lifecycle method
        this.onUnloaded();

        // Notify all elements of the body
        for (Element element : body.getAllElements()) {
            element.onPageUnloaded();
        }
    }

    /**
     * Sets the hash value for the page.
     *
     * @param hash the new hash value
     */
    void setHash(String hash) {
        // Stores the hash without notifying any element, unlike hashChanged.
        this.hash = hash;
    }

    /**
     * Called when the hash value has changed.
     *
     * @param hash the new hash value
     */
    void hashChanged(String hash) {
        this.hash = hash;

        // Notify all elements of the body
        for (Element e : this.body.getAllElements()) {
            e.onHashChange(hash);
        }
    }

    /**
     * Marks this page as disconnected (e.g., WebSocket closed) and records the disconnect time.
     */
    void connectionLost() {
        // Only an active page changes state. A page already disconnected keeps its first
        // disconnect time, and an unloaded page stays unloaded.
        if (this.pageState == PageState.ACTIVE) {
            this.pageState = PageState.DISCONNECTED;
            this.disconnectedTime = System.currentTimeMillis();
        }
    }

    /**
     * Restores the page to active state when a connection is reopened.
     */
    void connectionRestored() {
        // Only a disconnected page is reactivated. An unloaded page never returns to ACTIVE, and
        // the first connection of an active page changes nothing.
        if (this.pageState == PageState.DISCONNECTED) {
            this.pageState = PageState.ACTIVE;
            this.disconnectedTime = 0;
            this.lastActivityTime = System.currentTimeMillis();
        }
    }

    /**
     * Updates the last activity time for this page.
     */
    void updateActivityTime() {
        this.lastActivityTime = System.currentTimeMillis();
    }

    /**
     * Create a response from all pending updates.
     * <p>
     * Updates of table parts are widened to the enclosing table, and updates or additions that are
     * covered by an update, addition or subtraction of an ancestor are dropped. Subtractions are
     * sent first, then additions, updates, attribute updates and finally commands.
     * </p>
     *
     * @return the HtmlPageResponse containing all the pending updates for the client
     */
    private synchronized HtmlPageResponse createResponse() {
        // Drains all pending updates and turns them into one JSON array. The pending lists are
        // taken and cleared here, so each change is sent at most once. It shares the page monitor
        // with sendUpdate, so two drains never interleave.
        ConcurrentLinkedQueue<Response> responses = new ConcurrentLinkedQueue<>();
        Elements temp = new Elements();

        // Get combined updates
        HtmlPageUpdates updates = getUpdates();

        Elements elementUpdates = updates.getElementUpdates();
        Elements elementAdditions = updates.getElementAdditions();
        Elements elementSubtractions = updates.getElementSubtractions();

        // Reduce element updates; table parts are updated through their table.
        for (Element element : elementUpdates) {
            // An element already queued, or also added or subtracted in this round, needs no
            // separate update. The addition carries its full content, and the subtraction removes
            // it.
            if (! temp.contains(element) && ! elementAdditions.contains(element) &&
                    ! elementSubtractions.contains(element)) {
                // Table parts are replaced by their enclosing table, so the client receives the
                // whole table rather than a lone section, row or cell. An updated Tr and an
                // updated TableCell of the same table collapse into one update of that table.
                if ((element instanceof Thead) ||
                        (element instanceof Tfoot) ||
                        (element instanceof Tbody) ||
                        (element instanceof Tr) ||
                        (element instanceof TableCell)) {
                    Element parent = element.getParent();
                    // Walks up until a tag named "table" in any letter case. Every queued table
                    // part must have such an ancestor, because the loop does not stop at a null
                    // parent.
                    while (! parent.getTagName().toLowerCase().equals("table")) {
                        parent = parent.getParent();
                    }
                    element = parent;
                }
                // Checked again after widening. Two parts of one table map to the same table
                // element, and that table may itself be queued for addition or subtraction.
                if (! temp.contains(element) && ! elementAdditions.contains(element) &&
                        ! elementSubtractions.contains(element)) {
                    temp.add(element);
                }
            }
        }
        elementUpdates.clear();
        elementUpdates.addAll(temp);
        temp.clear();

        // Do not send additions whose ancestors are updated, added or subtracted.
        temp.addAll(elementAdditions);
        for (Element element : elementAdditions) {
            Element parent = element.getParent();
            // An addition is dropped when any ancestor up to the root is updated, added or
            // subtracted, because the ancestor's own response already renders or removes it.
            // Adding a Div and a Span inside it yields only the Div addition.
            while (null != parent) {
                if (elementUpdates.contains(parent) || elementAdditions.contains(parent) ||
                        elementSubtractions.contains(parent)) {
                    temp.remove(element);
                    break;
                }
                parent = parent.getParent();
            }
        }
        elementAdditions.clear();
        elementAdditions.addAll(temp);

        // Subtractions are done first so that elements with the same id may be added later.
        for (Element element : elementSubtractions) {
            // The page check skips elements that were detached or moved to another page after
            // being queued.
            if (element.getPage() == this) {
                responses.add(new ElementSubtractionResponse(element));
            }
        }
        for (Element element : elementAdditions) {
            if (element.getPage() == this) {
                responses.add(new ElementAdditionResponse(element));
            }
        }

        for (Element element : elementUpdates) {
            // The body gets its own response type and bypasses the page and descendant checks.
            if (element == body) {
                responses.add(new BodyUpdateResponse(body));
            } else {
                // Skipped when an ancestor is also updated, since the ancestor's update already
                // renders this element.
                if ((element.getPage() == this) && ! updates.isDescendantOfUpdate(element)) {
                    responses.add(new UpdateResponse(element));
                }
            }
        }

        // Attribute updates of elements not already covered by an element update.
        final Elements attributeUpdates = updates.getAttributeUpdates();
        for (Element element : attributeUpdates) {
            if (null != element) {
                // An attribute change is redundant when the element itself or an ancestor is
                // updated, because those responses carry the current attributes. Null entries are
                // skipped.
                if (! elementUpdates.contains(element) && ! updates.isDescendantOfUpdate(element)) {
                    responses.add(new AttributeUpdateResponse(element));
                }
            }
        }

        // The list of commands, in order.
        final List<Command> commands = updates.getCommands();
        final JsonArray root = new JsonArray();
        // With no responses and no commands, nothing is added to the array.
        if (! responses.isEmpty() || ! commands.isEmpty()) {
            // Add all responses.
            while (! responses.isEmpty()) {
                root.add(responses.poll().toJson());
            }
            // Add commands queued in the meantime; other updates wait for the next response.
            HtmlPageUpdates queued = getUpdates();
            commands.addAll(queued.getCommands());
            for (Element element : queued.getElementSubtractions()) {
                initialUpdates.addElementSubtraction(element);
            }
            for (Element element : queued.getElementAdditions()) {
                initialUpdates.addElementAddition(element);
            }
            for (Element element : queued.getElementUpdates()) {
                initialUpdates.addElementUpdate(element);
            }
            for (Element element : queued.getAttributeUpdates()) {
                initialUpdates.addAttributeUpdate(element);
            }
            // Add all commands.
            while (! commands.isEmpty()) {
                // Taking from the front keeps commands in the order they were queued.
                root.add(commands.remove(0).toJson());
            }

        }

        return new HtmlPageResponse(root.toString(), elementUpdates);
    }

    /**
     * Gets combined updates from initial and thread updates.
     * <p>
     * Both sources are cleared once their updates have been taken.
     * </p>
     *
     * @return combined HtmlPageUpdates containing all pending updates
     */
    private HtmlPageUpdates getUpdates() {
        // Initial updates are merged before thread updates, so changes queued before the page
        // loaded reach the client ahead of later ones. They are cleared right after being copied
        // so they are sent only once.
        HtmlPageUpdates updates = new HtmlPageUpdates();

        if (initialUpdates.hasUpdates()) {
            updates.add(initialUpdates);
            initialUpdates.clearAll();
        }

        updates.add(threadUpdates.getAndClearUpdates());

        return updates;
    }

}
