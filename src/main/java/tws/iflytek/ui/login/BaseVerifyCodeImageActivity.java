/*
 * Shows an image captcha before a login-style action and reports success through onImageVerified.
 * fetchVerifyCodeImage requests the image; on success it either calls onImageVerified straight
 * away (forceVerify is 0) or shows the captcha dialog. The dialog is created on first use and
 * reused, and its rotation animation acts as the in-flight flag. The entered answer is kept in
 * verifyCode and the image key in imageKey for subclasses to read.
 */
package tws.iflytek.ui.login;

import log.AppLogger;
import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.VerifyCodeImageResponse;

/**
 * 验证码图片Activity
 * ps: 图片刷新由 tws.iflytek.ui.login.VerifyCodeImageDialog 的刷新回调触发 tws.iflytek.ui.login.BaseVerifyCodeImageActivity.refreshImageIfNeeded
 */

public abstract class BaseVerifyCodeImageActivity extends BaseActivity {
    public static final String TAG = "";
    /**
     * Null until the first forced verification, then reused for later images.
     */
    public VerifyCodeImageDialog verifyCodeDialog;
    /**
     * Overwritten by every successful fetch, before either branch runs, so onImageVerified always
     * sees the current key.
     */
    public String imageKey;
    public final String emptyPrefix = "";
    public final String emptySuffix = "";
    /**
     * Set from the dialog's answer and reset to null when a fetch fails.
     */
    public String verifyCode;

    /**无需图片验证码或已输入验证码时回调*/
    public abstract void onImageVerified();

    public void dismissDialog(){
        if( null != verifyCodeDialog ){
            verifyCodeDialog.dismissIfShowing();
        }
    }

    /**
     * Rotation starts here and stops in both callbacks, so a rotating dialog means a request is
     * pending and repeated taps are ignored. The dialog is not null-checked; in this class it is
     * reached from the dialog's own refresh listener.
     */
    public void refreshImageIfNeeded(){
        if( verifyCodeDialog.isRotating() ){
            //正在请求验证码
            return;
        }
        //播放刷新动画,然后请求图片,上层避免重复请求
        verifyCodeDialog.startRotation();
        //刷新时不显示加载弹窗
        fetchVerifyCodeImage(false);
    }

    /**
     * Unlike refreshImageIfNeeded, this path starts no rotation.
     */
    public void refreshVerifyCodeImage(){
        AppLogger.logDebug(TAG, "");
        //显示加载弹窗
        fetchVerifyCodeImage(true);
    }

    /**
     * 获取验证码图片
     * 成功回调,无需校验时直接回调上层,否则展示验证码Dialog
     * 失败回调停止刷新动画,清空验证码并提示错误
     */
    public void fetchVerifyCodeImage(boolean isShow) {
        // isShow goes to the callback's constructor and decides whether the loading popup appears.
        RequestUtils.getVerifyCodeImage(this, new ResponseCallback2<VerifyCodeImageResponse>(this, isShow) {
            @Override
            public void onFailure(Throwable throwable, String responseCode, String strMsg) {
                super.onFailure(throwable, responseCode, strMsg);
                AppLogger.logDebug(TAG, "" + strMsg);
                if( null != verifyCodeDialog ){
                    verifyCodeDialog.stopRotation();
                }
                // Drops any earlier answer so it is not submitted after a failed refresh.
                verifyCode = null;
                ToastUtil.showMessage(strMsg);
            }

            @Override
            public void onSuccess(VerifyCodeImageResponse verifyCodeImageResponse) {
                super.onSuccess(verifyCodeImageResponse);
                if( null != verifyCodeDialog ){
                    verifyCodeDialog.stopRotation();
                }
                AppLogger.logDebug(TAG, "" + verifyCodeImageResponse.getImageValue());
                String base64ImageStr = verifyCodeImageResponse.getImageValue();
                imageKey = verifyCodeImageResponse.getImageKey();
                //无需强制校验时直接回调上层,否则弹出Dialog
                if (verifyCodeImageResponse.getForceVerify() == 0) {
                    onImageVerified();
                    if( null != verifyCodeDialog ){
                        verifyCodeDialog.dismissIfShowing();
                    }
                } else {
                    showVerifyDialog(base64ImageStr);
                }
            }
        });
    }

    /**
     * A reused dialog first clears the old answer. Both branches pass showCodeImage the text after
     * index; if indexOf finds nothing it returns -1, so the whole string is passed.
     */
    public final void showVerifyDialog(String base64ImageStr) {
        if (null != verifyCodeDialog) {
            //刷新base64Str
            verifyCodeDialog.clearAnswer();
            //校验的图片格式需要删除前缀
            int index = base64ImageStr.indexOf(emptyPrefix);
            verifyCodeDialog.showCodeImage(base64ImageStr.substring(index + 1));
        } else {
            //第一次展示图片验证码Dialog
            verifyCodeDialog = new VerifyCodeImageDialog(BaseVerifyCodeImageActivity.this,
                    new VerifyCodeImageDialog.VerifyCodeListener() {
                        @Override
                        public void onCodeEntered(String verifyCode) {
                            // Qualified with the activity because the parameter shadows the field.
                            BaseVerifyCodeImageActivity.this.verifyCode = verifyCode;
                            //输入验证码后回调上层
                            onImageVerified();
                        }

                        @Override
                        public void onRefreshClicked() {
                            //点击刷新后,请求图片验证码回调
                            refreshImageIfNeeded();
                        }
                    });
            int index = base64ImageStr.indexOf(emptyPrefix);
            verifyCodeDialog.showCodeImage(base64ImageStr.substring(index + 1));
        }
        // A refresh updates an already visible dialog in place instead of showing it again.
        if( !verifyCodeDialog.isShowing() ){
            verifyCodeDialog.showBaseDialog();
        }
    }
}
