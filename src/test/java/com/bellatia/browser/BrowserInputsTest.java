/*
 * Drives the /inputs page in the HtmlUnit browser against one Jetty server shared by the whole
 * class, and checks what the page's listeners write back into spans. Each test opens its own
 * Browser, and each wait polls the shown page for up to 5 seconds, since updates come back only
 * after the events are sent.
 */
package com.bellatia.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bellatia.TestServer;

/** Typing, file upload and form submit, from the browser to the page's listeners and back. */
class BrowserInputsTest {
	static TestServer server;

	@BeforeAll
	static void start() throws Exception {
		server = new TestServer(new BrowserApp());
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
	}

	@Test
	void typingSendsChangeKeyAndCompleteAndTheServerInputHoldsTheValue() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/inputs");
			HtmlInput name = (HtmlInput) page.getElementById("name");
			name.type("Ada");
			browser.await("typed", "change Ada on name, held Ada");
			// The last key typed is a, and its key up carries code 65.
			browser.await("key", "key 65");
			// Leaving the field raises the complete event with the whole value.
			name.blur();
			browser.await("typed", "complete Ada on name");
		}
	}

	@Test
	void choicesMadeInTheBrowserAreHeldBySelectCheckboxAndRadioButtons() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/inputs");
			((HtmlSelect) page.getElementById("select")).setSelectedAttribute("c", true);
			browser.await("held", "c false true false");
			page.getElementById("box").click();
			browser.await("held", "c true true false");
			page.getElementById("second").click();
			// Checking second unchecks first, because the two radios share a name.
			browser.await("held", "c true false true");
			page.getElementById("box").click();
			browser.await("held", "c false false true");
		}
	}

	@Test
	void valuesTheServerSetsReplaceWhatTheUserChanged() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/inputs");
			HtmlInput name = (HtmlInput) page.getElementById("name");
			HtmlCheckBoxInput box = (HtmlCheckBoxInput) page.getElementById("box");
			// Reset sets the values on the server, and the name input is then awaited until the
			// browser shows them.
			page.getElementById("reset").click();
			awaitValue(name, "from server");
			name.type(" more");
			box.click();
			// a is the select's first option, and the box is now checked while the first radio
			// keeps its initial state.
			browser.await("held", "a true true false");
			page.getElementById("reset").click();
			awaitValue(name, "from server");
			assertFalse(box.isChecked());
		}
	}

	private static void awaitValue(HtmlInput input, String expected) throws InterruptedException {
		// Polls the input's value every 50 ms for up to 5 s and then asserts, so a timeout fails
		// with the value last seen.
		for (long end = System.currentTimeMillis() + 5000; !expected.equals(input.getValue()) && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
		}
		assertEquals(expected, input.getValue());
	}

	@Test
	void aTreeFiltersItsItemsAndOpensGroupsAndItemsInTheBrowserAlone() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/inputs");
			DomElement header = page.querySelector("[data-tree-group]");
			DomElement items = page.getElementById("docs");
			header.click();
			// A click on a group header opens its items in the browser: the list gets display
			// block and the header gets the expanded class.
			assertTrue(items.getAttribute("style").contains("block") && header.getAttribute("class").contains("expanded"));
			((HtmlInput) page.getElementById("filter")).type("INST");
			assertTrue(page.getElementById("readme").getAttribute("style").contains("none"));
			assertFalse(page.getElementById("install").getAttribute("style").contains("none"));
			((HtmlElement) page.querySelector("#install span")).click();
			// Clicking an item's label loads its link into the frame named by the tree.
			assertEquals("about:blank#install", page.getElementById("frame").getAttribute("src"));
			header.click();
			assertTrue(items.getAttribute("style").contains("none"));
		}
	}

	@Test
	void chosenFileIsUploadedToTheListener(@TempDir File dir) throws Exception {
		File file = new File(dir, "hello.txt");
		Files.writeString(file.toPath(), "hello world");
		try (Browser browser = new Browser(server)) {
			HtmlFileInput input = (HtmlFileInput) browser.open("/inputs").getElementById("file");
			input.setFiles(file);
			// Firing change is what starts the select and upload events awaited below.
			input.fireEvent("change");
			browser.await("selected", "selected [hello.txt]");
			browser.await("files", "uploaded hello.txt=hello world");
		}
	}

	@Test
	void formSubmitReachesOnSubmitWithItsFields() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/inputs");
			((HtmlElement) page.querySelector("#form button")).click();
			// The form's default values are submitted: city is a b&c and only the checked pet,
			// cat, is sent; dog is left out.
			browser.await("submitted", "a b&c|[cat]");
			// The same page object must still be shown, so the submit went through the script and
			// not through a navigation.
			assertSame(page, browser.page(), "the browser must not send the form itself");
		}
	}
}
