package com.bellatia.data.converter;

/**
 * 转换器接口，负责视图层数据与模型层数据之间的双向转换
 * 
 * @param <P> 视图层类型
 * @param <M> 模型层类型
 */
public interface Converter<P, M> {

    /**
     * 将视图层的值转换为模型层的值
     * @param presentationValue 视图层的值（通常是String）
     * @return 模型层的值
     * @throws ConversionException 如果转换失败
     */
    M convertToModel(P presentationValue) throws ConversionException;

    /**
     * 将模型层的值转换为视图层的值
     * @param modelValue 模型层的值
     * @return 视图层的值（通常是String）
     */
    P convertToPresentation(M modelValue);
}
