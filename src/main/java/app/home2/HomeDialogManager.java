/*
 * Decides which home-screen popups to show and routes them through one DialogManager queue, which
 * is set to allow no stacking and not to show the next popup on its own. For the gesture tip, a
 * headset check (at init and on each SN event) leads to a delayed firmware version request. A new
 * enough version leads to a touch-attribute query, which fills keyValues and either shows the
 * key-setting popup or stores a flag saying the tip is no longer needed. showPrivacyUpdatePop
 * separately shows the cloud update popup. Each popup's dismiss listener calls showPriorityPopup
 * to move the queue forward. init must run first, and release clears the queue and the SN
 * listener.
 */
package app.home2;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import settings.SettingsCache;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.bean.AthenaTouchBean;
import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.listener.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dialog.DialogManager;
import log.AppLogger;
import app.util.HandlerProxy;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;

/**
 * TWS-首页 - 对话框管理器
 */
public class HomeDialogManager {

    private static final String TAG = "TwsHomeActivityDialogManager";

    /**
     * Set in init and used as the context for the cloud popups and for the RequestUtils calls.
     */
    private TwsHomeActivity activity;
    /**
     * Created in init; the popup paths and showPrivacyUpdatePop use it without a null check, so
     * they depend on init having run first.
     */
    private PopupController popupController;
    /**
     * 需要修改的按键属性 <key, value>
     * 键: 需要设为关闭的按键属性 (5/6)
     * 值: 需要设为录音的按键属性 (3/4)
     */
    private final Map<Integer, Integer> keyValues = new HashMap<>();
    /**
     * The anchor view passed to every queue.show call.
     */
    private View rootView;

    /**
     * Owns the DialogManager. Each show method registers a dismiss listener under the popup's tag,
     * and that listener calls showPriorityPopup, because the queue is set not to show the next
     * popup by itself.
     */
    private class PopupController {

        private DialogManager queue;
        /**
         * The same activity the outer class receives in init, but typed as Activity; only the
         * key-setting popup uses it.
         */
        private Activity activity;


        /**
         * 释放
         */
        public void release() {
            // queue is null until init, so calling release before init does nothing.
            if (queue != null) {
                queue.release();
                AppLogger.logDebug(TAG, "DialogManager 已清理");
            }
        }

        /**
         * 初始化PopupController
         *
         * @param activity Activity
         */
        public void init(Activity activity) {
            this.activity = activity;
            this.queue = new DialogManager(activity)
                    // 不允许堆叠显示
                    .setAllowStacking(false)
                    // 弹窗关闭后不自动展示下一个弹窗
                    .setAutoShowNext(false)
                    // 开启自动背景恢复
                    .setAutoDimRestore(true);
            AppLogger.logDebug(TAG, "DialogManager 初始化完成");
        }

        /**
         * 显示 air2 键值设置提示弹窗
         */
        public void showKeySettingPopup() {
            AppLogger.logDebug(TAG, "显示 air2 键值设置提示弹窗");
            PopupWindow popup = createKeySettingPopup();
            // The tag string must match the one used in the button handlers' queue.dismiss calls
            // and in addListener, because the queue identifies popups by tag.
            queue.show("AIR2_KEY_SETTING", popup, rootView);
            queue.addListener("AIR2_KEY_SETTING", tag -> onGestureTipConfirmed(tag));
        }

        /**
         * 显示云同步开启位置提示弹窗
         */
        public void showCloudLocationPopup() {
            AppLogger.logDebug(TAG, "显示云同步开启位置提示弹窗");
            PopupWindow popup = createCloudLocationPopup();
            queue.show("cloud_not_open_tip", popup, rootView);
            queue.addListener("cloud_not_open_tip", tag -> onCloudTipDismissed(tag));
        }

        /**
         * 显示云空间更新提示弹窗
         *
         * @param lastIsAutoBackup 是否自动备份
         */
        public void showCloudUpdatePopup(boolean lastIsAutoBackup) {
            AppLogger.logDebug(TAG, "显示云空间更新弹窗, lastIsAutoBackup: " + lastIsAutoBackup);
            PopupWindow popup = createCloudUpdatePopup(lastIsAutoBackup);
            queue.show("cloud_update_popup", popup, rootView);
            // The lambda captures lastIsAutoBackup, so the dismiss callback knows which variant of
            // the popup was shown.
            queue.addListener("cloud_update_popup",
                    tag -> onCloudUpdateDismissed(lastIsAutoBackup, tag));
        }

        /**
         * 检查队列中是否有弹窗，如果有，就优先显示出来
         *
         * @param tag 弹窗
         * @return 是否存在弹窗
         */
        public boolean showQueuedPopup(String tag) {
            AppLogger.logDebug(TAG, "检查队列中是否有弹窗: " + tag);
            if (queue.isQueued(tag)) {
                AppLogger.logDebug(TAG, "队列中存在弹窗: " + tag + ", 优先显示");
                queue.bringToFront(tag);
                return true;
            }
            AppLogger.logDebug(TAG, "队列中不存在弹窗: " + tag);
            return false;
        }

        /**
         * 尝试显示多个优先级弹窗，按顺序检查并显示第一个存在的弹窗
         *
         * @param tags 按优先级排序的弹窗标签数组 (tag1, tag2, tag3, ...)
         * @return 是否成功显示了某个优先级弹窗
         */
        public boolean showPriorityPopup(String... tags) {
            // 遍历所有优先级标签
            for (String tag : tags) {
                if (showQueuedPopup(tag)) {
                    return true;
                }
            }
            // 没有任何优先级弹窗，按队列顺序显示下一个弹窗
            AppLogger.logDebug(TAG, "没有优先级弹窗，按队列顺序显示下一个弹窗");
            queue.scheduleNext();
            return false;
        }

        /**
         * 创建 air2 键值设置提示弹窗
         *
         * @return 弹窗实例
         */
        private PopupWindow createKeySettingPopup() {
            PopupWindow popup = PopWindowHelper.createNonCancelablePopup(activity,
                    R.drawable.pop_blue_selector,
                    AndroidUtil.getString(R.string.t_function_update),
                    AndroidUtil.getString(R.string.t_air2_long_change_third_tip),
                    AndroidUtil.getString(R.string.t_modify),
                    AndroidUtil.getString(R.string.t_no_need_modify),
                    new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            // Dismisses first, then applies the entries that the latest
                            // handleTouchResult stored. With {6→4, 5→3}, attr 6 and attr 5 are set
                            // to Close, and attrs 4 and 3 are set to StartRecord.
                            queue.dismiss("AIR2_KEY_SETTING");
                            // 关闭原按键属性，并把对应的按键属性设为录音
                            keyValues.forEach((attr, val) -> {
                                        AppLogger.logDebug(TAG, "attr: " + attr + " val: " + val);
                                        setTouchValue(attr, AthenaTouch.Close);
                                        setTouchValue(val, AthenaTouch.StartRecord);
                                    }
                            );
                        }

                        @Override
                        public void onCancel2(View v) {
                            queue.dismiss("AIR2_KEY_SETTING");
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
            // 点击外部不消失
            popup.setOutsideTouchable(false);
            return popup;
        }

        /**
         * 创建云同步开启位置提示弹窗
         *
         * @return 弹窗实例
         */
        private PopupWindow createCloudLocationPopup() {
            // The secondary text is null, so only the confirm handler does any work.
            return PopWindowHelper.getConfirmPopWithBg(
                    HomeDialogManager.this.activity,
                    R.drawable.pop_blue_selector,
                    AndroidUtil.getString(R.string.tips_title),
                    AndroidUtil.getString(R.string.t_open_cloud_location_tip),
                    AndroidUtil.getString(R.string.common_ok),
                    null,
                    new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            // Writing false makes showCloudLocationTip, which reads this key with
                            // a default of true, return early from then on.
                            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CLOUD_AC_TIP", false);
                            queue.dismiss("cloud_not_open_tip");
                        }

                        @Override
                        public void onCancel2(View v) {
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }

        /**
         * 创建云空间更新提示弹窗
         *
         * @param lastIsAutoBackup 是否自动备份
         * @return 弹窗实例
         */
        private PopupWindow createCloudUpdatePopup(boolean lastIsAutoBackup) {
            String cloudTitle = AndroidUtil.getString(R.string.t_open_cloud_sync);
            // Cached configuration can replace the default tip text even in the non-auto-backup
            // variant; only the title and buttons here are fixed.
            String cloudTip = SettingsCache.getInstance().getString(
                    "tws.iflytek.headset.IFLY_OLD_USER_CLOUD_OPEN_TIP", AndroidUtil.getString(R.string.t_open_cloud_sync_tip));
            String primaryBtnText = AndroidUtil.getString(R.string.t_on);
            String secondaryBtnText = AndroidUtil.getString(R.string.t_open_still_not);

            if (lastIsAutoBackup) {
                // 用户备份上一次是开启的, 使用配置下发的标题和内容
                cloudTitle = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_CLOUD_TITLE",
                        AndroidUtil.getString(R.string.t_cloud_update_title));
                cloudTip = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_CLOUD_CONTENT",
                        AndroidUtil.getString(R.string.t_cloud_update_tip));
                primaryBtnText = AndroidUtil.getString(R.string.common_ok);
                // In the auto-backup variant the secondary text is passed as null, and the primary
                // button uses the common OK text.
                secondaryBtnText = null;
            }

            PopupWindow popup = PopWindowHelper.getUpdateCloudPop(
                    HomeDialogManager.this.activity,
                    R.drawable.pop_blue_selector,
                    cloudTitle,
                    cloudTip,
                    primaryBtnText,
                    secondaryBtnText,
                    new PopWindowHelper.UpdateCloudListener() {
                        @Override
                        public void onAction() {
                            // Only the auto-backup variant dismisses the popup from this action.
                            if (lastIsAutoBackup) {
                                queue.dismiss("cloud_update_popup");
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onViewPrimary(View view) {
                            // The location tip is requested before the update popup is dismissed.
                            // With stacking off it can wait in the queue, where
                            // onCloudUpdateDismissed looks for it by the "cloud_not_open_tip" tag.
                            showCloudLocationTip();
                            queue.dismiss("cloud_update_popup");
                        }

                        @Override
                        public void onViewSecondary(View view) {
                            queue.dismiss("cloud_update_popup");
                            // Only in the non-auto-backup variant does the secondary button turn
                            // backup on: it caches the flag, calls setAutoBackup with OPEN, and
                            // posts event 9206.
                            if (!lastIsAutoBackup) {
                                SettingsCache.getInstance().putBoolean(
                                        "tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
                                RequestUtils.setAutoBackup(HomeDialogManager.this.activity, ConfigRequest.OPEN);
                                EventBus.getDefault().post(new EventMessage<>(9206, null));
                            }
                        }
                    });
            // In the non-auto-backup variant the popup is neither focusable nor closed by touches
            // outside it.
            if (!lastIsAutoBackup) {
                popup.setFocusable(false);
                popup.setOutsideTouchable(false);
            }
            return popup;
        }

        /**
         * 手势提示弹窗关闭后的回调
         *
         * @param tag 弹窗标签
         */
        private void onGestureTipConfirmed(String tag) {
            // The flag is stored whichever button closed the popup, so checkGestureTip will not
            // start the firmware check again.
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CLOUD_AIR2_RECORD_GESTURE_TIP", true);
            // 按队列顺序显示下一个弹窗
            showPriorityPopup();
        }

        /**
         * 云同步开启位置弹窗关闭后的回调
         *
         * @param tag 弹窗标签
         */
        private void onCloudTipDismissed(String tag) {
            // 按队列顺序显示下一个弹窗
            showPriorityPopup();
        }

        /**
         * 云空间更新弹窗关闭后的回调
         *
         * @param lastIsAutoBackup 是否自动备份
         * @param tag              弹窗标签
         */
        private void onCloudUpdateDismissed(boolean lastIsAutoBackup, String tag) {
            AppLogger.logDebug(TAG, "云空间更新弹窗已关闭: " + lastIsAutoBackup);
            if (lastIsAutoBackup) {
                // 用户备份上一次是开启的, 直接按队列顺序显示下一个弹窗
                showPriorityPopup();
            } else {
                // 用户备份上一次是关闭的, 优先显示云同步开启位置提示弹窗
                showPriorityPopup("cloud_not_open_tip");
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The listener key is the class constant TAG, matching the key used in
        // observeHeadsetConnection.
        if (popupController != null) {
            popupController.release();
        }
        HeadsetManager.getInstance().removeSnListener(TAG);
    }

    /**
     * 初始化对话框管理器
     *
     * @param activity 活动页面
     * @param rootView 主容器
     */
    public void init(TwsHomeActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        // popupController is built before observeHeadsetConnection, because that call can start
        // the chain that ends in popupController.showKeySettingPopup.
        this.popupController = new PopupController();
        popupController.init(activity);
        // 监听连接状态
        observeHeadsetConnection(activity);
    }

    /**
     * 监听耳机连接状态
     *
     * @param activity 活动页面
     */
    private void observeHeadsetConnection(TwsHomeActivity activity) {
        // An existing headset is checked immediately; the SN listener below then repeats the check
        // for each later SN event until the flag is stored.
        if (HeadsetManager.getInstance().hasHeadset()) {
            // 已有耳机时直接检查
            checkGestureTip();
        }
        // 监听耳机连接状态
        HeadsetManager.getInstance().addSnListener(
                TAG,
                new OnCompleteListener<SNEntity>() {
                    @Override
                    public void onResult(SNEntity snEntity) {
                        AppLogger.logDebug(TAG, "耳机连接成功，检查耳机配置");
                        checkGestureTip();
                    }
                });
    }

    /**
     * 检查手势提示弹窗
     */
    private void checkGestureTip() {
        if (!HeadsetManager.getInstance().isAir2()) {
            AppLogger.logDebug(TAG, "当前不是 air2");
        } else {
            if (SettingsCache.getInstance().getBoolean(
                    "tws.iflytek.headset.IFLY_CLOUD_AIR2_RECORD_GESTURE_TIP", false)) {
                AppLogger.logDebug(TAG, "之前弹出过不需要再次弹出");
            } else {
                AppLogger.logDebug(TAG, "检查固件版本是否符合要求");
                // Waits 1000 ms and then requests the version on the IO handler, not on the main
                // thread.
                HandlerProxy.getInstance().getIoHandler().postDelayed(
                        this::listenFirmwareVersion, 1000);
            }
        }
    }

    /**
     * 监听固件版本
     */
    private void listenFirmwareVersion() {
        HeadsetManager.getInstance().requestVersion(this::checkFirmwareVersion);
    }

    /**
     * 检查固件版本
     *
     * @param version 版本
     */
    private void checkFirmwareVersion(String version) {
        int result = HexHelper.compareVersion(version, "7.0.0.88");
        if (result >= 0) {
            // 固件版本符合要求, 查询捏住的键值
            queryTouchValues();
        } else {
            AppLogger.logDebug(TAG, "当前固件版本低于要求，不检查捏住的键值");
        }
    }

    /**
     * 查询捏住的键值
     */
    private void queryTouchValues() {
        AppLogger.logDebug(TAG, "检查捏住的键值");
        ControllerManager.getInstance().getDevice().getAthenaTouch(
                new EmptyDeviceCtrlListener() {
                    @Override
                    public boolean onGetAtxTouch(
                            final String sn, boolean ret, List<AttrBean> attrBeans) {
                        handleTouchResult(ret, attrBeans);
                        return true;
                    }
                }
        );
    }

    /**
     * 处理捏住的键值查询结果
     */
    private void handleTouchResult(boolean result, List<AttrBean> list) {
        AppLogger.logDebug(TAG, "获取捏住的键值完成: " + result + " list: " + list);
        // The map is cleared before the result is checked. A failed query leaves it empty and
        // returns without storing the flag, so the next SN event tries again.
        keyValues.clear();
        if (!result) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            // 记录键值为 4 的按键属性及需要改为录音的按键属性
            list.forEach(attrBean -> {
                if (attrBean instanceof AthenaTouchBean) {
                    AthenaTouchBean a2dpBean = (AthenaTouchBean) attrBean;
                    int key = a2dpBean.getAttr();
                    // Only value 4 is acted on. Attr 6 with value 4 stores 6→4, and attr 5 with
                    // value 4 stores 5→3; other attrs, other values and beans that are not
                    // AthenaTouchBean are skipped. A repeated attr overwrites the same key.
                    switch (key) {
                        case 6:
                            int valThree = a2dpBean.getMAthenaTouch().val;
                            if (valThree == 4) {
                                keyValues.put(6, 4);
                            }
                            break;
                        case 5:
                            int valFront = a2dpBean.getMAthenaTouch().val;
                            if (valFront == 4) {
                                keyValues.put(5, 3);
                            }
                            break;
                    }
                }
            });
        }
        // When the map is not empty, the flag is stored later, in onGestureTipConfirmed, after the
        // popup closes.
        if (!keyValues.isEmpty()) {
            // 存在需要修改的键值, 弹窗提示
            popupController.showKeySettingPopup();
        } else {
            // 当前用户已经不需要再次弹窗了-缓存当前状态
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CLOUD_AIR2_RECORD_GESTURE_TIP", true);
        }
    }

    /**
     * 设置捏住的键值
     *
     * @param keyType 键值类型
     * @param value   键值
     */
    public void setTouchValue(int keyType, AthenaTouch value) {
        // The listener is null, so the result of the write is not observed here.
        ControllerManager.getInstance().getDevice().setAthenaTouch(
                keyType,
                value,
                null
        );
    }

    /**
     * 展示云同步提示
     */
    private void showCloudLocationTip() {
        // 已经确认过提示则不再展示
        if (!SettingsCache.getInstance()
                .getBoolean("tws.iflytek.headset.IFLY_CLOUD_AC_TIP", true)) {
            return;
        }
        popupController.showCloudLocationPopup();
    }

    /**
     * 展示云空间更新弹窗
     */
    public void showPrivacyUpdatePop() {
        // The popup is shown only when this value is exactly 1 and the user is not new. With the
        // default of 0 the method returns early.
        final int cloudFlag =
                SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CONFIG_REGISTER_TIP_ENABLE", 0);
        // 之前用户备份状态
        final boolean lastIsAutoBackup =
                SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
        // 新用户
        final boolean newUser =
                SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_NEW_USER", false);
        AppLogger.logDebug(TAG, "showPrivacyUpdatePop: " + cloudFlag
                + " isNewUser: " + newUser
                + " lastIsAutoBackup: " + lastIsAutoBackup);
        if (cloudFlag != 1 || newUser) {
            AppLogger.logDebug(TAG, "新用户或者之前弹出过-不进行弹出");
            return;
        }
        List<String> labels = new ArrayList<>();
        labels.add("cloud_flag");
        // The "cloud_flag" label is uploaded before the popup is shown.
        RequestUtils.uploadFlags(activity, labels, 0);
        popupController.showCloudUpdatePopup(lastIsAutoBackup);
    }

}
