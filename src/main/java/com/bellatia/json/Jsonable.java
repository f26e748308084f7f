/*
 * Lets a type load itself from a JSON tree and write itself to one; the default methods route text
 * and other Jsonables through the two abstract methods.
 */
package com.bellatia.json;

public interface Jsonable
{
  void initFromJson(JsonValue jv);

  default void initFromJson(String json)
  {
    if ( json != null )
    {
      initFromJson(JsonValue.parse(json));
    }
  }

  default void initFromJson(Jsonable json)
  {
    initFromJson(json.toJsonValue());
  }
  
  JsonValue toJsonValue();
  
  default String toJsonString()
  {
    return toJsonValue().toJsonString();
  }
}
