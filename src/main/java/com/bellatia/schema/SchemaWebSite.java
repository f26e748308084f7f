package com.bellatia.schema;

import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

/**
 * Schema.org type for website metadata.
 * Use on the homepage to enable sitelinks search box and search engine optimization.
 */
public class SchemaWebSite extends SchemaType {

    private String name;
    private String url;
    private String description;
    private SchemaOrganization publisher;
    private String potentialActionTarget;

    public SchemaWebSite() {
        super("WebSite");
    }

    /**
     * Sets the website name.
     */
    public SchemaWebSite setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Sets the website URL (typically the home page URL).
     */
    public SchemaWebSite setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Sets the website description.
     */
    public SchemaWebSite setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Sets the publisher organization.
     */
    public SchemaWebSite setPublisher(SchemaOrganization publisher) {
        this.publisher = publisher;
        return this;
    }

    /**
     * Sets the search action target URL for sitelinks search box.
     * Use {search_term_string} as placeholder for the search query.
     * Example: "https://example.com/search?q={search_term_string}"
     */
    public SchemaWebSite setSearchAction(String searchUrlTemplate) {
        // The template should contain {search_term_string}. The query-input value written in
        // toJsonValue names that same placeholder, so the two must change together.
        this.potentialActionTarget = searchUrlTemplate;
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonObject json = createBaseJson();

        if (name != null) {
            json.put("name", name);
        }
        if (url != null) {
            json.put("url", url);
        }
        if (description != null) {
            json.put("description", description);
        }
        if (publisher != null) {
            json.put("publisher", publisher);
        }
        // The SearchAction is written only when a template was set; otherwise the site has no
        // potentialAction.
        if (potentialActionTarget != null) {
            JsonObject action = new JsonObject();
            action.put("@type", "SearchAction");
            action.put("target", potentialActionTarget);
            // The name after "name=" must match the placeholder inside the target template.
            action.put("query-input", "required name=search_term_string");
            json.put("potentialAction", action);
        }

        return json;
    }
}
