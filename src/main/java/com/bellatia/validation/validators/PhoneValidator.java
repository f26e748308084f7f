package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validator that checks if a value is a valid phone number.
 * Supports various formats including US (xxx) xxx-xxxx,
 * international (+country code), and E.164 format.
 *
 * @param <T> the type of value being validated
 */
public class PhoneValidator<T> implements Validator<T> {

    /**
     * Phone number format types.
     */
    public enum Format {
        /** US format: (xxx) xxx-xxxx or variations */
        US,
        /** International format: +country code followed by number */
        INTERNATIONAL,
        /** E.164 format: +[country code][number] without spaces/dashes */
        E164,
        /** Accept any valid format */
        ANY
    }

    private static final String DEFAULT_MESSAGE = "Please enter a valid phone number";

    // US phone pattern - flexible format
    private static final Pattern US_PATTERN = Pattern.compile(
        "^(?:\\(?\\d{3}\\)?[-.\\s]?)?\\d{3}[-.\\s]?\\d{4}$"
    );

    // International phone pattern - starts with + and a country code
    private static final Pattern INTERNATIONAL_PATTERN = Pattern.compile(
        "^\\+\\d{1,3}[-.\\s]?(?:\\(?\\d{1,4}\\)?[-.\\s]?)*\\d{1,4}$"
    );

    // E.164 format - + followed by 2-15 digits total, first digit not 0
    private static final Pattern E164_PATTERN = Pattern.compile(
        "^\\+[1-9]\\d{1,14}$"
    );

    // Extension pattern
    private static final Pattern EXTENSION_PATTERN = Pattern.compile(
        "(?:\\s*(?:ext\\.?|x|extension)\\s*\\d{1,6})?$",
        Pattern.CASE_INSENSITIVE
    );

    private String message;
    private Format format;
    private boolean allowExtensions;

    /**
     * Creates a phone validator with US format.
     */
    public PhoneValidator() {
        this(Format.US);
    }

    /**
     * Creates a phone validator with specified format.
     *
     * @param format the phone format to validate against
     */
    public PhoneValidator(Format format) {
        this.message = DEFAULT_MESSAGE;
        this.format = format;
        this.allowExtensions = false;
    }

    /**
     * Creates a phone validator with format and custom message.
     *
     * @param format the phone format to validate against
     * @param message the error message
     */
    public PhoneValidator(Format format, String message) {
        this.message = message;
        this.format = format;
        this.allowExtensions = false;
    }

    /**
     * Sets the phone number format to validate against.
     *
     * @param format the format
     * @return this validator for chaining
     */
    public PhoneValidator<T> setFormat(Format format) {
        this.format = format;
        return this;
    }

    /**
     * Allows phone numbers to have extensions.
     * Extensions are specified with "ext", "x", or "extension".
     *
     * @return this validator for chaining
     */
    public PhoneValidator<T> allowExtensions() {
        this.allowExtensions = true;
        return this;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.valid(); // Null values pass
        }

        String phone = value.toString().trim();
        if (phone.isEmpty()) {
            return ValidationResult.valid(); // Empty values pass
        }

        String basePhone = phone;
        String extension = "";

        // Handle extensions if allowed
        if (allowExtensions) {
            // Everything before $ is optional, so find() always succeeds. Without an extension, it
            // matches empty at the end and basePhone stays the whole input.
            Matcher extMatcher = EXTENSION_PATTERN.matcher(phone);
            // start() > 0 stops an input that is only an extension, such as "x123", from leaving
            // an empty base. Such input is then validated whole and fails.
            if (extMatcher.find() && extMatcher.start() > 0) {
                extension = extMatcher.group();
                // Only the base is validated. An extension longer than six digits does not match,
                // so it stays in the base and fails the number check.
                basePhone = phone.substring(0, extMatcher.start()).trim();
            }
        }

        boolean isValid = false;
        // format must not be null, since a switch on a null enum throws NullPointerException.
        switch (format) {
            case US:
                isValid = validateUS(basePhone);
                break;
            case INTERNATIONAL:
                isValid = validateInternational(basePhone);
                break;
            case E164:
                isValid = validateE164(basePhone);
                break;
            case ANY:
                // Checked in order with short-circuiting, and any one accepting is enough.
                isValid = validateUS(basePhone) || validateInternational(basePhone) || validateE164(basePhone);
                break;
        }

        if (!isValid) {
            return ValidationResult.invalid(message);
        }

        return ValidationResult.valid();
    }

    /**
     * Accepts 10 digits, or 11 with a leading 1, once parentheses, dashes, dots and whitespace are
     * removed. A plus sign is not removed, so "+1..." fails here.
     */
    private boolean validateUS(String phone) {
        // Remove all formatting
        String cleaned = phone.replaceAll("[()\\-\\.\\s]", "");

        // Check for country code prefix
        if (cleaned.length() == 11 && cleaned.startsWith("1")) {
            // Drops the country code: an 11-digit string starting with 1 is checked as its last 10
            // digits.
            cleaned = cleaned.substring(1);
        }

        // Must be exactly 10 digits
        if (cleaned.length() != 10) {
            return false;
        }

        // Check if all digits
        if (!cleaned.matches("\\d{10}")) {
            // Catches leftover characters such as letters or '+', which the length check alone
            // lets through.
            return false;
        }

        // Area code cannot start with 0 or 1
        char areaCodeFirst = cleaned.charAt(0);
        // After any country code is dropped, the first digit must be 2-9.
        if (areaCodeFirst == '0' || areaCodeFirst == '1') {
            return false;
        }

        return true;
    }

    private boolean validateInternational(String phone) {
        // Must start with +
        if (!phone.startsWith("+")) {
            return false;
        }

        // Remove formatting to count digits
        String digits = phone.replaceAll("[^0-9]", "");

        // International numbers typically have 7-15 digits total
        if (digits.length() < 7 || digits.length() > 15) {
            // The count covers all digits, country code included.
            return false;
        }

        // The pattern then checks layout: +, a country code of 1-3 digits, then groups of 1-4
        // digits. Groups may be parenthesized and may be separated by one dash, dot or space.
        return INTERNATIONAL_PATTERN.matcher(phone).matches();
    }

    private boolean validateE164(String phone) {
        // Nothing is stripped first, so any space or dash fails.
        return E164_PATTERN.matcher(phone).matches();
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public PhoneValidator<T> withMessage(String message) {
        // The constructor resets allowExtensions, so it is copied explicitly.
        PhoneValidator<T> copy = new PhoneValidator<>(this.format);
        copy.message = message;
        copy.allowExtensions = this.allowExtensions;
        return copy;
    }

    /**
     * Gets the configured phone format.
     *
     * @return the format
     */
    public Format getFormat() {
        return format;
    }

    /**
     * Checks if extensions are allowed.
     *
     * @return true if extensions are allowed
     */
    public boolean isExtensionsAllowed() {
        return allowExtensions;
    }
}
