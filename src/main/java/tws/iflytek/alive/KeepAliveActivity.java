/*
 * A guide screen for stopping the phone's power management from killing the app. It shows
 * vendor-specific steps for battery optimization, app lock, background protection and, on Xiaomi
 * phones only, an extra battery step, chosen through KeepAliveUtil.currentDevice(). initView
 * redraws those sections. It runs from onCreate, from onResume, and after the user picks a vendor
 * in the bottom chooser popup. onClick opens the matching system settings, records an analytics
 * event and uploads a log keyed by the step's opcode. onResume also restyles the battery button to
 * show whether the app is already exempt from battery optimization.
 */
package tws.iflytek.alive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;

import org.libpag.PAGView;

import analytics.OpCodeManager;
import app.net.ResponseCallback;
import log.AppLogger;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopDeviceEntity;
import tws.iflytek.ui.popwindow.PopEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;

public class KeepAliveActivity extends BaseActivity implements View.OnClickListener{

    public PAGView appLockPag;
    public TextView deviceTypeView;
    public TextView batteryOptView;
    public ImageView batterySucImage;
    public LinearLayout batteryOptLayout, secondLayout;
    public LinearLayout thirdLayout, forthLayout;
    /**
     * Holds the open device chooser. onDismiss sets it back to null, so a non-null value means a
     * chooser is still showing.
     */
    public PopupWindow popupWindow;
    public ImageView batteryImage;
    public Button thirdButton;
    public TextView thirdDes, thirdTitle;
    public TextView appLockText;
    public ImageView thirdImage;
    public ImageView backProtectImage;
    public TextView backDesText;
    /**
     * These are the two fixed chooser entries. Their ids "huawei" and "xiaomi" are what
     * onItemSelected checks to store the user's choice. Their selected flags are reset each time
     * the chooser opens.
     */
    public PopDeviceEntity hwDeviceItem = PopDeviceEntity.builder()
            .setTxt(AndroidUtil.getString(R.string.hw_phone))
            .setId("huawei").build();
    public PopDeviceEntity xiaomiDeviceItem = PopDeviceEntity.builder()
            .setTxt(AndroidUtil.getString(R.string.xiaomi_phone))
            .setId("xiaomi").build();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keep_alive_layout);
        secondLayout = findViewById(R.id.second_layout);
        deviceTypeView = findViewById(R.id.device_type);
        batteryOptView = findViewById(R.id.btn_battery_opt);
        appLockPag = findViewById(R.id.pag_app_lock);
        batteryOptLayout = findViewById(R.id.btn_battery_opt_layout);
        batteryImage = findViewById(R.id.battery_optimization);
        batterySucImage = findViewById(R.id.btn_battery_suc);
        // rootView is not declared in this class. It is filled here so the chooser popup has a
        // view to anchor on.
        rootView = findViewById(R.id.root_view);
        thirdLayout = findViewById(R.id.third_layout);
        thirdButton = findViewById(R.id.third_btn);
        thirdDes = findViewById(R.id.third_des);
        thirdTitle = findViewById(R.id.third_title);
        forthLayout = findViewById(R.id.forth_layout);
        appLockText = findViewById(R.id.app_lock_tv);
        backDesText = findViewById(R.id.back_des);
        backProtectImage = findViewById(R.id.background_protect_img);
        thirdImage = findViewById(R.id.third_img);

        thirdButton.setOnClickListener(this);
        batteryOptLayout.setOnClickListener(this);
        findViewById(R.id.device_choose).setOnClickListener(this);
        findViewById(R.id.btn_background_protect).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.base_title_name);
        titleView.setText(R.string.process_close);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        initView();

        // The animation fills the screen width minus 48dp and keeps a 720:1292 aspect ratio. For
        // example, a 1080px-wide screen at density 3 gives 1080 - 144 = 936 px, and 936 * 1292 /
        // 720 = 1679 px tall after integer division.
        int width = Environment.getScreenWidth(this.getApplicationContext()) - AndroidUtil.dip2px(this.getApplicationContext(),48);
        int height = width * 1292 / 720;
        ViewGroup.LayoutParams layoutParams = appLockPag.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * The battery image follows AndroidUtil.isEn(). A google device hides the second, third and
     * fourth sections. xiaomi fills and shows every xiaomi text and image, including the third
     * section. Any other type gets the Huawei content with the third section hidden. Only the
     * google branch changes forthLayout.
     */
    public final void initView(){
        if (AndroidUtil.isEn()){
            batteryImage.setImageResource(R.mipmap.battery_optimization_en);
        }else {
            batteryImage.setImageResource(R.mipmap.battery_optimization);
        }
        switch (KeepAliveUtil.currentDevice()){
            case google:
                // not show keep alive if google device
                secondLayout.setVisibility(View.GONE);
                thirdLayout.setVisibility(View.GONE);
                forthLayout.setVisibility(View.GONE);
                break;
            case xiaomi:
                PagUtil.playWithRepeat(appLockPag,"pag/p_keep_alive_xiaomi.pag", -1,0);
                deviceTypeView.setText(R.string.xiaomi_phone);
                appLockText.setText(getString(R.string.keep_alive_app_lock));
                secondLayout.setVisibility(View.VISIBLE);
                // just for xiaomi
                thirdLayout.setVisibility(View.VISIBLE);
                thirdTitle.setText(getString(R.string.keep_alive_xiaomi_battery_title));
                thirdDes.setText(getString(R.string.keep_alive_xiaomi_battery_des));
                thirdButton.setText(R.string.keep_alive_xiaomi_battery_btn);
                backDesText.setText(getString(R.string.keep_alive_xiaomi_back_des));
                if (AndroidUtil.isEn()){
                    backProtectImage.setImageResource(R.mipmap.xiaomi_back_en);
                    thirdImage.setImageResource(R.mipmap.xiaomi_battery_en);
                }else {
                    backProtectImage.setImageResource(R.mipmap.xiaomi_back);
                    thirdImage.setImageResource(R.mipmap.xiaomi_battery);
                }
                break;
            default:
                secondLayout.setVisibility(View.VISIBLE);
                PagUtil.playWithRepeat(appLockPag,"pag/p_keep_alive_huawei.pag", -1,0);
                deviceTypeView.setText(R.string.hw_phone);
                thirdLayout.setVisibility(View.GONE);
                appLockText.setText(getString(R.string.keep_alive_huawei_app_lock));
                // just for xiaomi
                thirdLayout.setVisibility(View.GONE);
                backDesText.setText(getString(R.string.keep_alive_huawei_back_des));
                if (AndroidUtil.isEn()){
                    backProtectImage.setImageResource(R.mipmap.huawei_back_en);
                }else {
                    backProtectImage.setImageResource(R.mipmap.huawei_back);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // opcode stays null for the back and device_choose clicks, so only the three settings
        // steps upload a log at the end of this method.
        String opcode = null;
        HashMap<String, Object> params = new HashMap<>();
        switch (v.getId()){
            case R.id.btn_battery_opt_layout:
                // The toast appears only when requestIgnoreBatteryOptimization returns true. The
                // event and the log are sent either way.
                if (KeepAliveUtil.requestIgnoreBatteryOptimization(this))
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.battery_optimization_close_success));
                opcode = "battery_ignore";
                params.clear();
                // The event parameter's key is the vendor and its value is the opcode. Every type
                // other than xiaomi, google included, is reported under "huawei". All three
                // settings steps share event "A0125".
                switch (KeepAliveUtil.currentDevice()){
                    case xiaomi:
                        params.put("xiaomi", opcode);
                        break;
                    default:
                        params.put("huawei", opcode);
                        break;
                }
                OpCodeManager.getInstance().onEvent("A0125", params);
                break;
            case R.id.third_btn:
                KeepAliveUtil.jumpToPowerSettings();
                opcode = "Battery_optimization";
                params.clear();
                switch (KeepAliveUtil.currentDevice()){
                    case xiaomi:
                        params.put("xiaomi", opcode);
                        break;
                    default:
                        params.put("huawei", opcode);
                        break;
                }
                OpCodeManager.getInstance().onEvent("A0125", params);
                break;
            case R.id.btn_background_protect:
                KeepAliveUtil.jumpToVendorSettings();
                opcode = "Back_management";
                params.clear();
                switch (KeepAliveUtil.currentDevice()){
                    case xiaomi:
                        params.put("xiaomi", opcode);
                        break;
                    default:
                        params.put("huawei", opcode);
                        break;
                }
                OpCodeManager.getInstance().onEvent("A0125", params);
                break;
            case R.id.back:
                AppLogger.logVerbose("KeepAliveActivity","当前设备类型：" + KeepAliveUtil.currentDevice());
                onBackPressed();
                break;
            case R.id.device_choose:
                // The entry matching the current device is pre-selected. Any type other than
                // xiaomi selects the Huawei entry.
                switch (KeepAliveUtil.currentDevice()){
                    default:
                        hwDeviceItem.setSelected(true);
                        xiaomiDeviceItem.setSelected(false);
                        break;
                    case xiaomi:
                        hwDeviceItem.setSelected(false);
                        xiaomiDeviceItem.setSelected(true);
                        break;
                }
                PopDeviceEntity[] popDevices = new PopDeviceEntity[]{
                        hwDeviceItem,
                        xiaomiDeviceItem};
                // Dismissing the previous chooser first means a repeated tap never leaves two
                // choosers on screen.
                if(popupWindow != null) popupWindow.dismiss();
                popupWindow = PopWindowHelper.createDeviceWindow(this, popDevices, new PopWindowHelper.ItemClickListener() {
                    @Override
                    public void onItemSelected(PopEntity entity) {
                        popupWindow.dismiss();
                        PopDeviceEntity device = (PopDeviceEntity) entity;
                        if(device != null){
                            if("xiaomi".equals(device.getId())){
                                KeepAliveUtil.setUserChosenDevice(KeepAliveUtil.DeviceType.xiaomi);
                            }else {
                                KeepAliveUtil.setUserChosenDevice(KeepAliveUtil.DeviceType.huawei);
                            }
                            // Calling initView again redraws the sections for the new vendor. The
                            // line after it then replaces the device label with the chosen entry's
                            // text.
                            initView();
                            deviceTypeView.setText(device.getTxt());
                        }
                    }

                    @Override
                    public void onItemPopClose(View view) {
                        popupWindow.dismiss();
                    }

                    // Restores full background opacity after the 0.5 dimming applied when the
                    // chooser was shown, and clears the field so the next tap builds a fresh
                    // chooser.
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                        popupWindow = null;
                    }
                });
                // The chooser is anchored at the bottom of rootView, and the screen behind it is
                // dimmed to half opacity.
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
        }
        // The upload result is only logged. A failure changes nothing on screen.
        if(!TextUtils.isEmpty(opcode)){
            RequestUtils.uploadAliveLog(this, opcode, new ResponseCallback<NormalResponse>() {
                @Override
                public void onFailure(Throwable e, String code, String message) {
                    AppLogger.logVerbose("KeepAliveActivity","保活设置上报失败");
                }

                @Override
                public void onSuccess(NormalResponse response) {
                    AppLogger.logVerbose("KeepAliveActivity","保活设置上报成功");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs again so the sections match the current device type when the user returns
        // from a settings page.
        initView();
        // 省电策略
        if(KeepAliveUtil.isIgnoringBatteryOptimizations2(this)){
            batteryOptLayout.setBackgroundResource(R.drawable.shape_radius_strok_44);
            batteryOptView.setText(R.string.battery_optimization_close);
            batterySucImage.setVisibility(View.VISIBLE);
        }else {
            batteryOptLayout.setBackgroundResource(R.drawable.shape_radius_blue_44);
            batteryOptView.setText(R.string.battery_optimization);
            batterySucImage.setVisibility(View.GONE);
        }
    }
}
