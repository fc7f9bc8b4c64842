/*
 * Shows a block of content text cut to collapsedMaxLines lines, with a toggle label (and an
 * optional icon) that switches between the cut text and the full text. Callers pass text and
 * language through setText or setTextAndSize, which run on the main thread via runSafely. When no
 * width is known yet, the work waits for the first layout pass. updateDisplay then picks a content
 * view by language: stvContent for CJK scripts, otherwise tvContent measured with a StaticLayout.
 * It hides the toggle group when the text fits, or builds displayText for the cut view. Each
 * toggle flips isExpanded and runs updateDisplay again, so all rendering goes through that one
 * method.
 */
package tws.iflytek.headset.detail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

import log.AppLogger;
import app.util.HandlerProxy;
import app.util.LanguageUtil;
import tws.iflytek.databinding.ExpandableLayoutBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class ExpandableLayout extends ConstraintLayout {
    private static final String TAG = "ExpandableLayout";
    /**
     * Inflated and attached in initAttributes. It holds tvContent, stvContent, tvExpand, ivExpand
     * and the groupExpand Group that all the other methods work on.
     */
    public ExpandableLayoutBinding binding;
    // 展开图片
    public Drawable expandedIcon;
    // 收起图片
    public Drawable collapsedIcon;
    // 展开文字
    public CharSequence expandText;
    // 收起文字
    public CharSequence collapseText;
    // 内容文字
    public CharSequence contentText;
    // 显示文字
    public CharSequence displayText;
    // 展开文字颜色
    public int expandTextColor;
    // 展开文字大小
    public int expandTextSize;
    // 内容文字颜色
    public int contentTextColor;
    // 内容文字大小
    public int contentTextSize;
    // 默认状态行号
    public int collapsedMaxLines;
    /**
     * While true, updateDisplay shows the cut displayText limited to collapsedMaxLines, and
     * tvExpand shows expandText. While false, the full contentText is shown with no line limit.
     */
    public boolean isExpanded = true;
    // 是否有图标
    public boolean hasIcon;
    // 布局宽度
    public int layoutWidth = 0;
    /**
     * Chooses the content path: a CJK script uses stvContent, anything else uses a StaticLayout
     * over tvContent. A right-to-left language also flips the toggle's gravity and background, and
     * the line height used for it.
     */
    public String language;
    // 内容文字大小与展开文字大小一致
    public boolean useContentTextSize = false;

    // 状态切换时回调
    public Runnable collapsedChangedListener = null;

    /**
     * Every constructor ends in initAttributes. This one passes null, so only the built-in
     * defaults apply and hasIcon stays false.
     */
    public ExpandableLayout(Context context) {
        super(context);
        initAttributes(null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    /**
     * Static entry points used by both layout-change listeners once a measured width exists.
     */
    public static void setLayoutWidth(ExpandableLayout layout, int width) {
        layout.layoutWidth = width;
    }

    public static void refreshDisplay(ExpandableLayout layout) {
        layout.updateDisplay();
    }

    /**
     * Sets defaults first, then overrides them from XML attributes. It clamps the line count,
     * inflates the binding and styles both text views. Last, it registers a one-shot listener that
     * supplies layoutWidth and triggers the first updateDisplay.
     */
    public final void initAttributes(AttributeSet attrs) {
        // 初始化默认值
        expandTextSize = AndroidUtil.sp2px(getContext(), 12f);
        expandTextColor = Color.parseColor("#6E7290");
        contentTextColor = Color.WHITE;
        contentTextSize = AndroidUtil.sp2px(getContext(), 14f);
        collapseText = AndroidUtil.getString(R.string.t_collapse);
        expandText = AndroidUtil.getString(R.string.t_expand);
        collapsedMaxLines = 3;
        // 从属性集中获取配置
        if (attrs != null) {
            // The TypedArray is recycled at the end of this block, so every read must happen
            // before that call.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, tws.iflytek.R.styleable.ExpandableLayout);
            // 展开状态下图标
            Drawable expandIcon = typedArray.getDrawable(tws.iflytek.R.styleable.ExpandableLayout_el_expandIcon);
            // The el_expandIcon attribute fills collapsedIcon, and el_collapseIcon fills
            // expandedIcon. toggleExpanded shows expandedIcon while isExpanded is true.
            if (expandIcon != null) {
                this.collapsedIcon = expandIcon;
            }
            // 收起状态下图标
            Drawable collapseIcon = typedArray.getDrawable(tws.iflytek.R.styleable.ExpandableLayout_el_collapseIcon);
            if (collapseIcon != null) {
                expandedIcon = collapseIcon;
            }
            // 收起状态下文字
            String collapseText = typedArray.getString(tws.iflytek.R.styleable.ExpandableLayout_el_collapseText);
            if (collapseText != null) {
                this.collapseText = collapseText;
            }
            // 展开状态下文字
            String expandText = typedArray.getString(tws.iflytek.R.styleable.ExpandableLayout_el_expandText);
            if (expandText != null) {
                this.expandText = expandText;
            }
            // 展开状态文字颜色
            this.expandTextColor = typedArray.getColor(tws.iflytek.R.styleable.ExpandableLayout_el_expandTextColor, expandTextColor);
            // 展开状态文字大小
            this.expandTextSize = typedArray.getDimensionPixelSize(tws.iflytek.R.styleable.ExpandableLayout_el_expandTextSize, expandTextSize);
            // 收起状态至多展示的行数
            this.collapsedMaxLines = typedArray.getInt(tws.iflytek.R.styleable.ExpandableLayout_el_collapsedMaxLines, collapsedMaxLines);
            // 内容文字颜色
            this.contentTextColor = typedArray.getColor(tws.iflytek.R.styleable.ExpandableLayout_el_contentTextColor, contentTextColor);
            // 内容文字大小
            this.contentTextSize = typedArray.getDimensionPixelSize(tws.iflytek.R.styleable.ExpandableLayout_el_contentTextSize, contentTextSize);
            // 内容文字
            this.contentText = typedArray.getString(tws.iflytek.R.styleable.ExpandableLayout_el_contentText);

            // Icons appear only when this attribute is true. Without it, the icon view is removed
            // from the group and hidden below.
            this.hasIcon = typedArray.getBoolean(tws.iflytek.R.styleable.ExpandableLayout_el_hasIcon, false);

            this.useContentTextSize = typedArray.getBoolean(tws.iflytek.R.styleable.ExpandableLayout_el_useContentTextSize, false);

            typedArray.recycle();
        }
        // 防止折叠行数小于1行
        if (collapsedMaxLines < 1) {
            // truncateToMaxLines reads line index collapsedMaxLines - 1, so a value of 0 from XML
            // is raised to 1 to keep that index at 0 or above.
            collapsedMaxLines = 1;
        }

        // 初始化布局
        binding = ExpandableLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Starts with expandText because isExpanded starts true, matching the text toggleExpanded
        // sets for that state.
        binding.tvExpand.setText(expandText);
        if (hasIcon) {
            binding.ivExpand.setImageDrawable(expandedIcon);
        }

        // 如果没有图标则移除
        if (!hasIcon) {
            // Drops ivExpand's id from the Group. Otherwise the Group's VISIBLE/GONE changes in
            // updateDisplay would force the hidden icon back on screen.
            int[] array = Arrays.stream(binding.groupExpand.getReferencedIds()).filter(this::isNotExpandIcon).toArray();
            binding.groupExpand.setReferencedIds(array);
            binding.ivExpand.setVisibility(GONE);
        }

        // 设置默认展开状态的文字颜色和大小
        binding.tvExpand.setTextColor(expandTextColor);
        // With useContentTextSize the toggle label takes the content size, for example 14sp
        // instead of 12sp.
        binding.tvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, useContentTextSize ? contentTextSize : expandTextSize);

        // 设置内容文字
        binding.tvContent.setMaxLines(collapsedMaxLines);
        // Cut lines end with an ellipsis while maxLines limits tvContent.
        binding.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        binding.tvContent.setTextColor(contentTextColor);
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);

        // 点击后回调
        bindClickListeners();

        // 监听布局宽度变化
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            // Runs on the first layout only. Before that, layoutWidth is 0 and no StaticLayout
            // width is known.
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 移除监听器避免重复调用
                removeOnLayoutChangeListener(this);
                // The width must be stored before refreshDisplay, because updateDisplay wraps text
                // at layoutWidth.
                setLayoutWidth(ExpandableLayout.this, ExpandableLayout.this.getMeasuredWidth());
                refreshDisplay(ExpandableLayout.this);
            }
        });

    }

    /**
     * Filter for groupExpand's referenced ids: it keeps every id except the icon's.
     */
    private boolean isNotExpandIcon(int id) {
        return id != binding.ivExpand.getId();
    }

    public final void bindClickListeners() {
        // 展开文字和展开图标点击
        binding.tvExpand.setOnClickListener(ExpandableLayout.this::toggleExpanded);
        // The icon has no toggle logic of its own. It forwards to tvExpand, so both views share
        // one toggle path.
        binding.ivExpand.setOnClickListener(ExpandableLayout.this::onExpandIconClick);
    }

    /**
     * 展开图标点击
     */
    private void onExpandIconClick(View view) {
        // 手动触发文字点击即可
        binding.tvExpand.performClick();
    }

    /**
     * 状态切换
     */
    private void toggleExpanded(View view) {
        // Order matters here: flip the state, update the label and icon, set the line limit, then
        // re-render. The listener runs last, so it sees the finished state.
        isExpanded = !isExpanded;
        binding.tvExpand.setText(isExpanded ? expandText : collapseText);
        if (hasIcon) {
            binding.ivExpand.setImageDrawable(isExpanded ? expandedIcon : collapsedIcon);
        }
        // Integer.MAX_VALUE removes the line cap so the full text can wrap freely.
        binding.tvContent.setMaxLines(isExpanded ? collapsedMaxLines : Integer.MAX_VALUE);
        updateDisplay();
        if (collapsedChangedListener != null) {
            collapsedChangedListener.run();
        }
    }

    /**
     * 获取正确的末尾位置
     */
    public final int findCorrectEndPos(TextPaint textPaint, String text, int startPos, int endPos, float exceedSpace) {
        // Walks i down from endPos and measures the line prefix of i - startPos chars. It stops at
        // the first i whose cut-off tail is wider than exceedSpace. Example: line width 300 and
        // exceedSpace 40; if the prefix at i is 255 wide, 300 - 255 = 45 > 40, so i is returned.
        // If no i passes, endPos is returned unchanged.
        try {
            float measureWidth = textPaint.measureText(text);
            AppLogger.logDebug(TAG, "findCorrectEndPos text: " + text + ", startPos: " + startPos + ", endPos: " + endPos + ", exceedSpace: " + exceedSpace + ", lineWidth: " + measureWidth);
            int tempEndPos = endPos;
            // 获取真实的文本长度是否大于或等于显示文本长度
            for (int i = endPos; i > 0; i--) {
                // 获取指定字符范围的文字长度
                float subWidth = textPaint.measureText(text.substring(0, i - startPos));
                AppLogger.logDebug(TAG, "findCorrectEndPos measureText: " + subWidth + ", i: " + i);
                if (measureWidth - subWidth > exceedSpace) {
                    tempEndPos = i;
                    break;
                }
            }
            AppLogger.logDebug(TAG, "获取正确的结束位置: " + tempEndPos);
            return tempEndPos;
        } catch (Exception e) {
            // Any failure during measuring is logged, and the caller gets the original endPos.
            AppLogger.logWarnThrowable(TAG, "findCorrectEndPos: ", e);
        }
        return endPos;
    }

    /**
     * 处理折叠状态显示内容
     */
    public final void truncateToMaxLines(StaticLayout layout, int lineWidth) {
        // Only called when the text has more lines than collapsedMaxLines, so line index
        // collapsedMaxLines - 1 exists. The result goes into displayText.
        TextPaint textPaint = binding.tvContent.getPaint();
        // 获取位于指定行的第一个字符偏移量（从目标行开始）
        int startPos = layout.getLineStart(collapsedMaxLines - 1);
        // 获取位于指定行的结束位置, 包括换行符
        int endPos = layout.getLineEnd(collapsedMaxLines - 1);
        AppLogger.logDebug(TAG, "startPos = " + startPos + ", endPos=" + endPos + ", lineWidth=" + lineWidth);
        // Clamps the StaticLayout offsets into contentText's range before substring, so substring
        // cannot throw on out-of-range offsets.
        if (startPos < 0) {
            startPos = 0;
        }
        if (endPos > contentText.length()) {
            endPos = contentText.length();
        }
        if (startPos > endPos) {
            startPos = endPos;
        }
        String allText = contentText.toString();
        // 获取指定行的文本
        String lineText = allText.substring(startPos, endPos);
        float lineTextWidth = textPaint.measureText(lineText);
        AppLogger.logDebug(TAG, "第" + collapsedMaxLines + "行 = " + lineText);
        AppLogger.logDebug(TAG, "第" + collapsedMaxLines + "行 文本长度 = " + lineTextWidth);
        float summaryWidth = 0f;
        AppLogger.logDebug(TAG, "需要预留的长度 = " + summaryWidth);

        // 判断一行数据长度是否超过最大可显示宽度
        int correctEndPos = endPos;
        // summaryWidth is 0 here, so correction happens only when the last kept line by itself is
        // wider than lineWidth. Example: 640 against 600 gives exceedSpace 40.
        if (lineTextWidth + summaryWidth > lineWidth) {
            // 超过多少文本宽度
            float exceedSpace = lineTextWidth + summaryWidth - lineWidth;
            // 修正结束位置（逐字符检查）
            if (lineTextWidth != 0f) {
                correctEndPos = findCorrectEndPos(textPaint, lineText, startPos, endPos, exceedSpace);
            }
        }

        // Unless the label uses the content size, tvExpand's height is raised to at least one
        // content line's height. In right-to-left languages that height comes from stvContent.
        if (!useContentTextSize) {
            float textHeight = LanguageUtil.isRightToLeft(language) ? binding.stvContent.getLineHeight() : binding.tvContent.getLineHeight();
            // 计算 tvExpand 的实际尺寸
            binding.tvExpand.measure(0, 0);
            binding.tvExpand.setHeight(Math.max((int) textHeight, binding.tvExpand.getMeasuredHeight()));
        }

        AppLogger.logDebug(TAG, "correctEndPos = " + correctEndPos);
        if (correctEndPos < 0) {
            correctEndPos = 0;
        }
        displayText = trimText(contentText.toString().substring(0, correctEndPos));

    }

    /**
     * Null or empty input gives "". Otherwise surrounding whitespace is trimmed, and a trailing
     * newline is dropped.
     */
    public final String trimText(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return "";
        }
        String text = charSequence.toString().trim();
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * 最后一行放不下展开布局时追加换行
     */
    public final void adjustLastLine(StaticLayout layout, int lineWidth) {

        // 获取最大行索引
        int maxLine = layout.getLineCount();
        // A layout with no lines leaves contentText untouched.
        if (maxLine < 1) {
            return;
        }
        // 获取指定行的文本
        int maxLineIndex = maxLine - 1;
        // 获取位于指定行的第一个字符偏移量（从目标行开始）
        int startPos = layout.getLineStart(maxLineIndex);
        // 获取位于指定行的结束位置, 包括换行符
        int endPos = layout.getLineEnd(maxLineIndex);
        AppLogger.logDebug(TAG, "最后一行 startPos = " + startPos);
        AppLogger.logDebug(TAG, "最后一行 endPos = " + endPos);
        if (startPos < 0) {
            startPos = 0;
        }
        if (endPos > contentText.length()) {
            endPos = contentText.length();
        }
        if (startPos > endPos) {
            startPos = endPos;
        }
        String allText = contentText.toString();
        // 获取指定行的文本
        String lineText = allText.substring(startPos, endPos);
        AppLogger.logDebug(TAG, "最后一行 内容 = " + lineText);
        float lineTextWidth = binding.tvContent.getPaint().measureText(lineText);
        AppLogger.logDebug(TAG, "最后一行 文本长度 = " + lineTextWidth);
        float summaryWidth = getExpandLayoutReservedWidth();
        AppLogger.logDebug(TAG, "最后一行 需要预留的长度 = " + summaryWidth);
        // 判断一行数据长度是否超过最大可显示宽度
        if (lineTextWidth + summaryWidth > lineWidth) {
            contentText += "\n";
        }
    }

    /**
     * Exactly one of the two content views is visible afterwards: stvContent for CJK scripts,
     * tvContent otherwise.
     */
    private void setContentText(CharSequence charSequence) {
        if (LanguageUtil.isCjkScript(language)) {
            binding.tvContent.setVisibility(GONE);
            binding.stvContent.setVisibility(VISIBLE);
            binding.stvContent.setText(charSequence);
            binding.stvContent.postInvalidate();
        } else {
            binding.stvContent.setVisibility(GONE);
            binding.tvContent.setVisibility(VISIBLE);
            binding.tvContent.setText(charSequence);
        }
    }

    /**
     * Width the toggle needs at the end of the last line: tvExpand's measured width plus its
     * horizontal padding, plus the icon's width when hasIcon is set.
     */
    private int getExpandLayoutReservedWidth() {
        return binding.tvExpand.getMeasuredWidth() + binding.tvExpand.getPaddingLeft() + binding.tvExpand.getPaddingRight()
                + (hasIcon ? binding.ivExpand.getMeasuredWidth() : 0) + binding.tvExpand.getPaddingLeft() + binding.tvExpand.getPaddingRight();
    }

    /**
     * Main render path, run again after text, size, line-count or state changes. It decides
     * whether the toggle is needed, then shows either displayText or the full contentText.
     */
    public final void updateDisplay() {
        // Empty text hides only the toggle group; the content views keep whatever they showed
        // before.
        if (TextUtils.isEmpty(contentText)) {
            binding.groupExpand.setVisibility(GONE);
            return;
        }
        TextPaint textPaint = binding.tvContent.getPaint();
        // Trimming here also strips the newline that adjustLastLine or the CJK branch appended on
        // an earlier pass. Without it, repeated calls would add blank lines.
        contentText = trimText(contentText);
        if (LanguageUtil.isCjkScript(language)) {
            binding.stvContent.setText(contentText);
            binding.stvContent.measure(layoutWidth, 0);

            // Line count as reported by stvContent after being measured with layoutWidth.
            int lineCount = binding.stvContent.getLineNum();
            // 判断文本行数是否大于最大可展示行数
            if (lineCount <= collapsedMaxLines) {
                // 总文本行数小于最大行数，显示原文本且隐藏展开按钮
                displayText = contentText;
                binding.groupExpand.setVisibility(GONE);
                setContentText(contentText);
            } else {
                // 从右往左的文字
                if (LanguageUtil.isRightToLeft(language)) {
                    // Right-to-left text places the label at the start edge and uses the mirrored
                    // background; left-to-right puts it at the end.
                    binding.tvExpand.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    binding.tvExpand.setBackgroundResource(R.drawable.shape_gh_ff1c1f29_001c1f29);
                } else {
                    binding.tvExpand.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    binding.tvExpand.setBackgroundResource(R.drawable.shape_gh_001c1f29_ff1c1f29);
                }
                // 设置展开布局的宽度
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvExpand.getLayoutParams();
                CharSequence text = binding.tvExpand.getText();
                // The label box is twice its text width; for example, 40px of text gives an
                // 80px-wide tvExpand.
                float measureWidth = binding.tvExpand.getPaint().measureText(text.toString()) * 2;
                params.width = (int) measureWidth;

                // 获取截断的文本
                binding.groupExpand.setVisibility(VISIBLE);
                // 截取指定行范围文本
                String sub = binding.stvContent.getTextRange(0, collapsedMaxLines - 1);
                displayText = trimText(sub);
                // If the toggle would not fit after the last line, a newline and a space are
                // appended to the full text, so the toggle gets its own row.
                if (binding.stvContent.getLineWidth(lineCount - 1) + getExpandLayoutReservedWidth() > layoutWidth) {
                    contentText = contentText + "\n ";
                }
                if (isExpanded) {
                    setContentText(displayText);
                } else {
                    setContentText(contentText);
                }
            }
        } else {
            // Wraps the trimmed content with tvContent's paint at layoutWidth, giving the same
            // line breaks tvContent will show. With layoutWidth still 0 the line count is not
            // meaningful.
            StaticLayout layout = StaticLayout.Builder.obtain(contentText, 0, contentText.length(),
                    textPaint, layoutWidth).build();
            int lineCount = layout.getLineCount();
            // 判断文本行数是否大于最大可展示行数
            if (lineCount <= collapsedMaxLines) {
                // 总文本行数小于最大行数，显示原文本且隐藏展开按钮
                displayText = contentText;
                binding.groupExpand.setVisibility(GONE);
                binding.tvContent.setMaxLines(collapsedMaxLines);
                setContentText(contentText);
            } else {
                // 从右往左的文字
                if (LanguageUtil.isRightToLeft(language)) {
                    binding.tvExpand.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    binding.tvExpand.setBackgroundResource(R.drawable.shape_gh_ff1c1f29_001c1f29);
                } else {
                    binding.tvExpand.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    binding.tvExpand.setBackgroundResource(R.drawable.shape_gh_001c1f29_ff1c1f29);
                }
                // 设置展开布局的宽度
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvExpand.getLayoutParams();
                CharSequence text = binding.tvExpand.getText();
                float measureWidth = binding.tvExpand.getPaint().measureText(text.toString()) * 2;
                params.width = (int) measureWidth;
                // 获取的总宽度大于布局的最大宽度，需要截断
                // 获取截断的文本
                binding.groupExpand.setVisibility(VISIBLE);
                // Must run before adjustLastLine: it reads contentText offsets, and adjustLastLine
                // may then append a newline to contentText.
                truncateToMaxLines(layout, layoutWidth);

                adjustLastLine(layout, layoutWidth);

                if (isExpanded) {
                    // 显示截断文本
                    setContentText(displayText);
                    // tvContent's line limit is set again here because setContentText does not
                    // change it.
                    binding.tvContent.setMaxLines(collapsedMaxLines);
                } else {
                    // 显示完整文本
                    setContentText(contentText);
                    binding.tvContent.setMaxLines(Integer.MAX_VALUE);
                }
            }
        }
    }


    /**
     * 设置内容文字和语言
     */
    public void setText(CharSequence contentText, String language) {
        // 避免非主线程问题
        runSafely(() -> applyText(contentText, language));
    }

    /**
     * 设置内容文字、语言和文字大小
     */
    public void setTextAndSize(CharSequence contentText, String language, int textSize) {
        // 避免非主线程问题
        runSafely(() -> applyTextWithSize(language, textSize, contentText));
    }

    /**
     * 设置内容文字大小
     */
    public void setTextSize(int textSize) {
        // Runs on the main thread; applyTextSize re-renders with the new size.
        runSafely(() -> applyTextSize(textSize));
    }

    /**
     * 设置行数
     */
    public void setMaxLines(int maxLines) {
        // Goes through applyMaxLines, which stores the value and re-renders; updateDisplay applies
        // it to tvContent.
        runSafely(() -> applyMaxLines(maxLines));
    }

    /**
     * 展开/收起状态切换时回调
     */
    public void setOnCollapsedChanged(Runnable collapsedChangedListener) {
        // Called after each toggle, once the new state is rendered.
        this.collapsedChangedListener = collapsedChangedListener;
    }

    private void applyMaxLines(int maxLines) {
        this.collapsedMaxLines = maxLines;
        updateDisplay();
    }

    private void applyText(CharSequence contentText, String language) {
        this.contentText = contentText;
        this.language = language;
        // A width of zero or less means no layout has happened yet, so rendering waits for
        // WidthMeasureListener.
        if (layoutWidth <= 0) {
            // 监听布局宽度变化
            addOnLayoutChangeListener(new WidthMeasureListener(this));
        } else {
            updateDisplay();
        }
    }

    /**
     * Size is applied before text, so the final updateDisplay measures with the new paint size.
     */
    private void applyTextWithSize(String language, int textSize, CharSequence contentText) {
        this.language = language;
        setTextSize(textSize);
        setText(contentText, language);
    }

    /**
     * Updates both content views and, when useContentTextSize is set, the label too, then
     * re-renders.
     */
    private void applyTextSize(int textSize) {
        this.contentTextSize = textSize;
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        binding.stvContent.setTextSize(this.contentTextSize);
        binding.tvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, useContentTextSize ? contentTextSize : expandTextSize);
        updateDisplay();
    }

    /**
     * One-shot layout listener used by applyText. It removes itself, records the measured width,
     * then renders.
     */
    public static class WidthMeasureListener implements View.OnLayoutChangeListener {

        public final ExpandableLayout outer;

        public WidthMeasureListener(ExpandableLayout outer) {
            this.outer = outer;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 移除监听器避免重复调用
            outer.removeOnLayoutChangeListener(this);
            ExpandableLayout.setLayoutWidth(outer, outer.getMeasuredWidth());
            ExpandableLayout.refreshDisplay(outer);
        }
    }

    /**
     * On the main thread the work runs at once. From any other thread it is posted to this view's
     * queue and runs later, in posting order.
     */
    public final void runSafely(Runnable runnable) {
        if (HandlerProxy.getInstance().isOnMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

}
