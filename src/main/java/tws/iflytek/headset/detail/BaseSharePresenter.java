/*
 * Handles a share tap on a record's detail screen. When the flag under the IFLY_CLOUD_AUTO_UPLOAD
 * key in SettingsCache is off, it shows a confirm window, and confirming turns the flag on. When
 * the flag is on, a cloud record gets its share URL from the server, which is handed to
 * DetailView.onShareUrlLoaded, while a local record is uploaded first. After a successful upload,
 * onItemClick runs again with the entity that CloudManager returns, so sharing and uploading form
 * one loop through the shared cardEntity field. CloudSharePresenter, LocalSharePresenter and
 * TypedSharePresenter override only isSummaryEnabled.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.net.ResponseCallback2;

import java.util.HashMap;

import analytics.OpCodeManager;
import cloud.zallario.CloudManager;
import cloud.zallario.UploadCallbackAdapter;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

/**
 * 类描述:分享的stub，根据不同的录音使用不同的分享逻辑
 */
public class BaseSharePresenter implements DetailItemHandler {

    public Activity activity;
    /**
     * Holds at most one confirm window: any old window is dismissed before a new one is made, and
     * onDismiss sets this back to null.
     */
    public PopupWindow popupWindow;
    /**
     * Replaced by the uploaded entity in uploadRecord, so the next pass through onItemClick sees
     * its cloud state and cloud record id.
     */
    public RecordCardEntity cardEntity;

    public BaseSharePresenter(Activity activity, RecordCardEntity cardEntity) {
        this.activity = activity;
        this.cardEntity = cardEntity;
    }

    @Override
    public void onItemClick(final DetailView detailView, final View parentView, final int action) {
        // 判断点击分享时当前设置是否已开
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            if (cardEntity.isCloud()) {
                // A failure only shows the server's info text as a toast and changes nothing else,
                // so the user can simply tap again.
                RequestUtils.getShareUrl(activity, cardEntity.getCloudRecordId(), new ResponseCallback2<GetShareUrlRespose>(activity, true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String info) {
                        ToastUtil.showMessage(info);
                    }

                    @Override
                    public void onSuccess(GetShareUrlRespose response) {
                        // The action value from the tap reaches the view unchanged, together with
                        // the URL response.
                        detailView.onShareUrlLoaded(response, action);
                    }
                });
            } else {
                // With the flag on and the record not yet in the cloud, the upload comes first;
                // the share itself starts from the upload success callback.
                uploadRecord(detailView, parentView, action);
            }
        } else {
            if (null != popupWindow) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.createConfirmWindow(activity,
                    R.drawable.pop_blue_selector,
                    AndroidUtil.getString(R.string.share_cloud_tips),
                    AndroidUtil.getString(R.string.use_cloud),
                    AndroidUtil.getString(R.string.cancel),
                    new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onCancel2(View view) {
                            popupWindow.dismiss();
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("result", "off");
                            // Both buttons report the same event code, told apart only by the
                            // result value off or on.
                            OpCodeManager.getInstance().onEvent("A0253", map);
                        }

                        @Override
                        public void onConfirm(View view) {
                            // 进入开启云端
                            SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
                            // The flag is stored before the recursive call below, so onItemClick
                            // takes the enabled branch instead of showing this window again.
                            popupWindow.dismiss();
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("result", "on");
                            OpCodeManager.getInstance().onEvent("A0253", map);
                            // 更新云端设置列表
                            RequestUtils.setAutoBackup(activity, ConfigRequest.OPEN);
                            // For a cloud record the recursive call goes straight to fetching the
                            // share URL.
                            if (cardEntity.isCloud()) {
                                onItemClick(detailView, parentView, action);
                            } else {
                                uploadRecord(detailView, parentView, action);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            detailView.setFontScale(1f);
                            // Clearing the field lets the next tap build a fresh window and keeps
                            // the null check in onItemClick accurate.
                            popupWindow = null;
                        }
                    }
            );
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
            // Scale 0.5 is applied while the window is showing; onDismiss sets it back to 1.
            detailView.setFontScale(0.5f);
        }
    }

    /**
     * 录音未上传时，触发上传
     *
     * @param parentView parentView
     * @param action     action
     */
    public final void uploadRecord(final DetailView detailView, final View parentView, final int action) {
        // The waiting dialog stays up until CloudManager reports through one of the two callbacks
        // below, and both paths close it.
        AppLogger.verbose("BaseDetailPresenter", "开始上传");
        detailView.showWaitingDialogDefault(AndroidUtil.getString(R.string.share_cloud_zallario));
        CloudManager.getInstance().addUploadEntity(cardEntity, new UploadCallbackAdapter() {
            @Override
            public void onUploadSuccess(RecordCardEntity recordCardEntity) {
                AppLogger.verbose("BaseDetailPresenter", "上传成功");
                // Stored before onItemClick runs again, so that call sees the uploaded entity; the
                // dialog is closed only after that call has started.
                cardEntity = recordCardEntity;
                onItemClick(detailView, parentView, action);
                detailView.dismissWaitingDialog();
            }

            @Override
            public void onUploadFailed(int errorCode, String description, String recordId) {
                // A failed upload closes the dialog and says so; state 9 (already synced) is no failure.
                detailView.dismissWaitingDialog();
                if (errorCode != 9) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.upload_failed));
                }
            }
        });
    }

    @Override
    public boolean isSummaryEnabled() {
        // The base and LocalSharePresenter report no summary; CloudSharePresenter and
        // TypedSharePresenter override this.
        return false;
    }
}
