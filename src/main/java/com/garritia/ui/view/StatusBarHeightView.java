/*
 * Lays out a bar sized by the system status bar height, using a mode attribute read at
 * construction: mode 0 fixes its own height to that value, and mode 1 adds it as top padding and
 * measures normally.
 */
package com.garritia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import res.StyleableAttrs;

public class StatusBarHeightView extends LinearLayout {
    public int statusBarHeight;
    public int statusBarMode;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    // Mode 0: the view is exactly as tall as the status bar; mode 1: the status bar height becomes top padding.
    public final void applyAttributes(AttributeSet attrs) {
        // Looked up by name in the platform package; if it is not found, the height stays 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        }

        // Without attributes, the mode stays 0.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.statusBarHeightView);
            statusBarMode = ta.getInt(StyleableAttrs.statusBarHeightViewMode, 0);
            ta.recycle();
        }

        if (statusBarMode == 1) {
            // Only the top padding is replaced; the other sides keep their values.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (statusBarMode == 0) {
            // The height ignores the parent's spec, and children are not measured in this mode.
            int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            setMeasuredDimension(width, statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
