/*
 * Shows the call-record guide screen with its back button, right-hand title area and title hidden.
 * Tapping start stores the guide flag in ConfigStore and then branches. Without READ_CONTACTS it
 * opens CallRecordGuidePermissionActivity; with it, it switches the home screen to tab 1. In both
 * cases the guide closes itself.
 */
package tws.iflytek.headset.veldebex;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import lib.core.data.settings.ConfigStore;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.ui.TwsHomeActivity;

public class CallRecordGuideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_record_guide_layout);
        findViewById(R.id.back).setVisibility(View.GONE);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        findViewById(R.id.base_title_name).setVisibility(View.GONE);
        findViewById(R.id.start).setOnClickListener(v -> {
            ConfigStore configStore = ConfigStore.getInstance();
            // The flag is written before the permission branch, so the guide counts as done
            // whichever screen opens next.
            configStore.setSetting("tws.iflytek.headsetCALL_RECORD_GUIDE", true);
            if (!PermissionHelper.hasBeenGranted(getApplicationContext(), new String[]{Manifest.permission.READ_CONTACTS})) {
                Intent intent = new Intent(getApplicationContext(), CallRecordGuidePermissionActivity.class);
                // Marks this launch as coming from the guide for the permission screen to read.
                intent.putExtra("from_guide", true);
                AndroidUtil.startActivity(intent, false);
            } else {
                TwsHomeActivity.startTargetTab(1);
            }
            // Runs after both branches, so the guide does not stay on the back stack behind the
            // next screen.
            finish();
        });

    }
}
