/*
 * Cloud-space settings screen with an auto-upload switch, a purchase entry and a free-space dialog
 * entry. The switch starts from a SettingsCache key. Each toggle branches on that stored flag, not
 * on the widget. Turning off goes through a confirmation popup that also cancels CloudManager's
 * auto upload; turning on needs an available user account. In both directions the checkbox is
 * updated before syncUploadConfig, because that method reads the checkbox to choose OPEN or CLOSE
 * for RequestUtils, and an A0287 event records the direction.
 */
package tws.iflytek.headset.veldebex;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.HashMap;

import app.home2.ClickFilter;

import app.recordshare.CloudFreeDialog;

import cloud.zallario.CloudManager;

import log.AppLogger;

import analytics.OpCodeManager;

import network.NetworkManager;

import settings.SettingsCache;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;

public class CloudSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Mirrors the stored auto-upload flag; syncUploadConfig reads its checked state, so it has to
     * be set before any call to that method.
     */
    public XCheckBox autoUploadCheck;
    public EnumMap<State, Integer> stateIcons;

    /**
     * Maps all four switch states to icons; the disabled states reuse the enabled icons, so a
     * disabled switch looks the same as an enabled one with the same checked state.
     */
    public final void initStateIcons() {
        stateIcons = new EnumMap(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setStateList below, which receives this map.
        initStateIcons();

        setContentView(R.layout.cloud_setting_layout);

        findViewById(R.id.back).setOnClickListener(this);
        // contentView is the BaseActivity field used later as the anchor for the confirmation
        // popup.
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.cloud_space));

        autoUploadCheck = findViewById(R.id.msc_check);
        autoUploadCheck.setOnClickListener(this);
        autoUploadCheck.setStateList(stateIcons);
        autoUploadCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD"));
        // With the touch listener cleared, the checked state is driven by the explicit setChecked
        // calls in onClick.
        autoUploadCheck.setOnTouchListener(null);

        findViewById(R.id.buy_cloud_layout).setOnClickListener(this);
        findViewById(R.id.free_cloud_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks the filter rejects for this view id are logged and ignored before any action.
        if (!ClickFilter.acceptClickView(view.getId())) {
            AppLogger.logDebug("CloudSettingActivity", "click so fast, slow down");
            return;
        }
        
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy_cloud_layout:
                AppLogger.logDebug("CloudSettingActivity", "onClick: buy_cloud_layout");
                //判断网络条件
                if (!NetworkManager.isNetworkConnected(getApplicationContext())) {
                    // Without a connection only a toast appears; the purchase screen is not opened
                    // and A0160 is not logged.
                    ToastUtil.showMessage(getString(R.string.network_error));
                    return;
                }
                startActivity(new Intent(getApplicationContext(), CloudBuyDetailActivity.class));
                OpCodeManager.getInstance().onEvent("A0160");
                break;
            case R.id.free_cloud_layout:
                AppLogger.logDebug("CloudSettingActivity", "onClick: free_cloud_layout");
                CloudFreeDialog cloudFreeDialog = new CloudFreeDialog(this);
                cloudFreeDialog.showDialog();
                break;
            case R.id.msc_check:
                // Branches on the stored flag rather than the widget: true means the user is
                // switching auto upload off, which needs confirmation first.
                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                    PopWindowHelper.showCloudCloseConfirmPopup(this, new PopWindowHelper.DoubleConfirmListener() {
                        @Override
                        public void onDismiss() {
                            // Undoes the 0.5 dimming applied right after the popup is shown.
                            setBackgroundAlpha(1f);
                        }

                        @Override
                        public void onCancel() {
                            // do nothing
                        }

                        @Override
                        public void onConfirm() {
                            // Order matters: the checkbox is unchecked before refreshCloudState,
                            // because syncUploadConfig derives CLOSE from the checkbox state.
                            SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
                            autoUploadCheck.setChecked(false);
                            CloudManager.getInstance().cancelAutoUpload();
                            refreshCloudState(CloudSettingActivity.this);

                            HashMap<String, Object> params = new HashMap<>();
                            params.put("options", "off");
                            OpCodeManager.getInstance().onEvent("A0287", params);
                        }
                    }).showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f); //设置屏幕透明度
                } else {
                    // 开启后同步配置到云服务
                    if (UserAccountManager.getInstance().isAvailable()) {
                        // Only an available account turns the flag and switch on; otherwise a
                        // toast is shown and the stored flag stays false.
                        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
                        autoUploadCheck.setChecked(true);
                    } else {
                        ToastUtil.showMessage("请先领取云空间");
                    }
                    // Runs in both cases: with no account the switch is still unchecked, so CLOSE
                    // is passed; with an account it is checked, giving OPEN.
                    syncUploadConfig();
                    // 日志码
                    HashMap<String, Object> params = new HashMap<>();
                    // The "on" event and the APP0004 log code are recorded every time this branch
                    // runs, including when no account was available.
                    params.put("options", "on");
                    OpCodeManager.getInstance().onEvent("A0287", params);
                    tws.retrofit.RequestUtils.uploadLogCode(this, "APP0004");
                }
                break;
        }
    }

    /**
     * Static wrapper that forwards to syncUploadConfig on the given activity; the confirm callback
     * calls it.
     */
    public static void refreshCloudState(CloudSettingActivity activity) {
        activity.syncUploadConfig();
    }

    /**
     * 同步上传配置到服务端
     */
    public final void syncUploadConfig() {
        // Example: after the off popup is confirmed the switch is unchecked, so
        // ConfigRequest.CLOSE is passed; after a successful turn-on it is checked, giving OPEN.
        tws.retrofit.RequestUtils.setAutoBackup(this,
                autoUploadCheck.isCheckedState() ? ConfigRequest.OPEN : ConfigRequest.CLOSE);
    }
}
