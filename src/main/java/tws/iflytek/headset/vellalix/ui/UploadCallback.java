/*
 * Bridges upload and sync events from the storage client to the record detail screen. Each
 * callback that touches views wraps its arguments in a small Runnable and posts it through
 * runOnUiThread, so the work is done on the UI thread. Those Runnables read and write the
 * activity's presenter record and upload widgets through the activity field. Audio upload success
 * only logs, since the screen waits for the sync events that follow.
 */
package tws.iflytek.headset.vellalix.ui;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import tws.iflytek.headset.veldebex.RecordCardEntity;

import cloud.zallario.UploadCallbackAdapter;

import log.AppLogger;

/**
 * 上传回调类
 */
public class UploadCallback extends UploadCallbackAdapter {

	/**
	 * This is shared with every Runnable this class creates; they reach the presenter and the
	 * views only through it.
	 */
	final CallTranslationRecordDetailActivity activity;
    public UploadCallback(final CallTranslationRecordDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSyncSuccess(RecordCardEntity newRecord) {
        activity.runOnUiThread(new SyncSuccessRunnable(this ,newRecord));
    }

    @Override
    public void onUploadProgress(OSSRequest request, double progress, long currentSize, long totalSize,String uuid) {
		activity.runOnUiThread(new UploadProgressRunnable(this,progress,currentSize,totalSize));
    }

    @Override
    public void onUploadError(int errorCOde, String extraInfo, String uuid) {
        // Only the error code is passed on; extraInfo and uuid are dropped here.
        activity.runOnUiThread(new UploadErrorRunnable(this,errorCOde));
    }


    @Override
    public void onSyncProgress(OSSRequest request, double progress, long currentSize, long totalSize, String uuid) {
		activity.runOnUiThread(new UploadSyncProgressRunnable(this,progress,currentSize,totalSize));
    }

    @Override
    public void onAudioUploadSuccess(OSSRequest request, OSSResult result, String url, String uuid) {
        AppLogger.logVerbose("CallTranslationRecordDetailActivity", "音频上传成功，等待同步");
    }

    @Override
    public void onAudioUploadFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException, String uuid) {
		activity.runOnUiThread(new UploadFailureRunnable(this));
    }

    @Override
    public void onUploadPermissionChecked(boolean haveUploadPerssion, String errCode, String errDes, String uuid) {
		activity.runOnUiThread(new UploadResultRunnable(this,haveUploadPerssion));
    }
}
