package com.bellatia;

import com.bellatia.html.HtmlPage;

import java.lang.ref.SoftReference;

/**
 * Soft reference to a cached page: the garbage collector may clear it under memory pressure,
 * after which get returns null.
 */
public class HtmlPageReference extends SoftReference<HtmlPage> {
	public HtmlPageReference(HtmlPage referent) {
		super(referent);
	}
}
