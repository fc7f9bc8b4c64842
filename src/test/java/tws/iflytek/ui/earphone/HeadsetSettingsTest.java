package tws.iflytek.ui.earphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.next;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import earphone.EarphoneStandIn;
import tws.iflytek.headset.R;

/**
 * The headset's settings as a user reaches them: the home screen's device card with the earphones
 * connected, then the settings hub it opens and each settings screen, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class HeadsetSettingsTest {

    private Activity home;
    private EarphoneStandIn earphone;

    @Before
    public void connect() throws Exception {
        home = ConnectedEarphoneApp.home();
        earphone = ConnectedEarphoneApp.connect();
    }

    @Test
    public void connectingShowsTheDeviceCardWithTheBatteryTheEarphonesReport() throws Exception {
        TextView left = home.findViewById(R.id.power_left_text);
        await(() -> left.getText().toString().contains("80"));
        assertTrue(((TextView) home.findViewById(R.id.power_right_text)).getText().toString().contains("75"));

        click(home, R.id.device_card);
        Activity hub = next();
        assertEquals(HeadsetSettingMoreActivity.class, hub.getClass());
    }
}
