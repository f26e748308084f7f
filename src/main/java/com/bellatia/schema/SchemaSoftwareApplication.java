/*
 * Builds a Schema.org SoftwareApplication description as a JSON object for an application landing
 * page. Callers fill optional properties through chained setters, each returning this, then call
 * toJsonValue. That method starts from the base object with @context and @type from SchemaType and
 * adds only the properties that were set. Plain values are written as given, the offer and author
 * are nested as their own schema objects, the rating becomes an AggregateRating object, and the
 * features become a JSON array. Setters may be called in any order and repeated; the last value
 * wins.
 */
package com.bellatia.schema;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema.org type for web application metadata in search engine results.
 * Use on application landing pages to help search engines show application details.
 */
public class SchemaSoftwareApplication extends SchemaType {

    /**
     * Every String, object and number field starts null, and null means the property is left out
     * of the output, so passing null to a setter removes that property again.
     */
    private String name;
    private String description;
    private String applicationCategory;
    private String operatingSystem;
    private String softwareVersion;
    private String downloadUrl;
    private String installUrl;
    private String screenshot;
    private SchemaOffer offer;
    private SchemaOrganization author;
    /**
     * The rating value and count are stored apart but written only when both are non-null, so
     * setting one alone yields no aggregateRating.
     */
    private Number aggregateRatingValue;
    private Integer aggregateRatingCount;
    /**
     * Features keep insertion order and duplicates, since addFeature appends without checking;
     * nothing clears the list, so features only accumulate.
     */
    private final List<String> featureList = new ArrayList<>();

    public SchemaSoftwareApplication() {
        // The name passed up becomes the @type value written by createBaseJson.
        super("SoftwareApplication");
    }

    /**
     * Sets the application name.
     */
    public SchemaSoftwareApplication setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Sets the application description.
     */
    public SchemaSoftwareApplication setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Sets the application category (e.g., "BusinessApplication", "WebApplication").
     */
    public SchemaSoftwareApplication setApplicationCategory(String applicationCategory) {
        this.applicationCategory = applicationCategory;
        return this;
    }

    /**
     * Sets the operating system requirement (e.g., "Web", "Windows", "macOS").
     */
    public SchemaSoftwareApplication setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
        return this;
    }

    /**
     * Sets the software version.
     */
    public SchemaSoftwareApplication setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
        return this;
    }

    /**
     * Sets the download URL.
     */
    public SchemaSoftwareApplication setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * Sets the installation URL.
     */
    public SchemaSoftwareApplication setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
        return this;
    }

    /**
     * Sets the screenshot URL.
     */
    public SchemaSoftwareApplication setScreenshot(String screenshot) {
        this.screenshot = screenshot;
        return this;
    }

    /**
     * Sets the offer details (pricing).
     */
    public SchemaSoftwareApplication setOffer(SchemaOffer offer) {
        this.offer = offer;
        return this;
    }

    /**
     * Sets the author organization.
     */
    public SchemaSoftwareApplication setAuthor(SchemaOrganization author) {
        this.author = author;
        return this;
    }

    /**
     * Sets the aggregate rating.
     */
    public SchemaSoftwareApplication setAggregateRating(Number ratingValue, Integer ratingCount) {
        // Both parts are replaced together, so a later call with a null count drops a rating that
        // an earlier call had set.
        this.aggregateRatingValue = ratingValue;
        this.aggregateRatingCount = ratingCount;
        return this;
    }

    /**
     * Adds a feature to the feature list.
     */
    public SchemaSoftwareApplication addFeature(String feature) {
        this.featureList.add(feature);
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonObject json = createBaseJson();

        if (name != null) {
            json.put("name", name);
        }
        if (description != null) {
            json.put("description", description);
        }
        if (applicationCategory != null) {
            json.put("applicationCategory", applicationCategory);
        }
        if (operatingSystem != null) {
            json.put("operatingSystem", operatingSystem);
        }
        if (softwareVersion != null) {
            json.put("softwareVersion", softwareVersion);
        }
        if (downloadUrl != null) {
            json.put("downloadUrl", downloadUrl);
        }
        if (installUrl != null) {
            json.put("installUrl", installUrl);
        }
        if (screenshot != null) {
            json.put("screenshot", screenshot);
        }
        if (offer != null) {
            // The single offer is written under the key "offers", not "offer".
            json.put("offers", offer);
        }
        if (author != null) {
            json.put("author", author);
        }
        // Example: setAggregateRating(4.5, 120) gives an object with @type AggregateRating,
        // ratingValue 4.5 and ratingCount 120; with a null value or count the whole block is
        // skipped.
        if (aggregateRatingValue != null && aggregateRatingCount != null) {
            JsonObject rating = new JsonObject();
            rating.put("@type", "AggregateRating");
            rating.put("ratingValue", aggregateRatingValue);
            rating.put("ratingCount", aggregateRatingCount);
            json.put("aggregateRating", rating);
        }

        // An empty list adds no featureList key at all rather than an empty array.
        if (!featureList.isEmpty()) {
            JsonArray features = new JsonArray();
            for (String feature : featureList) {
                features.add(feature);
            }
            json.put("featureList", features);
        }

        // The top-level object is built anew on each call, so setter calls made afterwards do not
        // alter a result already returned.
        return json;
    }
}
