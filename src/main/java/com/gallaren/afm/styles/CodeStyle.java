/*
 * Collects the settings for inline code spans and code blocks in plain public fields. Each setter
 * stores one value as given and returns the same object, so a style is built by chaining calls
 * after create(). No value is checked or clamped, and no setter touches any field but its own.
 * Unset int fields stay 0, the three boolean flags stay false, and codeTypeface stays null.
 */
package com.gallaren.afm.styles;

import android.graphics.Typeface;

/**
 * Inline code and code blocks: text colours and sizes, backgrounds, padding, the block's title bar
 * and border, its copy and magnify icons and the typeface.
 */
public class CodeStyle {

  public int inlineFontColor;
  public int codeBackgroundColor;
  public int inlineFontSize;
  public int inlineCodeBackgroundColor;
  /**
   * The radius is stored separately from the inline colour and padding values, and its setter
   * accepts any int, including negatives.
   */
  public int inlineCodeBackgroundRadius;
  public int inlinePaddingHorizontal;
  public int inlinePaddingVertical;
  public int codeFontColor;
  public int previewBackgroundColor;
  public int codeFontSize;
  public int titleBackgroundColor;
  public int titleFontColor;
  public int titleFontSize;
  public int borderColor;
  public int borderWidth;
  /**
   * copyIcon and magnifyIcon are plain ints with no link to showMagnifyIcon or lightIcon; a style
   * that never sets them keeps 0.
   */
  public int copyIcon;
  public int magnifyIcon;
  /**
   * showMagnifyIcon, lightIcon and drawBorder start false and change only through their own
   * setters.
   */
  public boolean showMagnifyIcon;
  public boolean lightIcon;
  /**
   * drawBorder is a separate switch from borderColor and borderWidth, so setting the colour or
   * width does not turn it on.
   */
  public boolean drawBorder;
  /**
   * Null until codeTypeface(...) is called; the setter keeps the exact reference it is given.
   */
  public Typeface codeTypeface;

  public static CodeStyle create() {
    return new CodeStyle();
  }

  public CodeStyle inlineFontColor(int inlineFontColor) {
    this.inlineFontColor = inlineFontColor;
    return this;
  }

  public CodeStyle codeBackgroundColor(int codeBackgroundColor) {
    this.codeBackgroundColor = codeBackgroundColor;
    return this;
  }

  public CodeStyle inlineFontSize(int inlineFontSize) {
    this.inlineFontSize = inlineFontSize;
    return this;
  }

  public CodeStyle inlineCodeBackgroundColor(int inlineCodeBackgroundColor) {
    this.inlineCodeBackgroundColor = inlineCodeBackgroundColor;
    return this;
  }

  public CodeStyle inlineCodeBackgroundRadius(int inlineCodeBackgroundRadius) {
    this.inlineCodeBackgroundRadius = inlineCodeBackgroundRadius;
    return this;
  }

  public CodeStyle inlinePaddingHorizontal(int inlinePaddingHorizontal) {
    this.inlinePaddingHorizontal = inlinePaddingHorizontal;
    return this;
  }

  public CodeStyle inlinePaddingVertical(int inlinePaddingVertical) {
    this.inlinePaddingVertical = inlinePaddingVertical;
    return this;
  }

  public CodeStyle codeFontColor(int codeFontColor) {
    this.codeFontColor = codeFontColor;
    return this;
  }

  public CodeStyle previewBackgroundColor(int previewBackgroundColor) {
    this.previewBackgroundColor = previewBackgroundColor;
    return this;
  }

  public CodeStyle codeFontSize(int codeFontSize) {
    this.codeFontSize = codeFontSize;
    return this;
  }

  public CodeStyle titleBackgroundColor(int titleBackgroundColor) {
    this.titleBackgroundColor = titleBackgroundColor;
    return this;
  }

  public CodeStyle titleFontColor(int titleFontColor) {
    this.titleFontColor = titleFontColor;
    return this;
  }

  public CodeStyle titleFontSize(int titleFontSize) {
    this.titleFontSize = titleFontSize;
    return this;
  }

  public CodeStyle borderColor(int borderColor) {
    this.borderColor = borderColor;
    return this;
  }

  public CodeStyle borderWidth(int borderWidth) {
    this.borderWidth = borderWidth;
    return this;
  }

  public CodeStyle copyIcon(int copyIcon) {
    this.copyIcon = copyIcon;
    return this;
  }

  public CodeStyle magnifyIcon(int magnifyIcon) {
    this.magnifyIcon = magnifyIcon;
    return this;
  }

  public CodeStyle showMagnifyIcon(boolean showMagnifyIcon) {
    this.showMagnifyIcon = showMagnifyIcon;
    return this;
  }

  public CodeStyle lightIcon(boolean lightIcon) {
    this.lightIcon = lightIcon;
    return this;
  }

  public CodeStyle drawBorder(boolean drawBorder) {
    this.drawBorder = drawBorder;
    return this;
  }

  /**
   * Passing null puts the field back to its unset state.
   */
  public CodeStyle codeTypeface(Typeface codeTypeface) {
    this.codeTypeface = codeTypeface;
    return this;
  }
}
