/*
 * Parses text into java.util.Date with a SimpleDateFormat pattern, yyyy-MM-dd unless one is given,
 * and formats dates back with the same pattern in the default time zone.
 */
package com.bellatia.data.converter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * String到Date的转换器
 */
public class StringToDateConverter implements Converter<String, Date> {

    private final String pattern;
    private final String errorMessage;

    public StringToDateConverter() {
        this("yyyy-MM-dd", "Please enter a valid date");
    }

    public StringToDateConverter(String pattern) {
        this(pattern, "Please enter a valid date");
    }

    public StringToDateConverter(String pattern, String errorMessage) {
        this.pattern = pattern;
        this.errorMessage = errorMessage;
    }

    @Override
    public Date convertToModel(String presentationValue) throws ConversionException {
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        try {
            // A new SimpleDateFormat is built per call because instances hold mutable state, so
            // one converter may be shared across threads.
            DateFormat format = new SimpleDateFormat(pattern);
            // Strict parsing rejects out-of-range fields, such as day 30 in February, instead of
            // rolling over into the next month; parse(String) still stops after the pattern, so
            // trailing text after a valid date is accepted.
            format.setLenient(false);
            return format.parse(presentationValue.trim());
        } catch (ParseException e) {
            throw new ConversionException(errorMessage, presentationValue, e);
        }
    }

    @Override
    public String convertToPresentation(Date modelValue) {
        if (modelValue == null) {
            return "";
        }
        // Blank input and null both map to an empty string, so the two directions round-trip the
        // empty case.
        DateFormat format = new SimpleDateFormat(pattern);
        return format.format(modelValue);
    }
}
