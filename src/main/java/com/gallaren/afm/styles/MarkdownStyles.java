/*
 * Gathers one style object for each markdown element into a single sheet. Most fields start with a
 * fresh default instance from that style's create(), while footnoteStyle and underlineStyle start
 * null, as does every slot of titleStyles. Each setter stores the reference it receives without
 * copying it, so changing that object afterwards also changes this sheet. Each setter returns
 * this, so settings chain.
 */
package com.gallaren.afm.styles;

/**
 * One style sheet for rendered markdown: a style for each kind of block, and one per heading level
 * (0 for "#" to 5 for "######").
 */
public class MarkdownStyles {

  public ParagraphStyle paragraphStyle = ParagraphStyle.create();
  public HorizonRuleStyle horizonRuleStyle = HorizonRuleStyle.create();
  public LinkStyle linkStyle = LinkStyle.create();
  public OrderStyle baseOrderStyle = OrderStyle.create();
  public BulletStyle baseBulletStyle = BulletStyle.create();
  public FootnoteStyle footnoteStyle;
  public BlockQuoteStyle blockQuoteStyle = BlockQuoteStyle.create();
  public TableStyle tableStyle = TableStyle.create();
  public CodeStyle codeStyle = CodeStyle.create();
  public UnderlineStyle underlineStyle;
  /**
   * The array reference is final, but its six slots are not; setTitleStyle fills them one level at
   * a time.
   */
  public final TitleStyle[] titleStyles = new TitleStyle[6];

  public MarkdownStyles paragraphStyle(ParagraphStyle paragraphStyle) {
    this.paragraphStyle = paragraphStyle;
    return this;
  }

  public MarkdownStyles horizonRuleStyle(HorizonRuleStyle horizonRuleStyle) {
    this.horizonRuleStyle = horizonRuleStyle;
    return this;
  }

  public MarkdownStyles linkStyle(LinkStyle linkStyle) {
    this.linkStyle = linkStyle;
    return this;
  }

  public MarkdownStyles setBaseOrderStyle(OrderStyle baseOrderStyle) {
    this.baseOrderStyle = baseOrderStyle;
    return this;
  }

  public MarkdownStyles baseBulletStyle(BulletStyle baseBulletStyle) {
    this.baseBulletStyle = baseBulletStyle;
    return this;
  }

  public MarkdownStyles footnoteStyle(FootnoteStyle footnoteStyle) {
    this.footnoteStyle = footnoteStyle;
    return this;
  }

  public MarkdownStyles blockQuoteStyle(BlockQuoteStyle blockQuoteStyle) {
    this.blockQuoteStyle = blockQuoteStyle;
    return this;
  }

  public MarkdownStyles tableStyle(TableStyle tableStyle) {
    this.tableStyle = tableStyle;
    return this;
  }

  public MarkdownStyles codeStyle(CodeStyle codeStyle) {
    this.codeStyle = codeStyle;
    return this;
  }

  public MarkdownStyles underlineStyle(UnderlineStyle underlineStyle) {
    this.underlineStyle = underlineStyle;
    return this;
  }

  /**
   * level must be 0 to 5, or the array store throws ArrayIndexOutOfBoundsException; level 2, for
   * instance, sets the style for "###". Calling it again for the same level replaces the earlier
   * style.
   */
  public MarkdownStyles setTitleStyle(int level, TitleStyle titleStyle) {
    titleStyles[level] = titleStyle;
    return this;
  }
}
