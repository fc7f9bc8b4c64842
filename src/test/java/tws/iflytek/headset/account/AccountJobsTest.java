package tws.iflytek.headset.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.ResponseCallback2;
import standin.ApiServer;
import tws.iflytek.headset.R;
import app.resources.ids.ViewIds;
import tws.iflytek.headset.wxapi.WXEntryActivity;
import tws.iflytek.ui.login.LoginActivity;
import tws.iflytek.ui.login.NewUserBinderPhoneActivity;
import tws.iflytek.ui.login.VerifyCodeCheckActivity;
import tws.iflytek.ui.login.VerifyCodeImageDialog;
import tws.iflytek.ui.login.verificationcodeview.VerificationCodeView;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;

/**
 * The account jobs against the REST stand-in: sign-in by phone number and SMS code on the login
 * screen (the agreement box, the number check, the image code, the code-entry screen), the
 * account settings' name and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A well-formed eleven-digit number, unlike the five digits the malformed-number test types.
     */
    private static final String NUMBER = "13812345678";
    /**
     * Holds every controller that start builds, plus the settings controller added by hand, so
     * each one is closed once.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @After
    public void tearDown() {
        // Screens left open stay subscribed to the app's events (a WeChat login among them).
        for (ActivityController<?> screen : screens) {
            // Steps down through the lifecycle in order from the resumed state that setup leaves.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void numberAndSmsCodeSignInStoresTheUserAndOpensTheNextScreen() {
        LoginActivity login = (LoginActivity) start(new Intent(api.app, LoginActivity.class));
        // The agreement box must be ticked first, because without it the button shows a consent
        // popup instead, as the unchecked-box test checks.
        login.findViewById(R.id.checkbox_layout).performClick();
        ((EditText) login.findViewById(R.id.input)).setText(NUMBER);
        login.findViewById(R.id.button).performClick();
        // 100 ms of simulated time lets the request's posted answer run on the main looper.
        idle(Duration.ofMillis(100));

        // The server asks for the image code: the dialog shows it, the user types what it reads.
        VerifyCodeImageDialog dialog = login.verifyCodeDialog;
        assertTrue(dialog.isShowing());
        dialog.answerInput.setText(api.server.imageAnswer(login.imageKey));
        dialog.confirmButton.performClick();
        // Gives the confirm's requests half a second of looper time before the started screen is
        // read.
        idle(Duration.ofMillis(500));

        // getNextStartedActivity takes the intent off the queue, so each launched screen is seen
        // only once.
        Intent entry = shadowOf(api.app).getNextStartedActivity();
        assertEquals(VerifyCodeCheckActivity.class.getName(), entry.getComponent().getClassName());
        Activity codeScreen = start(entry);
        VerificationCodeView cells = codeScreen.findViewById(R.id.verification_view);
        String code = api.server.smsCode(NUMBER);
        // Each digit goes into its own cell in order; for a four-digit code, cells 0 to 3 get one
        // character each.
        for (int i = 0; i < code.length(); i++) {
            ((TextView) cells.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idle(Duration.ofMillis(100));

        // The number stored as the caller of the current login info shows that the sign-in
        // completed.
        assertEquals(NUMBER, UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getCaller());
        assertTrue(codeScreen.isFinishing());
        // A first sign-in with no earphones connected before opens the first-start page.
        assertEquals("tws.iflytek.FirstStartNomalActivity", nextScreen());
    }

    @Test
    public void malformedNumberShowsTheAppsMessageAndSendsNothing() {
        LoginActivity login = (LoginActivity) start(new Intent(api.app, LoginActivity.class));
        login.findViewById(R.id.checkbox_layout).performClick();
        ((EditText) login.findViewById(R.id.input)).setText("12345");
        login.findViewById(R.id.button).performClick();
        idle(Duration.ofMillis(100));

        // The toast is matched by its text in the app's own toast layout, and the absent dialog
        // shows that no image-code request was answered.
        assertTrue(toastShown(api.app.getString(R.string.input_correct_num)));
        assertNull(login.verifyCodeDialog);
    }

    @Test
    public void uncheckedAgreementBoxAsksForConsentBeforeAnyRequest() {
        LoginActivity login = (LoginActivity) start(new Intent(api.app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.input)).setText(NUMBER);
        // The box was never ticked, so this click should only raise the popup window.
        login.findViewById(R.id.button).performClick();
        idle(Duration.ofMillis(100));

        assertTrue(shadowOf(api.app).getLatestPopupWindow().isShowing());
        assertNull(login.verifyCodeDialog);
        assertNull(api.server.smsCode(NUMBER));
    }

    @Test
    public void weChatSignInOfANewUserAsksToBindAPhone() {
        start(new Intent(api.app, LoginActivity.class));
        // WeChat answers the login request by opening the app's entry screen with the auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-7";
        Bundle reply = new Bundle();
        // toBundle writes the response fields as extras, and the entry screen reads them from its
        // intent as it would from WeChat.
        resp.toBundle(reply);
        start(new Intent(api.app, WXEntryActivity.class).putExtras(reply));
        idle(Duration.ofMillis(100));

        assertEquals(NewUserBinderPhoneActivity.class.getName(), nextScreen());
        assertNull(UserAccountManager.getInstance().getCurrentLoginInfo());
        // A new user gets a token but no stored login info until a phone is bound.
        assertTrue(UserAccountManager.getInstance().getToken().length() > 0);
    }

    @Test
    public void aNameSavedOnTheNicknameScreenIsReadBackFromTheServer() {
        signIn();
        // Built here rather than through start so that the test keeps the controller and can pause
        // and resume it.
        ActivityController<AccountSettingActivity> controller = Robolectric.buildActivity(AccountSettingActivity.class).setup();
        screens.add(controller);
        Activity settings = controller.get();
        settings.findViewById(R.id.nickname_layout).performClick();
        // Pausing stands for the settings screen going behind the nickname screen; the resume
        // below brings it back.
        controller.pause();
        NicknameEditActivity edit = (NicknameEditActivity) start(shadowOf(api.app).getNextStartedActivity());
        edit.nickNameInput.setText("Lin");
        edit.saveButton.performClick();
        idle(Duration.ofMillis(100));
        assertTrue(edit.isFinishing());

        // Back on the settings screen, the user info is fetched again and replaces the cached one.
        UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().setName("");
        controller.resume();
        idle(Duration.ofMillis(100));
        assertEquals("Lin", UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getName());
        assertEquals("Lin", ((TextView) settings.findViewById(R.id.nick_name)).getText().toString());
    }

    @Test
    public void logoutClearsTheUserAndOpensTheLoginScreen() {
        signIn();
        Activity settings = start(new Intent(api.app, AccountSettingActivity.class));
        settings.findViewById(R.id.login_out).performClick();
        idle(Duration.ofMillis(100));

        assertNull(UserAccountManager.getInstance().getCurrentLoginInfo());
        // Dropping the singleton makes getInstance build a new manager, so the test also checks
        // that nothing a fresh manager reads still holds the user.
        UserAccountManager.instance = null;
        assertNull(UserAccountManager.getInstance().getCurrentLoginInfo());
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    private void signIn() {
        api.signIn(NUMBER);
    }

    /** Signs the number in through the app's own requests, as the login screens do. */
    public static void signIn(Application app, ApiServer server, String number) {
        RequestUtils.loginByImageCode(app, number, null, null, new ResponseCallback2<>(app));
        UserAccountManager.getInstance().login(app, new UserLoginRequestBodey(number, server.smsCode(number)), null);
        idle(Duration.ofMillis(100));
        assertEquals(number, UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getCaller());
        // Draining the started-activity queue means that a test's nextScreen sees only screens
        // started after sign-in.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the sign-in opened
        }
    }

    /** Opens the screen as the system does, and keeps it to close after the test. */
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            // The class is loaded by the component's name, so the intent must name an explicit
            // component, and an unknown class fails the test as an AssertionError.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private String nextScreen() {
        Intent next = shadowOf(api.app).getNextStartedActivity();
        // Null when no screen has started since the last read.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether a toast showed this text: the app shows it in its own toast layout. */
    public static boolean toastShown(String text) {
        // Matches only toasts whose custom view holds the text under ViewIds.firstViewId.
        return ShadowToast.showedCustomToast(text, ViewIds.firstViewId);
    }

    private static void idle(Duration duration) {
        // Runs the main-looper tasks that fall due within the duration while advancing the clock.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
