package com.bellatia.validation.validators;

import com.bellatia.validation.FormValidator;
import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/**
 * Validator that checks if a start date is before an end date.
 * Typically used in a cross-field validation context.
 */
public class DateRangeValidator implements FormValidator {

    /**
     * Also marks "no custom message": while message equals this text, each failure builds its own
     * wording. Passing exactly this text to withMessage still gives the generated wording.
     */
    private static final String DEFAULT_MESSAGE = "Invalid date range";
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    private final String startFieldName;
    private final String endFieldName;
    private final DateTimeFormatter formatter;
    private String message;
    /**
     * The setters keep startBeforeEnd and startBeforeOrEqualEnd mutually exclusive. With both
     * false, no ordering is checked.
     */
    private boolean startBeforeEnd;
    private boolean startBeforeOrEqualEnd;
    private Integer maxDaysBetween;
    private Integer minDaysBetween;

    /**
     * Creates a date range validator with default format (yyyy-MM-dd).
     *
     * @param startFieldName the name of the start date field
     * @param endFieldName the name of the end date field
     */
    public DateRangeValidator(String startFieldName, String endFieldName) {
        this(startFieldName, endFieldName, DEFAULT_FORMAT);
    }

    /**
     * Creates a date range validator with specified format.
     *
     * @param startFieldName the name of the start date field
     * @param endFieldName the name of the end date field
     * @param format the date format (as used by DateTimeFormatter)
     */
    public DateRangeValidator(String startFieldName, String endFieldName, String format) {
        this.startFieldName = startFieldName;
        this.endFieldName = endFieldName;
        // An invalid pattern throws IllegalArgumentException here, at construction, not during
        // validation.
        this.formatter = DateValidator.buildFormatter(format);
        this.message = DEFAULT_MESSAGE;
        this.startBeforeEnd = false;
        this.startBeforeOrEqualEnd = false;
        this.maxDaysBetween = null;
        this.minDaysBetween = null;
    }

    /**
     * Requires start date to be strictly before end date.
     *
     * @return this validator for chaining
     */
    public DateRangeValidator requireStartBeforeEnd() {
        this.startBeforeEnd = true;
        // Clearing the inclusive flag makes the last ordering call win.
        this.startBeforeOrEqualEnd = false;
        return this;
    }

    /**
     * Allows start date to be equal to or before end date.
     *
     * @return this validator for chaining
     */
    public DateRangeValidator requireStartBeforeOrEqualEnd() {
        this.startBeforeOrEqualEnd = true;
        // Mirrors requireStartBeforeEnd, so only one ordering rule is ever active.
        this.startBeforeEnd = false;
        return this;
    }

    /**
     * Sets maximum number of days between start and end dates.
     *
     * @param days maximum days
     * @return this validator for chaining
     */
    public DateRangeValidator maxDaysBetween(int days) {
        this.maxDaysBetween = days;
        return this;
    }

    /**
     * Sets minimum number of days between start and end dates.
     *
     * @param days minimum days
     * @return this validator for chaining
     */
    public DateRangeValidator minDaysBetween(int days) {
        this.minDaysBetween = days;
        return this;
    }

    /**
     * Sets a custom error message.
     *
     * @param message the error message
     * @return this validator for chaining
     */
    public DateRangeValidator withMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public ValidationResult validate(ValidationContext context) {
        Object startValue = context.getFieldValue(startFieldName);
        Object endValue = context.getFieldValue(endFieldName);

        // Missing values are not compared
        if (startValue == null || endValue == null) {
            return ValidationResult.valid();
        }

        // toString lets non-String field values be parsed, and surrounding whitespace is ignored.
        String startStr = startValue.toString().trim();
        String endStr = endValue.toString().trim();

        // Empty values are not compared
        if (startStr.isEmpty() || endStr.isEmpty()) {
            return ValidationResult.valid();
        }

        LocalDate startDate;
        LocalDate endDate;

        try {
            // Both parses share one try, so an unparseable value in either field skips every check
            // below, day counts included.
            startDate = LocalDate.parse(startStr, formatter);
            endDate = LocalDate.parse(endStr, formatter);
        } catch (DateTimeParseException e) {
            // Unparseable dates are not reported by this validator
            return ValidationResult.valid();
        }

        // Validate start before end
        if (startBeforeEnd && !startDate.isBefore(endDate)) {
            // Only the first failing rule is reported. Ordering rules are checked before the day
            // counts.
            return ValidationResult.invalid(
                message.equals(DEFAULT_MESSAGE)
                    ? String.format("%s must be before %s", startFieldName, endFieldName)
                    : message
            );
        }

        // Equal dates pass this inclusive check. Only the strict check above rejects them.
        if (startBeforeOrEqualEnd && startDate.isAfter(endDate)) {
            return ValidationResult.invalid(
                message.equals(DEFAULT_MESSAGE)
                    ? String.format("%s must be on or before %s", startFieldName, endFieldName)
                    : message
            );
        }

        // Calculate days between
        long daysBetween = ChronoUnit.DAYS.between(startDate, endDate);

        // Validate max days
        if (maxDaysBetween != null && daysBetween > maxDaysBetween) {
            // The count is end minus start in whole days. A start five days before the end gives
            // 5, and the same date gives 0.
            return ValidationResult.invalid(
                message.equals(DEFAULT_MESSAGE)
                    ? String.format("Date range cannot exceed %d days", maxDaysBetween)
                    : message
            );
        }

        // Validate min days
        if (minDaysBetween != null && daysBetween < minDaysBetween) {
            // With no ordering rule set, an end before the start gives a negative count. That
            // count never exceeds a maximum but always falls below a positive minimum.
            return ValidationResult.invalid(
                message.equals(DEFAULT_MESSAGE)
                    ? String.format("Date range must be at least %d days", minDaysBetween)
                    : message
            );
        }

        return ValidationResult.valid();
    }

    /**
     * Gets the validation error message.
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets the name of the start field.
     *
     * @return the start field name
     */
    public String getStartFieldName() {
        return startFieldName;
    }

    /**
     * Gets the name of the end field.
     *
     * @return the end field name
     */
    public String getEndFieldName() {
        return endFieldName;
    }
}
