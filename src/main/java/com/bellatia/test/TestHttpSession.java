package com.bellatia.test;

import com.bellatia.testing.MockBellatiaHttpSession;

/**
 * In-memory HTTP session used by BellatiaTestHarness.
 */
public class TestHttpSession extends MockBellatiaHttpSession {
}
