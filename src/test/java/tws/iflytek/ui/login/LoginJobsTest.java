package tws.iflytek.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.ApiServer;
import tws.iflytek.headset.R;
import app.resources.ids.ViewIds;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.login.verificationcodeview.VerificationCodeView;

/**
 * Sign-in by phone number and SMS code on the login screen, against the REST stand-in: the
 * agreement box, the number check, the image code and the code-entry screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String NUMBER = "13812345678";
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        HttpServiceFactoryLongTimeout.instance = null;
        // The requests run on the calling thread; their answers are posted to the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        UserAccountManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        ClickFilter.reset();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    @Test
    public void numberAndSmsCodeSignInStoresTheUserAndOpensTheNextScreen() {
        LoginActivity login = (LoginActivity) ShowApp.start(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.checkbox_layout).performClick();
        ((EditText) login.findViewById(R.id.input)).setText(NUMBER);
        login.findViewById(R.id.button).performClick();
        idle(Duration.ofMillis(100));

        // The server asks for the image code: the dialog shows it, the user types what it reads.
        VerifyCodeImageDialog dialog = login.verifyCodeDialog;
        assertTrue(dialog.isShowing());
        dialog.answerInput.setText(server.imageAnswer(login.imageKey));
        dialog.confirmButton.performClick();
        idle(Duration.ofMillis(500));

        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyCodeCheckActivity.class.getName(), entry.getComponent().getClassName());
        Activity codeScreen = ShowApp.start(entry);
        VerificationCodeView cells = codeScreen.findViewById(R.id.verification_view);
        String code = server.smsCode(NUMBER);
        for (int i = 0; i < code.length(); i++) {
            ((TextView) cells.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idle(Duration.ofMillis(100));

        assertEquals(NUMBER, UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getCaller());
        assertTrue(codeScreen.isFinishing());
        // A first sign-in with no earphones connected before opens the first-start page.
        assertEquals("tws.iflytek.FirstStartNomalActivity", nextScreen());
    }

    @Test
    public void malformedNumberShowsTheAppsMessageAndSendsNothing() {
        LoginActivity login = (LoginActivity) ShowApp.start(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.checkbox_layout).performClick();
        ((EditText) login.findViewById(R.id.input)).setText("12345");
        login.findViewById(R.id.button).performClick();
        idle(Duration.ofMillis(100));

        assertTrue(toastShown(app.getString(R.string.input_correct_num)));
        assertNull(login.verifyCodeDialog);
    }

    @Test
    public void uncheckedAgreementBoxAsksForConsentBeforeAnyRequest() {
        LoginActivity login = (LoginActivity) ShowApp.start(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.input)).setText(NUMBER);
        login.findViewById(R.id.button).performClick();
        idle(Duration.ofMillis(100));

        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertNull(login.verifyCodeDialog);
        assertNull(server.smsCode(NUMBER));
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether a toast showed this text: the app shows it in its own toast layout. */
    static boolean toastShown(String text) {
        return ShadowToast.showedCustomToast(text, ViewIds.firstViewId);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
