package com.gallaren.afm.styles;

/**
 * A heading level: its size as a multiple of the paragraph text (sizeType 0) or as fontSize in
 * pixels (sizeType 1), and the space around it.
 */
public class TitleStyle {

  public float sizeMultiplier;
  public int sizeType;
  public int fontSize;
  public int paragraphSpacing;
  public int paragraphSpacingBefore;

  public static TitleStyle create(float sizeMultiplier) {
    TitleStyle style = new TitleStyle();
    style.sizeMultiplier = sizeMultiplier;
    return style;
  }

  public TitleStyle sizeType(int sizeType) {
    this.sizeType = sizeType;
    return this;
  }

  public TitleStyle fontSize(int fontSize) {
    this.fontSize = fontSize;
    return this;
  }

  public TitleStyle paragraphSpacing(int paragraphSpacing) {
    this.paragraphSpacing = paragraphSpacing;
    return this;
  }

  public TitleStyle paragraphSpacingBefore(int paragraphSpacingBefore) {
    this.paragraphSpacingBefore = paragraphSpacingBefore;
    return this;
  }
}
