/*
 * Holds upload rules: a byte limit, allowed extensions, allowed MIME types and a flag for
 * content-signature checks. Instances come only from create() and are filled by chained setters
 * that each return the same object, so one expression can build the whole configuration.
 */
package com.bellatia.security;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Configuration for secure file upload validation.
 *
 * <p>Example usage:</p>
 * <pre>
 * FileUploadConfig config = FileUploadConfig.create()
 *     .maxFileSize(5 * 1024 * 1024)
 *     .allowExtensions("jpg", "jpeg", "png", "gif")
 *     .allowMimeTypes("image/jpeg", "image/png", "image/gif")
 *     .validateMagicNumbers(true);
 * FileUploadValidator.setConfig(config);
 * </pre>
 */
public class FileUploadConfig {

    /**
     * Zero, the starting value, is taken as "no limit" by the size check.
     */
    private long maxFileSize = 0;
    private final Set<String> allowedExtensions = new HashSet<>();
    private final Set<String> allowedMimeTypes = new HashSet<>();
    private boolean validateMagicNumbers = false;

    private FileUploadConfig() {
    }

    public static FileUploadConfig create() {
        return new FileUploadConfig();
    }

    /** @param bytes 0 for no limit */
    public FileUploadConfig maxFileSize(long bytes) {
        this.maxFileSize = bytes;
        return this;
    }

    public FileUploadConfig allowExtensions(String... extensions) {
        for (String ext : extensions) {
            // Lowercasing on entry makes "JPG" and "jpg" one element, matching lookups that
            // lowercase the extension first.
            allowedExtensions.add(ext.toLowerCase());
        }
        return this;
    }

    public FileUploadConfig allowMimeTypes(String... mimeTypes) {
        for (String mime : mimeTypes) {
            allowedMimeTypes.add(mime.toLowerCase());
        }
        return this;
    }

    public FileUploadConfig validateMagicNumbers(boolean validate) {
        this.validateMagicNumbers = validate;
        return this;
    }

    public long getMaxFileSize() { return maxFileSize; }
    /**
     * A read-only view, so later allow calls still show through it.
     */
    public Set<String> getAllowedExtensions() { return Collections.unmodifiableSet(allowedExtensions); }
    public Set<String> getAllowedMimeTypes() { return Collections.unmodifiableSet(allowedMimeTypes); }
    public boolean isValidateMagicNumbers() { return validateMagicNumbers; }
}
