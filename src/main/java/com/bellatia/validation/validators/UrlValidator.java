package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Validates that a value is a valid URL.
 *
 * <pre>
 * field(Website.class, "startUrl")
 *     .validate(new UrlValidator<>());
 *
 * field(Website.class, "homepage")
 *     .validate(new UrlValidator<>()
 *         .requireHttps());
 *
 * field(Social.class, "profileUrl")
 *     .validate(new UrlValidator<>()
 *         .allowProtocols("http", "https"));
 * </pre>
 */
public class UrlValidator<T> implements Validator<T> {

  private static final String DEFAULT_MESSAGE = "Please enter a valid URL";

  /**
   * Shared default. Each instance copies it below, so clearing one validator's set never changes
   * another's.
   */
  private static final Set<String> DEFAULT_PROTOCOLS = new HashSet<>(Arrays.asList("http", "https"));

  private String message = DEFAULT_MESSAGE;
  private boolean requireHttps = false;
  private Set<String> allowedProtocols = new HashSet<>(DEFAULT_PROTOCOLS);

  /**
   * Creates a URL validator with default settings (http or https allowed).
   */
  public UrlValidator() {
  }

  /**
   * Creates a URL validator with a custom message.
   *
   * @param message the validation error message
   */
  public UrlValidator(String message) {
    this();
    this.message = message;
  }

  /**
   * Requires HTTPS protocol only.
   *
   * @return this validator, now requiring HTTPS
   */
  public UrlValidator<T> requireHttps() {
    // Changes this instance and returns it rather than a copy. Any protocols set earlier by
    // allowProtocols are replaced by "https" alone.
    UrlValidator<T> copy = this;
    copy.requireHttps = true;
    copy.allowedProtocols.clear();
    copy.allowedProtocols.add("https");
    return copy;
  }

  /**
   * Sets allowed protocols.
   *
   * @param protocols allowed protocol schemes (e.g., "http", "https", "ftp")
   * @return this validator, now allowing the specified protocols
   */
  public UrlValidator<T> allowProtocols(String... protocols) {
    // Changes this instance in place and replaces earlier protocols. A requireHttps flag already
    // set stays set and still selects the HTTPS message. With no arguments every non-blank value
    // fails.
    UrlValidator<T> copy = this;
    copy.allowedProtocols.clear();
    for (String protocol : protocols) {
      copy.allowedProtocols.add(protocol.toLowerCase());
    }
    return copy;
  }

  @Override
  public ValidationResult validate(T value, ValidationContext context) {
    if (value == null) {
      return ValidationResult.valid();
    }

    // Null and blank values pass; surrounding spaces are trimmed before parsing.
    String url = value.toString().trim();

    if (url.isEmpty()) {
      return ValidationResult.valid();
    }

    URI uri;
    try {
      // Relative references and opaque forms such as "mailto:" parse without error and are
      // rejected by the scheme and host checks below.
      uri = new URI(url);
    } catch (URISyntaxException e) {
      return ValidationResult.invalid(message);
    }

    // Must have a scheme
    String scheme = uri.getScheme();
    if (scheme == null || scheme.isEmpty()) {
      return ValidationResult.invalid(message);
    }

    // Check protocol
    if (!allowedProtocols.contains(scheme.toLowerCase())) {
      // The flag only changes the message; the protocol set decides validity.
      if (requireHttps) {
        return ValidationResult.invalid("URL must use HTTPS");
      }
      return ValidationResult.invalid(message);
    }

    // Must have a host
    String host = uri.getHost();
    if (host == null || host.isEmpty()) {
      return ValidationResult.invalid(message);
    }

    // Host must contain a dot (to have a TLD) or be localhost
    if (!host.equalsIgnoreCase("localhost") && !host.contains(".")) {
      return ValidationResult.invalid(message);
    }

    return ValidationResult.valid();
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public UrlValidator<T> withMessage(String message) {
    // Returns an independent copy with its own protocol set, so later changes to the copy leave
    // this validator unchanged.
    UrlValidator<T> copy = new UrlValidator<>();
    copy.message = message;
    copy.requireHttps = this.requireHttps;
    copy.allowedProtocols = new HashSet<>(this.allowedProtocols);
    return copy;
  }

  /**
   * Returns whether this validator requires HTTPS.
   *
   * @return true if HTTPS is required
   */
  public boolean isHttpsRequired() {
    return requireHttps;
  }

  /**
   * Returns the set of allowed protocols.
   *
   * @return allowed protocols
   */
  public Set<String> getAllowedProtocols() {
    return new HashSet<>(allowedProtocols);
  }
}
