package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;

/**
 * Validator that checks if a value is a valid date.
 * Supports min/max date constraints.
 *
 * @param <T> the type of value being validated
 */
public class DateValidator<T> implements Validator<T> {

    /**
     * While message equals this text, failures use the generated format, min and max wording. Any
     * other text is used for every kind of failure.
     */
    private static final String DEFAULT_MESSAGE = "Please enter a valid date";
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    private String message;
    private String format;
    /**
     * Built once from format. withMessage rebuilds it from the same pattern string.
     */
    private DateTimeFormatter formatter;
    private LocalDate minDate;
    private LocalDate maxDate;

    /**
     * Creates a date validator with default format (yyyy-MM-dd).
     */
    public DateValidator() {
        this(DEFAULT_FORMAT);
    }

    /**
     * Creates a date validator with specified format.
     *
     * @param format the date format pattern (as used by DateTimeFormatter)
     */
    public DateValidator(String format) {
        this.message = DEFAULT_MESSAGE;
        this.format = format;
        this.formatter = buildFormatter(format);
        this.minDate = null;
        this.maxDate = null;
    }

    /**
     * Creates a date validator with format and custom message.
     *
     * @param format the date format pattern
     * @param message the error message
     */
    public DateValidator(String format, String message) {
        this.message = message;
        this.format = format;
        this.formatter = buildFormatter(format);
        this.minDate = null;
        this.maxDate = null;
    }

    /**
     * Sets the minimum allowed date.
     *
     * @param minDate the minimum date
     * @return this validator for chaining
     */
    public DateValidator<T> minDate(LocalDate minDate) {
        this.minDate = minDate;
        return this;
    }

    /**
     * Sets the maximum allowed date.
     *
     * @param maxDate the maximum date
     * @return this validator for chaining
     */
    public DateValidator<T> maxDate(LocalDate maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    /**
     * Sets both minimum and maximum allowed dates.
     *
     * @param minDate the minimum date
     * @param maxDate the maximum date
     * @return this validator for chaining
     */
    public DateValidator<T> range(LocalDate minDate, LocalDate maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    /**
     * Requires the date to be today or in the future.
     *
     * @return this validator for chaining
     */
    public DateValidator<T> futureOrPresent() {
        // The date is read once, when this is called, not at each validation, so the bound stays
        // on that day. It replaces any minDate set earlier.
        this.minDate = LocalDate.now();
        return this;
    }

    /**
     * Requires the date to be strictly in the future.
     *
     * @return this validator for chaining
     */
    public DateValidator<T> future() {
        // Tomorrow becomes the inclusive minimum, which makes today fail.
        this.minDate = LocalDate.now().plusDays(1);
        return this;
    }

    /**
     * Requires the date to be today or in the past.
     *
     * @return this validator for chaining
     */
    public DateValidator<T> pastOrPresent() {
        // As with futureOrPresent, the bound is fixed at call time and replaces any earlier
        // maxDate.
        this.maxDate = LocalDate.now();
        return this;
    }

    /**
     * Requires the date to be strictly in the past.
     *
     * @return this validator for chaining
     */
    public DateValidator<T> past() {
        // Yesterday becomes the inclusive maximum, which makes today fail.
        this.maxDate = LocalDate.now().minusDays(1);
        return this;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.valid();
        }

        // Surrounding whitespace is ignored. Null and blank input pass because presence is not
        // checked here.
        String dateStr = value.toString().trim();

        if (dateStr.isEmpty()) {
            return ValidationResult.valid();
        }

        LocalDate date;
        try {
            // A parse failure reports the format. The range checks below run only on a parsed
            // date.
            date = LocalDate.parse(dateStr, formatter);
        } catch (DateTimeParseException e) {
            return ValidationResult.invalid(getFormatMessage());
        }

        // Check minimum date
        if (minDate != null && date.isBefore(minDate)) {
            // Both bounds are inclusive, so a date equal to minDate or maxDate passes.
            return ValidationResult.invalid(getMinDateMessage());
        }

        // Check maximum date
        if (maxDate != null && date.isAfter(maxDate)) {
            return ValidationResult.invalid(getMaxDateMessage());
        }

        return ValidationResult.valid();
    }

    static DateTimeFormatter buildFormatter(String format) {
        return new DateTimeFormatterBuilder()
                .appendPattern(format)
                .parseDefaulting(ChronoField.ERA, 1)
                .toFormatter()
                .withResolverStyle(ResolverStyle.STRICT);
    }

    private String getFormatMessage() {
        if (!message.equals(DEFAULT_MESSAGE)) {
            return message;
        }
        return String.format("Please enter a valid date in format %s", format);
    }

    private String getMinDateMessage() {
        if (!message.equals(DEFAULT_MESSAGE)) {
            return message;
        }
        // The bound is shown in the same pattern the value must be typed in.
        return String.format("Date must be on or after %s", minDate.format(formatter));
    }

    private String getMaxDateMessage() {
        if (!message.equals(DEFAULT_MESSAGE)) {
            return message;
        }
        return String.format("Date must be on or before %s", maxDate.format(formatter));
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public DateValidator<T> withMessage(String message) {
        // Returns a new validator and leaves this one unchanged. The chaining setters, by
        // contrast, modify this instance.
        DateValidator<T> copy = new DateValidator<>(this.format);
        copy.message = message;
        copy.minDate = this.minDate;
        copy.maxDate = this.maxDate;
        return copy;
    }

    /**
     * Gets the date format.
     *
     * @return the format pattern
     */
    public String getFormat() {
        return format;
    }

    /**
     * Gets the minimum date.
     *
     * @return the minimum date, or null if not set
     */
    public LocalDate getMinDate() {
        return minDate;
    }

    /**
     * Gets the maximum date.
     *
     * @return the maximum date, or null if not set
     */
    public LocalDate getMaxDate() {
        return maxDate;
    }
}
