/*
 * Row view with an icon, a title and a subtitle, inflated from a layout and optionally filled from
 * the ItemLayout XML attributes; the setters change each part after construction.
 */
package tws.iflytek.ui.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import tws.iflytek.headset.R;

public class ItemLayout extends LinearLayout {

	public ImageView header;
	public TextView titleView;
	public TextView subTitleView;
	
	public ItemLayout(Context context) {
		super(context);
		initViews(context, null);
	}
	
	public ItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews(context, attrs);
	}


	/**
	 * Without attrs, as from the one-argument constructor, the row keeps the layout's own icon and
	 * texts.
	 */
	public final void initViews(Context context, AttributeSet attrs) {
		View root = LayoutInflater.from(context).inflate(R.layout.view_custom_item_layout, this, true);

		header = root.findViewById(R.id.item_header);
		titleView = root.findViewById(R.id.item_title);
		subTitleView = root.findViewById(R.id.item_sub_title);
		
		if (attrs == null) {
			return;
		}
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, tws.iflytek.R.styleable.ItemLayout);
		if (typedArray == null) {
			return;
		}
		
		// Falls back to ic_touch_single when il_icon is absent, so any row declared in XML gets an
		// icon.
		int header = typedArray.getResourceId(tws.iflytek.R.styleable.ItemLayout_il_icon, R.mipmap.ic_touch_single);
		setHeader(header);
		
		// A missing il_title or il_subtitle gives null, which is passed straight to setText.
		String title =  typedArray.getString(tws.iflytek.R.styleable.ItemLayout_il_title);
		setTitle(title);
		
		String subTitle = typedArray.getString(tws.iflytek.R.styleable.ItemLayout_il_subtitle);
		// Recycled once both strings are read; the array is not touched after this.
		typedArray.recycle();
		setSubTitle(subTitle);
	}
	

	/**
	 * 设置图标
	 */
	public void setHeader(int headerResId) {
		header.setImageResource(headerResId);
	}
	
	public void setTitle(String title) {
		titleView.setText(title);
	}
	
	public void setSubTitle(String subTitle) {
		subTitleView.setText(subTitle);
	}
	
	/**
	 * An int argument selects this overload, so the number is resolved as a string resource id,
	 * not shown as text.
	 */
	public void setSubTitle(@StringRes int subTitle) {
		subTitleView.setText(subTitle);
	}
}
