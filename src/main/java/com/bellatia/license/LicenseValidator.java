package com.bellatia.license;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.List;

/**
 * Validates licenses and checks domain permissions.
 *
 * Always-allowed hosts (no license needed):
 *   - localhost, 127.0.0.1, ::1
 *   - .local, .internal, .test, .localhost suffixes
 *
 * All other domains require a valid license; if the license lists domains,
 * the domain must be among them.
 * If no license exists, only always-allowed hosts work.
 */
public final class LicenseValidator {

    // Public key for signature verification (Base64 encoded X.509 SubjectPublicKeyInfo DER)
    private static final String PUBLIC_KEY_BASE64 =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA076asBYx6rmXg7S7dgqYz+Mvf7Uk"
        + "9/X/+ZFvGKeMdgANhmMXF7FYjrfVhnI10Pj3mRCoroijcmotXHD8g1Ws5j0SekC4VLRmEvNU"
        + "izDQPFbZAWh1Qg45mQeAm2XYdMRb+23NJD3EozeIW7Wkyjk/24bnmgIL/JFf5Ctv+kqhBV3V"
        + "gq+MsmQoDT7PxRW1q7GAsxsqZPyY5IxXmI9iSHuHA4W1JHdeIalpZkDkiChu9WdXAut3uezN"
        + "k3vmnVyMkSOdjSvzn5F/wz91Xpm2RZvsWQspmPt6urIYgGaQ2nPeZhc469F17zpMv6s4ZeYU"
        + "re7zPlaEJE3HtdtJZEYzexPCRQIDAQAB";

    // Domains that are ALWAYS allowed, even without a license
    private static final String[] ALWAYS_ALLOWED_HOSTS = {
        "localhost",
        "127.0.0.1",
        "::1"
    };

    // Suffixes that are always allowed
    private static final String[] ALWAYS_ALLOWED_SUFFIXES = {
        ".local",
        ".internal",
        ".test",
        ".localhost"
    };

    /**
     * ISO_LOCAL_DATE requires the yyyy-MM-dd layout, so a month or day without its leading zero
     * fails to parse.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE;

    private LicenseValidator() {
        // Utility class
    }

    /**
     * Check if a domain is always allowed (no license required).
     * Includes: localhost, 127.0.0.1, ::1, .local, .internal, .test, .localhost
     *
     * @param domain The domain to check
     * @return true if the domain is always allowed
     */
    public static boolean isAlwaysAllowed(String domain) {
        // A null or empty host is never always-allowed, so validateDomain goes on to the license
        // check.
        if (domain == null || domain.isEmpty()) {
            return false;
        }

        // Matching ignores case but covers the whole string, so callers must pass a bare host;
        // "localhost:8080" does not match.
        String lowerDomain = domain.toLowerCase();

        // Check exact hosts
        for (String allowed : ALWAYS_ALLOWED_HOSTS) {
            if (lowerDomain.equals(allowed)) {
                return true;
            }
        }

        // Check suffixes
        for (String suffix : ALWAYS_ALLOWED_SUFFIXES) {
            // Any host ending in a listed suffix passes, such as "dev.test" or "a.b.internal". The
            // bare word "test" does not, because each suffix starts with a dot.
            if (lowerDomain.endsWith(suffix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if a domain is allowed by the license.
     * Supports wildcard domains: *.example.com
     *
     * Also checks the always-allowed list (localhost, .local, etc.)
     *
     * @param domain The full hostname (e.g., "app.example.com")
     * @param license The license to check against
     * @return true if the domain is allowed
     */
    public static boolean isDomainAllowed(String domain, License license) {
        if (domain == null || domain.isEmpty()) {
            return false;
        }

        // Always-allowed domains (localhost, .local, etc.) don't need a license
        if (isAlwaysAllowed(domain)) {
            // This runs before the null-license check, so local hosts work with no license at all.
            return true;
        }

        // No license = no other domains allowed
        if (license == null) {
            return false;
        }

        List<String> allowedDomains = license.getDomains();
        // A missing or empty domain list means the license is bound to no domain.
        if (allowedDomains == null || allowedDomains.isEmpty()) {
            // No domain restrictions = all domains allowed
            return true;
        }

        String lowerDomain = domain.toLowerCase();

        for (String allowed : allowedDomains) {
            // Blank entries are skipped, so they never match.
            if (allowed == null || allowed.isEmpty()) {
                continue;
            }

            String lowerAllowed = allowed.toLowerCase();

            // Check exact match
            if (lowerDomain.equals(lowerAllowed)) {
                return true;
            }

            // Check wildcard match (*.example.com)
            if (lowerAllowed.startsWith("*.")) {
                // Get the suffix (.example.com from *.example.com)
                String suffix = lowerAllowed.substring(1); // .example.com

                // Domain must end with the suffix
                if (lowerDomain.endsWith(suffix)) {
                    return true;
                }

                // Also match the base domain itself (example.com matches *.example.com)
                String baseDomain = lowerAllowed.substring(2); // example.com
                // With "*.example.com", the suffix test accepts "a.example.com" at any depth, and
                // this test accepts "example.com" itself. "myexample.com" fails because the suffix
                // keeps its leading dot.
                if (lowerDomain.equals(baseDomain)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Check if a license has expired.
     *
     * @param license The license to check
     * @return true if the license has expired
     */
    public static boolean isExpired(License license) {
        if (license == null) {
            return true;
        }

        String expirationDate = license.getExpirationDate();
        if (expirationDate == null || expirationDate.isEmpty()) {
            // No expiration date = never expires
            return false;
        }

        // An unparseable date counts as expired here, while isMaintenanceExpired treats one as
        // still maintained.
        try {
            LocalDate expiration = LocalDate.parse(expirationDate, DATE_FORMAT);
            // Compared against the local system date. The expiration day itself is still valid, so
            // expiry starts the following day.
            LocalDate today = LocalDate.now();

            // Expired if today is after expiration date
            return today.isAfter(expiration);
        } catch (DateTimeParseException e) {
            // Invalid date format = treat as expired
            return true;
        }
    }

    /**
     * Check if maintenance has expired for this version.
     *
     * Expects ISO date format (yyyy-MM-dd).
     * Maintenance is expired if the version release date is after the maintenance expiration date.
     *
     * @param license The license to check
     * @return true if maintenance has expired
     */
    public static boolean isMaintenanceExpired(License license) {
        // A null license counts as not maintenance-expired, the opposite of isExpired.
        if (license == null) {
            // No license = can't check maintenance
            return false;
        }

        String maintenanceExpiration = license.getMaintenanceExpiration();
        if (maintenanceExpiration == null || maintenanceExpiration.isEmpty()) {
            // No maintenance date = always updatable
            return false;
        }

        try {
            LocalDate maintenance = LocalDate.parse(maintenanceExpiration, DATE_FORMAT);
            // This is the fixed release date of this build. Maintenance ending on that same day
            // still allows this version; ending any earlier does not.
            LocalDate versionRelease = LocalDate.parse("2026-02-02", DATE_FORMAT);

            // Maintenance expired if version release date is after maintenance expiration
            return versionRelease.isAfter(maintenance);
        } catch (DateTimeParseException e) {
            // Invalid date format = treat as maintained
            return false;
        }
    }

    /**
     * Verify the signature of a license.
     *
     * @param license The license to verify
     * @return true if the signature is valid
     */
    public static boolean verifySignature(License license) {
        if (license == null) {
            return false;
        }

        String signature = license.getSignature();
        if (signature == null || signature.isEmpty()) {
            return false;
        }

        // Any failure here reports an invalid signature. That covers malformed Base64 in the key
        // or signature, missing RSA support, or null signable content.
        try {
            // Decode the public key
            byte[] publicKeyBytes = Base64.getDecoder().decode(PUBLIC_KEY_BASE64);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            // Set up signature verification
            Signature sig = Signature.getInstance("SHA256withRSA");
            // Only the UTF-8 bytes of getSignableContent() are verified. They must match the
            // signed bytes exactly, so changing that string's layout invalidates every existing
            // license.
            sig.initVerify(publicKey);

            // Update with the signable content
            sig.update(license.getSignableContent().getBytes("UTF-8"));

            // Verify
            byte[] signatureBytes = Base64.getDecoder().decode(signature);
            return sig.verify(signatureBytes);

        } catch (Exception e) {
            // Signature verification failed
            return false;
        }
    }

    /**
     * Perform full validation of a license.
     *
     * @param license The license to validate
     * @return The validation result status
     */
    public static LicenseStatus validate(License license) {
        if (license == null) {
            // A null license is reported as a missing file.
            return LicenseStatus.FILE_NOT_FOUND;
        }

        // Check signature first
        if (!verifySignature(license)) {
            // The signature is checked before the expiration date, so a date is only trusted once
            // it is signed. A tampered license reports INVALID_SIGNATURE even if it has also
            // expired.
            return LicenseStatus.INVALID_SIGNATURE;
        }

        // Check expiration
        if (isExpired(license)) {
            return LicenseStatus.EXPIRED;
        }

        return LicenseStatus.VALID;
    }

    /**
     * Perform full validation including domain check.
     *
     * @param domain The domain to check
     * @param license The license to validate
     * @return The validation result status
     */
    public static LicenseStatus validateDomain(String domain, License license) {
        // Always-allowed hosts don't need a license
        if (isAlwaysAllowed(domain)) {
            // This check comes before validation, so local hosts report ALWAYS_ALLOWED even with a
            // null or invalid license.
            return LicenseStatus.ALWAYS_ALLOWED;
        }

        // First validate the license
        LicenseStatus status = validate(license);
        if (!status.isAllowed()) {
            // A rejected status is returned unchanged, so callers see the specific reason.
            return status;
        }

        // Then check domain
        if (!isDomainAllowed(domain, license)) {
            // A null or empty domain with a valid license ends here.
            return LicenseStatus.DOMAIN_NOT_ALLOWED;
        }

        return LicenseStatus.VALID;
    }
}
