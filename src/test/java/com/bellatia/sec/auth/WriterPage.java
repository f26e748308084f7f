/*
 * A page at /write that renders "writer" and is annotated with the "write" permission, giving the
 * permission checks a target.
 */
package com.bellatia.sec.auth;

import com.bellatia.annotations.Page;
import com.bellatia.annotations.RequiresPermission;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;

@Page("/write")
@RequiresPermission({"write"})
public class WriterPage extends HtmlPage {
	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		body.addElement(new P("writer"));
	}
}
