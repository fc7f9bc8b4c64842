/*
 * Renders markdown into this view through a Markwon instance that init builds from a
 * MarkdownStyles sheet. init first applies the paragraph style to the view itself, then reads the
 * resulting text size so heading sizes can be expressed relative to it. setMarkdownText builds a
 * default instance when init has not been called. Calling init again replaces the instance for
 * later setMarkdownText calls only; text already shown keeps its old rendering.
 */
package com.gallaren.afm.markdown.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.gallaren.afm.styles.MarkdownStyles;
import com.gallaren.afm.styles.TitleStyle;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.LinkResolver;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.core.MarkwonTheme;

/**
 * A text view that shows markdown, rendered by Markwon with the colours and sizes of a
 * MarkdownStyles sheet. init sets the sheet (and an optional link handler; null opens links the
 * default way), setMarkdownText renders text with it.
 */
public class PrinterMarkDownTextView extends AppCompatTextView {

    private Markwon markwon;

    public PrinterMarkDownTextView(Context context) {
        super(context);
    }

    public PrinterMarkDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrinterMarkDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(MarkdownStyles styles, LinkResolver linkResolver) {
        // A size of zero or less, a colour of 0 and a line height of zero or less each mean unset,
        // leaving the view's own value.
        if (styles.paragraphStyle.fontSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, styles.paragraphStyle.fontSize);
        }
        if (styles.paragraphStyle.fontColor != 0) {
            setTextColor(styles.paragraphStyle.fontColor);
        }
        if (styles.paragraphStyle.lineHeight > 0) {
            // The line height becomes a multiplier of the font's natural spacing: 60px against a
            // font spacing of 40 gives 1.5.
            setLineSpacing(0, styles.paragraphStyle.lineHeight / getPaint().getFontSpacing());
        }
        // Read after setTextSize so heading multipliers relate to the paragraph size actually in
        // use.
        float textSize = getTextSize();
        markwon = Markwon.builder(getContext()).usePlugin(new AbstractMarkwonPlugin() {
            @Override
            public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                builder.linkColor(styles.linkStyle.fontColor)
                        .isLinkUnderlined(styles.linkStyle.underline)
                        .thematicBreakColor(styles.horizonRuleStyle.color)
                        .thematicBreakHeight(styles.horizonRuleStyle.height)
                        .blockQuoteColor(styles.blockQuoteStyle.lineColor)
                        .blockQuoteWidth(styles.blockQuoteStyle.lineWidth)
                        .blockMargin(styles.blockQuoteStyle.lineMargin)
                        .codeTextColor(styles.codeStyle.inlineFontColor)
                        .codeBackgroundColor(styles.codeStyle.inlineCodeBackgroundColor)
                        .codeTextSize(styles.codeStyle.inlineFontSize)
                        .codeBlockTextColor(styles.codeStyle.codeFontColor)
                        .codeBlockBackgroundColor(styles.codeStyle.codeBackgroundColor)
                        .codeBlockTextSize(styles.codeStyle.codeFontSize);
                if (styles.codeStyle.codeTypeface != null) {
                    // One typeface serves both inline code and code blocks.
                    builder.codeTypeface(styles.codeStyle.codeTypeface).codeBlockTypeface(styles.codeStyle.codeTypeface);
                }
                if (styles.baseBulletStyle.shape != null) {
                    builder.listItemColor(styles.baseBulletStyle.shape.color)
                            .bulletWidth(styles.baseBulletStyle.shape.size);
                }
                // One multiplier per title style, indexed like titleStyles; a null entry keeps the
                // body size.
                float[] multipliers = new float[styles.titleStyles.length];
                for (int i = 0; i < multipliers.length; i++) {
                    TitleStyle title = styles.titleStyles[i];
                    if (title == null) {
                        multipliers[i] = 1f;
                    } else if (title.sizeType == 1 && title.fontSize > 0) {
                        // An absolute pixel size becomes a ratio: 48px against a body size of 32px
                        // gives 1.5.
                        multipliers[i] = title.fontSize / textSize;
                    } else {
                        multipliers[i] = title.sizeMultiplier;
                    }
                }
                // Height 0 removes the divider Markwon draws under first- and second-level
                // headings.
                builder.headingTextSizeMultipliers(multipliers).headingBreakHeight(0);
            }

            @Override
            public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
                // Without a resolver, Markwon keeps its default link handling.
                if (linkResolver != null) {
                    builder.linkResolver(linkResolver);
                }
            }
        }).build();
    }

    public void setMarkdownText(String markdown) {
        if (markwon == null) {
            // Default styles and no link resolver, so text still renders when init was never
            // called.
            init(new MarkdownStyles(), null);
        }
        markwon.setMarkdown(this, markdown);
    }
}
