/*
 * Holds a bullet's shape and widths, and every setter returns this so calls can be chained.
 */
package com.gallaren.afm.styles;

public class BulletStyle {

  public Shape shape;
  public int leadingWidth;
  /**
   * Starts at -1. The clamping setter never stores a negative number, so -1 can only mean the
   * value was not set through leadingSpacing.
   */
  public int leadingSpacingWidth = -1;

  public BulletStyle setShape(Shape shape) {
    this.shape = shape;
    return this;
  }

  public int leading() {
    return leadingWidth;
  }

  public BulletStyle leading(int leadingWidth) {
    this.leadingWidth = Math.max( 0, leadingWidth );
    return this;
  }

  public int leadingSpacing() {
    return leadingSpacingWidth;
  }

  public BulletStyle leadingSpacing(int leadingSpacingWidth) {
    this.leadingSpacingWidth = Math.max( 0, leadingSpacingWidth );
    return this;
  }

  public BulletStyle() {
  }

  public static BulletStyle create() {
    return new BulletStyle();
  }

  public Shape shape() {
    return shape;
  }
}
