package com.bellatia.testing;

import com.bellatia.BellatiaSession;

import java.util.Locale;

/**
 * Test helper that sets up a complete Bellatia session context.
 * Use this class in JUnit tests to create a properly configured test environment
 * for testing BellatiaPageElement components.
 * <p>
 * Example usage:
 * <pre>
 * class MyComponentTest {
 *     private BellatiaTestContext context;
 *
 *     @BeforeEach
 *     void setUp() {
 *         context = BellatiaTestContext.create();
 *     }
 *
 *     @AfterEach
 *     void tearDown() {
 *         context.tearDown();
 *     }
 *
 *     @Test
 *     void testComponent() {
 *         MyComponent component = new MyComponent();
 *         // Add component to page, hand the page the connection, trigger actions, verify
 *         // sent messages
 *         page.handleWebsocketOpen(context.getWebsocketConnection());
 *         List<String> messages = context.getWebsocketConnection().getMessages();
 *         assertEquals(1, messages.size());
 *     }
 * }
 * </pre>
 */
public class BellatiaTestContext {

    /**
     * All four objects are created together by the factory methods and never replaced; the private
     * constructor forces use of create.
     */
    private final MockBellatiaHttpSession httpSession;
    private final MockBellatiaHttpRequest request;
    private final MockWebsocketConnection websocketConnection;
    private final BellatiaSession bellatiaSession;

    private BellatiaTestContext(MockBellatiaHttpSession httpSession,
                              MockBellatiaHttpRequest request,
                              MockWebsocketConnection websocketConnection,
                              BellatiaSession bellatiaSession) {
        this.httpSession = httpSession;
        this.request = request;
        this.websocketConnection = websocketConnection;
        this.bellatiaSession = bellatiaSession;
    }

    /**
     * Create a new test context with default settings.
     * This sets up a complete Bellatia session with a mock WebSocket connection.
     *
     * @return A new BellatiaTestContext
     */
    public static BellatiaTestContext create() {
        // The request is tied to the same session that gets registered, so the request and the
        // BellatiaSession share one HTTP session.
        MockBellatiaHttpSession httpSession = new MockBellatiaHttpSession();
        MockBellatiaHttpRequest request = new MockBellatiaHttpRequest();
        request.setSession(httpSession);

        // Each context gets its own connection, so message counts start at zero for each test.
        MockWebsocketConnection ws = new MockWebsocketConnection();
        // Only the HTTP session is passed to register; nothing set on the request reaches this
        // call.
        BellatiaSession bellatiaSession = BellatiaSession.register(httpSession);

        return new BellatiaTestContext(httpSession, request, ws, bellatiaSession);
    }

    /**
     * Create a new test context with a specific locale.
     *
     * @param locale The locale to use for this test context
     * @return A new BellatiaTestContext
     */
    public static BellatiaTestContext create(Locale locale) {
        MockBellatiaHttpSession httpSession = new MockBellatiaHttpSession();
        MockBellatiaHttpRequest request = new MockBellatiaHttpRequest();
        request.setSession(httpSession);
        request.setLocale(locale);

        MockWebsocketConnection ws = new MockWebsocketConnection();
        // The locale goes on the request only, not into the registration.
        BellatiaSession bellatiaSession = BellatiaSession.register(httpSession);

        return new BellatiaTestContext(httpSession, request, ws, bellatiaSession);
    }

    /**
     * Create a test context with custom request URI and method.
     *
     * @param requestURI The request URI
     * @param method The HTTP method (GET, POST, etc.)
     * @return A new BellatiaTestContext
     */
    public static BellatiaTestContext create(String requestURI, String method) {
        MockBellatiaHttpSession httpSession = new MockBellatiaHttpSession();
        // The URI goes to the constructor and the method is set afterwards; the other overloads
        // keep the mock's defaults for both.
        MockBellatiaHttpRequest request = new MockBellatiaHttpRequest(requestURI);
        request.setSession(httpSession);
        request.setMethod(method);

        MockWebsocketConnection ws = new MockWebsocketConnection();
        BellatiaSession bellatiaSession = BellatiaSession.register(httpSession);

        return new BellatiaTestContext(httpSession, request, ws, bellatiaSession);
    }

    /**
     * Get the mock HTTP session.
     *
     * @return The MockBellatiaHttpSession instance
     */
    public MockBellatiaHttpSession getHttpSession() {
        return httpSession;
    }

    /**
     * Get the mock HTTP request.
     *
     * @return The MockBellatiaHttpRequest instance
     */
    public MockBellatiaHttpRequest getRequest() {
        return request;
    }

    /**
     * Get the mock WebSocket connection for verifying sent messages.
     *
     * @return The MockWebsocketConnection instance
     */
    public MockWebsocketConnection getWebsocketConnection() {
        return websocketConnection;
    }

    /**
     * Get the created BellatiaSession.
     *
     * @return The BellatiaSession instance
     */
    public BellatiaSession getBellatiaSession() {
        return bellatiaSession;
    }

    /**
     * Clean up the test context.
     * This calls BellatiaSession.onThreadComplete() on the created session.
     */
    public void tearDown() {
        // Call once per context, typically in an after-each hook; skipping it leaves
        // onThreadComplete uncalled for this session.
        bellatiaSession.onThreadComplete();
    }
}
