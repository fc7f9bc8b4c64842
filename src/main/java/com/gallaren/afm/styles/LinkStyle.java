/*
 * Holds how a link is drawn: colour, size, weight, underline, spacing and an icon given either as
 * a string or as a resource id. Getters and chaining setters share a name per property. Numeric
 * setters clamp to at least 0, and the rest store what they are given.
 */
package com.gallaren.afm.styles;

public class LinkStyle {

  public int fontColor;
  /**
   * 0 is the default. fontSize clamps negatives to this value, so 0 is the floor of the setter's
   * range.
   */
  public int fontSize = 0;
  public boolean bold;
  public int space;
  /**
   * Links are underlined unless this is turned off.
   */
  public boolean underline = true;
  public String icon;
  public int iconResId = 0;

  public LinkStyle() {

  }

  /**
   * fontSize and iconResId keep their defaults of 0. space is stored without the clamping that
   * space applies.
   */
  public static LinkStyle create(int fontColor, int space, String iconSVG, boolean underline, boolean bold) {
    LinkStyle style = new LinkStyle();
    style.fontColor = fontColor;
    style.space = space;
    style.icon = iconSVG;
    style.underline = underline;
    style.bold = bold;
    return style;
  }

  public static LinkStyle create() {
    return new LinkStyle();
  }

  public int fontColor() {
    return fontColor;
  }

  public LinkStyle fontColor( int color ) {
    this.fontColor = color;
    return this;
  }

  public int fontSize() {
    return fontSize;
  }

  public LinkStyle fontSize( int fontSizeInPixels ) {
    this.fontSize = Math.max( 0, fontSizeInPixels);
    return this;
  }

  public String icon() {
    return icon;
  }

  public LinkStyle icon( String icon ) {
    this.icon = icon;
    return this;
  }

  public boolean isBold() {
    return bold;
  }

  public LinkStyle isBold( boolean bold ) {
    this.bold = bold;
    return this;
  }

  public int space() {
    return space;
  }

  public LinkStyle space( int space ) {
    this.space = Math.max( 0, space );
    return this;
  }

  public boolean underline() {
    return underline;
  }

  public LinkStyle underline( boolean underline ) {
    this.underline = underline;
    return this;
  }

  public int getIconResId() {
    return iconResId;
  }

  public LinkStyle iconRes( int iconResId ) {
    this.iconResId = iconResId;
    return this;
  }
}
