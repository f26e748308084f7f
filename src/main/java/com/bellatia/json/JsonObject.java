/*
 * Holds a JSON object as an insertion-ordered map of keys to JSON values. put converts plain Java
 * values, arrays and Jsonable objects through one static wrapper. The typed getters read values
 * back, giving null or a default when a key is absent or holds JSON null. Serialization writes
 * entries in the order keys were first put, escaping keys as string values are.
 */
package com.bellatia.json;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonObject extends JsonValue
{
  /**
   * Insertion order is kept, so toJsonString writes keys in the order they were first put; putting
   * an existing key again replaces its value but keeps its place.
   */
  private final Map<String,JsonValue>  map = new LinkedHashMap<>();

  public static JsonObject parse(String json)
  {
    // Fails with a ClassCastException when the text parses to anything other than an object, such
    // as an array.
    return (JsonObject) JsonParser.parse(json);
  }

  public JsonObject()
  {
  }

  public JsonObject(JsonObject copy)
  {
    for (String key : copy.getKeys())
    {
      put(key, copy.get(key));
    }
  }

  public JsonObject(String name, Object value)
  {
    put(name, value);
  }

  public void initialize(String json)
  {
    // Parsing happens before the clear, so text that fails to parse throws and leaves the current
    // entries untouched.
    JsonObject jobj = parse(json);
    map.clear();
    map.putAll(jobj.map);
  }
  
  public boolean containsKey(String key)
  {
    return map.containsKey(key);
  }
  
  public List<String> getKeys()
  {
    return new ArrayList<>(map.keySet());
  }
  
  /**
   * Return true if the map is empty; return false if it is not empty.
   * 
   * @return  True if the map is empty else false.
   */
  public boolean isEmpty()
  {
    return map.isEmpty();
  }
    
  public final JsonObject put(String key, Object value)
  {
    // A null value is stored as JsonNull, so containsKey still sees the key, while the getAs
    // getters treat it as missing; returning this allows chained calls.
    map.put(key, wrap(value));
    return this;
  }
  
  public final JsonObject remove(String key)
  {
    map.remove(key);
    return this;
  }
  
  public JsonValue get(String key)
  {
    return map.get(key);
  }

  public String getAsString(String key)
  {
    // Null when the key is absent or holds JSON null; a value of another JSON type fails the cast
    // in getString.
    return isNotNull(key) ? getString(key) : null;
  }

  public String getAsString(String key, String defaultValue)
  {
    // The default is used only for an absent or null value, never for a value of the wrong type,
    // which still throws.
    return isNotNull(key) ? getAsString(key) : defaultValue;
  }

  public Boolean getAsBoolean(String key)
  {
    return isNotNull(key) ? getBoolean(key) : null;
  }

  public Boolean getAsBoolean(String key, boolean defaultValue)
  {
    return isNotNull(key) ? getAsBoolean(key) : defaultValue;
  }

  public Boolean getAsBoolean(String key, Boolean defaultValue)
  {
    return isNotNull(key) ? getAsBoolean(key) : defaultValue;
  }

  public Short getAsShort(String key)
  {
    // Narrowing follows Number.shortValue, so an out-of-range value wraps: 70000 reads as 4464,
    // since 70000 minus 65536 is 4464.
    return isNotNull(key) ? getNumber(key).shortValue() : null;
  }

  public Short getAsShort(String key, short defaultValue)
  {
    return isNotNull(key) ? getAsShort(key) : defaultValue;
  }

  public Integer getAsInt(String key)
  {
    return isNotNull(key) ? getNumber(key).intValue() : null;
  }

  public Integer getAsInt(String key, int defaultValue)
  {
    return isNotNull(key) ? getAsInt(key) : defaultValue;
  }

  public Integer getAsInt(String key, Integer defaultValue)
  {
    return isNotNull(key) ? getAsInt(key) : defaultValue;
  }

  public Long getAsLong(String key)
  {
    return isNotNull(key) ? getNumber(key).longValue() : null;
  }

  public Long getAsLong(String key, long defaultValue)
  {
    return isNotNull(key) ? getAsLong(key) : defaultValue;
  }

  public Float getAsFloat(String key)
  {
    return isNotNull(key) ? getNumber(key).floatValue() : null;
  }

  public Float getAsFloat(String key, float defaultValue)
  {
    return isNotNull(key) ? getAsFloat(key) : defaultValue;
  }

  public Double getAsDouble(String key)
  {
    return isNotNull(key) ? getNumber(key).doubleValue() : null;
  }

  public Double getAsDouble(String key, double defaultValue)
  {
    return isNotNull(key) ? getAsDouble(key) : defaultValue;
  }
  
  public Number getAsNumber(String key)
  {
    return isNotNull(key) ? getNumber(key) : null;
  }
  
  public Number getAsNumber(String key, Number defaultValue)
  {
    return isNotNull(key) ? getAsNumber(key) : defaultValue;
  }
    
  public JsonObject getAsJsonObject(String key)
  {
    // Returns null when the key is absent; any stored value that is not a JsonObject fails the
    // cast.
    return (JsonObject) get(key);
  }

  public JsonArray getAsJsonArray(String key)
  {
    return (JsonArray)get(key);
  }
    
  public List getAsArray(String key)
  {
    // Copies the array's elements into a new list; an absent key gives null here, and calling
    // getAll on it throws a NullPointerException.
    return new ArrayList(((JsonArray) get(key)).getAll());
  }
  
  public List<String> getAsStringArray(String key)
  {
    Object object = get(key);
    // A JSON array is converted and copied, so edits to the returned list do not reach this
    // object; an absent key returns null.
    if (object instanceof JsonArray)
      return new ArrayList<>(((JsonArray) object).getStringArray());
    return (List<String>) object;
  }

  public List<Boolean> getAsBooleanArray(String key)
  {
    Object object = get(key);
    if (object instanceof JsonArray)
      return new ArrayList<>(((JsonArray) object).getBooleanArray());
    return (List<Boolean>) object;
  }

  public List<Short> getAsShortArray(String key)
  {
    Object object = get(key);
    if (object instanceof JsonArray)
      return new ArrayList<>(((JsonArray) object).getShortArray());
    return (List<Short>) object;
  }

  public List<Integer> getAsIntArray(String key)
  {
    Object object = get(key);
    if (object instanceof JsonArray)
      return new ArrayList<>(((JsonArray) object).getIntArray());
    return (List<Integer>) object;
  }

  public List<Long> getAsLongArray(String key)
  {
    Object object = get(key);
    if (object instanceof JsonArray)
      return new ArrayList<>(((JsonArray) object).getLongArray());
    return (List<Long>) object;
  }

  public List<Float> getAsFloatArray(String key)
  {
    Object object = get(key);
    if (object instanceof JsonArray)
      return new ArrayList<>(((JsonArray) object).getFloatArray());
    return (List<Float>) object;
  }

  public List<Double> getAsDoubleArray(String key)
  {
    Object object = get(key);
    if (object instanceof JsonArray)
      return new ArrayList<>(((JsonArray) object).getDoubleArray());
    return (List<Double>) object;
  }

  private String getString(String key)
  {
    // These three helpers cast without checking the stored type; the callers check isNotNull
    // first.
    return ((JsonString)map.get(key)).value;
  }

  private Number getNumber(String key)
  {
    return ((JsonNumber)map.get(key)).value;
  }
  
  private Boolean getBoolean(String key)
  {
    return ((JsonBoolean)map.get(key)).value;
  }

  private boolean isNotNull(String key)
  {
    return map.containsKey(key) && map.get(key) != null && !(map.get(key) instanceof JsonNull);
  }
  
  @Override
  public String toJsonString()
  {
    StringBuilder         sb = new StringBuilder();

    sb.append("{");
    // An explicit iterator lets hasNext decide whether a comma follows, giving commas only between
    // entries and {} for an empty object.
    for ( Iterator<Map.Entry<String,JsonValue>> it = map.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry<String,JsonValue>       e = it.next();
      sb.append("\"").append(escape(e.getKey())).append("\":").append(e.getValue().toJsonString());
      if ( it.hasNext() )
      {
        sb.append(",");
      }
    }
    sb.append("}");

    return sb.toString();
  }

  private JsonValue wrap(Object value)
  {
    return wrapStatic(value);
  }

  private static JsonValue wrapStatic(Object value)
  {
    // The order of checks matters: null comes first, and Jsonable is tested before JsonValue, so
    // an object that is both is converted through toJsonValue rather than stored as itself.
    if ( value == null )
    {
      return new JsonNull();
    }
    else if ( value instanceof Jsonable )
    {
      return ((Jsonable)value).toJsonValue();
    }
    else if ( value instanceof JsonValue )
    {
      return (JsonValue)value;
    }
    else if ( value instanceof String )
    {
      return new JsonString((String)value);
    }
    else if ( value instanceof Number )
    {
      return new JsonNumber((Number)value);
    }
    else if ( value instanceof Boolean )
    {
      return new JsonBoolean((Boolean)value);
    }
    else if ( value.getClass().isArray() )
    {
      JsonArray       jsonArray = new JsonArray();
      int length = Array.getLength(value);
      for ( int i = 0; i < length; i++ )
      {
        jsonArray.add(Array.get(value, i));
      }
      return jsonArray;
    }
    throw new IllegalArgumentException("Unsupported type: " + value.getClass());
  }

  private String escape(String s)
  {
    // A key is escaped as a string value is, control characters included, without the quotes.
    String quoted = new JsonString(s).toJsonString();
    return quoted.substring(1, quoted.length() - 1);
  }
}
