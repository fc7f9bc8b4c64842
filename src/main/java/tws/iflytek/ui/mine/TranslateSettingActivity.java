/*
 * Settings screen for translation playback: onCreate finds the layout views, shows or hides
 * optional rows based on the current or last saved headset, and wires each row to a click handler.
 * Each toggle reads its current value from SettingsCache, stores the inverse, mirrors it on its
 * checkbox and sends an analytics event, and the TTS tips toggle also pushes the new value to the
 * server. The speed row opens a popup whose SpeedPopupListener calls back into
 * refreshVoiceSpeedText and setBackgroundAlpha. onCreate must build stateMap before the checkboxes
 * receive it, and must assign every view field before bindClickListeners runs.
 */
package tws.iflytek.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.EnumMap;
import java.util.HashMap;

import app.net.ResponseCallback2;
import app.voicespeed.VoiceSpeedManager;
import analytics.OpCodeManager;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;
import tws.retrofit.bean.responsebody.NormalResponse;

public class TranslateSettingActivity extends BaseActivity {

    private static final String TAG = "TranslateSettingActivity";

    /**
     * 开关状态图标集
     */
    public EnumMap<State, Integer> stateMap;

    public ImageView backButton;
    // 朗读语速设置布局
    public ConstraintLayout readSpeedLayout;
    // 朗读语速文本View
    public TextView voiceSpeedTextView;
    // 测试朗读
    public ConstraintLayout testReadLayout;
    // 离线语音包
    public ConstraintLayout offlineLanguageLayout;
    // 语音提示toggle
    public XCheckBox callTranslateAutoNotificationCheckBox;
    // 自动录音布局
    public ConstraintLayout f2fVpuEarbudsAutoRecordLayout;
    /**
     * Its row's visibility is set by updateAutoRecordVisibility, which may finish later through a
     * version callback.
     */
    public XCheckBox f2fVpuEarbudsAutoRecordCheckBox;
    /**
     * Row holding the TTS tips toggle, shown or hidden by refreshAutoNotificationVisibility.
     */
    public ConstraintLayout autoNotificationContainer;

    /**
     * 切换耳机自动录音开启状态
     */
    private void toggleAutoRecord(View v) {
        // An unset key reads as true, the same default onCreate uses, so the first tap on a fresh
        // install turns the setting off.
        boolean isOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_F2F_VPU_EARBUDS_AUTO_RECORD", true);
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_F2F_VPU_EARBUDS_AUTO_RECORD", !isOn);
        f2fVpuEarbudsAutoRecordCheckBox.setChecked(!isOn);
        HashMap<String, Object> hashMap = new HashMap<>();
        // isOn is the old value, so true here means the setting was just turned off.
        hashMap.put("result", isOn ? "off" : "on");
        OpCodeManager.getInstance().onEvent("A0377", hashMap);
    }

    /**
     * A connected headset decides by its call-translation support; with none, the cached
     * IFLY_CALL_TRANSLATE_ABOUT flag decides, defaulting to false. Example: no headset and the
     * flag unset gives GONE.
     */
    public final void refreshAutoNotificationVisibility() {
        HeadsetManager manager = HeadsetManager.getInstance();
        boolean earbudsConnected = manager.hasHeadset();
        boolean canCallTranslation = manager.hasCallTranslation();
        boolean hasSupported = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CALL_TRANSLATE_ABOUT", false);
        boolean visible = earbudsConnected ? canCallTranslation : hasSupported;
        autoNotificationContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        AppLogger.logDebug(TAG, "刷新自动通知设置项，earbudsConnected=" + earbudsConnected + "，canCallTransaction=" + canCallTranslation + "，hasSupported=" + hasSupported + "，visible=" + visible);
    }

    /**
     * Only PRO2 and PRO3 are handled; any other type, or no current or saved headset, leaves the
     * row at its layout visibility. A saved headset is checked at once from its picked version,
     * while a current one is asked for its version and the result is posted back through
     * runOnUiThread before touching the view.
     */
    public final void updateAutoRecordVisibility() {
        HeadsetManager manager = HeadsetManager.getInstance();
        HeadsetEntity headset = manager.getHeadset();
        if (headset == null) {
            headset = HeadsetManager.getInstance().loadSavedHeadset();
            if (headset == null) {
                return;
            }
            DeviceType deviceType = headset.getType();
            if (deviceType == DeviceType.PRO3 || deviceType == DeviceType.PRO2) {
                // A result of zero or above shows the row, so a version equal to the type's
                // threshold counts as supported.
                int compare = HexHelper.compareVersion(manager.pickVersion(headset), deviceType == DeviceType.PRO3 ? "5.1.0.27" : "5.0.6.0");
                f2fVpuEarbudsAutoRecordLayout.setVisibility((compare >= 0) ? View.VISIBLE : View.GONE);
            }
        } else {
            // Here the type comes from the MAC lookup, while the saved-headset branch reads it
            // from the entity.
            DeviceType deviceType = manager.getDeviceTypeByMac(headset.getMac());
            if (deviceType == DeviceType.PRO3) {
                manager.requestVersion(version -> runOnUiThread(() -> applyPro3AutoRecordVisibility(version)));
            } else if (deviceType == DeviceType.PRO2) {
                manager.requestVersion(version -> runOnUiThread(() -> applyPro2AutoRecordVisibility(version)));
            }
        }
    }

    /**
     * Same PRO3 threshold as the saved-headset branch; called only from the UI-thread post in
     * updateAutoRecordVisibility.
     */
    private void applyPro3AutoRecordVisibility(String version) {
        int compare = HexHelper.compareVersion(version, "5.1.0.27");
        f2fVpuEarbudsAutoRecordLayout.setVisibility((compare >= 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same PRO2 threshold as the saved-headset branch.
     */
    private void applyPro2AutoRecordVisibility(String version) {
        int compare = HexHelper.compareVersion(version, "5.0.6.0");
        f2fVpuEarbudsAutoRecordLayout.setVisibility((compare >= 0) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_setting);
        // 初始化状态集
        initStateMap();
        // 返回按钮
        backButton = findViewById(R.id.back);
        // 朗读语速设置布局
        readSpeedLayout = findViewById(R.id.read_speed_layout);
        // 朗读语速文本View
        voiceSpeedTextView = findViewById(R.id.voice_speed_string_tv);
        // 测试朗读
        testReadLayout = findViewById(R.id.test_read_layout);
        // 离线语音包
        offlineLanguageLayout = findViewById(R.id.offline_language_layout);
        // 语音提示布局对象
        autoNotificationContainer = findViewById(R.id.auto_notification_container_layout);
        // 隐藏/显示语音提示设置项
        refreshAutoNotificationVisibility();
        // 语音提示
        callTranslateAutoNotificationCheckBox = findViewById(R.id.call_translate_auto_notification_check_box);
        // stateMap is filled by initStateMap at the top of onCreate; calling this earlier would
        // pass a null map.
        callTranslateAutoNotificationCheckBox.setStateList(stateMap);
        // Checked only when the stored value is exactly 1; any other value shows unchecked.
        callTranslateAutoNotificationCheckBox.setChecked(SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TTS_TIPS") == 1);

        // 自动录音布局
        f2fVpuEarbudsAutoRecordLayout = findViewById(R.id.f2f_vpu_earbuds_auto_record_layout);
        // Must follow the findViewById above, because both the synchronous branch and the later
        // version callbacks set visibility on this field.
        updateAutoRecordVisibility();
        f2fVpuEarbudsAutoRecordCheckBox = findViewById(R.id.f2f_vpu_earbuds_auto_record_check_box);
        f2fVpuEarbudsAutoRecordCheckBox.setStateList(stateMap);
        // Defaults to true, matching the default toggleAutoRecord reads.
        f2fVpuEarbudsAutoRecordCheckBox.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_F2F_VPU_EARBUDS_AUTO_RECORD", true));

        // 刷新朗读语速文本
        refreshVoiceSpeedText();
        // 绑定点击事件
        bindClickListeners();

        // 按屏幕宽度调整图片尺寸
        ImageView ivTranslateExe = findViewById(R.id.auto_notification_iv);
        // Width is the screen width minus 32dp of margin.
        int translateExeWidth = Environment.getScreenWidth(getApplicationContext()) - AndroidUtil.dip2px(getApplicationContext(), 32f);
        // Keeps a 1029:460 aspect ratio with integer math, multiplying first to keep precision;
        // e.g. width 984 gives 984*460/1029 = 439.
        int translateExeHeight = (translateExeWidth * 460) / 1029;
        ivTranslateExe.getLayoutParams().width = translateExeWidth;
        ivTranslateExe.getLayoutParams().height = translateExeHeight;
    }

    /**
     * 初始化状态集
     */
    public final void initStateMap() {
        // Enabled and disabled states map to the same on and off icons, so disabling a checkbox
        // leaves its image unchanged.
        stateMap = new EnumMap<>(State.class);
        stateMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateMap.put(State.ENABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
        stateMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateMap.put(State.DISABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // 返回按钮点击
        backButton.setOnClickListener(this::goBack);
        // 朗读语速设置点击
        readSpeedLayout.setOnClickListener(this::showSpeedPopup);
        // 测试朗读点击
        testReadLayout.setOnClickListener(this::openTestRead);
        // 离线语音包
        offlineLanguageLayout.setOnClickListener(this::openOfflineLanguage);
        // 语音提示toggle
        callTranslateAutoNotificationCheckBox.setOnClickListener(this::toggleTtsTips);
        // 耳机自动录音
        f2fVpuEarbudsAutoRecordCheckBox.setOnClickListener(this::toggleAutoRecord);
    }

    /**
     * 返回按钮点击
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * 显示朗读语速pop
     */
    private void showSpeedPopup(View view) {
        // The listener keeps a reference to this activity so it can refresh the speed text and
        // restore the alpha when the popup closes.
        PopWindowHelper.createReadSpeedPop(BaseApp.getAppContext(), new SpeedPopupListener(this))
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the window while the popup is open; SpeedPopupListener.onDismiss sets it back to
        // 1.0.
        setBackgroundAlpha(0.5f);
    }

    /**
     * 刷新朗读语速文本
     */
    public final void refreshVoiceSpeedText() {
        // Also called from SpeedPopupListener.onDismiss after a new speed is chosen.
        voiceSpeedTextView.setText(VoiceSpeedManager.getInstance().getSpeedText());
    }

    /**
     * 打开测试朗读界面
     */
    private void openTestRead(View view) {
        Intent intent = new Intent(TranslateSettingActivity.this, TranslateTestReadActivity.class);
        intent.putExtra("tws.iflytek.headset.IFLY_IS_FROM_MONTH_REPLACE_TRY_LISTENER", 0);
        AndroidUtil.startActivity(intent);
    }

    /**
     * 打开离线语音包界面
     */
    private void openOfflineLanguage(View view) {
        Intent intent = new Intent(TranslateSettingActivity.this, OfflineLanguageActivity.class);
        AndroidUtil.startActivity(intent);
    }

    /**
     * 切换通话翻译提示开启状态
     */
    private void toggleTtsTips(View view) {
        // Read without a default; the flip maps 0 to 1 and every other value, including 1 or an
        // unexpected 2, to 0.
        int ttsTips = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TTS_TIPS");
        int ttsTipsResult = ttsTips == 0 ? 1 : 0;
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_TTS_TIPS", ttsTipsResult);
        callTranslateAutoNotificationCheckBox.setChecked(ttsTipsResult == 1);
        // 同步通话翻译提示设置
        syncTtsTipsSetting();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Reports the value now held in the cache.
        hashMap.put("result", SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TTS_TIPS") == 1 ? "on" : "off");
        OpCodeManager.getInstance().onEvent("A0328", hashMap);
    }

    /**
     * 同步通话翻译提示播放设置
     */
    public final void syncTtsTipsSetting() {
        // Sends the cached value, 0 when unset, as the TTS_TIPS config item; both callbacks only
        // log, so on failure the local setting keeps its new value.
        RequestUtils.updateConfigItem(BaseApp.getAppContext(), ConfigRequest.ConfigType.TTS_TIPS, SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TTS_TIPS", 0), new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                super.onSuccess(normalResponse);
                AppLogger.logVerbose(TAG, "自动通知打开成功");
            }

            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                super.onFailure(throwable, errorCode, errorMsg);
                AppLogger.logVerboseThrowable(TAG, "自动通知打开失败：" + errorCode + "  -  " + errorMsg, throwable);
            }
        });
    }
}
