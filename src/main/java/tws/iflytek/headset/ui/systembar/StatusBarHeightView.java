/*
 * A LinearLayout that sizes itself to the system status bar. It reads the platform dimension
 * status_bar_height and a statusBarMode attribute from XML. In mode 0 it measures to exactly that
 * height. In mode 1 it measures normally but adds the height as top padding.
 */
package tws.iflytek.headset.ui.systembar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import tws.iflytek.R;

/**
 * 状态栏高度占位视图
 * (自6.1.3起废弃)
 */
@Deprecated(since = "6.1.3")
public class StatusBarHeightView extends LinearLayout {

	// 系统状态栏高度
	public int statusBarHeight;
	// 0：视图高度为状态栏高度，1：顶部留出状态栏高度的内边距
	public int statusBarMode = 0;

	public StatusBarHeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs);
	}

	public StatusBarHeightView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}

	public StatusBarHeightView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		initAttributes(attrs);
	}

	/**
	 * Runs from every constructor, so both fields are settled before the first measure pass.
	 */
	public final void initAttributes(AttributeSet attr) {
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		// If the platform dimension is not found, statusBarHeight stays 0, so mode 0 measures to
		// zero height.
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}

		if (attr != null) {
			TypedArray a = getContext().obtainStyledAttributes(attr,
					R.styleable.v2);
			statusBarMode = a.getInt(R.styleable.v2_statusBarMode, 0);
			a.recycle();
		}

		// Only the top padding is replaced; the left, right and bottom padding are kept.
		if (statusBarMode == 1) {
			setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(),
					getPaddingBottom());
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Mode 0 ignores the height spec and the children entirely; any other mode value falls
		// through to normal LinearLayout measuring.
		if (statusBarMode == 0) {
			setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
					widthMeasureSpec), statusBarHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}
}
