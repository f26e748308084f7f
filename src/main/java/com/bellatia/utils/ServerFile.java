package com.bellatia.utils;

import com.bellatia.BellatiaSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Wraps a java.io.File; the path is neither checked nor created on construction.
 */
public class ServerFile extends BellatiaFile {
    private final File file;

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static String read(String path) throws IOException {
        return new ServerFile(path).read();
    }

    public ServerFile(String path) {
        this.file = new File(path);
    }

    public ServerFile(File file) {
        this.file = file;
    }

    /**
     * Creates a ServerFile from a web application path.
     * Uses the application context's getRealPath() to resolve the path.
     * <p>
     * Example:
     * <pre>{@code
     * ServerFile file = ServerFile.fromWebApp("/images/logo.png");
     * }</pre>
     *
     * @param path The path relative to the web application root
     * @return A ServerFile instance for the resolved path
     * @throws IllegalStateException if the path cannot be resolved
     */
    public static ServerFile fromWebApp(String path) {
        // Needs an app context set on BellatiaSession; getRealPath returns null when the container
        // cannot map the path to the file system.
        String realPath = BellatiaSession.getAppContext().getRealPath(path);
        if (realPath == null) {
            throw new IllegalStateException(
                "Unable to resolve web application path: " + path
            );
        }
        return new ServerFile(realPath);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The caller must close the stream; throws if the file does not exist.
        return new FileInputStream(file);
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    /**
     * Write string content to file (UTF-8 encoding)
     */
    public void write(String content) throws IOException {
        write(content, StandardCharsets.UTF_8);
    }

    /**
     * Write string content to file with specified charset
     */
    public void write(String content, Charset charset) throws IOException {
        // Creates the file or truncates an existing one; parent directories must already exist.
        Files.writeString(file.toPath(), content, charset);
    }

    /**
     * Write byte content to file
     */
    public void write(byte[] data) throws IOException {
        Files.write(file.toPath(), data);
    }

    /**
     * Get output stream for writing file content
     */
    public OutputStream getOutputStream() throws IOException {
        // Truncates an existing file on open; the caller closes the stream.
        return new FileOutputStream(file);
    }

    /**
     * Append string content to file (UTF-8 encoding)
     */
    public void append(String content) throws IOException {
        // APPEND together with CREATE, so a missing file is created rather than failing.
        Files.writeString(
            file.toPath(),
            content,
            StandardCharsets.UTF_8,
            StandardOpenOption.APPEND,
            StandardOpenOption.CREATE
        );
    }

    /**
     * Get file size in bytes
     */
    public long length() {
        // Returns 0 for a missing file instead of throwing, and so does lastModified.
        return file.length();
    }

    /**
     * Get last modified time
     */
    public long lastModified() {
        return file.lastModified();
    }

    /**
     * Delete the file
     */
    public boolean delete() {
        // Reports failure by returning false, never by throwing IOException.
        return file.delete();
    }

    public File toFile() {
        return file;
    }
}
