/*
 * Turns a tag name into a new Element by looking it up in a static map from lower-case tag name to
 * a creator lambda. The map is filled once in the static initializer and shared by every factory
 * instance, so createElement behaves the same on any instance, and registerElementCreator changes
 * it for all of them. Lookup ignores case because keys are stored lower-case and the requested
 * name is lower-cased before the lookup. Names with no entry yield a GenericElement carrying the
 * name as given, so createElement rejects only null or empty names.
 */
package com.bellatia.html.parser;

import com.bellatia.html.Element;
import com.bellatia.html.elements.A;
import com.bellatia.html.elements.Abbr;
import com.bellatia.html.elements.Address;
import com.bellatia.html.elements.Area;
import com.bellatia.html.elements.Article;
import com.bellatia.html.elements.Aside;
import com.bellatia.html.elements.Audio;
import com.bellatia.html.elements.B;
import com.bellatia.html.elements.Base;
import com.bellatia.html.elements.Blockquote;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Br;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Canvas;
import com.bellatia.html.elements.Caption;
import com.bellatia.html.elements.Cite;
import com.bellatia.html.elements.Code;
import com.bellatia.html.elements.Col;
import com.bellatia.html.elements.Colgroup;
import com.bellatia.html.elements.DataList;
import com.bellatia.html.elements.Dd;
import com.bellatia.html.elements.Del;
import com.bellatia.html.elements.Details;
import com.bellatia.html.elements.Dfn;
import com.bellatia.html.elements.Dialog;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Dl;
import com.bellatia.html.elements.Dt;
import com.bellatia.html.elements.Em;
import com.bellatia.html.elements.Embed;
import com.bellatia.html.elements.Fieldset;
import com.bellatia.html.elements.FigCaption;
import com.bellatia.html.elements.Figure;
import com.bellatia.html.elements.Footer;
import com.bellatia.html.elements.Form;
import com.bellatia.html.elements.H1;
import com.bellatia.html.elements.H2;
import com.bellatia.html.elements.H3;
import com.bellatia.html.elements.H4;
import com.bellatia.html.elements.H5;
import com.bellatia.html.elements.H6;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Header;
import com.bellatia.html.elements.Hgroup;
import com.bellatia.html.elements.Hr;
import com.bellatia.html.elements.Html;
import com.bellatia.html.elements.I;
import com.bellatia.html.elements.IFrame;
import com.bellatia.html.elements.Img;
import com.bellatia.html.elements.Input;
import com.bellatia.html.elements.Ins;
import com.bellatia.html.elements.JavaScript;
import com.bellatia.html.elements.Kbd;
import com.bellatia.html.elements.Label;
import com.bellatia.html.elements.Legend;
import com.bellatia.html.elements.Li;
import com.bellatia.html.elements.Link;
import com.bellatia.html.elements.Main;
import com.bellatia.html.elements.Map;
import com.bellatia.html.elements.Mark;
import com.bellatia.html.elements.Menu;
import com.bellatia.html.elements.Meta;
import com.bellatia.html.elements.Meter;
import com.bellatia.html.elements.Nav;
import com.bellatia.html.elements.NoScript;
import com.bellatia.html.elements.Ol;
import com.bellatia.html.elements.OptGroup;
import com.bellatia.html.elements.Option;
import com.bellatia.html.elements.Output;
import com.bellatia.html.elements.P;
import com.bellatia.html.elements.Param;
import com.bellatia.html.elements.Pre;
import com.bellatia.html.elements.Progress;
import com.bellatia.html.elements.Q;
import com.bellatia.html.elements.S;
import com.bellatia.html.elements.Samp;
import com.bellatia.html.elements.Section;
import com.bellatia.html.elements.Select;
import com.bellatia.html.elements.Small;
import com.bellatia.html.elements.Source;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.Strong;
import com.bellatia.html.elements.Style;
import com.bellatia.html.elements.Sub;
import com.bellatia.html.elements.Summary;
import com.bellatia.html.elements.Sup;
import com.bellatia.html.elements.Table;
import com.bellatia.html.elements.Tbody;
import com.bellatia.html.elements.Td;
import com.bellatia.html.elements.TextArea;
import com.bellatia.html.elements.Tfoot;
import com.bellatia.html.elements.Th;
import com.bellatia.html.elements.Thead;
import com.bellatia.html.elements.Time;
import com.bellatia.html.elements.Title;
import com.bellatia.html.elements.Tr;
import com.bellatia.html.elements.Track;
import com.bellatia.html.elements.U;
import com.bellatia.html.elements.Ul;
import com.bellatia.html.elements.Var;
import com.bellatia.html.elements.Video;
import com.bellatia.html.elements.Wbr;

import java.util.HashMap;

/**
 * Holds no instance fields; all lookup state lives in the static elementCreators map.
 */
public class ElementFactory {
    
    // Interface for element creation
    private interface ElementCreator {
        /**
         * Called once per successful lookup; each built-in lambda constructs a fresh element, so
         * two calls for "p" return two distinct objects.
         */
        Element create();
    }
    
    // Static map for all element creators
    private static final java.util.Map<String, ElementCreator> elementCreators = new HashMap<>();
    
    // Static initializer to populate the map
    static {
        // Document Structure Elements
        elementCreators.put("html", () -> new Html());
        // Keys must be lower-case: createElement lower-cases the requested name before calling
        // get, so an upper-case key here would never be found.
        elementCreators.put("head", () -> new Head());
        elementCreators.put("body", () -> new Body());
        elementCreators.put("title", () -> new Title<>());
        
        // Metadata Elements
        elementCreators.put("meta", () -> new Meta<>());
        elementCreators.put("link", () -> new Link<>());
        elementCreators.put("style", () -> new Style<>());
        // The "script" key builds a JavaScript instance, so here the tag name and the class name
        // differ.
        elementCreators.put("script", () -> new JavaScript<>());
        elementCreators.put("noscript", () -> new NoScript());
        elementCreators.put("base", () -> new Base<>());
        
        // Section Elements
        elementCreators.put("section", () -> new Section<>());
        elementCreators.put("nav", () -> new Nav<>());
        elementCreators.put("article", () -> new Article<>());
        elementCreators.put("aside", () -> new Aside<>());
        elementCreators.put("header", () -> new Header<>());
        elementCreators.put("footer", () -> new Footer<>());
        elementCreators.put("main", () -> new Main<>());
        elementCreators.put("address", () -> new Address<>());
        
        // Text Content Elements
        elementCreators.put("p", () -> new P<>());
        elementCreators.put("hr", () -> new Hr<>());
        elementCreators.put("pre", () -> new Pre<>());
        elementCreators.put("blockquote", () -> new Blockquote<>());
        elementCreators.put("ol", () -> new Ol<>());
        elementCreators.put("ul", () -> new Ul<>());
        elementCreators.put("li", () -> new Li<>());
        elementCreators.put("dl", () -> new Dl<>());
        elementCreators.put("dt", () -> new Dt<>());
        elementCreators.put("dd", () -> new Dd<>());
        elementCreators.put("figure", () -> new Figure<>());
        elementCreators.put("figcaption", () -> new FigCaption<>());
        elementCreators.put("div", () -> new Div<>());
        
        // Inline Elements
        elementCreators.put("a", () -> new A<>());
        elementCreators.put("em", () -> new Em<>());
        elementCreators.put("strong", () -> new Strong<>());
        elementCreators.put("small", () -> new Small<>());
        elementCreators.put("s", () -> new S<>());
        elementCreators.put("cite", () -> new Cite<>());
        elementCreators.put("q", () -> new Q<>());
        elementCreators.put("dfn", () -> new Dfn<>());
        elementCreators.put("abbr", () -> new Abbr<>());
        elementCreators.put("time", () -> new Time<>());
        elementCreators.put("code", () -> new Code<>());
        elementCreators.put("var", () -> new Var<>());
        elementCreators.put("samp", () -> new Samp<>());
        elementCreators.put("kbd", () -> new Kbd<>());
        elementCreators.put("sub", () -> new Sub<>());
        elementCreators.put("sup", () -> new Sup<>());
        elementCreators.put("i", () -> new I<>());
        elementCreators.put("b", () -> new B<>());
        elementCreators.put("u", () -> new U<>());
        elementCreators.put("mark", () -> new Mark<>());
        elementCreators.put("span", () -> new Span<>());
        elementCreators.put("br", () -> new Br<>());
        elementCreators.put("wbr", () -> new Wbr());
        elementCreators.put("ins", () -> new Ins<>());
        elementCreators.put("del", () -> new Del<>());
        
        // Embedded Content
        elementCreators.put("img", () -> new Img<>());
        elementCreators.put("iframe", () -> new IFrame<>());
        elementCreators.put("embed", () -> new Embed<>());
        // Written fully qualified because, without an import, the simple name Object means
        // java.lang.Object.
        elementCreators.put("object", () -> new com.bellatia.html.elements.Object<>());
        elementCreators.put("param", () -> new Param<>());
        elementCreators.put("video", () -> new Video<>());
        elementCreators.put("audio", () -> new Audio<>());
        elementCreators.put("source", () -> new Source<>());
        elementCreators.put("track", () -> new Track<>());
        // Map here is the imported element class, which is why the elementCreators field is
        // declared with the fully qualified java.util.Map.
        elementCreators.put("map", () -> new Map<>());
        elementCreators.put("area", () -> new Area<>());
        elementCreators.put("canvas", () -> new Canvas<>());
        
        // Table Elements
        elementCreators.put("table", () -> new Table<>());
        elementCreators.put("caption", () -> new Caption<>());
        elementCreators.put("colgroup", () -> new Colgroup<>());
        elementCreators.put("col", () -> new Col());
        elementCreators.put("tbody", () -> new Tbody<>());
        elementCreators.put("thead", () -> new Thead<>());
        elementCreators.put("tfoot", () -> new Tfoot<>());
        elementCreators.put("tr", () -> new Tr<>());
        elementCreators.put("td", () -> new Td<>());
        elementCreators.put("th", () -> new Th<>());
        
        // Form Elements
        elementCreators.put("form", () -> new Form<>());
        elementCreators.put("fieldset", () -> new Fieldset<>());
        elementCreators.put("legend", () -> new Legend<>());
        elementCreators.put("label", () -> new Label<>());
        elementCreators.put("input", () -> new Input<>());
        elementCreators.put("button", () -> new Button<>());
        elementCreators.put("select", () -> new Select<>());
        elementCreators.put("datalist", () -> new DataList<>());
        elementCreators.put("optgroup", () -> new OptGroup<>());
        elementCreators.put("option", () -> new Option<>());
        elementCreators.put("textarea", () -> new TextArea<>());
        elementCreators.put("output", () -> new Output<>());
        elementCreators.put("progress", () -> new Progress<>());
        elementCreators.put("meter", () -> new Meter<>());
        
        // Interactive Elements
        elementCreators.put("details", () -> new Details<>());
        elementCreators.put("summary", () -> new Summary<>());
        elementCreators.put("dialog", () -> new Dialog<>());
        elementCreators.put("menu", () -> new Menu<>());
        
        // Headings
        elementCreators.put("h1", () -> new H1<>());
        elementCreators.put("h2", () -> new H2<>());
        elementCreators.put("h3", () -> new H3<>());
        elementCreators.put("h4", () -> new H4<>());
        elementCreators.put("h5", () -> new H5<>());
        elementCreators.put("h6", () -> new H6<>());
        elementCreators.put("hgroup", () -> new Hgroup<>());
    }

		/**
		 * Example: "DIV" is lowered to "div", found in the map, and a new Div is returned;
		 * "MyWidget" has no entry, so a GenericElement named "MyWidget", with its original casing,
		 * is returned.
		 */
		public Element createElement(String tagName) throws HtmlParseException {
			// Rejects null and "" before toLowerCase, which would otherwise throw
			// NullPointerException on null; a blank name such as " " passes this check and ends up
			// as a GenericElement.
			if (tagName == null || tagName.isEmpty()) {
				throw new HtmlParseException("Tag name cannot be null or empty");
			}

			String lowerTagName = tagName.toLowerCase();
			// Only the lowered name is used for the lookup; the original tagName is kept for the
			// fallback below.
			ElementCreator creator = elementCreators.get(lowerTagName);

			// A null creator means no entry was found; registerElementCreator can also store a
			// null creator, which likewise lands in the fallback branch.
			if (creator != null) {
				// A creator runs only on a hit, so for unknown tags the only object built is the
				// GenericElement below.
				return creator.create();
			} else {
				// Fallback for unknown tags
				return new GenericElement(tagName);
			}
		}

    // Static method to register new element creators
    public static void registerElementCreator(String tagName, ElementCreator creator) {
        // Lower-cases the key to match the lookup in createElement; an existing name, built-in or
        // not, has its creator replaced, and a null tagName throws NullPointerException from
        // toLowerCase. Because the map is static, the change affects every ElementFactory.
        elementCreators.put(tagName.toLowerCase(), creator);
    }

    // Element for tags without a registered creator
    private static class GenericElement extends Element {
        /**
         * Passes the name as given to Element, so unknown tags keep their source casing rather
         * than the lowered lookup key.
         */
        public GenericElement(String tagName) {
            super(tagName);
        }
    }

}
