/*
 * Collects name/value parameters and, when getData runs, joins their encoded forms into a
 * form-urlencoded body in the order they were added; the content type is fixed by the constructor.
 */
package com.bellatia.apis;

import java.net.http.HttpRequest;
import java.util.ArrayList;

public abstract class UrlEncodedRequest extends ApiHttpRequest {
    private final ArrayList<RequestParameter> params = new ArrayList<>();

    public UrlEncodedRequest(int method, String url) {
        super(method, url, "application/x-www-form-urlencoded");
    }

    public void addParameter(String name, Object value) {
        addParameter(new RequestParameter(name, value));
    }

    public void addParameter(RequestParameter param) {
        params.add(param);
    }

    @Override
    protected HttpRequest.BodyPublisher getData() throws HttpRequestException {
        StringBuilder postData = new StringBuilder();
        for (RequestParameter param : params) {
            // Puts '&' only between pairs, so two parameters give a=1&b=2; with none the body is
            // empty.
            if (postData.length() > 0) {
                postData.append('&');
            }

            postData.append(param.getEncodedName());
            postData.append('=');
            postData.append(param.getEncodedValue());
        }

        return HttpRequest.BodyPublishers.ofString(postData.toString());
    }
}
