/*
 * Its first path is free, but the second clashes with FirstPage's.
 */
package com.bellatia.web.dup;

import com.bellatia.TextPage;
import com.bellatia.annotations.Page;

@Page(paths = {"/web/other", "/web/same"})
public class SecondPage extends TextPage {
	@Override
	protected void createFile() {
	}
}
