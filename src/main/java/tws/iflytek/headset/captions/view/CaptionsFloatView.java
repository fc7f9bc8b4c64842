/*
 * Floating captions panel placed in a window through the WindowManager, showing a Chinese line and
 * a second-language line in either a portrait or a landscape layout. The constructor inflates the
 * layout, wires the click listeners, picks the layout from the app's orientation, and restores
 * cached caption text while captioning is active, otherwise a "..." placeholder. Dragging moves
 * the panel vertically and saves its position in settings. Each drag or start shows the controls,
 * and hideTask hides them again after five seconds while captioning runs. Tapping the start/stop
 * button while captioning is off checks the connection, call state and lower earbud firmware
 * version before switching both buttons to the stop icon.
 */
package tws.iflytek.headset.captions.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import lib.core.data.settings.ConfigStore;
import common.core.device.CallState;
import common.core.device.DeviceConnection;
import tws.iflytek.headset.utils.StatusBarUtil;
import log.AppLogger;
import common.core.util.stats.EventTracker;
import tws.iflytek.headset.utils.ToastUtil;
import extension.lang.base.version.HexUtil;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;

@Deprecated
public class CaptionsFloatView extends LinearLayout implements View.OnClickListener {

    /**
     * Rotation code set through setScreenRotation; values 1 and 3 make onTouchEvent skip the
     * status-bar correction.
     */
    public int screenRotation;
    public LinearLayout portraitContainer;
    public RelativeLayout landscapeContainer;
    public AutoScrollTextLinesView otherLangText;
    public AutoScrollTextLinesView cnText;
    /**
     * Static so caption text outlives a recreated view; saveCaptionsText fills both caches and
     * resetCaptions clears them.
     */
    public static CharSequence cachedOtherText;
    public static CharSequence cachedCnText;
    public RelativeLayout actionLayout;
    public LinearLayout smallActions;
    public ImageView logoView;
    public AutoScrollTextLinesView otherLangTextLandscape;
    public AutoScrollTextLinesView cnTextLandscape;
    public ImageView flexSwitchLandscape;
    public ImageView flexSwitch;
    public TextView languageSwitch;
    public TextView languageSwitchLandscape;
    /**
     * Subtracted from raw touch Y, except for rotation 1 or 3, so viewY is measured from below the
     * status bar.
     */
    public int statusBarHeight;
    public WindowManager windowManager;
    /**
     * Touch Y inside the view at ACTION_DOWN, kept so the view stays at the same offset under the
     * finger while dragging.
     */
    public float touchOffsetY;
    public float viewY;
    /**
     * Set true by hideTask once the controls are hidden.
     */
    public boolean isHidden;
    public ImageView stopButton;
    public ImageView smallStopButton;

    /**
     * Chosen in the constructor from the app orientation; resetCaptions writes to the landscape or
     * portrait views according to it.
     */
    public boolean isLandscape = false;

    public CaptionsFloatView(Context context) {
        this(context, null);
    }


    /**
     * Caches only the portrait views' text; the constructor later copies it into both
     * orientations.
     */
    public void saveCaptionsText() {
        cachedCnText = cnText.getText();
        cachedOtherText = otherLangText.getText();
    }


    /**
     * Only y changes; x is kept. Example: raw Y 900, status bar 60 and touch offset 40 give viewY
     * 840 and param.y 800. The saved X setting is x plus width, the right edge.
     */
    public final void updateFloatPosition() {
        WindowManager.LayoutParams param = ((WindowManager.LayoutParams) getLayoutParams());
        param.y = (int) (viewY - touchOffsetY);
        ConfigStore.getInstance().setSetting("FloatButtonPointX", param.x + param.width);
        ConfigStore.getInstance().setSetting("FloatButtonPointY", param.y);
        windowManager.updateViewLayout(this, param);
        // Moving counts as interaction, so the controls reappear and the hide timer restarts.
        showControls();

    }

    @Override
    public void onClick(View v) {
        AppLogger.debug("CaptionsFloatView", "onClick: v = [" + v + "]");
        switch (v.getId()) {
            case R.id.captions_language_switch:
            case R.id.captions_language_switch_h:
                // The language switch only caches the current caption text here.
                saveCaptionsText();
                break;
            case R.id.imv_float_logo:
            case R.id.imv_float_logo_p:
                TwsHomeActivity.openHome(1);
                break;

            case R.id.small_captions_stop:
            case R.id.captions_stop:
                // The start checks below apply only while captioning is off.
                if (HeadSetSpeechController.getInstance().isCaptions()) {

                } else {
                    // Checks run in order: a connected device, then no active call; an active call
                    // also sends the user back to the home screen.
                    if (!DeviceConnection.isConnected()){
                        ToastUtil.show("您未连接设备");
                        return;
                    }
                    if (CallState.getInstance().isInCall()){
                        ToastUtil.show("正在通话，请稍后再试！");
                        TwsHomeActivity.returnHome(1);
                        return;
                    }
                    // Versions arrive asynchronously. When only one earbud reports a version it is
                    // used, and when neither does, an empty string is used. When compareVersion
                    // ranks the left version at or above the right one, the right one is used, so
                    // equal versions keep the right.
                    HeadsetManager.getInstance().getFirmwareVersion(new HeadsetManager.VersionCallback() {
                        @Override
                        public void onResult(String leftVersion, String rightVersion, String caseVersion) {
                            AppLogger.debug("CaptionsFloatView", "got leftVersion:" + leftVersion + " rightVersion:" + rightVersion + " caseVersion:" + caseVersion);
                            // 取左右耳中较低的固件版本
                            String minVersion = leftVersion;
                            if (!TextUtils.isEmpty(minVersion)) {
                                if (!TextUtils.isEmpty(rightVersion)) {
                                    if (HexUtil.compareVersion(minVersion, rightVersion) >= 0) {
                                        minVersion = rightVersion;
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(rightVersion)){
                                    minVersion = rightVersion;
                                } else {
                                    minVersion = "";
                                }
                            }
                            int compareType = HexUtil.compareVersion(minVersion, "1.4.2.0");
                            if (compareType < 0) {
                                ToastUtil.show("影音记录请升级固件后使用");
                                Intent firmwareIntent = new Intent(BaseApp.getContext(), FirmwareUpdateInfoActivity.class);
                                firmwareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                AndroidUtil.startActivity(firmwareIntent,false);
                                EventTracker.getInstance().track("A0041");
                                return;
                            }
                            // On success both buttons show the stop icon, the controls are shown,
                            // and the start is tracked with the Android release.
                            ToastUtil.show("记录已开始");
                            stopButton.setImageResource(R.mipmap.ic_float_captions_stop);
                            smallStopButton.setImageResource(R.mipmap.ic_float_captions_stop);
                            showControls();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("system_version", "ANDROID" + Build.VERSION.RELEASE);
                            EventTracker.getInstance().trackWithParams("A0035", params);
                        }
                    });
                }

                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rotation 1 or 3 uses raw Y as is; any other rotation subtracts the status bar height.
        if (1 == screenRotation || 3 == screenRotation) {
            viewY = event.getRawY();
        } else {
            viewY = event.getRawY() - statusBarHeight;
        }


        // ACTION_DOWN only records the offset, while MOVE and UP reposition. Returning true
        // consumes every event, so the whole drag sequence keeps arriving here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                event.getX();
                touchOffsetY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                updateFloatPosition();
                break;
            default:
                break;
        }

        return true;
    }


    /**
     * Visibility is swapped only when the portrait container was found; otherwise only the flag
     * changes.
     */
    public void setLandScape(boolean flag) {
        this.isLandscape = flag;
        if (isLandscape) {
            if (portraitContainer != null) {
                portraitContainer.setVisibility(View.GONE);
                landscapeContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (portraitContainer != null) {
                portraitContainer.setVisibility(View.VISIBLE);
                landscapeContainer.setVisibility(View.GONE);
            }
        }
    }

    public void setScreenRotation(int screenRotation) {
        this.screenRotation = screenRotation;
    }

    public CaptionsFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attach true makes the layout's children part of this view before the
        // findViewById calls below.
        inflater.inflate(R.layout.view_captions_float, this, true);


        landscapeContainer = findViewById(R.id.captions_float_view_container_h);
        portraitContainer = findViewById(R.id.captions_float_view_container);
        otherLangText = findViewById(R.id.captions_other_language_txt);
        cnText = findViewById(R.id.captions_cn_txt);
        otherLangTextLandscape = findViewById(R.id.captions_other_language_txt_h);
        cnTextLandscape = findViewById(R.id.captions_cn_txt_h);
        flexSwitchLandscape = findViewById(R.id.small_captions_flex_switch_h);
        flexSwitch = findViewById(R.id.small_captions_flex_switch);
        flexSwitchLandscape.setOnClickListener(this);
        flexSwitch.setOnClickListener(this);
        findViewById(R.id.imv_float_logo_p).setOnClickListener(this);
        findViewById(R.id.imv_float_logo).setOnClickListener(this);
        logoView = findViewById(R.id.imv_float_logo);
        actionLayout = findViewById(R.id.layout_captions_action);
        smallActions = findViewById(R.id.small_captions_actions);
        languageSwitch = findViewById(R.id.captions_language_switch);
        languageSwitchLandscape = findViewById(R.id.captions_language_switch_h);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // Window manager used by updateFloatPosition to move this view within its window.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        stopButton = findViewById(R.id.captions_stop);
        stopButton.setOnClickListener(this);
        smallStopButton = findViewById(R.id.small_captions_stop);
        smallStopButton.setOnClickListener(this);
        languageSwitch.setOnClickListener(this);
        languageSwitchLandscape.setOnClickListener(this);

        // Orientations other than landscape or portrait leave isLandscape false and neither
        // container's visibility changed.
        switch (ViaFlyApp.getApp().getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setLandScape(true);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                setLandScape(false);
                break;

            default:
                break;
        }

        AppLogger.debug("CaptionsFloatView","isCaptions:"+HeadSetSpeechController.getInstance().isCaptions());

        // When captioning is active, cached text is restored into both orientations' views, and
        // the placeholder is used only when neither cache exists.
        if (HeadSetSpeechController.getInstance().isCaptions()) {
            stopButton.setImageResource(R.mipmap.ic_float_captions_stop);
            smallStopButton.setImageResource(R.mipmap.ic_float_captions_stop);
            if (cachedCnText != null) {
                cnText.setText(cachedCnText);
                cnTextLandscape.setText(cachedCnText);
            }
            if (cachedOtherText != null) {
                otherLangText.setText(cachedOtherText);
                otherLangTextLandscape.setText(cachedOtherText);
            }

            if (cachedCnText == null && cachedOtherText == null) {
                resetCaptions();
            }
        } else {
            stopButton.setImageResource(R.mipmap.ic_float_captions_start);
            smallStopButton.setImageResource(R.mipmap.ic_float_captions_start);
            resetCaptions();
        }


        // The language label and the visibility of the second-language views are set before the
        // controls are shown.
        changeLanguage();

        showControls();
        new StyleSpan(Typeface.BOLD);

    }

    /**
     * Removing the pending hideTask first means repeated calls extend the five-second window
     * instead of stacking hides; the changes are posted so calls from the version callback reach
     * the UI thread.
     */
    public void showControls() {
        if (actionLayout != null) {
            actionLayout.removeCallbacks(hideTask);
            actionLayout.post(() -> {
                actionLayout.setVisibility(View.VISIBLE);
                smallActions.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.VISIBLE);
                landscapeContainer.setBackgroundResource(R.drawable.shape_radius_black_12);
                portraitContainer.setBackgroundResource(R.drawable.shape_radius_black_12);
                actionLayout.postDelayed(hideTask, 5 * 1000);
            });
        }
    }

    /**
     * Clears both caches, then on the UI thread writes the placeholder according to the stored
     * record language, defaulting to cn: for cn and cn_cantonese into the Chinese view, otherwise
     * into the second-language view with the Chinese view emptied. Only the current orientation's
     * views change.
     */
    public void resetCaptions() {
        cachedCnText = null;
        cachedOtherText = null;
        String content = "...";
        AppLogger.debug("CaptionsFloatView", "setDataDefault: content = [" + content + "]");
        otherLangText.post(() -> {
            String language = ConfigStore.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
            if ("cn".equals(language)) {
                if (!TextUtils.isEmpty(content)) {
                    if (isLandscape) {
                        cnTextLandscape.setText(content);
                    } else {
                        cnText.setText(content);
                    }
                }
            } else if ("cn_cantonese".equals(language)) {
                if (!TextUtils.isEmpty(content)) {
                    if (isLandscape) {
                        cnTextLandscape.setText(content);
                    } else {
                        cnText.setText(content);
                    }
                }
            } else {
                if (isLandscape) {
                    cnTextLandscape.setText("");
                    otherLangTextLandscape.setText(content);
                } else {
                    cnText.setText("");
                    otherLangText.setText(content);
                }
            }
        });
    }

    /**
     * Maps the stored record language to the switch label and shows the second-language views only
     * for en, ko and ja. Any other value uses the LanguageEntity name, or 普通话 when conversion
     * returns null.
     */
    public void changeLanguage() {
        AppLogger.debug("CaptionsFloatView", "changeLanguage");
        otherLangText.post(() -> {
            String recordLanguage = ConfigStore.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
            LanguageEntity language = LanguageEntity.convert(recordLanguage, true);

            String text = "";
            if ("cn_cantonese".equals(recordLanguage)) {
                text = "粤→普";
                otherLangText.setVisibility(View.GONE);
                otherLangTextLandscape.setVisibility(View.GONE);
            } else if ("en".equals(recordLanguage)) {
                text = "英→中";
                otherLangText.setVisibility(View.VISIBLE);
                otherLangTextLandscape.setVisibility(View.VISIBLE);
            } else if ("ko".equals(recordLanguage)) {
                text = "韩→中";
                otherLangText.setVisibility(View.VISIBLE);
                otherLangTextLandscape.setVisibility(View.VISIBLE);
            } else if ("ja".equals(recordLanguage)) {
                text = "日→中";
                otherLangText.setVisibility(View.VISIBLE);
                otherLangTextLandscape.setVisibility(View.VISIBLE);
            } else {
                text = language != null ? language.getName() : "普通话";
                otherLangText.setVisibility(View.GONE);
                otherLangTextLandscape.setVisibility(View.GONE);
            }
            languageSwitch.setText(text);
            languageSwitchLandscape.setText(text);

            // Top gravity is applied to all four caption views on each language change.
            otherLangText.setGravity(Gravity.TOP);
            cnText.setGravity(Gravity.TOP);
            otherLangTextLandscape.setGravity(Gravity.TOP);
            cnTextLandscape.setGravity(Gravity.TOP);
        });

    }


    /**
     * 字幕进行中时隐藏操作按钮，背景改为半透明
     */
    public Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // If captioning has stopped, the controls stay visible and the background stays
            // opaque.
            if (!HeadSetSpeechController.getInstance().isCaptions()) {
                return;
            }
            // Hiding is posted to the UI thread, and the background switches to the
            // half-transparent shape in both layouts.
            actionLayout.post(() -> {
                actionLayout.setVisibility(GONE);
                smallActions.setVisibility(GONE);
                logoView.setVisibility(View.GONE);
                landscapeContainer.setBackgroundResource(R.drawable.shape_radius_black_12_halftran);
                portraitContainer.setBackgroundResource(R.drawable.shape_radius_black_12_halftran);

                isHidden = true;
            });

        }
    };
}
