package com.gallaren.afm.styles;

/**
 * The line drawn under underlined text: its thickness and colour.
 */
public class UnderlineStyle {

  public int height;
  public int color;

  public static UnderlineStyle create(int height, int color) {
    UnderlineStyle style = new UnderlineStyle();
    style.height = height;
    style.color = color;
    return style;
  }
}
