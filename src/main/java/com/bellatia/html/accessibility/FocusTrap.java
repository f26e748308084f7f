package com.bellatia.html.accessibility;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.JavaScript;

/**
 * A focus trap constrains focus within a container element.
 * Used for modal dialogs to prevent focus from leaving the dialog.
 *
 * <h2>Usage:</h2>
 * <pre>
 * FocusTrap trap = new FocusTrap(dialogContainer);
 * trap.activate();
 * // ... user interaction happens ...
 * trap.deactivate(triggerButton); // Return focus to button
 * </pre>
 *
 * <p>When activated:
 * <ul>
 *   <li>Focus is captured within the container</li>
 *   <li>Tab cycles through focusable children</li>
 *   <li>Shift+Tab cycles backwards</li>
 *   <li>Focus wraps from last to first element</li>
 * </ul>
 *
 * <h2>Focusable Elements:</h2>
 * <p>The trap automatically identifies focusable elements including:
 * a[href], button, input, select, textarea, [tabindex], [contenteditable]
 */
public class FocusTrap
{
	/** ID of the script element added to Head (once per page) */
	public static final String SCRIPT_ID = "bellatia-focus-trap-script";

	/**
	 * Its ID keys the client-side trap registry, so the same ID must be used for activate and
	 * deactivate, and the element must be on a page when either runs.
	 */
	private final Element container;
	private boolean active;

	public FocusTrap(Element container)
	{
		this.container = container;
		this.active = false;
	}

	/**
	 * Activates the focus trap.
	 * Moves focus to the first focusable element in the container.
	 */
	public void activate()
	{
		// This guard makes repeated calls harmless. A second activation would register another
		// keydown handler and overwrite the stored one, which would then never be removed.
		if (!active)
		{
			// The script must be in the head before the executeJs call below, because that call
			// uses BellatiaA11y.
			ensureScriptLoaded();
			active = true;
			container.getPage().executeJs(
				"BellatiaA11y.activateFocusTrap('" + container.getId() + "');");
		}
	}

	/**
	 * Deactivates the focus trap.
	 * Optionally returns focus to a specified element.
	 *
	 * @param returnFocusTo element to focus when trap deactivates (may be null)
	 */
	public void deactivate(Element returnFocusTo)
	{
		if (active)
		{
			active = false;
			// A null target is sent as the literal string 'null'. The client script checks for
			// that string and skips refocusing.
			String returnId = returnFocusTo != null ? returnFocusTo.getId() : "null";
			container.getPage().executeJs(
				"BellatiaA11y.deactivateFocusTrap('" + container.getId() + "', '" + returnId + "');");
		}
	}

	/**
	 * Deactivates the focus trap without returning focus.
	 */
	public void deactivate()
	{
		deactivate(null);
	}

	/**
	 * Returns whether the trap is currently active.
	 */
	public boolean isActive()
	{
		return active;
	}

	/**
	 * Adds the trap script at most once per page, keyed by SCRIPT_ID. Every later trap on the same
	 * page reuses it.
	 */
	private void ensureScriptLoaded()
	{
		Head head = container.getPage().getHead();
		if (!head.containsElement(SCRIPT_ID))
		{
			JavaScript script = new JavaScript<>();
			script.setId(SCRIPT_ID);
			script.setSrcCode(FOCUS_TRAP_JS);
			head.addElement(script);
		}
	}

	/**
	 * JavaScript for focus trap functionality.
	 * Uses document.getElementById for element lookup.
	 */
	private static final String FOCUS_TRAP_JS =
		"window.BellatiaA11y = window.BellatiaA11y || {};" +
		"BellatiaA11y.traps = BellatiaA11y.traps || {};" +

		// Get all focusable elements within a container
		"BellatiaA11y.getFocusableElements = function(container) {" +
			"  var selector = 'a[href], button:not([disabled]), input:not([disabled]):not([type=\"hidden\"]), select:not([disabled]), textarea:not([disabled]), [tabindex]:not([tabindex=\"-1\"]), [contenteditable=\"true\"]';" +
			"  var elements = container.querySelectorAll(selector);" +
			"  return Array.prototype.filter.call(elements, function(el) {" +
			"    return el.offsetParent !== null;" +
			"  });" +
			"};" +

		// Handle keydown events for focus trap
		"BellatiaA11y.handleTrapKeydown = function(e, containerId) {" +
			"  if (e.key !== 'Tab') return;" +
			"  var container = document.getElementById(containerId);" +
			"  if (!container) return;" +
			"  var focusable = BellatiaA11y.getFocusableElements(container);" +
			"  if (focusable.length === 0) return;" +
			"  var first = focusable[0];" +
			"  var last = focusable[focusable.length - 1];" +
			"  if (e.shiftKey && document.activeElement === first) {" +
			"    e.preventDefault();" +
			"    last.focus();" +
			"  } else if (!e.shiftKey && document.activeElement === last) {" +
			"    e.preventDefault();" +
			"    first.focus();" +
			"  }" +
			"};" +

		// Activate focus trap
		"BellatiaA11y.activateFocusTrap = function(containerId) {" +
			"  var container = document.getElementById(containerId);" +
			"  if (!container) return;" +
			"  var handler = function(e) { BellatiaA11y.handleTrapKeydown(e, containerId); };" +
			"  BellatiaA11y.traps[containerId] = handler;" +
			"  document.addEventListener('keydown', handler);" +
			"  var focusable = BellatiaA11y.getFocusableElements(container);" +
			"  if (focusable.length > 0) focusable[0].focus();" +
			"};" +

		// Deactivate focus trap
		"BellatiaA11y.deactivateFocusTrap = function(containerId, returnFocusId) {" +
			"  var handler = BellatiaA11y.traps[containerId];" +
			"  if (handler) {" +
			"    document.removeEventListener('keydown', handler);" +
			"    delete BellatiaA11y.traps[containerId];" +
			"  }" +
			"  if (returnFocusId && returnFocusId !== 'null') {" +
			"    var returnEl = document.getElementById(returnFocusId);" +
			"    if (returnEl) returnEl.focus();" +
			"  }" +
			"};";
}
