/*
 * Covers what happens after the user taps a push notification. The broadcast with KIND_OPENED
 * reaches the app's receiver, which starts OpenClickActivity; that screen reads the extra JSON's
 * scene and either opens the linked page in WebViewActivity or sends the user home and finishes. A
 * third test calls the browser's WebViewClient directly with an app-scheme link and checks that
 * the store page opens with the user's location appended.
 */
package tws.iflytek.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.location.LocationManager2;
import cn.jpush.android.api.JPushInterface;
import com.tencent.map.geolocation.TencentLocation;
import tws.iflytek.browser.BrowserView;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.TwsHomeActivity;

/** A push notification opened by the user leads to the page its link names, in the app's browser. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Test
    public void anOpenedNotificationShowsItsLinkedPageInTheAppBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // A page on the local loopback test server.
        String page = "http://127.0.0.1:18080/news/1";
        // What the push SDK broadcasts when the user taps the notification.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"scene\":\"jump\",\"message_id\":\"m1\","
                        + "\"link\":{\"type\":2,\"url\":\"" + page + "\",\"title\":\"News\"}}"));
        // Runs the receiver, which starts OpenClickActivity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenClickActivity.class.getName(), open.getComponent().getClassName());
        // OpenClickActivity in turn starts the browser screen, fetched on the next line.
        ShowApp.start(open);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), browser.getComponent().getClassName());
        WebViewActivity screen = (WebViewActivity) ShowApp.start(browser);
        // Gives the browser screen 100 ms of virtual time to set its title and load the url.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("News", ((TextView) screen.findViewById(R.id.base_title_name)).getText().toString());
        // Reads the url the inner WebView was last asked to load, through Robolectric's WebView
        // shadow.
        assertEquals(page, shadowOf(((BrowserView) screen.findViewById(R.id.web_view)).webView).getLastLoadedUrl());
    }

    @Test
    public void anOpenedFeedbackNotificationGoesToTheDiscoverTabAndLeavesNoEmptyScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"scene\":\"feedback\",\"message_id\":\"m2\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        OpenClickActivity opened = (OpenClickActivity) ShowApp.start(shadowOf(app).getNextStartedActivity());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(TwsHomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is asked for TARGET 2; the -1 default makes a missing extra fail.
        assertEquals(2, home.getIntExtra("TARGET", -1));
        // OpenClickActivity finishes itself after starting home, so no blank screen stays behind.
        assertTrue(opened.isFinishing());
    }

    @Test
    public void aPagesStoreLinkOpensTheStorePageWithTheUsersLocation() {
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location("gps");
        here.setLatitude(31.82);
        here.setLongitude(117.23);
        // The location is set straight on the singleton's field, so no location request is made.
        LocationManager2.getInstance().location = new TencentLocation(here);
        WebViewActivity screen = (WebViewActivity) ShowApp.start(new Intent(app, WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:18080/news/1"));
        WebView web = ((BrowserView) screen.findViewById(R.id.web_view)).webView;

        // The page links to its store finder, whose address already has a query.
        String store = "http://127.0.0.1:18080/map/store?city=hf";
        // Calls the client's override hook as if the page had navigated to an iflybuds link; the
        // store url is URL-encoded so its own query stays inside the url parameter.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "iflybuds://web?url=" + URLEncoder.encode(store, StandardCharsets.UTF_8) + "&title=Stores");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Because the store url already has a query, the coordinates are appended with "&" rather
        // than "?".
        assertEquals(store + "&lat=31.82&lng=117.23", opened.getStringExtra("url"));
    }
}
