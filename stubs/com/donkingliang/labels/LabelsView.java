/*
 * Stand-in for donkingliang's LabelsView (a JitPack library no Maven registry here serves): the
 * members the record detail screen calls. It lays its labels out as text views in rows, wrapping at
 * its width, shows at most maxLines rows, and reports taps as selection changes.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * setLabels removes the old children and builds one TextView per item, each click going to
 * onLabelClick. A tap changes anything only in SINGLE mode, where the listener fires only when a
 * label's state actually flips. onMeasure and onLayout wrap by the same rule: a label that would
 * cross the width starts a new row. In onLayout, rows past maxLines get zero-sized bounds.
 */
public class LabelsView extends ViewGroup {

    public enum SelectType {
        NONE, SINGLE
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private SelectType selectType = SelectType.NONE;
    private OnLabelSelectChangeListener selectChangeListener;
    private int maxLines;
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet reaches only ViewGroup. The library reads label colors, text size and
     * margins from XML attributes, but this stub ignores them and spaces labels by a fixed 8 dp
     * gap.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; labels != null && i < labels.size(); i++) {
            final T data = labels.get(i);
            final int position = i;
            TextView label = new TextView(getContext());
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setTextColor(Color.WHITE);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFF3D7BF7));
            background.addState(new int[]{}, new ColorDrawable(0xFF4A4F5F));
            label.setBackground(background);
            label.setText(provider.getLabelText(label, position, data));
            label.setOnClickListener(v -> onLabelClick(label, data, position));
            addView(label);
        }
    }

    private void onLabelClick(TextView label, Object data, int position) {
        if (selectType != SelectType.SINGLE) {
            return;
        }
        boolean select = !label.isSelected();
        if (select) {
            clearAllSelect();
        }
        setLabelSelect(label, data, position, select);
    }

    private void setLabelSelect(TextView label, Object data, int position, boolean select) {
        if (label.isSelected() == select) {
            return;
        }
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, data, select, position);
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearAllSelect();
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    /**
     * At most maxLines rows are shown; 0 or less shows them all.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /**
     * The shortened name the detail screen calls: when limit is true, the rows are cut to lines.
     */
    public void s(boolean limit, int lines) {
        if (limit) {
            setMaxLines(lines);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Integer.MAX_VALUE;
        }
        int x = 0;
        int height = 0;
        int rowHeight = 0;
        int rows = getChildCount() > 0 ? 1 : 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                if (maxLines > 0 && rows >= maxLines) {
                    break;
                }
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
                rows++;
            }
            x += child.getMeasuredWidth() + gap;
            usedWidth = Math.max(usedWidth, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        int rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                rows++;
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            if (maxLines > 0 && rows > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
