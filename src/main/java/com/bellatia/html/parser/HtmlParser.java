package com.bellatia.html.parser;

import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.VisualElement;
import com.bellatia.html.elements.Script;
import com.bellatia.html.elements.Style;
import com.bellatia.html.elements.Text;

import java.util.Map;
import java.util.Stack;

/**
 * Builds an element tree using a stack of open elements. It is lenient: unmatched end tags are
 * skipped and unclosed elements are closed at the end. State belongs to one parse at a time, and
 * parse resets it on entry.
 */
public class HtmlParser {
	
	private HtmlTokenizer tokenizer;
	private ElementFactory elementFactory;
	private Stack<Element> openElements;
	private Element rootElement;
	private boolean inHeadSection = false;
	private boolean inBodySection = false;
	
	public HtmlParser() {
		this.elementFactory = new ElementFactory();
		this.openElements = new Stack<>();
	}
	
	/**
	 * Returns the first html or top-level element. Later top-level siblings are not attached: for
	 * "<div></div><p>x</p>" the result is just the div.
	 */
	public Element parse(String html) throws HtmlParseException {
		if (html == null || html.trim().isEmpty()) {
			throw new HtmlParseException("HTML content cannot be null or empty");
		}
		
		// Reset parser state
		reset();
		
		tokenizer = new HtmlTokenizer(html);
		
		// Process tokens until EOF
		HtmlToken token;
		// Relies on the tokenizer eventually returning EOF; otherwise this never ends.
		while ((token = tokenizer.nextToken()).getType() != HtmlToken.Type.EOF) {
			processToken(token);
		}
		
		// Clean up unclosed elements at end of document
		while (!openElements.isEmpty()) {
			// Unclosed elements are already attached to their parents, so this only clears parser
			// state. "<div><p>x" still yields div > p > x.
			openElements.pop();
		}
		
		return rootElement;
	}
	
	private void reset() {
		openElements.clear();
		rootElement = null;
		inHeadSection = false;
		inBodySection = false;
	}
	
	private void processToken(HtmlToken token) throws HtmlParseException {
		switch (token.getType()) {
			case DOCTYPE:
				// Ignore DOCTYPE
				break;
				
			case START_TAG:
				processStartTag(token);
				break;
				
			case END_TAG:
				processEndTag(token);
				break;
				
			case TEXT:
				processText(token);
				break;
				
			case COMMENT:
				// Ignore comments
				break;
				
			case EOF:
				// Handled in parse() method
				break;
				
			default:
				throw new HtmlParseException("Unknown token type: " + token.getType());
		}
	}
	
	private void processStartTag(HtmlToken token) throws HtmlParseException {
		String tagName = token.getTagName();
		Map<String, String> attributes = token.getAttributes();
		
		// Handle special HTML element
		if (tagName.equalsIgnoreCase("html")) {
			// Only the first <html> creates the root. A later one, or one after another root was
			// set, is ignored along with its attributes.
			if (rootElement == null) {
				rootElement = elementFactory.createElement(tagName);
				applyAttributes(rootElement, attributes);
				openElements.push(rootElement);
			}
			return;
		}
		
		// Add some basic section management
		if (tagName.equalsIgnoreCase("head")) {
			inHeadSection = true;
			inBodySection = false;
		} else if (tagName.equalsIgnoreCase("body")) {
			inHeadSection = false;
			inBodySection = true;
		}
		
		// Add minimal table structure handling
		if (isTableSection(tagName) && !openElements.isEmpty()) {
			// Auto-close a table section on top of the stack
			Element top = openElements.peek();
			// A new thead/tbody/tfoot closes a section directly on top of the stack, so <tbody>
			// after an unclosed <thead> becomes its sibling. A section with an open <tr> inside is
			// not closed.
			if (top.getTagName() != null && isTableSection(top.getTagName())) {
				openElements.pop();
			}
		}
		
		// Optional end tag handling for P elements
		if (isBlockElement(tagName) && !openElements.isEmpty()) {
			Element top = openElements.peek();
			// "<p>a<div>" yields p and div as siblings. Only the top of the stack is checked.
			if (top.getTagName() != null && top.getTagName().equalsIgnoreCase("p")) {
				// Auto-close P before block elements
				openElements.pop();
			}
		}
		
		// Create the element
		Element element = elementFactory.createElement(tagName);
		
		// Apply attributes
		applyAttributes(element, attributes);
		
		// Handle void elements
		if (isVoidElement(tagName)) {
			// Void elements are never added to the stack
			if (!openElements.isEmpty()) {
				// Void elements are attached but never pushed, so they never get children. With
				// nothing open and no root, a void element becomes the root.
				Element parent = openElements.peek();
				addToParent(parent, element);
			} else if (rootElement == null) {
				rootElement = element;
			}
			return;
		}
		
		// Add to parent or set as root
		if (!openElements.isEmpty()) {
			// If the stack is empty after the root closed, the element has no parent and is left
			// out of the result. It is still pushed and collects its own children.
			Element parent = openElements.peek();
			addToParent(parent, element);
		} else if (rootElement == null) {
			rootElement = element;
		}
		
		// Push non-void elements onto stack
		openElements.push(element);
	}
	
	private void processEndTag(HtmlToken token) {
		String tagName = token.getTagName();
		
		// Handle section management
		if (tagName.equalsIgnoreCase("head")) {
			inHeadSection = false;
		} else if (tagName.equalsIgnoreCase("body")) {
			inBodySection = false;
		}
		
		// Find the matching opening tag in the stack
		Element matchingElement = null;
		Stack<Element> temp = new Stack<>();
		
		// Search for matching element
		while (!openElements.isEmpty()) {
			// Pops down to the nearest open element with this name. With html, div, span open,
			// </div> pops span and then div.
			Element element = openElements.pop();
			
			if (element.getTagName() != null && element.getTagName().equalsIgnoreCase(tagName)) {
				matchingElement = element;
				break;
			} else {
				// Keep non-matching elements in case they must be restored
				temp.push(element);
			}
		}
		
		// A stray end tag, such as </b> with no open b, leaves the stack exactly as it was.
		if (matchingElement == null) {
			// No matching opening tag found, restore stack
			while (!temp.isEmpty()) {
				openElements.push(temp.pop());
			}
			return;
		}
		
		// For optional end tags, the elements above the match stay open
		if (isOptionalEndTag(tagName)) {
			// Just restore the temp elements to the stack
			while (!temp.isEmpty()) {
				// For optional end tags, the elements above the match go back in their old order,
				// but the match stays closed. For any other tag they stay closed, so </div> also
				// closes a <span> left open inside it.
				openElements.push(temp.pop());
			}
		}
	}
	
	private void processText(HtmlToken token) {
		String text = token.getText();
		
		// Handle whitespace mode
		if (text.trim().isEmpty()) {
			// Check if we're in pre/formatted context
			if (isInPreformattedContext()) {
				// Preserve all whitespace in pre contexts
				if (!openElements.isEmpty()) {
					// A pre or textarea anywhere among the open elements keeps whitespace exactly
					// as written.
					Element parent = openElements.peek();
					addToParent(parent, new Text<>(text));
				}
				return;
			} else if (!openElements.isEmpty() && isInlineContext()) {
				// In inline context, create a space text node
				Element parent = openElements.peek();
				// Any whitespace run collapses to one space, so "\n   " between two spans inside a
				// p becomes " ".
				addToParent(parent, new Text<>(" "));
				return;
			} else {
				// In block context, ignore whitespace-only text
				return;
			}
		}
		
		// Add non-whitespace text to current element
		if (!openElements.isEmpty()) {
			// Text is kept untrimmed. Text with no open element, such as text before the first
			// tag, is dropped.
			Element parent = openElements.peek();
			Text textElement = new Text<>(text);
			addToParent(parent, textElement);
		}
	}

	
	private void applyAttributes(Element element, Map<String, String> attributes) {
		if (attributes == null) {
			return;
		}
		
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			String name = entry.getKey();
			String value = entry.getValue();
			
			// Handle common attributes that have special meaning in Element class
			if (name.equalsIgnoreCase("id")) {
				// id applies to every element. class, title and tabindex are used only when the
				// element type supports them; otherwise they are stored as plain attributes.
				element.setId(value);
			} else if (name.equalsIgnoreCase("class") && element instanceof StyledElement) {
				((StyledElement<?>) element).setClass(value);
			} else if (name.equalsIgnoreCase("title") && element instanceof VisualElement) {
				((VisualElement<?>) element).setTitle(value);
			} else if (name.equalsIgnoreCase("tabindex") && element instanceof VisualElement) {
				// A non-numeric tabindex such as "abc" is dropped entirely, not kept as a raw
				// attribute.
				try {
					((VisualElement<?>) element).setTabIndex(Integer.parseInt(value));
				} catch (NumberFormatException e) {
					// Ignore invalid tab index values
				}
			} else {
				// Add all other attributes via generic attribute support
				element.addAttribute(name, value);
			}
		}
	}
	
	private boolean isVoidElement(String tagName) {
		String lower = tagName.toLowerCase();
		return lower.equals("area") ||
			   lower.equals("base") ||
			   lower.equals("br") ||
			   lower.equals("col") ||
			   lower.equals("embed") ||
			   lower.equals("hr") ||
			   lower.equals("img") ||
			   lower.equals("input") ||
			   lower.equals("link") ||
			   lower.equals("meta") ||
			   lower.equals("param") ||
			   lower.equals("source") ||
			   lower.equals("track") ||
			   lower.equals("wbr");
	}
	
	private boolean isOptionalEndTag(String tagName) {
		String lower = tagName.toLowerCase();
		return lower.equals("li") ||
			   lower.equals("dt") ||
			   lower.equals("dd") ||
			   lower.equals("p") ||
			   lower.equals("tr") ||
			   lower.equals("td") ||
			   lower.equals("th") ||
			   lower.equals("option");
	}
	
	private boolean isInPreformattedContext() {
		// Check if any ancestor is a <pre> or <textarea> element
		for (Element element : openElements) {
			String tagName = element.getTagName();
			if (tagName != null && 
				(tagName.equalsIgnoreCase("pre") || 
				 tagName.equalsIgnoreCase("textarea"))) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isInlineContext() {
		if (openElements.isEmpty()) {
			return false;
		}
		
		Element parent = openElements.peek();
		String parentTag = parent.getTagName();
		
		if (parentTag == null) {
			return false;
		}
		
		// Check if parent can contain inline content
		return isInlineContextTag(parentTag.toLowerCase());
	}
	
	/**
	 * Decides whether whitespace-only text becomes a single space. Any other tag, for example div,
	 * drops it.
	 */
	private boolean isInlineContextTag(String tag) {
		return switch (tag) {
			// Block elements that can contain text/inline content
			case "p", "h1", "h2", "h3", "h4", "h5", "h6",
				 "li", "td", "th", "dt", "dd",
				 "label", "legend", "caption", "figcaption", "summary",
	
				// Inline elements
				 "a", "em", "strong", "small", "s", "cite", "q", "dfn", 
				 "abbr", "time", "code", "var", "samp", "kbd",
				 "sub", "sup", "i", "b", "u", "mark", "span",
				 "ins", "del", "button", "output",
	
				// Elements that contain mixed content
				 "blockquote", "address" -> true;
			default -> false;
		};
	}
	
	// Helper method for table section handling
	private boolean isTableSection(String tagName) {
		String lower = tagName.toLowerCase();
		return lower.equals("thead") || lower.equals("tbody") || lower.equals("tfoot");
	}
	
	// Helper method for optional P tag handling
	private boolean isBlockElement(String tagName) {
		String lower = tagName.toLowerCase();
		return switch (lower) {
			case "address", "article", "aside", "blockquote", "details", "dialog",
				 "dd", "div", "dl", "dt", "fieldset", "figcaption", "figure",
				 "footer", "form", "h1", "h2", "h3", "h4", "h5", "h6",
				 "header", "hgroup", "hr", "li", "main", "nav", "ol",
				 "p", "pre", "section", "table", "ul", "menu" -> true;
			default -> false;
		};
	}
	
	private void addToParent(Element parent, Element child) {
		// Text under a Script or Style is stored as its source or content instead of as a Text
		// child. Non-text children fall through to addElement.
		if (parent instanceof Script script && child instanceof Text text) {
			// Script element: set source code from text content
			script.setSrcCode(text.getText());
		} else if (parent instanceof Style style && child instanceof Text styleText) {
			// Style element: set content
			style.setContent(styleText.getText());
		} else {
			// Normal case: add as child element
			parent.addElement(child);
		}
	}
}
