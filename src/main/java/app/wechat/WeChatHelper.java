/*
 * Wraps one WeChat open SDK IWXAPI handle, created and registered with the configured app id when
 * the shared instance is lazily built, and sends payment, login and share requests through it.
 * Each share method builds a media object, wraps it in a WXMediaMessage and a SendMessageToWX.Req
 * tagged with a timestamped transaction id and the caller's scene, then sends it. The
 * load-and-share methods first have Glide fetch a remote image into a local file. Image sharing
 * then decodes that file, while webpage sharing uses it as a PNG thumbnail and shares without one
 * when loading or decoding fails.
 */
package app.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.glide.GlideUtils;

import app.util.HandlerProxy;
import log.AppLogger;

public class WeChatHelper {


    /**
     * Lazily created by getInstance.
     */
    public static WeChatHelper instance;

    /**
     * Handle created and registered in the constructor; every request-sending method goes through
     * it.
     */
    public IWXAPI api;

    public WeChatHelper() {
        api = WXAPIFactory.createWXAPI(BaseApp.getAppContext(), WeChatConfig.appId, true);
        // Registers right after creation, so later sendReq calls use a registered handle.
        api.registerApp(WeChatConfig.appId);
    }

    public static WeChatHelper getInstance() {
        // The outer check avoids locking once the instance exists; the inner check under the class
        // lock stops two threads that both saw null from building two handles.
        if (instance == null) {
            synchronized (WeChatHelper.class) {
                if (instance == null) {
                    instance = new WeChatHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 支付接口
     */
    public void pay(String prepayId, String noncestr, long timestamp, String sign) {
        // Fills the request from the configured app and partner ids plus the caller's prepay id,
        // nonce, timestamp and signature.
        PayReq request = new PayReq();
        request.appId = WeChatConfig.appId;
        request.partnerId = WeChatConfig.partnerId;
        request.prepayId = prepayId;
        // Unlike the other fields, the package value is a constant, not a per-order value.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        // Converted to its decimal string, e.g. 12345 becomes "12345".
        request.timeStamp = timestamp + "";
        request.sign = sign;

        api.sendReq(request);
    }

    // 登录



    /**
     * 发送一个登录的请求
     */
    public void sendLoginRequest() {
        // Sends only when the client app is installed; otherwise no request is sent and the user
        // just sees a toast.
        if (api.isWXAppInstalled()) {
            SendAuth.Req request = new SendAuth.Req();
            request.scope = "snsapi_userinfo";
            request.state = "wechat_sdk_demo_test";
            api.sendReq(request);
        } else {
            ToastUtil.showMessage("请安装微信客户端");
        }
    }

    // 分享



    public void shareImage(String picFilePath, int scene) {
        // Logs the path and the file's byte length, which File.length reports as 0 when the file
        // is missing.
        AppLogger.logDebug("WeChatHelper", "shareImage: filePath = [" + picFilePath + "], scene = [" + new File(picFilePath).length() + "]");
        try {
            // decodeFile returns null for a missing or undecodable file; anything thrown while
            // building or sending is caught below.
            Bitmap bmp = BitmapFactory.decodeFile(picFilePath);
            WXImageObject imageObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObj;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Transaction id is the type plus the current milliseconds, e.g. "img12345".
            req.transaction = createTransaction("img");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("WeChatHelper", "shareImage err: ", e);
            // Posted through the main handler so the toast shows on the main thread whichever
            // thread called shareImage.
            HandlerProxy.getInstance().getMainHandler().post(WeChatHelper::showRetryToast);
        }
    }

    /**
     * Same flow as shareImage, but with a webpage object carrying title and description and no
     * thumbnail; final, so subclasses cannot override it.
     */
    public final void shareWebpage(String webpageUrl, String title, String content, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    public void shareWebpageWithThumb(String webpageUrl, String title, String content, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The thumbnail is encoded as PNG bytes, so thumb must be non-null because toPngBytes
        // calls compress on it.
        msg.thumbData = toPngBytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 把bitmap转成为bytes
     */
    public static byte[] toPngBytes(final Bitmap bitmap) {
        // PNG is lossless, so the quality value 100 has no effect; the bytes are copied out of the
        // in-memory stream before it is closed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] retbyte = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the returned array is valid either
            // way.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retbyte;
    }

    public static String createTransaction(String type) {
        // A null type yields only the millisecond count, e.g. "12345"; otherwise the type is
        // prefixed, e.g. "webpage12345".
        return  (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void showRetryToast() {
        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question));
    }

    public void loadAndShareImage(String imgUrl, final int scene) {
        // Glide fetches or reuses the image as a local file; each callback returns false, so Glide
        // still runs its normal target handling.
        GlideUtils.preloadFile(BaseApp.getAppContext(), imgUrl, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Same retry message as showRetryToast, posted to the main handler.
                HandlerProxy.getInstance().getMainHandler().post(() -> ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question)));
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    final String filePath = resource.getAbsolutePath();
                    // Shares only if the preloaded file exists on disk; otherwise shows the retry
                    // toast instead of decoding a missing file.
                    if (FileUtils.isFileExist(filePath)) {
                        shareImage(filePath, scene);
                    } else {
                        // 预加载失败
                        HandlerProxy.getInstance().getMainHandler().post(() -> ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question)));
                    }
                }
                return false;
            }

        });
    }

    /**
     * 通过图片地址下载缩略图到本地文件，然后分享网页；下载失败时不带缩略图分享
     */
    public void loadAndShareWebpage(String webUrl, final String title, final String content, String imageUrl, final int scene) {
        GlideUtils.preloadFile(BaseApp.getAppContext(), imageUrl, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // A failed download still shares the page, just without a thumbnail.
                shareWebpageFallback(WeChatHelper.this, webUrl, title, content, scene);
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    // Decoding returns null for a corrupt or unsupported file; that case takes the
                    // same no-thumbnail path.
                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                    if (bitmap != null) {
                        shareWebpageWithThumb(webUrl, title, content, bitmap, scene);
                    } else {
                        // 图片解码失败，不带缩略图分享
                        shareWebpageFallback(WeChatHelper.this, webUrl, title, content, scene);
                    }
                }
                return false;
            }
        });
    }

    public static void shareWebpageFallback(WeChatHelper WeChatHelper, String webpageUrl, String title, String content, int scene) {
        // The parameter name shadows the class name, so this is an instance call on the passed
        // helper, not a static call.
        WeChatHelper.shareWebpage(webpageUrl, title, content, scene);
    }
}
