/*
 * Drives the home tab: with a headset present it shows the connected home, which holds a device
 * card, battery readings, noise-control tabs and a two-page translate/record pager; otherwise it
 * puts an empty device view into the item container. The listeners registered in onViewCreated on
 * the headset, offline-record, caption-record and paired-device managers push their view updates
 * onto the main thread, where they refresh the power area and the bottom banners.
 * updateGuideVisibility weighs the bottom area: a flash-recording banner outranks a low-storage
 * warning, and either one blocks the translate first-use guide. onDestroyView removes listeners
 * and clears the binding, so asynchronous callbacks test binding for null before touching views.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.home2.BaseFragment;
import app.home2.ClickFilter;
import app.mic.CaptionRecordManager;
import app.mic.OfflineRecordManager;
import app.util.HandlerProxy;

import analytics.OpCodeManager;

import org.greenrobot.eventbus.Subscribe;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import event.EventMessage;
import event.EventPayload;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import log.AppLogger;

import headset.control.TwsSdkControl;

import listener.ActivityBackgroundListener;

import settings.SettingsCache;

import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.databinding.DeviceBaseLayoutBinding;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.OfflineRecordingActivity;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ChargingCaseBatteryManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.device.FreeTalkieDetailActivity;
import tws.iflytek.ui.earphone.HeadsetSettingMoreActivity;
import tws.iflytek.ui.fragment.device.BaseDeviceView;
import tws.iflytek.ui.fragment.device.DeviceEmptyView;
import tws.iflytek.ui.guide.OperationGuideActivity;
import tws.iflytek.ui.helpcenter.HelpCenterActivity;
import tws.iflytek.ui.mine.MessageListActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.releax.RelaxManager;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.MessageEntity;

public class DeviceHomeFragment extends BaseFragment implements View.OnClickListener, ActivityBackgroundListener {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks test it first because they
     * can arrive after the view is gone.
     */
    public DeviceBaseLayoutBinding binding;
    /**
     * Per-instance key, so the FreeTalkie listener added under it is removed only by this
     * instance; the other managers use the fixed key "DeviceFragment".
     */
    public final String logTag = "DeviceFragment@" + System.identityHashCode(this);
    /**
     * Set by newInstance, or filled in by initViews from getActivity when still null.
     */
    public TwsHomeActivity homeActivity;

    public DeviceEmptyView emptyView;
    public BaseDeviceView currentView;
    /**
     * The flash recording in progress: built on START_RECORD and cleared on any other state. The
     * banner click and the power listener read it; the power listener uses it to hide the banner
     * when the recording side goes offline.
     */
    public OfflineRecordEntity offlineRecord;
    /**
     * Record type from the last START_RECORD callback; a change from null to a value forces one
     * extra record-info query.
     */
    public OfflineType offlineType = null;
    /**
     * Open charging-case popup, or null; while non-null a second popup is refused until the
     * popup's onDismiss clears it.
     */
    public PopupWindow chargingDialog;
    /**
     * Minute of progress last seen (progress / 60); -1 means no recording, so the first
     * START_RECORD always queries record info.
     */
    public int lastRecordMinute = -1;
    /**
     * Per-side low-storage flags set from flash-info callbacks and cleared on disconnect; either
     * one can raise the storage warning.
     */
    public boolean leftLowOffline;
    public boolean rightLowOffline;
    /**
     * Makes bindClickListeners, and so initViewPager, run once per created view; onDestroyView
     * resets it.
     */
    public boolean listenersBound;
    public ViewPager2.OnPageChangeCallback pageChangeListener;
    /**
     * True once the visible guide card has been reported as seen; reset whenever the card is
     * hidden.
     */
    public boolean guideExposed;
    /**
     * True once a due but blocked guide has been reported; reset when the guide is shown or not
     * due, and on pause.
     */
    public boolean guideReported;

    /**
     * The activity is stored in a plain field, not an argument bundle, so a fragment built any
     * other way depends on initViews to fill it.
     */
    public static DeviceHomeFragment newInstance(TwsHomeActivity homeActivity) {
        DeviceHomeFragment fragment = new DeviceHomeFragment();
        fragment.homeActivity = homeActivity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DeviceBaseLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化布局
        initViews();
        //注册耳机相关回调
        registerCallbacks();
        // Runs last in view setup, after the layout is chosen and the manager listeners exist.
        queryConnectedDeviceStatus();
    }

    /**
     * Entry point for the two mode tabs: logs purpose 1 for translate or 0 for record, then
     * scrolls with animation.
     */
    public final void switchTranslateMode(boolean translate) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-切换模式，purpose=" + (translate ? 1 : 0));
        setTranslateMode(translate, true);
    }

    /**
     * Page 0 holds TranslateFragment and page 1 RecordFragment. The tabs are restyled here as well
     * as in onPageSelected, so they match even when the page is already current and no selection
     * callback fires.
     */
    public final void setTranslateMode(boolean translate, boolean smoothScroll) {
        int position = translate ? 0 : 1;
        binding.connectedHome.modePager.setCurrentItem(position, smoothScroll);
        updateModeTabs(translate);
    }

    public final void setTranslateModeNoAnim(boolean translate) {
        setTranslateMode(translate, false);
    }

    private void onHintClick(View view) {
        hideGuideTip("hint_click");
    }

    /**
     * Set while the user drags the pager; onPageSelected reads it to tell a swipe from a
     * programmatic page change.
     */
    public boolean pagerDragging;

    /**
     * Called only from bindClickListeners, once per view, and before showConnectedHome selects a
     * page, so the adapter exists when setCurrentItem runs.
     */
    public final void initViewPager() {
        binding.connectedHome.modePager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is translate and any other position record; with getItemCount fixed
                // at 2 that other position is 1.
                return position == 0 ? TranslateFragment.newInstance() : RecordFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // With only two pages a limit of 2 keeps both alive, so a TranslateFragment with a view
        // can still be found among the child fragments while the record page shows.
        binding.connectedHome.modePager.setOffscreenPageLimit(2);
        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager2 state 1 is dragging and 0 is idle. The flag survives settling (2), so
                // a swipe is still flagged when onPageSelected fires, while a tab click never sets
                // it.
                if (state == 1) {
                    pagerDragging = true;
                } else if (state == 0) {
                    pagerDragging = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A late selection callback can arrive after onDestroyView cleared the binding.
                if (binding == null) {
                    return;
                }
                boolean translatePageSelected = position == 0;
                updateModeTabs(translatePageSelected);
                updateGuideVisibility();
                // Only swipes are logged here; tab clicks were already logged by
                // switchTranslateMode.
                if (pagerDragging) {
                    AppLogger.logDebug("DeviceFragment", "滑动-首页-切换模式，purpose=" + (translatePageSelected ? 1 : 0));
                }
            }
        };
        binding.connectedHome.modePager.registerOnPageChangeCallback(pageChangeListener);
        AppLogger.logDebug("DeviceFragment", "初始化首页录音翻译分页，pageCount=2");
    }

    /**
     * One tab gets the selected background and pure white text, the other a transparent background
     * and translucent white.
     */
    public final void updateModeTabs(boolean translateSelected) {
        binding.connectedHome.translateTab.setBackgroundResource(translateSelected ? R.drawable.bg_home_mode_switch_selected : android.R.color.transparent);
        binding.connectedHome.recordTab.setBackgroundResource(translateSelected ? android.R.color.transparent : R.drawable.bg_home_mode_switch_selected);
        binding.connectedHome.translateTab.setTextColor(Color.parseColor(translateSelected ? "#FFFFFF" : "#A6FFFFFF"));
        binding.connectedHome.recordTab.setTextColor(Color.parseColor(translateSelected ? "#A6FFFFFF" : "#FFFFFF"));
    }

    /**
     * Per-tab variant with its own drawable and a dimmer unselected colour, used for the three
     * noise-control tabs.
     */
    public final void setModeTabSelected(TextView textView, boolean selected) {
        textView.setBackgroundResource(selected ? R.drawable.bg_home_mode_tab_selected : android.R.color.transparent);
        textView.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#66F9F9F9"));
    }

    private void hideGuideOnTimeout() {
        hideGuideTip("timeout");
    }

    /**
     * Posted from setGuideVisible so it runs after the card is laid out; isShown also requires
     * every ancestor to be visible. Reports at most once per showing, through
     * reportGuideState(false) and the task monitor.
     */
    public final void onGuideExposed() {
        if (binding == null || guideExposed || binding.translateFirstGuideLayout.getVisibility() != View.VISIBLE || !binding.translateFirstGuideLayout.isShown()) {
            return;
        }
        guideExposed = true;
        reportGuideState(false);
        TaskMonitor.reportTranslationGuideStatus("exposed_not_entered");
    }

    /**
     * Also resizes the bottom area via updateGuideHeight. Hiding clears guideExposed so the next
     * showing is reported again; showing posts the exposure check only if this showing has not
     * been reported yet.
     */
    public final void setGuideVisible(boolean visible) {
        if (binding == null) {
            guideExposed = false;
            return;
        }
        binding.translateFirstGuideLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateGuideHeight(visible);
        if (!visible) {
            if (guideExposed) {
                AppLogger.logDebug("DeviceFragment", "隐藏-首页-翻译新手指南卡片");
            }
            guideExposed = false;
            return;
        }
        if (!guideExposed) {
            binding.translateFirstGuideLayout.post(this::onGuideExposed);
        }
    }

    /**
     * controlLayout gets 80 dp, plus 37 dp while the guide shows, so 117 dp, or 351 px at density
     * 3. The list padding is updated before the early return, so it follows banner changes even
     * when this height stays the same.
     */
    public final void updateGuideHeight(boolean guideVisible) {
        int baseExtraDp = 80;
        int guideExtraDp = 37;
        int extraDp = guideVisible ? baseExtraDp + guideExtraDp : baseExtraDp;
        int extraHeight = AndroidUtil.dip2px(binding.getRoot().getContext(), extraDp);
        updateBottomBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.controlLayout.getLayoutParams();
        if (layoutParams.height == extraHeight) {
            return;
        }
        layoutParams.height = extraHeight;
        binding.controlLayout.setLayoutParams(layoutParams);
        AppLogger.logDebug("DeviceFragment", "调整-首页-底部横幅区域高度，guideVisible=" + guideVisible + "，heightDp=" + extraDp);
    }

    /**
     * Converts getGuideHeightDp to pixels and applies it as the translate list's bottom padding,
     * so the list can scroll clear of what covers the bottom.
     */
    public void updateBottomBarHeight() {
        if (binding == null) {
            return;
        }
        int guideExtraHeight = AndroidUtil.dip2px(binding.getRoot().getContext(), getGuideHeightDp());
        updateTranslateListBottomPadding(guideExtraHeight);
    }

    /**
     * Returns 117 while the guide card shows, 80 when the flash banner, the storage warning or an
     * activity toast shows, otherwise 0. updateGuideVisibility never shows the guide together with
     * either banner.
     */
    public final int getGuideHeightDp() {
        if (binding.translateFirstGuideLayout.getVisibility() == View.VISIBLE) {
            return 80 + 37;
        }
        boolean hasBottomBanner = binding.offlineRecordingLayout.getVisibility() == View.VISIBLE
                || binding.storageWarningLayout.getVisibility() == View.VISIBLE
                || (homeActivity != null && isHomeToastVisible());
        return hasBottomBanner ? 80 : 0;
    }

    /**
     * Needs a non-null homeActivity that contains both views; getGuideHeightDp checks the activity
     * before calling.
     */
    public final boolean isHomeToastVisible() {
        View homeToast = homeActivity.findViewById(R.id.home_toast_small);
        View inviteToast = homeActivity.findViewById(R.id.invite_seed_layout);
        return homeToast.getVisibility() == View.VISIBLE || inviteToast.getVisibility() == View.VISIBLE;
    }

    /**
     * Pads only the first TranslateFragment that has a view; when none exists yet, nothing
     * changes.
     */
    public final void updateTranslateListBottomPadding(int paddingBottom) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TranslateFragment && fragment.getView() != null) {
                setTranslateListPadding(fragment.getView(), paddingBottom);
                return;
            }
        }
    }

    /**
     * Pads a translate page view passed in directly; without a binding the bottom padding becomes
     * 0.
     */
    public void applyGuidePadding(View translateView) {
        setTranslateListPadding(translateView, AndroidUtil.dip2px(translateView.getContext(), binding == null ? 0.0F : getGuideHeightDp()));
    }

    /**
     * Skips the relayout and the log when the padding already matches.
     */
    public final void setTranslateListPadding(View view, int paddingBottom) {
        if (view.getPaddingBottom() == paddingBottom) {
            return;
        }
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                paddingBottom
        );
        AppLogger.logDebug("DeviceFragment", "调整-首页-翻译列表底部留白，paddingBottom=" + paddingBottom);
    }

    /**
     * Refreshes the entries of the first TranslateFragment with a view; before the pager has
     * created one, only a log line is written.
     */
    public final void refreshTranslateList() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TranslateFragment && fragment.getView() != null) {
                ((TranslateFragment) fragment).refreshEntries();
                return;
            }
        }
        AppLogger.logDebug("DeviceFragment", "首页翻译列表尚未创建，等待 Fragment 初始化时刷新设备能力");
    }

    /**
     * Reports a due but blocked guide once, until updateGuideVisibility or onPause clears
     * guideReported.
     */
    public final void reportGuideExposure() {
        if (guideReported) {
            return;
        }
        guideReported = true;
        reportGuideState(true);
    }

    /**
     * Sends event A0617 with blocked_by_priority: true for a guide held back by a banner, false
     * for a guide actually seen.
     */
    public final void reportGuideState(boolean blockedByPriority) {
        HashMap<String, Object> guideState = new HashMap<>();
        guideState.put("blocked_by_priority", blockedByPriority);
        OpCodeManager.getInstance().onEvent("A0617", guideState);
        AppLogger.logDebug("DeviceFragment", "上报-首页-翻译新手指南卡片，blockedByPriority=" + blockedByPriority);
    }

    /**
     * The guide is due only for a user flagged as new, with a valid account, who has not completed
     * it. onActivityResult stores completion per account, so another account on the same device
     * sees the guide again.
     */
    public final boolean shouldShowGuide() {
        boolean isNewUser = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_NEW_USER", false);
        if (!isNewUser) {
            return false;
        }
        String guideAccountKey = getGuideAccountKey();
        if (guideAccountKey == null) {
            AppLogger.logWarn("DeviceFragment", "跳过-首页-翻译新手指南，原因=当前账号无效");
            return false;
        }
        boolean completed = SettingsCache.getInstance().getBoolean(guideAccountKey, false);
        return !completed;
    }

    /**
     * Null for an empty or missing user id, which callers read as no valid account; otherwise the
     * completion key ends with the user id.
     */
    public final String getGuideAccountKey() {
        String userId = UserAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return "tws.iflytek.headset.IFLY_TRANSLATE_FIRST_GUIDE_COMPLETED." + userId;
    }

    /**
     * Storage warning tap: records event A0389 and calls homeActivity.selectRecordTab().
     */
    private void onStorageFullClick(View view) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-耳机存储空间不足横幅");
        OpCodeManager.getInstance().onEvent("A0389");
        homeActivity.selectRecordTab();
    }

    /**
     * Runs posted from registerPowerListener; the identity check drops an answer meant for a card
     * from an earlier view. The card shows only when the face-to-face check passed and the device
     * reports connected.
     */
    private void refreshFaceToFaceCard(View card, boolean faceToFaceEarbudsReady) {
        if (binding == null || binding.connectedHome.g1DeviceCard != card) {
            return;
        }
        boolean freeTalkieConnected = FreeTalkieConnectionManager.getInstance().isHeadsetConnected();
        boolean visible = faceToFaceEarbudsReady && freeTalkieConnected;
        card.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            AppLogger.logDebug("DeviceFragment", "刷新-首页-翻译棒卡片，visible=false，faceToFaceEarbudsReady="
                    + faceToFaceEarbudsReady
                    + "，freeTalkieConnected="
                    + freeTalkieConnected);
            return;
        }
        HeadsetEntity headsetEntity = FreeTalkieConnectionManager.getInstance().getHeadsetEntity();
        // A missing entity maps to 255, outside 0..100, which hides the power group and divider.
        // The charging icon also depends on a valid reading, so the short-circuit never calls
        // isLeftCharge on a null entity.
        int power = headsetEntity == null ? 255 : headsetEntity.getLeftPower();
        boolean validPower = power >= 0 && power <= 100;
        boolean charging = validPower && headsetEntity.isLeftCharge();
        binding.connectedHome.g1DevicePowerGroup.setVisibility(validPower ? View.VISIBLE : View.GONE);
        binding.connectedHome.g1DevicePowerDivider.setVisibility(validPower ? View.VISIBLE : View.GONE);
        binding.connectedHome.g1DeviceCharging.setVisibility(charging ? View.VISIBLE : View.GONE);
        if (validPower) {
            binding.connectedHome.g1DevicePower.setText(getString(R.string.g1_power_percent, power));
            binding.connectedHome.g1DevicePower.setTextColor(getPowerColor(power));
        }
        AppLogger.logDebug("DeviceFragment", "刷新-首页-翻译棒卡片，powerAvailable=" + validPower + "，power=" + power + "，charging=" + charging);
    }

    /**
     * Puts view into the item container and hides the connected home. A null view, or the view
     * already current, is ignored.
     */
    public final void replaceDeviceView(BaseDeviceView view) {
        if (null == view) {
            AppLogger.logDebug("DeviceFragment", "replaceView: view is null");
            return;
        }
        if (view == currentView) {
            AppLogger.logDebug("DeviceFragment", "replaceView: view == mCurrentView");
            return;
        }
        //首先判断这个View是否已经添加过了
        if (view.getParent() != null) {
            // A view can have only one parent, so the addView below would throw if the view were
            // still attached elsewhere.
            AppLogger.logDebug("DeviceFragment", "视图已经添加,先移除");
            ((ViewGroup) view.getParent()).removeView(view);
        }

        //中间内容区域
        binding.connectedHome.getRoot().setVisibility(View.GONE);
        // The title goes back to the default container without status-bar padding, and the
        // activity leaves immersive mode.
        adjustTitlePosition(false);
        binding.itemView.setVisibility(View.VISIBLE);
        binding.titleTxt.setVisibility(View.VISIBLE);
        binding.titleLayout.setBackgroundColor(0);//背景
        homeActivity.setImmersive(false);
        // The flash banner drops its description and takes the red rounded shape used outside the
        // connected home.
        binding.offlineRecordingDesc.setVisibility(View.GONE);
        binding.offlineRecordingLayout.setBackgroundResource(R.drawable.shape_radius_red_12);
        binding.itemView.removeAllViews();
        //防止重复加载
        if (null != currentView) {
            // The outgoing view is marked inactive and reset before the new one is added; flag
            // then marks the new view as the active one.
            currentView.flag = false;
            currentView.onReset();
        }
        binding.itemView.addView(view);
        view.onAddView();//通知一下
        currentView = view;
        currentView.flag = true;
    }

    /**
     * Created on first use and kept until onDestroyView clears it, so a reconnect reuses the same
     * empty view while the fragment view lives.
     */
    public final DeviceEmptyView getEmptyView() {
        if (null == emptyView) {
            emptyView = new DeviceEmptyView(homeActivity, this);
        }
        return emptyView;
    }

    /**
     * Moves titleLayout into the connected-home or default container only when it sits elsewhere,
     * giving it a 44 dp height. Only the connected home adds the status-bar height as top padding,
     * matching the immersive mode showConnectedHome turns on.
     */
    public final void adjustTitlePosition(boolean connectedHome) {
        ViewGroup targetContainer = connectedHome ? binding.connectedHome.connectedTitleContainer : binding.titleDefaultContainer;
        View titleLayout = binding.titleLayout;
        if (titleLayout.getParent() != targetContainer) {
            if (titleLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) titleLayout.getParent()).removeView(titleLayout);
            }
            targetContainer.addView(titleLayout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    AndroidUtil.dip2px(homeActivity, 44)
            ));
        }
        updateTitleBarPadding(connectedHome ? homeActivity.getStatusBarHeight() : 0);
        titleLayout.setBackgroundColor(0);
        AppLogger.logDebug("DeviceFragment", "调整首页标题位置，connectedHome=" + connectedHome);
    }

    /**
     * 耳机死掉
     * 跳转到空的地方
     */
    @Override
    public void onHeadsetDisconnected() {
        // The translate page's popups are dismissed first, while its view still exists; the empty
        // home is then shown only if this fragment still has a view.
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment fragment : children) {
            if (fragment instanceof TranslateFragment && fragment.getView() != null) {
                ((TranslateFragment) fragment).dismissAllPopups("headset_disconnected");
                break;
            }
        }
        if (binding != null) {
            binding.titleTxt.setText("");
            onEmptyHook();
            showDisconnectedHome();
        }
    }

    /**
     * Clears both low-storage flags and hides both banners before updateGuideVisibility runs, so
     * no stale warning survives the disconnect. It also stops all relax playback.
     */
    public final void showDisconnectedHome() {
        leftLowOffline = false;
        rightLowOffline = false;
        replaceDeviceView(getEmptyView());
        binding.offlineRecordingLayout.setVisibility(View.GONE);
        binding.storageWarningLayout.setVisibility(View.GONE);
        updateGuideVisibility();
        RelaxManager.getInstance().stopAllPlayback();
    }

    /**
     * 设备耳机已经连接
     * 跳转到耳机首页
     */
    @Override
    public void onHeadsetConnected() {
        // Without a view this does nothing; initViews picks the right home from hasHeadset when a
        // view is next created.
        if (binding != null) {
            binding.titleTxt.setText(AndroidUtil.getString(R.string.t_home));
            onEmptyHook();
            scheduleHomeRefresh(4, true);
            showConnectedHome();
            queryConnectedDeviceStatus();
        }
    }

    /**
     * Proceeds only when a headset is present and TwsSdkControl reports isConnected2. Power,
     * position and connection are requested for every device type; BUDS and LITE skip the
     * bond-phone list and the speaker device query.
     */
    public final void queryConnectedDeviceStatus() {
        boolean connected = HeadsetManager.getInstance().hasHeadset();
        boolean gaiaReady = TwsSdkControl.getInstance().isConnected2();
        if (!connected || !gaiaReady) {
            AppLogger.logDebug("DeviceFragment", "跳过首页主动设备状态查询，connected=" + connected + "，gaiaReady=" + gaiaReady);
            return;
        }
        DeviceType deviceType = HeadsetManager.getInstance().getDeviceType2();
        AppLogger.logDebug("DeviceFragment", "进入已连接新首页，主动查询设备状态，deviceType=" + deviceType);
        HeadsetManager.getInstance().requestPowerPositionConnection();
        if (deviceType != DeviceType.BUDS && deviceType != DeviceType.LITE) {
            HeadsetManager.getInstance().requestBondPhoneList();
            ControllerManager.getInstance().getDevice().getSpeakerDevice();
        }
    }

    /**
     * Called at view creation and on each connect. It resets the item container, shows the
     * connected layout and binds its listeners before refreshing content, then selects the saved
     * mode page.
     */
    public final void showConnectedHome() {
        if (binding == null) {
            return;
        }
        // The background is applied only while tab 0 is current; onTabChanged applies it again
        // when the user returns.
        if (homeActivity.getCurrentTab() == 0) {
            setActivityBg(R.color.home_connected_background, homeActivity.getColor(R.color.home_connected_background));
            AppLogger.logDebug("DeviceFragment", "展示已连接首页");
        } else {
            AppLogger.logDebug("DeviceFragment", "耳机已连接但首页不可见，延迟应用首页背景");
        }

        if (null != currentView) {
            currentView.flag = false;
            currentView.onReset();
            currentView = null;
        }
        binding.itemView.removeAllViews();
        binding.itemView.setVisibility(View.GONE);
        binding.connectedHome.getRoot().setVisibility(View.VISIBLE);
        adjustTitlePosition(true);
        binding.titleTxt.setVisibility(View.GONE);
        homeActivity.setImmersive(true);
        binding.offlineRecordingDesc.setVisibility(View.VISIBLE);
        binding.offlineRecordingLayout.setBackgroundResource(R.drawable.bg_home_flash_recording);
        // Raises the banner area above its siblings in the parent, which now include the visible
        // connected home.
        binding.controlLayout.bringToFront();
        bindClickListeners();
        refreshTranslateList();
        refreshHeadsetArea();
        updateGuideVisibility();
        if (HeadsetManager.getInstance().hasNoiseReduction()) {
            HeadsetManager.getInstance().requestAnc();
        }
        // With no saved purpose the default is 1, translate; a saved value selects translate only
        // when it equals 1, and any other value selects record.
        int purpose = SettingsCache.getInstance().contains("tws.iflytek.headset.IFLY_USER_PURPOSE")
                ? SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 0)
                : 1;
        setTranslateModeNoAnim(purpose == 1);
        OfflineRecordManager.getInstance().queryRecordInfo();
        AppLogger.logDebug("DeviceFragment", "进入已连接新首页，deviceType=" + HeadsetManager.getInstance().getDeviceType2() + "，purpose=" + purpose);
    }

    /**
     * The guard matters because showConnectedHome runs on every reconnect; without it the pager
     * adapter and page callback would be set up again each time.
     */
    public final void bindClickListeners() {
        if (listenersBound) {
            return;
        }
        listenersBound = true;
        binding.connectedHome.deviceCard.setOnClickListener(this::onDeviceCardClick);
        binding.connectedHome.g1DeviceCard.setOnClickListener(this::onTranslateDeviceCardClick);
        binding.connectedHome.powerCaseInfo.setOnClickListener(this::onChargingCaseInfoClick);
        binding.connectedHome.firmwareUpdate.setOnClickListener(this::onFirmwareUpdateClick);
        binding.connectedHome.translateTab.setOnClickListener(this::onTranslateModeTabClick);
        binding.connectedHome.recordTab.setOnClickListener(this::onNormalModeTabClick);
        initViewPager();
        // The noise-control handlers are static: they only call HeadsetManager and use no fragment
        // state.
        binding.connectedHome.ancNoiseReduction.setOnClickListener(DeviceHomeFragment::onNoiseReductionClick);
        binding.connectedHome.ancTransparency.setOnClickListener(DeviceHomeFragment::onTransparentClick);
        binding.connectedHome.ancClose.setOnClickListener(DeviceHomeFragment::onNoiseOffClick);
        binding.storageWarningLayout.setOnClickListener(this::onStorageFullClick);
    }

    public static void onNoiseReductionClick(View view) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-降噪模式：降噪");
        HeadsetManager.getInstance().setAncNoiseReduction();
    }

    public static void onTransparentClick(View view) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-降噪模式：通透");
        HeadsetManager.getInstance().setAncTransparent();
    }

    public static void onNoiseOffClick(View view) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-降噪模式：关闭");
        HeadsetManager.getInstance().setAncClose();
    }

    private void onDeviceCardClick(View view) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-设备卡片");
        HeadsetSettingMoreActivity.start3(homeActivity);
    }

    private void onTranslateDeviceCardClick(View view) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-翻译棒设备卡片");
        FreeTalkieDetailActivity.launch(homeActivity);
    }

    private void onChargingCaseInfoClick(View view) {
        AppLogger.logDebug("DeviceFragment", "点击-首页-充电盒电量说明");
        showChargingCaseDialog();
    }

    /**
     * One popup at a time: chargingDialog stays non-null until the popup's onDismiss clears it and
     * restores the activity alpha to 1, undoing the 0.5 dim set after showing.
     */
    public final void showChargingCaseDialog() {
        if (homeActivity == null || chargingDialog != null) {
            return;
        }
        chargingDialog = PopWindowHelper.createTitleDescPopup(
                homeActivity,
                getString(R.string.device_charging_case_battery_dialog_title),
                getString(R.string.device_charging_case_battery_dialog_desc),
                getString(R.string.common_btn_know),
                "",
                new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        AppLogger.logDebug("DeviceFragment", "点击-充电盒电量说明-我知道了");
                    }

                    @Override
                    public void onDismiss() {
                        chargingDialog = null;
                        homeActivity.setBackgroundAlpha(1f);
                    }
                });
        chargingDialog.showAtLocation(homeActivity.contentView, Gravity.BOTTOM, 0, 0);
        homeActivity.setBackgroundAlpha(0.5f);
        AppLogger.logDebug("DeviceFragment", "展示-首页-充电盒电量说明");
    }

    private void onNormalModeTabClick(View view) {
        switchTranslateMode(false);
    }

    private void onTranslateModeTabClick(View view) {
        switchTranslateMode(true);
    }

    private void onFirmwareUpdateClick(View view) {
        openFirmwareUpdate();
    }

    /**
     * Starts FirmwareUpdateInfoActivity with EXTRA_AUTO true and EXTRA_FROM 1, then records event
     * A0236.
     */
    public final void openFirmwareUpdate() {
        AppLogger.logDebug("DeviceFragment", "点击-首页-设备固件升级");
        Intent intent = new Intent(homeActivity, FirmwareUpdateInfoActivity.class);
        intent.putExtra("EXTRA_AUTO", true);
        intent.putExtra("EXTRA_FROM", 1);
        AndroidUtil.startActivity(intent, false);
        OpCodeManager.getInstance().onEvent("A0236");
    }

    public final void onEmptyHook() {
    }

    /**
     * Clicks on a hidden card are ignored. The guide starts with request code 1004, which
     * onActivityResult matches to record completion.
     */
    public final void onTranslateGuideClick() {
        if (binding == null || binding.translateFirstGuideLayout.getVisibility() != View.VISIBLE) {
            AppLogger.logWarn("DeviceFragment", "忽略-首页-翻译新手指南卡片点击，原因=卡片不可见");
            return;
        }
        AppLogger.logDebug("DeviceFragment", "点击-首页-翻译新手指南卡片");
        OpCodeManager.getInstance().onEvent("A0618");
        OperationGuideActivity.startForResult(
                homeActivity,
                "mode_selection",
                "first_prompt",
                1004
        );
    }

    /**
     * Redraws the earbud power area, then checks the face-to-face card again; both steps do
     * nothing unless the connected home is visible.
     */
    public final void refreshHeadsetArea() {
        refreshEarbudPower();
        registerPowerListener();
    }

    /**
     * Sends one face-to-face check and posts the answer to the card captured now, so
     * refreshFaceToFaceCard can discard it if the view was replaced meanwhile.
     */
    public final void registerPowerListener() {
        if (binding == null || binding.connectedHome.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        final View card = binding.connectedHome.g1DeviceCard;
        FreeTalkieConnectionManager.getInstance().requestFaceToFaceCheck(faceToFaceEarbudsReady -> {
            card.post(() -> refreshFaceToFaceCard(card, faceToFaceEarbudsReady));
        });
    }

    /**
     * Reads the current HeadsetEntity and case battery state, then redraws the device card. It
     * sets the name and icons, one merged reading when both buds sit in the case or separate left
     * and right readings otherwise, the case reading, the firmware badge and the noise-control
     * row.
     */
    public final void refreshEarbudPower() {
        if (binding == null || binding.connectedHome.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
        if (entity == null) {
            AppLogger.logWarn("DeviceFragment", "刷新已连接首页失败：设备数据为空");
            return;
        }
        binding.connectedHome.deviceName.setText(HeadsetManager.getInstance().getHeadsetNameByMac(""));
        binding.connectedHome.deviceImage.setImageResource(PicFactory.getHomeDeviceIcon());
        binding.connectedHome.powerBothLeftIcon.setImageResource(PicFactory.getHomePowerIcon(1));
        binding.connectedHome.powerBothRightIcon.setImageResource(PicFactory.getHomePowerIcon(2));
        binding.connectedHome.powerLeftIcon.setImageResource(PicFactory.getHomePowerIcon(1));
        binding.connectedHome.powerRightIcon.setImageResource(PicFactory.getHomePowerIcon(2));
        binding.connectedHome.powerCaseIcon.setImageResource(PicFactory.getHomePowerIcon(3));
        int realtimeCasePower = entity.getCasePower();
        ChargingCaseBatteryManager.CaseBatteryState caseBatteryState = HeadsetManager.getInstance().getCaseBatteryState();
        // A bud counts as charging when it reports so, or when it is in the case, the case reading
        // is real-time and case power is above 8. At case power 8 nothing is inferred; at 9 every
        // in-case bud shows the charging icon.
        boolean leftCharging = entity.isLeftCharge() || (entity.getLeftPosition() == PositionType.InCase && caseBatteryState.isRealtime() && realtimeCasePower > 8);
        boolean rightCharging = entity.isRightCharge() || (entity.getRightPosition() == PositionType.InCase && caseBatteryState.isRealtime() && realtimeCasePower > 8);
        // In-case also needs a real-time case reading, so a historical case value never merges the
        // two readings.
        boolean leftInCase = entity.getLeftPosition() == PositionType.InCase && caseBatteryState.isRealtime();
        boolean rightInCase = entity.getRightPosition() == PositionType.InCase && caseBatteryState.isRealtime();
        boolean bothInCase = leftInCase && rightInCase;
        binding.connectedHome.powerBothGroup.setVisibility(bothInCase ? View.VISIBLE : View.GONE);
        binding.connectedHome.powerBothCaseDivider.setVisibility(bothInCase ? View.VISIBLE : View.GONE);
        binding.connectedHome.powerLeftGroup.setVisibility(bothInCase ? View.GONE : View.VISIBLE);
        binding.connectedHome.powerLeftRightDivider.setVisibility(bothInCase ? View.GONE : View.VISIBLE);
        binding.connectedHome.powerRightGroup.setVisibility(bothInCase ? View.GONE : View.VISIBLE);
        // The divider before the case reading appears only with separate readings, and only when
        // the case reading is shown.
        binding.connectedHome.powerRightCaseDivider.setVisibility(!bothInCase && caseBatteryState.isShow() ? View.VISIBLE : View.GONE);
        if (bothInCase) {
            // The merged reading shows the higher side and always counts as online: left 40 and
            // right 55 show 55. It shows charging if either side charges.
            updateEarbudPower(binding.connectedHome.powerBothGroup, binding.connectedHome.powerBothCharging, binding.connectedHome.powerBothText, Math.max(entity.getLeftPower(), entity.getRightPower()), true, leftCharging || rightCharging);
        } else {
            updateEarbudPower(binding.connectedHome.powerLeftGroup, binding.connectedHome.powerLeftCharging, binding.connectedHome.powerLeftText, entity.getLeftPower(), entity.isLeftOnline(), leftCharging);
            updateEarbudPower(binding.connectedHome.powerRightGroup, binding.connectedHome.powerRightCharging, binding.connectedHome.powerRightText, entity.getRightPower(), entity.isRightOnline(), rightCharging);
        }
        updateCaseBattery(caseBatteryState);
        AppLogger.logDebug("DeviceFragment", "首页耳机区域刷新，bothInCase=" + bothInCase + "，leftPosition=" + entity.getLeftPosition() + "，rightPosition=" + entity.getRightPosition() + "，casePower=" + realtimeCasePower + "，caseDisplayPower=" + caseBatteryState.getDisplayPower() + "，caseHistory=" + caseBatteryState.isHistory());
        boolean needUpdate = FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate;
        binding.connectedHome.firmwareUpdate.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
        boolean hasAnc = HeadsetManager.getInstance().hasNoiseReduction();
        binding.connectedHome.ancLayout.setVisibility(hasAnc ? View.VISIBLE : View.GONE);
        // 16 dp below the card when the noise row shows, 26 dp without it. The +0.5f rounds to the
        // nearest pixel, so 16 dp at density 2.75 gives 44.5, truncated to 44 px.
        int paddingBottom = hasAnc ? 16 : 26;
        int deviceCardPaddingBottom = (int) (paddingBottom * getResources().getDisplayMetrics().density + 0.5f);
        binding.connectedHome.deviceCard.setPadding(
                binding.connectedHome.deviceCard.getPaddingLeft(),
                binding.connectedHome.deviceCard.getPaddingTop(),
                binding.connectedHome.deviceCard.getPaddingRight(),
                deviceCardPaddingBottom
        );
        // The height goes back to wrap_content so the card fits the rows just shown or hidden.
        ViewGroup.LayoutParams layoutParams = binding.connectedHome.deviceCard.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.connectedHome.deviceCard.setLayoutParams(layoutParams);
    }

    /**
     * The info button shows whenever the reading is historical, even when the case group is
     * hidden. A historical reading takes the history colour, set after updateEarbudPower so it
     * overrides the power colour; a real-time reading clears the icon tint.
     */
    public final void updateCaseBattery(ChargingCaseBatteryManager.CaseBatteryState caseBatteryState) {
        boolean caseVisible = caseBatteryState.isShow();
        binding.connectedHome.powerCaseGroup.setVisibility(caseVisible ? View.VISIBLE : View.GONE);
        binding.connectedHome.powerCaseInfo.setVisibility(caseBatteryState.isHistory() ? View.VISIBLE : View.GONE);
        if (!caseVisible) {
            return;
        }
        updateEarbudPower(binding.connectedHome.powerCaseGroup, binding.connectedHome.powerCaseCharging, binding.connectedHome.powerCaseText, caseBatteryState.getDisplayPower(), true, caseBatteryState.isRealtimeCharging());
        if (caseBatteryState.isHistory()) {
            int historyColor = getResources().getColor(R.color.device_case_battery_history);
            binding.connectedHome.powerCaseIcon.setColorFilter(historyColor);
            binding.connectedHome.powerCaseText.setTextColor(historyColor);
        } else {
            binding.connectedHome.powerCaseIcon.clearColorFilter();
        }
    }

    /**
     * A reading is valid only when online and within 0..100. An invalid one, such as power 255 or
     * a bud offline, dims the group to 0.3 alpha, hides the charging icon and shows the offline
     * text in white. A valid one shows the percentage in the getPowerColor colour.
     */
    public final void updateEarbudPower(View group, View charging, TextView textView, int power, boolean online, boolean chargingState) {
        boolean validPower = online && power >= 0 && power <= 100;
        group.setAlpha(validPower ? 1f : 0.3f);
        charging.setVisibility(validPower && chargingState ? View.VISIBLE : View.GONE);
        if (!validPower) {
            textView.setText(R.string.home_power_offline);
            textView.setTextColor(Color.WHITE);
            return;
        }
        textView.setText(getString(R.string.home_power_percent, power));
        textView.setTextColor(getPowerColor(power));
    }

    /**
     * Three bands: up to and including 20, then 21 to 69, then 70 and above; 20, 45 and 70 each
     * land in a different band.
     */
    public final int getPowerColor(int power) {
        if (power <= 20) {
            return homeActivity.getColor(R.color.device_iflybuds_cicle_emp);
        }
        if (power < 70) {
            return homeActivity.getColor(R.color.device_iflybuds_cicle_low);
        }
        return homeActivity.getColor(R.color.device_iflybuds_cicle_full);
    }

    /**
     * Registers five listeners: four under the key "DeviceFragment" and the FreeTalkie one under
     * logTag.
     */
    public final void registerCallbacks() {
        HeadsetManager.getInstance().addPowerListener("DeviceFragment", new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity powerEntity) {
                if (binding == null) {
                    return;
                }
                if (powerEntity == null) {
                    AppLogger.logWarn("DeviceFragment", "powerEntity is null");
                    return;
                }
                // Each power update redraws the device card on the main thread.
                binding.getRoot().post(() -> refreshEarbudPower());
                final boolean leftOnline = powerEntity.isLeftOnline();
                final boolean rightOnline = powerEntity.isRightOnline();

                // A side that goes offline has its password text cleared in OfflineRecordManager.
                if (!leftOnline) {
                    OfflineRecordManager.getInstance().setLeftPasswordText(null);
                }
                if (!rightOnline) {
                    OfflineRecordManager.getInstance().setRightPasswordText(null);
                }
                if (offlineRecord == null) {
                    return;
                }
                HeadSetBean headsetBean = offlineRecord.getHeadSetBean();
                if (headsetBean == null) {
                    return;
                }
                // If the side that is flash recording went offline, the banner is hidden and the
                // bottom area recomputed. The binding is checked again because the post can run
                // after the view is gone.
                binding.offlineRecordingLayout.post(() -> {
                    if (binding == null) {
                        return;
                    }
                    if (headsetBean.getDev() == DevSNType.LEFT && !leftOnline) {
                        binding.offlineRecordingLayout.setVisibility(View.GONE);
                    }
                    if (headsetBean.getDev() == DevSNType.RIGHT && !rightOnline) {
                        binding.offlineRecordingLayout.setVisibility(View.GONE);
                    }
                    updateGuideVisibility();
                });
            }
        });
        // connectionListener is a field initialised at construction, so it is already set here
        // although it is declared further down.
        FreeTalkieConnectionManager.getInstance().addListener(logTag, connectionListener);
        HeadsetManager.getInstance().addAncListener("DeviceFragment", new OnCompleteListener<AncEntity>() {
            @Override
            public void onResult(AncEntity ancEntity) {
                if (binding == null || ancEntity == null) {
                    return;
                }
                // The ANC tabs are updated on the main thread from the reported current type.
                binding.getRoot().post(() -> updateNoiseState(ancEntity.getCurrentAncType()));
            }
        });
        // MusicRecordListener keeps this fragment to reach its activity when showing popups.
        CaptionRecordManager.getInstance().addListener("DeviceFragment", new MusicRecordListener(this));
        OfflineRecordManager.getInstance().addListener("DeviceFragment", new EmptyOfflineCtrlListener() {

            @Override
            public void offlineRecordFlashInfo(String targetMac, boolean success, HeadSetBean headSetBean, int freeSpace, int recordSize, int totalSpace) {
                if (!success || headSetBean == null) {
                    AppLogger.logWarn("DeviceFragment", "刷新首页闪录存储失败，success=" + success + "，headsetNull=" + (headSetBean == null));
                    return;
                }
                // free space is counted in units of 120000, rounded up
                int min = (freeSpace + (1000 * 60 * 2 - 1)) / (1000 * 60 * 2);
                int duoZhongTime = (min + 1) / 2;
                boolean lowSpace = duoZhongTime < 30;
                // The minute count is stored per side in HeadsetManager; a bean that is neither
                // LEFT nor RIGHT changes no flag.
                if (headSetBean.getDev() == DevSNType.LEFT) {
                    HeadsetManager.getInstance().setLastTime(true, min);
                    leftLowOffline = lowSpace;
                } else if (headSetBean.getDev() == DevSNType.RIGHT) {
                    HeadsetManager.getInstance().setLastTime(false, min);
                    rightLowOffline = lowSpace;
                }
                AppLogger.logDebug("DeviceFragment", "刷新首页闪录存储，side=" + headSetBean.getDev() + "，offlineUnit=" + min + "，low=" + lowSpace);
                // The flags change on the callback's thread; the banner decision runs on the main
                // handler.
                HandlerProxy.getInstance().getMainHandler().post(() -> updateGuideVisibility());
            }

            @Override
            public void offlineRecordState(String targetMac, boolean success, HeadSetBean headSetBean, RecordState recordState, int progress, int fram, String session, int freeSpace, OfflineType recordType, long sessionStartTime) {
                // Skipped when the fragment has no activity to run on.
                if (DeviceHomeFragment.this.getActivity() != null) {
                    DeviceHomeFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (binding == null) {
                                return;
                            }
                            if (recordState == RecordState.START_RECORD) {//开启录音
                                // Text, description and background depend on whether the connected
                                // home shows: the flash-recording strings and background there,
                                // the offline-store strings and red shape on the empty home.
                                boolean connectedHome = binding.connectedHome.getRoot().getVisibility() == View.VISIBLE;
                                if (headSetBean.getDev() == DevSNType.LEFT) {
                                    int offlineLeft = connectedHome ? R.string.home_flash_recording_left : R.string.t_offline_store_left;
                                    binding.offlineRecordingTv.setText(String.format(AndroidUtil.getString(offlineLeft), queryLeftOfflineCount(recordType)));
                                } else {
                                    int offlineRight = connectedHome ? R.string.home_flash_recording_right : R.string.t_offline_store_right;
                                    binding.offlineRecordingTv.setText(String.format(AndroidUtil.getString(offlineRight), queryRightOfflineCount(recordType)));
                                }
                                binding.offlineRecordingDesc.setVisibility(connectedHome ? View.VISIBLE : View.GONE);
                                // This entity backs the banner click and the power listener's
                                // offline check.
                                offlineRecord = new OfflineRecordEntity();
                                offlineRecord.setIndex(999);
                                offlineRecord.setPhoneNum(session);
                                offlineRecord.setHeadSetBean(headSetBean);
                                offlineRecord.setTimeLength(progress);
                                offlineRecord.setCreateTime(sessionStartTime);
                                binding.offlineRecordingLayout.setVisibility(View.VISIBLE);
                                // A running recording takes the place of the storage warning.
                                binding.storageWarningLayout.setVisibility(View.GONE);
                                // progress / 60 truncates: 119 gives 1, 120 gives 2. Record info
                                // is queried again on each new minute and on the first callback
                                // that carries a record type, not on every progress tick.
                                int remainingMinute = progress / 60;
                                if (remainingMinute != lastRecordMinute || (offlineType == null && recordType != null)) {
                                    lastRecordMinute = remainingMinute;
                                    OfflineRecordManager.getInstance().queryRecordInfo();
                                }
                                offlineType = recordType;
                                binding.offlineRecordingLayout.setBackgroundResource(connectedHome ? R.drawable.bg_home_flash_recording : R.drawable.shape_radius_red_12);
                                updateGuideVisibility();
                            } else {//停止
                                // Every state other than START_RECORD is treated as a stop;
                                // resetting the minute to -1 makes the next start query again.
                                lastRecordMinute = -1;
                                AppLogger.logDebug("DeviceFragment", "结束闪录");
                                binding.offlineRecordingLayout.setVisibility(View.GONE);
                                offlineRecord = null;
                                updateGuideVisibility();
                                OfflineRecordManager.getInstance().queryRecordInfo();
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Minutes HeadsetManager reports for the left side and the given record type; the right-side
     * method below differs only in the side.
     */
    public final int queryLeftOfflineCount(OfflineType offlineType) {
        int min = HeadsetManager.getInstance().getLeftOfflineTime(offlineType);
        return min;
    }

    public final int queryRightOfflineCount(OfflineType offlineType) {
        int min = HeadsetManager.getInstance().getRightOfflineTime(offlineType);
        return min;
    }

    /**
     * Each change of the paired device (serial update, connect, disconnect) runs the face-to-face
     * card check again on the main thread.
     */
    public final FreeTalkieConnectionManager.StateListener connectionListener = new FreeTalkieConnectionManager.StateListener() {
        @Override
        public void onSnUpdated(String mac) {
            if (binding != null) {
                binding.getRoot().post(DeviceHomeFragment.this::registerPowerListener);
            }
        }

        @Override
        public void onConnected(String mac) {
            if (binding != null) {
                binding.getRoot().post(DeviceHomeFragment.this::registerPowerListener);
            }
        }

        @Override
        public void onDisconnected(String mac) {
            if (binding != null) {
                binding.getRoot().post(DeviceHomeFragment.this::registerPowerListener);
            }
        }
    };

    /**
     * A null type counts as Close, and exactly one of the three tabs ends up selected.
     */
    public final void updateNoiseState(ANCType type) {
        if (binding == null) {
            return;
        }
        ANCType ancType = type == null ? ANCType.Close : type;
        setModeTabSelected(binding.connectedHome.ancNoiseReduction, ancType == ANCType.NoiseReduction);//降噪和通透
        setModeTabSelected(binding.connectedHome.ancTransparency, ancType == ANCType.Transparent);
        setModeTabSelected(binding.connectedHome.ancClose, ancType == ANCType.Close);
        AppLogger.logDebug("DeviceFragment", "首页降噪状态更新，anc=" + ancType);
    }

    /**
     * Does nothing unless tab 0 is current. It resumes the item-container view, refreshes the
     * device area, syncs business config on the connected home and sets the unread badge, hidden
     * at 0. It then re-evaluates the guide, which needs isResumed to be true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeActivity != null && homeActivity.getCurrentTab() == 0) {
            AppLogger.logDebug("DeviceFragment", "当前是DeviceFragment，执行onResume操作");
            if (currentView != null) {
                currentView.onResume();
            }
            refreshHeadsetArea();
            if (binding.connectedHome.getRoot().getVisibility() == View.VISIBLE) {
                RequestUtils.syncBizConfig(homeActivity);
            }
            int unreadCount = MessageEntity.unreadCount();
            if (unreadCount == 0) {
                binding.titleMessageUnread.setVisibility(View.GONE);
            } else {
                binding.titleMessageUnread.setVisibility(View.VISIBLE);
                binding.titleMessageUnread.setText("" + unreadCount);
            }
            updateGuideVisibility();
        }

    }

    /**
     * Hides the help tip and the guide and clears guideReported, so a guide still blocked at the
     * next resume is reported again.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logVerbose("DeviceFragment", "onPause");
        hideGuideTip("page_pause");
        setGuideVisible(false);
        guideReported = false;
        if (currentView != null) {
            currentView.onPause();
        }
    }

    /**
     * Settles the bottom area by priority: a visible flash banner wins, then the storage warning,
     * then the guide. The warning needs the connected home, a headset with flash recording, no
     * offline recording in progress and a low flag on either side.
     */
    public final void updateGuideVisibility() {
        if (binding == null) {
            return;
        }
        boolean flashRecording = binding.offlineRecordingLayout.getVisibility() == View.VISIBLE;
        boolean storageLow = !flashRecording
                && binding.connectedHome.getRoot().getVisibility() == View.VISIBLE
                && HeadsetManager.getInstance().hasFlashRecord()
                && !OfflineRecordManager.getInstance().getInOfflineRecord()
                && (leftLowOffline || rightLowOffline);
        binding.storageWarningLayout.setVisibility(storageLow ? View.VISIBLE : View.GONE);
        // The guide is due only on the translate page of the visible connected home, while
        // resumed, on tab 0, and when shouldShowGuide agrees.
        boolean translateTabSelected = binding.connectedHome.getRoot().getVisibility() == View.VISIBLE
                && binding.connectedHome.modePager.getCurrentItem() == 0;
        boolean shouldShowGuide = translateTabSelected
                && isResumed()
                && homeActivity != null
                && homeActivity.getCurrentTab() == 0
                && shouldShowGuide();
        // A due but blocked guide is reported once as blocked and kept hidden; in every other case
        // guideReported is cleared so a later block is reported again.
        boolean blockedByPriority = shouldShowGuide && (flashRecording || storageLow);
        if (!shouldShowGuide) {
            guideReported = false;
        } else if (blockedByPriority) {
            reportGuideExposure();
        } else {
            guideReported = false;
        }
        setGuideVisible(shouldShowGuide && !blockedByPriority);
    }

    /**
     * Releases what is tied to the view: four of the manager listeners, the pager callback and
     * adapter, guide state and the charging popup. Clearing listenersBound lets the next view bind
     * clicks and the pager again; clearing emptyView and currentView drops views of the old
     * hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideGuideTip("destroy_view");
        OfflineRecordManager.getInstance().removeListener("DeviceFragment");
        HeadsetManager.getInstance().removePowerListener("DeviceFragment");
        HeadsetManager.getInstance().removeAncListener("DeviceFragment");
        FreeTalkieConnectionManager.getInstance().removeListener(logTag);
        if (binding != null) {
            if (pageChangeListener != null) {
                binding.connectedHome.modePager.unregisterOnPageChangeCallback(pageChangeListener);
            }
            binding.connectedHome.modePager.setAdapter(null);
        }
        pageChangeListener = null;
        pagerDragging = false;
        guideExposed = false;
        guideReported = false;
        if (chargingDialog != null) {
            chargingDialog.dismiss();
        }
        binding = null;
        emptyView = null;
        currentView = null;
        listenersBound = false;
    }

    /**
     * Chooses the first layout from HeadsetManager.hasHeadset: the connected home, or the empty
     * device view with the flash banner hidden. The title icons, flash banner and guide card all
     * route their clicks through onClick.
     */
    public final void initViews() {
        if (homeActivity == null) {
            homeActivity = (TwsHomeActivity) getActivity();
        }
        binding.rightImg.setImageResource(R.drawable.ic_home_help);
        binding.rightImg.setVisibility(View.VISIBLE);

        binding.leftImg.setOnClickListener(this);
        binding.rightImg.setOnClickListener(this);
        binding.offlineRecordingLayout.setOnClickListener(this);
        binding.translateFirstGuideLayout.setOnClickListener(this);
        binding.guideTranslateHelpHint.getRoot().setOnClickListener(this::onHintClick);
        if (HeadsetManager.getInstance().hasHeadset()) {//连接时
            showConnectedHome();
            binding.titleTxt.setText(AndroidUtil.getString(R.string.t_home));
        } else {//未连接时
            replaceDeviceView(getEmptyView());
            binding.offlineRecordingLayout.setVisibility(View.GONE);
            binding.titleTxt.setText("");
        }
        onEmptyHook();
    }


    /**
     * Target of the delayed refresh in eventComing; skipped if the view was destroyed during the
     * delay.
     */
    private void refreshHomeDelayed() {
        if (binding != null) {
            refreshHeadsetArea();
            updateGuideVisibility();
        }
    }

    /**
     * Only the connected home uses status-bar spacing; with drawBehind false the spacing drops to
     * 0.
     */
    public void refreshStatusBarSpacing(boolean drawBehind) {
        if (binding != null && binding.connectedHome.getRoot().getVisibility() == View.VISIBLE) {
            int statusBarHeight = drawBehind ? homeActivity.getStatusBarHeight() : 0;
            updateTitleBarPadding(statusBarHeight);
            AppLogger.logDebug("DeviceFragment", "刷新已连接首页状态栏间距，drawBehind=" + drawBehind + "，statusBarHeight=" + statusBarHeight);
        }
    }

    /**
     * Height is 44 dp plus statusBarHeight, with the same amount as top padding, so the 44 dp
     * content sits below the status bar; at density 3 with a 72 px status bar the title is 132 +
     * 72 = 204 px.
     */
    public final void updateTitleBarPadding(int statusBarHeight) {
        View titleLayout = binding.titleLayout;
        ViewGroup.LayoutParams layoutParams = titleLayout.getLayoutParams();
        layoutParams.height = AndroidUtil.dip2px(homeActivity, 44) + statusBarHeight;
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Places the hint under the help icon in deviceBody coordinates: icon bottom on screen, minus
     * the body's top, minus 4 dp, clamped at 0. With the icon at y 100 and 132 px tall, the body
     * at 0 and 4 dp = 12 px, top is 220. The pending hide is removed before a new 3-second one is
     * posted, so only one timer runs.
     */
    private void showHelpTip(View hint) {
        if (binding == null || !binding.rightImg.isAttachedToWindow()) {
            AppLogger.logWarn("DeviceFragment", "失败-首页-显示翻译帮助提示，原因=帮助入口不可用");
            return;
        }
        int[] location = new int[2];
        int[] contentLocation = new int[2];
        binding.rightImg.getLocationOnScreen(location);
        binding.deviceBody.getLocationOnScreen(contentLocation);
        int gapDp = 4;
        int top = Math.max(0, location[1] + binding.rightImg.getHeight() - contentLocation[1] - AndroidUtil.dip2px(homeActivity, gapDp));
        hint.setY(top);
        hint.setVisibility(View.VISIBLE);
        hint.removeCallbacks(hideGuideRunnable);
        hint.postDelayed(hideGuideRunnable, 3_000);
        AppLogger.logDebug("DeviceFragment", "显示-首页-翻译帮助提示，left=" + hint.getLeft() + "，top=" + top + "，持续时长=" + 3_000);
    }

    /**
     * A single shared instance, so removeCallbacks can cancel the pending auto-hide.
     */
    public final Runnable hideGuideRunnable = () -> hideGuideOnTimeout();

    /**
     * Hides any tip already showing, then posts the positioning to the help icon; showHelpTip
     * checks again that the icon is attached.
     */
    public final void showGuideTip() {
        if (binding == null || homeActivity == null) {
            AppLogger.logWarn("DeviceFragment", "失败-首页-显示翻译帮助提示，原因=页面已释放");
            return;
        }
        hideGuideTip("replace");
        final View hint = binding.guideTranslateHelpHint.getRoot();
        binding.rightImg.post(() -> showHelpTip(hint));
    }

    /**
     * Always cancels the pending auto-hide. It hides with INVISIBLE, which keeps the hint's layout
     * space, and logs the reason only when the hint was visible.
     */
    public final void hideGuideTip(String reason) {
        if (binding == null) {
            return;
        }
        View hint = binding.guideTranslateHelpHint.getRoot();
        hint.removeCallbacks(hideGuideRunnable);
        if (hint.getVisibility() == View.VISIBLE) {
            hint.setVisibility(View.INVISIBLE);
            AppLogger.logDebug("DeviceFragment", "关闭-首页-翻译帮助提示，原因=" + reason);
        }
    }

    /**
     * Request code 1004 comes from onTranslateGuideClick. RESULT_OK stores the per-account
     * completion flag, so the next updateGuideVisibility hides the guide, and then shows the help
     * tip; any other result keeps the guide. Other request codes go to the current device view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {//指导结束,不愿意再显示
                String guideAccountKey = getGuideAccountKey();
                if (guideAccountKey != null) {
                    SettingsCache.getInstance().putBoolean(guideAccountKey, true);
                } else {
                    AppLogger.logWarn("DeviceFragment", "失败-首页-保存翻译新手指南完成状态，原因=当前账号无效");
                }
                AppLogger.logDebug("DeviceFragment", "完成-首页-翻译新手指南，隐藏入口并显示帮助提示");
                updateGuideVisibility();
                showGuideTip();
            } else {//没有退出指导，还继续显示
                AppLogger.logDebug("DeviceFragment", "取消-首页-翻译新手指南，保留入口");
                updateGuideVisibility();
            }
            return;
        }
        if (null != currentView) {
            currentView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Drops clicks that ClickFilter.acceptClick rejects. The message and help centres each record
     * an event, A0231 and A0623. The flash banner opens OfflineRecordingActivity with the headset,
     * time and session number from offlineRecord.
     */
    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_img:
                AppLogger.logDebug("DeviceFragment", "点击-首页-消息中心");
                MessageListActivity.start(homeActivity);
                OpCodeManager.getInstance().onEvent("A0231");
                break;
            case R.id.right_img:
                AppLogger.logDebug("DeviceFragment", "点击-首页-帮助中心");
                HelpCenterActivity.start(homeActivity);
                OpCodeManager.getInstance().onEvent("A0623");
                break;
            case R.id.translate_first_guide_layout:
                onTranslateGuideClick();
                break;
            case R.id.offline_recording_layout:
                AppLogger.logDebug("DeviceFragment", "点击-首页-闪录");
                Intent intent = new Intent(homeActivity, OfflineRecordingActivity.class);
                intent.putExtra("TAG_CURRENR_HEADSET", offlineRecord.getHeadSetBean());
                intent.putExtra("TAG_CURRENR_TIME", offlineRecord.getTime());
                intent.putExtra("phoneNum", offlineRecord.getPhoneNum());
                AndroidUtil.startActivity(intent);
                break;
        }
    }

    /**
     * Immersive mode follows whether the connected home is showing; the background goes through
     * setActivityBg, which acts only while tab 0 is current.
     */
    @Override
    public void onTabChanged() {
        super.onTabChanged();
        boolean connectedHome = binding != null && binding.connectedHome.getRoot().getVisibility() == View.VISIBLE;
        homeActivity.setImmersive(connectedHome);
        setActivityBg(R.color.home_connected_background, homeActivity.getColor(R.color.home_connected_background));
        if (currentView != null) {
            currentView.onTabChanged(0, this);
        }
        refreshHeadsetArea();
        binding.rightImg.setVisibility(View.VISIBLE);
        binding.rightImg.setImageResource(R.drawable.ic_home_help);
        updateGuideVisibility();
    }

    /**
     * Returns early unless tab 0 is current, so this page never repaints another tab's background;
     * the change itself runs on the UI thread.
     */
    @Override
    public void setActivityBg(int bg, int navBgColor) {
        if (homeActivity == null) {
            return;
        }
        if (homeActivity.getCurrentTab() != 0) {
            AppLogger.logDebug("DeviceFragment", "首页不可见，跳过背景及导航栏更新，tab=" + homeActivity.getCurrentTab());
            return;
        }
        AppLogger.logDebug("DeviceFragment", "setActivityBg: bg = [" + bg + "]");
        homeActivity.runOnUiThread(() -> {
            homeActivity.setAssistantBackground(bg, navBgColor);
        });
    }

    /**
     * Forwards delay and check flag to homeActivity.scheduleCheck on the UI thread; does nothing
     * without an activity.
     */
    public void scheduleHomeRefresh(int delay, boolean isNeedCheck) {
        if (homeActivity != null) {
            homeActivity.runOnUiThread(() -> {
                homeActivity.scheduleCheck(delay, isNeedCheck);
            });
        }
    }

    /**
     * EventBus subscriber on the main thread with priority 2; only type 9101 is handled, by
     * refreshing the headset area and bottom area 1000 ms later.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> eventMessage) {
        switch (eventMessage.getType()) {
            case 9101: {
                HandlerProxy.getInstance().getMainHandler().postDelayed(this::refreshHomeDelayed, 1000);
                break;
            }
        }
    }

}
