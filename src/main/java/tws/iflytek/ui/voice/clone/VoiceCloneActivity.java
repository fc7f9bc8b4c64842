/*
 * Home screen for the voice-clone feature, linking to the about guide, the user's clone and the
 * translation settings. It closes itself on any resume while the cached IFLY_VOICE_SIMULATION
 * value is 0, which PanelActionListener sets after a clone is deleted. The first time the window
 * gains focus after a clone is registered, it shows a bottom popup suggesting a test listen. The
 * anonymous listener reaches the popup field through the static setter and getter.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.OpCodeManager;
import settings.SettingsCache;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.mine.TranslateTestReadActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class VoiceCloneActivity extends BaseActivity {
    public ImageView backButton;
    public ConstraintLayout rootLayout;
    public ConstraintLayout voiceCloneAboutLayout;
    public ConstraintLayout myVoiceCloneLayout;
    public ConstraintLayout callRecordLayout;
    public ConstraintLayout translateModeLayout;

    /**
     * Holds the first-use tip popup; it is set when the popup is shown and set back to null by the
     * popup's onDismiss.
     */
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_clone_content_layout);
        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.root_view);
        voiceCloneAboutLayout = findViewById(R.id.voice_clone_about_layout);
        myVoiceCloneLayout = findViewById(R.id.my_voice_clone_layout);
        callRecordLayout = findViewById(R.id.call_record_layout);
        translateModeLayout = findViewById(R.id.translate_mode_layout);
        bindListeners();
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        voiceCloneAboutLayout.setOnClickListener(this::onAboutClick);
        myVoiceCloneLayout.setOnClickListener(this::onMyVoiceCloneClick);
        translateModeLayout.setOnClickListener(this::onTranslateModeClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onAboutClick(View view) {
        Intent intent = new Intent(this, VoiceCloneGuideActivity.class);
        intent.putExtra("tws.iflytek.headset.IFLY_IS_FROM_VOICE_CLONE", true);
        AndroidUtil.startActivity(intent, false);
    }

    private void onMyVoiceCloneClick(View view) {
        Intent intent = new Intent(this, MyVoiceCloneActivity.class);
        AndroidUtil.startActivity(intent, false);
    }

    private void onTranslateModeClick(View view) {
        Intent intent = new Intent(this, TranslateSceneActivity.class);
        AndroidUtil.startActivity(intent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on return from MyVoiceCloneActivity, so deleting the clone there closes
        // this screen as well.
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION") == 0) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 首次创建嘴替后提示试听一次
        if (hasFocus && SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_VOICE_CLONE_FIRST_REGISTER", false)) {
            // Any earlier tip is dismissed before the field is overwritten, so no popup is left on
            // screen without a reference.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.createTipPopupWithBackground(
                    this,
                    R.drawable.shape_r16_streaming_15171f,
                    AndroidUtil.getString(R.string.voice_clone_aleady_create),
                    AndroidUtil.getString(R.string.try_voice_clone_first),
                    AndroidUtil.getString(R.string.try_once),
                    true,
                    AndroidUtil.getString(R.string.cancel),
                    new PopWindowHelper.DoubleConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming opens the test-read screen with the same extra as
                            // MyVoiceCloneActivity's test button; the popup is not dismissed here.
                            Intent intent = new Intent(VoiceCloneActivity.this, TranslateTestReadActivity.class);
                            intent.putExtra("tws.iflytek.headset.IFLY_IS_FROM_MONTH_REPLACE_TRY_LISTENER", 1);
                            AndroidUtil.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                            // The field is still set here because only onDismiss clears it.
                            getPopupWindow(VoiceCloneActivity.this).dismiss();
                        }

                        @Override
                        public void onDismiss() {
                            setPopupWindow(VoiceCloneActivity.this, null);
                            setBackgroundAlpha(1f);
                        }
                    });
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
            // Dims the activity behind the popup; onDismiss sets the alpha back to 1.
            setBackgroundAlpha(0.5f);
            // The flag is cleared only after the popup is shown, so a later focus change does not
            // show it again.
            SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_VOICE_CLONE_FIRST_REGISTER", false);
            // 打点
            OpCodeManager.getInstance().onEvent("A0325");
        }
    }

    public static void setPopupWindow(VoiceCloneActivity activity, PopupWindow popupWindow) {
        activity.popupWindow = popupWindow;
    }

    public static PopupWindow getPopupWindow(VoiceCloneActivity activity) {
        return activity.popupWindow;
    }
}
