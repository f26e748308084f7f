package com.bellatia.html.elements;

import com.bellatia.html.ContainerElement;
import com.bellatia.html.Elements;

/**
 * The element is represented by a {@link ContainerElement} instance.
 */
public class Head extends ContainerElement<Head> {
	/**
	 * The method creates a new instance.
	 */
	public Head() {
		super("head");
	}

	/**
	 * The method adds a meta element, for example addMeta("name", "robots", "noindex") gives
	 * &lt;meta name="robots" content="noindex"/&gt;.
	 *
	 * @param attribute The name of the identifying attribute, such as <code>name</code>.
	 * @param value     The value of the identifying attribute.
	 * @param content   The value of the <code>content</code> attribute.
	 */
	public void addMeta(String attribute, String value, String content) {
		Meta<?> meta = new Meta<>();
		meta.addAttribute(attribute, value);
		meta.addAttribute("content", content);
		addElement(meta);
	}

	/**
	 * The method sets the title of the document.
	 *
	 * @param text The title of the document.
	 */
	public void setTitle(String text) {
		// An existing title, also one parsed from a template, gets the new text; otherwise one is
		// added.
		Elements titles = getElementsByTagName("title", false);
		if (titles.isEmpty()) {
			addElement(new Title<>(text));
		} else {
			titles.get(0).setText(text);
		}
	}

	/**
	 * The method adds the description meta element.
	 *
	 * @param description The description of the document.
	 */
	public void setDescription(String description) {
		addMeta("name", "description", description);
	}

	/**
	 * The method adds the robots meta element.
	 *
	 * @param robots The robots directives, such as <code>noindex</code>.
	 */
	public void setRobots(String robots) {
		addMeta("name", "robots", robots);
	}

	/**
	 * The method adds the keywords meta element.
	 *
	 * @param keywords The keywords of the document.
	 */
	public void setKeywords(String keywords) {
		addMeta("name", "keywords", keywords);
	}

	/**
	 * The method adds a script file to the head.
	 *
	 * @param src              The URL of the script file.
	 * @param includeTimestamp If true, a timestamp query parameter is appended to the URL so the
	 *                         browser loads a fresh copy.
	 */
	public void addJavaScript(String src, boolean includeTimestamp) {
		// Same url form as HtmlPage.loadScript: "app.js" becomes "app.js?" followed by the current
		// time in milliseconds.
		if (includeTimestamp) {
			src = String.format("%s?%d", src, System.currentTimeMillis());
		}
		addElement(new JavaScript<>(src));
	}
}
