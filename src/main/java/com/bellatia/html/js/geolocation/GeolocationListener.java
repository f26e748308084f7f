package com.bellatia.html.js.geolocation;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener for geolocation events.
 *
 * <p>Implement this interface to receive geolocation position updates.
 * Example:</p>
 * <pre>
 * public class MyView implements GeolocationListener {
 *     {@literal @}Override
 *     public void onEvent(GeolocationEvent event) {
 *         System.out.println("Lat: " + event.getLatitude());
 *         System.out.println("Lon: " + event.getLongitude());
 *     }
 *
 *     {@literal @}Override
 *     public void onEvent(GeolocationErrorEvent event) {
 *         System.err.println("Error: " + event.getMessage());
 *     }
 * }
 * </pre>
 */
public interface GeolocationListener extends ClientEventListener {

    /**
     * Called when position is successfully obtained.
     *
     * @param event the geolocation event
     */
    void onEvent(GeolocationEvent event);

    /**
     * Called when geolocation fails.
     *
     * @param event the geolocation error event
     */
    void onEvent(GeolocationErrorEvent event);
}
