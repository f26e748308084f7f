/*
 * A static stylesheet named "web-site", built through an anonymous CssStyleSheet whose create()
 * adds every rule. WebCssTest expects the name as the ETag prefix and each rule's rendered text in
 * the body.
 */
package com.bellatia.web.site;

import com.bellatia.annotations.Css;
import com.bellatia.css.ClassRule;
import com.bellatia.css.CssFile;
import com.bellatia.css.CssMediaQuery;
import com.bellatia.css.CssRule;
import com.bellatia.css.CssSelector;
import com.bellatia.css.CssStyleSheet;
import com.bellatia.css.Display;
import com.bellatia.css.ElementRule;
import com.bellatia.css.IdRule;
import com.bellatia.css.KeyFrames;
import com.bellatia.css.TagRule;

/** A static stylesheet: generated once, cached by name, served with an ETag. */
@Css("/web/site.css")
public class SiteCss extends CssFile {
	public SiteCss() {
		// The name that WebCssTest finds in the ETag.
		super("web-site");
	}

	@Override
	protected CssStyleSheet createStyleSheet() {
		return new CssStyleSheet() {
			@Override
			protected void create() {
				// A single value expands to four margins, each rendered as "0.0px".
				addRule(new TagRule("body").setMargin(0));
				addRule(new IdRule("main").setDisplay(Display.FLEX));
				// "Card" is expected as ".card". The child, descendant, adjacent-sibling and
				// first-child calls render as ".card > h2", ".card a", ".card + .note" and
				// ".card:first-child".
				addRule(new ClassRule("Card").setBackgroundColor("#ffffff").setStyle("content: ' Main Title'")
					.addChild(new ElementRule("h2").setMarginTop(4))
					.addDescendant(new ElementRule("a").setDisplay(Display.BLOCK))
					.addAdjacentSibling(new ClassRule("note").setMarginLeft(2)).setFirstChildStyle("color: red"));
				// Renders as a[target="_blank"].
				addRule(new CssRule().addSelector(new CssSelector().setElement("a").setAttributeEquals("target", "_blank")).setDisplay(Display.NONE));
				addMediaQuery(new CssMediaQuery("@media (max-width: 600px)")
					.addRule(new ClassRule("card").setDisplay(Display.NONE)));
				addKeyFrames(new KeyFrames("fade").addRule("from", "opacity: 0").addRule("to", "opacity: 1"));
			}
		};
	}
}
