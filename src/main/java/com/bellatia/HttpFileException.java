/*
 * Runtime exception that pairs the request URL with the underlying failure.
 */
package com.bellatia;

public class HttpFileException extends BellatiaRuntimeException {
	public HttpFileException(String requestUrl, Throwable cause) {
		super(requestUrl, cause);
	}
}
