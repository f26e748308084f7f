package com.bellatia.testing;

import com.bellatia.html.Element;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Snapshot testing utility for Bellatia components.
 * Stores rendered HTML output as .snap files and compares against future renders.
 * <p>
 * Example usage:
 * <pre>
 * SnapshotTester tester = new SnapshotTester("src/test/resources/snapshots");
 *
 * // First run creates the snapshot
 * SnapshotResult result = tester.assertMatchesSnapshot("my-component", component);
 * // Returns SnapshotResult.NEW_SNAPSHOT
 *
 * // Subsequent runs compare against saved snapshot
 * result = tester.assertMatchesSnapshot("my-component", component);
 * // Returns SnapshotResult.MATCH if output unchanged
 *
 * // Update mode overwrites mismatching snapshots
 * tester.setUpdateMode(true);
 * </pre>
 */
public class SnapshotTester {

    /**
     * Snapshot files live at snapshotDirectory/name.snap; a name containing separators lands in a
     * subdirectory, which is created on save.
     */
    private final Path snapshotDirectory;
    /**
     * Off by default, so a changed render fails the test rather than rewriting the stored file.
     */
    private boolean updateMode = false;

    /**
     * Create a snapshot tester with the specified snapshot directory.
     *
     * @param snapshotDirectory The directory to store snapshot files
     */
    public SnapshotTester(String snapshotDirectory) {
        this.snapshotDirectory = Path.of(snapshotDirectory);
    }

    /**
     * Create a snapshot tester with the specified snapshot directory.
     *
     * @param snapshotDirectory The directory to store snapshot files
     */
    public SnapshotTester(Path snapshotDirectory) {
        this.snapshotDirectory = snapshotDirectory;
    }

    /**
     * Set update mode. When true, existing snapshots that don't match are overwritten.
     * Use this to bulk-update snapshots after intentional changes.
     *
     * @param updateMode true to overwrite existing snapshots
     */
    public void setUpdateMode(boolean updateMode) {
        this.updateMode = updateMode;
    }

    /**
     * Check if update mode is enabled.
     *
     * @return true if update mode is enabled
     */
    public boolean isUpdateMode() {
        return updateMode;
    }

    /**
     * Compare an element's HTML output against a saved snapshot.
     * <p>
     * If no snapshot exists, a new one is created.
     * If a snapshot exists and matches, returns MATCH.
     * If a snapshot exists but doesn't match, throws SnapshotMismatchException
     * unless update mode is enabled.
     *
     * @param name The name of the snapshot
     * @param element The element to capture
     * @return The result of the comparison
     * @throws SnapshotMismatchException if the snapshot doesn't match and update mode is off
     */
    public SnapshotResult assertMatchesSnapshot(String name, Element element) {
        // Renders once and delegates; the string overload holds the comparison rules.
        String html = element.getHtml();
        return assertMatchesSnapshot(name, html);
    }

    /**
     * Compare raw HTML output against a saved snapshot.
     * <p>
     * If no snapshot exists, a new one is created.
     * If a snapshot exists and matches, returns MATCH.
     * If a snapshot exists but doesn't match, throws SnapshotMismatchException
     * unless update mode is enabled.
     *
     * @param name The name of the snapshot
     * @param html The HTML content to compare
     * @return The result of the comparison
     * @throws SnapshotMismatchException if the snapshot doesn't match and update mode is off
     */
    public SnapshotResult assertMatchesSnapshot(String name, String html) {
        // The name is used verbatim as the file stem, e.g. "card" maps to card.snap.
        Path snapshotFile = snapshotDirectory.resolve(name + ".snap");

        // The first run writes the file and passes, so a fresh snapshot is never checked against
        // anything.
        if (!Files.exists(snapshotFile)) {
            saveSnapshot(snapshotFile, html);
            return SnapshotResult.NEW_SNAPSHOT;
        }

        String saved = loadSnapshot(snapshotFile);
        // Exact string equality after UTF-8 decoding, with no trimming or line-ending
        // normalisation, so a file checked out with CRLF mismatches LF output.
        if (saved.equals(html)) {
            return SnapshotResult.MATCH;
        }

        // An overwrite reports NEW_SNAPSHOT, the same value as a first-run creation; this method
        // never returns MISMATCH.
        if (updateMode) {
            saveSnapshot(snapshotFile, html);
            return SnapshotResult.NEW_SNAPSHOT;
        }

        // Carries the saved text as expected and the new render as actual.
        throw new SnapshotMismatchException(name, saved, html);
    }

    /**
     * Update a snapshot with the given element's HTML (regardless of existing content).
     * <p>
     * Use this when you intentionally want to update a snapshot.
     *
     * @param name The name of the snapshot
     * @param element The element to capture
     */
    public void updateSnapshot(String name, Element element) {
        String html = element.getHtml();
        updateSnapshot(name, html);
    }

    /**
     * Update a snapshot with the given HTML (regardless of existing content).
     *
     * @param name The name of the snapshot
     * @param html The HTML content to save
     */
    public void updateSnapshot(String name, String html) {
        // Writes whether the file matches, differs or is missing, and ignores update mode.
        Path snapshotFile = snapshotDirectory.resolve(name + ".snap");
        saveSnapshot(snapshotFile, html);
    }

    /**
     * Check if a snapshot exists.
     *
     * @param name The name of the snapshot
     * @return true if the snapshot file exists
     */
    public boolean snapshotExists(String name) {
        return Files.exists(snapshotDirectory.resolve(name + ".snap"));
    }

    /**
     * Delete a snapshot file.
     *
     * @param name The name of the snapshot to delete
     * @return true if the snapshot was deleted
     */
    public boolean deleteSnapshot(String name) {
        try {
            // Returns false, without error, when there is no such snapshot.
            return Files.deleteIfExists(snapshotDirectory.resolve(name + ".snap"));
        } catch (IOException e) {
            throw new RuntimeException("Failed to delete snapshot: " + name, e);
        }
    }

    /**
     * Get the snapshot directory path.
     *
     * @return The snapshot directory
     */
    public Path getSnapshotDirectory() {
        return snapshotDirectory;
    }

    /**
     * Save HTML content to a snapshot file.
     */
    private void saveSnapshot(Path file, String html) {
        try {
            // Creates missing parent folders, including subfolders from the name; writeString then
            // replaces any existing file.
            Files.createDirectories(file.getParent());
            Files.writeString(file, html, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so the assertion methods need no throws clause.
            throw new RuntimeException("Failed to save snapshot: " + file, e);
        }
    }

    /**
     * Load HTML content from a snapshot file.
     */
    private String loadSnapshot(Path file) {
        try {
            return Files.readString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load snapshot: " + file, e);
        }
    }
}
