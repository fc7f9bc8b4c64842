/*
 * Holds the colour, thickness and spacing of a horizontal rule. apply copies them onto a Paint for
 * drawing. Space after the rule lives in the nested ParagraphStyle, while space before it is a
 * plain field. Setters clamp negative sizes to 0 and return this so calls can be chained.
 */
package com.gallaren.afm.styles;

import android.graphics.Paint;

public class HorizonRuleStyle {

  public int color = 0;
  public int height;
  public final ParagraphStyle paragraphStyle = new ParagraphStyle();
  public int paragraphSpacingBefore;

  public HorizonRuleStyle() {
  }

  public static HorizonRuleStyle create() {
    return new HorizonRuleStyle();
  }
  
  /**
   * Unlike the setters, this assigns height and spaceBefore without clamping, so negative values
   * stay as they are.
   */
  public static HorizonRuleStyle create(int height, int color, int spaceAfter, int spaceBefore ) {
    HorizonRuleStyle hls = new HorizonRuleStyle();
    hls.height = height;
    hls.color = color;
    hls.paragraphStyle.paragraphSpacing( spaceAfter );
    hls.paragraphSpacingBefore = spaceBefore;
    return hls;
  }

  public int paragraphSpacingBefore() {
    return paragraphSpacingBefore;
  }

  public int getColor() {
    return color;
  }

  public int getHeight() {
    return height;
  }

  public ParagraphStyle paragraph() {
    return paragraphStyle;
  }

  public HorizonRuleStyle paragraphSpacing(int spalceAfter) {
    paragraphStyle.paragraphSpacing( spalceAfter );
    return this;
  }

  public HorizonRuleStyle paragraphSpacingBefore(int spacePadding) {
    this.paragraphSpacingBefore = Math.max( 0, spacePadding );
    return this;
  }

  public HorizonRuleStyle setColor(int color) {
    this.color = color;
    return this;
  }

  public HorizonRuleStyle setHeight(int ruleWidth) {
    this.height = Math.max( 0, ruleWidth );
    return this;
  }

  public void apply(Paint paint) {
    // A colour of 0 counts as unset and gets a fixed fallback colour. This means fully transparent
    // black cannot be chosen.
    if ( color != 0 ) {
      paint.setColor( color );
    }
    else {
      paint.setColor( 0xffeeeeee);
    }

    // FILL lets a rectangle drawn with this paint come out solid instead of as an outline.
    paint.setStyle( Paint.Style.FILL );

    // The stroke width is left as it was for a negative height. A negative height can only get
    // here through create or direct field access.
    if ( height >= 0 ) {
      paint.setStrokeWidth( height );
    }
  }
}
