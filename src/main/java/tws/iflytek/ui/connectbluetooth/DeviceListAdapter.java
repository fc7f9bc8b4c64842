/*
 * Drives a ViewPager of device-discovery pages: one page per entry in items, an optional error
 * page, and a final product-chooser page that always sits at the last position. Which layout a
 * page gets depends on statusCode. When it is 1 or 2, every page before the last uses that
 * status's error layout, and device pages appear only for other codes. Pages are inflated fresh
 * each time and rebuilt on every notifyDataSetChanged. Tapping the connect button of an
 * unconnected device page hands that item and its position to the listener.
 */
package tws.iflytek.ui.connectbluetooth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.garritia.bluetooth.device.enums.DeviceType;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.ui.earphone.view.HeadsetClassicErrorView;

public class DeviceListAdapter extends PagerAdapter {

    public final Context context;
    public final OnItemClickListener listener;
    /**
     * The same list object is returned by getItems and cleared in place by clearItems, so changes
     * made through either one are visible to the adapter.
     */
    public List<DeviceItem> items;
    /**
     * 1 selects the item_device_find_error_classic layout, 2 selects item_device_find_error_spp,
     * and any other value shows device pages.
     */
    public int statusCode = 0;
    /**
     * Read only when statusCode is 1, where it adds one page to the count and supplies the device
     * type for the error view.
     */
    public HeadsetEntity entity;

    public DeviceListAdapter(Context context, List<DeviceItem> deviceItems, OnItemClickListener listener) {
        super();
        // A null list becomes an empty one so that getCount, items.get and clearItems never need a
        // null check.
        if (deviceItems == null) {
            deviceItems = new ArrayList<>();
        }
        this.listener = listener;
        this.context = context;
        this.items = deviceItems;
    }

    // one page per item, the product chooser page, and an error page when the status asks for it
    @Override
    public int getCount() {
        int count;
        if (statusCode == 2) {
            count = 1 + 1 + items.size();
        } else {
            // Example with 3 items: status 1 with an entity set gives 1 + 1 + 3 = 5 pages, status
            // 1 without an entity gives 4, and status 0 also gives 4.
            count = 1 + ((statusCode == 1) && (entity != null) ? 1 : 0) + items.size();
        }
        return count;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged. setStatusCode and setEntity do not notify on their own, so callers
        // must notify before a change shows.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppLogger.logVerbose("FindDeviceAdapter", "instantiateItem   count:" + getCount() + "   position:" + position);
        View itemView;
        // The last position is tested first, so the chooser page wins over any status.
        if (position == getCount() - 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_device_find_choose_one_layout, null);
            RecyclerView gridView = itemView.findViewById(R.id.all_product_grid_view);
            gridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            catalog.ProductGridAdapter adapter = new catalog.ProductGridAdapter(context);
            gridView.setAdapter(adapter);
        } else if (2 == statusCode) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_device_find_error_spp_layout, null);
        } else if (1 == statusCode) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_device_find_error_classic_layout, null);
            HeadsetClassicErrorView view = itemView.findViewById(R.id.headset_error_view);
            // A null entity falls back to DeviceType.UNKNOWN.
            view.setDeviceType((entity != null ? entity.getType() : DeviceType.UNKNOWN).getType());
        } else {
            AppLogger.logVerbose("FindDeviceAdapter", "发现产品");
            itemView = LayoutInflater.from(context).inflate(R.layout.item_device_find_one_layout, null);
            ImageView ivDevice = itemView.findViewById(R.id.device_img);
            TextView deviceName = itemView.findViewById(R.id.device_name);
            LinearLayout linearLayout = itemView.findViewById(R.id.connect_btn);
            // Product code 1 is used for both the name and the icon when the item has no device.
            int product = 1;
            if (items.get(position).getDevice() != null) {
                product = items.get(position).getDevice().getProductVersion();
            }
            deviceName.setText(HeadsetManager.getInstance().getHeadsetName2(product));
            ivDevice.setImageResource(PicFactory.getIconByCode(product));
            // Connected items get no click handler. The tag stores the page position so
            // handleClick can map the view back to its item.
            if (!items.get(position).isConnected()) {
                linearLayout.setTag(position);
                linearLayout.setOnClickListener(v -> handleClick(v));
            }
        }
        // The view is inflated without a parent and then added here, because the pager expects the
        // adapter to add each page.
        container.addView(itemView);
        return itemView;
    }

    private void handleClick(View v) {
        if (listener != null) {
            // Only views tagged in instantiateItem reach this point, so the tag is always an
            // Integer position.
            int page = (int) v.getTag();
            DeviceItem item = items.get(page);
            listener.onItemClick(item, page);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view, so it can be removed directly.
        container.removeView((View) object);
    }

    public void setStatusCode(int code) {
        statusCode = code;
    }

    public List<DeviceItem> getItems() {
        return items;
    }

    public void setEntity(HeadsetEntity entity) {
        this.entity = entity;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceItem item, int position);
    }

}
