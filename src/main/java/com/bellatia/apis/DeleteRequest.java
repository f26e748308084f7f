/*
 * Body-less request passing method code 4, plus an optional URL, to ApiHttpRequest; getData always
 * yields an empty publisher.
 */
package com.bellatia.apis;

import java.net.http.HttpRequest;

public class DeleteRequest extends ApiHttpRequest {
    public DeleteRequest() {
        super(4);
    }

    public DeleteRequest(String url) {
        super(4, url);
    }

    @Override
    protected HttpRequest.BodyPublisher getData() {
        return HttpRequest.BodyPublishers.noBody();
    }
}
