package com.bellatia.html.js;

import com.bellatia.HttpFileException;
import com.bellatia.html.HtmlPage;

/**
 * Provides browser history navigation functionality.
 * <p>
 * This class provides utilities for controlling the browser's history,
 * including URL navigation, back/forward navigation, and page reload.
 */
public class NavigationApi extends JavaScriptApi
{
    /**
     * Navigates to the specified URL using the current page context.
     *
     * @param url the URL to navigate to
     */
    public static void navigateTo(final String url)
    {
        navigateTo(getPage(), url);
    }

    /**
     * Navigates to the specified URL using the specified page context.
     * <p>
     * First attempts to use HTTP redirect if the response hasn't been written.
     * If the response has already been written, uses JavaScript navigation.
     *
     * @param page the page context for URL resolution
     * @param url the URL to navigate to
     */
    public static void navigateTo(final HtmlPage page, final String url)
    {
        try
        {
            // A server redirect is only possible while the response is still uncommitted. Once the
            // page has written or committed it, navigation has to be sent to the client as script
            // instead.
            if (page.isResponseWritten() || page.getWebResponse().isCommitted())
            {
                // Use JavaScript only if response already written/committed.
                executeJs(page, String.format("location.href='%s'", escapeJsString(page.createFullUrl(url))));
            }
            else
            {
                // Both branches pass the URL through createFullUrl before using it, so the
                // redirect and the script target the same address.
                page.getWebResponse().sendRedirect(page.createFullUrl(url));
            }
        }
        catch (Exception ex)
        {
            // Any failure, whether from createFullUrl, the redirect or sending the script, is
            // rethrown as HttpFileException carrying the caller's url argument, not the resolved
            // one.
            throw new HttpFileException(url, ex);
        }
    }
    
    /**
     * Navigates to the referrer URL (the page that linked to the current page).
     */
    public static void navigateToReferrer()
    {
        navigateToReferrer(getPage());
    }
    
    /**
     * Navigates to the referrer URL (the page that linked to the specified page).
     *
     * @param page the page context
     */
    public static void navigateToReferrer(final HtmlPage page)
    {
        // Uses the same source as navigateToPreviousPage, so the two behave identically.
        navigateTo(page, page.getPreviousFullUrl());
    }
    
    /**
     * Navigates to the previous page.
     */
    public static void navigateToPreviousPage()
    {
        navigateToPreviousPage(getPage());
    }
    
    /**
     * Navigates to the previous page for the specified page.
     * 
     * @param page the page context
     */
    public static void navigateToPreviousPage(final HtmlPage page)
    {
        // Goes through navigateTo, so it redirects when the response is still open and sends
        // script otherwise.
        navigateTo(page, page.getPreviousFullUrl());
    }

    /**
     * Navigates back one page in browser history.
     */
    public static void back()
    {
        back(getPage());
    }

    /**
     * Navigates back one page in browser history.
     *
     * @param page the page context
     */
    public static void back(final HtmlPage page)
    {
        executeJs(page, "history.back()");
    }

    /**
     * Navigates back the specified number of pages in browser history.
     *
     * @param pages the number of pages to go back
     */
    public static void back(final int pages)
    {
        back(getPage(), pages);
    }

    /**
     * Navigates back the specified number of pages in browser history.
     *
     * @param page the page context
     * @param pages the number of pages to go back
     */
    public static void back(final HtmlPage page, final int pages)
    {
        // The count is negated inside the script text, so back(page, 3) sends "history.go(-3)".
        executeJs(page, String.format("history.go(-%d)", pages));
    }

    /**
     * Navigates forward one page in browser history.
     */
    public static void forward()
    {
        forward(getPage());
    }

    /**
     * Navigates forward one page in browser history.
     *
     * @param page the page context
     */
    public static void forward(final HtmlPage page)
    {
        executeJs(page, "history.forward()");
    }

    /**
     * Navigates forward the specified number of pages in browser history.
     *
     * @param pages the number of pages to go forward
     */
    public static void forward(final int pages)
    {
        forward(getPage(), pages);
    }

    /**
     * Navigates forward the specified number of pages in browser history.
     *
     * @param page the page context
     * @param pages the number of pages to go forward
     */
    public static void forward(final HtmlPage page, final int pages)
    {
        // The count is used as given, so forward(page, 2) sends "history.go(2)".
        executeJs(page, String.format("history.go(%d)", pages));
    }

    /**
     * Reloads the current page, bypassing the cache.
     */
    public static void reload()
    {
        reload(getPage());
    }

    /**
     * Reloads the current page, bypassing the cache.
     *
     * @param page the page context
     */
    public static void reload(final HtmlPage page)
    {
        // Always client-side; no server redirect is attempted even if the response is still open.
        executeJs(page, "location.reload(true)");
    }

    /**
     * Reloads the current page after a specified delay.
     *
     * @param delayMs the delay in milliseconds before reloading
     */
    public static void reloadAfterDelay(final long delayMs)
    {
        reloadAfterDelay(getPage(), delayMs);
    }

    /**
     * Reloads the current page after a specified delay.
     *
     * @param page the page context
     * @param delayMs the delay in milliseconds before reloading
     */
    public static void reloadAfterDelay(final HtmlPage page, final long delayMs)
    {
        // With a 500 ms delay this sends "setTimeout(function(){location.reload(true);}, 500);".
        executeJs(page, String.format("setTimeout(function(){location.reload(true);}, %d);", delayMs));
    }
    
    /**
     * Navigates to a URL after a specified delay.
     *
     * @param url the URL to navigate to
     * @param delayMs the delay in milliseconds before navigating
     */
    public static void navigateToAfterDelay(final String url, final long delayMs)
    {
        navigateToAfterDelay(getPage(), url, delayMs);
    }
    
    /**
     * Navigates to a URL after a specified delay.
     *
     * @param page the page context
     * @param url the URL to navigate to
     * @param delayMs the delay in milliseconds before navigating
     */
    public static void navigateToAfterDelay(final HtmlPage page, final String url, final long delayMs)
    {
        // Calls a page-side function named navigateToAfterDelay. Unlike navigateTo, the URL is
        // only escaped and is not passed through createFullUrl.
        executeJs(page, String.format("navigateToAfterDelay('%s', %d);", escapeJsString(url), delayMs));
    }
    
    /**
     * Navigates back after a specified delay.
     *
     * @param delayMs the delay in milliseconds before navigating back
     */
    public static void backAfterDelay(final long delayMs)
    {
        backAfterDelay(getPage(), delayMs);
    }
    
    /**
     * Navigates back after a specified delay.
     *
     * @param page the page context
     * @param delayMs the delay in milliseconds before navigating back
     */
    public static void backAfterDelay(final HtmlPage page, final long delayMs)
    {
        // Calls a page-side function named navigateBackAfterDelay, passing the delay as a bare
        // integer.
        executeJs(page, String.format("navigateBackAfterDelay(%d);", delayMs));
    }

    /**
     * Pushes a new state onto the browser's history stack without triggering a page load.
     *
     * @param title the title for the history entry
     * @param url the URL for the history entry
     */
    public static void pushState(final String title, final String url)
    {
        pushState(getPage(), title, url);
    }

    /**
     * Pushes a new state onto the browser's history stack without triggering a page load.
     *
     * @param page the page context
     * @param title the title for the history entry (an empty string is passed as the state object)
     * @param url the URL for the history entry
     */
    public static void pushState(final HtmlPage page, final String title, final String url)
    {
        // Title and URL are escaped because they sit inside single-quoted literals. The state
        // argument is always an empty string.
        executeJs(page, String.format("history.pushState('', '%s', '%s')", escapeJsString(title), escapeJsString(url)));
    }

    /**
     * Replaces the current state in the browser's history stack without triggering a page load.
     *
     * @param title the title for the history entry
     * @param url the URL for the history entry
     */
    public static void replaceState(final String title, final String url)
    {
        replaceState(getPage(), title, url);
    }

    /**
     * Replaces the current state in the browser's history stack without triggering a page load.
     *
     * @param page the page context
     * @param title the title for the history entry (an empty string is passed as the state object)
     * @param url the URL for the history entry
     */
    public static void replaceState(final HtmlPage page, final String title, final String url)
    {
        // Same escaping as pushState, but the current history entry is overwritten instead of a
        // new one being added.
        executeJs(page, String.format("history.replaceState('', '%s', '%s')", escapeJsString(title), escapeJsString(url)));
    }

    /**
     * Navigates to a history entry at the specified offset.
     *
     * @param delta the position offset in history (negative for back, positive for forward)
     */
    public static void go(final int delta)
    {
        go(getPage(), delta);
    }

    /**
     * Navigates to a history entry at the specified offset.
     *
     * @param page the page context
     * @param delta the position offset in history (negative for back, positive for forward)
     */
    public static void go(final HtmlPage page, final int delta)
    {
        // A delta of zero sends "history.go(0)"; the sign is passed through unchanged.
        executeJs(page, String.format("history.go(%d)", delta));
    }

    /**
     * Sets the hash portion of the current URL.
     *
     * @param hash the hash to set (without the # prefix, or null/empty to remove)
     */
    public static void setHash(final String hash)
    {
        setHash(getPage(), hash);
    }

    /**
     * Sets the hash portion of the current URL.
     *
     * @param page the page context
     * @param hash the hash to set (without the # prefix, or null/empty to remove)
     */
    public static void setHash(final HtmlPage page, final String hash)
    {
        // Adds the "#" prefix only when it is missing, so "top" and "#top" both become "#top". An
        // empty string becomes "#", and null stays null.
        final String hashValue = hash != null && !hash.startsWith("#") ? "#" + hash : hash;
        // A null hash sends location.hash='' instead of the text null.
        executeJs(page, String.format("location.hash='%s'", hashValue != null ? escapeJsString(hashValue) : ""));
    }

    /**
     * Replaces the current page with a new URL (no history entry added).
     *
     * @param url the URL to navigate to
     */
    public static void replace(final String url)
    {
        replace(getPage(), url);
    }

    /**
     * Replaces the current page with a new URL (no history entry added).
     *
     * @param page the page context
     * @param url the URL to navigate to
     */
    public static void replace(final HtmlPage page, final String url)
    {
        try
        {
            // Always client-side and never a redirect, so this works after the response is
            // written. As in navigateTo, the URL is resolved through createFullUrl first.
            executeJs(page, String.format("location.replace('%s')", escapeJsString(page.createFullUrl(url))));
        }
        catch (final Exception ex)
        {
            // Failures are wrapped with the caller's url argument, matching navigateTo.
            throw new HttpFileException(url, ex);
        }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     *
     * @param value the value to escape
     * @return the escaped value
     */
    private static String escapeJsString(final String value)
    {
        // A null value becomes the four-character text null rather than throwing.
        final String text = String.valueOf(value);
        // Sixteen extra characters leave room for a few escapes before the builder has to grow.
        final StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            final char c = text.charAt(i);
            switch (c)
            {
                // Backslash must be doubled; otherwise an input backslash placed before a quote
                // would cancel the quote's escape.
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                // Double quotes are escaped as well, so the result also fits inside a
                // double-quoted literal.
                case '"': sb.append("\\\""); break;
                // A raw line break would end the JavaScript string literal early.
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // Angle brackets are hex-escaped so text such as a closing script tag never
                // appears literally in the emitted script.
                case '<': sb.append("\\x3c"); break;
                case '>': sb.append("\\x3e"); break;
                // U+2028 and U+2029 count as line terminators inside string literals in older
                // JavaScript engines.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
