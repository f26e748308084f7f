/*
 * Passes method code 1, with or without a URL, to ApiHttpRequest and always supplies an empty body
 * publisher.
 */
package com.bellatia.apis;

import java.net.http.HttpRequest;

/**
 * HTTP GET with no data.
 */
public class GetRequest extends ApiHttpRequest {
    public GetRequest() {
        super(1);
    }

    public GetRequest(String url) {
        super(1, url);
    }

    @Override
    protected HttpRequest.BodyPublisher getData() {
        return HttpRequest.BodyPublishers.noBody();
    }
}
