/*
 * Parses trimmed text into a Long and renders it back with toString, mapping blank input to null
 * and null to an empty string.
 */
package com.bellatia.data.converter;

/**
 * String到Long的转换器
 */
public class StringToLongConverter implements Converter<String, Long> {

    private final String errorMessage;

    public StringToLongConverter() {
        this("Please enter a valid number");
    }

    public StringToLongConverter(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Long convertToModel(String presentationValue) throws ConversionException {
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        try {
            // Only an optional sign and decimal digits pass; values past the long range or with a
            // decimal point raise NumberFormatException.
            return Long.valueOf(presentationValue.trim());
        } catch (NumberFormatException e) {
            throw new ConversionException(errorMessage, presentationValue, e);
        }
    }

    @Override
    public String convertToPresentation(Long modelValue) {
        // Null becomes an empty string, matching the blank-to-null rule above.
        return modelValue != null ? modelValue.toString() : "";
    }
}
