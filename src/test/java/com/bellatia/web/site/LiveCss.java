/*
 * A dynamic stylesheet whose margin-top grows by one on each build.
 */
package com.bellatia.web.site;

import com.bellatia.annotations.Css;
import com.bellatia.css.ClassRule;
import com.bellatia.css.CssFile;
import com.bellatia.css.CssStyleSheet;

/** A dynamic stylesheet: built on every request. */
@Css("/web/live.css")
public class LiveCss extends CssFile {
	/**
	 * Static, so the count is shared by all instances and carries across tests, which only compare
	 * two responses for inequality.
	 */
	static int builds;

	@Override
	protected CssStyleSheet createStyleSheet() {
		builds++;
		return new CssStyleSheet().addRule(new ClassRule("build").setMarginTop(builds));
	}
}
