package com.bellatia.html.parser;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Splits HTML into tokens for HtmlParser. It is lenient: markup it cannot read is returned as
 * text. Text is returned as written, entities included; attribute values are unquoted and their
 * entities decoded. The bodies of script and style are returned as one raw text token. A
 * self-closing tag such as "&lt;path/&gt;" yields a start tag followed by its end tag. After the
 * input is used up, every call returns EOF.
 */
public class HtmlTokenizer {
	
	private final String html;
	private int pos = 0;
	private final Deque<HtmlToken> pending = new ArrayDeque<>();
	
	public HtmlTokenizer(String html) {
		this.html = (html != null) ? html : "";
	}
	
	public HtmlToken nextToken() {
		if (!pending.isEmpty()) {
			return pending.poll();
		}
		
		if (pos >= html.length()) {
			return new HtmlToken(HtmlToken.Type.EOF, null);
		}
		
		if (isMarkupStart(pos)) {
			return readMarkup();
		}
		
		return readText();
	}
	
	/**
	 * Text runs up to the next markup. A "<" that starts no markup, as in "a < b", is text.
	 */
	private HtmlToken readText() {
		int end = pos + 1;
		while (end < html.length() && !isMarkupStart(end)) {
			end++;
		}
		String text = html.substring(pos, end);
		pos = end;
		return new HtmlToken(HtmlToken.Type.TEXT, text);
	}
	
	/**
	 * Markup is a comment, declaration, processing instruction or a tag whose name starts with a
	 * letter.
	 */
	private boolean isMarkupStart(int i) {
		if (html.charAt(i) != '<' || i + 1 >= html.length()) {
			return false;
		}
		char next = html.charAt(i + 1);
		if (next == '!' || next == '?' || Character.isLetter(next)) {
			return true;
		}
		return next == '/' && i + 2 < html.length() && Character.isLetter(html.charAt(i + 2));
	}
	
	/**
	 * Reads the markup at pos.
	 */
	private HtmlToken readMarkup() {
		if (html.startsWith("<!--", pos)) {
			int end = html.indexOf("-->", pos + 4);
			String data = html.substring(pos + 4, (end < 0) ? html.length() : end);
			pos = (end < 0) ? html.length() : end + 3;
			return new HtmlToken(HtmlToken.Type.COMMENT, data);
		}
		
		if (html.startsWith("<!", pos) || html.startsWith("<?", pos)) {
			int end = html.indexOf('>', pos);
			String data = html.substring(pos + 2, (end < 0) ? html.length() : end);
			pos = (end < 0) ? html.length() : end + 1;
			if (data.regionMatches(true, 0, "DOCTYPE", 0, 7)) {
				return new HtmlToken(HtmlToken.Type.DOCTYPE, data.substring(7).trim());
			}
			// Other declarations and processing instructions are kept as comments.
			return new HtmlToken(HtmlToken.Type.COMMENT, data);
		}
		
		if (html.startsWith("</", pos)) {
			int nameEnd = scanName(pos + 2);
			String tagName = html.substring(pos + 2, nameEnd);
			int end = html.indexOf('>', nameEnd);
			pos = (end < 0) ? html.length() : end + 1;
			return new HtmlToken(HtmlToken.Type.END_TAG, tagName, Map.of());
		}
		
		return readStartTag();
	}
	
	private HtmlToken readStartTag() {
		int nameEnd = scanName(pos + 1);
		String tagName = html.substring(pos + 1, nameEnd);
		Map<String, String> attributes = new LinkedHashMap<>();
		boolean selfClosing = false;
		int i = nameEnd;
		
		while (i < html.length()) {
			char c = html.charAt(i);
			if (c == '>') {
				i++;
				break;
			} else if (c == '/') {
				selfClosing = (i + 1 < html.length() && html.charAt(i + 1) == '>');
				i++;
			} else if (Character.isWhitespace(c)) {
				i++;
			} else {
				// Attribute name, then an optional "=" and value. A name without value gets "".
				int start = i;
				while (i < html.length() && !Character.isWhitespace(html.charAt(i))
						&& "=>".indexOf(html.charAt(i)) < 0
						&& !html.startsWith("/>", i)) {
					i++;
				}
				String name = html.substring(start, i);
				String value = "";
				int j = skipWhitespace(i);
				if (j < html.length() && html.charAt(j) == '=') {
					j = skipWhitespace(j + 1);
					if (j < html.length() && (html.charAt(j) == '"' || html.charAt(j) == '\'')) {
						char quote = html.charAt(j);
						int close = html.indexOf(quote, j + 1);
						if (close < 0) {
							close = html.length();
						}
						value = html.substring(j + 1, close);
						i = Math.min(close + 1, html.length());
					} else {
						int vs = j;
						while (j < html.length() && !Character.isWhitespace(html.charAt(j))
								&& html.charAt(j) != '>') {
							j++;
						}
						value = html.substring(vs, j);
						i = j;
					}
					value = decodeEntities(value);
				}
				// The first occurrence of an attribute wins, as in the browser.
				if (!name.isEmpty()) {
					attributes.putIfAbsent(name, value);
				}
			}
		}
		pos = i;
		
		if (selfClosing) {
			pending.add(new HtmlToken(HtmlToken.Type.END_TAG, tagName, Map.of()));
		} else if (tagName.equalsIgnoreCase("script") || tagName.equalsIgnoreCase("style")) {
			readRawText(tagName);
		}
		
		return new HtmlToken(HtmlToken.Type.START_TAG, tagName, attributes);
	}
	
	/**
	 * Queues the body of a script or style element as one text token, followed by its end tag.
	 * Without an end tag the body runs to the end of the input.
	 */
	private void readRawText(String tagName) {
		String closing = "</" + tagName;
		int end = pos;
		while ((end = html.indexOf("</", end)) >= 0 && !html.regionMatches(true, end, closing, 0, closing.length())) {
			end += 2;
		}
		if (end < 0) {
			end = html.length();
		}
		if (end > pos) {
			pending.add(new HtmlToken(HtmlToken.Type.TEXT, html.substring(pos, end)));
		}
		pos = end;
		if (end < html.length()) {
			int close = html.indexOf('>', end);
			pos = (close < 0) ? html.length() : close + 1;
			pending.add(new HtmlToken(HtmlToken.Type.END_TAG, tagName, Map.of()));
		}
	}
	
	private int scanName(int from) {
		int i = from;
		while (i < html.length()) {
			char c = html.charAt(i);
			if (Character.isWhitespace(c) || c == '>' || c == '/') {
				break;
			}
			i++;
		}
		return i;
	}
	
	private int skipWhitespace(int from) {
		int i = from;
		while (i < html.length() && Character.isWhitespace(html.charAt(i))) {
			i++;
		}
		return i;
	}
	
	/**
	 * Decodes numeric references and the named ones for &amp;, &lt;, &gt;, &quot;, &apos; and
	 * &nbsp;. Anything else stays as written.
	 */
	private static String decodeEntities(String value) {
		if (value.indexOf('&') < 0) {
			return value;
		}
		StringBuilder sb = new StringBuilder(value.length());
		int i = 0;
		while (i < value.length()) {
			char c = value.charAt(i);
			int semi = (c == '&') ? value.indexOf(';', i) : -1;
			if (semi > i + 1 && semi - i <= 10) {
				String entity = value.substring(i + 1, semi);
				String decoded = decodeEntity(entity);
				if (decoded != null) {
					sb.append(decoded);
					i = semi + 1;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}
	
	private static String decodeEntity(String entity) {
		switch (entity) {
			case "amp": return "&";
			case "lt": return "<";
			case "gt": return ">";
			case "quot": return "\"";
			case "apos": return "'";
			case "nbsp": return "\u00a0";
			default:
				break;
		}
		if (entity.startsWith("#")) {
			try {
				int code = (entity.length() > 1 && (entity.charAt(1) == 'x' || entity.charAt(1) == 'X'))
						? Integer.parseInt(entity.substring(2), 16)
						: Integer.parseInt(entity.substring(1));
				return new String(Character.toChars(code));
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
		return null;
	}
}
