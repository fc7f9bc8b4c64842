/*
 * Wraps two JPush tasks: showLocalNotification posts an immediate local notification with a title,
 * body and JSON extra, and buildJumpMessage builds a JSON extra of that kind, with a "jump" scene
 * and a type 1 link.
 */
package tws.iflytek.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.google.gson.Gson;

import log.AppLogger;

/**
 * 常用方法抽离 简易封装极光的方法
 */
public class JPushHelper {

    public static void showLocalNotification(Context context,String title,String content,String extra){
        JPushLocalNotification notification = new JPushLocalNotification();
        notification.setBuilderId(0);
        notification.setContent(content);
        notification.setTitle(title);

        // This is seconds since the epoch, so two notifications added within the same second get
        // the same id.
        long notificationId = System.currentTimeMillis()/1000;
        notification.setNotificationId(notificationId);
        notification.setBroadcastTime(System.currentTimeMillis());

        //设置extra
        notification.setExtras(extra);
        JPushInterface.addLocalNotification(context, notification);
        AppLogger.logVerbose("ExampleUtil","添加本地通知，notification_id:"+notificationId);
    }

    /**
     * 构建消息点击后跳转画面的数据体
     * @param url
     * @param recordId
     * @return
     */
    public static String buildJumpMessage(String url,String recordId){
        MessageExtraEntity entity = new MessageExtraEntity();
        entity.setScene("jump");
        MessageExtraEntity.LinkEntity linkEntity = new MessageExtraEntity.LinkEntity();
        // The record id is appended directly to the url, so the url must already end in its own
        // separator; "x?" and "5" give "x?record_id=5".
        String jump = url + "record_id=" + recordId;

        linkEntity.setUrl(jump);
        linkEntity.setType(1);
        entity.setLink(linkEntity);
        return new Gson().toJson(entity);
    }
}
