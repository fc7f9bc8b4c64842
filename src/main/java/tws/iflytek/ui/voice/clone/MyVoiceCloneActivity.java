/*
 * Screen for managing an existing voice clone: it shows the current reading speed, opens a speed
 * picker or a delete confirmation as bottom popups, starts the test-listen and re-create screens,
 * and sends the delete request. Each popup dims the window to half alpha when shown, and its
 * listener, SpeedPanelListener or PanelActionListener, restores full alpha on dismiss. Those
 * listeners reach back into this activity only through the static helpers at the bottom, which
 * read the delete popup field, refresh the speed text and start the delete request.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.net.ResponseCallback2;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.mine.TranslateTestReadActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;

import log.AppLogger;
import app.voicespeed.VoiceSpeedManager;

public class MyVoiceCloneActivity extends BaseActivity {
    public ImageView backButton;
    public TextView deleteButton;
    public ConstraintLayout readSpeedLayout;
    public TextView voiceSpeedText;
    public ConstraintLayout testReadLayout;
    public TextView recreateButton;

    /**
     * Holds only the delete confirmation popup; onDestroy dismisses it and PanelActionListener
     * reads it to cancel.
     */
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voice_clone_layout);
        backButton = findViewById(R.id.back);
        deleteButton = findViewById(R.id.delete);
        readSpeedLayout = findViewById(R.id.read_speed_layout);
        voiceSpeedText = findViewById(R.id.voice_speed_string_tv);
        testReadLayout = findViewById(R.id.test_read_layout);
        recreateButton = findViewById(R.id.recreate_one_tv);
        bindListeners();
        // This runs after the views are found, so the speed label shows VoiceSpeedManager's
        // current text on entry.
        updateSpeedText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed before the window goes away so it does not outlive the activity,
        // and the field is cleared so later lookups see null.
        if(popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        readSpeedLayout.setOnClickListener(this::onReadSpeedClick);
        testReadLayout.setOnClickListener(this::onTestReadClick);
        recreateButton.setOnClickListener(this::onRecreateClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onReadSpeedClick(View view) {
        // The speed picker is kept in a local, not in the field, so onDestroy and getPopupWindow
        // never see it; it is built with the application context.
        PopupWindow popupWindow = PopWindowHelper.createReadSpeedPop(
                BaseApp.getAppContext(),
                new SpeedPanelListener(MyVoiceCloneActivity.this));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void onTestReadClick(View view) {
        Intent intent = new Intent(this, TranslateTestReadActivity.class);
        // VoiceCloneActivity's first-use popup sends the same extra value of 1 when it opens this
        // test screen.
        intent.putExtra("tws.iflytek.headset.IFLY_IS_FROM_MONTH_REPLACE_TRY_LISTENER", 1);
        AndroidUtil.startActivity(intent);
    }

    private void onRecreateClick(View view) {
        Intent intent = new Intent(this, VoiceCloneCreateGuideActivity.class);
        AndroidUtil.startActivity(intent);
    }

    private void onDeleteClick(View view) {
        popupWindow = PopWindowHelper.createVoiceCloneDeletePopup(
                MyVoiceCloneActivity.this,
                new PanelActionListener(MyVoiceCloneActivity.this));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    public final void updateSpeedText() {
        voiceSpeedText.setText(VoiceSpeedManager.getInstance().getSpeedText());
    }

    public final void requestDeleteVoiceClone() {
        // Both outcomes are only logged. When this is called from PanelActionListener.onConfirm,
        // the activity is already finishing while the request is in flight, and the callback is
        // created with this activity as its context.
        RequestUtils.deleteVoiceClone(MyVoiceCloneActivity.this,
                new ResponseCallback2<NormalResponse>(MyVoiceCloneActivity.this) {
                    @Override
                    public void onSuccess(NormalResponse response) {
                        super.onSuccess(response);
                        AppLogger.logDebug("MyVoiceCloneActivity", "删除嘴替成功");
                    }

                    @Override
                    public void onFailure(Throwable tr, String code, String msg) {
                        super.onFailure(tr, code, msg);
                        AppLogger.logDebug("MyVoiceCloneActivity", "嘴替删除失败 errorMsg" + msg);
                    }
                });
    }

    /**
     * These static accessors let the listener classes reach this activity's popup and actions.
     */
    public static PopupWindow getPopupWindow(MyVoiceCloneActivity activity) {
        return activity.popupWindow;
    }

    public static void refreshSpeedText(MyVoiceCloneActivity activity) {
        activity.updateSpeedText();
    }

    public static void deleteVoiceClone(MyVoiceCloneActivity activity) {
        activity.requestDeleteVoiceClone();
    }
}
