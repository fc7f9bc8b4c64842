/*
 * Entry screen for voice cloning when no clone exists yet. It offers three actions: back, create,
 * which opens the create guide, and about, which opens VoiceCloneGuideActivity. It holds no state
 * beyond its views, and VoiceCloneCreateActivity closes it through ActivityTaskManager after a
 * successful registration.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class VoiceCloneEmptyActivity extends BaseActivity {
    public ImageView backView;
    public TextView confirmView;
    public ConstraintLayout aboutLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_clone_empty_layout);
        this.backView = (ImageView) this.findViewById(R.id.back);
        this.confirmView = (TextView) this.findViewById(R.id.confirm);
        this.aboutLayout = (ConstraintLayout) this.findViewById(R.id.voice_clone_about_layout);
        this.bindClickListeners();
    }

    public final void bindClickListeners() {
        this.backView.setOnClickListener(this::onBackClick);
        this.confirmView.setOnClickListener(this::onCreateClick);
        this.aboutLayout.setOnClickListener(this::onAboutClick);
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * Both navigation targets are started through AndroidUtil.startActivity with false as its
     * second argument, unlike the one-argument call used elsewhere in this package.
     */
    private void onCreateClick(View view) {
        Intent intent = new Intent(this, VoiceCloneCreateGuideActivity.class);
        AndroidUtil.startActivity(intent, false);
    }

    private void onAboutClick(View view) {
        Intent intent = new Intent(this, VoiceCloneGuideActivity.class);
        AndroidUtil.startActivity(intent, false);
    }
}
