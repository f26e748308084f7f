/*
 * Carries one lexical unit of HTML: its Type plus either a text payload or a tag name with
 * attributes, depending on which constructor built it. The attribute map is copied on construction
 * and again by getAttributes, so neither the caller's map nor a returned map shares state with the
 * token.
 */
package com.bellatia.html.parser;

import java.util.HashMap;
import java.util.Map;

public class HtmlToken {
	public enum Type {
		DOCTYPE, START_TAG, END_TAG, COMMENT, TEXT, EOF
	}
	
	private Type type;
	private String data;
	private String tagName;
	private Map<String, String> attributes;
	
	/**
	 * tagName stays null for tokens built this way, and the attribute map starts empty.
	 */
	public HtmlToken(Type type, String data) {
		this.type = type;
		this.data = data;
		this.attributes = new HashMap<>();
	}
	
	/**
	 * data stays null here; a null attributes map throws NullPointerException from the HashMap
	 * copy.
	 */
	public HtmlToken(Type type, String tagName, Map<String, String> attributes) {
		this.type = type;
		this.tagName = tagName;
		this.attributes = new HashMap<>(attributes);
	}
	
	public Type getType() { return type; }
	public String getData() { return data; }
	public String getTagName() { return tagName; }
	/**
	 * Returns the same field as getData.
	 */
	public String getText() { return data; }
	public Map<String, String> getAttributes() { return new HashMap<>(attributes); }
	public String getAttribute(String name) { return attributes.get(name); }
	
	@Override
	public String toString() {
		return switch (type) {
			case DOCTYPE -> "DOCTYPE: " + data;
			case START_TAG -> "START_TAG: <" + tagName + "> " + attributes;
			case END_TAG -> "END_TAG: </" + tagName + ">";
			case COMMENT -> "COMMENT: <!-- " + data + " -->";
			case TEXT -> "TEXT: " + data;
			case EOF -> "EOF";
		};
	}
}
