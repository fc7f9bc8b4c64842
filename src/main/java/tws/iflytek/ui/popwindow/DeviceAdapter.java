/*
 * Lists devices in a popup, showing each one's text plus a selected icon on rows whose entity is
 * marked selected. It reads the caller's list directly. Changing isSelected on entries and calling
 * notifyDataSetChanged therefore updates the marks.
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

public class DeviceAdapter extends BaseAdapter {
	public List<PopDeviceEntity> devices;
	public Context context;

	public DeviceAdapter(List<PopDeviceEntity> noiseReductionEntityList, Context context) {
		devices = noiseReductionEntityList;
		this.context = context;
	}

	public static class DeviceHolder {
		public TextView text;
		public ImageView selectedIcon;
	}

	/**
	 * Holds the holder of the last row bound; getView replaces it on every call.
	 */
	public DeviceHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (null == convertView) {
			holder = new DeviceHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.pop_item_device, null, false);
			holder.selectedIcon = (ImageView) convertView.findViewById(com.vl.sbc.R.id.selected);
			holder.text = (TextView) convertView.findViewById(com.vl.sbc.R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (DeviceHolder) convertView.getTag();
		}

		holder.text.setText(devices.get(position).getTxt());

		if (devices.get(position).isSelected()) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			// Hidden explicitly, because a recycled row keeps the icon visibility of the row it
			// last showed.
			holder.selectedIcon.setVisibility(View.GONE);
		}

		return convertView;
	}


	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
