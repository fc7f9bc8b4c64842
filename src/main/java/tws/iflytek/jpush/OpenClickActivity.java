/*
 * Starts when a notification is tapped, with no screen of its own. onCreate parses the JPush extra
 * JSON into a MessageExtraEntity and marks the message as read. It then routes on the scene:
 * feedback goes to home tab 2, jump hands off to the link. Every path ends with finish.
 */
package tws.iflytek.jpush;

import android.os.Bundle;

import com.google.gson.Gson;

import log.AppLogger;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.retrofit.bean.responsebody.MessageEntity;

/**
 * 点击通知后打开，用来解析跳转协议的Activity
 */
public class OpenClickActivity extends BaseActivity {

    public final void openFromNotification() {
        String extra = getIntent().getStringExtra("cn.jpush.android.EXTRA");
        AppLogger.e("OpenClickActivity", "用户点击打开了通知：" + extra);

        MessageExtraEntity customEntity;
        // Malformed JSON is caught and treated like a missing payload. A null extra also yields
        // null from Gson, so both cases end in finish.
        try {
            customEntity = new Gson().fromJson(extra, MessageExtraEntity.class);
        } catch (Exception e) {
            customEntity = null;
            AppLogger.e("OpenClickActivity", "解析通知数据失败：" + e.getMessage());
        }
        if (customEntity == null) {
            finish();
            return;
        }

        // Runs before the scene checks, so a message with an unknown scene is still marked as
        // read.
        MessageEntity.read(customEntity.getMessage_id());
        if (MessageExtraEntity.SCENE_FEEDBACK.equals(customEntity.getScene())) {
            AppLogger.e("OpenClickActivity", "跳转发现页");
            TwsHomeActivity.startTargetTab(2);
            finish();
            return;
        }
        if (MessageExtraEntity.SCENE_JUMP.equals(customEntity.getScene())) {
            MessageExtraEntity.LinkEntity linkEntity = customEntity.getLink();
            if (linkEntity == null) {
                finish();
                return;
            }
            // Navigation is left to LinkEntity.jump, with this activity as the context.
            linkEntity.jump(this);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openFromNotification();
    }
}
