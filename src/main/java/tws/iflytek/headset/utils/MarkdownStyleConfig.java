/*
 * Builds the full set of rendering styles for markdown text on a new MarkdownStyles object in one
 * fluent chain and returns it: paragraphs, horizontal rules, links, ordered and bulleted lists,
 * footnotes, block quotes, tables, code, underline and six title levels. Every size is written as
 * a string with a px or rpx suffix and converted through ParseUtil.parseDp, and colours are
 * Android ARGB ints written in hex. The class keeps no state.
 */
package tws.iflytek.headset.utils;

import android.graphics.Typeface;

import com.gallaren.afm.styles.BlockQuoteStyle;
import com.gallaren.afm.styles.BulletStyle;
import com.gallaren.afm.styles.CodeStyle;
import com.gallaren.afm.styles.FootnoteStyle;
import com.gallaren.afm.styles.HorizonRuleStyle;
import com.gallaren.afm.styles.LinkStyle;
import com.gallaren.afm.styles.MarkdownStyles;
import com.gallaren.afm.styles.OrderStyle;
import com.gallaren.afm.styles.ParagraphStyle;
import com.gallaren.afm.styles.Shape;
import com.gallaren.afm.styles.TableStyle;
import com.gallaren.afm.styles.TitleStyle;
import com.gallaren.afm.styles.UnderlineStyle;
import com.gallaren.afm.utils.ParseUtil;

import tws.iflytek.headset.R;

public class MarkdownStyleConfig {
    /**
     * A new styles object is made on every call, so a caller that adjusts the result does not
     * change what other callers get. Title levels are keyed by index 0 to 5: index 0 gets scale
     * 1.3 and 24px, index 1 gets 1.2 and 22px, index 2 gets 1.1 and 20px, and indexes 3 to 5 keep
     * scale 1.0 with 18, 16 and 14px; every level uses sizeType 1, 4px spacing before and 10px
     * after.
     */
    public static  MarkdownStyles createMarkdownStyles() {
        MarkdownStyles markdownStyles = new MarkdownStyles();
        // The paragraph text colour constant is reused by block quotes, tables, the bullet shape
        // and code, and one shared fill constant is reused for the rule, table backgrounds and
        // borders, code backgrounds and borders and the underline, so a consistent colour change
        // means editing each of those calls. The link icon is given both as a resource id and as a
        // local mipmap path string, with underlining off. Ordered and bulleted lists set only
        // leading and spacing, the bullet marker being a shape of type 0 that is 5px across.
        // Tables and code pass a magnify icon but hide it, draw 1rpx borders, and code uses the
        // monospace typeface.
        markdownStyles
                .paragraphStyle(ParagraphStyle.create()
                        .fontSize(ParseUtil.parseDp("15px"))
                        .fontColor(0xFFD0D3E7)
                        .lineHeight(ParseUtil.parseDp("48rpx"))
                        .paragraphSpacing(ParseUtil.parseDp("10px")))
                .horizonRuleStyle(HorizonRuleStyle.create(ParseUtil.parseDp("0.5px"), 0x14F8F9FA, ParseUtil.parseDp("12px"), ParseUtil.parseDp("12px")))
                .linkStyle(LinkStyle.create() //链接样式
                        .iconRes(R.mipmap.ic_md_link)
                        .icon("local://mipmap/ic_md_link")
                        .underline(false)
                        .fontColor(0xFF0277DB)).setBaseOrderStyle(OrderStyle.create()
                        .leading(ParseUtil.parseDp("1px"))
                        .isBold(true)
                        .leadingSpacing(ParseUtil.parseDp("5px"))
                )//base order style 用于控制order 基础样式
                .baseBulletStyle(BulletStyle.create()
                                .leading(ParseUtil.parseDp("1px"))
                                .leadingSpacing(ParseUtil.parseDp("8px"))
                                .setShape(new Shape().setColor(0xFFD0D3E7).setType(0).setSize(ParseUtil.parseDp("5px")))
                )//base bullet style 用于控制bullet 基础样式
                .footnoteStyle(FootnoteStyle.create(0xFF999999, 0x141F3B63).isBold(true).size(ParseUtil.parseDp("32rpx")).fontSize(ParseUtil.parseDp("20rpx")))
                .blockQuoteStyle(BlockQuoteStyle.create()
                                .lineColor(0xFFB9B9B9)
                                .fontColor(0xFFD0D3E7)
                                .fontSize(ParseUtil.parseDp("14px"))
                                .lineWidth(ParseUtil.parseDp("2px"))
                                .lineCornerRadius(ParseUtil.parseDp("2px"))
                                .lineMargin(ParseUtil.parseDp("40rpx"))
                )
                .tableStyle(TableStyle.create()//表格样式
                        .tableBlockRadius(ParseUtil.parseDp("24rpx"))
                        .fontColor(0xFFD0D3E7)
                        .titleFontColor(0xFFD0D3E7)
                        .titleBackgroundColor(0x14F8F9FA)
                        .titleFontSize(ParseUtil.parseDp("30rpx"))
                        .headerBackgroundColor(0x14F8F9FA)
                        .headerFontSize(ParseUtil.parseDp("26rpx"))
                        .titleBackgroundRadius(ParseUtil.parseDp("24rpx"))
                        .bodyBackgroundColor(0x14F8F9FA)
                        .magnifyIcon(R.mipmap.ic_md_magnify)
                        .showMagnifyIcon(false)
                        .cellTopBottomPadding(ParseUtil.parseDp("6px"))
                        .bodyFontSize(ParseUtil.parseDp("26rpx"))
                        .drawBorder(true)
                        .borderColor(0x14F8F9FA)
                        .borderWidth(ParseUtil.parseDp("1rpx")))
                .codeStyle(CodeStyle.create()
                        .inlineFontColor(0xFFD0D3E7).codeBackgroundColor(0x14F8F9FA)
                        .inlineFontSize(ParseUtil.parseDp("14px"))
                        .inlineCodeBackgroundColor(0x14F8F9FA)
                        .inlineCodeBackgroundRadius(ParseUtil.parseDp("8rpx"))
                        .inlinePaddingHorizontal(ParseUtil.parseDp("4rpx"))
                        .inlinePaddingVertical(ParseUtil.parseDp("3rpx"))
                        .codeFontColor(0xFFD0D3E7)
                        .previewBackgroundColor(0x14F8F9FA)
                        .codeFontSize(ParseUtil.parseDp("14px"))
                        .titleBackgroundColor(0x14F8F9FA)
                        .titleFontColor(0xFFD0D3E7)
                        .titleFontSize(ParseUtil.parseDp("12px"))
                        .borderColor(0x14F8F9FA)
                        .borderWidth(ParseUtil.parseDp("1rpx"))
                        .copyIcon(R.mipmap.ic_md_copy)
                        .magnifyIcon(R.mipmap.ic_md_magnify)
                        .showMagnifyIcon(false)
                        .lightIcon(true)
                        .drawBorder(true)
                        .codeTypeface(Typeface.MONOSPACE)
                ) //代码样式
                .underlineStyle(UnderlineStyle.create(ParseUtil.parseDp("1px"), 0x14F8F9FA))
                .setTitleStyle(0, TitleStyle.create(1.3f)
                        .sizeType(1)
                        .fontSize(ParseUtil.parseDp("24px"))
                        .paragraphSpacing(ParseUtil.parseDp("10px"))
                        .paragraphSpacingBefore(ParseUtil.parseDp("4px")))
                .setTitleStyle(1, TitleStyle.create(1.2f)
                        .paragraphSpacing(ParseUtil.parseDp("10px"))
                        .sizeType(1)
                        .fontSize(ParseUtil.parseDp("22px"))
                        .paragraphSpacingBefore(ParseUtil.parseDp("4px"))
                )
                .setTitleStyle(2, TitleStyle.create(1.1f)
                        .paragraphSpacing(ParseUtil.parseDp("10px"))
                        .sizeType(1)
                        .fontSize(ParseUtil.parseDp("20px"))
                        .paragraphSpacingBefore(ParseUtil.parseDp("4px"))
                )
                .setTitleStyle(3, TitleStyle.create(1.0f)
                        .paragraphSpacing(ParseUtil.parseDp("10px"))
                        .sizeType(1)
                        .fontSize(ParseUtil.parseDp("18px"))
                        .paragraphSpacingBefore(ParseUtil.parseDp("4px"))
                )
                .setTitleStyle(4, TitleStyle.create(1.0f)
                        .paragraphSpacing(ParseUtil.parseDp("10px"))
                        .sizeType(1)
                        .fontSize(ParseUtil.parseDp("16px"))
                        .paragraphSpacingBefore(ParseUtil.parseDp("4px"))
                )
                .setTitleStyle(5, TitleStyle.create(1.0f)
                        .paragraphSpacing(ParseUtil.parseDp("10px"))
                        .sizeType(1)
                        .fontSize(ParseUtil.parseDp("14px"))
                        .paragraphSpacingBefore(ParseUtil.parseDp("4px")));
        // Returns the same object the chain configured; nothing is cached between calls.
        return markdownStyles;
    }
}
