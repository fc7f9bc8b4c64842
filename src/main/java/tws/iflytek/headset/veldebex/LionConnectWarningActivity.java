/*
 * Shows a static warning layout and returns to the previous screen when its back control is
 * tapped.
 */
package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.view.View;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

public class LionConnectWarningActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warning_layout);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back view goes through onBackPressed, so it behaves the same as the system
                // back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
