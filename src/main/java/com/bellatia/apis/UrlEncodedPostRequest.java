package com.bellatia.apis;

/**
 * HTTP POST of URL encoded data.
 */
public class UrlEncodedPostRequest extends UrlEncodedRequest {
    public UrlEncodedPostRequest(String url) {
        super(3, url);
    }
}
