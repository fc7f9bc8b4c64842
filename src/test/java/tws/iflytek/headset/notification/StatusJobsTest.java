package tws.iflytek.headset.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.update.FirmwareUpgradeJobsTest.connectEarphones;
import static tws.iflytek.ui.update.FirmwareUpgradeJobsTest.inReach;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

import earphone.EarphoneStandIn;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.captions.MicRecognizerService;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.ui.Notify3Ac;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.update.FirmwareUpgradeJobsTest;

/**
 * What the app shows of the connected earphones outside its screens and on arrival: the status
 * notification with its shortcuts, the home-screen widget and the battery popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = FirmwareUpgradeJobsTest.App.class,
        shadows = {FirmwareUpgradeJobsTest.PhoneAdapter.class, StatusJobsTest.Launcher.class})
public class StatusJobsTest {

    /** The launcher's widget host: an update for the provider reaches each widget it placed. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            AppWidgetManager host = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
            // Forwards to the id-based update for each widget of this provider that the shadow
            // placed, so the widget case can read the battery back through getViewFor.
            host.updateAppWidget(host.getAppWidgetIds(provider), views);
        }
    }

    private Application app;
    private EarphoneStandIn earphone;

    @Before
    public void reachEarphones() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShowApp.launch(2);
        earphone = inReach();
    }

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void theStatusNotificationShowsTheBatteryAndItsMicShortcutStartsAMicRecording() throws Exception {
        connectEarphones();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The status notification is posted under id 1234567 after the connection, not at once, so
        // it is polled.
        await(() -> shadowOf(manager).getNotification(1234567) != null);
        Notification notification = shadowOf(manager).getNotification(1234567);
        // The expanded layout is inflated from its RemoteViews into a throwaway parent so its
        // views and click handlers can be used directly.
        View view = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("80%", ((TextView) view.findViewById(R.id.tv_power_left)).getText().toString());

        assertTrue(view.findViewById(R.id.record_start_mic).performClick());
        // The shortcut starts an activity rather than recording directly, and the started intent
        // is then handed to ShowApp as the system would deliver it.
        Intent shortcut = shadowOf(app).getNextStartedActivity();
        assertEquals(Notify3Ac.class.getName(), shortcut.getComponent().getClassName());
        // the home screen in front takes the shortcut's recording type in place; the recognizer
        // service that the recording binds next is refused here, the speech tests run it
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MicRecognizerService.class));
        ShowApp.start(shortcut);
        // One second of main-looper time lets the steps queued for starting the recording run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the earbuds' microphones start
        await(() -> earphone.recording);
        // Stops the recording so that it does not run on into the next case.
        HeadSetSpeechController.getInstance().stopRecordNotDetail();
    }

    @Test
    public void theStatusNotificationsNoiseButtonTurnsNoiseReductionOnInTheEarphones() throws Exception {
        connectEarphones();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        await(() -> shadowOf(manager).getNotification(1234567) != null);
        assertEquals(3, earphone.anc);
        View view = shadowOf(manager).getNotification(1234567).bigContentView.apply(app, new FrameLayout(app));
        assertTrue(view.findViewById(R.id.jz_on_layout).performClick());
        // one of the noise reduction levels (the earphones' codes 1, 4, 5, 12)
        await(() -> java.util.Set.of(1, 4, 5, 12).contains(earphone.anc));
    }

    @Test
    public void theWidgetShowsTheBatteryAfterTheUpdateBroadcast() throws Exception {
        // The widget is placed before connecting, so the app's battery updates find it.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(HeadsetIflybudsWidget.class, R.layout.headset_iflybuds_widget);
        connectEarphones();
        earphone.leftBattery = 45;
        // notifyBattery sends the new 45% level to the app, whose widget update reaches the placed
        // widget through Launcher.
        earphone.notifyBattery();
        await(() -> "45%".contentEquals(((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget)
                .findViewById(R.id.tv_power_left)).getText()));
    }

    @Test
    public void theBatteryPopupShowsWhatTheEarphonesReportWhenTheAppOpens() throws Exception {
        connectEarphones();
        earphone.leftBattery = 55;
        earphone.notifyBattery();
        // opened again from the launcher: the splash routes to the home screen, which shows it
        ShowApp.launch(1);
        TwsHomeActivity home = (TwsHomeActivity) ActivityTaskManager.getInstance().getActivity(TwsHomeActivity.class.getName());
        await(() -> home.powerDialog != null && home.powerDialog.isShowing());
        // The popup shows the bare number, without the percent sign that the notification and
        // widget use.
        assertEquals("55", home.powerDialog.leftPower.getText().toString());
    }
}
