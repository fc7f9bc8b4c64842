/*
 * Shared base for the password entry screens. It inflates one layout, sends keypad digits to
 * onNumberInput, and draws four dots for the digits typed so far. Set, delete and check replies
 * are posted to the UI thread and passed to empty hooks that subclasses override; status replies
 * are ignored. Listeners are keyed by storageKey, the class name plus the side, so left and right
 * instances of one screen use different keys. The screen finishes on disconnect or when its own
 * earbud goes offline, and appendDigit gathers digits into a full password.
 */
package tws.iflytek.headset.flash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.entity.PowerEntity;

import app.mic.OfflineRecordManager;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.PasswordSoftInputView;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * 闪录加密密码输入基类
 */
public class FlashEncryptionPasswordBaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    public final String tag = getClass().getSimpleName();
    public TextView titleView;
    public TextView tipView;
    public ImageView num1View;
    public ImageView num2View;
    public ImageView num3View;
    public ImageView num4View;
    public PasswordSoftInputView softInputView;
    public boolean isLeft = false;
    public PowerEntity powerEntity = null;
    /**
     * Gets the side suffix in onCreate before any listener is added, so registration and removal
     * use the same key; e.g. a subclass X with isLeft=true uses "X_LEFT".
     */
    public String storageKey = tag;
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Finishes only when an online flag changed and this screen's earbud is now offline; the other
     * earbud going offline leaves it open.
     */
    private void updatePowerEntity(PowerEntity entity) {
        AppLogger.logDebug(tag, "onCreate: entity=" + entity);
        if (powerEntity != null) {
            if (powerEntity.isLeftOnline() ^ entity.isLeftOnline() || powerEntity.isRightOnline() ^ entity.isRightOnline()) {
                if ((isLeft && !entity.isLeftOnline()) || (!isLeft && !entity.isRightOnline())) {
                    AppLogger.logDebug(tag, "onDisconnected: 耳机下线, 退出界面! mLeft:" + isLeft);
                    finish();
                }
            }
        }
        powerEntity = entity;
    }

    /**
     * Each reply's isLeft is passed through without filtering, so an overriding hook has to check
     * the side itself.
     */
    public final EmptyOfflineCtrlListener offlineListener = new EmptyOfflineCtrlListener() {
        @Override
        public void offlinePasswordSet(String mac, boolean isLeft, Boolean success) {
            runOnUiThread(() -> {
                AppLogger.logDebug(tag, "闪录加密-密码设置: isLeft = [" + isLeft + "], success = [" + success + "]");
                FlashEncryptionPasswordBaseActivity.this.onPasswordSetResult(isLeft, success);
            });
        }

        @Override
        public void offlinePasswordDelete(String mac, boolean isLeft, Boolean success) {
            runOnUiThread(() -> {
                AppLogger.logDebug(tag, "闪录加密-密码删除: isLeft = [" + isLeft + "], success = [" + success + "]");
                FlashEncryptionPasswordBaseActivity.this.onPasswordDeleteResult(isLeft, success);
            });
        }

        @Override
        public void offlinePasswordCheck(String mac, boolean isLeft, Boolean success) {
            runOnUiThread(() -> {
                AppLogger.logDebug(tag, "闪录加密-密码校验: isLeft = [" + isLeft + "], success = [" + success + "]");
                FlashEncryptionPasswordBaseActivity.this.onPasswordCheckResult(isLeft, success);
            });
        }

        @Override
        public void offlinePasswordStatusQuery(String mac, boolean isLeft, Boolean isOpen) {
        }
    };

    /**
     * Empty by default; subclasses react to check results here.
     */
    public void onPasswordCheckResult(boolean isLeft, Boolean success) {

    }

    public void onPasswordDeleteResult(boolean isLeft, Boolean success) {

    }

    public void onPasswordSetResult(boolean isLeft, Boolean success) {

    }

    @Override
    public void onDisconnectedRefresh() {
        AppLogger.logDebug(tag, "onHeadsetDisconnected: 耳机断开连接, 退出界面! ");
        finish();
    }

    public void setTitleRes(int title) {
        titleView.setText(title);
    }
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Same text handling as showNormalTip, but with a different background, as does showTip.
     */
    public void showTipRes(int tip) {
        tipView.setText(tip);
        tipView.setBackgroundResource(R.drawable.shape_r19_ffe34040);
    }

    public void showTip(String tip) {
        tipView.setText(tip);
        tipView.setBackgroundResource(R.drawable.shape_r19_ffe34040);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_encryption_password);
        findViewById(R.id.back).setOnClickListener(this);
        // Must be read before storageKey is built from it.
        isLeft = getIntent().getBooleanExtra("LEFT", false);
        storageKey = tag + (isLeft ? "_LEFT" : "_RIGHT");
        titleView = findViewById(R.id.base_title_name);
        tipView = findViewById(R.id.password_tip);
        num1View = findViewById(R.id.password_num_1);
        num2View = findViewById(R.id.password_num_2);
        num3View = findViewById(R.id.password_num_3);
        num4View = findViewById(R.id.password_num_4);
        softInputView = findViewById(R.id.password_soft_input);
        // Digits only reach onNumberInput, which does nothing here; a subclass decides whether to
        // pass them to appendDigit.
        softInputView.setOnPasswordListener(new PasswordSoftInputView.OnPasswordListener() {
            @Override
            public void onDigitInput(int value) {
                onNumberInput(value);
            }
        });
        registerListener();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes with storageKey, the same key used when the listeners were added.
        OfflineRecordManager.getInstance().removeListener(storageKey);
        HeadsetManager.getInstance().removePowerListener(storageKey);
    }


    /**
     * Empty by default, so digits are dropped unless a subclass overrides this.
     */
    public void onNumberInput(int value) {

    }

    /** The digits typed so far, up to the four of a password. */
    protected String typedDigits = "";

    /**
     * Adds a keypad digit and shows it; once four are typed, returns them and starts the next entry
     * empty, else returns null.
     */
    protected String appendDigit(int value) {
        // E.g. "12" plus 3 gives "123" with three dots and returns null; then 4 gives "1234",
        // returns it and resets to "", while the four dots stay lit until the next redraw.
        typedDigits += value;
        updatePasswordDots(typedDigits);
        if (typedDigits.length() < 4) return null;
        String password = typedDigits;
        typedDigits = "";
        return password;
    }

    /**
     * Resets all four dots first and then lights the first n, so a shorter string clears dots left
     * from before. A null or empty string leaves all four unlit, and more than four characters
     * still lights only four.
     */
    public void updatePasswordDots(String password) {
        num1View.setImageResource(R.mipmap.ic_password_nor);
        num2View.setImageResource(R.mipmap.ic_password_nor);
        num3View.setImageResource(R.mipmap.ic_password_nor);
        num4View.setImageResource(R.mipmap.ic_password_nor);
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (password.length() > 0) {
            num1View.setImageResource(R.mipmap.ic_password_sel);
        }
        if (password.length() > 1) {
            num2View.setImageResource(R.mipmap.ic_password_sel);
        }
        if (password.length() > 2) {
            num3View.setImageResource(R.mipmap.ic_password_sel);
        }
        if (password.length() > 3) {
            num4View.setImageResource(R.mipmap.ic_password_sel);
        }
    }

    /**
     * Uses a different background from showTip and showTipRes.
     */
    public void showNormalTip(int tip) {
        tipView.setText(tip);
        tipView.setBackgroundResource(R.drawable.shape_r19_1fffffff);
    }

    public final void initListener() {
        HeadsetManager.getInstance().addPowerListener(storageKey, this::updatePowerEntity);
    }


    /**
     * Only adds the listener and does not query, unlike the detail and edit screens.
     */
    public final void registerListener() {
        OfflineRecordManager.getInstance().addListener(storageKey, offlineListener);
    }
}
