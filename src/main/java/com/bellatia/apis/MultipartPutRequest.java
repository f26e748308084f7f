package com.bellatia.apis;

/**
 * HTTP PUT of multipart data.
 */
public class MultipartPutRequest extends MultipartRequest {
    /**
     * Only a URL constructor exists, and the method code is fixed.
     */
    public MultipartPutRequest(String url) {
        super(2, url);
    }
}
