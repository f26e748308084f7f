package com.bellatia.html.accessibility;

import com.bellatia.html.elements.A;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Style;

/**
 * A skip link allows keyboard users to skip navigation and jump to main content.
 * The link is visually hidden until focused (when Tab is pressed).
 *
 * <p>This follows WCAG 2.1 Success Criterion 2.4.1 (Bypass Blocks).
 *
 * <h2>Usage:</h2>
 * <pre>
 * // Add skip link as first element in body
 * page.getBody().addElement(new SkipLink("main-content", "Skip to main content"));
 *
 * // Later, add id to main content
 * Div main = new Div&lt;&gt;();
 * main.setId("main-content");
 * main.setAttribute(AriaAttribute.ROLE, "main");
 * </pre>
 *
 * <p>The skip link is visually hidden using CSS that only shows it on focus.
 */
public class SkipLink extends A<SkipLink>
{
	/** CSS class for the skip link */
	public static final String CSS_CLASS = "bellatia-skip-link";

	/** Style element ID to prevent duplicate CSS */
	public static final String STYLE_ID = "bellatia-skip-link-style";

	/** CSS for visually hidden skip link that becomes visible on focus */
	private static final String CSS =
		"." + CSS_CLASS + " {" +
		"  position: absolute;" +
		"  left: -9999px;" +
		"  top: auto;" +
		"  width: 1px;" +
		"  height: 1px;" +
		"  overflow: hidden;" +
		"  z-index: 9999;" +
		"}" +
		"." + CSS_CLASS + ":focus {" +
		"  position: fixed;" +
		"  top: 10px;" +
		"  left: 10px;" +
		"  width: auto;" +
		"  height: auto;" +
		"  padding: 10px 20px;" +
		"  background: #000;" +
		"  color: #fff;" +
		"  text-decoration: none;" +
		"  font-weight: bold;" +
		"  outline: 2px solid #fff;" +
		"  outline-offset: 2px;" +
		"  border-radius: 4px;" +
		"}";

	/**
	 * Constructs a skip link.
	 * The link should be the first focusable element on the page.
	 *
	 * @param targetId the ID of the element to skip to (without #)
	 * @param text the link text (should describe the target)
	 */
	public SkipLink(String targetId, String text)
	{
		// targetId is prefixed here, so pass it without '#'. For example, "main-content" becomes
		// href "#main-content".
		super("#" + targetId, text);
		// This class links the anchor to the CSS rules above. The link sits off-screen until it
		// receives focus.
		addClass(CSS_CLASS);
	}

	/**
	 * Constructs a skip link with default text "Skip to main content".
	 *
	 * @param targetId the ID of the element to skip to (without #)
	 */
	public SkipLink(String targetId)
	{
		this(targetId, "Skip to main content");
	}

	@Override
	protected void initialize()
	{
		// Add CSS to page head
		Head head = getPage().getHead();
		// The style block is keyed by STYLE_ID, so several skip links on one page share a single
		// copy.
		if (!head.containsElement(STYLE_ID))
		{
			Style<?> style = new Style<>();
			style.setId(STYLE_ID);
			style.setText(CSS);
			head.addElement(style);
		}

		super.initialize();
	}
}
