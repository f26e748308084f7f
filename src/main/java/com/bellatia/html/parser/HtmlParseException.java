package com.bellatia.html.parser;

/**
 * Thrown when HTML cannot be parsed into elements.
 */
public class HtmlParseException extends Exception {
	
	public HtmlParseException(String message) {
		super(message);
	}
}
