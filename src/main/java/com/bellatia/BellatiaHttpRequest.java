package com.bellatia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

/**
 * Container-agnostic interface for the HTTP request concept.
 *
 * <p>This interface abstracts the HTTP request so that the Bellatia framework
 * can operate independently of the servlet container.</p>
 */
public interface BellatiaHttpRequest {

    /**
     * Returns the value of the specified request header as a String.
     *
     * @param name a String specifying the header name
     * @return a String containing the value of the requested header, or null
     */
    String getHeader(String name);

    /**
     * Returns any extra path information associated with the URL the client
     * sent when it made this request.
     *
     * @return a String containing the extra path information, or null
     */
    String getPathInfo();

    /**
     * Returns the query string that is contained in the request URL after the path.
     *
     * @return a String containing the query string, or null
     */
    String getQueryString();

    /**
     * Returns the URL of this request. The URL returned contains a protocol,
     * server name, port number, and server path, but it does not include
     * query string parameters.
     *
     * @return a StringBuffer containing the request URL
     */
    StringBuffer getRequestURL();

    /**
     * Returns the part of this request's URL from the protocol name up to
     * the query string in the first line of the HTTP request.
     *
     * @return a String containing the part of the URL from the protocol name
     *         up to the query string
     */
    String getRequestURI();

    /**
     * Returns the part of this request's URL that calls the servlet. This
     * part is the path to the servlet, without any extra path information
     * or a query string.
     *
     * @return a String containing the name or path of the servlet, or null
     */
    String getServletPath();

    /**
     * Returns the value of a request parameter as a String, or null if the
     * parameter does not exist.
     *
     * @param name a String specifying the name of the parameter
     * @return a String containing the value of the parameter, or null
     */
    String getParameter(String name);

    /**
     * Returns a java.util.Map of the parameters of this request.
     *
     * @return an immutable java.util.Map containing parameter names as keys
     *         and parameter values as map values
     */
    Map<String, String[]> getParameterMap();

    /**
     * Returns the name of the content type of the request body.
     *
     * @return a String containing the name of the content type, or null
     */
    String getContentType();

    /**
     * Gets the name of the character encoding used in the body of this request.
     *
     * @return a String containing the name of the character encoding, or null
     */
    String getCharacterEncoding();

    /**
     * Returns the IP address of the client or last proxy that sent the request.
     *
     * @return a String containing the IP address of the client or last proxy
     */
    String getRemoteAddr();

    /**
     * Returns the portion of the request URI that indicates the context
     * of the request.
     *
     * @return a String containing the portion of the request URI for context
     */
    String getContextPath();

    /**
     * Returns the cookies associated with this request.
     *
     * @return an array of BellatiaCookie objects, or null if there are none
     */
    BellatiaCookie[] getCookies();

    /**
     * Returns all the parts of this request, as a Collection of upload parts.
     * This method supports the multipart/form-data MIME type.
     *
     * @return a Collection of BellatiaUploadPart objects, or null
     * @throws IOException if an I/O error occurs
     */
    Collection<BellatiaUploadPart> getParts() throws IOException;

    /**
     * Returns the current HttpSession associated with this request,
     * or if the HttpSession does not exist, creates one and returns it.
     *
     * @param create true to create a new session for this request if necessary;
     *               false to return null if there's no current session
     * @return the HttpSession associated with this request or null if create
     *         is false and the request has no valid HttpSession
     */
    BellatiaHttpSession getSession(boolean create);

    /**
     * Returns the host name of the server that received the request.
     *
     * @return a String containing the name of the server
     */
    String getServerName();

    /**
     * Returns the name of the HTTP method with which this request was made
     * (e.g., "GET", "POST", "PUT", "HEAD").
     *
     * @return a String containing the HTTP method name
     */
    String getMethod();

    /**
     * Retrieves the body of the request as a character reader.
     *
     * @return a BufferedReader containing the body of the request
     * @throws IOException if an I/O error occurs
     */
    BufferedReader getReader() throws IOException;

    /**
     * Retrieves the body of the request as binary data using an InputStream.
     *
     * @return an InputStream object containing the body of the request
     * @throws IOException if an input or output error occurs
     */
    InputStream getInputStream() throws IOException;

    /**
     * Returns the name of the scheme used to make this request
     * ("http", "https", etc.).
     *
     * @return a String containing the name of the protocol scheme
     */
    String getScheme();

    /**
     * Returns the port number on which this request was received.
     *
     * @return an integer containing the port number
     */
    int getServerPort();

    /**
     * Returns a boolean indicating whether this request was made using a
     * secure channel, such as HTTPS.
     *
     * @return a boolean indicating if the request was made using a secure channel
     */
    boolean isSecure();

    /**
     * Returns the header names of this request.
     *
     * @return an Enumeration of all the header names this request contains
     */
    Enumeration<String> getHeaderNames();

    /**
     * Returns the values of the specified request header as an Enumeration
     * of String objects. There may be multiple headers with the same name.
     *
     * @param name a String specifying the header name
     * @return an Enumeration containing the values of the requested header
     */
    Enumeration<String> getHeaders(String name);

    /**
     * Returns the length, in bytes, of the request body and made available by the input stream.
     * This method should only be used when the content length is less than <code>Integer.MAX_VALUE</code>
     *
     * @return an integer containing the length of the request body or -1 if the length is not known
     */
    public int getContentLength();

    /**
     * Returns the value of the named attribute of this request, or null if the attribute does not exist.
     *
     * @param name a String specifying the name of the attribute
     *
     * @return an Object containing the value of the attribute or null if the attribute does not exist
     */
    public Object getAttribute(String name);

    /**
     * Stores an attribute in this request.
     *
     * @param name a String specifying the name of the attribute
     * @param value the Object to be stored
     */
    public void setAttribute(String name, Object value);

    /**
     * Returns the Locale the client will accept content in, based on the Accept-Language header.
     *
     * @return the Locale for the incoming request
     */
    public Locale getLocale();

    /**
     * Changes the session id of the current session associated with this request.
     *
     * @return the new session id.
     */
    public String changeSessionId();
}
