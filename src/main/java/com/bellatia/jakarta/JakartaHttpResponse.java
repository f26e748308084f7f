/*
 * Adapts a Jakarta servlet response to the BellatiaHttpResponse interface by handing every call
 * straight to the wrapped HttpServletResponse, so buffering, commit and header rules are the
 * container's own. Only addCookie changes its argument, converting it through
 * JakartaCookie.toJakartaCookie first.
 */
package com.bellatia.jakarta;

import com.bellatia.BellatiaCookie;
import com.bellatia.BellatiaHttpResponse;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Adapter from Jakarta EE's {@link HttpServletResponse} to {@link BellatiaHttpResponse}.
 */
public final class JakartaHttpResponse implements BellatiaHttpResponse {

    private final HttpServletResponse response;

    /**
     * Constructor.
     *
     * @param response the Jakarta response
     */
    public JakartaHttpResponse(HttpServletResponse response) {
        // Stored as given with no null check, so a null response makes every later call throw
        // NullPointerException.
        this.response = response;
    }

    @Override
    public void setContentType(String type) {
        response.setContentType(type);
    }

    @Override
    public void setCharacterEncoding(String encoding) {
        response.setCharacterEncoding(encoding);
    }

    @Override
    public void setContentLength(int length) {
        response.setContentLength(length);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return response.getOutputStream();
    }

    @Override
    public PrintWriter getWriter() throws IOException {
        return response.getWriter();
    }

    @Override
    public void setHeader(String name, String value) {
        response.setHeader(name, value);
    }

    @Override
    public void addHeader(String name, String value) {
        response.addHeader(name, value);
    }

    /**
     * After commit the servlet API makes sendError and sendRedirect throw IllegalStateException,
     * so this tells whether they can still be used.
     */
    @Override
    public boolean isCommitted() {
        return response.isCommitted();
    }

    @Override
    public void sendError(int sc, String msg) throws IOException {
        response.sendError(sc, msg);
    }

    @Override
    public void setStatus(int sc) {
        response.setStatus(sc);
    }

    @Override
    public void sendRedirect(String location) throws IOException {
        response.sendRedirect(location);
    }

    @Override
    public void addCookie(BellatiaCookie cookie) {
        // The framework cookie is converted to a jakarta.servlet.http.Cookie before the container
        // sees it, so the conversion rules are JakartaCookie's.
        response.addCookie(JakartaCookie.toJakartaCookie(cookie));
    }

    @Override
    public int getStatus() {
        return response.getStatus();
    }

    @Override
    public boolean containsHeader(String name) {
        return response.containsHeader(name);
    }

    @Override
    public String getHeader(String name) {
        // As HttpServletResponse defines it, this gives the first value when addHeader set
        // several, and null when the header is absent.
        return response.getHeader(name);
    }

    @Override
    public void flushBuffer() throws IOException {
        response.flushBuffer();
    }
}
