/*
 * Entry points for building the SDK's requests and for setting values shared by all of them. The
 * Uri-based feedback factory compresses images and then delegates to the same FeedBackRequest
 * constructor as the byte-array form. setBusinessParams and setReuquestUrl write process-wide
 * state in AppEnvironment and AbsRequest, so they belong before requests are built and sent.
 */
package com.iflytek.assistsdk.request;

import android.app.Application;
import android.net.Uri;

import com.iflytek.assistsdk.network.AppEnvironment;
import com.iflytek.assistsdk.network.EFeedbackMode;
import com.iflytek.assistsdk.network.EFeedbackType;
import com.iflytek.assistsdk.utils.ImageQuality;
import com.iflytek.assistsdk.utils.ImageUtils;

public class DripRequestFactory {

    public static FeedBackRequest createFeadBackRequest(Application application, String info, EFeedbackType type,
                                                        String contact, final EFeedbackMode mode, byte[] voiceContent, final byte[]... images){
        return new FeedBackRequest(application, info, type, contact, mode, voiceContent, images);
    }

    public static FeedBackRequest createFeadBackRequest(Application application, String info, EFeedbackType type,
                                                        String contact, final EFeedbackMode mode, byte[] voiceContent, ImageQuality imageQuality, final Uri... images){
        byte[][] appendImgs = null;

        // Images are read only when the mode includes a screenshot. Otherwise, or when images is
        // null, the request carries no images.
        if(null != images && (EFeedbackMode.SCREENSHOT == mode || EFeedbackMode.SPEECH_SCREENSHOT == mode
                || EFeedbackMode.TEXT_SCREENSHOT == mode || EFeedbackMode.TEXT_SPEECH_SCREENSHOT == mode)){
            //保证有附加图片且模式包含图片时才进行处理
            if (null == imageQuality) {
                // A null quality falls back to IMAGE_100K.
                imageQuality = ImageQuality.IMAGE_100K;
            }

            // At most the first five images are kept: seven Uris give five compressed entries, and
            // three give three.
            int length = images.length > 5 ? 5 : images.length;
            appendImgs = new byte[length][];
            for (int i = 0; i < length; i++) {
                appendImgs[i] = ImageUtils.compressBoundsBitmap(application.getApplicationContext(), images[i], imageQuality);
            }
        }

        return new FeedBackRequest(application, info, type, contact, mode, voiceContent, appendImgs);
    }

    public static GetconfigRequest createGetConfigRequest(Application application){
        return new GetconfigRequest(application, "1", "");
    }

    public static VersionCheckRequest createVersionCheckRequest(Application application, int version){
        return new VersionCheckRequest(application, version);
    }

    public static void setBusinessParams(BusinessParams params) {
        // A null argument changes nothing. Null fields inside params are passed to the setters as
        // they are, and the user agent is set through a static setter, unlike the rest.
        if (null != params) {
            AppEnvironment.getInstance().setAppId(params.appId);
            AppEnvironment.getInstance().setmIMEI(params.imei);
            AppEnvironment.getInstance().setmAndroidId(params.androidId);
            AppEnvironment.setmUserAgent(params.ua);
            AppEnvironment.getInstance().setChannel(params.channel);
            AppEnvironment.getInstance().setmVersionName(params.version);
            AppEnvironment.getInstance().setUuid(params.uuid);
        }

    }

    /**
     * 设置请求自定义的请求地址，若不设置则使用默认地址
     * @param url
     */
    public static void setReuquestUrl(String url) {
        AbsRequest.setRequestUrl(url);
    }
}
