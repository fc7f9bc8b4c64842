/*
 * Main tabbed home screen of the headset app. It hosts four pages (device home, record or
 * translate list, discover, mine) in a ViewPager2 tied to a TabLayout, and coordinates update
 * banners, popups, permission requests, unread badges and headset state around them. onCreate
 * builds the window transitions, then views, fragments and tabs in that order, queues delayed
 * checks on mainHandler and registers listeners on app-wide singletons. Other code reaches the
 * screen through static start methods, which hand an intent to a live instance or launch a new
 * one; analysisIntent then turns the extras into tab switches, recordings or the power dialog.
 */
package tws.iflytek.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.layout.WindowInfoTracker;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garritia.base.BaseDialog;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.entity.PowerEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.headset.state.StateDialog;

import kotlin.Unit;

import app.home.CallRecordListFragment;
import app.home.DeviceHomeFragment;
import app.home.DiscoverFragment;
import app.home.MineFragment;

import app.mic.OfflineRecordManager;

import headset.control.ConnectionUtils;
import headset.control.TwsSdkControl;

import ui.FloatPowerWindow;
import ui.FloatCaptionManager;

import app.home2.BaseFragment;
import app.home2.ClickFilter;
import app.home2.FragmentListAdapter;
import app.home2.HomeDialogManager;
import app.home2.PhaseListener;

import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.databinding.TabItemDoubleLayoutBinding;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.captions.floatingview.WindowLayoutConsumer;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.CallRecognizerService;
import tws.iflytek.headset.veldebex.view.CallRecordingActivity;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.headset.update.ApkUpdateActivity;
import tws.iflytek.headset.update.ApkUpdateUtil;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.update.UpdateActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BluetoothDeviceUtils;
import tws.iflytek.headset.utils.ConfigHelper;
import tws.iflytek.headset.utils.GlobalState;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.support.ktx.ComponentActivityExtKt;
import tws.iflytek.headset.facetoface.feedback.FeedbackPopup;
import tws.iflytek.ui.dialog.DialogHelper;
import tws.iflytek.ui.glide.GlideUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BizConfigHomePendantEntity;
import tws.retrofit.bean.responsebody.BizShowRedDotConfigEntity;
import tws.retrofit.bean.responsebody.MessageEntity;
import tws.retrofit.bean.responsebody.NormalResponse;

import log.AppLogger;
import log.StoragePaths;
import settings.SettingsCache;
import app.call.HeadsetCallManager;
import analytics.OpCodeManager;
import event.EventMessage;
import event.EventPayload;
import unread.UnreadCounter;
import app.net.ResponseCallback2;
import app.util.HandlerProxy;

public class TwsHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also the registration key for the unread, power and offline-record listeners;
     * removePowerListener in onDestroy depends on this same key.
     */
    private static final String TAG = "TwsHomeActivity";

    /**
     * 存储权限组
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public ImageView homeToastSmall;
    public ConstraintLayout inviteSeedLayout;
    public ImageView inviteSeedClose;
    public LinearLayout listDeleteLayout;
    public TextView restoreBtn;
    public TextView deleteForeverBtn;
    public TextView removeBtn;
    public TextView mergeBtn;
    public TextView deleteBtn;
    public TextView exportBtn;
    public TextView masterText;
    public View chooseCover;
    /**
     * Created and initialised at the end of onCreate and released in onDestroy; refreshAfterLaunch
     * uses it 500 ms after creation to show the privacy update popup.
     */
    public HomeDialogManager homeHelper;
    /**
     * Assigned through the setter callback handed to FeedbackPopup.requestShow, and dismissed and
     * cleared in onDestroy.
     */
    public PopupWindow feedbackPopup;
    /**
     * True from the moment a feedback popup is requested until the shown callback fires, so
     * scheduleFeedbackPopup and scheduleFeedbackCheck do not start a second request.
     */
    public boolean feedbackShowing;
    /**
     * Rebuilt by showPowerDialog only when no dialog is showing; dismissed in onStop and on
     * disconnect.
     */
    public StateDialog powerDialog;
    /**
     * Shared by the record-tab chooser and the Bluetooth permission popup; each one dismisses
     * whatever popup the field holds before replacing it.
     */
    public PopupWindow translatePopup;
    public ImageView mineUnreadIcon;
    public ImageView discoverUnreadIcon;
    /**
     * Assigned in createTabView for position 3, so it stays null until the tabs are built; the
     * unread listener and refreshVersionIcon both check it for null.
     */
    public TextView newMessageBadge;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public StatusBarHeightView statusBarView;
    /**
     * Set through setImmersive; together with tab 0 and no update banner it lets the home content
     * draw behind the status bar.
     */
    public boolean connectedHome;
    public LinearLayout updateBanner;
    public LinearLayout container;
    public FragmentListAdapter pagerAdapter;
    /**
     * Index of the selected page, 0 to 3. The tab listener, analysisIntent and setCurrentTab
     * update it, and activity results and back presses are routed by it.
     */
    public int currentTab;
    /**
     * Pages in tab order; several methods cast element 0 to DeviceHomeFragment.
     */
    public List<BaseFragment> fragments;
    /**
     * The list page, held apart from the list so the edit-bar buttons, chooser popup and intent
     * handling can call it directly.
     */
    public CallRecordListFragment recordFragment;
    /**
     * True between onResume and onPause. It gates the feedback popup, the invite refresh on event
     * 9401 and the follow-up work after the power dialog is dismissed.
     */
    public boolean visible;
    /**
     * Read by isDialogShowing as the firmware prompt's in-progress guard and reset to false on
     * disconnect.
     */
    public boolean headsetConnected;
    /**
     * Set once the firmware prompt runs while an update exists, so later what-12 messages stop at
     * the shown check until a disconnect clears it.
     */
    public boolean firmwareDialogShown;

    // TAB 标题
    public final String[] tabTitles = new String[4];
    /**
     * Indexed by tab position in createTabView, so it must hold four entries; initTabs overwrites
     * element 1 with the record or translate icon.
     */
    public int[] tabIcons = new int[]{R.drawable.tab_mine_selector, R.mipmap.ic_list_record_sel, R.drawable.tab_discover_selector, R.drawable.tab_setting_selector};
    /**
     * Main-thread handler whose callback serves two delayed prompts: what 11 refreshes the app
     * update banner and what 12 may open the firmware update screen. Because the callback returns
     * false, the Handler's own handleMessage also runs; on a plain Handler that method does
     * nothing.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                // 主页面展示app升级 提示
                case 11:
                    AppLogger.logVerbose(TAG, "want to show app update dialog");
                    // Records that the app update check has answered before showUpdateLayout reads
                    // the state.
                    appCheckBack = true;
                    showUpdateLayout();
                    break;
                // 主页面展示固件版本升级的提示
                case 12:
                    AppLogger.logVerbose(TAG, "want to show firmware update dialog");
                    // A running call or caption recording, or an active call dialog, blocks the
                    // prompt. A later what-12 message, queued by event 9101 or scheduleCheck, can
                    // try again.
                    if (HeadSetSpeechController.getInstance().hasCallRecord() || HeadSetSpeechController.getInstance().hasCaptionRecord()
                            || HeadsetCallManager.getInstance().isDialogActive()) {
                        AppLogger.logDebug(TAG, "isInCallRecording, cannot show firmware update dialog");
                        break;
                    }
                    if (isDialogShowing(TwsHomeActivity.this)) {
                        // 对话框显示的过程中，不再重复显示
                        AppLogger.logVerbose(TAG, "dialog is showing");
                        break;
                    }
                    // 对话框展示过，不再显示
                    if (isDialogShown(TwsHomeActivity.this)) {
                        AppLogger.logVerbose(TAG, "dialog has show, return");
                        break;
                    }
                    if (!TwsSdkControl.getInstance().isConnected2()) {
                        // 没有连接耳机，不展示对话框
                        AppLogger.logVerbose(TAG, "device disconnect");
                        break;
                    }
                    // With no firmware update the shown flag is left unset, so a later message can
                    // still prompt.
                    if (FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate) {
                        // The top activity is checked because the firmware screen is started
                        // through AndroidUtil rather than from this activity's own context.
                        Activity topActivity = ActivityTaskManager.getInstance().getTopActivity();
                        if (topActivity == null || topActivity.isFinishing()) {
                            // 前台无 TOP activity; TOP activity 已经要销毁，不再跳转
                            break;
                        }
                        // 仅在主界面中展示
                        if (topActivity instanceof TwsHomeActivity) {
                            // For isAir headsets with auto firmware update on, only a must-update
                            // opens the screen; any other update only logs, but the prompt still
                            // counts as shown further down.
                            if (HeadsetManager.getInstance().isAir() && SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE")
                                    && FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.MustUpdate) {
                                // 雅典娜耳机，开启自动更新，但非强制更新
                                AppLogger.logVerbose(TAG, "雅典娜，自动升级，且非强制升级。不主动弹框");
                            } else {
                                // The saved version stops a repeat: each new version opens the
                                // screen once, and this break comes before the shown flag is set.
                                if (FirmwareUpdateUtil.getInstance().getVersion().equals(SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_HAS_SHOW_FIRMWARE_VERSION"))) {
                                    // 固件新版本展示过，不再提示
                                    AppLogger.logDebug(TAG, "固件新版本已经提示过，不再提示");
                                    break;
                                }
                                Intent intent = new Intent(TwsHomeActivity.this, FirmwareUpdateInfoActivity.class);
                                intent.putExtra("EXTRA_AUTO", true);
                                intent.putExtra("EXTRA_FROM", 1);
                                AndroidUtil.startActivity(intent, false);
                                AppLogger.logDebug(TAG, "展示固件新版本: [" + FirmwareUpdateUtil.getInstance().getVersion() + "]");
                                SettingsCache.getInstance().putString("tws.iflytek.headsetIFLY_HAS_SHOW_FIRMWARE_VERSION", FirmwareUpdateUtil.getInstance().getVersion());
                                OpCodeManager.getInstance().onEvent("A0045");
                            }
                        }
                        // Reached whenever an update exists and a live top activity was found.
                        // That includes when another screen is on top or the auto-update case
                        // skipped the screen; only the already-shown-version path breaks out
                        // before this point.
                        AppLogger.logVerbose(TAG, "show firmware update dialog");
                        // 记录已展示，不再展示
                        setFirmwareDialogShown(TwsHomeActivity.this, true);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Kept as a single Runnable instance so analysisIntent can remove a pending run before posting
     * it again, leaving at most one queued.
     */
    public Runnable openUrlTask = () -> openPendingUrl();

    /**
     * Handed to the record fragment when it is created fresh. It shows a waiting dialog on start
     * and dismisses it on finish, posting each step through runOnUiThread.
     */
    public final PhaseListener refreshListener = new PhaseListener() {
        @Override
        public void onFinish() {
            runOnUiThread(() -> {
                AppLogger.logVerbose(TAG, "刷新完成");
                dismissWaitingDialog();
            });
        }

        @Override
        public void onStart() {
            runOnUiThread(() -> {
                AppLogger.logVerbose(TAG, "刷新开始");
                showWaitingDialogDefault("");
            });
        }
    };

    /**
     * Set to true by event 9101; showUpdateLayout reads it only for a log line.
     */
    public boolean firmwareCheckBack = false;
    /**
     * Set by message 11 and by setAppCheckBack; showUpdateLayout reads it only for a log line.
     */
    public boolean appCheckBack = false;

    /**
     * Shown callback for FeedbackPopup.requestShow. It clears the in-flight flag whether or not a
     * popup came back, so a null result lets a later resume try again.
     */
    private void onFeedbackPopupShown(PopupWindow popupWindow) {
        feedbackShowing = false;
        if (popupWindow != null) {
            AppLogger.logDebug(TAG, "展示-首页-翻译体验反馈弹窗");
        }
    }

    private void scheduleFeedbackPopup() {
        // A request starts only while the screen is resumed, not finishing, and has no request
        // pending.
        if (!visible || isFinishing() || feedbackShowing) {
            return;
        }
        feedbackShowing = true;
        FeedbackPopup.requestShow(this,
                this.contentView,
                this::setFeedbackPopup,
                this::onFeedbackPopupShown);
    }

    private void setFeedbackPopup(PopupWindow popupWindow) {
        feedbackPopup = popupWindow;
    }

    /**
     * Shows the exit-tip popup at the bottom of contentView; PopupDismissListener puts the alpha
     * back to 1.0 when it closes.
     */
    private void showBottomPopup() {
        PopWindowHelper.createVellaLixExitTipPopup(this, new TwsHomeActivity$PopupDismissListener(this)).showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // 背景半透明
        setBackgroundAlpha(0.5f);
    }

    /**
     * Posted from initFragments so it runs after the adapter has been attached to the pager.
     */
    private void setupViewPagerCache() {
        AppLogger.logDebug(TAG, "更新 ViewPage 缓存");
        // 预加载所有fragment
        viewPager.setOffscreenPageLimit(4);
    }

    private void onDeviceListChanged() {
    }

    private void onHeadsetStatusChanged() {
    }

    private void onFirmwareProgress() {
    }

    private void onBatteryChanged() {

    }

    private void onRecordStarted() {
    }

    private void onRecordStopped() {

    }


    /**
     * Click handler for the record tab view. When tab 1 is already current, it opens the chooser
     * popup above the tab, shifted up by the tab's height. Otherwise it selects page 1 without
     * animation. Example: a tab whose top is at screen y 2000 with height 150 places the popup at
     * y 1850.
     */
    private void onRecordTabClicked(View customView, View view) {
        AppLogger.logDebug(TAG, "点击录音记录" + currentTab);
        if (currentTab == 1) {
            // Any earlier popup in the shared field, including the Bluetooth one, is closed before
            // the field is replaced.
            if (translatePopup != null) {
                translatePopup.dismiss();
            }
            TabItemDoubleLayoutBinding layoutBinding = TabItemDoubleLayoutBinding.inflate(LayoutInflater.from(customView.getContext()));
            layoutBinding.tabItemIv.setImageResource(R.drawable.tab_record_selector);
            layoutBinding.tabItemTv.setTextColor(getColor(com.gallaren.afm.R.color.white));
            layoutBinding.tabItemIvTop.setImageResource(R.drawable.tab_translate_selector);
            layoutBinding.tabItemTvTop.setText(getString(R.string.t_translate_list));
            layoutBinding.tabItemTvTop.setTextColor(getColor(com.gallaren.afm.R.color.white));
            int[] locOnWin = new int[2];
            customView.getLocationOnScreen(locOnWin);
            //显示弹框
            translatePopup = PopWindowHelper.getTabItemPop(this, new TwsHomeActivity$TranslatePopupListener(this), customView.getWidth());
            // The returned popup is null-checked, and nothing is shown when it is null.
            if (translatePopup != null) {
                AppLogger.logDebug(TAG, "展示列表选择框");
                translatePopup.showAtLocation(contentView, Gravity.NO_GRAVITY, locOnWin[0], locOnWin[1] - customView.getHeight());
            }
        } else {
            AppLogger.logDebug(TAG, "点击切换tab");
            viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Builds each tab's custom view as TabLayoutMediator asks for it. Position 1 uses the two-row
     * layout with its top row hidden; every other position uses the single-row layout. Both
     * layouts must contain tab_item_iv and tab_item_tv. Positions 2 and 3 store their badge views
     * in fields so the red-dot and unread code can reach them later.
     */
    private void createTabView(TabLayout.Tab tab, int pos) {
        View tabItemView;
        if (pos == 1) {
            TabItemDoubleLayoutBinding layoutBinding = TabItemDoubleLayoutBinding.inflate(getLayoutInflater(), tabLayout, false);
            tabItemView = layoutBinding.getRoot();
            layoutBinding.topLayout.setVisibility(View.GONE);
            layoutBinding.bottomLayout.setBackgroundResource(R.color.transparent);
           tabItemView.setBackgroundColor(getColor(android.R.color.transparent));

        } else {
            tabItemView = LayoutInflater.from(TwsHomeActivity.this).inflate(R.layout.tab_item_layout, tabLayout, false);
        }
        ImageView tabIcon = tabItemView.findViewById(R.id.tab_item_iv);
        TextView tabText = tabItemView.findViewById(R.id.tab_item_tv);
        tabIcon.setImageResource(tabIcons[pos]);
        tabText.setText(tabTitles[pos]);
        switch (pos) {
            case 1:
                View clickedTabView = tabItemView;
                // Tab 1 gets its own click listener; onRecordTabClicked switches the ViewPager to
                // page 1 itself when that tab is not current.
                tabItemView.setOnClickListener(view -> onRecordTabClicked(clickedTabView, view));
                break;
            case 2:
                discoverUnreadIcon = tabItemView.findViewById(R.id.unread_icon);
                break;
            case 3:
                mineUnreadIcon = tabItemView.findViewById(R.id.unread_icon);
                newMessageBadge = tabItemView.findViewById(R.id.new_messgae_icon);
                break;
        }
        tab.setCustomView(tabItemView);
    }

    /**
     * GlobalState.pendingUrl is one-shot: cleared after launching so it opens once. A null or empty value
     * does nothing.
     */
    private void openPendingUrl() {
        AppLogger.logDebug(TAG, "openUrl: url = [" + GlobalState.pendingUrl + "]");
        if (!TextUtils.isEmpty(GlobalState.pendingUrl)) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", GlobalState.pendingUrl);
            AndroidUtil.startActivity(intent, false);
            GlobalState.pendingUrl = null;
        }
    }

    /**
     * Requests the three runtime Bluetooth permissions; BluetoothPermissionListener receives the
     * result and looks only at the first entry.
     */
    private void requestBluetoothPermissions() {
        PermissionHelper.requestPermission(TwsHomeActivity.this,
                Arrays.asList(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE),
                new TwsHomeActivity$BluetoothPermissionListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logVerbose(TAG, "jPUSH_ID:" + JPushInterface.getRegistrationID(this));
        // 注册共享元素默认的动画
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // The content-transition window feature must be requested before setContentView, which
        // follows. The set below runs four transitions at once for shared elements, both entering
        // and leaving.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER); // 所有动画同时执行
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new ChangeTransform());
        transitionSet.addTransition(new ChangeClipBounds());
        transitionSet.addTransition(new ChangeImageTransform()); // 添加图像变换动画
        getWindow().setSharedElementEnterTransition(transitionSet);
        getWindow().setSharedElementExitTransition(transitionSet);
        getWindow().setSharedElementsUseOverlay(true); // 启用覆盖层

        // initView has to come before initPagesAndTabs, which uses tabLayout and viewPager, and
        // before anything that posts to contentView.
        setContentView(R.layout.tws_home_layout);
        initView();

        // 声明 Fragment
        initPagesAndTabs(savedInstanceState);

        // analysisIntent switches pages and calls recordFragment, so it runs only after the pages
        // and tabs are built.
        analysisIntent(getIntent());
        // 启动主界面的升级检测弹窗
        if (null != mainHandler) {
            // Both prompts wait 5 seconds. The firmware prompt is queued here only if a headset is
            // already connected; later connections queue it through event 9101 or scheduleCheck.
            mainHandler.sendEmptyMessageDelayed(11, 5 * 1000);
            if (TwsSdkControl.getInstance().isConnected2()) {
                mainHandler.sendEmptyMessageDelayed(12, 5 * 1000);
            }
        }

        ClassicBluetoothHelper.getInstance().getBondedDeviceList();

        // Both floating singletons receive this activity; onDestroy releases only the caption one,
        // and only if it still points at this instance.
        FloatCaptionManager.getInstance().setActivity(this);
        FloatPowerWindow.getInstance().setActivity(this);
        // 监听角标数目变更，仅按照数目显示角标
        UnreadCounter.getInstance().addUnreadListener(TAG, unreadCount -> {
            // The listener only shows the badge for a positive count; refreshVersionIcon is what
            // hides it when the count drops to zero.
            if (unreadCount > 0 && newMessageBadge != null) {
                newMessageBadge.setVisibility(View.VISIBLE);
                newMessageBadge.setText("" + unreadCount);
            }
        });

        // 保存登陆用户信息
        HandlerProxy.getInstance().getWorkHandler().post(UserAccountManager.getInstance()::saveLastLoginInfo);

        // On Android 12 and later, a missing BLUETOOTH_CONNECT grant triggers the request 300 ms
        // later, posted on contentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtils.hasBeenGranted(BaseApp.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT)) {
            // 申请蓝牙权限
            contentView.postDelayed(this::requestBluetoothPermissions, 300);
        }
        // Any power update rebuilds the master/slave text on the UI thread; the listener is
        // removed by TAG in onDestroy.
        HeadsetManager.getInstance().addPowerListener(TAG, this::onPowerEntityChanged);

        BluetoothDeviceUtils.scheduleDeviceReport();

        // Registered under TAG. Each offline record callback is moved to the UI thread, where
        // handleRecordState decides whether to switch the record tab back.
        OfflineRecordManager.getInstance().addListener(TAG, new EmptyOfflineCtrlListener() {
            @Override
            public void offlineRecordState(String productId, boolean executeStatus, HeadSetBean headSetBean, RecordState recordState, int recordLength, int fileSize, String fileName, int totalSecond, OfflineType offlineType, long offlineFileId) {
                runOnUiThread(() -> handleRecordState(recordState, recordLength));
            }

            // On START_RECORD with recordLength == 0, switches the record tab back to the recording list,
            // unless the fragment is showing layout type 2.
            private void handleRecordState(RecordState recordState, int recordLength) {
                if (recordState == RecordState.START_RECORD && recordLength == 0) {
                    AppLogger.logDebug(TAG, "闪录开始，切换到录音");
                    if (recordFragment != null && recordFragment.getCurrentLayoutType() == 2) {
                        AppLogger.logDebug(TAG, "当前在耳机存储页面，跳过切换");
                        return;
                    }
                    // Both keys are reset to 0, so refreshRecordTab below shows the record label
                    // and the fragment's saved layout is applied again.
                    SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 0);
                    SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0);
                    refreshRecordTab();
                    if (recordFragment != null) {
                        recordFragment.switchLayout(recordFragment.getSavedLayoutType());
                    }
                }
            }
        });
        // 监听窗口布局信息
        WindowLayoutConsumer layoutConsumer = new WindowLayoutConsumer();
        // Using Runnable::run as the executor runs each layout callback directly on whatever
        // thread the tracker delivers it.
        new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this)).addWindowLayoutInfoListener(this, Runnable::run, layoutConsumer);

        UserAccountManager.getInstance().loadIpLocation();
        AppLogger.logDebug(TAG, "getPathStorageCard = " + StoragePaths.getInstance().getStorageDir());
        AppLogger.logDebug(TAG, "PACKAGE_PATH = " + StoragePaths.cacheDir);
        AppLogger.logDebug(TAG, "savePath " + AppLogger.cacheRootDir);
        // Created late in onCreate; refreshAfterLaunch, posted 500 ms later just below, needs it
        // to exist.
        homeHelper = new HomeDialogManager();
        homeHelper.init(this, contentView);
        if (null != mainHandler) {
            mainHandler.postDelayed(this::refreshAfterLaunch, 500L);
        }
    }

    /**
     * Each edit-bar button forwards to one recordFragment method, as wired in initView;
     * recordFragment must already be assigned by initFragments.
     */
    private void onDeleteButtonClick(View v) {
        recordFragment.deleteSelected();
    }

    private void onRemoveClick(View v) {
        recordFragment.refreshCloudSync();
    }

    private void onMergeClick(View v) {
        recordFragment.refreshIfPhone();
    }

    private void onRestoreClick(View v) {
        recordFragment.clearRecycleBin();
    }

    private void onDeleteForeverClick(View v) {
        recordFragment.deleteSelected();
    }

    private void onExportClick(View v) {
        recordFragment.cancelEdit();
    }

    /**
     * Binds views from tws_home_layout and wires their listeners. It also assigns contentView,
     * which popups and posted tasks use later. The pendant image, invite entry and invite close
     * button go through onClick; the edit-bar buttons get their own method references. The
     * master/slave text starts hidden.
     */
    public final void initView() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpage);
        statusBarView = findViewById(com.vl.sbc.R.id.title);
        updateBanner = findViewById(R.id.index_title_update_layout);
        container = findViewById(com.vl.sbc.R.id.container);
        contentView = findViewById(R.id.rootview);
        homeToastSmall = findViewById(R.id.home_toast_small);
        homeToastSmall.setOnClickListener(this);
        inviteSeedLayout = findViewById(R.id.invite_seed_layout);
        inviteSeedLayout.setOnClickListener(this);
        inviteSeedClose = findViewById(R.id.iv_invite_seed_close);
        inviteSeedClose.setOnClickListener(this);
        listDeleteLayout = findViewById(R.id.list_delete_layout);
        restoreBtn = findViewById(R.id.restore_btn);
        deleteForeverBtn = findViewById(R.id.delete_forever_btn);
        removeBtn = findViewById(R.id.remove_btn);
        mergeBtn = findViewById(R.id.merge_btn);
        deleteBtn = findViewById(R.id.delete_btn);
        chooseCover = findViewById(R.id.choose_cover);

        deleteBtn.setOnClickListener(this::onDeleteButtonClick);
        removeBtn.setOnClickListener(this::onRemoveClick);
        mergeBtn.setOnClickListener(this::onMergeClick);
        restoreBtn.setOnClickListener(this::onRestoreClick);
        deleteForeverBtn.setOnClickListener(this::onDeleteForeverClick);
        exportBtn = findViewById(R.id.export_btn);
        exportBtn.setOnClickListener(this::onExportClick);
        masterText = findViewById(R.id.master);
        masterText.setVisibility(View.GONE);
    }

    /**
     * Builds the master/slave text from the headset's master side and ear position names, and
     * changes nothing when no headset is known. Example: master Right with positions named A and B
     * gives an R master line followed by "L: A R: B".
     */
    private void refreshMasterSlaveInfo() {
        HeadsetEntity headsetInfo = HeadsetManager.getInstance().getHeadset();
        if (headsetInfo != null) {
            MasterSlaveType masterSlaveType = headsetInfo.getMasterSlave();
            StringBuilder sb = new StringBuilder();
            if (MasterSlaveType.Left == masterSlaveType) {
                sb.append("主耳：L\n");
            } else if (MasterSlaveType.Right == masterSlaveType) {
                sb.append("主耳：R\n");
            }
            sb.append("L: ")
                    .append(headsetInfo.getLeftPosition().name)
                    .append(" ")
                    .append("R: ")
                    .append(headsetInfo.getRightPosition().name);
            masterText.setText(sb.toString());
        }
    }

    /**
     * Request 1003 shows the result extra in a toast, after the code_result string, when the
     * result is RESULT_OK. Every other request goes to the current page's fragment; the size check
     * means an out-of-range currentTab does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("result");
                ToastUtils.showMessage(getResources().getString(R.string.code_result) + result);
            }
        } else {
            if (fragments != null && currentTab < fragments.size()) {
                fragments.get(currentTab).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * ClickFilter drops rapid repeat taps before the three click targets wired in initView are
     * dispatched.
     */
    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()) return;

        int id = v.getId();
        if (id == R.id.home_toast_small) {
            // Nothing happens when no pendant config is loaded.
            if (ConfigHelper.getInstance().homePendantConfig != null) {
                AppLogger.logDebug(TAG, "点击-首页-运营位");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", ConfigHelper.getInstance().homePendantConfig.getUrl());
                intent.putExtra("title", ConfigHelper.getInstance().homePendantConfig.getTitle());
                intent.putExtra("sync_login_cookie", true);
                AndroidUtil.startActivity(intent, false);
                // 记录已点击的运营位，点击后不再显示
                String regTabRed = SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_ACTIVE_PENDANT_CLICK_IDS");
                // Adds the config id to the comma-joined clicked list, which refreshInviteEntry
                // checks with contains to hide the pendant. Example: a stored "a1" and id b2
                // become "a1,b2".
                SettingsCache.getInstance().putString("tws.iflytek.headsetIFLY_ACTIVE_PENDANT_CLICK_IDS", regTabRed + "," + ConfigHelper.getInstance().homePendantConfig.getConfigId());

                OpCodeManager.getInstance().onEvent("A0133");
                //上报点击行为
                RequestUtils.reportMarketLog(getApplicationContext(), ConfigHelper.getInstance().homePendantConfig.getConfigId(), new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onSuccess(NormalResponse normalResponse) {
                        super.onSuccess(normalResponse);
                        AppLogger.logVerbose(TAG, "挂件点击 上报成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String code, String errorMsg) {
                        super.onFailure(e, code, errorMsg);
                        AppLogger.logVerbose(TAG, "挂件点击 上报失败");
                    }
                });
            }
        } else if (id == R.id.invite_seed_layout) {
            AppLogger.logVerbose(TAG, "点击-邀请种子用户入口");
            showInviteSeedUsersDialog();
        } else if (id == R.id.iv_invite_seed_close) {
            AppLogger.logVerbose(TAG, "点击-关闭邀请种子用户入口");
            closeInviteSeedEntry(0);
        }
    }

    /**
     * Decides what floats over the home tab. If the invite flag is set, the invite entry is shown;
     * otherwise the pendant is shown while it is inside its time window and not yet clicked. On
     * any other tab both are hidden. Every path ends by asking the page at index 0 to update its
     * bottom bar height.
     */
    public final void refreshInviteEntry() {
        if (currentTab == 0) {
            boolean showEntry = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OPERATION_IS_SHOW_INVITE_SEED_USER_ENTRY", false);
            if (showEntry) {
                // 展示-邀请种子用户
                AppLogger.logDebug(TAG, "显示邀请种子用户入口");
                inviteSeedLayout.setVisibility(View.VISIBLE);
                homeToastSmall.setVisibility(View.GONE);
                ((DeviceHomeFragment) fragments.get(0)).updateBottomBarHeight();
                return;
            } else {
                // 展示-运营位
                BizConfigHomePendantEntity config = ConfigHelper.getInstance().homePendantConfig;
                if (config == null) {
                    homeToastSmall.setVisibility(View.GONE);
                    ((DeviceHomeFragment) fragments.get(0)).updateBottomBarHeight();
                    return;
                }
                String configId = config.getConfigId();
                // The pendant is shown only strictly between its begin and end times, both
                // compared with System.currentTimeMillis.
                if (System.currentTimeMillis() > config.getBeginTime() && System.currentTimeMillis() < config.getEndTime()) {
                    AppLogger.logVerbose(TAG, "展示运营活动：" + configId);
                    String pendantClickIds = SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_ACTIVE_PENDANT_CLICK_IDS", "");
                    // A substring match against the clicked-id list; a match hides the pendant.
                    if (!pendantClickIds.contains(configId)) {
                        AppLogger.logVerbose(TAG, "小图没有被点击过，展示");
                        homeToastSmall.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(config.getPic(), homeToastSmall, null);
                    } else {
                        AppLogger.logVerbose(TAG, "小图被点击过，不展示");
                        homeToastSmall.setVisibility(View.GONE);
                    }
                } else {
                    AppLogger.logVerbose(TAG, "运营活动超时：" + configId);
                    homeToastSmall.setVisibility(View.GONE);
                }
            }
        } else {
            homeToastSmall.setVisibility(View.GONE);
            inviteSeedLayout.setVisibility(View.GONE);
        }
        ((DeviceHomeFragment) fragments.get(0)).updateBottomBarHeight();
    }

    /**
     * 邀请种子用户加群入口关闭
     *
     * @param flag 关闭手段：0表示手动关闭，1表示跳转关闭
     */
    public final void closeInviteSeedEntry(int flag) {
        AppLogger.logDebug(TAG, "关闭邀请种子用户入口");
        // Only a manual close, meaning any flag other than 1, hides the entry, clears its saved
        // flag and empties the beta tip texts; a close through the link leaves all of these alone.
        // In both cases the beta_ai flag is uploaded along with the flag value.
        if (flag != 1) {
            inviteSeedLayout.setVisibility(View.GONE);
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_OPERATION_IS_SHOW_INVITE_SEED_USER_ENTRY", false);
            if (ConfigHelper.getInstance().getCommonTips() != null) {
                ConfigHelper.getInstance().getCommonTips().setBetaAiContent(null);
                ConfigHelper.getInstance().getCommonTips().setBetaAiTitle(null);
                ConfigHelper.getInstance().getCommonTips().setBetaWechatUrl(null);
            }
            refreshInviteEntry();
        }
        List<String> flags = new ArrayList<>();
        flags.add("beta_ai");
        RequestUtils.uploadFlags(this, flags, flag);
    }

    /**
     * Click target that showUpdateLayout attaches to the banner; it opens the update screen and
     * logs an event.
     */
    private void openUpdateActivity(View v) {
        Intent intent = new Intent(this, UpdateActivity.class);
        AndroidUtil.startActivity(intent, false);
        OpCodeManager.getInstance().onEvent("A0051");
    }

    public boolean isAppUpdateVisible() {
        return updateBanner != null && updateBanner.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the app update banner only when an app update exists and its file has finished
     * downloading. It then splits the status-bar inset so that either the banner or the title row
     * carries it, never both. Example with a status bar of 80 px: banner shown gives banner 80 and
     * title 0; banner hidden on tab 0 gives banner 0 and title 80; banner hidden on tab 3 gives 0
     * and 0.
     */
    public final void showUpdateLayout() {
        if (!appCheckBack) {
            // app 升级检查未返回
            AppLogger.logDebug(TAG, "showUpdateLayout app check not back, return");
        }

        if (!firmwareCheckBack && ConnectionUtils.isHeadsetConnected()) {
            // 如果耳机已经连上，但是固件检查未返回
            AppLogger.logDebug(TAG, "showUpdateLayout firm check not back, return");
        }
        boolean hasFirmUpdate = FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate && ConnectionUtils.isHeadsetConnected();
        boolean hasAppUpdate = ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate
                && ApkUpdateUtil.getInstance().getFileState() == ApkUpdateUtil.FILE_STATE.DOWNLOAD_COMPLETE;
        AppLogger.logDebug(TAG, "showUpdateLayout hasFirmwareUpdate: [" + hasFirmUpdate + "], hasAppUpdate: [" + hasAppUpdate + "]");
        // 状态栏高度
        int titleHeight = getStatusBarHeight();
        if (hasAppUpdate) {
            updateBanner.setVisibility(View.VISIBLE);
            // 跳转
            updateBanner.setOnClickListener(this::openUpdateActivity);
        } else {
            updateBanner.setVisibility(View.GONE);
            updateBanner.setOnClickListener(null);
        }
        boolean appUpdateVisible = isAppUpdateVisible();
        // 横幅展示时才占安全区间距
        int bannerTopInset = appUpdateVisible ? titleHeight : 0;
        // 横幅展示时或在我的页面时，标题行不留顶部间距
        int titleTopInset = (appUpdateVisible || currentTab == 3) ? 0 : titleHeight;
        updateBanner.setPadding(0, bannerTopInset, 0, 0);
        statusBarView.setPadding(0, titleTopInset, 0, 0);
        statusBarView.setBackgroundColor(getTabBackgroundColor(currentTab));
        if (appUpdateVisible) {
            // A visible banner draws under a transparent status bar, using its top padding as the
            // spacing.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        AppLogger.logDebug(TAG, "首页升级横幅安全区更新，tab=" + currentTab
                + "，hasAppUpdate=" + hasAppUpdate
                + "，appUpdateVisible=" + appUpdateVisible
                + "，bannerTopInset=" + bannerTopInset
                + "，titleTopInset=" + titleTopInset);
        // 当前在我的页面时，刷新我的页面标题高度
        if (currentTab == 3
                && pagerAdapter != null
                && (pagerAdapter.getFragment(3) instanceof MineFragment)
                && pagerAdapter.getFragment(3).getView() != null) {
            ((MineFragment) pagerAdapter.getFragment(3)).refreshTitleHeight();
            AppLogger.logDebug(TAG, "升级横幅变化后刷新我的页面标题高度");
        }
        // The draw-behind decision depends on whether the banner is visible, so it is recomputed
        // last.
        updateStatusBarStyle();
    }


    /**
     * Runs RequestUtils.syncUserPurpose and then tells the page at index 0 that the headset is
     * connected.
     */
    @Override
    public void onEntityUpdated() {
        RequestUtils.syncUserPurpose(BaseApp.getAppContext());
        AppLogger.logDebug(TAG, "耳机连接就绪，停留已连接新首页");
        ((DeviceHomeFragment) fragments.get(0)).onHeadsetConnected();
    }

    /**
     * Resets state that belongs to one connection. Both firmware prompt guards go false so the
     * next connection can prompt again, the power dialog closes, and the master/slave text is
     * cleared.
     */
    @Override
    public void onDisconnectedRefresh() {
        AppLogger.logDebug(TAG, "onHeadsetDisconnected");
        //刷新固件版本可更新提示
        refreshVersionIcon();
        headsetConnected = false;
        firmwareDialogShown = false;
        if (powerDialog != null) {
            powerDialog.dismissIfShowing();
        }
        masterText.setText("");
        ((DeviceHomeFragment) fragments.get(0)).onHeadsetDisconnected();
    }

    /**
     * On a reconnect the firmware prompt is queued again, delay seconds from now, replacing one
     * that is pending.
     */
    public void scheduleCheck(int delay, boolean isNeedCheck) {
        // With isNeedCheck false nothing changes. The delay is multiplied as a long, so for
        // example 3 becomes 3000 ms.
        if (isNeedCheck && mainHandler != null) {
            mainHandler.removeMessages(12);
            mainHandler.sendEmptyMessageDelayed(12, delay * 1000L);
        }
    }

    /**
     * Recomputes the mine tab badge from the unread message count plus the unread feedback count,
     * then refreshes the update banner. The badge is hidden first, so a total of 0 leaves it
     * hidden; example: 2 unread messages and 1 feedback show "3". Nothing happens while either
     * badge view is still null.
     */
    public final void refreshVersionIcon() {
        boolean hasFirmUpdate = FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate && ConnectionUtils.isHeadsetConnected();
        boolean hasAppUpdate = ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate;
        AppLogger.logDebug(TAG, "refreshVersionIcon hasFirmwareUpdate: [" + hasFirmUpdate + "], hasAppUpdate: [" + hasAppUpdate + "]");
        int count = UnreadCounter.getInstance().getUnreadCount() + MessageEntity.unreadFeedbackCount();
        if (newMessageBadge != null && mineUnreadIcon != null) {
            newMessageBadge.setVisibility(View.GONE);
            mineUnreadIcon.setVisibility(View.GONE);
            if (count > 0) {
                newMessageBadge.setVisibility(View.VISIBLE);
                newMessageBadge.setText("" + count);
            }
            showUpdateLayout();
        }
    }

    /**
     * Routes app events by their code after the base class has handled them. 9008 shows the
     * exit-tip popup. 9101 marks the firmware check as answered, queues the firmware prompt again
     * and refreshes the badges. 9401 refreshes the invite state while the screen is visible, and
     * the discover red dot in every case.
     */
    @Override
    public void eventComing(EventMessage<EventPayload> eventMessage) {
        super.eventComing(eventMessage);
        // 判断事件源
        int event = eventMessage.getCode();
        switch (event) {
            case 9008:
                runOnUiThread(this::showBottomPopup);
                break;
            case 9101:
                if (null != mainHandler) {
                    // Removing the message first means repeated 9101 events leave a single prompt
                    // pending, 2 seconds after the last event.
                    mainHandler.removeMessages(12);
                    mainHandler.sendEmptyMessageDelayed(12, 2 * 1000);
                }
                //刷新固件版本可更新提示
                firmwareCheckBack = true;
                refreshVersionIcon();
                break;
            case 9102:
                runOnUiThread(() -> onDeviceListChanged());
                break;
            case 9103:
                runOnUiThread(() -> onHeadsetStatusChanged());
                break;
            case 9104:
                runOnUiThread(() -> onFirmwareProgress());
                break;
            case 9105:
                runOnUiThread(() -> onBatteryChanged());
                break;
            case 9106:
                runOnUiThread(() -> onRecordStarted());
                break;
            case 9107:
                runOnUiThread(() -> onRecordStopped());
                break;
            case 9401:
                if (visible) {
                    checkInviteSeedUser();
                    refreshInviteEntry();
                }
                refreshRedDot();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the home background image and the navigation bar colour; each call logs the caller's
     * stack trace.
     */
    public void setAssistantBackground(int id, int navBgColor) {
        AppLogger.logVerbose(TAG, "setBackground:" + Log.getStackTraceString(new Throwable()));
        ((ImageView) findViewById(R.id.answering_assistant_bg)).setImageResource(id);
        setNavigationBarColor2(navBgColor);
    }

    /**
     * Entry point for starting a recording from anywhere. The home screen receives the type and
     * entry as extras and starts the recording 500 ms after parsing them.
     */
    public static void startRecord(int type, int entry) {
        Intent intent = createRecordIntent(type, entry);
        startHomeWithIntent(intent);
    }

    /**
     * Hands the intent to a live, non-paused home instance on its UI thread, skipping a new
     * launch. Otherwise it starts the activity with the intent, which then reaches analysisIntent
     * through onCreate or onNewIntent.
     */
    public static void startHomeWithIntent(Intent intent) {
        // 主页存在时直接在主页处理该意图，否则启动主页
        if (!ActivityTaskManager.getInstance().isActivityPaused(TwsHomeActivity.class.getName())) {
            Activity activity = ActivityTaskManager.getInstance().getActivity(TwsHomeActivity.class.getName());
            if (activity != null) {
                AppLogger.logVerbose(TAG, "TwsHomeActivity 在前台，直接调用intent方法去执行需要做的处理");
                activity.runOnUiThread(() -> handleIntentInForeground(activity, intent));
                return;
            }
        }

        AndroidUtil.startActivity(intent, false);
    }

    /**
     * The cast holds because the caller looks the activity up by this class's name.
     */
    public static void handleIntentInForeground(Activity activity, Intent intent) {
        ((TwsHomeActivity) activity).analysisIntent(intent);
    }

    /**
     * The RECORD_TYPE and ENTRY keys must match the ones analysisIntent reads.
     */
    public static @NonNull
    Intent createRecordIntent(int type, int entry) {
        Intent intent = createBaseIntent();
        intent.putExtra("RECORD_TYPE", type);
        intent.putExtra("ENTRY", entry);
        return intent;
    }

    public static Intent createBaseIntent() {
        return new Intent(BaseApp.getAppContext(), TwsHomeActivity.class);
    }

    /**
     * Opens the given tab and, when showPower is true, the power dialog with a countdown of 4.
     */
    public static void startTarget(int position, boolean showPower) {
        Intent intent = createPowerTargetIntent(position, showPower);
        startHomeWithIntent(intent);
    }

    /**
     * Opens tab 1 and has the record fragment select the record with this id.
     */
    public static void startRecordById(String recordId) {
        Intent targetIntent = createTargetIntent(1, recordId);
        startHomeWithIntent(targetIntent);
    }

    public static void startTargetTab(int position) {
        startTarget(position, false);
    }

    /**
     * The TARGET and SHOW_POWER keys must match the ones analysisIntent reads.
     */
    public static @NonNull
    Intent createPowerTargetIntent(int position, boolean showPower) {
        Intent intent = createBaseIntent();
        intent.putExtra("TARGET", position);
        intent.putExtra("SHOW_POWER", showPower);
        return intent;
    }

    /**
     * TARGET and RECORD_ID are read by analysisIntent; a record id is applied only when TARGET is
     * 1.
     */
    public static @NonNull
    Intent createTargetIntent(int position, String id) {
        Intent intent = createBaseIntent();
        intent.putExtra("TARGET", position);
        intent.putExtra("RECORD_ID", id);
        return intent;
    }

    /**
     * An empty body means the default back action never finishes this activity; back is handled in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The feedback popup is dismissed and dropped, and its in-flight flag cleared, before the
     * activity's own teardown.
     */
    @Override
    public void onDestroy() {
        feedbackShowing = false;
        if (feedbackPopup != null) {
            feedbackPopup.dismiss();
            feedbackPopup = null;
        }
        super.onDestroy();
        HeadsetManager.getInstance().removePowerListener(TAG);
        // The caption singleton lets go of this screen unless a newer one has taken its place.
        if (FloatCaptionManager.getInstance().activity == this) {
            FloatCaptionManager.getInstance().setActivity(null);
        }
        // Depends on onCreate having created homeHelper.
        homeHelper.release();
    }

    /**
     * Back goes to the current page first. When the page returns true, the app is sent to the home
     * screen instead of this activity closing, and the key is consumed. When it returns false,
     * default key handling continues.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 判断回调，true表示拦截了返回
            if (fragments.get(currentTab).onBackPressed()) {
                AndroidUtil.backToDesktop();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the overload that takes a PersistableBundle is overridden; the one-argument
     * onSaveInstanceState still runs as inherited.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        // DO NOT save instance!
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        analysisIntent(intent);
    }

    /**
     * Parses extras from the launch intent or a new intent. It first posts the pending-URL check
     * again with a 500 ms delay, replacing any earlier one. If the customer-service notification
     * extra is present, that is all it does. Otherwise TARGET picks the tab, RECORD_ID selects a
     * record when the target is 1, RECORD_TYPE starts a recording 500 ms later, and SHOW_POWER
     * opens the power dialog. Missing extras read as -1, null or false and are skipped.
     */
    public final void analysisIntent(Intent intent) {
        mainHandler.removeCallbacks(openUrlTask);
        mainHandler.postDelayed(openUrlTask, 500L);

        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            AppLogger.logVerbose(TAG, "通知栏打开客服界面");
            // After the service screen opens, the stored intent is replaced with an empty one, so
            // getIntent no longer carries the notification extra.
            QiyuSetting.openService(this, "通知栏", "通知栏");
            // 清理一下
            setIntent(new Intent());
            return;
        }

        int position = intent.getIntExtra("TARGET", -1);
        String id = intent.getStringExtra("RECORD_ID");
        boolean needShowPower = intent.getBooleanExtra("SHOW_POWER", false);
        int recordType = intent.getIntExtra("RECORD_TYPE", -1);
        int entry = intent.getIntExtra("ENTRY", -1);
        AppLogger.logDebug(TAG, "analysisIntent: intent = [" + position + ", " + needShowPower + ", " + recordType + ", " + entry + "]");
        if (-1 != recordType) {
            mainHandler.postDelayed(() -> startRecording(recordType, entry), 500);
        }

        if (-1 != position) {
            // No range check is made here; TARGET must be a page index from 0 to 3.
            viewPager.setCurrentItem(position, false);
            currentTab = position;
            viewPager.invalidate();
            if (position == 1 && !TextUtils.isEmpty(id)) {
                recordFragment.selectEntity(id);
            }
        }
        if (needShowPower) {
            showPowerDialog(4, true);
        }
    }

    /**
     * Type 1 is call recording and needs an active call. With no call a toast is shown; if a
     * recording is already running, only the entry is stored in GlobalState.pendingEntry. Types 2
     * and 3 start audio/video and microphone recording directly; any other type does nothing.
     */
    private void startRecording(int recordType, int entry) {
        switch (recordType) {
            case 1:
                AppLogger.logVerbose(TAG, "启动通话录音");
                if (!HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtils.showResMessage(R.string.t_no_calls_currently);
                    return;  // 无通话，直接返回
                }
                if (HeadSetSpeechController.getInstance().isRecordingStatus()) {// 录音中,记录录入来源
                    GlobalState.pendingEntry = entry;
                    return;  // 录音中，也直接返回
                }
                // 通话中，且无录音，直接开启通话录音
                HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.CALL_RECORD, this, entry);
                break;
            case 2:
                AppLogger.logVerbose(TAG, "启动音视频录音");
                HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.MUSIC_RECORD, this, entry);
                break;
            case 3:
                AppLogger.logVerbose(TAG, "启动mic录音");
                HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.MIC_RECORD, this, entry);
                break;
            default:
                break;
        }

    }

    /**
     * When ActivityTaskManager's flag is set, the floating power window is shown instead.
     * Otherwise the work is posted to the decor view, a new dialog is built only if a headset
     * exists and no dialog is showing, and it is shown with the countdown 500 ms later. With
     * animateExit true, the dismiss listener may open the call recording screen, or record a
     * first-seen serial number.
     */
    public void showPowerDialog(int countdownTime/** 展示倒计时时间 */, boolean animateExit) {
        if (ActivityTaskManager.getInstance().getFlag()) {
            FloatPowerWindow.getInstance().show();
            return;
        }
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (HeadsetManager.getInstance().hasHeadset() && (powerDialog == null || !powerDialog.isShowing())) {
                    powerDialog = StateDialog.createForDevice(TwsHomeActivity.this);
                    AppLogger.logDebug(TAG, "电量弹框初始化: " + powerDialog);
                    if (animateExit) {
                        powerDialog.setDismissListener(new BaseDialog.BaseDismissListener() {
                            @Override
                            public void onDismiss2() {
                                boolean isPlayCallList = false;
                                CallRecognizerService callRecognizerService = HeadSetSpeechController.getInstance().getCallRecognizerService();
                                // Opens the call recording screen when a call record is active and
                                // that screen is not already on top; the device check below then
                                // does not run.
                                if (callRecognizerService != null && HeadSetSpeechController.getInstance().getCallRecognizerService().getCurrentRecord() != null && ActivityTaskManager.getInstance().getTopActivity() != null
                                        && !CallRecordingActivity.class.getSimpleName().equalsIgnoreCase(ActivityTaskManager.getInstance().getTopActivity().getClass().getSimpleName())) {
                                    Intent intent = new Intent(BaseApp.getAppContext(), CallRecordingActivity.class);
                                    AndroidUtil.startActivity(intent, false);
                                    isPlayCallList = true;
                                }
                                if (!visible) {
                                    AppLogger.logDebug(TAG, "showPowerDialog: 主页面不可见");
                                    return;
                                }
                                if (!isPlayCallList && TwsSdkControl.getInstance().isConnected2()) {
                                    HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                                    String sn = "";
                                    if (headset != null) {
                                        sn = headset.getSn();
                                    }
                                    AppLogger.logVerbose(TAG, "检查是否需要展示 贴合度测试：" + sn);
                                    if (!TextUtils.isEmpty(sn)) {
                                        // The first time a serial number is seen it is added to
                                        // the known devices, so this branch runs once per device.
                                        if (!SettingsCache.getInstance().isDeviceConnected(sn)) {
                                            SettingsCache.getInstance().addDevice(sn);
                                            AppLogger.logDebug(TAG, "首次连接已跳过自动贴合度测试，设备控制页仍保留手动入口");
                                        }
                                    }
                                }
                            }

                        });
                    }
                    getWindow().getDecorView().postDelayed(() -> powerDialog.showWithCountdown(countdownTime), 500L);
                }
            }

        });
    }

    /**
     * Without beta tip content, the entry flag is forced to false. With content, the invite dialog
     * is shown once, guarded by a saved tip flag, and the entry flag is turned on so
     * refreshInviteEntry shows the entry. Example: the first resume with content shows the dialog
     * and sets both flags; later resumes leave the entry flag true until closeInviteSeedEntry(0)
     * clears it along with the tip texts.
     */
    public final void checkInviteSeedUser() {
        if (ConfigHelper.getInstance().getCommonTips() == null
                || TextUtils.isEmpty(ConfigHelper.getInstance().getCommonTips().getBetaAiContent())) {
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_OPERATION_IS_SHOW_INVITE_SEED_USER_ENTRY", false);
            return;
        }
        boolean hasShowTip = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_SHOW_INVITE_SEED_USER_TIP", false);
        if (!hasShowTip) {
            showInviteSeedUsersDialog();
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_SHOW_INVITE_SEED_USER_TIP", true);
        }
        boolean hasShowEntry = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OPERATION_IS_SHOW_INVITE_SEED_USER_ENTRY", false);
        if (!hasShowEntry) {
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_OPERATION_IS_SHOW_INVITE_SEED_USER_ENTRY", true);
        }
    }

    /**
     * 展示-邀请种子用户加群弹窗
     */
    public final void showInviteSeedUsersDialog() {
        // A non-empty title is required; the content may still be empty at this point.
        if (ConfigHelper.getInstance().getCommonTips() == null
                || TextUtils.isEmpty(ConfigHelper.getInstance().getCommonTips().getBetaAiTitle())) {
            AppLogger.logDebug(TAG, "showInviteSeedUsersDialog: 提示内容为空");
            return;
        }
        DialogHelper.createInviteSeedUsersDialog(
                this,
                ConfigHelper.getInstance().getCommonTips().getBetaAiTitle(),
                ConfigHelper.getInstance().getCommonTips().getBetaAiContent(),
                this::openBetaWechat,
                this::onInviteSeedCancel)
            .showBaseDialog();
    }

    /**
     * Confirm action. It opens the link in the web view when one is set, then closes with flag 1,
     * which keeps the entry and tip texts but still uploads the flag. Returns null as the Kotlin
     * Unit result.
     */
    private Unit openBetaWechat() {
        String wechatUrl = ConfigHelper.getInstance().getCommonTips().getBetaWechatUrl();
        if (!TextUtils.isEmpty(wechatUrl)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", wechatUrl);
            AndroidUtil.startActivity(intent, false);
        }
        closeInviteSeedEntry(1);
        return null;
    }

    /**
     * Cancelling the dialog counts as a manual close, so the entry is hidden and the tip texts are
     * cleared.
     */
    private Unit onInviteSeedCancel() {
        closeInviteSeedEntry(0);
        return null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The title spacer is hidden, and the home page told to change its spacing, only when all
     * three conditions hold. Example: tab 0, connectedHome true and no banner give true; selecting
     * tab 1 recomputes this through showUpdateLayout and gives false.
     */
    public final void updateStatusBarStyle() {
        if (statusBarView == null) {
            return;
        }
        boolean appUpdateVisible = isAppUpdateVisible();
        // 首页处于沉浸状态且没有升级横幅时，内容绘制到状态栏下方
        boolean drawBehindStatusBar = currentTab == 0 && connectedHome && !appUpdateVisible;
        statusBarView.setVisibility(drawBehindStatusBar ? View.GONE : View.VISIBLE);
        notifyHomeDrawBehind(drawBehindStatusBar);
        AppLogger.logDebug(TAG, "首页顶部沉浸状态切换，tab=" + currentTab
                + "，connectedHome=" + connectedHome
                + "，appUpdateVisible=" + appUpdateVisible
                + "，drawBehindStatusBar=" + drawBehindStatusBar);
    }

    public final void notifyHomeDrawBehind(boolean drawBehindStatusBar) {
        if (fragments == null) {
            return;
        }
        for (BaseFragment currentFragment : fragments) {
            // Only the first DeviceHomeFragment in the list is told.
            if (currentFragment instanceof DeviceHomeFragment) {
                ((DeviceHomeFragment) currentFragment).refreshStatusBarSpacing(drawBehindStatusBar);
                break;
            }
        }
    }

    /**
     * Fills fragments in tab order and attaches the adapter. With saved state it reuses the
     * fragments the FragmentManager restored, in that manager's order. Otherwise it creates the
     * four pages and keeps the list page in recordFragment. Swiping is disabled, so pages change
     * only through tabs and code.
     */
    public final void initFragments(@Nullable Bundle savedInstanceState) {
        currentTab = 0;
        fragments = new ArrayList<>();
        if (savedInstanceState != null) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof DeviceHomeFragment) {
                    fragments.add((DeviceHomeFragment) fragment);
                } else if (fragment instanceof CallRecordListFragment) {
                    recordFragment = (CallRecordListFragment) fragment;
                    fragments.add(recordFragment);
                } else if (fragment instanceof DiscoverFragment) {
                    fragments.add((DiscoverFragment) fragment);
                } else if (fragment instanceof MineFragment) {
                    fragments.add((MineFragment) fragment);
                }
            }

        } else {
            DeviceHomeFragment homeFragment = DeviceHomeFragment.newInstance(this);
            fragments.add(homeFragment);
            recordFragment = CallRecordListFragment.newInstance(this, refreshListener);
            fragments.add(recordFragment);
            fragments.add(DiscoverFragment.newInstance(this));
            fragments.add(MineFragment.newInstance(this));
        }
        pagerAdapter = new FragmentListAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.post(this::setupViewPagerCache);

        viewPager.setUserInputEnabled(false);
    }

    /**
     * Sets the tab titles. Tab 1's label and icon come from the saved purpose, and the matching
     * list value is written back (1 for translate, 0 for record) so refreshRecordTab agrees. The
     * mediator is attached with auto-refresh on and smooth scroll off, and it builds each tab view
     * through createTabView.
     */
    public final void initTabs() {
        AppLogger.logDebug(TAG, "初始化Tab");
        tabTitles[0] = getString(R.string.t_home);
        // 依据用户用途，第 2 个 tab 显示翻译列表或录音列表
        int callPurpose = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 0);
        if (callPurpose == 1) {
            tabTitles[1] = getString(R.string.t_translate_list);
            tabIcons[1] = R.drawable.tab_translate_selector;
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 1);
        } else {
            tabTitles[1] = getString(R.string.t_record_list);
            tabIcons[1] = R.drawable.tab_record_selector;
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0);
        }
        tabTitles[2] = getString(R.string.discover);
        tabTitles[3] = getString(R.string.t_mine);
        tabLayout.setTabRippleColor(null);
        new TabLayoutMediator(tabLayout, viewPager, true, false, (tab, position) -> createTabView(tab, position)).attach();

    }

    /**
     * On each selection it stores the tab index, refreshes the invite entry and the record tab
     * label, applies colours, and shows the assistant background only on tab 0. It then calls
     * onTabChanged on the page and recomputes the banner and status bar. The container's layout
     * params are read and set back as they were, and setting them requests a new layout pass.
     */
    public final void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                AppLogger.logVerbose(TAG, "选择tab：" + tab.getPosition());
                currentTab = tab.getPosition();
                refreshInviteEntry();
                refreshRecordTab();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                // The page, the tab bar and the navigation bar share one colour on every tab; only
                // the status bar spacer colour changes, through getTabBackgroundColor.
                int level = getColor(R.color.home_connected_background);
                contentView.setBackgroundColor(level);
                tabLayout.setBackgroundColor(level);
                setNavigationBarColor2(level);

                switch (tab.getPosition()) {
                    case 0:
                        findViewById(R.id.answering_assistant_bg).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        findViewById(R.id.answering_assistant_bg).setVisibility(View.GONE);
                        break;
                }
                statusBarView.setBackgroundColor(getTabBackgroundColor(tab.getPosition()));
                if (pagerAdapter != null) {
                    AppLogger.logDebug(TAG, "当前调用onTabChanged的fragment的index: " + tab.getPosition());
                    pagerAdapter.getFragment(tab.getPosition()).onTabChanged();
                }
                container.setLayoutParams(layoutParams);
                // 切换 tab 后刷新版本升级横幅和安全区状态
                showUpdateLayout();
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                AppLogger.logVerbose(TAG, "改变为未选择：" + tab.getPosition());
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                AppLogger.logVerbose(TAG, "重复点击：" + tab.getPosition());
            }
        });
    }

    /**
     * Tabs 1 and 2 have their own spacer colours; 0, 3 and any other value use the home colour.
     */
    public final int getTabBackgroundColor(int position) {
        if (position == 1) {
            return getColor(R.color.item_record_list_color);
        } else if (position == 2) {
            return getColor(R.color.background);
        }
        return getColor(R.color.home_connected_background);
    }

    /**
     * Relabels tab 1 from the saved current-list value: 1 means translate, and every other value,
     * including the 2 written by selectRecordTab, means record. Does nothing before the tab's
     * custom view exists.
     */
    public final void refreshRecordTab() {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null && tab.getCustomView() != null) {
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_item_iv);
            TextView tabText = tab.getCustomView().findViewById(R.id.tab_item_tv);
            ImageView tabChange = tab.getCustomView().findViewById(R.id.iv_change);
            int currentListStyle = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0);
            boolean isRecord = currentListStyle != 1;
            AppLogger.logDebug(TAG, isRecord ? "设置为录音" : "设置为翻译");
            int stringId = isRecord ? R.string.t_record_list : R.string.t_translate_list;
            tabIcon.setImageResource(isRecord ? R.drawable.tab_record_selector : R.drawable.tab_translate_selector);
            tabText.setText(getString(stringId));
            tabChange.setImageResource(R.drawable.tab_change_type_selector);
        }
    }

    /**
     * Order matters: the fragments and adapter must exist before initTabs attaches the mediator,
     * and the selection listener is added once the tabs exist.
     */
    public final void initPagesAndTabs(@Nullable Bundle savedInstanceState) {
        initFragments(savedInstanceState);
        initTabs();
        setupTabListener();
        ComponentActivityExtKt.setupActivity(this);
    }

    /**
     * 记录当前首页是否处于沉浸状态
     */
    public void setImmersive(boolean immersive) {
        connectedHome = immersive;
        // The draw-behind state is recomputed straight away.
        updateStatusBarStyle();
    }

    /**
     * Runs 100 ms after each onStart to relabel tab 1 and apply the list page's saved layout
     * again.
     */
    private void refreshRecordList() {
        refreshRecordTab();
        if (recordFragment != null) {
            recordFragment.switchLayout(recordFragment.getSavedLayoutType());
        }
    }

    /**
     * Selects tab 1 and stores list value 2, which refreshRecordTab labels as record. It then
     * calls switchToHeadset on the page at index 1, which must be a CallRecordListFragment.
     */
    public void selectRecordTab() {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        tabLayout.selectTab(tab);
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 2);
        refreshRecordTab();
        if (pagerAdapter != null) {
            ((CallRecordListFragment) pagerAdapter.getFragment(1)).switchToHeadset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", true);
        // 延迟刷新录音列表
        mainHandler.postDelayed(this::refreshRecordList, 100);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (powerDialog != null) {
            powerDialog.dismissIfShowing();
        }
    }

    /**
     * Only index 0 shows the cover; any other value hides it.
     */
    public void setChooseCoverVisible(int index) {
        if (index == 0) {
            chooseCover.setVisibility(View.VISIBLE);
        } else {
            chooseCover.setVisibility(View.GONE);
        }
    }

    /**
     * @param isShow 是否显示
     * @param index  列表模式，决定显示哪些操作按钮
     */
    public void setListDeleteMode(boolean isShow, int index) {
        // Modes 0, 2 and unknown values show delete, export, merge and remove; mode 1 shows only
        // delete; mode 3 shows only restore and delete-forever. Showing the bar hides the tab bar.
        // The status bar stays transparent only while the update banner is visible; otherwise it
        // takes the background colour. Hiding the bar always makes it transparent.
        if (isShow) {
            switch (index) {
                case 0:
                    restoreBtn.setVisibility(View.GONE);
                    deleteForeverBtn.setVisibility(View.GONE);
                    removeBtn.setVisibility(View.VISIBLE);
                    mergeBtn.setVisibility(View.VISIBLE);
                    exportBtn.setVisibility(View.VISIBLE);
                    deleteBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    restoreBtn.setVisibility(View.GONE);
                    deleteForeverBtn.setVisibility(View.GONE);
                    removeBtn.setVisibility(View.GONE);
                    mergeBtn.setVisibility(View.GONE);
                    exportBtn.setVisibility(View.GONE);
                    deleteBtn.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    exportBtn.setVisibility(View.GONE);
                    deleteBtn.setVisibility(View.GONE);
                    removeBtn.setVisibility(View.GONE);
                    mergeBtn.setVisibility(View.GONE);
                    restoreBtn.setVisibility(View.VISIBLE);
                    deleteForeverBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                default:
                    restoreBtn.setVisibility(View.GONE);
                    deleteForeverBtn.setVisibility(View.GONE);
                    removeBtn.setVisibility(View.VISIBLE);
                    mergeBtn.setVisibility(View.VISIBLE);
                    exportBtn.setVisibility(View.VISIBLE);
                    deleteBtn.setVisibility(View.VISIBLE);
                    break;

            }
            listDeleteLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            if (updateBanner != null && updateBanner.getVisibility() == View.VISIBLE) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().setStatusBarColor(getColor(R.color.background));

            }
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);// 改透明
            tabLayout.setVisibility(View.VISIBLE);
            listDeleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only changes the alpha, to 40 percent; the click listener stays attached.
     */
    public void setMergeEnabled(boolean isMerge) {
        if (isMerge) {
            mergeBtn.setAlpha(1f);
        } else {
            mergeBtn.setAlpha(0.4f);
        }
    }

    /**
     * The entity is not read; any power change only rebuilds the master/slave text on the UI
     * thread.
     */
    private void onPowerEntityChanged(@NonNull PowerEntity powerEntity) {
        runOnUiThread(() -> {
            refreshMasterSlaveInfo();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    /**
     * While a recording is running, the current recording screen opens instead of the app update
     * tip. Otherwise the update tip screen opens when an update exists whose version differs from
     * the saved shown version. Invite, feedback and red-dot state then refresh, and 500 ms later
     * the work handler starts a device connection if none exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        refreshVersionIcon();

        Intent intent = null;
        if (HeadSetSpeechController.getInstance().isRecordingStatus()) {
            // 录音中，进入录音页面
            intent = IntentFactory.createCurrentRecordingIntent();
        }
        if (null != intent) {
            startActivity(intent);
        } else {
            if (ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate &&
                    !ApkUpdateUtil.getInstance().getVersion().equals(SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_HAS_SHOW_VERSION"))) {
                Intent updateTipIntent = new Intent(this, ApkUpdateActivity.class);
                AndroidUtil.startActivity(updateTipIntent);
            }
        }

        checkInviteSeedUser();
        refreshInviteEntry();
        scheduleFeedbackCheck();
        refreshRedDot();
        // 延迟连接
        HandlerProxy.getInstance().getWorkHandler().postDelayed(this::connectDeviceIfNeeded, 500L);
    }

    /**
     * Skipped while a popup is showing or a request is in flight; otherwise the request is posted
     * to contentView and runs on a later main-loop turn.
     */
    public final void scheduleFeedbackCheck() {
        if (feedbackPopup != null && feedbackPopup.isShowing() || feedbackShowing) {
            return;
        }
        contentView.post(this::scheduleFeedbackPopup);
    }

    /**
     * Shows the discover dot while the red-dot config is inside its time window and its id is not
     * in the saved list. Returns early while the badge view has not been assigned by
     * createTabView.
     */
    public void refreshRedDot() {
        BizShowRedDotConfigEntity config = ConfigHelper.getInstance().getRedDotConfig();
        // A comma is appended to the saved list and the id is wrapped in commas, so only whole
        // entries match. Example: ",5,12" becomes ",5,12,", which contains ",12," but not ",1,".
        boolean showRedDot = config != null && (System.currentTimeMillis() > config.getBeginTime() && System.currentTimeMillis() < config.getEndTime())
                && !(SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_ACTIVE_RED_DOT_IDS", "") + ",").contains("," + config.getId() + ",");
        if (discoverUnreadIcon == null) {
            // 有时候调用的太早，为成员赋值前
            return;
        }
        if (showRedDot) {
            discoverUnreadIcon.setVisibility(View.VISIBLE);
        } else {
            discoverUnreadIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the work handler thread, posted from onResume.
     */
    private void connectDeviceIfNeeded() {
        if (!DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().startConnect(this);
        }
    }

    private void refreshAfterLaunch() {
        homeHelper.showPrivacyUpdatePop();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Returns headsetConnected, which the firmware prompt uses as its in-progress guard; the
     * static accessors below let the listener classes reach fields and methods of this activity.
     */
    public static boolean isDialogShowing(TwsHomeActivity activity) {
        return activity.headsetConnected;
    }

    public static boolean isDialogShown(TwsHomeActivity activity) {
        return activity.firmwareDialogShown;
    }

    public static CallRecordListFragment getRecordFragment(TwsHomeActivity activity) {
        return activity.recordFragment;
    }

    public static LinearLayout getContainer(TwsHomeActivity activity) {
        return activity.container;
    }

    public static TextView getNewMessageBadge(TwsHomeActivity activity) {
        return activity.newMessageBadge;
    }

    public static PopupWindow getTranslatePopup(TwsHomeActivity activity) {
        return activity.translatePopup;
    }

    public static TabLayout getTabLayout(TwsHomeActivity activity) {
        return activity.tabLayout;
    }

    public static StatusBarHeightView getStatusBarView(TwsHomeActivity activity) {
        return activity.statusBarView;
    }

    public static FragmentListAdapter getPagerAdapter(TwsHomeActivity activity) {
        return activity.pagerAdapter;
    }

    public static StateDialog getPowerDialog(TwsHomeActivity activity) {
        return activity.powerDialog;
    }

    public static void setCurrentTab(TwsHomeActivity activity, int currentTab) {
        activity.currentTab = currentTab;
    }

    public static void setAppCheckBack(TwsHomeActivity activity, boolean appCheckBack) {
        activity.appCheckBack = appCheckBack;
    }

    public static void setFirmwareDialogShown(TwsHomeActivity activity, boolean shown) {
        activity.firmwareDialogShown = shown;
    }

    public static void setTranslatePopup(TwsHomeActivity activity, PopupWindow popupWindow) {
        activity.translatePopup = popupWindow;
    }

    public static void setPowerDialog(TwsHomeActivity activity, StateDialog dialog) {
        activity.powerDialog = dialog;
    }

    public static void refreshInviteEntryStatic(TwsHomeActivity activity) {
        activity.refreshInviteEntry();
    }

    public static int getTabBackgroundColorStatic(TwsHomeActivity activity, int position) {
        return activity.getTabBackgroundColor(position);
    }

    public static void showUpdateLayoutStatic(TwsHomeActivity activity) {
        activity.showUpdateLayout();
    }

    public static void refreshRecordTabStatic(TwsHomeActivity activity) {
        activity.refreshRecordTab();
    }

}
