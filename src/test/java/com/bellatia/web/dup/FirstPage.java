/*
 * Claims /web/same, which SecondPage also claims, so registering this package must fail.
 */
package com.bellatia.web.dup;

import com.bellatia.TextPage;
import com.bellatia.annotations.Page;

@Page("/web/same")
public class FirstPage extends TextPage {
	@Override
	protected void createFile() {
	}
}
