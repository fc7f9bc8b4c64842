/*
 * Builds the headset's extra-settings screen. onCreate binds each row and sets its visibility from
 * HeadsetManager capability checks, then starts asynchronous queries through HeadsetManager and
 * ControllerManager; their callbacks post view updates back with runOnUiThread. The
 * wear-detection, volume-plus and AI toggles read their last reported state from Boolean fields
 * that stay null until the first report, so those toggles do nothing before that state arrives.
 * onResume queries game mode, the EQ name and the ring name again and rereads the case-open power
 * label, and EventBus messages rerun the firmware and voice-control refreshes. The power and ANC
 * listeners are registered under the class name as a tag, and onDestroy removes them by that same
 * tag.
 */
package tws.iflytek.ui.earphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.AncBean;
import com.garritia.bluetooth.bean.EqTopEntity;
import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.listener.OnCompleteListener;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.mic.OfflineRecordManager;

import headset.control.TwsSdkControl;

import headset.control.ConnectionUtils;

import app.home2.ClickFilter;

import analytics.OpCodeManager;

import app.share2.ShareVibrateHelper;

import log.AppLogger;

import settings.SettingsCache;

import event.EventMessage;

import event.EventPayload;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.moredevice.MoreDeviceActivity;
import tws.iflytek.headset.veldebex.FirmwareSettingActivity;
import tws.iflytek.headset.veldebex.InEarCheckActivity;
import tws.iflytek.headset.veldebex.OpenPowerSettingActivity;
import tws.iflytek.headset.veldebex.ProLongClickSettingActivity;
import tws.iflytek.headset.veldebex.ThdCheckActivity;
import tws.iflytek.headset.ring.RingSetActivity;
import tws.iflytek.headset.ring.RingSetAresActivity;
import tws.iflytek.headset.ring.RingSetBesActivity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.ui.FindHeadphonesActivity;
import tws.iflytek.ui.earphone.assistant.AssistantChipUpgradeGuideActivity;
import tws.iflytek.ui.earphone.eq.HeadsetEqSettingActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailAir2Activity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailAirActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailAresActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailNanoActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailPro3Activity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailProActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailTitanActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailWBActivity;
import tws.iflytek.ui.mine.HeadsetNameEditActivity;
import tws.iflytek.ui.mine.HeadsetNoiseJZActivity;
import tws.iflytek.ui.mine.HeadsetNoiseTTActivity;
import tws.iflytek.ui.mine.HeadsetSpatialAudioActivity;
import tws.iflytek.ui.mine.HeadsetVoiceCtrlActivity;
import tws.iflytek.ui.mine.ProductInfoActivity;
import tws.iflytek.ui.mine.view.HeadsetPowerView;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;
import tws.retrofit.bean.responsebody.RingEntity;
import tws.retrofit.UrlConfig;

/**
 * Row clicks go through onClick, which is registered with setOnClickListener(this). The back
 * button and the case-battery link use their own method-reference listeners, so they skip the
 * click filter and the headset check in onClick.
 */
public class HeadsetSettingMoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Refreshed once in onCreate and again on every report that reaches the power listener
     * registered there.
     */
    public HeadsetPowerView powerView;
    public View nameLayout;
    public LinearLayout noiseCloseLayout;
    public ImageView noiseCloseIcon;
    public TextView noiseCloseText;
    public LinearLayout noiseTtLayout;
    public ImageView noiseTtIcon;
    public TextView noiseTtText;
    public LinearLayout noiseJzLayout;
    public ImageView noiseJzIcon;
    public TextView noiseJzText;
    public TextView nameText;
    public TextView jzModeText;
    public View noiseLayout;
    public View jzMoreLayout;
    public View voiceCtrlLayout;
    public TextView voiceCtrlStatus;
    public View flashRecordLayout;
    public TextView flashRecordText;
    public View fitTestLayout;
    public View detectionLayout;
    public XCheckBox detectionCheck;
    public View detectionLayout2;
    public View blueConnectLayout;
    public View earbudsAiLayout;
    public ImageView earbudsAiNewImage;
    public XCheckBox earbudsAiCheck;
    public TextView earbudsAiTip;
    public View earbudsVolumeLayout;
    public SeekBar earbudsVolumeSeekBar;
    public TextView earbudsVolumeValue;
    public View earbudsVolumePlusLayout;
    public XCheckBox earbudsVolumePlusCheck;
    public View soundSettingsLayout;
    public View eqLayout;
    public TextView eqValue;
    public View spatialAudioLayout;
    public TextView spatialAudioValue;
    public View soundStyleLayout;
    public TextView soundStyleValue;
    public View otherLayout;
    /**
     * Set only by showChargingCaseDialog and cleared only by the popup's onDismiss, so a non-null
     * value means a popup is up and blocks a second one.
     */
    public PopupWindow popupWindow;
    public View findHeadsetLayout;
    public View openPowerLayout;
    public TextView openPowerValue;
    public View gameModeLayout;
    public XCheckBox gameModeCheck;
    public View aboutLayout;
    public View nameRightArrow;
    public View productInfoLayout;
    public TextView productInfoValue;
    public View firmwareUpdateLayout;
    public TextView firmwareUpdateVersion;
    public View firmwareUpdateNew;
    public View userManualLayout;
    /**
     * Cleared when the user releases the volume slider. The next earbuds-volume report then
     * leaves the slider alone once and the flag is set back to true, so that report does not move
     * the slider. Since refreshEarbudsVolume runs only from onCreate and after a volume-plus
     * change, that report is the next one of those.
     */
    public boolean volumeReady = true;

    //----------------------------------------------------表示层缓存------------------------------------------------//
    public EnumMap<State, Integer> stateIconMap;
    /**
     * Set only by the name query in refreshHeadsetName when the headset returns a non-empty name.
     * While it is null or empty, a click on the name row returns early.
     */
    public String headsetName;
    /**
     * Raw AI-open flag from the last audio detection report, null until the first one.
     * toggleAudioDetectionAi ignores clicks while it is null and flips it only after the headset
     * confirms.
     */
    public Boolean audioDetectionAi = null;
    public String aiVersion;
    /**
     * Normal EQ index from the latest onResume report, 0 before any report arrives, passed
     * unchanged to HeadsetEqSettingActivity.launch.
     */
    public int eqIndex;
    /**
     * Volume-plus value from the latest volume report, which can itself be null. The volume-plus
     * click is ignored while this is null.
     */
    public Boolean earbudsVolumePlus = null;
    /**
     * Written from the ANC listener callback itself, outside the UI runnable, so it can become
     * null when a report has no current mode. The more row then opens neither noise screen.
     */
    public ANCType ancType = ANCType.Close;
    /**
     * Null until getWearDetection first reports, so the detection toggle stays inert until then.
     */
    public Boolean wearDetection = null;

    /**
     * Any exception thrown by startActivity is logged and swallowed, so the caller never sees a
     * failed launch.
     */
    public static void start3(Activity from) {
        Intent intent = new Intent(from, HeadsetSettingMoreActivity.class);
        try {
            from.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("HeadsetSettingMoreActivity", "start err: ", e);
        }
    }

    private void openTouchDetail(String version) {
        if (HexHelper.compareVersion(version, "3.5.4.31") >= 0 || HeadsetManager.getInstance().isForeign2()) {
            Intent intent = new Intent(getApplicationContext(), HeadsetTouchDetailNanoActivity.class);
            AndroidUtil.startActivity(intent, false);
        } else {
            Intent intent = new Intent(getApplicationContext(), HeadsetTouchDetailProActivity.class);
            AndroidUtil.startActivity(intent, false);
        }
    }

    /**
     * Chooses a model prefix from the first non-empty value of productno, model and sn. The type
     * is that value's first three characters, or the whole value when it has three or fewer. For
     * example, an empty productno with model "ABC123" gives "ABC", and model "AB" gives "AB". The
     * method is static so requestSn can take it as a method reference.
     */
    public static void openUserManual(String productno, String model, String sn) {
        String model0 = productno;
        if (TextUtils.isEmpty(model0)) {
            if (!TextUtils.isEmpty(model)) {
                model0 = model;
            } else if (!TextUtils.isEmpty(sn)) {
                model0 = sn;
            } else {
                model0 = "";
            }
        }

        String type = "";
        if (!TextUtils.isEmpty(model0)) {
            if (model0.length() > 3) {
                type = model0.substring(0, 3);
            } else {
                type = model0;
            }
        }

        // Extras for WebViewActivity: a title from the headset's simple name, the discovery URL
        // with the model query appended, and a search icon linked to the discovery search URL. The
        // A0299 event is logged after the launch call.
        Intent intent = new Intent(BaseApp.getAppContext(), WebViewActivity.class);
        intent.putExtra("title", HeadsetManager.getInstance().getHeadsetSimpleNameByMac(""));
        intent.putExtra("url", UrlConfig.discoveryServiceUrl + "?model=" + type);
        intent.putExtra("right_img_id", R.mipmap.icon_search);
        intent.putExtra("right_url", UrlConfig.discoverySearchUrl);
        AndroidUtil.startActivity(intent, false);
        OpCodeManager.getInstance().onEvent("A0299");
    }

    private void onBackClick(View v) {
        this.onBackPressed();
    }

    /**
     * Opens the case-battery explanation popup; showChargingCaseDialog itself refuses to open a
     * second one.
     */
    private void onCaseBatteryInfoClick(View v) {
        AppLogger.logDebug("HeadsetSettingMoreActivity", "点击-耳机设置-充电盒电量说明");
        showChargingCaseDialog();
    }

    /**
     * Finishes the activity instead of refreshing its rows.
     */
    @Override
    public void onDisconnectedRefresh() {
        finish();
    }

    private void updateAiAssistantByVersions(String wakeupVersion, String version) {
        if (HexHelper.compareVersion(version, "7.0.0.60") >= 0) {
            if (HexHelper.compareVersion(wakeupVersion, "1.1.1.5") >= 0) {
                setAiAssistantVisible(true);
            } else {
                setAiAssistantVisible(false);
            }
        } else {
            setAiAssistantVisible(false);
        }
    }

    private void updateAiAssistantByVersion(String version) {
        setAiAssistantVisible(HexHelper.compareVersion(version, "5.1.0.35") >= 0);
    }

    private void updateFitTestVisibilityByVersion(String version) {
        if (HexHelper.compareVersion(version, "5.0.3.5") >= 0) {
            fitTestLayout.setVisibility(View.VISIBLE);
        } else {
            fitTestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The new badge appears only on a visible call that finds the cache flag
     * VISION_IS_AI_ASSISTANT_NEW still true, which is its default. That call writes false, so
     * later visible calls hide the badge. Hiding the row does not touch the flag.
     */
    public final void setAiAssistantVisible(boolean isVisible) {
        if (isVisible) {
            earbudsAiLayout.setVisibility(View.VISIBLE);
            if (SettingsCache.getInstance().getBoolean("VISION_IS_AI_ASSISTANT_NEW", true)) {
                earbudsAiNewImage.setVisibility(View.VISIBLE);
                SettingsCache.getInstance().putBoolean("VISION_IS_AI_ASSISTANT_NEW", false);
            } else {
                earbudsAiNewImage.setVisibility(View.GONE);
            }
        } else {
            earbudsAiLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the rows in screen order. Each refresh method writes to view fields, so every
        // field must be assigned before the refresh call that follows it. Device replies arrive
        // later and are posted back through runOnUiThread.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_headset_setting_more);

        // The back button uses a method-reference listener, so it is not subject to ClickFilter or
        // to the no-headset return in onClick.
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

        // This local variable only feeds the title. It shadows the headsetName field, which stays
        // unset here.
        String headsetName = HeadsetManager.getInstance().getHeadsetNameByMac("");
        ((TextView) findViewById(R.id.base_title_name)).setText(headsetName);

        powerView = (HeadsetPowerView) findViewById(R.id.headset_power_view);
        powerView.setOnCaseBatteryInfoClickListener(this::onCaseBatteryInfoClick);
        powerView.refresh();
        // Registered under the class name so onDestroy can remove it with the same tag. Each power
        // report schedules a refresh of the battery view on the UI thread.
        HeadsetManager.getInstance().addPowerListener("HeadsetSettingMoreActivity", new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity result) {
                runOnUiThread(() -> refreshPowerView());
            }

            private void refreshPowerView() {
                if (powerView != null) {
                    powerView.refresh();
                }
            }
        });

        nameLayout = findViewById(R.id.h_name_layout);
        nameText = (TextView) findViewById(R.id.h_name);
        nameRightArrow = findViewById(R.id.h_name_right);
        nameLayout.setOnClickListener(this);
        // Needs nameLayout, nameText and nameRightArrow bound above, because it writes the arrow
        // visibility and the text directly.
        refreshHeadsetName();

        //降噪相关UI
        noiseLayout = findViewById(R.id.h_noise_layout);
        noiseCloseLayout = (LinearLayout) findViewById(R.id.h_noise_close_layout);
        noiseCloseIcon = (ImageView) findViewById(R.id.h_noise_close_icon);
        noiseCloseText = (TextView) findViewById(R.id.h_noise_close_tv);

        noiseJzLayout = (LinearLayout) findViewById(R.id.h_noise_jz_layout);
        noiseJzIcon = (ImageView) findViewById(R.id.h_noise_jz_icon);
        noiseJzText = (TextView) findViewById(R.id.h_noise_jz_tv);

        noiseTtLayout = (LinearLayout) findViewById(R.id.h_noise_tt_layout);
        noiseTtIcon = (ImageView) findViewById(R.id.h_noise_tt_icon);
        noiseTtText = (TextView) findViewById(R.id.h_noise_tt_tv);

        // The three ANC tiles share this activity as their listener. onClick only sends the
        // matching mode request; the highlight changes when the ANC listener gets the next report.
        findViewById(R.id.h_noise_close_layout).setOnClickListener(this);
        findViewById(R.id.h_noise_jz_layout).setOnClickListener(this);
        findViewById(R.id.h_noise_tt_layout).setOnClickListener(this);

        jzMoreLayout = findViewById(R.id.h_jz_more_layout);
        jzModeText = (TextView) findViewById(R.id.h_jz_mode);
        jzMoreLayout.setOnClickListener(this);

        // Registers the ANC listener and requests the current mode. noiseLayout, the tile views
        // and jzMoreLayout must be bound first, because the listener's UI runnable and
        // updateAncView write to them.
        refreshAncMode();


        //触摸操作
        findViewById(R.id.h_controls_layout).setOnClickListener(this);


        //点击回录
        flashRecordLayout = findViewById(R.id.h_flash_record_layout);
        flashRecordLayout.setOnClickListener(this);
        flashRecordText = (TextView) findViewById(R.id.h_flash_record);

        // Shows the flash-record row only when the headset has hasFlashRecord.
        refreshRecordVisibility();

        //适配测试
        fitTestLayout = findViewById(R.id.h_fit_test_layout);
        fitTestLayout.setOnClickListener(this);
        // Called after fitTestLayout is bound; the Pro2 version callback writes to that field
        // later.
        refreshFitTestVisibility();


        // Must run before the first setStateList call below; otherwise the check boxes would
        // receive the field's default null map.
        initStateIcons();

        //佩戴检测
        detectionLayout = findViewById(R.id.h_detection_layout);
        detectionLayout.setOnClickListener(this);
        detectionCheck = (XCheckBox) findViewById(R.id.h_detection_check);
        detectionCheck.setOnClickListener(this);
        detectionCheck.setStateList(stateIconMap);
        //默认为false，屏蔽触摸事件
        detectionCheck.setChecked(false);
        detectionCheck.setOnTouchListener(null);

        detectionLayout2 = findViewById(R.id.h_detection_layout_2);
        detectionLayout2.setOnClickListener(this);

        // Chooses between the toggle row and the in-ear check row. For the toggle row it queries
        // the current state that fills wearDetection.
        refreshWearDetection();


        //蓝牙连接
        blueConnectLayout = findViewById(R.id.h_blue_connect_layout);
        blueConnectLayout.setOnClickListener(this);

        refreshBlueConnectVisibility();

        //耳机Ai检测
        earbudsAiLayout = findViewById(R.id.h_earbuds_ai_layout);
        earbudsAiLayout.setOnClickListener(this);
        earbudsAiNewImage = (ImageView) findViewById(R.id.h_earbuds_ai_new_img);
        earbudsAiCheck = (XCheckBox) findViewById(R.id.h_earbuds_ai_check);
        earbudsAiCheck.setOnClickListener(this);
        earbudsAiCheck.setStateList(stateIconMap);
        //默认为false，屏蔽触摸事件
        earbudsAiCheck.setChecked(false);
        earbudsAiCheck.setOnTouchListener(null);

        voiceCtrlLayout = findViewById(R.id.h_voice_ctrl_layout);
        findViewById(R.id.h_voice_ctrl_layout_inner).setOnClickListener(this);
        voiceCtrlStatus = (TextView) findViewById(R.id.h_voice_ctrl_status);
        earbudsAiTip = (TextView) findViewById(R.id.tv_earbuds_ai_tip);

        // Needs voiceCtrlStatus, earbudsAiTip and earbudsAiCheck bound above. Its reply also
        // drives the AI row's visibility through refreshAiAssistantState.
        refreshAudioDetectionAi();

        //耳机音量
        earbudsVolumeLayout = findViewById(R.id.h_earbuds_volume_layout);

        earbudsVolumeSeekBar = (SeekBar) findViewById(R.id.h_earbuds_volume_seekbar);
        earbudsVolumeValue = (TextView) findViewById(R.id.h_earbuds_volume_value);
        // The numeric volume label is hidden here and not shown again anywhere in this class.
        earbudsVolumeValue.setVisibility(View.GONE);

        // Only a finished drag reaches the headset: onProgressChanged is empty, and
        // onStopTrackingTouch sends the final progress once.
        earbudsVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                AppLogger.logDebug("HeadsetSettingMoreActivity", "onStartTrackingTouch");
                // Touch start and stop both vibrate with the same (30L, 50) arguments, each on a
                // fresh thread rather than the UI thread.
                new Thread(() -> vibrateOnStart()).start();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppLogger.logDebug("HeadsetSettingMoreActivity", "onStopTrackingTouch");
                new Thread(() -> vibrateOnStop()).start();
                // Must be cleared before the value is sent, so the volume report that follows
                // does not move the thumb from where the user left it.
                volumeReady = false;
                // Sends the seek bar's progress at release as the new earbuds volume, for example
                // 7 if the thumb was let go at 7.
                ControllerManager.getInstance().getDevice().setEarbudsVolume(seekBar.getProgress());
            }

            public static void vibrateOnStart() {
                ShareVibrateHelper.getInstance().vibrateWithAmplitude(30L, 50);
            }

            public static void vibrateOnStop() {
                ShareVibrateHelper.getInstance().vibrateWithAmplitude(30L, 50);
            }
        });

        //耳机音量加强
        earbudsVolumePlusLayout = findViewById(R.id.h_earbuds_volume_plus_layout);
        earbudsVolumePlusCheck = (XCheckBox) findViewById(R.id.h_earbuds_volume_plus_check);
        earbudsVolumePlusCheck.setOnClickListener(this);
        earbudsVolumePlusCheck.setStateList(stateIconMap);
        //默认为false，屏蔽触摸事件
        earbudsVolumePlusCheck.setChecked(false);
        earbudsVolumePlusCheck.setOnTouchListener(null);

        // Needs the volume row, seek bar, volume-plus row and check box bound above. It sets both
        // rows' visibility and fetches the current level.
        refreshEarbudsVolume();


        soundSettingsLayout = findViewById(R.id.h_sound_settings_layout);
        // The sound settings section shows only for Bes headsets outside trans mode.
        refreshSoundSettingsVisibility();


        //均衡器

        eqLayout = findViewById(R.id.h_eq_layout);
        eqValue = (TextView) findViewById(R.id.h_eq_value);
        eqLayout.setOnClickListener(this);

        // The EQ row follows hasEq. Its value text is filled later by onResume.
        refreshEqVisibility();

        spatialAudioLayout = findViewById(R.id.h_spatial_audio_layout);
        spatialAudioValue = (TextView) findViewById(R.id.h_spatial_audio_value);
        spatialAudioLayout.setOnClickListener(this);

        // The spatial audio row follows hasSpatialAudio. Its value text is not set in this class.
        refreshSpatialAudioVisibility();
        //音色风格
        soundStyleLayout = findViewById(R.id.h_sound_style_layout);
        soundStyleValue = (TextView) findViewById(R.id.h_sound_style_value);
        soundStyleLayout.setOnClickListener(this);

        // The sound style row is shown for Bes headsets other than Buds2. Its label is filled by
        // refreshRingName in onResume.
        refreshSoundStyleVisibility();

        otherLayout = findViewById(R.id.h_other_layout);
        otherLayout.setOnClickListener(this);

        //查找耳机
        findHeadsetLayout = findViewById(R.id.h_find_headset_layout);
        findHeadsetLayout.setOnClickListener(this);
        // The find-headset row follows hasFindHeadset.
        refreshFindHeadsetVisibility();


        //开合显示电量
        openPowerLayout = findViewById(R.id.h_open_case_show_power_layout);
        openPowerLayout.setOnClickListener(this);
        openPowerValue = (TextView) findViewById(R.id.h_open_power_value);
        // Fills openPowerValue, so it must come after that field is bound on the line above.
        // onResume calls it again.
        refreshGameModeCheckState();


        //游戏模式
        gameModeLayout = findViewById(R.id.h_game_mode_layout);
        gameModeLayout.setOnClickListener(this);
        gameModeCheck = (XCheckBox) findViewById(R.id.h_game_mode_check);
        gameModeCheck.setStateList(stateIconMap);
        gameModeCheck.setOnTouchListener(null);
        gameModeCheck.setOnClickListener(this);
        //默认开启，等到耳机上报实际值后更新
        gameModeCheck.setChecked(true);


        //关于
        aboutLayout = findViewById(R.id.h_about_layout);

        productInfoLayout = findViewById(R.id.h_product_info_layout);
        productInfoLayout.setOnClickListener(this);
        productInfoValue = (TextView) findViewById(R.id.h_product_info_value);
        // The product info value is set once here from the headset's simple name and is not
        // refreshed later.
        productInfoValue.setText(HeadsetManager.getInstance().getHeadsetSimpleNameByMac(""));


        firmwareUpdateLayout = findViewById(R.id.h_firmware_update_layout);
        firmwareUpdateLayout.setOnClickListener(this);
        firmwareUpdateVersion = (TextView) findViewById(R.id.h_firmware_update_version);
        firmwareUpdateNew = findViewById(R.id.h_firmware_update_new);
        // Shows either the update badge or the current version. When the SDK reports a connection,
        // an update check is also started; event 9101 reruns this dot refresh.
        refreshFirmwareUpdateDot();
        if (TwsSdkControl.getInstance().isConnected2()) {
            FirmwareUpdateUtil.getInstance().checkFirmwareUpdate();
        }

        userManualLayout = findViewById(R.id.h_user_manual_layout);
        userManualLayout.setOnClickListener(this);

        // In trans mode the whole about section, with product info, firmware update and user
        // manual, is hidden.
        if (HeadsetManager.getInstance().isTransMode()) {
            aboutLayout.setVisibility(View.GONE);
        } else {
            aboutLayout.setVisibility(View.VISIBLE);
        }


        OfflineRecordManager.getInstance().queryPasswords();
    }

    public final void refreshSpatialAudioVisibility() {
        if (HeadsetManager.getInstance().hasSpatialAudio()) {
            spatialAudioLayout.setVisibility(View.VISIBLE);
        } else {
            spatialAudioLayout.setVisibility(View.GONE);
        }
    }

    public final void refreshEqVisibility() {
        if (HeadsetManager.getInstance().hasEq()) {
            eqLayout.setVisibility(View.VISIBLE);
        } else {
            eqLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sound style row: shown only for Bes headsets that are not Buds2; every other headset hides
     * it.
     */
    public final void refreshSoundStyleVisibility() {
        if (HeadsetManager.getInstance().isBes()) {
            if (HeadsetManager.getInstance().isBuds2()) {
                soundStyleLayout.setVisibility(View.GONE);
            } else {
                soundStyleLayout.setVisibility(View.VISIBLE);
            }
        } else {
            soundStyleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sound settings section: shown only for Bes headsets not in trans mode.
     */
    public final void refreshSoundSettingsVisibility() {
        if (HeadsetManager.getInstance().isBes()) {
            if (HeadsetManager.getInstance().isTransMode()) {
                soundSettingsLayout.setVisibility(View.GONE);
            } else {
                soundSettingsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            soundSettingsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Without hasChangeBudsVolume, both volume rows are hidden and nothing is queried. Otherwise
     * the volume row is shown at once and getEarbudsVolume fetches the level, which is applied on
     * the UI thread. The volume-plus row visibility is set right after the query is sent. This
     * also runs after each volume-plus change to reread the state.
     */
    public final void refreshEarbudsVolume() {
        AppLogger.logDebug("HeadsetSettingMoreActivity", "getEarbudsVolume");
        if (!HeadsetManager.getInstance().hasChangeBudsVolume()) {
            //不显示调节
            earbudsVolumeLayout.setVisibility(View.GONE);
            earbudsVolumePlusLayout.setVisibility(View.GONE);
        } else {
            earbudsVolumeLayout.setVisibility(View.VISIBLE);
            ControllerManager.getInstance().getDevice().getEarbudsVolume(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetEarbudsVolume(String mac, boolean isOn, int volumeValue, Boolean volumePlusEnable, float volumeGain) {
                    // The reply is handled on the UI thread, and returning true is the listener's
                    // result to the caller.
                    runOnUiThread(() -> updateEarbudsVolume(isOn, volumeValue, volumePlusEnable));
                    return true;
                }

                private void updateEarbudsVolume(boolean isOn, int volumeValue, Boolean volumePlusEnable) {
                    // One-shot skip after a slider release: this report's slider value is ignored
                    // and the flag is re-armed, so only the report after it moves the slider.
                    boolean applyProgress = volumeReady;
                    volumeReady = true;
                    // A report with isOn false changes nothing on screen, although the skip flag
                    // above has already been rearmed. When the report is on, the volume-plus cache
                    // is stored even if null, but the check box only follows a non-null value.
                    if (isOn) {
                        if (applyProgress) {
                            earbudsVolumeSeekBar.setProgress(volumeValue);
                        }
                        earbudsVolumePlus = volumePlusEnable;
                        if (volumePlusEnable != null) {
                            earbudsVolumePlusCheck.setChecked(volumePlusEnable);
                        }
                    }
                }
            });

            if (!HeadsetManager.getInstance().hasChangeBudsVolumePlus()) {
                earbudsVolumePlusLayout.setVisibility(View.GONE);
            } else {
                earbudsVolumePlusLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void refreshFindHeadsetVisibility() {
        if (HeadsetManager.getInstance().hasFindHeadset()) {
            findHeadsetLayout.setVisibility(View.VISIBLE);
        } else {
            findHeadsetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only headsets with hasAiAssistant that are Air2 or Pro3 can show the AI row. Both first
     * fetch the firmware version asynchronously, and every other headset hides the row at once.
     * wakeupVersion is the AI version from the audio detection report.
     */
    public final void refreshAiAssistantState(String wakeupVersion) {
        if (HeadsetManager.getInstance().hasAiAssistant()) {
            if (HeadsetManager.getInstance().isAir2()) {
                HeadsetManager.getInstance().requestVersion(version -> runOnUiThread(() -> updateAiAssistantByVersions(wakeupVersion, version)));
            } else if (HeadsetManager.getInstance().isPro3()) {
                HeadsetManager.getInstance().requestVersion((version) -> runOnUiThread(() -> updateAiAssistantByVersion(version)));
            } else {
                setAiAssistantVisible(false);
            }
        } else {
            setAiAssistantVisible(false);
        }
    }

    /**
     * The Bluetooth connection row follows hasConnectManage.
     */
    public final void refreshBlueConnectVisibility() {
        if (HeadsetManager.getInstance().hasConnectManage()) {
            blueConnectLayout.setVisibility(View.VISIBLE);
        } else {
            blueConnectLayout.setVisibility(View.GONE);
        }
    }


    public final void refreshRecordVisibility() {
        if (HeadsetManager.getInstance().hasFlashRecord()) {
            flashRecordLayout.setVisibility(View.VISIBLE);
        } else {
            flashRecordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the game-mode row at once and asks the headset for its mode. When the request
     * completes, the check box is set from HeadsetEntity.isGameMode, or left unchanged if no
     * headset is present. Runs on every onResume.
     */
    public final void refreshGameMode() {
        if (HeadsetManager.getInstance().hasGameMode()) {
            HeadsetManager.getInstance().requestGameMode(new OnCompleteListener<Void>() {
                @Override
                public void onResult(Void result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                            if (headsetEntity != null) {
                                gameModeCheck.setChecked(headsetEntity.isGameMode());
                            }
                        }
                    });
                }
            });
            gameModeLayout.setVisibility(View.VISIBLE);
        } else {
            gameModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fit test row: hidden without hasFitTest, shown directly for non-Pro2 models, and shown for
     * Pro2 only after the firmware version check.
     */
    public final void refreshFitTestVisibility() {
        if (HeadsetManager.getInstance().hasFitTest()) {
            if (HeadsetManager.getInstance().isPro2()) {
                HeadsetManager.getInstance().requestVersion(version -> runOnUiThread(() -> updateFitTestVisibilityByVersion(version)));
            } else {
                fitTestLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fitTestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes. Without hasDetection1, both rows are hidden. hasDetection1 with
     * hasAnyDetection shows the toggle row and queries its state. hasDetection1 alone shows the
     * second row, which opens InEarCheckActivity.
     */
    public final void refreshWearDetection() {
        if (HeadsetManager.getInstance().hasDetection1()) {
            if (HeadsetManager.getInstance().hasAnyDetection()) {
                detectionLayout.setVisibility(View.VISIBLE);
                detectionLayout2.setVisibility(View.GONE);
                ControllerManager.getInstance().getHeadsetInfo().getWearDetection(new EmptyHeadsetInfoCtrlListener() {
                    @Override
                    public boolean onGetWearDetection(String mac, boolean isOpen) {
                        runOnUiThread(() -> updateWearDetection(isOpen));
                        return true;
                    }

                    // The check box and the cache are set together, so the next click toggles from
                    // the reported value.
                    private void updateWearDetection(boolean isOpen) {
                        detectionCheck.setChecked(isOpen);
                        wearDetection = isOpen;
                    }
                });
            } else {
                detectionLayout.setVisibility(View.GONE);
                detectionLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            detectionLayout.setVisibility(View.GONE);
            detectionLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the headset is connected and the badge view exists. Any update type
     * other than NoUpdate shows the new badge and hides the version. NoUpdate hides the badge and
     * shows the version text, filled by an asynchronous version request.
     */
    public final void refreshFirmwareUpdateDot() {
        if (ConnectionUtils.isHeadsetConnected()) {
            if (firmwareUpdateNew != null) {
                boolean hasFirmwareUpdate = !(FirmwareUpdateUtil.getInstance().getUpdateType() == FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate);
                AppLogger.logDebug("HeadsetSettingMoreActivity", "refreshVersionDot hasFirmwareUpdate: [" + hasFirmwareUpdate + "]");
                if (hasFirmwareUpdate) {
                    firmwareUpdateNew.setVisibility(View.VISIBLE);
                    firmwareUpdateVersion.setVisibility(View.GONE);
                } else {
                    firmwareUpdateNew.setVisibility(View.GONE);
                    firmwareUpdateVersion.setVisibility(View.VISIBLE);

                    HeadsetManager.getInstance().requestVersion(version -> updateFirmwareUpdateVersion(version));
                }
            }
        }
    }

    /**
     * The version callback is posted to the UI thread before the text is set.
     */
    private void updateFirmwareUpdateVersion(String version) {
        runOnUiThread(() -> setFirmwareUpdateVersion(version));
    }

    private void setFirmwareUpdateVersion(String version) {
        firmwareUpdateVersion.setText(version);
    }


    /**
     * Headsets without hasChangeName show the manager's stored name with no arrow, and the
     * headsetName field stays unset, so a name click returns early. Otherwise the name is read
     * from the headset. An empty reply keeps the old text and shows a failure toast.
     */
    public final void refreshHeadsetName() {
        if (!HeadsetManager.getInstance().hasChangeName()) {
            nameRightArrow.setVisibility(View.GONE);
            nameText.setText(HeadsetManager.getInstance().getHeadsetNameByMac(""));
        } else {
            nameRightArrow.setVisibility(View.VISIBLE);
            ControllerManager.getInstance().getHeadsetInfo().getName(new EmptyHeadsetInfoCtrlListener() {
                @Override
                public boolean onGetName(String mac, String name) {
                    // Only a non-empty name updates both the field and the text, so the name row
                    // becomes clickable only after a real name arrives.
                    if (!TextUtils.isEmpty(name)) {
                        headsetName = name;
                        runOnUiThread(() -> updateNameText());
                    } else {
                        runOnUiThread(() -> showGetNameFailed());
                    }
                    return true;
                }

                private void updateNameText() {
                    nameText.setText(headsetName);
                }

                public static void showGetNameFailed() {
                    ToastUtils.showResMessage(R.string.get_name_failed);
                }
            });
        }
    }


    /**
     * The label reads open only when the cached IFLY_OPEN_SHOW_POWER flag is true and the float
     * window permission is granted; if either is missing it reads close. It is rerun in onResume
     * so it reflects any change made while the screen was in the background.
     */
    public final void refreshGameModeCheckState() {
        openPowerValue.setText(AndroidUtil.getString(R.string.common_close));
        boolean isOpenShowPower = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER");
        if (isOpenShowPower && PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance())) {
            openPowerValue.setText(AndroidUtil.getString(R.string.common_open));
        }
    }

    /**
     * Fills the sound style label from the ring report, and does nothing once no headset is
     * present. For Air, the label is the name of the first ring entity whose prompt_id equals
     * index, in English or Chinese per AndroidUtil.isEn, and it stays unchanged when nothing
     * matches. For other headsets, isTone picks the tone string or the speaker string.
     */
    public final void refreshRingName() {
        ControllerManager.getInstance().getDevice().getRing(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetRing(String mac, boolean isSuccess, boolean isTone, int index) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (HeadsetManager.getInstance().getHeadset() == null) {
                            return;
                        }
                        if (HeadsetManager.getInstance().isAir()) {
                            final List<RingEntity> ringEntityList = HeadsetManager.getInstance().getHeadset().getRingEntityList();
                            if (ringEntityList != null && ringEntityList.size() > 0) {
                                for (RingEntity ringEntity : ringEntityList) {
                                    if (ringEntity.getPrompt_id() == index) {
                                        if (AndroidUtil.isEn()) {
                                            soundStyleValue.setText(ringEntity.getEn_name());
                                        } else {
                                            soundStyleValue.setText(ringEntity.getCn_name());
                                        }
                                        break;
                                    }
                                }
                            }
                        } else if (isTone) {
                            soundStyleValue.setText(AndroidUtil.getString(R.string.sound_style_tone));
                        } else {
                            soundStyleValue.setText(AndroidUtil.getString(R.string.sound_style_speaker));
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Without hasVoiceControl, the voice-control row is hidden and nothing is queried. Otherwise
     * one audio detection report updates the voice-control status, the AI check box and its cache,
     * the AI version, the AI row visibility and the tip text. EventBus events 9502 and 9110 rerun
     * it.
     */
    public final void refreshAudioDetectionAi() {
        if (HeadsetManager.getInstance().hasVoiceControl()) {
            voiceCtrlLayout.setVisibility(View.VISIBLE);
            ControllerManager.getInstance().getHeadsetInfo().getAudioDetection(new EmptyHeadsetInfoCtrlListener() {
                @Override
                public boolean onGetAudioDetection(String mac, OpenCloseAttrBean.Status voiceCtrlMode, int lang, boolean audioDetectionAIOpen, String audioDetectionAIVersion, boolean isVoiceRecognitionOpen) {
                    runOnUiThread(() -> updateAudioDetectionState(voiceCtrlMode, audioDetectionAIVersion, audioDetectionAIOpen, lang));
                    return true;
                }

                private void updateAudioDetectionState(OpenCloseAttrBean.Status voiceCtrlMode, String audioDetectionAIVersion, boolean audioDetectionAIOpen, int lang) {
                    // Only Close reads as off; any other status shows on.
                    if (voiceCtrlMode == OpenCloseAttrBean.Status.Close) {
                        voiceCtrlStatus.setText(R.string.t_off);
                    } else {
                        voiceCtrlStatus.setText(R.string.t_on);
                    }
                    int result = HexHelper.compareVersion(audioDetectionAIVersion, "1.1.1.5");
                    if (audioDetectionAIOpen && result >= 0) {
                        earbudsAiCheck.setChecked(true);
                    } else {
                        earbudsAiCheck.setChecked(false);
                    }

                    // audioDetectionAi keeps the raw open flag, so a later toggle flips from what
                    // the headset reported even when the box was left unticked for an old version.
                    audioDetectionAi = audioDetectionAIOpen;
                    refreshAiAssistantState(audioDetectionAIVersion);
                    aiVersion = audioDetectionAIVersion;

                    // lang 1 selects the Chinese tip text; any other value selects the English
                    // one.
                    earbudsAiTip.setText(getString(R.string.t_ai_assistant_tip, getString(lang == 1 ? R.string.t_assistant_welverix_cn_tips : R.string.t_assistant_welverix_en_tips)));
                }
            });
        } else {
            voiceCtrlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 降噪模式
     */
    public final void refreshAncMode() {
        // For headsets with hasNoiseReduction, the section is shown and the more row hidden until
        // a report arrives. A listener tagged with the class name is added before requestAnc is
        // called, so it is in place when the request goes out. A null report is ignored. Each
        // report first updates the more row, then highlights the matching tile.
        if (HeadsetManager.getInstance().hasNoiseReduction()) {
            noiseLayout.setVisibility(View.VISIBLE);
            jzMoreLayout.setVisibility(View.GONE);
            HeadsetManager.getInstance().addAncListener("HeadsetSettingMoreActivity", new OnCompleteListener<AncEntity>() {
                @Override
                public void onResult(AncEntity result) {
                    if (result == null) {
                        return;
                    }
                    final ANCType currentAnc = result.getCurrentAncType();
                    final AncBean.JZType jzType = result.getDefaultJzType();
                    final AncBean.TTType ttType = result.getDefaultTtType();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A report without a current mode leaves the tiles and the more row as
                            // they were.
                            if (currentAnc != null) {
                                updateAncView(currentAnc, jzType, ttType);
                                // The selected tile gets the rounded background, its active icon
                                // and full opacity. The other two get no background, their _2
                                // icons and 0.4 alpha. A mode outside these three changes no tile.
                                switch (currentAnc) {
                                    case Close:
                                        noiseCloseLayout.setBackgroundResource(R.drawable.shape_r26_ff696c80);
                                        noiseCloseIcon.setImageResource(R.mipmap.jz_off_icon);
                                        noiseCloseText.setAlpha(1f);

                                        noiseJzLayout.setBackgroundResource(0);
                                        noiseJzIcon.setImageResource(R.mipmap.jz_on_icon_2);
                                        noiseJzText.setAlpha(0.4f);

                                        noiseTtLayout.setBackgroundResource(0);
                                        noiseTtIcon.setImageResource(R.mipmap.tt_icon_2);
                                        noiseTtText.setAlpha(0.4f);
                                        break;
                                    case Transparent:
                                        noiseCloseLayout.setBackgroundResource(0);
                                        noiseCloseIcon.setImageResource(R.mipmap.jz_off_icon_2);
                                        noiseCloseText.setAlpha(0.4f);

                                        noiseJzLayout.setBackgroundResource(0);
                                        noiseJzIcon.setImageResource(R.mipmap.jz_on_icon_2);
                                        noiseJzText.setAlpha(0.4f);

                                        noiseTtLayout.setBackgroundResource(R.drawable.shape_r26_ff696c80);
                                        noiseTtIcon.setImageResource(R.mipmap.tt_icon);
                                        noiseTtText.setAlpha(1f);
                                        break;
                                    case NoiseReduction:
                                        noiseCloseLayout.setBackgroundResource(0);
                                        noiseCloseIcon.setImageResource(R.mipmap.jz_off_icon_2);
                                        noiseCloseText.setAlpha(0.4f);

                                        noiseJzLayout.setBackgroundResource(R.drawable.shape_r26_ff696c80);
                                        noiseJzIcon.setImageResource(R.mipmap.jz_icon);
                                        noiseJzText.setAlpha(1f);

                                        noiseTtLayout.setBackgroundResource(0);
                                        noiseTtIcon.setImageResource(R.mipmap.tt_icon_2);
                                        noiseTtText.setAlpha(0.4f);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });

                    ancType = currentAnc;
                }
            });
            HeadsetManager.getInstance().requestAnc();
        } else {
            noiseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the window is torn down, and the listeners are removed by
        // the same tag they were added with.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        HeadsetManager.getInstance().removePowerListener("HeadsetSettingMoreActivity");
        HeadsetManager.getInstance().removeAncListener("HeadsetSettingMoreActivity");
    }

    /**
     * Chooses the more row from the mode. Close always hides it. NoiseReduction shows it only with
     * hasJzMore and labels the level. Every other mode is treated as transparency: the row shows
     * only with hasTtMore and reads vocal for VOCAL, full for anything else including null.
     */
    public final void updateAncView(ANCType anc, AncBean.JZType jzType, AncBean.TTType ttType) {
        //如果是关闭状态
        if (anc == ANCType.Close) {
            //无论什么耳机都隐藏更多------右
            jzMoreLayout.setVisibility(View.GONE);

        } else if (anc == ANCType.NoiseReduction) {
            //如果是降噪模式，则降噪的更多处理
            if (HeadsetManager.getInstance().hasJzMore()) {
                //有降噪更多---------右
                jzMoreLayout.setVisibility(View.VISIBLE);
                //更新降噪等级
                if (jzType == AncBean.JZType.AUTO) {
                    //自动
                    jzModeText.setText(R.string.auto);
                } else {
                    // Any level other than AUTO, WEAK or MIDDLE, null included, is labelled
                    // strong.
                    if (jzType == AncBean.JZType.WEAK) {
                        //弱
                        jzModeText.setText(R.string.t_weak);
                    } else if (jzType == AncBean.JZType.MIDDLE) {
                        //中
                        jzModeText.setText(R.string.t_middle);
                    } else {
                        //强
                        jzModeText.setText(R.string.t_strong);
                    }
                }
            } else {
                //没有降噪更多
                jzMoreLayout.setVisibility(View.GONE);
            }
        } else {
            //如果是通透模式，则通透的更多处理
            if (HeadsetManager.getInstance().hasTtMore()) {
                //有通透更多----右
                jzMoreLayout.setVisibility(View.VISIBLE);
                //更新通透模式
                if (ttType == AncBean.TTType.VOCAL) {
                    //人声
                    jzModeText.setText(R.string.t_vocal);
                } else {
                    //全景
                    jzModeText.setText(R.string.t_full);
                }
            } else {
                //没有通透更多
                jzMoreLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        // On every resume this queries game mode, the EQ name and the ring name again and rereads
        // the case-open power label.
        super.onResume();
        refreshGameMode();
        refreshGameModeCheckState();
        if (HeadsetManager.getInstance().hasEq()) {
            HeadsetManager.getInstance().requestEqIndex(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetEqValue(String mac, boolean isSuccess, EqTopEntity eqTopEntity) {
                    runOnUiThread(() -> updateEqValue(eqTopEntity));
                    return true;
                }

                private void updateEqValue(EqTopEntity eqTopEntity) {
                    // Index 1 has a per-model label: Pro shows the plain equalizer string, Air2
                    // shows the preset name for 1, and other headsets show the flat default
                    // string. Any other index shows its preset name; for example, index 3 shows
                    // getEqPresetName(3).
                    if (eqTopEntity.getNomalIndex() == 1) {
                        if (HeadsetManager.getInstance().isPro()) {
                            eqValue.setText(AndroidUtil.getString(R.string.equalizer));
                        } else if (HeadsetManager.getInstance().isAir2()) {
                            eqValue.setText(ResourceTextUtil.getEqPresetName(eqTopEntity.getNomalIndex()));
                        } else {
                            eqValue.setText(AndroidUtil.getString(R.string.default_flat_nano));
                        }
                    } else {
                        eqValue.setText(ResourceTextUtil.getEqPresetName(eqTopEntity.getNomalIndex()));
                    }
                    // Cached so that a click on the EQ row opens the EQ screen at the reported
                    // index.
                    eqIndex = eqTopEntity.getNomalIndex();
                }
            });
        }
        refreshRingName();
    }

    /**
     * Enabled and disabled states map to the same icons, so a switch shows only whether it is
     * checked.
     */
    public final void initStateIcons() {
        stateIconMap = new EnumMap<>(State.class);
        stateIconMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIconMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    /**
     * False when no headset is known or either side is offline. The AI click uses this check
     * before toggling.
     */
    public final boolean isBothEarbudsOnline() {
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity == null) {
            return false;
        }
        if (headsetEntity.isLeftOnline() && headsetEntity.isRightOnline()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delivered on the main thread, so the refreshes can touch views directly. Only ids 9101, 9502
     * and 9110 are acted on; any other message is ignored.
     */
    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> msg) {
        if (msg.getEventId() == 9101) {
            refreshFirmwareUpdateDot();
        } else if (msg.getEventId() == 9502) {
            refreshAudioDetectionAi();
        } else if (msg.getEventId() == 9110) {
            refreshAudioDetectionAi();
        }
    }

    @Override
    public void onClick(View v) {
        // ClickFilter rejects a click before anything else. With no current headset, every row
        // click is ignored.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        HeadsetEntity currentDevice = HeadsetManager.getInstance().getHeadset();
        if (currentDevice == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.h_controls_layout: {
                //触摸操作
                if (HeadsetManager.getInstance().isBuds() || HeadsetManager.getInstance().isLite()) {
                    Intent intent = new Intent(this, HeadsetTouchDetailWBActivity.class);
                    AndroidUtil.startActivity(intent, false);
                } else if (HeadsetManager.getInstance().isAir()) {
                    Intent intent = new Intent(this, HeadsetTouchDetailAirActivity.class);
                    AndroidUtil.startActivity(intent, false);
                } else if (HeadsetManager.getInstance().isPro2()) {
                    Intent intent = new Intent(this, HeadsetTouchDetailAresActivity.class);
                    AndroidUtil.startActivity(intent, false);
                } else if (HeadsetManager.getInstance().isPro()) {
                    Intent intent = new Intent(this, HeadsetTouchDetailProActivity.class);
                    AndroidUtil.startActivity(intent, false);
                } else if (HeadsetManager.getInstance().isBuds2()) {
                    Intent intent = new Intent(this, HeadsetTouchDetailTitanActivity.class);
                    AndroidUtil.startActivity(intent, false);
                } else if (HeadsetManager.getInstance().isNano()) {
                    HeadsetManager.getInstance().requestVersion(version -> openTouchDetail(version));
                } else if (HeadsetManager.getInstance().isPro3()) {
                    Intent intent = new Intent(this, HeadsetTouchDetailPro3Activity.class);
                    AndroidUtil.startActivity(intent, false);
                } else if (HeadsetManager.getInstance().isAir2()) {
                    Intent intent = new Intent(this, HeadsetTouchDetailAir2Activity.class);
                    AndroidUtil.startActivity(intent, false);
                }
            }
            break;
            // Each tile only sends a mode request through HeadsetManager; this one calls
            // setAncTransparentOn. The highlight moves when the ANC listener receives the next
            // report.
            case R.id.h_noise_close_layout: {
                //关闭降噪
                HeadsetManager.getInstance().setAncTransparentOn();
            }
            break;
            case R.id.h_noise_jz_layout: {
                //降噪模式
                HeadsetManager.getInstance().applyDefaultAncOn();
            }
            break;
            case R.id.h_noise_tt_layout: {
                //通透模式
                HeadsetManager.getInstance().applyDefaultTtOn();
            }
            break;
            case R.id.h_name_layout: {
                //名字
                if (TextUtils.isEmpty(headsetName)) {
                    // Without a name from the headset query there is nothing to edit, so the click
                    // ends here.
                    return;
                }
                if (HeadsetManager.getInstance().hasChangeName()) {
                    HeadsetNameEditActivity.start(HeadsetSettingMoreActivity.this, headsetName);
                }
            }
            break;
            case R.id.h_jz_more_layout: {
                //降噪/通透更多------------
                if (ancType == ANCType.NoiseReduction) {
                    HeadsetNoiseJZActivity.start(HeadsetSettingMoreActivity.this);
                } else if (ancType == ANCType.Transparent) {
                    HeadsetNoiseTTActivity.start(HeadsetSettingMoreActivity.this);
                }
            }
            break;
            case R.id.h_flash_record_layout: {
                //点击回录----------
                Intent intent = new Intent(this, ProLongClickSettingActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.h_fit_test_layout: {
                //适配测试--------------
                ThdCheckActivity.start(getApplicationContext(), "manual");
            }
            break;
            case R.id.h_detection_layout:
            // Needs a live connection and a reported state. The request asks for the opposite of
            // the cached value. On success the cache flips and the check box follows; on failure
            // the check box is reset to the cached value and a toast is shown.
            case R.id.h_detection_check: {
                //佩戴检测-----------
                if (!TwsSdkControl.getInstance().isConnected2()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
                    return;
                }
                if (wearDetection == null) {
                    return;
                }
                boolean target = !wearDetection;
                ControllerManager.getInstance().getHeadsetInfo().setWearDetection(target, new EmptyHeadsetInfoCtrlListener() {
                    @Override
                    public boolean onSetWearDetection(String mac, boolean isSuccess) {
                        runOnUiThread(() -> updateWearDetection(isSuccess));
                        return true;
                    }

                    private void updateWearDetection(boolean isSuccess) {
                        if (isSuccess) {
                            // Flips the cache rather than copying target, so the stored value
                            // stays the inverse of what it held before.
                            wearDetection = !wearDetection;
                            detectionCheck.setChecked(wearDetection);
                        } else {
                            detectionCheck.setChecked(wearDetection);
                            ToastUtils.showResMessage(R.string.settings_failed);
                        }
                    }
                });
            }
            break;
            // The second detection row only opens InEarCheckActivity, and only while connected.
            case R.id.h_detection_layout_2: {
                //入耳检测
                if (!TwsSdkControl.getInstance().isConnected2()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
                    return;
                }
                AndroidUtil.startActivity(new Intent(this, InEarCheckActivity.class), false);
            }
            break;
            case R.id.h_blue_connect_layout: {
                //蓝牙连接
                AndroidUtil.startActivity(new Intent(this, MoreDeviceActivity.class));
            }
            break;
            case R.id.h_earbuds_ai_layout:
            case R.id.h_earbuds_ai_check: {
                //耳机Ai检测--------------
                if (!TwsSdkControl.getInstance().isConnected2()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
                    return;
                }
                if (!isBothEarbudsOnline()) {
                    showToast(R.string.t_plz_put_both_earbuds_in_case);
                    return;
                }
                int resultHint = HexHelper.compareVersion(aiVersion, "1.1.1.5");
                if (HeadsetManager.getInstance().isPro3() && resultHint < 0) {
                    //耳机端没升级
                    AssistantChipUpgradeGuideActivity.start();
                } else {
                    toggleAudioDetectionAi();
                }
            }
            break;
            // Needs a connection and a reported volume-plus value. The opposite value is sent, and
            // whatever the outcome the volume state is read again through refreshEarbudsVolume,
            // which updates the check box. The A0362 event logs the requested target right away,
            // before any reply.
            case R.id.h_earbuds_volume_plus_check: {
                if (!TwsSdkControl.getInstance().isConnected2()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
                    return;
                }
                if (earbudsVolumePlus == null) {
                    return;
                }
                boolean target = !earbudsVolumePlus;
                ControllerManager.getInstance().getDevice().setEarbudsVolume(target, new EmptyDeviceCtrlListener() {
                    @Override
                    public boolean onSetEarbudsVolume(String mac, boolean success) {
                        refreshEarbudsVolume();
                        return true;
                    }
                });
                HashMap<String, Object> map = new HashMap<>();
                map.put("result", target ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0362", map);
            }
            break;
            // Only Bes headsets open a ring screen. Air uses RingSetBesActivity; Pro2, Pro3 and
            // Air2 share RingSetAresActivity; other Bes models get RingSetActivity. Non-Bes
            // headsets do nothing.
            case R.id.h_sound_style_layout: {
                //音色风格
                if (!TwsSdkControl.getInstance().isConnected2()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
                    return;
                }
                if (HeadsetManager.getInstance().isBes()) {
                    if (HeadsetManager.getInstance().isAir()) {
                        Intent intent = new Intent(getApplicationContext(), RingSetBesActivity.class);
                        AndroidUtil.startActivity(intent, false);
                    } else if (HeadsetManager.getInstance().isPro2()) {
                        Intent intent = new Intent(getApplicationContext(), RingSetAresActivity.class);
                        AndroidUtil.startActivity(intent, false);
                    } else if (HeadsetManager.getInstance().isPro3()) {
                        Intent intent = new Intent(getApplicationContext(), RingSetAresActivity.class);
                        AndroidUtil.startActivity(intent, false);
                    } else if (HeadsetManager.getInstance().isAir2()) {
                        Intent intent = new Intent(getApplicationContext(), RingSetAresActivity.class);
                        AndroidUtil.startActivity(intent, false);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), RingSetActivity.class);
                        AndroidUtil.startActivity(intent, false);
                    }
                }
            }
            break;
            // Opens the EQ screen with the index cached by onResume, or 0 if no report has arrived
            // yet.
            case R.id.h_eq_layout: {
                //均衡器----------
                HeadsetEqSettingActivity.launch(getApplicationContext(), eqIndex);
            }
            break;
            case R.id.h_spatial_audio_layout: {
                //空间音频--------------
                HeadsetSpatialAudioActivity.launch(this);
            }
            break;
            case R.id.h_find_headset_layout: {
                //查找耳机
                Intent intent = new Intent(getApplicationContext(), FindHeadphonesActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.h_game_mode_check:
            // Both the row and its check box go through toggleGameMode, which does its own
            // connection and earbud checks.
            case R.id.h_game_mode_layout: {
                //游戏模式--------------
                toggleGameMode();
            }
            break;
            case R.id.h_open_case_show_power_layout: {
                //开合显示电量-------------
                startActivity(new Intent(getApplicationContext(), OpenPowerSettingActivity.class));
            }
            break;
            case R.id.h_product_info_layout: {
                //产品信息
                ProductInfoActivity.startProductInfo(HeadsetSettingMoreActivity.this);
            }
            break;
            // While connected, an Air headset with NoUpdate opens the firmware settings screen.
            // Every other case opens the update info screen with EXTRA_AUTO true and EXTRA_FROM 2.
            case R.id.h_firmware_update_layout: {
                //固件更新
                if (!TwsSdkControl.getInstance().isConnected2()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
                    return;
                }

                boolean hasUpdate = !(FirmwareUpdateUtil.getInstance().getUpdateType() == FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate);
                if (HeadsetManager.getInstance().isAir() && !hasUpdate) {
                    AndroidUtil.startActivity(new Intent(getApplicationContext(), FirmwareSettingActivity.class), false);
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), FirmwareUpdateInfoActivity.class);
                intent.putExtra("EXTRA_AUTO", true);
                intent.putExtra("EXTRA_FROM", 2);
                AndroidUtil.startActivity(intent, false);
            }
            break;
            case R.id.h_user_manual_layout: {
                // The method reference means requestSn's callback supplies productno, model and sn
                // to openUserManual in that parameter order.
                HeadsetManager.getInstance().requestSn(HeadsetSettingMoreActivity::openUserManual);
            }
            break;
            case R.id.h_voice_ctrl_layout_inner: {
                HeadsetVoiceCtrlActivity.launch(this);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 开启/关闭游戏模式
     */
    public final void toggleGameMode() {
        // Refuses without a connection or a headset, and asks for both earbuds when either side is
        // offline. The mode before the toggle is captured first, so the A0207 event records the
        // requested state: off when it was on, on when it was off.
        if (!TwsSdkControl.getInstance().isConnected2()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
            return;
        }

        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if (headset == null) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
            return;
        }
        if (!headset.isLeftOnline() || !headset.isRightOnline()) {
            showToast(R.string.t_plz_put_both_earbuds_in_case);
            return;
        }

        boolean currentGameMode = headset.isGameMode();
        HeadsetManager.getInstance().toggleGameMode(new OnCompleteListener<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                runOnUiThread(() -> updateGameModeResult(result));
            }

            private void updateGameModeResult(Boolean result) {
                // On a true result, the toast and check box follow the headset's game mode read
                // after the toggle. A false result shows an unknown error and leaves the check box
                // as it was.
                if (result) {
                    HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
                    if (entity != null && entity.isGameMode()) {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_game_mode_on));
                        gameModeCheck.setChecked(true);
                    } else {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_game_mode_off));
                        gameModeCheck.setChecked(false);
                    }
                } else {
                    ToastUtils.showResMessage(R.string.unknown_error);
                }
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", currentGameMode ? "off" : "on");
        OpCodeManager.getInstance().onEvent("A0207", map);
    }

    /**
     * Does nothing until the first audio detection report has set audioDetectionAi. Sends the
     * opposite state. On success the cache flips, A0380 is logged only when the feature turns off,
     * and the check box follows. On failure the check box is reset to the cached value and a toast
     * is shown.
     */
    public final void toggleAudioDetectionAi() {
        if (audioDetectionAi == null) {
            return;
        }
        boolean isAI = !audioDetectionAi;
        ControllerManager.getInstance().getHeadsetInfo().setAudioDetectionAI(isAI, new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onSetAudioDetection(String mac, boolean isSuccess) {
                runOnUiThread(() -> updateAudioDetection(isSuccess));
                return true;
            }

            private void updateAudioDetection(boolean isSuccess) {
                if (isSuccess) {
                    audioDetectionAi = !audioDetectionAi;

                    if (!audioDetectionAi) {
                        OpCodeManager.getInstance().onEvent("A0380");
                    }
                    earbudsAiCheck.setChecked(audioDetectionAi);

                } else {
                    earbudsAiCheck.setChecked(audioDetectionAi);
                    ToastUtils.showResMessage(R.string.settings_failed);
                }
            }
        });
    }

    /**
     * A popup already showing makes this a no-op. Showing it at the bottom of the decor view dims
     * the window to 0.5 alpha. onDismiss restores 1.0 and clears popupWindow, so the next tap can
     * show it again.
     */
    public final void showChargingCaseDialog() {
        if (popupWindow != null) {
            return;
        }
        popupWindow = PopWindowHelper.createTitleDescPopup(this,
                getString(R.string.device_charging_case_battery_dialog_title),
                getString(R.string.device_charging_case_battery_dialog_desc),
                getString(R.string.common_btn_know), "",
                new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppLogger.logDebug("HeadsetSettingMoreActivity", "点击-充电盒电量说明-我知道了");
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1.0f);
                    }
                });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        setBackgroundAlpha(0.5f);

        AppLogger.logDebug("HeadsetSettingMoreActivity", "展示-耳机设置-充电盒电量说明");
    }
}
