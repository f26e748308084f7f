package com.bellatia;

import java.io.InputStream;

/**
 * Bellatia application context.
 *
 *
 */
public interface AppContext
{
    /**
     * Returns the servlet context path.
     * 
     * @return Servlet context path.
     */
    String getContextPath();

    /**
     * Returns an input stream to the resource with a given path.
     * 
     * @param path The full path relative to the servlet context.
     * @return The input stream.
     */
    InputStream getResourceAsStream(String path);

    /**
     * Returns the real path of a resource.
     * 
     * @param path The full path relative to the servlet context.
     * @return The full path.
     */
    String getRealPath(String path);
    
    /**
     * Returns an application attribute.
     * 
     * @param key The key.
     * @return The value.
     */
    Object getAttribute(String key);
    
    /**
     * Sets an application attribute.
     * 
     * @param key The key.
     * @param value The value.
     */
    void setAttribute(String key, Object value);
    
    /**
     * Returns an initialization parameter.
     * 
     * @param key The key.
     * @return The value or null if not found.
     */
    String getInitParameter(String key);
    
    /**
     * Returns the MIME type of the specified file.
     * 
     * @param file The name of the file whose MIME type is required.
     * @return The MIME type or null if type cannot be determined.
     */
    String getMimeType(String file);
}
