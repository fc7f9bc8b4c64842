package tws.iflytek.ui.selratia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** AI settings, opened from the "mine" tab: the options the server offers and the user's choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class)
public class AiSettingsJobsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void setUp() {
        // The stored session lets the returning app start signed in.
        api.server.keepSession("token-of-an-earlier-run", "13800000000");
        // The phone is online: on Wi-Fi, which reaches the internet.
        ShowApp.goOnline();
    }

    @Test
    public void switchingSmartTitlesOnIsKeptByTheServer() {
        TwsHomeActivity home = (TwsHomeActivity) ShowApp.launch(2).get(1);
        TabLayout tabs = RecordListJobsTest.find(home.getWindow().getDecorView(), TabLayout.class);
        // Tab index 3 is the "mine" tab that holds the AI settings entry.
        tabs.getTabAt(3).view.performClick();
        // One second of looper time lets the tab's content be laid out before the entry is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.setting_ai).performClick();
        AiSettingsActivity settings = (AiSettingsActivity) RecordListJobsTest.next();
        RecyclerView list = settings.getBinding().selraTiaRecyclerView;
        View row = RecordListJobsTest.itemShowing(list, "Smart titles");
        XCheckBox toggle = row.findViewById(R.id.ai_setting_switch_item_switch);
        // The option must start off, or the later check would prove nothing.
        assertFalse(toggle.isCheckedState());
        toggle.performClick();
        // Lets the change reach the server and the list be read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Shown as the server now reports it, after the list is read again.
        row = RecordListJobsTest.itemShowing(list, "Smart titles");
        assertTrue(((XCheckBox) row.findViewById(R.id.ai_setting_switch_item_switch)).isCheckedState());
    }
}
