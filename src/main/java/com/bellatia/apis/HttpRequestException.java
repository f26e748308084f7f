package com.bellatia.apis;

/**
 * Thrown when there's an exception while sending an HTTP request.
 */
public class HttpRequestException extends Exception {
    /**
     * Wraps the underlying failure, such as an IOException while reading upload data.
     */
    public HttpRequestException(Throwable cause) {
        super(cause);
    }

    public HttpRequestException(String message) {
        super(message);
    }
}
