/*
 * Holds Offer pricing properties set through chainable setters. toJsonValue writes only the
 * non-null ones on top of createBaseJson.
 */
package com.bellatia.schema;

import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

/**
 * Schema.org Offer type for pricing information.
 *
 * @see <a href="https://schema.org/Offer">https://schema.org/Offer</a>
 */
public class SchemaOffer extends SchemaType {

    /**
     * Typed as Number, so values like 19.99 or 20 are passed to put as numbers rather than
     * strings.
     */
    private Number price;
    private String priceCurrency;
    /**
     * Free-form string written unchanged.
     */
    private String availability;
    private String url;
    /**
     * Kept as a plain string, so no date format is enforced.
     */
    private String priceValidUntil;

    public SchemaOffer() {
        super("Offer");
    }

    public SchemaOffer setPrice(Number price) {
        this.price = price;
        return this;
    }

    public SchemaOffer setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
        return this;
    }

    public SchemaOffer setAvailability(String availability) {
        this.availability = availability;
        return this;
    }

    public SchemaOffer setUrl(String url) {
        this.url = url;
        return this;
    }

    public SchemaOffer setPriceValidUntil(String priceValidUntil) {
        this.priceValidUntil = priceValidUntil;
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonObject json = createBaseJson();

        // Each property stands alone, so a price without priceCurrency is still written.
        if (price != null) {
            json.put("price", price);
        }
        if (priceCurrency != null) {
            json.put("priceCurrency", priceCurrency);
        }
        if (availability != null) {
            json.put("availability", availability);
        }
        if (url != null) {
            json.put("url", url);
        }
        if (priceValidUntil != null) {
            json.put("priceValidUntil", priceValidUntil);
        }

        return json;
    }
}
