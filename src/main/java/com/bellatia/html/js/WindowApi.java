package com.bellatia.html.js;

import com.bellatia.html.HtmlPage;
import com.bellatia.messaging.commands.BlockPageUnloadCommand;
import com.bellatia.messaging.commands.CloseBrowserWindowCommand;
import com.bellatia.messaging.commands.NewBrowserWindowCommand;
import com.bellatia.messaging.commands.PrintCommand;
import com.bellatia.messaging.commands.UnblockPageUnloadCommand;

import java.net.URL;

/**
 * Provides browser window management functionality.
 * <p>
 * This class provides utilities for managing browser windows and tabs,
 * including opening new windows, closing windows, printing, and managing
 * window focus.
 */
public class WindowApi extends JavaScriptApi
{
    // =============================================================================
    // Window Management
    // =============================================================================

    /**
     * Opens a new browser window/tab with the specified URL.
     * <p>
     * This method sends a NewBrowserWindowCommand to the client to open a new
     * browser window or tab.
     *
     * @param url the URL to open in the new window
     */
    public static void openNew(final String url)
    {
        // Resolves the page from the session before sending.
        openNew(getPage(), url);
    }

    /**
     * Opens a new browser window/tab with the specified URL.
     * <p>
     * This method sends a NewBrowserWindowCommand to the client to open a new
     * browser window or tab.
     *
     * @param page the page to use for the command
     * @param url the URL to open in the new window
     */
    public static void openNew(final HtmlPage page, final String url)
    {
        // The URL is sent as given; it is not passed through createFullUrl as in NavigationApi.
        page.sendCommand(new NewBrowserWindowCommand(url));
    }

    /**
     * Opens a new browser window/tab with the specified URL and target.
     *
     * @param url the URL to open in the new window
     * @param target the target window name or _blank, _self, _parent, _top
     */
    public static void openNew(final String url, final String target)
    {
        // Resolves the page from the session before sending.
        openNew(getPage(), url, target);
    }

    /**
     * Opens a new browser window/tab with the specified URL and target.
     *
     * @param page the page to use for the command
     * @param url the URL to open in the new window
     * @param target the target window name or _blank, _self, _parent, _top
     */
    public static void openNew(final HtmlPage page, final String url, final String target)
    {
        // The target is sent as given and is not checked against the reserved names.
        page.sendCommand(new NewBrowserWindowCommand(url, target));
    }

    /**
     * Opens a new browser window/tab with full control over the window specifications.
     *
     * @param url the URL to open in the new window
     * @param windowName the target window name or _blank, _self, _parent, _top
     * @param windowSpecs the window features (e.g., "width=500,height=400,resizable=yes")
     */
    public static void openNew(final String url, final String windowName, final String windowSpecs)
    {
        // Resolves the page from the session before sending.
        openNew(getPage(), url, windowName, windowSpecs);
    }

    /**
     * Opens a new browser window/tab with full control over the window specifications.
     *
     * @param page the page to use for the command
     * @param url the URL to open in the new window
     * @param windowName the target window name or _blank, _self, _parent, _top
     * @param windowSpecs the window features (e.g., "width=500,height=400,resizable=yes")
     */
    public static void openNew(final HtmlPage page, final String url, final String windowName, final String windowSpecs)
    {
        // The spec string is passed unchanged, for example "width=500,height=400,resizable=yes".
        page.sendCommand(new NewBrowserWindowCommand(url, windowName, windowSpecs));
    }

    /**
     * Closes the browser window with the specified name.
     * <p>
     * This method sends a CloseBrowserWindowCommand to the client to close
     * the browser window or tab.
     *
     * @param windowName the name of the window to close
     */
    public static void close(final String windowName)
    {
        // Resolves the page from the session before sending.
        close(getPage(), windowName);
    }

    /**
     * Closes the browser window with the specified name.
     * <p>
     * This method sends a CloseBrowserWindowCommand to the client to close
     * the browser window or tab.
     *
     * @param page the page to use for the command
     * @param windowName the name of the window to close
     */
    public static void close(final HtmlPage page, final String windowName)
    {
        // The window is addressed by name, so it must match the name used when it was opened.
        page.sendCommand(new CloseBrowserWindowCommand(windowName));
    }

    // =============================================================================
    // Printing
    // =============================================================================

    /**
     * Prints the current page.
     * <p>
     * This method executes JavaScript to call window.print(), which opens
     * the browser's print dialog.
     */
    public static void print()
    {
        // Resolves the page from the session before sending the script.
        print(getPage());
    }

    /**
     * Prints the current page.
     * <p>
     * This method executes JavaScript to call window.print(), which opens
     * the browser's print dialog.
     *
     * @param page the page to execute the JavaScript on
     */
    public static void print(final HtmlPage page)
    {
        // Prints the page that receives the script.
        executeJs(page, "window.print();");
    }

    /**
     * Loads and prints the page at the specified URL.
     * <p>
     * This method sends a PrintCommand to the client to load the URL
     * and then print it.
     *
     * @param url the URL of the page to print
     */
    public static void print(final URL url)
    {
        // Resolves the page from the session before sending.
        print(getPage(), url);
    }

    /**
     * Loads and prints the page at the specified URL.
     * <p>
     * This method sends a PrintCommand to the client to load the URL
     * and then print it.
     *
     * @param page the page to use for the command
     * @param url the URL of the page to print
     */
    public static void print(final HtmlPage page, final URL url)
    {
        // The URL travels as its toString text.
        page.sendCommand(new PrintCommand(url.toString()));
    }

    /**
     * Prints the specified page instance.
     * <p>
     * This method sends a PrintCommand to the client to print the
     * specified HtmlPage instance.
     *
     * @param printPage the page to print
     */
    public static void printPage(final HtmlPage printPage)
    {
        // The current session page sends the command; printPage is the content to print.
        printPage(getPage(), printPage);
    }

    /**
     * Prints the specified page instance.
     * <p>
     * This method sends a PrintCommand to the client to print the
     * specified HtmlPage instance.
     *
     * @param page the page to use for the command
     * @param printPage the page to print
     */
    public static void printPage(final HtmlPage page, final HtmlPage printPage)
    {
        // The command is sent to page, while printPage is passed inside it as the content to
        // print.
        page.sendCommand(new PrintCommand(printPage));
    }

    // =============================================================================
    // Page Unload Control
    // =============================================================================

    /**
     * Blocks the page from unloading.
     * <p>
     * This method prevents the user from accidentally closing or navigating
     * away from the page.
     */
    public static void blockUnload()
    {
        // Resolves the page from the session before sending.
        blockUnload(getPage());
    }

    /**
     * Blocks the page from unloading.
     * <p>
     * This method prevents the user from accidentally closing or navigating
     * away from the page.
     *
     * @param page the page to use for the command
     */
    public static void blockUnload(final HtmlPage page)
    {
        // Pair this with unblockUnload to lift the block.
        page.sendCommand(new BlockPageUnloadCommand());
    }

    /**
     * Unblocks the page from unloading.
     */
    public static void unblockUnload()
    {
        // Resolves the page from the session before sending.
        unblockUnload(getPage());
    }

    /**
     * Unblocks the page from unloading.
     *
     * @param page the page to use for the command
     */
    public static void unblockUnload(final HtmlPage page)
    {
        // The counterpart of BlockPageUnloadCommand.
        page.sendCommand(new UnblockPageUnloadCommand());
    }

    // =============================================================================
    // Window Focus
    // =============================================================================

    /**
     * Sets focus to the current browser window.
     */
    public static void focus()
    {
        // Resolves the page from the session before sending the script.
        focus(getPage());
    }

    /**
     * Sets focus to the current browser window.
     *
     * @param page the page to execute the JavaScript on
     */
    public static void focus(final HtmlPage page)
    {
        // Targets the window itself, not an element; SelectionApi.focus handles elements.
        executeJs(page, "window.focus();");
    }

    /**
     * Removes focus from the current browser window.
     */
    public static void blur()
    {
        // Resolves the page from the session before sending the script.
        blur(getPage());
    }

    /**
     * Removes focus from the current browser window.
     *
     * @param page the page to execute the JavaScript on
     */
    public static void blur(final HtmlPage page)
    {
        // Targets the window itself, not an element.
        executeJs(page, "window.blur();");
    }

    // =============================================================================
    // Window Scrolling
    // =============================================================================

    /**
     * Scrolls the window to the specified coordinates.
     *
     * @param x the horizontal pixel position
     * @param y the vertical pixel position
     */
    public static void scrollTo(final int x, final int y)
    {
        // Resolves the page from the session before sending the script.
        scrollTo(getPage(), x, y);
    }

    /**
     * Scrolls the window to the specified coordinates.
     *
     * @param page the page to execute the JavaScript on
     * @param x the horizontal pixel position
     * @param y the vertical pixel position
     */
    public static void scrollTo(final HtmlPage page, final int x, final int y)
    {
        // Absolute coordinates: scrollTo(0, 200) sends "window.scrollTo(0, 200);".
        executeJs(page, String.format("window.scrollTo(%d, %d);", x, y));
    }

    /**
     * Scrolls the window by the specified amounts.
     *
     * @param deltaX the number of pixels to scroll horizontally
     * @param deltaY the number of pixels to scroll vertically
     */
    public static void scrollBy(final int deltaX, final int deltaY)
    {
        // Resolves the page from the session before sending the script.
        scrollBy(getPage(), deltaX, deltaY);
    }

    /**
     * Scrolls the window by the specified amounts.
     *
     * @param page the page to execute the JavaScript on
     * @param deltaX the number of pixels to scroll horizontally
     * @param deltaY the number of pixels to scroll vertically
     */
    public static void scrollBy(final HtmlPage page, final int deltaX, final int deltaY)
    {
        // Relative to the current position; negative deltas scroll up or left.
        executeJs(page, String.format("window.scrollBy(%d, %d);", deltaX, deltaY));
    }

    // =============================================================================
    // Alert
    // =============================================================================

    /**
     * Displays a simple alert dialog with the specified message.
     *
     * @param message the message to display
     */
    public static void alert(final String message)
    {
        // Resolves the page from the session before sending the script.
        alert(getPage(), message);
    }

    /**
     * Displays a simple alert dialog with the specified message.
     *
     * @param page the page to execute the JavaScript on
     * @param message the message to display
     */
    public static void alert(final HtmlPage page, final String message)
    {
        // Escape backslashes first so the quote escaping cannot be undone.
        final String escapedMessage = message != null 
            ? message.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") 
            : "";
        // A null message shows an empty alert. Only backslash, single quote, line feed and
        // carriage return are escaped here.
        executeJs(page, String.format("window.alert('%s');", escapedMessage));
    }
}
