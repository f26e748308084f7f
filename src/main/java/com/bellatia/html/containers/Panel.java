package com.bellatia.html.containers;

import com.bellatia.css.CssStyle;
import com.bellatia.css.Font;
import com.bellatia.css.VerticalAlign;
import com.bellatia.html.Element;
import com.bellatia.html.Elements;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.Tbody;
import com.bellatia.html.elements.Td;
import com.bellatia.html.elements.Text;
import com.bellatia.html.elements.Tr;

/**
 * A single-cell table element whose content is routed into an inner content
 * area cell.
 *
 * @param <T>
 */
class Panel<T extends Panel<T>> extends StyledElement<T> {

    // <editor-fold defaultstate="collapsed" desc="Nested Classes">
    private class ContentArea extends Td<Panel<T>.ContentArea> {

        /**
         * Children added to or removed from the content cell are reported through the Panel's own
         * hooks.
         */
        @Override
        protected void onElementAdded(Element child) {
            Panel.this.onElementAdded(child);
        }

        @Override
        protected void onElementRemoved(Element child) {
            Panel.this.onElementRemoved(child);
        }
        
        /**
         * Copies padding CSS attributes from this Panel to this ContentArea and
         * the overflow attribute to the fixed content area, if any.
         *
         */
        @Override
        protected void create() {
            Panel panel = Panel.this;

            CssStyle style = panel.getStyle();

            // A "padding" shorthand takes precedence; the individual sides are copied only when no
            // shorthand is set.
            String attr = style.getAttribute("padding");

            // If a padding attribute was explicitly set in the calling Element (this Panel),
            // use the same setting on this ContentArea.
            if (attr != null) {
                this.setPadding(attr);
            } else {
                attr = style.getAttribute("padding-top");

                if (attr != null) {
                    this.setPaddingTop(attr);
                }
                
                attr = style.getAttribute("padding-bottom");
                
                if (attr != null) {
                    this.setPaddingBottom(attr);
                }

                attr = style.getAttribute("padding-left");

                if (attr != null) {
                    this.setPaddingLeft(attr);
                }

                attr = style.getAttribute("padding-right");

                if (attr != null) {
                    this.setPaddingRight(attr);
                }
            }

            attr = style.getAttribute("overflow");

            // Overflow is applied only to the fixed content area, which exists only when the Panel
            // was built with a layout.
            if ((attr != null) && (Panel.this.fixedContentArea != null)) {
                Panel.this.fixedContentArea.setOverflow(attr);
            }
        }        
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="00. Protected and Private Fields">
    private ContentArea contentArea;
    private Div fixedContentArea;
    
    private Tbody body;
    private Tr row;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="00. Public and Protected Constants">
    public static final String LAYOUT_FIXED = "fixed";
    public static final String LAYOUT_AUTO = "auto";
    public static final String LAYOUT_INHERIT = "inherit";

    public Panel() {
        // Renders as a table element.
        super("table", true);

        this.setFont("inherit");
        this.setColor("inherit");

        // Zeroing cell spacing, cell padding and border spacing removes the default table gaps
        // around the single content cell.
        this.addAttribute("cellspacing", "0px");
        this.addAttribute("cellpadding", "0px");

        this.addStyleAttribute("border-collapse", "collapse");
        this.addStyleAttribute("border-spacing", "0px");

        this.setPosition("relative");

        this.body = new Tbody();
        // There is one row; the content cell is placed in it during initialize.
        this.row = this.body.addRow();

        this.contentArea = new ContentArea();
    }

    // </editor-fold>

    /**
     * Creates an empty Panel with the given table layout, such as
     * {@code LAYOUT_FIXED}, {@code LAYOUT_AUTO}, or {@code LAYOUT_INHERIT}. Content
     * is placed in an inner fixed content area.
     *
     * @param layout The type of layout to apply to this Panel
     */
    public Panel(String layout) {
        // this() must run first so the body, row and content cell exist.
        this(); // Runs Element initialization.

        this.addStyleAttribute("table-layout", layout);
        
        // A non-null fixed area redirects setElement into this Div.
        this.fixedContentArea = new Div();
    }

    // <editor-fold defaultstate="collapsed" desc="00. Panel Overrides">

    // <editor-fold defaultstate="collapsed" desc="getHtml(StringBuilder buffer)">
    /**
     * Writes the HTML of this Panel to the buffer.
     *
     * @param buffer
     *
     * @see StyledElement#getHtml(java.lang.StringBuilder)
     */
    @Override
    public void getHtml(StringBuilder buffer) {
        super.getHtml(buffer);
    }

    // </editor-fold>
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01. Panel methods">
    // <editor-fold defaultstate="collapsed" desc="setElement(Element element)">
    /**
     * This method replaces the content of this Panel with the Element parameter
     * specified.
     *
     * @param element The new content for this Panel
     *
     * @return This Panel, to allow chaining.
     */
    @Override
    protected T setElement(Element element) {
        // With a fixed area present, replacement happens inside it, so the Div itself stays in the
        // content cell.
        if (this.fixedContentArea != null) {
            this.fixedContentArea.setElement(element);
        } else {
            this.contentArea.setElement(element);
        }
 
        return (this.self());
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="setVerticalAlign(VerticalAlign align)">
    /**
     * This method simply sets the vertical align
     *
     * @param align
     *
     * @return The contentArea that will aligned as requested
     */
    @Override
    public StyledElement setVerticalAlign(VerticalAlign align) {
        // Returns the content cell, not this Panel, so chained calls continue on the cell.
        return (this.contentArea.setVerticalAlign(align));
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Element routing methods">
    @Override
    public boolean hasElements() {
        // Element queries go to the content cell. With a fixed area present, after initialize the
        // cell's first element is that Div.
        return (this.contentArea.hasElements());
    }

    @Override
    public Elements getElements() {
        return (this.contentArea.getElements());
    }

    @Override
    public Element getElement(int index) {
        return (this.contentArea.getElement(index));
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="// Text handling methods">

    @Override
    public final void addText(String text) {
        // Unlike setText, blank text is added as given.
        this.addContent(new Text(text));
    }

    private void addContent(Element element) {
        if (this.fixedContentArea != null) {
            this.fixedContentArea.addElement(element);
        } else {
            this.contentArea.addElement(element);
        }
    }

    @Override
    public final void addText(String text, String style) {
        Span span = new Span(text);
        span.setStyle(style);

        this.addContent(span);
    }

    @Override
    public final void addText (String text, CssStyle style) {
        Span span = new Span(text);
        span.setStyle(style);
        
        this.addContent(span);
    }
    
    @Override
    public final void setText(String text) {
        // Null or whitespace-only text is replaced with "&nbsp;" instead of leaving the content
        // empty.
        if ((text == null) || (text.trim().isEmpty())) { 
            text = "&nbsp;";
        }
        
        this.setElement(new Text(text));
    }

    @Override
    public final void setText(String text, String style) {
        // Null or whitespace-only text is replaced with "&nbsp;" instead of leaving the content
        // empty.
        if ((text == null) || (text.trim().isEmpty())) { 
            text = "&nbsp;";
        }
        
        Span span = new Span(text);
        span.setStyle(style);

        this.setElement(span);
    }
    
    @Override
    public final void setText(String text, Font font) {
        // Null or whitespace-only text is replaced with "&nbsp;" instead of leaving the content
        // empty.
        if ((text == null) || (text.trim().isEmpty())) { 
            text = "&nbsp;";
        }
        
        Span span = new Span(text);
        
        span.setFont(font);
        
        this.setElement(span);
    }
    
    @Override
    public final void setText(String text, CssStyle style) {
        // Null or whitespace-only text is replaced with "&nbsp;" instead of leaving the content
        // empty.
        if ((text == null) || (text.trim().isEmpty())) { 
            text = "&nbsp;";
        }
        
        Span span = new Span(text);
        
        span.setStyle(style);
        
        this.setElement(span);
    }
    
    // </editor-fold>
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Initialization">
    @Override 
    protected final void initialize() {
        // The tbody is attached as a direct child of the table; other content is reached through
        // the content cell.
        super.addElement(this.body);

        // Positioning the contentArea relative to this panel creates an imaginary box
        // from which to position items.
        this.contentArea.setPosition("relative");
        
        this.row.addDataCell(this.contentArea);

        // The fixed area nests inside the content cell, giving table > tbody > tr > td > div.
        if (this.fixedContentArea != null) {
            this.contentArea.addElement(this.fixedContentArea);
        }
    }
    // </editor-fold>
}
