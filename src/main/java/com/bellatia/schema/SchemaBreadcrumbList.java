/*
 * Builds a BreadcrumbList as ordered ListItem entries. Each entry is numbered by the order of
 * addItem calls and written under itemListElement in toJsonValue.
 */
package com.bellatia.schema;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema.org BreadcrumbList type for navigation breadcrumbs.
 *
 * @see <a href="https://schema.org/BreadcrumbList">https://schema.org/BreadcrumbList</a>
 */
public class SchemaBreadcrumbList extends SchemaType {

    private final List<BreadcrumbItem> items = new ArrayList<>();

    public SchemaBreadcrumbList() {
        super("BreadcrumbList");
    }

    /**
     * Adds a breadcrumb item.
     *
     * @param name The breadcrumb label
     * @param url The URL for this level (null for current page)
     * @return this for chaining
     */
    public SchemaBreadcrumbList addItem(String name, String url) {
        // Position is one-based and taken from the current size, so the first call gets 1 and the
        // third gets 3. Items cannot be removed, so positions stay consecutive.
        items.add(new BreadcrumbItem(name, url, items.size() + 1));
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonObject json = createBaseJson();

        // With no items, the key is left out entirely instead of being written as an empty array.
        if (!items.isEmpty()) {
            JsonArray itemList = new JsonArray();
            for (BreadcrumbItem item : items) {
                itemList.add(item.toJsonObject());
            }
            json.put("itemListElement", itemList);
        }

        return json;
    }

    /**
     * Immutable entry holding a label, an optional url and the position fixed when it was added.
     */
    private static class BreadcrumbItem {
        private final String name;
        private final String url;
        private final int position;

        BreadcrumbItem(String name, String url, int position) {
            this.name = name;
            this.url = url;
            this.position = position;
        }

        JsonObject toJsonObject() {
            JsonObject json = new JsonObject();
            json.put("@type", "ListItem");
            json.put("position", position);
            json.put("name", name);
            // A null url, as for the current page, leaves out the item key but still writes name
            // and position.
            if (url != null) {
                json.put("item", url);
            }
            return json;
        }
    }
}
