package com.bellatia.test;

import com.bellatia.HttpFile;
import com.bellatia.BellatiaSession;

/**
 * Test harness for running BellatiaPage tests.
 */
public class BellatiaTestHarness {

    /**
     * Static state: one context and one session per JVM run, shared by every test until teardown,
     * so tests using the harness cannot run in parallel.
     */
    private static TestAppContext appContext;
    private static TestHttpSession sharedSession;

    private BellatiaTestHarness() {
        // Utility class - not for instantiation
    }

    /**
     * Set up the test environment.
     * Must be called before running any page tests.
     */
    public static void setup() {
        setup(new TestAppContext());
    }

    /**
     * Set up the test environment with a custom app context.
     */
    public static void setup(TestAppContext context) {
        // Replaces any previous session, so session data from earlier tests does not carry over.
        appContext = context;
        sharedSession = new TestHttpSession();
        BellatiaSession.setAppContext(appContext);
    }

    /**
     * Clean up after tests.
     */
    public static void teardown() {
        BellatiaSession.setAppContext(null);
        appContext = null;
        sharedSession = null;
    }

    /**
     * Create a new test HTTP request with a shared session.
     *
     * @param path Request path
     * @return TestHttpRequest
     */
    public static TestHttpRequest createRequest(String path) {
        TestHttpRequest request = new TestHttpRequest(path);
        // Every request gets the same session object, so attributes set during one render are
        // visible to the next. Before setup, or after teardown, the session is null.
        request.setSession(sharedSession);
        // The context path stays at the request's default when setup was never called.
        if (appContext != null) {
            request.setContextPath(appContext.getContextPath());
        }
        return request;
    }

    /**
     * Create a new test HTTP response.
     *
     * @return TestHttpResponse
     */
    public static TestHttpResponse createResponse() {
        return new TestHttpResponse();
    }

    /**
     * Render a page and return the HTML output.
     *
     * @param page The page to render
     * @param path The request path
     * @return HTML string
     */
    public static String render(HttpFile page, String path) {
        TestHttpRequest request = createRequest(path);
        TestHttpResponse response = render(page, request);
        return response.getContent();
    }

    /**
     * Render a page with a custom request.
     *
     * @param page The page to render
     * @param request The request to use
     * @return TestHttpResponse with rendered content
     */
    public static TestHttpResponse render(HttpFile page, TestHttpRequest request) {
        // Registration comes before write, so the page runs with this request already registered.
        BellatiaSession.register(request);
        TestHttpResponse response = new TestHttpResponse();
        page.write(request, response);
        return response;
    }

    /**
     * Get the shared test session.
     */
    public static TestHttpSession getSession() {
        return sharedSession;
    }

    /**
     * Get the test app context.
     */
    public static TestAppContext getAppContext() {
        return appContext;
    }

    /**
     * Reset the test session (clears all session data).
     */
    public static void resetSession() {
        // Requests created earlier keep the old session; only later createRequest calls see the
        // new one.
        sharedSession = new TestHttpSession();
    }
}
