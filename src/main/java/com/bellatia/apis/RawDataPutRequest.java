/*
 * Raw string request with method code 2; the second constructor also passes a content type up.
 */
package com.bellatia.apis;

public class RawDataPutRequest extends RawDataRequest {
    public RawDataPutRequest(String url) {
        super(2, url);
    }

    public RawDataPutRequest(String url, String contentType) {
        super(2, url, contentType);
    }
}
