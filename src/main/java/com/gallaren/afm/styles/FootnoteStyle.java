package com.gallaren.afm.styles;

/**
 * A footnote mark: a round badge of the given size, its number in fontColor on backgroundColor.
 */
public class FootnoteStyle {

  public int fontColor;
  public int backgroundColor;
  public boolean bold;
  public int size;
  public int fontSize;

  public static FootnoteStyle create(int fontColor, int backgroundColor) {
    FootnoteStyle style = new FootnoteStyle();
    style.fontColor = fontColor;
    style.backgroundColor = backgroundColor;
    return style;
  }

  public FootnoteStyle isBold(boolean bold) {
    this.bold = bold;
    return this;
  }

  public FootnoteStyle size(int size) {
    this.size = size;
    return this;
  }

  public FootnoteStyle fontSize(int fontSize) {
    this.fontSize = fontSize;
    return this;
  }
}
