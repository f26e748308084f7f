package com.bellatia.html.js.geolocation;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when geolocation position is available.
 */
public class GeolocationEvent extends ClientEvent<GeolocationListener> {

    /**
     * The latitude, longitude, accuracy and coords getters below all go through position, so it
     * must be non-null for them.
     */
    private final GeolocationPosition position;
    private final String watchId;

    /**
     * Creates a geolocation event.
     *
     * @param position the position data
     */
    public GeolocationEvent(GeolocationPosition position) {
        this.position = position;
        // A null watchId means a one-time getCurrentPosition result. isWatchUpdate tests exactly
        // this.
        this.watchId = null;
    }

    /**
     * Creates a geolocation event from a watch update.
     *
     * @param position the position data
     * @param watchId the watch ID that generated this event
     */
    public GeolocationEvent(GeolocationPosition position, String watchId) {
        this.position = position;
        // A null watchId here makes the event look like a getCurrentPosition result.
        this.watchId = watchId;
    }

    /**
     * Gets the position data.
     *
     * @return the geolocation position
     */
    public GeolocationPosition getPosition() {
        return position;
    }

    /**
     * Gets the watch ID if this is from a watchPosition call.
     *
     * @return the watch ID, or null if this is from a getCurrentPosition call
     */
    public String getWatchId() {
        return watchId;
    }

    /**
     * Gets the latitude.
     *
     * @return latitude in degrees
     */
    public double getLatitude() {
        // Reads through position to its coordinates.
        return position.getLatitude();
    }

    /**
     * Gets the longitude.
     *
     * @return longitude in degrees
     */
    public double getLongitude() {
        return position.getLongitude();
    }

    /**
     * Gets the accuracy.
     *
     * @return accuracy in meters
     */
    public double getAccuracy() {
        return position.getAccuracy();
    }

    /**
     * Gets the coordinates.
     *
     * @return the coordinates
     */
    public GeolocationCoordinates getCoords() {
        return position.getCoords();
    }

    /**
     * Checks if this is from a watch update.
     *
     * @return true if from watchPosition
     */
    public boolean isWatchUpdate() {
        return watchId != null;
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchTo(GeolocationListener listener) {
        listener.onEvent(this);
    }
}
