/*
 * Collects Article properties through chainable setters and renders them in toJsonValue. Rendering
 * starts from createBaseJson and adds only the properties that were set. The author becomes a
 * nested Person object built from two fields, and the publisher is embedded as a
 * SchemaOrganization value. Images are written as a single string or as an array, depending on how
 * many there are. Dates and word count are kept and written as plain strings, with no parsing or
 * format check.
 */
package com.bellatia.schema;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema.org Article type for blog posts and news articles.
 *
 * @see <a href="https://schema.org/Article">https://schema.org/Article</a>
 */
public class SchemaArticle extends SchemaType {

    private String headline;
    private String description;
    private String datePublished;
    private String dateModified;
    private String authorName;
    /**
     * Written only inside the author object, so it is dropped when authorName is null.
     */
    private String authorUrl;
    private SchemaOrganization publisher;
    private String mainEntityOfPage;
    private String wordCount;
    /**
     * Starts empty and is never reassigned. addImage appends to it, and setImage replaces its
     * contents with one entry.
     */
    private final List<String> images = new ArrayList<>();

    public SchemaArticle() {
        super("Article");
    }

    public SchemaArticle setHeadline(String headline) {
        this.headline = headline;
        return this;
    }

    public SchemaArticle setDescription(String description) {
        this.description = description;
        return this;
    }

    public SchemaArticle setDatePublished(String datePublished) {
        this.datePublished = datePublished;
        return this;
    }

    public SchemaArticle setDateModified(String dateModified) {
        this.dateModified = dateModified;
        return this;
    }

    public SchemaArticle setAuthorName(String authorName) {
        this.authorName = authorName;
        return this;
    }

    public SchemaArticle setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
        return this;
    }

    public SchemaArticle setPublisher(SchemaOrganization publisher) {
        this.publisher = publisher;
        return this;
    }

    public SchemaArticle setMainEntityOfPage(String mainEntityOfPage) {
        this.mainEntityOfPage = mainEntityOfPage;
        return this;
    }

    public SchemaArticle setWordCount(String wordCount) {
        this.wordCount = wordCount;
        return this;
    }

    public SchemaArticle addImage(String imageUrl) {
        images.add(imageUrl);
        return this;
    }

    /**
     * Clears the list first, so after addImage(a), addImage(b) and setImage(c) only c remains.
     */
    public SchemaArticle setImage(String imageUrl) {
        images.clear();
        images.add(imageUrl);
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonObject json = createBaseJson();

        if (headline != null) {
            json.put("headline", headline);
        }
        if (description != null) {
            json.put("description", description);
        }
        if (datePublished != null) {
            json.put("datePublished", datePublished);
        }
        if (dateModified != null) {
            json.put("dateModified", dateModified);
        }

        // Author
        if (authorName != null) {
            JsonObject author = new JsonObject();
            author.put("@type", "Person");
            author.put("name", authorName);
            if (authorUrl != null) {
                author.put("url", authorUrl);
            }
            json.put("author", author);
        }

        // Publisher
        if (publisher != null) {
            // Passes the SchemaOrganization object itself to put, so how it is rendered inside the
            // article depends on JsonObject.
            json.put("publisher", publisher);
        }

        if (mainEntityOfPage != null) {
            json.put("mainEntityOfPage", mainEntityOfPage);
        }
        if (wordCount != null) {
            json.put("wordCount", wordCount);
        }

        // Image(s)
        if (!images.isEmpty()) {
            // A single image is written as a bare string, e.g. "image":"a.jpg". Two or more are
            // written as an array such as ["a.jpg","b.jpg"], in the order they were added.
            if (images.size() == 1) {
                json.put("image", images.get(0));
            } else {
                JsonArray imageArray = new JsonArray();
                for (String image : images) {
                    imageArray.add(image);
                }
                json.put("image", imageArray);
            }
        }

        return json;
    }
}
