/*
 * Describes one file part of a multipart upload: an optional field name, a file name, a content
 * type and an open input stream. The File constructors open the stream at once, so a missing file
 * throws FileNotFoundException here rather than at send time, while the stream constructors keep
 * the caller's stream. Either way the type is guessed from the file name and can be replaced with
 * setContentType.
 */
package com.bellatia.apis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLConnection;

public class FileParameter {
    /**
     * Null from the constructors without a name, which makes MultipartRequest fall back to a
     * numbered field name.
     */
    private String paramName;
    private String fileName;
    private String contentType;
    private File file;
    private FileInputStream fileInputStream;

    public FileParameter(String paramName, File file) throws FileNotFoundException {
        this(file);
        this.paramName = paramName;
    }

    public FileParameter(File file) throws FileNotFoundException {
        this.file = file;
        this.fileName = file.getName();
        fileInputStream = new FileInputStream(file);
        // Yields null for an unrecognised name, which MultipartRequest then sends as
        // application/octet-stream.
        contentType = URLConnection.guessContentTypeFromName(fileName);
    }

    public FileParameter(String paramName, String fileName, FileInputStream fileInputStream) {
        this(fileName, fileInputStream);
        this.paramName = paramName;
    }

    public FileParameter(String fileName, FileInputStream fileInputStream) {
        this.fileName = fileName;
        this.fileInputStream = fileInputStream;
        contentType = URLConnection.guessContentTypeFromName(fileName);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getParamName() {
        return paramName;
    }

    public String getFileName() {
        return fileName;
    }

    public FileInputStream getFileInputStream() throws FileNotFoundException {
        return fileInputStream;
    }

    public String getContentType() {
        return contentType;
    }

    public File getFile() {
        return file;
    }
}
