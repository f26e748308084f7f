package com.bellatia.html.js.geolocation;

import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;
import com.bellatia.json.Jsonable;

/**
 * Options for geolocation requests.
 */
public class GeolocationOptions implements Jsonable {

    /**
     * Boxed types, so that "not set" (null) differs from false or 0. Unset fields are left out of
     * both the JSON and the JavaScript literal, and the browser defaults apply to them.
     */
    private Boolean enableHighAccuracy;
    private Long timeout;
    private Long maximumAge;

    /**
     * Sets whether to enable high accuracy mode.
     *
     * <p>When true, more accurate but slower position is requested.</p>
     *
     * @param enableHighAccuracy true to enable high accuracy
     * @return this instance for chaining
     */
    public GeolocationOptions setEnableHighAccuracy(boolean enableHighAccuracy) {
        this.enableHighAccuracy = enableHighAccuracy;
        return this;
    }

    /**
     * Sets the timeout in milliseconds.
     *
     * <p>Maximum time to wait for a position to become available.</p>
     *
     * @param timeout timeout in milliseconds
     * @return this instance for chaining
     */
    public GeolocationOptions setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Sets the maximum age of a cached position.
     *
     * <p>Accept cached positions up to this age in milliseconds.</p>
     *
     * @param maximumAge maximum age in milliseconds
     * @return this instance for chaining
     */
    public GeolocationOptions setMaximumAge(long maximumAge) {
        this.maximumAge = maximumAge;
        return this;
    }

    /**
     * Gets high accuracy setting.
     *
     * @return high accuracy setting, or null if not set
     */
    public Boolean getEnableHighAccuracy() {
        return enableHighAccuracy;
    }

    /**
     * Gets timeout setting.
     *
     * @return timeout in milliseconds, or null if not set
     */
    public Long getTimeout() {
        return timeout;
    }

    /**
     * Gets maximum age setting.
     *
     * @return maximum age in milliseconds, or null if not set
     */
    public Long getMaximumAge() {
        return maximumAge;
    }

    /**
     * Creates options for high accuracy mode.
     *
     * @return options with high accuracy enabled
     */
    public static GeolocationOptions highAccuracy() {
        return new GeolocationOptions().setEnableHighAccuracy(true);
    }

    /**
     * Creates options for quick low-accuracy mode.
     *
     * @return options optimized for speed
     */
    public static GeolocationOptions quick() {
        // Waits at most 5000 ms for a fix. It accepts a cached position up to 300000 ms (5 × 60 ×
        // 1000) old instead of a fresh one.
        return new GeolocationOptions()
            .setEnableHighAccuracy(false)
            .setTimeout(5000)
            .setMaximumAge(300000); // 5 minutes
    }

    /** {@inheritDoc} */
    @Override
    public void initFromJson(JsonValue json) {
        // This type is only turned into JSON or JavaScript here. Reading it back always throws.
        throw new UnsupportedOperationException("GeolocationOptions does not support JSON initialization");
    }

    /** {@inheritDoc} */
    @Override
    public JsonValue toJsonValue() {
        JsonObject json = new JsonObject();

        if (enableHighAccuracy != null) {
            json.put("enableHighAccuracy", enableHighAccuracy);
        }
        if (timeout != null) {
            json.put("timeout", timeout);
        }
        if (maximumAge != null) {
            json.put("maximumAge", maximumAge);
        }

        return json;
    }

    /**
     * Converts to JavaScript object literal for geolocation options.
     *
     * @return JavaScript object literal string
     */
    public String toJavaScript() {
        StringBuilder sb = new StringBuilder("{");
        // first records whether a comma is needed before the next field. For example, timeout 5000
        // plus maximumAge 300000 alone gives "{timeout:5000,maximumAge:300000}". Nothing set gives
        // "{}".
        boolean first = true;

        if (enableHighAccuracy != null) {
            // Keys are written unquoted. That is valid in a JavaScript literal but not in JSON, so
            // use toJsonValue where JSON is needed.
            sb.append("enableHighAccuracy:").append(enableHighAccuracy);
            first = false;
        }
        if (timeout != null) {
            if (!first) sb.append(",");
            sb.append("timeout:").append(timeout);
            first = false;
        }
        if (maximumAge != null) {
            if (!first) sb.append(",");
            // first is not updated here because maximumAge is the last field.
            sb.append("maximumAge:").append(maximumAge);
        }

        sb.append("}");
        return sb.toString();
    }
}
