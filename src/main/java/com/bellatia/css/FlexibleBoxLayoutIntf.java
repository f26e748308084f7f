/*
 * Declares chainable setters for flexbox alignment, sizing, ordering and gap properties. Most
 * properties come as a raw String overload plus an enum or int alternative.
 */
package com.bellatia.css;

public interface FlexibleBoxLayoutIntf<T extends FlexibleBoxLayoutIntf<T>> extends CssIntf<T> {
    public T setAlignContent(String alignContent);
    public T setAlignContent(AlignContent alignContent);
    public T setAlignItems(String alignItems);
    public T setAlignItems(AlignItems alignItems);
    public T setAlignSelf(String alignSelf);
    public T setAlignSelf(AlignSelf alignSelf);
    public T setColGap(String colGap);
    /**
     * The int overloads take a bare number; how it becomes CSS text is left to the implementation.
     */
    public T setColGap(int colGap);
    public T setFlex(String flex);
    public T setFlexBasis(String flexBasis);
    public T setFlexDirection(String flexDirection);
    public T setFlexDirection(FlexDirection flexDirection);
    public T setFlexFlow(String flexFlow);
    public T setFlexGrow(String flexGrow);
    public T setFlexGrow(int flexGrow);
    public T setFlexShrink(String flexShrink);
    public T setFlexShrink(int flexShrink);
    public T setFlexWrap(String flexWrap);
    public T setFlexWrap(FlexWrap flexWrap);
    public T setGap(String gap);
    public T setGap(int gap);
    /**
     * Both two-argument forms take the row gap first, then the column gap.
     */
    public T setGap(String rowGap, String colGap);
    public T setGap(int rowGap, int colGap);
    public T setJustifyContent(String justifyContent);
    public T setJustifyContent(JustifyContent justifyContent);
    public T setOrder(String value);
    public T setOrder(int value);
    public T setRowGap(String rowGap);
    public T setRowGap(int rowGap);
}
