/*
 * Runs three steps on the inherited number pad. Complete entries go to the earbud to check the
 * current password until it accepts one. After that, the first new entry is kept and the second
 * must match it before setPassword is sent. Results come back through the base class's callbacks
 * and are matched to this page's earbud by isLeft.
 */
package tws.iflytek.headset.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.mic.OfflineRecordManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;

/** Changes the flash-recording password of one earbud: the current one, then the new one twice. */
public class FlashEncryptionPasswordChangeActivity extends FlashEncryptionPasswordBaseActivity {

    /**
     * Set by the first accepted check and never cleared, so every later entry is treated as part
     * of the new password pair.
     */
    private boolean checked;
    private String first;

    public static void start(boolean isLeft) {
        Context context = BaseApp.getAppContext();
        context.startActivity(new Intent(context, FlashEncryptionPasswordChangeActivity.class)
                .putExtra("LEFT", isLeft).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.t_password_change);
        showNormalTip(R.string.t_password_input_old);
    }

    @Override
    public void onNumberInput(int value) {
        // A null result ends the call with nothing sent.
        String password = appendDigit(value);
        if (password == null) return;
        if (!checked) {
            OfflineRecordManager.getInstance().checkPassword(isLeft, password);
        } else if (first == null) {
            first = password;
            updatePasswordDots(typedDigits);
            showNormalTip(R.string.t_password_input_again);
        } else if (first.equals(password)) {
            OfflineRecordManager.getInstance().setPassword(isLeft, password);
        } else {
            // A mismatch drops the first entry, so the next complete entry starts the pair again.
            first = null;
            updatePasswordDots(typedDigits);
            showTipRes(R.string.t_password_not_same);
        }
    }

    @Override
    public void onPasswordCheckResult(boolean isLeft, Boolean success) {
        // Results for the other earbud are ignored, and so is any check result after one has
        // succeeded, so a late reply cannot turn the page back.
        if (isLeft != this.isLeft || checked) return;
        updatePasswordDots(typedDigits);
        if (Boolean.TRUE.equals(success)) {
            checked = true;
            showNormalTip(R.string.t_password_input_new);
        } else {
            showTipRes(R.string.t_password_check_fail);
        }
    }

    @Override
    public void onPasswordSetResult(boolean isLeft, Boolean success) {
        if (isLeft != this.isLeft) return;
        if (Boolean.TRUE.equals(success)) {
            showToastMessage(getString(R.string.t_password_change_success));
            finish();
        } else {
            // The check stays passed; only the new password has to be entered twice again.
            first = null;
            showTipRes(R.string.t_password_input_new);
        }
    }
}
