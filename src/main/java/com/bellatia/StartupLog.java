/*
 * Builds the startup console summary from static state and from queries made while print runs. The
 * setters store the page and package counts, the handler flags and the script version in static
 * fields that print reads later. Fields that are never set keep their defaults of 0, false and
 * null, and a null version makes the script show as not found. print appends the banner, license
 * details, configuration, page registration and settings to one StringBuilder, in that order, then
 * writes it with a single System.out.print followed by flush.
 */
package com.bellatia;

import com.bellatia.license.License;
import com.bellatia.license.LicenseManager;
import com.bellatia.license.LicenseStatus;
import com.bellatia.license.LicenseType;
import com.bellatia.security.AccessLogger;
import com.bellatia.security.BruteForceProtection;
import com.bellatia.security.FileUploadValidator;
import com.bellatia.security.SecurityAuditLog;
import com.bellatia.security.SecurityHeaders;

/**
 * Formats and prints the Bellatia startup summary to the console.
 *
 * <p>Displays a formatted startup banner with version information, license details,
 * configuration status, page registration counts, and the application settings.
 *
 * <p>Page/package counts are set via {@link #setPageCount(int, int)}
 * before calling {@link #print()}. The other settings are read from
 * {@link ApplicationDefaults} and the security classes at print time.
 *
 * @see ApplicationDefaults
 */
public final class StartupLog
{
  /**
   * Private constructor: every member is static, so the class is never instantiated.
   */
  private StartupLog()
  {
  }

  //=============================================================================//
  // Static Data Members.
  //=============================================================================//

  private static int pageCount;
  /**
   * These are static fields shared by all callers, so the last setter call before print is what
   * gets shown.
   */
  private static int packageCount;
  private static boolean authHandlerConfigured;
  private static boolean exceptionHandlerConfigured;
  /**
   * Null means the script version was not found; printSettings compares this value with
   * Version.release.
   */
  private static String jsVersion;

  //=============================================================================//
  // Configuration Methods.
  //=============================================================================//

  /**
   * Sets the page and package counts to display in the startup banner.
   *
   * @param pages The total number of pages registered.
   * @param packages The number of distinct page packages.
   */
  public static void setPageCount( int pages, int packages )
  {
    pageCount = pages;
    packageCount = packages;
  }

  /**
   * Sets whether a custom authorization handler was configured.
   *
   * @param configured true if a custom auth handler is configured.
   */
  public static void setAuthHandlerConfigured( boolean configured )
  {
    authHandlerConfigured = configured;
  }

  /**
   * Sets whether a custom exception handler was configured.
   *
   * @param configured true if a custom exception handler is configured.
   */
  public static void setExceptionHandlerConfigured( boolean configured )
  {
    exceptionHandlerConfigured = configured;
  }

  /**
   * Sets the version of the loaded Bellatia script.
   *
   * @param version The script version, or {@code null} if not found.
   */
  public static void setJsVersion( String version )
  {
    jsVersion = version;
  }

  //=============================================================================//
  // Public API.
  //=============================================================================//

  /**
   * Builds and prints the complete startup summary to standard output.
   */
  public static void print()
  {
    StringBuilder sb = new StringBuilder();

    // The leading and trailing newlines set the summary apart from the console output around it.
    sb.append( '\n' );
    printBanner( sb );
    printLicenseDetails( sb );
    printConfig( sb );
    printPageRegistration( sb );
    printSettings( sb );
    sb.append( '\n' );

    // The finished buffer is printed in one call rather than section by section, then flushed so
    // it shows up before later output.
    System.out.print( sb );
    System.out.flush();
  }

  //=============================================================================//
  // Private Output Methods.
  //=============================================================================//

  private static void printBanner( StringBuilder sb )
  {
    LicenseManager lm = LicenseManager.getInstance();
    // The license type sets both the edition label and whether the non-commercial notice is added.
    LicenseType type = lm.getLicenseType();
    String edition = type.getLabel();

    sb.append( "================================================================================\n" );
    sb.append( String.format( "  Bellatia Framework v%s - %s Edition\n", Version.release, edition ) );
    // Only the COMMUNITY type gets the two extra notice lines.
    if ( type == LicenseType.COMMUNITY )
    {
      sb.append( "  Licensed for non-commercial use only.\n" );
      sb.append( "  For commercial licensing, visit https://vendor.example/pricing\n" );
    }
    sb.append( "  Copyright (c) 2026 Example Software Co.\n" );
    sb.append( "================================================================================\n" );
    sb.append( '\n' );
  }

  private static void printLicenseDetails( StringBuilder sb )
  {
    LicenseManager lm = LicenseManager.getInstance();
    LicenseStatus status = lm.getStatus();
    License license = lm.getLicense();

    // Statuses that come with a parsed license print licensee details. The three failure statuses
    // print only a one-line reason, and any other status adds nothing to this section.
    switch( status )
    {
      case VALID:
        // A valid license shows the licensee plus the expiration and maintenance dates; each date
        // line appears only when that date is set.
        printLicensee( sb, license );
        printExpiration( sb, license );
        printMaintenance( sb, license );
        break;

      case MAINTENANCE_EXPIRED:
        printLicensee( sb, license );
        printExpiration( sb, license );
        // This line takes the place of printMaintenance, so the expired maintenance date is
        // printed together with its reason.
        sb.append( String.format( "  Maintenance expired: %s (version released after maintenance period)\n",
          license.getMaintenanceExpiration() ) );
        break;

      case EXPIRED:
        // An expired license shows the licensee and its expiration date but no maintenance line.
        printLicensee( sb, license );
        sb.append( String.format( "  License expired: %s - running in evaluation mode\n",
          license.getExpirationDate() ) );
        break;

      case INVALID_SIGNATURE:
        sb.append( "  License signature is invalid - running in Community Edition mode\n" );
        break;

      case PARSE_ERROR:
        sb.append( "  License file could not be parsed - running in Community Edition mode\n" );
        break;

      case FILE_NOT_FOUND:
        sb.append( "  No license file found - running in Community Edition mode\n" );
        break;

      default:
        break;
    }
  }

  private static void printLicensee( StringBuilder sb, License license )
  {
    String org = license.getLicensee().getOrganization();
    // An organization that is null or empty falls back to the licensee's name, so a license held
    // by a person still shows its holder.
    if ( org == null || org.isEmpty() )
    {
      org = license.getLicensee().getName();
    }
    sb.append( String.format( "  Licensed to: %s\n", org ) );
  }

  private static void printExpiration( StringBuilder sb, License license )
  {
    // A license with no expiration date gets no line at all, so the word null never appears.
    if ( license.getExpirationDate() != null )
    {
      sb.append( String.format( "  License expires: %s\n", license.getExpirationDate() ) );
    }
  }

  private static void printMaintenance( StringBuilder sb, License license )
  {
    if ( license.getMaintenanceExpiration() != null )
    {
      sb.append( String.format( "  Maintenance expires: %s\n", license.getMaintenanceExpiration() ) );
    }
  }

  private static void printConfig( StringBuilder sb )
  {
    BellatiaConfig config = BellatiaConfig.get();

    int count = config.getPropertyCount();
    // The property count line appears only when at least one property was loaded; the active
    // profile is always printed.
    if ( count > 0 )
    {
      sb.append( String.format( "  Loaded %d configuration properties\n", count ) );
    }

    sb.append( String.format( "  Active profile: %s\n", config.getActiveProfile() ) );
  }

  private static void printPageRegistration( StringBuilder sb )
  {
    // Uses the counts stored by setPageCount, which are both 0 if it was never called.
    sb.append( String.format( "  Registered %d page(s) from %d package(s)\n", pageCount,
      packageCount ) );
  }

  private static void printSettings( StringBuilder sb )
  {
    sb.append( "  Bellatia script:      " + ApplicationDefaults.getBellatiaScript() );
    // Checks run in order: null means not found, "0.0.0" marks a dev build, and any other value
    // that differs from Version.release is flagged; for example, a script version of "2.0.0" under
    // a different release prints (v2.0.0 - MISMATCH!).
    if ( jsVersion == null )
    {
      sb.append( " (not found!)" );
    }
    else if ( jsVersion.equals( "0.0.0" ) )
    {
      sb.append( " (dev build)" );
    }
    else if ( !jsVersion.equals( Version.release ) )
    {
      sb.append( " (v" + jsVersion + " - MISMATCH!)" );
    }
    else
    {
      sb.append( " (v" + jsVersion + ")" );
    }
    sb.append( '\n' );

    // name() prints the enum constant exactly as it is declared.
    sb.append( "  Communication mode: " + ApplicationDefaults.getCommunicationMode().name() + "\n" );

    sb.append( "  CSRF protection:    " + ( ApplicationDefaults.isCsrfProtectionEnabled() ? "enabled" : "disabled" ) + "\n" );

    sb.append( "  Dev mode:           " + ( ApplicationDefaults.isDevMode() ? "enabled" : "disabled" ) + "\n" );

    sb.append( "  HTTPS required:     " + ( ApplicationDefaults.isHttpsRequired() ? "enabled" : "disabled" ) + "\n" );

    sb.append( "  Access logging:     " + ( AccessLogger.isEnabled() ? "enabled" : "disabled" ) + "\n" );

    sb.append( "  Security audit log: " + ( SecurityAuditLog.isEnabled() ? "enabled" : "disabled" ) + "\n" );

    // Security headers and brute-force protection count as active whenever their singleton
    // instance exists.
    sb.append( "  Security headers:   " + ( SecurityHeaders.getInstance() != null ? "configured" : "not configured" ) + "\n" );

    // CSP has three states: no policy prints not configured; otherwise the report-only flag
    // chooses between report-only and enforcing.
    sb.append( "  CSP:                " + ( ApplicationDefaults.getContentSecurityPolicy() != null
      ? ( ApplicationDefaults.isCspReportOnly() ? "report-only" : "enforcing" )
      : "not configured" ) + "\n" );

    sb.append( "  Brute force:        " + ( BruteForceProtection.getInstance() != null ? "enabled" : "disabled" ) + "\n" );

    // A maximum of zero or less means disabled. The window shows in whole seconds through integer
    // division, so 100 requests per 60000 ms prints 100 req/60s, and a 1500 ms window prints 1s.
    sb.append( "  Rate limit:         " + ( ApplicationDefaults.getRateLimitMaxRequests() > 0
      ? ApplicationDefaults.getRateLimitMaxRequests() + " req/" + ( ApplicationDefaults.getRateLimitWindowMillis() / 1000 ) + "s"
      : "disabled" ) + "\n" );

    // Timeouts also print in truncated whole seconds, so 90500 ms shows as 90s, and a value that
    // is not above zero shows as disabled.
    sb.append( "  Idle timeout:       " + ( ApplicationDefaults.getIdleTimeoutMillis() > 0
      ? ( ApplicationDefaults.getIdleTimeoutMillis() / 1000 ) + "s"
      : "disabled" ) + "\n" );

    sb.append( "  Absolute timeout:   " + ( ApplicationDefaults.getAbsoluteTimeoutMillis() > 0
      ? ( ApplicationDefaults.getAbsoluteTimeoutMillis() / 1000 ) + "s"
      : "disabled" ) + "\n" );

    // The ternary mixes an int with a string, so the count is boxed before concatenation; zero or
    // less reads as unlimited.
    sb.append( "  Max sessions/user:  " + ( ApplicationDefaults.getMaxConcurrentSessions() > 0
      ? ApplicationDefaults.getMaxConcurrentSessions()
      : "unlimited" ) + "\n" );

    // Only sizes above zero reach formatBytes, so it never sees zero or a negative value.
    sb.append( "  Max request body:   " + ( ApplicationDefaults.getMaxRequestBodySize() > 0
      ? formatBytes( ApplicationDefaults.getMaxRequestBodySize() )
      : "unlimited" ) + "\n" );

    sb.append( "  File upload:        " + ( FileUploadValidator.isConfigured() ? "configured" : "not configured" ) + "\n" );

    // Secure cookies count as enabled whenever any cookie defaults object exists.
    sb.append( "  Secure cookies:     " + ( ApplicationDefaults.getCookieDefaults() != null ? "enabled" : "disabled" ) + "\n" );

    // Both handler flags come from the setters and read as not configured when the setters were
    // never called.
    sb.append( "  Auth handler:       " + ( authHandlerConfigured ? "configured" : "not configured" ) + "\n" );

    sb.append( "  Exception handler:  " + ( exceptionHandlerConfigured ? "configured" : "not configured" ) + "\n" );
  }

  private static String formatBytes( long bytes )
  {
    // Picks the largest unit the size reaches and truncates: 10_485_760 gives 10 MB, 1_500_000
    // gives 1 MB, 2048 gives 2 KB, and 1023 stays 1023 B.
    if ( bytes >= 1_048_576 )
    {
      return ( bytes / 1_048_576 ) + " MB";
    }
    else if ( bytes >= 1024 )
    {
      return ( bytes / 1024 ) + " KB";
    }
    else
    {
      return bytes + " B";
    }
  }
}
