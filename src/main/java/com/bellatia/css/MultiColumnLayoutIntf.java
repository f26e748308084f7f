/*
 * Declares chainable setters for multi-column layout and for the break-after, break-before and
 * break-inside properties. Every property here has an overload that takes a raw CSS string.
 * Several also accept an int, an enum, a Color or a Units value.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;
import com.bellatia.css.units.Units;

/**
 * T is bound to the implementing type itself, so each setter returns that concrete type and calls
 * can be chained without casts.
 */
public interface MultiColumnLayoutIntf<T extends MultiColumnLayoutIntf<T>> extends CssIntf<T> {
    T setBreakAfter(String breakAfter);
    
    T setBreakBefore(String breakBefore);
    
    T setBreakInside(String breakInside);
    
    T setColumnCount(String columnCount);
    
    T setColumnCount(int columnCount);
    
    T setColumnFill(String columnFill);
    
    T setColumnFill(ColumnFill columnFill);
    
    T setColumnGap(String columnGap);
    
    T setColumnRule(String columnRule);
    
    T setColumnRuleColor(String columnRuleColor);
    
    T setColumnRuleColor(Color columnRuleColor);
    
    T setColumnRuleStyle(String columnRuleStyle);
    
    T setColumnRuleStyle(ColumnRuleStyle columnRuleStyle);
    
    T setColumnRuleWidth(String columnRuleWidth);
    
    T setColumnRuleWidth(ColumnRuleWidth columnRuleWidth);
    
    T setColumnSpan(String columnSpan);
    
    T setColumnWidth(String columnWidth);
    
    T setColumnWidth(int columnWidth);
    
    T setColumnWidth(Units units);
    
    T setColumns(String columns);
    
    /**
     * Both column overloads take the width first; the second argument is either the column count
     * as an int or a Units value.
     */
    T setColumns(int width, int columnCount);
    
    T setColumns(int width, Units units);
    
    T setWidows(String widows);
    
}
