/*
 * Guide screen shown before recording a voice clone. The confirm button refuses while a headset
 * call dialog is active. Otherwise it opens the recording screen directly if microphone permission
 * is granted, or first launches the permission activity and opens the recording screen only if
 * permission is granted on return. The tip image is resized to the screen width minus 48 dp,
 * keeping a 981:600 width-to-height ratio.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.call.HeadsetCallManager;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.AudioRecordPermissionActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;

public class VoiceCloneCreateGuideActivity extends BaseActivity {
    public ImageView backView;
    public TextView confirmView;
    public ActivityResultLauncher<Intent> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_clone_create_guide_layout);
        this.backView = (ImageView) this.findViewById(R.id.back);
        this.confirmView = (TextView) this.findViewById(R.id.confirm);
        // Must be registered in onCreate, because the Activity Result API requires registration
        // before the activity is started.
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);
        this.bindClickListeners();
        ImageView imageView = (ImageView) this.findViewById(R.id.voice_clone_create_tip_iv);
        imageView.setImageResource(R.mipmap.ic_create_voice_clone_tip);
        int width = Environment.getScreenWidth(this.getApplicationContext()) - AndroidUtil.dip2px(this.getApplicationContext(), 48.0f);
        // Integer division keeps the ratio. For example, a 1080 px screen at density 3 loses 144
        // px, so width is 936 and height is 936 * 600 / 981 = 572.
        int height = width * 600 / 981;
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
    }

    public final void bindClickListeners() {
        this.backView.setOnClickListener(this::onBackClick);
        this.confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private void onConfirmClick(View view) {
        // Recording is blocked while a call dialog is active; the user is told to try later.
        if (HeadsetCallManager.getInstance().isDialogActive()) {
            this.showToastMessage(AndroidUtil.getString(R.string.calling_later));
            return;
        }
        if (!RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
            Intent intent = new Intent(this, AudioRecordPermissionActivity.class);
            this.permissionLauncher.launch(intent);
        } else {
            this.startRecordActivity();
        }
    }

    /**
     * The result code is ignored; permission is checked again directly, so cancelling or denying
     * simply leaves the user on this screen.
     */
    private void onPermissionResult(ActivityResult result) {
        if (RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
            this.startRecordActivity();
        }
    }

    public final void startRecordActivity() {
        Intent intent = new Intent(this, VoiceCloneCreateActivity.class);
        AndroidUtil.startActivity(intent);
    }
}
