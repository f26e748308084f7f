package com.bellatia.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bellatia.HttpFileException;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.HtmlTemplatePage;
import com.bellatia.html.containers.HtmlFragment;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.parser.HtmlParseException;
import com.bellatia.html.parser.HtmlParser;
import com.bellatia.test.BellatiaTestHarness;

/**
 * Job 6: pages from HTML templates (HtmlTemplatePage, HtmlParser, ElementFactory) and static
 * HTML included with HtmlFragment.
 */
class RenderTemplateTest {
	@BeforeEach
	void setUp() {
		BellatiaTestHarness.setup();
	}

	@AfterEach
	void tearDown() {
		BellatiaTestHarness.teardown();
	}

	@Test
	void buildsPageFromTemplate() {
		String html = BellatiaTestHarness.render(new HtmlTemplatePage("render/template.html"), "/tpl");

		assertTrue(html.startsWith("<!DOCTYPE html><html lang=\"en\"><head"), html);
		assertTrue(html.matches("(?s).*<title[^>]*>From template</title>.*"), html);
		// The decoded attribute value is escaped again on output.
		assertTrue(html.contains("content=\"Tom &amp; &quot;Jerry&quot;\""), html);
		assertTrue(html.matches("(?s).*<style[^>]*>p > b \\{ color: red; }</style>.*"), html);
		// The page still adds its own script to the template's head.
		assertTrue(html.matches("(?s).*<script src=\"/bellatia.js\\?\\d+\"[^>]*></script></head>.*"), html);
		assertTrue(html.matches("(?s).*<body class=\"tpl\"[^>]*><div id=\"main\"><p[^>]*>Hello <b[^>]*>world</b> &amp; more<br[^>]*/>next</p>.*"), html);
		assertTrue(html.matches("(?s).*<img (alt=\"A\" src=\"a.png\"|src=\"a.png\" alt=\"A\")[^>]*/><custom-tag data-x=\"1\"[^>]*>x</custom-tag></div></body></html>\\s*"), html);
		assertTrue(!html.contains("a comment"), html);
	}

	@Test
	void missingTemplateFailsWithTheRequestUri() {
		HttpFileException ex = assertThrows(HttpFileException.class,
				() -> BellatiaTestHarness.render(new HtmlTemplatePage("render/none.html"), "/missing"));
		HttpFileException cause = assertInstanceOf(HttpFileException.class, ex.getCause());
		assertEquals("/missing", cause.getRequestUrl());
		assertInstanceOf(IOException.class, cause.getCause());
	}

	@Test
	void parserRepairsAndKeepsMarkup() throws Exception {
		String[][] cases = {
			// p closes before a block; an unclosed element ends at the input's end
			{"<div><p>a<div>b</div>", "<div><p>a</p><div>b</div></div>"},
			// a stray end tag is skipped; tag names ignore case and unknown tags keep theirs
			{"<DIV Class=\"c\"><span>x</b>y</span><My-Tag>w</My-Tag></DIV>",
				"<div class=\"c\"><span>xy</span><My-Tag>w</My-Tag></div>"},
			// whitespace: dropped between blocks, one space inline, kept in pre
			{"<div>\n <p><b>a</b>\n  <i>b</i></p>\n <pre> x\n y </pre></div>",
				"<div><p><b>a</b> <i>b</i></p><pre> x\n y </pre></div>"},
			// script and style bodies are raw text, markup inside them included
			{"<div><script>if (a < b) { s = '</div>'; }</script><style>a>b{}</style></div>",
				"<div><script>if (a < b) { s = '</div>'; }</script><style>a>b{}</style></div>"},
			// void and self-closing elements take no children; comments are dropped
			{"<div><img src=a.png><br/>t<!-- c --><path d='M0'/></div>",
				"<div><img src=\"a.png\"/><br/>t<path d=\"M0\"></path></div>"},
			// character references in attribute values are decoded; an invalid tabindex is dropped
			{"<div title='&quot;&#65;&#x42;&lt;' tabindex=\"x\">1 &lt; 2</div>",
				"<div title=\"&quot;AB&lt;\">1 &lt; 2</div>"},
		};
		for (String[] c : cases) {
			assertEquals(c[1], new HtmlParser().parse(c[0]).getHtml(), c[0]);
		}
		assertThrows(HtmlParseException.class, () -> new HtmlParser().parse(" \n "));
	}

	static class FragmentPage extends HtmlPage {
		@Override
		protected void createHead(Head head) {
		}

		@Override
		protected void createBody(Body body) {
			body.addElement(new HtmlFragment("render/fragment.html"));
		}
	}

	@Test
	void includesStaticHtmlWithFragment() {
		// On a page the file is a session resource; only the body content is included.
		String html = BellatiaTestHarness.render(new FragmentPage(), "/frag");
		assertTrue(html.matches("(?s).*<body[^>]*><section><h2>Included</h2></section></body></html>\\s*"), html);
	}

	@Test
	void fragmentOutsideAPageReadsTheFile(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("part.html");
		Files.writeString(file, "<HTML><BODY class=x>\r\n<p>Hi</p>\r\n<p>there</p>\r\n</html>");
		// A fresh thread has no session bound, so the fragment reads the file from disk.
		ExecutorService thread = Executors.newSingleThreadExecutor();
		try {
			assertEquals("<p>Hi</p>\n<p>there</p>",
					thread.submit(() -> new HtmlFragment(file.toString()).getHtml()).get());
			// A file that cannot be read shows the error text instead of failing the page.
			String missing = thread.submit(() -> new HtmlFragment(dir.resolve("none.html").toString()).getHtml()).get();
			assertTrue(missing.startsWith("java.io.FileNotFoundException"), missing);
		} finally {
			thread.shutdown();
		}
	}
}
