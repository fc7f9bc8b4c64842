/*
 * Lists popup menu entries, each with an icon, a title, and a text colour worked out from the
 * entity's textColor and disabled flag. It reads entities from the caller's list by position on
 * every bind.
 */
package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;

public class MoreItemAdapter extends BaseAdapter {
	
	public final LayoutInflater inflater;
	public final List<PopItemEntity> items;
	public Context context;

	public int selectedPosition = -1;
	
	public MoreItemAdapter(Context context, List<PopItemEntity> recordTypes) {
		items = recordTypes;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreItemHolder holder;
		if (null == convertView) {
			holder = new MoreItemHolder();
			// A new row is inflated once, with its holder stored as the view's tag; recycled views
			// reuse that holder.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pop_detail_more, null, false);
			holder.icon = (ImageView) convertView.findViewById(com.vl.sbc.R.id.image);
			holder.text = (TextView) convertView.findViewById(com.vl.sbc.R.id.text);
			holder.coverView = convertView.findViewById(R.id.item_cover);
			convertView.setTag(holder);
		} else {
			holder = (MoreItemHolder) convertView.getTag();
		}
	
		// getIcon is an image resource id set directly on the icon.
		holder.icon.setImageResource(items.get(position).getIcon());
		holder.text.setText(items.get(position).getTitle());

		// Final colours: textColor 0 on an enabled row gives pop_txt_nomal. A nonzero textColor on
		// an enabled row keeps that colour. Any disabled row ends on pop_txt_cover, whatever
		// textColor holds.
		if(items.get(position).getTextColor()!=0){
			holder.text.setTextColor(context.getResources().getColor(items.get(position).getTextColor()));
		}else{
			holder.text.setTextColor(context.getResources().getColor(com.gallaren.afm.R.color.white));
		}

		// Reset on every bind, so a recycled view never shows the cover.
		holder.coverView.setVisibility(View.GONE);
		if(items.get(position).isDisabled()){
			holder.text.setTextColor(context.getResources().getColor(R.color.pop_txt_cover));
			// A disabledIcon of 0 keeps the normal icon set above.
			if(items.get(position).getDisabledIcon() != 0){
				holder.icon.setImageResource(items.get(position).getDisabledIcon());
			}
		}else if(items.get(position).getTextColor()==0){
			holder.text.setTextColor(context.getResources().getColor(R.color.pop_txt_nomal));
		}

		return convertView;
	}
	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class MoreItemHolder {
		public ImageView icon;
		public View coverView;
		public TextView text;
	}
}
