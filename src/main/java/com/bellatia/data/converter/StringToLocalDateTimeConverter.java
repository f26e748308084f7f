/*
 * Converts text to LocalDateTime and back through one DateTimeFormatter, ISO by default, mapping
 * blank input to null and null to an empty string.
 */
package com.bellatia.data.converter;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * String到LocalDateTime的转换器
 */
public class StringToLocalDateTimeConverter implements Converter<String, LocalDateTime> {

    private final DateTimeFormatter formatter;
    private final String errorMessage;

    public StringToLocalDateTimeConverter() {
        // The ISO form needs date and time joined by T; seconds and a fraction are optional on
        // input.
        this(DateTimeFormatter.ISO_LOCAL_DATE_TIME, "Please enter a valid date and time");
    }

    public StringToLocalDateTimeConverter(String pattern) {
        this(DateTimeFormatter.ofPattern(pattern), "Please enter a valid date and time");
    }

    public StringToLocalDateTimeConverter(DateTimeFormatter formatter, String errorMessage) {
        this.formatter = formatter;
        this.errorMessage = errorMessage;
    }

    @Override
    public LocalDateTime convertToModel(String presentationValue) throws ConversionException {
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        try {
            // A text missing the time part fails here, since LocalDateTime needs both date and
            // time fields.
            return LocalDateTime.parse(presentationValue.trim(), formatter);
        } catch (DateTimeParseException e) {
            throw new ConversionException(errorMessage, presentationValue, e);
        }
    }

    @Override
    public String convertToPresentation(LocalDateTime modelValue) {
        // With the default formatter, seconds are always printed and the fraction only when
        // non-zero, so input 10:15 after the T comes back as 10:15:00.
        return modelValue != null ? modelValue.format(formatter) : "";
    }
}
