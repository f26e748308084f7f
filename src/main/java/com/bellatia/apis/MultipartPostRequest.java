package com.bellatia.apis;

/**
 * HTTP POST of multipart data.
 */
public class MultipartPostRequest extends MultipartRequest {
    /**
     * Only a URL constructor exists, and the method code is fixed.
     */
    public MultipartPostRequest(String url) {
        super(3, url);
    }
}
