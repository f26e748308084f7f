/*
 * Builds a CSS rule whose selector is a single class name, given directly or derived from a Java
 * class.
 */
package com.bellatia.css;

public class ClassRule extends CssRule {

	private String className;

	public ClassRule(final String className) {
		this.className = className;
		addSelector(String.format(".%s", className));
	}

	public ClassRule(final Class cls) {
		// Dots become hyphens and the result is lowercased, so com.example.Foo gives selector
		// .com-example-foo; the no-argument constructor does the same with the runtime class.
		this(cls.getCanonicalName().replaceAll("\\.", "-").toLowerCase());
	}

	public ClassRule(final Class cls, final String classSuffix) {
		this(String.format("%s-%s", cls.getCanonicalName().replaceAll("\\.",
				"-").toLowerCase(), classSuffix));
	}

	public ClassRule() {
		String className = getClass().getCanonicalName().replaceAll("\\.", "-")
				.toLowerCase();
		this.className = className;
		addSelector(String.format(".%s", className));
	}

	public String getName() {
		return className;
	}
}
