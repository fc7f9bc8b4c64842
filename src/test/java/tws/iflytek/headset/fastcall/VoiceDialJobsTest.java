package tws.iflytek.headset.fastcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home2.ClickFilter;
import lib.core.data.settings.ConfigStore;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;

/** Voice-dial settings of a returning user: the auto-call switch and the contact aliases, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class VoiceDialJobsTest {
    /**
     * Aliases are added only under this number. The two tests that switch the session to another
     * number therefore load none of them.
     */
    private static final String CALLER = "13800000000";

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        server.keepSession("token-of-an-earlier-run", CALLER);
        // The click filter's last click outlives the test method that made it.
        ClickFilter.reset();
    }

    /** One server for the class: the app's REST client keeps the address it first called. */
    @AfterClass
    public static void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void theAutoCallSwitchIsStoredAndShownWhenTheScreenOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // The switch starts unchecked, and one click stores true under the ConfigStore key.
        FastCallActivity screen = (FastCallActivity) ShowApp.start(new Intent(app, FastCallActivity.class));
        assertFalse(screen.autoCallCheck.isCheckedState());
        screen.findViewById(R.id.autocall_check).performClick();
        assertTrue(ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_AUTO_CALL_NEARNUM"));

        // This is a new activity instance, so its checked state can only come from the stored
        // setting, not from the first screen's views.
        FastCallActivity again = (FastCallActivity) ShowApp.start(new Intent(app, FastCallActivity.class));
        assertTrue(again.autoCallCheck.isCheckedState());
    }

    @Test
    public void aContactsAliasesShowInOneRowAndDeletingItRemovesThemFromTheServer() {
        // Three aliases under two names, two of them under the first name. The list should show 2
        // rows, with that contact's aliases joined by "/" in the order added.
        server.addAlias(CALLER, "张三", "老张");
        server.addAlias(CALLER, "张三", "三哥");
        server.addAlias(CALLER, "李四", "四叔");
        Application app = RuntimeEnvironment.getApplication();
        FastCallActivity settings = (FastCallActivity) ShowApp.start(new Intent(app, FastCallActivity.class));
        settings.findViewById(R.id.contact_alias).performClick();
        // The click only queues an intent. ShowApp.start then runs the alias screen from it.
        ContactAliasActivity aliases = (ContactAliasActivity) ShowApp.start(shadowOf(app).getNextStartedActivity());
        await(() -> aliases.adapter != null);
        assertEquals(2, aliases.listView.getCount());
        // Row order is not assumed. The row is whichever of the two entries holds the contact with
        // two aliases.
        int row = aliases.appellations.get(0).getName().equals("张三") ? 0 : 1;
        // getView builds a fresh row for that position instead of reading the ListView's child.
        // The delete click below uses another fresh row for the same position.
        TextView nickname = aliases.adapter.getView(row, null, aliases.listView).findViewById(R.id.alias_nickname);
        assertEquals("老张/三哥", nickname.getText().toString());

        aliases.adapter.getView(row, null, aliases.listView).findViewById(R.id.delete_btn).performClick();
        // The wait ends when the screen's list drops to one entry. Reopening the screen then shows
        // that the server no longer returns the deleted contact.
        await(() -> aliases.appellations.size() == 1);

        ContactAliasActivity reopened = (ContactAliasActivity) ShowApp.start(new Intent(app, ContactAliasActivity.class));
        await(() -> reopened.adapter != null);
        assertEquals(1, reopened.listView.getCount());
        assertEquals("李四", reopened.appellations.get(0).getName());
    }

    @Test
    public void withoutAliasesTheScreenShowsTheUsageVideoOnlineAndTheNoDataPageOffline() {
        server.keepSession("token-of-an-earlier-run", "13900000000");
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the device counts as offline. The screen then shows its no-data
        // page and keeps the video layout gone.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ContactAliasActivity offline = (ContactAliasActivity) ShowApp.start(new Intent(app, ContactAliasActivity.class));
        await(() -> offline.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offline.videoLayout.getVisibility());

        // Once online, the refresh button loads the screen again, and with still no aliases it
        // shows the usage video.
        ShowApp.goOnline();
        offline.refreshView.performClick();
        await(() -> offline.videoLayout.getVisibility() == View.VISIBLE);
        assertTrue(offline.videoUrl.endsWith("/help/usage_alias_name.mp4"));
    }

    @Test
    public void aUsageVideoThatFailsToLoadTakesTheWaitingDialogAway() {
        // The network is left as it is here, and the video layout appears while the waiting dialog
        // is still up.
        server.keepSession("token-of-an-earlier-run", "13900000000");
        ContactAliasActivity screen = (ContactAliasActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), ContactAliasActivity.class));
        await(() -> screen.videoLayout.getVisibility() == View.VISIBLE);
        assertTrue(screen.waitingDialog.isShowing());
        // Calls the error listener the screen set on its VideoView directly, as a failed playback
        // would.
        shadowOf(screen.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(screen.waitingDialog.isShowing());
    }
}
