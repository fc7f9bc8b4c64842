/*
 * Shows the voice control screen: a switch for the headset's audio detection, a language picker, a
 * tip line, and a model-specific panel of control hints. On creation it asks the headset for its
 * detection state through ControllerManager. The reply, which it switches to the UI thread, sets
 * the switch, the language row and the stored lang, and rebuilds the hint panel. Turning the
 * switch or choosing a language sends a set request whose callback fetches the state again and
 * posts event 9502 on EventBus. Several texts depend on firmware versions, which come back
 * asynchronously through HeadsetManager.requestVersion and are applied on the UI thread.
 */
package tws.iflytek.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.EnumMap;
import java.util.HashMap;

import analytics.OpCodeManager;

import app.home2.ClickFilter;

import log.AppLogger;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.support.ktx.ViewExtKt;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * 耳机语音控制界面
 */
public class HeadsetVoiceCtrlActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HeadsetVoiceCtrlActivity";
    public EnumMap<State, Integer> stateDrawables;

    public View langLayout;
    public XCheckBox voiceCtrlCheckBox;
    public TextView langText;
    public TextView earbudsTipText;
    public PopupWindow langPopup;
    public int lang = -1;

    public FrameLayout container;

    // 起始录音 停止录音的版本
    private static final String START_RECORD_VER = "7.0.0.94";

    private void updateTipForVersions(String voiceWakeUpVer, String airVer) {
        if (HexHelper.compareVersion(airVer, "7.0.0.60") >= 0) {  // AIR 2 适配 7.0.0.60
            if (HexHelper.compareVersion(voiceWakeUpVer, "1.1.1.5") >= 0) {
                ViewExtKt.setSelectedState(earbudsTipText, false);
            } else {
                ViewExtKt.setSelectedState(earbudsTipText, true);
            }
        } else {
            ViewExtKt.setSelectedState(earbudsTipText, true);
        }
    }

    private void updateTipForVersion(final String airVer) {
        ViewExtKt.setSelectedState(earbudsTipText, HexHelper.compareVersion(airVer, "5.1.0.35") < 0);
    }

    /**
     * 启动耳机语音控制界面
     *
     * @param activity Activity
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HeadsetVoiceCtrlActivity.class);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "start err: ", e);
        }
    }

    public final void initStateDrawables() {
        stateDrawables = new EnumMap<>(State.class);
        stateDrawables.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateDrawables.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateDrawables.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateDrawables.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    /**
     * 检测左右耳是否都在线
     *
     * @return 左右耳都在线返回true，否则返回false
     */
    public final boolean areBothEarbudsOnline() {
        // With no headset known, both earbuds count as offline. Every switch and language action
        // is then refused with a toast.
        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if(headset == null) {
            return false;
        }

        return headset.isLeftOnline() && headset.isRightOnline();
    }

    /**
     * Selects the tip whenever wake-up is off or there is no AI assistant. For Air2 and Pro3 the
     * final state is applied later, from the version callback, so the tip can change after this
     * method returns.
     */
    public final void updateWakeupTip(final String version, boolean isEnabled) {
        if (isEnabled && HeadsetManager.getInstance().hasAiAssistant()) {
            if (HeadsetManager.getInstance().isAir2()) {
                HeadsetManager.getInstance().requestVersion((airVer) -> runOnUiThread(() -> updateTipForVersions(version, airVer)));
            } else if (HeadsetManager.getInstance().isPro3()) {
                HeadsetManager.getInstance().requestVersion((airVer) -> runOnUiThread(() -> updateTipForVersion(airVer)));
            } else {
                ViewExtKt.setSelectedState(earbudsTipText, true);
            }
        } else {
            ViewExtKt.setSelectedState(earbudsTipText, true);
        }

        if (!isEnabled) {
            ViewExtKt.setSelectedState(earbudsTipText, true);
        }
    }

    public final void refreshAudioDetection() {
        // The reply is handed to the UI thread because it touches views. Each call issues a new
        // request, so repeated refreshes each redraw the screen.
        ControllerManager.getInstance().getHeadsetInfo().getAudioDetection(new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onGetAudioDetection(String targetMac, OpenCloseAttrBean.Status status, int defLang, boolean isOpenWakeup,
                                               final String version, boolean isOpenRecord) {
                runOnUiThread(()-> showAudioDetectionState(defLang, version, isOpenWakeup, status));
                return true;
            }

            private void showAudioDetectionState(int defLang, final String wakeupVersion, boolean isOpenWakeup, OpenCloseAttrBean.Status status) {
                // A defLang of 1 picks the Chinese assistant name; any other value picks the
                // English one.
                earbudsTipText.setText(getString(R.string.t_voice_ctrl_assistant_tips,
                        getString(defLang == 1 ? R.string.t_assistant_welverix_cn_tips : R.string.t_assistant_welverix_en_tips)));

                updateWakeupTip(wakeupVersion, isOpenWakeup);

                // Every status except Close shows the switch as on.
                voiceCtrlCheckBox.setChecked(status != OpenCloseAttrBean.Status.Close);

                // The language row and the hint panel are only updated for 1 (Chinese) or 2
                // (English). For example, defLang 2 shows the English label and builds the foreign
                // panel via updateControlView(true). Other values just hide the row.
                if (defLang == 1 || defLang == 2) {
                    langLayout.setVisibility(View.VISIBLE);
                    langText.setText(defLang == 1 ? R.string.language_cn_2 : R.string.language_en);
                    updateControlView(defLang == 2);
                } else {
                    langLayout.setVisibility(View.GONE);
                }
                // 记录当前值
                lang = defLang;
            }
        });
    }

    /**
     * Chooses the hint layout by model and language. Pro2 uses one layout for both languages, and
     * any other model leaves the container unchanged. Each successful call replaces whatever the
     * container held.
     */
    public final void updateControlView(boolean isForeign) {
        View view = null;
        if (HeadsetManager.getInstance().isPro3()) {
            if (isForeign) {
                view = LayoutInflater.from(this).inflate(R.layout.view_voice_ctrl_pro3_f, null);
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.view_voice_ctrl_pro3, null);
            }
        } else if (HeadsetManager.getInstance().isAir2()) {
            if (isForeign) {
                view = LayoutInflater.from(this).inflate(R.layout.view_voice_ctrl_air2_f, null);
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.view_voice_ctrl_air2, null);
            }
        } else if (HeadsetManager.getInstance().isPro2()) {
            view = LayoutInflater.from(this).inflate(R.layout.view_voice_ctrl_pro2, null);
        }
        if (view != null) {
            container.removeAllViews();
            container.addView(view);
            // Pro2 path: the stop text is fixed by language and needs no firmware check.
            if(!HeadsetManager.getInstance().isPro3() && !HeadsetManager.getInstance().isAir2()) {
                // 无需请求判断版本
                String recordStopStr = AndroidUtil.getString(isForeign ?
                        R.string.t_ctrl_recording_stop_f : R.string.t_ctrl_recording_stop);
                setStopRecordTip(recordStopStr, view);
            } else {
                // 需要获取当前版本做适配
                final String ver = HeadsetManager.getInstance().isPro3() ? "5.1.0.58" : START_RECORD_VER;
                final View controlView = view;
                HeadsetManager.getInstance().requestVersion((airVer)-> runOnUiThread(() -> updateRecordingTexts(ver, isForeign, controlView, airVer)));
            }
        }
    }

    private void updateRecordingTexts(String ver, boolean isForeign, View view, String airVer) {
        String startStr;
        String stopStr;
        if (isForeign) {
            if (HexHelper.compareVersion(airVer, ver) >= 0) {
                startStr = getString(R.string.t_ctrl_xiaowan_recording_start_f);
                stopStr = getString(R.string.t_ctrl_xiaowan_recording_stop_f);
            } else {
                startStr = getString(R.string.t_ctrl_recording_start_f);
                stopStr = getString(R.string.t_ctrl_recording_stop_f);
            }
        } else {
            if (HexHelper.compareVersion(airVer, ver) >= 0) {
                startStr = getString(R.string.t_ctrl_xiaowan_recording_start);
                stopStr = getString(R.string.t_ctrl_xiaowan_recording_stop);
            } else {
                startStr = getString(R.string.t_ctrl_recording_start);
                stopStr = getString(R.string.t_ctrl_recording_stop);
            }
        }
        TextView startTv = view.findViewById(R.id.tv_start_record);
        startTv.setText(startStr);
        TextView stopTv = view.findViewById(R.id.tv_stop_record);
        stopTv.setText(stopStr);
        // The stop tip repeats whichever stop text was chosen, so the two always match.
        setStopRecordTip(stopStr, view);
    }

    /**
     * @see BaseActivity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headset_voice_ctrl);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_voice_control);

        // Kept because the language popup is anchored to this view in onClick.
        contentView = findViewById(R.id.rootview);

        initStateDrawables();
        container = findViewById(R.id.h_voice_ctrl_container);

        voiceCtrlCheckBox = findViewById(R.id.h_voice_ctrl_check);
        langLayout = findViewById(R.id.h_voice_ctrl_lang_layout);
        langText = findViewById(R.id.h_voice_ctrl_lang);
        earbudsTipText = findViewById(R.id.tv_earbuds_ai_tip);

        voiceCtrlCheckBox.setOnClickListener(this);
        voiceCtrlCheckBox.setStateList(stateDrawables);
        voiceCtrlCheckBox.setOnTouchListener(null);
        voiceCtrlCheckBox.setChecked(false);//默认显示为false，获取状态后再设置

        langLayout.setOnClickListener(this);

        // The panel is built now from isForeign2. If the detection reply carries language 1 or 2,
        // the panel is rebuilt to match it.
        refreshAudioDetection();
        updateControlView(HeadsetManager.getInstance().isForeign2());
    }

    @Override
    public void onClick(View v) {
        if(!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return;
        }

        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.h_voice_ctrl_check) {
            // 开关状态变化
            if (!areBothEarbudsOnline()) {
                showToast(R.string.t_plz_put_both_earbuds_in_case);
                return;
            }
            // The request asks for the opposite of the switch's current state. The switch itself
            // is not flipped here; it changes only when refreshAudioDetection reads the new state
            // back.
            boolean enabled = voiceCtrlCheckBox.isCheckedState();
            ControllerManager.getInstance().getHeadsetInfo().setAudioDetection(!enabled,
                    new EmptyHeadsetInfoCtrlListener() {
                        @Override
                        public boolean onSetAudioDetection(String targetMac, boolean success) {
                            refreshAudioDetection();
                            EventBus.getDefault().post(new EventMessage<>(9502, null));
                            return true;
                        }
                    });
            HashMap<String, Object> map = new HashMap<>();
            // Records the requested state, not whether the headset accepted it.
            map.put("result", !enabled?"on":"off");
            OpCodeManager.getInstance().onEvent("A0298", map);
        } else if (i == R.id.h_voice_ctrl_lang_layout) {
            if (!areBothEarbudsOnline()) {
                showToast(R.string.t_plz_put_both_earbuds_in_case);
                return;
            }
            // The language callbacks check the earbuds again because they may go offline while the
            // popup is open. A check that fails leaves the popup showing.
            langPopup = PopWindowHelper.createVoiceLanguagePopup(this, lang, new PopWindowHelper.CheckLanguageListener() {
                @Override
                public void onEnglishClick(int language) {
                    if (!areBothEarbudsOnline()) {
                        showToast(R.string.t_plz_put_both_earbuds_in_case);
                        return;
                    }
                    if (langPopup != null) {
                        langPopup.dismiss();
                    }
                    setDetectionLanguage(language);
                }

                @Override
                public void onChinaSelected(int language) {
                    if (!areBothEarbudsOnline()) {
                        showToast(R.string.t_plz_put_both_earbuds_in_case);
                        return;
                    }
                    if (langPopup != null) {
                        langPopup.dismiss();
                    }
                    setDetectionLanguage(language);
                }

                @Override
                public void onFollowSelected(int aiPreferLang) {
                }

                @Override
                public void onCloseClick(View v) {
                    if (langPopup != null) {
                        langPopup.dismiss();
                    }
                }

                @Override
                public void onDismiss() {
                    // Dropping the reference lets the other callbacks skip dismiss. The dimming
                    // applied when the popup opened is undone here.
                    langPopup = null;
                    setBackgroundAlpha(1f);
                }
            });
            langPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Sends the new language together with the switch's current state, so changing language never
     * turns detection on or off. The waiting dialog shown below is closed in the reply callback.
     */
    public final void setDetectionLanguage(int language) {
        boolean detectionEnabled = voiceCtrlCheckBox.isCheckedState();
        ControllerManager.getInstance().getHeadsetInfo().setAudioDetectionLang(detectionEnabled, language,
                new EmptyHeadsetInfoCtrlListener() {
                    @Override
                    public boolean onSetAudioDetection(String targetMac, boolean success) {
                        dismissWaitingDialog();
                        refreshAudioDetection();
                        EventBus.getDefault().post(new EventMessage<>(9502, null));
                        return true;
                    }
                });
        showWaitingDialogDefault("");

        // 统计切换语言
        HashMap<String, Object> map = new HashMap<>();
        // Any language other than 1 is logged as English.
        map.put("result", language == 1? "Chinese" :"English");
        OpCodeManager.getInstance().onEvent("A0361", map);
    }

    /**
     * The container parameter hides the field of the same name, so the lookup searches only the
     * given panel. Layouts without a tip view are skipped quietly.
     */
    public final void setStopRecordTip(final String str, View container) {
        TextView tv = container.findViewById(R.id.voice_ctrl_stop_record_tip);
        if (tv == null) {
            return;
        }
        String res = AndroidUtil.getString(R.string.t_voice_ctrl_stop_record_tip);
        // Curly quotes are stripped from the stop text before it goes into the format string. For
        // example, “stop” becomes stop.
        res = String.format(res, str.replace("“", "")
                .replace("”", ""));
        tv.setText(res);
    }

}
