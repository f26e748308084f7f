/*
 * Declares chainable setters for orphans and the page-break-after, page-break-before and
 * page-break-inside properties. Each page-break property accepts either a raw string or its own
 * enum type.
 */
package com.bellatia.css;

public interface PagedMediaIntf<T extends PagedMediaIntf<T>> extends CssIntf<T> {
    T setOrphans(String orphans);
    
    T setPageBreakAfter(String pageBreakAfter);
    
    T setPageBreakAfter(PageBreakAfter pageBreakAfter);
    
    T setPageBreakBefore(String pageBreakBefore);
    
    T setPageBreakBefore(PageBreakBefore pageBreakBefore);
    
    T setPageBreakInside(String pageBreakInside);
    
    T setPageBreakInside(PageBreakInside pageBreakInside);

}
