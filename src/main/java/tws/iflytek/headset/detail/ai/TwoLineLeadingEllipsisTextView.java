/*
 * Text view that shows at most two lines and, when the text needs more, cuts its start so the end
 * stays visible behind a leading ellipsis. Each setText saves the full text and schedules a
 * one-shot global-layout listener. That listener runs the truncation once the view has been laid
 * out with the new text.
 */
package tws.iflytek.headset.detail.ai;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import log.AppLogger;

public class TwoLineLeadingEllipsisTextView extends AppCompatTextView {

    /**
     * Full text from the last setText; truncation always starts from it, not from the shortened
     * text on screen.
     */
    public CharSequence originalText; // 保存原始文本
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener; // 布局监听器

    public TwoLineLeadingEllipsisTextView(Context context) {
        super(context);
        initView();
    }

    public TwoLineLeadingEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TwoLineLeadingEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // 初始设置最大行数为2行
        setMaxLines(2);
    }

    public final void applyEllipsis() {
        // Runs only when the laid-out text needs more than two lines; shorter text is left as set.
        if (getLineCount() > 2) {
            TextPaint paint = getPaint();
            // Two lines of content width form the budget: a 300 px view with 20 px padding on each
            // side keeps about 520 px of trailing text. super.setText is used so the override
            // neither overwrites originalText nor schedules another listener.
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();

            if (availableWidth <= 0) {
                // 宽度未初始化时跳过处理
                AppLogger.logWarn("TwoLineLeadingEllipsisTextView","宽度为0，跳过截断");
                return;
            }

            // 开头省略，保留两行宽度的末尾文本
            super.setText(
                    TextUtils.ellipsize(
                            originalText,
                            paint, availableWidth * 2,
                            TextUtils.TruncateAt.START
                    ),
                    BufferType.SPANNABLE
            );
        }
    }

    // 在View从Window分离时移除监听器
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a listener still pending for text set while attached.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 保存原始文本
        originalText = text;
        // 先设置文本
        super.setText(text, type);

        // 移除旧的监听器
        if (layoutListener != null) {
            // Only the newest text's listener stays registered, so rapid setText calls truncate
            // once.
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        // 创建新的布局监听器
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppLogger.logDebug("TwoLineLeadingEllipsisTextView","文本变化");
                // 移除监听器防止重复调用
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 应用省略逻辑
                ellipsizeView(TwoLineLeadingEllipsisTextView.this);
            }
        };

        // 添加新的布局监听器
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void ellipsizeView(TwoLineLeadingEllipsisTextView textView) {
        textView.applyEllipsis();
    }
}
