/*
 * Renders a settable text body; toString appends whatever setText last stored, unchanged.
 */
package com.bellatia;

public abstract class TextPage extends HttpFile
{
  private String text;

  public void setText( String text )
  {
    this.text = text;
  }

  @Override
  protected final void toString( StringBuilder sb )
  {
    sb.append( text );
  }

}
