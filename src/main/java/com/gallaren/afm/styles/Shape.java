package com.gallaren.afm.styles;

/**
 * The mark drawn before a bullet item: its colour, kind and size.
 */
public class Shape {

  public int color;
  public int type;
  public int size;

  public Shape setColor(int color) {
    this.color = color;
    return this;
  }

  public Shape setType(int type) {
    this.type = type;
    return this;
  }

  public Shape setSize(int size) {
    this.size = size;
    return this;
  }
}
