package com.bellatia.html.js.geolocation;

/**
 * Contains the coordinates of a geolocation position.
 */
public class GeolocationCoordinates {

    private final double latitude;
    private final double longitude;
    private final double accuracy;

    /**
     * The four optional readings are null when the device does not provide them.
     */
    private final Double altitude;
    private final Double altitudeAccuracy;
    private final Double heading;
    private final Double speed;

    /**
     * Creates geolocation coordinates.
     *
     * @param latitude latitude in degrees
     * @param longitude longitude in degrees
     * @param accuracy accuracy of latitude and longitude in meters
     * @param altitude altitude in meters, or null
     * @param altitudeAccuracy accuracy of the altitude in meters, or null
     * @param heading direction of travel in degrees clockwise from true north, or null
     * @param speed speed in meters per second, or null
     */
    public GeolocationCoordinates(double latitude, double longitude, double accuracy,
            Double altitude, Double altitudeAccuracy, Double heading, Double speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.altitudeAccuracy = altitudeAccuracy;
        this.heading = heading;
        this.speed = speed;
    }

    /**
     * Gets the latitude.
     *
     * @return latitude in degrees
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Gets the longitude.
     *
     * @return longitude in degrees
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Gets the accuracy.
     *
     * @return accuracy in meters
     */
    public double getAccuracy() {
        return accuracy;
    }

    /**
     * Gets the altitude.
     *
     * @return altitude in meters, or null if not available
     */
    public Double getAltitude() {
        return altitude;
    }

    /**
     * Gets the altitude accuracy.
     *
     * @return altitude accuracy in meters, or null if not available
     */
    public Double getAltitudeAccuracy() {
        return altitudeAccuracy;
    }

    /**
     * Gets the heading.
     *
     * @return heading in degrees, or null if not available
     */
    public Double getHeading() {
        return heading;
    }

    /**
     * Gets the speed.
     *
     * @return speed in meters per second, or null if not available
     */
    public Double getSpeed() {
        return speed;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("GeolocationCoordinates[lat=%f, lng=%f, accuracy=%f]", latitude, longitude, accuracy);
    }
}
