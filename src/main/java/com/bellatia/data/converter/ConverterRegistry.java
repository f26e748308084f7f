/*
 * Keeps one static map from a (presentation class, model class) pair to a converter, filled at
 * class load with String converters for Integer, Long, Double, BigDecimal, Boolean, Date,
 * LocalDate and LocalDateTime. Callers look up with find and get null when no pair matches;
 * register replaces any converter stored for the same pair, and remove drops it. The map is a
 * ConcurrentHashMap, so calls from different threads need no outside locking.
 */
package com.bellatia.data.converter;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 转换器注册表，用于存储和查找已注册的转换器
 */
public final class ConverterRegistry {

    // 存储转换器映射：TypePair -> Converter
    private static final Map<TypePair, Converter<?, ?>> CONVERTERS = new ConcurrentHashMap<>();

    static {
        // 注册常用的转换器
        register(String.class, Integer.class, new StringToIntegerConverter());
        // Each built-in uses its converter's default message and format; a later register call for
        // the same pair overrides it.
        register(String.class, Long.class, new StringToLongConverter());
        register(String.class, Double.class, new StringToDoubleConverter());
        register(String.class, BigDecimal.class, new StringToBigDecimalConverter());
        register(String.class, Boolean.class, new StringToBooleanConverter());
        register(String.class, Date.class, new StringToDateConverter());
        register(String.class, LocalDate.class, new StringToLocalDateConverter());
        register(String.class, LocalDateTime.class, new StringToLocalDateTimeConverter());
    }

    private ConverterRegistry() {
        // Utility class
    }

    /**
     * 注册转换器
     * @param presentationType 视图层类型
     * @param modelType 模型层类型
     * @param converter 转换器
     * @param <P> 视图层类型
     * @param <M> 模型层类型
     */
    public static <P, M> void register(Class<P> presentationType, Class<M> modelType, Converter<P, M> converter) {
        // put overwrites silently, so the last registration for a pair wins; a null converter
        // makes ConcurrentHashMap throw NullPointerException.
        CONVERTERS.put(new TypePair(presentationType, modelType), converter);
    }

    /**
     * 查找转换器
     * @param presentationType 视图层类型
     * @param modelType 模型层类型
     * @param <P> 视图层类型
     * @param <M> 模型层类型
     * @return 转换器，如果不存在则返回null
     */
    @SuppressWarnings("unchecked")
    public static <P, M> Converter<P, M> find(Class<P> presentationType, Class<M> modelType) {
        // The unchecked cast holds because register ties the converter's type parameters to the
        // two classes in the key.
        return (Converter<P, M>) CONVERTERS.get(new TypePair(presentationType, modelType));
    }

    /**
     * 移除已注册的转换器
     * @param presentationType 视图层类型
     * @param modelType 模型层类型
     */
    public static void remove(Class<?> presentationType, Class<?> modelType) {
        CONVERTERS.remove(new TypePair(presentationType, modelType));
    }

    /**
     * 类型对，用于作为注册表的键
     */
    private static final class TypePair {
        private final Class<?> presentationType;
        private final Class<?> modelType;

        private TypePair(Class<?> presentationType, Class<?> modelType) {
            this.presentationType = presentationType;
            this.modelType = modelType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TypePair other)) return false;
            // Keys match only on the exact classes, so a subclass or a primitive class such as
            // int.class finds nothing.
            return this.presentationType == other.presentationType &&
                   this.modelType == other.modelType;
        }

        @Override
        public int hashCode() {
            // Matches equals, since Class uses identity for both equals and hashCode.
            return Objects.hash(presentationType, modelType);
        }
    }
}
