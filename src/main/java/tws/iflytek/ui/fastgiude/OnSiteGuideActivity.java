/*
 * Gates the start of one-way on-site translation behind a first-run guide and, when offline
 * translation is on, an offline model check, before recording begins. The entry points
 * startOnSiteTranslate, startGuideFlow and launchGuide read a stored guide-completed flag. If the
 * flag is unset they open this guide activity; otherwise they go through tryStartRecord. The flag
 * is set by startAfterGuide, or when the guide finishes in canFinishAfterCompletion, which then
 * tries to record itself. A static language field carries an optional custom language pair from
 * startGuideFlow through the guide to the offline check and startRecord.
 */
package tws.iflytek.ui.fastgiude;

import android.content.Intent;
import android.text.TextUtils;

import app.offline.OfflineModelChecker;
import app.offline.OfflineManager;

import settings.SettingsCache;

import translation.TranslationCacheManager;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.AudioRecordPermissionActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;
import tws.iflytek.ui.guide.OperationGuideActivity;

import log.AppLogger;

/**
 * 单向翻译：指南 启动
 *
 */
public class OnSiteGuideActivity extends OperationGuideActivity {
    private static final String TAG = "OnSiteGuideActivity";


    /**
     * Shared by all calls and instances; null or empty means the session's stored pair is used. It
     * is set only by startGuideFlow and cleared by launchGuide and startOnSiteTranslate, so a
     * guide opened from startGuideFlow still sees the pair when it completes.
     */
    public static String language;

    /**
     * 尝试启动现场翻译录音流程
     * @param activity Activity
     * @param lastTransStatus 状态
     * @return true:正常调起，false：模型不存在中断
     */
    public static boolean tryStartRecord(final BaseActivity activity, final HeadSetSpeechController.RecoStatus lastTransStatus) {
        // The offline check runs first, so recording and the permission screen are reached only
        // when it passes.
        if(checkOfflineLanguage()){
            startRecord(activity, lastTransStatus);
            return true;
        }
        return false;
    }

    /**
     * 启动录音流程
     * @param activity Activity
     * @param lastTransStatus 状态
     */
    public static void startRecord(final BaseActivity activity, HeadSetSpeechController.RecoStatus lastTransStatus) {
        // Without record permission, the status and language are handed to the permission screen
        // instead of starting. No offline check happens here; callers that need it go through
        // tryStartRecord.
        if (!RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
            //权限未启用时，先去获取录音权限
            AudioRecordPermissionActivity.start(activity, lastTransStatus, language);
        } else {
            // Only a non-empty custom pair is written to the config before recording; otherwise
            // the stored pair is left unchanged.
            if (!TextUtils.isEmpty(language)) {
                // 将自定义的语言对更新到配置
                TranslationCacheManager.updateOneWayLanguage(language);
            }
            HeadSetSpeechController.getInstance().startRecordSimple(lastTransStatus, activity, 2);
        }
    }

    /**
     * 提供给外部调用：显示首次指南，或标记指南完成后继续启动翻译
     * @param activity  activity
     * @param showGuide 是否显示首次指南
     */
    public static void launchGuide(BaseActivity activity, boolean showGuide) {
        // Clears any pair left by an earlier startGuideFlow call. When showGuide is false the flag
        // is set and startOnSiteTranslate runs, which also applies the blocked check.
        language = null;
        if (showGuide) {
            openGuideActivity(activity, "first_prompt");
        } else {
            startAfterGuide(activity);
        }
    }

    /**
     * 外部调用
     * @param activity activity
     * @param xhsRecStatus 状态
     * @param isXiaoWanEnter true 从小湾处启动
     * @param language 语种
     */
    public static void startGuideFlow(final BaseActivity activity, HeadSetSpeechController.RecoStatus xhsRecStatus, boolean isXiaoWanEnter, final String language) {
        // The pair is stored before branching, so it reaches both the immediate check and the
        // check run when the guide completes.
        OnSiteGuideActivity.language = language;
        AppLogger.logDebug(TAG, "启动单向翻译引导流程，fromAi=" + isXiaoWanEnter);
        if (isGuideCompleted()) {
            tryStartRecord(activity, xhsRecStatus);
        } else {
            launchGuideDefault(activity);
        }
    }

    /**
     * 完成指南后，继续首次启动流程，包括校验离线模型、启动录音
     *
     * @param activity Activity
     */
    public static void startAfterGuide(BaseActivity activity) {
        // 将首次启动指南标记为完成
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_ON_SITE_RECORD_GUIDE", true);
        AppLogger.logDebug(TAG, "单向翻译首次提示已处理，继续原启动流程");
        // The flag is set first, so startOnSiteTranslate takes its completed branch and goes to
        // tryStartRecord unless recording is blocked.
        startOnSiteTranslate(activity, HeadSetSpeechController.RecoStatus.ON_SITE_RECORD);
    }

    /**
     * 校验离线翻译模型是否可用
     *
     * @return true：可以启动，false：不可用
     */
    public static boolean checkOfflineLanguage() {
        // 非离线翻译
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false)) {
            // With offline translation off no model is needed, and the start is always allowed.
            return true;
        }

        OfflineManager offlineManager = OfflineManager.getInstance();
        // 离线模型正在更新时直接拦截
        if (offlineManager.isUpdating()) {
            AppLogger.logWarn(TAG, "单向翻译启动失败：离线模型正在更新");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_language_pkg_updating));
            return false;
        }

        // With language null, the reversed session pair is used. The split puts the source code at
        // index 0 and the target at index 1, and a null result means the pair could not be split.
        String sessionLanguage = TextUtils.isEmpty(language) ? TranslationCacheManager.getReversedSessionLanguage() : language;
        String[] sourceTargetCodes = TranslationCacheManager.splitLanguagePair(sessionLanguage);
        if (sourceTargetCodes == null) {
            AppLogger.logWarn(TAG, "单向翻译启动失败：离线语种配置无效");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_plz_download));
            return false;
        }

        String sourceCode = sourceTargetCodes[0];
        String targetCode = sourceTargetCodes[1];
        // ASR takes the source code, TTS the target code and translation both. An empty path from
        // any one of them means that model is not downloaded.
        String asrModelDir = offlineManager.getAsrModelPathByCode(sourceCode);
        String ttsModelDir = offlineManager.getTtsModelDirByCode(targetCode);
        String traModelDir = offlineManager.getTransModelDirByCode(sourceCode, targetCode);

        // 模型未下载，先提示去下载
        if (TextUtils.isEmpty(asrModelDir) || TextUtils.isEmpty(ttsModelDir) || TextUtils.isEmpty(traModelDir)) {
            AppLogger.logWarn(TAG, "单向翻译启动失败：当前语种离线模型未下载，sourceCode="
                    + sourceCode + "，targetCode=" + targetCode);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_plz_download));
            return false;
        }

        // 校验ASR、TTS、翻译模型是否完整，不完整时提示重新下载
        OfflineModelChecker modelChecker = new OfflineModelChecker();
        // Each checker returns true for an incomplete model. The checks stop at the first true,
        // and any one of them blocks the start.
        if (modelChecker.checkAsrModel(asrModelDir, sourceCode)
                || modelChecker.checkTtsModel(ttsModelDir, targetCode)
                || modelChecker.checkTranModel(traModelDir, sourceCode, targetCode)) {
            AppLogger.logError(TAG, "单向翻译启动失败：当前语种离线模型不完整，sourceCode="
                    + sourceCode + "，targetCode=" + targetCode);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_language_pkg_break));
            return false;
        }

        AppLogger.logDebug(TAG, "单向翻译离线模型校验通过，sourceCode=" + sourceCode + "，targetCode=" + targetCode);
        return true;
    }

    /**
     * 首页启动单向翻译
     *
     * @param activity Activity
     * @param lastTransStatus 状态
     */
    public static void startOnSiteTranslate(BaseActivity activity, HeadSetSpeechController.RecoStatus lastTransStatus) {
        // While the speech controller reports offline recording as blocked, the request is dropped
        // without a message or a guide.
        if (HeadSetSpeechController.getInstance().isOfflineRecordingBlocked()) {
            AppLogger.logDebug(TAG, "首页单向翻译被闪录状态拦截");
            return;
        }
        // Starts from the home screen always use the stored pair, never a custom pair left by an
        // earlier guide flow.
        language = null;
        boolean onSiteGuideShowed = isGuideCompleted();
        AppLogger.logDebug(TAG, "首页启动单向翻译，guideCompleted=" + onSiteGuideShowed);
        if (onSiteGuideShowed) {
            tryStartRecord(activity, lastTransStatus);
        } else {
            launchGuideDefault(activity);
        }
    }

    /**
     * 启动首次指南页面
     *
     * @param activity activity
     * @param page   指南来源，可为 null
     */
    public static void openGuideActivity(BaseActivity activity, String page) {
        // The source extra is null when called from launchGuideDefault and "first_prompt" when
        // called from launchGuide.
        Intent intent = new Intent(activity, OnSiteGuideActivity.class);
        intent.putExtra("extra_guide_source", page);
        AndroidUtil.startActivity(intent, false);
    }

    /**
     * 是否完成首次指南
     * @return true：完成，false：未完成
     */
    public static boolean isGuideCompleted() {
        // Reads the key that startAfterGuide and canFinishAfterCompletion write. It defaults to
        // false, so the guide shows until one of them runs.
        return SettingsCache.getInstance().getBoolean(
                "tws.iflytek.headset.IFLY_ON_SITE_RECORD_GUIDE", false);
    }

    @Override
    public String getDefaultGuideType() {
        return "one_way_translation";
    }

    /**
     * 启动首次指南页
     * @param activity activity
     */
    public static void launchGuideDefault(BaseActivity activity) {
        openGuideActivity(activity, null);
    }

    /**
     * 关闭当前指南页
     */
    @Override
    public void onDisconnectedRefresh() {
        // On disconnect the guide closes without marking itself complete, so later starts show it
        // again.
        finish();
    }

    /**
     * Marks the guide complete before trying to record. Even if the offline check fails and false
     * is returned, later starts skip the guide and go straight to the check.
     */
    @Override
    public boolean canFinishAfterCompletion() {
        // 将首次启动指南标记为完成
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_ON_SITE_RECORD_GUIDE", true);
        AppLogger.logDebug(TAG, "单向翻译指南完成，使用当前语种继续启动");
        return tryStartRecord(this, HeadSetSpeechController.RecoStatus.ON_SITE_RECORD);
    }
}
