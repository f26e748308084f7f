package com.bellatia.schema;

import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

/**
 * Schema.org type for generic web page metadata.
 * Use on general pages that do not match a more specific schema type.
 */
public class SchemaWebPage extends SchemaType {

    private String name;
    private String description;
    private String url;
    /**
     * Dates are kept as the strings given; nothing here parses or checks the ISO 8601 form.
     */
    private String datePublished;
    private String dateModified;
    private SchemaBreadcrumbList breadcrumb;
    private SchemaOrganization publisher;
    private String inLanguage;

    public SchemaWebPage() {
        // The @type is fixed to WebPage; pages that need a more specific type use another
        // subclass.
        super("WebPage");
    }

    /**
     * Sets the page name (title).
     */
    public SchemaWebPage setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Sets the page description.
     */
    public SchemaWebPage setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Sets the page URL.
     */
    public SchemaWebPage setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Sets the date published (ISO 8601 format).
     */
    public SchemaWebPage setDatePublished(String datePublished) {
        this.datePublished = datePublished;
        return this;
    }

    /**
     * Sets the date modified (ISO 8601 format).
     */
    public SchemaWebPage setDateModified(String dateModified) {
        this.dateModified = dateModified;
        return this;
    }

    /**
     * Sets the breadcrumb navigation.
     */
    public SchemaWebPage setBreadcrumb(SchemaBreadcrumbList breadcrumb) {
        this.breadcrumb = breadcrumb;
        return this;
    }

    /**
     * Sets the publisher organization.
     */
    public SchemaWebPage setPublisher(SchemaOrganization publisher) {
        this.publisher = publisher;
        return this;
    }

    /**
     * Sets the language code (e.g., "en-US").
     */
    public SchemaWebPage setInLanguage(String inLanguage) {
        this.inLanguage = inLanguage;
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        // Only non-null fields are written, and an empty string still appears in the output.
        // Unlike SchemaSoftwareApplication, this type has no list fields, so every key maps to a
        // single value or object.
        JsonObject json = createBaseJson();

        if (name != null) {
            json.put("name", name);
        }
        if (description != null) {
            json.put("description", description);
        }
        if (url != null) {
            json.put("url", url);
        }
        if (datePublished != null) {
            json.put("datePublished", datePublished);
        }
        if (dateModified != null) {
            json.put("dateModified", dateModified);
        }
        if (breadcrumb != null) {
            json.put("breadcrumb", breadcrumb);
        }
        if (publisher != null) {
            json.put("publisher", publisher);
        }
        if (inLanguage != null) {
            json.put("inLanguage", inLanguage);
        }

        return json;
    }
}
