/*
 * Renders a page subclass through the test harness with no servlet container and checks the markup
 * it produces, then checks escaping, ARIA state removal and class and display handling on
 * standalone elements. The per-test setup and teardown bracket every harness call, so render only
 * runs between them. ElementPage fills the head and body through its createHead and createBody
 * overrides, and the first test checks tag order with regexes but checks the div's attributes one
 * by one, so their order is never asserted.
 */
package com.bellatia.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.bellatia.css.Display;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.aria.AriaCurrent;
import com.bellatia.html.aria.AriaRole;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.H1;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Meta;
import com.bellatia.html.elements.Span;
import com.bellatia.test.BellatiaTestHarness;

/**
 * Job 3: a page built from element objects, rendered without a container through the harness.
 */
class RenderPageTest {
	@BeforeEach
	void setUp() {
		// Each test starts from a fresh harness, and render in the tests relies on this having run
		// first.
		BellatiaTestHarness.setup();
	}

	@AfterEach
	void tearDown() {
		// Runs after every test, even a failing one, so harness state from one test does not carry
		// into the next.
		BellatiaTestHarness.teardown();
	}

	/**
	 * The title, description and lang set in the constructor are expected back as the title
	 * element, the description meta and the html lang attribute.
	 */
	static class ElementPage extends HtmlPage {
		ElementPage() {
			setTitle("Render");
			setDescription("Rendered page");
			setLang("en");
		}

		@Override
		protected void createHead(Head head) {
			head.addMeta("name", "viewport", "width=device-width");
		}

		@Override
		protected void createBody(Body body) {
			Div<?> nav = new Div<>();
			nav.setDisplay(Display.FLEX);
			nav.setClass("card");
			// setClass followed by addClass must give class="card wide", in that order.
			nav.addClass("wide");
			nav.setRole(AriaRole.NAVIGATION);
			nav.setAriaLabel("Main menu");
			// Unlike aria-hidden and aria-pressed in the second test, aria-expanded keeps a false
			// value and is written as "false".
			nav.setAriaExpanded(false);
			// The H1 is added before the Span, and the body regex checks that order.
			nav.addElement(new H1<>("Title"));
			nav.addElement(new Span<>("inner"));
			body.addElement(nav);
		}
	}

	@Test
	void rendersPageBuiltFromElements() {
		String html = BellatiaTestHarness.render(new ElementPage(), "/render");

		assertTrue(html.startsWith("<!DOCTYPE html><html lang=\"en\"><head"), html);
		// The (?s) flag lets . match line breaks, so these patterns hold whatever whitespace the
		// renderer puts between tags.
		assertTrue(html.matches("(?s).*<head[^>]*>.*<title[^>]*>Render</title>.*</head><body.*"), html);
		assertTrue(html.matches("(?s).*<meta name=\"description\" content=\"Rendered page\"[^>]*/>.*"), html);
		assertTrue(html.matches("(?s).*<meta name=\"viewport\" content=\"width=device-width\"[^>]*/>.*"), html);
		// The div sits in the body and holds the heading and the span, in order.
		assertTrue(html.matches("(?s).*<body[^>]*><div [^>]*><h1[^>]*>Title</h1><span[^>]*>inner</span></div></body></html>\\s*"), html);
		// Cuts from "<div " up to "><h1", which is the div's opening tag without its closing
		// bracket, so each attribute below can be found wherever it sits.
		String div = html.substring(html.indexOf("<div "), html.indexOf("><h1"));
		assertTrue(div.contains("class=\"card wide\""), div);
		assertTrue(div.contains("role=\"navigation\""), div);
		assertTrue(div.contains("aria-label=\"Main menu\""), div);
		assertTrue(div.contains("aria-expanded=\"false\""), div);
		// Each style declaration is written with a trailing "; ", so the single display rule ends
		// in "; " before the quote.
		assertTrue(div.contains("style=\"display: flex; \""), div);
	}

	@Test
	void attributeValuesAreEscapedAndAriaStatesRemoved() {
		// Styled and plain elements both escape attribute values, so a quote cannot end the value.
		Div<?> div = new Div<>();
		// Expected escaping: & becomes &amp;, " becomes &quot;, and < and > become &lt; and &gt;.
		div.setAriaLabel("Tom & \"Jerry\" <b>");
		Meta<?> meta = new Meta<>();
		meta.addAttribute("content", "a\"b");
		assertEquals("<div aria-label=\"Tom &amp; &quot;Jerry&quot; &lt;b&gt;\"></div>", div.getHtml());
		assertEquals("<meta content=\"a&quot;b\"/>", meta.getHtml());

		// false/null/FALSE remove the boolean-like ARIA states rather than writing "false".
		Span<?> span = new Span<>("x");
		span.setAriaHidden(true);
		span.setAriaPressed(true);
		span.setAriaCurrent(AriaCurrent.PAGE);
		// Setting a state to true and then to false removes the attribute, leaving the span bare.
		span.setAriaHidden(false);
		span.setAriaPressed(null);
		span.setAriaCurrent(AriaCurrent.FALSE);
		assertEquals("<span>x</span>", span.getHtml());

		// Whole class names only; hide() remembers the display value that show() restores.
		Div<?> box = new Div<>();
		box.setClass("btn active btn-lg");
		// Only the exact class "btn" goes; "btn-lg" stays because names are matched whole.
		box.removeClass("btn");
		box.setDisplay(Display.GRID);
		// hide after setDisplay(GRID) writes display: none and keeps grid, which show brings back
		// below.
		box.hide();
		assertEquals("<div class=\"active btn-lg\" style=\"display: none; \"></div>", box.getHtml());
		box.show();
		assertTrue(box.getHtml().contains("display: grid"), box.getHtml());
	}
}
