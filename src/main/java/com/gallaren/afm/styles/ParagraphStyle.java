/*
 * Holds the size, colour, line height and spacing before and after a paragraph as plain int
 * fields. Each is filled by a chainable setter that stores the value unchanged and returns the
 * same instance. Fields left unset stay 0, and nothing is validated.
 */
package com.gallaren.afm.styles;

/**
 * Text and spacing of a markdown paragraph.
 */
public class ParagraphStyle {

  public int fontSize;
  public int fontColor;
  public int lineHeight;
  public int paragraphSpacing;
  public int paragraphSpacingBefore;

  public static ParagraphStyle create() {
    return new ParagraphStyle();
  }

  public ParagraphStyle fontSize(int fontSize) {
    this.fontSize = fontSize;
    return this;
  }

  public ParagraphStyle fontColor(int fontColor) {
    this.fontColor = fontColor;
    return this;
  }

  public ParagraphStyle lineHeight(int lineHeight) {
    this.lineHeight = lineHeight;
    return this;
  }

  public ParagraphStyle paragraphSpacing(int paragraphSpacing) {
    this.paragraphSpacing = paragraphSpacing;
    return this;
  }

  public ParagraphStyle paragraphSpacingBefore(int paragraphSpacingBefore) {
    this.paragraphSpacingBefore = paragraphSpacingBefore;
    return this;
  }
}
