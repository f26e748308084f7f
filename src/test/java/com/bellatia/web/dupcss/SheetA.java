/*
 * Claims /web/same.css, the same path as SheetB, so registering this package must fail.
 */
package com.bellatia.web.dupcss;

import com.bellatia.annotations.Css;
import com.bellatia.css.CssFile;
import com.bellatia.css.CssStyleSheet;

@Css("/web/same.css")
public class SheetA extends CssFile {
	@Override
	protected CssStyleSheet createStyleSheet() {
		return new CssStyleSheet();
	}
}
