package com.bellatia.test;

import com.bellatia.testing.MockBellatiaHttpRequest;

/**
 * In-memory HTTP request used by BellatiaTestHarness.
 */
public class TestHttpRequest extends MockBellatiaHttpRequest {

    /**
     * @param path The path after the context path, optionally with a query string.
     */
    public TestHttpRequest(String path) {
        super(path);
    }
}
