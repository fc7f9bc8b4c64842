/*
 * Connects the app to the Qiyu customer-service SDK. buildOptions assembles the SDK options
 * (notification, UI, link and message click handling, quick entries) and installs an event factory
 * that turns SDK event codes into handlers. openService and openConsultService push user info and
 * then open the chat window. Static fields carry state between these paths. pendingAction, set
 * when a chat is opened, is later handed to the connection-result handler. feedBackService is
 * filled once the log-upload service binds. permissionPopup lets the permission popup's buttons
 * dismiss their own window.
 */
package tws.iflytek.headset.qity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.QuickEntryListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;

import app.device2.DeviceInfo;
import log.AppLogger;
import headset.notification.HeadsetNotificationManager;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.headset.utils.VersionInfo;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.feedback.FeedBackService;
import tws.iflytek.ui.glide.GlideImageLoader;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

import java.io.File;
import java.util.UUID;

public class QiyuSetting {
    /**
     * App key read from a string resource when the class loads and passed to every
     * openServiceActivity call here.
     */
    public static final String QIYU_APP_KEY = AndroidUtil.getString(R.string.contact_aftersale);

    /**
     * Set to false when the SDK reports event type 3. Nothing in this class sets it to true.
     */
    public static boolean sessionActive;

    /**
     * Opens the chat with a text task built from an empty string, which sends nothing when the
     * connection event runs it.
     */
    public static void openService(Activity activity, String from, String title) {
        QiyuSetting.openConsultService(activity, from, title, createTextTask(""));
    }

    //打开在线客服
    public static void openConsultService(Activity activity, String from, String title, Runnable action) {
        // Stored before the window opens, so the type-1 handler that createSdkEvents creates later
        // can pick it up. A newer call overwrites an older action that has not yet run.
        QiyuSetting.pendingAction = action;

        // If setQiyuUserInfo returns false, the window opens at once below. If it returns true,
        // opening waits for onSuccess. onFailed and onException only log, so in those cases no
        // window opens.
        if (!UserAccountManager.getInstance().setQiyuUserInfo(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The consult source takes the caller's from and title values. The third argument
                // is a fixed string.
                ConsultSource source = new ConsultSource(from,title,"custom information string");
                Unicorn.openServiceActivity(activity, QIYU_APP_KEY, source);
            }

            @Override
            public void onFailed(int i) {
                AppLogger.logVerbose("QiyuSetting", "setQYUserInfo  onFailed;" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                AppLogger.logError("QiyuSetting", "setQYUserInfo  onFailed;" + throwable.getLocalizedMessage());

            }
        })) {
            ConsultSource source = new ConsultSource(from,title,"custom information string");
            Unicorn.openServiceActivity(activity, QIYU_APP_KEY, source);
        }

    }



    /**
     * Builds the SDK event hook whose factory maps event codes to handlers. For codes 0, 1 and 5,
     * each eventOf call creates a new handler, so handler state such as RequestStaffEvent's bound
     * service does not carry over from one event to the next.
     */
    public static SDKEvents createSdkEvents() {
        SDKEvents sdkEvents = new SDKEvents();
        sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                AppLogger.logInfo("QiyuSetting", "qiyu  eventType:" + eventType);
                switch (eventType) {
                    //    人工客服请求事件
                    case 0:
                        return new RequestStaffEvent();
                    //    连接会话窗口回调。
                    case 1:
                        // Reads pendingAction at the moment the SDK asks for the handler. It is
                        // paired with a new device-info task, which sends headset and app details
                        // once the result shows staff type 1 with staff id "-1".
                        return new ConnectionResultEvent(getPendingAction(), createDeviceInfoTask());
                    //    通知未开启时弹窗提示
                    case 3:
                        QiyuSetting.sessionActive = false;
                        // The dialog appears only when the notification check fails and there is a
                        // top activity to attach it to. Otherwise nothing is shown.
                        if (!HeadsetNotificationManager.getInstance().isSupported(BaseApp.getAppContext())
                                && ActivityTaskManager.getInstance().getTopActivity() != null) {
                            try {
                                // Confirming calls openNotificationSettings with the application
                                // context.
                                new QiyuConfirmDialog(ActivityTaskManager.getInstance().getTopActivity(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HeadsetNotificationManager.getInstance().openNotificationSettings(BaseApp.getAppContext());
                                    }
                                }).showDialog();
                            } catch (Exception ex) {
                                // Any failure while building or showing the dialog is logged, and
                                // the event still returns null below.
                                AppLogger.logException("QiyuSetting", "", ex);
                            }
                        }
                        // Breaks instead of returning, so code 3 reaches return null. The work is
                        // done inline here, and no handler object goes back to the SDK.
                        break;
                    //    权限请求事件
                    case 5:
                        return new RequestPermissionEvent();


                }

                // Any code other than 0, 1 and 5 ends here with null.
                return null;
            }
        };

        return sdkEvents;
    }


    /**
     * Assembles the options object passed to the SDK. Because it calls createSdkEvents, every call
     * gets a new event factory.
     */
    public static YSFOptions buildOptions() {
        YSFOptions options = new YSFOptions();

        // 配置通知栏小图标。
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig = statusBarNotificationConfig;
        statusBarNotificationConfig.notificationSmallIconId = R.mipmap.icon_logo_small;
        statusBarNotificationConfig.notificationEntrance = TwsHomeActivity.class; // 点击通知栏跳转到该Activity
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;

        options.inputPanelOptions = new InputPanelOptions();
        // 配置图片加载器
        options.gifImageLoader = new GlideImageLoader(BaseApp.getAppContext());

        // 机器人消息链接点击回调。
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                // Any link in a bot message is opened with a generic VIEW intent. Returning true
                // reports the click as handled.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        };

        // Message links go to the nested listener below, which also handles the SendLog log-upload
        // link.
        options.onMessageItemClickListener = new OnMessageItemClickListener();

        UICustomization customization = new UICustomization();
        options.uiCustomization = customization;
        options.uiCustomization.hideAudioWithRobot = true;
        // 标题是否居中显示。
        options.uiCustomization.titleCenter = true;
        // 标题栏返回按钮图标。
        options.uiCustomization.titleBackBtnIconResId = R.drawable.icon_titlebar_back;
        // 消息展示区域背景色。
        if (ViaFlyApp.getInstance()!=null)  {
            // These three colours are read only when the app instance exists; otherwise the fields
            // keep their default values. The status bar uses the same colour resource as the title
            // bar.
            options.uiCustomization.msgBackgroundColor = ViaFlyApp.getInstance().getResources().getColor(R.color.background);
            // 标题栏背景色。
            options.uiCustomization.titleBackgroundColor = ViaFlyApp.getInstance().getResources().getColor(R.color.title_bg);
            options.uiCustomization.statusBarColor =  ViaFlyApp.getInstance().getResources().getColor(R.color.title_bg);
        }

        options.uiCustomization.titleBarStyle = 1;
        // Event handling comes from createSdkEvents, so codes 0, 1, 3 and 5 behave as described
        // there.
        options.sdkEvents = createSdkEvents();


        // A quick-entry tap only shows a toast with the shortcut text followed by the entry id.
        options.quickEntryListener = new QuickEntryListener() {

            @Override
            public void onClick(Context context, String shopId, QuickEntry entry) {
                ToastUtil.showMessage(context.getResources().getString(R.string.click_shortcut) + entry.getId());
                entry.getId();
            }
        };

        return options;
    }

    /**
     * Called from feedBackConnection once FeedBackService binds. After that, a non-null value
     * makes the SendLog link call startUpload directly instead of binding again.
     */
    public static void setFeedBackService(FeedBackService feedBackService) {
        QiyuSetting.feedBackService = feedBackService;
    }

    /**
     * Listener attached to the bound FeedBackService. A ready log file is sent as a file message
     * into the current chat session. The finish and permission callbacks do nothing.
     */
    public static final FeedBackService.FeedBackFileUploadListener fileUploadListener = new FeedBackService.FeedBackFileUploadListener() {
        @Override
        public void onFileReady(File tempFile) {
            // A null file means there is nothing to send, so no message is built.
            if (tempFile == null) {
                return;
            }
            IMMessage message = UnicornMessageBuilder.buildFileMessage(UnicornMessageBuilder.getSessionId(), tempFile.getPath());
            MessageService.sendMessage(message);
        }

        @Override
        public void onFileUploadFinish(int code) {

        }

        @Override
        public void onFilePermissionSuccess(UpLoadFilePermissionResponse response) {

        }
    };
    /**
     * Connection used by the SendLog link. It keeps the bound service in the static field and
     * attaches fileUploadListener to it, so the file the service reports is sent into the chat.
     */
    public static final ServiceConnection feedBackConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Acts only when the connected component is FeedBackService; other components are
            // ignored.
            if (FeedBackService.class.getName().equals(name.getClassName())) {
                FeedBackService.LocalBinder localBinder = (FeedBackService.LocalBinder) service;
                AppLogger.logVerbose("QiyuSetting", "mVeldeBexManager 赋值 onServiceConnected");
                QiyuSetting.setFeedBackService(localBinder.getService());
                QiyuSetting.getFeedBackService().setListener(QiyuSetting.getFileUploadListener());
            }
        }

        // Does nothing, so feedBackService keeps its reference after a disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Handles taps on links inside chat messages. The exact link SendLog starts a log upload.
     * Links starting with http open in the in-app web view. Any other link, including null or
     * empty, is ignored.
     */
    private static class OnMessageItemClickListener implements com.qiyukf.unicorn.api.OnMessageItemClickListener {

        @Override
        public void onURLClicked(Context context, String url) {
            if ("SendLog".equals(url)) {
                // The first upload binds the service with file_log_todo 1 and a new 32-character
                // id in the intent. The id is a random UUID's 36 characters with its four dashes
                // removed.
                if (QiyuSetting.getFeedBackService() == null) {
                    AppLogger.logVerbose("QiyuSetting", "绑定服务上传日志");
                    Intent intent = new Intent(BaseApp.getAppContext(), FeedBackService.class);
                    intent.putExtra("file_log_id", UUID.randomUUID().toString().replace("-", ""));
                    intent.putExtra("file_log_todo", 1);
                    ViaFlyApp.getInstance().bindService(intent, QiyuSetting.getFeedBackConnection(), Context.BIND_AUTO_CREATE);
                } else {
                    AppLogger.logVerbose("QiyuSetting", "服务已存在， 直接开始上传");
                    // Once bound, each further SendLog tap starts another upload directly, with a
                    // new random id and the same value 1.
                    QiyuSetting.getFeedBackService().startUpload(UUID.randomUUID().toString().replace("-", ""), 1);
                }
            } else if (!TextUtils.isEmpty(url) && url.startsWith("http")) {//添加链接点击-
                // The page opens in WebViewActivity, with the link passed as the url extra.
                Intent intent = new Intent(BaseApp.getAppContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                AndroidUtil.startActivity(intent, false);
            }
        }
    }

    /**
     * Handles the SDK's permission request event by showing a bottom popup with a reason text. The
     * request is answered only when the user confirms.
     */
    public static class RequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {

            @Override
            public void onEvent(final RequestPermissionEventEntry e, Context context, final EventCallback<RequestPermissionEventEntry> callback) {


                String tip ;
                // Scene 7 picks the photo tip and scene 1 the video tip. Every other scene falls
                // back to the file-access tip.
                switch (e.getScenesType()) {
                    case 7:
                        tip =AndroidUtil.getString(R.string.t_permission_take_photo_tip);
                        break;
                    case 1:
                        tip = AndroidUtil.getString(R.string.t_permission_record_a_video_tip);
                        break;
                    default:
                        tip = AndroidUtil.getString(R.string.t_permission_file_access_tip);
                        break;
                }

                final String tipf = tip;
                // When the context is not an Activity, no popup is shown and the callback is never
                // called, so the SDK gets no answer for that request.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    PopWindowHelper.ConfirmListener confirmListener = new PopWindowHelper.ConfirmListener() {

                        @Override
                        public void onConfirm(View v) {
                            // Confirm closes the popup and then reports the entry back as
                            // processed through the callback.
                            QiyuSetting.getPermissionPopup().dismiss();
                            callback.onProcessEventSuccess(e);
                        }


                        @Override
                        public void onCancel2(View v) {
                            // Cancel only closes the popup; the callback is not called.
                            QiyuSetting.getPermissionPopup().dismiss();
                        }

                        @Override
                        public void onDismiss() {
                            // Clears the static reference whenever the popup closes, whether by a
                            // button or otherwise.
                            QiyuSetting.setPermissionPopup(null);
                        }
                    };

                    PopupWindow popupWindow = PopWindowHelper.createQiyuPermissionTipPopup(activity, tipf,confirmListener);
                    // Stored before it is shown, because the button handlers reach the popup only
                    // through this static field.
                    QiyuSetting.setPermissionPopup(popupWindow);
                    QiyuSetting.getPermissionPopup().showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }
        }

    /**
     * The permission popup currently on screen, or null once it has been dismissed.
     */
    public static PopupWindow permissionPopup;
    public static FeedBackService feedBackService;

    public static ServiceConnection getFeedBackConnection() {
        return feedBackConnection;
    }

    public static FeedBackService.FeedBackFileUploadListener getFileUploadListener() {
        return fileUploadListener;
    }

    public static PopupWindow getPermissionPopup() {
        return permissionPopup;
    }

    public static void setPermissionPopup(PopupWindow permissionPopup) {
        QiyuSetting.permissionPopup = permissionPopup;
    }

    public static FeedBackService getFeedBackService() {
        return feedBackService;
    }


    /**
     * Set by openConsultService and read when the type-1 handler is created. Handing it over does
     * not clear it, and nothing in this class resets it except the next openConsultService call.
     */
    public static Runnable pendingAction;

    /**
     * Task that sends the headset's serial numbers and versions, plus app and device details, as
     * one text message into the current chat session.
     */
    public static Runnable createDeviceInfoTask() {
        return new Runnable() {
            @Override
            public void run() {

                HeadsetEntity headsetEntity = null;

                // Prefers the headset currently held by HeadsetManager and falls back to the saved
                // one. With neither, the labels are sent with empty values.
                if (HeadsetManager.getInstance().getHeadset() != null) {
                    headsetEntity = HeadsetManager.getInstance().getHeadset();
                } else if (HeadsetManager.getInstance().loadSavedHeadset() != null) {
                    headsetEntity = HeadsetManager.getInstance().loadSavedHeadset();
                }
                // Both branches produce the same six lines in the same order (header, L, R, BOX,
                // L_VER, R_VER), so the message layout is the same whether or not a headset is
                // known.
                String msg = headsetEntity != null ? "当前耳机SN号为：" +
                        "\n" +
                        "L:" + headsetEntity.getLeftSn() + "\n" +
                        "R:" + headsetEntity.getRightSn() + "\n" +
                        "BOX:" + headsetEntity.getCaseSn() + "\n" +
                        "L_VER:" + headsetEntity.getLeftVersion() + "\n" +
                        "R_VER:" + headsetEntity.getRightVersion() + "\n" : "当前耳机SN号为：\n" +
                        "L:" + "\n" +
                        "R:" + "\n" +
                        "BOX:" + "\n" +
                        "L_VER:" + "\n" +
                        "R_VER:" + "\n";
                // App version name, build number and device description are appended in every
                // case.
                msg = msg + "APP_VER:" + VersionInfo.getInstance().getVersionName() + "\n" +
                        "构建号:" + VersionInfo.getInstance().getBuildNumber() + "\n" +
                        "UA:" + DeviceInfo.getInstance().getDeviceDescription() + "\n";


                // The session id is read when the task runs, not when it is created.
                IMMessage message = UnicornMessageBuilder.buildTextMessage(UnicornMessageBuilder.getSessionId(), msg);
                MessageService.sendMessage(message);
                AppLogger.logVerbose("QiyuSetting", "写入 耳机信息日志：" + msg);
            }
        };
    }

    /**
     * Task that, when run, sends the given text into the current chat session.
     */
    public static Runnable createTextTask(final String text) {
        return new Runnable() {
            @Override
            public void run() {

                // Null or empty text sends nothing, which makes createTextTask("") a no-op.
                if (!TextUtils.isEmpty(text)) {
                    IMMessage message = UnicornMessageBuilder.buildTextMessage(UnicornMessageBuilder.getSessionId(), text);
                    MessageService.sendMessage(message);
                }
            }
        };
    }

    public static Runnable getPendingAction() {
        return pendingAction;
    }

}
