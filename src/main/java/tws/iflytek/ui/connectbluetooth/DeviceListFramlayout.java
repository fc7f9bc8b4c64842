/*
 * Frame layout holding a pager of device cards with a page indicator, built for
 * DeviceConnectErrActivity. Only the activity constructor calls initViews. The XML constructors
 * leave adapter, viewPager and indicator null. onFindError and onSppError give the adapter a
 * status code, clear its items, go back to page 0 and rebind the indicator so its page count
 * follows the emptied adapter.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.garritia.bluetooth.device.enums.DeviceType;

import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.PushControlViewPage;
import tws.iflytek.ui.device.DeviceConnectErrActivity;

public class DeviceListFramlayout extends FrameLayout {

    public DeviceConnectErrActivity activity;

    public ViewPagerIndicator indicator;
    public DeviceListAdapter adapter;
    public PushControlViewPage viewPager;

    public DeviceListFramlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceListFramlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DeviceListFramlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DeviceListFramlayout(DeviceConnectErrActivity context) {
        super(context);
        this.activity = context;
        initViews();
    }

    /**
     * Card clicks are received here and ignored.
     */
    public final DeviceListAdapter.OnItemClickListener pageListener = new DeviceListAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(DeviceItem entity, int type) {

        }


    };

    public final void initViews() {
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.device_list_layout, this, true);
        viewPager = parent.findViewById(R.id.viewpage);
        indicator = parent.findViewById(R.id.indicator_circle_line);
        viewPager.setCanScroll(true);
        // The adapter starts with a null item list, which getCount treats as 0.
        adapter = new DeviceListAdapter(getContext(), null, pageListener);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
        //如果是实时翻译模式，无需显示底部指示器
        if (HeadsetManager.getInstance().isTransMode()) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }
    }

    public int getCount() {
        return adapter.getItems() == null ? 0 : adapter.getItems().size();
    }

    /**
     *  //未找到设备
     */
    public void onFindError() {
        AppLogger.logDebug("DeviceListFramlayout","onFindError: " + HeadsetManager.getInstance().loadSavedHeadset());
        // Status 1 and the saved headset are passed to the adapter only when a saved headset
        // exists and its type is known. Otherwise the previous status stays.
        if (HeadsetManager.getInstance().loadSavedHeadset() != null&&HeadsetManager.getInstance().loadSavedHeadset().getType() != DeviceType.UNKNOWN) {
            adapter.setStatusCode(1);
            adapter.setEntity(HeadsetManager.getInstance().loadSavedHeadset());
        }
        adapter.clearItems();
        viewPager.setCurrentItem(0);
        viewPager.setCanScroll(true);
        // The indicator is set again after clearing so it redraws for the new page count.
        indicator.setViewPager(viewPager);
    }

    /**
     * spp连接失败
     */
    public void onSppError() {
        AppLogger.logDebug("DeviceListFramlayout","onSPPError");
        adapter.setStatusCode(2);
        adapter.clearItems();
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
    }

    public void onResume () {
        AppLogger.logDebug("DeviceListFramlayout","onResume");
        // The null check covers instances built through an XML constructor, where initViews never
        // ran.
        if (null != viewPager&&adapter != null) {
            viewPager.setCanScroll(true);
        }
    }
}
