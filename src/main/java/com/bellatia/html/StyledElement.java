/*
 * Gives an HTML element an inline CssStyle that its many property setters write into, refreshing
 * the element's attributes only when the style reports a change, and writes that style after the
 * attributes when the element renders its HTML. Hover, active, focus, focus-visible and disabled
 * styles become id-scoped rules in one Style element in the page head. That element is rebuilt
 * whenever one of those styles changes after initialization, and removed when the element leaves
 * the page. Show and hide toggle display and visibility, remember the display value that hide
 * replaced, and push shown and hidden notices down the child tree. Transitions snapshot current
 * values, apply end states under a transition property and can restore the snapshot in reverse.
 * Animations register a keyframes Style in the head once per keyframes id before applying
 * themselves.
 */
package com.bellatia.html;

import com.bellatia.AttributeMap;
import com.bellatia.css.AlignContent;
import com.bellatia.css.AlignItems;
import com.bellatia.css.AlignSelf;
import com.bellatia.css.AnimationDirection;
import com.bellatia.css.AnimationFillMode;
import com.bellatia.css.AnimationIterationCount;
import com.bellatia.css.AnimationPlayState;
import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.BackfaceVisibility;
import com.bellatia.css.BackgroundAttachment;
import com.bellatia.css.BackgroundBlendMode;
import com.bellatia.css.BackgroundClip;
import com.bellatia.css.BackgroundColor;
import com.bellatia.css.BackgroundOrigin;
import com.bellatia.css.BackgroundPosition;
import com.bellatia.css.BackgroundRepeat;
import com.bellatia.css.BackgroundSize;
import com.bellatia.css.BorderStyle;
import com.bellatia.css.BorderWidth;
import com.bellatia.css.BoxShadow;
import com.bellatia.css.BoxSizing;
import com.bellatia.css.Clear;
import com.bellatia.css.ClipPath;
import com.bellatia.css.ColumnFill;
import com.bellatia.css.ColumnRuleStyle;
import com.bellatia.css.ColumnRuleWidth;
import com.bellatia.css.CssStyle;
import com.bellatia.css.CssStyleSheet;
import com.bellatia.css.Cursor;
import com.bellatia.css.Display;
import com.bellatia.css.Filter;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.FlexWrap;
import com.bellatia.css.Font;
import com.bellatia.css.FontFamily;
import com.bellatia.css.FontStretch;
import com.bellatia.css.FontStyle;
import com.bellatia.css.FontVariant;
import com.bellatia.css.FontWeight;
import com.bellatia.css.Gradient;
import com.bellatia.css.HangingPunctuation;
import com.bellatia.css.JustifyContent;
import com.bellatia.css.Origin;
import com.bellatia.css.OutlineStyle;
import com.bellatia.css.OutlineWidth;
import com.bellatia.css.Overflow;
import com.bellatia.css.PageBreakAfter;
import com.bellatia.css.PageBreakBefore;
import com.bellatia.css.PageBreakInside;
import com.bellatia.css.Position;
import com.bellatia.css.Resize;
import com.bellatia.css.TextAlign;
import com.bellatia.css.TextAlignLast;
import com.bellatia.css.TextDecoration;
import com.bellatia.css.TextDecorationLine;
import com.bellatia.css.TextDecorationStyle;
import com.bellatia.css.TextDirection;
import com.bellatia.css.TextJustify;
import com.bellatia.css.TextOverflow;
import com.bellatia.css.TextTransform;
import com.bellatia.css.Transform;
import com.bellatia.css.TransformStyle;
import com.bellatia.css.TransitionTimingFunction;
import com.bellatia.css.UnicodeBidi;
import com.bellatia.css.VerticalAlign;
import com.bellatia.css.Visibility;
import com.bellatia.css.WhiteSpace;
import com.bellatia.css.WordBreak;
import com.bellatia.css.WordWrap;
import com.bellatia.css.animations.Animation;
import com.bellatia.css.color.Color;
import com.bellatia.css.transitions.Transition;
import com.bellatia.css.units.Units;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * T is the concrete subclass, so the state-style, transition and animation methods can return it
 * for chaining. The CSS property setters instead return the raw StyledElement type, so a chain
 * that starts with one of them loses access to subclass methods unless the caller casts.
 */
public abstract class StyledElement<T extends StyledElement<T>> extends VisualElement<T>
{
   /**
    * Inline style of the element; it starts empty, and setStyle assigns a newly constructed
    * instance, so the field is not left null by the code shown. Property setters change this
    * object through getStyle() and then ask for an attribute refresh.
    */
   private CssStyle style = new CssStyle();
   /**
    * The five state styles stay null until set. Each non-null one yields one rule in
    * buildStateStyleCss, so setting one back to null drops its rule at the next sync.
    */
   private CssStyle hoverStyle;
   private CssStyle activeStyle;
   private CssStyle focusStyle;
   private CssStyle focusVisibleStyle;
   private CssStyle disabledStyle;
   /**
    * Head Style element that currently holds this element's state rules, or null when none is in
    * place. syncStateStyles and onRemovedFromPage take it out of the head before dropping the
    * reference, so these paths keep at most one such element per StyledElement.
    */
   private Style stateStyleElement;
   /**
    * Display value captured by hide() just before it writes none, so show() can put it back. It
    * stays null if the element was first hidden while it had no display value, and show() then
    * passes an empty string instead.
    */
   private String initialDisplayValue;
   private boolean selected = false;
   /**
    * Created on the first addTransition call; both null and empty make transitionForward and
    * transitionReverse return at once.
    */
   private List<Transition> transitions;
   /**
    * Values captured by the first forward call of a cycle. Reverse restores from it but leaves it
    * in place, so repeated reverse calls restore the same values until clearTransitions sets it to
    * null.
    */
   private CssStyle transitionSnapshot;
   /**
    * True from a forward call until the next reverse or clear; while true, further forward calls
    * reuse the existing snapshot instead of taking a new one.
    */
   private boolean transitionForwardActive;


   public StyledElement(String tagName)
   {
      super(tagName);
   }


   /**
    * The closed flag goes to the parent, and getHtml later reads it through isClosedTag to choose
    * between a self-closing tag and an open-and-close pair with inner HTML.
    */
   public StyledElement(String tagName, boolean closed)
   {
      super(tagName, closed);
   }


   /**
    * Replaces the whole class attribute with the given text; addClass and removeClass both read
    * and rewrite this same attribute.
    */
   public final void setClass(String className)
   {
      addAttribute("class", className);
   }


   /**
    * Appends with a single space and no duplicate check, so class 'a' plus 'b' gives 'a b', and
    * adding 'b' again gives 'a b b'. With no class attribute yet, it falls through to setClass.
    */
   public final void addClass(String className)
   {
      if (this.hasAttribute("class") == true)
      {
         String attr = this.getAttribute("class");

         attr = attr + " ";
         attr = attr + className;

         this.addAttribute("class", attr);
      }
      else
      {
         this.setClass(className);
      }
   }


   /**
    * Removes every whole-word occurrence of the name. For 'btn btn-primary active', removing 'btn'
    * first gives '  btn-primary active' and the cleanup below leaves 'btn-primary active';
    * 'btn-primary' survives because the dash fails the lookahead. The lookahead does not consume
    * the next space, so back-to-back duplicates such as 'a a' are both removed. An emptied list
    * stays as an empty class attribute rather than being removed, and nothing happens when there
    * is no class attribute.
    */
   public final void removeClass(String className)
   {
      if (this.hasAttribute("class") == true)
      {
         String attr = this.getAttribute("class");

         // Only whole class names are removed, not parts of other class names
         attr = attr.replaceAll("(^|\\s)" + Pattern.quote(className) + "(?=\\s|$)", " ");
         // Removing a middle name leaves two spaces, as in 'a b c' minus 'b' giving 'a  c', which
         // this turns into 'a c'; the trim then drops the space left where a first or last name
         // was.
         attr = attr.replaceAll("  ", " ");
         attr = attr.trim();

         this.addAttribute("class", attr);
      }
   }


   /**
    * Replaces the inline style with a new CssStyle built from the argument and forces an attribute
    * refresh whatever wasModified would report. The returned object is the element's own style, so
    * later edits made directly to it need an update call before the attributes show them.
    */
   public final CssStyle setStyle(CssStyle style)
   {
      this.style = new CssStyle(style);
      updateStyle();

      return this.style;
   }


   /**
    * Same flow as the CssStyle overload, but the text is parsed by the CssStyle constructor;
    * unlike that overload this one is not final, so a subclass may change how text styles are
    * applied.
    */
   public CssStyle setStyle(String style)
   {
      this.style = new CssStyle(style);
      updateStyle();

      return this.style;
   }


   /**
    * Merges the parsed text into the existing style instead of replacing it, then refreshes the
    * attributes unconditionally.
    */
   public final CssStyle addStyle(String style)
   {
      this.style.merge(new CssStyle(style));
      updateStyle();

      return this.style;
   }


   /**
    * The element keeps its own style object and hands the argument to merge, then refreshes the
    * attributes unconditionally.
    */
   public final CssStyle addStyle(CssStyle style)
   {
      this.style.merge(style);
      updateStyle();

      return this.style;
   }


   /**
    * Writes straight into the style without any update call, so the attributes refreshed by
    * updateAttributes change only when a later setter or update call runs. getHtml appends the
    * style object itself, so the written HTML does include the value.
    */
   public final void addStyleAttribute(String name, String value)
   {
      this.style.addAttribute(name, value);
   }


   /**
    * Reads from the inline style only; values coming from classes or from the state styles are not
    * seen here.
    */
   public final String getStyleAttribute(String name)
   {
      return style.getAttribute(name);
   }


   /**
    * Stores the style by reference. Before initialization it is only kept, and initialize() writes
    * the head rule later; after initialization each call rebuilds the whole state-style element,
    * so passing null removes only the hover rule.
    */
   @SuppressWarnings("unchecked")
   public T setHoverStyle(CssStyle hoverStyle)
   {
      this.hoverStyle = hoverStyle;
      if (isInitialized())
      {
         syncStateStyles();
      }
      return (T) this;
   }


   /**
    * Same flow as setHoverStyle, for the :active rule.
    */
   @SuppressWarnings("unchecked")
   public T setActiveStyle(CssStyle activeStyle)
   {
      this.activeStyle = activeStyle;
      if (isInitialized())
      {
         syncStateStyles();
      }
      return (T) this;
   }


   /**
    * Same flow as setHoverStyle, for the :focus rule.
    */
   @SuppressWarnings("unchecked")
   public T setFocusStyle(CssStyle focusStyle)
   {
      this.focusStyle = focusStyle;
      if (isInitialized())
      {
         syncStateStyles();
      }
      return (T) this;
   }


   /**
    * Same flow as setHoverStyle, for the :focus-visible rule, which buildStateStyleCss places
    * after :focus so it wins where both match.
    */
   @SuppressWarnings("unchecked")
   public T setFocusVisibleStyle(CssStyle focusVisibleStyle)
   {
      this.focusVisibleStyle = focusVisibleStyle;
      if (isInitialized())
      {
         syncStateStyles();
      }
      return (T) this;
   }


   /**
    * Same flow as setHoverStyle, for the :disabled rule, which comes last in the generated CSS and
    * therefore overrides the other state rules where they overlap.
    */
   @SuppressWarnings("unchecked")
   public T setDisabledStyle(CssStyle disabledStyle)
   {
      this.disabledStyle = disabledStyle;
      if (isInitialized())
      {
         syncStateStyles();
      }
      return (T) this;
   }


   /**
    * Returns the stored object itself; changing it afterwards leaves the head rule as it was until
    * a state-style setter runs again after initialization.
    */
   public CssStyle getHoverStyle()
   {
      return hoverStyle;
   }


   public CssStyle getActiveStyle()
   {
      return activeStyle;
   }


   public CssStyle getFocusStyle()
   {
      return focusStyle;
   }


   public CssStyle getFocusVisibleStyle()
   {
      return focusVisibleStyle;
   }


   public CssStyle getDisabledStyle()
   {
      return disabledStyle;
   }


   /**
    * Each event override here calls the parent first and then sets cursor pointer on the inline
    * style, replacing any cursor set earlier; the cursor write goes through setCursor's
    * change-checked refresh.
    */
   @Override
   public void setOnDblClickChange(String id)
   {
      super.setOnDblClickChange(id);

      setCursor(Cursor.POINTER);
   }


   /**
    * Same pointer-cursor step as the double-click change override, after the parent registers the
    * handler value.
    */
   @Override
   public void setOnDblClick(String value)
   {
      super.setOnDblClick(value);

      setCursor(Cursor.POINTER);
   }


   /**
    * Navigation overrides follow the same order: parent registration first, then the pointer
    * cursor so the element looks clickable.
    */
   @Override
   public void setOnClickNavigateForward(String url)
   {
      super.setOnClickNavigateForward(url);

      setCursor(Cursor.POINTER);
   }


   /**
    * Page-count form of forward navigation; the cursor step is the same as for the URL form.
    */
   @Override
   public void setOnClickNavigateForward(int pages)
   {
      super.setOnClickNavigateForward(pages);

      setCursor(Cursor.POINTER);
   }


   /**
    * No-argument forward navigation; the parent sets up the handler and this adds the pointer
    * cursor.
    */
   @Override
   public void setOnClickNavigateForward()
   {
      super.setOnClickNavigateForward();

      setCursor(Cursor.POINTER);
   }


   /**
    * Back navigation to a URL, with the same trailing cursor change.
    */
   @Override
   public void setOnClickNavigateBack(String url)
   {
      super.setOnClickNavigateBack(url);

      setCursor(Cursor.POINTER);
   }


   /**
    * Page-count form of back navigation, with the same trailing cursor change.
    */
   @Override
   public void setOnClickNavigateBack(int pages)
   {
      super.setOnClickNavigateBack(pages);

      setCursor(Cursor.POINTER);
   }


   /**
    * Direct navigation to a URL; the cursor change comes after the parent call here too.
    */
   @Override
   public void setOnClickNavigateTo(String url)
   {
      super.setOnClickNavigateTo(url);
      
      setCursor(Cursor.POINTER);
   }


   /**
    * No-argument back navigation; like the other overrides it changes only the cursor beyond what
    * the parent does.
    */
   @Override
   public void setOnClickNavigateBack()
   {
      super.setOnClickNavigateBack();
      
      setCursor(Cursor.POINTER);
   }
   
   
   /**
    * Routes to show() or hide(), so all of their display, visibility and hook behaviour applies.
    */
   public void setShow(boolean flag)
   {
      if (flag == true)
      {
         show();
      }
      else
      {
         hide();
      }
   }


   /**
    * Restores the display saved by hide(), or passes an empty string when nothing was saved, then
    * forces visibility visible. Both setters run handleShowHide, and the method ends by calling
    * shown() itself, so an element that ends up visible can have its onShown and its children's
    * shown hooks run up to three times per call. If visibility was still hidden when display is
    * restored, the first handleShowHide even reports hidden before the second reports shown;
    * onShow runs once, after both setters.
    */
   public void show()
   {
      // initialDisplayValue is not cleared here, so a later hide that finds display already none
      // keeps this older saved value.
      setDisplay((initialDisplayValue != null) ? initialDisplayValue : "");
      
      setVisibility("visible");

      onShow();
      
      shown();
   }


   /**
    * Saves the current display only when it is set and not none, so calling hide twice keeps the
    * value from before the first call; display flex is saved as flex and a later show writes flex
    * back. setDisplay already runs handleShowHide, which calls hidden(), so hidden hooks run twice
    * per call with onHide between them. Visibility is left as it was.
    */
   public void hide()
   {
      String display = getStyle().getAttribute("display");
      // The none check ignores case here, so a stored 'NONE' is not saved as the value to restore.
      if ((display != null) && (display.equalsIgnoreCase("none") == false))
      {
         initialDisplayValue = display;
      }
      
      setDisplay("none");

      onHide();
      
      hidden();
   }


   /**
    * Walks from this element up through its parents and stops at the first Body, which is not
    * itself checked. Any StyledElement on the way, this one included, with display none or
    * visibility hidden makes the result false, matched without regard to case. Visibility collapse
    * does not count here, though handleShowHide treats it as hidden, and an element with no Body
    * above it is judged by the chain up to its root.
    */
   public final boolean isDisplayed()
   {
      Element parent = this;
      boolean result = true;
      
      while ((parent != null) &&
             (parent instanceof Body == false) &&
             (result == true))
      {
         // Ancestors that are not StyledElement carry no CssStyle to inspect, so they are passed
         // over and the walk continues with their parent.
         if (parent instanceof StyledElement)
         {
            String display = ((StyledElement<?>) parent).getStyle().getAttribute("display");
            String visible = ((StyledElement<?>) parent).getStyle().getAttribute("visibility");

            if (((display != null) &&
                 (display.toLowerCase().equals("none") == true)) ||
                ((visible != null) &&
                 (visible.toLowerCase().equals("hidden") == true)))
            {
               result = false;
            }
         }

         parent = parent.getParent();
      }

      return result;
   }


   /**
    * The property setters from here follow one pattern: write through getStyle(), refresh the
    * attributes only when the style reports a modification, and return this as the raw type.
    * setDisplay and setVisibility add a handleShowHide call, and the int forms of setFlexGrow and
    * setFlexShrink delegate to their String forms.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setKeyFrames(String attrValue)
   {
      getStyle().setKeyFrames(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Shorthand animation text goes into the inline style as given; animate() is the path that also
    * registers keyframes in the head.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setAnimation(String attrValue)
   {
      getStyle().setAnimation(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDelay(String attrValue)
   {
      getStyle().setAnimationDelay(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * An int argument such as 2 binds to this overload and a long such as 2000L binds to the next
    * one. The parameter names mark the first as seconds and the second as milliseconds, so the
    * type of the literal decides which unit is meant.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDelay(int delayInSecs)
   {
      getStyle().setAnimationDelay(delayInSecs);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Reached only with a long argument, such as a value typed long or a literal with the L suffix.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDelay(long delayInMsecs)
   {
      getStyle().setAnimationDelay(delayInMsecs);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDirection(String attrValue)
   {
      getStyle().setAnimationDirection(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDirection(AnimationDirection attrValue)
   {
      getStyle().setAnimationDirection(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDuration(String attrValue)
   {
      getStyle().setAnimationDuration(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Same int-versus-long split as setAnimationDelay: 3 binds here as seconds, while 3000L binds
    * to the next overload as milliseconds.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDuration(int secs)
   {
      getStyle().setAnimationDuration(secs);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationDuration(long msecs)
   {
      getStyle().setAnimationDuration(msecs);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationFillMode(String attrValue)
   {
      getStyle().setAnimationFillMode(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationFillMode(AnimationFillMode attrValue)
   {
      getStyle().setAnimationFillMode(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationIterationCount(String attrValue)
   {
      getStyle().setAnimationIterationCount(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Count form; the enum overload below covers values that are not a plain number.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setAnimationIterationCount(int count)
   {
      getStyle().setAnimationIterationCount(count);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationIterationCount(AnimationIterationCount attrValue)
   {
      getStyle().setAnimationIterationCount(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationName(String attrValue)
   {
      getStyle().setAnimationName(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationPlayState(String attrValue)
   {
      getStyle().setAnimationPlayState(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationPlayState(AnimationPlayState attrValue)
   {
      getStyle().setAnimationPlayState(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationTimingFunction(String attrValue)
   {
      getStyle().setAnimationTimingFunction(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAnimationTimingFunction(AnimationTimingFunction attrValue)
   {
      getStyle().setAnimationTimingFunction(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Stepped timing function: the interval count and the start flag are passed on unchanged for
    * CssStyle to format.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setAnimationTimingFunction(int intervals, boolean start)
   {
      getStyle().setAnimationTimingFunction(intervals, start);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Four-number timing curve; the floats are passed on in the order given, and an int literal
    * such as 1 widens to float here.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setAnimationTimingFunction(float n1, float n2, float n3, float n4)
   {
      getStyle().setAnimationTimingFunction(n1, n2, n3, n4);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackground(String attrValue)
   {
      getStyle().setBackground(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Color overload of the background shorthand; the String form above takes the full shorthand
    * text.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackground(Color color)
   {
      getStyle().setBackground(color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundAttachment(String attrValue)
   {
      getStyle().setBackgroundAttachment(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundAttachment(BackgroundAttachment attrValue)
   {
      getStyle().setBackgroundAttachment(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundBlendMode(String attrValue)
   {
      getStyle().setBackgroundBlendMode(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundBlendMode(BackgroundBlendMode attrValue)
   {
      getStyle().setBackgroundBlendMode(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundColor(String attrValue)
   {
      getStyle().setBackgroundColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundColor(Color attrValue)
   {
      getStyle().setBackgroundColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Three overloads take String, Color and BackgroundColor, so a bare null argument matches more
    * than one and does not compile without a cast.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundColor(BackgroundColor attrValue)
   {
      getStyle().setBackgroundColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundImage(String attrValue)
   {
      getStyle().setBackgroundImage(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Gradient form of background-image; the String form takes any image text such as a url value.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundImage(Gradient gradient)
   {
      getStyle().setBackgroundImage(gradient);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundPosition(String attrValue)
   {
      getStyle().setBackgroundPosition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundPosition(BackgroundPosition attrValue)
   {
      getStyle().setBackgroundPosition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Two-value position, x first then y, passed on as text.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundPosition(String xpos, String ypos)
   {
      getStyle().setBackgroundPosition(xpos, ypos);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer form of the two-value position, x first then y.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundPosition(int xpos, int ypos)
   {
      getStyle().setBackgroundPosition(xpos, ypos);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Units form of the two-value position, x first then y.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundPosition(Units xpos, Units ypos)
   {
      getStyle().setBackgroundPosition(xpos, ypos);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundRepeat(String attrValue)
   {
      getStyle().setBackgroundRepeat(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundRepeat(BackgroundRepeat attrValue)
   {
      getStyle().setBackgroundRepeat(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundClip(String attrValue)
   {
      getStyle().setBackgroundClip(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundClip(BackgroundClip attrValue)
   {
      getStyle().setBackgroundClip(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundOrigin(String attrValue)
   {
      getStyle().setBackgroundOrigin(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundOrigin(BackgroundOrigin attrValue)
   {
      getStyle().setBackgroundOrigin(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundSize(String attrValue)
   {
      getStyle().setBackgroundSize(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundSize(BackgroundSize attrValue)
   {
      getStyle().setBackgroundSize(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Two-value size, width first then height.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundSize(String width, String height)
   {
      getStyle().setBackgroundSize(width, height);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer width and height, in that order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundSize(int width, int height)
   {
      getStyle().setBackgroundSize(width, height);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackgroundSize(Units width, Units height)
   {
      getStyle().setBackgroundSize(width, height);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Clear value as text; the enum overload below takes the same property as a Clear constant.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setClear(String attrValue)
   {
      getStyle().setClear(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setClear(Clear attrValue)
   {
      getStyle().setClear(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setClip(String attrValue)
   {
      getStyle().setClip(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Clip-path as text; the ClipPath overload below passes a constructed value instead.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setClipPath(String attrValue)
   {
      getStyle().setClipPath(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setClipPath(ClipPath clipPath)
   {
      getStyle().setClipPath(clipPath);
      updateStyleIfChanged();

      return this;
   }


   /**
    * After the refresh this also runs handleShowHide, even when the value did not change, so any
    * display write calls shown() or hidden() and with them the child hooks. show() and hide() rely
    * on this path to notify the tree.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setDisplay(String attrValue)
   {
      getStyle().setDisplay(attrValue);
      updateStyleIfChanged();
      handleShowHide();
      
      return this;
   }


   /**
    * Enum form with the same trailing handleShowHide call as the String form.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setDisplay(Display attrValue)
   {
      getStyle().setDisplay(attrValue);
      updateStyleIfChanged();
      handleShowHide();
      
      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFloat(String attrValue)
   {
      getStyle().setFloat(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * The package name is written out because the simple name Float would mean java.lang.Float
    * here, which no import of this file overrides.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setFloat(com.bellatia.css.Float attrValue)
   {
      getStyle().setFloat(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMargin(String attrValue)
   {
      getStyle().setMargin(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Single value for every side; the four-argument overloads set each side separately.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setMargin(int pixels)
   {
      getStyle().setMargin(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMargin(Units units)
   {
      getStyle().setMargin(units);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Arguments run top, right, bottom, left, the clockwise order of the CSS margin shorthand.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setMargin(int top, int right, int bottom, int left)
   {
      getStyle().setMargin(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Units form with the same top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setMargin(Units top, Units right, Units bottom, Units left)
   {
      getStyle().setMargin(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   /**
    * The four side setters below each write one margin side and leave the others as they are in
    * the style.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setMarginBottom(String attrValue)
   {
      getStyle().setMarginBottom(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginBottom(int pixels)
   {
      getStyle().setMarginBottom(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginBottom(Units units)
   {
      getStyle().setMarginBottom(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginLeft(String attrValue)
   {
      getStyle().setMarginLeft(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginLeft(int pixels)
   {
      getStyle().setMarginLeft(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginLeft(Units units)
   {
      getStyle().setMarginLeft(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginRight(String attrValue)
   {
      getStyle().setMarginRight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginRight(int pixels)
   {
      getStyle().setMarginRight(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginRight(Units units)
   {
      getStyle().setMarginRight(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginTop(String attrValue)
   {
      getStyle().setMarginTop(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginTop(int pixels)
   {
      getStyle().setMarginTop(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarginTop(Units units)
   {
      getStyle().setMarginTop(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflow(String attrValue)
   {
      getStyle().setOverflow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflow(Overflow attrValue)
   {
      getStyle().setOverflow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflow(Overflow x, Overflow y)
   {
      getStyle().setOverflow(x, y);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflowX(String attrValue)
   {
      getStyle().setOverflowX(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflowX(Overflow attrValue)
   {
      getStyle().setOverflowX(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflowY(String attrValue)
   {
      getStyle().setOverflowY(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflowY(Overflow attrValue)
   {
      getStyle().setOverflowY(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Padding family mirrors margin: one value for all sides, a two-value form, and a four-value
    * form in top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPadding(String attrValue)
   {
      getStyle().setPadding(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPadding(int pixels)
   {
      getStyle().setPadding(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPadding(Units units)
   {
      getStyle().setPadding(units);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Two-value form: the first argument is the top and bottom value and the second the left and
    * right value, the order of the two-value CSS padding shorthand.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPadding(int topBottom, int leftRight)
   {
      getStyle().setPadding(topBottom, leftRight);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Units version of the two-value padding form, vertical value first.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPadding(Units topBottom, Units leftRight)
   {
      getStyle().setPadding(topBottom, leftRight);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Text values in top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPadding(String top, String right, String bottom, String left)
   {
      getStyle().setPadding(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer values in top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPadding(int top, int right, int bottom, int left)
   {
      getStyle().setPadding(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPadding(Units top, Units right, Units bottom, Units left)
   {
      getStyle().setPadding(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingBottom(String attrValue)
   {
      getStyle().setPaddingBottom(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingBottom(int pixels)
   {
      getStyle().setPaddingBottom(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingBottom(Units units)
   {
      getStyle().setPaddingBottom(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingLeft(String attrValue)
   {
      getStyle().setPaddingLeft(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingLeft(int pixels)
   {
      getStyle().setPaddingLeft(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingLeft(Units units)
   {
      getStyle().setPaddingLeft(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingRight(String attrValue)
   {
      getStyle().setPaddingRight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingRight(int pixels)
   {
      getStyle().setPaddingRight(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingRight(Units units)
   {
      getStyle().setPaddingRight(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingTop(String attrValue)
   {
      getStyle().setPaddingTop(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingTop(int pixels)
   {
      getStyle().setPaddingTop(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPaddingTop(Units units)
   {
      getStyle().setPaddingTop(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPosition(String attrValue)
   {
      getStyle().setPosition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Position keyword as an enum; the two-argument overloads below take offsets instead of a
    * keyword.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPosition(Position attrValue)
   {
      getStyle().setPosition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Two-argument forms take the left value first and then the top value, unlike the top-first
    * order of the four-side setters.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPosition(String left, String top)
   {
      getStyle().setPosition(left, top);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer left and top offsets, left first.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPosition(int left, int top)
   {
      getStyle().setPosition(left, top);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPosition(Units left, Units top)
   {
      getStyle().setPosition(left, top);
      updateStyleIfChanged();

      return this;
   }


   /**
    * The side offsets below each take text, an int or Units and write one offset.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBottom(String attrValue)
   {
      getStyle().setBottom(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBottom(int pixels)
   {
      getStyle().setBottom(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBottom(Units units)
   {
      getStyle().setBottom(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLeft(String attrValue)
   {
      getStyle().setLeft(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLeft(int pixels)
   {
      getStyle().setLeft(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLeft(Units units)
   {
      getStyle().setLeft(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRight(String attrValue)
   {
      getStyle().setRight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRight(int pixels)
   {
      getStyle().setRight(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRight(Units units)
   {
      getStyle().setRight(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTop(String attrValue)
   {
      getStyle().setTop(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTop(int pixels)
   {
      getStyle().setTop(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTop(Units units)
   {
      getStyle().setTop(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVerticalAlign(String attrValue)
   {
      getStyle().setVerticalAlign(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVerticalAlign(VerticalAlign attrValue)
   {
      getStyle().setVerticalAlign(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Like setDisplay, follows the refresh with handleShowHide; hidden or collapse, in any letter
    * case, makes that call report hidden.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setVisibility(String attrValue)
   {
      getStyle().setVisibility(attrValue);
      updateStyleIfChanged();
      handleShowHide();
      
      return this;
   }


   /**
    * Enum form with the same handleShowHide call as the String form.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setVisibility(Visibility attrValue)
   {
      getStyle().setVisibility(attrValue);
      updateStyleIfChanged();
      handleShowHide();
      
      return this;
   }


   /**
    * Height family: String, int and Units forms write the same property; max and min heights
    * follow with the same three forms.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setHeight(String attrValue)
   {
      getStyle().setHeight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setHeight(int pixels)
   {
      getStyle().setHeight(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setHeight(Units units)
   {
      getStyle().setHeight(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMaxHeight(String attrValue)
   {
      getStyle().setMaxHeight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMaxHeight(int pixels)
   {
      getStyle().setMaxHeight(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMaxHeight(Units units)
   {
      getStyle().setMaxHeight(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMinHeight(String attrValue)
   {
      getStyle().setMinHeight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMinHeight(int pixels)
   {
      getStyle().setMinHeight(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMinHeight(Units units)
   {
      getStyle().setMinHeight(units);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Width family with the same three forms as height.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setWidth(String attrValue)
   {
      getStyle().setWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWidth(int pixels)
   {
      getStyle().setWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWidth(Units units)
   {
      getStyle().setWidth(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMaxWidth(String maxWidth)
   {
      getStyle().setMaxWidth(maxWidth);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMaxWidth(int pixels)
   {
      getStyle().setMaxWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMaxWidth(Units units)
   {
      getStyle().setMaxWidth(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMinWidth(String attrValue)
   {
      getStyle().setMinWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMinWidth(int pixels)
   {
      getStyle().setMinWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMinWidth(Units units)
   {
      getStyle().setMinWidth(units);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Sets width and height together, width first.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setSize(String width, String height)
   {
      getStyle().setSize(width, height);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer width and height, width first.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setSize(int width, int height)
   {
      getStyle().setSize(width, height);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Units width and height, width first.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setSize(Units width, Units height)
   {
      getStyle().setSize(width, height);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setZIndex(String attrValue)
   {
      getStyle().setZIndex(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer z-index; the String overload accepts keyword text instead.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setZIndex(int attrValue)
   {
      getStyle().setZIndex(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBoxSizing(String attrValue)
   {
      getStyle().setBoxSizing(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBoxSizing(BoxSizing attrValue)
   {
      getStyle().setBoxSizing(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * The event overrides near the top call the enum overload below with pointer, so a cursor set
    * here is replaced when one of those handlers is set later.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setCursor(String attrValue)
   {
      getStyle().setCursor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setCursor(Cursor attrValue)
   {
      getStyle().setCursor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setImeMode(String attrValue)
   {
      getStyle().setImeMode(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setNavDown(String attrValue)
   {
      getStyle().setNavDown(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Text form of the navigation index; the int overload below passes a number.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setNavIndex(String attrValue)
   {
      getStyle().setNavIndex(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setNavIndex(int index)
   {
      getStyle().setNavIndex(index);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setNavLeft(String attrValue)
   {
      getStyle().setNavLeft(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setNavRight(String attrValue)
   {
      getStyle().setNavRight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setNavUp(String attrValue)
   {
      getStyle().setNavUp(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutline(String attrValue)
   {
      getStyle().setOutline(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Outline takes color, style, width while setBorder takes width, style, color; with three
    * String arguments either order compiles, so the position of each value matters.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setOutline(String color, String style, String width)
   {
      getStyle().setOutline(color, style, width);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Color, style and integer width, in the outline order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setOutline(Color color, OutlineStyle style, int width)
   {
      getStyle().setOutline(color, style, width);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Color, style and Units width, in the outline order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setOutline(Color color, OutlineStyle style, Units width)
   {
      getStyle().setOutline(color, style, width);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineColor(String attrValue)
   {
      getStyle().setOutlineColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineColor(Color attrValue)
   {
      getStyle().setOutlineColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineOffset(String attrValue)
   {
      getStyle().setOutlineOffset(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Offset as an int; the String and Units overloads write the same property.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setOutlineOffset(int pixels)
   {
      getStyle().setOutlineOffset(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineOffset(Units units)
   {
      getStyle().setOutlineOffset(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineStyle(String attrValue)
   {
      getStyle().setOutlineStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineStyle(OutlineStyle attrValue)
   {
      getStyle().setOutlineStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineWidth(String attrValue)
   {
      getStyle().setOutlineWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineWidth(OutlineWidth attrValue)
   {
      getStyle().setOutlineWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer outline width; the OutlineWidth enum overload covers the keyword widths.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setOutlineWidth(int pixels)
   {
      getStyle().setOutlineWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOutlineWidth(Units units)
   {
      getStyle().setOutlineWidth(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setResize(String attrValue)
   {
      getStyle().setResize(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setResize(Resize attrValue)
   {
      getStyle().setResize(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextOverflow(String attrValue)
   {
      getStyle().setTextOverflow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextOverflow(TextOverflow attrValue)
   {
      getStyle().setTextOverflow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorder(String attrValue)
   {
      getStyle().setBorder(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Border text parts in width, style, color order, the reverse of setOutline's three-String
    * order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorder(String width, String style, String color)
   {
      getStyle().setBorder(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer width, border style and color, in that order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorder(int width, BorderStyle style, Color color)
   {
      getStyle().setBorder(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Width and color only; no border style is passed, so what CssStyle writes for the style part
    * is its own choice.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorder(int width, Color color)
   {
      getStyle().setBorder(width, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Fixes the width at 1 and uses the width-and-color form, so no border style is passed.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorder(Color color)
   {
      getStyle().setBorder(1, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Units width, style and color.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorder(Units width, BorderStyle style, Color color)
   {
      getStyle().setBorder(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorder(Units width, Color color)
   {
      getStyle().setBorder(width, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Keyword width from BorderWidth, then style and color.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorder(BorderWidth width, BorderStyle style, Color color)
   {
      getStyle().setBorder(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorder(BorderWidth width, Color color)
   {
      getStyle().setBorder(width, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Per-side border setters below take the same argument shapes as setBorder for one side only.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(String attrValue)
   {
      getStyle().setBorderBottom(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(String width, String style, String color)
   {
      getStyle().setBorderBottom(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(int width, BorderStyle style, Color color)
   {
      getStyle().setBorderBottom(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(int width, Color color)
   {
      getStyle().setBorderBottom(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(Units width, BorderStyle style, Color color)
   {
      getStyle().setBorderBottom(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(Units width, Color color)
   {
      getStyle().setBorderBottom(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(BorderWidth width, BorderStyle style, Color color)
   {
      getStyle().setBorderBottom(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottom(BorderWidth width, Color color)
   {
      getStyle().setBorderBottom(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomColor(String attrValue)
   {
      getStyle().setBorderBottomColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomColor(Color attrValue)
   {
      getStyle().setBorderBottomColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomLeftRadius(String attrValue)
   {
      getStyle().setBorderBottomLeftRadius(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomLeftRadius(int pixels)
   {
      getStyle().setBorderBottomLeftRadius(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomLeftRadius(Units units)
   {
      getStyle().setBorderBottomLeftRadius(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomRightRadius(String attrValue)
   {
      getStyle().setBorderBottomRightRadius(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomRightRadius(int pixels)
   {
      getStyle().setBorderBottomRightRadius(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomRightRadius(Units units)
   {
      getStyle().setBorderBottomRightRadius(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomStyle(String attrValue)
   {
      getStyle().setBorderBottomStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomStyle(BorderStyle attrValue)
   {
      getStyle().setBorderBottomStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomWidth(String attrValue)
   {
      getStyle().setBorderBottomWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomWidth(BorderWidth attrValue)
   {
      getStyle().setBorderBottomWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomWidth(int pixels)
   {
      getStyle().setBorderBottomWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderBottomWidth(Units units)
   {
      getStyle().setBorderBottomWidth(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderColor(String attrValue)
   {
      getStyle().setBorderColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderColor(Color color)
   {
      getStyle().setBorderColor(color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Four colors in top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderColor(String top, String right, String bottom, String left)
   {
      getStyle().setBorderColor(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Color objects in the same top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderColor(Color top, Color right, Color bottom, Color left)
   {
      getStyle().setBorderColor(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderImage(String attrValue)
   {
      getStyle().setBorderImage(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Five border-image parts passed on in the order source, slice, width, outset, repeat.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderImage(String srcUrl, String slice, String width, String outset,
                                       String repeat)
   {
      getStyle().setBorderImage(srcUrl, slice, width, outset, repeat);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderImageOutset(String attrValue)
   {
      getStyle().setBorderImageOutset(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderImageRepeat(String attrValue)
   {
      getStyle().setBorderImageRepeat(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderImageSlice(String attrValue)
   {
      getStyle().setBorderImageSlice(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderImageSource(String attrValue)
   {
      getStyle().setBorderImageSource(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderImageWidth(String attrValue)
   {
      getStyle().setBorderImageWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(String attrValue)
   {
      getStyle().setBorderLeft(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(String width, String style, String color)
   {
      getStyle().setBorderLeft(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(int width, BorderStyle style, Color color)
   {
      getStyle().setBorderLeft(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(int width, Color color)
   {
      getStyle().setBorderLeft(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(Units width, BorderStyle style, Color color)
   {
      getStyle().setBorderLeft(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(Units width, Color color)
   {
      getStyle().setBorderLeft(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(BorderWidth width, BorderStyle style, Color color)
   {
      getStyle().setBorderLeft(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeft(BorderWidth width, Color color)
   {
      getStyle().setBorderLeft(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftColor(String attrValue)
   {
      getStyle().setBorderLeftColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftColor(Color attrValue)
   {
      getStyle().setBorderLeftColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftStyle(String attrValue)
   {
      getStyle().setBorderLeftStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftStyle(BorderStyle attrValue)
   {
      getStyle().setBorderLeftStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftWidth(String attrValue)
   {
      getStyle().setBorderLeftWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftWidth(BorderWidth attrValue)
   {
      getStyle().setBorderLeftWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftWidth(int pixels)
   {
      getStyle().setBorderLeftWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderLeftWidth(Units units)
   {
      getStyle().setBorderLeftWidth(units);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Single radius for all four corners; the four-argument overloads set each corner.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderRadius(String attrValue)
   {
      getStyle().setBorderRadius(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRadius(int pixels)
   {
      getStyle().setBorderRadius(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRadius(Units units)
   {
      getStyle().setBorderRadius(units);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Corners run top-left, top-right, bottom-right, bottom-left, clockwise from the top-left as in
    * the border-radius shorthand.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderRadius(String topLeft, String topRight, String bottomRight,
                                        String bottomLeft)
   {
      getStyle().setBorderRadius(topLeft, topRight, bottomRight, bottomLeft);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer radii in the same clockwise corner order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderRadius(int topLeft, int topRight, int bottomRight, int bottomLeft)
   {
      getStyle().setBorderRadius(topLeft, topRight, bottomRight, bottomLeft);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Units radii in the same clockwise corner order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderRadius(Units topLeft, Units topRight, Units bottomRight,
                                        Units bottomLeft)
   {
      getStyle().setBorderRadius(topLeft, topRight, bottomRight, bottomLeft);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(String attrValue)
   {
      getStyle().setBorderRight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(String width, String style, String color)
   {
      getStyle().setBorderRight(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(int width, BorderStyle style, Color color)
   {
      getStyle().setBorderRight(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(int width, Color color)
   {
      getStyle().setBorderRight(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(Units width, BorderStyle style, Color color)
   {
      getStyle().setBorderRight(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(Units width, Color color)
   {
      getStyle().setBorderRight(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(BorderWidth width, BorderStyle style, Color color)
   {
      getStyle().setBorderRight(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRight(BorderWidth width, Color color)
   {
      getStyle().setBorderRight(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightColor(String attrValue)
   {
      getStyle().setBorderRightColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightColor(Color attrValue)
   {
      getStyle().setBorderRightColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightStyle(String attrValue)
   {
      getStyle().setBorderRightStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightStyle(BorderStyle attrValue)
   {
      getStyle().setBorderRightStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightWidth(String attrValue)
   {
      getStyle().setBorderRightWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightWidth(BorderWidth attrValue)
   {
      getStyle().setBorderRightWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightWidth(int pixels)
   {
      getStyle().setBorderRightWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderRightWidth(Units units)
   {
      getStyle().setBorderRightWidth(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderStyle(String attrValue)
   {
      getStyle().setBorderStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderStyle(BorderStyle attrValue)
   {
      getStyle().setBorderStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(String attrValue)
   {
      getStyle().setBorderTop(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(String width, String style, String color)
   {
      getStyle().setBorderTop(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(int width, BorderStyle style, Color color)
   {
      getStyle().setBorderTop(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(int width, Color color)
   {
      getStyle().setBorderTop(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(Units width, BorderStyle style, Color color)
   {
      getStyle().setBorderTop(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(Units width, Color color)
   {
      getStyle().setBorderTop(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(BorderWidth width, BorderStyle style, Color color)
   {
      getStyle().setBorderTop(width, style, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTop(BorderWidth width, Color color)
   {
      getStyle().setBorderTop(width, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopColor(String attrValue)
   {
      getStyle().setBorderTopColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopColor(Color attrValue)
   {
      getStyle().setBorderTopColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopLeftRadius(String attrValue)
   {
      getStyle().setBorderTopLeftRadius(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopLeftRadius(int pixels)
   {
      getStyle().setBorderTopLeftRadius(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopLeftRadius(Units units)
   {
      getStyle().setBorderTopLeftRadius(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopRightRadius(String attrValue)
   {
      getStyle().setBorderTopRightRadius(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopRightRadius(int pixels)
   {
      getStyle().setBorderTopRightRadius(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopRightRadius(Units units)
   {
      getStyle().setBorderTopRightRadius(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopStyle(String attrValue)
   {
      getStyle().setBorderTopStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopStyle(BorderStyle attrValue)
   {
      getStyle().setBorderTopStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopWidth(String attrValue)
   {
      getStyle().setBorderTopWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopWidth(BorderWidth attrValue)
   {
      getStyle().setBorderTopWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopWidth(int pixels)
   {
      getStyle().setBorderTopWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderTopWidth(Units units)
   {
      getStyle().setBorderTopWidth(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderWidth(String attrValue)
   {
      getStyle().setBorderWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderWidth(BorderWidth attrValue)
   {
      getStyle().setBorderWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderWidth(int pixels)
   {
      getStyle().setBorderWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBorderWidth(Units units)
   {
      getStyle().setBorderWidth(units);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Four border widths as text in top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderWidth(String top, String right, String bottom, String left)
   {
      getStyle().setBorderWidth(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer border widths in top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderWidth(int top, int right, int bottom, int left)
   {
      getStyle().setBorderWidth(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Units border widths in top, right, bottom, left order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBorderWidth(Units top, Units right, Units bottom, Units left)
   {
      getStyle().setBorderWidth(top, right, bottom, left);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBoxShadow(String attrValue)
   {
      getStyle().setBoxShadow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Shadow parts as text in the order horizontal offset, vertical offset, blur, spread, color.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBoxShadow(String hShadow, String vShadow, String blur, String spread,
                                     String color)
   {
      getStyle().setBoxShadow(hShadow, vShadow, blur, spread, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer offsets, blur and spread with a Color, in the same order as the text form.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBoxShadow(int hShadow, int vShadow, int blur, int spread, Color color)
   {
      getStyle().setBoxShadow(hShadow, vShadow, blur, spread, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBoxShadow(Units hShadow, Units vShadow, Units blur, Units spread,
                                     Color color)
   {
      getStyle().setBoxShadow(hShadow, vShadow, blur, spread, color);
      updateStyleIfChanged();

      return this;
   }


   /**
    * BoxShadow object form; the same type is also accepted by setTextShadow below.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBoxShadow(BoxShadow boxShadow)
   {
      getStyle().setBoxShadow(boxShadow);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColor(String attrValue)
   {
      getStyle().setColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColor(Color color)
   {
      getStyle().setColor(color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOpacity(String attrValue)
   {
      getStyle().setOpacity(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Takes an int; a double such as 0.5 matches neither this nor the String overload and does not
    * compile, so fractional values go through the String form.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setOpacity(int opacity)
   {
      getStyle().setOpacity(opacity);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setCounterIncrement(String attrValue)
   {
      getStyle().setCounterIncrement(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setCounterReset(String keyFrameName)
   {
      getStyle().setCounterReset(keyFrameName);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFilter(String attrValue)
   {
      getStyle().setFilter(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFilter(Filter filter)
   {
      getStyle().setFilter(filter);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackdropFilter(String attrValue)
   {
      getStyle().setBackdropFilter(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackdropFilter(Filter filter)
   {
      getStyle().setBackdropFilter(filter);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBlur(String value)
   {
      getStyle().setBlur(value);
      updateStyleIfChanged();

      return this;
   }


   /**
    * The single filter functions from here take a float, so an int literal such as 2 widens and
    * binds to them.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setBrightness(float value)
   {
      getStyle().setBrightness(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setContrast(float value)
   {
      getStyle().setContrast(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setGrayscale(float value)
   {
      getStyle().setGrayscale(value);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Degrees as a float; an int such as 90 widens to 90.0.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setHueRotate(float degrees)
   {
      getStyle().setHueRotate(degrees);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setInvert(float value)
   {
      getStyle().setInvert(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFilterOpacity(float value)
   {
      getStyle().setFilterOpacity(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setSaturate(float value)
   {
      getStyle().setSaturate(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setSepia(float value)
   {
      getStyle().setSepia(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAlignContent(String attrValue)
   {
      getStyle().setAlignContent(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAlignContent(AlignContent attrValue)
   {
      getStyle().setAlignContent(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAlignItems(String attrValue)
   {
      getStyle().setAlignItems(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAlignItems(AlignItems attrValue)
   {
      getStyle().setAlignItems(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAlignSelf(String attrValue)
   {
      getStyle().setAlignSelf(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setAlignSelf(AlignSelf attrValue)
   {
      getStyle().setAlignSelf(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlex(String attrValue)
   {
      getStyle().setFlex(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexBasis(String attrValue)
   {
      getStyle().setFlexBasis(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexDirection(String attrValue)
   {
      getStyle().setFlexDirection(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexDirection(FlexDirection attrValue)
   {
      getStyle().setFlexDirection(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexFlow(String attrValue)
   {
      getStyle().setFlexFlow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexGrow(String attrValue)
   {
      getStyle().setFlexGrow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Converts to text and goes through the String overload, so 2 becomes '2' and the refresh
    * happens there; the result is that overload's return value.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setFlexGrow(int attrValue)
   {
      return setFlexGrow(Integer.toString(attrValue));
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexShrink(String attrValue)
   {
      getStyle().setFlexShrink(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexShrink(int attrValue)
   {
      // Same text conversion as setFlexGrow, so setFlexShrink(0) writes '0' through the String
      // overload.
      return setFlexShrink(Integer.toString(attrValue));
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexWrap(String attrValue)
   {
      getStyle().setFlexWrap(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFlexWrap(FlexWrap attrValue)
   {
      getStyle().setFlexWrap(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setJustifyContent(String attrValue)
   {
      getStyle().setJustifyContent(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setJustifyContent(JustifyContent attrValue)
   {
      getStyle().setJustifyContent(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOrder(String attrValue)
   {
      getStyle().setOrder(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer order; negative values pass through unchanged.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setOrder(int order)
   {
      getStyle().setOrder(order);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColGap(String colgap)
   {
      getStyle().setColGap(colgap);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColGap(int colgap)
   {
      getStyle().setColGap(colgap);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setGap(String gap)
   {
      getStyle().setGap(gap);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setGap(int gap)
   {
      getStyle().setGap(gap);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Row gap first, then column gap, as text.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setGap(String rowgap, String colgap)
   {
      getStyle().setGap(rowgap, colgap);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer row gap first, then column gap.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setGap(int rowgap, int colgap)
   {
      getStyle().setGap(rowgap, colgap);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRowGap(String rowgap)
   {
      getStyle().setRowGap(rowgap);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRowGap(int rowgap)
   {
      getStyle().setRowGap(rowgap);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(String attrValue)
   {
      getStyle().setFont(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(Font font)
   {
      getStyle().setFont(font);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Family and size as text, family first.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setFont(String family, String size)
   {
      getStyle().setFont(family, size);
      updateStyleIfChanged();

      return this;
   }


   /**
    * An int size such as 12 widens to float and lands on this overload or the String-family float
    * overload, whichever matches the family argument.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setFont(FontFamily family, float size)
   {
      getStyle().setFont(family, size);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(String family, float size)
   {
      getStyle().setFont(family, size);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(FontFamily family, Units size)
   {
      getStyle().setFont(family, size);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(String family, Units size)
   {
      getStyle().setFont(family, size);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Family, size and weight as text, in that order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setFont(String family, String size, String weight)
   {
      getStyle().setFont(family, size, weight);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Family, float size and FontWeight, in that order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setFont(FontFamily family, float size, FontWeight weight)
   {
      getStyle().setFont(family, size, weight);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(String family, float size, FontWeight weight)
   {
      getStyle().setFont(family, size, weight);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(FontFamily family, Units size, FontWeight weight)
   {
      getStyle().setFont(family, size, weight);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFont(String family, Units size, FontWeight weight)
   {
      getStyle().setFont(family, size, weight);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontFamily(String attrValue)
   {
      getStyle().setFontFamily(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontFamily(FontFamily attrValue)
   {
      getStyle().setFontFamily(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontSize(String attrValue)
   {
      getStyle().setFontSize(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * No int overload exists, so an int such as 12 also binds here after widening to float.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setFontSize(float pts)
   {
      getStyle().setFontSize(pts);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontSize(Units units)
   {
      getStyle().setFontSize(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontStretch(String attrValue)
   {
      getStyle().setFontStretch(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontStretch(FontStretch attrValue)
   {
      getStyle().setFontStretch(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontStyle(String attrValue)
   {
      getStyle().setFontStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontStyle(FontStyle attrValue)
   {
      getStyle().setFontStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariant(String attrValue)
   {
      getStyle().setFontVariant(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariant(FontVariant attrValue)
   {
      getStyle().setFontVariant(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontWeight(String attrValue)
   {
      getStyle().setFontWeight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontWeight(FontWeight attrValue)
   {
      getStyle().setFontWeight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontFace(String attrValue)
   {
      getStyle().setFontFace(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontFeatureSettings(String attrValue)
   {
      getStyle().setFontFeatureSettings(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontKerning(String attrValue)
   {
      getStyle().setFontKerning(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontLanguageOverride(String attrValue)
   {
      getStyle().setFontLanguageOverride(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontSizeAdjust(String attrValue)
   {
      getStyle().setFontSizeAdjust(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontSynthesis(String attrValue)
   {
      getStyle().setFontSynthesis(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariantAlternates(String attrValue)
   {
      getStyle().setFontVariantAlternates(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariantCaps(String attrValue)
   {
      getStyle().setFontVariantCaps(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariantEastAsian(String attrValue)
   {
      getStyle().setFontVariantEastAsian(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariantLigatures(String attrValue)
   {
      getStyle().setFontVariantLigatures(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariantNumeric(String attrValue)
   {
      getStyle().setFontVariantNumeric(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setFontVariantPosition(String attrValue)
   {
      getStyle().setFontVariantPosition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarks(String attrValue)
   {
      getStyle().setMarks(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setQuotes(String attrValue)
   {
      getStyle().setQuotes(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setImageOrientation(String attrValue)
   {
      getStyle().setImageOrientation(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setImageRendering(String attrValue)
   {
      getStyle().setImageRendering(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setImageResolution(String attrValue)
   {
      getStyle().setImageResolution(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setObjectFit(String attrValue)
   {
      getStyle().setObjectFit(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setObjectPosition(String attrValue)
   {
      getStyle().setObjectPosition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarqueeDirection(String attrValue)
   {
      getStyle().setMarqueeDirection(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarqueePlayCount(String attrValue)
   {
      getStyle().setMarqueePlayCount(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarqueeSpeed(String attrValue)
   {
      getStyle().setMarqueeSpeed(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarqueeStyle(String attrValue)
   {
      getStyle().setMarqueeStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMask(String attrValue)
   {
      getStyle().setMask(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMaskType(String attrValue)
   {
      getStyle().setMaskType(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBreakAfter(String attrValue)
   {
      getStyle().setBreakAfter(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBreakBefore(String attrValue)
   {
      getStyle().setBreakBefore(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBreakInside(String attrValue)
   {
      getStyle().setBreakInside(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnCount(String attrValue)
   {
      getStyle().setColumnCount(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer column count; the String overload accepts keyword text such as auto.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setColumnCount(int count)
   {
      getStyle().setColumnCount(count);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnFill(String attrValue)
   {
      getStyle().setColumnFill(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnFill(ColumnFill attrValue)
   {
      getStyle().setColumnFill(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnGap(String attrValue)
   {
      getStyle().setColumnGap(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnRule(String attrValue)
   {
      getStyle().setColumnRule(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnRuleColor(String attrValue)
   {
      getStyle().setColumnRuleColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnRuleColor(Color color)
   {
      getStyle().setColumnRuleColor(color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnRuleStyle(String attrValue)
   {
      getStyle().setColumnRuleStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnRuleStyle(ColumnRuleStyle attrValue)
   {
      getStyle().setColumnRuleStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnRuleWidth(String attrValue)
   {
      getStyle().setColumnRuleWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnRuleWidth(ColumnRuleWidth attrValue)
   {
      getStyle().setColumnRuleWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnSpan(String attrValue)
   {
      getStyle().setColumnSpan(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnWidth(String attrValue)
   {
      getStyle().setColumnWidth(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnWidth(int pixels)
   {
      getStyle().setColumnWidth(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumnWidth(Units units)
   {
      getStyle().setColumnWidth(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setColumns(String attrValue)
   {
      getStyle().setColumns(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Count first, then width as an int.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setColumns(int count, int width)
   {
      getStyle().setColumns(count, width);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Count first, then width in Units.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setColumns(int count, Units width)
   {
      getStyle().setColumns(count, width);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWidows(String attrValue)
   {
      getStyle().setWidows(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOrphans(String attrValue)
   {
      getStyle().setOrphans(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPageBreakAfter(String attrValue)
   {
      getStyle().setPageBreakAfter(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPageBreakAfter(PageBreakAfter attrValue)
   {
      getStyle().setPageBreakAfter(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPageBreakBefore(String attrValue)
   {
      getStyle().setPageBreakBefore(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPageBreakBefore(PageBreakBefore attrValue)
   {
      getStyle().setPageBreakBefore(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPageBreakInside(String attrValue)
   {
      getStyle().setPageBreakInside(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPageBreakInside(PageBreakInside attrValue)
   {
      getStyle().setPageBreakInside(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMark(String attrValue)
   {
      getStyle().setMark(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarkAfter(String attrValue)
   {
      getStyle().setMarkAfter(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setMarkBefore(String attrValue)
   {
      getStyle().setMarkBefore(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPhonemes(String attrValue)
   {
      getStyle().setPhonemes(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRest(String attrValue)
   {
      getStyle().setRest(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRestAfter(String attrValue)
   {
      getStyle().setRestAfter(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRestBefore(String attrValue)
   {
      getStyle().setRestBefore(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVoiceBalance(String attrValue)
   {
      getStyle().setVoiceBalance(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVoiceDuration(String attrValue)
   {
      getStyle().setVoiceDuration(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVoicePitch(String attrValue)
   {
      getStyle().setVoicePitch(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVoicePitchRange(String attrValue)
   {
      getStyle().setVoicePitchRange(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVoiceRate(String attrValue)
   {
      getStyle().setVoiceRate(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVoiceStress(String attrValue)
   {
      getStyle().setVoiceStress(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setVoiceVolume(String attrValue)
   {
      getStyle().setVoiceVolume(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecoration(String attrValue)
   {
      getStyle().setTextDecoration(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecoration(TextDecoration attrValue)
   {
      getStyle().setTextDecoration(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecorationColor(String attrValue)
   {
      getStyle().setTextDecorationColor(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecorationColor(Color color)
   {
      getStyle().setTextDecorationColor(color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecorationLine(String attrValue)
   {
      getStyle().setTextDecorationLine(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecorationLine(TextDecorationLine attrValue)
   {
      getStyle().setTextDecorationLine(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecorationStyle(String attrValue)
   {
      getStyle().setTextDecorationStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextDecorationStyle(TextDecorationStyle attrValue)
   {
      getStyle().setTextDecorationStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextShadow(String attrValue)
   {
      getStyle().setTextShadow(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Two-offset shadow, horizontal then vertical.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTextShadow(int hShadow, int vShadow)
   {
      getStyle().setTextShadow(hShadow, vShadow);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Adds a blur radius after the two offsets.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTextShadow(int hShadow, int vShadow, int blurRadius)
   {
      getStyle().setTextShadow(hShadow, vShadow, blurRadius);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Offsets, blur radius and color, in that order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTextShadow(int hShadow, int vShadow, int blurRadius, Color color)
   {
      getStyle().setTextShadow(hShadow, vShadow, blurRadius, color);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextShadow(BoxShadow boxShadow)
   {
      getStyle().setTextShadow(boxShadow);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextUnderlinePosition(String attrValue)
   {
      getStyle().setTextUnderlinePosition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setHangingPunctuation(String attrValue)
   {
      getStyle().setHangingPunctuation(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setHangingPunctuation(HangingPunctuation attrValue)
   {
      getStyle().setHangingPunctuation(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setHyphens(String attrValue)
   {
      getStyle().setHyphens(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLetterSpacing(String attrValue)
   {
      getStyle().setLetterSpacing(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * An int picks this overload and a float such as 1.5f picks the next, so the argument type
    * decides which CssStyle setter runs.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setLetterSpacing(int pixels)
   {
      getStyle().setLetterSpacing(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLetterSpacing(float pts)
   {
      getStyle().setLetterSpacing(pts);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLetterSpacing(Units units)
   {
      getStyle().setLetterSpacing(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLineBreak(String attrValue)
   {
      getStyle().setLineBreak(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLineHeight(String attrValue)
   {
      getStyle().setLineHeight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Same int-versus-float choice as setLetterSpacing: 20 binds here, 1.5f binds to the float
    * form.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setLineHeight(int pixels)
   {
      getStyle().setLineHeight(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLineHeight(float pts)
   {
      getStyle().setLineHeight(pts);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setLineHeight(Units units)
   {
      getStyle().setLineHeight(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setOverflowWrap(String attrValue)
   {
      getStyle().setOverflowWrap(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTabSize(String attrValue)
   {
      getStyle().setTabSize(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Tab size follows the same int, float and Units split as line height.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTabSize(int pixels)
   {
      getStyle().setTabSize(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTabSize(float pts)
   {
      getStyle().setTabSize(pts);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTabSize(Units units)
   {
      getStyle().setTabSize(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextAlign(String attrValue)
   {
      getStyle().setTextAlign(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextAlign(TextAlign attrValue)
   {
      getStyle().setTextAlign(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextAlignLast(String attrValue)
   {
      getStyle().setTextAlignLast(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextAlignLast(TextAlignLast attrValue)
   {
      getStyle().setTextAlignLast(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextCombineUpright(String attrValue)
   {
      getStyle().setTextCombineUpright(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextIndent(String attrValue)
   {
      getStyle().setTextIndent(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Text indent also has int and float forms; 10 binds here and 10f to the float form.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTextIndent(int pixels)
   {
      getStyle().setTextIndent(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextIndent(float pts)
   {
      getStyle().setTextIndent(pts);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextIndent(Units units)
   {
      getStyle().setTextIndent(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextJustify(String attrValue)
   {
      getStyle().setTextJustify(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextJustify(TextJustify attrValue)
   {
      getStyle().setTextJustify(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextTransform(String attrValue)
   {
      getStyle().setTextTransform(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextTransform(TextTransform attrValue)
   {
      getStyle().setTextTransform(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWhiteSpace(String attrValue)
   {
      getStyle().setWhiteSpace(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWhiteSpace(WhiteSpace attrValue)
   {
      getStyle().setWhiteSpace(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWordBreak(String attrValue)
   {
      getStyle().setWordBreak(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWordBreak(WordBreak attrValue)
   {
      getStyle().setWordBreak(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWordSpacing(String attrValue)
   {
      getStyle().setWordSpacing(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Word spacing follows the same int, float and Units split.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setWordSpacing(int pixels)
   {
      getStyle().setWordSpacing(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWordSpacing(float pts)
   {
      getStyle().setWordSpacing(pts);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWordSpacing(Units units)
   {
      getStyle().setWordSpacing(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWordWrap(String attrValue)
   {
      getStyle().setWordWrap(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWordWrap(WordWrap attrValue)
   {
      getStyle().setWordWrap(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Boolean switch; the text CssStyle writes for true and false is its own.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTextSelectDisabled(boolean flag)
   {
      getStyle().setTextSelectDisabled(flag);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackfaceVisibility(String attrValue)
   {
      getStyle().setBackfaceVisibility(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setBackfaceVisibility(BackfaceVisibility attrValue)
   {
      getStyle().setBackfaceVisibility(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPerspective(String attrValue)
   {
      getStyle().setPerspective(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Integer perspective; the String and Units forms write the same property.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPerspective(int pixels)
   {
      getStyle().setPerspective(pixels);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPerspective(Units units)
   {
      getStyle().setPerspective(units);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPerspectiveOrigin(String attrValue)
   {
      getStyle().setPerspectiveOrigin(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Two-axis origin as text, x first then y.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPerspectiveOrigin(String xAxis, String yAxis)
   {
      getStyle().setPerspectiveOrigin(xAxis, yAxis);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setPerspectiveOrigin(Units xAxis, Units yAxis)
   {
      getStyle().setPerspectiveOrigin(xAxis, yAxis);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Two-axis origin from Origin keywords, x first then y.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setPerspectiveOrigin(Origin xAxis, Origin yAxis)
   {
      getStyle().setPerspectiveOrigin(xAxis, yAxis);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransform(String attrValue)
   {
      getStyle().setTransform(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransform(Transform transform)
   {
      getStyle().setTransform(transform);
      updateStyleIfChanged();

      return this;
   }


   /**
    * The translate, rotate, scale and skew setters below each pass one transform part to CssStyle.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTranslateX(String value)
   {
      getStyle().setTranslateX(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTranslateY(String value)
   {
      getStyle().setTranslateY(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTranslateZ(String value)
   {
      getStyle().setTranslateZ(value);
      updateStyleIfChanged();

      return this;
   }


   /**
    * An int such as 45 widens to float and binds here rather than to the String form.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setRotate(float degrees)
   {
      getStyle().setRotate(degrees);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setRotate(String value)
   {
      getStyle().setRotate(value);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Float scale factor; 2 widens to 2.0 and binds here.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setScale(float value)
   {
      getStyle().setScale(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setScale(String value)
   {
      getStyle().setScale(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setSkewX(String value)
   {
      getStyle().setSkewX(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setSkewY(String value)
   {
      getStyle().setSkewY(value);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransformOrigin(String attrValue)
   {
      getStyle().setTransformOrigin(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Three-axis origin as text, x, y, z in that order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransformOrigin(String xAxis, String yAxis, String zAxis)
   {
      getStyle().setTransformOrigin(xAxis, yAxis, zAxis);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Three integer axes in x, y, z order.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransformOrigin(int xAxis, int yAxis, int zAxis)
   {
      getStyle().setTransformOrigin(xAxis, yAxis, zAxis);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransformOrigin(Units xAxis, Units yAxis, Units zAxis)
   {
      getStyle().setTransformOrigin(xAxis, yAxis, zAxis);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Origin keywords for x and y with a Units z value.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransformOrigin(Origin xAxis, Origin yAxis, Units zAxis)
   {
      getStyle().setTransformOrigin(xAxis, yAxis, zAxis);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransformStyle(String attrValue)
   {
      getStyle().setTransformStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransformStyle(TransformStyle attrValue)
   {
      getStyle().setTransformStyle(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Writes the transition text straight into the style; transitionForward and transitionReverse
    * overwrite this property with the value built from the added Transition objects.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransition(String attrValue)
   {
      getStyle().setTransition(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransitionProperty(String attrValue)
   {
      getStyle().setTransitionProperty(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransitionDuration(String attrValue)
   {
      getStyle().setTransitionDuration(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * With an int argument such as 2, Java picks the long overload below, since long converts to
    * float and so the long form is the more specific one. That makes 2 a millisecond value while
    * 2f is passed here as seconds.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransitionDuration(float secs)
   {
      getStyle().setTransitionDuration(secs);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Chosen for any int or long argument, so setTransitionDuration(500) lands here as 500
    * milliseconds.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransitionDuration(long msecs)
   {
      getStyle().setTransitionDuration(msecs);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransitionTimingFunction(String attrValue)
   {
      getStyle().setTransitionTimingFunction(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransitionTimingFunction(TransitionTimingFunction attrValue)
   {
      getStyle().setTransitionTimingFunction(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Stepped timing function for transitions: interval count and start flag, passed on unchanged.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransitionTimingFunction(int intervals, boolean start)
   {
      getStyle().setTransitionTimingFunction(intervals, start);
      updateStyleIfChanged();

      return this;
   }


   /**
    * Four-number transition curve in the order given; ints widen to float.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransitionTimingFunction(float n1, float n2, float n3, float n4)
   {
      getStyle().setTransitionTimingFunction(n1, n2, n3, n4);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransitionDelay(String attrValue)
   {
      getStyle().setTransitionDelay(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * An int binds here as seconds and a long such as 500L binds to the next overload as
    * milliseconds.
    */
   @SuppressWarnings("unchecked")
   public StyledElement setTransitionDelay(int secs)
   {
      getStyle().setTransitionDelay(secs);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTransitionDelay(long msecs)
   {
      getStyle().setTransitionDelay(msecs);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setDirection(String attrValue)
   {
      getStyle().setDirection(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setDirection(TextDirection attrValue)
   {
      getStyle().setDirection(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextOrientation(String attrValue)
   {
      getStyle().setTextOrientation(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setTextCombineWeight(String attrValue)
   {
      getStyle().setTextCombineWeight(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setUnicodeBidi(String attrValue)
   {
      getStyle().setUnicodeBidi(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setUnicodeBidi(UnicodeBidi attrValue)
   {
      getStyle().setUnicodeBidi(attrValue);
      updateStyleIfChanged();

      return this;
   }


   @SuppressWarnings("unchecked")
   public StyledElement setWritingMode(String attrValue)
   {
      getStyle().setWritingMode(attrValue);
      updateStyleIfChanged();

      return this;
   }


   /**
    * All seven sizing setters write the same data-dynamicSizing attribute, so only the last one
    * called takes effect. For example, dy 20 gives "bellatia.utils.resizeToWindowHeight(this.id, 20,
    * null);".
    */
   public void setResizeToWindowHeight(int dy)
   {
      addAttribute("data-dynamicSizing",
                   String.format("bellatia.utils.resizeToWindowHeight(this.id, %d, null);", dy));
   }


   /**
    * The other element id is inserted with %s exactly as given, without quotes, so dy 20 and 'hdr'
    * give 'resizeToWindowHeight(this.id, 20, hdr);', and a null id gives the text null as in the
    * one-argument form. Like the other sizing setters, it replaces whatever data-dynamicSizing
    * value was there.
    */
   public void setResizeToWindowHeight(int dy, String otherElementId)
   {
      addAttribute("data-dynamicSizing",
                   String.format("bellatia.utils.resizeToWindowHeight(this.id, %d, %s);", dy,
                                 otherElementId));
   }


   /**
    * Width counterpart with no other-element argument, so the written call has two arguments; dx
    * 30 gives 'resizeToWindowWidth(this.id, 30);'.
    */
   public void setResizeToWindowWidth(int dx)
   {
      addAttribute("data-dynamicSizing",
                   String.format("bellatia.utils.resizeToWindowWidth(this.id, %d);", dx));
   }


   /**
    * Writes a minimum-height call into the same attribute, replacing any resize call set before;
    * dy 10 gives 'setMinHeightToWindowHeight(this.id, 10);'.
    */
   public void setMinHeightToWindowHeight(int dy)
   {
      addAttribute("data-dynamicSizing",
                   String.format("bellatia.utils.setMinHeightToWindowHeight(this.id, %d);", dy));
   }


   /**
    * Minimum-width version; a later call to any of the other sizing setters replaces it.
    */
   public void setMinWidthToWindowWidth(int dx)
   {
      addAttribute("data-dynamicSizing",
                   String.format("bellatia.utils.setMinWidthToWindowWidth(this.id, %d);", dx));
   }


   /**
    * Maximum-height version of the same single attribute.
    */
   public void setMaxHeightToWindowHeight(int dy)
   {
      addAttribute("data-dynamicSizing",
                   String.format("bellatia.utils.setMaxHeightToWindowHeight(this.id, %d);", dy));
   }


   /**
    * Maximum-width version of the same single attribute.
    */
   public void setMaxWidthToWindowWidth(int dx)
   {
      addAttribute("data-dynamicSizing",
                   String.format("bellatia.utils.setMaxWidthToWindowWidth(this.id, %d);", dx));
   }


   /**
    * Returns the same class attribute that setClass, addClass and removeClass maintain.
    */
   public String getCssClass()
   {
      return getAttribute("class");
   }


   /**
    * Returns the live style object held in the field, which the property setters also write
    * through; direct edits need updateStyle or updateStyleIfChanged before the attributes show
    * them.
    */
   public final CssStyle getStyle()
   {
      return this.style;
   }

   
   /**
    * Called whenever a value is added to or removed from the style. Must be called
    * for style changes to take effect.
    */
   protected final void updateStyle()
   {
      // Passes true so updateAttributes runs even when wasModified would report nothing, as after
      // a whole-style replacement or merge.
      updateStyle(true);
   }

   
   /**
    * Called to update just style attr based on style modifications.
    */
   protected final void updateStyleIfChanged()
   {
      // Leaves the decision to the style: when wasModified reports false, the attributes are left
      // as they are.
      updateStyle(getStyle().wasModified());
   }

   
   /**
    * Called whenever a value is added to or removed from the style. Must be called
    * for style changes to take effect.
    */
   protected final boolean updateStyle(boolean changeOccurred)
   {
      if (changeOccurred == true)
      {
         // Refreshing the attributes is what lets a style change take effect.
         updateAttributes();
      }

      // Returning the flag tells the caller whether a refresh actually ran.
      return changeOccurred;
   }


   /**
    * Writes the Html for this element to the given builder
    */
   @Override
   public synchronized void getHtml(StringBuilder sb)
   {
      // prewrite runs before the tag name and attributes are read, so anything it changes appears
      // in this output.
      this.prewrite();

      String tagname = getTagName();

      // With no tag name nothing is written, not even the inner HTML.
      if (tagname != null)
      {
         sb.append(String.format("<%s", tagname));

         AttributeMap attrs = getAttributes();

         for (String name : attrs.keySet())
         {
            String value = attrs.get(name);

            // A null value writes the bare attribute name, so a 'disabled' entry with null value
            // becomes ' disabled'.
            if (value != null)
            {
               // Values are escaped before being placed inside the double quotes.
               sb.append(String.format(" %s=\"%s\"", name, Element.escapeAttributeValue(value)));
            }
            else
            {
               sb.append(String.format(" %s", name));
            }
         }

         // The style's own text is appended after the attributes, separated by one space, and only
         // when it is not blank; it does not go through escapeAttributeValue here.
         if (style.toString().trim().isEmpty() == false)
         {
            sb.append(" ");
            sb.append(style);
         }

         // When isClosedTag is false the element self-closes with '/>' and no inner HTML.
         // Otherwise a div with attribute id x and an empty style writes '<div id="x">', then the
         // inner HTML, then '</div>'.
         if (isClosedTag() == false)
         {
            sb.append("/>");
         }
         else
         {
            sb.append(">");
            getInnerHtml(sb);
            sb.append(String.format("</%s>", tagname));
         }
      }
   }

   
   /**
    * Hook run once by show(), after the display and visibility writes; separate from onShown,
    * which the shown() chain calls.
    */
   protected void onShow()
   {
   }

   
   /**
    * Hook run once by hide(), between the two hidden() notifications.
    */
   protected void onHide()
   {
   }
   
   /**
    * Package-private bridge from the display and visibility setters to the notification chain.
    * Values are compared in lower case, so display 'None' counts as hidden, and visibility hidden
    * or collapse both lead to hidden(); anything else, including unset values, leads to shown().
    */
   void handleShowHide()
   {
      String display = getStyle().getAttribute("display");
      String visible = getStyle().getAttribute("visibility");
      
      boolean isShown = ((display == null) || 
                         (display.toLowerCase().equals("none") == false)) &&
                        ((visible == null) ||
                         ((visible.toLowerCase().equals("hidden") == false) &&
                          (visible.toLowerCase().equals("collapse") == false)));
      
      if (isShown)
      {
         shown();
      }
      else
      {
         hidden();
      }
   }

   
   /**
    * Final, so subclasses react through onShown instead. It acts only when its own display is not
    * none and its visibility is not hidden. Collapse passes this check, since handleShowHide is
    * what routes collapse to hidden().
    */
   @Override
   protected final void shown()
   {
      String display = getStyle().getAttribute("display");
      String visible = getStyle().getAttribute("visibility");
      
      boolean isShown = ((display == null) || 
                         (display.toLowerCase().equals("none") == false)) &&
                        ((visible == null) ||
                         (visible.toLowerCase().equals("hidden") == false));
      
      if (isShown)
      {
         onShown();
         
         // Each child gets its own shown(); for styled children that repeats the check against
         // their own style, so a child hidden by its own style stays silent.
         for (Element child : getElements())
         {
            child.shown();
         }
      }
   }
   
   
   /**
    * Unlike shown(), runs with no style check, so hiding a parent sends onHidden to itself and to
    * every child, including children that were already hidden.
    */
   @Override
   protected final void hidden()
   {
      onHidden();
      
      for (Element child : getElements())
      {
         child.hidden();
      }
   }

   // ---- Transition API ----

   @SuppressWarnings("unchecked")
   public T addTransition(Transition transition)
   {
      // The list is created on first use; order and duplicates are kept, and that order drives the
      // comma-joined transition value and the order in which end states are applied.
      if (transitions == null)
      {
         transitions = new ArrayList<>();
      }
      transitions.add(transition);
      return (T) this;
   }


   /**
    * Forgets the transitions, the snapshot and the active flag, and removes the transition
    * property. End-state values already written by a forward call remain in the style, and a later
    * reverse returns early because the snapshot is gone.
    */
   public void clearTransitions()
   {
      if (transitions != null)
         transitions.clear();
      transitionSnapshot = null;
      transitionForwardActive = false;
      getStyle().removeAttribute("transition");
      updateStyleIfChanged();
   }


   /**
    * Forward with no delay.
    */
   public void transitionForward()
   {
      transitionForward(0L);
   }


   /**
    * The order here matters: snapshot first, then the transition list, then the end states, all
    * into one style, so that a single attribute update carries all three. The snapshot is rebuilt
    * only when no forward call is active. Calling forward twice with no reverse in between
    * therefore keeps the first snapshot. For example, opacity 1 with an end state of 0 snapshots 1
    * on the first call and keeps it on the second, and the next reverse then restores 1.
    */
   public void transitionForward(long delayMs)
   {
      // With no transitions nothing is written, and the active flag is left unchanged.
      if (transitions == null || transitions.isEmpty())
         return;

      if (!transitionForwardActive)
      {
         transitionSnapshot = new CssStyle();
         for (Transition t : transitions)
         {
            t.snapshotCurrentState(getStyle(), transitionSnapshot);
         }
      }

      // Joins each transition's value for this delay with a comma and a space, so two transitions
      // that build A and B give 'A, B'.
      StringBuilder transitionValue = new StringBuilder();
      for (int i = 0; i < transitions.size(); i++)
      {
         if (i > 0)
            transitionValue.append(", ");
         transitionValue.append(transitions.get(i).buildTransitionValue(delayMs));
      }
      getStyle().addAttribute("transition", transitionValue.toString());

      for (Transition t : transitions)
      {
         t.applyEndState(getStyle());
      }

      // Set before the refresh so the state is already marked active when the attributes are
      // rebuilt.
      transitionForwardActive = true;
      updateStyleIfChanged();
   }


   /**
    * Reverse with no delay.
    */
   public void transitionReverse()
   {
      transitionReverse(0L);
   }


   /**
    * Returns without change when no snapshot exists, either because forward never ran or because
    * clearTransitions has run. Otherwise it rewrites the transition property for the given delay,
    * restores each transition from the snapshot and marks the cycle inactive, so the next forward
    * takes a fresh snapshot.
    */
   public void transitionReverse(long delayMs)
   {
      if (transitions == null || transitions.isEmpty() || transitionSnapshot == null)
         return;

      StringBuilder transitionValue = new StringBuilder();
      for (int i = 0; i < transitions.size(); i++)
      {
         if (i > 0)
            transitionValue.append(", ");
         transitionValue.append(transitions.get(i).buildTransitionValue(delayMs));
      }
      getStyle().addAttribute("transition", transitionValue.toString());

      for (Transition t : transitions)
      {
         t.restoreOriginalState(getStyle(), transitionSnapshot);
      }

      transitionForwardActive = false;
      updateStyleIfChanged();
   }


   /**
    * True from a forward call until the next reverse or clear.
    */
   public boolean isTransitionForwardActive()
   {
      return transitionForwardActive;
   }

   // ---- Animation API ----

   @SuppressWarnings("unchecked")
   public T animate(Animation animation)
   {
      // Without a page the keyframes step is skipped and only apply runs, so an element animated
      // before it is on a page gets no keyframes style from this call.
      HtmlPage page = getPage();
      if (page != null)
      {
         Head head = page.getHead();
         String keyFramesId = animation.getKeyFramesId();

         // Keyframes are registered once per id in the head, so elements sharing an animation id
         // share one Style element; onRemovedFromPage does not remove it, so it stays after the
         // elements leave.
         if (!head.containsElement(keyFramesId))
         {
            CssStyleSheet sheet = new CssStyleSheet();
            sheet.addKeyFrames(animation.createKeyFrames());

            // This local name hides the style field; the inline style is not touched in this
            // block.
            Style style = new Style(sheet);
            style.setId(keyFramesId);
            head.addElement(style);
         }
      }

      // apply runs after the keyframes are in place, and on every call whether or not a page
      // exists.
      animation.apply(this);
      return (T) this;
   }


   /**
    * Removes the seven animation longhand names from the inline style and refreshes. The head
    * keyframes element is left in place, so a later animate with the same id will not add it
    * again.
    */
   @SuppressWarnings("unchecked")
   public T stopAnimation()
   {
      getStyle().removeAttribute("animation-name");
      getStyle().removeAttribute("animation-duration");
      getStyle().removeAttribute("animation-timing-function");
      getStyle().removeAttribute("animation-iteration-count");
      getStyle().removeAttribute("animation-direction");
      getStyle().removeAttribute("animation-fill-mode");
      getStyle().removeAttribute("animation-delay");
      updateStyleIfChanged();
      return (T) this;
   }

   // ---- State Styles Lifecycle ----

   @Override
   void updateElement()
   {
      // Only forwards to the parent; state styles are synced from initialize and the state-style
      // setters instead.
      super.updateElement();
   }


   /**
    * The parent's initialize runs first, and then any state styles set before initialization are
    * written to the head. The state-style setters skip syncing until isInitialized is true, so
    * this is where those earlier values take effect.
    */
   @Override
   protected void initialize()
   {
      super.initialize();

      if (hasStateStyles())
      {
         syncStateStyles();
      }
   }


   /**
    * Takes the state-style element out of the head before the parent's removal runs. The state
    * styles themselves stay set, so if the element is initialized again, initialize rebuilds the
    * rules.
    */
   @Override
   protected void onRemovedFromPage()
   {
      if (stateStyleElement != null)
      {
         stateStyleElement.removeFromParent();
         stateStyleElement = null;
      }

      super.onRemovedFromPage();
   }


   /**
    * True when at least one of the five state styles is set; syncStateStyles uses it to decide
    * whether a new Style element is needed.
    */
   private boolean hasStateStyles()
   {
      return (hoverStyle != null) ||
             (activeStyle != null) ||
             (focusStyle != null) ||
             (focusVisibleStyle != null) ||
             (disabledStyle != null);
   }


   /**
    * For id btn1 this gives state-styles-btn1; with a null id, string concatenation gives
    * state-styles-null.
    */
   private String getStateStyleId()
   {
      return "state-styles-" + getId();
   }


   /**
    * Rules come in the fixed order hover, active, focus, focus-visible, disabled, one per line.
    * Each selector is the id plus one pseudo-class, so all have equal specificity and the later
    * rule wins where states overlap; a disabled style therefore overrides hover on a hovered
    * disabled element. For id btn1 with only hover set, the text is '#btn1:hover { ', then the
    * hover attributes string, then ' }' and a newline.
    */
   private String buildStateStyleCss()
   {
      StringBuilder css = new StringBuilder();
      String id = getId();

      if (hoverStyle != null)
      {
         css.append("#").append(id).append(":hover { ")
            .append(hoverStyle.getAttributesString()).append(" }\n");
      }
      if (activeStyle != null)
      {
         css.append("#").append(id).append(":active { ")
            .append(activeStyle.getAttributesString()).append(" }\n");
      }
      if (focusStyle != null)
      {
         css.append("#").append(id).append(":focus { ")
            .append(focusStyle.getAttributesString()).append(" }\n");
      }
      if (focusVisibleStyle != null)
      {
         css.append("#").append(id).append(":focus-visible { ")
            .append(focusVisibleStyle.getAttributesString()).append(" }\n");
      }
      if (disabledStyle != null)
      {
         css.append("#").append(id).append(":disabled { ")
            .append(disabledStyle.getAttributesString()).append(" }\n");
      }

      return css.toString();
   }


   /**
    * Rebuilds from scratch each time: the previous Style element is removed and a new one is made
    * from all current state styles, so no rule is patched in place. With no page or head it
    * returns before touching the old element, which then stays where it is.
    */
   private void syncStateStyles()
   {
      HtmlPage page = getPage();
      if (page == null)
      {
         return;
      }

      Head head = page.getHead();
      if (head == null)
      {
         return;
      }

      if (stateStyleElement != null)
      {
         stateStyleElement.removeFromParent();
         stateStyleElement = null;
      }

      // When every state style is null, the old element has already been removed and none is
      // added, leaving stateStyleElement null.
      if (hasStateStyles())
      {
         String css = buildStateStyleCss();
         stateStyleElement = new Style(css);
         // Giving the element a per-element id keeps its rules apart from those of other elements
         // on the same page.
         stateStyleElement.setId(getStateStyleId());
         head.addElement(stateStyleElement);
      }
   }
}
