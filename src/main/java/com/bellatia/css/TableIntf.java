/*
 * Declares chainable setters for table styling: border-collapse, border-spacing, caption-side,
 * empty-cells and table-layout. Each property has a raw-string overload, and every property except
 * border-spacing also has an enum overload.
 */
package com.bellatia.css;

import com.bellatia.css.units.Units;

public interface TableIntf<T extends TableIntf<T>> extends CssIntf<T> {
    T setBorderCollapse(String borderCollapse);
    
    T setBorderCollapse(BorderCollapse borderCollapse);
    
    T setBorderSpacing(String borderSpacing);
    
    /**
     * The border-spacing overloads come in String, int and Units forms. The single-argument form
     * gives one spacing value, and the two-argument form takes the horizontal spacing first and
     * the vertical spacing second.
     */
    T setBorderSpacing(String horizontalSpacing, String verticalSpacing);
    
    T setBorderSpacing(int borderSpacing);
    
    T setBorderSpacing(int horizontalSpacing, int verticalSpacing);
    
    T setBorderSpacing(Units units);
    
    T setBorderSpacing(Units horizontalSpacing, Units verticalSpacing);
    
    T setCaptionSide(String captionSide);
    
    T setCaptionSide(CaptionSide captionSide);
    
    T setEmptyCells(String emptyCells);
    
    T setEmptyCells(EmptyCells emptyCells);
    
    T setTableLayout(String tableLayout);
    
    T setTableLayout(TableLayout tableLayout);
    
}
