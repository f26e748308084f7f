/*
 * Converts form text to a Boolean and back. Surrounding whitespace is trimmed before matching,
 * blank text becomes null, and any other word raises ConversionException with the configured
 * message. A null model value is written as an empty string, so it reads back as null.
 */
package com.bellatia.data.converter;

/**
 * String到Boolean的转换器
 */
public class StringToBooleanConverter implements Converter<String, Boolean> {

    private final String errorMessage;

    public StringToBooleanConverter() {
        this("Please enter true or false");
    }

    public StringToBooleanConverter(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Boolean convertToModel(String presentationValue) throws ConversionException {
        // Blank or null input is treated as no value and returns null.
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        // Only "true" and "false" are accepted, ignoring case.
        String value = presentationValue.trim();
        if (value.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (value.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        // For " yes " this throws, and the exception carries the untrimmed input.
        throw new ConversionException(errorMessage, presentationValue);
    }

    @Override
    public String convertToPresentation(Boolean modelValue) {
        // A non-null value gives "true" or "false".
        return modelValue != null ? modelValue.toString() : "";
    }
}
