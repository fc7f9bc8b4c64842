/*
 * A text view that shows a drawable after its text, optionally clickable. applyIconSpan rebuilds
 * the text as a plain string ending in one space and places an image span, plus a click span when
 * a listener is set, over that space. The icon, margin and listener setters reapply it, and the
 * setText override schedules it with post whenever new text does not already end in a space. The
 * isSettingIcon flag and that trailing-space check keep the icon's own text update from scheduling
 * another pass.
 */
package tws.iflytek.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import tws.iflytek.R;

public class TextViewWithIcon extends AppCompatTextView {
    public OnIconClickListener clickListener;
    public int iconRes = 0;
    public int iconMarginLeft = 0;
    public ClickableSpan iconClickSpan;
    public boolean isSettingIcon = false; // 防止setText重复触发

    public interface OnIconClickListener {
        void onClick2(View view);
    }

    /**
     * Draws the image centered on the text line and shifted right by marginLeft pixels, without
     * letting the image change the line height.
     */
    public static class MarginImageSpan extends ImageSpan {
        public final int marginLeft;

        public MarginImageSpan(Drawable drawable, int marginLeft) {
            super(drawable);
            this.marginLeft = marginLeft;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // The text center is baseline y plus half of ascent plus descent; subtracting half the
            // drawable height centers it, e.g. y 40, ascent -30, descent 8 and a 20-pixel drawable
            // give (8+80-30)/2 - 10 = 19.
            int transY = (fmPaint.descent + y + y + fmPaint.ascent) / 2 - drawable.getBounds().bottom / 2;
            canvas.translate(x + marginLeft, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            // Copying the paint's metrics makes the line as tall as the text rather than the
            // drawable.
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                fm.ascent = pfm.ascent;
                fm.descent = pfm.descent;
                fm.top = pfm.top;
                fm.bottom = pfm.bottom;
            }
            // The span is as wide as the drawable plus the margin, so the layout reserves room for
            // both.
            return rect.right + marginLeft;
        }
    }

    public final void applyIconSpan() {
        if (iconRes == 0 || isSettingIcon) return;
        CharSequence currentText = getText();
        if (currentText == null || currentText.length() == 0) return;

        isSettingIcon = true;
        // toString drops any spans the current text carried.
        String originText = currentText.toString();
        // 确保末尾有一个空格以容纳图标
        if (!originText.endsWith(" ")) {
            originText = originText + " ";
        } else {
            // 移除文本末尾的一个空格，然后添加一个空格
            originText = originText.substring(0, originText.length() - 1);
            originText = originText + " ";
        }
        SpannableString sb = new SpannableString(originText);

        Drawable drawable = getResources().getDrawable(iconRes);
        if (drawable != null) {
            // Bounds must be set before drawing; the intrinsic size is used so the span's width
            // and centering match the image.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            MarginImageSpan span = new MarginImageSpan(drawable, iconMarginLeft);
            int start = originText.length() - 1;
            int end = originText.length();
            sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 添加点击监听
            if (clickListener != null) {
                // The click span is created once and reused until setOnIconClickListener clears
                // it.
                if (iconClickSpan == null) {
                    iconClickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (clickListener != null) {
                                clickListener.onClick2(widget);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    };
                }

                sb.setSpan(iconClickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what delivers taps to a ClickableSpan, and the transparent
                // highlight hides the press color.
                setMovementMethod(LinkMovementMethod.getInstance());
                setHighlightColor(Color.TRANSPARENT);
            }

            // 使用super.setText避免重复触发
            super.setText(sb, BufferType.SPANNABLE);
        }
        // Reset also when the drawable is null, so later calls are not blocked.
        isSettingIcon = false;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithIcon);
        iconRes = a.getResourceId(R.styleable.TextViewWithIcon_tvi_icon, 0);
        iconMarginLeft = a.getDimensionPixelSize(R.styleable.TextViewWithIcon_tvi_iconMarginLeft, 0);
        a.recycle();

        // 首次加载图标
        if (iconRes != 0) {
            // Posted because setText calls made inside the superclass constructor ran while
            // iconRes was still 0, so the icon is applied once construction is done.
            post(this::applyIconSpan);
        }
    }

    public void setIconDrawable(int drawableResId) {
        if (this.iconRes != drawableResId) {
            this.iconRes = drawableResId;
            applyIconSpan();
        }
    }

    public void setIconMarginLeft(int marginLeft) {
        if (this.iconMarginLeft != marginLeft) {
            this.iconMarginLeft = marginLeft;
            applyIconSpan();
        }
    }

    public void setIconMarginLeftDp(int marginLeftDp) {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, e.g. 8 dp at density 3 gives 24 px, truncated toward zero.
        this.setIconMarginLeft((int) (marginLeftDp * density));
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.clickListener = listener;
        // 重置span以便重新创建带监听的
        iconClickSpan = null;
        if (this.iconRes != 0) {
            applyIconSpan();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // 只有在非配置图标状态下且文本不为空时才应用图标
        if (!isSettingIcon && iconRes != 0 && text != null && text.length() > 0 && !text.toString().endsWith(" ")) {
            // Text already ending in a space, including the icon's own rebuilt text, is not
            // processed again; posting lets the current update finish first.
            post(this::applyIconSpan);
        }
    }

    public TextViewWithIcon(@NonNull Context context) {
        super(context);
        // No attributes are read here, so iconRes stays 0 until a setter is called.
        initAttributes(context, null);
    }

    public TextViewWithIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TextViewWithIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
