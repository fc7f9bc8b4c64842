/*
 * Handles the server's firmware upgrade reply for a FirmwareUpdateUtil owner. An error, an empty
 * reply or a version not newer than localVersion leaves NoUpdate and posts event 9101. A newer
 * version is copied into the owner's fields, and then either the valid local file is used right
 * away or a download starts, whose listener makes the final decision.
 */
package tws.iflytek.headset.update;

import android.content.Context;

import com.garritia.bluetooth.utils.HexHelper;

import app.net.ResponseCallback2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;

import event.EventMessage;

import tws.retrofit.bean.responsebody.UpgradeFirmwareResponse;

public class UpgradeCallback
        extends ResponseCallback2<UpgradeFirmwareResponse> {

    public final FirmwareUpdateUtil owner;
    public final String localVersion;

    @Override
    public void onError(Throwable throwable, String code, String message) {
        // A failed request resets only updateType; url, md5 and the other fields keep their
        // earlier values.
        FirmwareUpdateUtil.setUpdateType(owner, FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate);
        EventBus.getDefault().post(new EventMessage<>(9101, null));
    }

    @Override
    public void onSuccess(UpgradeFirmwareResponse t) {
        if (null != t) {
            String version = t.getVersion();
            AppLogger.logDebug("FirmwareUpdateUtil",
                    "postFirmWareUpdate onSuccess version: " + version);

            //服务返回的版本不高于设备版本
            if (HexHelper.compareVersion(localVersion, version) >= 0) {
                AppLogger.logDebug("FirmwareUpdateUtil",
                        "postFirmWareUpdate onSuccess version is less than local ");
                owner.clearFirmwareUpdate();
                EventBus.getDefault().post(new EventMessage<>(9101, null));
                return;
            }

            // The version must be stored before getFirmwarePathOf and startDownloadOf, since both
            // build the file name from it; md5 and fileSize must be stored before
            // checkFirmwareFile.
            FirmwareUpdateUtil.setUrl(owner, t.getUrl());
            FirmwareUpdateUtil.setMd5(owner, t.getMd5());
            FirmwareUpdateUtil.setFileSize(owner, String.valueOf(t.getFileSize()));
            FirmwareUpdateUtil.setVersion(owner, version);
            try {
                // Joins the tips with newlines, with none after the last, so [a, b] gives a and b
                // on two lines. A null list throws here and the catch below turns it into
                // NoUpdate.
                List<String> tipsList = t.getTips();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < tipsList.size(); i++) {
                    sb.append(tipsList.get(i));
                    if (i != tipsList.size() - 1) {
                        sb.append("\n");
                    }
                }
                FirmwareUpdateUtil.setTips(owner, sb.toString());
                FirmwareUpdateUtil.setTs(owner, "" + t.getTs());
                FirmwareUpdateUtil.setUpgradeTime(owner, t.getUpgradeTime());
                AppLogger.logDebug("FirmwareUpdateUtil",
                        "postFirmWareUpdate onSuccess time: " +
                                FirmwareUpdateUtil.getUpgradeTime(owner)
                                + " pt: "
                                + FirmwareUpdateUtil.getTs(owner) +
                                " tip: " + FirmwareUpdateUtil.getTipsOf(owner));

                String path = FirmwareUpdateUtil.getFirmwarePathOf(owner);
                // An existing file with a matching MD5 and size skips the download; otherwise the
                // event is posted only later, by the listener, after a verified download.
                if (FirmwareUpdateUtil.checkFirmwareFile(owner, path)) {
                    FirmwareUpdateUtil.setUpdateType(owner, FirmwareUpdateUtil.UPDATE_TYPE.UserUpdate);
                    EventBus.getDefault().post(new EventMessage<>(9101, null));

                } else {
                    FirmwareUpdateUtil.startDownloadOf(owner, FirmwareUpdateUtil.getUrl(owner));
                }
            } catch (Exception e) {
                AppLogger.logDebugThrowable("FirmwareUpdateUtil",
                        "postFirmWareUpdate onSuccess error: ", e);
                FirmwareUpdateUtil.setUpdateType(owner, FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate);
                EventBus.getDefault().post(new EventMessage<>(9101, null));
            }
        } else {
            FirmwareUpdateUtil.setUpdateType(owner, FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate);
            EventBus.getDefault().post(new EventMessage<>(9101, null));
        }
    }

    public UpgradeCallback(FirmwareUpdateUtil owner, Context ct, Boolean enableCardView, String localVersion) {
        super(ct, enableCardView);
        this.owner = owner;
        this.localVersion = localVersion;
    }
}
