/*
 * Pager page shown when no headset is connected, built from a layout with a headset icon and a
 * rescan button. When the page is added it asks the controller to set the activity background to
 * the connected-home color, and on add, resume and tab change it reloads the icon from PicFactory.
 * A rescan click that passes ClickFilter opens the device-connecting screen for the hosting
 * activity.
 */
package tws.iflytek.ui.fragment.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garritia.bluetooth.entity.PowerEntity;

import listener.ActivityBackgroundListener;

import app.home2.BaseFragment;
import app.home2.ClickFilter;

import flow.ActivitySwitchManager;
import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * 描述：
 * 设备未连接页面
 */
public class DeviceEmptyView extends BaseDeviceView implements View.OnClickListener{

    public ImageView iconView;
    public ActivityBackgroundListener controller;

    public DeviceEmptyView(TwsHomeActivity context, ActivityBackgroundListener controller) {
        super(context);
        // Assigned after super() has already run initView, so the controller is only available
        // from onAddView onward, and onAddView checks it for null.
        this.controller = controller;
    }

    /**
     * Does not run initView, so iconView stays null and refreshIcon works only on pages built with
     * the activity constructor.
     */
    public DeviceEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceEmptyView(Context context, AttributeSet attrs
            , int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DeviceEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.device_fragment_empty_layout, this, true);
        iconView = view.findViewById(R.id.iflybuds_head_img);
        // This view is the click listener, and onClick routes the click by view id.
        view.findViewById(R.id.btn_bluetooth_rescan).setOnClickListener(this);
    }

    @Override
    public void onAddView() {
        AppLogger.logDebug("DeviceEmptyView", "onAddView");
        if (controller != null) {
            int color = getContext().getColor(R.color.home_connected_background);
            // Passes both the resource id and the color resolved from it through this view's
            // context.
            controller.setActivityBg(R.color.home_connected_background, color);
        }

        refreshIcon();
    }

    @Override
    public void onPause() {
        AppLogger.logVerbose("DeviceEmptyView", "onPause");
    }

    @Override
    public void onResume() {
        AppLogger.logDebug("DeviceEmptyView", "onResume");
        refreshIcon();
    }

    @Override
    public void onPowerChanged(PowerEntity data) {

    }

    @Override
    public void onTabChanged(int position, BaseFragment fragment) {
        AppLogger.logDebug("DeviceEmptyView", "onTabChanged: position = [" + position + "]");
        refreshIcon();
    }

    public final void refreshIcon() {
        // The icon is looked up on every call, so resume and tab changes pick up whatever
        // PicFactory returns at that moment.
        iconView.setImageResource(PicFactory.getIflybudsIcon());
    }

    @Override
    public void onClick(View v) {
        // 点击过滤
        if (!ClickFilter.acceptClick()) {
            // Clicks that ClickFilter rejects are dropped before the id switch.
            return;
        }
        switch (v.getId()) {
            case R.id.btn_bluetooth_rescan:
                AppLogger.logDebug("DeviceEmptyView", "点击-首页-开始连接");
                // activity is the base field set by the activity constructor; it is null for pages
                // built from XML attributes.
                ActivitySwitchManager.openDeviceConnecting(activity);
                break;
        }
    }
}
