package com.bellatia.testing;

/**
 * Result of a snapshot comparison.
 */
public enum SnapshotResult {
    /**
     * The content matches the existing snapshot.
     */
    MATCH,

    /**
     * The content does not match the existing snapshot.
     */
    MISMATCH,

    /**
     * A new snapshot was created (first run).
     */
    NEW_SNAPSHOT
}
