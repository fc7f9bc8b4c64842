/*
 * Guides the user through granting contact and call-log access, then choosing a double-tap wake
 * side before voice dialing is used. onCreate inflates the layout and hides the permission rows
 * already granted. onResume calls refreshPermissionState, which either shows the permission screen
 * through showPermissionState or, once both permissions are granted, moves to checkWakeupSetup.
 * checkWakeupSetup finishes at once when a wake choice was stored earlier; otherwise it shows the
 * wake-style screen and sets a default through updateDoubleClickConfig. The complete button sends
 * the chosen settings as EventMessages, stores them in ConfigStore and starts a 10-second timeout,
 * which eventComing cancels when a 4006 or 4014 result arrives; leftConfig, rightConfig,
 * leftEnabled and rightEnabled are the state these paths share.
 */
package tws.iflytek.headset.telephone.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import event.EventMessage;
import ext.lib.bus.api.event.EventData;

import k.c.a.c_2;
import k.c.a.l_2;

import shared.sdk.base.HeadsetConfig;
import lib.core.data.settings.ConfigStore;
import shared.sdk.device.AudioDetectionResult;
import shared.sdk.device.DoubleClickConfigEvent;
import shared.sdk.link.DeviceConnection;
import log.AppLogger;
import tws.iflytek.headset.utils.ToastUtil;
import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.eventbus.AudioOpenCloseEventData;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.star.bean.AssistantType;
import tws.iflytek.star.bean.AssistantTypeBean;
import tws.iflytek.star.bean.DoubleClickConfigAttrBean;
import tws.iflytek.star.bean.DoubleClickConfigType;
import tws.iflytek.star.bean.OpenCloseAttrBean;
import tws.iflytek.star.bean.ThingsType;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * 拨号引导页
 */

public class DialGuideActivity extends BaseActivity {

    /**
     * Both arrays hold the same three permissions in a different order, and requestPermissions
     * picks one by which row was tapped. The result loop only inspects READ_CONTACTS and
     * READ_CALL_LOG, so the READ_PHONE_STATE outcome never changes the screen.
     */
    public static final String[] CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE};
    public static final String[] CALL_LOG_PERMISSIONS = {Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};

    public ImageView coverImage;//封面
    public LinearLayout contactsLayout, callLogsLayout;//授权通讯录和通话记录
    public ImageView saveIcon, nextIcon;//授权通讯录
    public ImageView controlIcon, callLogNextIcon;//授权通话记录
    public TextView titleText, tipText;//标题
    public TextView allowContactText, allowCallLogText;//是否授权
    public RelativeLayout xiaofeiLayout, xiaofeiSelectedLayout;//选择唤醒样式
    public RelativeLayout leftLayout, rightLayout;//左右耳唤醒布局
    public ImageView leftWakeIcon, rightWakeIcon;//左右耳状态图标
    public Button completeButton;//完成
    public TextView titleView;
    public LinearLayout permissionLayout;//权限布局
    public RelativeLayout wakeupStyleLayout;//唤醒布局

    /**
     * Created lazily by updateDoubleClickConfig with LEFT and RIGHT things types. Both stay null
     * until the wake-style screen is first shown or an option is tapped, and checkWakeupSetup
     * reads leftConfig == null as the sign that no default was chosen yet.
     */
    public DoubleClickConfigAttrBean leftConfig, rightConfig;

    /**
     * Posted on completeButton for 10 seconds after the complete button sends its settings; a 4006
     * or 4014 result or onPause removes it first. If it fires while the device is still connected,
     * the wait toast is hidden and a failure message is shown so the user can press complete
     * again; otherwise the home screen is launched with argument 0.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (DeviceConnection.isConnected()) {
                ToastUtil.show("设置失败，请重试");
                hideToastWait();
            } else {
                TwsHomeActivity.launch(0);
            }
        }
    };


    /**
     * Mirror the last flags passed to updateDoubleClickConfig, and the complete button, the 4006
     * handler and checkWakeupSetup all branch on them. At most one is true, because each ear tap
     * sets its side and clears the other, the other option clears both, and the first default is
     * (true, false).
     */
    public boolean leftEnabled = false, rightEnabled = false;

    /**
     * 启动
     */
    public static void start() {
        // Builds the Intent from the application instance rather than from an Activity, so start
        // can be called where no Activity is at hand.
        BaseApp application = BaseApp.getInstance();
        AndroidUtil.startActivity(new Intent(application, DialGuideActivity.class), false);
    }

    /**
     * 事件监听
     *
     * @param message message
     */
    @Override
    @l_2(priority = 2, sticky = true, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> message) {
        // Only types 4006 and 4014 are handled; any other type is logged and ignored.
        AppLogger.debug("DialGuideActivity", "eventComing:" + message.getType());
        switch (message.getType()) {
            //双击设置返回
            case 4006:
                // Any 4006 reply stops the wait toast and the pending timeoutTask before the
                // payload is checked. A payload that is not an AudioDetectionResult therefore
                // still ends the wait, but the screen does not finish.
                hideToastWait();
                if (completeButton != null) {
                    completeButton.removeCallbacks(timeoutTask);
                }
                AudioDetectionResult detectionResult = null;
                if (message.getData() instanceof AudioDetectionResult) {
                    detectionResult = (AudioDetectionResult) message.getData();
                }
                if (detectionResult != null) {
                    AppLogger.info("DialGuideActivity", "EVENTBUS_MSG_TO_TWS_INFO_SET_DOUBLECLICKCONFIG_RESULT:" + detectionResult.getCode());
                    if (detectionResult.getCode() == 0) {
                        // A zero code counts as success: the guide is marked shown, the local
                        // double-tap types are updated and the screen closes. Any other code shows
                        // the reply's message and leaves the user on the wake-style screen to try
                        // again.
                        ConfigStore.getInstance().setSetting("DIAL_GUIDANCE_HASSHOW", true);
                        //修改设置项
                        HeadsetManager headsetManager = HeadsetManager.getInstance();
                        HeadsetConfig headsetConfig = headsetManager.getHeadsetConfig();
                        if (headsetConfig != null) {
                            // Starts from the current left and right double-tap types so the side
                            // not chosen keeps its value. With leftEnabled, only the left type is
                            // replaced by leftConfig's AIHelp; rightConfig is consulted only when
                            // leftEnabled is false.
                            DoubleClickConfigType left = headsetConfig.getLeftDoubleClickType();
                            DoubleClickConfigType right = headsetConfig.getRightDoubleClickType();
                            if (leftEnabled) {
                                left = leftConfig.getDoubleClickConfigType();
                            } else if (rightEnabled) {
                                right = rightConfig.getDoubleClickConfigType();
                            }
                            // Reached only when getHeadsetConfig returns non-null; with a null
                            // config the screen still finishes, but the local double-tap types are
                            // left as they were.
                            HeadsetManager.getInstance().setDoubleClickConfig(left, right);
                        }
                        finish();
                    } else {
                        ToastUtil.show(detectionResult.getMessage());
                    }
                }
                break;
            // Follows the same cancel-then-check flow as 4006. On a zero code it records the
            // assistant locally as open with type App instead of changing double-tap types.
            case 4014:
                hideToastWait();
                if (completeButton != null) {
                    completeButton.removeCallbacks(timeoutTask);
                }
                // The variable declared under 4006 is in scope here but is not assigned when this
                // case runs, so it must be set before it is read.
                detectionResult = null;
                if (message.getData() instanceof AudioDetectionResult) {
                    detectionResult = (AudioDetectionResult) message.getData();
                }
                if (detectionResult != null) {
                    AppLogger.info("DialGuideActivity", "EVENTBUS_MSG_TO_TWS_INFO_SET_AUDIODETECTION_RESULT:" + detectionResult.getCode());
                    if (detectionResult.getCode() == 0) {
                        ConfigStore.getInstance().setSetting("DIAL_GUIDANCE_HASSHOW", true);
                        OpenCloseAttrBean openCloseAttrBean = new OpenCloseAttrBean();
                        openCloseAttrBean.setStatus(OpenCloseAttrBean.Status.Open);
                        AssistantTypeBean assistantTypeBean = new AssistantTypeBean();
                        assistantTypeBean.setType(AssistantType.App);
                        // Passes the same Open status and App type that the complete button sends
                        // with its 4010 message.
                        HeadsetManager.getInstance().updateAssistant(openCloseAttrBean, assistantTypeBean);

                        finish();
                    } else {
                        ToastUtil.show(detectionResult.getMessage());
                    }
                }
                break;
        }

    }

    //初始化组件（findviewbyid、setonclicklistener）
    public final void initView() {
        // Fields are filled once here. refreshPermissionState, checkWakeupSetup and
        // showPermissionState use them without null checks, so initView must run before any of
        // those methods or any click.
        titleView = findViewById(R.id.base_title_name);
        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        permissionLayout = findViewById(R.id.layout_permission);
        wakeupStyleLayout = findViewById(R.id.layout_set_wakeup_style);

        xiaofeiSelectedLayout = findViewById(R.id.layout_xiaofei_selected);

        //授权界面
        contactsLayout = findViewById(R.id.layout_contacts);
        callLogsLayout = findViewById(R.id.layout_call_logs);

        coverImage = findViewById(R.id.imv_cover);
        saveIcon = findViewById(R.id.save_icon);
        nextIcon = findViewById(R.id.imv_icon_next);
        controlIcon = findViewById(R.id.contr_icon);
        callLogNextIcon = findViewById(R.id.imv_icon_next2);
        titleText = findViewById(R.id.tv_title);
        tipText = findViewById(R.id.tv_tip);
        allowContactText = findViewById(R.id.tv_allow_contact);
        allowCallLogText = findViewById(R.id.tv_allow_calllog);

        //方式选择界面
        xiaofeiLayout = findViewById(R.id.layout_xiaofei);
        leftLayout = findViewById(R.id.layout_left);
        leftWakeIcon = findViewById(R.id.imv_wake_left);
        rightLayout = findViewById(R.id.layout_right);
        rightWakeIcon = findViewById(R.id.imv_wake_right);

        //完成按钮
        completeButton = findViewById(R.id.btn_complete);

        // The stored reject flag, which requestPermissions sets after a denial, decides the route.
        // Before any denial the runtime request is made; afterwards the tap opens this app's
        // details page in system settings, and onResume re-reads the grant state when the user
        // returns.
        contactsLayout.setOnClickListener(v -> {
            //如果已经拒绝
            if (!ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CONACTS", false)) {
                requestPermissions(true);
            } else {
                openAppSettings(this);
            }
        });

        // Same routing as the contacts row, keyed on the call-log reject flag and requesting
        // CALL_LOG_PERMISSIONS.
        callLogsLayout.setOnClickListener(v -> {
            //如果已经拒绝
            if (!ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CALLLOGS", false)) {
                requestPermissions(false);
            } else {
                openAppSettings(this);
            }
        });

        // Choosing this option clears both ears. The complete button then sends the 4010 assistant
        // request instead of any 4003 double-tap message.
        xiaofeiLayout.setOnClickListener(v -> {
            xiaofeiLayout.setVisibility(View.GONE);
            xiaofeiSelectedLayout.setVisibility(View.VISIBLE);

            leftWakeIcon.setVisibility(View.GONE);
            rightWakeIcon.setVisibility(View.GONE);

            //啥都没选
            updateDoubleClickConfig(false, false);
        });

        // Each ear option shows only its own check icon and restores the unselected xiaofei
        // layout. This keeps the three choices mutually exclusive both on screen and in
        // leftEnabled and rightEnabled.
        leftLayout.setOnClickListener(v -> {
            leftWakeIcon.setVisibility(View.VISIBLE);
            rightWakeIcon.setVisibility(View.GONE);

            xiaofeiSelectedLayout.setVisibility(View.GONE);
            xiaofeiLayout.setVisibility(View.VISIBLE);

            //选择左耳
            updateDoubleClickConfig(true, false);

        });
        rightLayout.setOnClickListener(v -> {
            leftWakeIcon.setVisibility(View.GONE);
            rightWakeIcon.setVisibility(View.VISIBLE);

            xiaofeiSelectedLayout.setVisibility(View.GONE);
            xiaofeiLayout.setVisibility(View.VISIBLE);

            //选择右耳
            updateDoubleClickConfig(false, true);
        });

        // Sends the choice and then waits for a 4006 or 4014 reply in eventComing. The stored
        // flags written here are what checkWakeupSetup checks on later visits.
        completeButton.setOnClickListener(v -> {
            AppLogger.info("DialGuideActivity", "mBtnComplete :" + leftEnabled + "," + rightEnabled);
            // Without a connection nothing is sent and no timeout is started. The user is sent to
            // the home screen and this screen closes.
            if (!DeviceConnection.isConnected()) {
                ToastUtil.show("设备未连接");
                TwsHomeActivity.launch(0);
                finish();
                return;
            }
            // Each enabled side sends its own 4003 message carrying the things type and AIHelp
            // type from its bean. The per-side flag is stored as soon as the message is sent,
            // without waiting for a reply, and a disabled side stores false.
            if (leftEnabled) {
                DoubleClickConfigEvent.Builder builder = DoubleClickConfigEvent.builder();
                builder.thingsType(leftConfig.getThingsType());
                builder.doubleClickConfigType(leftConfig.getDoubleClickConfigType());
                DoubleClickConfigEvent event = builder.build();
                c_2.d().b(new EventMessage(4003, event));
                ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", true);
            } else {
                ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", false);
            }
            if (rightEnabled) {
                DoubleClickConfigEvent.Builder builder = DoubleClickConfigEvent.builder();
                builder.thingsType(rightConfig.getThingsType());
                builder.doubleClickConfigType(rightConfig.getDoubleClickConfigType());
                DoubleClickConfigEvent event = builder.build();
                c_2.d().b(new EventMessage(4003, event));
                ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", true);
            } else {
                ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", false);
            }
            // With neither ear chosen, a 4010 message asks to open the assistant with type App.
            // DAIL_GUIDANCE_WAKEUP_ENABLE is stored so that checkWakeupSetup skips this screen on
            // the next visit.
            if (!rightEnabled && !leftEnabled) {
                //开启语音助手
                OpenCloseAttrBean openCloseAttrBean = new OpenCloseAttrBean();
                openCloseAttrBean.setStatus(OpenCloseAttrBean.Status.Open);
                c_2.d().b(
                        EventMessage.builder().type(4010)
                                .data(AudioOpenCloseEventData.builder().type(AssistantType.App).openCloseAttrBean(openCloseAttrBean).build())
                                .build()
                );
                ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", true);
            }
            // The wait toast stays up until a 4006 or 4014 reply arrives or timeoutTask fires 10
            // 000 ms later; each of these paths hides it.
            showToastWait("请稍等");
            completeButton.postDelayed(timeoutTask, 10 * 1000);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dial_guide_fragment_layout);
        initView();

        // Only row visibility is set here; icons and texts are left to refreshPermissionState,
        // which onResume runs next. With both permissions granted, checkWakeupSetup is entered
        // here, and onResume reaches it again while both stay granted.
        boolean calllog = PermissionHelper.hasBeenGranted(this, Manifest.permission.READ_CALL_LOG);
        boolean contacts = PermissionHelper.hasBeenGranted(this, Manifest.permission.READ_CONTACTS);
        //如果已经授权了通话记录，则不需要显示该界面
        if (calllog) {
            callLogsLayout.setVisibility(View.GONE);
        } else {
            callLogsLayout.setVisibility(View.VISIBLE);
        }
        //如果已经授权了通讯录，则不需要显示该界面
        if (contacts) {
            contactsLayout.setVisibility(View.GONE);
        } else {
            contactsLayout.setVisibility(View.VISIBLE);
        }
        //显示选择界面
        if (calllog && contacts) {
            checkWakeupSetup();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timeout while the screen is not in front. Without this, timeoutTask could
        // launch the home screen or show a failure toast from the background.
        completeButton.removeCallbacks(timeoutTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume picks up grants changed in the runtime dialog or in system
        // settings after openAppSettings.
        refreshPermissionState();
    }

    /**
     * 刷新权限状态
     */
    public final void refreshPermissionState() {
        //初始化权限状态
        //1.通话记录权限
        boolean calllog = PermissionHelper.hasBeenGranted(this, Manifest.permission.READ_CALL_LOG);
        //2.通讯录权限
        boolean contacts = PermissionHelper.hasBeenGranted(this, Manifest.permission.READ_CONTACTS);
        //授权状态显示
        AppLogger.info("DialGuideActivity", "initData:" + contacts + "," + calllog);
        // Having both permissions moves straight to the wake-style step. Otherwise each row is
        // painted as granted (success icon, selected background, disabled, arrow hidden) or
        // pending (fail icon, normal background, tappable, arrow shown), and showPermissionState
        // sets the texts.
        if (calllog && contacts) {
            checkWakeupSetup();
        } else {
            //通讯录是否授权界面显示
            if (contacts) {
                //启动监听通讯录数据变化
                AppInitializer.getInstance(BaseApp.getInstance()).startContactObserver();
                //通讯录已授权
                saveIcon.setImageResource(R.mipmap.icon_connect_set_suc);
                contactsLayout.setBackgroundResource(R.drawable.shape_permission_item_sel_bg);
                contactsLayout.setEnabled(false);
                nextIcon.setVisibility(View.INVISIBLE);
            } else {
                saveIcon.setImageResource(R.mipmap.icon_connect_set_fail);
                nextIcon.setVisibility(View.VISIBLE);
                contactsLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
                contactsLayout.setEnabled(true);
            }
            //通话记录
            if (calllog) {
                callLogNextIcon.setVisibility(View.INVISIBLE);
                callLogsLayout.setEnabled(false);
                controlIcon.setImageResource(R.mipmap.icon_connect_set_suc);
                callLogsLayout.setBackgroundResource(R.drawable.shape_permission_item_sel_bg);
            } else {
                callLogNextIcon.setVisibility(View.VISIBLE);
                callLogsLayout.setEnabled(true);
                controlIcon.setImageResource(R.mipmap.icon_connect_set_fail);
                callLogsLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
            }

            if (contacts && calllog) {
                checkWakeupSetup();
            } else {
                //需要授权权限显示
                showPermissionState(calllog, contacts);
            }
        }
    }

    /**
     * 检查左或者右唤醒设置
     */
    public final void checkWakeupSetup() {
        // Marks the guide as shown before deciding, so the immediate-finish path also records it.
        // Any one of the three stored flags, written by the complete button, means a choice was
        // already made, so the screen returns RESULT_OK and closes.
        ConfigStore.getInstance().setSetting("DIAL_GUIDANCE_HASSHOW", true);
        //如果左耳唤醒已开，右耳唤醒已开，或者语音助手已开
        if (ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", false)
                || ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", false)
                || ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_WAKEUP_ENABLE", false)) {
            //直接完成
            setResult(RESULT_OK, null);
            finish();
            return;
        }

        // Swaps the permission layout for the wake-style layout and shows the title. On the first
        // call leftConfig is still null, so the default passes (true, false): leftEnabled becomes
        // true with left AIHelp and right PlayPause. Later calls keep the current choice, and a
        // 4002 message with an AudioDetectionResult of type 3 is sent on every entry.
        permissionLayout.setVisibility(View.GONE);
        wakeupStyleLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);

        //创建默认设置
        updateDoubleClickConfig(leftConfig == null || leftEnabled, rightEnabled);//显示左耳唤醒

        //发送 4002 事件
        c_2.d().b(new EventMessage(4002, AudioDetectionResult.builder().type(3).build()));
    }

    /**
     * 设置双击模式
     */
    public final void updateDoubleClickConfig(boolean leftFlag, boolean rightFlag) {
        // Beans are created once and then changed in place, so the things type set here survives
        // every later call.
        if (leftConfig == null) {
            leftConfig = new DoubleClickConfigAttrBean();
            leftConfig.setThingsType(ThingsType.LEFT);
        }
        if (rightConfig == null) {
            rightConfig = new DoubleClickConfigAttrBean();
            rightConfig.setThingsType(ThingsType.RIGHT);
        }
        // A true flag maps to AIHelp and false to PlayPause. For example, the right-ear tap passes
        // (false, true), which gives left PlayPause with leftEnabled false and right AIHelp with
        // rightEnabled true.
        if (leftFlag) {
            leftEnabled = true;
            leftConfig.setDoubleClickConfigType(DoubleClickConfigType.AIHelp);
        } else {
            leftEnabled = false;
            leftConfig.setDoubleClickConfigType(DoubleClickConfigType.PlayPause);
        }
        if (rightFlag) {
            rightEnabled = true;
            rightConfig.setDoubleClickConfigType(DoubleClickConfigType.AIHelp);
        } else {
            rightEnabled = false;
            rightConfig.setDoubleClickConfigType(DoubleClickConfigType.PlayPause);
        }
    }

    /**
     * 权限显示状态
     *
     * @param calllog   通话记录
     * @param contatcts 通讯录
     */
    public final void showPermissionState(boolean calllog, boolean contatcts) {
        // The reject flags only change the wording. Once either flag is stored, the cover switches
        // and the tip names what is still missing based on the grant state passed in; for example,
        // calllog true with contacts false asks for the contacts. Before any denial, the generic
        // introduction text is shown.
        boolean rejectContatcts = ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CONACTS", false);
        boolean rejectCallLogs = ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CALLLOGS", false);
        if (rejectCallLogs || rejectContatcts) {
            coverImage.setImageResource(R.mipmap.pic_phoneass_01);
            titleText.setText("未取得权限");
            if (calllog) {
                tipText.setText("同意EarTone访问手机通讯录，才可使用语音拨号功能");
            } else {
                if (contatcts) {
                    tipText.setText("同意EarTone访问手机通话记录，才可使用语音拨号功能");
                } else {
                    tipText.setText("同意EarTone访问手机通讯录和通话记录，才可使用语音拨号功能");
                }
            }
            tipText.setVisibility(View.VISIBLE);
        } else {
            coverImage.setImageResource(R.mipmap.pic_phoneass_05);
            titleText.setText("通讯录授权");
            tipText.setText("同意 EarTone 访问手机通讯录和通话记\n录，才可使用语音拨号功能");
            tipText.setVisibility(View.VISIBLE);
        }

        // Always ends on the permission layout, with the wake-style layout and the title hidden,
        // which is the reverse of checkWakeupSetup.
        permissionLayout.setVisibility(View.VISIBLE);
        wakeupStyleLayout.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    /**
     * 打开应用详情页面
     */
    public final void openAppSettings(Context context) {
        // On API 9 and above, the intent uses the application-details settings action with a
        // package URI built from the context's package name, which opens this app's own details
        // page. It is started from this activity in a new task.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int version = Build.VERSION.SDK_INT;
        //2.3（API 9）及以上
        if (version >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (version <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * 权限申请
     */
    public final void requestPermissions(boolean contatcts) {
        // The chosen list goes to PermissionHelper with the application instance. The listener
        // paints the rows directly from the reported statuses rather than calling
        // refreshPermissionState.
        String[] permissions = contatcts ? CONTACT_PERMISSIONS : CALL_LOG_PERMISSIONS;
        PermissionHelper.requestPermission(BaseApp.getInstance(), Arrays.asList(permissions), new PermissionListener() {
            @Override
            public void onRequestPermissionsResult(List<PermissionEntity> grantList) {
                //授权完成回调
                if (grantList != null) {
                    // A null list changes nothing. Entries are matched by action name ignoring
                    // case; a granted status paints its row as done and sets its local flag, and
                    // any other status restores the tappable row with its allow text.
                    boolean grantContacts = false;
                    boolean grantCalllog = false;
                    for (PermissionEntity entity : grantList) {
                        if (Manifest.permission.READ_CONTACTS.equalsIgnoreCase(entity.getAction())) {
                            if (entity.getStatus() == PermissionStatus.granted) {
                                //启动监听通讯录数据变化
                                AppInitializer.getInstance(BaseApp.getInstance()).startContactObserver();
                                //显示完成
                                saveIcon.setImageResource(R.mipmap.icon_connect_set_suc);
                                contactsLayout.setBackgroundResource(R.drawable.shape_permission_item_sel_bg);
                                contactsLayout.setEnabled(false);
                                nextIcon.setVisibility(View.INVISIBLE);
                                allowContactText.setText("通讯录已授权");

                                //授权成功一个
                                grantContacts = true;
                            } else {
                                saveIcon.setImageResource(R.mipmap.icon_connect_set_fail);
                                nextIcon.setVisibility(View.VISIBLE);
                                contactsLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
                                contactsLayout.setEnabled(true);
                                allowContactText.setText("允许访问通讯录");
                            }
                        } else if (Manifest.permission.READ_CALL_LOG.equalsIgnoreCase(entity.getAction())) {
                            if (entity.getStatus() == PermissionStatus.granted) {
                                callLogNextIcon.setVisibility(View.INVISIBLE);
                                callLogsLayout.setEnabled(false);
                                controlIcon.setImageResource(R.mipmap.icon_connect_set_suc);
                                callLogsLayout.setBackgroundResource(R.drawable.shape_permission_item_sel_bg);
                                allowCallLogText.setText("通话记录已授权");

                                //授权成功一个
                                grantCalllog = true;
                            } else {
                                callLogNextIcon.setVisibility(View.VISIBLE);
                                callLogsLayout.setEnabled(true);
                                controlIcon.setImageResource(R.mipmap.icon_connect_set_fail);
                                callLogsLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
                                allowCallLogText.setText("允许访问通话记录");
                            }
                        }
                    }
                    //判断是否都成功
                    if (grantContacts && grantCalllog) {
                        // The flow advances only when both permissions are reported granted in
                        // this one reply. A reply that lacks an entry for either permission counts
                        // as not granted for that permission, since both flags start false.
                        checkWakeupSetup();
                    } else {
                        //如果权限拒绝
                        //显示引导界面启动
                        if (!grantContacts) {
                            // Each permission that was not granted stores its reject flag once.
                            // From then on its row opens the app settings page, and the next
                            // refreshPermissionState shows the denial wording through
                            // showPermissionState.
                            if (!ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CONACTS", false)) {
                                ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CONACTS", true);
                            }
                        }
                        if (!grantCalllog) {
                            if (!ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CALLLOGS", false)) {
                                ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_HANDLE_REJECT_PERMISSION_CALLLOGS", true);
                            }
                        }
                    }
                }
            }
        });
    }

}
