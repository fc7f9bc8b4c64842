/*
 * Each complete entry is sent to the earbud as a check. Only a successful check result leads to
 * deletePassword, and only a successful delete result closes the page. Replies for the other
 * earbud are dropped by comparing isLeft.
 */
package tws.iflytek.headset.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.mic.OfflineRecordManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;

/** Turns off the flash-recording password of one earbud after the current one is entered. */
public class FlashEncryptionPasswordCloseActivity extends FlashEncryptionPasswordBaseActivity {


    public static void start(boolean isLeft) {
        Context context = BaseApp.getAppContext();
        context.startActivity(new Intent(context, FlashEncryptionPasswordCloseActivity.class)
                .putExtra("LEFT", isLeft).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.t_password_close);
        showNormalTip(R.string.t_password_input_old);
    }

    @Override
    public void onNumberInput(int value) {
        String password = appendDigit(value);
        if (password == null) return;
        // There is no local step: every complete entry is checked, so a wrong one can simply be
        // typed again.
        OfflineRecordManager.getInstance().checkPassword(isLeft, password);
    }

    @Override
    public void onPasswordCheckResult(boolean isLeft, Boolean success) {
        if (isLeft != this.isLeft) return;
        if (Boolean.TRUE.equals(success)) {
            // The delete is sent only from here, after the earbud has confirmed the current
            // password.
            OfflineRecordManager.getInstance().deletePassword(isLeft);
        } else {
            updatePasswordDots(typedDigits);
            showTipRes(R.string.t_password_check_fail);
        }
    }

    @Override
    public void onPasswordDeleteResult(boolean isLeft, Boolean success) {
        if (isLeft != this.isLeft) return;
        if (Boolean.TRUE.equals(success)) {
            showToastMessage(getString(R.string.t_password_close_success));
            finish();
        } else {
            // A failed delete asks for the current password again, so the user goes back through
            // the check.
            showTipRes(R.string.t_password_input_old);
        }
    }
}
