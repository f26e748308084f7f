/*
 * Maps trimmed text to a constant of the given enum type by its name, either exactly through
 * Enum.valueOf or ignoring case by scanning every constant, and turns a constant back into its
 * name().
 */
package com.bellatia.data.converter;

/**
 * String到Enum的转换器
 * 
 * @param <E> 枚举类型
 */
public class StringToEnumConverter<E extends Enum<E>> implements Converter<String, E> {

    private final Class<E> enumType;
    private final String errorMessage;
    /**
     * Chosen at construction; the two-argument constructors default it to false, and only the
     * three-argument one sets a custom message.
     */
    private final boolean caseInsensitive;

    public StringToEnumConverter(Class<E> enumType) {
        this(enumType, false);
    }

    public StringToEnumConverter(Class<E> enumType, boolean caseInsensitive) {
        this.enumType = enumType;
        this.caseInsensitive = caseInsensitive;
        this.errorMessage = "Please enter a valid value";
    }

    public StringToEnumConverter(Class<E> enumType, boolean caseInsensitive, String errorMessage) {
        this.enumType = enumType;
        this.caseInsensitive = caseInsensitive;
        this.errorMessage = errorMessage;
    }

    @Override
    public E convertToModel(String presentationValue) throws ConversionException {
        if (presentationValue == null || presentationValue.trim().isEmpty()) {
            return null;
        }

        String trimmedValue = presentationValue.trim();

        if (caseInsensitive) {
            // 不区分大小写匹配
            for (E enumConstant : enumType.getEnumConstants()) {
                if (enumConstant.name().equalsIgnoreCase(trimmedValue)) {
                    return enumConstant;
                }
            }
        } else {
            // 区分大小写匹配
            try {
                // Enum.valueOf throws IllegalArgumentException for an unknown name; it is wrapped
                // with the original untrimmed input.
                return Enum.valueOf(enumType, trimmedValue);
            } catch (IllegalArgumentException e) {
                throw new ConversionException(errorMessage, presentationValue, e);
            }
        }

        throw new ConversionException(errorMessage, presentationValue);
    }

    @Override
    public String convertToPresentation(E modelValue) {
        // name() rather than toString(), so the output matches what convertToModel accepts in
        // either mode.
        return modelValue != null ? modelValue.name() : "";
    }
}
