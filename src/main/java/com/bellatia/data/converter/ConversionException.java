/*
 * Checked exception carrying a failure message, an optional cause and the input that could not be
 * converted; the converters here pass the raw, untrimmed text they rejected.
 */
package com.bellatia.data.converter;

/**
 * 转换异常，表示数据转换失败
 */
public class ConversionException extends Exception {

    /**
     * Null when the one-argument constructor is used.
     */
    private final Object invalidValue;

    public ConversionException(String message) {
        super(message);
        this.invalidValue = null;
    }

    public ConversionException(String message, Object invalidValue) {
        super(message);
        this.invalidValue = invalidValue;
    }

    public ConversionException(String message, Object invalidValue, Throwable cause) {
        super(message, cause);
        this.invalidValue = invalidValue;
    }

    /**
     * 获取导致转换错误的值
     * @return 无效值
     */
    public Object getInvalidValue() {
        return invalidValue;
    }
}
