package com.bellatia.html.multipartrequest;

import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaLog;
import com.bellatia.Parameters;
import com.bellatia.security.FileUploadValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parses a multipart/form-data request body. Form fields become parameters, and each uploaded
 * file is written to a new file in the temp directory and listed as a ClientFile.
 */
public class MultipartRequestParser {
	private static final BellatiaLog LOG = BellatiaLog.getLogger(MultipartRequestParser.class);

	private final Parameters parameters = new Parameters();
	private final List<ClientFile> files = new ArrayList<>();

	public MultipartRequestParser() {}

	/**
	 * Reads the whole request body. Query string parameters are taken as well, and form fields
	 * are added after them. A file rejected by FileUploadValidator is deleted and left out.
	 *
	 * @param request The request, whose content type must be multipart/form-data with a boundary.
	 * @param tempDir The directory uploaded files are written to; created if missing, and null
	 *                means the system temp directory.
	 * @throws IOException If the body cannot be read or is not a multipart body.
	 */
	public void parse(BellatiaHttpRequest request, String tempDir) throws IOException {
		String boundary = getBoundary(request.getContentType());
		if (boundary == null) {
			throw new IOException("Not a multipart/form-data request: " + request.getContentType());
		}
		Charset charset = StandardCharsets.UTF_8;
		if (request.getCharacterEncoding() != null) {
			charset = Charset.forName(request.getCharacterEncoding());
		}
		File dir = tempDir != null ? new File(tempDir) : null;
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}

		// The query string is parsed here rather than through getParameterMap, so the container
		// never reads the body before this parser does.
		String query = request.getQueryString();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					parameters.addParameterValue(URLDecoder.decode(pair.substring(0, eq), charset),
						URLDecoder.decode(pair.substring(eq + 1), charset));
				}
			}
		}

		InputStream in = new BufferedInputStream(request.getInputStream());
		// The first boundary has no preceding line break; the preamble before it is discarded.
		if (!readUntil(in, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), null)) {
			throw new IOException("Multipart boundary not found");
		}
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);

		while (true) {
			// "--" after a boundary closes the body; otherwise the rest of the line is skipped.
			int c1 = in.read();
			int c2 = in.read();
			if (c1 == '-' && c2 == '-') {
				break;
			}
			if (c1 < 0 || c2 < 0) {
				throw new IOException("Unexpected end of multipart body");
			}
			if (!(c1 == '\r' && c2 == '\n')) {
				readLine(in);
			}

			Map<String, String> headers = readHeaders(in);
			String disposition = headers.get("content-disposition");
			String name = getHeaderParam(disposition, "name");
			String filename = getHeaderParam(disposition, "filename");

			if (filename == null) {
				ByteArrayOutputStream value = new ByteArrayOutputStream();
				if (!readUntil(in, delimiter, value)) {
					throw new IOException("Unexpected end of multipart body");
				}
				if (name != null) {
					parameters.addParameterValue(name, value.toString(charset));
				}
			}
			else if (filename.isEmpty()) {
				// A file input with no file chosen sends an empty part without a name.
				if (!readUntil(in, delimiter, null)) {
					throw new IOException("Unexpected end of multipart body");
				}
			}
			else {
				readFile(in, delimiter, dir, filename, headers.get("content-type"));
			}
		}
	}

	public Parameters getParameters() {
		return parameters;
	}

	public List<ClientFile> getFiles() {
		return files;
	}

	private void readFile(InputStream in, byte[] delimiter, File dir, String filename, String contentType)
	throws IOException {
		File file = File.createTempFile("upload-", "-" + FileUploadValidator.sanitizeFilename(filename), dir);
		boolean complete = false;
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
			complete = readUntil(in, delimiter, out);
		}
		finally {
			if (!complete) {
				file.delete();
			}
		}
		if (!complete) {
			throw new IOException("Unexpected end of multipart body");
		}

		FileUploadValidator.Result result = FileUploadValidator.validate(filename, contentType, file.length(), file);
		if (!result.isValid()) {
			LOG.warning("Upload of {0} rejected: {1}", filename, result.getMessage());
			file.delete();
			return;
		}
		files.add(new ClientFile(filename, file.getAbsolutePath(), contentType));
	}

	/**
	 * Copies bytes to out (when not null) until the delimiter, which is consumed and not copied.
	 * Returns false if the stream ends first.
	 */
	private static boolean readUntil(InputStream in, byte[] delimiter, OutputStream out) throws IOException {
		// Knuth-Morris-Pratt matching; bytes of a partial match are held back until it fails.
		int[] fail = new int[delimiter.length];
		for (int i = 1, k = 0; i < delimiter.length; i++) {
			while (k > 0 && delimiter[i] != delimiter[k]) k = fail[k - 1];
			if (delimiter[i] == delimiter[k]) k++;
			fail[i] = k;
		}

		int matched = 0;
		int b;
		while ((b = in.read()) >= 0) {
			while (matched > 0 && (byte) b != delimiter[matched]) {
				int keep = fail[matched - 1];
				if (out != null) out.write(delimiter, 0, matched - keep);
				matched = keep;
			}
			if ((byte) b == delimiter[matched]) {
				matched++;
				if (matched == delimiter.length) {
					return true;
				}
			}
			else if (out != null) {
				out.write(b);
			}
		}
		if (out != null) out.write(delimiter, 0, matched);
		return false;
	}

	/** Reads part headers up to the empty line; names are lowercased. */
	private static Map<String, String> readHeaders(InputStream in) throws IOException {
		Map<String, String> headers = new TreeMap<>();
		String line;
		while ((line = readLine(in)) != null && !line.isEmpty()) {
			int colon = line.indexOf(':');
			if (colon > 0) {
				headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
			}
		}
		return headers;
	}

	/** Reads a CRLF-terminated line as UTF-8, without the line break; null at end of stream. */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0) {
			if (b == '\n') {
				byte[] bytes = line.toByteArray();
				int len = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
				return new String(bytes, 0, len, StandardCharsets.UTF_8);
			}
			line.write(b);
		}
		return line.size() > 0 ? line.toString(StandardCharsets.UTF_8) : null;
	}

	private static String getBoundary(String contentType) {
		if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
			return null;
		}
		return getHeaderParam(contentType, "boundary");
	}

	/**
	 * Returns a parameter of a header value such as: form-data; name="a"; filename="b.txt".
	 * Quoted values may contain ';'. Backslashes are kept, as in Windows paths sent as file names.
	 */
	private static String getHeaderParam(String header, String param) {
		if (header == null) {
			return null;
		}
		int i = header.indexOf(';');
		while (i >= 0 && i < header.length()) {
			i++;
			while (i < header.length() && header.charAt(i) == ' ') i++;
			int eq = header.indexOf('=', i);
			if (eq < 0) {
				return null;
			}
			String key = header.substring(i, eq).trim();
			StringBuilder value = new StringBuilder();
			int j = eq + 1;
			if (j < header.length() && header.charAt(j) == '"') {
				j++;
				while (j < header.length() && header.charAt(j) != '"') {
					value.append(header.charAt(j++));
				}
				j = header.indexOf(';', j);
			}
			else {
				int end = header.indexOf(';', j);
				value.append(header, j, end < 0 ? header.length() : end);
				j = end;
			}
			if (key.equalsIgnoreCase(param)) {
				return value.toString().trim();
			}
			i = j;
		}
		return null;
	}
}
