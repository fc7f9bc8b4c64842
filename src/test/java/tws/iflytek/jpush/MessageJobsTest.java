/*
 * Exercises server-sent messages against the local API server with a signed-in, online user. A
 * custom push broadcast raises a notification and fetches the messages into the local cache. The
 * message centre lists them, opens a linked one in the app's browser and marks it read; it pages
 * through large lists and shows the last fetched cache when offline. The settings screen's
 * switches are saved on the server and read back from it.
 */
package tws.iflytek.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.mine.MessageListActivity;
import tws.iflytek.ui.mine.MessageSettingActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.MessageEntity;

/** Messages from the server: a custom push shows a notification and fetches them; the message centre lists and opens them; the user picks the kinds sent. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The link target that messages point at; the centre must open the app's browser with exactly
     * this url.
     */
    private static final String PAGE = "http://127.0.0.1:18080/news/2";

    @Rule
    public final ApiServerRule api = new ApiServerRule();
    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();
    private JsonObject link;

    /**
     * Runs before each test: signs in, goes online and builds the shared link object (type 2, url,
     * title) that messages carry.
     */
    @Before
    public void signIn() {
        api.signIn("13812345678");
        ShowApp.goOnline();
        link = new JsonObject();
        link.addProperty("type", 2);
        link.addProperty("url", PAGE);
        link.addProperty("title", "News");
    }

    @Test
    public void aCustomPushMessageIsNotifiedAndTheMessagesAreFetched() {
        // Stores the message on the server and returns the extra string that the push broadcast
        // below carries.
        String extra = api.server.addMessage("m1", "New firmware", "Update your earphones", link);
        // What the push SDK broadcasts when a custom message arrives.
        api.app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(api.app.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_MESSAGE)
                .putExtra(JPushInterface.EXTRA_TITLE, "New firmware")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "Update your earphones")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Lets the receiver show the notification and finish its fetch of the server's messages.
        idle();

        Notification shown = shadowOf(api.app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("New firmware", shown.extras.getString(Notification.EXTRA_TITLE));
        // The fetch puts the message into the local cache, where it counts as the one unread
        // message.
        assertEquals("m1", MessageEntity.cacheList().get(0).getMessage_id());
        assertEquals(1, MessageEntity.unreadCount());
    }

    @Test
    public void theMessageCentreListsTheServersMessagesAndOpensOnesLink() {
        api.server.addMessage("m2", "Spring sale", "Cloud plans at half price", link);
        // start only records the intent; the next line fetches it and starts the screen.
        MessageListActivity.start(api.app);
        MessageListActivity centre = (MessageListActivity) ShowApp.start(shadowOf(api.app).getNextStartedActivity());
        idle();

        RecyclerView list = centre.findViewById(R.id.message_list);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two lines findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Spring sale", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // A message from today shows the "today" label followed by a single space.
        assertEquals(api.app.getString(R.string.today) + " ", ((TextView) row.findViewById(R.id.item_time)).getText().toString());
        row.performClick();
        idle();

        Intent page = shadowOf(api.app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
        // Opening the message's link also marks it read in the local read map.
        assertTrue(MessageEntity.findReadMap().get("m2"));
    }

    @Test
    public void theMessageCentreListsEveryMessagePastTwoFullPages() {
        // The server answers 100 messages a page: 250 take three pages.
        for (int i = 0; i < 250; i++) {
            api.server.addMessage("n" + i, "Notice " + i, "Body " + i, link);
        }
        MessageListActivity centre = (MessageListActivity) ShowApp.start(new Intent(api.app, MessageListActivity.class));
        idle();

        // All 250 arrive, so the third page was fetched too; the first one added ends up last in
        // the list.
        assertEquals(250, centre.messages.size());
        assertEquals("Notice 0", centre.messages.get(249).getTitle());
    }

    @Test
    public void aPlainTextMessageIsListedAsReadWithNothingLeftToMarkRead() {
        // A null link makes this a plain-text message.
        api.server.addMessage("m5", "Welcome", "Thanks for joining", null);
        MessageListActivity.start(api.app);
        MessageListActivity centre = (MessageListActivity) ShowApp.start(shadowOf(api.app).getNextStartedActivity());
        idle();

        RecyclerView list = centre.findViewById(R.id.message_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Welcome", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // The plain-text message shows no unread dot, and with nothing unread the title bar's
        // right-hand action is disabled.
        assertEquals(View.GONE, row.findViewById(R.id.item_unread).getVisibility());
        assertFalse(centre.findViewById(R.id.base_title_right_tv).isEnabled());
    }

    @Test
    public void offlineTheMessageCentreShowsTheMessagesLastFetched() {
        api.server.addMessage("m3", "Firmware 5.1", "Now available", link);
        // Fetches and caches m3 while still online; no callback is passed.
        RequestUtils.queryAllMessages(api.app, null);
        idle();
        // m4 exists only on the server, so it can appear only if the centre manages to fetch
        // again.
        api.server.addMessage("m4", "Not fetched", "Sent while offline", link);
        // The phone goes offline: its network no longer reaches the internet.
        ConnectivityManager connectivity = api.app.getSystemService(ConnectivityManager.class);
        // Empty network capabilities mean the active network reports no internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        MessageListActivity centre = (MessageListActivity) ShowApp.start(new Intent(api.app, MessageListActivity.class));
        idle();
        // Only the cached m3 is shown; m4 never reached the phone.
        assertEquals(1, centre.messages.size());
        assertEquals("Firmware 5.1", centre.messages.get(0).getTitle());
    }

    @Test
    public void theKindsOfMessagesSwitchedOnAreKeptByTheServer() {
        // The message centre's settings button opens the choice.
        MessageListActivity.start(api.app);
        MessageListActivity centre = (MessageListActivity) ShowApp.start(shadowOf(api.app).getNextStartedActivity());
        idle();
        centre.findViewById(R.id.iv_message_setting).performClick();
        MessageSettingActivity settings = (MessageSettingActivity) ShowApp.start(shadowOf(api.app).getNextStartedActivity());
        idle();
        // Tapping the research switch sends the change to the server; the expected state
        // afterwards is research on and the other two off.
        settings.getBinding().userResearchCheckBox.performClick();
        idle();
        assertSwitches(settings, false, true, false);
        // Opened again, the screen shows what the server keeps.
        settings = (MessageSettingActivity) ShowApp.start(new Intent(api.app, MessageSettingActivity.class));
        idle();
        assertSwitches(settings, false, true, false);
    }

    /**
     * Checks the three switches in the order products, research, offers.
     */
    private static void assertSwitches(MessageSettingActivity settings, boolean products, boolean research, boolean offers) {
        assertEquals(products, settings.getBinding().productConsultingCheckBox.isCheckedState());
        assertEquals(research, settings.getBinding().userResearchCheckBox.isCheckedState());
        assertEquals(offers, settings.getBinding().specialOfferCheckBox.isCheckedState());
    }

    /**
     * Same 300 ms virtual-time idle as in the other job tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
