/*
 * Holds three feature settings of a license and converts them to and from a JSON object with the
 * keys commercialUse, support and updates.
 */
package com.bellatia.license;

import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;
import com.bellatia.json.Jsonable;

public class LicenseFeatures implements Jsonable
{
  private boolean             commercialUse = false;
  private String              support = "community";
  private boolean             updates = false;

  public LicenseFeatures()
  {
  }

  public LicenseFeatures(JsonValue jv)
  {
    this();
    initFromJson(jv);
  }

  @Override
  public final void initFromJson(JsonValue jv)
  {
    JsonObject json = (JsonObject) jv;
    // Every field is reset on each call: an absent or null key gives the default (false,
    // community, false), while a value of the wrong type throws.
    commercialUse = json.getAsBoolean("commercialUse", false);
    support = json.getAsString("support", "community");
    updates = json.getAsBoolean("updates", false);
  }

  public void setCommercialUse(boolean commercialUse)
  {
    this.commercialUse = commercialUse;
  }

  public void setSupport(String support)
  {
    this.support = support;
  }

  public void setUpdates(boolean updates)
  {
    this.updates = updates;
  }

  public boolean isCommercialUse()
  {
    return commercialUse;
  }

  public String getSupport()
  {
    return support;
  }

  public boolean isUpdates()
  {
    return updates;
  }

  @Override
  public JsonValue toJsonValue()
  {
    // Always writes all three keys, in the order initFromJson reads them.
    JsonObject      json = new JsonObject();
    json.put("commercialUse", commercialUse);
    json.put("support", support);
    json.put("updates", updates);
    return json;
  }

}
