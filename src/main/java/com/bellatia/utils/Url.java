package com.bellatia.utils;

import com.bellatia.Parameter;
import com.bellatia.Parameters;

import java.net.MalformedURLException;
import java.net.URL;

public class Url {
    private URL url;
    private Parameters params;

    /**
     * Creates a new Url object from a string representation of a URL.
     *
     * @param url The string representation of the URL
     * @throws MalformedURLException If the given URL is invalid
     */
    public Url(String url) throws MalformedURLException {
        setUrl(url);
    }

    /**
     * Checks the given URL for correctness and sets it as the current URL.
     *
     * @param url The new string representation for the URL
     * @throws MalformedURLException If the given URL is invalid
     */
    public final void setUrl(String url) throws MalformedURLException {
        this.url = new URL(url);
        // Parameters are parsed again on every set, so values set earlier through setParameter are
        // dropped.
        parseParams();
    }

    /**
     * Sets the parameter name in the query string associated with the URL to the given value
     * and rebuilds the URL.
     *
     * @param name  The name of the parameter
     * @param value The new value for the parameter
     * @throws MalformedURLException If the URL becomes invalid (unlikely)
     */
    public final void setParameter(String name, String value) throws MalformedURLException {
        params.setParameterValue(name, value);
        rebuldUrl();
    }

    /**
     * Fetches the query string from the URL.
     *
     * @return The query string
     */
    public String getQuery() {
        return url.getQuery();
    }

    /**
     * Gets the path from the URL (without the query string).
     *
     * @return The path
     */
    public String getPath() {
        return url.getPath();
    }

    public String getUserInfo() {
        return url.getUserInfo();
    }

    public String getAuthority() {
        return url.getAuthority();
    }

    public String getProtocol() {
        return url.getProtocol();
    }

    public String getHost() {
        return url.getHost();
    }

    public int getPort() {
        return url.getPort();
    }

    public String getHostAndPort() {
        // -1 means the URL names no port.
        if (getPort() > -1) {
            return String.format("%s:%d", getHost(), getPort());
        } else {
            return getHost();
        }
    }

    public String getFile() {
        return url.getFile();
    }

    public String getRef() {
        return url.getRef();
    }

    /**
     * Returns string representation of the URL.
     *
     * @return The string representation of the URL
     */
    public String toString() {
        return url.toString();
    }

    private void rebuldUrl() throws MalformedURLException {
        StringBuilder newUrl = new StringBuilder();

        newUrl.append(url.getProtocol());
        newUrl.append("://");
        newUrl.append(url.getHost());

        // An unspecified port and port 80 are left out, whatever the protocol. User info and the
        // fragment are not carried over.
        if (url.getPort() > 0 && url.getPort() != 80) {
            newUrl.append(":");
            newUrl.append(url.getPort());
        }
        newUrl.append(url.getPath());
        if (!params.isEmpty()) {
            newUrl.append("?");
        }

        boolean first = true;
        for (Parameter param : params.getParameters()) {
            if (!first)
                newUrl.append("&");

            // Blank values are written as a bare name, so a= becomes a. Names and values are not
            // encoded.
            if (param.getValue() == null || param.getValue().trim().isEmpty()) {
                newUrl.append(param.getName());
            } else {
                newUrl.append(String.format("%s=%s", param.getName(), param.getValue()));
            }
            first = false;
        }

        // Parsing the rebuilt string can throw if a value made it invalid.
        url = new URL(newUrl.toString());
    }

    private void parseParams() throws MalformedURLException {
        String query = getQuery();

        params = new Parameters();

        // No query means no parameters; params is never null after parsing.
        if (query != null) {
            String pair[];
            for (String param : query.split("&")) {
                // split stops at the first =: a= gives an empty value, while a=b=c gives name a
                // with value b=c. Nothing is URL-decoded.
                pair = param.split("=", 2);
                if (pair.length == 2) {
                    params.setParameterValue(pair[0], pair[1]);
                } else if (pair.length == 1) {
                    params.setParameterValue(pair[0], "");
                }
            }
        }
    }
}
