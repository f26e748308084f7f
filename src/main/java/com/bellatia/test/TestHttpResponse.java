/*
 * Records a response in memory so tests can read back the status, headers and body. Text goes to a
 * PrintWriter over a StringWriter, and bytes go to a separate byte buffer. sendError, sendRedirect
 * and flushBuffer set the committed flag, which only isCommitted reads.
 */
package com.bellatia.test;

import com.bellatia.BellatiaCookie;
import com.bellatia.BellatiaHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * In-memory HTTP response that captures what a page writes.
 */
public class TestHttpResponse implements BellatiaHttpResponse {

    private final StringWriter content = new StringWriter();
    private final PrintWriter writer = new PrintWriter(content);
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    /**
     * Header names are matched ignoring case, as in HTTP.
     */
    private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private int status = SC_OK;
    private boolean committed;

    /**
     * Returns what was written so far: the writer's text followed by the output stream's bytes
     * read as UTF-8.
     *
     * @return The written content.
     */
    public String getContent() {
        writer.flush();
        // Text always comes before bytes: writing bytes "b" and then printing "a" still gives
        // "ab".
        return content.toString() + bytes.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void setContentType(String type) {
        setHeader("Content-Type", type);
    }

    /**
     * The encoding is not recorded, and getContent decodes bytes as UTF-8 whatever is set here.
     */
    @Override
    public void setCharacterEncoding(String encoding) {
    }

    @Override
    public void setContentLength(int length) {
        setHeader("Content-Length", String.valueOf(length));
    }

    @Override
    public OutputStream getOutputStream() {
        return bytes;
    }

    @Override
    public PrintWriter getWriter() {
        return writer;
    }

    @Override
    public void setHeader(String name, String value) {
        // Replaces every earlier value for the name with a one-element list, whereas addHeader
        // appends.
        List<String> values = new ArrayList<>();
        values.add(value);
        headers.put(name, values);
    }

    @Override
    public void addHeader(String name, String value) {
        // Creates the list on the first value, so after a setHeader the set value stays first.
        headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    @Override
    public boolean isCommitted() {
        return committed;
    }

    @Override
    public void sendError(int sc, String msg) {
        // The message is dropped and only the code is kept.
        status = sc;
        committed = true;
    }

    @Override
    public void setStatus(int sc) {
        status = sc;
    }

    @Override
    public void sendRedirect(String location) {
        // Sets 302 and the Location header, and commits without writing a body.
        status = SC_FOUND;
        setHeader("Location", location);
        committed = true;
    }

    /**
     * Cookies are not captured.
     */
    @Override
    public void addCookie(BellatiaCookie cookie) {
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean containsHeader(String name) {
        return headers.containsKey(name);
    }

    @Override
    public String getHeader(String name) {
        // Returns only the first value, so adding "a" and then "b" under one name gives "a".
        return headers.containsKey(name) ? headers.get(name).get(0) : null;
    }

    @Override
    public void flushBuffer() {
        // After this call, isCommitted reports true.
        writer.flush();
        committed = true;
    }
}
