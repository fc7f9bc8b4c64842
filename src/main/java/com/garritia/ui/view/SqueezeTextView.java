/*
 * Lays out, draws and hit-tests text by hand, one character at a time, squeezing full-width CJK
 * punctuation and brackets and optionally justifying lines. onMeasure calls wrapLines to split the
 * text into lines, each with one pixel width per UTF-16 char. It then sizes the view and records,
 * for every char, a drawing position plus the background rectangles, colour and style span lists
 * and click rectangles taken from a SpannableStringBuilder's spans. onDraw paints the backgrounds
 * first, then each char, drawing it again where bold or colour spans apply. onTouchEvent checks
 * the click rectangles: a tap released within 500 ms calls ClickableSpan.onClick, and a press on
 * an IndexedClickSpan posts a runnable delayed by 500 ms. Every buffer is cleared and rebuilt on
 * each measure pass, so drawing and touch use the result of the last onMeasure.
 */
package com.garritia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import res.StyleableAttrs;
import log.AppLogger;

public class SqueezeTextView extends View {

    /**
     * 绘制的文字
     */
    public CharSequence text;
    /**
     * 对其模式
     */
    public int alignMode;
    /**
     * Shared by measuring, background filling and glyph drawing; onDraw changes its colour and
     * typeface while drawing, so textColor and the captured base typeface are put back before each
     * char.
     */
    public final TextPaint textPaint;
    /**
     * When attrs is non-null the constructor replaces this with the textColor attribute, which
     * falls back to 0 when the attribute is missing, so white only holds for views built without
     * attributes.
     */
    public int textColor = Color.WHITE;
    /**
     * Fixed once by the constructor; applyBoldTypeface changes the paint but leaves this field as
     * it is.
     */
    public final Typeface typeface;

    // 行高倍数
    public float lineSpacingMultiplier = 1f;

    // 行高增量
    public float lineSpacingExtra = 0;
    // 最后字符的宽度
    public int lastCharWidth = 0;

    // 标点符号集合
    public final String[] fullWidthPunctuationStrings = new String[]{"，", "。", "：", "；", "？", "！", "、"};

    /**
     * The same seven marks as fullWidthPunctuationStrings, kept as chars for per-char checks; the
     * regexes in movePunctuationSuffix list the same set and must change together with both
     * arrays.
     */
    public final char[] fullWidthPunctuation = new char[]{'，', '。', '：', '；', '？', '！', '、'};

    /**
     * In onMeasure these are drawn shifted left by the amount wrapLines squeezed them.
     */
    public final char[] openingBrackets = new char[]{'〈', '【', '〖', '「', '『', '〔'};

    /**
     * Only wrapLines reads these, to decide whether a char or the char after it gets a reduced
     * width.
     */
    public final char[] closingBrackets = new char[]{'〉', '】', '〗', '」', '』', '〕'};

    /**
     * 每一行的字符串
     */
    public ArrayList<String> lines;
    /**
     * 每一行字符的宽度
     */
    public ArrayList<ArrayList<Integer>> lineWidths;
    /**
     * 选中的矩形
     */
    public int[] selectedRect;

    /**
     * Keyed by a 1-based running char count over all lines, which equals the char's index in text
     * plus one because the lines joined back together give the text unchanged; the value is {x,
     * baseline y}.
     */
    public LinkedHashMap<Integer, float[]> charPositions;

    /**
     * Uses the same 1-based key as charPositions; each list holds every foreground span that
     * covers that char, in span array order.
     */
    public LinkedHashMap<Integer, ArrayList<ForegroundColorSpan>> foregroundSpanMap;

    /**
     * Same key and filling as foregroundSpanMap, for StyleSpan.
     */
    public LinkedHashMap<Integer, ArrayList<StyleSpan>> styleSpanMap;

    /**
     * One entry per background span, with one {left, top, right, bottom} rectangle for each char
     * the span covers.
     */
    public LinkedHashMap<BackgroundColorSpan, ArrayList<int[]>> backgroundRects;

    /**
     * Filled like backgroundRects; onTouchEvent checks these rectangles and joins them into
     * selectedRect.
     */
    public LinkedHashMap<ClickableSpan, ArrayList<int[]>> clickableRects;
    /**
     * These four arrays are read from the text once in setText, and stay null when the text is not
     * a SpannableStringBuilder.
     */
    public ForegroundColorSpan[] foregroundSpans = null;
    public StyleSpan[] styleSpans = null;
    public BackgroundColorSpan[] backgroundSpans = null;
    public ClickableSpan[] clickableSpans = null;
    /**
     * Set only when setText receives a SpannableStringBuilder; for any other CharSequence the
     * spans are not read.
     */
    public SpannableStringBuilder spannableText = null;
    /**
     * Bound to the main looper; removeCallbacksAndMessages(null) drops every pending delayed click
     * it holds.
     */
    public Handler handler;
    /**
     * Time and position of the last ACTION_DOWN, used to measure how long the press lasted and how
     * far it moved.
     */
    public long touchDownTime;
    public float touchDownX;
    public float touchDownY;

    /**
     * Reads the custom attributes, builds the paint and typeface, creates the buffers and then
     * applies the text. When attrs is non-null, a missing size or colour attribute becomes 0.
     */
    public SqueezeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int textSize = -1;

        // 默认字体样式
        int typeface = -1;

        if (attrs != null) {
            // The TypedArray must be recycled only after every read below, as done at the end of
            // this block.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attributes);
            alignMode = typedArray.getInt(StyleableAttrs.alignMode, 0);
            text = typedArray.getText(StyleableAttrs.text);
            textColor = typedArray.getColor(StyleableAttrs.textColor, 0);
            textSize = typedArray.getDimensionPixelSize(StyleableAttrs.textSize, 0);
            typeface = typedArray.getInt(StyleableAttrs.typefaceStyle, 0);
            lineSpacingMultiplier = typedArray.getFloat(StyleableAttrs.lineSpacingMultiplier, lineSpacingMultiplier);
            lineSpacingExtra = typedArray.getFloat(StyleableAttrs.lineSpacingExtra, 0);
            typedArray.recycle();
        }

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        // Attribute value 0 gives the normal typeface, 1 gives bold and 2 gives italic; any other
        // value falls back to the default.
        if (0 == typeface) {
            this.typeface = Typeface.DEFAULT;
        } else if (1 == typeface) {
            this.typeface = Typeface.DEFAULT_BOLD;
        } else if (2 == typeface) {
            this.typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
        } else {
            this.typeface = Typeface.DEFAULT;
        }
        textPaint.setTypeface(this.typeface);

        // The maps must exist before any measure pass; wrapLines also calls this, but the buffers
        // are created here first.
        resetBuffers();

        // The field text goes through setText, so a missing text attribute becomes "" and the span
        // arrays are filled.
        setText(text);

        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * The paint's recommended line spacing in whole pixels; it is the row pitch before the extra
     * spacing from getLineSpaceHeight.
     */
    private int getFontHeight() {
        if (textPaint == null) {
            return 0;
        }
        return textPaint.getFontMetricsInt(null);
    }

    /**
     * Worked values: multiplier 1 and extra 0 give 12 px; multiplier 1.5 and extra 4 give 32 + 12
     * + 4 = 48 px. The result does not depend on the text size, and the cast cuts off the
     * fraction.
     */
    private int getLineSpaceHeight() {
        return (int) ((this.lineSpacingMultiplier - 1) * 64 + 12 + this.lineSpacingExtra);
    }

    /**
     * Greedy wrapping: each code point gets a possibly squeezed width and is added to the current
     * line until the next width would pass the content width. After each break the suffix moves
     * pull punctuation or alphanumeric runs from the line before. The lines and lineWidths stay
     * index-aligned, one width per UTF-16 char.
     */
    public final void wrapLines(int widthMeasureSpec) {

        // Clears every derived map as well, so positions and span data from the previous pass are
        // gone until onMeasure rebuilds them.
        resetBuffers();

        if (text == null) {
            return;
        }

        // Content width; a spec size of 0 makes every char with a positive width overflow, which
        // puts each char on its own line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - (getPaddingLeft() + getPaddingRight());

        // 目标文字
        String target = text.toString();

        // 当前行的宽度
        int currLineWidth = 0;

        // 当前行每个字符的宽度
        ArrayList<Integer> widths = new ArrayList<>();

        // 目标字符串的长度
        int length = target.length();

        StringBuilder line = new StringBuilder();
        // The loop moves forward one code point at a time; the i += charCount - 1 at the bottom
        // skips the low surrogate of a pair.
        for (int i = 0; i < length; i++) {
            // 获取码点
            int codePoint = Character.codePointAt(target, i);
            int charCount = Character.charCount(codePoint);

            // A space stands in at the end of the text; it belongs to none of the sets, so the
            // last char takes the "not followed by punctuation" branch.
            char nextChar = (i + charCount < target.length()) ? target.charAt(i + charCount) : ' ';
            // 获取文字宽度
            float[] bounds = new float[charCount];
            // getTextWidths fills one entry per UTF-16 char, and only bounds[0] is used as the
            // whole code point's width.
            textPaint.getTextWidths(String.valueOf(Character.toChars(codePoint)), bounds);
            // 补足距离
            int d = (int) Math.ceil(bounds[0]);

            // lastCharWidth keeps the full width of the last punctuation or bracket seen;
            // onMeasure uses it to shift opening brackets.
            if (containsChar((char) codePoint, fullWidthPunctuation) || containsChar((char) codePoint, openingBrackets) || containsChar((char) codePoint, closingBrackets)) {
                lastCharWidth = (int) Math.ceil(bounds[0]);
                // Before other punctuation, the full width is kept only near the line end. With
                // width 20 and maxWidth 300 that means currLineWidth is above 270 and below 290;
                // otherwise the width is halved.
                if (containsChar(nextChar, fullWidthPunctuation) || containsChar(nextChar, openingBrackets) || containsChar(nextChar, closingBrackets)) {
                    if (currLineWidth + Math.ceil(bounds[0]) > maxWidth - Math.ceil(bounds[0]) / 2 && currLineWidth + Math.ceil(bounds[0]) / 2 < maxWidth) {
                        d = (int) Math.ceil(bounds[0]);
                    } else {
                        // Integer halving: a 21 px mark takes 10 px.
                        d = (int) Math.ceil(bounds[0]) / 2 + 0;
                    }
                } else {
                    // Full width when it would reach the edge anyway; otherwise three quarters, so
                    // a 20 px mark takes 15 px.
                    if (currLineWidth + Math.ceil(bounds[0]) >= maxWidth) {
                        d = (int) Math.ceil(bounds[0]);
                    } else {
                        d = (int) Math.ceil(bounds[0]) * 3 / 4 + 0;
                    }
                }
            }
            // 超过最大宽度换行
            if (currLineWidth + d > maxWidth) {
                lineWidths.add(widths);
                lines.add(line.toString());

                line = new StringBuilder();
                widths = new ArrayList<>();

            } else if (codePoint == '\n') {// 换行处理
                widths.add(0);
                line.append((char) codePoint);

                lineWidths.add(widths);
                lines.add(line.toString());

                line = new StringBuilder();
                widths = new ArrayList<>();
                currLineWidth = 0;
                continue;
            }

            // A surrogate pair gets its width on the high char and 0 on the low char, so widths
            // stays aligned with the chars of line.
            widths.add(d);
            if (charCount != 1) {
                widths.add(0);
            }

            line.append(Character.toChars(codePoint));

            // Both moves act only when line has exactly one char, that is, just after an overflow
            // break. The punctuation move always leaves two or more chars, so at most one of the
            // two runs for a given char.
            movePunctuationSuffix(line, widths);
            moveAlphanumericSuffix(line, widths);
            // 更新行宽
            currLineWidth = widths.stream().mapToInt(SqueezeTextView::toIntWidth).sum();

            // 最后一行
            if (i == (target.length() - charCount)) {
                this.lineWidths.add(widths);
                this.lines.add(line.toString());
            }
            // 跳过代理对
            i += charCount - 1;
        }
        // 调整行尾标点符号的宽度
        adjustPunctuationWidths();

    }

    /**
     * 在源字符串中删除所有指定的子字符串
     */
    public final String removeSubstrings(String source, String... substrings) {
        // Returns null rather than "" for a null or empty source, so callers must check for null.
        // For example, "好，吗。" with the marks removed gives "好吗".
        if (TextUtils.isEmpty(source)) return null;
        String cur = source;
        for (String substring : substrings) {
            cur = cur.replace(substring, "");
        }
        return cur;
    }

    /**
     * Only the paint changes; onDraw takes the paint's typeface as its base, so the whole text
     * draws bold, while the typeface field keeps its old value. requestLayout is needed because
     * the widths change.
     */
    public void applyBoldTypeface() {
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        requestLayout();
    }

    /**
     * 行尾为标点符号时缩小其宽度
     */
    public final void adjustPunctuationWidths() {
        // For each line ending in one of the seven marks, the last width becomes two thirds by
        // integer division. A 20 px mark squeezed to 15 in wrapLines ends at 10; lines ending in a
        // newline are left as they are.
        if (lines == null || lineWidths == null) return;
        for (int i = 0; i < lines.size(); i++) {
            String currentLine = lines.get(i);
            if (TextUtils.isEmpty(currentLine)) {
                continue;
            }
            // 检查当前行尾是否是标点符号
            char lastChar = currentLine.charAt(currentLine.length() - 1);
            if (containsChar(lastChar , fullWidthPunctuation) && i < lineWidths.size()) {
                ArrayList<Integer> widths = lineWidths.get(i);
                int removedValue = widths.remove(widths.size() - 1);
                widths.add(removedValue * 2 / 3); // 直接修改对应索引的值
            }
        }
    }

    /**
     * Rect.union makes an empty rect take the first rectangle's bounds, then grows it to cover
     * each of the rest; returns null for a null or empty list.
     */
    public final Rect unionBounds(ArrayList<int[]> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        Rect rect = new Rect();
        for (int[] ints : list) {
            rect.union(ints[0], ints[1], ints[2], ints[3]);
        }
        return rect;
    }

    /**
     * The measured height and state is passed as a measure spec. Its size and state bits sit below
     * the mode bits, so the mode reads as not EXACTLY and computeHeight works the height out again
     * from the line count. With 0 lines the whole height is returned.
     */
    public int getLineHeight() {
        int lineNum = getLineNum();
        int height = computeHeight(getMeasuredHeightAndState(), lineNum);
        return 0 != lineNum ? height / lineNum : height;
    }

    /**
     * 将字母、数字、冒号、分号、单引号、小数点、逗号、中横线从上一行末尾移动到当前行的开头。
     *
     * @param line       当前行
     * @param lineWidths 当前行字符的宽度数组
     */
    public final void moveAlphanumericSuffix(StringBuilder line, ArrayList<Integer> lineWidths) {
        // Keeps a run of letters, digits and the listed signs together. When such a char starts a
        // new line, the matching chars at the end of the previous line move to the front of it.
        // The parameter lineWidths is the current line's widths and hides the field, which is
        // reached as this.lineWidths.
        if (lines == null || lines.isEmpty() || this.lineWidths == null || this.lineWidths.isEmpty()) {
            return;
        }
        // One char means this call follows a break; at any other time the current line is left
        // alone.
        if (line.length() != 1) return;
        // 正则表达式匹配单个字母、数字、冒号、分号、单引号、小数点、逗号、中横线。
        String pattern = "^[a-zA-Z0-9:;'.,-]$";
        if (!line.toString().matches(pattern)) {
            return;
        }
        String originLine = lines.get(lines.size() - 1);
        if (TextUtils.isEmpty(originLine)) return;
        // A previous line made only of these chars would be emptied completely, so it is kept as
        // it is.
        if (originLine.matches("[a-zA-Z0-9:;'.,-]*")) {// 不进行移动
            return;
        }
        pattern = "^.*[a-zA-Z0-9:;'.,-]$";// 匹配要移动的字符：字母、数字、冒号、分号、单引号、小数点、逗号、中横线
        // Example: previous "共计12" with current "3" becomes "共计" and "123". Each step moves one
        // char and moves its width, taken from the end of the previous line's widths, to the front
        // of the current ones.
        while (originLine.matches(pattern)) {
            int lastCharIndex = originLine.length() - 1;
            if (lastCharIndex >= 0) {
                // 原始行去掉最后一个字符
                String remaining = originLine.substring(0, lastCharIndex);
                // 同步更新 lines 列表中的原始行
                lines.remove(lines.size() - 1);
                lines.add(remaining);
                // 将该字符添加到当前行
                line.insert(0, originLine.substring(lastCharIndex));
                originLine = remaining;
            } else {
                originLine = "";
            }
            // 更新当前行的宽度
            ArrayList<Integer> originalWidths = this.lineWidths.get(lines.size() - 1);
            int lastCharWidth = originalWidths.remove(originalWidths.size() - 1);
            lineWidths.add(0, lastCharWidth);
            if (TextUtils.isEmpty(originLine)) {
                break;
            }
        }
    }

    /**
     * 将中文标点符号从上一行末尾移动到当前行的开头。
     *
     * @param line       当前行
     * @param lineWidths 当前行字符的宽度数组
     */
    public final void movePunctuationSuffix(StringBuilder line, ArrayList<Integer> lineWidths) {
        // Stops a line from starting with one of the seven marks. It moves any trailing marks of
        // the previous line, plus the one char before them, to the start of the current line.
        // Example: "真的吗？" followed by "！" becomes "真的" and "吗？！".
        if (lines == null || lines.isEmpty() || this.lineWidths == null || this.lineWidths.isEmpty()) {
            return;
        }
        if (line.length() != 1) return;
        if (!equalsAny(line.toString(), fullWidthPunctuationStrings)) {
            return;
        }
        String originLine = lines.get(lines.size() - 1);
        // A previous line ending in a newline is a hard break, and nothing is pulled across it.
        if (TextUtils.isEmpty(originLine) || originLine.endsWith("\n")) return;
        // No move when the previous line is all marks, or ends with six or more of them.
        if (originLine.matches("[，。：；？！、]*") || originLine.matches("^.*[，。：；？！、]{6,}$")) {// 全是标点或行尾有6个以上标点时不移动
            return;
        }
        String suffixStr = removeSubstrings(originLine, fullWidthPunctuationStrings);
        // At least two non-mark chars are required, so the previous line still keeps one or more
        // of them after the marks and the one extra char leave.
        if (suffixStr == null || suffixStr.length() < 2) {// 去掉标点后长度必须大于等于2
            return;
        }
        while (endsWithAny(originLine, fullWidthPunctuationStrings)) {
            int lastCharIndex = originLine.length() - 1;
            if (lastCharIndex >= 0) {
                // 原始行去掉最后一个字符
                String remaining = originLine.substring(0, lastCharIndex);
                // 同步更新 lines 列表中的原始行
                lines.remove(lines.size() - 1);
                lines.add(remaining);
                // 将标点符号添加到当前行
                line.insert(0, originLine.substring(lastCharIndex));
                originLine = remaining;
            } else {
                originLine = "";
            }
            // 更新当前行的宽度
            ArrayList<Integer> originalWidths = this.lineWidths.get(lines.size() - 1);
            int lastCharWidth = originalWidths.remove(originalWidths.size() - 1);
            lineWidths.add(0, lastCharWidth);
            if (TextUtils.isEmpty(originLine)) {
                break;
            }
        }
        // Moves the char before the marks as well, so the punctuation stays with the char it
        // follows; the guards above ensure originLine is not empty here.
        int lastCharIndex = originLine.length() - 1;
        // 再移动标点前的一个字符
        if (lastCharIndex >= 0) {
            // 原始行去掉最后一个字符
            String remaining = originLine.substring(0, lastCharIndex);
            // 同步更新 lines 列表中的原始行
            lines.remove(lines.size() - 1);
            lines.add(remaining);
            // 将该字符添加到当前行
            line.insert(0, originLine.substring(lastCharIndex));
        }
        // 更新当前行的宽度
        ArrayList<Integer> originalWidths = this.lineWidths.get(lines.size() - 1);
        int lastCharWidth = originalWidths.remove(originalWidths.size() - 1);
        lineWidths.add(0, lastCharWidth);
    }

    /**
     * False for a null or empty string; otherwise true when any suffix matches.
     */
    public final boolean endsWithAny(String str, String... suffixes) {
        if (TextUtils.isEmpty(str)) return false;
        for (String suffix : suffixes) {
            if (str.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * False for a null or empty string; otherwise an exact match against one entry.
     */
    public final boolean equalsAny(String str, String... arr) {
        if (TextUtils.isEmpty(str)) return false;
        for (String str1 : arr) {
            if (str.equals(str1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws from the buffers filled by the last onMeasure; nothing is measured here.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The full-width and ASCII question marks are one UTF-16 char each, so swapping them keeps
        // the indices in line with the charPositions keys.
        String finalText = text != null ? text.toString().replaceAll("？", "?") : "";
        // Captured so the bold overdraws can be undone before each char and again after the loop.
        Typeface baseTypeface = textPaint.getTypeface();
        // 绘制背景色
        if (backgroundRects != null) {
            Set<Map.Entry<BackgroundColorSpan, ArrayList<int[]>>> entrySet = backgroundRects.entrySet();
            for (Map.Entry<BackgroundColorSpan, ArrayList<int[]>> entry : entrySet) {
                if (entry == null) {
                    continue;
                }
                BackgroundColorSpan span = entry.getKey();
                if (span != null) {
                    int backgroundColor = span.getBackgroundColor();
                    textPaint.setColor(backgroundColor);
                }
                // 具体区域
                ArrayList<int[]> positions = entry.getValue();
                for (int[] position : positions) {
                    // 获取参数
                    int startLeft = position[0];
                    int startTop = position[1];
                    int startRight = position[2];
                    int startBottom = position[3];
                    // 绘制
                    canvas.drawRect(startLeft, startTop, startRight, startBottom, textPaint);
                }
            }
        }
        // 绘制文字
        if (charPositions != null) {
            Set<Map.Entry<Integer, float[]>> entrySet = charPositions.entrySet();
            for (Map.Entry<Integer, float[]> entry : entrySet) {
                if (entry == null) {
                    continue;
                }
                // 下标
                Integer index = entry.getKey();
                // index 对应的文字
                if (null == index) {
                    continue;
                }
                // Keys are 1-based, hence index - 1; at a high surrogate codePointAt returns the
                // whole supplementary code point.
                int codePoint = Character.codePointAt(finalText, index - 1);
                // 位置
                float[] floats = entry.getValue();
                char[] cs = Character.toChars(codePoint);

                // 代理对不进行文字绘制
                if (Character.isLowSurrogate(finalText.charAt(index - 1))) {
                    continue;
                }
                textPaint.setColor(textColor);
                textPaint.setTypeface(baseTypeface);
                // The base glyph is always drawn first; style and colour spans draw the same glyph
                // again on top of it.
                canvas.drawText(cs, 0, cs.length, floats[0], floats[1], textPaint);
                // 加粗字体绘制
                if (styleSpanMap != null) {
                    ArrayList<StyleSpan> styleSpanList = styleSpanMap.get(index);
                    if (styleSpanList != null) {
                        for (StyleSpan span : styleSpanList) {
                            if (span != null) {
                                // Any non-null StyleSpan, whatever its style, draws the char again
                                // with the default bold typeface. The typeface is not reset before
                                // the colour loop, so coloured overdraws of such a char are bold
                                // too.
                                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                                canvas.drawText(cs, 0, cs.length, floats[0], floats[1], textPaint);
                            }
                        }
                    }
                }
                // 文字颜色绘制
                if (foregroundSpanMap != null) {
                    ArrayList<ForegroundColorSpan> foregroundSpanList = foregroundSpanMap.get(index);
                    if (foregroundSpanList != null) {
                        // 针对 codePoint 设置颜色
                        for (ForegroundColorSpan span : foregroundSpanList) {
                            if (span != null) {
                                // TODO: 同样的位置可能有不同的颜色
                                int foregroundColor = span.getForegroundColor();
                                // With several colour spans on one char, each draws over the one
                                // before, so the last in the list shows.
                                textPaint.setColor(foregroundColor);
                                canvas.drawText(cs, 0, cs.length, floats[0], floats[1], textPaint);
                            }
                        }
                    }
                }
            }
        }
        textPaint.setTypeface(baseTypeface);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Called first; the setMeasuredDimension below replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 文字折行
        wrapLines(widthMeasureSpec);

        int lineNums = lines != null ? lines.size() : 0;

        // 计算宽度
        int measuredWidth = computeWidth(widthMeasureSpec);
        // 计算高度
        int measuredHeight = computeHeight(heightMeasureSpec, lineNums);
        setMeasuredDimension(measuredWidth, measuredHeight);

        // 对其计算
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        if (this.lines == null || lineWidths == null) {
            return;
        }
        // 1-based running index over all lines; it goes up for every char, including skipped
        // newlines and low surrogates, so it stays equal to the text index plus one.
        int count = 0;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            ArrayList<Integer> currLineWidths = lineWidths.get(i);
            // 获取该行所有字符的宽度总和
            float totalWidth = currLineWidths.parallelStream().mapToInt(val -> val).sum();
            // 计算剩余的空间
            float remainingSpace = measuredWidth - getPaddingStart() - getPaddingEnd() - totalWidth;
            // 初始化 XoffsetX
            String trimmedLine = line.replace("\n", "");
            // Justification gap between chars. Example: content width 300, line total 280 and 11
            // chars give 20 / 10 = 2 px per gap; lines of 0 or 1 chars get none.
            float xOffsetX = trimmedLine.length() <= 1 ? 0 : remainingSpace / (trimmedLine.length() - 1);
            int currLineWidth = getPaddingStart();
            int currHeight = getPaddingTop();
            for (int i1 = 0; i1 < line.length(); i1++) {// 计算一行所有点
                int codePoint = Character.codePointAt(line, i1);
                count += 1;
                // count has already gone up, so skipped chars still take up their key positions.
                if (codePoint == '\r' || codePoint == '\n' || Character.isLowSurrogate(line.charAt(i1))) {
                    continue;
                }
                // x 点
                float x = currLineWidth + xOffsetX * i1;
                // y 设置在底部
                float y = currHeight + 1 - fontMetrics.top + getFontHeight() * i + getLineSpaceHeight() * i;
                float[] position;
                if (backgroundSpans != null && backgroundSpans.length != 0 && spannableText != null) {
                    for (BackgroundColorSpan span : backgroundSpans) {
                        int start = spannableText.getSpanStart(span);
                        int end = spannableText.getSpanEnd(span);
                        // Span ends are 0-based and half-open, and count is index + 1. A span from
                        // 2 to 5 therefore picks counts 3, 4 and 5, which are text indices 2 to 4.
                        if (count > start && count <= end) {
                            // Left-aligned rows are those with alignMode 0, the last row and rows
                            // ending in a newline; the same test decides positions and click
                            // rectangles below.
                            if (0 == alignMode || i == lines.size() - 1 || line.endsWith("\n")) {
                                int startLeft = currLineWidth;
                                int startTop = currHeight + getFontHeight() * i + getLineSpaceHeight() * i;
                                int startRight = currLineWidth + currLineWidths.get(i1);
                                int startBottom = currHeight + getFontHeight() * i + getLineSpaceHeight() * i + getFontHeight() + getLineSpaceHeight();
                                // 矩形区域
                                int[] areas = new int[]{startLeft, startTop, startRight, startBottom};
                                // index 已经存在
                                ArrayList<int[]> rects = backgroundRects.computeIfAbsent(span, s -> {
                                    // 不存在 index 新建列表
                                    ArrayList<int[]> rs = new ArrayList<>();
                                    return rs;
                                });
                                rects.add(areas);
                            } else {
                                // Justified rectangles reach half a gap to each side of the glyph,
                                // so neighbouring rectangles meet. The first char starts at its
                                // own left edge, and the first and last chars add only half a gap
                                // on the right.
                                int startLeft = (int) (currLineWidth + (i1 - 0.5f < 0 ? 0 : i1 - 0.5f) * xOffsetX);
                                int startTop = currHeight + getFontHeight() * i + getLineSpaceHeight() * i;
                                int startRight = 0;
                                if (i1 == trimmedLine.length() - 1 || i1 == 0) {
                                    startRight = (int) (currLineWidth + (i1 - 0.5f < 0 ? 0 : i1 - 0.5f) * xOffsetX + currLineWidths.get(i1) + xOffsetX * 0.5f);
                                } else {
                                    startRight = (int) (currLineWidth + (i1 - 0.5f < 0 ? 0 : i1 - 0.5f) * xOffsetX + currLineWidths.get(i1) + xOffsetX);
                                }
                                int startBottom = currHeight + getFontHeight() * i + getLineSpaceHeight() * i + getFontHeight() + getLineSpaceHeight();
                                // 矩形区域
                                int[] areas = new int[]{startLeft, startTop, startRight, startBottom};
                                // index 已经存在
                                ArrayList<int[]> rects = backgroundRects.computeIfAbsent(span, s -> {
                                    // 不存在 index 新建列表
                                    ArrayList<int[]> rs = new ArrayList<>();
                                    return rs;
                                });
                                rects.add(areas);
                            }
                        }
                    }
                }
                // Justified positions add the gap offset; an opening bracket moves left by the
                // amount it was squeezed. Example: full width 20 stored as 15 moves it 5 px left,
                // so its right edge lines up with its narrowed slot.
                if (0 != alignMode && !(i == lines.size() - 1 || line.endsWith("\n"))) {
                    position = new float[]{x, y};
                    if (containsChar((char) codePoint, openingBrackets)) {
                        position = new float[]{x - (lastCharWidth - currLineWidths.get(i1)), y};
                    }
                    charPositions.put(count, position);
                } else { // 左对齐处理
                    position = new float[]{currLineWidth, y};
                    if (containsChar((char) codePoint, openingBrackets)) {
                        position = new float[]{currLineWidth - (lastCharWidth - currLineWidths.get(i1)), y};
                    }
                    charPositions.put(count, position);
                }
                // 记录文字前景（文字颜色）
                if (foregroundSpans != null && foregroundSpans.length != 0 && spannableText != null) {
                    // 遍历所有 span 给 codePoint 设置颜色
                    for (ForegroundColorSpan span : foregroundSpans) {
                        // 获取指定颜色范围的起始和结束位置
                        int start = spannableText.getSpanStart(span);
                        int end = spannableText.getSpanEnd(span);
                        if (count > start && count <= end) {
                            foregroundSpanMap.computeIfAbsent(count, integer -> {
                                // 不存在 count 新建列表
                                ArrayList<ForegroundColorSpan> list = new ArrayList<>();
                                return list;
                            }).add(span);
                        }
                    }
                }
                // 记录文字样式
                if (spannableText != null && styleSpans != null && styleSpans.length != 0) {
                    for (StyleSpan span : styleSpans) {
                        // 获取需要加粗的区域
                        int start = spannableText.getSpanStart(span);
                        int end = spannableText.getSpanEnd(span);
                        if (count > start && count <= end) {
                            styleSpanMap.computeIfAbsent(count, integer -> {
                                // 不存在 count 新建列表
                                ArrayList<StyleSpan> list = new ArrayList<>();
                                return list;
                            }).add(span);
                        }
                    }
                }
                // 记录点击区域
                if (spannableText != null && clickableSpans != null && clickableSpans.length != 0) {
                    for (ClickableSpan span : clickableSpans) {
                        // 获取可点击的区域
                        int start = spannableText.getSpanStart(span);
                        int end = spannableText.getSpanEnd(span);
                        if (count > start && count <= end) {

                            int startLeft, startTop, startRight, startBottom;
                            if (0 != alignMode && !(i == lines.size() - 1 || line.endsWith("\n"))) {
                                // Justified click rectangles match the background ones, widened by
                                // 1 px on each side.
                                startLeft = (int) (currLineWidth + (i1 - 0.5f < 0 ? 0 : i1 - 0.5f) * xOffsetX - 1);
                                startTop = currHeight + getFontHeight() * i + getLineSpaceHeight() * i;
                                if (i1 == trimmedLine.length() - 1 || i1 == 0) {
                                    startRight = (int) (currLineWidth + (i1 - 0.5f < 0 ? 0 : i1 - 0.5f) * xOffsetX + currLineWidths.get(i1) + xOffsetX * 0.5f) + 1;
                                } else {
                                    startRight = (int) (currLineWidth + (i1 - 0.5f < 0 ? 0 : i1 - 0.5f) * xOffsetX + currLineWidths.get(i1) + xOffsetX) + 1;
                                }
                                startBottom = currHeight + getFontHeight() * i + getLineSpaceHeight() * i + getFontHeight() + getLineSpaceHeight();
                            } else {
                                startLeft = currLineWidth;
                                startTop = currHeight + getFontHeight() * i + getLineSpaceHeight() * i;
                                startRight = currLineWidth + currLineWidths.get(i1);
                                startBottom = currHeight + getFontHeight() * i + getLineSpaceHeight() * i + getFontHeight() + getLineSpaceHeight();
                            }
                            // 矩形区域
                            int[] areas = new int[]{startLeft, startTop, startRight, startBottom};

                            // index 已经存在
                            ArrayList<int[]> rects = clickableRects.computeIfAbsent(span, s -> {
                                // 不存在 index 新建列表
                                ArrayList<int[]> rs = new ArrayList<>();
                                return rs;
                            });
                            rects.add(areas);
                        }
                    }
                }
                // 重新设置屏幕的位置
                currLineWidth += currLineWidths.get(i1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any release drops a pending long-press runnable, so letting go before 500 ms stops it
        // from running.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            AppLogger.log("SqueezeTextView", "onTouchEvent: ACTION_UP = [" + (System.currentTimeMillis() - touchDownTime) + "]");
            // A press held longer than 500 ms counts as a long press and never calls onClick here.
            if ((System.currentTimeMillis() - touchDownTime) > 500L) {
                return true;
            }
            if (clickableRects == null) {
                return true;
            }
            Set<Map.Entry<ClickableSpan, ArrayList<int[]>>> entrySet = clickableRects.entrySet();
            // The first span in insertion order with a rectangle that contains the point wins; the
            // rest are not checked.
            for (Map.Entry<ClickableSpan, ArrayList<int[]>> entry : entrySet) {
                // 获取 area
                if (entry == null) {
                    continue;
                }
                // 获取数据列表
                ArrayList<int[]> list = entry.getValue();
                boolean contains = false;
                for (int[] area : list) {
                    // 获取具体区域
                    if (area == null) {
                        continue;
                    }
                    // 判断是否在区域中
                    contains = containsPoint(area, event.getX(), event.getY());
                    if (contains) {
                        break;
                    }
                }
                // 不在区域中
                if (!contains) {
                    continue;
                }
                // span 返回
                ClickableSpan span = entry.getKey();
                // 获取最大举行大小
                Rect bounds = unionBounds(list);

                // 无效时跳过
                if (span == null || bounds == null) {
                    continue;
                }
                // 获取当前 view 的位置
                int[] position = new int[2];
                getLocationOnScreen(position);
                int startX = position[0];
                int startY = position[1];
                // text 在整个屏幕中的位置
                selectedRect = new int[4];
                selectedRect[0] = bounds.left + startX;
                selectedRect[1] = bounds.top + startY;
                selectedRect[2] = bounds.right + startX;
                selectedRect[3] = bounds.bottom + startY;
                // 点击事件触发
                span.onClick(SqueezeTextView.this);
                return true;
            }
        } else if (MotionEvent.ACTION_DOWN == event.getAction()) {
            touchDownTime = System.currentTimeMillis();
            touchDownX = event.getX();
            touchDownY = event.getY();
            if (handler != null && clickableRects != null) {
                Set<Map.Entry<ClickableSpan, ArrayList<int[]>>> entrySet = clickableRects.entrySet();
                // Counts every entry, skipped ones included, so the runnable gets the span's
                // position in the insertion order of clickableRects.
                int i = -1;
                for (Iterator<Map.Entry<ClickableSpan, ArrayList<int[]>>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                    ++i;
                    Map.Entry<ClickableSpan, ArrayList<int[]>> next = iterator.next();
                    // 获取 area
                    if (next == null) {
                        continue;
                    }
                    // 获取数据列表
                    ArrayList<int[]> list = next.getValue();
                    for (int[] area : list) {
                        // 获取具体区域并判断是否在区域中
                        if (area == null || !containsPoint(area, event.getX(), event.getY())) {
                            continue;
                        }
                        AppLogger.log("SqueezeTextView", "onTouchEvent: ACTION_DOWN = [" + (System.currentTimeMillis() - touchDownTime) + "]");
                        // span 返回
                        ClickableSpan span = next.getKey();
                        // 获取最大举行大小
                        Rect bounds = unionBounds(list);

                        // 无效时跳过
                        if (span == null || bounds == null) {
                            continue;
                        }
                        // 获取当前 view 的位置
                        int[] position = new int[2];
                        getLocationOnScreen(position);
                        int startX = position[0];
                        int startY = position[1];
                        // text 在整个屏幕中的位置
                        selectedRect = new int[4];
                        selectedRect[0] = bounds.left + startX;
                        selectedRect[1] = bounds.top + startY;
                        selectedRect[2] = bounds.right + startX;
                        selectedRect[3] = bounds.bottom + startY;
                        // Only IndexedClickSpan gets the delayed long-press task; other spans just
                        // record selectedRect here.
                        if (span instanceof IndexedClickSpan) {
                            // 延迟执行点击任务
                            handler.postDelayed(new IndexedClickSpan.ClickRunnable(SqueezeTextView.this, (IndexedClickSpan) span, i), 500L);
                            return true;
                        }
                    }
                }
            }
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            // Moving more than 20 px on either axis cancels the pending long press.
            if (Math.abs(touchDownX - event.getX()) > 20 || Math.abs(touchDownY - event.getY()) > 20) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            AppLogger.log("SqueezeTextView", "onTouchEvent: ACTION_CANCEL = [" + (System.currentTimeMillis() - touchDownTime) + "]");
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        // Every event is consumed, so the view receives the whole gesture even outside span
        // rectangles.
        return true;
    }

    /**
     * Sum of the stored widths of one row, without justification gaps or padding; 0 for any row
     * outside 0 to lineNum - 1.
     */
    public int getLineWidth(int row) {


        int lineNum = getLineNum();
        // 空白文字的话
        if (row >= lineNum) {
            return 0;
        }

        if (lines == null || lines.isEmpty()) {
            return 0;
        }

        if (row < 0) {
            return 0;
        }

        ArrayList<Integer> widths = lineWidths.get(row);
        if (widths == null) {
            return 0;
        }

        int sum = 0;
        for (Integer width : widths) {
            sum += width;
        }

        return sum;
    }

    /**
     * EXACTLY returns the spec size; any other mode, AT_MOST included, works the height out with
     * no cap. Example with font height 35, spacing 12 and no padding: 3 lines give 5 + 105 + 24 =
     * 134, 1 line gives 5 + 35 = 40, and 0 lines give 5.
     */
    public final int computeHeight(int heightMeasureSpec, float lineNums) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int result = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            int lineSpaceHeight = getLineSpaceHeight();
            int fontHeight = getFontHeight();
            float base;
            float perLine;
            if (lineNums > 1) {
                base = verticalPadding + fontHeight / 7 + fontHeight * lineNums;
                perLine = lineSpaceHeight;
                lineNums -= 1;
            } else {
                base = verticalPadding + fontHeight / 7;
                perLine = fontHeight;
            }
            result = (int) (base + perLine * lineNums);
        }
        return result;
    }

    /**
     * Outside EXACTLY the width is the widest line's stored width plus horizontal padding, or 0
     * with no lines. Sorting puts the largest sum last.
     */
    public final int computeWidth(int widthMeasureSpec) {
        int result, widthMode = MeasureSpec.getMode(widthMeasureSpec), widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            result = widthSize;
        } else {
            // 宽度为行宽最大值
            ArrayList<Integer> widths = new ArrayList<>();
            for (ArrayList<Integer> lineWidth : lineWidths) {
                int sum = lineWidth.stream().mapToInt(SqueezeTextView::toIntValue).sum();
                widths.add(sum);
            }
            Collections.sort(widths);
            result = widths.size() > 0 ? (widths.get(widths.size() - 1) + getPaddingLeft() + getPaddingRight()) : 0;
        }
        return result;
    }

    /**
     * 获取行数
     *
     * @return 行数
     */
    public int getLineNum() {
        return lines != null ? lines.size() : 0;
    }

    /**
     * Null until a click or long press has hit a span; afterwards it holds that span's bounds in
     * screen coordinates.
     */
    public int[] getSelectedPosition() {
        return selectedRect;
    }

    /**
     * 寻找 text 位置
     */
    public List<Float> findCharPositions(String s) {
        // Returns the baseline y of the first char of each non-overlapping match. The text is
        // uppercased but s is not, so s should be given in uppercase to match letters. Example:
        // "ABAB" with "B" gives keys 2 and 4; a match whose first char has no stored position is
        // skipped.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String one = text.toString().toUpperCase();
        // 查询字符 s 为空
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // 如果 s 不在 text 中
        if (!one.contains(s)) {
            return null;
        }
        List<Float> yLocations = new ArrayList<>();
        int startIndex = 1;
        while (one.contains(s)) {
            int index = one.indexOf(s) + startIndex;
            if (charPositions != null && charPositions.containsKey(index)) {
                float[] ys = charPositions.get(index);
                if (ys != null) {
                    yLocations.add(ys[1]);
                }
            }
            index = one.indexOf(s);
            startIndex += (index + s.length());
            one = one.substring((one.indexOf(s) + s.length()));
        }
        return yLocations;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    /**
     * null becomes "". Span arrays are read only from a SpannableStringBuilder, and requestLayout
     * leads to onMeasure, which rebuilds every buffer.
     */
    public void setText(CharSequence text) {
        if (text == null) {
            text = "";
        }
        this.text = text;
        if (text instanceof SpannableStringBuilder) {
            spannableText = (SpannableStringBuilder) text;
            foregroundSpans = spannableText.getSpans(0, text.length(), ForegroundColorSpan.class);
            styleSpans = spannableText.getSpans(0, text.length(), StyleSpan.class);
            backgroundSpans = spannableText.getSpans(0, text.length(), BackgroundColorSpan.class);
            clickableSpans = spannableText.getSpans(0, text.length(), ClickableSpan.class);
        } else {
            spannableText = null;
            foregroundSpans = null;
            styleSpans = null;
            backgroundSpans = null;
            clickableSpans = null;
        }
        requestLayout();
    }

    /**
     * The stored colour is what onDraw sets again before each char.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        requestLayout();
    }

    /**
     * The size is in pixels; requestLayout rewraps the text with the new widths.
     */
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        requestLayout();
    }

    public final boolean containsChar(char target, char... list) {
        for (char c : list) {
            if (target == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins rows start to end inclusive, newline chars included; returns null for a reversed,
     * negative or out-of-range pair.
     */
    public String getTextRange(int start, int end) {
        // 起始位置必须不超过行数
        if (start >= getLineNum() || end >= getLineNum()) {
            return null;
        }
        if (lines == null || lines.isEmpty()) {
            return null;
        }
        if (start > end || start < 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = start; i <= end; i++) {
            stringBuilder.append(lines.get(i));
        }
        return stringBuilder.toString();
    }

    /**
     * The rectangle is {left, top, right, bottom} and half-open on the right and bottom;
     * rectangles with no width or no height contain no point.
     */
    public final boolean containsPoint(int[] position, float x, float y) {
        // 空矩形，不包含任何点
        if (position[0] >= position[2] || position[1] >= position[3]) {
            return false;
        }
        // 判断点是否在矩形内
        return x >= position[0] && x < position[2] && y >= position[1] && y < position[3];
    }

    // 重置 buffer
    public final void resetBuffers() {
        // Lists and maps are cleared in place, so the same instances are kept; each is created
        // only the first time.
        if (lines == null) {
            lines = new ArrayList<>();
        } else {
            lines.clear();
        }
        if (lineWidths == null) {
            lineWidths = new ArrayList<>();
        } else {
            lineWidths.clear();
        }
        if (backgroundRects == null) {
            backgroundRects = new LinkedHashMap<>();
        } else {
            backgroundRects.clear();
        }
        if (foregroundSpanMap == null) {
            foregroundSpanMap = new LinkedHashMap<>();
        } else {
            foregroundSpanMap.clear();
        }
        if (styleSpanMap == null) {
            styleSpanMap = new LinkedHashMap<>();
        } else {
            styleSpanMap.clear();
        }
        if (clickableRects == null) {
            clickableRects = new LinkedHashMap<>();
        } else {
            clickableRects.clear();
        }
        if (charPositions == null) {
            charPositions = new LinkedHashMap<>();
        } else {
            charPositions.clear();
        }
    }
    /**
     * Unboxes for use as a method reference in stream sums; a null element throws
     * NullPointerException.
     */
    public static int toIntWidth(Integer val) {
        return val;
    }
    public static int toIntValue(Integer val) {
        return val;
    }
}
