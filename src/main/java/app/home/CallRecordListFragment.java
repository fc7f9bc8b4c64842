/*
 * Hosts one of four record lists in a single container and swaps them through switchLayout: type 0
 * is the phone list, 2 the headset list, 3 the recycle bin, and any other value the translation
 * list. The chosen type is persisted in SettingsCache. Around the list it keeps three banners and
 * a cloud row in step: a permission banner, a cloud warning driven by EventBus messages 9202 to
 * 9205, and a sync row whose look follows login state and pending uploads. onCreateView inflates
 * the binding and fetches the view model, and onViewCreated builds the layouts, wires clicks,
 * registers listeners and starts the cloud status load. onDestroyView nulls the binding and
 * releases the lists, so every asynchronous callback checks getBinding before touching views.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseFragment;
import app.home2.PhaseListener;

import app.net.ResponseCallback2;

import app.util.HandlerProxy;

import analytics.OpCodeManager;

import cloud.zallario.CloudManager;

import headset.notification.HeadsetNotificationManager;

import network.NetworkManager;

import log.AppLogger;

import settings.SettingsCache;

import headset.control.ConnectionUtils;

import event.EventMessage;

import event.EventPayload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.databinding.CallRecordListLayoutBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.CallRecordGuidePermissionActivity;
import tws.iflytek.headset.veldebex.CloudBuyDetailActivity;
import tws.iflytek.headset.veldebex.PermissionSettingActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.GlobalState;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.ui.LoginWebActivity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.BaseCallListLayout;
import tws.iflytek.ui.call_records.CallListHeadsetLayout;
import tws.iflytek.ui.call_records.CallListPhoneLayout;
import tws.iflytek.ui.call_records.RecordSearchActivity;
import tws.iflytek.ui.call_records.TranslationListLayout;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.popwindow.PopItemEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.recyclebin.RecycleBinLayout;
import tws.iflytek.ui.recyclebin.RecycleBinViewModel;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.ClientResponse;
import tws.retrofit.bean.responsebody.CloudSpaceStatuResponse;

public class CallRecordListFragment extends BaseFragment {
    /**
     * Read by the dispatch methods below: 0 routes to phoneLayout, 3 to recycleBinLayout, and
     * anything else to translationLayout, matching the cases in switchLayout.
     */
    public int layoutType = 0; // 当前的layoutType
    /**
     * Only switchLayout writes this: 0 or 3 when those lists open, and on entering the translation
     * list 3 if the recycle bin was showing, else 0; getSavedLayoutType falls back to it.
     */
    public int savedLayoutType = 0; //上一次的展示内容
    /**
     * Only ever 0 or 3; the phone tab returns here, so recycle bin, then headset tab, then phone
     * tab lands back on the recycle bin.
     */
    public int previousLayoutType = 0; //上一次的展示内容
    public BaseCallListLayout currentLayout; //当前的展示内容
    public CallListPhoneLayout phoneLayout;
    public TranslationListLayout translationLayout;
    public RecycleBinLayout recycleBinLayout;
    public RecycleBinViewModel viewModel;
    public CallListHeadsetLayout headsetLayout;
    /**
     * Once the close button sets this, events 9202 to 9204 are ignored and refreshViews no longer
     * reshows the cloud warning; nothing in this class sets it back to false.
     */
    public boolean bannerDismissed = false;//云同步提示
    public CallRecordListLayoutBinding binding;
    /**
     * Registered in onViewCreated and removed in both onDestroyView and onDestroy. When signed in
     * it asks the server for client info, and both outcomes show the same icon and text, differing
     * only in the log. When signed out it resets the row to the use-cloud state.
     */
    public final UserAccountManager.CloudSpaceListener cloudStatusListener = new UserAccountManager.CloudSpaceListener() {
        @Override
        public void onCloudSpaceLoaded(CloudSpaceStatuResponse bean) {
            if(UserAccountManager.getInstance().isAvailable()) {
                RequestUtils.getClientInfo(getContext(), new ResponseCallback2<ClientResponse>(getContext(), false) {
                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        super.onError(e, code, msg);
                        AppLogger.logVerbose("CallRecordListFragment", "请求web登录状态失败：" + code + "  " + msg);
                        if (getActivity() != null) {
                            // Both callback outcomes hop to the UI thread through the activity
                            // before changing views, and are dropped if the fragment has no
                            // activity.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBinding(CallRecordListFragment.this).cloudIcon.setImageResource(R.mipmap.scan_list);
                                    getBinding(CallRecordListFragment.this).cloudTip.setText(AndroidUtil.getString(R.string.view_computer));

                                    // The upload hint is shown only while CloudManager still has
                                    // pending uploads; initCloudListener keeps it updated
                                    // afterwards as the queue size changes.
                                    if (CloudManager.getInstance().hasPendingUploads()) {
                                        getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.VISIBLE);
                                    } else {
                                        getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(ClientResponse sessionList) {
                        super.onSuccess(sessionList);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBinding(CallRecordListFragment.this).cloudIcon.setImageResource(R.mipmap.scan_list);
                                    getBinding(CallRecordListFragment.this).cloudTip.setText(AndroidUtil.getString(R.string.view_computer));
                                    if (CloudManager.getInstance().hasPendingUploads()) {
                                        getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.VISIBLE);
                                    } else {
                                        getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                });
            }else{
                // Signed-out path: shows the use-cloud prompt and hides the upload hint without
                // going to the network.
                getBinding(CallRecordListFragment.this).cloudIcon.setImageResource(R.mipmap.cloud_list);
                getBinding(CallRecordListFragment.this).cloudTip.setText(AndroidUtil.getString(R.string.use_cloud));
                getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Set by newInstance, or taken from getActivity in initLayouts when the fragment was created
     * through the empty constructor.
     */
    public TwsHomeActivity homeActivity;
    public PopupWindow popupWindow;
    /**
     * Held so that initLayouts can pass it to phoneLayout, which does not exist yet when
     * newInstance calls setOnRefreshListener.
     */
    private PhaseListener refreshListener;

    public CallRecordListFragment() {
    }

    /**
     * The listener is set before any layout exists, so at this point it is only stored in the
     * field.
     */
    public static CallRecordListFragment newInstance(TwsHomeActivity mainActivity, PhaseListener mOnRefreshLis) {
        CallRecordListFragment fragment = new CallRecordListFragment();
        fragment.setOnRefreshListener(mOnRefreshLis);
        fragment.homeActivity = mainActivity;
        return fragment;
    }

    /**
     * Static accessor used by anonymous callbacks and CategorySelectListener; it returns null
     * after onDestroyView, which is why the callbacks test it.
     */
    public static CallRecordListLayoutBinding getBinding(CallRecordListFragment callRecordListFragment) {
        return callRecordListFragment.binding;
    }

    public void selectEntity(String fileName) {
        if (phoneLayout != null) phoneLayout.selectRecordAndEdit(fileName);
    }

    /**
     * Dispatches on layoutType and returns the layout's own answer for the phone list and recycle
     * bin. For any other type it updates the translation selection but returns false, and it also
     * returns false whenever the target layout is null.
     */
    public boolean isAllSelected() {
        if (layoutType == 0) {
            if (phoneLayout != null) return phoneLayout.updateSelectionState();
        } else if (layoutType == 3) {
            if (recycleBinLayout != null) return recycleBinLayout.syncSelectAll();
        } else {
            if (translationLayout != null) translationLayout.updateSelectAll();
        }
        return false;
    }

    public final void reloadList() {
        if (currentLayout != null) currentLayout.refreshData();
    }

    /**
     * Same three-way dispatch: the phone list deletes directly, the recycle bin deletes its
     * checked rows, and the translation list asks first through a dialog.
     */
    public void deleteSelected() {
        if (layoutType == 0) {
            if (phoneLayout != null) phoneLayout.deleteSelected();
        } else if (layoutType == 3) {
            if (recycleBinLayout != null) recycleBinLayout.deleteChecked();
        } else {
            if (translationLayout != null) translationLayout.showDeleteDialog();
        }
    }

    /**
     * Bound to leftTxt; leaves selection or edit mode in whichever list layoutType points to.
     */
    public void recoverSelected() {
        if (layoutType == 0) {
            if (phoneLayout != null) phoneLayout.exitSelectionMode();
        } else if (layoutType == 3) {
            if (recycleBinLayout != null) recycleBinLayout.exitEditMode();
        } else {
            if (translationLayout != null) translationLayout.exitEditMode();
        }
    }

    /**
     * Acts only on the phone list, calling its exportSelected regardless of layoutType.
     */
    public void cancelEdit() {
        if (phoneLayout != null) phoneLayout.exportSelected();
    }

    /**
     * In the recycle bin there is no real category, so a synthetic entity is built from the
     * recycle-bin id, the view model's record count and a fixed name; otherwise the phone list's
     * current category is returned. This needs viewModel and phoneLayout already created.
     */
    public final CategoryEntity resolveCategory() {
        CategoryEntity categoryEntity;
        if (layoutType == 3) {
            categoryEntity = new CategoryEntity();
            categoryEntity.setCategory_id(CategoryEntity.ID_RECYCLE_BIN);
            categoryEntity.setCategory_count(viewModel.getRecordCount());
            categoryEntity.setCategory_name("回收站");
        } else {
            categoryEntity = phoneLayout.getmCurrentCategory();
        }
        return categoryEntity;
    }

    /**
     * Created lazily because it needs binding's root; onResume calls this so the headset list
     * exists before use, and onDestroyView clears it so it is rebuilt against the new view.
     */
    public final CallListHeadsetLayout getHeadsetLayout() {
        if (headsetLayout == null)
            headsetLayout = new CallListHeadsetLayout(homeActivity, binding.getRoot(), this);
        return headsetLayout;
    }

    /**
     * Filled once when the class loads, with a single Delete entry whose title string is resolved
     * at that moment.
     */
    public static final Map<PopItem, PopItemEntity> popActions = new HashMap<>();
    static {
        popActions.put(PopItem.Delete, PopItemEntity.builder()
                .item(PopItem.Delete)
                .type(7)
                .title(AndroidUtil.getString(tws.iflytek.headset.R.string.delete_record))
                .icon(tws.iflytek.headset.R.mipmap.icon_action_delete)
                .textColor(tws.iflytek.headset.R.color.pop_confirm_noml)
                .build());
    }

    /**
     * The persisted value wins unless it is 0, in which case the in-memory field is returned. For
     * example, after switchLayout(1) the store holds 1 and 1 comes back; with 0 stored,
     * savedLayoutType is returned instead.
     */
    public int getSavedLayoutType() {
        int current = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0);

        if (current == 0) {
            return savedLayoutType;
        } else
            return current;
    }

    /**
     * Lazy like getHeadsetLayout; switchLayout case 3 calls it each time, so the existing instance
     * is reused until onDestroyView drops it.
     */
    public final RecycleBinLayout getRecycleBinLayout() {
        if (recycleBinLayout == null)
            recycleBinLayout = new RecycleBinLayout(homeActivity, binding.getRoot(), this);
        return recycleBinLayout;
    }

    public void setContentVisible(boolean isShow) {
        if (isShow) {
            //全选一行，列表选择
            binding.chooseLayout.setVisibility(View.VISIBLE);
            binding.nomalLayout.setVisibility(View.GONE);
        } else {
            //栏目、设置、搜索
            binding.chooseLayout.setVisibility(View.GONE);
            binding.nomalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With nothing checked the counter becomes INVISIBLE, keeping its space, and the select-all
     * label is left unchanged. Otherwise, 3 of 3 shows the cancel-all label and 2 of 3 shows
     * select-all.
     */
    public void updateSelectionCount(int checkCount, int totalCount) {
        if (checkCount == 0) {
            binding.chooseCount.setVisibility(View.INVISIBLE);
        } else {
            binding.chooseCount.setVisibility(View.VISIBLE);
            binding.chooseCount.setText(String.format(getString(tws.iflytek.headset.R.string.choose_count), checkCount));
            if (checkCount == totalCount) {
                binding.chooseAll.setText(tws.iflytek.headset.R.string.choose_all_cancel);
            } else {
                binding.chooseAll.setText(tws.iflytek.headset.R.string.choose_all);
            }
        }
    }

    /**
     * Posted 500 ms after onResume when the home activity is on tab 1. firstResume lets only the
     * first run after a resume refresh anything, and the phone list is skipped while the recycle
     * bin is shown. onPause removes it from the handler and rearms the flag.
     */
    public final Runnable delayedCheck = new Runnable() {
        @Override
        public void run() {
            //避免多次执行
            if (firstResume) {
                if (getLayoutTypeOf(CallRecordListFragment.this) != 3)
                    getPhoneLayout(CallRecordListFragment.this).refreshList();
                refreshViewsFromCallback(CallRecordListFragment.this);
            }
            firstResume = false;
        }
    };
    public boolean firstResume = true;

    /**
     * Clearing the stored flag makes refreshViews keep the permission banner hidden from now on,
     * even if permissions are still missing.
     */
    private void onPermissionBannerDismiss(View v) {
        binding.layoutPermission.setVisibility(View.GONE);
        binding.llLine1.setVisibility(View.GONE);
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_NEED_OPEN_PERMISSION_MANAGER_PAGE", false);
        OpCodeManager.getInstance().onEvent("A0222");
    }

    /**
     * Opening the settings screen clears the same flag, so the banner does not come back
     * afterwards.
     */
    private void onPermissionSettingClick(View v) {
        Intent intent = new Intent(getActivity(), PermissionSettingActivity.class);
        startActivity(intent);
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_NEED_OPEN_PERMISSION_MANAGER_PAGE", false);
        OpCodeManager.getInstance().onEvent("A0221");
    }

    /**
     * When signed in, the screen is captured into GlobalState.cachedBitmap before LoginWebActivity
     * starts with web_login set to false. When signed out, the open-cloud popup is shown instead.
     * Each path reports its own analytics event.
     */
    private void onLoginClick(View v) {
        //打开云同步信息
        if (UserAccountManager.getInstance().isAvailable()) {
            if (getActivity() == null) return;
            GlobalState.cachedBitmap = AndroidUtil.myShot(getActivity(), getResources().getColor(tws.iflytek.headset.R.color.home_connected_background));
            Intent intent = new Intent(this.getActivity(), LoginWebActivity.class);
            intent.putExtra("web_login", false);
            AndroidUtil.startActivity(intent);
            HashMap<String, Object> params = new HashMap<>();
            params.put("channel", "Settings_page");
            OpCodeManager.getInstance().onEvent("A0129", params);
        } else {
            //引导登录打开云同步信息
            showOpenCloudPopup();
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "list");
            OpCodeManager.getInstance().onEvent("A0134", params);
        }
    }

    /**
     * Remembers that a cloud warning arrived even while the headset list hid it, so refreshViews
     * can show it again when a phone or recycle-bin list returns; event 9205 clears it.
     */
    public boolean hasCloudAlert = false;

    private void onCloseBannerClick(View v) {
        bannerDismissed = true;
        binding.cloudWarnLayout.setVisibility(View.GONE);
        binding.llLine2.setVisibility(View.GONE);
    }

    /**
     * Without a network only a toast appears, and the purchase screen and analytics event are
     * skipped.
     */
    private void onCloudBuyClick(View v) {
        if (!NetworkManager.isNetworkConnected(v.getContext())) {
            ToastUtils.showMessage(getString(R.string.network_error));
            return;
        }
        Intent intent = new Intent(v.getContext(), CloudBuyDetailActivity.class);
        startActivity(intent);
        OpCodeManager.getInstance().onEvent("A0166");
    }

    private void onSearchClick(View v) {
        if (homeActivity != null)
            AndroidUtil.startActivity(new Intent(homeActivity, RecordSearchActivity.class));
    }

    private void onRecoverClick(View v) {
        recoverSelected();
    }

    /**
     * The label follows the boolean from isAllSelected; for the translation list that is always
     * false, so the label reads select-all.
     */
    private void onChooseAllClick(View v) {
        if (isAllSelected()) {
            binding.chooseAll.setText(R.string.choose_all_cancel);
        } else {
            binding.chooseAll.setText(R.string.choose_all);
        }
    }

    /**
     * In the phone list or recycle bin, the button toggles the category popup: a second tap while
     * it shows dismisses it and clears the field. In any other list the button calls onCancelEdit
     * on the current layout; refreshViews gives it the delete icon in the headset list.
     */
    private void onMoreMenuClick(View v) {
        if (currentLayout instanceof CallListPhoneLayout || currentLayout instanceof RecycleBinLayout) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
                return;
            }

            List<CategoryEntity> categoryEntities = UserAccountManager.getInstance().getCategories();

            AppLogger.logDebug("CallRecordListFragment", "分组大小: " + categoryEntities.size());
            CategoryEntity categoryEntity = resolveCategory();
            // Choices made in the popup are handled by CategorySelectListener, which switches
            // lists and updates the title and icon.
            popupWindow = PopWindowHelper.showCategoryPopup(homeActivity, categoryEntity, categoryEntities, viewModel.getRecordCount(), new CategorySelectListener(this), false);
            popupWindow.showAsDropDown(binding.rightImg);
        } else currentLayout.onCancelEdit();
    }

    /**
     * The phone tab restores the last phone or recycle-bin choice rather than always opening type
     * 0.
     */
    private void onRestoreTabClick(View v) {
        switchLayout(previousLayoutType);
    }

    /**
     * Goes through switchLayout, which only switches when HeadsetManager reports a flash record.
     */
    private void onHeadsetTabClick(View v) {
        switchLayout(2);
    }

    /**
     * Runs on the work handler from onViewCreated. The binding is read once into a local so the
     * null check and the use see the same object. View.postDelayed then runs openAccountPage on
     * the main thread 50 ms later.
     */
    private void postInitialRefresh() {
        CallRecordListLayoutBinding current = binding;
        if (current != null) {
            current.getRoot().postDelayed(this::openAccountPage, 50);
        }

    }

    /**
     * Requires binding, so it must run after onCreateView; onViewCreated calls it right after
     * initLayouts.
     */
    public final void initClickListeners() {
        AppLogger.logDebug("CallRecordListFragment", "initClickListener: ");
        binding.imvClose.setOnClickListener(this::onPermissionBannerDismiss);
        binding.tvOpenSetting.setOnClickListener(this::onPermissionSettingClick);

        binding.cloudLayout.setOnClickListener(this::onLoginClick);
        binding.cloudWarnClose.setOnClickListener(this::onCloseBannerClick);
        binding.cloudWarnConfirm.setOnClickListener(this::onCloudBuyClick);

        binding.flashPhone.setOnClickListener(this::onRestoreTabClick);
        binding.flashIflybuds.setOnClickListener(this::onHeadsetTabClick);

        binding.leftImg.setOnClickListener(this::onSearchClick);
        binding.leftTxt.setOnClickListener(this::onRecoverClick);
        binding.chooseAll.setOnClickListener(this::onChooseAllClick);
        binding.rightImg.setOnClickListener(this::onMoreMenuClick);
    }

    /**
     * The phone and translation lists are created eagerly, and the phone list is added to the
     * container first. The stored purpose then picks the start list: with 0, switchLayout only
     * restyles the tabs and returns, because the phone list is already current; with 3, the
     * recycle bin replaces it.
     */
    public void initLayouts() {
        AppLogger.logVerbose("CallRecordListFragment", "initView:");
        if (homeActivity == null) {
            homeActivity = (TwsHomeActivity) getActivity();
        }
        phoneLayout = new CallListPhoneLayout(homeActivity, binding.getRoot(), this);
        if (refreshListener != null) phoneLayout.setmOnRefreshLis(refreshListener);
        currentLayout = phoneLayout;
        translationLayout = new TranslationListLayout(homeActivity, binding.getRoot(), this);

        binding.container.addView(currentLayout);
        //还原到手机录音的列表
        binding.flashPhone.setTextColor(BaseApp.getAppContext().getColor(com.gallaren.afm.R.color.white));
        binding.flashPhone.setBackgroundResource(R.drawable.shape_radius_call_list_sel_6);
        binding.flashIflybuds.setTextColor(BaseApp.getAppContext().getColor(R.color.call_list_nomal));
        //默认进入手机录音列表，将背景设置为透明
        binding.flashIflybuds.setBackgroundResource(0);

        // The starting list is read from its own settings key, separate from the current-list key
        // that switchLayout writes.
        int purpose = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 0);
        switchLayout(purpose);
    }

    /**
     * Runs on the main thread. 9202, 9203 and 9204 show the cloud warning with low-space, full or
     * expiring texts, 9205 hides it, and 9206 reloads recycle-bin records; showOpenCloudPopup
     * posts 9206 after enabling auto upload.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> event) {
        if (9202 == event.getType()) {
            if (bannerDismissed) return;
            hasCloudAlert = true;
            // In the headset list only the flag is recorded, because refreshViews hides every
            // banner there.
            if (currentLayout instanceof CallListHeadsetLayout) return;
            binding.cloudWarnLayout.setVisibility(View.VISIBLE);
            binding.llLine2.setVisibility(View.VISIBLE);
            binding.cloudWarnText.setText(R.string.cloud_pay_alert_will_space_not_enough);
            binding.cloudWarnConfirm.setText(R.string.cloud_pay_alert_expand);
        } else if (9203 == event.getType()) {
            if (bannerDismissed) return;
            hasCloudAlert = true;
            if (currentLayout instanceof CallListHeadsetLayout) return;
            binding.cloudWarnLayout.setVisibility(View.VISIBLE);
            binding.llLine2.setVisibility(View.VISIBLE);
            binding.cloudWarnText.setText(R.string.cloud_pay_alert_fulled);
            binding.cloudWarnConfirm.setText(R.string.cloud_pay_alert_expand);
        } else if (9204 == event.getType()) {
            if (bannerDismissed) return;
            hasCloudAlert = true;
            if (currentLayout instanceof CallListHeadsetLayout) return;
            binding.cloudWarnLayout.setVisibility(View.VISIBLE);
            binding.llLine2.setVisibility(View.VISIBLE);
            binding.cloudWarnText.setText(R.string.cloud_pay_alert_will_expire);
            binding.cloudWarnConfirm.setText(R.string.cloud_pay_alert_renew);
        } else if (9205 == event.getType()) {
            binding.cloudWarnLayout.setVisibility(View.GONE);
            binding.llLine2.setVisibility(View.GONE);
            hasCloudAlert = false;
        } else if (9206 == event.getType()) {
            AppLogger.logDebug("CallRecordListFragment", "更新回收站列表");
            viewModel.loadRecords();
        }
    }

    @Override
    public void onSnRefresh() {
        AppLogger.logDebug("CallRecordListFragment", "onHeadsetConnectReady");
        refreshViews();
    }

    /**
     * layoutType is stored and persisted before the switch, so a refused switch still records the
     * new value. A swap clears the container, calls onSelectAll on the outgoing list (the call
     * onPause also makes), adds the incoming one and calls its onDeleteSelected (the call onResume
     * makes). Returns without storing anything when the view is gone.
     */
    public void switchLayout(int layoutType) {
        // Logs a full stack trace on every switch.
        AppLogger.logDebug("CallRecordListFragment", "layoutChange: " + layoutType + " " + Log.getStackTraceString(new Throwable()));
        if (binding == null) return;
        this.layoutType = layoutType;
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", this.layoutType);
        switch (layoutType) {
            case 0:
                //手机录音列表
                previousLayoutType = 0;
                savedLayoutType = previousLayoutType;
                binding.rlTitleLayout.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.llNoteLayout.setVisibility(View.VISIBLE);
                binding.flashPhone.setTextColor(BaseApp.getAppContext().getColor(com.gallaren.afm.R.color.white));
                binding.flashPhone.setBackgroundResource(R.drawable.shape_radius_call_list_sel_6);
                binding.flashIflybuds.setTextColor(BaseApp.getAppContext().getColor(R.color.call_list_nomal));

                binding.flashIflybuds.setBackgroundResource(0);

                // Already on the phone list: the tab styling above has run, but the container,
                // leftImg and refreshViews are left alone.
                if (currentLayout instanceof CallListPhoneLayout)
                    return;

                binding.container.removeAllViews();
                if (currentLayout != null)
                    currentLayout.onSelectAll();
                currentLayout = phoneLayout;
                binding.container.addView(currentLayout);
                currentLayout.onDeleteSelected();
                refreshViews();//修改标题
                binding.leftImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                //耳机记录列表
                binding.rlTitleLayout.setVisibility(View.VISIBLE);
                binding.llNoteLayout.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);

                // Without a flash record nothing below runs, although layoutType and the stored
                // value are already 2.
                if (HeadsetManager.getInstance().hasFlashRecord()) {
                    binding.flashIflybuds.setTextColor(BaseApp.getAppContext().getColor(com.gallaren.afm.R.color.white));
                    binding.flashIflybuds.setBackgroundResource(R.drawable.shape_radius_call_list_sel_6);
                    binding.flashPhone.setTextColor(BaseApp.getAppContext().getColor(R.color.call_list_nomal));
                    binding.flashPhone.setBackgroundResource(0);

                    if (currentLayout instanceof CallListHeadsetLayout)
                        return;
                    if (currentLayout != null)
                        currentLayout.onSelectAll();
                    binding.container.removeAllViews();
                    currentLayout = getHeadsetLayout();
                    binding.container.addView(currentLayout);
                    currentLayout.onDeleteSelected();
                    refreshViews();

                    binding.leftImg.setVisibility(View.GONE);

                }
                break;
            // Unlike the other cases, no instance check is made here, so choosing the recycle bin
            // while it is shown re-adds it and calls its hooks again.
            case 3: {
                previousLayoutType = 3;
                savedLayoutType = previousLayoutType;

                //回收站
                binding.rlTitleLayout.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.llNoteLayout.setVisibility(View.VISIBLE);
                binding.leftImg.setVisibility(View.GONE);

                binding.liteTitle.setText(R.string.t_recycle_bin);
                binding.liteTitle.setVisibility(View.VISIBLE);
                binding.lionTitle.setVisibility(View.GONE);


                binding.container.removeAllViews();
                if (currentLayout != null)
                    currentLayout.onSelectAll();
                recycleBinLayout = getRecycleBinLayout();
                currentLayout = recycleBinLayout;
                binding.container.addView(currentLayout);
                currentLayout.onDeleteSelected();
                refreshViews();
            }
            break;
            // Translation list: both bars are hidden and savedLayoutType records where it came
            // from. The outgoing list gets no onSelectAll, and refreshViews is not called.
            default:
                //翻译的列表
                binding.rlTitleLayout.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.llNoteLayout.setVisibility(View.GONE);

                binding.container.removeAllViews();
                if (currentLayout instanceof RecycleBinLayout)
                    savedLayoutType = 3;
                else
                    savedLayoutType = 0;
                currentLayout = translationLayout;
                binding.container.addView(currentLayout);
                currentLayout.onDeleteSelected();
                break;
        }
    }

    @Override
    public void onNoDeviceConnected() {
        AppLogger.logDebug("CallRecordListFragment", "onHeadsetDisconnected:");
        if (layoutType == 2) switchLayout(0);
        else refreshViews();
    }

    public void refreshPhoneList() {
        if (phoneLayout != null) phoneLayout.loadData();
    }

    @Override
    public void onTabChanged() {
        super.onTabChanged();
        if (currentLayout != null)
            currentLayout.onDeleteSelected();
        refreshViews();

        if (1 == SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_NEED_OPEN_PERMISSION_PAGE", 0)
                && !PermissionHelper.hasBeenGranted(getActivity(), Manifest.permission.READ_CONTACTS)) {
            if (getActivity() == null) return;
            Intent intent = new Intent(getActivity(), CallRecordGuidePermissionActivity.class);
            intent.putExtra("from_guide", true);
            AndroidUtil.startActivity(intent, false);
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_NEED_OPEN_PERMISSION_PAGE", 2);
        } else {
            AppLogger.logVerbose("CallRecordListFragment", "已展示，或已获取权限");
        }
    }

    public void refreshIfPhone() {
        if (layoutType == 0) {
            if (phoneLayout != null) phoneLayout.mergeRecords();
        }
    }

    /**
     * Called from onActivityResult for RESULT_OK only; it calls onCancelEdit on whichever list is
     * current.
     */
    public void refreshAll() {
        AppLogger.logVerbose("CallRecordListFragment", "刷新");
        if (currentLayout != null)
            currentLayout.onCancelEdit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refreshAll();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.logVerbose("CallRecordListFragment", "onHiddenChanged:" + hidden);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppLogger.logVerbose("CallRecordListFragment", "onAttach:");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logVerbose("CallRecordListFragment", "onCreate:");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        AppLogger.logVerbose("CallRecordListFragment", "onCreateView:");
        // Inflated without attaching, as Fragment requires. The view model is keyed to the
        // application instance, so the recycle-bin data survives view recreation and is shared
        // with other owners of that store.
        binding = CallRecordListLayoutBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(RecycleBinViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Clears the single upload-list slot set in initCloudListener, so CloudManager no longer
        // calls into this fragment after it is gone.
        super.onDestroy();
        CloudManager.getInstance().setUploadListListener(null);
        UserAccountManager.getInstance().removeCloudSpaceListener(cloudStatusListener);
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared first; pending callbacks test getBinding and stop. The headset
        // list is unregistered from EventBus and released, and the headset and recycle-bin lists
        // are set to null so new views get new instances.
        super.onDestroyView();
        binding = null;
        if (phoneLayout != null)
            phoneLayout.release();
        if (recycleBinLayout != null)
            recycleBinLayout.onDestroyView();
        recycleBinLayout = null;
        if (headsetLayout != null) {
            EventBus.getDefault().unregister(headsetLayout);
            headsetLayout.release();
        }
        headsetLayout = null;
        UserAccountManager.getInstance().removeCloudSpaceListener(cloudStatusListener);
    }

    @Override
    public void onPause() {
        // Rearms firstResume and cancels a pending delayedCheck, so a quick pause before the 500
        // ms elapse skips that refresh.
        super.onPause();
        AppLogger.logVerbose("CallRecordListFragment", "onPause");
        firstResume = true;
        HandlerProxy.getInstance().getMainHandler().removeCallbacks(delayedCheck);

        if (currentLayout != null)
            currentLayout.onSelectAll();
    }

    @Override
    public void onResume() {
        // Creates the headset list if needed, schedules delayedCheck only while the home activity
        // is on tab 1, and calls the resume hook on the current list.
        super.onResume();
        getHeadsetLayout();
        if (homeActivity != null && homeActivity.getCurrentTab() == 1) {
            AppLogger.logDebug("CallRecordListFragment", "当前是CallRecordListFragment，执行onResume操作");
            HandlerProxy.getInstance().getMainHandler().postDelayed(delayedCheck, 500);
        }
        // Only logs; no view state is changed here.
        if (layoutType == 0) {
            AppLogger.logDebug("CallRecordListFragment", "当前展示类型为手机录音列表，设置ai图标的可见性");
        }

        if (currentLayout != null)
            currentLayout.onDeleteSelected();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logVerbose("CallRecordListFragment", "onViewCreated:");
        initLayouts();
        initClickListeners();
        initCloudListener();
        UserAccountManager.getInstance().addCloudSpaceListener(cloudStatusListener);
        HandlerProxy.getInstance().getWorkHandler().post(this::postInitialRefresh);
        viewModel.loadRecords();
    }

    /**
     * Called on the main thread from postInitialRefresh; it asks UserAccountManager for the cloud
     * space status, and cloudStatusListener was registered with it in onViewCreated.
     */
    private void openAccountPage() {
        UserAccountManager.getInstance().loadCloudSpaceStatus(getActivity());
    }

    /**
     * Exits when detached. The headset list hides every banner and the cloud row and shows the
     * delete icon. Other lists pick the title by flash-record presence and the right icon by
     * category. The recycle bin then overrides icon and title, and the cloud, warning and
     * permission rows are re-evaluated.
     */
    public final void refreshViews() {
        if (getActivity() == null)
            return;
        if (currentLayout instanceof CallListHeadsetLayout) {
            AppLogger.logDebug("CallRecordListFragment", "刷新提示: 耳机列表");
            binding.layoutPermission.setVisibility(View.GONE);
            binding.llLine1.setVisibility(View.GONE);
            binding.cloudLayout.setVisibility(View.GONE);
            binding.cloudWarnLayout.setVisibility(View.GONE);
            binding.llLine2.setVisibility(View.GONE);

            binding.rightImg.setImageResource(R.mipmap.icon_delete);
            return;
        }
        AppLogger.logDebug("CallRecordListFragment", "刷新提示: 手机列表");
        if (HeadsetManager.getInstance().hasFlashRecord()) {
            binding.lionTitle.setVisibility(View.VISIBLE);
            binding.liteTitle.setVisibility(View.GONE);
        } else {
            binding.lionTitle.setVisibility(View.GONE);
            binding.liteTitle.setVisibility(View.VISIBLE);
        }
        String categoryId = null;
        if (getCurrentCategory() != null) {
            categoryId = getCurrentCategory().getCategory_id();
        }
        AppLogger.logDebug("CallRecordListFragment", "当前分类ID：" + categoryId);
        // Category icon choice: a null or empty id or ID_ALL gives the plain mark, and any other
        // id the selected mark; the recycle-bin check below can still replace it.
        if (TextUtils.isEmpty(categoryId) || CategoryEntity.ID_ALL.equals(categoryId))
            binding.rightImg.setImageResource(R.drawable.pro_mark);
        else binding.rightImg.setImageResource(R.drawable.ic_list_mark_sel);
        if (currentLayout instanceof RecycleBinLayout) {
            binding.rightImg.setImageResource(R.drawable.ic_recycle_bin);
            binding.lionTitle.setVisibility(View.GONE);
            binding.liteTitle.setVisibility(View.VISIBLE);
            binding.liteTitle.setText(R.string.t_recycle_bin);
        }
        binding.cloudLayout.setVisibility(View.VISIBLE);
        if (hasCloudAlert && !bannerDismissed) {
            binding.cloudWarnLayout.setVisibility(View.VISIBLE);
            binding.llLine2.setVisibility(View.VISIBLE);
        }
        boolean hasPhoneStatePermission = PermissionHelper.hasBeenGranted(getActivity(), new String[]{Manifest.permission.READ_CONTACTS});
        boolean isSupported = HeadsetNotificationManager.getInstance().isSupported(ViaFlyApp.getInstance());
        boolean isFloatWindowPermissionGranted = PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance());
        // The flag defaults to true and is cleared by either banner button. While it is true, the
        // banner shows if any one of contacts access, notification support or overlay permission
        // is missing.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_NEED_OPEN_PERMISSION_MANAGER_PAGE", true)) {
            if (hasPhoneStatePermission && isSupported && isFloatWindowPermissionGranted) {
                binding.layoutPermission.setVisibility(View.GONE);
                binding.llLine1.setVisibility(View.GONE);
            } else {
                binding.layoutPermission.setVisibility(View.VISIBLE);
                binding.llLine1.setVisibility(View.VISIBLE);
            }
        } else {
            binding.layoutPermission.setVisibility(View.GONE);
            binding.llLine1.setVisibility(View.GONE);
        }

        if (UserAccountManager.getInstance().isAvailable()) {

            // These callbacks change views without switching threads; onSuccess leaves cloudUpTip
            // as it was, while onError sets it from the pending uploads.
            RequestUtils.getClientInfo(getContext(), new ResponseCallback2<ClientResponse>(getContext(), false) {
                @Override
                public void onError(Throwable e, String code, String msg) {
                    super.onError(e, code, msg);
                    AppLogger.logVerbose("CallRecordListFragment", "请求web登录状态失败：" + code + "  " + msg);
                    if (getBinding(CallRecordListFragment.this) == null) return;
                    getBinding(CallRecordListFragment.this).cloudIcon.setImageResource(R.mipmap.scan_list);
                    getBinding(CallRecordListFragment.this).cloudTip.setText(AndroidUtil.getString(R.string.view_computer));


                    if (CloudManager.getInstance().hasPendingUploads()) {
                        getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.VISIBLE);
                    } else {
                        getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(ClientResponse s) {
                    super.onSuccess(s);
                    if (getBinding(CallRecordListFragment.this) == null) return;
                    getBinding(CallRecordListFragment.this).cloudIcon.setImageResource(R.mipmap.scan_list);
                    getBinding(CallRecordListFragment.this).cloudTip.setText(AndroidUtil.getString(R.string.view_computer));
                }
            });
        } else {
            //未登录状态
            binding.cloudIcon.setImageResource(R.mipmap.cloud_list);
            binding.cloudTip.setText(AndroidUtil.getString(R.string.use_cloud));
            binding.cloudUpTip.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while the phone list is shown.
     */
    public void refreshCloudSync() {
        if (layoutType == 0) {
            if (phoneLayout != null) phoneLayout.changeCategory();
        }
    }

    /**
     * Only acts in the recycle bin with its layout created, and calls restoreChecked on that
     * layout.
     */
    public void clearRecycleBin() {
        if (layoutType == 3 && recycleBinLayout != null)
            recycleBinLayout.restoreChecked();
    }

    /**
     * Returns the phone list's category regardless of layoutType, or null before initLayouts.
     */
    public CategoryEntity getCurrentCategory() {
        if (phoneLayout != null) return phoneLayout.getmCurrentCategory();
        return null;
    }

    public int getCurrentLayoutType() {
        return layoutType;
    }

    /**
     * CloudManager holds one upload-list listener, so this replaces any earlier one; a size of 0
     * hides the upload hint and any other size shows it, on the UI thread, once the binding check
     * passes.
     */
    public final void initCloudListener() {
        //云上服务监听
        CloudManager.getInstance().setUploadListListener(new CloudManager.UploadListListener() {
            @Override
            public void onListSizeChanged(final int size) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getBinding(CallRecordListFragment.this) == null) return;
                            if (size == 0)
                                getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.GONE);
                            else
                                getBinding(CallRecordListFragment.this).cloudUpTip.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Static accessors used by delayedCheck, popup callbacks and CategorySelectListener to reach
     * fields and methods.
     */
    public static TwsHomeActivity getHomeActivity(CallRecordListFragment callRecordListFragment) {
        return callRecordListFragment.homeActivity;
    }

    public static CallListPhoneLayout getPhoneLayout(CallRecordListFragment callRecordListFragment) {
        return callRecordListFragment.phoneLayout;
    }

    public static int getLayoutTypeOf(CallRecordListFragment callRecordListFragment) {
        return callRecordListFragment.layoutType;
    }

    public static void reloadListFromCallback(CallRecordListFragment callRecordListFragment) {
        callRecordListFragment.reloadList();
    }

    public static void refreshViewsFromCallback(CallRecordListFragment callRecordListFragment) {
        callRecordListFragment.refreshViews();
    }

    /**
     * Despite the name, it opens showCloudTipPopup, the location tip shown after choosing to open
     * cloud sync.
     */
    public static void showOpenCloudFromCallback(CallRecordListFragment callRecordListFragment) {
        callRecordListFragment.showCloudTipPopup();
    }

    /**
     * Only the phone list takes the given title; the recycle bin always shows its fixed title, and
     * other types ignore the call.
     */
    public void setTitle(String title) {
        if (layoutType == 0)
            binding.liteTitle.setText(title);
        else if (layoutType == 3)
            binding.liteTitle.setText(AndroidUtil.getString(R.string.t_recycle_bin));
    }

    /**
     * Logs a stack trace on each call. While a headset is connected, the boolean drives the red
     * dot and a nonzero count is appended, so 4 yields the label followed by "(4)" and 0 yields
     * the bare label. When disconnected, the dot is hidden and the bare label shown.
     */
    public void setHeadsetTitle(int noSync, boolean isConnected) {
        AppLogger.logVerbose("CallRecordListFragment", "setHeadsetTitle：" + noSync + "  hasNew:" + isConnected + "  -  " + Log.getStackTraceString(new Throwable()));
        if (binding == null) {
            AppLogger.logWarn("CallRecordListFragment", "setHeadsetTitle: binding is null");
            return;
        }
        if (ConnectionUtils.isHeadsetConnected()) {
            binding.red.setVisibility(isConnected ? View.VISIBLE : View.GONE);
            binding.flashIflybuds.setText(noSync == 0 ? AndroidUtil.getString(R.string.headset_store) : AndroidUtil.getString(R.string.headset_store) + "(" + noSync + ")");
        } else {
            binding.red.setVisibility(View.GONE);
            binding.flashIflybuds.setText(AndroidUtil.getString(R.string.headset_store));
        }
    }

    /**
     * Stores the listener and forwards it at once if the phone list already exists; otherwise
     * initLayouts forwards it later.
     */
    public void setOnRefreshListener(PhaseListener mOnRefreshLis) {
        refreshListener = mOnRefreshLis;
        if (phoneLayout != null)
            phoneLayout.setmOnRefreshLis(mOnRefreshLis);
    }

    /**
     * Shown only until the user confirms once, which stores false under the tip key. Any open
     * popup is dismissed first, the window is dimmed to 0.5 while it shows, and onDismiss restores
     * full alpha and clears the field.
     */
    public final void showCloudTipPopup() {
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CLOUD_AC_TIP", true))
            return;
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        popupWindow = PopWindowHelper.getConfirmPopWithBg(requireActivity(), tws.iflytek.headset.R.drawable.pop_blue_selector,
                AndroidUtil.getString(tws.iflytek.headset.R.string.tips_title),
                AndroidUtil.getString(tws.iflytek.headset.R.string.t_open_cloud_location_tip),
                AndroidUtil.getString(tws.iflytek.headset.R.string.common_ok),
                null, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onCancel2(View v) {

                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1f);
                    }

                    @Override
                    public void onConfirm(View v) {
                        popupWindow.dismiss();
                        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CLOUD_AC_TIP", false);
                    }
                });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Skipped once the auto-upload flag is set; onViewSecondary writes that flag under the same
     * key, so the two strings must stay identical. The message text can be overridden from
     * SettingsCache, with a string resource as the default.
     */
    public void showOpenCloudPopup() {
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD",false))return;
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        String title = AndroidUtil.getString(tws.iflytek.headset.R.string.t_open_cloud_sync);
        String contents = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_OLD_USER_CLOUD_OPEN_TIP", AndroidUtil.getString(tws.iflytek.headset.R.string.t_open_cloud_sync_tip));
        String negativeButton = AndroidUtil.getString(tws.iflytek.headset.R.string.t_open);
        String positiveButton = AndroidUtil.getString(tws.iflytek.headset.R.string.t_open_still_not);
        popupWindow = PopWindowHelper.getUpdateCloudPop(requireActivity(), tws.iflytek.headset.R.drawable.pop_blue_selector, title, contents, negativeButton, positiveButton, new PopWindowHelper.UpdateCloudListener() {
            @Override
            public void onViewPrimary(View v) {
                // This button closes the dialog and then shows the location tip popup.
                popupWindow.dismiss();
                showOpenCloudFromCallback(CallRecordListFragment.this);
            }

            @Override
            public void onViewSecondary(View v) {
                // The other button stores the flag, asks the server to turn on automatic backup
                // and posts 9206, which eventComing turns into a recycle-bin reload.
                popupWindow.dismiss();
                SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
                RequestUtils.setAutoBackup(requireActivity(), ConfigRequest.OPEN);
                EventBus.getDefault().post(new EventMessage<>(9206, null));
            }

            @Override
            public void onAction() {

            }

            @Override
            public void onDismiss() {
                popupWindow = null;
                setBackgroundAlpha(1f);
            }
        });
        // The popup neither takes focus nor reacts to outside touches, and it is dimmed and
        // anchored at the bottom like the tip popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * getHeadsetLayout creates the list if needed, so showControlTopIfConnected runs even when
     * switchLayout(2) refused the switch for lack of a flash record.
     */
    public void switchToHeadset() {
        //展示耳机列表
        switchLayout(2);
        //耳机列表
        getHeadsetLayout().showControlTopIfConnected();
    }

    @Override
    public boolean onBackPressed() {
        return currentLayout == null || currentLayout.isEditMode();
    }
}
