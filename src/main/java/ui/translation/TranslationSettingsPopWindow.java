/*
 * Shows a bottom-anchored popup of translation settings: font level, read speed, headset volume
 * and a call-listen switch. Which sections are visible depends on the recognition mode passed in.
 * The constructor inflates the binding, builds the switch icon map, sets initial visibility and
 * then wires the listeners. User changes are stored in shared singletons (FontSizeConfig,
 * VoiceSpeedManager, SettingsCache) and forwarded to an optional TranslationSettingsListener.
 * Speed uploads are debounced by a one-second SpeedUploadTask on the main handler and flushed on
 * dismiss, which also reports an analytics event. Headset volume is queried from the connected
 * device and posted back to the main thread.
 */
package ui.translation;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import java.util.EnumMap;
import java.util.HashMap;

import analytics.OpCodeManager;
import cloud.zallario.TransCloudManager;
import app.voice.FontSizeConfig;
import log.AppLogger;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import tws.iflytek.databinding.PopTranslateSettingsBinding;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.seekbar.RegulatorSeekBar;
import app.util.HandlerProxy;
import app.share2.ShareVibrateHelper;
import app.voicespeed.VoiceSpeedManager;

/**
 * 翻译设置弹窗
 */
public class TranslationSettingsPopWindow extends PopupWindow {

    /**
     * Both entry constants are tested as flags with TransCloudManager.hasFlag and also passed as
     * the entry id to listeners and updateProgressDrawable.
     */
    private static final int TRANSCLOUD_ENTRY_TYPE_HEADSET = 1;
    private static final int TRANSCLOUD_ENTRY_TYPE_FREETALK = 16;

    public final PopTranslateSettingsBinding binding;
    /**
     * Replaced by the constructor argument; it selects which sections initViews shows and which
     * entrance code onDismiss reports.
     */
    public HeadSetSpeechController.RecoStatus recoStatus = HeadSetSpeechController.RecoStatus.ON_SITE_RECORD;
    public BaseActivity activity;
    public TranslationSettingsListener settingsListener;
    public EnumMap<State, Integer> stateIconMap;
    /**
     * Main-thread handler on which SpeedUploadTask is scheduled, so removeCallbacks can cancel a
     * pending upload.
     */
    public Handler handler = HandlerProxy.getInstance().getMainHandler();
    /**
     * Set true by any real speed change and checked on dismiss to flush the upload and log the
     * speed event; nothing in this class sets it back to false.
     */
    public boolean ttsPending = false;
    /**
     * One instance is reused for every post, so removeCallbacks finds and cancels the earlier one.
     */
    public SpeedUploadTask speedUploadTask;

    public TranslationSettingsPopWindow(BaseActivity context, HeadSetSpeechController.RecoStatus type) {
        super(context);
        this.activity = context;
        binding = PopTranslateSettingsBinding.inflate(LayoutInflater.from(context));
        recoStatus = type;
        speedUploadTask = new SpeedUploadTask(type);
        setContentView(binding.getRoot());

        // 设置PopupWindow宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width with content height, placed at the bottom by show.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow背景
        setBackgroundDrawable(new ColorDrawable(0));

        // 设置PopupWindow可点击
        setOutsideTouchable(true);
        // With a background set, being focusable and outside-touchable lets a tap outside the
        // window dismiss it.
        setFocusable(true);

        // initViews hands stateIconMap to the switch, so the map must be built first.
        initStateMap();
        initViews();
        bindListeners();
        setAnimationStyle(R.style.take_photo_anim);
    }


    public final void initViews() {
        binding.cbListen.setStateList(stateIconMap); //设置选择框显示的状态列表
        binding.cbListen.setOnTouchListener(null);

        // Stored listen preference, on by default; onCallListenClicked writes the same key.
        binding.cbListen.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_TRANSLATE_LISTEN", true));

        // Free-talk volume is hidden in every mode and refreshVolumeLayout keeps it that way;
        // headset volume also starts hidden, and only refreshVolumeLayout can show it.
        binding.groupFreetalkVolume.setVisibility(View.GONE);
        // Only CALL_TRANSLATION shows the listen switch and its tip; any other mode, such as Idle,
        // changes none of these views and keeps the layout defaults.
        if (recoStatus == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
            binding.groupHeadsetVolume.setVisibility(View.GONE);
            binding.clListenTranslation.setVisibility(View.GONE);
            binding.tvListenTips.setVisibility(View.GONE);
        } else if (recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
            binding.groupHeadsetVolume.setVisibility(View.GONE);
            binding.clListenTranslation.setVisibility(View.GONE);
            binding.clListenTranslation.setVisibility(View.GONE);
            binding.tvListenTips.setVisibility(View.GONE);
            updateFaceHint();
        } else if (recoStatus == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
            binding.groupHeadsetVolume.setVisibility(View.GONE);
            binding.clListenTranslation.setVisibility(View.VISIBLE);
            binding.tvListenTips.setVisibility(View.VISIBLE);
        }
    }

    public final void updateFaceHint() {
        // The connect prompt appears only in face-to-face mode while no FreeTalkie headset is
        // connected; it is recomputed after a font long-press ends.
        boolean isHint = recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN && !FreeTalkieConnectionManager.getInstance().isHeadsetConnected();
        binding.clG1Connect.setVisibility(isHint ? View.VISIBLE : View.GONE);
    }

    public final void bindListeners() {
        binding.closeIv.setOnClickListener(this::onDismissClicked);
        // The clUseGuide row goes through onCloseClicked, which calls onCloseRequested and then
        // dismisses.
        binding.clUseGuide.setOnClickListener(this::onCloseClicked);
        binding.clG1Connect.setOnClickListener(this::onFaceToFaceClicked);

        binding.hEarbudsVolumeSeekbar.setOnSeekBarChangeListener(new SeekBarListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Truncated percentage of the bar's max; for example, progress 64 of max 127 gives
                // 50.39, shown as 50%.
                int percent = (int) ((float) progress / seekBar.getMax() * 100);
                updateProgressDrawable(TRANSCLOUD_ENTRY_TYPE_HEADSET, percent);
                binding.tvHeadsetVolumePercent.setText(percent + "%");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                // Headset volume is reported only when the finger lifts, so a drag sends one
                // value.
                if (settingsListener != null) {
                    settingsListener.onVolumeChange(TRANSCLOUD_ENTRY_TYPE_HEADSET, seekBar.getProgress());
                }
            }
        });

        binding.freetalkVolumeSeekbar.setOnSeekBarChangeListener(new SeekBarListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int percent = (int) ((float) progress / seekBar.getMax() * 100);
                updateProgressDrawable(TRANSCLOUD_ENTRY_TYPE_FREETALK, percent);
                binding.tvFreetalkVolumePercent.setText(percent + "%");
                // Unlike the headset bar, free-talk volume is reported on every progress change
                // and once more when the finger lifts.
                if (settingsListener != null) {
                    settingsListener.onVolumeChange(TRANSCLOUD_ENTRY_TYPE_FREETALK, progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                if (settingsListener != null) {
                    settingsListener.onVolumeChange(TRANSCLOUD_ENTRY_TYPE_FREETALK, seekBar.getProgress());
                }
            }
        });

        binding.cbListen.setOnClickListener(this::onCallListenClicked);

        binding.rsFont.setCurrentSelectedIndex(FontSizeConfig.getInstance().getFontLevel());
        binding.rsFont.setOnLevelChangeListener(new RegulatorSeekBar.OnLevelChangeListener() {
            @Override
            public void onLevelChanged(int level) {
                // Comparing with the stored level turns repeated callbacks for the same level into
                // no-ops. A real change logs the event, stores the level, notifies the listener
                // and vibrates.
                if (FontSizeConfig.getInstance().getFontLevel() != level) {
                    OpCodeManager.getInstance().onEvent("A0159");
                    FontSizeConfig.getInstance().setFontLevel(level);
                    if (settingsListener != null) {
                        settingsListener.onLevelChanged(level);
                    }
                    // The vibration runs on a new thread, off the UI thread.
                    new Thread(() -> {
                        vibrateFeedback();
                    }).start();
                }
            }

            private static void vibrateFeedback() {
                ShareVibrateHelper.getInstance().vibrateWithAmplitude(50, 150);
            }
        });


        int robusSpeedIndex = VoiceSpeedManager.getInstance().getSpeed();

        binding.rsReadSpeed.setCurrentSelectedIndex(robusSpeedIndex);
        binding.rsReadSpeed.setOnLevelChangeListener(new RegulatorSeekBar.OnLevelChangeListener() {
            @Override
            public void onLevelChanged(int level) {
                // Same-level callbacks are ignored; a real change is stored at once, while the
                // upload is debounced.
                if (level != VoiceSpeedManager.getInstance().getSpeed()) {
                    ttsPending = true;
                    VoiceSpeedManager.getInstance().setSpeed(level);
                    if (settingsListener != null) settingsListener.onLevelSet(level);
                    // Cancelling the queued task before reposting it means a burst of changes
                    // gives one upload a second after the last. For example, changes at 0 ms and
                    // 600 ms run the task once at about 1600 ms.
                    handler.removeCallbacks(speedUploadTask);
                    handler.postDelayed(speedUploadTask, 1000);
                }
            }
        });

        // While the font bar is long-pressed, the popup turns transparent, its content is hidden
        // and the activity is undimmed. When the press ends, the background, content, connect
        // prompt and 0.1 dim come back.
        binding.rsFont.setOnLongPressListener(new RegulatorSeekBar.OnLongPressListener() {
            @Override
            public void onLongPressEnd() {
                binding.rootView.setBackgroundResource(R.drawable.shape_r16_ff2e3241);
                binding.clContentLayout.setVisibility(View.VISIBLE);
                updateFaceHint();
                activity.setBackgroundAlpha(0.1f);
            }

            @Override
            public void onLongPressStart() {
                binding.rootView.setBackgroundResource(R.color.transparent);
                binding.clContentLayout.setVisibility(View.INVISIBLE);
                // Made INVISIBLE only if shown; updateFaceHint recomputes it when the press ends
                // instead of restoring this value.
                if (binding.clG1Connect.getVisibility() == View.VISIBLE) {
                    binding.clG1Connect.setVisibility(View.INVISIBLE);
                }
                activity.setBackgroundAlpha(1f);
            }
        });


        // PopupWindow消失
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // A speed change still waiting on its one-second delay is cancelled and run now,
                // so it is synced before the window goes away.
                if (speedUploadTask != null && ttsPending) {
                    if (handler!=null) handler.removeCallbacks(speedUploadTask);
                    speedUploadTask.run();
                }

                // Undoes the 0.1 dim applied in show.
                activity.setBackgroundAlpha(1f);

                if (settingsListener != null) {
                    settingsListener.onDismiss();
                }

                // The speed event carries the current speed name and an entrance code for each
                // mode; in any other mode nothing is sent.
                if (ttsPending) {
                    if (recoStatus == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("result",VoiceSpeedManager.getInstance().getSpeedName());
                        hashMap.put("entrance","tf");
                        OpCodeManager.getInstance().onEvent("A0338", hashMap);

                    }else if (recoStatus == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("result",VoiceSpeedManager.getInstance().getSpeedName());
                        hashMap.put("entrance","tc");
                        OpCodeManager.getInstance().onEvent("A0338", hashMap);

                    }else if (recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("result",VoiceSpeedManager.getInstance().getSpeedName());
                        hashMap.put("entrance","mf");
                        OpCodeManager.getInstance().onEvent("A0338", hashMap);

                    }
                }
            }
        });


    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    /**
     * Event A0313 is reported only in call translation; without a listener a warning is logged,
     * but the popup still closes.
     */
    private void onCloseClicked(View view) {
        if (settingsListener != null) {
            settingsListener.onCloseRequested();
        } else {
            AppLogger.logWarn("TranslationSettingsPopWindow","点击-翻译设置-使用指南失败，原因=监听器为空");
        }
        if (recoStatus == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("result","vellalix");
            OpCodeManager.getInstance().onEvent("A0313", hashMap);
        }
        dismiss();
    }

    private void onFaceToFaceClicked(View view) {
        AppLogger.logDebug("TranslationSettingsPopWindow","点击-面对面翻译设置-连接翻译棒");
        if (settingsListener != null) {
            settingsListener.onFaceToFaceStart();
        }
        dismiss();
    }

    private void onCallListenClicked(View v) {
        // Flips the shown state, then stores and forwards the new value read back from the switch,
        // so storage, listener and log all see the same state.
        binding.cbListen.setChecked(!binding.cbListen.isCheckedState());
        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CALL_TRANSLATE_LISTEN", binding.cbListen.isCheckedState());
        if (settingsListener != null)
            settingsListener.onListenToggled(binding.cbListen.isCheckedState());
        AppLogger.logDebug("TranslationSettingsPopWindow","点击-通话翻译-对方译文收听:" + binding.cbListen.isCheckedState());
    }

    /**
     * Icons depend only on the checked state: enabled and disabled variants share the same on and
     * off images.
     */
    public final void initStateMap() {
        stateIconMap = new EnumMap<>(State.class);
        stateIconMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.ENABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
        stateIconMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.DISABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
    }

    public void show(View anchor) {
        // The guard keeps a second call from dimming again or reshowing; onDismiss undoes the dim.
        if (!isShowing()) {
            activity.setBackgroundAlpha(0.1f);
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setListener(final TranslationSettingsListener listener) {
        this.settingsListener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void postVolumeUpdate(int volumeEntry, int volume, int maxVolume) {
        // Callers may be on a device callback thread, so the view update is posted to the main
        // handler.
        HandlerProxy.getInstance().getMainHandler().post(() -> updateVolumeProgress(volumeEntry, volume, maxVolume));
    }

    /**
     * setProgress with the current value does not fire onProgressChanged, so the percent text and
     * drawable are refreshed directly in that case. For example, 127 of 127 gives 100% and the
     * 100% drawable.
     */
    private void updateVolumeProgress(int volumeEntry, int volume, int maxVolume) {
        if (binding == null) return;
        if (volumeEntry == TRANSCLOUD_ENTRY_TYPE_HEADSET) {
            if (volume == binding.hEarbudsVolumeSeekbar.getProgress()) {
                int percent = (int) ((float) volume / maxVolume * 100);
                updateProgressDrawable(TRANSCLOUD_ENTRY_TYPE_HEADSET, percent);
                binding.tvHeadsetVolumePercent.setText(percent + "%");
            }
            binding.hEarbudsVolumeSeekbar.setProgress(volume);
            binding.hEarbudsVolumeSeekbar.setMax(maxVolume);
        }
        if (volumeEntry == TRANSCLOUD_ENTRY_TYPE_FREETALK) {
            if (volume == binding.freetalkVolumeSeekbar.getProgress()) {
                int percent = (int) ((float) volume / maxVolume * 100);
                updateProgressDrawable(TRANSCLOUD_ENTRY_TYPE_FREETALK, percent);
                binding.tvFreetalkVolumePercent.setText(percent + "%");
            }
            binding.freetalkVolumeSeekbar.setProgress(volume);
            binding.freetalkVolumeSeekbar.setMax(maxVolume);
        }
    }


    public void refreshVolumeLayout(int volumeEntry) {
        // Headset volume shows only when volumeEntry carries the headset flag. The free-talk group
        // is always hidden and logged as false, and then the headset volume is fetched.
        boolean headset = TransCloudManager.hasFlag(TRANSCLOUD_ENTRY_TYPE_HEADSET, volumeEntry);
        if (headset) {
            binding.groupHeadsetVolume.setVisibility(View.VISIBLE);
        } else {
            binding.groupHeadsetVolume.setVisibility(View.GONE);
        }
        boolean freetalk = false;
        binding.groupFreetalkVolume.setVisibility(View.GONE);
        AppLogger.logDebug("TranslationSettingsPopWindow","刷新-翻译设置-音量布局，type=" + recoStatus + "，headset=" + headset + "，freeTalkie=" + freetalk);
        queryEarbudsVolume(volumeEntry);
    }


    public final void queryEarbudsVolume(int volumeEntry) {
        // Asks the device only when the headset flag is set; the result arrives asynchronously and
        // goes through postVolumeUpdate.
        if (TransCloudManager.hasFlag(TRANSCLOUD_ENTRY_TYPE_HEADSET, volumeEntry)) {
            ControllerManager.getInstance().getDevice().getEarbudsVolume(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetEarbudsVolume(String targetMac, boolean success, int volume, Boolean volumePlusOpen, float volumeGain) {
                    // A successfully reported volume is shown against a fixed maximum of 127.
                    if (success) {
                        postVolumeUpdate(TRANSCLOUD_ENTRY_TYPE_HEADSET, volume, 127);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Base listener giving a short vibration at touch start and end; the bars here call super from
     * onStopTrackingTouch to keep the end vibration.
     */
    public static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Each vibration runs on its own new thread.
            new Thread(SeekBarListener::playStartTone).start();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            new Thread(SeekBarListener::playStopTone).start();
        }

        private static void playStartTone() {
            ShareVibrateHelper.getInstance().vibrateWithAmplitude(30, 50);
        }

        private static void playStopTone() {
            ShareVibrateHelper.getInstance().vibrateWithAmplitude(30, 50);
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateProgressDrawable(int volumeEntry, int percent) {
        // Exactly 100 selects one drawable and any other value the other; an entry other than
        // headset is applied to the free-talk bar.
        if (percent == 100) {
            if (volumeEntry == TRANSCLOUD_ENTRY_TYPE_HEADSET) {
                binding.hEarbudsVolumeSeekbar.setProgressDrawable(binding.getRoot().getResources().getDrawable(R.drawable.seekbar_r8_ff696c80_h48));
            } else {
                binding.freetalkVolumeSeekbar.setProgressDrawable(binding.getRoot().getResources().getDrawable(R.drawable.seekbar_r8_ff696c80_h48));
            }
        } else {
            if (volumeEntry == TRANSCLOUD_ENTRY_TYPE_HEADSET) {
                binding.hEarbudsVolumeSeekbar.setProgressDrawable(binding.getRoot().getResources().getDrawable(R.drawable.seekbar_r8008_ff696c80_h48));
            } else {
                binding.freetalkVolumeSeekbar.setProgressDrawable(binding.getRoot().getResources().getDrawable(R.drawable.seekbar_r8008_ff696c80_h48));
            }
        }
    }

    /**
     * Static, so it holds no reference to the popup, only the mode.
     */
    public static class SpeedUploadTask implements Runnable {

        public HeadSetSpeechController.RecoStatus recoStatus = HeadSetSpeechController.RecoStatus.Idle;

        public SpeedUploadTask(HeadSetSpeechController.RecoStatus type) {
            recoStatus = type;
        }

        @Override
        public void run() {
            // A scene language is looked up for each mode, and the speed is synced only when one
            // is found. The language itself is not passed on, and any other mode, including the
            // Idle default, only logs an error.
            String sceneLang = null;
            if (recoStatus == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
                sceneLang = TranslationCacheManager.getSessionLanguage();
            } else if (recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
                sceneLang = TranslationCacheManager.getActiveLanguage();
            } else if (recoStatus == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                sceneLang = TranslationCacheManager.getReversedSessionLanguage();
            }
            if (sceneLang != null) {
                VoiceSpeedManager.getInstance().syncSpeed();
                AppLogger.logDebug("TranslationSettingsPopWindow","速度上云");
            } else {
                AppLogger.logError("TranslationSettingsPopWindow","类型不正确，速度未上云");
            }
        }

    }

    /**
     * The first four callbacks must be implemented; face-to-face start, volume change and listen
     * toggle default to doing nothing.
     */
    public interface TranslationSettingsListener {
        void onCloseRequested();

        void onLevelChanged(int level);

        void onDismiss(); //弹框消失

        void onLevelSet(int level);

        default void onFaceToFaceStart() {

        }

        default void onVolumeChange(int entry, int volume) {

        }

        default void onListenToggled(boolean isTranListenEnabled) {

        }
    }
}
