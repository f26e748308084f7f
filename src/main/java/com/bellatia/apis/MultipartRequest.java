/*
 * Builds a multipart/form-data body from text parameters and file parts collected by the add
 * methods. The constructor fixes a random boundary and sets the matching content type; getData
 * then writes every parameter part, every file part and the closing delimiter as byte chunks into
 * the data list and publishes them in order. Since getData appends to that list and closes each
 * file stream it reads, all parts must be added first and getData called once. Subclasses only
 * choose the method code.
 */
package com.bellatia.apis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.http.HttpRequest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public abstract class MultipartRequest extends ApiHttpRequest {
    /**
     * A fresh random UUID per request keeps the delimiter from matching part content by chance.
     */
    private final String boundary;
    private final ArrayList<RequestParameter> params = new ArrayList<>();
    private final ArrayList<FileParameter> files = new ArrayList<>();
    private static final String NEWLINE = "\r\n";
    /**
     * Body chunks in send order, filled only by the addData overloads while getData runs.
     */
    private final ArrayList<byte[]> data = new ArrayList<>();

    public MultipartRequest(int method, String url) {
        super(method, url);

        boundary = UUID.randomUUID().toString();
        setContentType(String.format("multipart/form-data; boundary=%s", boundary));
    }

    /**
     * Parameters are always written before all file parts, whatever order the add calls came in.
     */
    public RequestParameter addParameter(String name, String value) {
        RequestParameter param = new RequestParameter(name, value);
        params.add(param);
        return param;
    }

    /**
     * Add a file parameter, will try to auto-detect contentType based on the file name.
     */
    public FileParameter addFile(String paramName, File file) throws FileNotFoundException {
        // Opens the file now, so a missing file fails here instead of when the body is built.
        FileParameter param = new FileParameter(paramName, file);
        files.add(param);
        return param;
    }

    /**
     * Add a file param, will auto-detect contentType based on fileName.
     */
    public FileParameter addFile(File file) throws FileNotFoundException {
        FileParameter param = new FileParameter(file);
        files.add(param);
        return param;
    }

    /**
     * The given stream is closed by processFiles once its bytes are copied.
     */
    public FileParameter addFile(String paramName, String fileName, FileInputStream fileInputStream) {
        FileParameter param = new FileParameter(paramName, fileName, fileInputStream);
        files.add(param);
        return param;
    }

    public FileParameter addFile(String fileName, FileInputStream fileInputStream) {
        FileParameter param = new FileParameter(fileName, fileInputStream);
        files.add(param);
        return param;
    }

    @Override
    protected HttpRequest.BodyPublisher getData() throws HttpRequestException {
        processParameters();
        processFiles();

        // Two trailing hyphens end the body, so boundary abc gives --abc--.
        addData(String.format("--%s--", boundary));
        addData(NEWLINE);

        return HttpRequest.BodyPublishers.ofByteArrays(data);
    }

    private void processParameters() {
        for (RequestParameter param : params) {
            addData("--%s".formatted(boundary));
            addData(NEWLINE);
            addData("Content-Disposition: form-data; name=\"%s\"".formatted(param.getName()));
            addData(NEWLINE);
            addData("Content-Type: text/plain; charset=%s".formatted(getCharset()));
            addData(NEWLINE);
            addData(NEWLINE);
            // The value is written in its toString form, then CRLF ends the part before the next
            // delimiter.
            addData(param.getValue().toString());
            addData(NEWLINE);
        }
    }

    private void processFiles() throws HttpRequestException {
        // The counter rises for every file, named or not, so an unnamed third file becomes file3
        // even when the first two had names.
        int index = 1;
        for (FileParameter file : files) {
            String fieldName = "file%d".formatted(index++);

            if (file.getParamName() != null) {
                fieldName = file.getParamName();
            }

            String fileName = file.getFileName();

            addData("--%s".formatted(boundary));
            addData(NEWLINE);
            addData("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"".formatted(fieldName, fileName));
            addData(NEWLINE);
            // Falls back to application/octet-stream when no type was given or guessed.
            addData("Content-Type: " + (file.getContentType() != null ? file.getContentType() : "application/octet-stream"));
            addData(NEWLINE);
            addData("Content-Transfer-Encoding: binary");
            addData(NEWLINE);
            addData(NEWLINE);

            // try-with-resources closes the part's stream after copying, so the same FileParameter
            // cannot be read again by a later call.
            try (FileInputStream inputStream = file.getFileInputStream()) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Copies up to 4096 bytes per pass until read returns -1; a 10000-byte file yields
                // chunks of 4096, 4096 and 1808.
                while ((bytesRead = inputStream.read(buffer)) > -1) {
                    addData(buffer, bytesRead);
                }
            } catch (IOException ex) {
                // Wraps read or close failures so callers of getData see a single exception type.
                throw new HttpRequestException(ex);
            }
            addData(NEWLINE);
        }
    }

    private void addData(String dataStr) {
        // getBytes() without an argument encodes with the platform default charset.
        data.add(dataStr.getBytes());
    }

    // The buffer is reused between reads, so only a copy of the bytes read is kept
    private void addData(byte[] buffer, int len) {
        data.add(Arrays.copyOfRange(buffer, 0, len));
    }
}
