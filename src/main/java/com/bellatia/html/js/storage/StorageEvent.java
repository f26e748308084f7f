package com.bellatia.html.js.storage;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when a Web Storage operation completes.
 * <p>
 * Contains the key, value (if any), and storage type (local or session).
 * The event is dispatched to {@link StorageListener}.
 */
public class StorageEvent extends ClientEvent<StorageListener> {

    /** Storage type constant for localStorage */
    public static final String LOCAL = "local";
    /** Storage type constant for sessionStorage */
    public static final String SESSION = "session";

    /**
     * Stored as given; storageType is not checked against LOCAL or SESSION.
     */
    private final String key;
    private final String value;
    private final String storageType;

    /**
     * Constructs a new StorageEvent.
     *
     * @param key the storage key
     * @param value the stored value, or null if none
     * @param storageType the storage type ("local" or "session")
     */
    public StorageEvent(String key, String value, String storageType) {
        this.key = key;
        this.value = value;
        this.storageType = storageType;
    }

    /**
     * Returns the storage key.
     *
     * @return the key that was queried or modified
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns the stored value.
     *
     * @return the value, or null if not present
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the storage type.
     *
     * @return "local" for localStorage, "session" for sessionStorage
     */
    public String getStorageType() {
        return storageType;
    }

    /**
     * Returns true if this event contains a value.
     *
     * @return true if a value is present
     */
    public boolean hasValue() {
        // Only null counts as absent. An empty string is a present value.
        return value != null;
    }

    /**
     * Returns true if this is a localStorage event.
     *
     * @return true if storage type is "local"
     */
    public boolean isLocalStorage() {
        // An exact match on "local". Any other type, including null, makes both this and
        // isSessionStorage false.
        return LOCAL.equals(storageType);
    }

    /**
     * Returns true if this is a sessionStorage event.
     *
     * @return true if storage type is "session"
     */
    public boolean isSessionStorage() {
        return SESSION.equals(storageType);
    }

    @Override
    public void dispatchTo(StorageListener listener) {
        listener.onEvent(this);
    }

    /**
     * A 60-character value prints its first 50 characters followed by "...", while one of exactly
     * 50 prints whole. A null value prints as null.
     */
    @Override
    public String toString() {
        // Values longer than 50 characters are truncated
        return String.format("StorageEvent[storageType=%s, key=%s, value=%s]",
            storageType, key, value != null ?
                (value.length() > 50 ? value.substring(0, 50) + "..." : value) : "null");
    }
}
