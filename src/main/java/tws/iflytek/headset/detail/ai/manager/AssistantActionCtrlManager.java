/*
 * Turns assistant voice actions, given as an action name plus slot map, into headset and app
 * operations: noise cancelling, game mode, music and volume control, sound-effect presets,
 * recording, translation, the find-earphone page and the customer-service page. handleVoiceAction
 * is the single entry point and dispatches on the action name. Most paths end by playing a prompt
 * sound through the shared SoundPoolManager. Many also post a delayed runnable on the main-thread
 * handler that sends command 1 to the headset if music is active when it runs. ANC and effect
 * changes are verified by a delayed check that first clears that same handler queue. Translation
 * builds a "source-target" language pair from the slots, replaces unsupported pairs with defaults,
 * and then starts the guide, permission or recording flow.
 */
package tws.iflytek.headset.detail.ai.manager;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.EqTopEntity;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.listener.OnCompleteListener;

import app.offline.OfflineManager;
import app.offline.OfflineModelChecker;

import analytics.OpCodeManager;
import app.sound.SoundPoolManager;
import headset.control.TwsSdkControl;
import log.AppLogger;
import settings.SettingsCache;
import translation.TranslationCacheManager;

import java.util.HashMap;
import java.util.List;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.HeadSetSpeechController.RecoStatus;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;
import tws.iflytek.ui.FindHeadphonesActivity;
import tws.iflytek.ui.fastgiude.FaceToFaceGuideActivity;
import tws.iflytek.ui.fastgiude.OnSiteGuideActivity;
import tws.retrofit.RequestUtils;

/**
 * 小万语音动作处理
 */
public class AssistantActionCtrlManager {

    private static final String TAG = "AssistantActionCtrlManager";

    /**
     * Shared instance, created lazily by getInstance on its first call and kept for the life of
     * the process.
     */
    public static AssistantActionCtrlManager instance;

    /**
     * Bound to the main looper, so every delayed check, music-resume runnable and page start
     * posted here runs on the UI thread. postDelayedCheck clears this whole queue, so pending
     * resume runnables are dropped whenever a new check is scheduled.
     */
    public Handler mainHandler;
    /**
     * Prompt-sound player; playRing passes the numeric sound ids used in this class to it.
     */
    public SoundPoolManager ringPlayer;

    /**
     * Reasons attached to unsupported-command reports; both report helpers send only the
     * description string, under the "reason" key.
     */
    public enum AssistantUnsupportedReason {
        BACKGROUND_NOT_SUPPORTED(1,"backend"),         //不支持后台执行
        DUAL_CONNECTION_NOT_SUPPORTED(2,"dual"),  //不支持双设备链接
        SOFTWARE_VERSION_NOT_SUPPORTED(3,"soft"), //软件版本号不支持
        FIRMWARE_VERSION_NOT_SUPPORTED(4,"hard"),     //固件版本号不支持
        DEVICE_MODEL_NOT_SUPPORTED(5,"model");          //设备机型/型号不支持

        private final int code;
        private final String description;

        AssistantUnsupportedReason(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances through this method.
     */
    public static synchronized AssistantActionCtrlManager getInstance(){
        if (null == instance){
            instance = new AssistantActionCtrlManager();
        }

        return instance;
    }

    /**
     * Sets the music stream type on the sound player before any prompt plays, so prompts use
     * STREAM_MUSIC.
     */
    public AssistantActionCtrlManager(){
        mainHandler = new Handler(Looper.getMainLooper());
        ringPlayer = SoundPoolManager.getInstance();
        ringPlayer.setStreamType(AudioManager.STREAM_MUSIC);
    }

    //小万语音功能控制
    public void handleVoiceAction(String domainName,String actionName,HashMap<String,String> arg){

        // Action names are compared exactly and case-sensitively; a name that matches no branch is
        // ignored, with no prompt and no report.
        if ("noise_cancel_on".equals(actionName)){
            setAncMode(ANCType.NoiseReduction);
        } else if ("noise_cancel_off".equals(actionName)){
            setAncMode(ANCType.Close);
        } else if ("transparent_mode_on".equals(actionName)){
            setAncMode(ANCType.Transparent);
        } else if ("open_find_earphone".equals(actionName)){
            openFindEarphone();
        } else if ("contact_customer_service".equals(actionName)){
            contactCustomerService();
        } else if ("game_mode_on".equals(actionName)){
            setGameMode(true);
        } else if ("game_mode_off".equals(actionName)){
            setGameMode(false);
        } else if ("music_play".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-播放音乐");
            // The numbers passed on are the command indices listed on switchEffectIfSupported, for
            // example "music_next" maps to 4 and "music_prev" to 3. They later reach the headset
            // unchanged through opHeadset.
            switchEffectIfSupported(1);
        } else if ("music_pause".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-暂停播报音乐");
            switchEffectIfSupported(2);
        } else if ("music_next".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-下一首");
            switchEffectIfSupported(4);
        } else if ("music_prev".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-上一首");
            switchEffectIfSupported(3);
        } else if ("volume_up".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-增大音量");
            switchEffectIfSupported(5);
        } else if ("volume_down".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-减小音量");
            switchEffectIfSupported(6);
        }  else if ("start_flash_recording".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-开启闪录");
            switchEffectIfSupported(7);
        } else if ("audio_effect_setting".equals(actionName)){
            AppLogger.logDebug(TAG,"小万语音控制-音效设置");
            // This branch dereferences arg, so callers must pass a non-null map for
            // "audio_effect_setting". A map without the "effect" key returns at once with no
            // prompt, unlike an empty effect value, which plays the failure prompt below.
            String effect = arg.containsKey("effect") ? arg.get("effect") : null;
            //指令不带音效参数时，不处理
            if (!arg.containsKey("effect")){
                return;
            }

            DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();

            //设备为空或音效字段为空时，播放失败
            if(deviceProxy == null || TextUtils.isEmpty(effect)){
                // Failure prompt, then command 1 is sent after 2 s if music is still active.
                playFailureAndResumeAudio();
                return;
            }

            DeviceType deviceType = deviceProxy.get().getDeviceType();
            // Example: effect "bass_boost" on AIR2 gives index 2, so the EQ is set to 2 and
            // checked one second later. "vocal_mode" on PRO3 gives -1, which leads to the
            // not-supported prompt and report code 9.
            int effectId = getEffectId(deviceType,effect);
            //==-1：机型（PRO3、Air2）不支持该音效设置字段
            if(effectId != -1){
                // No completion listener is given; success is judged only by the delayed read-back
                // that queryEffectOfManager schedules.
                HeadsetManager.getInstance().setEqNormal(effectId,null);
                queryEffectOfManager(effectId);
            } else {
                // Not-supported prompt with music resume after 3 s; the report follows only for
                // the effect/model pairs listed in reportEffectUnsupported.
                playNotSupportAndResumeAudio();
                //根据不同机型上报暂不支持的指令
                reportEffectUnsupported(deviceType, effect);
            }
        } else if ("start_video_audio_recording".equals(actionName)){
            // Video/audio recording and live recording share one path and differ only in the
            // RecoStatus value; the slot map may carry a "language" key.
            startRecordWithParams(RecoStatus.MUSIC_RECORD, arg);
        } else if ("start_live_recording".equals(actionName)) {
            startRecordWithParams(RecoStatus.MIC_RECORD, arg);
        } else if ("translate_simultaneous_interpretation".equals(actionName)) {
            startTranslation(HeadSetSpeechController.RecoStatus.ON_SITE_RECORD, arg);
        } else if ("translate_face_to_face".equals(actionName)) {
            startTranslation(HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN, arg);
        }
    }

    /**
     * 上报不支持的指令
     * @param deviceType
     * @param effect
     */
    public final void reportEffectUnsupported(DeviceType deviceType, String effect) {
        // Reports only a subset of the cases where getEffectId returns -1. Four presets are
        // reported only on AIR2, "vocal_mode" only on PRO3, and "aiyue_master_classical" on every
        // model, with codes 3, 5, 4, 6, 9 and 2 as the "instruct" value. Other combinations, for
        // example "bass_boost" on an unknown model, are not reported.
        switch (effect) {
            case "balanced":
                if (deviceType == DeviceType.AIR2) {//pro3支持该指令
                    reportUnsupportedCode(3, AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED, "A0400");
                }
                break;
            case "deep_male":
                if (deviceType == DeviceType.AIR2) {//pro3支持该指令
                    reportUnsupportedCode(5, AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED, "A0400");
                }
                break;
            case "bright_female":
                if (deviceType == DeviceType.AIR2) {//pro3支持该指令
                    reportUnsupportedCode(4, AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED, "A0400");
                }
                break;
            case "classical":
                if (deviceType == DeviceType.AIR2) {//pro3支持该指令
                    reportUnsupportedCode(6, AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED, "A0400");
                }
                break;
            case "vocal_mode":
                if (deviceType == DeviceType.PRO3) {//air2支持该指令
                    reportUnsupportedCode(9, AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED, "A0400");
                }
                break;
            case "aiyue_master_classical":
                reportUnsupportedCode(2, AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED, "A0400");
                break;
            default:
                break;
        }
    }

    /**
     * 获取对应机型的音效
     * @param deviceType 机型
     * @param effect 音效
     * @return 音效列表中对应该音效的下标
     */
    public final int getEffectId (DeviceType deviceType,String effect){
        AppLogger.logDebug(TAG,"小万语音控制-音效设置: effect="+effect + ", deviceType="+deviceType);
        // Maps a preset name to the device's EQ list index per model, or -1 when the model lacks
        // it. The same name can map to different indices: "aiyue_master_balanced" is 19 on PRO3
        // but 1 on AIR2. Effect must not be null, since a switch on a null String throws;
        // handleVoiceAction rules that out with its isEmpty check.
        switch (effect){
            case "balanced":
                if(deviceType == DeviceType.PRO3){
                    return 1;
                }
                return -1;
            case "deep_male":
                if(deviceType == DeviceType.PRO3){
                    return 5;
                }
                return -1;
            case "bass_boost":
                if(deviceType == DeviceType.PRO3 || deviceType == DeviceType.AIR2){
                    return 2;
                }
                return -1;
            case "bright_female":
                if(deviceType == DeviceType.PRO3){
                    return 4;
                }
                return -1;
            case "treble_boost":
                if(deviceType == DeviceType.PRO3 || deviceType == DeviceType.AIR2){
                    return 3;
                }
                return -1;
            case "classical":
                if(deviceType == DeviceType.PRO3){
                    return 14;
                }
                return -1;
            case "vocal_mode":
                if(deviceType == DeviceType.AIR2){
                    return 4;
                }
                return -1;
            case "aiyue_master_balanced":
                if(deviceType == DeviceType.PRO3){
                    return 19;
                } else if(deviceType == DeviceType.AIR2){
                    return 1;
                }
                return -1;
            case "aiyue_master_classical":
                if(deviceType == DeviceType.PRO3){
                    return 20;
                }
                return -1;
        }

        // Reached for preset names not listed above; callers treat -1 as unsupported.
        return -1;
    }

    /**
     * 根据不同设备支持的指令切换指令
     * @param type 指令序号 1、播放音乐，2、暂停播放音乐，3、上一首，4、下一首，5、音量加，6、音量减，7、开启闪录
     */
    public final void switchEffectIfSupported(int type){
        // Only AIR2 and PRO3 are handled; for any other model the command is dropped with no
        // prompt. The firmware version is fetched asynchronously, and the gate runs in the
        // callback.
        if(HeadsetManager.getInstance().isAir2()){
            AppLogger.logDebug(TAG,"air2切换音频控制");
            HeadsetManager.getInstance().requestVersion(version -> switchAudioForAir2(type, version));
        } else if(HeadsetManager.getInstance().isPro3()){
            AppLogger.logDebug(TAG,"pro3切换音频控制");
            HeadsetManager.getInstance().requestVersion(version -> switchAudioForPro3(type, version));
        }
    }

    /**
     * 查询音效设置是否成功
     * @param expectedEffectId 音效index
     */
    public final void queryEffectOfManager(int expectedEffectId){
        // One-second delay gives the headset time to apply the preset before its index is read
        // back.
        postDelayedCheck(() -> checkEffectDelayed(expectedEffectId),1000);
    }

    /**
     * 清除主线程上待执行的任务后，延时执行检查
     * @param checkRunnable 检查任务
     * @param delayMillis 延时毫秒数
     */
    public final void postDelayedCheck(Runnable checkRunnable, int delayMillis) {
        // Removing every pending callback also cancels any earlier check or music-resume runnable,
        // so only the newest scheduled check runs.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(checkRunnable, delayMillis);
    }

    /**
     * 查询设备的音效设置
     * @param expectedEffectId 音效index
     */
    private void checkEffectDelayed(int expectedEffectId) {
        HeadsetManager.getInstance().requestEqIndex(new EmptyDeviceCtrlListener(){
            @Override
            public boolean onGetEqValue(String macOrTWS, boolean isSuccess, EqTopEntity eqValue) {
                // Success requires a successful read and an index equal to the requested one.
                // Example: if 2 was requested and the headset reports 1, the failure prompt plays.
                // A null result counts as failure.
                if(isSuccess && eqValue != null && eqValue.getNomalIndex() == expectedEffectId){
                    playSuccessAndResumeAudio();
                } else {
                    AppLogger.logDebug(TAG,"小万语音控制-音效设置失败");
                    playFailureAndResumeAudio();
                }
                return true;
            }
        });
    }

    /**
     * air2按固件版本切换音频控制
     * @param type 指令序号
     * @param version 版本
     */
    private void switchAudioForAir2(int type, String version){
        if(HexHelper.compareVersion(version, "7.0.0.72") < 0){
            AppLogger.logDebug(TAG,"air2切换音频控制-版本不符合要求");
            playFirmwareNotSupportAndResumeAudio();
            // Flash recording is reported by name under its own event id; the other commands are
            // reported by their numeric index.
            if(type == 7){
                reportUnsupportedName("FlashRecord",AssistantUnsupportedReason.FIRMWARE_VERSION_NOT_SUPPORTED, "A0396");
            } else {
                reportUnsupportedCode(type,AssistantUnsupportedReason.FIRMWARE_VERSION_NOT_SUPPORTED, "A0395");
            }
        } else {
            executeEffect(type);
        }
    }

    /**
     * pro3按固件版本切换音频控制
     * @param type 指令序号
     * @param version pro3的设备版本号
     */
    private void switchAudioForPro3(int type, String version){
        if(HexHelper.compareVersion(version, "5.1.0.41") < 0){
            AppLogger.logDebug(TAG,"pro3切换音频控制-版本不符合要求");
            playFirmwareNotSupportAndResumeAudio();
            if(type == 7){
                reportUnsupportedName("FlashRecord",AssistantUnsupportedReason.FIRMWARE_VERSION_NOT_SUPPORTED, "A0396");
            } else {
                reportUnsupportedCode(type,AssistantUnsupportedReason.FIRMWARE_VERSION_NOT_SUPPORTED, "A0395");
            }
        } else {
            executeEffect(type);
        }
    }

    /**
     * 音效切换
     * @param type 音效指令序号 1、播放音乐，2、暂停播放音乐，3、上一首，4、下一首，5、音量加，6、音量减，7、开启闪录
     */
    public final void executeEffect(int type) {
        // Play (1) is not sent at once: the play command goes out after 1 s, with no music-active
        // check. Commands 2, 3, 4 and 7 go to the headset immediately with the same number.
        if(type == 1){
            resumeMusicDelayed();
        } else if(type == 2){
            ControllerManager.getInstance().getAssistant().opHeadset(2);
        } else if(type == 4){
            ControllerManager.getInstance().getAssistant().opHeadset(4);
        } else if(type == 3){
            ControllerManager.getInstance().getAssistant().opHeadset(3);
        } else if(type == 5){//音量
            // The resume posted here runs 1 s later, so the volume command below reaches the
            // headset first and playback is restarted afterwards, and only if music is active at
            // the time of the check.
            resumeMusicIfPlaying();
            ControllerManager.getInstance().getAssistant().opHeadset(5);
        } else if(type == 6){//音量
            resumeMusicIfPlaying();
            ControllerManager.getInstance().getAssistant().opHeadset(6);
        } else if (type == 7) {
            ControllerManager.getInstance().getAssistant().opHeadset(7);
        }
    }

    /**
     * 上报不支持的指令
     * @param instruct 指令名称
     * @param reason 失败原因
     * @param eventCode 通用点埋点id
     */
    public final void reportUnsupportedName(String instruct,AssistantUnsupportedReason reason,String eventCode) {
        // Builds the report with a string "instruct"; reportUnsupportedCode is the same but with
        // an integer instruct.
        HashMap<String,Object> params = new HashMap<>();
        params.put("instruct",instruct);
        params.put("reason",reason.getDescription());
        OpCodeManager.getInstance().onEvent(eventCode,params);
    }

    /**
     * 上报不支持的指令
     * @param instruct
     * @param reason 失败原因
     * @param eventCode 通用点埋点id
     */
    public final void reportUnsupportedCode(int instruct,AssistantUnsupportedReason reason,String eventCode) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("instruct",instruct);
        params.put("reason",reason.getDescription());
        OpCodeManager.getInstance().onEvent(eventCode,params);
    }

    /*
    联系客服
     */
    public final void contactCustomerService() {
        // When the task manager's flag is set, the app is treated as backgrounded: the background
        // prompt plays with music resume after 5 s and a background-unsupported report is sent.
        // Otherwise the service page opens on the top activity.
        if(ActivityTaskManager.getInstance().getFlag()){
            AppLogger.logDebug(TAG,"App在后台-联系客服失败");
            playAppInBackground(true);
            reportUnsupportedName("service",AssistantUnsupportedReason.BACKGROUND_NOT_SUPPORTED,"A0401");
        } else {
            AppLogger.logDebug(TAG,"小万语音控制-联系客服");
            // Opens the service page, then sends two analytics events and resumes music 1 s later
            // if it is active.
            QiyuSetting.openService(ActivityTaskManager.getInstance().getTopActivity(),"小万","小万");
            OpCodeManager.getInstance().onEvent("A0284");
            RequestUtils.uploadLogCode(ActivityTaskManager.getInstance().getTopActivity(),"APP0003");
            resumeMusicIfPlaying();
        }

    }

    /**
     * 查找耳机跳转
     */
    public final void openFindEarphone() {
        // Same background gate as contactCustomerService, but the prompt here is played without a
        // music resume.
        if(ActivityTaskManager.getInstance().getFlag()){
            AppLogger.logDebug(TAG,"App在后台-进入查找耳机页面失败");
            playAppInBackground(false);
            reportUnsupportedName("find",AssistantUnsupportedReason.BACKGROUND_NOT_SUPPORTED,"A0401");
        } else {
            AppLogger.logDebug(TAG,"小万语音控制-打开查找耳机页面");
            AndroidUtil.startActivity(new Intent(ActivityTaskManager.getInstance().getTopActivity(), FindHeadphonesActivity.class));
        }
    }

    /**
     * 降噪功能：关闭降噪、通透模式、开启降噪
     *
     * @param type 模式
     */
    public final void setAncMode(ANCType type) {
        // AIR2 is refused for every mode; the report codes are 1 for noise reduction, 2 for close
        // and 3 for transparent. No ANC command is sent to the headset.
        if (HeadsetManager.getInstance().isAir2()) {
            AppLogger.logDebug(TAG, "air2不支持降噪");
            playNotSupportAndResumeAudio();
            if(ANCType.Close == type){
                reportUnsupportedCode(2,AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED,"A0399");
            }else if(ANCType.Transparent == type){
                reportUnsupportedCode(3,AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED,"A0399");
            }else if(ANCType.NoiseReduction == type){
                reportUnsupportedCode(1,AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED,"A0399");
            }
            return;
        }

        // Each branch sends one request; whether it took effect is decided only by checkAncStatus
        // two seconds later.
        if (ANCType.Close == type) {
            AppLogger.logDebug(TAG, "关闭降噪");
            HeadsetManager.getInstance().setAncTransparentOn();
        } else if (ANCType.Transparent == type) {
            AppLogger.logDebug(TAG, "通透模式");
            HeadsetManager.getInstance().applyDefaultTtOn();
        } else if (ANCType.NoiseReduction == type) {
            AppLogger.logDebug(TAG, "开启降噪");
            HeadsetManager.getInstance().applyDefaultAncOn();
        }

        // The two-second delay lets the headset report its new ANC state; scheduling through
        // postDelayedCheck cancels earlier pending checks and resumes.
        postDelayedCheck(() -> checkAncStatus(type),2000);
    }

    /**
     * 查询降噪模式
     * @param type
     */
    private void checkAncStatus(ANCType type) {
        // If the cached headset or its ANC entity is null, the check ends silently, with no prompt
        // and no resume.
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity != null){
            AncEntity anc = headsetEntity.getAnc();
            if (anc != null) {
                AppLogger.logDebug(TAG, "开启降噪-降噪状态：" + anc.getCurrentAncType());
                // Compares the cached current mode with the requested one: a mismatch plays the
                // failure prompt, a match resumes music 1 s later without a success prompt.
                if (anc.getCurrentAncType() != type){
                    playFailureAndResumeAudio();
                } else{
                    resumeMusicIfPlaying();
                }
            }
        }
    }

    /**
     * 设置游戏模式
     * @param isOn true：开启游戏模式，false：关闭游戏模式
     */
    public final void setGameMode(final boolean isOn) {
        // Checks run in a fixed order: connection, cached headset, AIR2 model, both earbuds
        // online, already in the target mode. Each failing check plays its own prompt and returns
        // before any command is sent.
        if (!TwsSdkControl.getInstance().isConnected2()) {
            //未连接一个耳机，设置游戏模式失败
            ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
            playFailureAndResumeAudio();
            return;
        }

        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if (null == headset) {
            //未连接一个耳机，设置游戏模式失败
            ToastUtils.showMessage(AndroidUtil.getString(R.string.setting_operate_with_disconnect));
            playFailureAndResumeAudio();
            return;
        }
        //air2不支持游戏模式
        if(HeadsetManager.getInstance().isAir2()){
            //该机型不支持游戏模式设置
            AppLogger.logDebug(TAG, "air2不支持游戏模式");
            playNotSupportAndResumeAudio();
            reportUnsupportedCode(isOn ? 4 : 5,AssistantUnsupportedReason.DEVICE_MODEL_NOT_SUPPORTED,"A0399");
            return;
        }
        // Only reached on non-AIR2 models; both earbuds must report online before the toggle is
        // attempted.
        if (!HeadsetManager.getInstance().isBothOnline()) {
            AppLogger.logDebug(TAG,"游戏模式切换失败-左右耳在线状态异常");
            ToastUtils.showResMessage(R.string.t_plz_put_both_earbuds_in_case);
            playFailureAndResumeAudio();
            return;
        }

        boolean isGame = headset.isGameMode();
        AppLogger.logDebug(TAG,"游戏模式切换-当前游戏模式："+isGame);
        // No toggle is sent when the cached state already matches; the success prompt still plays.
        if (isGame == isOn){
            //已是目标模式，无Toast提示
            AppLogger.logDebug(TAG,"游戏模式切换成功-无反馈");
            playSuccessAndResumeAudio();
            return;
        }

        // toggleGameMode takes no target state, so this branch relies on the comparison above to
        // ensure that flipping the mode reaches isOn. The toast text is chosen from the headset
        // state re-read after success.
        HeadsetManager.getInstance().toggleGameMode(new OnCompleteListener<Boolean>() {
            @Override
            public void onResult(Boolean state) {
                if (state) {
                    AppLogger.logDebug(TAG, "小万语音控制-游戏模式切换成功");
                    HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                    playSuccessAndResumeAudio();
                    if (headsetEntity != null && headsetEntity.isGameMode()) {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_game_mode_on));
                    } else {
                        //游戏模式关闭成功
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_game_mode_off));
                    }
                } else {
                    AppLogger.logDebug(TAG, "小万语音控制-游戏模式切换失败");
                    ToastUtils.showResMessage(R.string.unknown_error);
                    playFailureAndResumeAudio();
                }
            }
        });
        // Sent right after the toggle is requested, before its result is known. The value is the
        // intended new state: currently off gives "on".
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", isGame ? "off" : "on");
        OpCodeManager.getInstance().onEvent("A0207", params);
    }

    /**
     * 开始录音
     * @param type RecoStatus
     * @param arg 参数，可带language
     */
    public final void startRecordWithParams(RecoStatus type, HashMap<String, String> arg) {
        AppLogger.logDebug(TAG, "开始录音 录音类型：" + type + " 参数：" + arg);
        // When the app is backgrounded, recording is refused with the background prompt (music
        // resume after 5 s) and a report that depends on type and on whether a language was given.
        if(ActivityTaskManager.getInstance().getFlag()){
            AppLogger.logDebug(TAG,"App在后台-开始录音失败");
            playAppInBackground(true);
            reportBackgroundRecord(type,arg);
        } else {
            boolean currentLanguage = false;
            // A "language" value is accepted if it matches a configured language code or, failing
            // that, a dialect code. Only an accepted value is stored under the recording-language
            // key; an unknown one is ignored and recording still starts.
            if (arg != null && arg.containsKey("language")) {//检测到slot下有language字段
                List<LanguageEntity> list = LanguageUtil.getConfigLanguages();
                for (LanguageEntity info : list) {//检测到传过来了支持的语种
                    if (info.getCode().equals(arg.get("language"))) {
                        currentLanguage = true;
                        break;
                    }
                }
                if (!currentLanguage) {
                    List<LanguageEntity> dialectList = LanguageUtil.getDialectEntities();
                    for (LanguageEntity info : dialectList) {
                        if (info.getCode().equals(arg.get("language"))) {
                            currentLanguage = true;
                            break;
                        }
                    }
                }
                if (currentLanguage) {
                    SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", arg.get("language"));
                }
            }
            // The lambda needs an effectively final copy. The flag tells startRecord whether a
            // supported language was supplied.
            boolean finalFlag = currentLanguage;
            mainHandler.post(() -> startRecordInternal(type, finalFlag));
        }
    }

    /**
     * 切换appUI为录音页面
     * @param flag 语音是否带了语言参数，参数是否支持路由内部自行切换
     */
    private void startRecordInternal(final RecoStatus type,boolean flag){
        // The top activity is cast to BaseActivity, so it must be one when this runs. On failure
        // only the failure prompt plays; on success music is resumed for MUSIC_RECORD only.
        BaseActivity baseActivity = (BaseActivity) ActivityTaskManager.getInstance().getTopActivity();
        // The constant 9 is passed unchanged to the speech controller.
        boolean canRes = HeadSetSpeechController.getInstance().startRecord(type, baseActivity, 9, flag);
        if(!canRes){
            AppLogger.logDebug(TAG,"开始录音、启动失败");
            playFailure();
        } else if(type == RecoStatus.MUSIC_RECORD){
            AppLogger.logDebug(TAG,"音视频录音-恢复播放音乐");
            resumeMusicIfPlaying();
        }
    }

    /**
     * 上报后台不支持的录音指令
     * @param type
     * @param arg
     */
    public final void reportBackgroundRecord(RecoStatus type,HashMap<String, String> arg) {
        // Report codes: MUSIC_RECORD gives 1 with a language slot and 4 without; any other type
        // gives 2 with and 3 without.
        if(type == RecoStatus.MUSIC_RECORD){
            if(arg != null && arg.containsKey("language")){
                reportUnsupportedCode(1,AssistantUnsupportedReason.BACKGROUND_NOT_SUPPORTED,"A0397");
            } else{
                reportUnsupportedCode(4,AssistantUnsupportedReason.BACKGROUND_NOT_SUPPORTED,"A0397");
            }
        } else {//现场录音
            if(arg != null && arg.containsKey("language")){
                reportUnsupportedCode(2,AssistantUnsupportedReason.BACKGROUND_NOT_SUPPORTED,"A0397");
            } else{
                reportUnsupportedCode(3,AssistantUnsupportedReason.BACKGROUND_NOT_SUPPORTED,"A0397");
            }
        }
    }

    /**
     * 上报不支持的翻译指令
     * @param type 翻译类型
     * @param arg 参数
     * @param reason 失败原因
     */
    public final void reportTranslateUnsupported(RecoStatus type, HashMap<String, String> arg, AssistantUnsupportedReason reason) {
        // The "instruct" code depends on the mode and on whether both "from" and "to" slots are
        // present: on-site gives 2 or 1, face-to-face gives 4 or 3.
        if(type == RecoStatus.ON_SITE_RECORD){
            if(arg != null && arg.containsKey("from") && arg.containsKey("to")){
                reportUnsupportedCode(2,reason,"A0398");
            } else{
                reportUnsupportedCode(1,reason,"A0398");
            }
        } else {
            if(arg != null && arg.containsKey("from") && arg.containsKey("to")){
                reportUnsupportedCode(4,reason,"A0398");
            } else{
                reportUnsupportedCode(3,reason,"A0398");
            }
        }
    }

    /**
     * 开启翻译页面
     * @param type 翻译类型 ON_SITE_RECORD、FACE_FACE_TRAN
     * @param arg 参数
     */
    public final void startTranslation(HeadSetSpeechController.RecoStatus type, HashMap<String, String> arg) {
        AppLogger.logDebug(TAG, "开始翻译 翻译类型：" + type + " 参数：" + arg);
        // A backgrounded app is refused with the background prompt and a translation report.
        // Otherwise, after clearing any pending session, the mode-specific gates, language
        // resolution, guide and permission checks run in that order.
        if (ActivityTaskManager.getInstance().getFlag()) {
            AppLogger.logDebug(TAG,"App在后台-开始翻译失败");
            playAppInBackground(true);
            reportTranslateUnsupported(type,arg,AssistantUnsupportedReason.BACKGROUND_NOT_SUPPORTED);
        } else {
            //清理待确认语种
            TranslationCacheManager.clearPendingSession();
            AppLogger.logDebug(TAG, "小万启动翻译前清理待确认语种，mode=" + type);
            // Read once and used throughout: the offline flag decides both which pair builder is
            // used and whether model files are checked.
            boolean isOfflineTranslate = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false);

            // On-site mode stops if offline translation is on but no usable model exists. If the
            // guide was never completed, it opens the guide without a language and plays the guide
            // prompt without music resume.
            if(type == RecoStatus.ON_SITE_RECORD){
                //离线模式下无可用离线模型时不启动翻译
                if (isOfflineTranslate && !OfflineManager.getInstance().hasUsableModel()) {
                    AppLogger.logWarn(TAG, "同传听译，无可用离线模型");
                    playFailure();
                    return;
                }

                if(!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ON_SITE_RECORD_GUIDE",false)){
                    AppLogger.logWarn(TAG,"同传听译，需要进入操作指引页");
                    OnSiteGuideActivity.startGuideFlow((BaseActivity) ActivityTaskManager.getInstance().getTopActivity(),
                            RecoStatus.ON_SITE_RECORD,true,null);
                    playNeedGuide(false);
                    return;
                }

            } else if(type == RecoStatus.FACE_FACE_TRAN){
                // Face-to-face translation is refused while two devices are connected; that is the
                // only gate here that sends a report.
                if(HeadsetManager.getInstance().isDualConnected()){
                    AppLogger.logWarn(TAG,"面翻，双链接设备");
                    playFailure();
                    reportTranslateUnsupported(type,arg,AssistantUnsupportedReason.DUAL_CONNECTION_NOT_SUPPORTED);
                    return;
                } else if (isOfflineTranslate && !OfflineManager.getInstance().hasUsableModel()) {
                    AppLogger.logWarn(TAG, "面翻，无可用离线模型");
                    playFailure();
                    return;
                }
            }

            // Set only when both "phone" and "earphone" slots are present; it is later passed to
            // startRecord as its flag.
            boolean hasLanguagePair = false;

            String language = null;
            // A single "earphone" slot counts only when it is the map's only entry. An unsupported
            // value leaves language null, which later resolves to a default.
            if (arg != null && arg.size() == 1 && arg.containsKey("earphone")) {//单语种
                String Language = arg.get("earphone");
                if (isLanguageSupported(Language, type)) {
                    // Example in on-site mode with reversed session "en-cn": "cn" gives
                    // buildTranslatePair(null, "cn"), and the fallback for the phone side is "en",
                    // so the result is "en-cn". Input "ja" gives "ja-cn" if "ja" is supported.
                    if("cn".equals(Language)){
                        //输入是中文，默认使用中英翻译
                        language = buildTranslatePair(null,Language,type);
                        // In offline on-site mode the online result is replaced by the offline
                        // builder, which checks downloaded languages instead. Face-to-face mode
                        // always keeps the online result.
                        if (isOfflineTranslate && type != RecoStatus.FACE_FACE_TRAN) {
                            language = buildOfflineLanguagePair(null,Language,type);
                        }
                    } else {
                        //输入是other，默认使用others-cn翻译
                        language = buildTranslatePair(Language,"cn",type);
                        if (isOfflineTranslate&& type != RecoStatus.FACE_FACE_TRAN) {
                            language = buildOfflineLanguagePair(Language,"cn",type);
                        }
                    }
                }
            } else if (arg != null && arg.containsKey("phone") && arg.containsKey("earphone")) {//双语种
                // Both values go to the builder, which decides the order and fills an unsupported
                // side with a fallback. A pair where neither side is supported yields null.
                String phone = arg.get("phone");
                String earphones = arg.get("earphone");
                language = buildTranslatePair(phone, earphones, type);
                if (isOfflineTranslate && type != RecoStatus.FACE_FACE_TRAN) {
                    language = buildOfflineLanguagePair(phone, earphones, type);
                    AppLogger.logDebug(TAG,"离线语种："+language);
                }
                hasLanguagePair = true;
            }
            boolean usedFaceFallback = false;
            String originalFaceLanguage = null;
            if (type == RecoStatus.FACE_FACE_TRAN) {
                // For face-to-face mode, a phone/earphone pair is taken raw as "earphone-phone",
                // overriding the builder's result. An unsupported single earphone value is kept as
                // is, and the pair lookup below then replaces it.
                if ((null != arg) && (true == arg.containsKey("phone")) && (true == arg.containsKey("earphone"))) {
                    language = arg.get("earphone") + "-" + arg.get("phone");
                } else if (arg != null && arg.size() == 1 && arg.containsKey("earphone")
                        && !isLanguageSupported(arg.get("earphone"), type)) {
                    language = arg.get("earphone");
                } else if (TextUtils.isEmpty(language)) {
                    language = getDefaultLanguagePair(type);
                }
                // The pre-normalized string is kept so that any later change, including one made
                // by normalization, marks the session as a fallback.
                String normalized = TranslationCacheManager.normalizeLanguage(language);
                originalFaceLanguage = language;
                language = normalized;
            }

            AppLogger.logDebug(TAG, "处理后的语言: " + language);

            //语种不在支持列表中时使用默认语种
            boolean replacedDefaultLanguage = false;
            // A pair absent from the mode's list is replaced. Face-to-face uses the fixed "cn-en";
            // on-site uses the reversed session language from the cache.
            if (type == RecoStatus.FACE_FACE_TRAN) {
                if (null == LanguageUtil.findFacePairByCode(language)) {
                    replacedDefaultLanguage = true;
                }
            } else {
                if (null == LanguageUtil.findOnsitePairByCode(language)) {
                    replacedDefaultLanguage = true;
                }
            }
            if (replacedDefaultLanguage) {
                language = (type == RecoStatus.FACE_FACE_TRAN) ? getDefaultTranslatePair(type) : getDefaultLanguagePair(type);
            }
            // In offline mode a pair with no dialect entry is replaced by the fixed default, which
            // for on-site is "en-cn".
            if (isOfflineTranslate && LanguageUtil.findDialectPairByCode(language) == null) {
                language = getDefaultTranslatePair(type);
            }
            // 面翻语种被替换时标记为降级
            if (type == RecoStatus.FACE_FACE_TRAN
                    && !TextUtils.equals(originalFaceLanguage, language)) {
                // Example: slots phone="xx", earphone="cn" with "xx" absent from the face list
                // produce "cn-xx", the lookup fails, and "cn-en" is used, so the fallback flag is
                // set.
                usedFaceFallback = true;
            }
            // A first face-to-face use opens the guide with the resolved pair and plays the guide
            // prompt. No session is started here.
            if (type == RecoStatus.FACE_FACE_TRAN && !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_GUIDE", false)) {
                AppLogger.logDebug(TAG, "小万面翻进入操作指引页，language=" + language + "，fallback=" + usedFaceFallback);
                FaceToFaceGuideActivity.startGuideFlow((BaseActivity) ActivityTaskManager.getInstance().getTopActivity(),
                        RecoStatus.FACE_FACE_TRAN, true, language);
                playNeedGuide(false);
                return;
            }

            if (isOfflineTranslate) {
                //离线多语种模型完整性判断
                String srcLanguage = language.split("-")[0];
                String dstLanguage = language.split("-")[1];
                // The pair is split on "-", so it must contain a hyphen. Source "ja" and target
                // "cn" would need ASR for ja, TTS for cn and a ja-to-cn translation model.
                OfflineModelChecker checker = new OfflineModelChecker();
                String asrPath = OfflineManager.getInstance().getAsrModelPathByCode(srcLanguage);
                String ttsPath = OfflineManager.getInstance().getTtsModelDirByCode(dstLanguage);
                String transPath = OfflineManager.getInstance().getTransModelDirByCode(srcLanguage, dstLanguage);

                // Any checker returning true stops translation with the failure prompt. So for
                // each model, a true result means the model is not complete.
                if (checker.checkAsrModel(asrPath, srcLanguage) ||
                        checker.checkTtsModel(ttsPath, dstLanguage) ||
                        checker.checkTranModel(transPath, srcLanguage, dstLanguage)) {
                    AppLogger.logError(TAG, "开始翻译，离线模型不完整");
                    playFailure();
                    return;
                }
            }

            if (type == RecoStatus.ON_SITE_RECORD) {
                // Without microphone permission, the on-site guide is opened with the resolved
                // pair and the permission prompt plays. Otherwise the one-way language is stored
                // before recording starts.
                if (!RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
                    AppLogger.logWarn(TAG, "开始同传、无麦克风权限");
                    final String finalLanguage = language;
                    mainHandler.post(() -> startOnSiteGuide(finalLanguage));
                    playNeedMicPermission(false);
                    return;
                }
                TranslationCacheManager.updateOneWayLanguage(language);
            } else if (type == RecoStatus.FACE_FACE_TRAN) {
                // A fallback pair is only prepared as a pending session. startTranslateRecord
                // clears it if recording fails to start; otherwise it is completed elsewhere.
                if (usedFaceFallback) {
                    TranslationCacheManager.prepareSession(language);
                    AppLogger.logDebug(TAG, "小万面翻使用降级语种，等待翻译文本后更新首页，language=" + language);
                }
                //判断是否有录音权限
                boolean isConnect = FreeTalkieConnectionManager.getInstance().isHeadsetConnected();
                boolean isVerify = RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext());
                // Permission is required only when the headset connection check reports no headset
                // connected. With that connection present, recording proceeds even without
                // microphone permission.
                if (!isConnect && !isVerify) {
                    AppLogger.logWarn(TAG, "小万启动面对面翻译、无麦克风权限");
                    // A fallback pair is not handed to the guide; the guide gets null instead, so
                    // it is not seeded with the replaced language.
                    final String localFallbackLanguage = usedFaceFallback ? null : language;
                    mainHandler.post(() -> startFaceToFaceGuide(localFallbackLanguage));
                    playNeedMicPermission(false);
                    return;
                }

                if (isConnect && !isVerify) {
                    AppLogger.logDebug(TAG, "小万启动面对面翻译，翻译棒已连接，跳过麦克风权限检查");
                }

                // A pair that was not replaced starts its session at once, before recording is
                // posted.
                if (!usedFaceFallback) {
                    TranslationCacheManager.startSession(language);
                }
            }
            // Copies for the lambda; recording starts on the next main-loop turn.
            final boolean finalHasLanguagePair = hasLanguagePair;
            final boolean finalUsedFaceFallback = usedFaceFallback;
            mainHandler.post(() -> startTranslateRecord(type, finalHasLanguagePair, finalUsedFaceFallback));
        }
    }


    /**
     * Fixed defaults: "cn-en" for face-to-face, "en-cn" for every other mode.
     */
    public final String getDefaultTranslatePair(RecoStatus type) {
        if(type == RecoStatus.FACE_FACE_TRAN){
            return "cn-en";
        } else {
            return "en-cn";
        }
    }

    /**
     * Returns null when neither side is supported or when a side is null and the other
     * unsupported. Example in face mode: phone="en", earphone="cn" gives "cn-en" (earphone first);
     * in other modes the same input gives "en-cn" (phone first).
     */
    public final String buildTranslatePair(String phone, String earphone, RecoStatus type){
        String language = null;
        if (type == RecoStatus.FACE_FACE_TRAN) {//面对面翻译会话
            if(isLanguageSupported(earphone,type) && isLanguageSupported(phone,type)){
                language = earphone + "-" + phone;
            } else if (isLanguageSupported(phone, type) && !isLanguageSupported(earphone,type)) {
                //耳机语种不支持时，耳机一端使用降级语种
                String translateLanguage = getFallbackLanguage(type, false, phone);
                language = translateLanguage + "-" + phone;
            } else if (isLanguageSupported(earphone, type) && !isLanguageSupported(phone, type)) {
                //手机语种不支持时，手机一端使用降级语种
                String translateLanguage = getFallbackLanguage(type, true, earphone);
                language = earphone + "-" + translateLanguage;
            }
        } else {//其他翻译
            // Example in on-site mode with reversed session "en-cn": phone="ja" supported and
            // earphone unsupported gives "ja-" plus the earphone-side fallback, "cn", so "ja-cn".
            if(isLanguageSupported(earphone,type) && isLanguageSupported(phone,type)){
                language = phone + "-" + earphone;
            } else if (isLanguageSupported(phone, type) && !isLanguageSupported(earphone,type)) {
                language = phone + "-" + getFallbackLanguage(type, false, phone);
            } else if (isLanguageSupported(earphone, type) && !isLanguageSupported(phone, type)) {
                language = getFallbackLanguage(type, true, earphone) + "-" + earphone;
            }
        }

        return language;
    }

    /**
     * Reads the current face-to-face language, or for other modes the reversed session language.
     * Both come from the translation cache and may differ from the fixed defaults.
     */
    public final String getDefaultLanguagePair(RecoStatus type){
        if (type == RecoStatus.FACE_FACE_TRAN) {
            return TranslationCacheManager.getActiveLanguage();
        } else {
            return TranslationCacheManager.getReversedSessionLanguage();
        }
    }

    /**
     * 获取降级语种，这里根据传入的语种判断返回另一端的默认语种
     * @param type 翻译模式
     * @param isPhone 是否是手机输入源
     * @param language 上面的推荐语种的一端
     * @return 降级语种
     */
    public final String getFallbackLanguage(RecoStatus type, boolean isPhone, String language) {
        // Picks the side of the active pair opposite to the given language. Example with active
        // "cn-en": isPhone gives "en", unless language is "en", in which case "cn" is returned.
        // The active pair must contain a hyphen.
        if (type == RecoStatus.FACE_FACE_TRAN) {
            String chinese = TranslationCacheManager.getActiveLanguage().split("-")[0];
            String other = TranslationCacheManager.getActiveLanguage().split("-")[1];
            String result = isPhone ? other : chinese;
            if (language.equals(result)){
                return (isPhone) ? chinese : other;
            }
            return result;
        } else {
            // Here the pair order is reversed: with "en-cn", index 1 is "cn" and index 0 is "en".
            // isPhone=true gives "en", unless language is already "en".
            String chinese = TranslationCacheManager.getReversedSessionLanguage().split("-")[1];
            String english = TranslationCacheManager.getReversedSessionLanguage().split("-")[0];

            String result = isPhone ? english : chinese;
            if (language.equals(result)){
                return (isPhone) ? chinese : english;
            }
            return result;
        }

    }

    /**
     * Same shape as the online builder but checks downloaded languages and falls back to the fixed
     * "cn", or "en" when the known side is "cn". Example in on-site mode: phone="ja" downloaded
     * and earphone missing gives "ja-cn"; phone="cn" gives "cn-en".
     */
    public final String buildOfflineLanguagePair(String phone, String earphone, RecoStatus type){
        String language = null;
        if(type == RecoStatus.FACE_FACE_TRAN){
            if (isOfflineLanguageSupported(earphone) && isOfflineLanguageSupported(phone)) {
                language = earphone + "-" + phone;
            } else if (!isOfflineLanguageSupported(earphone) && isOfflineLanguageSupported(phone)) {
                // Face mode keeps the earphone side first, so the fallback fills the earphone
                // slot: phone="cn" gives "en-cn".
                language = "cn".equals(phone) ? "en" + "-" + phone : "cn" + "-" + phone;
            } else if (isOfflineLanguageSupported(earphone) && !isOfflineLanguageSupported(phone)) {
                language = "cn".equals(earphone) ? earphone + "-" + "en" : earphone + "-" + "cn";
            }
        } else {
            if (isOfflineLanguageSupported(earphone) && isOfflineLanguageSupported(phone)) {
                language = phone + "-" + earphone;
            } else if (!isOfflineLanguageSupported(earphone) && isOfflineLanguageSupported(phone)) {
                language = "cn".equals(phone) ? phone + "-" + "en" : phone + "-" + "cn";
            } else if (isOfflineLanguageSupported(earphone) && !isOfflineLanguageSupported(phone)) {
                language = "cn".equals(earphone) ? "en" + "-" + earphone : "cn" + "-" + earphone;
            }
        }

        return language;
    }

    /**
     * 在线语种列表中有没有该语种
     * @param language 语种缩写
     * @return 是否支持
     */
    public final boolean isLanguageSupported(String language, RecoStatus type) {
        // Null is never supported. The list searched depends on the mode: face-to-face uses the
        // face list, all other modes use the on-site list.
        if (language == null) {
            return false;
        }
        if(type == RecoStatus.FACE_FACE_TRAN){
            List<LanguageEntity> list = LanguageUtil.getFaceEntities();
            for (LanguageEntity info : list) {//检测到传过来了支持的语种
                if (info.getCode().equals(language)) {
                    return true;
                }
            }
        } else {
            List<LanguageEntity> list = LanguageUtil.getOnsiteLanguages();
            for (LanguageEntity info : list) {//检测到传过来了支持的语种
                if (info.getCode().equals(language)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 已经下载了的离线语种中有没有这个语种
     * @param language 语种缩写
     * @return 是否支持
     */
    public final boolean isOfflineLanguageSupported(String language) {
        // Matches the code exactly against the downloaded-language list; null or an empty list
        // gives false.
        if (language == null){
            return false;
        }
        List<LanguageEntity> list = LanguageUtil.getDownloadedLanguages();
        for (LanguageEntity info : list) {//检测到传过来了支持的语种
            if (info.getCode().equals(language)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The same 9 and flag go to startRecord as for recording. On failure a pending fallback
     * session is cleared so it does not outlive the failed start.
     */
    private void startTranslateRecord(final RecoStatus type, boolean flag, boolean useLateActivation) {
        BaseActivity baseActivity = (BaseActivity) ActivityTaskManager.getInstance().getTopActivity();
        boolean canRes = HeadSetSpeechController.getInstance().startRecord(type, baseActivity, 9, flag);
        if (!canRes) {
            if (useLateActivation) {
                TranslationCacheManager.clearPendingSession();
            }
            AppLogger.logDebug(TAG, "开始翻译、启动失败");
            playFailure();
        }
    }

    /**
     * Static so it can be posted from a lambda; the top activity must be a BaseActivity. language
     * may be null.
     */
    public static void startOnSiteGuide(String language) {
        OnSiteGuideActivity.startGuideFlow(
                (BaseActivity) ActivityTaskManager.getInstance().getTopActivity(),
                RecoStatus.ON_SITE_RECORD,
                true,
                language
        );
    }

    /**
     * Same as startOnSiteGuide but for face-to-face; a null language is passed when the pair was a
     * fallback.
     */
    public static void startFaceToFaceGuide(String language) {
        FaceToFaceGuideActivity.startGuideFlow(
                (BaseActivity) ActivityTaskManager.getInstance().getTopActivity(),
                RecoStatus.FACE_FACE_TRAN,
                true,
                language
        );
    }

    /**
     * 播放失败提示音，并延时恢复音乐播放
     */
    public final void playFailureAndResumeAudio() {
        AppLogger.logDebug(TAG,"playFailureAndResumeAudio");
        playFailure();
        // Music is resumed two seconds later, and only if music is active when the runnable runs.
        // A later postDelayedCheck cancels this runnable.
        mainHandler.postDelayed(AssistantActionCtrlManager::resumeMusicAfterFailure,2000);
    }

    /**
     * Sends command 1, the same play command executeEffect sends for type 1.
     */
    public static void resumeMusicAfterFailure() {
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"playFailureAndResumeAudio 恢复音乐播放");
            ControllerManager.getInstance().getAssistant().opHeadset(1);
        }
    }

    /**
     * 播放成功提示音，并延时恢复音乐播放
     */
    public final void playSuccessAndResumeAudio() {
        AppLogger.logDebug(TAG,"playSuccessAndResumeAudio");
        playSuccess();
        mainHandler.postDelayed(AssistantActionCtrlManager::resumeMusicAfterSuccess,1000);
    }

    public static void resumeMusicAfterSuccess() {
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"playSuccessAndResumeAudio 恢复音乐播放");
            ControllerManager.getInstance().getAssistant().opHeadset(1);
        }
    }

    /*
        播放不支持提示音
     */
    public final void playNotSupport(){
        AppLogger.logDebug(TAG,"playNotSupport");
        // Sound ids are 39 for success, 40 for failure, 41 here, 42 for firmware, 43 for
        // background, 45 for the guide and 46 for microphone permission.
        playRing(41);
    }

    /**
     * 播放不支持提示音后，延时恢复音乐播放
     */
    public final void playNotSupportAndResumeAudio(){
        AppLogger.logDebug(TAG,"playNotSupportAndResumeAudio");
        playNotSupport();
        // Three seconds before resuming, longer than the two used after failure.
        mainHandler.postDelayed(AssistantActionCtrlManager::resumeMusicAfterNotSupportNotice,3000);
    }

    public static void resumeMusicAfterNotSupportNotice() {
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"playNotSupportAndResumeAudio 恢复音乐播放");
            ControllerManager.getInstance().getAssistant().opHeadset(1);
        }
    }

    /*
        播放固件版本不支持提示音
     */
    public final void playFirmwareNotSupport(){
        AppLogger.logDebug(TAG,"playFirmNotSupport");
        playRing(42);
    }

    public final void playFirmwareNotSupportAndResumeAudio(){
        AppLogger.logDebug(TAG,"playFirmNotSupportAndResumeAudio");
        playFirmwareNotSupport();
        // Same two-second delay as after a failure prompt.
        mainHandler.postDelayed(AssistantActionCtrlManager::resumeMusicAfterNotSupport,2000);
    }

    public static void resumeMusicAfterNotSupport() {
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"playNotSupportAndResumeAudio 恢复音乐播放");
            ControllerManager.getInstance().getAssistant().opHeadset(1);
        }
    }

    /**
     * 唤醒小万前有音乐播放时，延时恢复音乐播放
     */
    public void resumeMusicIfPlaying(){
        // Checks music activity now, while sendContinueCommand runs 1 s later without re-checking.
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"唤醒小万前有音乐播放-恢复音乐播放");
            resumeMusicDelayed();
        }
    }

    public final void resumeMusicDelayed() {
        // The one-second delay gives the preceding prompt or command time to start before playback
        // resumes.
        mainHandler.postDelayed(AssistantActionCtrlManager::sendContinueCommand, 1000L);
    }

    public static void sendContinueCommand() {
        ControllerManager.getInstance().getAssistant().opHeadset(1);
    }

    public final void playSuccess(){
        AppLogger.logDebug(TAG,"playSuccess");
        playRing(39);
    }

    /*
        App在后台时播放提示音，按需延时恢复音乐播放
     */
    public final void playAppInBackground(boolean isResumeMusic){
        AppLogger.logDebug(TAG,"playAppInBackground: "+isResumeMusic);
        playRing(43);
        // Callers pass true for recording, translation and customer service and false for the
        // find-earphone page.
        if(isResumeMusic){
            mainHandler.postDelayed(AssistantActionCtrlManager::resumeMusicOnBackground,5000);
        }
    }

    public static void resumeMusicOnBackground() {
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"playAppInBackground 恢复音乐播放");
            ControllerManager.getInstance().getAssistant().opHeadset(1);
        }
    }

    public final void playFailure(){
        AppLogger.logDebug(TAG,"playFailure");
        playRing(40);
    }

    /**
     * All callers in this class pass false, so the guide prompt plays without a delayed music
     * resume.
     */
    public void playNeedGuide(boolean isResumeAudio){
        AppLogger.logDebug(TAG,"playNeedGuide: "+isResumeAudio);
        playRing(45);
        if(isResumeAudio){
            mainHandler.postDelayed(AssistantActionCtrlManager::resumeMusicAfterGuide,4000);
        }
    }

    public static void resumeMusicAfterGuide() {
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"playNeedGuide 恢复音乐播放");
            ControllerManager.getInstance().getAssistant().opHeadset(1);
        }
    }

    /**
     * Same pattern as playNeedGuide, with a three-second resume delay when requested.
     */
    public void playNeedMicPermission(boolean isResumeAudio){
        AppLogger.logDebug(TAG,"playNeedMicPermission: "+isResumeAudio);
        playRing(46);
        if(isResumeAudio){
            mainHandler.postDelayed(AssistantActionCtrlManager::resumeMusicAfterMicPermission,3000);
        }
    }

    public static void resumeMusicAfterMicPermission() {
        if(AssistantManager.getInstance().isMusicActive2()){
            AppLogger.logDebug(TAG,"playNeedMicPermission 恢复音乐播放");
            ControllerManager.getInstance().getAssistant().opHeadset(1);
        }
    }

    /**
     * A null player skips the sound silently; type is used directly as the sound id.
     */
    public final void playRing(int type) {
        if(ringPlayer != null){
            ringPlayer.playSound(type);
        }
    }

}
