/*
 * Base class for the pages of the device home pager. The TwsHomeActivity constructor builds the
 * page through initView, then registers a power listener and an offline-record listener under the
 * tag key, and registers with EventBus. The attribute-based constructors do none of this and leave
 * activity null. Power callbacks move to the UI thread to compare the headset's left and right
 * online flags with the cached ones, and they call refreshData and query record info again only
 * when a flag changes. Flash-info callbacks turn free space into minutes, store them in
 * HeadsetManager and post them to updateMicStoreTime on the main handler.
 */
package tws.iflytek.ui.fragment.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.mic.OfflineRecordManager;

import app.home2.BaseFragment;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.TwsHomeActivity;

import log.AppLogger;

import app.util.HandlerProxy;

/**
 * 描述：
 * 设备首页ViewPager page 的基类,所有子页面继承与本类
 */
public abstract class BaseDeviceView extends RelativeLayout {

    public boolean flag = false;

    public TwsHomeActivity activity;
    /**
     * Holds the runtime subclass name, so it serves as both the listener key and the log tag; two
     * instances of the same subclass register under the same key.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Both are null until the first power callback that finds a headset; that first callback only
     * records the two flags, so the initial state never triggers a refresh.
     */
    public Boolean leftOnline, rightOnline;

    public BaseDeviceView(TwsHomeActivity activity) {
        super(activity);
        this.activity = activity;
        // Runs before the subclass constructor body, so fields a subclass assigns after super(),
        // such as DeviceEmptyView.controller, are still null inside initView.
        initView(activity);
        HeadsetManager.getInstance().addPowerListener(tag, new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity data) {

                Activity homeActivity = BaseDeviceView.this.activity;
                if (homeActivity != null) {
                    homeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //记录左右耳在线状态,耳机在线状态发生改变时候，刷新界面
                            HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                            if (headsetEntity != null) {
                                // A null flag means there is no baseline yet, so the current state
                                // becomes the baseline without a refresh.
                                if (leftOnline == null || rightOnline == null) {
                                    leftOnline = headsetEntity.isLeftOnline();
                                    rightOnline = headsetEntity.isRightOnline();
                                } else if (headsetEntity.isLeftOnline() != leftOnline
                                        || headsetEntity.isRightOnline() != rightOnline) {
                                    AppLogger.logDebug(tag, "耳机在线状态发生变化, 准备刷新数据");

                                    //重置标记
                                    leftOnline = headsetEntity.isLeftOnline();
                                    rightOnline = headsetEntity.isRightOnline();

                                    //刷新显示
                                    refreshData();

                                    OfflineRecordManager.getInstance().queryRecordInfo();
                                }
                            }

                        }
                    });
                }
                // Called directly on the thread that delivered the callback, not through
                // runOnUiThread, and even when activity is null; it may run before or after the
                // posted online check, so leftOnline and rightOnline may not be updated yet.
                onPowerChanged(data);
            }
        });

        OfflineRecordManager.getInstance().addListener(tag, new EmptyOfflineCtrlListener() {
            @Override
            public void offlineRecordFlashInfo(final String targetMac, boolean success, HeadSetBean headSetBean, final int freeSpace, int recordSize, final int totalSpace) {

                AppLogger.logDebug(tag, "闪录信息："
                        + (headSetBean == null ? "null" : headSetBean.getDev().name) + "  剩余空间："
                        + freeSpace + "  录音条数："
                        + recordSize + "  全部空间："
                        + totalSpace);

                // Without a bean the ear can't be identified, so nothing is stored or shown.
                if (headSetBean == null) {
                    return;
                }

                // LEFT goes to the left branch; any other value is treated as the right ear.
                if (headSetBean.getName() == DevSNType.LEFT) {

                    // Ceiling division by 120000: a freeSpace of 250000 gives (250000 + 119999) /
                    // 120000 = 3, and 0 gives 0.
                    final int minutes = (freeSpace + 120000 - 1) / 120000;
                    HeadsetManager.getInstance().setLastTime(true, minutes);
                    HandlerProxy.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The minutes are halved, rounding up, before display, so 3 becomes (3
                            // + 1) / 2 = 2, while HeadsetManager keeps the unhalved 3.
                            updateMicStoreTime(true, (minutes + 1) / 2);
                        }
                    });
                } else {
                    final int minutes = (freeSpace + 120000 - 1) / 120000;
                    HeadsetManager.getInstance().setLastTime(false, minutes);
                    HandlerProxy.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            updateMicStoreTime(false, (minutes + 1) / 2);
                        }
                    });
                }
            }
        });

        // greenrobot EventBus throws EventBusException when the class and its superclasses have no
        // @Subscribe methods, so pages without subscriptions are only logged and construction
        // carries on.
        try {
            EventBus.getDefault().register(this);
            AppLogger.logVerbose(tag, "注册 EventBus  ：" + getClass().getSimpleName());
        } catch (EventBusException e) {
            AppLogger.logVerbose(tag, "注册 EventBus 失败 未注册任何EventBus事件  ：" + getClass().getSimpleName());
        }
    }

    /**
     * Layout-inflation constructor: it skips initView and all listener and EventBus registration,
     * and activity stays null.
     */
    public BaseDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDeviceView(Context context
            , AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseDeviceView(Context context, AttributeSet attrs
            , int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 构造时初始化界面
     */
    public abstract void initView(Context context);

    /**
     * 当前页面被加入时触发
     */
    public abstract void onAddView();

    /**
     * activityResult事件
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * pager停止事件
     */
    public abstract void onPause();

    /**
     * pager启动事件
     */
    public abstract void onResume();

    /**
     * 电量更新事件
     */
    public abstract void onPowerChanged(PowerEntity powerEntity);

    /**
     * tab切换事件
     */
    public abstract void onTabChanged(int lastPosition, BaseFragment lastFragment);

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void onReset() {

    }

    /**
     * Empty hook that the main handler calls with one ear's halved minutes; subclasses override it
     * to show the value.
     */
    public void updateMicStoreTime(boolean isLeft, int micStoreTime) {
    }

    /**
     * 刷新数据即刷新界面
     */
    public void refreshData() {

    }
}
