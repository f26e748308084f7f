/*
 * Renders layouts, containers, components, SVG and MathML to HTML and checks the markup by
 * substring, order and regular expression, with assertOrder for ordered text and styleOf for the
 * style of one tag. The last test builds a page through the test harness and checks the CSS that
 * animations, transitions, responsive styles and hiding rules put into the head and into style
 * attributes. The harness is set up before rendering and torn down in a finally block.
 */
package com.bellatia.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.bellatia.css.VerticalAlign;
import com.bellatia.css.animations.Bounce;
import com.bellatia.css.transitions.Fade;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.components.FilterableTree;
import com.bellatia.html.components.Spinner;
import com.bellatia.html.containers.Deck;
import com.bellatia.html.containers.HPanel;
import com.bellatia.html.containers.VPanel;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.mathml.MathMl;
import com.bellatia.html.elements.mathml.Mfrac;
import com.bellatia.html.elements.mathml.Mi;
import com.bellatia.html.elements.mathml.Mn;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgCircle;
import com.bellatia.html.elements.svg.SvgGroup;
import com.bellatia.html.layout.Accordion;
import com.bellatia.html.layout.AppShellLayout;
import com.bellatia.html.layout.DocsLayout;
import com.bellatia.html.layout.TabbedLayout;
import com.bellatia.html.layout.WizardLayout;
import com.bellatia.html.layout.responsive.Breakpoint;
import com.bellatia.html.layout.responsive.Hide;
import com.bellatia.html.layout.responsive.ResponsiveStyle;
import com.bellatia.test.BellatiaTestHarness;

/**
 * Job 7: layouts, containers, components, SVG and MathML, and the CSS of animations,
 * transitions and responsive styles.
 */
class RenderLayoutTest {

	/**
	 * Each part is searched for from just after where the previous one started, so the parts must
	 * appear in this order; at begins at -1 so the first may sit at index 0. For "a-b" with parts
	 * a and b: a is found at 0, then b is searched from 1 and found at 2.
	 */
	private static void assertOrder(String html, String... parts) {
		int at = -1;
		for (String part : parts) {
			int next = html.indexOf(part, at + 1);
			// A missing part yields -1, which is never greater than at, so it fails as well.
			assertTrue(next > at, part + " after index " + at + " in " + html);
			at = next;
		}
	}

	/** The style attribute of the element whose start tag contains the marker. */
	private static String styleOf(String html, String marker) {
		// Matches the first whole start tag containing the marker; quoting makes the marker's
		// special characters literal.
		Matcher m = Pattern.compile("<[^>]*" + Pattern.quote(marker) + "[^>]*>").matcher(html);
		assertTrue(m.find(), marker + " in " + html);
		String tag = m.group();
		int s = tag.indexOf("style=\"");
		// 7 is the length of style=", so the value runs from there to the next quote; a tag
		// without a style gives an empty string.
		return s < 0 ? "" : tag.substring(s + 7, tag.indexOf('"', s + 7));
	}

	@Test
	void rendersLayouts() {
		AppShellLayout shell = new AppShellLayout();
		shell.header(new Span<>("Top"));
		shell.footer(new Span<>("Bottom"));
		shell.addSection("User Settings", new P<>("settings"));
		shell.addSection("Q&A Help", new P<>("help"));
		// Section ids come from the titles: User Settings becomes user-settings, and Q&A Help
		// becomes qa-help with the ampersand dropped.
		shell.showSection("qa-help");
		String html = shell.getHtml();
		// Header, the sidebar/content row, then the footer, whatever order they were set in.
		assertOrder(html, "Top", "id=\"user-settings\"", "id=\"qa-help\"", "settings", "help", "Bottom");
		// Only the shown section's content is visible; the other carries display: none.
		assertTrue(styleOf(html, "id=\"user-settings-content\"").contains("display: none"), html);
		assertTrue(!styleOf(html, "id=\"qa-help-content\"").contains("display: none"), html);
		assertTrue(html.contains("id=\"qa-help\" data-generateMouseClickedEvent=\"true\" class=\"active\""), html);
		// The shell is a flex column whose header sits in a box that does not shrink.
		assertTrue(html.startsWith("<div style=\"display: flex; flex-direction: column; \"><div style=\"flex-shrink: 0; \"><span>Top</span>"), html);

		TabbedLayout tabs = new TabbedLayout();
		tabs.addTab("One", new P<>("1"));
		tabs.addTab("Two", new P<>("2"));
		html = tabs.getHtml();
		// The first tab is active without being chosen.
		assertOrder(html, "data-tab-header=\"true\"", "class=\"active\"", ">One<", ">Two<", "<p>1</p>", "<p>2</p>");
		// Content panels follow the headers in tab order, the first shown as a block and the rest
		// hidden.
		assertTrue(html.matches(".*<div data-tab-content=\"true\" style=\"display: block; \"><p>1</p></div>"
				+ "<div data-tab-content=\"true\" style=\"display: none; \"><p>2</p></div>.*"), html);

		WizardLayout wizard = new WizardLayout();
		wizard.addStep("Account", new P<>("a"));
		wizard.addStep("Confirm", new P<>("c"));
		// Moving on marks Account completed and makes Confirm the active step.
		wizard.nextStep();
		html = wizard.getHtml();
		// The completed class carries a leading space.
		assertTrue(html.contains("id=\"account\" data-generateMouseClickedEvent=\"true\" class=\" completed\""), html);
		assertTrue(html.contains("id=\"confirm\" data-generateMouseClickedEvent=\"true\" class=\"active\""), html);
		assertTrue(styleOf(html, "id=\"account-content\"").contains("display: none"), html);
		assertTrue(!styleOf(html, "id=\"confirm-content\"").contains("display: none"), html);

		DocsLayout docs = new DocsLayout();
		docs.header(new Span<>("Docs head"));
		docs.addSection("Intro", new P<>("i"));
		docs.addSection("API", new P<>("api"));
		html = docs.getHtml();
		// Section links come before the header text and before the sections' contents.
		assertOrder(html, "id=\"intro\"", "id=\"api\"", "Docs head", "<p>i</p>", "<p>api</p>");
		assertTrue(html.contains("id=\"intro\" data-generateMouseClickedEvent=\"true\" class=\"active\""), html);
		assertTrue(styleOf(html, "id=\"api-content\"").contains("display: none"), html);
		// The navigation column sticks to the top and fills the viewport height.
		assertTrue(html.contains("position: sticky; top: 0.0px; align-self: flex-start; height: 100vh;"), html);
	}

	@Test
	void rendersContainers() {
		Deck deck = new Deck();
		deck.addElement(new P<>("a"));
		deck.addElement(new P<>("b"));
		deck.addElement(new P<>("c"));
		// At first only the first child shows; the others carry display: none.
		assertEquals("<div><p>a</p><p style=\"display: none; \">b</p><p style=\"display: none; \">c</p></div>",
				deck.getHtml());
		// Showing index 2 hides a and b and gives c visibility: visible.
		deck.show(2);
		assertEquals("<div><p style=\"display: none; \">a</p><p style=\"display: none; \">b</p>"
				+ "<p style=\"visibility: visible; \">c</p></div>", deck.getHtml());

		// Single mode: expanding one item collapses the one open before.
		Accordion accordion = new Accordion();
		accordion.addItem("First", new P<>("f")).expand();
		accordion.addItem("Second", new P<>("s")).expand();
		// Only Second's item has the expanded class; f's content is hidden and s's shown as a
		// block.
		String html = accordion.getHtml();
		assertTrue(html.startsWith("<div data-accordion=\"true\" data-accordion-multiple=\"false\">"), html);
		assertOrder(html, "data-accordion-item=\"true\"", "First", "display: none; overflow: hidden; \"><p>f</p>",
				"data-accordion-item=\"true\" class=\"expanded\">", "Second", "display: block; overflow: hidden; \"><p>s</p>");

		// One row of cells; spacing pads every cell but the last on its right side.
		HPanel row = new HPanel(2);
		row.setSpacing(8);
		row.setCellWidth(0, 100);
		// Column 0 is aligned to top; column 1 keeps the panel-wide middle alignment.
		row.setVerticalAlign(0, VerticalAlign.TOP);
		row.addElement(0, new Span<>("L"));
		row.addElement(1, new Span<>("R"));
		html = row.getHtml();
		assertTrue(html.startsWith("<table cellspacing=\"0px\" cellpadding=\"0px\" style=\"border-collapse: collapse; border-spacing: 0px; \"><tbody><tr><td "), html);
		// The first cell is found by its width of 100px; the last cell's padding-right is checked
		// as 0.0px below.
		assertTrue(styleOf(html, "width: 100px").contains("padding-right: 8.0px"), html);
		// A column's own alignment outlives the panel-wide one.
		assertTrue(styleOf(html, "width: 100px").contains("vertical-align: top"), html);
		assertTrue(html.matches(".*<td style=\"[^\"]*vertical-align: middle;[^\"]*\"><span>R</span>.*"), html);
		assertTrue(html.matches(".*<td style=\"[^\"]*padding-right: 0.0px;[^\"]*\"><span>R</span></td></tr></tbody></table>"), html);

		// One row per cell.
		VPanel column = new VPanel(2);
		column.addElement(0, new Span<>("T"));
		column.addElement(1, new Span<>("B"));
		assertTrue(column.getHtml().endsWith("<tbody><tr><td><span>T</span></td></tr><tr><td><span>B</span></td></tr></tbody></table>"),
				column.getHtml());
	}

	@Test
	void rendersComponents() {
		FilterableTree tree = new FilterableTree();
		// The filter input id is written as the CSS selector #search.
		tree.setFilterInputId("search");
		tree.addGroup("Guides", "g1").addItem("Start here", "start", "/start");
		String html = tree.getHtml();
		assertTrue(html.startsWith("<div data-filter-tree=\"\" data-filter-input=\"#search\">"), html);
		// The group's item list starts hidden, and the item carries its filter text and URL as
		// data attributes.
		assertOrder(html, "data-tree-group-content=\"g1\"", ">Guides</span>", "<ul id=\"g1\" data-tree-group-items=\"\" style=\"display: none; \">",
				"<li data-tree-item=\"\" data-filter-text=\"start\" data-item-url=\"/start\">", ">Start here</span>");

		// Size 20, color red and speed 1.5 turn into a 20px circle with a 3px red top border and a
		// 1.5s rotation.
		html = new Spinner().setSize(20).setColor("red").setSpeed(1.5f).getHtml();
		// The spinner carries its own keyframes in an inline style element.
		assertTrue(html.startsWith("<div style=\"display: flex; align-items: center; justify-content: center; \"><style>@keyframes bellatia-spinner {"), html);
		assertTrue(html.contains("rotate(360deg)"), html);
		String circle = styleOf(html, "border-radius");
		assertTrue(circle.contains("width: 20px; height: 20px;") && circle.contains("border-top: 3px solid red;")
				&& circle.contains("animation: bellatia-spinner 1.5s linear infinite;"), circle);
	}

	@Test
	void rendersSvgAndMathMl() {
		Svg<?> svg = new Svg<>();
		svg.setSvgWidth("24");
		svg.addAttribute("viewBox", "0 0 24 24");
		SvgGroup<?> group = new SvgGroup<>();
		SvgCircle<?> circle = new SvgCircle<>();
		circle.addAttribute("r", "10");
		group.addElement(circle);
		svg.addElement(group);
		// An empty circle is written as a self-closing tag.
		assertEquals("<svg width=\"24\" viewBox=\"0 0 24 24\"><g><circle r=\"10\"/></g></svg>", svg.getHtml());

		MathMl<?> math = new MathMl<>();
		Mfrac<?> frac = new Mfrac<>();
		Mi<?> x = new Mi<>();
		x.setText("x");
		Mn<?> two = new Mn<>();
		two.setText("2");
		frac.addElement(x);
		frac.addElement(two);
		math.addElement(frac);
		// Child order is kept: numerator x, then denominator 2.
		assertEquals("<math><mfrac><mi>x</mi><mn>2</mn></mfrac></math>", math.getHtml());
	}

	/**
	 * Page body for the CSS test: two bouncing boxes, a box faded forward, a responsive box, a
	 * span hidden below the md breakpoint, and a box with a style holding a colon and repeated
	 * filter and transform settings.
	 */
	static class StylePage extends HtmlPage {
		/**
		 * A field so that the test can read its id and run the reverse transition after rendering.
		 */
		Div<?> faded = new Div<>();

		@Override
		protected void createHead(Head head) {
		}

		@Override
		protected void createBody(Body body) {
			Div<?> first = new Div<>();
			Div<?> second = new Div<>();
			body.addElement(first);
			body.addElement(second);
			first.animate(new Bounce());
			// Same animation twice, the second with 2 iterations instead of the default infinite.
			second.animate(new Bounce().setIterationCount(2));

			body.addElement(faded);
			faded.setOpacity("0.8");
			faded.addTransition(new Fade().setTo(0.2f));
			// Running forward with 100 applies the Fade's end opacity 0.2 after a 100ms delay.
			faded.transitionForward(100);

			Div<?> box = new Div<>();
			body.addElement(box);
			// Padding is 4px at all widths and 16px from the md breakpoint up.
			ResponsiveStyle.forElement(box).property("padding", "4px").md("padding", "16px").apply();
			body.addElement(Hide.below(Breakpoint.MD, new Span<>("wide")));

			// A value holding a colon, and filter and transform functions set twice to one value.
			Div<?> art = new Div<>();
			body.addElement(art);
			art.setStyle("background-image: url(http://x.test/a.png)");
			art.setBlur("2px");
			art.setBlur("2px");
			art.setRotate("45deg");
			art.setRotate("45deg");
			// The first hop is -1.5em, so the second, a quarter of it, is -1.5 / 4 = -0.375em.
			art.animate(new Bounce().setHeight("-1.5em"));
		}
	}

	@Test
	void rendersAnimationTransitionAndResponsiveCss() {
		// The harness must be ready before rendering; teardown in finally runs even when an
		// assertion fails.
		BellatiaTestHarness.setup();
		try {
			StylePage page = new StylePage();
			String html = BellatiaTestHarness.render(page, "/styles");
			// The head part is everything before </head>.
			String head = html.substring(0, html.indexOf("</head>"));
			// The keyframes go to the head once, however many elements use them.
			assertEquals(1, head.split("@keyframes bellatia-anim-bounce \\{", -1).length - 1, head);
			assertTrue(head.matches("(?s).*<style id=\"bellatia-anim-bounce\">@keyframes bellatia-anim-bounce \\{ 0% \\{.*100% \\{.*}\\s*}</style>.*"), head);
			// The default bounce runs 1000ms with infinite iterations.
			assertTrue(html.contains("animation-name: bellatia-anim-bounce; animation-duration: 1000ms; "
					+ "animation-timing-function: cubic-bezier(0.28, 0.84, 0.42, 1); animation-iteration-count: infinite;"), html);
			assertTrue(html.contains("animation-iteration-count: 2;"), html);
			// The background-image declaration stays whole despite its colon, followed by one
			// filter entry and one transform entry.
			assertTrue(html.contains("style=\"background-image: url(http://x.test/a.png); filter: blur(2px); transform: rotate(45deg); "), html);
			// The second hop is a quarter of the first.
			assertTrue(head.contains("57% {transform: scale(1, 1) translateY(-0.375em); }"), head);

			// After the forward run the faded box has opacity 0.2 with a 300ms transition delayed
			// by 100ms.
			assertTrue(styleOf(html, "id=\"" + page.faded.getId() + "\"").contains("opacity: 0.2; transition: opacity 300ms ease 100ms;"), html);
			page.faded.transitionReverse();
			// Reversing restores 0.8 and drops the delay.
			assertTrue(page.faded.getHtml().contains("opacity: 0.8; transition: opacity 300ms ease;"), page.faded.getHtml());

			// The backreference \1 ties the style element's id suffix to the id in the selector,
			// so the rules target the box itself; 768px is where md starts.
			assertTrue(head.matches("(?s).*<style id=\"bellatia-responsive-(ai-\\d+)\">#\\1 \\{ padding: 4px; }\n"
					+ "@media \\(min-width: 768px\\) \\{ #\\1 \\{ padding: 16px; } }\n</style>.*"), head);
			// Hiding below md uses max-width 767px, one less than the breakpoint, with !important.
			assertTrue(head.matches("(?s).*<style id=\"bellatia-hide-styles-(ai-\\d+)\">@media \\(max-width: 767px\\) \\{ #\\1 \\{ display: none !important; } }</style>.*"), head);
		} finally {
			BellatiaTestHarness.teardown();
		}
	}
}
