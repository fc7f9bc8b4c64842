/*
 * Keeps every setting for drawing a table in public fields. Each setter stores one value as given
 * and returns the same instance, so a style is built by chaining calls after create(). No setter
 * checks or clamps its argument, so negative sizes or radii pass through unchanged. Fields never
 * set keep Java's defaults: 0 for the ints and false for showMagnifyIcon and drawBorder.
 */
package com.gallaren.afm.styles;

/**
 * A table: its rounded block, title, header and body rows (colours, text sizes), cell padding,
 * borders and the magnify icon that opens it full size.
 */
public class TableStyle {

  /**
   * tableBlockRadius rounds the whole block, while titleBackgroundRadius is a separate value for
   * the title's background; setting one leaves the other as it was.
   */
  public int tableBlockRadius;
  public int fontColor;
  public int titleFontColor;
  public int titleBackgroundColor;
  public int titleFontSize;
  public int headerBackgroundColor;
  public int headerFontSize;
  public int titleBackgroundRadius;
  public int bodyBackgroundColor;
  public int magnifyIcon;
  /**
   * Stays false until showMagnifyIcon(true) is called, whether or not magnifyIcon holds a value.
   */
  public boolean showMagnifyIcon;
  public int cellTopBottomPadding;
  public int bodyFontSize;
  /**
   * drawBorder is a separate switch from borderColor and borderWidth, so setting the colour or
   * width does not turn it on.
   */
  public boolean drawBorder;
  public int borderColor;
  public int borderWidth;

  public static TableStyle create() {
    return new TableStyle();
  }

  public TableStyle tableBlockRadius(int tableBlockRadius) {
    this.tableBlockRadius = tableBlockRadius;
    return this;
  }

  public TableStyle fontColor(int fontColor) {
    this.fontColor = fontColor;
    return this;
  }

  public TableStyle titleFontColor(int titleFontColor) {
    this.titleFontColor = titleFontColor;
    return this;
  }

  public TableStyle titleBackgroundColor(int titleBackgroundColor) {
    this.titleBackgroundColor = titleBackgroundColor;
    return this;
  }

  public TableStyle titleFontSize(int titleFontSize) {
    this.titleFontSize = titleFontSize;
    return this;
  }

  public TableStyle headerBackgroundColor(int headerBackgroundColor) {
    this.headerBackgroundColor = headerBackgroundColor;
    return this;
  }

  public TableStyle headerFontSize(int headerFontSize) {
    this.headerFontSize = headerFontSize;
    return this;
  }

  public TableStyle titleBackgroundRadius(int titleBackgroundRadius) {
    this.titleBackgroundRadius = titleBackgroundRadius;
    return this;
  }

  public TableStyle bodyBackgroundColor(int bodyBackgroundColor) {
    this.bodyBackgroundColor = bodyBackgroundColor;
    return this;
  }

  public TableStyle magnifyIcon(int magnifyIcon) {
    this.magnifyIcon = magnifyIcon;
    return this;
  }

  public TableStyle showMagnifyIcon(boolean showMagnifyIcon) {
    this.showMagnifyIcon = showMagnifyIcon;
    return this;
  }

  public TableStyle cellTopBottomPadding(int cellTopBottomPadding) {
    this.cellTopBottomPadding = cellTopBottomPadding;
    return this;
  }

  public TableStyle bodyFontSize(int bodyFontSize) {
    this.bodyFontSize = bodyFontSize;
    return this;
  }

  public TableStyle drawBorder(boolean drawBorder) {
    this.drawBorder = drawBorder;
    return this;
  }

  public TableStyle borderColor(int borderColor) {
    this.borderColor = borderColor;
    return this;
  }

  public TableStyle borderWidth(int borderWidth) {
    this.borderWidth = borderWidth;
    return this;
  }
}
