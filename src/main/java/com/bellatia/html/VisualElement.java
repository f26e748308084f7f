package com.bellatia.html;

import com.bellatia.css.CssStyle;
import com.bellatia.html.aria.AriaCurrent;
import com.bellatia.html.aria.AriaLive;
import com.bellatia.html.aria.AriaPopupType;
import com.bellatia.html.aria.AriaRole;
import com.bellatia.html.js.SelectionApi;
import com.bellatia.messaging.commands.ClickCommand;

/**
 * Base class for rendered elements. T is the concrete subclass, so the setters chain without
 * casts, for example new X().setTitle("t").setHidden(true). The event-handler setters return void
 * and so end a chain.
 */
public abstract class VisualElement<T extends VisualElement<T>> extends Element<T> {
	
	public VisualElement() {
		super();
	}
	
	public VisualElement(final String tagName) {
		super(tagName);
	}
	
	public VisualElement(final String tagName, final boolean closed) {
		super(tagName, closed);
	}
	
	public T setAccessKey(final String accessKey) {
		addAttribute("accesskey", accessKey);
		return self();
	}
	
	public T setAutoCapitalize(final String autoCapitalize) {
		addAttribute("autocapitalize", autoCapitalize);
		return self();
	}
	
	public T setAutoFocus(final boolean autoFocus) {
		addAttribute("autofocus", autoFocus);
		return self();
	}
	
	public T setDisabled(final boolean disabled) {
		// The prior state is read before the write so the hooks fire only on a real transition.
		// Calling setDisabled(true) twice runs onDisabled once, and setDisabled(false) on an
		// element that was never disabled runs neither hook.
		final boolean prev = isDisabled();
		addAttribute("disabled", disabled);
		
		if (prev != disabled) {
			if (disabled) {
				onDisabled();
			} else {
				onEnabled();
			}
		}
		
		return self();
	}
	
	/**
	 * Unlike setDisabled this returns void, so it cannot be chained. It still fires onEnabled when
	 * the element was disabled.
	 */
	public void enable() {
		setDisabled(false);
	}
	
	public void disable() {
		setDisabled(true);
	}
	
	/**
	 * Presence alone means disabled. Any stored value, whatever its text, counts as true.
	 */
	public boolean isDisabled() {
		return hasAttribute("disabled");
	}
	
	/**
	 * Empty hook for subclasses. It runs after the disabled attribute has been written, and only
	 * when the state actually changed.
	 */
	protected void onDisabled() {
	}
	
	/**
	 * Empty hook for subclasses. It runs after the disabled attribute has been written, and only
	 * when the state actually changed.
	 */
	protected void onEnabled() {
	}
	
	public T setContentEditable(final boolean contentEditable) {
		// Written as the literal text "true" or "false" rather than by presence, because for this
		// enumerated attribute an explicit "false" differs from leaving it out. The same applies
		// to draggable and spellcheck.
		addAttribute("contenteditable", Boolean.toString(contentEditable));
		return self();
	}
	
	/**
	 * The three drag handlers are written whatever the flag is. Only the draggable value itself
	 * follows the argument.
	 */
	public T setDraggable(final boolean draggable) {
		addAttribute("draggable", Boolean.toString(draggable));
		addAttribute("ondragstart", "bellatia.dragndrop.handleOnDragStart(event)");
		addAttribute("ondragend", "bellatia.dragndrop.handleOnDragEnd(event)");
		addAttribute("ondragexit", "bellatia.dragndrop.handleOnDragExit(event)");
		return self();
	}
	
	/**
	 * true installs the four drop-target handlers and false removes them again. The dragover and
	 * drop handlers also pass the element itself (this) to the client script.
	 */
	public T setDropAllowed(final boolean flag) {
		if (flag) {
			addAttribute("ondragenter", "bellatia.dragndrop.handleOnDragEnter(event)");
			addAttribute("ondragleave", "bellatia.dragndrop.handleOnDragLeave(event)");
			addAttribute("ondragover", "bellatia.dragndrop.handleOnDragOver(event, this)");
			addAttribute("ondrop", "bellatia.dragndrop.handleOnDrop(event, this)");
		} else {
			removeAttribute("ondragenter");
			removeAttribute("ondragleave");
			removeAttribute("ondragover");
			removeAttribute("ondrop");
		}
		
		return self();
	}
	
	public T setEnterKeyHint(final String enterKeyHint) {
		addAttribute("enterkeyhint", enterKeyHint);
		return self();
	}
	
	public T setInert(final boolean inert) {
		addAttribute("inert", inert);
		return self();
	}
	
	public T setInputMode(final String inputMode) {
		addAttribute("inputmode", inputMode);
		return self();
	}
	
	public T setPopover(final String popover) {
		addAttribute("popover", popover);
		return self();
	}
	
	public T setSpellCheck(final boolean spellCheck) {
		addAttribute("spellcheck", Boolean.toString(spellCheck));
		return self();
	}
	
	public T setTitle(final String title) {
		addAttribute("title", title);
		return self();
	}
	
	/**
	 * final, so subclasses cannot change how the index is stored.
	 */
	public final T setTabIndex(final int index) {
		addAttribute("tabindex", Integer.toString(index));
		return self();
	}
	
	public T setTooltip(final String tooltip) {
		// Delegates to setTitle, so an override of setTitle also changes tooltips.
		return setTitle(tooltip);
	}
	
	public T setHidden(final boolean hidden) {
		addAttribute("hidden", hidden);
		return self();
	}
	
	// ARIA Accessibility Methods
	
	/**
	 * Sets the aria-label attribute for accessibility
	 * @param label The accessibility label
	 */
	public T setAriaLabel(final String label) {
		addAttribute("aria-label", label);
		return self();
	}
	
	/**
	 * Sets the aria-labelledby attribute, referencing another element's ID that labels this element
	 * @param elementId The ID of the element that labels this element
	 */
	public T setAriaLabelledBy(final String elementId) {
		addAttribute("aria-labelledby", elementId);
		return self();
	}
	
	/**
	 * Sets the aria-describedby attribute, referencing element IDs that describe this element
	 * @param elementIds Space-separated list of IDs of descriptive elements
	 */
	public T setAriaDescribedBy(final String elementIds) {
		addAttribute("aria-describedby", elementIds);
		return self();
	}
	
	/**
	 * Sets the role attribute using type-safe AriaRole enum
	 * @param role The ARIA role from the AriaRole enum
	 */
	public T setRole(final AriaRole role) {
		// role must be non-null, because getValue is called on it directly.
		addAttribute("role", role.getValue());
		return self();
	}
	
	/**
	 * Sets the role attribute with a string value
	 * @param role The ARIA role value
	 */
	public T setRole(final String role) {
		addAttribute("role", role);
		return self();
	}
	
	/**
	 * Sets the aria-hidden attribute to hide element from accessibility tree
	 * @param hidden true to hide from assistive technologies
	 */
	public T setAriaHidden(final boolean hidden) {
		// false removes the attribute instead of writing "false", so absence stands for the false
		// state. aria-disabled, aria-haspopup, aria-invalid, aria-required, aria-busy and
		// aria-modal follow the same rule.
		if (hidden) {
			addAttribute("aria-hidden", "true");
		} else {
			removeAttribute("aria-hidden");
		}
		return self();
	}
	
	/**
	 * Sets the aria-expanded attribute for elements that can expand/collapse
	 * @param expanded true if the element is expanded
	 */
	public T setAriaExpanded(final boolean expanded) {
		// Unlike the presence-style ARIA setters, both states are written out. A false argument
		// stores "false", and the same holds for aria-selected, aria-atomic and aria-checked.
		addAttribute("aria-expanded", Boolean.toString(expanded));
		return self();
	}
	
	/**
	 * Sets the aria-pressed attribute for toggle buttons
	 * @param pressed true if the button is pressed, false if not, null if not applicable
	 */
	public T setAriaPressed(final Boolean pressed) {
		// null removes aria-pressed entirely, while false writes "false". That gives three
		// distinct states.
		if (pressed != null) {
			addAttribute("aria-pressed", pressed.toString());
		} else {
			removeAttribute("aria-pressed");
		}
		return self();
	}
	
	/**
	 * Sets the aria-selected attribute for selectable elements
	 * @param selected true if the element is selected
	 */
	public T setAriaSelected(final boolean selected) {
		addAttribute("aria-selected", Boolean.toString(selected));
		return self();
	}
	
	/**
	 * Sets the aria-disabled attribute for disabled state
	 * @param disabled true if the element is disabled
	 */
	public T setAriaDisabled(final boolean disabled) {
		if (disabled) {
			addAttribute("aria-disabled", "true");
		} else {
			removeAttribute("aria-disabled");
		}
		return self();
	}
	
	/**
	 * Sets the aria-current attribute for navigation elements
	 * @param current The aria-current value using AriaCurrent enum, or null to remove
	 */
	public T setAriaCurrent(final AriaCurrent current) {
		// Both null and AriaCurrent.FALSE remove the attribute, so "false" is never written for
		// aria-current.
		if (current == null || current == AriaCurrent.FALSE) {
			removeAttribute("aria-current");
		} else {
			addAttribute("aria-current", current.getValue());
		}
		return self();
	}
	
	/**
	 * Sets the aria-live attribute for live regions
	 * @param politeness The aria-live politeness using AriaLive enum, or null to remove
	 */
	public T setAriaLive(final AriaLive politeness) {
		// Both null and AriaLive.OFF remove the attribute, so the element never carries
		// aria-live="off".
		if (politeness == null || politeness == AriaLive.OFF) {
			removeAttribute("aria-live");
		} else {
			addAttribute("aria-live", politeness.getValue());
		}
		return self();
	}
	
	/**
	 * Sets the aria-atomic attribute for live regions
	 * @param atomic true if the entire region should be presented as a whole
	 */
	public T setAriaAtomic(final boolean atomic) {
		addAttribute("aria-atomic", Boolean.toString(atomic));
		return self();
	}
	
	/**
	 * Sets the aria-controls attribute, referencing element(s) that this controls
	 * @param elementId The ID of the controlled element(s)
	 */
	public T setAriaControls(final String elementId) {
		addAttribute("aria-controls", elementId);
		return self();
	}
	
	/**
	 * Sets the aria-owns attribute, referencing child elements not in DOM hierarchy
	 * @param elementIds Space-separated list of IDs of owned elements
	 */
	public T setAriaOwns(final String elementIds) {
		addAttribute("aria-owns", elementIds);
		return self();
	}
	
	/**
	 * Sets the aria-value attributes for range widgets (sliders, progress bars, etc.)
	 * @param now Current value
	 * @param min Minimum value
	 * @param max Maximum value
	 */
	public T setAriaValueRange(final Number now, final Number min, final Number max) {
		// Each argument is turned to text with toString, so none may be null. A null now throws
		// before anything is written, while a null min throws after aria-valuenow is already set.
		// For example, (5, 0, 10) gives "5", "0", "10", and a Double 2.5 gives "2.5".
		addAttribute("aria-valuenow", now.toString());
		addAttribute("aria-valuemin", min.toString());
		addAttribute("aria-valuemax", max.toString());
		return self();
	}
	
	/**
	 * Sets the aria-valuetext attribute for a human-readable representation of the value
	 * @param text Human-readable value description
	 */
	public T setAriaValueText(final String text) {
		addAttribute("aria-valuetext", text);
		return self();
	}
	
	/**
	 * Sets the aria-haspopup attribute for elements that have a popup
	 * @param hasPopup true if the element has a popup menu/dialog
	 */
	public T setAriaHasPopup(final boolean hasPopup) {
		if (hasPopup) {
			addAttribute("aria-haspopup", "true");
		} else {
			removeAttribute("aria-haspopup");
		}
		return self();
	}
	
	/**
	 * Sets the aria-haspopup attribute with specific popup type
	 * @param popupType The type of popup using AriaPopupType enum
	 */
	public T setAriaHasPopup(final AriaPopupType popupType) {
		// popupType must be non-null. Passing true to the boolean overload writes "true" rather
		// than an enum value.
		addAttribute("aria-haspopup", popupType.getValue());
		return self();
	}
	
	/**
	 * Sets the aria-invalid attribute for form validation state
	 * @param invalid true if the element has invalid input
	 */
	public T setAriaInvalid(final boolean invalid) {
		if (invalid) {
			addAttribute("aria-invalid", "true");
		} else {
			removeAttribute("aria-invalid");
		}
		return self();
	}
	
	/**
	 * Sets the aria-errormessage attribute, referencing an error message element
	 * @param elementId The ID of the element containing the error message
	 */
	public T setAriaErrorMessage(final String elementId) {
		addAttribute("aria-errormessage", elementId);
		return self();
	}
	
	/**
	 * Sets the aria-required attribute for required form fields
	 * @param required true if the field is required
	 */
	public T setAriaRequired(final boolean required) {
		if (required) {
			addAttribute("aria-required", "true");
		} else {
			removeAttribute("aria-required");
		}
		return self();
	}
	
	/**
	 * Sets the aria-checked attribute for checkboxes, radio buttons, etc.
	 * @param checked true if checked, false if unchecked
	 */
	public T setAriaChecked(final boolean checked) {
		addAttribute("aria-checked", Boolean.toString(checked));
		return self();
	}
	
	/**
	 * Sets the aria-checked attribute to "mixed" for indeterminate checkbox state
	 */
	public T setAriaCheckedMixed() {
		addAttribute("aria-checked", "mixed");
		return self();
	}
	
	/**
	 * Sets the aria-busy attribute for elements being modified
	 * @param busy true if the element is being modified
	 */
	public T setAriaBusy(final boolean busy) {
		if (busy) {
			addAttribute("aria-busy", "true");
		} else {
			removeAttribute("aria-busy");
		}
		return self();
	}
	
	/**
	 * Sets the aria-level attribute for hierarchical elements
	 * @param level The hierarchical level
	 */
	public T setAriaLevel(final int level) {
		addAttribute("aria-level", Integer.toString(level));
		return self();
	}
	
	/**
	 * Sets the aria-modal attribute for modal dialogs
	 * @param modal true if this is a modal dialog
	 */
	public T setAriaModal(final boolean modal) {
		if (modal) {
			addAttribute("aria-modal", "true");
		} else {
			removeAttribute("aria-modal");
		}
		return self();
	}
	
	/**
	 * The data-consumeevent flag is present only when true and is removed for false. It is final
	 * so subclasses keep this convention.
	 */
	public final T setConsumeEvent(final boolean consumeEvent) {
		if (consumeEvent) {
			addAttribute("data-consumeevent", "true");
		} else {
			removeAttribute("data-consumeevent");
		}
		
		return self();
	}
	
	/**
	 * Gets the access key shortcut for keyboard navigation
	 * @return The access key value, or null if not set
	 */
	public String getAccessKey() {
		return getAttribute("accesskey");
	}
	
	/**
	 * Gets the autocapitalize setting
	 * @return The autocapitalize value, or null if not set
	 */
	public String getAutoCapitalize() {
		return getAttribute("autocapitalize");
	}
	
	/**
	 * Checks if autofocus is enabled
	 * @return true if autofocus is enabled, false otherwise
	 */
	public boolean isAutoFocus() {
		return hasAttribute("autofocus");
	}
	
	/**
	 * Checks if content is editable
	 * @return true if content is editable, false otherwise
	 */
	public boolean isContentEditable() {
		// Compares against "true" exactly, so a stored "false" and an absent attribute both read
		// as false.
		return "true".equals(getAttribute("contenteditable"));
	}
	
	/**
	 * Checks if element is draggable
	 * @return true if element is draggable, false otherwise
	 */
	public boolean isDraggable() {
		return "true".equals(getAttribute("draggable"));
	}
	
	/**
	 * Gets the enter key hint for virtual keyboards
	 * @return The enter key hint value, or null if not set
	 */
	public String getEnterKeyHint() {
		return getAttribute("enterkeyhint");
	}
	
	/**
	 * Checks if element is inert (non-interactive and hidden from assistive technology)
	 * @return true if element is inert, false otherwise
	 */
	public boolean isInert() {
		return hasAttribute("inert");
	}
	
	/**
	 * Gets the input mode hint for virtual keyboards
	 * @return The input mode value, or null if not set
	 */
	public String getInputMode() {
		return getAttribute("inputmode");
	}
	
	/**
	 * Gets the popover attribute value
	 * @return The popover value, or null if not set
	 */
	public String getPopover() {
		return getAttribute("popover");
	}
	
	/**
	 * Checks if spell check is enabled
	 * @return true if spell check is enabled, false otherwise
	 */
	public boolean isSpellCheck() {
		return "true".equals(getAttribute("spellcheck"));
	}
	
	/**
	 * Gets the title/tooltip text
	 * @return The title value, or null if not set
	 */
	public String getTitle() {
		return getAttribute("title");
	}
	
	/**
	 * Gets the tab index for keyboard navigation
	 * @return The tab index, or 0 if not set
	 */
	public int getTabIndex() {
		// An absent tabindex reads as 0, the same as an explicit setTabIndex(0). A stored "-1"
		// reads back as -1.
		final String value = getAttribute("tabindex");
		return value != null ? Integer.parseInt(value) : 0;
	}
	
	/**
	 * Checks if element is hidden
	 * @return true if element is hidden, false otherwise
	 */
	public boolean isHidden() {
		return hasAttribute("hidden");
	}
	
	/**
	 * Gets the ARIA role
	 * @return The role value, or null if not set
	 */
	public String getRole() {
		return getAttribute("role");
	}
	
	/**
	 * Focus goes through SelectionApi with the owning page, rather than through an attribute on
	 * the element.
	 */
	public void setFocus() {
		SelectionApi.focus(getPage(), this);
	}
	
	public void setOnClick(final String value) {
		addAttribute("onclick", value);
	}
	
	public void clearOnClick() {
		removeAttribute("onclick");
	}
	
	public void setOnClickChange(final String id) {
		// Writes onclick directly, replacing any handler set by setOnClick or the navigation
		// setters. An element holds only one onclick value. For example, id "a1" gives
		// onClickChange('a1');
		addAttribute("onclick", String.format("onClickChange('%s');", id));
	}
	
	public void setOnClickNavigateBack() {
		setOnClick("history.back()");
	}
	
	public void setOnClickNavigateTo(final String url) {
		// The URL is passed through HtmlPage.resolveUrl before it is placed inside single quotes
		// in the handler text.
		setOnClick(String.format("location.href='%s'", HtmlPage.resolveUrl(url)));
	}
	
	public void setOnClickNavigateBack(final int pages) {
		// The count is negated in the script. For example, pages=2 gives history.go(-2).
		setOnClick(String.format("history.go(-%d)", pages));
	}
	
	public void setOnClickNavigateBack(final String url) {
		setOnClick(String.format("history.go('%s')", HtmlPage.resolveUrl(url)));
	}
	
	public void setOnClickNavigateForward() {
		setOnClick("history.forward()");
	}
	
	public void setOnClickNavigateForward(final int pages) {
		// The count is used as given. For example, pages=3 gives history.go(3).
		setOnClick(String.format("history.go(%d)", pages));
	}
	
	public void setOnClickNavigateForward(final String url) {
		setOnClick(String.format("history.go('%s')", HtmlPage.resolveUrl(url)));
	}
	
	public void setOnDblClick(final String value) {
		addAttribute("ondblclick", value);
	}

	public void setOnDblClickChange(final String id) {
		addAttribute("ondblclick", String.format("onDblClickChange('%s');", id));
	}
	
	public void setOnFocus(final String value) {
		addAttribute("onfocus", value);
	}
	
	public void setOnBlur(final String value) {
		addAttribute("onblur", value);
	}
	
	public void setOnKeyDown(final String value) {
		addAttribute("onkeydown", value);
	}
	
	public void setOnKeyPressed(final String value) {
		addAttribute("onkeypress", value);
	}
	
	public void setOnKeyUp(final String value) {
		addAttribute("onkeyup", value);
	}
	
	public void setOnMouseDown(final String value) {
		addAttribute("onmousedown", value);
	}
	
	public void setOnMouseMove(final String value) {
		addAttribute("onmousemove", value);
	}
	
	public void setOnMouseOver(final String value) {
		addAttribute("onmouseover", value);
	}
	
	public void setOnMouseOverChangeStyle(final String id, final CssStyle cssStyle) {
		// Delegates to the String overload using the style's attribute string.
		setOnMouseOverChangeStyle(id, cssStyle.getAttributesString());
	}
	
	public void setOnMouseOverChangeStyle(final String id, final String style) {
		// The handler replaces any earlier onmouseover value, including one set by
		// setOnMouseOverShow.
		addAttribute("onmouseover", String.format("bellatia.utils.onMouseOverChangeStyle('%s', '%s');", id, style));
	}
	
	public void setOnMouseOverChangeClass(final String id, final String className) {
		addAttribute("onmouseover", String.format("bellatia.utils.onMouseOverChangeClass('%s', '%s');", id, className));
	}
	
	public void setOnMouseOut(final String value) {
		addAttribute("onmouseout", value);
	}
	
	public void setOnMouseOutChangeStyle(final String id, final CssStyle cssStyle) {
		setOnMouseOutChangeStyle(id, cssStyle.getAttributesString());
	}
	
	public void setOnMouseOutChangeStyle(final String id, final String style) {
		addAttribute("onmouseout", String.format("bellatia.utils.onMouseOutChangeStyle('%s', '%s');", id, style));
	}
	
	public void setOnMouseOutChangeClass(final String id, final String className) {
		addAttribute("onmouseout", String.format("bellatia.utils.onMouseOutChangeClass('%s', '%s');", id, className));
	}
	
	/**
	 * Sets both onmouseover and onmouseout, overwriting handlers set by the other mouse-over and
	 * mouse-out setters. The reverse is also true: a later call to one of those setters replaces
	 * half of this pair.
	 */
	public void setOnMouseOverShow(final String id) {
		addAttribute("onmouseover", String.format("bellatia.utils.onMouseOverShow('%s');", id));
		addAttribute("onmouseout", String.format("bellatia.utils.onMouseOutHide('%s');", id));
	}

	public void setOnMouseUp(final String value) {
		addAttribute("onmouseup", value);
	}
	
	public void setOnWheel(final String value) {
		addAttribute("onwheel", value);
	}
	
	public void setOnResize(final String value) {
		addAttribute("onresize", value);
	}
	
	public void setOnChange(final String value) {
		addAttribute("onchange", value);
	}
	
	public void setOnPageLoad(final String value) {
		// Stored as a data- attribute rather than a native event attribute. The browser never runs
		// data- attributes itself, so the value only has an effect if client script reads it.
		// setOnWindowResize and setOnDocumentResize work the same way.
		addAttribute("data-onPageLoad", value);
	}
	
	public void setOnWindowResize(final String value) {
		addAttribute("data-onWindowResize", value);
	}
	
	public void setOnDocumentResize(final String value) {
		addAttribute("data-onDocumentResize", value);
	}
	
	public void setOnAuxClick(final String value) {
		addAttribute("onauxclick", value);
	}
	
	public void setOnContextMenu(final String value) {
		addAttribute("oncontextmenu", value);
	}
	
	public void setOnMouseEnter(final String value) {
		addAttribute("onmouseenter", value);
	}
	
	public void setOnMouseLeave(final String value) {
		addAttribute("onmouseleave", value);
	}
	
	public void setOnFocusIn(final String value) {
		addAttribute("onfocusin", value);
	}
	
	public void setOnFocusOut(final String value) {
		addAttribute("onfocusout", value);
	}
	
	public void setOnInput(final String value) {
		addAttribute("oninput", value);
	}
	
	public void setOnInvalid(final String value) {
		addAttribute("oninvalid", value);
	}
	
	public void setOnSelect(final String value) {
		addAttribute("onselect", value);
	}
	
	public void setOnFormData(final String value) {
		addAttribute("onformdata", value);
	}
	
	public void setOnCopy(final String value) {
		addAttribute("oncopy", value);
	}
	
	public void setOnCut(final String value) {
		addAttribute("oncut", value);
	}
	
	public void setOnPaste(final String value) {
		addAttribute("onpaste", value);
	}
	
	public void setOnPointerDown(final String value) {
		addAttribute("onpointerdown", value);
	}
	
	public void setOnPointerUp(final String value) {
		addAttribute("onpointerup", value);
	}
	
	public void setOnPointerMove(final String value) {
		addAttribute("onpointermove", value);
	}
	
	public void setOnPointerOver(final String value) {
		addAttribute("onpointerover", value);
	}
	
	public void setOnPointerOut(final String value) {
		addAttribute("onpointerout", value);
	}
	
	public void setOnPointerEnter(final String value) {
		addAttribute("onpointerenter", value);
	}
	
	public void setOnPointerLeave(final String value) {
		addAttribute("onpointerleave", value);
	}
	
	public void setOnPointerCancel(final String value) {
		addAttribute("onpointercancel", value);
	}
	
	public void setOnGotPointerCapture(final String value) {
		addAttribute("ongotpointercapture", value);
	}
	
	public void setOnLostPointerCapture(final String value) {
		addAttribute("onlostpointercapture", value);
	}
	
	public void setOnTouchStart(final String value) {
		addAttribute("ontouchstart", value);
	}
	
	public void setOnTouchEnd(final String value) {
		addAttribute("ontouchend", value);
	}
	
	public void setOnTouchMove(final String value) {
		addAttribute("ontouchmove", value);
	}
	
	public void setOnTouchCancel(final String value) {
		addAttribute("ontouchcancel", value);
	}
	
	public void setOnAnimationStart(final String value) {
		addAttribute("onanimationstart", value);
	}
	
	public void setOnAnimationEnd(final String value) {
		addAttribute("onanimationend", value);
	}
	
	public void setOnAnimationIteration(final String value) {
		addAttribute("onanimationiteration", value);
	}
	
	public void setOnAnimationCancel(final String value) {
		addAttribute("onanimationcancel", value);
	}
	
	public void setOnTransitionStart(final String value) {
		addAttribute("ontransitionstart", value);
	}
	
	public void setOnTransitionEnd(final String value) {
		addAttribute("ontransitionend", value);
	}
	
	public void setOnTransitionRun(final String value) {
		addAttribute("ontransitionrun", value);
	}
	
	public void setOnTransitionCancel(final String value) {
		addAttribute("ontransitioncancel", value);
	}
	
	public void setOnScroll(final String value) {
		addAttribute("onscroll", value);
	}
	
	public void setOnScrollEnd(final String value) {
		addAttribute("onscrollend", value);
	}
	
	public void setOnToggle(final String value) {
		addAttribute("ontoggle", value);
	}
	
	public void setOnBeforeToggle(final String value) {
		addAttribute("onbeforetoggle", value);
	}
	
	public void setOnSelectStart(final String value) {
		addAttribute("onselectstart", value);
	}
	
	public void setOnSelectionChange(final String value) {
		addAttribute("onselectionchange", value);
	}
	
	public void setOnBeforeInput(final String value) {
		addAttribute("onbeforeinput", value);
	}
	
	public void setOnCompositionStart(final String value) {
		addAttribute("oncompositionstart", value);
	}
	
	public void setOnCompositionUpdate(final String value) {
		addAttribute("oncompositionupdate", value);
	}
	
	public void setOnCompositionEnd(final String value) {
		addAttribute("oncompositionend", value);
	}
	
	public void click() {
		// The command is addressed by the element's id, so it reaches only the element carrying
		// that id on the client.
		sendCommand(new ClickCommand(getId()));
	}
	
}
