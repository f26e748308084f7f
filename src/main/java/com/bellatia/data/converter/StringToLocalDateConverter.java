/*
 * Converts text to LocalDate and back through one DateTimeFormatter, ISO year-month-day by
 * default, so parsing and formatting share the same layout.
 */
package com.bellatia.data.converter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * String到LocalDate的转换器
 */
public class StringToLocalDateConverter implements Converter<String, LocalDate> {

    private final DateTimeFormatter formatter;
    private final String errorMessage;

    public StringToLocalDateConverter() {
        this(DateTimeFormatter.ISO_LOCAL_DATE, "Please enter a valid date");
    }

    public StringToLocalDateConverter(String pattern) {
        // ofPattern throws IllegalArgumentException right here for an invalid pattern string.
        this(DateTimeFormatter.ofPattern(pattern), "Please enter a valid date");
    }

    public StringToLocalDateConverter(DateTimeFormatter formatter, String errorMessage) {
        this.formatter = formatter;
        this.errorMessage = errorMessage;
    }

    @Override
    public LocalDate convertToModel(String presentationValue) throws ConversionException {
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        try {
            // ISO_LOCAL_DATE resolves strictly and rejects an invalid day; a formatter from
            // ofPattern resolves in SMART mode, which moves a day past the month end back to the
            // last valid day.
            return LocalDate.parse(presentationValue.trim(), formatter);
        } catch (DateTimeParseException e) {
            throw new ConversionException(errorMessage, presentationValue, e);
        }
    }

    @Override
    public String convertToPresentation(LocalDate modelValue) {
        // format throws DateTimeException when the formatter needs fields a date lacks, such as an
        // hour in a custom pattern.
        return modelValue != null ? modelValue.format(formatter) : "";
    }
}
