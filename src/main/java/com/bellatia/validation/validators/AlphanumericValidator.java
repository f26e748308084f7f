package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.util.regex.Pattern;

/**
 * Validates that a value contains only alphanumeric characters (a-z, A-Z, 0-9).
 *
 * <p>By default, spaces are not allowed. Use {@link #allowSpaces()} to permit
 * whitespace. Use {@link #allowCharacters(String)} to permit
 * additional specific characters.
 *
 * <p>Examples:
 * <pre>
 * // Basic: letters and numbers only
 * new AlphanumericValidator&lt;String&gt;();
 * "abc123" → valid
 * "abc 123" → invalid
 *
 * // Allow spaces (for names, titles)
 * new AlphanumericValidator&lt;String&gt;().allowSpaces();
 * "abc 123" → valid
 * "  abc  " → valid
 *
 * // Allow additional characters (for codes)
 * new AlphanumericValidator&lt;String&gt;().allowCharacters("-_");
 * "ABC-123_xyz" → valid
 *
 * // Combined: spaces and custom characters
 * new AlphanumericValidator&lt;String&gt;().allowSpaces().allowCharacters("-");
 * "My Org-123" → valid
 * </pre>
 *
 * <p>Use cases:
 * <ul>
 *   <li>Usernames: alphanumeric only</li>
 *   <li>Display names: usually allow spaces</li>
 *   <li>Discount codes: allow hyphens or underscores</li>
 *   <li>Product SKUs: alphanumeric with optional dashes</li>
 * </ul>
 *
 * @param <T> the type of value being validated
 * @see PatternValidator
 * @see LengthValidator
 */
public class AlphanumericValidator<T> implements Validator<T> {

    private static final String DEFAULT_MESSAGE = "Please use only letters and numbers";

    private String message;
    private boolean allowSpaces;
    private String allowedCharacters;
    /**
     * Built lazily from allowSpaces and allowedCharacters. Every setter clears it so the next
     * validate rebuilds it.
     */
    private Pattern cachedPattern;

    /**
     * Creates a new AlphanumericValidator with default settings.
     * Only letters and numbers allowed, no spaces.
     */
    public AlphanumericValidator() {
        this.message = DEFAULT_MESSAGE;
        this.allowSpaces = false;
        this.allowedCharacters = "";
        this.cachedPattern = null;
    }

    /**
     * Creates a new AlphanumericValidator with a custom message.
     *
     * @param message the error message when validation fails
     */
    public AlphanumericValidator(String message) {
        this();
        this.message = message;
    }

    /**
     * Allows whitespace anywhere in the value.
     *
     * @return this validator for method chaining
     */
    public AlphanumericValidator<T> allowSpaces() {
        this.allowSpaces = true;
        this.cachedPattern = null; // Invalidate cache
        return this;
    }

    /**
     * Allows additional specific characters beyond alphanumeric.
     *
     * <p>The characters string can contain any special characters
     * that should be permitted, such as hyphens, underscores, or periods.
     *
     * @param characters the additional characters to allow
     * @return this validator for method chaining
     */
    public AlphanumericValidator<T> allowCharacters(String characters) {
        // Each call replaces the earlier set rather than adding to it. Null resets it to no extra
        // characters.
        this.allowedCharacters = characters != null ? characters : "";
        this.cachedPattern = null; // Invalidate cache
        return this;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.valid(); // Use @NotNull for null checks
        }

        // Non-String values are checked by their text, so Integer 42 is tested as "42".
        String str = value.toString();
        // An empty string passes here because the pattern's "+" would otherwise reject it.
        if (str.isEmpty()) {
            return ValidationResult.valid(); // Use @NotEmpty for empty checks
        }

        // Compile pattern lazily (cached for performance)
        Pattern pattern = getPattern();

        if (!pattern.matcher(str).matches()) {
            return ValidationResult.invalid(message);
        }

        return ValidationResult.valid();
    }

    private Pattern getPattern() {
        if (cachedPattern != null) {
            return cachedPattern;
        }

        // Build character class: [a-zA-Z0-9] plus optional spaces and extra characters
        StringBuilder patternBuilder = new StringBuilder();
        patternBuilder.append("^[a-zA-Z0-9");

        if (allowSpaces) {
            // \s admits tabs and line breaks as well as spaces.
            patternBuilder.append("\\s");
        }

        // Add allowed special characters (escape regex special chars)
        for (char c : allowedCharacters.toCharArray()) {
            if (isRegexSpecialChar(c)) {
                // Special characters are escaped so they stay literal inside the character class.
                patternBuilder.append("\\");
            }
            patternBuilder.append(c);
        }

        // Anchored, and requires at least one character. With allowSpaces and allowCharacters(".")
        // the pattern is ^[a-zA-Z0-9\s\.]+$.
        patternBuilder.append("]+$");

        cachedPattern = Pattern.compile(patternBuilder.toString());
        return cachedPattern;
    }

    private boolean isRegexSpecialChar(char c) {
        return "[]{}()^$.|*+?\\-".indexOf(c) >= 0;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public AlphanumericValidator<T> withMessage(String message) {
        // Returns a copy with the same settings and leaves this instance unchanged. The chaining
        // setters, by contrast, mutate this instance.
        AlphanumericValidator<T> copy = new AlphanumericValidator<>();
        copy.message = message;
        copy.allowSpaces = this.allowSpaces;
        copy.allowedCharacters = this.allowedCharacters;
        // Don't copy cached pattern - will be recompiled if needed
        return copy;
    }

    /**
     * Returns whether spaces are allowed in the value.
     *
     * @return true if spaces are allowed
     */
    public boolean isSpacesAllowed() {
        return allowSpaces;
    }

    /**
     * Returns the additional characters allowed beyond alphanumeric and spaces.
     *
     * @return the allowed special characters
     */
    public String getAllowedCharacters() {
        return allowedCharacters;
    }
}
