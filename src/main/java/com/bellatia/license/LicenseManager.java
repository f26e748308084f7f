package com.bellatia.license;

import com.bellatia.AppContext;
import com.bellatia.BellatiaLog;
import com.bellatia.json.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton manager for license operations.
 * Loads the license file, validates it, and provides access to license status.
 */
public final class LicenseManager
{
  public static final String LICENSE_FILE_PROPERTY = "bellatia.license.file";
  public static final String LICENSE_FILE_NAME = "bellatia-license.json";

  /**
   * Created lazily by getInstance.
   */
  private static LicenseManager instance;
  private static final BellatiaLog LOG = BellatiaLog.getLogger(LicenseManager.class);

  private License license;
  private LicenseStatus status;
  private boolean loaded = false;
  private boolean maintenanceExpired;
  private final Set<String> warnedDomains;

  private LicenseManager()
  {
    this.status = LicenseStatus.FILE_NOT_FOUND;
    this.maintenanceExpired = false;
    this.warnedDomains = new HashSet<>();
  }

  /**
   * Gets the singleton instance of LicenseManager.
   */
  public static synchronized LicenseManager getInstance()
  {
    if (instance == null)
    {
      instance = new LicenseManager();
    }
    return instance;
  }

  /**
   * Loads and validates the license file from the configured path, WEB-INF,
   * the classpath or the working directory.
   *
   * @param context The application context (optional, can be null)
   */
  public void loadLicense(AppContext context)
  {
    // loaded is set before any source is read, so a failed or missing load is not retried until
    // reset().
    if (loaded)
    {
      return;
    }
    loaded = true;

    // Sources are tried in this order: the system property path, the WEB-INF resource, the
    // classpath root, then the working directory. The first that yields text wins, even if that
    // text later fails to parse.
    String          licenseJson = null;

    // First, try to load from custom path specified via system property
    String          customPath = System.getProperty(LICENSE_FILE_PROPERTY);
    if (customPath != null && !customPath.isEmpty())
    {
      // readFile returns null for a missing, unreadable or failing file, so the next source is
      // tried.
      licenseJson = readFile(customPath);
    }

    // Try to load from WEB-INF if context is available
    if (licenseJson == null && context != null)
    {
      // An error before licenseJson is assigned leaves it null, so the next source is tried.
      try
      {
        InputStream is = context.getResourceAsStream("/WEB-INF/" + LICENSE_FILE_NAME);
        if (is != null)
        {
          // Lines are joined with "\n" and get no trailing newline. readFile ends every line,
          // including the last, with "\n".
          licenseJson = new java.io.BufferedReader(
              new java.io.InputStreamReader(is, StandardCharsets.UTF_8))
              .lines()
              .collect(java.util.stream.Collectors.joining("\n"));
          is.close();
        }
      }
      catch (Exception e)
      {
        // Try next method
      }
    }

    // Try to load from classpath
    if (licenseJson == null)
    {
      try
      {
        InputStream is = getClass().getResourceAsStream("/" + LICENSE_FILE_NAME);
        if (is != null)
        {
          licenseJson = new java.io.BufferedReader(
              new java.io.InputStreamReader(is, StandardCharsets.UTF_8))
              .lines()
              .collect(java.util.stream.Collectors.joining("\n"));
          is.close();
        }
      }
      catch (Exception e)
      {
        // Try next method
      }
    }

    // Try to load from current working directory
    if (licenseJson == null)
    {
      licenseJson = readFile(LICENSE_FILE_NAME);
    }

    if (licenseJson != null)
    {
      try
      {
        JsonObject json = JsonObject.parse(licenseJson);
        this.license = new License(json);
        // Validation runs once per load. validateDomain reuses this stored status.
        this.status = LicenseValidator.validate(this.license);

        // Check maintenance expiration separately from core validation
        if (status == LicenseStatus.VALID)
        {
          // Maintenance is checked only for an otherwise VALID license, so an expired or badly
          // signed license never reports MAINTENANCE_EXPIRED.
          this.maintenanceExpired = LicenseValidator.isMaintenanceExpired(this.license);
          if (maintenanceExpired)
          {
            this.status = LicenseStatus.MAINTENANCE_EXPIRED;
          }
        }

        logLicenseStatus();
      }
      catch (Exception e)
      {
        // Any failure in parsing, building or validating drops the license, so validateDomain then
        // answers FILE_NOT_FOUND, not PARSE_ERROR.
        LOG.warning("Failed to parse Bellatia license file: " + e.getMessage());
        this.status = LicenseStatus.PARSE_ERROR;
        this.license = null;
      }
    }
    else
    {
      this.status = LicenseStatus.FILE_NOT_FOUND;
      this.license = null;
    }
  }

  /**
   * Validates whether the framework should run on the given domain.
   *
   * @param domain The domain to validate
   * @return The license status for the domain
   */
  public LicenseStatus validateDomain(String domain)
  {
    // Some domains are allowed without a license
    if (LicenseValidator.isAlwaysAllowed(domain))
    {
      // Checks run in this order: always-allowed domains need no license, then a missing license,
      // then the license-wide status, then the domain. Maintenance comes last, so a domain
      // mismatch takes precedence over it.
      return LicenseStatus.ALWAYS_ALLOWED;
    }

    // If no license, return file not found
    if (license == null)
    {
      // warnedDomains is shared by all four warnings. Each domain is warned at most once until
      // reset(), even if the reason changes later.
      if (!warnedDomains.contains(domain))
      {
        warnedDomains.add(domain);
        LOG.warning(String.format(
            "Bellatia Community Edition: Domain '%s' requires a license for commercial use. "
            + "Visit https://vendor.example/pricing for more information.", domain));
      }
      return LicenseStatus.FILE_NOT_FOUND;
    }

    // Check if license itself is valid (not expired or invalid signature)
    if (status == LicenseStatus.EXPIRED)
    {
      if (!warnedDomains.contains(domain))
      {
        warnedDomains.add(domain);
        LOG.warning(String.format(
            "Bellatia license expired on %s. Please renew your license at https://vendor.example/pricing",
            license.getExpirationDate()));
      }
      return LicenseStatus.EXPIRED;
    }

    // Any stored status other than EXPIRED and INVALID_SIGNATURE goes on to the domain check.
    if (status == LicenseStatus.INVALID_SIGNATURE)
    {
      if (!warnedDomains.contains(domain))
      {
        warnedDomains.add(domain);
        LOG.warning("Bellatia license signature is invalid. Please obtain a valid license.");
      }
      return LicenseStatus.INVALID_SIGNATURE;
    }

    // Check domain
    if (!LicenseValidator.isDomainAllowed(domain, license))
    {
      if (!warnedDomains.contains(domain))
      {
        warnedDomains.add(domain);
        LOG.warning(String.format(
            "Domain '%s' is not covered by the current Bellatia license. "
            + "Licensed domains: %s", domain, license.getDomains()));
      }
      return LicenseStatus.DOMAIN_NOT_ALLOWED;
    }

    // Check maintenance expiration
    if (maintenanceExpired)
    {
      // No warning here, because the maintenance warning is logged once at load.
      return LicenseStatus.MAINTENANCE_EXPIRED;
    }

    return LicenseStatus.VALID;
  }

  /**
   * Gets the loaded license, or null if no license is loaded.
   */
  public License getLicense()
  {
    return license;
  }

  /**
   * Gets the current license status.
   */
  public LicenseStatus getStatus()
  {
    return status;
  }

  /**
   * Gets the license type from the loaded license.
   */
  public LicenseType getLicenseType()
  {
    // A license whose signature does not verify runs as Community.
    if (license != null && status != LicenseStatus.INVALID_SIGNATURE)
    {
      return license.getLicenseType();
    }
    return LicenseType.COMMUNITY;
  }

  /**
   * Checks if a valid commercial license is loaded.
   */
  public boolean isCommercialLicensed()
  {
    // Uses the load-time status, not a per-domain one. MAINTENANCE_EXPIRED still counts because
    // isAllowed includes it.
    return license != null && status.isAllowed() && license.getLicenseType().isCommercial();
  }

  /**
   * Checks if the maintenance has expired but the license is otherwise valid.
   */
  public boolean isMaintenanceExpired()
  {
    return maintenanceExpired;
  }

  /**
   * Resets the license manager.
   */
  public void reset()
  {
    // Clearing loaded lets the next loadLicense read the sources again. Clearing warnedDomains
    // lets the warnings repeat.
    this.license = null;
    this.status = LicenseStatus.FILE_NOT_FOUND;
    this.loaded = false;
    this.maintenanceExpired = false;
    this.warnedDomains.clear();
  }

  private String readFile(String path)
  {
    try
    {
      // A relative path resolves against the working directory.
      File file = new File(path);
      if (!file.exists() || !file.canRead())
      {
        return null;
      }

      StringBuilder content = new StringBuilder();
      try (BufferedReader reader = new BufferedReader(new FileReader(file, StandardCharsets.UTF_8)))
      {
        String line;
        while ((line = reader.readLine()) != null)
        {
          content.append(line).append("\n");
        }
      }
      return content.toString();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * VALID and every status not listed below log nothing here.
   */
  private void logLicenseStatus()
  {
    if (license == null)
    {
      return;
    }

    switch (status)
    {
      case MAINTENANCE_EXPIRED:
        LOG.warning(String.format(
            "Bellatia maintenance expired on %s. This version was released after your maintenance period. "
            + "Renew maintenance at https://vendor.example/pricing to access updates.",
            license.getMaintenanceExpiration()));
        break;
      case EXPIRED:
        LOG.warning(String.format(
            "Bellatia license expired on %s. Running in evaluation mode.",
            license.getExpirationDate()));
        break;
      case INVALID_SIGNATURE:
        LOG.error("Bellatia license signature is invalid. Running in Community Edition mode.");
        break;
      default:
        break;
    }
  }
}
