package com.bellatia.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.P;
import com.bellatia.testing.SnapshotMismatchException;
import com.bellatia.testing.SnapshotResult;
import com.bellatia.testing.SnapshotTester;

/**
 * Job 9: a rendered element compared with its stored snapshot.
 */
class RenderSnapshotTest {

	private static Div<?> card(String text) {
		Div<?> card = new Div<>();
		card.setClass("card");
		card.addElement(new P<>(text));
		return card;
	}

	@Test
	void comparesRenderedElementWithStoredSnapshot(@TempDir Path dir) throws Exception {
		SnapshotTester tester = new SnapshotTester(dir);

		// The first run stores the render (a name with a separator lands in a subfolder).
		assertEquals(SnapshotResult.NEW_SNAPSHOT, tester.assertMatchesSnapshot("cards/card", card("Hello")));
		Path file = dir.resolve("cards/card.snap");
		assertEquals("<div class=\"card\"><p>Hello</p></div>", Files.readString(file));
		assertEquals(SnapshotResult.MATCH, tester.assertMatchesSnapshot("cards/card", card("Hello")));

		SnapshotMismatchException ex = assertThrows(SnapshotMismatchException.class,
				() -> tester.assertMatchesSnapshot("cards/card", card("Changed")));
		assertEquals("<div class=\"card\"><p>Hello</p></div>", ex.getExpected());
		assertEquals("<div class=\"card\"><p>Changed</p></div>", ex.getActual());
		// A mismatch leaves the stored snapshot as it was.
		assertEquals("<div class=\"card\"><p>Hello</p></div>", Files.readString(file));

		// Exact comparison: the same markup with CRLF or a trailing newline does not match.
		Files.writeString(file, "<div class=\"card\"><p>Hello</p></div>\r\n");
		assertThrows(SnapshotMismatchException.class, () -> tester.assertMatchesSnapshot("cards/card", card("Hello")));

		// Update mode rewrites a mismatching snapshot, which then matches.
		tester.setUpdateMode(true);
		assertEquals(SnapshotResult.NEW_SNAPSHOT, tester.assertMatchesSnapshot("cards/card", card("Changed")));
		tester.setUpdateMode(false);
		assertEquals(SnapshotResult.MATCH, tester.assertMatchesSnapshot("cards/card", card("Changed")));
	}
}
