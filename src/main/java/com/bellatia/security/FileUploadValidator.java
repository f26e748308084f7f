package com.bellatia.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

/**
 * Server-side file upload validation with configurable rules.
 * Inactive unless {@link #setConfig(FileUploadConfig)} is called.
 */
public class FileUploadValidator {

    /**
     * One configuration is shared by every caller. While it is null, validate accepts everything.
     */
    private static FileUploadConfig config;

    // Magic number signatures for common file types
    private static final byte[] JPEG_MAGIC = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    /**
     * Each signature is compared with the start of the first 12 bytes of the file. The only
     * exception is WEBP_MARKER, which is compared with bytes 8 to 11.
     */
    private static final byte[] PNG_MAGIC = {(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};
    private static final byte[] GIF87_MAGIC = {0x47, 0x49, 0x46, 0x38, 0x37, 0x61};
    private static final byte[] GIF89_MAGIC = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61};
    private static final byte[] PDF_MAGIC = {0x25, 0x50, 0x44, 0x46, 0x2D}; // %PDF-
    private static final byte[] ZIP_MAGIC = {0x50, 0x4B, 0x03, 0x04}; // also covers DOCX, XLSX, PPTX, JAR
    private static final byte[] WEBP_RIFF = {0x52, 0x49, 0x46, 0x46}; // RIFF....WEBP
    private static final byte[] WEBP_MARKER = {0x57, 0x45, 0x42, 0x50}; // WEBP at offset 8
    private static final byte[] SVG_XML = {0x3C, 0x3F, 0x78, 0x6D, 0x6C}; // <?xml
    private static final byte[] SVG_TAG = {0x3C, 0x73, 0x76, 0x67}; // <svg
    private static final byte[] BMP_MAGIC = {0x42, 0x4D}; // BM
    private static final byte[] TIFF_LE = {0x49, 0x49, 0x2A, 0x00}; // II (little-endian)
    private static final byte[] TIFF_BE = {0x4D, 0x4D, 0x00, 0x2A}; // MM (big-endian)

    private FileUploadValidator() {
    }

    /**
     * Sets the file upload validation configuration.
     */
    public static void setConfig(FileUploadConfig config) {
        FileUploadValidator.config = config;
    }

    /**
     * Returns the current file upload validation configuration.
     */
    public static FileUploadConfig getConfig() {
        return config;
    }

    /**
     * Whether the file upload validator is configured and active.
     */
    public static boolean isConfigured() {
        return config != null;
    }

    /**
     * Validates an uploaded file against the configured rules.
     *
     * @param originalFilename the original filename from the upload
     * @param contentType the MIME type reported by the client
     * @param fileSize the file size in bytes
     * @param file the uploaded file on disk (for magic number validation)
     * @return the validation result
     */
    public static Result validate(String originalFilename, String contentType, long fileSize, File file) {
        // Without a configuration, every upload passes.
        if (config == null) {
            return Result.VALID;
        }

        // 1. File size check
        if (config.getMaxFileSize() > 0 && fileSize > config.getMaxFileSize()) {
            // The limit applies only when it is positive. fileSize is the value passed in; it is
            // not measured from the file.
            return new Result(false, String.format(
                "File size %d bytes exceeds maximum allowed size of %d bytes",
                fileSize, config.getMaxFileSize()));
        }

        // 2. Extension whitelist
        final String extension = extractExtension(originalFilename);
        // The extension is null when the name has no dot or ends with one. Null is never in the
        // set, so such names fail whenever a whitelist exists.
        if (!config.getAllowedExtensions().isEmpty() && !config.getAllowedExtensions().contains(extension)) {
            return new Result(false, String.format("File extension '%s' is not allowed", extension));
        }

        // 3. MIME type whitelist
        if (!config.getAllowedMimeTypes().isEmpty() && !isMimeTypeAllowed(contentType)) {
            // A null contentType fails whenever a MIME whitelist is configured.
            return new Result(false, String.format("MIME type '%s' is not allowed", contentType));
        }

        // 4. Magic number validation
        if (config.isValidateMagicNumbers() && file != null && extension != null) {
            // The content check is skipped when file or extension is null. Extensions without a
            // listed signature pass. Checks run in order (size, extension, MIME, content) and the
            // first failure is returned.
            if (!validateMagicNumbers(file, extension)) {
                return new Result(false, "File content does not match its extension (possible content-type spoofing)");
            }
        }

        return Result.VALID;
    }

    /**
     * Sanitizes a filename by removing path traversal, special characters,
     * and null bytes. Preserves the file extension.
     *
     * @param filename the original filename
     * @return the sanitized filename (safe for filesystem use)
     */
    public static String sanitizeFilename(String filename) {
        // Null, empty or whitespace-only names map to "unnamed".
        if (filename == null || filename.isBlank()) {
            return "unnamed";
        }

        // Strip path components (both Unix and Windows)
        final int lastSlash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        // Only the last path segment is kept. "../../etc/passwd" becomes "passwd", and
        // "C:\dir\a.txt" becomes "a.txt".
        if (lastSlash >= 0) {
            filename = filename.substring(lastSlash + 1);
        }

        // Remove null bytes and control characters
        filename = filename.replaceAll("[\\x00-\\x1F\\x7F]", "");

        // Remove path traversal sequences
        filename = filename.replaceAll("\\.{2,}", ".");

        // Replace characters not in safe set: keep alphanumeric, dots, hyphens, underscores
        filename = filename.replaceAll("[^a-zA-Z0-9._\\-]", "_");

        // Ensure filename doesn't start with a dot (hidden file)
        filename = filename.replaceFirst("^\\.+", "");

        // Ensure non-empty
        if (filename.isBlank()) {
            // Reached when every character was stripped. For example, "..." collapses to ".", and
            // removing the leading dot leaves "".
            return "unnamed";
        }

        return filename;
    }

    /**
     * Returns the lowercased text after the last dot. "Photo.JPG" gives "jpg", "archive.tar.gz"
     * gives "gz", and "file" or "file." give null.
     */
    private static String extractExtension(String filename) {
        if (filename == null) return null;
        final int dotIndex = filename.lastIndexOf('.');
        if (dotIndex < 0 || dotIndex >= filename.length() - 1) return null;
        return filename.substring(dotIndex + 1).toLowerCase();
    }

    private static boolean isMimeTypeAllowed(String contentType) {
        if (contentType == null) return false;
        final String normalized = contentType.toLowerCase();
        final Set<String> allowed = config.getAllowedMimeTypes();

        // Exact match
        if (allowed.contains(normalized)) return true;

        // Wildcard match: "image/*" allows "image/jpeg", "image/png", etc.
        final int slashIndex = normalized.indexOf('/');
        // The check requires slashIndex > 0, so a value starting with "/" gets no wildcard lookup.
        if (slashIndex > 0) {
            final String typePrefix = normalized.substring(0, slashIndex + 1) + "*";
            if (allowed.contains(typePrefix)) return true;
        }

        return false;
    }

    private static boolean validateMagicNumbers(File file, String extension) {
        try {
            // Up to twelve bytes are read because WEBP needs bytes 8 to 11. A shorter file is
            // compared only against the signature's own length.
            final byte[] header = readHeader(file, 12);
            if (header == null) return false;

            return switch (extension) {
                case "jpg", "jpeg" -> startsWith(header, JPEG_MAGIC);
                case "png" -> startsWith(header, PNG_MAGIC);
                case "gif" -> startsWith(header, GIF87_MAGIC) || startsWith(header, GIF89_MAGIC);
                case "pdf" -> startsWith(header, PDF_MAGIC);
                case "zip", "xlsx", "docx", "pptx", "jar" -> startsWith(header, ZIP_MAGIC);
                case "webp" -> header.length == 12 && startsWith(header, WEBP_RIFF) && Arrays.equals(header, 8, 12, WEBP_MARKER, 0, 4);
                case "svg" -> startsWith(header, SVG_XML) || startsWith(header, SVG_TAG);
                case "bmp" -> startsWith(header, BMP_MAGIC);
                case "tif", "tiff" -> startsWith(header, TIFF_LE) || startsWith(header, TIFF_BE);
                default -> true; // no magic number check for this extension
            };
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] readHeader(File file, int length) throws IOException {
        // Returns null for a missing file, else at most length bytes.
        if (!file.exists()) return null;
        try (var fis = new FileInputStream(file)) {
            return fis.readNBytes(length);
        }
    }

    private static boolean startsWith(byte[] data, byte[] prefix) {
        if (data.length < prefix.length) return false;
        return Arrays.equals(data, 0, prefix.length, prefix, 0, prefix.length);
    }

    /**
     * Result of a file upload validation.
     */
    public static class Result {

        /**
         * Successful results share this instance, and its getMessage() returns null.
         */
        public static final Result VALID = new Result(true, null);

        private final boolean valid;
        private final String message;

        public Result(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }

        public boolean isValid() { return valid; }
        public String getMessage() { return message; }
    }
}
