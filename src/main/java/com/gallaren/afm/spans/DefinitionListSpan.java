/*
 * Spans for laying out a definition list. The outer span indents the paragraphs it covers by 24
 * and draws nothing in the margin. DescriptionSpan does the same with 48. TermSpan only makes text
 * bold. Android adds up the margins of every leading-margin span on a paragraph, so a paragraph
 * covered by both indent spans is indented by 72.
 */
package com.gallaren.afm.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;

public class DefinitionListSpan implements LeadingMarginSpan {

  private static final int DESCRIPTION_MARGIN = 24;

  public DefinitionListSpan() {
  }

  @Override
  public int getLeadingMargin(boolean first) {
    // The first line and the lines after it get the same value, so wrapped lines line up under the
    // first line.
    return DESCRIPTION_MARGIN;
  }

  @Override
  public void drawLeadingMargin(
    Canvas c,
    Paint p,
    int x,
    int dir,
    int top,
    int baseline,
    int bottom,
    CharSequence text,
    int start,
    int end,
    boolean first,
    Layout layout) {
  }

  public static class DescriptionSpan implements LeadingMarginSpan {

    private static final int DESCRIPTION_MARGIN = 48;

    public DescriptionSpan() {
    }

    @Override
    public int getLeadingMargin(boolean first) {
      // Twice the outer span's margin, so description text sits further right than term text at
      // the same nesting level.
      return DESCRIPTION_MARGIN;
    }

    @Override
    public void drawLeadingMargin(
      Canvas c,
      Paint p,
      int x,
      int dir,
      int top,
      int baseline,
      int bottom,
      CharSequence text,
      int start,
      int end,
      boolean first,
      Layout layout) {
    }
  }

  public static class TermSpan extends StyleSpan {

    public TermSpan() {
      // Bold is the only styling, since StyleSpan applies the typeface style it is given.
      super(Typeface.BOLD);
    }
  }
}
