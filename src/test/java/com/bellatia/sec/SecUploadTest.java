/*
 * Loads UploadPage for its page id, then posts one hand-built multipart body to the framework's
 * upload handler with eight files that test each rule: size, extension and content. The page's
 * listener collects the names of the files that pass, and the test compares them with the expected
 * three.
 */
package com.bellatia.sec;

import static com.bellatia.sec.SecCaller.pageId;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.TestServer;
import com.bellatia.sec.upload.UploadPage;
import com.bellatia.security.FileUploadConfig;

class SecUploadTest {
	/**
	 * Sixteen bytes used as the content of files with a .png name; ok.png passes with them, and
	 * tiny.png uses only a prefix.
	 */
	static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
	/**
	 * Bytes used as content that must not pass as an image, both under an .exe name and under a
	 * .png name.
	 */
	static final byte[] EXE = "MZ\u0090\0\3\0\0\0\4\0\0\0PE".getBytes(StandardCharsets.ISO_8859_1);

	static class UploadApp extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.upload");
			// The cap is 64 bytes per file, and the allowed extensions are matched without regard
			// to case, as "notes.TXT" passing shows. Magic-number checks compare content with the
			// file type.
			setFileUploadConfig(FileUploadConfig.create().maxFileSize(64)
				.allowExtensions("PNG", "txt").validateMagicNumbers(true));
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	@Test
	void uploadsPassOnlyWithinSizeExtensionAndContentRules() throws Exception {
		try (TestServer server = new TestServer(new UploadApp())) {
			String pageId = pageId(server.get("/upload").body());
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			field(body, "pageid", pageId);
			field(body, "targetid", "drop");
			file(body, "ok.png", PNG);
			file(body, "notes.TXT", "plain text notes".getBytes(StandardCharsets.US_ASCII));
			// 16 + 64 = 80 bytes, over the 64-byte cap.
			file(body, "big.png", concat(PNG, new byte[64]));
			// The extension is not on the allowed list.
			file(body, "tool.exe", EXE);
			// The name is allowed, but the content fails the magic-number check.
			file(body, "photo.png", EXE);
			// A name with no extension matches no allowed entry.
			file(body, "noext", PNG);
			file(body, "short.txt", "ten bytes!".getBytes(StandardCharsets.US_ASCII));
			// Only the first 4 of the 16 bytes, which the content check refuses even though the
			// name fits.
			file(body, "tiny.png", Arrays.copyOf(PNG, 4));
			// The closing delimiter "--XyZ--" ends the multipart body.
			body.write("--XyZ--\r\n".getBytes(StandardCharsets.US_ASCII));
			// Posts directly to the upload handler. The pageid and targetid fields route the files
			// to the "drop" element of the page loaded above.
			HttpResponse<String> response = server.client.send(HttpRequest.newBuilder(URI.create(server.url("/BellatiaFileUploadHandler")))
				.header("Content-Type", "multipart/form-data; boundary=XyZ")
				.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(), HttpResponse.BodyHandlers.ofString());
			assertEquals(200, response.statusCode());
			List<String> received = new ArrayList<>();
			UploadPage.RECEIVED.drainTo(received);
			// Only three files pass, in the order sent. The rejected ones are dropped while the
			// request still answers 200.
			assertEquals(List.of("ok.png", "notes.TXT", "short.txt"), received);
		}
	}

	/**
	 * Writes one plain form part: "--" and the boundary, the disposition header, a blank line,
	 * then the value and CRLF.
	 */
	private static void field(ByteArrayOutputStream body, String name, String value) {
		body.writeBytes(("--XyZ\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n")
			.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Writes one file part under the field name "file", with the raw bytes placed between the
	 * header's blank line and a trailing CRLF.
	 */
	private static void file(ByteArrayOutputStream body, String filename, byte[] content) {
		body.writeBytes(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + filename
			+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.writeBytes(content);
		body.writeBytes("\r\n".getBytes(StandardCharsets.US_ASCII));
	}

	private static byte[] concat(byte[] a, byte[] b) {
		byte[] result = new byte[a.length + b.length];
		System.arraycopy(a, 0, result, 0, a.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		return result;
	}
}
