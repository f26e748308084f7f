/*
 * Raw string request with method code 3; the second constructor also passes a content type up.
 */
package com.bellatia.apis;

public class RawDataPostRequest extends RawDataRequest {
    public RawDataPostRequest(String url) {
        super(3, url);
    }

    public RawDataPostRequest(String url, String contentType) {
        super(3, url, contentType);
    }

}
