package com.bellatia.license;

/**
 * Represents the status of the current Bellatia Framework license.
 */
public enum LicenseStatus
{
  /**
   * get(int) matches on these ids, not on ordinal, so each id must stay unique.
   */
  VALID(0, "Valid"),
  EXPIRED(1, "Expired"),
  INVALID_SIGNATURE(2, "Invalid Signature"),
  DOMAIN_NOT_ALLOWED(3, "Domain Not Allowed"),
  FILE_NOT_FOUND(4, "File Not Found"),
  PARSE_ERROR(5, "Parse Error"),
  ALWAYS_ALLOWED(6, "Always Allowed"),
  MAINTENANCE_EXPIRED(7, "Maintenance Expired");

  private final int   id;
  private final String      label;

  LicenseStatus(int id, String label)
  {
    this.id = id;
    this.label = label;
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
   * Returns true if this status allows the framework to run normally.
   */
  public boolean isAllowed()
  {
    // MAINTENANCE_EXPIRED still allows running. EXPIRED, INVALID_SIGNATURE, DOMAIN_NOT_ALLOWED,
    // FILE_NOT_FOUND and PARSE_ERROR do not.
    return this == VALID || this == ALWAYS_ALLOWED || this == MAINTENANCE_EXPIRED;
  }

  /**
   * Returns the LicenseStatus for the given ID, or PARSE_ERROR if none matches.
   */
  public static LicenseStatus get(int id)
  {
    for (LicenseStatus value : values())
    {
      if (value.id == id)
      {
        return value;
      }
    }
    // Unknown ids map to PARSE_ERROR, never null.
    return PARSE_ERROR;
  }
}
