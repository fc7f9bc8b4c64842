/*
 * Shows a new-version prompt with two buttons. The update button reports an "A0141" event with
 * result "yes", launches UpdateActivity and reports "A0051". The cancel button reports "A0141"
 * with result "no" and then runs back handling. Each time the screen is created or gets a new
 * intent, showUpdateInfo sets fixed strings and stores the version held by the ApkUpdateUtil
 * singleton in SettingsCache.
 */
package tws.iflytek.headset.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import analytics.OpCodeManager;
import settings.SettingsCache;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class ApkUpdateActivity extends BaseActivity {
    public TextView tipView;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apk_update_layout);
        titleView = findViewById(R.id.apk_update_title);
        tipView = findViewById(R.id.apk_tip);
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> event = new HashMap<>();
                event.put("result", "yes");
                OpCodeManager.getInstance().onEvent("A0141", event);
                Intent intent=new Intent(ApkUpdateActivity.this,UpdateActivity.class);
                AndroidUtil.startActivity(intent,false);
                OpCodeManager.getInstance().onEvent("A0051");
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> event = new HashMap<>();
                event.put("result", "no");
                OpCodeManager.getInstance().onEvent("A0141", event);
                // This goes through the activity's own onBackPressed, which only delegates to
                // super, so cancel behaves like the system back key.
                onBackPressed();
            }
        });
        // Runs after both TextViews are bound above, because showUpdateInfo writes to them
        // directly.
        showUpdateInfo(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance that receives a new intent refreshes its text and stores the version
        // again.
        showUpdateInfo(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The stored value is whatever getVersion returns. That is null until requestUpgradeInfo has
     * parsed a response with upgrade == 1.
     */
    public final void showUpdateInfo(Intent intent) {
        titleView.setText(R.string.hello_new_version);
        tipView.setText(R.string.hello_new_version_subtitle);
        // 记录已展示过的版本号，供下次判断使用
        SettingsCache.getInstance().putString("tws.iflytek.headsetIFLY_HAS_SHOW_VERSION", ApkUpdateUtil.getInstance().getVersion());
    }

}
