/*
 * Runs the start-up of face-to-face translation: an optional first-time guide, then an
 * offline-model check, then a microphone-permission check, and finally recording. The static
 * language field is shared by every entry point. startGuideFlow sets it, the other entry points
 * clear it to null, and checkOfflinePackage and startSpeechIfPermitted read it. When the guide
 * activity completes, it sets the record-guide flag in SettingsCache and continues through the
 * same checkPermissionAndStart chain. Because isRecordGuideShown reads that flag, later calls skip
 * the guide.
 */
package tws.iflytek.ui.fastgiude;

import android.content.Intent;
import android.text.TextUtils;

import app.offline.OfflineManager;
import app.offline.OfflineModelChecker;

import log.AppLogger;

import settings.SettingsCache;

import translation.TranslationCacheManager;

import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.AudioRecordPermissionActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;
import tws.iflytek.ui.facetoface.FaceToFaceLaunchController;
import tws.iflytek.ui.guide.OperationGuideActivity;

public class FaceToFaceGuideActivity extends OperationGuideActivity {
    /**
     * Language pair for the next start. Null or empty means the offline check falls back to
     * TranslationCacheManager's active language and no translation session is started.
     */
    public static String language;

    /**
     * 先检查离线模型包，再检查麦克风权限，然后启动面对面翻译。
     */
    public static boolean checkPermissionAndStart(BaseActivity activity, HeadSetSpeechController.RecoStatus status) {
        // The offline check runs first, so a missing model stops the start before any permission
        // page or recording. A true result only means that either recording or the permission page
        // was launched.
        if (!checkOfflinePackage()) {
            return false;
        }
        startSpeechIfPermitted(activity, status);
        return true;
    }

    public static void startSpeechIfPermitted(BaseActivity activity, HeadSetSpeechController.RecoStatus status) {
        // A connected headset bypasses the permission page even when the record permission has not
        // been granted.
        boolean headsetConnected = FreeTalkieConnectionManager.getInstance().isHeadsetConnected();

        // 翻译棒未连接且麦克风权限未开启时，才进入麦克风权限页
        if (headsetConnected || RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {

            if (headsetConnected) {
                AppLogger.logDebug("FaceToFaceGuideActivity", "翻译棒已连接，跳过面翻首次麦克风权限页");
            }
            if (!TextUtils.isEmpty(language)) {
                TranslationCacheManager.startSession(language);
            }
            // The status passed in by the caller is forwarded unchanged to the recording
            // controller.
            HeadSetSpeechController.getInstance().startRecordSimple(status, activity, 2);
        } else {
            // The status and language are handed to the permission page so it can carry on the
            // same start.
            AudioRecordPermissionActivity.start(activity, status, language);
        }
    }

    public static void markGuideShownAndLaunch(BaseActivity activity) {
        // The flag is written before launching, so any later startGuideFlow call sees the guide as
        // shown and goes straight to the permission chain.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_GUIDE", true);
        AppLogger.logDebug("FaceToFaceGuideActivity", "面对面翻译首次提示已处理，继续原启动流程");
        FaceToFaceLaunchController.launchGuideWithoutSkip(activity);
    }

    public static boolean checkOfflinePackage() {
        // When offline translation is off, the check passes at once and no model paths are
        // inspected.
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false)) {
            return true;
        }

        OfflineManager offlineManager = OfflineManager.getInstance();
        if (offlineManager.isUpdating()) {
            AppLogger.logWarn("FaceToFaceGuideActivity", "面对面翻译启动失败：离线模型正在更新");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_language_pkg_updating));
            return false;
        }
        // An explicit language wins; otherwise the pair currently active in the translation cache
        // is checked.
        String currentLang = TextUtils.isEmpty(language)
                ? TranslationCacheManager.getActiveLanguage()
                : language;
        String[] langs = TranslationCacheManager.splitLanguagePair(currentLang);
        // A null split counts as an invalid configuration. A non-null result is read as at least
        // two codes.
        if (langs == null) {
            AppLogger.logWarn("FaceToFaceGuideActivity", "面对面翻译启动失败：离线语种配置无效");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_plz_download));
            return false;
        }

        String code1 = langs[0];
        String code2 = langs[1];
        // Both directions must be fully present. For the codes A and B, that means ASR and TTS for
        // A and for B, plus translation A to B and B to A: six paths, and any empty one fails.
        String path1 = offlineManager.getAsrModelPathByCode(code1);
        String ttspath1 = offlineManager.getTtsModelDirByCode(code1);
        String transPath1 = offlineManager.getTransModelDirByCode(code1, code2);

        String path2 = offlineManager.getAsrModelPathByCode(code2);
        String ttspath2 = offlineManager.getTtsModelDirByCode(code2);
        String transPath2 = offlineManager.getTransModelDirByCode(code2, code1);

        if (TextUtils.isEmpty(path1) || TextUtils.isEmpty(ttspath1) || TextUtils.isEmpty(transPath1)
                || TextUtils.isEmpty(path2) || TextUtils.isEmpty(ttspath2) || TextUtils.isEmpty(transPath2)) {
            AppLogger.logWarn("FaceToFaceGuideActivity", "面对面翻译启动失败：当前语种离线模型未下载，sourceCode=" + code1 + "，targetCode=" + code2);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_plz_download));
            return false;
        }
        OfflineModelChecker checker = new OfflineModelChecker();
        // Any checker call returning true is treated as an incomplete model. The calls
        // short-circuit, so checking stops at the first one that returns true.
        if (checker.checkAsrModel(path1, code1) || checker.checkTtsModel(ttspath1, code1) || checker.checkTranModel(transPath1, code1, code2)
                || checker.checkAsrModel(path2, code2) || checker.checkTtsModel(ttspath2, code2) || checker.checkTranModel(transPath2, code2, code1)) {
            AppLogger.logError("FaceToFaceGuideActivity", "面对面翻译启动失败：当前语种离线模型不完整，sourceCode=" + code1 + "，targetCode=" + code2);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_language_pkg_break));
            return false;
        }
        AppLogger.logDebug("FaceToFaceGuideActivity", "面对面翻译离线模型校验通过，sourceCode=" + code1 + "，targetCode=" + code2);

        return true;
    }
    public static void startGuideFlow(BaseActivity activity, HeadSetSpeechController.RecoStatus status, boolean fromAi, String lang) {
        // The language is stored before branching, so both the permission chain and the guide,
        // whose completion calls checkPermissionAndStart, use it. fromAi is only logged.
        language = lang;
        AppLogger.logDebug("FaceToFaceGuideActivity", "启动面对面翻译引导流程，fromAi=" + fromAi);
        if (isRecordGuideShown()) {
            checkPermissionAndStart(activity, status);
        } else {
            openGuideFirstTime(activity);
        }
    }

    public static void launchGuide(BaseActivity activity, boolean needFirstGuide) {
        // Clears any language left over from startGuideFlow, so later checks use the active
        // language.
        language = null;
        if (needFirstGuide) {
            // The first_prompt source makes canFinishAfterCompletion hand control to
            // FaceToFaceLaunchController instead of the permission chain.
            openGuide(activity, "first_prompt");
        } else {
            markGuideShownAndLaunch(activity);
        }
    }

    public static boolean resumePermissionFlow(BaseActivity activity) {
        language = null;
        AppLogger.logDebug("FaceToFaceGuideActivity", "继续启动面对面翻译权限链路");
        return checkPermissionAndStart(activity, HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN);
    }
    /**
     * Skips the guide and the permission page but still requires the offline check; the result
     * comes from startFaceToFace.
     */
    public static boolean startDirectTranslation(BaseActivity activity, String deviceMac) {
        language = null;

        if (!checkOfflinePackage()) {
            return false;
        }
        AppLogger.logDebug("FaceToFaceGuideActivity", "翻译棒长按跳过面翻教程和麦克风权限，直接启动面对面翻译");
        return HeadSetSpeechController.getInstance().startFaceToFace(activity, deviceMac);
    }

    public static void openGuide(BaseActivity activity, String source) {
        Intent intent = new Intent(activity, FaceToFaceGuideActivity.class);
        // The source extra is read back in canFinishAfterCompletion to choose how to continue.
        intent.putExtra("extra_guide_source", source);
        AndroidUtil.startActivity(intent,false);
    }

    public static boolean skipGuideToTranslate(BaseActivity activity) {
        language = null;
        AppLogger.logDebug("FaceToFaceGuideActivity", "翻译棒教程完成，跳过原首次教程进入面对面翻译");
        return checkPermissionAndStart(activity, HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN);
    }

    @Override
    public boolean canFinishAfterCompletion() {
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_GUIDE", true);
        AppLogger.logDebug("FaceToFaceGuideActivity", "面对面翻译指南完成，使用当前语种继续启动");
        // A null or any other source, as from openGuideFirstTime, continues through
        // checkPermissionAndStart with the stored language.
        boolean fromFirstPrompt = "first_prompt".equals(getIntent().getStringExtra("extra_guide_source"));
        if (fromFirstPrompt) {
            return FaceToFaceLaunchController.launchGuideAndFinish(this);
        }
        return checkPermissionAndStart(this, HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN);
    }

    public static boolean isRecordGuideShown() {
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_GUIDE", false);
    }

    public static void openGuideFirstTime(BaseActivity activity) {
        openGuide(activity, null);
    }

    @Override
    public void onDisconnectedRefresh() {
        // Closes the guide when the device disconnects, so the translation start is never
        // continued from here.
        finish();
    }

    @Override
    public String getDefaultGuideType() {
        return "face_to_face_translation";
    }
}
