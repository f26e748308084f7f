package com.bellatia.license;

import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;
import com.bellatia.json.Jsonable;

/**
 * The person and organization a license is issued to.
 */
public class Licensee implements Jsonable
{
  private String              name;
  private String              organization;

  public Licensee()
  {
  }

  @Override
  public final void initFromJson(JsonValue jv)
  {
    JsonObject json = (JsonObject) jv;
    // A missing key or JSON null gives null.
    name = json.getAsString("name");
    organization = json.getAsString("organization");
  }

  public String getName()
  {
    return name;
  }

  public String getOrganization()
  {
    return organization;
  }

  @Override
  public JsonValue toJsonValue()
  {
    // The put order is part of License's signable content, so it must not change.
    JsonObject      json = new JsonObject();
    json.put("name", name);
    json.put("organization", organization);
    return json;
  }

}
