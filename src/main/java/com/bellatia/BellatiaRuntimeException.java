/*
 * Unchecked exception that wraps a cause together with a URL string, returned unchanged by
 * getRequestUrl.
 */
package com.bellatia;

public class BellatiaRuntimeException extends RuntimeException {
    
    private String requestUrl; 
    
    public BellatiaRuntimeException(String url, Throwable t) {
        super(t);
        requestUrl = url;
    }
    
    public String getRequestUrl() {
        return requestUrl;
    }
}
