/*
 * Base for the device connection screens: when the entity update callback fires, it dismisses the
 * waiting dialog, syncs the business config, opens the home screen only while this activity is in
 * the foreground, and then finishes. The `resumed` flag that gates the home switch is kept by
 * onResume and onPause.
 */
package tws.iflytek.ui.device;

import flow.ActivitySwitchManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.retrofit.RequestUtils;

public class DeviceConnectBaseActivity extends BaseActivity {

    public final String className = getClass().getSimpleName();

    public boolean resumed = false;

    @Override
    public void onEntityUpdated() {
        dismissWaitingDialog();

        RequestUtils.syncBizConfig(BaseApp.getAppContext());

        if (resumed)
            ActivitySwitchManager.enterHome(this);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

}
