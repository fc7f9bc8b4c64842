package tws.iflytek.headset.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import standin.SpeechServer;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * The speech stand-in and the REST stand-in, which knows the session of the returning user, on
 * loopback for a test of the speech jobs on connected earphones, online, with the microphone and
 * any other permissions given granted; the earphones' link ends after.
 */
public class SpeechServerRule extends ExternalResource {
    public SpeechServer speech;
    private final String[] permissions;

    public SpeechServerRule(String... permissions) {
        this.permissions = permissions;
    }

    @Override
    protected void before() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        speech = SpeechServer.start(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        ShowApp.goOnline();
    }

    @Override
    protected void after() {
        try {
            speech.stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ApiServer.stop();
        ConnectedEarphoneApp.end();
    }
}
