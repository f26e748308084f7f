/*
 * Collects Organization properties through chainable setters. toJsonValue writes each non-null
 * one, plus any sameAs links as an array, on top of createBaseJson. SchemaArticle embeds an
 * instance of this class as its publisher.
 */
package com.bellatia.schema;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema.org Organization type for company/organization information.
 *
 * @see <a href="https://schema.org/Organization">https://schema.org/Organization</a>
 */
public class SchemaOrganization extends SchemaType {

    private String name;
    private String url;
    private String logo;
    private String description;
    private String email;
    private String telephone;
    private String foundingDate;
    /**
     * A single free-form string, written as-is and not as a structured address object.
     */
    private String address;
    /**
     * This list only grows: addSameAs appends, duplicates are kept, and nothing removes entries.
     */
    private final List<String> sameAs = new ArrayList<>();

    public SchemaOrganization() {
        super("Organization");
    }

    public SchemaOrganization setName(String name) {
        this.name = name;
        return this;
    }

    public SchemaOrganization setUrl(String url) {
        this.url = url;
        return this;
    }

    public SchemaOrganization setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public SchemaOrganization setDescription(String description) {
        this.description = description;
        return this;
    }

    public SchemaOrganization setEmail(String email) {
        this.email = email;
        return this;
    }

    public SchemaOrganization setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public SchemaOrganization setFoundingDate(String foundingDate) {
        this.foundingDate = foundingDate;
        return this;
    }

    public SchemaOrganization setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Adds one link per call, so several profiles need repeated calls.
     */
    public SchemaOrganization addSameAs(String url) {
        sameAs.add(url);
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonObject json = createBaseJson();

        // Properties are put in this fixed order, and unset ones are skipped.
        if (name != null) {
            json.put("name", name);
        }
        if (url != null) {
            json.put("url", url);
        }
        if (logo != null) {
            json.put("logo", logo);
        }
        if (description != null) {
            json.put("description", description);
        }
        if (email != null) {
            json.put("email", email);
        }
        if (telephone != null) {
            json.put("telephone", telephone);
        }
        if (foundingDate != null) {
            json.put("foundingDate", foundingDate);
        }
        if (address != null) {
            json.put("address", address);
        }

        // Unlike images in SchemaArticle, even a single link is written as a one-element array,
        // and an empty list leaves out the key.
        if (!sameAs.isEmpty()) {
            JsonArray sameAsArray = new JsonArray();
            for (String sameAsUrl : sameAs) {
                sameAsArray.add(sameAsUrl);
            }
            json.put("sameAs", sameAsArray);
        }

        return json;
    }
}
