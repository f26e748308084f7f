package com.bellatia.html.js;

import com.bellatia.BellatiaSession;
import com.bellatia.html.HtmlPage;
import com.bellatia.messaging.commands.JavaScriptCommand;

/**
 * The base class for all JavaScript API classes.
 * <p>
 * Provides a common mechanism for executing JavaScript on a page.
 */
public class JavaScriptApi
{
    /**
     * Gets the current page from the session.
     *
     * @return the current page
     */
    protected static HtmlPage getPage()
    {
        // Every page-less overload in the subclasses resolves its page here, so they act on
        // whatever page the current session reports at call time.
        return BellatiaSession.get().getCurrentPage();
    }

    /**
     * Executes JavaScript on the current page.
     *
     * @param script the JavaScript code to execute
     */
    public static void executeJs(final String script)
    {
        // Script text is sent unchanged; callers are responsible for any quoting or escaping.
        executeJs(getPage(), script);
    }

    /**
     * Executes JavaScript on a specific page.
     *
     * @param page the target page
     * @param script the JavaScript code to execute
     */
    public static void executeJs(final HtmlPage page, final String script)
    {
        page.sendCommand(new JavaScriptCommand(script));
    }

    /**
     * Executes a JavaScript function on the current page.
     *
     * @param functionName the function to call
     * @param parameters the parameters to pass
     */
    public static void executeJs(final String functionName, final Object... parameters)
    {
        executeJs(getPage(), functionName, parameters);
    }

    /**
     * Executes a JavaScript function on a specific page.
     *
     * @param page the target page
     * @param functionName the function to call
     * @param parameters the parameters to pass
     */
    public static void executeJs(final HtmlPage page, final String functionName, final Object... parameters)
    {
        // Function name and parameters go into the command as given; no script text is built or
        // escaped here.
        page.sendCommand(new JavaScriptCommand(functionName, parameters));
    }
}
