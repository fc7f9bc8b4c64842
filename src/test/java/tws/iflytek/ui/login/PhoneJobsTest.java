package tws.iflytek.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountSettingActivity;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.login.verificationcodeview.VerificationCodeView;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;

/** The phone jobs: binding a phone to a WeChat account, changing the bound phone, closing the account. */
@RunWith(RobolectricTestRunner.class)
public class PhoneJobsTest {
    private static final String NUMBER = "13812345678";
    /**
     * A second number: in one test it replaces the typed number after the code was sent, in
     * another it becomes the new bound phone.
     */
    private static final String NEW_NUMBER = "13987654321";

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aNewWeChatUserBindsAPhoneWithItsSmsCodeAndTheSettingsShowIt() {
        // What the WeChat callback does with a new user's auth code: the bind screen opens.
        UserAccountManager.getInstance().login(api.app, new UserLoginRequestBodey("wx-auth-9"), null);
        // Lets the login answer arrive and open the bind screen before next() looks for it.
        idle();
        Activity bind = ShowApp.start(next(NewUserBinderPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.phone_num)).setText(NUMBER);
        bind.findViewById(R.id.get_ver).performClick();
        // Tapping get-code opens the image-code dialog, which must be answered before the SMS code
        // is sent.
        answerImageCode((BaseVerifyCodeImageActivity) bind);
        ((EditText) bind.findViewById(R.id.ver_num)).setText(api.server.smsCode(NUMBER));
        // Submits the number and the SMS code; the idle that follows lets the bind answer finish
        // the screen.
        bind.findViewById(R.id.button).performClick();
        idle();

        assertTrue(bind.isFinishing());
        assertEquals(NUMBER, UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getCaller());
        Activity settings = ShowApp.start(new Intent(api.app, AccountSettingActivity.class));
        idle();
        // Only the first three and last four digits show: 13812345678 reads as "138 **** 5678".
        assertEquals("138 **** 5678", ((TextView) settings.findViewById(R.id.bind_phone_num)).getText().toString());
    }

    @Test
    public void aNumberEditedAfterItsCodeWasSentIsNotBound() {
        UserAccountManager.getInstance().login(api.app, new UserLoginRequestBodey("wx-auth-10"), null);
        idle();
        Activity bind = ShowApp.start(next(NewUserBinderPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.phone_num)).setText(NUMBER);
        bind.findViewById(R.id.get_ver).performClick();
        answerImageCode((BaseVerifyCodeImageActivity) bind);
        ((EditText) bind.findViewById(R.id.phone_num)).setText(NEW_NUMBER);
        ((EditText) bind.findViewById(R.id.ver_num)).setText(api.server.smsCode(NUMBER));
        // The code was issued to NUMBER, but the field now holds NEW_NUMBER.
        bind.findViewById(R.id.button).performClick();
        idle();

        // The mismatch shows the error under the code field, creates no user on the server and
        // leaves no one signed in.
        assertEquals(api.app.getString(R.string.input_correct_num), ((TextView) bind.findViewById(R.id.ver_error)).getText().toString());
        assertFalse(api.server.hasUser(NUMBER));
        assertNull(UserAccountManager.getInstance().getCurrentLoginInfo());
    }

    @Test
    public void thePhoneIsChangedAfterTheOldNumberAndTheNewOneAreConfirmed() {
        // Starts already signed in with NUMBER, so the settings screen has a bound phone to
        // change.
        api.signIn(NUMBER);
        AccountSettingActivity settings = (AccountSettingActivity) ShowApp.start(new Intent(api.app, AccountSettingActivity.class));
        idle();
        settings.findViewById(R.id.logintype_phone).performClick();
        answerImageCode(settings);
        // The old number is confirmed first, on the code screen that the image code leads to.
        Intent verifyOld = next(VerifyCodeCheckActivity.class);
        Activity oldCode = ShowApp.start(verifyOld);
        enterSmsCode(oldCode, NUMBER);
        assertTrue(oldCode.isFinishing());
        // The code screen's result is passed back by hand, since Robolectric does not deliver it;
        // it leads settings to open the change screen.
        shadowOf(settings).receiveResult(verifyOld, shadowOf(oldCode).getResultCode(), shadowOf(oldCode).getResultIntent());

        PhoneChangeActivity change = (PhoneChangeActivity) ShowApp.start(next(PhoneChangeActivity.class));
        change.phoneInput.setText(NEW_NUMBER);
        change.getVerCodeLayout.performClick();
        answerImageCode(change);
        // Confirming the new number's code completes the change.
        enterSmsCode(ShowApp.start(next(VerifyCodeCheckActivity.class)), NEW_NUMBER);

        // The server now knows only the new number, and the signed-in user carries it.
        assertTrue(api.server.hasUser(NEW_NUMBER));
        assertFalse(api.server.hasUser(NUMBER));
        assertEquals(NEW_NUMBER, UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getCaller());
    }

    @Test
    public void closingTheAccountAfterBothConfirmationsAndTheSmsCodeDeletesItAndSignsOut() {
        api.signIn(NUMBER);
        AccountSettingActivity settings = (AccountSettingActivity) ShowApp.start(new Intent(api.app, AccountSettingActivity.class));
        idle();
        // The right-hand button opens the popup, and logout is followed by two confirm taps on the
        // same popup.
        settings.findViewById(R.id.base_right_lay).performClick();
        settings.popupWindow.getContentView().findViewById(R.id.logout).performClick();
        settings.popupWindow.getContentView().findViewById(R.id.confirm).performClick();
        settings.popupWindow.getContentView().findViewById(R.id.confirm).performClick();
        idle();
        answerImageCode(settings);
        enterSmsCode(ShowApp.start(next(VerifyCodeCheckActivity.class)), NUMBER);

        assertFalse(api.server.hasUser(NUMBER));
        assertNull(UserAccountManager.getInstance().getCurrentLoginInfo());
        // Signing out leaves the login screen among the screens started.
        assertEquals(LoginActivity.class.getName(), next(LoginActivity.class).getComponent().getClassName());
    }

    /** Types the image code that the server sent into the screen's dialog, as the user reads it. */
    private void answerImageCode(BaseVerifyCodeImageActivity screen) {
        // Lets the request for the image finish so the dialog is showing before it is read.
        idle();
        assertTrue(screen.verifyCodeDialog.isShowing());
        // The answer is looked up on the server by the image key the screen holds.
        screen.verifyCodeDialog.answerInput.setText(api.server.imageAnswer(screen.imageKey));
        screen.verifyCodeDialog.confirmButton.performClick();
        idle();
    }

    /** Types the SMS code last sent to the number into the code screen's cells. */
    private void enterSmsCode(Activity codeScreen, String number) {
        VerificationCodeView cells = codeScreen.findViewById(R.id.verification_view);
        String code = api.server.smsCode(number);
        // One character per cell, in order; for a code "4821", cell 0 gets "4" and cell 3 gets
        // "1".
        for (int i = 0; i < code.length(); i++) {
            ((TextView) cells.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Filling the last cell submits the code, so idling lets the check and its result run.
        idle();
    }

    /** The next screen started, which must be of this class (screens started before it are skipped). */
    private Intent next(Class<? extends Activity> type) {
        // Each call to getNextStartedActivity removes the intent it returns, so skipped screens
        // are consumed.
        for (Intent intent = shadowOf(api.app).getNextStartedActivity(); intent != null; intent = shadowOf(api.app).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        // Reached when the recorded intents run out with none of the asked-for class.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static void idle() {
        // 600 ms of main-looper time lets delayed posts run, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
