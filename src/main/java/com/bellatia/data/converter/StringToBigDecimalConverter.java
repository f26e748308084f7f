/*
 * Parses trimmed text into a BigDecimal and formats it back without exponent notation, mapping
 * blank input to null and a null value to an empty string.
 */
package com.bellatia.data.converter;

import java.math.BigDecimal;

/**
 * String到BigDecimal的转换器
 */
public class StringToBigDecimalConverter implements Converter<String, BigDecimal> {

    private final String errorMessage;

    public StringToBigDecimalConverter() {
        this("Please enter a valid decimal number");
    }

    public StringToBigDecimalConverter(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public BigDecimal convertToModel(String presentationValue) throws ConversionException {
        // Whitespace-only input also counts as blank, so an empty field becomes an absent value
        // rather than an error.
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(presentationValue.trim());
        } catch (NumberFormatException e) {
            throw new ConversionException(errorMessage, presentationValue, e);
        }
    }

    @Override
    public String convertToPresentation(BigDecimal modelValue) {
        // toPlainString avoids scientific notation, e.g. a value parsed from 1E+3 is shown as
        // 1000.
        return modelValue != null ? modelValue.toPlainString() : "";
    }
}
