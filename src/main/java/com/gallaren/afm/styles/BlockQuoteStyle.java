/*
 * Holds the settings for drawing a block quote as public int fields, each set through a chainable
 * setter that stores the value unchanged and returns the same instance, so
 * create().lineColor(c).lineWidth(w) builds one style in a single expression. Nothing is checked
 * or clamped, and a field never set stays 0.
 */
package com.gallaren.afm.styles;

/**
 * A block quote: the bar at its side (colour, width, corner radius, gap to the text) and its text.
 */
public class BlockQuoteStyle {

  public int lineColor;
  public int fontColor;
  public int fontSize;
  public int lineWidth;
  public int lineCornerRadius;
  public int lineMargin;

  public static BlockQuoteStyle create() {
    return new BlockQuoteStyle();
  }

  public BlockQuoteStyle lineColor(int lineColor) {
    this.lineColor = lineColor;
    return this;
  }

  public BlockQuoteStyle fontColor(int fontColor) {
    this.fontColor = fontColor;
    return this;
  }

  public BlockQuoteStyle fontSize(int fontSize) {
    this.fontSize = fontSize;
    return this;
  }

  public BlockQuoteStyle lineWidth(int lineWidth) {
    this.lineWidth = lineWidth;
    return this;
  }

  public BlockQuoteStyle lineCornerRadius(int lineCornerRadius) {
    this.lineCornerRadius = lineCornerRadius;
    return this;
  }

  public BlockQuoteStyle lineMargin(int lineMargin) {
    this.lineMargin = lineMargin;
    return this;
  }
}
