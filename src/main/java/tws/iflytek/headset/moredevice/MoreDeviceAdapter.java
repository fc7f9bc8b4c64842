/*
 * Binds a list of PhoneBean devices to recycled rows and switches every row between a normal mode
 * and an edit mode. In normal mode a row shows its header. It then shows either its state label
 * or, for the device whose send MAC equals connectedMac, a progress bar. In edit mode the header,
 * state and progress are hidden, and a delete icon passes the row's position to the registered
 * OnDeleteListener. setConnectedMac and setEditing store their value and call
 * notifyDataSetChanged, so every visible row is bound again through getView.
 */
package tws.iflytek.headset.moredevice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritia.bluetooth.bean.PhoneBean;

import java.util.List;

import tws.iflytek.headset.R;

public class MoreDeviceAdapter extends BaseAdapter {
    public Context context;
    /**
     * The backing list is kept by reference, not copied. getCount and getItem read it directly, so
     * a caller that changes it must call notifyDataSetChanged afterwards.
     */
    public List<PhoneBean> devices;
    public boolean editing;
    /**
     * Compared with each item's getSendMac in normal mode. While it is null, no row matches and
     * every row shows its state label.
     */
    public String connectedMac;
    /**
     * Optional; while it is null, taps on the delete icon do nothing.
     */
    public OnDeleteListener deleteListener;
    public MoreDeviceAdapter( List<PhoneBean> commonAddressEntityList, Context context) {
        this.devices = commonAddressEntityList;
        this.context = context;
    }
    public void setConnectedMac(String connectedMac){
        this.connectedMac = connectedMac;
        notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    @SuppressLint("Range")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only when no recycled view is given. The holder caches the child
        // lookups and is stored as the tag, so a recycled row skips findViewById.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.more_device_item,null,false);

            holder.itemHeader = convertView.findViewById(R.id.item_header);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.line = convertView.findViewById(R.id.line);
            holder.rootView = (LinearLayout) convertView.findViewById(R.id.rootview);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delete_icon);
            holder.stateText = (TextView) convertView.findViewById(R.id.item_state);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        PhoneBean item = (PhoneBean) getItem(position);
        holder.nameText.setText(item.getName());
        // The divider shows under every row except the last. For example, with 3 devices,
        // positions 0 and 1 show it and position 2 hides it.
        if (position < getCount() - 1) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        if (editing) {
            holder.itemHeader.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so the captured position always matches the row
            // this recycled view now shows.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deleteListener!=null){
                        deleteListener.onDelete(position);
                    }
                }
            });
            holder.progressBar.setVisibility(View.GONE);
        } else {
             holder.itemHeader.setVisibility(View.VISIBLE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from firing a delete while not in edit
            // mode.
            holder.deleteIcon.setOnClickListener(null);

            // The progress bar takes the place of the state label only on the matching row; every
            // other row gets the label back, which matters for recycled views.
            if(item.getSendMac().equals(connectedMac)){
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.stateText.setVisibility(View.GONE);
            }else{
                holder.progressBar.setVisibility(View.GONE);
                holder.stateText.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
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
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    /**
     * Holds one row's child views, looked up once when the row is inflated.
     */
    public static class ViewHolder{
        public View itemHeader;
        public TextView nameText;
        public View line;
        public LinearLayout rootView;
        public ImageView deleteIcon;
        public TextView stateText;
        public ProgressBar progressBar;
    }
    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface OnDeleteListener{
        void onDelete(int position);
    }
}
