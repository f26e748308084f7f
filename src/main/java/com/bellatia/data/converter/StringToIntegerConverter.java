/*
 * Parses trimmed text into an Integer and renders it back with toString, mapping blank input to
 * null and null to an empty string.
 */
package com.bellatia.data.converter;

/**
 * String到Integer的转换器
 */
public class StringToIntegerConverter implements Converter<String, Integer> {

    private final String errorMessage;

    public StringToIntegerConverter() {
        this("Please enter a valid integer");
    }

    public StringToIntegerConverter(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Integer convertToModel(String presentationValue) throws ConversionException {
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        try {
            // Only an optional sign and decimal digits pass; 2147483648 (past the int range) and
            // 1.5 both raise NumberFormatException.
            return Integer.valueOf(presentationValue.trim());
        } catch (NumberFormatException e) {
            throw new ConversionException(errorMessage, presentationValue, e);
        }
    }

    @Override
    public String convertToPresentation(Integer modelValue) {
        // Null becomes an empty string, mirroring the blank-to-null rule of convertToModel.
        return modelValue != null ? modelValue.toString() : "";
    }
}
