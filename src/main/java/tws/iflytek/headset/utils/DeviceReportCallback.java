/*
 * Binds ResponseCallback2 to NormalResponse bodies and passes the context and toast flag straight
 * to the parent constructor.
 */
package tws.iflytek.headset.utils;

import android.content.Context;

import app.net.ResponseCallback2;
import tws.retrofit.bean.responsebody.NormalResponse;

public class DeviceReportCallback extends ResponseCallback2<NormalResponse> {

    public DeviceReportCallback(Context context, Boolean enableToast) {
        super(context, enableToast);
    }

}
