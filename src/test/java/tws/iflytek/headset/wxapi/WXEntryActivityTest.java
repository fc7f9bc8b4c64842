/*
 * Checks that a WeChat login reply delivered to WXEntryActivity is turned into an EventBus event
 * carrying the auth code, and that the activity closes itself once it has handed the reply on.
 */
package tws.iflytek.headset.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.wechat.WeChatEventDate;
import event.EventMessage;

/** WeChat's reply to a login request reaches the app as event 5001 with the auth code. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * The last event posted on the default bus while this test is registered; it stays null until
     * something is posted.
     */
    private EventMessage<?> received;

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        received = message;
    }

    @Test
    public void authReplyPostsTheCodeAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-7";
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        // Writes the response fields into the bundle in the form the SDK uses for its extras, so
        // the activity reads this reply as a real one.
        resp.toBundle(bundle);
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle);

        // Registering before create() is needed because the activity posts while it is being
        // created, and the event is delivered on the posting thread; unregistering in finally
        // keeps later tests from reaching this subscriber.
        EventBus.getDefault().register(this);
        try {
            ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, reply).create();
            // No looper idling is needed here: with the default posting thread mode, the event has
            // already reached onEvent when create() returns.
            assertEquals(5001, received.getCode());
            assertEquals("wx-auth-7", ((WeChatEventDate) received.getData()).getCode());
            assertTrue(controller.get().isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
