/*
 * Stores one string body through setData and publishes it unchanged when the request is built.
 */
package com.bellatia.apis;

import java.net.http.HttpRequest;

/**
 * HTTP request sending raw string data.
 */
public abstract class RawDataRequest extends ApiHttpRequest {
	private String postData;

	public RawDataRequest(int method) {
		super(method);
	}

	public RawDataRequest(int method, String url) {
		super(method, url);
	}

	public RawDataRequest(int method, String url, String contentType) {
		super(method, url, contentType);
	}

	public void setData(String postData) {
		this.postData = postData;
	}

	@Override
	protected HttpRequest.BodyPublisher getData() throws HttpRequestException {
		// setData must run first: ofString rejects a null string with NullPointerException, and it
		// encodes the text as UTF-8.
		return HttpRequest.BodyPublishers.ofString(postData);
	}
}
