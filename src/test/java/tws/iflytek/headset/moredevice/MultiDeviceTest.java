package tws.iflytek.headset.moredevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.next;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

import earphone.EarphoneStandIn;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.veldebex.LionConnectWarningActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * The connection screen of the settings hub, reached from the home screen's device card: the
 * phones the earphones link, their history and the dual-connection switch, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class MultiDeviceTest {

    private Activity home;
    private EarphoneStandIn earphone;

    @Before
    public void connect() throws Exception {
        home = ConnectedEarphoneApp.home();
        earphone = ConnectedEarphoneApp.connect();
        synchronized (earphone) {
            // This unlinked phone becomes the single history row that most cases wait for with
            // deviceList.size() == 1.
            earphone.phones.add(new EarphoneStandIn.Phone(new byte[]{1, 2, 3, 4, 5, 6}, "Office tablet", false, false));
        }
    }

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    private MoreDeviceActivity open() {
        click(home, R.id.device_card);
        click(next(), R.id.h_blue_connect_layout);
        return (MoreDeviceActivity) next();
    }

    @Test
    public void withDualConnectionOnAPhoneTappedInTheHistoryTakesTheSecondSlot() {
        earphone.dualConnect = true;
        MoreDeviceActivity screen = open();
        // Both the linked phone's name and the history row must have arrived before the tap,
        // otherwise it could hit an empty list.
        await(() -> "My phone".equals(screen.firstNameText.getText().toString()) && screen.deviceList.size() == 1);
        shadowOf(screen.deviceListView).clickFirstItemContainingText("Office tablet");
        await(() -> "Office tablet".equals(screen.secondNameText.getText().toString()));
        // Once the tablet takes the second slot it leaves the history, which is then empty and
        // hidden.
        assertEquals(View.VISIBLE, screen.secondDeviceLayout.getVisibility());
        assertEquals(View.GONE, screen.historyLayout.getVisibility());
    }

    @Test
    public void theDualConnectionSwitchTurnedOnIsTheEarphonesModeAndItsWarningOpens() {
        MoreDeviceActivity screen = open();
        await(() -> !screen.deviceSwitchCheck.isCheckedState());
        click(screen, R.id.device_d_s_check);
        await(() -> screen.deviceSwitchCheck.isCheckedState());
        assertTrue(earphone.dualConnect);

        click(screen, R.id.warning);
        assertEquals(LionConnectWarningActivity.class, next().getClass());
    }

    @Test
    public void withDualConnectionOffATappedPhoneIsRefusedAndHalfAMinuteLaterTheScreenSaysSo() {
        MoreDeviceActivity screen = open();
        await(() -> screen.deviceList.size() == 1);
        shadowOf(screen.deviceListView).clickFirstItemContainingText("Office tablet");
        // Right after the tap, the adapter marks the tapped phone as connecting by its send MAC.
        assertEquals(screen.deviceList.get(0).getSendMac(), screen.deviceAdapter.connectedMac);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(screen.lhdcPopup.isShowing());
        assertEquals("", screen.deviceAdapter.connectedMac);
        assertEquals(View.GONE, screen.secondDeviceLayout.getVisibility());
    }

    @Test
    public void aPhoneForgottenInEditModeLeavesTheEarphonesHistory() {
        MoreDeviceActivity screen = open();
        await(() -> screen.deviceList.size() == 1);
        // The title bar's right button puts the list into edit mode with delete icons.
        click(screen, R.id.base_right_lay);
        // Populating the list view creates its row views, so the delete icon in row 0 can be
        // clicked.
        shadowOf(screen.deviceListView).populateItems();
        assertTrue(screen.deviceListView.getChildAt(0).findViewById(R.id.delete_icon).performClick());
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.getContentView().findViewById(R.id.pop_confirm).performClick());
        // With the tablet dropped only the linked phone is left, and the empty history hides.
        await(() -> earphone.phones.size() == 1);
        assertEquals(View.GONE, screen.historyLayout.getVisibility());
    }

    @Test
    public void thePhoneNamedInTheForgetConfirmationIsForgottenThoughTheHistoryReordersMeanwhile() {
        synchronized (earphone) {
            earphone.phones.add(new EarphoneStandIn.Phone(new byte[]{7, 8, 9, 10, 11, 12}, "Home laptop", false, false));
        }
        MoreDeviceActivity screen = open();
        await(() -> screen.deviceList.size() == 2);
        click(screen, R.id.base_right_lay);
        shadowOf(screen.deviceListView).populateItems();
        assertTrue(screen.deviceListView.getChildAt(0).findViewById(R.id.delete_icon).performClick());
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        synchronized (earphone) {
            Collections.swap(earphone.phones, 1, 2);
        }
        HeadsetManager.getInstance().requestBondPhoneList();
        await(() -> screen.deviceList.size() == 2 && "Home laptop".equals(screen.deviceList.get(0).getName()));
        assertTrue(confirm.getContentView().findViewById(R.id.pop_confirm).performClick());
        await(() -> earphone.phones.size() == 2);
        // Office tablet, row 0 when the popup opened, is the phone removed; Home laptop, row 0
        // after the reorder, stays.
        assertEquals("Home laptop", earphone.phones.get(1).name);
    }

    @Test
    public void pairingANewPhoneWithTheLeftEarbudOutOfTheEarAsksToWearBoth() {
        synchronized (earphone) {
            earphone.position = 0x46; // left out of the case, right in the ear
        }
        click(open(), R.id.connect_new_device);
        await(() -> AccountJobsTest.toastShown("请先佩戴好左右耳机"));
    }
}
