/*
 * Holds a file extension, its MIME type and a description; the constructor sets them once and
 * callers read them only through getters.
 */
package com.bellatia.utils;

public class MimeType {
    private String fileExt;
    private String mimeType;
    private String descr;

    public MimeType(String fileExt, String mimeType, String descr) {
        this.fileExt = fileExt;
        this.mimeType = mimeType;
        this.descr = descr;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDescr() {
        return descr;
    }
}
