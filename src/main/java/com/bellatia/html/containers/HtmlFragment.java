package com.bellatia.html.containers;

import com.bellatia.BellatiaSession;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.RawHtml;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This element allows injecting HTML code residing in external files ({@code *.html}) into a
 * HTML page.<br />
 *
 */
public class HtmlFragment extends RawHtml {

    private String filename = null;

    /**
     * Creates a HtmlFragment that contains (included) code from a file or session resource
     * (residing on the server-side).
     *
     * @param filename
     */
    public HtmlFragment(String filename) {
        this.filename = filename;
    }

    /**
     * Loads content from the file; on failure the exception text is shown instead.
     *
     */
    @Override
    protected void create() {
        // A read failure is not propagated; the exception text becomes the rendered content
        // instead.
        try {
            String content = this.readFromFile();
            this.setText(content);
        } catch (IOException ex) {
            this.setText(ex.toString());
        }
    }

    private String readFromFile() throws IOException {
        StringBuilder buffer = new StringBuilder();

        HtmlPage page = this.getPage();
        InputStream is = null;

        try {
            // Without a page and a valid session the file is read directly from disk.
            if ((page == null) && (!BellatiaSession.isValid())) {
                is = new FileInputStream(this.filename);
            } else {
                is = BellatiaSession.get().getResourceAsStream(this.filename);
            }

            // A null stream produces empty content rather than an error.
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);

                String text = "";

                // readLine drops line terminators and each line is re-terminated with "\n", so
                // CRLF input comes out as LF.
                while ((text = reader.readLine()) != null) {
                    buffer.append(text);
                    buffer.append("\n");
                }
            }
        } finally {
            // The stream is closed even when reading throws.
            if (is != null) {
                is.close();
            }
        }

        return (this.extractBodyContent(buffer.toString()));
    }

    /**
     * Extracts body content from HTML.
     *
     * @param html
     *
     * @return Body content.
     */
    private String extractBodyContent(String html) {
        // For example, "<html><BODY class=x>Hi</body></html>" yields "Hi". Tag matching ignores
        // case, and a file with no body tag is kept whole apart from any closing html tag.
        String content = html;

        int bodyStart = content.toLowerCase().indexOf("<body");

        if (bodyStart >= 0) {
            int bodyTagEnd = content.indexOf(">", bodyStart);

            if (bodyTagEnd >= 0) {
                content = content.substring(bodyTagEnd + 1);
            }
        }

        int bodyEnd = content.toLowerCase().indexOf("</body>");

        if (bodyEnd >= 0) {
            content = content.substring(0, bodyEnd);
        }

        // This cut only has an effect when no closing body tag was found earlier.
        int htmlEnd = content.toLowerCase().indexOf("</html>");

        if (htmlEnd >= 0) {
            content = content.substring(0, htmlEnd);
        }

        return (content.trim());
    }
}
