package com.bellatia.apis;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;

/**
 * Base of the API requests. The method code is 1 for GET, 2 for PUT, 3 for POST and 4 for
 * DELETE; subclasses give the body through getData.
 */
public abstract class ApiHttpRequest {
    private final int method;
    private String url;
    private String contentType;
    private static final String CHARSET = "UTF-8";

    public ApiHttpRequest(int method) {
        this.method = method;
    }

    public ApiHttpRequest(int method, String url) {
        this(method);
        this.url = url;
    }

    public ApiHttpRequest(int method, String url, String contentType) {
        this(method, url);
        this.contentType = contentType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sent as the Content-Type header; none is sent while it is null.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The charset of text parts and of the response body, UTF-8.
     */
    public String getCharset() {
        return CHARSET;
    }

    protected abstract HttpRequest.BodyPublisher getData() throws HttpRequestException;

    /**
     * Sends the request and returns the response with its body as text. Any HTTP status is
     * returned; a failure to send or read throws HttpRequestException.
     */
    public HttpResponse<String> send() throws HttpRequestException {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url));
        if (contentType != null) {
            builder.header("Content-Type", contentType);
        }
        builder.method(getMethodName(), getData());
        try {
            return HttpClient.newHttpClient().send(builder.build(),
                    HttpResponse.BodyHandlers.ofString(Charset.forName(CHARSET)));
        } catch (IOException e) {
            throw new HttpRequestException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new HttpRequestException(e);
        }
    }

    private String getMethodName() throws HttpRequestException {
        switch (method) {
            case 1: return "GET";
            case 2: return "PUT";
            case 3: return "POST";
            case 4: return "DELETE";
            default: throw new HttpRequestException("Unknown method code: " + method);
        }
    }
}
