package com.bellatia.testing;

/**
 * Exception thrown when a snapshot does not match the actual content.
 */
public class SnapshotMismatchException extends AssertionError {

    /**
     * Extends AssertionError so test frameworks report a mismatch as a failed assertion; both
     * texts stay available through the getters for building a diff.
     */
    private final String snapshotName;
    private final String expected;
    private final String actual;

    /**
     * Create a snapshot mismatch exception.
     *
     * @param snapshotName The name of the snapshot that didn't match
     * @param expected The expected content (from the snapshot file)
     * @param actual The actual content
     */
    public SnapshotMismatchException(String snapshotName, String expected, String actual) {
        // The message is built in a static helper because super must be called before any field is
        // assigned.
        super(buildMessage(snapshotName, expected, actual));
        this.snapshotName = snapshotName;
        this.expected = expected;
        this.actual = actual;
    }

    /**
     * Get the name of the snapshot that didn't match.
     *
     * @return The snapshot name
     */
    public String getSnapshotName() {
        return snapshotName;
    }

    /**
     * Get the expected content (from the snapshot file).
     *
     * @return The expected content
     */
    public String getExpected() {
        return expected;
    }

    /**
     * Get the actual content.
     *
     * @return The actual content
     */
    public String getActual() {
        return actual;
    }

    private static String buildMessage(String name, String expected, String actual) {
        StringBuilder sb = new StringBuilder();
        // A null name or null content is appended as the text null.
        sb.append("Snapshot mismatch: ").append(name).append("\n");
        sb.append("--- Expected ---\n");
        sb.append(expected).append("\n");
        sb.append("--- Actual ---\n");
        sb.append(actual).append("\n");
        return sb.toString();
    }
}
