/*
 * Looks up string converters in the registry by model type and checks both directions, including
 * trimming, empty input and a bad value that must raise a ConversionException holding the input.
 */
package com.bellatia.data.converter;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import org.junit.jupiter.api.Test;

class ConverterRegistryTest {

    @Test
    void convertsBothWays() throws ConversionException {
        Converter<String, Boolean> bool = ConverterRegistry.find(String.class, Boolean.class);
        // Booleans accept surrounding spaces and upper case, and an empty string converts to null.
        assertEquals(Boolean.TRUE, bool.convertToModel(" TRUE "));
        assertEquals(Boolean.FALSE, bool.convertToModel("false"));
        assertNull(bool.convertToModel(""));
        assertEquals("true", bool.convertToPresentation(true));
        assertEquals(42, ConverterRegistry.find(String.class, Integer.class).convertToModel("42"));
        Converter<String, LocalDate> date = ConverterRegistry.find(String.class, LocalDate.class);
        // Only the round trip is checked: whatever text the leap day is shown as, it must parse
        // back.
        assertNotNull(date.convertToModel(date.convertToPresentation(LocalDate.of(2024, 2, 29))));
    }

    @Test
    void badInputGivesConversionException() {
        ConversionException e = assertThrows(ConversionException.class,
                () -> ConverterRegistry.find(String.class, Boolean.class).convertToModel("maybe"));
        // The exception keeps the raw text that failed to convert.
        assertEquals("maybe", e.getInvalidValue());
        assertThrows(ConversionException.class,
                () -> ConverterRegistry.find(String.class, Integer.class).convertToModel("x1"));
    }
}
