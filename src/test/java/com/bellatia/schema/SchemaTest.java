/*
 * Serializes schema.org objects to JSON-LD text and parses that text back with the library's JSON
 * reader to check each field. The quoted headline must come back unchanged, which shows the quotes
 * were escaped in the output. The breadcrumb list checks that positions and links are carried per
 * item.
 */
package com.bellatia.schema;

import static org.junit.jupiter.api.Assertions.*;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import org.junit.jupiter.api.Test;

class SchemaTest {

    @Test
    void buildsJsonLd() {
        SchemaArticle article = new SchemaArticle().setHeadline("Title \"quoted\"").setAuthorName("Ann")
                .setPublisher(new SchemaOrganization().setName("ACME"));
        JsonObject json = JsonObject.parse(article.toJsonString());
        assertEquals("https://schema.org", json.getAsString("@context"));
        assertEquals("Article", json.getAsString("@type"));
        assertEquals("Title \"quoted\"", json.getAsString("headline"));
        assertEquals("Ann", json.getAsJsonObject("author").getAsString("name"));
        assertEquals("ACME", json.getAsJsonObject("publisher").getAsString("name"));

        // Positions count from 1 in the order items are added, so "Docs" gets position 2; its null
        // URL leaves out the item key entirely.
        String crumbs = new SchemaBreadcrumbList().addItem("Home", "/").addItem("Docs", null).toJsonString();
        JsonArray items = JsonObject.parse(crumbs).getAsJsonArray("itemListElement");
        assertEquals(2, items.getAsJsonObject(1).getAsInt("position"));
        assertFalse(items.getAsJsonObject(1).containsKey("item"));
        assertEquals("/", items.getAsJsonObject(0).getAsString("item"));
    }
}
