/*
 * Stand-in for LabelsSpView, a variant of donkingliang's LabelsView (a JitPack library no Maven
 * registry here serves) used by the hot-word screen: the members that screen calls. Labels are
 * text views laid out in rows that wrap at the view's width; taps and long presses go to the
 * listeners, and the select type decides whether a tap selects nothing, one label or several.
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

import java.util.ArrayList;
import java.util.List;

public class LabelsSpView extends ViewGroup {

    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelLongClickListener {
        boolean onLabelLongClick(TextView label, Object data, int position);
    }

    private final List<Object> labelData = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private OnLabelSelectChangeListener selectChangeListener;
    private OnLabelClickListener clickListener;
    private OnLabelLongClickListener longClickListener;
    private boolean singleLine;
    private int maxLines;
    private final int gap;

    public LabelsSpView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes to the superclass only; no label attributes are read from XML. Text
     * colour, padding and the selected and unselected backgrounds below are fixed, whereas the
     * LabelsView library takes them from its styled attributes.
     */
    public LabelsSpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelData.clear();
        for (int i = 0; labels != null && i < labels.size(); i++) {
            final T data = labels.get(i);
            final int position = i;
            labelData.add(data);
            TextView label = new TextView(getContext());
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setTextColor(Color.WHITE);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFF3D7BF7));
            background.addState(new int[]{}, new ColorDrawable(0xFF4A4F5F));
            label.setBackground(background);
            label.setText(provider.getLabelText(label, position, data));
            label.setOnClickListener(v -> onLabelClick(label, data, position));
            label.setOnLongClickListener(v -> longClickListener != null && longClickListener.onLabelLongClick(label, data, position));
            addView(label);
        }
    }

    private void onLabelClick(TextView label, Object data, int position) {
        if (selectType == SelectType.SINGLE) {
            boolean select = !label.isSelected();
            if (select) {
                clearAllSelect();
            }
            setLabelSelect(position, select);
        } else if (selectType == SelectType.MULTI) {
            setLabelSelect(position, !label.isSelected());
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, data, position);
        }
    }

    private void setLabelSelect(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() == select) {
            return;
        }
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labelData.get(position), select, position);
        }
    }

    private void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            setLabelSelect(i, false);
        }
    }

    /**
     * Changing the type clears every selection.
     */
    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearAllSelect();
    }

    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE) {
            return;
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                if (selectType == SelectType.SINGLE) {
                    clearAllSelect();
                }
                setLabelSelect(position, true);
            }
        }
    }

    public List<Integer> getSelectLabels() {
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selects.add(i);
            }
        }
        return selects;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelLongClickListener(OnLabelLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * One row only, or at most maxLines rows (0 for no limit); labels past the limit are not shown.
     */
    public void setLineLimit(boolean singleLine, int maxLines) {
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        requestLayout();
    }

    private int rowLimit() {
        return singleLine ? 1 : (maxLines > 0 ? maxLines : Integer.MAX_VALUE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rows = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (rows == 0 || (bounded && x > 0 && x + w > maxWidth)) {
                if (rows == rowLimit()) {
                    break;
                }
                height += rows == 0 ? 0 : rowHeight + gap;
                rows++;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            width = Math.max(width, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rows = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (rows == 0 || (x > 0 && x + w > maxWidth)) {
                if (rows == rowLimit()) {
                    for (int j = i; j < getChildCount(); j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    return;
                }
                y += rows == 0 ? 0 : rowHeight + gap;
                rows++;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + child.getMeasuredHeight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
