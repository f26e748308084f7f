package com.bellatia.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base for a readable file, such as a file on the server or a classpath resource.
 */
public abstract class BellatiaFile {

    /**
     * Opens the file for reading; the caller closes the stream.
     *
     * @return The input stream.
     * @throws IOException If the file cannot be opened.
     */
    public abstract InputStream getInputStream() throws IOException;

    /**
     * @return True if the file exists.
     */
    public abstract boolean exists();

    /**
     * @return The path of the file.
     */
    public abstract String getPath();

    /**
     * @return The name of the file, without its directory.
     */
    public abstract String getName();

    /**
     * Reads the whole file as UTF-8 text.
     *
     * @return The file content.
     * @throws IOException If the file cannot be read.
     */
    public String read() throws IOException {
        try (InputStream is = getInputStream()) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
