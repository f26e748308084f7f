/*
 * Models a server-side HTML element tree in which each node holds a tag name, an attribute map and
 * an ordered list of child elements, and renders itself to markup through getHtml. Parents and the
 * owning HtmlPage are held through weak references. Once an element has both a page and an id,
 * adding, removing or changing it is reported to that page as an addition, subtraction, attribute
 * update or element update. Rendering first runs createElement, which calls initialize once over
 * the subtree and then create once per element, before any HTML is written. Registering a client
 * listener also writes a data-generate attribute into the markup, and server, external and client
 * events bubble from an element up through its ancestors.
 */
package com.bellatia.html;

import com.bellatia.AttributeMap;
import com.bellatia.HttpFile;
import com.bellatia.css.CssStyle;
import com.bellatia.css.Font;
import com.bellatia.html.components.Spacer;
import com.bellatia.html.elements.LineBreak;
import com.bellatia.html.elements.P;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.Text;
import com.bellatia.html.elements.consts.TextDirection;
import com.bellatia.messaging.commands.CallbackCommand;
import com.bellatia.messaging.commands.Command;
import com.bellatia.messaging.commands.JavaScriptCommand;
import com.bellatia.messaging.events.EventDispatcher;
import com.bellatia.messaging.events.EventListener;
import com.bellatia.messaging.events.client.AnimationCancelEvent;
import com.bellatia.messaging.events.client.AnimationEndEvent;
import com.bellatia.messaging.events.client.AnimationIterationEvent;
import com.bellatia.messaging.events.client.AnimationListener;
import com.bellatia.messaging.events.client.AnimationStartEvent;
import com.bellatia.messaging.events.client.ClientEvent;
import com.bellatia.messaging.events.client.ClientEventListener;
import com.bellatia.messaging.events.client.ClipboardListener;
import com.bellatia.messaging.events.client.CompositionEndEvent;
import com.bellatia.messaging.events.client.CompositionListener;
import com.bellatia.messaging.events.client.CompositionStartEvent;
import com.bellatia.messaging.events.client.CompositionUpdateEvent;
import com.bellatia.messaging.events.client.ContextMenuEvent;
import com.bellatia.messaging.events.client.CopyEvent;
import com.bellatia.messaging.events.client.CutEvent;
import com.bellatia.messaging.events.client.DragDropListener;
import com.bellatia.messaging.events.client.DragEndEvent;
import com.bellatia.messaging.events.client.DragEnterEvent;
import com.bellatia.messaging.events.client.DragExitEvent;
import com.bellatia.messaging.events.client.DragLeaveEvent;
import com.bellatia.messaging.events.client.DragOverEvent;
import com.bellatia.messaging.events.client.DragStartEvent;
import com.bellatia.messaging.events.client.DropEvent;
import com.bellatia.messaging.events.client.FocusInEvent;
import com.bellatia.messaging.events.client.FocusListener;
import com.bellatia.messaging.events.client.FocusOutEvent;
import com.bellatia.messaging.events.client.InputListener;
import com.bellatia.messaging.events.client.KeyDownEvent;
import com.bellatia.messaging.events.client.KeyListener;
import com.bellatia.messaging.events.client.KeyPressedEvent;
import com.bellatia.messaging.events.client.KeyUpEvent;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;
import com.bellatia.messaging.events.client.MouseDblClickedEvent;
import com.bellatia.messaging.events.client.MouseDownEvent;
import com.bellatia.messaging.events.client.MouseEnterEvent;
import com.bellatia.messaging.events.client.MouseLeaveEvent;
import com.bellatia.messaging.events.client.MouseListener;
import com.bellatia.messaging.events.client.MouseMoveEvent;
import com.bellatia.messaging.events.client.MouseOutEvent;
import com.bellatia.messaging.events.client.MouseOverEvent;
import com.bellatia.messaging.events.client.MouseUpEvent;
import com.bellatia.messaging.events.client.PasteEvent;
import com.bellatia.messaging.events.client.PointerCancelEvent;
import com.bellatia.messaging.events.client.PointerDownEvent;
import com.bellatia.messaging.events.client.PointerEnterEvent;
import com.bellatia.messaging.events.client.PointerLeaveEvent;
import com.bellatia.messaging.events.client.PointerListener;
import com.bellatia.messaging.events.client.PointerMoveEvent;
import com.bellatia.messaging.events.client.PointerOutEvent;
import com.bellatia.messaging.events.client.PointerOverEvent;
import com.bellatia.messaging.events.client.PointerUpEvent;
import com.bellatia.messaging.events.client.ScrollEndEvent;
import com.bellatia.messaging.events.client.ScrollEvent;
import com.bellatia.messaging.events.client.ScrollListener;
import com.bellatia.messaging.events.client.ScrollStartEvent;
import com.bellatia.messaging.events.client.ScrollStopEvent;
import com.bellatia.messaging.events.client.SwipeEvent;
import com.bellatia.messaging.events.client.SwipeLeftEvent;
import com.bellatia.messaging.events.client.SwipeRightEvent;
import com.bellatia.messaging.events.client.TapEvent;
import com.bellatia.messaging.events.client.TapHoldEvent;
import com.bellatia.messaging.events.client.ToggleEvent;
import com.bellatia.messaging.events.client.ToggleListener;
import com.bellatia.messaging.events.client.TouchCancelEvent;
import com.bellatia.messaging.events.client.TouchEndEvent;
import com.bellatia.messaging.events.client.TouchListener;
import com.bellatia.messaging.events.client.TouchMoveEvent;
import com.bellatia.messaging.events.client.TouchStartEvent;
import com.bellatia.messaging.events.client.TransitionCancelEvent;
import com.bellatia.messaging.events.client.TransitionEndEvent;
import com.bellatia.messaging.events.client.TransitionListener;
import com.bellatia.messaging.events.client.TransitionRunEvent;
import com.bellatia.messaging.events.client.TransitionStartEvent;
import com.bellatia.messaging.events.client.UserEvent;
import com.bellatia.messaging.events.server.ExtServerEvent;
import com.bellatia.messaging.events.server.ExtServerEventListener;
import com.bellatia.messaging.events.server.PageEvent;
import com.bellatia.messaging.events.server.PageEventListener;
import com.bellatia.messaging.events.server.ServerEvent;
import com.bellatia.messaging.events.server.ServerEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * This is the abstract base class for all HTML elements and is the
 * foundation of the Bellatia framework.
 * 
 * When a user sends information to the server, this class will receive
 * an onUserEvent callback with the specific user event provided. See the
 * com.bellatia.messaging.events.client package for a list of user events.
 * 
 * The client can be requested to send this element another message by
 * calling {@link #requestCallback}. This can be useful to perform some
 * an aggregated processing of the server dispatched events. {@link #requestCallback}
 * can be also be used with an identifier so that separate callbacks can
 * be performed for separate tasks.
 * 
 * For example:
 * 
 * When user moves the mouse pointer over an element, additional fields
 * may be shown, but shown only when the mouse is no longer moving. The
 * callback functionality can accomplish this task effectively.
 * 
 * @param <T> Actual type of element.
 */
public abstract class Element<T extends Element<T>> {
	/**
	 * Mirrored into the "id" attribute by setId. While it is null, updateElement and
	 * updateAttributes send nothing to the page, and children added to this element are not
	 * registered as additions.
	 */
	private String id;
	/**
	 * When null, getHtml appends nothing for this element, not even its children's markup.
	 */
	private String tagName;

	/**
	 * When true, the element is written with a separate closing tag and its children between the
	 * tags. When false, it is written self-closing with "/>" and its children are not written.
	 */
	private boolean closedTag;
	/**
	 * Set by excludeId() and checked by assignId, so the page never generates an id for this
	 * element.
	 */
	private boolean excludeId = false;
	/**
	 * Becomes true once initialize has run for this element and its children, so initializeElement
	 * does its work only once.
	 */
	private boolean initialized = false;
	/**
	 * Becomes true after create() has run for this element and its children, and recreate clears
	 * it through resetCreate. While it is true, updateAttributes registers an attribute update
	 * rather than a whole-element update.
	 */
	private boolean created = false;
	/**
	 * True only while updateAttributes is inside its own updateElement call.
	 */
	private boolean updateInProgress = false;

	/**
	 * Held weakly, so a child does not keep its parent reachable; getParent returns null if the
	 * reference was never set or has been cleared.
	 */
	private WeakReference<Element> parentRef;
	/**
	 * Held weakly, like the parent. setPage(null) sets it back to null.
	 */
	private WeakReference<HtmlPage> pageRef;

	/**
	 * Kept in insertion order. Most tree operations lock this list rather than the element itself.
	 */
	private final Elements children = new Elements();
	/**
	 * getHtml writes these in the order the key set iterates. A present key with an empty or blank
	 * value is written as a bare attribute name.
	 */
	private final AttributeMap attributes = new AttributeMap();
	/**
	 * Holds the client, server and external-server listeners of this element; page listeners are
	 * registered on the HtmlPage instead.
	 */
	private final EventDispatcher eventDispatcher = new EventDispatcher();

	// Constructors
	public Element() {
	}

	/**
	 * Uses a separate closing tag, the same as passing isClosed as true.
	 */
	public Element(String tagName) {
		this(tagName, true);
	}

	/**
	 * Passing isClosed as false makes the element render self-closing, for example <br/>, with no
	 * children written.
	 */
	public Element(String tagName, boolean isClosed) {
		this();
		this.tagName = tagName;
		this.closedTag = isClosed;
	}

	// Element Methods : Properties
	public final synchronized T setId(String id) {
		// Passing null also removes the "id" attribute, because addAttribute with a null value
		// delegates to removeAttribute. Either way addAttribute may report the change to the page.
		this.id = id;
		addAttribute("id", id);
		return self();
	}
	
	public final void setComponent(String componentName) {
		// Stored as data-component, which is the value getElementsByComponentName matches.
		addAttribute("data-component", componentName);
	}

	/**
	 * Only changes the back-reference; the parent's child list is maintained by addElement,
	 * insertElement and removeElement.
	 */
	public final void setParent(Element parent) {
		this.parentRef = new WeakReference<Element>(parent);
	}

	public final void setPage(HtmlPage page) {
		// Called before pageRef is set, so an element receives a generated id as soon as it joins
		// a page. A null page makes assignId do nothing.
		assignId(page);
		this.pageRef = new WeakReference<HtmlPage>(page);

		// Recurses depth-first, so every descendant gets the same page and an id. On detach,
		// descendants run their onRemovedFromPage before this element does.
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setPage(page);
		}

		// Detaching clears the reference itself rather than keeping an empty weak reference, and
		// then calls the onRemovedFromPage hook.
		if (page == null) {
			pageRef = null;
			onRemovedFromPage();
		}		
	}

	public T setDir(String val) {
		addAttribute("dir", val);
		return self();
	}
	
	public T setDir(TextDirection val) {
		// Delegates to the String form with the enum's value.
		return setDir(val.getValue());
	}

	public T setLang(String val) {
		addAttribute("lang", val);
		return self();
	}

	public T setTranslate(boolean val) {
		// Stored as "yes" or "no"; isTranslate returns true only for "yes", so a missing attribute
		// reads as false.
		addAttribute("translate", val ? "yes" : "no");
		return self();
	}
	
	public void setOnLoad(String onLoad) {
		addAttribute("onload", onLoad);
	}
	
	public void setOnError(String onError) {
		addAttribute("onerror", onError);
	}

	// Element Methods : Children
	public T addElement(Element element) {
		// A null element is ignored and the call still returns this element for chaining.
		if (element == null) {
			return self();
		}
		
		synchronized (children) {
			// Removing the element from its old parent first keeps it out of two child lists at
			// once. The old parent's removeElement also registers a subtraction with its own page.
			Element parent = element.getParent();
			if (parent != null) {
				parent.removeElement(element);
			}

			children.add(element);
			element.setParent(this);
			// setPage gives the new child, and its whole subtree, this page and generated ids
			// before the addition is registered.
			if (getPage() != null) {
				element.setPage(getPage());
			}
			// Called while the child list is still locked, and before the page learns about the
			// addition.
			onElementAdded(element);
			
			// The page should track all elements.
			HtmlPage page = getPage();
			// Registration depends on this parent having an id. Example: if this parent has a page
			// but a null id, the child is attached and gets a page but no addition is registered.
			if (page != null && getId() != null) {
				element.registerAddition();
			}
		}

		return self();
	}
	
	public void addText(String text) {
		// Appends a Text node after any existing children.
		this.addElement(new Text(text));
	}

	public void setText(String text) {
		// Replaces every existing child with one Text node through setElement.
		this.setElement(new Text(text));
	}
	
	public String getDir() {
		return getAttribute("dir");
	}
	
	public String getLang() {
		return getAttribute("lang");
	}
	
	public boolean isTranslate() {
		// Only the exact value "yes" counts as true.
		return "yes".equals(getAttribute("translate"));
	}

	public boolean isInitialized() {
		return initialized;
	}

	public final Element getParent() {
		return this.parentRef != null ? parentRef.get() : null;
	}

	public final HtmlPage getPage() {
		return this.pageRef != null ? pageRef.get() : null;
	}

	public final String getTagName() {
		return this.tagName;
	}

	public final String getId() {
		return this.id;
	}
	
	public final String getComponent() {
		return getAttribute("data-component");
	}

	public final boolean hasAttribute(String name) {
		return attributes.containsKey(name);
	}

	public final String getAttribute(String name) {
		return attributes.get(name);
	}
	
	public final AttributeMap getAttributes() {
	    // Builds a new map and fills it with putAll, so adding or removing keys on the returned
	    // map does not change this element.
	    AttributeMap copy = new AttributeMap();
	    copy.putAll(attributes);
	    return copy;
	}

	public final boolean isCreated() {
		return this.created;
	}

	/**
	 * Returns the HTML represented by this element excluding it's own opening
	 * and closing tag.
	 * 
	 * @return
	 */
	public String getInnerHtml() {
		// Runs the initialize/create lifecycle for the subtree before rendering. The markup is
		// that of the children only, without this element's own tags.
		createElement();

		StringBuilder sb = new StringBuilder(0);
		getInnerHtml(sb);
		return sb.toString();
	}

	/**
	 * Returns the HTML represented by this element including it's own opening
	 * and closing tag.
	 * 
	 * @return
	 * @throws ElementException
	 */
	public String getHtml() throws ElementException {
		// Same lifecycle as getInnerHtml, but the buffer also receives this element's opening tag,
		// attributes and closing tag.
		createElement();

		StringBuilder sb = new StringBuilder(0);
		getHtml(sb);
		return sb.toString();
	}

	/**
	 * Generation 1 returns the parent and 2 the grandparent. Example: 3 makes the loop run twice,
	 * going parent, grandparent, great-grandparent. Values of 0 or less also return the parent,
	 * and null comes back once the chain runs out.
	 */
	public Element getAncestor(int ancestorGeneration) {
		Element parent = getParent();
		for (int i = 0; i < ancestorGeneration - 1 && parent != null; i++) {
			parent = parent.getParent();
		}

		return parent;
	}

	/**
	 * Renders the children's current markup without calling createElement, so content that
	 * create() has not yet produced is absent. Example: inner HTML "<b>A&amp;B</b>" becomes "A B".
	 */
	public synchronized String getTextContent() {
		StringBuilder sb = new StringBuilder(0);
		getInnerHtml(sb);

		String html = sb.toString();

		// Some strings need to be stripped out all at once.
		html = html.replaceAll("<script[^<]*</script>", " ");
		// Because of [^<]*, a style block, like a script block on the line above, is removed only
		// if no '<' appears between its opening tag and its closing tag. Matched blocks become a
		// single space.
		html = html.replaceAll("<style[^<]*</style>", " ");
		// The non-greedy .*? removes each comment separately instead of everything from the first
		// "<!--" to the last "-->".
		html = html.replaceAll("\\<!--.*?-->", "");

		// Strip the remaining tags and replace entities with a space.
		html = html.replaceAll("\\<.*?>", "");
		// Each entity becomes one space. Example: "a&nbsp;b" becomes "a b".
		html = html.replaceAll("&[^;]*;", " ");

		return html;
	}

	// Element Methods : Retrieval
	public boolean hasElements() {
		boolean found = false;

		synchronized (children) {
			found = children.size() > 0;
		}

		return found;
	}

	public Element getElement(int index) {
		Element element = null;

		synchronized (children) {
			// An index at or beyond the size yields null rather than an exception.
			if (!children.isEmpty() && index < children.size()) {
				element = children.get(index);
			}
		}

		return element;
	}

	public Elements getElements() {
		return getElements(false);
	}

	/**
	 * The cascading form lists elements in depth-first pre-order: each child is followed by all of
	 * its descendants. Example: children A (which holds B) and C give A, B, C. The non-cascading
	 * form returns getCopy() of the direct children.
	 */
	public Elements getElements(boolean getCascading) {
		synchronized (children) {
			if (getCascading) {
				Elements allElements = new Elements();
				for (Element child : children) {
					allElements.add(child);
					allElements.addAll(child.getElements(true));
				}

				return allElements;
			} else {
				return children.getCopy();
			}
		}
	}

	public Elements getAllElements() {
		return getElements(true);
	}

	public int getElementCount() {
		// Reads the size without taking the children lock.
		return children.size();
	}

	/**
	 * The cascading count includes every descendant. Example: A with child B, plus C, gives 2 + 1
	 * + 0 = 3.
	 */
	public int getElementCount(boolean getCascading) {
		if (!getCascading) {
			return children.size();
		} else {
			synchronized (children) {
				int num = children.size();
				for (Element child : children) {
					num += child.getElementCount(true);
				}

				return num;
			}
		}
	}

	/**
	 * Reads the parent's child list. The loop stops at the second-to-last index, so i + 1 is
	 * always in range. The last child, or an element without a parent, gets null.
	 */
	public Element getNextSibling() {
		Element sibling = null;

		synchronized (children) {
			Element parent = getParent();
			if (parent != null) {
				Elements sibs = parent.children;

				for (int i = 0; i < sibs.size() - 1; i++) {
					Element child = sibs.get(i);
					if (child == this) {
						sibling = sibs.get(i + 1);
					}
				}
			}
		}

		return sibling;
	}

	/**
	 * Scans down to index 1, so i - 1 is always valid. The first child, or an element without a
	 * parent, gets null.
	 */
	public Element getPrevSibling() {
		Element sibling = null;

		synchronized (children) {
			Element parent = getParent();
			if (parent != null) {
				Elements sibs = parent.children;

				for (int i = sibs.size() - 1; i > 0; i--) {
					Element child = sibs.get(i);
					if (child == this) {
						sibling = sibs.get(i - 1);
					}
				}
			}
		}

		return sibling;
	}

	public boolean containsElement(Element element) {
		// Checks direct children only; use the String overload to search the whole subtree.
		return children.contains(element);
	}

	/**
	 * Gives the same answer as getElementById(elementId) != null: direct children are checked
	 * first, then each child's subtree in turn.
	 */
	public boolean containsElement(String elementId) {
		Element element = null;

		synchronized (children) {
			for (int i = 0; i < children.size() && element == null; i++) {
				if (children.get(i).getId() != null
						&& children.get(i).getId().equals(elementId)) {
					element = children.get(i);
					break;
				}
			}

			// Runs only when no direct child matched, and stops as soon as one child's subtree
			// returns a match.
			for (int i = 0; i < children.size() && element == null; i++) {
				element = children.get(i).getElementById(elementId);
			}
		}

		return (element != null);
	}

	/**
	 * Searches descendants only, never this element itself. Direct children take priority over
	 * deeper matches, and after that earlier subtrees win over later ones.
	 */
	public Element getElementById(String elementId) {
		Element element = null;

		synchronized (children) {
			for (int i = 0; i < children.size() && element == null; i++) {
				if (children.get(i).getId() != null
						&& children.get(i).getId().equals(elementId)) {
					element = children.get(i);
					break;
				}
			}

			for (int i = 0; i < children.size() && element == null; i++) {
				element = children.get(i).getElementById(elementId);
			}
		}

		return element;
	}

	/**
	 * Direct matches come first, then each child's recursive matches in child order. Example:
	 * children div(a), p(b containing div c) searched for "div" yield a, then c. Tag names are
	 * compared case-sensitively with equals.
	 */
	public Elements getElementsByTagName(String tagName, boolean recursive) {
		Elements myList = null;

		synchronized (children) {
			myList = new Elements();

			for (int i = 0; i < children.size(); i++) {
				if (children.get(i).getTagName() != null
						&& children.get(i).getTagName().equals(tagName)) {
					myList.add(children.get(i));
				}
			}

			if (recursive) {
				for (int i = 0; i < children.size(); i++) {
					myList.addAll(children.get(i).getElementsByTagName(tagName,
							true));
				}
			}
		}

		return myList;
	}
	
	/**
	 * Same ordering as getElementsByTagName, matched against the data-component attribute.
	 */
	public Elements getElementsByComponentName(String componentName, boolean recursive) {
		Elements myList = null;

		synchronized (children) {
			myList = new Elements();

			for (int i = 0; i < children.size(); i++) {
				if (children.get(i).getComponent() != null
						&& children.get(i).getComponent().equals(componentName)) {
					myList.add(children.get(i));
				}
			}

			if (recursive) {
				for (int i = 0; i < children.size(); i++) {
					myList.addAll(children.get(i).getElementsByComponentName(componentName,
							true));
				}
			}
		}

		return myList;
	}	

	/**
	 * Looks only at the immediate parent. A parent without an id never matches.
	 */
	public boolean isChildOf(String elementId) {
		boolean isChild = false;

		Element parent = getParent();
		if (parent != null) {
			isChild = parent.getId() != null && parent.getId().equals(elementId);
		}

		return isChild;
	}

	public boolean isDescendantOf(Element element) {
		// Compares by id only, so an argument with a null id always gives false.
		return isDescendantOf(element.getId());
	}

	/**
	 * Walks every ancestor up to the root until one has the given id. Ancestors without an id are
	 * passed over, not treated as a mismatch.
	 */
	public boolean isDescendantOf(String elementId) {
		boolean isDescendant = false;

		Element parent = getParent();
		if (parent != null) {
			if (parent.getId() != null && parent.getId().equals(elementId)) {
				isDescendant = true;
			} else {
				Element temp = parent.getParent();
				while (!isDescendant && temp != null) {
					if (temp.getId() != null) {
						isDescendant = temp.getId().equals(elementId);
					}

					temp = temp.getParent();
				}
			}
		}

		return isDescendant;
	}

	/**
	 * Clears the id only when it contains a dot after the first character and the part before the
	 * last dot equals pageId. Example: "page1.ai-3" with pageId "page1" is cleared, but
	 * "page1.sub.ai-3" is kept because its prefix is "page1.sub". setId(null) also removes the id
	 * attribute.
	 */
	public final synchronized void resetId(String pageId) {
		if (this.id != null) {
			int lastDotPos = this.id.lastIndexOf('.');
			if (lastDotPos > 0) {
				String parentId = this.id.substring(0, this.id.lastIndexOf('.'));
				if (parentId.equals(pageId)) {
					setId(null);
				}
			}
		}
	}

	/**
	 * Only fills a missing id, so an explicit id is never replaced. Example: a page counter of 7
	 * gives "ai-7". Such ids contain no dot, so resetId leaves them alone.
	 */
	public final synchronized void assignId(HtmlPage page) {
		if (page != null && !this.excludeId && this.id == null) {
			setId(String.format("ai-%d", page.getNextId()));
		}
	}
	
	/**
	 * Removes this element from of it's parent.
	 */
	public final void removeFromParent() {
		// Does nothing when there is no parent. Removal goes through the parent's removeElement,
		// so the subtraction is registered there.
		Element parent = getParent();
		if (parent != null) {
			parent.removeElement(this);
		}
	}
	
	// Element Methods : Attributes

	/**
	 * Add an attribute to be updated in the current browser page.
	 * 
	 * @param name
	 * @param value
	 */
	public final Element addAttribute(String name, String value) {
		// Always pushes the change toward the page; use the three-argument form to change only the
		// local map.
		addAttribute(name, value, true);
		return self();
	}
	
	/**
	 * Add an attribute specifying whether or not the attribute
	 * should be updated immediately in the current browser page.
	 * 
	 * @param name
	 * @param value
	 * @param updateDom
	 */
	public final Element addAttribute(String name, String value, boolean updateDom) {
		// A null value removes the attribute, so a setter called with null clears it.
		if (value != null) {
			synchronized (attributes) {
				// Writes and notifies only when the key is new or its value differs. Repeating the
				// same value therefore queues no update.
				if (!attributes.containsKey(name)
						|| !attributes.get(name).equals(value)) {
					attributes.put(name, value);
					if (updateDom) {
						// Runs while the attributes lock is held.
						updateAttributes();
					}
				}
			}
		} else {
			removeAttribute(name, updateDom);
		}
		
		return self();
	}

	/**
	 * Stores an empty string, which getHtml writes as a bare name such as "itemscope". A key that
	 * already exists keeps its current value, and no update is sent.
	 */
	public final Element addAttribute(String name) {
		synchronized (attributes) {
			if (!attributes.containsKey(name)) {
				attributes.put(name, "");
				updateAttributes();
			}
		}
		
		return self();
	}
	
	/**
	 * Adds the attribute as a bare flag or removes it; setItemScope uses this form.
	 */
	public final Element addAttribute(String name, boolean add) {
		if (add) {
			addAttribute(name);
		} else {
			removeAttribute(name);
		}
		return self();
	}

	public final void removeAttribute(String name) {
		removeAttribute(name, true);
	}
	
	/**
	 * Removing a missing key does nothing and sends no update.
	 */
	public final void removeAttribute(String name, boolean update) {
		synchronized (attributes) {
			if (attributes.containsKey(name)) {
				attributes.remove(name);
				if (update) {
				    updateAttributes();
				}
			}
		}
	}

	// Element Methods : Event Listeners
	public void registerListener(ClientEventListener listener,
			Class<? extends ClientEvent> eventClass) {
		// The default parameter true is boxed to Boolean, so the data-generate attribute is given
		// the value "true".
		registerListener(listener, eventClass, true);
	}
	
	/**
	 * The number is converted with toString. Example: 250 becomes the attribute value "250".
	 */
	public void registerListener(ClientEventListener listener,
			Class<? extends ClientEvent> eventClass, Number myParam) {
		registerListener(listener, eventClass, myParam.toString());
	}

	public void registerListener(ClientEventListener listener,
			Class<? extends ClientEvent> eventClass, Boolean myParam) {
		registerListener(listener, eventClass, myParam.toString());
	}
	
	public void registerListener(ClientEventListener listener,
			Class<? extends ClientEvent> eventClass, String myParam) {
		// The data-generate attribute is written before the listener is registered. A null myParam
		// removes that attribute, because addAttribute treats null as removal.
		updateClientEventAttributes(listener, eventClass, myParam);
		eventDispatcher.registerListener(listener, eventClass);
	}
	
	public void registerListener(ServerEventListener listener, 
			Class<? extends ServerEvent>... eventClasses) {
		// Each class is registered separately for the same listener. Server events get no data
		// attributes, since the browser does not produce them.
		for (Class<? extends ServerEvent> eventClass : eventClasses) {
			eventDispatcher.registerListener(listener, eventClass);
		}
	}

	public void registerListener(ExtServerEventListener listener, 
			Class<? extends ExtServerEvent>... eventClasses) {
		for (Class<? extends ExtServerEvent> eventClass : eventClasses) {
			eventDispatcher.registerListener(listener, eventClass);
		}
	}

	public void registerListener(PageEventListener listener, 
			Class<? extends PageEvent>... eventClasses) {
	    // Falls back to the static HtmlPage.getPage() when this element has no page. If neither
	    // yields a page, the listener is not registered anywhere.
	    HtmlPage page = getPage();
	    if (page == null) {
	        page = HtmlPage.getPage();
	    }
	    
	    if (page != null) {
	        page.registerListener(listener, eventClasses);
	    }
	}
	
	public void unregisterListener(EventListener listener) {
		// TODO remove listener from parameterized attributes.
		eventDispatcher.unregisterListener(listener);
	}

	public final void dispatchEvent(ServerEvent event) {
		if (event != null) {
			// The source is fixed at the first element, so ancestors reached by bubbling see the
			// element where the event started. The lock on this element is released before
			// bubbling, so it is not held up the chain.
			synchronized (this) {
				if (event.getSource() == null) {
					event.setSource(this);
				}
	
				eventDispatcher.dispatchEvent(event);
			}
	
			if (event.bubbles() && getParent() != null) {
				// The same event object is passed to each ancestor in turn, each dispatching it
				// under its own lock.
				getParent().dispatchEvent(event);
			}
		}
	}

	public final void dispatchEvent(ExtServerEvent event) {
		if (event != null) {
			synchronized (this) {
				if (event.getSource() == null) {
					event.setSource(this);
				}
	
				eventDispatcher.dispatchEvent(event);
			}
	
			if (event.bubbles() && getParent() != null) {
				getParent().dispatchEvent(event);
			}
		}
	}
	
	/**
	 * Same bubbling rules as the server event variants, but without locking the element. The
	 * target, like the source, is set only if absent.
	 */
	public final void dispatchEvent(ClientEvent event) {
		if (event != null) {
			if (event.getSource() == null) {
				event.setSource(this);
			}
			if (event.getTarget() == null) {
				event.setTarget(this);
			}
	
			// Listeners on this element run before any ancestor's listeners, and without the
			// element's lock being taken.
			eventDispatcher.dispatchEvent(event);
	
			if (event.bubbles() && getParent() != null) {
				getParent().dispatchEvent(event);
			}
		}
	}
	
	public final void dispatchEvent(PageEvent event) {
	    // Page events go to the page alone and never bubble through elements. The fallback is the
	    // same as in registerListener for page listeners.
	    HtmlPage page = getPage();
	    if (page == null) {
	        page = HtmlPage.getPage();
	    }
	    
		if (page != null) {
			page.dispatchEvent(event);
		}
	}
	
	/**
	 * Manually update the element.
	 */
	public final void update() {
		// Registers an element update only when the element has a page and an id.
		updateElement();
	}

	/**
	 * Update the attributes of the element in the parent document of the
	 * browser.
	 */
	public final void updateAttributes() {
		HtmlPage page = getPage();

		if (page != null && getId() != null) {
			// Once created, only the attributes are re-sent. Before that, a full element update is
			// registered instead. Example: addAttribute on an attached element that is not yet
			// created ends in registerElementUpdate.
			if (this.created) {
				page.registerAttributeUpdate(this);
			} else if (!updateInProgress){
				// Guard against re-entrant updates.
				updateInProgress = true;
				updateElement();
				updateInProgress = false;
			}
		}
	}

	public final void scrollTo(int pixels) {
		// The id is inserted between single quotes. Example: id "ai-4" and 120 give
		// bellatia.dom.scrollTo('ai-4', 120). Nothing is sent when the element has no page.
		executeJs(String.format("bellatia.dom.scrollTo('%s', %d)", getId(), pixels));
	}

	public final void scrollToTop() {
		scrollTo(0);
	}
	
	public final void scrollToBottom() {
		// Same id quoting as scrollTo. Sent through sendCommand, so it is dropped when the element
		// has no page.
		executeJs(String.format("bellatia.dom.scrollToBottom('%s')", getId()));
	}

	/**
	 * Clears the created flags, runs create() again and registers an update. initialize is not
	 * re-run, because the initialized flag stays set. A detached element is left unchanged.
	 */
	public final void recreate() {
		HtmlPage page = getPage();
		if (page != null) {
			resetCreate();
			createElement();
			update();
		}
	}

	// Element Methods : Display
	public void refresh() {
		
	    // Calls this element's hook first, then refreshes the children depth-first while holding
	    // this element's child lock.
	    synchronized (children) {
			onRefresh();
			for (int i = 0; i < children.size(); i++) {
				children.get(i).refresh();
			}
		}
	
	}

	/**
	 * Skips any child whose id equals the refresher's id, together with that child's subtree.
	 * Example: a refresher with id "ai-5" leaves child "ai-5" and its descendants unrefreshed.
	 * Children without an id are always refreshed, and this element itself is always refreshed.
	 */
	public void refresh(Element refresher) {
		synchronized (children) {
			onRefresh();
			for (int i = 0; i < children.size(); i++) {
				Element child = children.get(i);
				if (child.getId() == null || refresher.getId() == null
						|| !child.getId().equals(refresher.getId())) {
					children.get(i).refresh(refresher);
				}
			}
		}
	}

	// Element Methods : Retrieval
	public synchronized void getHtml(StringBuilder buffer) {
		// prewrite runs on every render, even when tagName is null. Unlike the public getHtml(),
		// this form does not call createElement; it is the form used to render children.
		prewrite();

		if (tagName != null) {
			buffer.append(String.format("<%s", tagName));

			Iterator<String> it = attributes.keySet().iterator();
			while (it.hasNext()) {
				String name = it.next();
				String val = attributes.get(name);

				// Blank values, whether empty or whitespace only, become bare names. Other values
				// are escaped and double-quoted. Example: a title of Tom & Jerry is written as
				// title="Tom &amp; Jerry".
				if (!val.isBlank()) {
					buffer.append(String.format(" %s=\"%s\"", name, escapeAttributeValue(val)));
				} else {
					buffer.append(String.format(" %s", name));
				}
			}

			// Self-closing elements skip getInnerHtml, so any children they hold never appear in
			// the output.
			if (!this.closedTag) {
				buffer.append("/>");
			} else {
				buffer.append(">");

				getInnerHtml(buffer);

				buffer.append(String.format("</%s>", tagName));
			}
		}
	}

	// Element Methods : Callback
	public void sendUpdate() {
		// Ignored until the element has been created. The page decides what its sendUpdate
		// flushes.
		if (created) {
			HtmlPage page = getPage();
			if (page != null) {
				page.sendUpdate();
			}
		}
	}

	public void requestCallback() {
		// Uses the empty string as the callback id.
		requestCallback("");
	}

	public void requestCallback(long timeout) {
		requestCallback("", timeout);
	}

	/**
	 * Queues a CallbackCommand with the page's addCommand, whereas sendCommand goes to the page's
	 * sendCommand. Nothing happens when the element has no page.
	 */
	public void requestCallback(String callbackId) {
		HtmlPage page = getPage();
		if (page != null) {
			page.addCommand(new CallbackCommand(this, callbackId));
		}
	}

	public void requestCallback(String callbackId, long timeout) {
		HtmlPage page = getPage();
		if (page != null) {
			// Same as the id-only form, with the timeout carried in the command.
			page.addCommand(new CallbackCommand(this, callbackId, timeout));
		}
	}

	public boolean isClosedTag() {
		return closedTag;
	}

	@Override
	public boolean equals(Object object) {
		// Two elements that both have ids are equal exactly when the ids are equal, even when they
		// are different objects or classes. If either id is null, equality falls back to identity.
		boolean result = false;
		if (object instanceof Element) {
			if (this.getId() != null && ((Element) object).getId() != null) {
				result = this.getId().equals(((Element) object).getId());
			} else {
				result = super.equals(object);
			}
		}

		return result;
	}

	@Override
	public String toString() {
		// Always returns an empty string; use getId or getHtml to identify an element.
		return "";
	}

	/**
	 * Callback method that allows the Element to perform some action after the
	 * client has done "its thing". The callbackId can be used when actions are
	 * split up.
	 * 
	 * @param callbackId
	 */
	public void onCallback(String callbackId) {
		// Handle callback timeouts...
	}

	public void onJsReturn(String statement, String returnValue) {
		// Get the return value of javaScript queries
	}

	/**
	 * Empty hook for subclasses that receive UserEvent objects.
	 */
	public void onUserEvent(UserEvent event) {
		// Handle the user event.
	}

	// //////////////////////////////////////////
	// Protected Methods
	// //////////////////////////////////////////
	protected final synchronized void setTagName(String tagName) {
		// Changing the tag does not notify the page by itself.
		this.tagName = tagName;
	}

	protected T setIs(String is) {
		addAttribute("is", is);
		return self();
	}

	protected T setItemId(String itemId) {
		addAttribute("itemid", itemId);
		return self();
	}

	protected T setItemProp(String itemProp) {
		addAttribute("itemprop", itemProp);
		return self();
	}

	protected T setItemRef(String itemRef) {
		addAttribute("itemref", itemRef);
		return self();
	}

	protected T setItemScope(boolean itemScope) {
		// true adds a bare itemscope attribute and false removes it; isItemScope checks only
		// whether the attribute is present.
		addAttribute("itemscope", itemScope);
		return self();
	}

	protected T setItemType(String itemType) {
		addAttribute("itemtype", itemType);
		return self();
	}

	protected T setPart(String part) {
		addAttribute("part", part);
		return self();
	}

	protected T setSlot(String slot) {
		addAttribute("slot", slot);
		return self();
	}

	protected T setAccept(String accept) {
		addAttribute("accept", accept);
		return self();
	}
	
	protected String getIs() {
		return getAttribute("is");
	}

	protected String getItemId() {
		return getAttribute("itemid");
	}

	protected String getItemProp() {
		return getAttribute("itemprop");
	}

	protected String getItemRef() {
		return getAttribute("itemref");
	}

	protected boolean isItemScope() {
		return hasAttribute("itemscope");
	}

	protected String getItemType() {
		return getAttribute("itemtype");
	}

	protected String getPart() {
		return getAttribute("part");
	}

	protected String getSlot() {
		return getAttribute("slot");
	}
	
	protected String getAccept() {
		return getAttribute("accept");
	}
	
	protected String getUrl(Class<? extends HttpFile> pageClass, Object...urlParams) {
		// Delegates to the static HttpFile.getUrl with the same arguments.
		return HttpFile.getUrl(pageClass, urlParams);
	}

	/**
	 * This element will not have an id generated for it.
	 */
	protected final synchronized void excludeId() {
		// Must be called before the element is attached to a page, because assignId runs inside
		// setPage. An id that was already assigned is kept.
		this.excludeId = true;
	}

	protected final T self() {
		// Unchecked cast. It holds only while each subclass declares itself as T.
		return (T) this;
	}

	protected void sendCommand(Command command) {
		// Commands from an element without a page are dropped.
		HtmlPage page = getPage();
		if (page != null) {
			page.sendCommand(command);
		}
	}

	/**
	 * Returns the HTML obtained from the children of this element.
	 * 
	 * @param buffer
	 */
	protected synchronized void getInnerHtml(StringBuilder buffer) {
		// Iterates over a snapshot of the child list, so a child's prewrite that changes this
		// element's children does not disturb the loop.
		ArrayList<Element> temp = new ArrayList<>(children);

		for (Element e : temp) {
			e.getHtml(buffer);
		}
	}

	protected final void executeJs(String statement) {
		// Tags the command with this element's id, which is null if the element has no id yet.
		JavaScriptCommand js = new JavaScriptCommand(statement);
		js.setElementId(getId());
		sendCommand(js);
	}
	
	protected final void executeJs(String methodName, Object... params) {
		// Same id tagging as the statement form; the call is built from a method name and its
		// arguments.
		JavaScriptCommand js = new JavaScriptCommand(methodName, params);
		js.setElementId(getId());
		sendCommand(js);
	}
	
    protected final void executeJs(String methodName, List<Object> params) {
        JavaScriptCommand js = new JavaScriptCommand(methodName, params);
        js.setElementId(getId());
        sendCommand(js);
    }

	/**
	 * Replaces any existing elements with this new one. A parameterized element
	 * is specified so the extending element may be returned for chaining
	 * purposes.
	 * 
	 * @param element
	 *            Element to be remove existing elements and set as the user
	 *            element for this parent.
	 * @return
	 */
	protected T setElement(Element element) {
		// Existing children are removed first, with their subtractions and one update of this
		// element registered, before the new child is added.
		removeAllElements();
		addElement(element);
		return self();
	}

	protected T insertElement(int index, Element element) {
		// Unlike addElement, a null element is not ignored, and updateElement is registered for
		// this parent before the child gets its page.
		synchronized (children) {
			Element parent = element.getParent();
			if (parent != null) {
				parent.removeElement(element);
			}

			children.add(index, element);
			element.setParent(this);
			updateElement();
			if (getPage() != null) {
				element.setPage(getPage());
			}
			onElementAdded(element);
			
			// The page should track all elements.
			HtmlPage page = getPage();
			if (page != null && getId() != null) {
				element.registerAddition();
			}
		}

		return self();
	}

	protected void removeElement(Element element) {
		synchronized (children) {
			if (children.contains(element)) {
				// The remaining steps still run when the element is not in this list: subtraction,
				// parent clearing and the hook.
				children.remove(element);
			}
			
			HtmlPage page = getPage();
			// Registered while the removed element still holds its page, so registerSubtraction
			// finds the page. The element keeps its page reference afterwards; only its parent
			// link is cleared.
			if (page != null && getId() != null) {
				element.registerSubtraction();
			}
			
			element.setParent(null);
			onElementRemoved(element);
		}
	}

	protected void removeElement(String elementId) {
		Element element = getElementById(elementId);
		if (element != null) {
			removeElement(element);
		}
	}

	/**
	 * Takes children from the front until the list is empty, registering each subtraction and
	 * calling onElementRemoved once per child.
	 */
	protected void removeAllElements() {
		synchronized (children) {
			HtmlPage page = getPage();
			
			while (children.size() > 0) {
				Element child = children.get(0);
				if (children.contains(child)) {
					children.remove(child);
                    if (page != null && getId() != null) {
                        child.registerSubtraction();
                    }
				}
				
				child.setParent(null);
				onElementRemoved(child);
			}

			// A single update for this parent covers the whole batch of removals.
			updateElement();
		}
	}

	protected void setText(String text, String className) {
		// Wraps the text in a Span styled with setStyle and replaces every existing child with it.
		Span span = new Span(text);
		span.setStyle(className);
		setElement(span);
	}
	
	protected void setText(String text, Font font) {
		// Same replacement, with the Span given the font instead of a style.
		Span span = new Span(text);
		span.setFont(font);
		setElement(span);
	}
	
	protected void setText(String text, CssStyle style) {
		Span span = new Span(text);
		span.setStyle(style);
		setElement(span);
	}

	protected void addText(String text, String className) {
		// Like the styled setText, but the Span is appended after the existing children.
		Span span = new Span(text);
		span.setStyle(className);
		addElement(span);
	}
	
	protected void addText(String text, CssStyle style) {
		Span span = new Span(text);
		span.setStyle(style);
		addElement(span);
	}
	
	protected void addText(Text text) {
		addElement(text);
	}
	
	protected void addLineOfText(String text) {
		// Adds two sibling children, the text and then a LineBreak, rather than one combined
		// element.
		addText(text);
		addLineBreak();
	}

	protected void addLineOfText(String text, String className) {
		addText(text, className);
		addLineBreak();
	}
	
	protected void addLineOfText(String text, CssStyle style) {
		addText(text, style);
		addLineBreak();
	}
	
	protected void addLineBreak() {
		addElement(new LineBreak());
	}
	
	protected void addSpacer(int height) {
		// Appends a Spacer of the given height.
		this.addElement(new Spacer(height));
	}
	
	protected void addParagraph() {
		this.addElement(new P());
	}
	
	protected void addParagraph(String text) {
		// setText on the P replaces any children the P had, so the paragraph holds only this text.
		P p = new P();
		p.setText(text);
		this.addElement(p);
	}
	
	// //////////////////////////////////////////
	// Methods that Need to be Defined
	// //////////////////////////////////////////
	protected void initialize() {
		// Initialize the element.
	}

	/**
	 * Runs once per element through createElement, after the whole subtree has been initialized.
	 * Any exception is wrapped in ElementException together with the tag name and id.
	 */
	protected void create() {
		// Create the embedded html
	}

	/**
	 * Runs on every render, unlike create, which runs once until recreate.
	 */
	protected void prewrite() {
		// Do something before writing the html.
	}

	/**
	 * Called after the children have finished initializing, so their hooks fire before the
	 * parent's.
	 */
	protected void onInitialized() {
		// Called after the element is initialized.
	}

	/**
	 * Called after every child's createElement has returned.
	 */
	protected void onCreated() {
		// Called after the element is created.
	}

	protected void onUpdated() {
		// Called after the element is updated.
	}

	/**
	 * Invoked by pageLoaded on a parent before its children.
	 */
	protected void onPageLoaded() {
		// The page is loaded in it's entirely
	}

	protected void onPageUnloaded() {
		// The page is unloaded.
	}

	/**
	 * Called from addElement and insertElement while the child list is locked, before the page
	 * registers the addition.
	 */
	protected void onElementAdded(Element element) {
		// Called after a child element is added.
	}

	/**
	 * Called after the child's parent link has been cleared.
	 */
	protected void onElementRemoved(Element element) {
		// Called after a child element is removed.
	}

	/**
	 * Called by setPage(null) after all descendants have been detached.
	 */
	protected void onRemovedFromPage() {
		// Called when the element is removed from its page.
	}

	protected void onRefresh() {
		// Called when the element is refreshed.
	}
    
    protected void onHashChange(String hash) {
        // Handle hash change.
    }

    protected void shown() {
    	// Runs the onShown hook; subclasses can override either the trigger or the hook.
    	onShown();
    }
    
    protected void hidden() {
    	// Runs the onHidden hook, mirroring shown.
    	onHidden();
    }
    
    protected void onShown() {
    	// Handle tags being shown.
    }
    
    protected void onHidden() {
    	// Handle tags being hidden.
    }

	// //////////////////////////////////////////
	// Package Methods
	// //////////////////////////////////////////
	void updateElement() {
		// Package-private. Requires both a page and an id before delegating to registerUpdate.
		HtmlPage page = getPage();

		if (page != null && getId() != null) {
		    registerUpdate();
		}
	}

	final synchronized void createElement() throws ElementException {
		// Initializes the whole subtree before any create runs, so every create sees initialized
		// children.
		initializeElement();
		
		synchronized(children) {
			if (!this.created) {
				try {
					// The parent's create runs before its children are created.
					create();
				} catch (Exception ex) {
					throw new ElementException(getTagName(), getId(), ex);
				}
	
				// The size is re-read on each pass, so children that create() just added are
				// created in the same pass, each initialized first by its own createElement.
				for (int i = 0; i < children.size(); i++) {
					children.get(i).createElement();
				}
	
				this.created = true;
				onCreated();
			} else { 
			    // Already-created elements still descend, so children added later get created too.
			    for (int i = 0; i < children.size(); i++) {
	                children.get(i).createElement();
	            }			    
			}
		}		
	}

	/**
	 * Walks the entire subtree, creating any child not yet created. This element itself is not
	 * created here.
	 */
	final void postCreate() throws ElementException {
		synchronized (children) {
			for (int i = 0; i < children.size(); i++) {
				Element child = children.get(i); 
				if (!child.isCreated()) {
					child.createElement();
					child.postCreate();
				} else {
					child.postCreate();
				}
			}
		}
	}
	
	void pageLoaded() {
        onPageLoaded();
        // Iterates over getElements(), a copy, so hooks can change the child list without
        // disturbing the loop.
        for (Element e  : getElements()) {
            e.pageLoaded();
        }	    
	}

	// //////////////////////////////////////////
	// Private Methods
	// //////////////////////////////////////////
	private synchronized void initializeElement() throws ElementException {
		// A parent's initialize runs before its children are initialized, so children it adds are
		// initialized in the loop below.
		if (!this.initialized) {
			try {
				initialize();
			} catch (Exception ex) {
				throw new ElementException(getTagName(), getId(), ex);
			}

			for (int i = 0; i < children.size(); i++) {
				children.get(i).initializeElement();
			}

			this.initialized = true;
			onInitialized();
		}
	}
		
	/**
	 * Escapes the five characters that could end or break out of a quoted attribute. Each input
	 * character is handled once, so an "&" is never escaped twice. For example, Tom & "Jerry"
	 * becomes Tom &amp; &quot;Jerry&quot;.
	 */
	static String escapeAttributeValue(String value) {
		// getHtml always uses double quotes around values, but single quotes are escaped here as
		// well.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private void resetCreate() {
		synchronized (children) {
			// Stops at any element whose flag is already false, leaving that element's descendants
			// unchanged.
			if (this.created) {
				this.created = false;
				for (int i = 0; i < children.size(); i++) {
					Element child = children.get(i);
					child.resetCreate();
				}
			}
		}
	}
	
	protected void registerAddition() {
		// What the page does with the addition is decided by HtmlPage.
		HtmlPage page = getPage();
		if (page != null) {
			page.registerElementAddition(this);
		}
	}

	protected void registerSubtraction() {
		// Needs the element to still hold its page, which is why removal calls it before clearing
		// links.
		HtmlPage page = getPage();
		if (page != null) {
			page.registerElementSubtraction(this);
		}
	}

	/**
	 * Public, and unlike updateElement it does not check for an id before notifying the page.
	 */
	public void registerUpdate() {
		HtmlPage page = getPage();
		
		if (page != null) {
			page.registerElementUpdate(this);
		}		
	}
	
    /**
     * Maps a listener interface and event class to a data-generate attribute carrying param. The
     * blocks are separate ifs, so a listener that implements several interfaces is checked against
     * each. Example: a MouseListener for MouseMoveEvent with param "100" sets
     * data-generateMouseMoveEvent="100". A combination that matches nothing adds no attribute, but
     * the listener is still registered.
     */
    private void updateClientEventAttributes(
            ClientEventListener listener, 
            Class<? extends ClientEvent> eventClass,
            String param)
    {
        if (listener instanceof MouseClickListener) {
            if (eventClass == MouseClickedEvent.class) {
                addAttribute("data-generateMouseClickedEvent", param);
            } else if (eventClass == MouseDblClickedEvent.class) {
                addAttribute("data-generateMouseDblClickedEvent", param);
            }
        }
        
        if (listener instanceof MouseListener) {
            if (eventClass == MouseUpEvent.class) {
                addAttribute("data-generateMouseUpEvent", param);
            } else if (eventClass == MouseDownEvent.class) {
                addAttribute("data-generateMouseDownEvent", param);
            } else if (eventClass == MouseOutEvent.class) {
                addAttribute("data-generateMouseOutEvent", param);
            } else if (eventClass == MouseOverEvent.class) {
                addAttribute("data-generateMouseOverEvent", param);
            } else if (eventClass == MouseMoveEvent.class) {
                addAttribute("data-generateMouseMoveEvent", param);
            } else if (eventClass == MouseEnterEvent.class) {
                addAttribute("data-generateMouseEnterEvent", param);
            } else if (eventClass == MouseLeaveEvent.class) {
                addAttribute("data-generateMouseLeaveEvent", param);
            } else if (eventClass == ContextMenuEvent.class) {
                addAttribute("data-generateContextMenuEvent", param);
            } else {
                // Event not found.
            }
        }
        
        if (listener instanceof KeyListener) {
            if (eventClass == KeyPressedEvent.class) {
                addAttribute("data-generateKeyPressedEvent", param);
            } else if (eventClass == KeyUpEvent.class) {
                addAttribute("data-generateKeyUpEvent", param);
            } else if (eventClass == KeyDownEvent.class) {
                addAttribute("data-generateKeyDownEvent", param);
            } else {
            	// Event not found.
            }
        }
        
        if (listener instanceof InputListener) {
            // Matches by the suffix of the class's toString, which is "class " plus the full name.
            // The value written is always "true", whatever param holds.
            if (eventClass.toString().endsWith("InputChangeEvent")) {
                addAttribute("data-generateInputChangeEvent", "true");
            } else if (eventClass.toString().endsWith("InputCompleteEvent")) {
				addAttribute("data-generateInputCompleteEvent", "true");
			} else {
				// Event not found.
			}
        }
        
        if (listener instanceof FocusListener) {
            if (eventClass == FocusInEvent.class) {
                addAttribute("data-generateFocusInEvent", param);
            } else if (eventClass == FocusOutEvent.class) {
                addAttribute("data-generateFocusOutEvent", param);
            } else {
            	// Event not found.
            }
        }
        
        if (listener instanceof ScrollListener) {
            if (eventClass == ScrollEvent.class) {
                addAttribute("data-generateScrollEvent", param);
                // Also sets an inline onscroll handler, replacing any onscroll value already
                // present; the scroll-end branch does the same for onscrollend.
                addAttribute("onscroll", "bellatia.events.handlers.handleScrollEvent(event);");
            } else if (eventClass == ScrollEndEvent.class) {
            	addAttribute("data-generateScrollEndEvent", param);
            	addAttribute("onscrollend", "bellatia.events.handlers.handleScrollEndEvent(event);");
            } else {
            	// Event not found.
            }
        }
        
        if (listener instanceof DragDropListener) {
            if (eventClass == DragStartEvent.class) {
                addAttribute("data-generateDragStartEvent", param);
            } else if (eventClass == DragEnterEvent.class) {
            	addAttribute("data-generateDragEnterEvent", param);
            } else if (eventClass == DragExitEvent.class) {
            	addAttribute("data-generateDragExitEvent", param);
            } else if (eventClass == DragOverEvent.class) {
            	addAttribute("data-generateDragOverEvent", param);
            } else if (eventClass == DragLeaveEvent.class) {
            	addAttribute("data-generateDragLeaveEvent", param);
            } else if (eventClass == DragEndEvent.class) {
            	addAttribute("data-generateDragEndEvent", param);
            } else if (eventClass == DropEvent.class) {
            	addAttribute("data-generateDropEvent", param);
            } else {
                // Unhandled event
            }
        }
        
        if (listener instanceof TouchListener) {
            // Swipe, tap and scroll start/stop classes share this block with the plain touch
            // events, so all of them need a TouchListener.
            if (eventClass == SwipeEvent.class) {
                addAttribute("data-generateSwipeEvent", param);
            } else if (eventClass == SwipeLeftEvent.class) {
            	addAttribute("data-generateSwipeLeftEvent", param);
            } else if (eventClass == SwipeRightEvent.class) {
            	addAttribute("data-generateSwipeRightEvent", param);
            } else if (eventClass == ScrollStartEvent.class) {
            	addAttribute("data-generateScrollStartEvent", param);
            } else if (eventClass == ScrollStopEvent.class) {
            	addAttribute("data-generateScrollStopEvent", param);
            } else if (eventClass == TapEvent.class) {
            	addAttribute("data-generateTapEvent", param);
            } else if (eventClass == TapHoldEvent.class) {
            	addAttribute("data-generateTapHoldEvent", param);
            } else if (eventClass == TouchStartEvent.class) {
                addAttribute("data-generateTouchStartEvent", param);
            } else if (eventClass == TouchMoveEvent.class) {
            	addAttribute("data-generateTouchMoveEvent", param);
            } else if (eventClass == TouchEndEvent.class) {
            	addAttribute("data-generateTouchEndEvent", param);
            } else if (eventClass == TouchCancelEvent.class) {
            	addAttribute("data-generateTouchCancelEvent", param);
            } else {
                // Unhandled event
            }
        }
        
        if (listener instanceof PointerListener) {
            if (eventClass == PointerDownEvent.class) {
                addAttribute("data-generatePointerDownEvent", param);
            } else if (eventClass == PointerUpEvent.class) {
                addAttribute("data-generatePointerUpEvent", param);
            } else if (eventClass == PointerMoveEvent.class) {
                addAttribute("data-generatePointerMoveEvent", param);
            } else if (eventClass == PointerOverEvent.class) {
                addAttribute("data-generatePointerOverEvent", param);
            } else if (eventClass == PointerOutEvent.class) {
                addAttribute("data-generatePointerOutEvent", param);
            } else if (eventClass == PointerEnterEvent.class) {
                addAttribute("data-generatePointerEnterEvent", param);
            } else if (eventClass == PointerLeaveEvent.class) {
                addAttribute("data-generatePointerLeaveEvent", param);
            } else if (eventClass == PointerCancelEvent.class) {
                addAttribute("data-generatePointerCancelEvent", param);
            } else {
                // Unhandled event
            }
        }

        if (listener instanceof ClipboardListener) {
            if (eventClass == CopyEvent.class) {
                addAttribute("data-generateCopyEvent", param);
            } else if (eventClass == CutEvent.class) {
                addAttribute("data-generateCutEvent", param);
            } else if (eventClass == PasteEvent.class) {
                addAttribute("data-generatePasteEvent", param);
            } else {
                // Unhandled event
            }
        }
        
        if (listener instanceof AnimationListener) {
            if (eventClass == AnimationStartEvent.class) {
                addAttribute("data-generateAnimationStartEvent", param);
            } else if (eventClass == AnimationEndEvent.class) {
                addAttribute("data-generateAnimationEndEvent", param);
            } else if (eventClass == AnimationIterationEvent.class) {
                addAttribute("data-generateAnimationIterationEvent", param);
            } else if (eventClass == AnimationCancelEvent.class) {
                addAttribute("data-generateAnimationCancelEvent", param);
            } else {
                // Unhandled event
            }
        }
        
        if (listener instanceof TransitionListener) {
            if (eventClass == TransitionStartEvent.class) {
                addAttribute("data-generateTransitionStartEvent", param);
            } else if (eventClass == TransitionEndEvent.class) {
                addAttribute("data-generateTransitionEndEvent", param);
            } else if (eventClass == TransitionRunEvent.class) {
                addAttribute("data-generateTransitionRunEvent", param);
            } else if (eventClass == TransitionCancelEvent.class) {
                addAttribute("data-generateTransitionCancelEvent", param);
            } else {
                // Unhandled event
            }
        }

        if (listener instanceof CompositionListener) {
            if (eventClass == CompositionStartEvent.class) {
                addAttribute("data-generateCompositionStartEvent", param);
            } else if (eventClass == CompositionUpdateEvent.class) {
                addAttribute("data-generateCompositionUpdateEvent", param);
            } else if (eventClass == CompositionEndEvent.class) {
                addAttribute("data-generateCompositionEndEvent", param);
            } else {
                // Unhandled event
            }
        }
        
        if (listener instanceof ToggleListener) {
            // Toggle has a single event class; any other class adds nothing.
            if (eventClass == ToggleEvent.class) {
                addAttribute("data-generateToggleEvent", param);
            } else {
                // Unhandled event
            }
        }        
	}
    
}
