package com.bellatia.license;

/**
 * Represents the type of Bellatia Framework license.
 */
public enum LicenseType
{
  /**
   * The third value is the maxDomains a License uses when its file omits that field. COMMUNITY and
   * ENTERPRISE both carry -1.
   */
  COMMUNITY(0, "Community", -1),
  SOLO(1, "Solo", 1),
  STARTUP(2, "Startup", 3),
  GROWTH(3, "Growth", 10),
  BUSINESS(4, "Business", 25),
  ENTERPRISE(5, "Enterprise", -1);

  private final int   id;
  private final String      label;
  private final int         maxDomains;

  LicenseType(int id, String label, int maxDomains)
  {
    this.id = id;
    this.label = label;
    this.maxDomains = maxDomains;
  }

  public int getId()
  {
    return id;
  }

  public String getLabel()
  {
    return label;
  }

  /**
   * Returns the maximum number of domains for this license type.
   */
  public int getMaxDomains()
  {
    return maxDomains;
  }

  /**
   * Returns true if this license type allows commercial use.
   */
  public boolean isCommercial()
  {
    // Every type except COMMUNITY counts as commercial, ENTERPRISE included.
    return this != COMMUNITY;
  }

  /**
   * Returns the LicenseType for the given ID.
   */
  public static LicenseType get(int id)
  {
    for (LicenseType value : values())
    {
      if (value.id == id)
      {
        return value;
      }
    }
    // An unknown id falls back to COMMUNITY, never null.
    return COMMUNITY;
  }

  /**
   * Returns the LicenseType for the given name.
   */
  public static LicenseType fromName(String name)
  {
    if (name == null)
    {
      return COMMUNITY;
    }
    for (LicenseType value : values())
    {
      // Matches constant names, not labels, and ignores case: "growth" gives GROWTH. License
      // writes name(), so its value round-trips.
      if (value.name().equalsIgnoreCase(name))
      {
        return value;
      }
    }
    // An unknown name also gives COMMUNITY rather than failing.
    return COMMUNITY;
  }
}
