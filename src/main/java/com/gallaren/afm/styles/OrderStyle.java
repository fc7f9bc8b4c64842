package com.gallaren.afm.styles;

/**
 * The number mark before an ordered list item: its indent, weight and gap to the text.
 */
public class OrderStyle {

  public int leadingWidth;
  public boolean bold;
  public int leadingSpacingWidth;

  public static OrderStyle create() {
    return new OrderStyle();
  }

  public OrderStyle leading(int leadingWidth) {
    this.leadingWidth = Math.max( 0, leadingWidth );
    return this;
  }

  public OrderStyle isBold(boolean bold) {
    this.bold = bold;
    return this;
  }

  public OrderStyle leadingSpacing(int leadingSpacingWidth) {
    this.leadingSpacingWidth = Math.max( 0, leadingSpacingWidth );
    return this;
  }
}
