/*
 * Draws a text bubble with an icon placed below, left of, above or right of the text, using
 * ConstraintLayout constraints chosen from iconDirection. initFromAttributes reads text, colour,
 * size and direction from XML attributes or defaults, builds both child views and lays them out.
 * The public setters and the show and hide helpers go through runOnUiThread, which runs the change
 * at once on the main thread and posts it otherwise, so they can be called from any thread.
 */
package com.garritia.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.ColorRes;
import res.DisplaySettings;
import res.StyleableAttrs;
import util.DensityUtil;

public class MessageBubbleView extends ConstraintLayout {

    /**
     * Generated once per class load and shared by all instances; they only need to be unique among
     * one bubble's children for the constraints to resolve.
     */
    public static final int TEXT_VIEW_ID = View.generateViewId();
    public static final int ICON_VIEW_ID = View.generateViewId();

    public TextView textView;
    public ImageView iconView;
    /**
     * 0 below, 1 left, 2 above, 3 right; any other value leaves both children unconstrained.
     */
    public int iconDirection;

    /**
     * This constructor initialises with the defaults, as no attributes are given.
     */
    public MessageBubbleView(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void hideIfShown() {
        // Visibility is read on the calling thread; only the change itself moves to the UI thread.
        if (!isVisible()) {
            return;
        }
        runOnUiThread(this::hide);
    }

    private void hide() {
        this.setVisibility(GONE);
    }

    public final void initFromAttributes(AttributeSet attrs) {
        String text = "测试文本";
        int textColor = ContextCompat.getColor(getContext(), ColorRes.textColor);
        int textSize = DensityUtil.sp2px(getContext(), 14.0f);
        iconDirection = 0;
        // With attributes, a missing text attribute makes getString return null, replacing the
        // default text, and TextView shows null as empty.
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.MessageBubbleView);
            text = typedArray.getString(StyleableAttrs.text);
            textColor = typedArray.getColor(StyleableAttrs.textColor, ContextCompat.getColor(getContext(), ColorRes.textColor));
            textSize = typedArray.getDimensionPixelSize(StyleableAttrs.textSize, DensityUtil.sp2px(getContext(), 14.0f));
            iconDirection = typedArray.getInt(StyleableAttrs.iconDirection, 0);
            typedArray.recycle();
        }

        textView = new TextView(getContext());
        textView.setId(TEXT_VIEW_ID);

        iconView = new ImageView(getContext());
        iconView.setId(ICON_VIEW_ID);

        textView.setMinWidth(DensityUtil.dp2px(getContext(), 36.0f));
        int padding = DensityUtil.dp2px(getContext(), 8.0f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        // textSize is already in pixels, from getDimensionPixelSize or the sp conversion, so it is
        // applied with COMPLEX_UNIT_PX rather than setTextSize(float), which takes sp.
        setTextSizeSafely(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        // Layout params are set before addView, so addView keeps these constraints instead of
        // generating defaults.
        updateIconLayout();
        addView(textView);
        addView(iconView);

        // Adds 2 dp to the existing bottom padding, leaving the other sides as they are.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + DensityUtil.dp2px(getContext(), 2.0f));

        textView.setBackgroundResource(DisplaySettings.BUBBLE_BACKGROUND);
    }

    public final void updateIconLayout() {
        // Fresh params on each call, so constraints from the previous direction don't survive;
        // e.g. going from 1 to 0 drops the icon's endToStart link.
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 下
        if (iconDirection == 0) {
            // Both children are centred horizontally and chained top to bottom through topToBottom
            // and bottomToTop.
            iconParams.startToStart = LayoutParams.PARENT_ID;
            iconParams.endToEnd = LayoutParams.PARENT_ID;
            iconParams.topToBottom = textView.getId();
            iconParams.bottomToBottom = LayoutParams.UNSET;
            iconView.setRotation(0.0f);

            textParams.startToStart = LayoutParams.PARENT_ID;
            textParams.endToEnd = LayoutParams.PARENT_ID;
            textParams.topToTop = LayoutParams.PARENT_ID;
            textParams.bottomToTop = iconView.getId();

        } else if (iconDirection == 1) {// 左
            iconParams.endToStart = textView.getId();
            iconParams.topToTop = LayoutParams.PARENT_ID;
            iconParams.bottomToBottom = LayoutParams.PARENT_ID;
            iconParams.startToStart = LayoutParams.PARENT_ID;
            iconView.setRotation(0.0f);

            textParams.startToEnd = iconView.getId();
            textParams.endToEnd = LayoutParams.UNSET;
            textParams.topToTop = LayoutParams.PARENT_ID;
            textParams.bottomToBottom = LayoutParams.PARENT_ID;
        } else if (iconDirection == 2) {// 上
            iconParams.bottomToTop = textView.getId();
            iconParams.startToStart = LayoutParams.PARENT_ID;
            iconParams.endToEnd = LayoutParams.PARENT_ID;
            iconParams.topToTop = LayoutParams.PARENT_ID;
            // Direction 2 shows the same image as 0 and direction 3 the same as 1, each rotated
            // 180 degrees; left and right use ICON_REVERSED, above and below ICON_FORWARD.
            iconView.setRotation(180.0f);

            textParams.topToBottom = iconView.getId();
            textParams.startToStart = LayoutParams.PARENT_ID;
            textParams.endToEnd = LayoutParams.PARENT_ID;
            textParams.bottomToBottom = LayoutParams.UNSET;

        } else if (iconDirection == 3) {// 右
            iconParams.startToEnd = textView.getId();
            iconParams.endToEnd = LayoutParams.UNSET;
            iconParams.topToTop = LayoutParams.PARENT_ID;
            iconParams.bottomToBottom = LayoutParams.PARENT_ID;
            iconView.setRotation(180.0f);

            textParams.endToStart = iconView.getId();
            textParams.startToStart = LayoutParams.PARENT_ID;
            textParams.topToTop = LayoutParams.PARENT_ID;
            textParams.bottomToBottom = LayoutParams.PARENT_ID;
        }
        textView.setLayoutParams(textParams);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(isIconReversed() ? DisplaySettings.ICON_REVERSED : DisplaySettings.ICON_FORWARD);
    }

    public final boolean isIconReversed() {
        return iconDirection == 1 || iconDirection == 3;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public final void runOnUiThread(Runnable task) {
        // On the main thread the task runs before this returns; elsewhere post queues it to run
        // later.
        if (isMainThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    private void show() {
        this.setVisibility(VISIBLE);
    }

    public void showIfHidden() {
        if (isVisible()) {
            return;
        }
        runOnUiThread(this::show);
    }

    private void applyText(String message) {
        textView.setText(message);
    }

    private void applyTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    private void applyTextSize(float textSize) {
        textView.setTextSize(textSize);
    }

    private void applyTextSizeWithUnit(int unit, float textSize) {
        textView.setTextSize(unit, textSize);
    }

    public void setIconDirection(int iconDirection) {
        // The field changes at once; the relayout may run later when called off the main thread.
        this.iconDirection = iconDirection;
        runOnUiThread(this::updateIconLayout);
    }

    public void setMessage(String message) {
        runOnUiThread(() -> applyText(message));
    }

    public void setTextColor(int textColor) {
        runOnUiThread(() -> applyTextColor(textColor));
    }

    public void setTextSize(float textSize) {
        runOnUiThread(() -> applyTextSize(textSize));
    }

    public void setTextSizeSafely(int unit, float textSize) {
        runOnUiThread(() -> applyTextSizeWithUnit(unit, textSize));
    }

    public MessageBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MessageBubbleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }
}
