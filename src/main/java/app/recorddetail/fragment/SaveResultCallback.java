/*
 * Reports the result of saving an exported mind-map image to the album. On success it logs the
 * message and shows a fixed string resource; on failure it logs the error and shows the error text
 * itself as the toast.
 */
package app.recorddetail.fragment;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ImageShareHelper;
import tws.iflytek.headset.utils.ToastUtils;

public class SaveResultCallback implements ImageShareHelper.SaveListener {
    public final MindMapFragment fragment;

    public SaveResultCallback(MindMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        AppLogger.logDebug("MindMapFragment", "图片已保存到相册: " + msg);
        ToastUtils.showResMessage(R.string.t_save_pic_success);
    }

    @Override
    public void onFailure(String error) {
        AppLogger.logError("MindMapFragment", "保存到相册失败: " + error);
        ToastUtils.showMessage(error);
    }
}
