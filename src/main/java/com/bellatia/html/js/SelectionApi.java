package com.bellatia.html.js;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.messaging.commands.SelectTextCommand;
import com.bellatia.messaging.commands.SetFocusCommand;

/**
 * Provides text selection and focus management functionality.
 * <p>
 * This class provides utilities for managing text selection in input elements,
 * setting focus on elements, and programmatically controlling user selection.
 */
public class SelectionApi extends JavaScriptApi
{
    // =============================================================================
    // Text Selection
    // =============================================================================

    /**
     * Selects all text in the specified HTML element.
     * <p>
     * This method sends a SelectTextCommand to the client to select the text
     * within the element on the current page.
     *
     * @param element the element whose text should be selected
     */
    public static void selectText(final Element element)
    {
        // Resolves the current page from the session, then sends the same command as the page
        // overload.
        selectText(getPage(), element);
    }

    /**
     * Selects all text in the specified HTML element on the specified page.
     * <p>
     * This method sends a SelectTextCommand to the client to select the text
     * within the element on the specified page.
     *
     * @param page the page to use for the command
     * @param element the element whose text should be selected
     */
    public static void selectText(final HtmlPage page, final Element element)
    {
        // Only the element's id crosses to the client, so the client locates the element by that
        // id.
        page.sendCommand(new SelectTextCommand(element.getId()));
    }

    /**
     * Selects all text in the element with the specified ID.
     *
     * @param elementId the ID of the element whose text should be selected
     */
    public static void selectText(final String elementId)
    {
        // Uses the session's current page; the id is not checked on the server.
        selectText(getPage(), elementId);
    }

    /**
     * Selects all text in the element with the specified ID on the specified page.
     *
     * @param page the page to use for the command
     * @param elementId the ID of the element whose text should be selected
     */
    public static void selectText(final HtmlPage page, final String elementId)
    {
        // The id is sent as given and is not checked against the page.
        page.sendCommand(new SelectTextCommand(elementId));
    }

    // =============================================================================
    // Focus Management
    // =============================================================================

    /**
     * Sets focus to the specified HTML element.
     * <p>
     * This method sends a SetFocusCommand to the client to move focus
     * to the element on the current page.
     *
     * @param element the element to focus
     */
    public static void focus(final Element element)
    {
        // Resolves the current page from the session before sending.
        focus(getPage(), element);
    }

    /**
     * Sets focus to the specified HTML element on the specified page.
     * <p>
     * This method sends a SetFocusCommand to the client to move focus
     * to the element on the specified page.
     *
     * @param page the page to use for the command
     * @param element the element to focus
     */
    public static void focus(final HtmlPage page, final Element element)
    {
        // Only the element's id is sent, so the element is found on the client by id.
        page.sendCommand(new SetFocusCommand(element.getId()));
    }

    /**
     * Sets focus to the element with the specified ID.
     *
     * @param elementId the ID of the element to focus
     */
    public static void focus(final String elementId)
    {
        // Uses the session's current page; the id is not checked here.
        focus(getPage(), elementId);
    }

    /**
     * Sets focus to the element with the specified ID on the specified page.
     *
     * @param page the page to use for the command
     * @param elementId the ID of the element to focus
     */
    public static void focus(final HtmlPage page, final String elementId)
    {
        // The id is sent as given and is not checked against the page.
        page.sendCommand(new SetFocusCommand(elementId));
    }

    // =============================================================================
    // Combined Operations
    // =============================================================================

    /**
     * Focuses the element and selects all its text.
     * <p>
     * This is a convenience method that combines focus() and selectText()
     * for common form input enhancement patterns.
     *
     * @param element the element to focus and select
     */
    public static void selectAndFocus(final Element element)
    {
        // Resolves the page once, so both commands go to the same page.
        selectAndFocus(getPage(), element);
    }

    /**
     * Focuses the element and selects all its text on the specified page.
     * <p>
     * This is a convenience method that combines focus() and selectText()
     * for common form input enhancement patterns.
     *
     * @param page the page to use for the commands
     * @param element the element to focus and select
     */
    public static void selectAndFocus(final HtmlPage page, final Element element)
    {
        // Focus is queued before the selection. They are two separate commands sent in this order
        // to the same page.
        focus(page, element);
        // Uses the element overload, so the same element id is used for both commands.
        selectText(page, element);
    }

    // =============================================================================
    // Selection Manipulation
    // =============================================================================

    /**
     * Clears the current text selection in the document.
     */
    public static void clearSelection()
    {
        // Resolves the page from the session before sending the script.
        clearSelection(getPage());
    }

    /**
     * Clears the current text selection in the document on the specified page.
     *
     * @param page the page to execute the JavaScript on
     */
    public static void clearSelection(final HtmlPage page)
    {
        // Clears the browser's document selection; no particular element is targeted.
        executeJs(page, "window.getSelection().removeAllRanges();");
    }

    /**
     * Selects all text in the document.
     */
    public static void selectAll()
    {
        // Resolves the page from the session before sending the script.
        selectAll(getPage());
    }

    /**
     * Selects all text in the document on the specified page.
     *
     * @param page the page to execute the JavaScript on
     */
    public static void selectAll(final HtmlPage page)
    {
        // Selects the whole document through execCommand rather than a single element.
        executeJs(page, "document.execCommand('selectAll');");
    }
}
