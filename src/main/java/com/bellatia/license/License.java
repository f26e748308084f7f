/*
 * Holds a license's fields and maps them to and from JSON objects. initFromJson reads a parsed
 * object, filling missing values with defaults and refilling the licensee, domains and features
 * only when their keys are present. getSignableContent and toJsonValue build the same keys in the
 * same order, and toJsonValue adds the signature, so the signed text depends on that put order.
 */
package com.bellatia.license;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;
import com.bellatia.json.Jsonable;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an Bellatia Framework license file.
 * The license file contains information about the licensee, allowed domains,
 * and a signature.
 */
public class License implements Jsonable
{
  /**
   * These defaults hold until initFromJson runs; maxDomains starts at -1, the same value COMMUNITY
   * reports.
   */
  private int               version = 1;
  private String licenseKey;
  private LicenseType licenseType = LicenseType.COMMUNITY;
  private final Licensee   licensee = new Licensee();
  private final List<String> domains = new ArrayList<>();
  private int               maxDomains = -1;
  private String issueDate;
  private String expirationDate;
  private String maintenanceExpiration;
  private final LicenseFeatures          features = new LicenseFeatures();
  private String signature;

  public License()
  {
  }

  public License(JsonValue jv)
  {
    this();
    initFromJson(jv);
  }

  @Override
  public final void initFromJson(JsonValue jv)
  {
    JsonObject json = (JsonObject) jv;

    // version falls back to 1 when absent or JSON null; the string fields below become null in
    // that case.
    version = json.getAsInt("version", 1);
    licenseKey = json.getAsString("licenseKey");
    // The type is read before maxDomains because it supplies that default: a licenseType of growth
    // with no maxDomains gives 10. fromName ignores case and falls back to COMMUNITY for a missing
    // or unknown name.
    licenseType = LicenseType.fromName(json.getAsString("licenseType"));
    maxDomains = json.getAsInt("maxDomains", licenseType.getMaxDomains());
    issueDate = json.getAsString("issueDate");
    expirationDate = json.getAsString("expirationDate");
    maintenanceExpiration = json.getAsString("maintenanceExpiration");
    signature = json.getAsString("signature");

    // Parse licensee
    JsonObject      licenseeJson = json.getAsJsonObject("licensee");
    // The licensee and features objects are final and reused, so an absent key keeps whatever they
    // already held rather than resetting them.
    if ( licenseeJson != null )
    {
      licensee.initFromJson(licenseeJson);
    }

    // Parse domains array
    JsonArray       domainsArray = json.getAsJsonArray("domains");
    if (domainsArray != null)
    {
      // The list is cleared only when a domains array is present; without one, earlier domains
      // stay.
      domains.clear();
      for (int i = 0; i < domainsArray.size(); i++)
      {
        domains.add(domainsArray.get(i).asString().getValue());
      }
    }

    // Parse features
    JsonObject      featuresJson = json.getAsJsonObject("features");
    if ( featuresJson != null )
    {
      features.initFromJson(featuresJson);
    }
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  public void setLicenseKey(String licenseKey)
  {
    this.licenseKey = licenseKey;
  }

  public void setLicenseType(LicenseType licenseType)
  {
    this.licenseType = licenseType;
  }

  public void setMaxDomains(int maxDomains)
  {
    this.maxDomains = maxDomains;
  }

  public void setIssueDate(String issueDate)
  {
    this.issueDate = issueDate;
  }

  public void setExpirationDate(String expirationDate)
  {
    this.expirationDate = expirationDate;
  }

  public void setMaintenanceExpiration(String maintenanceExpiration)
  {
    this.maintenanceExpiration = maintenanceExpiration;
  }

  public void setSignature(String signature)
  {
    this.signature = signature;
  }

  public int getVersion()
  {
    return version;
  }

  public String getLicenseKey()
  {
    return licenseKey;
  }

  public LicenseType getLicenseType()
  {
    return licenseType;
  }

  public Licensee getLicensee()
  {
    return licensee;
  }

  public List<String> getDomains()
  {
    // Returns the internal list itself, so changes made through it alter the license and its
    // signable content.
    return domains;
  }

  public int getMaxDomains()
  {
    return maxDomains;
  }

  public String getIssueDate()
  {
    return issueDate;
  }

  public String getExpirationDate()
  {
    return expirationDate;
  }

  public String getMaintenanceExpiration()
  {
    return maintenanceExpiration;
  }

  public LicenseFeatures getFeatures()
  {
    return features;
  }

  public String getSignature()
  {
    return signature;
  }

  /**
   * Creates the content to be signed/verified (all fields except signature).
   */
  public String getSignableContent()
  {
    // Key names and put order decide the output text, since the object writes entries in insertion
    // order; changing either changes the string a signature is computed over.
    JsonObject      json = new JsonObject();
    json.put("version", version);
    json.put("licenseKey", licenseKey);
    // The enum name is written, not the text read in, so a file with startup produces STARTUP
    // here.
    json.put("licenseType", licenseType.name());
    json.put("licensee", licensee);
    json.put("maxDomains", maxDomains);
    // Null fields are still written, as JSON null, so an unset date appears in the content rather
    // than being left out.
    json.put("issueDate", issueDate);
    json.put("expirationDate", expirationDate);
    json.put("maintenanceExpiration", maintenanceExpiration);
    json.put("features", features);

    // Domains go in last, as a JSON array of strings in list order.
    JsonArray       domainsArray = new JsonArray();
    for ( String domain : domains )
    {
      domainsArray.add(domain);
    }
    json.put("domains", domainsArray);

    return json.toJsonString();
  }

  @Override
  public JsonValue toJsonValue()
  {
    JsonObject      json = new JsonObject();
    json.put("version", version);
    json.put("licenseKey", licenseKey);
    json.put("licenseType", licenseType.name());
    json.put("licensee", licensee);
    json.put("maxDomains", maxDomains);
    json.put("issueDate", issueDate);
    json.put("expirationDate", expirationDate);
    json.put("maintenanceExpiration", maintenanceExpiration);
    json.put("features", features);
    // Same keys and order as getSignableContent, with the signature inserted before domains.
    json.put("signature", signature);

    JsonArray       domainsArray = new JsonArray();
    for ( String domain : domains )
    {
      domainsArray.add(domain);
    }
    json.put("domains", domainsArray);

    return json;
  }

}
