package com.bellatia.schema;

import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;
import com.bellatia.json.Jsonable;

/**
 * Base class for Schema.org structured data.
 * All Schema.org types should extend this as a base.
 */
public abstract class SchemaType implements Jsonable {

    private static final String SCHEMA_CONTEXT = "https://schema.org";

    private final String type;

    protected SchemaType(String type) {
        this.type = type;
    }

    /**
     * Returns the Schema.org @type value.
     */
    public String getType() {
        return type;
    }

    /**
     * Creates a base JsonObject with the @context and @type fields.
     */
    protected JsonObject createBaseJson() {
        // Subclasses start from this object so each output carries the Schema.org context and
        // type.
        JsonObject json = new JsonObject();
        json.put("@context", SCHEMA_CONTEXT);
        json.put("@type", type);
        return json;
    }

    @Override
    public void initFromJson(JsonValue json) {
        // These types only produce JSON, so reading one back is always refused.
        throw new UnsupportedOperationException("Schema types are write-only");
    }

    @Override
    public abstract JsonValue toJsonValue();
}
