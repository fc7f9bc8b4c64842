/*
 * Shows the voice clone guide with two illustrations sized to the screen width. On confirm it
 * closes itself and, unless it was opened from the clone screen, opens either the clone screen or
 * the empty-state screen depending on a cached setting. It then records that the guide has been
 * seen.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import settings.SettingsCache;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class VoiceCloneGuideActivity extends BaseActivity {
    public ImageView backButton;
    public TextView confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_clone_guide_layout);
        backButton = this.findViewById(R.id.back);
        confirmButton = this.findViewById(R.id.confirm);

        ImageView topAnimView = findViewById(R.id.top_anim_layout);
        ImageView bottomAnimView = findViewById(R.id.bottom_anim_layout);
        // This must run after the findViewById calls above, because it uses the backButton and
        // confirmButton fields directly.
        bindClickListeners();
        topAnimView.setImageResource(R.mipmap.ic_voice_clone_guide_top);
        bottomAnimView.setImageResource(R.mipmap.ic_voice_clone_guide_bottom);

        // Width is the screen width minus 48dp, and height keeps a 981:360 ratio. Multiplying
        // before dividing keeps integer precision; for example, 1032 px gives 1032*360/981 = 378.
        int t = Environment.getScreenWidth(this.getApplicationContext()) - AndroidUtil.dip2px(this.getApplicationContext(), 48f);
        int h = t * 360 / 981;
        topAnimView.getLayoutParams().width = t;
        topAnimView.getLayoutParams().height = h;
        bottomAnimView.getLayoutParams().width = t;
        bottomAnimView.getLayoutParams().height = h;
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(v -> onBackClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onBackClick(View v) {
        this.onBackPressed();
    }

    private void onConfirmClick(View v) {
        // finish() comes first, so this page closes on every branch, including the early return.
        finish();
        if (getIntent() != null && getIntent().getBooleanExtra("tws.iflytek.headset.IFLY_IS_FROM_VOICE_CLONE", false)){
            // 从复刻页面进入时仅关闭本页
            return;
        }
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION") == 1) {
            AndroidUtil.startActivity(new Intent(this, VoiceCloneActivity.class), false);
        } else {
            AndroidUtil.startActivity(new Intent(this, VoiceCloneEmptyActivity.class), false);
        }
        // This line is reached only when the page was not opened from the clone screen, so that
        // path never sets the flag.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_VOICE_CLONE_GUIDE", true);
    }
}
