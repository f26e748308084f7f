/*
 * Passes method code 2, with or without a URL, to ApiHttpRequest and always sends an empty body.
 */
package com.bellatia.apis;

import java.net.http.HttpRequest;

/**
 * HTTP PUT of no data.
 */
public class PutRequest extends ApiHttpRequest {
    public PutRequest() {
        super(2);
    }

    public PutRequest(String url) {
        super(2, url);
    }

    @Override
    protected HttpRequest.BodyPublisher getData() {
        return HttpRequest.BodyPublishers.noBody();
    }
}
