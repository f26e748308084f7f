package com.bellatia.html.js.geolocation;

/**
 * Contains position data from geolocation API.
 */
public class GeolocationPosition {

    /**
     * coords is not null-checked. The latitude, longitude and accuracy getters dereference it.
     */
    private final GeolocationCoordinates coords;
    private final long timestamp;

    /**
     * Creates a geolocation position.
     *
     * @param coords the position coordinates
     * @param timestamp the time the position was acquired (ms since epoch)
     */
    public GeolocationPosition(GeolocationCoordinates coords, long timestamp) {
        this.coords = coords;
        // Stored as given, in milliseconds since the epoch, with no range check.
        this.timestamp = timestamp;
    }

    /**
     * Gets the coordinates.
     *
     * @return the coordinates
     */
    public GeolocationCoordinates getCoords() {
        return coords;
    }

    /**
     * Gets the timestamp when position was acquired.
     *
     * @return milliseconds since epoch
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Gets the latitude.
     *
     * @return latitude in degrees
     */
    public double getLatitude() {
        return coords.getLatitude();
    }

    /**
     * Gets the longitude.
     *
     * @return longitude in degrees
     */
    public double getLongitude() {
        return coords.getLongitude();
    }

    /**
     * Gets the accuracy.
     *
     * @return accuracy in meters
     */
    public double getAccuracy() {
        return coords.getAccuracy();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // coords is formatted with its own toString. A null coords prints as "null".
        return String.format("GeolocationPosition[%s, timestamp=%d]", coords, timestamp);
    }
}
