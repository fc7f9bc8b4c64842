/*
 * Sends phone-state broadcasts through the app while an earphone is connected, and after each one
 * checks the state that CallStateManager holds. Ringing, answering and hanging up must give
 * incoming, answered-incoming and incoming-ended in that order.
 */
package tws.iflytek.base.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The phone-state watch: the system's call-state broadcasts, as the app's manifest receiver hears them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class PhoneStateWatchTest {

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void anAnsweredCallAndItsHangUpAreToldApartWhileTheEarphonesAreConnected() throws Exception {
        ConnectedEarphoneApp.home();
        ConnectedEarphoneApp.connect();
        CallStateManager calls = CallStateManager.getInstance();
        phoneState("RINGING");
        assertEquals(PhoneState.INCOMING, calls.phoneState);
        phoneState("OFFHOOK");
        assertEquals(PhoneState.INCOMING_OFFHOOK, calls.phoneState);
        phoneState("IDLE");
        // Idle after an answered incoming call must count as that call's end, not as a plain idle.
        assertEquals(PhoneState.INCOMING_END, calls.phoneState);
    }

    /**
     * The broadcast carries only the state, with no caller number, and idling the main looper lets
     * the receiver run before the caller asserts.
     */
    private static void phoneState(String state) {
        Intent intent = new Intent("android.intent.action.PHONE_STATE").putExtra("state", state);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
