/*
 * Builds a full HTML page lazily. The first toString creates a Head and a Body, lets the subclass
 * fill them through createHead and createBody, then runs createElement on both and afterwards
 * postCreate on both. Rendering writes a doctype, an html tag with pageAttributes, and each
 * child's HTML in list order.
 */
package com.bellatia.html;

import com.bellatia.AttributeMap;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;

public abstract class HtmlDocument {

    private final AttributeMap pageAttributes;
    private final Elements children = new Elements();

    private Head head;
    private Body body;

    public HtmlDocument() {
        this.pageAttributes = new AttributeMap();
    }

    @Override
    public final String toString() {
        // head is set only inside create, so the tree is built on the first call and later calls
        // render the same tree.
        if (this.head == null) {
            create();
        }
        StringBuilder sb = new StringBuilder(0);
        toString(sb);
        return sb.toString();
    }

    protected final void toString(StringBuilder content) {
        content.append("<!DOCTYPE html>");
        content.append("<html");
        for (String attrName : this.pageAttributes.keySet()) {
            content.append(" ");
            content.append(attrName);
            content.append("=\"");
            content.append(this.pageAttributes.get(attrName));
            content.append("\"");
        }
        content.append(">");
        getInnerHtml(content);
        content.append("</html>");
    }

    protected abstract void createHead(Head head);
    protected abstract void createBody(Body body);

    private void create() {
        if (this.head == null) {
            this.head = new Head();
        }
        // Head is added before Body so it renders first.
        this.children.add(this.head);
        createHead(this.head);
        if (this.body == null) {
            this.body = new Body();
        }
        this.children.add(this.body);
        createBody(this.body);
        // Every child finishes createElement before any postCreate runs, so postCreate sees both
        // Head and Body already created.
        for (Element element : this.children) {
            element.createElement();
        }
        for (Element element : this.children) {
            element.postCreate();
        }
    }

    private void getInnerHtml(final StringBuilder content) {
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).getHtml(content);
        }
    }
}
