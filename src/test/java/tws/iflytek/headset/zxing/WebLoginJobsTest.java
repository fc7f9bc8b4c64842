/*
 * Drives the QR web login end to end against the local API server: the intro screen opens the
 * scanner, a decoded code is checked with the server, and confirming it records the signed-in
 * number as the web page's user. The clients screen then lists that page, and its logout row with
 * the popup's confirm removes it from the server. A second test feeds the scanner a login id the
 * server never issued.
 */
package tws.iflytek.headset.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.ClientControlActivity;
import tws.iflytek.ui.LoginWebActivity;

/** QR login: a web page's code scanned and confirmed signs the page in; the clients screen lists it and signs it out. */
@RunWith(RobolectricTestRunner.class)
public class WebLoginJobsTest {
    /**
     * The account signed in on the phone; the server is expected to record this number as the web
     * page's user.
     */
    private static final String NUMBER = "13812345678";

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aScannedAndConfirmedWebCodeSignsThePageInAndTheClientsScreenSignsItOut() {
        api.signIn(NUMBER);
        // The scanner needs the camera and vibration; granting both up front keeps it from
        // stopping to ask for them.
        shadowOf(api.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        // Opens a pending login on the server and returns the id that the page's QR code would
        // carry.
        String loginId = api.server.openWebLogin();

        LoginWebActivity intro = (LoginWebActivity) ShowApp.start(new Intent(api.app, LoginWebActivity.class));
        intro.findViewById(R.id.result_btn).performClick();
        // Robolectric only records the intent the button starts, so the test checks it and then
        // starts the scanner itself.
        Intent scanner = shadowOf(api.app).getNextStartedActivity();
        assertEquals(ZxingScanActivity.class.getName(), scanner.getComponent().getClassName());
        ZxingScanActivity scan = (ZxingScanActivity) ShowApp.start(scanner);
        // What the scan view decodes from the page's QR code.
        scan.onScanQRCodeSuccess("{\"type\":\"iflybuds\",\"value\":\"" + loginId + "\"}");
        idle();
        assertEquals(api.app.getString(R.string.web_login_confirm), scan.resultTitle.getText().toString());
        // Scanning alone must not sign the page in; only the confirm button below does that.
        assertNull(api.server.webUser(loginId));
        scan.resultBtn.performClick();
        idle();

        assertEquals(NUMBER, api.server.webUser(loginId));
        // After a successful confirm the scanner closes.
        assertTrue(scan.isFinishing());

        ClientControlActivity clients = (ClientControlActivity) ShowApp.start(new Intent(api.app, ClientControlActivity.class));
        idle();
        ListView list = clients.binding.listView;
        assertEquals(1, list.getAdapter().getCount());
        // Builds row 0 with no recycled view and takes its logout text, whose click opens the
        // confirmation popup used on the next line.
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.logout);
        row.performClick();
        clients.popupWindow.getContentView().findViewById(R.id.confirm).performClick();
        idle();
        assertNull(api.server.webUser(loginId));
        // With the only client signed out, the list is empty and the no-device tip shows.
        assertEquals(View.VISIBLE, clients.binding.tvNoDeviceTips.getVisibility());
    }

    @Test
    public void aCodeTheServerDoesNotKnowIsShownInvalid() {
        api.signIn(NUMBER);
        ZxingScanActivity scan = (ZxingScanActivity) ShowApp.start(new Intent(api.app, ZxingScanActivity.class));
        // The JSON has the right shape, but the server has no pending login with this id.
        scan.onScanQRCodeSuccess("{\"type\":\"iflybuds\",\"value\":\"wl-expired\"}");
        idle();

        assertEquals(api.app.getString(R.string.qr_code_invalid), scan.resultTitle.getText().toString());
        // Besides the invalid-code title, the result button turns into a retry.
        assertEquals(api.app.getString(R.string.common_retry), scan.resultBtn.getText().toString());
    }

    /**
     * Advances the main looper by 300 ms of virtual time, running posted work and any delayed
     * tasks due within it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
