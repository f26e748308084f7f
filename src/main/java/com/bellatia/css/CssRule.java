package com.bellatia.css;

import com.bellatia.css.color.Color;
import com.bellatia.css.units.Units;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A single rule in the stylesheet. For example:<br>
 * .ShowingTable {<br>
 * &nbsp;display: block;<br>
 * &nbsp;border: 1px solid black;<br>
 * }<br>
 * The above rule consists of a selector '.ShowingTable' and two attributes.
 *
 */
public class CssRule extends CssElement implements CssStyleIntf<CssRule> {

    /**
     * Set only by an enclosing rule while it renders its nested rules. It is null for a rule
     * rendered on its own, and then no parent prefix is written. The value from the last render is
     * kept, so a nested rule later rendered by itself still writes that prefix while its
     * combinator is not NONE.
     */
    private String parentSelector;
    /**
     * Selectors in insertion order. Duplicates are kept, and each one is written out, separated by
     * commas. The field is not final, but only the constructors assign it.
     */
    private ArrayList<String> selectors;
    /**
     * The single CssStyle that every forwarding setter writes into. setStyle passes new styles to
     * this instance rather than replacing the field, so the field keeps the object made in the
     * constructor.
     */
    private CssStyle style;
    /**
     * Child, descendant and sibling rules in the order they were added. Each is rendered after
     * this rule's own block and its pseudo blocks, once for each full selector of this rule.
     */
    private final ArrayList<CssRule> nestedRules;
    /**
     * Maps a pseudo-element name to its style, written as "selector::name". A LinkedHashMap keeps
     * first-insertion order, so setting a name again swaps its style without moving its block in
     * the output.
     */
    private final LinkedHashMap<String, CssStyle> pseudoElements;
    /**
     * Works like pseudoElements but is written with a single colon, as "selector:name". Keys may
     * carry an argument, e.g. "nth-child(3)".
     */
    private final LinkedHashMap<String, CssStyle> pseudoClasses;
    /**
     * NONE marks a top-level rule, which writes no parent prefix even if parentSelector is set.
     * The parent's addChild, addDescendant, addAdjacentSibling and addGeneralSibling calls
     * overwrite this field.
     */
    private Combinator combinator = Combinator.NONE;

    /**
     * Constructs a CssRule with no selectors.
     * @see #addSelector(CssSelector)
     */
    public CssRule() {
        selectors = new ArrayList<String>();
        style = new CssStyle();
        nestedRules = new ArrayList<CssRule>();
        pseudoElements = new LinkedHashMap<String, CssStyle>();
        pseudoClasses = new LinkedHashMap<String, CssStyle>();
    }

    /**
     * Construct a rule with a String array of selectors.
     * @param selectors A string array of selectors
     */
    public CssRule(String... selectors) {
        // A zero-length array leaves the rule the same as one from the no-arg constructor. Null
        // entries are skipped by addSelector, but a null array fails in the loop with a
        // NullPointerException. Each string is lower-cased on entry, so new CssRule(".MyBox")
        // selects ".mybox".
        this();
        for (String selector : selectors) {
            addSelector(selector);
        }
    }

    /**
     * Copy constructor. The selector list and the three collections are new containers, so adding
     * to the copy leaves the source unchanged. The nested CssRule objects and the CssStyle values
     * in the pseudo maps are the same objects in both rules, so editing one of them shows up in
     * both outputs. parentSelector is not carried over and starts as null.
     */
    public CssRule(CssRule rule) {
        selectors = new ArrayList<String>(rule.selectors);
        style = new CssStyle(rule.style);
        nestedRules = new ArrayList<CssRule>(rule.nestedRules);
        pseudoElements = new LinkedHashMap<String, CssStyle>(rule.pseudoElements);
        pseudoClasses = new LinkedHashMap<String, CssStyle>(rule.pseudoClasses);
        // The relation to a parent is copied, so a copied child still writes its combinator once a
        // parent selector is set on it.
        this.combinator = rule.combinator;
    }

    /**
     * Add a selector to this rule.
     * @param selector The selector to add to this rule
     * @return The updated CssRule
     */
    public final CssRule addSelector(CssSelector selector) {
        // The selector is stored as its toString() text at the time of the call, so later changes
        // to the CssSelector object do not reach this rule. No lower-casing is done here, but
        // toString lower-cases the whole output anyway. A null selector is ignored.
        if (selector != null) {
            selectors.add(selector.toString());
        }
        return this;
    }

    /**
     * Add a selector to this rule.  The selector should be a valid CSS
     * type selector.
     * @param selector the selector to add to this rule
     * @return The updated CssRule
     */
    public final CssRule addSelector(String selector) {
        // Null is ignored and the rule comes back unchanged. Lower-casing happens on entry, e.g.
        // "DIV.Header" is stored as "div.header", so getSelectors never returns mixed case for
        // selectors added as strings.
        if (selector != null) {
            selectors.add(selector.toLowerCase());
        }
        return this;
    }

    /**
     * The passed rule is changed in place: its combinator is overwritten. Adding the same rule
     * under two relations leaves it with the last one for every parent. It is held by reference,
     * so later edits to it still appear in this rule's output. A null argument fails with a
     * NullPointerException before anything is added.
     */
    public final CssRule addDescendant(CssRule descendant) {
        descendant.combinator = Combinator.DESCENDANT;
        nestedRules.add(descendant);
        return this;
    }

    /**
     * Same contract as addDescendant, with the CHILD combinator. Adding the same rule twice
     * renders it twice.
     */
    public final CssRule addChild(CssRule child) {
        child.combinator = Combinator.CHILD;
        nestedRules.add(child);
        return this;
    }

    /**
     * Same contract as addDescendant, with the ADJACENT_SIBLING combinator. The sibling is still
     * rendered from this rule's nested list, prefixed by this rule's full selectors.
     */
    public final CssRule addAdjacentSibling(CssRule sibling) {
        sibling.combinator = Combinator.ADJACENT_SIBLING;
        nestedRules.add(sibling);
        return this;
    }

    /**
     * Same contract as addDescendant, with the GENERAL_SIBLING combinator.
     */
    public final CssRule addGeneralSibling(CssRule sibling) {
        sibling.combinator = Combinator.GENERAL_SIBLING;
        nestedRules.add(sibling);
        return this;
    }

    /**
     * Replace or create a new style to this rule.
     * @param style The style replacement
     * @return The updated CssRule
     */
    public final CssRule setStyle(CssStyle style) {
        // The argument is handed to the existing style object rather than stored. Later changes to
        // the argument are therefore not linked to this field the way pseudo styles are.
        this.style.setStyle(style);
        return this;
    }

    public final CssRule setStyle(String style) {
        // The text is first turned into a CssStyle by its String constructor, then handed to the
        // existing style the same way as the overload above.
        this.style.setStyle(new CssStyle(style));
        return this;
    }

    /**
     * Add a particular style attribute and value.
     * @param name The style attribute name
     * @param value The style attribute value
     * @return The updated CssRule
     */
    public final CssRule addStyleAttribute(String name, String value) {
        // Goes straight to the rule's own style. Pseudo-element and pseudo-class styles are not
        // touched.
        style.addAttribute(name, value);
        return this;
    }

    /**
     * Add a particular style attribute and value.  If the `important` flag
     * is true then the '!important' value will be added to the rule to ensure
     * it overrides other style attributes set for this particular style attribute.
     * @param name The style attribute name
     * @param value The style attribute value
     * @param important Add '!important' so this value overrides all others
     * @return The updated CssRule
     */
    public final CssRule addStyleAttribute(String name, String value, boolean important) {
        style.addAttribute(name, value, important);
        return this;
    }

    /**
     * Add a pseudo CSS element style to the rule. These are style attributes
     * associated with CSS elements such as 'after', 'before', etc.
     * @param name The name of the Pseudo element
     * @param style The style associated with the element
     * @return The updated CssRule
     */
    public final CssRule addPseudoElement(String name, CssStyle style) {
        // Stored by reference, so a later change to that CssStyle shows up in the output. The name
        // is written as given after "::", e.g. "after" on ".x" gives ".x::after". A duplicate name
        // replaces the earlier style but keeps its original position.
        pseudoElements.put(name, style);
        return this;
    }

    /**
     * Add a style to the `after` pseudo element.
     * @param after The style to apply to the `after` element.
     * @return The updated CssRule
     */
    public final CssRule setAfterStyle(CssStyle after) {
        // Uses the same "after" key as addPseudoElement("after", ...), so whichever call comes
        // last wins.
        pseudoElements.put("after", after);
        return this;
    }

    public final CssRule setAfterStyle(String after) {
        // Builds a new CssStyle from the text, so later calls on the returned rule never alias a
        // caller's object.
        pseudoElements.put("after", new CssStyle(after));
        return this;
    }

    /**
     * Add a style to the `before` pseudo element.
     * @param before The style to apply to the `before` element.
     * @return The updated CssRule
     */
    public final CssRule setBeforeStyle(CssStyle before) {
        // Uses the same "before" key as addPseudoElement("before", ...). The last call wins.
        pseudoElements.put("before", before);
        return this;
    }

    public final CssRule setBeforeStyle(String before) {
        pseudoElements.put("before", new CssStyle(new CssStyle(before)));
        return this;
    }

    /**
     * Add a style to the `firstLetter` pseudo element.
     * @param firstLetter The style to apply to the `firstLetter` element.
     * @return The updated CssRule
     */
    public final CssRule setFirstLetterStyle(CssStyle firstLetter) {
        pseudoElements.put("first-letter", firstLetter);
        return this;
    }

    public final CssRule setFirstLetterStyle(String firstLetter) {
        pseudoElements.put("first-letter", new CssStyle(new CssStyle(firstLetter)));
        return this;
    }

    /**
     * Add a style to the `firstLine` pseudo element.
     * @param firstLine The style to apply to the `firstLine` element.
     * @return The updated CssRule
     */
    public final CssRule setFirstLineStyle(CssStyle firstLine) {
        pseudoElements.put("first-line", firstLine);
        return this;
    }

    public final CssRule setFirstLineStyle(String firstLine) {
        pseudoElements.put("first-line", new CssStyle(new CssStyle(firstLine)));
        return this;
    }

    /**
     * Add a style to the `marker` pseudo element.
     * @param marker The style to apply to the `marker` element.
     * @return The updated CssRule
     */
    public final CssRule setMarkerStyle(CssStyle marker) {
        pseudoElements.put("marker", marker);
        return this;
    }

    public final CssRule setMarkerStyle(String marker) {
        pseudoElements.put("marker", new CssStyle(new CssStyle(marker)));
        return this;
    }

    /**
     * Add a style to the `selection` pseudo element.
     * @param selection The style to apply to the `selection` element.
     * @return The updated CssRule
     */
    public final CssRule setSelectionStyle(CssStyle selection) {
        pseudoElements.put("selection", selection);
        return this;
    }

    public final CssRule setSelectionStyle(String selection) {
        pseudoElements.put("selection", new CssStyle(new CssStyle(selection)));
        return this;
    }

    /**
     * Add a style to the `active` pseudo-class.
     * @param active The style to apply to the `active` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setActiveStyle(CssStyle active) {
        // Pseudo-class setters from here down store their style by reference under the literal key
        // shown. Calling a setter again for the same key replaces the style in place, and its
        // block keeps its original position.
        pseudoClasses.put("active", active);
        return this;
    }

    public final CssRule setActiveStyle(String active) {
        pseudoClasses.put("active", new CssStyle(new CssStyle(active)));
        return this;
    }

    /**
     * Add a style to the `checked` pseudo-class.
     * @param checked The style to apply to the `checked` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setCheckedStyle(CssStyle checked) {
        pseudoClasses.put("checked", checked);
        return this;
    }

    public final CssRule setCheckedStyle(String checked) {
        pseudoClasses.put("checked", new CssStyle(new CssStyle(checked)));
        return this;
    }

    /**
     * Add a style to the `disabled` pseudo-class.
     * @param disabled The style to apply to the `disabled` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setDisabledStyle(CssStyle disabled) {
        pseudoClasses.put("disabled", disabled);
        return this;
    }

    public final CssRule setDisabledStyle(String disabled) {
        pseudoClasses.put("disabled", new CssStyle(disabled));
        return this;
    }

    /**
     * Add a style to the `empty` pseudo-class.
     * @param empty The style to apply to the `empty` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setEmptyStyle(CssStyle empty) {
        pseudoClasses.put("empty", empty);
        return this;
    }

    public final CssRule setEmptyStyle(String empty) {
        pseudoClasses.put("empty", new CssStyle(empty));
        return this;
    }

    /**
     * Add a style to the `enabled` pseudo-class.
     * @param enabled The style to apply to the `enabled` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setEnabledStyle(CssStyle enabled) {
        pseudoClasses.put("enabled", enabled);
        return this;
    }

    public final CssRule setEnabledStyle(String enabled) {
        pseudoClasses.put("enabled", new CssStyle(enabled));
        return this;
    }

    /**
     * Add a style to the `firstChild` pseudo-class.
     * @param firstChild The style to apply to the `firstChild` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setFirstChildStyle(CssStyle firstChild) {
        pseudoClasses.put("first-child", firstChild);
        return this;
    }

    public final CssRule setFirstChildStyle(String firstChild) {
        pseudoClasses.put("first-child", new CssStyle(firstChild));
        return this;
    }

    /**
     * Add a style to the `firstOfType` pseudo-class.
     * @param firstOfType The style to apply to the `firstOfType` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setFirstOfTypeStyle(CssStyle firstOfType) {
        pseudoClasses.put("first-of-type", firstOfType);
        return this;
    }

    public final CssRule setFirstOfTypeStyle(String firstOfType) {
        pseudoClasses.put("first-of-type", new CssStyle(firstOfType));
        return this;
    }

    /**
     * Add a style to the `focus` pseudo-class.
     * @param focus The style to apply to the `focus` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setFocusStyle(CssStyle focus) {
        pseudoClasses.put("focus", focus);
        return this;
    }

    public final CssRule setFocusStyle(String focus) {
        pseudoClasses.put("focus", new CssStyle(focus));
        return this;
    }

    /**
     * Add a style to the `focus-visible` pseudo-class.
     * @param focusVisible The style to apply to the `focus-visible` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setFocusVisibleStyle(CssStyle focusVisible) {
        // The key is hyphenated as written, producing ".x:focus-visible".
        pseudoClasses.put("focus-visible", focusVisible);
        return this;
    }

    public final CssRule setFocusVisibleStyle(String focusVisible) {
        pseudoClasses.put("focus-visible", new CssStyle(focusVisible));
        return this;
    }

    /**
     * Add a style to the `hover` pseudo-class.
     * @param hover The style to apply to the `hover` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setHoverStyle(CssStyle hover) {
        pseudoClasses.put("hover", hover);
        return this;
    }

    public final CssRule setHoverStyle(String hover) {
        pseudoClasses.put("hover", new CssStyle(hover));
        return this;
    }

    /**
     * Add a style to the `inRange` pseudo-class.
     * @param inRange The style to apply to the `inRange` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setInRangeStyle(CssStyle inRange) {
        pseudoClasses.put("in-range", inRange);
        return this;
    }

    public final CssRule setInRangeStyle(String inRange) {
        pseudoClasses.put("in-range", new CssStyle(inRange));
        return this;
    }

    /**
     * Add a style to the `invalid` pseudo-class.
     * @param invalid The style to apply to the `invalid` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setInvalidStyle(CssStyle invalid) {
        pseudoClasses.put("invalid", invalid);
        return this;
    }

    public final CssRule setInvalidStyle(String invalid) {
        pseudoClasses.put("invalid", new CssStyle(invalid));
        return this;
    }

    /**
     * Add a style to the `lastChild` pseudo-class.
     * @param lastChild The style to apply to the `lastChild` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setLastChildStyle(CssStyle lastChild) {
        pseudoClasses.put("last-child", lastChild);
        return this;
    }

    public final CssRule setLastChildStyle(String lastChild) {
        pseudoClasses.put("last-child", new CssStyle(lastChild));
        return this;
    }

    /**
     * Add a style to the `lastOfType` pseudo-class.
     * @param lastOfType The style to apply to the `lastOfType` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setLastOfTypeStyle(CssStyle lastOfType) {
        pseudoClasses.put("last-of-type", lastOfType);
        return this;
    }

    public final CssRule setLastOfTypeStyle(String lastOfType) {
        pseudoClasses.put("last-of-type", new CssStyle(lastOfType));
        return this;
    }

    /**
     * Add a style to the `link` pseudo-class.
     * @param link The style to apply to the `link` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setLinkStyle(CssStyle link) {
        pseudoClasses.put("link", link);
        return this;
    }

    public final CssRule setLinkStyle(String link) {
        pseudoClasses.put("link", new CssStyle(link));
        return this;
    }

    public final CssRule setNthChild(int n, CssStyle style) {
        // The key is built from n: n = 3 gives "nth-child(3)", and a selector ".row" renders as
        // ".row:nth-child(3)". Any int is accepted, including 0 and negatives. Each distinct n is
        // its own entry, so calls with 2 and 3 produce two separate blocks.
        pseudoClasses.put(String.format("nth-child(%d)", n), style);
        return this;
    }

    public final CssRule setNthChild(int n, String style) {
        // Delegates so that both overloads share one key format.
        setNthChild(n, new CssStyle(style));
        return this;
    }

    /**
     * Add a style to the `onlyOfType` pseudo-class.
     * @param onlyOfType The style to apply to the `onlyOfType` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setOnlyOfTypeStyle(CssStyle onlyOfType) {
        pseudoClasses.put("only-of-type", onlyOfType);
        return this;
    }

    public final CssRule setOnlyOfTypeStyle(String onlyOfType) {
        pseudoClasses.put("only-of-type", new CssStyle(onlyOfType));
        return this;
    }

    /**
     * Add a style to the `onlyChild` pseudo-class.
     * @param onlyChild The style to apply to the `onlyChild` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setOnlyChildStyle(CssStyle onlyChild) {
        pseudoClasses.put("only-child", onlyChild);
        return this;
    }

    public final CssRule setOnlyChildStyle(String onlyChild) {
        pseudoClasses.put("only-child", new CssStyle(onlyChild));
        return this;
    }

    /**
     * Add a style to the `optional` pseudo-class.
     * @param optional The style to apply to the `optional` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setOptionalStyle(CssStyle optional) {
        pseudoClasses.put("optional", optional);
        return this;
    }

    public final CssRule setOptionalStyle(String optional) {
        pseudoClasses.put("optional", new CssStyle(optional));
        return this;
    }

    /**
     * Add a style to the `outOfRange` pseudo-class.
     * @param outOfRange The style to apply to the `outOfRange` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setOutOfRangeStyle(CssStyle outOfRange) {
        pseudoClasses.put("out-of-range", outOfRange);
        return this;
    }

    public final CssRule setOutOfRangeStyle(String outOfRange) {
        pseudoClasses.put("out-of-range", new CssStyle(outOfRange));
        return this;
    }

    /**
     * Add a style to the `readOnly` pseudo-class.
     * @param readOnly The style to apply to the `readOnly` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setReadOnlyStyle(CssStyle readOnly) {
        pseudoClasses.put("read-only", readOnly);
        return this;
    }

    public final CssRule setReadOnlyStyle(String readOnly) {
        pseudoClasses.put("read-only", new CssStyle(readOnly));
        return this;
    }

    /**
     * Add a style to the `readWrite` pseudo-class.
     * @param readWrite The style to apply to the `readWrite` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setReadWriteStyle(CssStyle readWrite) {
        pseudoClasses.put("read-write", readWrite);
        return this;
    }

    public final CssRule setReadWriteStyle(String readWrite) {
        pseudoClasses.put("read-write", new CssStyle(readWrite));
        return this;
    }

    /**
     * Add a style to the `required` pseudo-class.
     * @param required The style to apply to the `required` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setRequiredStyle(CssStyle required) {
        pseudoClasses.put("required", required);
        return this;
    }

    public final CssRule setRequiredStyle(String required) {
        pseudoClasses.put("required", new CssStyle(required));
        return this;
    }

    /**
     * Add a style to the `root` pseudo-class.
     * @param root The style to apply to the `root` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setRootStyle(CssStyle root) {
        pseudoClasses.put("root", root);
        return this;
    }

    public final CssRule setRootStyle(String root) {
        pseudoClasses.put("root", new CssStyle(root));
        return this;
    }

    /**
     * Add a style to the `target` pseudo-class.
     * @param target The style to apply to the `target` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setTargetStyle(CssStyle target) {
        pseudoClasses.put("target", target);
        return this;
    }

    public final CssRule setTargetStyle(String target) {
        pseudoClasses.put("target", new CssStyle(target));
        return this;
    }

    /**
     * Add a style to the `valid` pseudo-class.
     * @param valid The style to apply to the `valid` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setValidStyle(CssStyle valid) {
        pseudoClasses.put("valid", valid);
        return this;
    }

    public final CssRule setValidStyle(String valid) {
        pseudoClasses.put("valid", new CssStyle(valid));
        return this;
    }

    /**
     * Add a style to the `visited` pseudo-class.
     * @param visited The style to apply to the `visited` pseudo-class.
     * @return The updated CssRule
     */
    public final CssRule setVisitedStyle(CssStyle visited) {
        pseudoClasses.put("visited", visited);
        return this;
    }

    public final CssRule setVisitedStyle(String visited) {
        pseudoClasses.put("visited", new CssStyle(visited));
        return this;
    }

    /**
     * Set the @keyframe name to use with an animation declaration in this rule.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setKeyFrames(String attrValue) {
        // This setter and every one below forwards to the rule's own style and returns this, so
        // calls can be chained. CssStyle decides what text each one writes.
        style.setKeyFrames(attrValue);
        return this;
    }

    /**
     * Sets the `animation` style attribute. This is shorthand for the various
     * animation type attributes.
     * @param attrValue The animation value
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimation(String attrValue) {
        style.setAnimation(attrValue);
        return this;
    }

    /**
     * Sets the `animation-delay` style attribute using the passed in value
     * @param attrValue an animation delay value
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDelay(String attrValue) {
        style.setAnimationDelay(attrValue);
        return this;
    }

    /**
     * Sets the `animation-delay` style attribute to match the given time stamp,
     * seconds.
     *
     * @param delayInSecs the seconds value for the animation delay
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDelay(int delayInSecs) {
        // Overload choice matters here. setAnimationDelay(2) takes this int overload, read as
        // seconds. setAnimationDelay(2000L) takes the long overload, read as milliseconds. A plain
        // int holding milliseconds would be read as seconds.
        style.setAnimationDelay(delayInSecs);
        return this;
    }

    /**
     * Sets the `animation-delay` style attribute to match the given time stamp,
     * milliseconds.
     *
     * @param delayInMsecs the millisecond value for the animation delay
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDelay(long delayInMsecs) {
        // Reached only with a long argument, such as 1500L or a long variable. An int literal goes
        // to the seconds overload instead.
        style.setAnimationDelay(delayInMsecs);
        return this;
    }

    /**
     * Sets the direction of the animation.
     * @param attrValue The animation direction string
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDirection(String attrValue) {
        style.setAnimationDirection(attrValue);
        return this;
    }

    /**
     * Sets the direction of the animation.
     * @param attrValue The animation direction
     *
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDirection(AnimationDirection attrValue) {
        style.setAnimationDirection(attrValue);
        return this;
    }

    /**
     * Sets the CSS animation-duration, the duration of the animation.
     * @param attrValue The animation duration string
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDuration(String attrValue) {
        style.setAnimationDuration(attrValue);
        return this;
    }

    /**
     * Sets the CSS animation-duration, the duration of the animation to
     * the given seconds.
     *
     * @param secs the seconds value for the duration
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDuration(int secs) {
        // An int such as 3 selects this overload and means 3 seconds. Milliseconds need the long
        // overload, e.g. 3000L.
        style.setAnimationDuration(secs);
        return this;
    }

    /**
     * Sets the CSS animation-duration, the duration of the animation, to
     * the given milliseconds.
     *
     * @param msecs the milliseconds value for the duration
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationDuration(long msecs) {
        // Reached only with a long argument. A duration held in an int picks the seconds overload
        // above.
        style.setAnimationDuration(msecs);
        return this;
    }

    /**
     * CSS animation specifies what styles will be applied when the animation is not running.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationFillMode(String attrValue) {
        style.setAnimationFillMode(attrValue);
        return this;
    }

    /**
     * CSS animation specifies what styles will be applied when the animation is not running.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationFillMode(AnimationFillMode attrValue) {
        style.setAnimationFillMode(attrValue);
        return this;
    }

    /**
     * Set the animation-iteration-count
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationIterationCount(String attrValue) {
        style.setAnimationIterationCount(attrValue);
        return this;
    }

    /**
     * Sets the value of the animation-iteration-count to the passed in integer
     * @param count an integer value
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationIterationCount(int count) {
        style.setAnimationIterationCount(count);
        return this;
    }

    /**
     * Set the animation-iteration-count style attribute. In addition to
     * assigning counts (for example, "4"), this style can be set to
     * "infinite", which makes the animation continue indefinitely
     *
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationIterationCount(AnimationIterationCount attrValue) {
        style.setAnimationIterationCount(attrValue);
        return this;
    }

    /**
     * Sets the animation-name style attribute with the passed in string.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationName(String attrValue) {
        style.setAnimationName(attrValue);
        return this;
    }

    /**
     * Sets the animation-play-state style attribute with the passed in string.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationPlayState(String attrValue) {
        style.setAnimationPlayState(attrValue);
        return this;
    }

    /**
     * Sets the animation-play-state style attribute with the chosen AnimationPlayState enum.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationPlayState(AnimationPlayState attrValue) {
        style.setAnimationPlayState(attrValue);
        return this;
    }

    /**
     * Sets the animation-timing-function style attribute. The animation-timing function
     * is used to accelerate or decelerate the animation over a course of the animation.
     * The defined values are: ease, ease-in, ease-out, ease-in-out and linear.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationTimingFunction(String attrValue) {
        style.setAnimationTimingFunction(attrValue);
        return this;
    }

    /**
     * Sets the animation-timing-function style attribute. The animation-timing function
     * is used to accelerate or decelerate the animation over a course of the animation.
     * The defined values are: ease, ease-in, ease-out, ease-in-out and linear.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationTimingFunction(AnimationTimingFunction attrValue) {
        style.setAnimationTimingFunction(attrValue);
        return this;
    }

    /**
     * Sets the animation-timing-function style attribute. The animation-timing function
     * is used to accelerate or decelerate the animation over a course of the animation.
     * The defined values are: ease, ease-in, ease-out, ease-in-out and linear.
     * @param intervals how many intervals to use when stepping
     * @param start a boolean value indicating whether steps start or end
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationTimingFunction(int intervals, boolean start) {
        // The int/boolean pair selects the steps form. intervals gives the number of steps, and
        // start chooses whether they fall at the start or the end.
        style.setAnimationTimingFunction(intervals, start);
        return this;
    }

    /**
     * Sets the animation-timing-function style attribute using the four given values.
     * The animation-timing function is used to accelerate or decelerate the animation
     * over a course of the animation.
     * @param n1 the first value
     * @param n2 the second value
     * @param n3 the third value
     * @param n4 the fourth value
     * @return The updated CssRule
     */
    @Override
    public final CssRule setAnimationTimingFunction(float n1, float n2, float n3, float n4) {
        // The four floats form one timing curve: n1 and n2 are the first control point, n3 and n4
        // the second.
        style.setAnimationTimingFunction(n1, n2, n3, n4);
        return this;
    }

    @Override
    public final CssRule setBackground(String attrValue) {
        style.setBackground(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackground(Color color) {
        style.setBackground(color);
        return this;
    }

    @Override
    public final CssRule setBackgroundAttachment(String attrValue) {
        style.setBackgroundAttachment(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundAttachment(BackgroundAttachment attrValue) {
        style.setBackgroundAttachment(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundBlendMode(String attrValue) {
        style.setBackgroundBlendMode(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundBlendMode(BackgroundBlendMode attrValue) {
        style.setBackgroundBlendMode(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundColor(String attrValue) {
        style.setBackgroundColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundColor(Color attrValue) {
        style.setBackgroundColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundColor(final BackgroundColor attrValue) {
        style.setBackgroundColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundImage(String attrValue) {
        style.setBackgroundImage(attrValue);
        return this;
    }

    public final CssRule setBackgroundImage(Gradient gradient) {
        style.setBackgroundImage(gradient);
        return this;
    }

    @Override
    public final CssRule setBackgroundPosition(String attrValue) {
        style.setBackgroundPosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundPosition(BackgroundPosition attrValue) {
        style.setBackgroundPosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundPosition(String xpos, String ypos) {
        style.setBackgroundPosition(xpos, ypos);
        return this;
    }

    /**
     * Two ints are taken as x then y. Swapping the arguments swaps the axes.
     */
    @Override
    public final CssRule setBackgroundPosition(int xpos, int ypos) {
        style.setBackgroundPosition(xpos, ypos);
        return this;
    }

    @Override
    public final CssRule setBackgroundPosition(Units xpos, Units ypos) {
        style.setBackgroundPosition(xpos, ypos);
        return this;
    }

    @Override
    public final CssRule setBackgroundRepeat(String attrValue) {
        style.setBackgroundRepeat(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundRepeat(BackgroundRepeat attrValue) {
        style.setBackgroundRepeat(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundClip(String attrValue) {
        style.setBackgroundClip(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundClip(BackgroundClip attrValue) {
        style.setBackgroundClip(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundOrigin(String attrValue) {
        style.setBackgroundOrigin(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundOrigin(BackgroundOrigin attrValue) {
        style.setBackgroundOrigin(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundSize(String attrValue) {
        style.setBackgroundSize(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundSize(BackgroundSize attrValue) {
        style.setBackgroundSize(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackgroundSize(String width, String height) {
        style.setBackgroundSize(width, height);
        return this;
    }

    /**
     * Width comes before height, in every size overload.
     */
    @Override
    public final CssRule setBackgroundSize(int width, int height) {
        style.setBackgroundSize(width, height);
        return this;
    }

    @Override
    public final CssRule setBackgroundSize(Units width, Units height) {
        style.setBackgroundSize(width, height);
        return this;
    }

    @Override
    public final CssRule setClear(String attrValue) {
        style.setClear(attrValue);
        return this;
    }

    @Override
    public final CssRule setClear(Clear attrValue) {
        style.setClear(attrValue);
        return this;
    }

    @Override
    public final CssRule setClip(String attrValue) {
        style.setClip(attrValue);
        return this;
    }

    @Override
    public final CssRule setClipPath(String attrValue) {
        style.setClipPath(attrValue);
        return this;
    }

    public final CssRule setClipPath(ClipPath clipPath) {
        style.setClipPath(clipPath);
        return this;
    }

    @Override
    public final CssRule setDisplay(String attrValue) {
        style.setDisplay(attrValue);
        return this;
    }

    @Override
    public final CssRule setDisplay(Display attrValue) {
        style.setDisplay(attrValue);
        return this;
    }

    @Override
    public final CssRule setFloat(String attrValue) {
        style.setFloat(attrValue);
        return this;
    }

    @Override
    public final CssRule setFloat(Float attrValue) {
        style.setFloat(attrValue);
        return this;
    }

    @Override
    public final CssRule setMargin(String attrValue) {
        style.setMargin(attrValue);
        return this;
    }

    @Override
    public final CssRule setMargin(int pixels) {
        style.setMargin(pixels);
        return this;
    }

    @Override
    public final CssRule setMargin(Units units) {
        style.setMargin(units);
        return this;
    }

    /**
     * The first argument covers top and bottom, the second covers left and right, the same order
     * as the two-value CSS shorthand. For example, (4, 8) gives 4 vertically and 8 horizontally.
     */
    @Override
    public CssRule setPadding(int topBottom, int leftRight) {
        this.style.setPadding(topBottom, leftRight);
        return this;
    }

    @Override
    public CssRule setPadding(Units topBottom, Units leftRight) {
        this.style.setPadding(topBottom, leftRight);
        return this;
    }

    /**
     * Clockwise from the top: top, right, bottom, left. Every four-value margin, padding and
     * border overload uses this order.
     */
    @Override
    public final CssRule setMargin(int top, int right, int bottom, int left) {
        style.setMargin(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setMargin(Units top, Units right, Units bottom, Units left) {
        style.setMargin(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setMarginBottom(String attrValue) {
        style.setMarginBottom(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarginBottom(int pixels) {
        style.setMarginBottom(pixels);
        return this;
    }

    @Override
    public final CssRule setMarginBottom(Units units) {
        style.setMarginBottom(units);
        return this;
    }

    @Override
    public final CssRule setMarginLeft(String attrValue) {
        style.setMarginLeft(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarginLeft(int pixels) {
        style.setMarginLeft(pixels);
        return this;
    }

    @Override
    public final CssRule setMarginLeft(Units units) {
        style.setMarginLeft(units);
        return this;
    }

    @Override
    public final CssRule setMarginRight(String attrValue) {
        style.setMarginRight(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarginRight(int pixels) {
        style.setMarginRight(pixels);
        return this;
    }

    @Override
    public final CssRule setMarginRight(Units units) {
        style.setMarginRight(units);
        return this;
    }

    @Override
    public final CssRule setMarginTop(String attrValue) {
        style.setMarginTop(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarginTop(int pixels) {
        style.setMarginTop(pixels);
        return this;
    }

    @Override
    public final CssRule setMarginTop(Units units) {
        style.setMarginTop(units);
        return this;
    }

    @Override
    public final CssRule setOverflow(String attrValue) {
        style.setOverflow(attrValue);
        return this;
    }

    @Override
    public final CssRule setOverflow(Overflow attrValue) {
        style.setOverflow(attrValue);
        return this;
    }

    @Override
    public final CssRule setOverflow(Overflow x, Overflow y) {
        style.setOverflow(x, y);
        return this;
    }

    @Override
    public final CssRule setOverflowX(String attrValue) {
        style.setOverflowX(attrValue);
        return this;
    }

    @Override
    public final CssRule setOverflowX(Overflow attrValue) {
        style.setOverflowX(attrValue);
        return this;
    }

    @Override
    public final CssRule setOverflowY(String attrValue) {
        style.setOverflowY(attrValue);
        return this;
    }

    @Override
    public final CssRule setOverflowY(Overflow attrValue) {
        style.setOverflowY(attrValue);
        return this;
    }

    @Override
    public final CssRule setPadding(String attrValue) {
        style.setPadding(attrValue);
        return this;
    }

    @Override
    public final CssRule setPadding(int pixels) {
        style.setPadding(pixels);
        return this;
    }

    @Override
    public final CssRule setPadding(Units units) {
        style.setPadding(units);
        return this;
    }

    @Override
    public final CssRule setPadding(String top, String right, String bottom, String left) {
        style.setPadding(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setPadding(int top, int right, int bottom, int left) {
        style.setPadding(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setPadding(Units top, Units right, Units bottom, Units left) {
        style.setPadding(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setPaddingBottom(String attrValue) {
        style.setPaddingBottom(attrValue);
        return this;
    }

    @Override
    public final CssRule setPaddingBottom(int pixels) {
        style.setPaddingBottom(pixels);
        return this;
    }

    @Override
    public final CssRule setPaddingBottom(Units units) {
        style.setPaddingBottom(units);
        return this;
    }

    @Override
    public final CssRule setPaddingLeft(String attrValue) {
        style.setPaddingLeft(attrValue);
        return this;
    }

    @Override
    public final CssRule setPaddingLeft(int pixels) {
        style.setPaddingLeft(pixels);
        return this;
    }

    @Override
    public final CssRule setPaddingLeft(Units units) {
        style.setPaddingLeft(units);
        return this;
    }

    @Override
    public final CssRule setPaddingRight(String attrValue) {
        style.setPaddingRight(attrValue);
        return this;
    }

    @Override
    public final CssRule setPaddingRight(int pixels) {
        style.setPaddingRight(pixels);
        return this;
    }

    @Override
    public final CssRule setPaddingRight(Units units) {
        style.setPaddingRight(units);
        return this;
    }

    @Override
    public final CssRule setPaddingTop(String attrValue) {
        style.setPaddingTop(attrValue);
        return this;
    }

    @Override
    public final CssRule setPaddingTop(int pixels) {
        style.setPaddingTop(pixels);
        return this;
    }

    @Override
    public final CssRule setPaddingTop(Units units) {
        style.setPaddingTop(units);
        return this;
    }

    @Override
    public final CssRule setPosition(String attrValue) {
        style.setPosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setPosition(Position attrValue) {
        style.setPosition(attrValue);
        return this;
    }

    /**
     * Left comes before top here, so the x value is first. This is the reverse of reading order in
     * CSS "top/left".
     */
    @Override
    public final CssRule setPosition(String left, String top) {
        style.setPosition(left, top);
        return this;
    }

    /**
     * Same left-then-top order as the String form, with ints.
     */
    @Override
    public final CssRule setPosition(int left, int top) {
        style.setPosition(left, top);
        return this;
    }

    @Override
    public final CssRule setPosition(Units left, Units top) {
        style.setPosition(left, top);
        return this;
    }

    @Override
    public final CssRule setBottom(String attrValue) {
        style.setBottom(attrValue);
        return this;
    }

    @Override
    public final CssRule setBottom(int pixels) {
        style.setBottom(pixels);
        return this;
    }

    @Override
    public final CssRule setBottom(Units units) {
        style.setBottom(units);
        return this;
    }

    @Override
    public final CssRule setLeft(String attrValue) {
        style.setLeft(attrValue);
        return this;
    }

    @Override
    public final CssRule setLeft(int pixels) {
        style.setLeft(pixels);
        return this;
    }

    @Override
    public final CssRule setLeft(Units units) {
        style.setLeft(units);
        return this;
    }

    @Override
    public final CssRule setRight(String attrValue) {
        style.setRight(attrValue);
        return this;
    }

    @Override
    public final CssRule setRight(int pixels) {
        style.setRight(pixels);
        return this;
    }

    @Override
    public final CssRule setRight(Units units) {
        style.setRight(units);
        return this;
    }

    @Override
    public final CssRule setTop(String attrValue) {
        style.setTop(attrValue);
        return this;
    }

    @Override
    public final CssRule setTop(int pixels) {
        style.setTop(pixels);
        return this;
    }

    @Override
    public final CssRule setTop(Units units) {
        style.setTop(units);
        return this;
    }

    @Override
    public final CssRule setVerticalAlign(String attrValue) {
        style.setVerticalAlign(attrValue);
        return this;
    }

    @Override
    public final CssRule setVerticalAlign(VerticalAlign attrValue) {
        style.setVerticalAlign(attrValue);
        return this;
    }

    @Override
    public final CssRule setVisibility(String attrValue) {
        style.setVisibility(attrValue);
        return this;
    }

    @Override
    public final CssRule setVisibility(Visibility attrValue) {
        style.setVisibility(attrValue);
        return this;
    }

    @Override
    public final CssRule setHeight(String attrValue) {
        style.setHeight(attrValue);
        return this;
    }

    @Override
    public final CssRule setHeight(int pixels) {
        style.setHeight(pixels);
        return this;
    }

    @Override
    public final CssRule setHeight(Units units) {
        style.setHeight(units);
        return this;
    }

    @Override
    public final CssRule setMaxHeight(String attrValue) {
        style.setMaxHeight(attrValue);
        return this;
    }

    @Override
    public final CssRule setMaxHeight(int pixels) {
        style.setMaxHeight(pixels);
        return this;
    }

    @Override
    public final CssRule setMaxHeight(Units units) {
        style.setMaxHeight(units);
        return this;
    }

    @Override
    public final CssRule setMinHeight(String attrValue) {
        style.setMinHeight(attrValue);
        return this;
    }

    @Override
    public final CssRule setMinHeight(int pixels) {
        style.setMinHeight(pixels);
        return this;
    }

    @Override
    public final CssRule setMinHeight(Units units) {
        style.setMinHeight(units);
        return this;
    }

    @Override
    public final CssRule setWidth(String attrValue) {
        style.setWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setWidth(int pixels) {
        style.setWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setWidth(Units units) {
        style.setWidth(units);
        return this;
    }

    @Override
    public final CssRule setMaxWidth(String attrValue) {
        style.setMaxWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setMaxWidth(int pixels) {
        style.setMaxWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setMaxWidth(Units units) {
        style.setMaxWidth(units);
        return this;
    }

    @Override
    public final CssRule setMinWidth(String attrValue) {
        style.setMinWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setMinWidth(int pixels) {
        style.setMinWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setMinWidth(Units units) {
        style.setMinWidth(units);
        return this;
    }

    @Override
    public final CssRule setSize(String width, String height) {
        style.setSize(width, height);
        return this;
    }

    @Override
    public final CssRule setSize(int width, int height) {
        style.setSize(width, height);
        return this;
    }

    @Override
    public final CssRule setSize(Units width, Units height) {
        style.setSize(width, height);
        return this;
    }

    @Override
    public final CssRule setZIndex(String attrValue) {
        style.setZIndex(attrValue);
        return this;
    }

    @Override
    public final CssRule setZIndex(int attrValue) {
        style.setZIndex(attrValue);
        return this;
    }

    @Override
    public final CssRule setBoxSizing(String attrValue) {
        style.setBoxSizing(attrValue);
        return this;
    }

    @Override
    public final CssRule setBoxSizing(BoxSizing attrValue) {
        style.setBoxSizing(attrValue);
        return this;
    }

    @Override
    public final CssRule setCursor(String attrValue) {
        style.setCursor(attrValue);
        return this;
    }

    @Override
    public final CssRule setCursor(Cursor attrValue) {
        style.setCursor(attrValue);
        return this;
    }

    @Override
    public final CssRule setImeMode(String attrValue) {
        style.setImeMode(attrValue);
        return this;
    }

    @Override
    public final CssRule setNavDown(String attrValue) {
        style.setNavDown(attrValue);
        return this;
    }

    @Override
    public final CssRule setNavIndex(String attrValue) {
        style.setNavIndex(attrValue);
        return this;
    }

    @Override
    public final CssRule setNavIndex(int index) {
        style.setNavIndex(index);
        return this;
    }

    @Override
    public final CssRule setNavLeft(String attrValue) {
        style.setNavLeft(attrValue);
        return this;
    }

    @Override
    public final CssRule setNavRight(String attrValue) {
        style.setNavRight(attrValue);
        return this;
    }

    @Override
    public final CssRule setNavUp(String attrValue) {
        style.setNavUp(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutline(String attrValue) {
        style.setOutline(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutline(String color, String style, String width) {
        this.style.setOutline(color, style, width);
        return this;
    }

    @Override
    public final CssRule setOutline(Color color, OutlineStyle style, int width) {
        this.style.setOutline(color, style, width);
        return this;
    }

    @Override
    public final CssRule setOutline(Color color, OutlineStyle style, Units width) {
        this.style.setOutline(color, style, width);
        return this;
    }

    @Override
    public final CssRule setOutlineColor(String attrValue) {
        style.setOutlineColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutlineColor(Color attrValue) {
        style.setOutlineColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutlineOffset(String attrValue) {
        style.setOutlineOffset(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutlineOffset(int pixels) {
        style.setOutlineOffset(pixels);
        return this;
    }

    @Override
    public final CssRule setOutlineOffset(Units units) {
        style.setOutlineOffset(units);
        return this;
    }

    @Override
    public final CssRule setOutlineStyle(String attrValue) {
        style.setOutlineStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutlineStyle(OutlineStyle attrValue) {
        style.setOutlineStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutlineWidth(String attrValue) {
        style.setOutlineWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutlineWidth(OutlineWidth attrValue) {
        style.setOutlineWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setOutlineWidth(int pixels) {
        style.setOutlineWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setOutlineWidth(Units units) {
        style.setOutlineWidth(units);
        return this;
    }

    @Override
    public final CssRule setResize(String attrValue) {
        style.setResize(attrValue);
        return this;
    }

    @Override
    public CssRule setResize(Resize resize) {
        style.setResize(resize);
        return this;
    }

    @Override
    public final CssRule setTextOverflow(String attrValue) {
        style.setTextOverflow(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextOverflow(TextOverflow attrValue) {
        style.setTextOverflow(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorder(String attrValue) {
        style.setBorder(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorder(String width, String style, String color) {
        this.style.setBorder(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorder(int width, BorderStyle style, Color color) {
        this.style.setBorder(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorder(int width, Color color) {
        this.style.setBorder(width, color);
        return this;
    }

    @Override
    public final CssRule setBorder(Color color) {
        this.style.setBorder(color);
        return this;
    }

    @Override
    public final CssRule setBorder(Units width, BorderStyle style, Color color) {
        this.style.setBorder(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorder(Units width, Color color) {
        this.style.setBorder(width, color);
        return this;
    }

    @Override
    public final CssRule setBorder(BorderWidth width, BorderStyle style, Color color) {
        this.style.setBorder(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorder(BorderWidth width, Color color) {
        this.style.setBorder(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(String attrValue) {
        style.setBorderBottom(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(String width, String style, String color) {
        this.style.setBorderBottom(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(int width, BorderStyle style, Color color) {
        this.style.setBorderBottom(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(int width, Color color) {
        this.style.setBorderBottom(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(Units width, BorderStyle style, Color color) {
        this.style.setBorderBottom(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(Units width, Color color) {
        this.style.setBorderBottom(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(BorderWidth width, BorderStyle style, Color color) {
        this.style.setBorderBottom(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottom(BorderWidth width, Color color) {
        this.style.setBorderBottom(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderBottomColor(String attrValue) {
        style.setBorderBottomColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomColor(Color attrValue) {
        style.setBorderBottomColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomLeftRadius(String attrValue) {
        style.setBorderBottomLeftRadius(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomLeftRadius(int pixels) {
        style.setBorderBottomLeftRadius(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderBottomLeftRadius(Units units) {
        style.setBorderBottomLeftRadius(units);
        return this;
    }

    @Override
    public final CssRule setBorderBottomRightRadius(String attrValue) {
        style.setBorderBottomRightRadius(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomRightRadius(int pixels) {
        style.setBorderBottomRightRadius(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderBottomRightRadius(Units units) {
        style.setBorderBottomRightRadius(units);
        return this;
    }

    @Override
    public final CssRule setBorderBottomStyle(String attrValue) {
        style.setBorderBottomStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomStyle(BorderStyle attrValue) {
        style.setBorderBottomStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomWidth(String attrValue) {
        style.setBorderBottomWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomWidth(BorderWidth attrValue) {
        style.setBorderBottomWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderBottomWidth(int pixels) {
        style.setBorderBottomWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderBottomWidth(Units units) {
        style.setBorderBottomWidth(units);
        return this;
    }

    @Override
    public final CssRule setBorderColor(String attrValue) {
        style.setBorderColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderColor(Color color) {
        style.setBorderColor(color);
        return this;
    }

    /**
     * Four colours clockwise from the top: top, right, bottom, left.
     */
    @Override
    public final CssRule setBorderColor(String top, String right, String bottom, String left) {
        style.setBorderColor(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setBorderColor(Color top, Color right, Color bottom, Color left) {
        style.setBorderColor(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setBorderImage(String attrValue) {
        style.setBorderImage(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderImage(String srcUrl, String slice, String width, String outset, String repeat) {
        style.setBorderImage(srcUrl, slice, width, outset, repeat);
        return this;
    }

    @Override
    public final CssRule setBorderImageOutset(String attrValue) {
        style.setBorderImageOutset(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderImageRepeat(String attrValue) {
        style.setBorderImageRepeat(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderImageSlice(String attrValue) {
        style.setBorderImageSlice(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderImageSource(String attrValue) {
        style.setBorderImageSource(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderImageWidth(String attrValue) {
        style.setBorderImageWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(String attrValue) {
        style.setBorderLeft(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(String width, String style, String color) {
        this.style.setBorderLeft(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(int width, BorderStyle style, Color color) {
        this.style.setBorderLeft(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(int width, Color color) {
        this.style.setBorderLeft(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(Units width, BorderStyle style, Color color) {
        this.style.setBorderLeft(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(Units width, Color color) {
        this.style.setBorderLeft(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(BorderWidth width, BorderStyle style, Color color) {
        this.style.setBorderLeft(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderLeft(BorderWidth width, Color color) {
        this.style.setBorderLeft(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderLeftColor(String attrValue) {
        style.setBorderLeftColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeftColor(Color attrValue) {
        style.setBorderLeftColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeftStyle(String attrValue) {
        style.setBorderLeftStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeftStyle(BorderStyle attrValue) {
        style.setBorderLeftStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeftWidth(String attrValue) {
        style.setBorderLeftWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeftWidth(BorderWidth attrValue) {
        style.setBorderLeftWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderLeftWidth(int pixels) {
        style.setBorderLeftWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderLeftWidth(Units units) {
        style.setBorderLeftWidth(units);
        return this;
    }

    @Override
    public final CssRule setBorderRadius(String attrValue) {
        style.setBorderRadius(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRadius(int pixels) {
        style.setBorderRadius(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderRadius(Units units) {
        style.setBorderRadius(units);
        return this;
    }

    /**
     * Corners clockwise from the top-left: topLeft, topRight, bottomRight, bottomLeft. This
     * differs from the four-value margin order above.
     */
    @Override
    public final CssRule setBorderRadius(String topLeft, String topRight, String bottomRight, String bottomLeft) {
        style.setBorderRadius(topLeft, topRight, bottomRight, bottomLeft);
        return this;
    }

    @Override
    public final CssRule setBorderRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        style.setBorderRadius(topLeft, topRight, bottomRight, bottomLeft);
        return this;
    }

    @Override
    public final CssRule setBorderRadius(Units topLeft, Units topRight, Units bottomRight, Units bottomLeft) {
        style.setBorderRadius(topLeft, topRight, bottomRight, bottomLeft);
        return this;
    }

    @Override
    public final CssRule setBorderRight(String attrValue) {
        style.setBorderRight(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRight(String width, String style, String color) {
        this.style.setBorderRight(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderRight(int width, BorderStyle style, Color color) {
        this.style.setBorderRight(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderRight(int width, Color color) {
        this.style.setBorderRight(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderRight(Units width, BorderStyle style, Color color) {
        this.style.setBorderRight(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderRight(Units width, Color color) {
        this.style.setBorderRight(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderRight(BorderWidth width, BorderStyle style, Color color) {
        this.style.setBorderRight(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderRight(BorderWidth width, Color color) {
        this.style.setBorderRight(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderRightColor(String attrValue) {
        style.setBorderRightColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRightColor(Color attrValue) {
        style.setBorderRightColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRightStyle(String attrValue) {
        style.setBorderRightStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRightStyle(BorderStyle attrValue) {
        style.setBorderRightStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRightWidth(String attrValue) {
        style.setBorderRightWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRightWidth(BorderWidth attrValue) {
        style.setBorderRightWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderRightWidth(int pixels) {
        style.setBorderRightWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderRightWidth(Units units) {
        style.setBorderRightWidth(units);
        return this;
    }

    @Override
    public final CssRule setBorderStyle(String attrValue) {
        style.setBorderStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderStyle(BorderStyle attrValue) {
        style.setBorderStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTop(String attrValue) {
        style.setBorderTop(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTop(String width, String style, String color) {
        this.style.setBorderTop(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderTop(int width, BorderStyle style, Color color) {
        this.style.setBorderTop(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderTop(int width, Color color) {
        this.style.setBorderTop(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderTop(Units width, BorderStyle style, Color color) {
        this.style.setBorderTop(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderTop(Units width, Color color) {
        this.style.setBorderTop(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderTop(BorderWidth width, BorderStyle style, Color color) {
        this.style.setBorderTop(width, style, color);
        return this;
    }

    @Override
    public final CssRule setBorderTop(BorderWidth width, Color color) {
        this.style.setBorderTop(width, color);
        return this;
    }

    @Override
    public final CssRule setBorderTopColor(String attrValue) {
        style.setBorderTopColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTopColor(Color attrValue) {
        style.setBorderTopColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTopStyle(String attrValue) {
        style.setBorderTopStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTopStyle(BorderStyle attrValue) {
        style.setBorderTopStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTopWidth(String attrValue) {
        style.setBorderTopWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTopWidth(BorderWidth attrValue) {
        style.setBorderTopWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderTopWidth(int pixels) {
        style.setBorderTopWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderTopWidth(Units units) {
        style.setBorderTopWidth(units);
        return this;
    }

    @Override
    public CssRule setBorderTopLeftRadius(String attrValue) {
        style.setBorderTopLeftRadius(attrValue);
        return this;
    }

    @Override
    public CssRule setBorderTopLeftRadius(int pixels) {
        style.setBorderTopLeftRadius(pixels);
        return this;
    }

    @Override
    public CssRule setBorderTopLeftRadius(Units units) {
        style.setBorderTopLeftRadius(units);
        return this;
    }

    @Override
    public CssRule setBorderTopRightRadius(String attrValue) {
        style.setBorderTopRightRadius(attrValue);
        return this;
    }

    @Override
    public CssRule setBorderTopRightRadius(int pixels) {
        style.setBorderTopRightRadius(pixels);
        return this;
    }

    @Override
    public CssRule setBorderTopRightRadius(Units units) {
        style.setBorderTopRightRadius(units);
        return this;
    }

    @Override
    public final CssRule setBorderWidth(String attrValue) {
        style.setBorderWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderWidth(BorderWidth attrValue) {
        style.setBorderWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderWidth(int pixels) {
        style.setBorderWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderWidth(Units units) {
        style.setBorderWidth(units);
        return this;
    }

    @Override
    public final CssRule setBorderWidth(String top, String right, String bottom, String left) {
        style.setBorderWidth(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setBorderWidth(int top, int right, int bottom, int left) {
        style.setBorderWidth(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setBorderWidth(Units top, Units right, Units bottom, Units left) {
        style.setBorderWidth(top, right, bottom, left);
        return this;
    }

    @Override
    public final CssRule setBoxShadow(String attrValue) {
        style.setBoxShadow(attrValue);
        return this;
    }

    @Override
    public final CssRule setBoxShadow(String hShadow, String vShadow, String blur, String spread, String color) {
        style.setBoxShadow(hShadow, vShadow, blur, spread, color);
        return this;
    }

    /**
     * Order is horizontal offset, vertical offset, blur, spread, then colour. Mixing up the first
     * two moves the shadow to the other axis.
     */
    @Override
    public final CssRule setBoxShadow(int hShadow, int vShadow, int blur, int spread, Color color) {
        style.setBoxShadow(hShadow, vShadow, blur, spread, color);
        return this;
    }

    @Override
    public final CssRule setBoxShadow(Units hShadow, Units vShadow, Units blur, Units spread, Color color) {
        style.setBoxShadow(hShadow, vShadow, blur, spread, color);
        return this;
    }

    public final CssRule setBoxShadow(BoxShadow boxShadow) {
        style.setBoxShadow(boxShadow);
        return this;
    }

    @Override
    public final CssRule setColor(String attrValue) {
        style.setColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setColor(Color color) {
        style.setColor(color);
        return this;
    }

    @Override
    public final CssRule setOpacity(String attrValue) {
        style.setOpacity(attrValue);
        return this;
    }

    @Override
    public final CssRule setOpacity(int opacity) {
        style.setOpacity(opacity);
        return this;
    }

    @Override
    public final CssRule setCounterIncrement(String attrValue) {
        style.setCounterIncrement(attrValue);
        return this;
    }

    @Override
    public final CssRule setCounterReset(String keyFrameName) {
        style.setCounterReset(keyFrameName);
        return this;
    }

    /**
     * Sets the `filter` style attribute.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setFilter(String attrValue) {
        style.setFilter(attrValue);
        return this;
    }

    /**
     * Sets the `filter` style attribute.
     * @param filter The filter
     * @return The updated CssRule
     */
    public final CssRule setFilter(Filter filter) {
        style.setFilter(filter);
        return this;
    }

    /**
     * Sets the `backdrop-filter` style attribute.
     *
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setBackdropFilter(String attrValue) {
        style.setBackdropFilter(attrValue);
        return this;
    }

    /**
     * Sets the `backdrop-filter` style attribute.
     *
     * @param filter a Filter object containing multiple filter attributes
     * @return The updated CssRule
     */
    public final CssRule setBackdropFilter(Filter filter) {
        style.setBackdropFilter(filter);
        return this;
    }

    @Override
    public final CssRule setAlignContent(String attrValue) {
        style.setAlignContent(attrValue);
        return this;
    }

    @Override
    public final CssRule setAlignContent(AlignContent attrValue) {
        style.setAlignContent(attrValue);
        return this;
    }

    @Override
    public final CssRule setAlignItems(String attrValue) {
        style.setAlignItems(attrValue);
        return this;
    }

    @Override
    public final CssRule setAlignItems(AlignItems attrValue) {
        style.setAlignItems(attrValue);
        return this;
    }

    @Override
    public final CssRule setAlignSelf(String attrValue) {
        style.setAlignSelf(attrValue);
        return this;
    }

    @Override
    public final CssRule setAlignSelf(AlignSelf attrValue) {
        style.setAlignSelf(attrValue);
        return this;
    }

    @Override
    public final CssRule setFlex(String attrValue) {
        style.setFlex(attrValue);
        return this;
    }

    @Override
    public final CssRule setFlexBasis(String attrValue) {
        style.setFlexBasis(attrValue);
        return this;
    }

    @Override
    public final CssRule setFlexDirection(String attrValue) {
        style.setFlexDirection(attrValue);
        return this;
    }

    @Override
    public final CssRule setFlexDirection(FlexDirection attrValue) {
        style.setFlexDirection(attrValue);
        return this;
    }

    @Override
    public final CssRule setFlexFlow(String attrValue) {
        style.setFlexFlow(attrValue);
        return this;
    }

    @Override
    public final CssRule setFlexGrow(String attrValue) {
        style.setFlexGrow(attrValue);
        return this;
    }

    /**
     * The int becomes its decimal text, e.g. 2 becomes "2", and goes through the String overload
     * so both forms share one path.
     */
    @Override
    public CssRule setFlexGrow(int attrValue) {
        setFlexGrow(Integer.toString(attrValue));
        return this;
    }

    @Override
    public final CssRule setFlexShrink(String attrValue) {
        style.setFlexShrink(attrValue);
        return this;
    }

    @Override
    public CssRule setFlexShrink(int attrValue) {
        // Same conversion as setFlexGrow(int): 0 becomes "0" and is forwarded as text.
        setFlexShrink(Integer.toString(attrValue));
        return this;
    }

    @Override
    public final CssRule setFlexWrap(String attrValue) {
        style.setFlexWrap(attrValue);
        return this;
    }

    @Override
    public final CssRule setFlexWrap(FlexWrap attrValue) {
        style.setFlexWrap(attrValue);
        return this;
    }

    @Override
    public final CssRule setJustifyContent(String attrValue) {
        style.setJustifyContent(attrValue);
        return this;
    }

    @Override
    public final CssRule setJustifyContent(JustifyContent attrValue) {
        style.setJustifyContent(attrValue);
        return this;
    }

    @Override
    public final CssRule setOrder(String attrValue) {
        style.setOrder(attrValue);
        return this;
    }

    @Override
    public final CssRule setOrder(int order) {
        style.setOrder(order);
        return this;
    }

    @Override
    public CssRule setColGap(String colgap) {
        style.setColGap(colgap);
        return this;
    }

    @Override
    public CssRule setColGap(int colgap) {
        style.setColGap(colgap);
        return this;
    }

    @Override
    public CssRule setGap(String gap) {
        style.setGap(gap);
        return this;
    }

    @Override
    public CssRule setGap(int gap) {
        style.setGap(gap);
        return this;
    }

    @Override
    public CssRule setGap(String rowgap, String colgap) {
        style.setGap(rowgap, colgap);
        return this;
    }

    /**
     * Row gap comes first, then column gap.
     */
    @Override
    public CssRule setGap(int rowgap, int colgap) {
        style.setGap(rowgap, colgap);
        return this;
    }

    @Override
    public CssRule setRowGap(String rowgap) {
        style.setRowGap(rowgap);
        return this;
    }

    @Override
    public CssRule setRowGap(int rowgap) {
        style.setRowGap(rowgap);
        return this;
    }

    @Override
    public final CssRule setFont(String attrValue) {
        style.setFont(attrValue);
        return this;
    }

    @Override
    public final CssRule setFont(Font font) {
        style.setFont(font);
        return this;
    }

    @Override
    public final CssRule setFont(String family, String size) {
        style.setFont(family, size);
        return this;
    }

    @Override
    public final CssRule setFont(String family, float size) {
        style.setFont(family, size);
        return this;
    }

    @Override
    public final CssRule setFont(FontFamily family, float size) {
        style.setFont(family, size);
        return this;
    }

    @Override
    public final CssRule setFont(FontFamily family, Units size) {
        style.setFont(family, size);
        return this;
    }

    @Override
    public final CssRule setFont(String family, Units size) {
        style.setFont(family, size);
        return this;
    }

    @Override
    public final CssRule setFont(String family, String size, String weight) {
        style.setFont(family, size, weight);
        return this;
    }

    @Override
    public final CssRule setFont(FontFamily family, float size, FontWeight weight) {
        style.setFont(family, size, weight);
        return this;
    }

    @Override
    public final CssRule setFont(String family, float size, FontWeight weight) {
        style.setFont(family, size, weight);
        return this;
    }

    @Override
    public final CssRule setFont(FontFamily family, Units size, FontWeight weight) {
        style.setFont(family, size, weight);
        return this;
    }

    @Override
    public final CssRule setFont(String family, Units size, FontWeight weight) {
        style.setFont(family, size, weight);
        return this;
    }

    @Override
    public final CssRule setFontFamily(String attrValue) {
        style.setFontFamily(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontFamily(FontFamily attrValue) {
        style.setFontFamily(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontSize(String attrValue) {
        style.setFontSize(attrValue);
        return this;
    }

    /**
     * An int literal such as 12 widens to float and lands here, since there is no int overload of
     * setFontSize.
     */
    @Override
    public final CssRule setFontSize(float pts) {
        style.setFontSize(pts);
        return this;
    }

    @Override
    public final CssRule setFontSize(Units units) {
        style.setFontSize(units);
        return this;
    }

    @Override
    public final CssRule setFontStretch(String attrValue) {
        style.setFontStretch(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontStretch(FontStretch attrValue) {
        style.setFontStretch(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontStyle(String attrValue) {
        style.setFontStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontStyle(FontStyle attrValue) {
        style.setFontStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariant(String attrValue) {
        style.setFontVariant(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariant(FontVariant attrValue) {
        style.setFontVariant(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontWeight(String attrValue) {
        style.setFontWeight(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontWeight(FontWeight attrValue) {
        style.setFontWeight(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontFace(String attrValue) {
        style.setFontFace(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontFeatureSettings(String attrValue) {
        style.setFontFeatureSettings(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontKerning(String attrValue) {
        style.setFontKerning(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontLanguageOverride(String attrValue) {
        style.setFontLanguageOverride(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontSizeAdjust(String attrValue) {
        style.setFontSizeAdjust(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontSynthesis(String attrValue) {
        style.setFontSynthesis(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariantAlternates(String attrValue) {
        style.setFontVariantAlternates(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariantCaps(String attrValue) {
        style.setFontVariantCaps(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariantEastAsian(String attrValue) {
        style.setFontVariantEastAsian(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariantLigatures(String attrValue) {
        style.setFontVariantLigatures(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariantNumeric(String attrValue) {
        style.setFontVariantNumeric(attrValue);
        return this;
    }

    @Override
    public final CssRule setFontVariantPosition(String attrValue) {
        style.setFontVariantPosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarks(String attrValue) {
        style.setMarks(attrValue);
        return this;
    }

    @Override
    public final CssRule setQuotes(String attrValue) {
        style.setQuotes(attrValue);
        return this;
    }

    @Override
    public final CssRule setImageOrientation(String attrValue) {
        style.setImageOrientation(attrValue);
        return this;
    }

    @Override
    public final CssRule setImageRendering(String attrValue) {
        style.setImageRendering(attrValue);
        return this;
    }

    @Override
    public final CssRule setImageResolution(String attrValue) {
        style.setImageResolution(attrValue);
        return this;
    }

    @Override
    public final CssRule setObjectFit(String attrValue) {
        style.setObjectFit(attrValue);
        return this;
    }

    @Override
    public final CssRule setObjectPosition(String attrValue) {
        style.setObjectPosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setListStyle(String attrValue) {
        style.setListStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setListStyleImage(String attrValue) {
        style.setListStyleImage(attrValue);
        return this;
    }

    @Override
    public final CssRule setListStylePosition(String attrValue) {
        style.setListStylePosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setListStylePosition(ListStylePosition attrValue) {
        style.setListStylePosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setListStyleType(String attrValue) {
        style.setListStyleType(attrValue);
        return this;
    }

    @Override
    public final CssRule setListStyleType(ListStyleType attrValue) {
        style.setListStyleType(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarqueeDirection(String attrValue) {
        style.setMarqueeDirection(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarqueePlayCount(String attrValue) {
        style.setMarqueePlayCount(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarqueeSpeed(String attrValue) {
        style.setMarqueeSpeed(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarqueeStyle(String attrValue) {
        style.setMarqueeStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setMask(String attrValue) {
        style.setMask(attrValue);
        return this;
    }

    @Override
    public final CssRule setMaskType(String attrValue) {
        style.setMaskType(attrValue);
        return this;
    }

    @Override
    public final CssRule setBreakAfter(String attrValue) {
        style.setBreakAfter(attrValue);
        return this;
    }

    @Override
    public final CssRule setBreakBefore(String attrValue) {
        style.setBreakBefore(attrValue);
        return this;
    }

    @Override
    public final CssRule setBreakInside(String attrValue) {
        style.setBreakInside(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnCount(String attrValue) {
        style.setColumnCount(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnCount(int count) {
        style.setColumnCount(count);
        return this;
    }

    @Override
    public final CssRule setColumnFill(String attrValue) {
        style.setColumnFill(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnFill(ColumnFill attrValue) {
        style.setColumnFill(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnGap(String attrValue) {
        style.setColumnGap(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnRule(String attrValue) {
        style.setColumnRule(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnRuleColor(String attrValue) {
        style.setColumnRuleColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnRuleColor(Color color) {
        style.setColumnRuleColor(color);
        return this;
    }

    @Override
    public final CssRule setColumnRuleStyle(String attrValue) {
        style.setColumnRuleStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnRuleStyle(ColumnRuleStyle attrValue) {
        style.setColumnRuleStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnRuleWidth(String attrValue) {
        style.setColumnRuleWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnRuleWidth(ColumnRuleWidth attrValue) {
        style.setColumnRuleWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnSpan(String attrValue) {
        style.setColumnSpan(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnWidth(String attrValue) {
        style.setColumnWidth(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumnWidth(int pixels) {
        style.setColumnWidth(pixels);
        return this;
    }

    @Override
    public final CssRule setColumnWidth(Units units) {
        style.setColumnWidth(units);
        return this;
    }

    @Override
    public final CssRule setColumns(String attrValue) {
        style.setColumns(attrValue);
        return this;
    }

    @Override
    public final CssRule setColumns(int count, int width) {
        style.setColumns(count, width);
        return this;
    }

    @Override
    public final CssRule setColumns(int count, Units width) {
        style.setColumns(count, width);
        return this;
    }

    @Override
    public final CssRule setWidows(String attrValue) {
        style.setWidows(attrValue);
        return this;
    }

    @Override
    public final CssRule setOrphans(String attrValue) {
        style.setOrphans(attrValue);
        return this;
    }

    @Override
    public final CssRule setPageBreakAfter(String attrValue) {
        style.setPageBreakAfter(attrValue);
        return this;
    }

    @Override
    public final CssRule setPageBreakAfter(PageBreakAfter attrValue) {
        style.setPageBreakAfter(attrValue);
        return this;
    }

    @Override
    public final CssRule setPageBreakBefore(String attrValue) {
        style.setPageBreakBefore(attrValue);
        return this;
    }

    @Override
    public final CssRule setPageBreakBefore(PageBreakBefore attrValue) {
        style.setPageBreakBefore(attrValue);
        return this;
    }

    @Override
    public final CssRule setPageBreakInside(String attrValue) {
        style.setPageBreakInside(attrValue);
        return this;
    }

    @Override
    public final CssRule setPageBreakInside(PageBreakInside attrValue) {
        style.setPageBreakInside(attrValue);
        return this;
    }

    @Override
    public final CssRule setMark(String attrValue) {
        style.setMark(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarkAfter(String attrValue) {
        style.setMarkAfter(attrValue);
        return this;
    }

    @Override
    public final CssRule setMarkBefore(String attrValue) {
        style.setMarkBefore(attrValue);
        return this;
    }

    @Override
    public final CssRule setPhonemes(String attrValue) {
        style.setPhonemes(attrValue);
        return this;
    }

    @Override
    public final CssRule setRest(String attrValue) {
        style.setRest(attrValue);
        return this;
    }

    @Override
    public final CssRule setRestAfter(String attrValue) {
        style.setRestAfter(attrValue);
        return this;
    }

    @Override
    public final CssRule setRestBefore(String attrValue) {
        style.setRestBefore(attrValue);
        return this;
    }

    @Override
    public final CssRule setVoiceBalance(String attrValue) {
        style.setVoiceBalance(attrValue);
        return this;
    }

    @Override
    public final CssRule setVoiceDuration(String attrValue) {
        style.setVoiceDuration(attrValue);
        return this;
    }

    @Override
    public final CssRule setVoicePitch(String attrValue) {
        style.setVoicePitch(attrValue);
        return this;
    }

    @Override
    public final CssRule setVoicePitchRange(String attrValue) {
        style.setVoicePitchRange(attrValue);
        return this;
    }

    @Override
    public final CssRule setVoiceRate(String attrValue) {
        style.setVoiceRate(attrValue);
        return this;
    }

    @Override
    public final CssRule setVoiceStress(String attrValue) {
        style.setVoiceStress(attrValue);
        return this;
    }

    @Override
    public final CssRule setVoiceVolume(String attrValue) {
        style.setVoiceVolume(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderCollapse(String attrValue) {
        style.setBorderCollapse(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderCollapse(BorderCollapse attrValue) {
        style.setBorderCollapse(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderSpacing(String attrValue) {
        style.setBorderSpacing(attrValue);
        return this;
    }

    @Override
    public final CssRule setBorderSpacing(String hspacing, String vspacing) {
        style.setBorderSpacing(hspacing, vspacing);
        return this;
    }

    @Override
    public final CssRule setBorderSpacing(int pixels) {
        style.setBorderSpacing(pixels);
        return this;
    }

    @Override
    public final CssRule setBorderSpacing(int hspacing, int vspacing) {
        style.setBorderSpacing(hspacing, vspacing);
        return this;
    }

    @Override
    public final CssRule setBorderSpacing(Units units) {
        style.setBorderSpacing(units);
        return this;
    }

    @Override
    public final CssRule setBorderSpacing(Units hspacing, Units vspacing) {
        style.setBorderSpacing(hspacing, vspacing);
        return this;
    }

    @Override
    public final CssRule setCaptionSide(String attrValue) {
        style.setCaptionSide(attrValue);
        return this;
    }

    @Override
    public final CssRule setCaptionSide(CaptionSide attrValue) {
        style.setCaptionSide(attrValue);
        return this;
    }

    @Override
    public final CssRule setEmptyCells(String attrValue) {
        style.setEmptyCells(attrValue);
        return this;
    }

    @Override
    public final CssRule setEmptyCells(EmptyCells attrValue) {
        style.setEmptyCells(attrValue);
        return this;
    }

    @Override
    public final CssRule setTableLayout(String attrValue) {
        style.setTableLayout(attrValue);
        return this;
    }

    @Override
    public final CssRule setTableLayout(TableLayout attrValue) {
        style.setTableLayout(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextDecoration(String attrValue) {
        style.setTextDecoration(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextDecoration(TextDecoration attrValue) {
        style.setTextDecoration(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextDecorationColor(String attrValue) {
        style.setTextDecorationColor(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextDecorationColor(Color color) {
        style.setTextDecorationColor(color);
        return this;
    }

    @Override
    public final CssRule setTextDecorationLine(String attrValue) {
        style.setTextDecorationLine(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextDecorationLine(TextDecorationLine attrValue) {
        style.setTextDecorationLine(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextDecorationStyle(String attrValue) {
        style.setTextDecorationStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextDecorationStyle(TextDecorationStyle attrValue) {
        style.setTextDecorationStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextShadow(String attrValue) {
        style.setTextShadow(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextShadow(int hShadow, int vShadow) {
        style.setTextShadow(hShadow, vShadow);
        return this;
    }

    @Override
    public final CssRule setTextShadow(int hShadow, int vShadow, int blurRadius) {
        style.setTextShadow(hShadow, vShadow, blurRadius);
        return this;
    }

    @Override
    public final CssRule setTextShadow(int hShadow, int vShadow, int blurRadius, Color color) {
        style.setTextShadow(hShadow, vShadow, blurRadius, color);
        return this;
    }

    public final CssRule setTextShadow(BoxShadow boxShadow) {
        style.setTextShadow(boxShadow);
        return this;
    }

    @Override
    public final CssRule setTextUnderlinePosition(String attrValue) {
        style.setTextUnderlinePosition(attrValue);
        return this;
    }

    @Override
    public final CssRule setHangingPunctuation(String attrValue) {
        style.setHangingPunctuation(attrValue);
        return this;
    }

    @Override
    public final CssRule setHangingPunctuation(HangingPunctuation attrValue) {
        style.setHangingPunctuation(attrValue);
        return this;
    }

    @Override
    public final CssRule setHyphens(String attrValue) {
        style.setHyphens(attrValue);
        return this;
    }

    @Override
    public final CssRule setLetterSpacing(String attrValue) {
        style.setLetterSpacing(attrValue);
        return this;
    }

    /**
     * With both int and float overloads, setLetterSpacing(2) picks this pixel version and
     * setLetterSpacing(2f) picks the pts version. A bare 2 never reaches pts.
     */
    @Override
    public final CssRule setLetterSpacing(int pixels) {
        style.setLetterSpacing(pixels);
        return this;
    }

    /**
     * Reached only with a float argument, such as 1.5f or a float variable.
     */
    @Override
    public final CssRule setLetterSpacing(float pts) {
        style.setLetterSpacing(pts);
        return this;
    }

    @Override
    public final CssRule setLetterSpacing(Units units) {
        style.setLetterSpacing(units);
        return this;
    }

    @Override
    public final CssRule setLineBreak(String attrValue) {
        style.setLineBreak(attrValue);
        return this;
    }

    @Override
    public final CssRule setLineHeight(String attrValue) {
        style.setLineHeight(attrValue);
        return this;
    }

    /**
     * setLineHeight(20) picks this pixel overload. setLineHeight(1.5f) picks the pts overload
     * below.
     */
    @Override
    public final CssRule setLineHeight(int pixels) {
        style.setLineHeight(pixels);
        return this;
    }

    /**
     * Reached only with a float. An int literal goes to the pixel version above.
     */
    @Override
    public final CssRule setLineHeight(float pts) {
        style.setLineHeight(pts);
        return this;
    }

    @Override
    public final CssRule setLineHeight(Units units) {
        style.setLineHeight(units);
        return this;
    }

    @Override
    public final CssRule setOverflowWrap(String attrValue) {
        style.setOverflowWrap(attrValue);
        return this;
    }

    @Override
    public final CssRule setTabSize(String attrValue) {
        style.setTabSize(attrValue);
        return this;
    }

    /**
     * setTabSize(4) picks this pixel overload. setTabSize(4f) picks the pts overload.
     */
    @Override
    public final CssRule setTabSize(int pixels) {
        style.setTabSize(pixels);
        return this;
    }

    @Override
    public final CssRule setTabSize(float pts) {
        style.setTabSize(pts);
        return this;
    }

    @Override
    public final CssRule setTabSize(Units units) {
        style.setTabSize(units);
        return this;
    }

    @Override
    public final CssRule setTextAlign(String attrValue) {
        style.setTextAlign(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextAlign(TextAlign attrValue) {
        style.setTextAlign(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextAlignLast(String attrValue) {
        style.setTextAlignLast(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextAlignLast(TextAlignLast attrValue) {
        style.setTextAlignLast(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextCombineUpright(String attrValue) {
        style.setTextCombineUpright(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextIndent(String attrValue) {
        style.setTextIndent(attrValue);
        return this;
    }

    /**
     * setTextIndent(10) picks this pixel overload. setTextIndent(10f) picks the pts overload.
     */
    @Override
    public final CssRule setTextIndent(int pixels) {
        style.setTextIndent(pixels);
        return this;
    }

    @Override
    public final CssRule setTextIndent(float pts) {
        style.setTextIndent(pts);
        return this;
    }

    @Override
    public final CssRule setTextIndent(Units units) {
        style.setTextIndent(units);
        return this;
    }

    @Override
    public final CssRule setTextJustify(String attrValue) {
        style.setTextJustify(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextJustify(TextJustify attrValue) {
        style.setTextJustify(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextTransform(String attrValue) {
        style.setTextTransform(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextTransform(TextTransform attrValue) {
        style.setTextTransform(attrValue);
        return this;
    }

    @Override
    public final CssRule setWhiteSpace(String attrValue) {
        style.setWhiteSpace(attrValue);
        return this;
    }

    @Override
    public final CssRule setWhiteSpace(WhiteSpace attrValue) {
        style.setWhiteSpace(attrValue);
        return this;
    }

    @Override
    public final CssRule setWordBreak(String attrValue) {
        style.setWordBreak(attrValue);
        return this;
    }

    @Override
    public final CssRule setWordBreak(WordBreak attrValue) {
        style.setWordBreak(attrValue);
        return this;
    }

    @Override
    public final CssRule setWordSpacing(String attrValue) {
        style.setWordSpacing(attrValue);
        return this;
    }

    /**
     * setWordSpacing(3) picks this pixel overload. setWordSpacing(3f) picks the pts overload.
     */
    @Override
    public final CssRule setWordSpacing(int pixels) {
        style.setWordSpacing(pixels);
        return this;
    }

    @Override
    public final CssRule setWordSpacing(float pts) {
        style.setWordSpacing(pts);
        return this;
    }

    @Override
    public final CssRule setWordSpacing(Units units) {
        style.setWordSpacing(units);
        return this;
    }

    @Override
    public final CssRule setWordWrap(String attrValue) {
        style.setWordWrap(attrValue);
        return this;
    }

    @Override
    public final CssRule setWordWrap(WordWrap attrValue) {
        style.setWordWrap(attrValue);
        return this;
    }

    @Override
    public final CssRule setTextSelectDisabled(boolean flag) {
        style.setTextSelectDisabled(flag);
        return this;
    }

    @Override
    public final CssRule setBackfaceVisibility(String attrValue) {
        style.setBackfaceVisibility(attrValue);
        return this;
    }

    @Override
    public final CssRule setBackfaceVisibility(BackfaceVisibility attrValue) {
        style.setBackfaceVisibility(attrValue);
        return this;
    }

    @Override
    public final CssRule setPerspective(String attrValue) {
        style.setPerspective(attrValue);
        return this;
    }

    @Override
    public final CssRule setPerspective(int pixels) {
        style.setPerspective(pixels);
        return this;
    }

    @Override
    public final CssRule setPerspective(Units units) {
        style.setPerspective(units);
        return this;
    }

    @Override
    public final CssRule setPerspectiveOrigin(String attrValue) {
        style.setPerspectiveOrigin(attrValue);
        return this;
    }

    @Override
    public final CssRule setPerspectiveOrigin(String xAxis, String yAxis) {
        style.setPerspectiveOrigin(xAxis, yAxis);
        return this;
    }

    @Override
    public final CssRule setPerspectiveOrigin(Units xAxis, Units yAxis) {
        style.setPerspectiveOrigin(xAxis, yAxis);
        return this;
    }

    @Override
    public final CssRule setPerspectiveOrigin(Origin xAxis, Origin yAxis) {
        style.setPerspectiveOrigin(xAxis, yAxis);
        return this;
    }

    @Override
    public final CssRule setTransform(String attrValue) {
        style.setTransform(attrValue);
        return this;
    }

    @Override
    public final CssRule setTransformOrigin(String attrValue) {
        style.setTransformOrigin(attrValue);
        return this;
    }

    @Override
    public final CssRule setTransformOrigin(String xAxis, String yAxis, String zAxis) {
        style.setTransformOrigin(xAxis, yAxis, zAxis);
        return this;
    }

    /**
     * Three ints are taken as x, y, z in that order.
     */
    @Override
    public final CssRule setTransformOrigin(int xAxis, int yAxis, int zAxis) {
        style.setTransformOrigin(xAxis, yAxis, zAxis);
        return this;
    }

    @Override
    public final CssRule setTransformOrigin(Units xAxis, Units yAxis, Units zAxis) {
        style.setTransformOrigin(xAxis, yAxis, zAxis);
        return this;
    }

    @Override
    public final CssRule setTransformOrigin(Origin xAxis, Origin yAxis, Units zAxis) {
        style.setTransformOrigin(xAxis, yAxis, zAxis);
        return this;
    }

    @Override
    public final CssRule setTransformStyle(String attrValue) {
        style.setTransformStyle(attrValue);
        return this;
    }

    @Override
    public final CssRule setTransformStyle(TransformStyle attrValue) {
        style.setTransformStyle(attrValue);
        return this;
    }

    /**
     * Sets the transition style attribute to the given string value.
     *
     * @param attrValue a transition value string
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransition(String attrValue) {
        style.setTransition(attrValue);
        return this;
    }

    /**
     * Sets the <em>transition-property</em> style attribute to the passed-in
     * string value.
     *
     * @param attrValue String value or CSS variable
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionProperty(String attrValue) {
        style.setTransitionProperty(attrValue);
        return this;
    }

    /**
     * Sets the current frame duration to transition to the value for the
     * <em>transition-duration</em> style attribute.
     *
     * @param attrValue String value or CSS variable
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionDuration(String attrValue) {
        style.setTransitionDuration(attrValue);
        return this;
    }

    /**
     * Sets the current frame duration to transition to the value of the
     * passed-in float argument for the <em>transition-duration</em> style
     * attribute.
     *
     * @param secs Frame duration in seconds
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionDuration(float secs) {
        // With both float and long overloads, an int argument prefers long. So
        // setTransitionDuration(2) goes to the millisecond version and means 2 ms. Seconds need 2f
        // or 2.0f.
        style.setTransitionDuration(secs);
        return this;
    }

    /**
     * Sets the current frame duration to transition to the value of the
     * passed-in long argument for the <em>transition-duration</em> style
     * attribute.
     *
     * @param msecs Frame duration in milliseconds
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionDuration(long msecs) {
        // Also receives plain int arguments, because int widens to long before float in overload
        // choice. For example, 300 is taken as 300 ms.
        style.setTransitionDuration(msecs);
        return this;
    }

    /**
     * Sets the <em>transition-timing-function</em> style attribute to the
     * passed-in string type.
     *
     * @param attrValue String value or valid CSS type
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionTimingFunction(String attrValue) {
        style.setTransitionTimingFunction(attrValue);
        return this;
    }

    /**
     * Sets the <em>transition-timing-function</em> style attribute to the
     * passed-in valid CSS type.
     * @param attrValue String value or valid CSS type
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionTimingFunction(TransitionTimingFunction attrValue) {
        style.setTransitionTimingFunction(attrValue);
        return this;
    }

    /**
     * Sets the transition timing function to a Steps function with the
     * given parameter set.
     * @param intervals how many steps to use in this function
     * @param start a boolean denoting if these are start or end steps
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionTimingFunction(int intervals, boolean start) {
        style.setTransitionTimingFunction(intervals, start);
        return this;
    }

    /**
     * Sets the transition timing function to a cubic Bezier function with the
     * given coordinate sets.
     * @param n1 X coordinate of control point 1
     * @param n2 Y coordinate of control point 1
     * @param n3 X coordinate of control point 2
     * @param n4 Y coordinate of control point 2
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionTimingFunction(float n1, float n2, float n3, float n4) {
        // n1 and n2 are the first control point, n3 and n4 the second, matching the parameter docs
        // above.
        style.setTransitionTimingFunction(n1, n2, n3, n4);
        return this;
    }

    /**
     * Sets the <em>transition-delay</em> style attribute to the passed-in string value.
     *
     * @param attrValue String value or valid CSS type
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionDelay(String attrValue) {
        style.setTransitionDelay(attrValue);
        return this;
    }

    /**
     * Sets the <em>transition-delay</em> style attribute to match the given
     * seconds measurement.
     *
     * @param secs the second measurement for the transition-delay value
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionDelay(int secs) {
        // setTransitionDelay(2) takes this int overload and means seconds.
        // setTransitionDelay(2000L) takes the long overload and means milliseconds.
        style.setTransitionDelay(secs);
        return this;
    }

    /**
     * Sets the <em>transition-delay</em> style attribute to match the given
     * milliseconds measurement.
     *
     * @param msecs the millisecond measurement for the transition delay
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTransitionDelay(long msecs) {
        style.setTransitionDelay(msecs);
        return this;
    }

    /**
     * Sets the direction of text - how legible characters flow on a page.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setDirection(String attrValue) {
        style.setDirection(attrValue);
        return this;
    }

    /**
     * Sets the direction of text - how legible characters flow on a page.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setDirection(TextDirection attrValue) {
        style.setDirection(attrValue);
        return this;
    }

    /**
     * Sets the orientation of the characters in a line of text (that is, in a line of
     * vertical text, whether upright or sideways).
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTextOrientation(String attrValue) {
        style.setTextOrientation(attrValue);
        return this;
    }

    /**
     * Defines the effects on text height and other layout information when
     * digits are combined horizontally.
     *
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setTextCombineWeight(String attrValue) {
        style.setTextCombineWeight(attrValue);
        return this;
    }

    /**
     * Defines the unit of rendering and paragraph reordering by setting up embeddings.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setUnicodeBidi(String attrValue) {
        style.setUnicodeBidi(attrValue);
        return this;
    }

    /**
     * Defines the unit of rendering and paragraph reordering by setting up embeddings.
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setUnicodeBidi(UnicodeBidi attrValue) {
        style.setUnicodeBidi(attrValue);
        return this;
    }

    /**
     * Defines whether text lines are laid out horizontally or vertically.
     *
     * @param attrValue
     * @return The updated CssRule
     */
    @Override
    public final CssRule setWritingMode(String attrValue) {
        style.setWritingMode(attrValue);
        return this;
    }

    /**
     * Output order is the rule's own block, then one block per pseudo-element, then one per
     * pseudo-class, then the nested rules. For selectors ".a" and ".b" with attributes, the first
     * part reads ".a, .b {...} ". An :after style then adds ".a::after, .b::after {...} ".
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        // Counts selectors already written, so ", " goes between selectors but never before the
        // first.
        int count = 0;

        // The own block is skipped when the style has no attributes, so a rule that only holds
        // pseudo or nested rules writes no empty "{}". Its selectors still feed the pseudo and
        // nested blocks below.
        if (!style.getAttributesString().isBlank()) {
            for (String selector : selectors) {
                if (count > 0) {
                    str.append(", ");
                }
                // Each selector gets its own prefix. With parent ".menu" and selectors "li" and
                // "a", both are written as ".menu" followed by the combinator symbol, a space, and
                // the selector.
                if (parentSelector != null && combinator != Combinator.NONE) {
                    str.append(String.format("%s%s ", parentSelector, combinator.getSymbol()));
                }
                str.append(selector);
                count++;
            }

            // The space before "{" and the trailing space after "}" are the only separators
            // between consecutive blocks.
            str.append(" ");
            str.append("{");
            str.append(style.getAttributesString());
            str.append("} ");
        }
        if (!pseudoElements.isEmpty()) {
            for (String name : pseudoElements.keySet()) {
                // A temporary rule. When this rule has a parent prefix, the temporary rule is given
                // the same parent and combinator below, so its own toString writes the prefix.
                CssRule rule = new CssRule();
                for (String selector : getSelectors()) {
                    // For example, ".btn" and "before" give ".btn::before". This rule's own
                    // selectors are used here, not the full ones from getFullSelectors.
                    rule.addSelector(String.format("%s::%s", selector, name));
                }

                // If this pseudo style has no attributes, the temporary rule's own block is
                // skipped and only its (empty) pseudo and nested sections are written.
                rule.setStyle(pseudoElements.get(name));

                // The prefix is handed to the generated rule, so each of its selectors is preceded
                // by it in the text.
                if (parentSelector != null && combinator != Combinator.NONE) {
                    rule.setParentSelector(parentSelector);
                    rule.combinator = combinator;
                }

                str.append(rule.toString());
            }
        }
        if (!pseudoClasses.isEmpty()) {
            for (String name : pseudoClasses.keySet()) {
                // Same scheme as pseudo-elements, with a single colon, e.g. ".row" and "hover"
                // give ".row:hover".
                CssRule rule = new CssRule();
                for (String selector : getSelectors()) {
                    rule.addSelector(String.format("%s:%s", selector, name));
                }

                rule.setStyle(pseudoClasses.get(name));

                // As with pseudo-elements, the prefix is handed to the temporary rule, which writes
                // it before each of its selectors.
                if (parentSelector != null && combinator != Combinator.NONE) {
                    rule.setParentSelector(parentSelector);
                    rule.combinator = combinator;
                }

                str.append(rule.toString());
            }
        }

        // For each full selector of this rule, the nested rule gets that selector as its parent
        // and renders one copy. With selectors ".a" and ".b" and one child "li", two child blocks
        // are written. If this rule has no selectors, nested rules are not written at all.
        for (CssRule nestedRule : nestedRules) {
            // Full selectors already include this rule's own parent prefix, so deeper nesting
            // builds up a chain: grandparent, then parent, then child.
            for (String selector : getFullSelectors()) {
                // Mutates the nested rule. After the loop it keeps the last selector as its
                // parent.
                nestedRule.setParentSelector(selector);
                str.append(nestedRule.toString());
            }
        }
        return str.toString();
    }

    /**
     * toString calls this on each nested rule just before rendering it, so any value set here by a
     * caller is overwritten on the next render from a parent.
     */
    protected final void setParentSelector(String parentSelector) {
        this.parentSelector = parentSelector;
    }

    /**
     * Returns the live list, not a copy, so changes through it change this rule's selectors.
     */
    protected final List<String> getSelectors() {
        return selectors;
    }

    /**
     * Gets all selectors that have been added to this rule, including selectors
     * from the parent rule if combined (nested), and return them in a list.
     *
     * @return List String selectors
     */
    protected final List<String> getFullSelectors() {
        // Returns a new list each call. With parent ".menu", a non-NONE combinator and selectors
        // "li" and "a", each entry is ".menu" followed by the combinator symbol, a space, and the
        // selector. With no parent or NONE, the selectors come back unchanged. With no selectors,
        // the list is empty.
        ArrayList<String> fullSelectors = new ArrayList<String>();

        for (String selector : selectors) {
            // This uses the same condition as toString, so a rule's full selectors always match
            // the prefix it writes for itself.
            if (parentSelector != null && combinator != Combinator.NONE) {
                fullSelectors.add(String.format("%s%s %s", parentSelector, combinator.getSymbol(), selector));
            } else {
                fullSelectors.add(selector);
            }
        }

        return fullSelectors;
    }

    /**
     * Gets the style intended to be written-out with this rule. Typically, it is
     * easier to call addStyleAttribute(...) if the goal is to add a
     * specific style attribute to this rule.
     *
     * @return CssStyle
     * @see #addStyleAttribute(String, String)
     */
    protected final CssStyle getStyle() {
        // Returns the live style object, so changes made through it show in the output exactly
        // like the forwarding setters.
        return style;
    }
}
