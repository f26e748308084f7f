package com.bellatia.apis;

/**
 * HTTP PUT of URL encoded data.
 */
public class UrlEncodedPutRequest extends UrlEncodedRequest {
    public UrlEncodedPutRequest(String url) {
        super(2, url);
    }
}
