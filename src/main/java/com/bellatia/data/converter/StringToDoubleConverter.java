/*
 * Parses trimmed text into a Double and renders it back with Double.toString, mapping blank input
 * to null and null to an empty string.
 */
package com.bellatia.data.converter;

/**
 * String到Double的转换器
 */
public class StringToDoubleConverter implements Converter<String, Double> {

    private final String errorMessage;

    public StringToDoubleConverter() {
        this("Please enter a valid number");
    }

    public StringToDoubleConverter(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Double convertToModel(String presentationValue) throws ConversionException {
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        try {
            // Double.valueOf also accepts NaN, Infinity, exponent forms such as 1e3, and a
            // trailing d or f.
            return Double.valueOf(presentationValue.trim());
        } catch (NumberFormatException e) {
            throw new ConversionException(errorMessage, presentationValue, e);
        }
    }

    @Override
    public String convertToPresentation(Double modelValue) {
        // Values of ten million or more print in exponent form, e.g. 1.0E7, which convertToModel
        // parses back.
        return modelValue != null ? modelValue.toString() : "";
    }
}
