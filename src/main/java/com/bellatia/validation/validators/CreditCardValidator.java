package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

/**
 * Validates credit card numbers using the Luhn algorithm and card type patterns.
 *
 * <p>This validator performs credit card validation including:
 * <ul>
 *   <li>Basic digit validation (only numeric characters)</li>
 *   <li>Length validation (13-19 digits)</li>
 *   <li>Luhn algorithm checksum verification</li>
 *   <li>Optional card type detection (Visa, MasterCard, Amex, etc.)</li>
 * </ul>
 *
 * <p>The Luhn algorithm (mod 10 algorithm) is used by all major credit card networks
 * to detect unintentional errors in the card number.
 *
 * <p>Supported card types:
 * <ul>
 *   <li>VISA: 4xxx (13 or 16 digits)</li>
 *   <li>MASTERCARD: 51-55 or 2221-2720 (16 digits)</li>
 *   <li>AMEX: 34xx or 37xx (15 digits)</li>
 *   <li>DISCOVER: 6011, 622126-622925, 644-649, or 65xx (16 digits)</li>
 *   <li>DINERS_CLUB: 36xx, 38xx or 300-305 (14-16 digits)</li>
 *   <li>JCB: 3528-3589 (16 digits)</li>
 * </ul>
 *
 * <p>Usage example:
 * <pre>{@code
 * CreditCardValidator<String> validator = new CreditCardValidator<>();
 * ValidationContext context = new ValidationContext(Collections.emptyMap());
 *
 * // Valid Visa card (test number)
 * validator.validate("4111111111111111", context); // valid
 *
 * // Invalid card (fails Luhn check)
 * validator.validate("4111111111111112", context); // invalid
 * }</pre>
 *
 * <p>Card type detection is also available as a static method:
 * <pre>{@code
 * CardType type = CreditCardValidator.detectCardType("4111111111111111"); // VISA
 * }</pre>
 *
 * <p>Note: This validator does not verify that the card exists or is currently active.
 * It only validates the format and checksum of the card number.
 *
 * @param <T> the type of value being validated
 */
public class CreditCardValidator<T> implements Validator<T> {

    private static final String DEFAULT_MESSAGE = "Please enter a valid credit card number";

    /**
     * Credit card types supported by this validator.
     */
    public enum CardType {
        VISA,
        MASTERCARD,
        AMEX,
        DISCOVER,
        DINERS_CLUB,
        JCB,
        UNKNOWN
    }

    private String message;

    /**
     * Creates a new CreditCardValidator with default settings.
     */
    public CreditCardValidator() {
        this.message = DEFAULT_MESSAGE;
    }

    /**
     * Creates a new CreditCardValidator with a custom message.
     *
     * @param message the error message when validation fails
     */
    public CreditCardValidator(String message) {
        this.message = message;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.valid(); // Use @NotNull for null checks
        }

        // Trimmed first so that a whitespace-only value counts as empty and passes.
        String cardNumber = value.toString().trim();
        if (cardNumber.isEmpty()) {
            return ValidationResult.valid(); // Use @NotEmpty for empty checks
        }

        // Remove spaces and dashes (common in credit card display formats)
        String cleaned = cardNumber.replaceAll("[\\s-]", "");

        // Check that all characters are digits
        if (!cleaned.matches("\\d+")) {
            // Any other character, such as a dot or a letter, rejects the value. "4111 1111-1111
            // 1111" reaches the next step as 16 digits.
            return ValidationResult.invalid(message);
        }

        // Validate length (typical credit card lengths: 13-19 digits)
        if (cleaned.length() < 13 || cleaned.length() > 19) {
            // The length is counted after separators are removed.
            return ValidationResult.invalid(message);
        }

        // Perform Luhn algorithm check
        if (!isValidLuhn(cleaned)) {
            // Luhn runs last, so it only ever sees 13 to 19 plain digits.
            return ValidationResult.invalid(message);
        }

        return ValidationResult.valid();
    }

    /**
     * Validates a credit card number using the Luhn algorithm (mod 10 algorithm).
     *
     * <p>The algorithm works as follows:
     * <ol>
     *   <li>Starting from the rightmost digit, double every second digit</li>
     *   <li>If doubling results in a two-digit number, subtract 9</li>
     *   <li>Sum all the digits</li>
     *   <li>If the sum is divisible by 10, the number is valid</li>
     * </ol>
     *
     * @param number the credit card number to validate (digits only)
     * @return true if the number passes the Luhn algorithm, false otherwise
     */
    public static boolean isValidLuhn(String number) {
        // Expects digits only. An empty string sums to 0 and returns true.
        int sum = 0;
        // The rightmost digit, the check digit, is not doubled. Doubling starts with the second
        // digit from the right.
        boolean alternate = false;

        // Process digits from right to left
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = Character.getNumericValue(number.charAt(i));

            if (alternate) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals adding the two digits: 7 doubled is 14, and 1 + 4 = 5 =
                    // 14 - 9.
                    digit -= 9;
                }
            }

            sum += digit;
            alternate = !alternate;
        }

        // For "4111111111111111", the leading 4 doubles to 8 and seven doubled 1s give 14. Adding
        // eight undoubled 1s gives 30, which is valid. Ending in 2 gives 31, which is invalid.
        return (sum % 10) == 0;
    }

    /**
     * Detects the credit card type based on the card number prefix and length.
     *
     * @param number the credit card number (can contain spaces and dashes)
     * @return the detected card type, or UNKNOWN if not recognized
     */
    public static CardType detectCardType(String number) {
        // Null yields UNKNOWN rather than throwing. validate never calls this method, so an
        // UNKNOWN number can still pass validation.
        if (number == null) {
            return CardType.UNKNOWN;
        }

        // Remove spaces and dashes
        String cleaned = number.replaceAll("[\\s-]", "");
        // Unlike validate, no 13 to 19 length check is made here. Any unmatched length falls
        // through to UNKNOWN.
        if (cleaned.isEmpty() || !cleaned.matches("\\d+")) {
            return CardType.UNKNOWN;
        }

        // Visa: starts with 4, 13 or 16 digits
        if (cleaned.startsWith("4") &&
            (cleaned.length() == 13 || cleaned.length() == 16)) {
            // Each check returns on its first match, so the order of the blocks decides any
            // overlap.
            return CardType.VISA;
        }

        // MasterCard: starts with 51-55 or 2221-2720, 16 digits
        if (cleaned.length() == 16) {
            if (cleaned.length() >= 2) {
                // parseInt is safe because cleaned holds only digits and the prefix is at most six
                // long.
                int prefix2 = Integer.parseInt(cleaned.substring(0, 2));
                if (prefix2 >= 51 && prefix2 <= 55) {
                    return CardType.MASTERCARD;
                }
            }
            if (cleaned.length() >= 4) {
                int prefix4 = Integer.parseInt(cleaned.substring(0, 4));
                // Covers the four-digit range, so a 16-digit number starting 2300 is MASTERCARD.
                if (prefix4 >= 2221 && prefix4 <= 2720) {
                    return CardType.MASTERCARD;
                }
            }
        }

        // American Express: starts with 34 or 37, 15 digits
        if (cleaned.length() == 15) {
            if (cleaned.startsWith("34") || cleaned.startsWith("37")) {
                return CardType.AMEX;
            }
        }

        // Discover: starts with 6011, 622126-622925, 644-649, or 65, 16 digits
        if (cleaned.length() == 16) {
            if (cleaned.startsWith("6011") || cleaned.startsWith("65")) {
                return CardType.DISCOVER;
            }
            if (cleaned.length() >= 3) {
                int prefix3 = Integer.parseInt(cleaned.substring(0, 3));
                if (prefix3 >= 644 && prefix3 <= 649) {
                    return CardType.DISCOVER;
                }
            }
            if (cleaned.length() >= 6) {
                int prefix6 = Integer.parseInt(cleaned.substring(0, 6));
                if (prefix6 >= 622126 && prefix6 <= 622925) {
                    return CardType.DISCOVER;
                }
            }
        }

        // Diners Club: starts with 36, 38 or 300-305, 14-16 digits
        if (cleaned.length() >= 14 && cleaned.length() <= 16) {
            // A 16-digit number starting 36 or 38 is reported as DINERS_CLUB, since no earlier
            // block claims it.
            if (cleaned.startsWith("36") || cleaned.startsWith("38")) {
                return CardType.DINERS_CLUB;
            }
            if (cleaned.length() >= 3) {
                int prefix3 = Integer.parseInt(cleaned.substring(0, 3));
                if (prefix3 >= 300 && prefix3 <= 305) {
                    return CardType.DINERS_CLUB;
                }
            }
        }

        // JCB: starts with 3528-3589, 16 digits
        if (cleaned.length() == 16) {
            if (cleaned.length() >= 4) {
                int prefix4 = Integer.parseInt(cleaned.substring(0, 4));
                if (prefix4 >= 3528 && prefix4 <= 3589) {
                    return CardType.JCB;
                }
            }
        }

        return CardType.UNKNOWN;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public CreditCardValidator<T> withMessage(String message) {
        // Returns a copy. The original keeps its message.
        CreditCardValidator<T> copy = new CreditCardValidator<>();
        copy.message = message;
        return copy;
    }
}
