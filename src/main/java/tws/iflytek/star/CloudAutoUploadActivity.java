/*
 * Offers to turn on automatic cloud backup after a claim. The auto_upload button writes the local
 * flag that CloudActivity checks and sends the setting to the server, and next just closes.
 * Because the flag is set, CloudActivity stops opening this screen.
 */
package tws.iflytek.star;

import android.os.Bundle;
import android.view.View;

import lib.core.data.settings.ConfigStore;
import log.AppLogger;
import app.net.ResponseCallback2;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;
import tws.retrofit.bean.responsebody.NormalResponse;

public class CloudAutoUploadActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.auto_upload) {
            // The flag is written before the server call and whatever its result, so the screen is
            // not offered again even if the update fails.
            ConfigStore.getInstance().setSetting("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
            RequestUtils.updateConfigItem(this, ConfigRequest.ConfigType.AUTO_BACKUP, ConfigRequest.OPEN,
                               new ResponseCallback2<NormalResponse>(this, false) {

                               @Override
                               public void onSuccess(NormalResponse response) {
                                   super.onSuccess(response);
                                   AppLogger.info("CloudAutoUploadActivity", "设置成功");
                               }

                               @Override
                               public void onFailure(Throwable e, String responseErrorCode, String responseErrorMessage) {
                                   super.onFailure(e, responseErrorCode, responseErrorMessage);
                                   AppLogger.logWarn("CloudAutoUploadActivity", "设置失败：" + responseErrorCode + "  -  " + responseErrorMessage, e);
                               }
                           });
            // The screen closes without waiting; the request's outcome is only logged.
            finish();
        } else if (id == R.id.next) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_auto_uoload_activity);

        findViewById(R.id.auto_upload).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
    }
}
