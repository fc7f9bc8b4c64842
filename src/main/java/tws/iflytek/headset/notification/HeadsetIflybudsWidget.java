/*
 * Drives a home-screen app widget that shows text from the current call recording.
 * broadcastUpdateText picks the text and sends it in an app-scoped updateui broadcast, but only
 * while the HEADSET_WIDGET_ADDED flag is set. onReceive stores non-empty text in the static
 * displayText and rebuilds every instance through ChoiceItem. onEnabled and onDisabled keep the
 * flag in step with whether any instance exists, and system update broadcasts are routed to
 * onUpdate, which rebuilds each given widget id. displayText is static, so every receiver instance
 * in the process shares it and it persists between broadcasts.
 */
package tws.iflytek.headset.notification;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import analytics.OpCodeManager;

import headset.notification.ChoiceItem;
import headset.notification.HeadsetNotificationManager;

import java.util.List;

import log.AppLogger;

import settings.SettingsCache;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PunctuationUtil;

/**
 * Implementation of App Widget functionality.
 */
public class HeadsetIflybudsWidget extends AppWidgetProvider {

    /**
     * Last text shown. Only non-empty text from an updateui broadcast replaces it, and
     * broadcastUpdateText falls back to it when pickDisplayText returns empty text.
     */
    public static String displayText = "\u901a\u8bdd\u6b63\u5728\u5f55\u97f3";

    /**
     * For empty input, returns the content of the last sentence in the current call record, or the
     * recording2 string when there is no record or no sentence. For non-empty input, drops one
     * leading punctuation character. For example, a comma followed by hello gives hello. Only the
     * first character is checked, so with two leading marks the second one stays.
     */
    public static String pickDisplayText(String text) {
        String shownText = AndroidUtil.getString(R.string.recording2);
        if (TextUtils.isEmpty(text)) {
            if (HeadSetSpeechController.getInstance().getCallRecognizerService().getCurrentRecord() != null) {
                List<SentenceEntity> sentenceEntityList = HeadSetSpeechController.getInstance().getCallRecognizerService().getCurrentRecord().getSentenceList();
                if (sentenceEntityList != null && sentenceEntityList.size() > 0) {
                    try {
                        // The last sentence's content may itself be null or empty;
                        // broadcastUpdateText then shows displayText instead.
                        shownText = sentenceEntityList.get(sentenceEntityList.size() - 1).content;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        AppLogger.logErrorThrowable("HeadsetIflybudsWidget", "", e);
                    }
                }
            }
        } else {
            // 移除文本开头的标点
            if(PunctuationUtil.isPunctuation(String.valueOf(text.charAt(0)))){
                // A text made of a single punctuation mark becomes empty here, and
                // broadcastUpdateText then replaces it with displayText.
                shownText = text.substring(1);
            }else{
                shownText = text;
            }
        }
        return shownText;
    }
    public static void broadcastUpdateText(String tranText) {
      // Nothing is sent unless onEnabled has recorded that a widget instance exists.
      boolean bWidgetAdded = SettingsCache.getInstance().getBoolean("HEADSET_WIDGET_ADDED");
      AppLogger.logDebug("HeadsetIflybudsWidget", "postUpdateTranTextAction:"+tranText + bWidgetAdded);
        if (bWidgetAdded) {  // 添加了widget才发送广播
            String shownText = pickDisplayText(tranText);
            if (TextUtils.isEmpty(shownText)) {
                shownText = displayText;
            }

            Intent intent = new Intent("com.iflybuds.appwidget.updateui");
            // Setting the package limits delivery to this app's own receivers.
            intent.setPackage(BaseApp.getAppContext().getPackageName());
            intent.putExtra("isincallrecord_text", shownText);
            BaseApp.getAppContext().sendBroadcast(intent);
        }
    }

    /**
     * The broadcast carries no text, so onReceive keeps the current displayText and only redraws.
     * The connection update is posted to the notification manager even when no widget is added.
     */
    public static void refreshWidgets() {
        if (SettingsCache.getInstance().getBoolean("HEADSET_WIDGET_ADDED")) {
            Intent intent = new Intent("com.iflybuds.appwidget.updateui");
            intent.setPackage(BaseApp.getAppContext().getPackageName());
            BaseApp.getAppContext().sendBroadcast(intent);
        }

        HeadsetNotificationManager.getInstance().postConnectUpdate();
    }

    /**
     * Rebuilds every instance of this provider at once through its ComponentName. A null manager
     * is logged and ignored, and any exception while building the views is logged instead of being
     * thrown out of the receiver.
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager) {
        AppLogger.logDebug("HeadsetIflybudsWidget", "updateAppWidget:" + (appWidgetManager == null));
        if (appWidgetManager == null) {
            return;
        }
        try {
            ChoiceItem item = new ChoiceItem(context);
            RemoteViews views = item.buildRemoteViews(displayText);
            ComponentName componentName = new ComponentName(context, HeadsetIflybudsWidget.class);
            appWidgetManager.updateAppWidget(componentName, views);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("HeadsetIflybudsWidget", "updateAppWidget err: ", e);
        }
    }

    /**
     * Same as updateWidget, but for one id; onUpdate calls it once per id.
     */
    public final void updateWidgetById(Context context, AppWidgetManager appWidgetManager,
                                  int appWidgetId) {
        AppLogger.logDebug("HeadsetIflybudsWidget", "updateAppWidget:" + (appWidgetManager == null));
        if (appWidgetManager == null) {
            return;
        }
        try {
            ChoiceItem item = new ChoiceItem(context);
            RemoteViews views = item.buildRemoteViews(displayText);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("HeadsetIflybudsWidget", "updateAppWidget err: ", e);
        }
    }


    @Override
    public void onDisabled(Context context) {
        AppLogger.logDebug("HeadsetIflybudsWidget", "onDisabled");
        // The system calls onDisabled when the last instance is removed. Clearing the flag stops
        // broadcastUpdateText and refreshWidgets from sending.
        SettingsCache.getInstance().putBoolean("HEADSET_WIDGET_ADDED", false);
    }

    @Override
    public void onEnabled(Context context) {
        AppLogger.logDebug("HeadsetIflybudsWidget", "onEnabled");
        // The system calls onEnabled when the first instance is added, so the flag turns
        // broadcasts on.
        SettingsCache.getInstance().putBoolean("HEADSET_WIDGET_ADDED", true);
        OpCodeManager.getInstance().onEvent("A0070");
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        AppLogger.logDebug("HeadsetIflybudsWidget", "onReceive action:" + action);
        // Update requests with a non-empty id array are passed straight to onUpdate; missing
        // extras or an empty array are skipped here.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            final BaseBundle extras = intent.getExtras();
            if (extras != null) {
                int[] appWidgetIds = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                if (appWidgetIds != null && appWidgetIds.length > 0) {
                    AppLogger.logDebug("HeadsetIflybudsWidget", "onReceive ACTION_APPWIDGET_UPDATE appWidgetIds:" + appWidgetIds.length);
                    // 直接执行onUpdate方法实现widget的更新操作
                    this.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
                }
            }
        } else if ("com.iflybuds.appwidget.updateui".equals(action)) {
            String shownText = intent.getStringExtra("isincallrecord_text");

            // Empty or missing text keeps the previous displayText, as happens with the broadcast
            // from refreshWidgets.
            if (!TextUtils.isEmpty(shownText)) {
                displayText = shownText;
            }
            updateWidget(context, AppWidgetManager.getInstance(context));
        }

        // Always chained, so the base provider still dispatches the standard widget actions to
        // their callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidgetById(context, appWidgetManager, appWidgetId);
        }
        AppLogger.logDebug("HeadsetIflybudsWidget", "onUpdate: " + appWidgetIds.length);
    }
}
