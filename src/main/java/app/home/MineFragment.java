/*
 * Builds the settings tab. Once the layout is inflated, each row gets a click that opens its
 * screen, the community row opens a web page at the site URL, and the clear row empties the caches
 * and redraws their size. onResume refreshes the account name, the new-version dot and the cache
 * size every time the tab returns. refreshTitleHeight sets the title's top padding from the host
 * activity, which newInstance must supply.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.home2.BaseFragment;
import log.AppLogger;
import log.CacheManager;
import tws.iflytek.alive.KeepAliveActivity;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.databinding.MineLayoutFragmentBinding;
import tws.iflytek.headset.account.AccountSettingActivity;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.feedback.ServiceAndSupportActivity;
import tws.iflytek.headset.hot.HotWordSettingActivity;
import tws.iflytek.headset.moredevice.MoreDeviceActivity;
import tws.iflytek.headset.streaming.LiveStreamingActivity;
import tws.iflytek.headset.update.ApkUpdateUtil;
import tws.iflytek.headset.veldebex.CallRecordSettingActivity;
import tws.iflytek.headset.veldebex.MoreLanguageActivity;
import tws.iflytek.headset.veldebex.PermissionSettingActivity;
import tws.iflytek.headset.veldebex.PrivacySettingActivity;
import tws.iflytek.headset.voiceprint.VoicePrintSettingActivity;
import tws.iflytek.headset.zxing.ZxingScanActivity;
import tws.iflytek.star.CloudActivity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.dev.DevActivity;
import tws.iflytek.ui.mine.AboutUsActivity;
import tws.iflytek.ui.mine.TranslateSettingActivity;
import tws.iflytek.ui.selratia.AiSettingsActivity;
import tws.iflytek.ui.voice.clone.VoiceCloneGuideActivity;
import tws.retrofit.UrlConfig;

/**
 * The home screen's fourth tab ("mine"): the account and the app's settings, one row per screen.
 */
public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragment";

    /**
     * Set only by newInstance. A fragment the system recreates through its empty constructor has
     * this null, and refreshTitleHeight then does nothing.
     */
    public TwsHomeActivity homeActivity;
    /**
     * Assigned in onCreateView and read by every later callback.
     */
    public MineLayoutFragmentBinding binding;

    public static MineFragment newInstance(TwsHomeActivity homeActivity) {
        MineFragment fragment = new MineFragment();
        fragment.homeActivity = homeActivity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MineLayoutFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        open(binding.settingScanLayout, ZxingScanActivity.class);
        open(binding.settingAccountLayout, AccountSettingActivity.class);
        open(binding.cloudCardLayout, CloudActivity.class);
        open(binding.deviceManagerLayout, MoreDeviceActivity.class);
        open(binding.settingCallRecordLayout, CallRecordSettingActivity.class);
        open(binding.settingTranslationLayout, TranslateSettingActivity.class);
        open(binding.moreLanguageLayout, MoreLanguageActivity.class);
        open(binding.settingAiLayout, AiSettingsActivity.class);
        open(binding.settingHotWordLayout, HotWordSettingActivity.class);
        open(binding.settingVoicePrintLayout, VoicePrintSettingActivity.class);
        open(binding.settingVoiceMouthLayout, VoiceCloneGuideActivity.class);
        open(binding.settingCallStreamingLayout, LiveStreamingActivity.class);
        // The two permission rows open different screens: this item opens
        // PermissionSettingActivity, and the layout below opens PrivacySettingActivity.
        open(binding.settingPermissionItem, PermissionSettingActivity.class);
        open(binding.settingPermissionLayout, PrivacySettingActivity.class);
        open(binding.processKeepAliveLayout, KeepAliveActivity.class);
        open(binding.settingFeedbackLayout, ServiceAndSupportActivity.class);
        open(binding.settingAboutUsLayout, AboutUsActivity.class);
        open(binding.devLayout, DevActivity.class);
        // Passes the site address in the "url" extra.
        binding.settingUserCommunityLayout.setOnClickListener(v -> startActivity(new Intent(requireContext(), WebViewActivity.class)
                .putExtra("url", UrlConfig.websiteUrl())));
        binding.settingClearLayout.setOnClickListener(v -> {
            // The size is redrawn right after clearing, so the label shows what remains once
            // clearAllCaches returns.
            CacheManager.getInstance().clearAllCaches();
            showCacheSize();
        });
        // Runs after the binding exists; before that, refreshTitleHeight returns early.
        refreshTitleHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a name changed on the account screen shows when the user
        // comes back.
        binding.settingAccountText.setText(UserAccountManager.getInstance().getDisplayName());
        // The dot shows for any update type other than NoUpdate.
        binding.newVersionIcon.setVisibility(ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate ? View.VISIBLE : View.GONE);
        showCacheSize();
    }

    private void showCacheSize() {
        // Appends "M" to the size as returned, with no conversion here; a size of 12 shows as
        // "12M".
        binding.clearText.setText(CacheManager.getInstance().getTotalCacheSize() + "M");
    }

    /**
     * Each row logs the screen's simple class name, then starts it with the fragment's context.
     */
    private void open(View row, Class<? extends Activity> screen) {
        row.setOnClickListener(v -> {
            AppLogger.logDebug(TAG, "open " + screen.getSimpleName());
            startActivity(new Intent(requireContext(), screen));
        });
    }

    /**
     * The home screen leaves no top inset on this tab, so the title takes the status bar's height
     * itself, unless the update banner above it already does.
     */
    public void refreshTitleHeight() {
        if (binding == null || homeActivity == null) {
            return;
        }
        // With the update banner visible the padding is 0; otherwise it equals the status bar
        // height, for example 72 px.
        int top = homeActivity.isAppUpdateVisible() ? 0 : homeActivity.getStatusBarHeight();
        binding.titleBarLayout.setPadding(0, top, 0, 0);
    }
}
