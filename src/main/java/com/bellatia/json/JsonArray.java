/*
 * Holds an ordered list of JSON values that is filled either by parsing JSON text through
 * JsonParser or by adding plain Java values, which wrap converts into JSON value objects. The
 * typed getters read elements back by casting each one to JsonString, JsonNumber, JsonBoolean or
 * JsonObject. toJsonString writes the list back out as text. The static parseX helpers chain parse
 * with the matching list getter, so the text must hold an array whose elements all fit that type.
 */
package com.bellatia.json;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class JsonArray extends JsonValue implements Iterable<JsonValue>{
    private final List<JsonValue> list = new ArrayList<>();

    /**
     * The parsed root is cast to JsonArray, so text whose top level is not an array fails with
     * ClassCastException.
     */
    public static JsonArray parse(String json) {
        return (JsonArray) JsonParser.parse(json);
    }

    public static List<String> parseStrings(String json) {
        return parse(json).getStringArray();
    }

    public static List<Integer> parseInts(String json) {
        return parse(json).getIntArray();
    }

    public static List<Long> parseLongs(String json) {
        return parse(json).getLongArray();
    }

    public static List<Short> parseShorts(String json) {
        return parse(json).getShortArray();
    }

    public static List<Float> parseFloats(String json) {
        return parse(json).getFloatArray();
    }

    public static List<Double> parseDoubles(String json) {
        return parse(json).getDoubleArray();
    }

    public static List<Boolean> parseBooleans(String json) {
        return parse(json).getBooleanArray();
    }

    public JsonArray(){
    }

    /**
     * Elements are stored as given and do not pass through wrap, so c should already hold
     * JsonValue instances.
     */
    public JsonArray(Collection c){
        list.addAll(c);
    }


    /**
     * parse runs before clear, so when the text fails to parse, the current contents stay
     * unchanged.
     */
    public void initialize(String json) {
        JsonArray jarray = parse(json);
        list.clear();
        list.addAll(jarray.list);
    }

    public JsonArray add(Object value) {
        list.add(wrap(value));
        return this;
    }

    public JsonArray addAll(Collection<? extends Object> values) {
        for(Object value : values) {
            add(value);
        }
        return this;
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void clear() {
        list.clear();
    }


    /**
     * Returns a copy, so adding to or removing from the result does not change this array.
     */
    public List<JsonValue> getAll() {
        return new ArrayList<>(list);
    }

    /**
     * Any element that is not a string falls back to its toString() text instead of failing.
     */
    public List<String> getStringArray() {
        ArrayList<String> array = new ArrayList<>();
        for(JsonValue val : list) {
            if(val instanceof JsonString) {
                array.add(((JsonString)val).value);
            } else {
                array.add(val.toString());
            }
        }
        return array;
    }

    /**
     * Each element is cast to JsonBoolean, so a single element of another kind throws
     * ClassCastException.
     */
    public List<Boolean> getBooleanArray() {
        ArrayList<Boolean> array = new ArrayList<>();
        for(JsonValue val : list) {
            array.add(((JsonBoolean)val).value);
        }
        return array;
    }

    /**
     * Number.shortValue narrows without any range check, so an element holding 40000 comes back as
     * -25536.
     */
    public List<Short> getShortArray() {
        ArrayList<Short> array = new ArrayList<>();
        for(JsonValue val : list) {
            array.add(((JsonNumber)val).value.shortValue());
        }
        return array;
    }

    /**
     * intValue truncates, so an element holding 2.9 yields 2.
     */
    public List<Integer> getIntArray() {
        ArrayList<Integer> array = new ArrayList<>();
        for(JsonValue val : list) {
            array.add(((JsonNumber)val).value.intValue());
        }
        return array;
    }

    public List<Long> getLongArray() {
        ArrayList<Long> array = new ArrayList<>();
        for(JsonValue val : list) {
            array.add(((JsonNumber)val).value.longValue());
        }
        return array;
    }

    public List<Float> getFloatArray() {
        ArrayList<Float> array = new ArrayList<>();
        for(JsonValue val : list) {
            array.add(((JsonNumber)val).value.floatValue());
        }
        return array;
    }

    public List<Double> getDoubleArray() {
        ArrayList<Double> array = new ArrayList<>();
        for(JsonValue val : list) {
            array.add(((JsonNumber)val).value.doubleValue());
        }
        return array;
    }

    public List<JsonObject> getObjectArray() {
        ArrayList<JsonObject> array = new ArrayList<>();
        for(JsonValue val : list) {
            array.add((JsonObject)val);
        }
        return array;
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to size()-1.
     */
    public JsonValue get(int index) {
        return list.get(index);
    }

    public String getAsString(int index) {
        return get(index).asString().getValue();
    }

    public Boolean getAsBoolean(int index) {
        return get(index).asBoolean().getValue();
    }

    public short getAsShort(int index) {
        return get(index).asNumber().getValue().shortValue();
    }

    public int getAsInt(int index) {
        return get(index).asNumber().getValue().intValue();
    }

    public long getAsLong(int index) {
        return get(index).asNumber().getValue().longValue();
    }

    public float getAsFloat(int index) {
        return get(index).asNumber().getValue().floatValue();
    }

    public double getAsDouble(int index) {
        return get(index).asNumber().getValue().doubleValue();
    }

    public JsonObject getAsJsonObject(int index) {
        return (JsonObject) get(index);
    }

    public JsonArray getAsJsonArray(int index) {
        return (JsonArray) get(index);
    }

    @Override
    public String toJsonString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // A comma is written between elements only, so an empty array gives "[]" and two elements
        // give "[a,b]" with no trailing comma.
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).toJsonString());
            if (i < list.size() - 1) sb.append(",");
        }
        sb.append("]");
        return sb.toString();
    }

    private JsonValue wrap(Object value) {
        if(value == null) {
            return new JsonNull();
        }
        // Jsonable is checked before JsonValue, so an object that is both is converted through
        // toJsonValue.
        if (value instanceof Jsonable) {
            return ((Jsonable)value).toJsonValue();
        }
        if (value instanceof JsonValue) {
            return (JsonValue) value;
        }
        if (value instanceof String) {
            return new JsonString((String) value);
        }
        if (value instanceof Number) {
            return new JsonNumber((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonBoolean((Boolean) value);
        }
        // Arrays, including primitive ones, are read reflectively, and each element goes back
        // through add, so new int[]{1, 2} becomes a nested JsonArray [1,2].
        if(value.getClass().isArray()) {
            JsonArray jsonArray = new JsonArray();
            int length = Array.getLength(value);
            for(int i = 0; i < length; i++) {
                jsonArray.add(Array.get(value, i));
            }
            return jsonArray;
        }
        // A List or Map passed to add ends up here unless it implements Jsonable, so pass
        // collections to addAll instead.
        throw new IllegalArgumentException("Unsupported type: " + value.getClass());
    }

    /**
     * The iterator runs over the internal list, so its remove() changes this array.
     */
    @Override
    public Iterator<JsonValue> iterator() {
        return list.iterator();
    }
}
