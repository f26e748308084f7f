package com.bellatia.html;

import com.bellatia.HttpFileException;
import com.bellatia.BellatiaSession;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.parser.HtmlParseException;
import com.bellatia.html.parser.HtmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Loads an HTML file as a template and constructs the page from
 * its html attributes and its <head> and <body> content.
 */
public class HtmlTemplatePage extends HtmlPage
{
    private final String htmlFile;
    private String charset = "UTF-8";

    public HtmlTemplatePage(String htmlFile) {
        this.htmlFile = htmlFile;
    }

    /**
     * This only takes effect if it is set before initializePage() reads the template.
     */
    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    protected boolean initializePage() {
        super.initializePage();

        try {
            // The template is resolved through the current session; a null stream means no such
            // resource, and it is reported below like any read failure.
            InputStream stream = BellatiaSession.get().getResourceAsStream(htmlFile);
            if (stream == null) {
                throw new IOException("Template file not found: " + htmlFile);
            }

            // An unknown charset name raises UnsupportedEncodingException, which is an
            // IOException, so it is caught below too.
            String html;
            try (InputStream in = stream) {
                html = new String(in.readAllBytes(), charset);
            }
            HtmlParser parser = new HtmlParser();
            Element root = parser.parse(html);

            // Copy html-level attributes
            for (Map.Entry<String, String> attr : root.getAttributes().entrySet()) {
                addAttribute(attr.getKey(), attr.getValue());
            }

            // Replace head with parsed head
            Elements headElements = root.getElementsByTagName("head", true);
            // A template with no head element leaves the page's existing head in place, and the
            // same goes for body below.
            if (!headElements.isEmpty()) {
                // The cast relies on the parser producing a Head for a head tag, and a Body for a
                // body tag below.
                setHead((Head) headElements.get(0));
            }

            // Replace body with parsed body
            Elements bodyElements = root.getElementsByTagName("body", true);
            if (!bodyElements.isEmpty()) {
                setBody((Body) bodyElements.get(0));
            }

            return true;
        } catch (IOException | HtmlParseException ex) {
            // A missing file, a read failure and a parse error all surface as one
            // HttpFileException carrying the request URI.
            throw new HttpFileException(getHttpRequest().getRequestURI(), ex);
        }
    }

    @Override
    protected void createHead(Head head) {
        // No-op — template already loaded and parsed in initializePage()
    }

    @Override
    protected void createBody(Body body) {
        // No-op — template already loaded and parsed in initializePage()
    }
}
