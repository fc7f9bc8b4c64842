/*
 * Shows a notification-permission prompt screen with an allow button and a close area. The
 * isEndAnalyse intent extra selects one of two image and tip-text pairs. Each creation records
 * IFLY_HAS_OPEN_NOTIFY_DESC_PAGE in SettingsCache. Both controls finish the activity; the allow
 * button first has HeadsetNotificationManager open the notification settings.
 */
package tws.iflytek.headset.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import headset.notification.HeadsetNotificationManager;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

public class NotifySettingActivity extends BaseActivity {
    public TextView tipText;
    public ImageView tipImage;
    public RelativeLayout closeLayout;
    public Button allowButton;
    public boolean endAnalyse = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifysetting);
        closeLayout = (RelativeLayout)findViewById(R.id.close_layout_bg);
        allowButton = (Button)findViewById(R.id.btn_allow);
        tipImage = (ImageView)findViewById(R.id.imv_tip);
        tipText = (TextView)findViewById(R.id.tv_error_tip);
        Intent intent = getIntent();
        // When the extra is missing it defaults to false, which selects the first image and tip
        // pair.
        endAnalyse = intent.getBooleanExtra("isEndAnalyse", false);
        if (endAnalyse) {
            tipImage.setImageResource(R.drawable.pic_allow_notify_setting2);
            tipText.setText(getText(R.string.lable_tip_allow_notify_setting2));
        } else {
            tipImage.setImageResource(R.drawable.pic_allow_notify_setting);
            tipText.setText(getText(R.string.lable_tip_allow_notify_setting));
        }

        allowButton.setOnClickListener(view -> onAllowClick(view));

        closeLayout.setOnClickListener(view -> onCloseClick(view));

        // Set on every creation, whatever the user taps next, so the flag records that the page
        // was shown, not that access was granted.
        settings.SettingsCache.getInstance().putBoolean("IFLY_HAS_OPEN_NOTIFY_DESC_PAGE", true);
    }

    private void onCloseClick(View view){
        finish(); // 直接关闭
    }

    private void onAllowClick(View view){
        HeadsetNotificationManager.getInstance().openNotificationSettings(getApplicationContext());
        finish();
    }

}
