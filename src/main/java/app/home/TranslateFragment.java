/*
 * Builds the home screen's translation-mode list: call, on-site and face-to-face entries, an
 * offline-translation switch, two language labels and an entry for connecting the free-talkie
 * device. Each tap passes through click throttling, then recording, call-state, firmware and
 * offline-model checks, and a first-use guide before a mode starts. onViewCreated finds the views
 * and registers a call-state listener and a free-talkie connection listener under ids built from
 * this instance's identity hash. onDestroyView removes both listeners and closes every popup and
 * dialog. Manager callbacks are posted to a view, and each posted task first checks that a view
 * still exists, so work queued for a destroyed view is dropped.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import analytics.OpCodeManager;

import app.call.HeadsetCallManager;
import app.dialog.EmptyDialogListener;
import app.home2.ClickFilter;
import app.offline.OfflineManager;

import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.utils.HexHelper;

import firmwareupdate.FirmwareUpdateTipDialog;

import java.util.EnumMap;
import java.util.HashMap;

import log.AppLogger;

import settings.SettingsCache;

import translation.TranslationCacheManager;

import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.device.FreeTalkieConnectActivity;
import tws.iflytek.ui.facetoface.FaceToFaceLaunchController;
import tws.iflytek.ui.fastgiude.CallTranslateGuideActivity;
import tws.iflytek.ui.fastgiude.OnSiteGuideActivity;
import tws.iflytek.ui.mine.OfflineLanguageActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;

public class TranslateFragment extends Fragment {

    /**
     * The identity hash makes each instance's key distinct, so onDestroyView removes only this
     * instance's listener and leaves any other instance's registration in place.
     */
    public final String dialogListenerId = "TranslateFragment@" + System.identityHashCode(this);
    public final String freeTalkieListenerId = "TranslateFreeTalkie@" + System.identityHashCode(this);
    /**
     * Alpha values that updateEntryAlpha applies to the on-site and face-to-face entries: 0.4
     * while a call is active, 1.0 otherwise.
     */
    public final float disabledAlpha = 0.4f;
    public final float enabledAlpha = 1.0f;
    public ConstraintLayout dialTranslateLayout;
    public ConstraintLayout onSiteTranslateLayout;
    public ConstraintLayout faceToFaceTranslateLayout;
    public XCheckBox offlineTranslateCheck;
    /**
     * Each popup field is assigned when its popup is shown and set back to null in that popup's
     * onDismiss callback. A non-null value therefore marks a popup that dismissAllPopups still has
     * to close.
     */
    public PopupWindow offlinePopup;
    public PopupWindow popupWindow;
    public PopupWindow guidePopup;
    public TextView myLanguageTv;
    public TextView otherLanguageTv;
    public View g1ConnectEntry;
    public TextView g1ConnectEntryTitle;
    /**
     * Two cached language-pair codes. getActiveLanguageCode picks otherLanguageCode when the
     * offline switch is checked and myLanguageCode otherwise, and refreshLanguageLabels splits the
     * chosen one into two labels.
     */
    public String myLanguageCode;
    public String otherLanguageCode;
    public FirmwareUpdateTipDialog firmwareUpdateDialog;
    /**
     * Filled by initStateIcons, which must run before the map is handed to the offline switch.
     */
    public EnumMap<State, Integer> stateMap;
    /**
     * Connection events only touch views through View.post, so visibility changes run on the UI
     * thread.
     */
    public final FreeTalkieConnectionManager.StateListener freeTalkieConnectionListener = new FreeTalkieConnectionManager.StateListener() {
        @Override
        public void onConnected(String macAddress) {
            // A connected device can never leave the entry visible, because refreshConnectEntry
            // requires the device to be disconnected. This path therefore hides the entry directly
            // and skips the asynchronous face-to-face check.
            View entry = g1ConnectEntry;
            if (entry != null) {
                entry.post(() -> hideConnectEntry(entry));
            }
        }

        @Override
        public void onDisconnected(String macAddress) {
            // After a disconnect, visibility depends on face-to-face support again, so a full
            // check is requested.
            postConnectEntryUpdate();
        }

        private void hideConnectEntry(View entry) {
            // If the view has been recreated, g1ConnectEntry points to the new view and the
            // captured one is stale. Returning here keeps a late event from changing a view that
            // is no longer shown.
            if (g1ConnectEntry != entry || getView() == null) {
                return;
            }
            entry.setVisibility(View.GONE);
            AppLogger.logDebug("TranslateFragment",
                    "刷新-首页翻译设置-翻译棒入口，原因=设备已连接");
        }
    };

    public static TranslateFragment newInstance() {
        return new TranslateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_home_translate_modes, container, false);
        AppLogger.logDebug("TranslateFragment", "加载首页翻译模式列表");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes both listeners with the same ids used at registration. Without this, the
        // managers would keep calling back into this fragment after its views are gone.
        HeadsetCallManager.getInstance().removeDialogListener(dialogListenerId);
        FreeTalkieConnectionManager.getInstance().removeListener(freeTalkieListenerId);
        // Popups are shown against the activity's window and would outlive this view unless closed
        // here.
        dismissAllPopups("destroy_view");
        if (firmwareUpdateDialog != null) {
            firmwareUpdateDialog.dismiss();
            firmwareUpdateDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads both codes on every resume, so a pair saved while this screen was paused shows
        // up in the labels refreshed below.
        myLanguageCode = TranslationCacheManager.getHomeLanguage(false);
        otherLanguageCode = TranslationCacheManager.getHomeLanguage(true);
        refreshEntries();
        updateEntryAlpha();
        refreshLanguageLabels();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parent = getParentFragment();
        if (parent instanceof DeviceHomeFragment) {
            ((DeviceHomeFragment) parent).applyGuidePadding(view);
        }
        // Must precede setStateList below, because stateMap stays null until initStateIcons fills
        // it.
        initStateIcons();

        dialTranslateLayout = view.findViewById(R.id.dial_translate_item_layout);
        onSiteTranslateLayout = view.findViewById(R.id.on_site_translate_item_layout);
        faceToFaceTranslateLayout = view.findViewById(R.id.face_to_face_translate_item_layout);
        offlineTranslateCheck = view.findViewById(R.id.offline_translate_check);
        offlineTranslateCheck.setStateList(stateMap);
        // No touch listener is kept on the switch. Its state changes through offlineSwitchClick,
        // which can refuse to turn it on.
        offlineTranslateCheck.setOnTouchListener(null);
        // 从 SP 读上次开关状态
        offlineTranslateCheck.setChecked(SettingsCache.getInstance().getBoolean(
                "tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false));

        // The entry and its title are assigned before the connection listener is added, so early
        // callbacks find the current view to compare against.
        g1ConnectEntry = view.findViewById(R.id.g1_connect_entry);
        g1ConnectEntryTitle = view.findViewById(R.id.g1_connect_entry_title);
        g1ConnectEntry.setOnClickListener(this::connectEarbudsClick);
        FreeTalkieConnectionManager.getInstance().addListener(freeTalkieListenerId, freeTalkieConnectionListener);

        // The switch was already set from SettingsCache above, so refreshLanguageLabels (called
        // inside initViews) picks the right code. bindClickListeners must come before
        // updateEntryAlpha, because setting a click listener makes a view clickable again and
        // would undo setClickable(false).
        initViews(view);
        bindClickListeners();
        updateEntryAlpha();
        // Registered only after the layouts exist, because its callbacks lead to updateEntryAlpha,
        // which uses them.
        registerDialogListener();
        refreshEntries();
    }

    /**
     * Does nothing until onViewCreated has found the layouts. Dial and face-to-face entries follow
     * the headset's reported capabilities, while the on-site entry is not changed here; the
     * connect entry is then refreshed asynchronously.
     */
    public void refreshEntries() {
        if (dialTranslateLayout == null || faceToFaceTranslateLayout == null) {
            return;
        }
        boolean hasCallTranslation = HeadsetManager.getInstance().hasCallTranslation();
        boolean hasFaceToFace = HeadsetManager.getInstance().hasFace2Face();
        dialTranslateLayout.setVisibility(hasCallTranslation ? View.VISIBLE : View.GONE);
        faceToFaceTranslateLayout.setVisibility(hasFaceToFace ? View.VISIBLE : View.GONE);
        AppLogger.logDebug("TranslateFragment",
                "刷新首页翻译入口，callTranslation=" + hasCallTranslation + "，faceToFace=" + hasFaceToFace);
        updateConnectEntry();
    }

    /**
     * The check result is delivered through a callback; posting to the entry moves the visibility
     * change onto its UI thread.
     */
    private void postConnectEntry(View entry, boolean faceToFaceEarbudsReady) {
        entry.post(() -> refreshConnectEntry(entry, faceToFaceEarbudsReady));
    }

    private void refreshConnectEntry(View entry, boolean faceToFaceEarbudsReady) {
        if (g1ConnectEntry != entry || getView() == null) {
            return;
        }
        boolean freeTalkieConnected = FreeTalkieConnectionManager.getInstance().isHeadsetConnected();
        // 耳机支持面翻且翻译棒未连接时才显示入口
        boolean visible = faceToFaceEarbudsReady && !freeTalkieConnected;
        entry.setVisibility(visible ? View.VISIBLE : View.GONE);
        g1ConnectEntryTitle.setText(R.string.device_g1_connect_home);
        AppLogger.logDebug("TranslateFragment",
                "刷新-首页翻译设置-翻译棒入口，visible=" + visible
                        + "，faceToFaceEarbudsReady=" + faceToFaceEarbudsReady
                        + "，freeTalkieConnected=" + freeTalkieConnected);
    }

    /**
     * The entry is captured before the asynchronous check, so a result that arrives after the view
     * was recreated is dropped by the identity test in refreshConnectEntry.
     */
    public final void updateConnectEntry() {
        View entry = g1ConnectEntry;
        if (entry == null || g1ConnectEntryTitle == null) {
            return;
        }
        FreeTalkieConnectionManager.getInstance().requestFaceToFaceCheck(
                faceToFaceEarbudsReady -> postConnectEntry(entry, faceToFaceEarbudsReady));
    }

    /**
     * Without a view nothing is posted; the next refreshEntries from onResume or onViewCreated
     * checks again.
     */
    public final void postConnectEntryUpdate() {
        View fragmentView = getView();
        if (fragmentView != null) {
            fragmentView.post(this::updateConnectEntry);
        }
    }

    /**
     * Repeats the face-to-face check at tap time instead of trusting the entry's current
     * visibility, since the headset state may have changed after the last refresh.
     */
    private void connectEarbudsClick(View view) {
        if (getContext() == null) {
            return;
        }
        AppLogger.logDebug("TranslateFragment", "点击-首页翻译设置-连接翻译棒");
        View entry = g1ConnectEntry;
        FreeTalkieConnectionManager.getInstance().requestFaceToFaceCheck(
                faceToFaceEarbudsReady -> onConnectStateChanged(entry, faceToFaceEarbudsReady));
    }

    private void onConnectStateChanged(View entry, boolean faceToFaceEarbudsReady) {
        entry.post(() -> handleFaceToFaceEntry(entry, faceToFaceEarbudsReady));
    }

    private void handleFaceToFaceEntry(View entry, boolean faceToFaceEarbudsReady) {
        // Same staleness guard as refreshConnectEntry: a result for an older view or a destroyed
        // fragment is ignored.
        if (g1ConnectEntry != entry || getView() == null) {
            return;
        }
        // When the earbuds are not ready, a toast is shown and no event is recorded or screen
        // launched.
        if (!faceToFaceEarbudsReady) {
            AppLogger.logDebug("TranslateFragment",
                    "首页连接翻译棒拦截：耳机未连接、型号或固件不支持面翻");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.g1_face_to_face_earbuds_required));
            return;
        }
        // An analytics event tagged with source "home" is recorded before the connect screen
        // opens.
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "home");
        OpCodeManager.getInstance().onEvent("A0633", params);
        FreeTalkieConnectActivity.launch(getContext());
    }


    /**
     * Reads both codes from the cache and fills the labels straight away, so the labels are
     * correct before the first onResume.
     */
    public final void initViews(View view) {
        myLanguageTv = view.findViewById(R.id.home_my_language_value);
        otherLanguageTv = view.findViewById(R.id.home_other_language_value);

        // 从缓存初始化
        myLanguageCode = TranslationCacheManager.getHomeLanguage(false);
        otherLanguageCode = TranslationCacheManager.getHomeLanguage(true);

        view.findViewById(R.id.home_my_language_layout).setOnClickListener(this::myLanguageClick);
        view.findViewById(R.id.home_other_language_layout).setOnClickListener(this::otherLanguageClick);

        refreshLanguageLabels();
    }

    public final void bindClickListeners() {
        offlineTranslateCheck.setOnClickListener(this::offlineSwitchClick);
        if (dialTranslateLayout != null) {
            dialTranslateLayout.setOnClickListener(this::callTranslateClick);
        }
        if (onSiteTranslateLayout != null) {
            onSiteTranslateLayout.setOnClickListener(this::onSiteTranslateClick);
        }
        if (faceToFaceTranslateLayout != null) {
            faceToFaceTranslateLayout.setOnClickListener(this::onFaceToFaceClick);
        }
    }

    private void myLanguageClick(View v) {
        showLanguagePicker(true);
    }

    private void otherLanguageClick(View v) {
        showLanguagePicker(false);
    }

    /**
     * The popup type is fixed by the switch state at the moment it opens, captured in
     * isOfflineMode. isMy goes to the popup and the log, while the field that receives the
     * selection is chosen by isOfflineMode: offline writes otherLanguageCode, online writes
     * myLanguageCode.
     */
    public final void showLanguagePicker(boolean isMy) {
        if (!(getActivity() instanceof BaseActivity)) return;
        // Rapid repeat taps are rejected by ClickFilter before any popup state is touched.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("TranslateFragment",
                    "首页翻译语种选择点击过快，忽略，mine=" + isMy);
            return;
        }
        AppLogger.logDebug("TranslateFragment",
                isMy ? "点击-首页翻译-选择我的语言" : "点击-首页翻译-选择对方语言");
        BaseActivity activity = (BaseActivity) getActivity();
        boolean isOfflineMode = offlineTranslateCheck.isCheckedState();
        TranslationCacheManager.clearPendingSession();

        PopWindowHelper.LanguageSelectListener listener = new PopWindowHelper.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageEntity source, LanguageEntity dest) {
                // 根据当前模式，用返回的 source.getCode() 作为该侧语言码
                if (source != null && !TextUtils.isEmpty(source.getCode())) {
                    // 更新对应的语言码并保存
                    if (isOfflineMode) {
                        otherLanguageCode = source.getCode();
                    } else {
                        myLanguageCode = source.getCode();
                    }

                    // Saved under the same boolean that onResume passes to getHomeLanguage: true
                    // reloads otherLanguageCode and false reloads myLanguageCode, so the next
                    // resume restores this choice.
                    TranslationCacheManager.saveHomeLanguage(isOfflineMode, source.getCode());
                    refreshLanguageLabels();
                    AppLogger.logDebug("TranslateFragment",
                            "首页选择翻译语种，offline=" + isOfflineMode
                            + "，mine=" + isMy
                            + "，language=" + source.getCode());
                    // The face-to-face controller is handed the new code immediately after it is
                    // saved.
                    FaceToFaceLaunchController.launchFromLanguageSetting(activity, source.getCode());
                }
            }

            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup opened, and frees the field so
                // dismissAllPopups skips it.
                activity.setBackgroundAlpha(1f);
                popupWindow = null;
            }
        };

        if (isOfflineMode) {
            popupWindow = PopWindowHelper.createOfflineLanguagePopup(activity, listener, isMy);
        } else {
            popupWindow = PopWindowHelper.createLanguagePopup2(activity, listener, isMy);
        }

        // The background stays dimmed until onDismiss or dismissAllPopups sets it back to 1.
        activity.setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The active code holds a pair. codes[0] fills my label and codes[1] the other label. Both
     * labels are cleared when the split yields null or either side fails to convert, so half a
     * pair is never shown.
     */
    public final void refreshLanguageLabels() {
        if (myLanguageTv == null || otherLanguageTv == null) return;

        String activeCode = getActiveLanguageCode();
        String[] codes = TranslationCacheManager.splitLanguagePair(activeCode);

        if (codes == null) {
            myLanguageTv.setText("");
            otherLanguageTv.setText("");
            return;
        }

        LanguageEntity sourceLang = LanguageEntity.convert(codes[0], true);
        LanguageEntity descLang = LanguageEntity.convert(codes[1], true);

        if (sourceLang != null && descLang != null) {
            // Names are trimmed because they may carry surrounding whitespace.
            myLanguageTv.setText(sourceLang.getName().trim());
            otherLanguageTv.setText(descLang.getName().trim());
        } else {
            myLanguageTv.setText("");
            otherLanguageTv.setText("");
        }
    }

    /**
     * A null switch counts as unchecked, so the online code is returned before views exist.
     */
    public final String getActiveLanguageCode() {
        if (offlineTranslateCheck != null && offlineTranslateCheck.isCheckedState()) {
            return otherLanguageCode;
        } else {
            return myLanguageCode;
        }
    }

    /**
     * The previous state is read from SettingsCache rather than the checkbox, so the stored value
     * decides. Turning off always succeeds. Turning on succeeds only with a usable offline model.
     * Otherwise the download dialog is shown and nothing is saved.
     */
    private void offlineSwitchClick(View view) {
        boolean wasOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE");
        boolean blocked = false;
        if (wasOn) {
            // 当前开 → 关（关掉总开关，无需检查模型）
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false);
            offlineTranslateCheck.setChecked(false);
        } else if (OfflineManager.getInstance().hasUsableModel()) {
            // 当前关 → 开：有可用模型才打开
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", true);
            offlineTranslateCheck.setChecked(true);
        } else {
            // 无模型：拦截 + 弹引导下载，不改开关状态
            blocked = true;
            showOfflineDownloadDialog();
        }
        // This log runs in all three cases, including the blocked one.
        AppLogger.logDebug("TranslateFragment", "点击-离线翻译开关" + offlineTranslateCheck.isCheckedState());
        // A blocked tap changed neither the setting nor the active code, so the analytics event
        // and label refresh are skipped.
        if (blocked) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", offlineTranslateCheck.isCheckedState() ? "on" : "off");
        // The switch selects which of the two cached codes is active, so the labels are refreshed
        // after the event is sent.
        OpCodeManager.getInstance().onEvent("A0370", params);

        // 语言模式变化，刷新显示
        refreshLanguageLabels();
    }


    /**
     * Anchored to the top activity from ActivityTaskManager rather than this fragment's activity.
     * Returns without showing anything when there is no top activity.
     */
    public final void showOfflineDownloadDialog() {
        final BaseActivity activity = (BaseActivity) ActivityTaskManager.getInstance().getTopActivity();
        if (activity == null) return;

        offlinePopup = PopWindowHelper.createTitleDescPopup(activity,
                AndroidUtil.getString(R.string.t_offline_plz_download),
                AndroidUtil.getString(R.string.t_offline_plz_download_desc),
                AndroidUtil.getString(R.string.t_offline_go_download),
                AndroidUtil.getString(R.string.first_download_next), new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens the offline-language screen where models are managed.
                        AndroidUtil.startActivity(new Intent(activity, OfflineLanguageActivity.class));
                    }

                    @Override
                    public void onDismiss() {
                        offlinePopup = null;
                        activity.setBackgroundAlpha(1f);
                    }

                    @Override
                    public void onCancel(){
                        offlinePopup.dismiss();
                    }
                });
        // Shown first, then the background is dimmed; onDismiss sets it back to 1.
        offlinePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        activity.setBackgroundAlpha(0.5f);
    }

    /**
     * Checks run in order: tap throttle, recording block, pending-session clear, then offline
     * model. If offline mode is on but no usable model exists, the download dialog replaces the
     * mode start.
     */
    private void onSiteTranslateClick(final View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("TranslateFragment", "click so fast, slow down");
            return;
        }
        if (isRecordingBlocked("单向翻译")) {
            return;
        }
        TranslationCacheManager.clearPendingSession();
        AppLogger.logDebug("TranslateFragment", "点击-同传听译");
        if (getActivity() != null) {
            boolean offlineOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false);
            if (offlineOn && !OfflineManager.getInstance().hasUsableModel()) {
                AppLogger.logWarn("TranslateFragment",
                        "点击-同传听译，无可用离线模型");
                showOfflineDownloadDialog();
                return;
            }
            startTranslateMode(HeadSetSpeechController.RecoStatus.ON_SITE_RECORD);
        }
    }

    /**
     * Only the tap throttle and the activity type are checked here before the face-to-face
     * controller takes over.
     */
    private void onFaceToFaceClick(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("TranslateFragment", "click so fast, slow down");
            return;
        }
        if (!(getActivity() instanceof BaseActivity)) {
            AppLogger.logWarn("TranslateFragment", "点击-面对面翻译失败，页面为空");
            return;
        }
        AppLogger.logDebug("TranslateFragment", "点击-面对面翻译");
        FaceToFaceLaunchController.startHomeEntry((BaseActivity) getActivity());
    }

    /**
     * Same throttle and recording gates as on-site. The firmware version is then requested, and
     * the flow continues in onFirmwareVersionChecked when the version arrives.
     */
    private void callTranslateClick(final View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("TranslateFragment", "click so fast, slow down");
            return;
        }
        if (isRecordingBlocked("通话翻译")) {
            return;
        }
        TranslationCacheManager.clearPendingSession();
        AppLogger.logDebug("TranslateFragment", "点击-通话翻译");
        HeadsetManager.getInstance().requestVersion(this::onFirmwareVersionChecked);
    }

    /**
     * 通话翻译入口：检查固件版本
     * 版本>=5.0.5.5 可通话；<5.0.5.5 弹固件升级提示
     */
    private void onFirmwareVersionChecked(String version) {
        // The code treats a non-negative comparison result as meeting the required version.
        if (HexHelper.compareVersion(version, "5.0.5.5") >= 0) {
            AppLogger.logDebug("TranslateFragment", "通话翻译固件校验通过，检查当前通话状态");
            startCallTranslation();
        } else {
            AppLogger.logWarn("TranslateFragment",
                    "通话翻译固件校验未通过，firmware=" + version + "，required=5.0.5.5");
            // Only one update dialog exists at a time: a non-null field stops a second one, and
            // the dismiss listener clears it. The activity check also ensures getContext is
            // non-null for the constructor.
            if (firmwareUpdateDialog == null && getActivity() != null) {
                firmwareUpdateDialog = new FirmwareUpdateTipDialog(getContext(), this::openFirmwareUpdate);
                firmwareUpdateDialog.setOnDismissListener(dialog -> clearFirmwareDialog());
                firmwareUpdateDialog.show();
            }
        }
    }

    private void openFirmwareUpdate() {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), FirmwareUpdateInfoActivity.class);
        intent.putExtra("EXTRA_AUTO", true);
        intent.putExtra("EXTRA_FROM", 1);
        AndroidUtil.startActivity(intent, false);
    }

    private void clearFirmwareDialog() {
        firmwareUpdateDialog = null;
    }

    /**
     * Call translation needs an active call. With no call, or with no attached activity, the else
     * branch shows the no-call toast. With a call, the offline-model check runs before the mode
     * starts.
     */
    public final void startCallTranslation() {
        boolean inDial = HeadsetCallManager.getInstance().isDialogActive();
        if (inDial && getActivity() != null) {
            boolean offlineOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false);
            if (offlineOn && !OfflineManager.getInstance().hasUsableModel()) {
                AppLogger.logWarn("TranslateFragment",
                        "点击-通话翻译，无可用离线模型");
                showOfflineDownloadDialog();
                return;
            }
            startTranslateMode(HeadSetSpeechController.RecoStatus.CALL_TRANSLATION);
        } else {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_calls_currently));
        }
    }

    /**
     * The mode text is used only in the log; the decision comes entirely from the speech
     * controller.
     */
    public final boolean isRecordingBlocked(String mode) {
        boolean blocked = HeadSetSpeechController.getInstance().isOfflineRecordingBlocked();
        if (blocked) {
            AppLogger.logDebug("TranslateFragment",
                    "首页翻译入口被闪录状态拦截，mode=" + mode);
        }
        return blocked;
    }

    /**
     * A completed guide goes straight to continueTranslate. Otherwise a first-use popup is shown,
     * but not when no BaseActivity is attached, when the popup is already showing, or when the
     * mode has no title or image key.
     */
    public final void startTranslateMode(HeadSetSpeechController.RecoStatus mode) {
        if (hasGuide(mode)) {
            continueTranslate(mode);
            return;
        }
        if (!(getActivity() instanceof BaseActivity)) {
            AppLogger.logError("TranslateFragment",
                    "首次教程弹窗展示失败，页面为空, mode=" + mode);
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        if (guidePopup != null && guidePopup.isShowing()) {
            AppLogger.logWarn("TranslateFragment",
                    "首次教程弹窗已展示, mode=" + mode);
            return;
        }

        int titleRes = getGuideTitleRes(mode);
        String imageKey = getGuideKey(mode);
        if (titleRes == 0 || TextUtils.isEmpty(imageKey)) {
            AppLogger.logError("TranslateFragment",
                    "首次教程模式无效, mode=" + mode);
            return;
        }

        // The mode's own title string is inserted into the popup title format.
        String title = getString(R.string.guide_translate_first_dialog_title, getString(titleRes));
        guidePopup = PopWindowHelper.createTranslationFirstGuidePopup(
                requireContext(), title, imageKey, new PopWindowHelper.GuideListener() {
                    @Override
                    public void onPrimary() {
                        AppLogger.logDebug("TranslateFragment",
                                "点击-翻译首次引导-直接开始, mode=" + mode);
                        // Both buttons re-run checkGuide, because a call or recording may have
                        // started or ended while the popup was open. The primary button passes
                        // false to showGuideForMode and the secondary button passes true.
                        if (checkGuide(mode)) {
                            return;
                        }
                        showGuideForMode(mode, false);
                    }

                    @Override
                    public void onSecondary() {
                        AppLogger.logDebug("TranslateFragment",
                                "点击-翻译首次引导-查看教程, mode=" + mode);
                        if (checkGuide(mode)) {
                            return;
                        }
                        showGuideForMode(mode, true);
                    }

                    @Override
                    public void onDismiss() {
                        guidePopup = null;
                        activity.setBackgroundAlpha(1f);
                        AppLogger.logDebug("TranslateFragment",
                                "关闭-翻译首次引导弹窗, mode=" + mode);
                    }
                });
        guidePopup.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
        activity.setBackgroundAlpha(0.5f);
        AppLogger.logDebug("TranslateFragment", "曝光-翻译首次引导弹窗, mode=" + mode);
    }

    /**
     * Returns true when the guide choice must be refused. Recording block: refused. On-site during
     * a call: calling_later toast. Call translation without a call: no-calls toast. When the mode
     * has no title, its enum name stands in as the log label.
     */
    public final boolean checkGuide(HeadSetSpeechController.RecoStatus mode) {
        int titleRes = getGuideTitleRes(mode);
        if (isRecordingBlocked(titleRes == 0 ? mode.name() : getString(titleRes))) {
            AppLogger.logDebug("TranslateFragment",
                    "首次教程选择被闪录状态拦截, mode=" + mode);
            return true;
        }
        boolean inDial = HeadsetCallManager.getInstance().isDialogActive();
        if (mode == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD && inDial) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
            AppLogger.logDebug("TranslateFragment",
                    "首次教程选择被通话状态拦截, mode=" + mode);
            return true;
        }
        if (mode == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION && !inDial) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_calls_currently));
            AppLogger.logDebug("TranslateFragment",
                    "首次教程选择被非通话状态拦截, mode=" + mode);
            return true;
        }
        return false;
    }

    /**
     * Null-tolerant, so callers can pass fields that were never shown.
     */
    public final void dismissPopup(PopupWindow popup) {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * The face-to-face controller's popup is always dismissed, even when none of this fragment's
     * three popups exist. In that case the early return skips the alpha reset and the log.
     */
    public void dismissAllPopups(String reason) {
        FaceToFaceLaunchController.dismissPopup(reason);
        if (popupWindow == null && offlinePopup == null && guidePopup == null) {
            return;
        }
        dismissPopup(popupWindow);
        dismissPopup(offlinePopup);
        dismissPopup(guidePopup);
        // Fields are cleared here as well as in each popup's onDismiss, so they are null once this
        // method returns.
        popupWindow = null;
        offlinePopup = null;
        guidePopup = null;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setBackgroundAlpha(1f);
        }
        AppLogger.logDebug("TranslateFragment",
                "关闭-翻译页面全部弹窗，原因=" + reason);
    }

    /**
     * Only ON_SITE_RECORD and CALL_TRANSLATION launch anything; any other mode is logged and
     * ignored.
     */
    public final void continueTranslate(HeadSetSpeechController.RecoStatus mode) {
        if (!(getActivity() instanceof BaseActivity)) {
            AppLogger.logError("TranslateFragment",
                    "继续翻译失败，页面为空, mode=" + mode);
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        switch (mode) {
            case ON_SITE_RECORD:
                OnSiteGuideActivity.startOnSiteTranslate(activity, mode);
                break;
            case CALL_TRANSLATION:
                CallTranslateGuideActivity.startIfNeeded(activity);
                break;
            default:
                AppLogger.logError("TranslateFragment",
                        "继续翻译失败，不支持的模式=" + mode);
                break;
        }
    }

    /**
     * Any unsupported mode reports no completed guide. startTranslateMode then gets title 0 and
     * aborts with an error log.
     */
    public final boolean hasGuide(HeadSetSpeechController.RecoStatus mode) {
        switch (mode) {
            case ON_SITE_RECORD:
                return OnSiteGuideActivity.isGuideCompleted();
            case CALL_TRANSLATION:
                return CallTranslateGuideActivity.isGuideCompleted();
            default:
                return false;
        }
    }

    /**
     * 0 marks a mode with no title; startTranslateMode and checkGuide both test for it.
     */
    public final int getGuideTitleRes(HeadSetSpeechController.RecoStatus mode) {
        switch (mode) {
            case ON_SITE_RECORD:
                return R.string.on_site_with_phone;
            case CALL_TRANSLATION:
                return R.string.call_ranslation;
            default:
                return 0;
        }
    }

    /**
     * An empty key marks an unsupported mode; startTranslateMode rejects it via TextUtils.isEmpty.
     */
    public final String getGuideKey(HeadSetSpeechController.RecoStatus mode) {
        switch (mode) {
            case ON_SITE_RECORD:
                return "one_way";
            case CALL_TRANSLATION:
                return "call_translation";
            default:
                return "";
        }
    }

    /**
     * fromSelection is false from the popup's primary button and true from its secondary button.
     */
    public final void showGuideForMode(HeadSetSpeechController.RecoStatus mode, boolean fromSelection) {
        if (!(getActivity() instanceof BaseActivity)) {
            AppLogger.logError("TranslateFragment",
                    "首次教程选择处理失败，页面为空, mode=" + mode);
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        switch (mode) {
            case ON_SITE_RECORD:
                OnSiteGuideActivity.launchGuide(activity, fromSelection);
                break;
            case CALL_TRANSLATION:
                CallTranslateGuideActivity.launchGuide(activity, fromSelection);
                break;
            default:
                AppLogger.logError("TranslateFragment",
                        "首次教程选择处理失败，不支持的模式=" + mode);
                break;
        }
    }

    /**
     * During an active call, the on-site and face-to-face entries drop to 0.4 alpha and stop
     * accepting clicks. With no call, both return to 1.0 and become clickable. The dial entry is
     * never changed here.
     */
    public final void updateEntryAlpha() {
        boolean inDial = HeadsetCallManager.getInstance().isDialogActive();
        onSiteTranslateLayout.setAlpha(inDial ? disabledAlpha : enabledAlpha);
        onSiteTranslateLayout.setClickable(!inDial);

        faceToFaceTranslateLayout.setAlpha(inDial ? disabledAlpha : enabledAlpha);
        faceToFaceTranslateLayout.setClickable(!inDial);
    }

    /**
     * The enabled flag does not affect the icon: both checked states share the on icon and both
     * unchecked states share the off icon.
     */
    public final void initStateIcons() {
        stateMap = new EnumMap<>(State.class);
        stateMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateMap.put(State.ENABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
        stateMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateMap.put(State.DISABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
    }

    /**
     * Active, inactive and ended call events each post a refresh. The listener is removed in
     * onDestroyView using the same id.
     */
    public final void registerDialogListener() {
        HeadsetCallManager.getInstance().addDialogListener(dialogListenerId, new EmptyDialogListener() {
            @Override
            public void dialogActive(String address, DialogAttrEntity dialer) {
                postDialogState("active");
            }

            @Override
            public void dialogInActive(String address, String number) {
                postDialogState("inactive");
            }

            @Override
            public void dialogEnded(String address) {
                postDialogState("ended");
            }
        });
    }

    /**
     * Nothing is posted when there is no view; the next onResume recomputes the alpha anyway.
     */
    public final void postDialogState(String state) {
        View fragmentView = getView();
        if (fragmentView == null) return;
        fragmentView.post(() -> refreshForCallState(state));
    }

    private void refreshForCallState(String state) {
        // The task runs later than it was posted, so attachment and view are checked again before
        // views are touched.
        if (!isAdded() || getView() == null) return;
        updateEntryAlpha();
        AppLogger.logDebug("TranslateFragment", "通话状态刷新翻译模式，state=" + state
                + "，inDial=" + HeadsetCallManager.getInstance().isDialogActive());
    }
}
