package com.bellatia;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Container-agnostic interface for the HTTP response concept.
 *
 * <p>This interface abstracts the HTTP response so that the Bellatia framework
 * can operate independently of the servlet container implementation.</p>
 */
public interface BellatiaHttpResponse {

    /** HTTP 200 OK - Request succeeded. */
    int SC_OK = 200;
    /** HTTP 201 Created - Resource successfully created. */
    int SC_CREATED = 201;
    /** HTTP 202 Accepted - Request accepted for processing. */
    int SC_ACCEPTED = 202;
    /** HTTP 204 No Content - Request succeeded, no content to return. */
    int SC_NO_CONTENT = 204;
    /** HTTP 301 Moved Permanently - Resource permanently moved. */
    int SC_MOVED_PERMANENTLY = 301;
    /** HTTP 302 Found - Resource temporarily moved. */
    int SC_FOUND = 302;
    /** HTTP 304 Not Modified - Resource has not been modified. */
    int SC_NOT_MODIFIED = 304;
    /** HTTP 307 Temporary Redirect - Resource temporarily at different URI. */
    int SC_TEMPORARY_REDIRECT = 307;
    /** HTTP 400 Bad Request - Malformed request. */
    int SC_BAD_REQUEST = 400;
    /** HTTP 401 Unauthorized - Authentication required. */
    int SC_UNAUTHORIZED = 401;
    /** HTTP 403 Forbidden - Access denied. */
    int SC_FORBIDDEN = 403;
    /** HTTP 404 Not Found - Resource not found. */
    int SC_NOT_FOUND = 404;
    /** HTTP 405 Method Not Allowed - Method not supported for resource. */
    int SC_METHOD_NOT_ALLOWED = 405;
    /** HTTP 409 Conflict - Request conflicts with current state. */
    int SC_CONFLICT = 409;
    /** HTTP 410 Gone - Resource permanently removed. */
    int SC_GONE = 410;
    /** HTTP 415 Unsupported Media Type - Unsupported content type. */
    int SC_UNSUPPORTED_MEDIA_TYPE = 415;
    /** HTTP 429 Too Many Requests - Rate limit exceeded. */
    int SC_TOO_MANY_REQUESTS = 429;
    /** HTTP 500 Internal Server Error - Server error. */
    int SC_INTERNAL_SERVER_ERROR = 500;
    /** HTTP 501 Not Implemented - Functionality not supported. */
    int SC_NOT_IMPLEMENTED = 501;
    /** HTTP 502 Bad Gateway - Invalid response from upstream server. */
    int SC_BAD_GATEWAY = 502;
    /** HTTP 503 Service Unavailable - Server temporarily unavailable. */
    int SC_SERVICE_UNAVAILABLE = 503;

    /**
     * Sets the content type of the response being sent to the client, if the
     * response has not been committed yet. The given content type may include a
     * character encoding specification, for example, <code>text/html;charset=UTF-8</code>.
     *
     * @param type a String specifying the MIME type of the content.
     */
    public void setContentType(String type);
    /**
     * Sets the character set encoding of the response.
     *
     * @param encoding Character set encoding.
     */
    public void setCharacterEncoding(String encoding);
    /**
     * Sets the length of the content body in response, if the response has not been committed yet.
     *
     * @param length Content length
     */
    public void setContentLength(int length);
    /**
     * Returns an output stream to write data back to the client.
     *
     * @return OutputStream instance, may be null.
     * @throws IOException If there is an issue with getting the output stream.
     */
    public OutputStream getOutputStream() throws IOException;
    /**
     * Returns a Writer that can be used for writing data.
     *
     * @return PrintWriter, may be null.
     * @throws IOException If there is an issue with getting the Writer.
     */
    public PrintWriter getWriter() throws IOException;
    /**
     * Sets a response header with the given name and value.
     * If the header had already been set, the new value overwrites the previous one.
     * The <code>containsHeader</code> method can be used to test for the presence
     * of a header before setting its value.
     *
     * @param name the name of the header
     * @param value the header value.  If it contains octet string, it should be encoded
     */
    public void setHeader(String name, String value);

    /**
     * Adds a response header with the given name and value.
     * This method allows response headers to have multiple values.
     *
     * @param name the name of the header
     * @param value the additional header value
     */
    public void addHeader(String name, String value);

    /**
     * Returns a boolean indicating if the response has been committed.
     * A committed response has already had its status code and headers written.
     *
     * @return a boolean indicating if the response has been committed
     */
    public boolean isCommitted();

    /**
     * Sends an error response to the client using the specified status code and clearing the buffer.
     * The server defaults to creating the response to look like an HTML-formatted
     * server error page.
     *
     * @param sc the error status code
     * @param msg the descriptive message
     *
     * @exception IOException  If an input or output exception occurs
     */
    public void sendError(int sc, String msg) throws IOException;

    /**
     * Sets the status code for this response.
     * This method is used to set the return status code when there
     * is no error (for example, for the status codes SC_OK or
     * SC_MOVED_TEMPORARILY). If this method is used to set the
     * status code, the buffer is not reset.
     *
     * @param sc the status code
     */
    public void setStatus(int sc);

    /**
     * Sends a temporary redirect response to the client using the specified
     * location. The request might be forwarded to a different absolute URI, such
     * as a URI on a different server.
     *
     * @param location the redirect location URI
     *
     * @exception IOException  If an input or output exception occurs
     */
    public void sendRedirect(String location) throws IOException;

    /**
     * Adds the specified cookie to the response. This method can be called
     * multiple times to set more than one cookie.
     *
     * @param cookie the Cookie to set
     */
    public void addCookie(BellatiaCookie cookie);

    /**
     * Returns the current status code of the response.
     *
     * @return the current status code of the response
     */
    public int getStatus();

    /**
     * Returns a boolean indicating whether the named response header has
     * already been set.
     *
     * @param name the header name
     * @return true if the named response header has already been set;
     *         otherwise false
     */
    public boolean containsHeader(String name);

    /**
     * Returns the value of the named response header, or null if it has not
     * been set. With several values, the first is returned.
     *
     * @param name the header name
     * @return the header value, or null
     */
    public String getHeader(String name);

    /**
     * Forces any content in the buffer to be written to the client. A call to
     * this method automatically commits the response, meaning the status code
     * and headers will be written.
     *
     * @exception IOException if an I/O error occurs while flushing the buffer
     */
    void flushBuffer() throws IOException;
}
