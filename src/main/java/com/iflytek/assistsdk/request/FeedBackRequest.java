/*
 * Feedback submission sent with command 4006. The constructor stores the text, type, contact,
 * mode, optional voice audio and image bytes, and installs a FeedBackResponseListener.
 * buildRequestPackage copies these into a Param next to the common base and serializes the
 * FeedbackRequest. parseResponse decodes a FeedbackResponse and returns only its base part, the
 * shape that AbsRequest.getResponse takes.
 */
package com.iflytek.assistsdk.request;

import android.app.Application;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.iflytek.assistsdk.entity.pb.nano.CommonProtos.CommonRequest;
import com.iflytek.assistsdk.entity.pb.nano.CommonProtos.CommonResponse;
import com.iflytek.assistsdk.entity.pb.nano.FeedbackProtos;
import com.iflytek.assistsdk.entity.pb.nano.FeedbackProtos.FeedbackRequest;
import com.iflytek.assistsdk.entity.pb.nano.FeedbackProtos.Param;
import com.iflytek.assistsdk.network.EFeedbackMode;
import com.iflytek.assistsdk.network.EFeedbackType;
import com.iflytek.assistsdk.utils.Logging;

import java.util.Arrays;

/**
 * Feed back
 */
public class FeedBackRequest extends AbsRequest {

    public final String TAG = "FeedBackRequest";

    public String info;

    public EFeedbackType feedbackType;

    public String contact;

    public EFeedbackMode mode;

    public byte[] voiceContent;
    /**图片的字节数组*/
    public byte[][] appendImgs;

    public FeedBackRequest(Application application, String info, EFeedbackType feedbackType, String contact, final EFeedbackMode mode, byte[] voiceContent, final byte[]... images){
        super(application);
        this.info = info;
        this.feedbackType = feedbackType;
        this.contact = contact;
        this.mode = mode;
        this.voiceContent = voiceContent;
        // The array is stored as given; copies are made only when the package is built.
        this.appendImgs = images;

        // Set before request() runs, so the BaseRequest created there receives a listener bound to
        // this request.
        this.responseListener = new FeedBackResponseListener(this);

        Logging.d(TAG, "FeedBackRequest created");
    }

    @Override
    public byte[] buildRequestPackage(CommonRequest base){
        FeedbackRequest fr = new FeedbackRequest();

        Param param = new Param();

        if(null != info){
            param.info = info;
        }

        if(null != feedbackType){
            // The enum's numeric type is sent as its decimal string.
            param.type = String.valueOf(feedbackType.getType());
        }

        if(null != mode){
            // Mode is sent as a comma-separated list of component codes: 0 text, 1 speech, 2
            // screenshot. TEXT_SPEECH_SCREENSHOT becomes "0,1,2", and any unlisted value falls
            // back to "0". A null mode leaves the field unset.
            switch (mode){
                case TEXT:
                    param.mode = "0";
                    break;

                case SPEECH:
                    param.mode = "1";
                    break;

                case SCREENSHOT:
                    param.mode = "2";
                    break;

                case TEXT_SPEECH:
                    param.mode = "0,1";
                    break;

                case TEXT_SCREENSHOT:
                    param.mode = "0,2";
                    break;

                case SPEECH_SCREENSHOT:
                    param.mode = "1,2";
                    break;

                case TEXT_SPEECH_SCREENSHOT:
                    param.mode = "0,1,2";
                    break;

                default:
                    param.mode = "0";
                    break;
            }
        }

        if(null != contact){
            param.contact = contact;
        }

        if(null != voiceContent){
            // Copied so that later changes to the caller's array cannot alter the package.
            param.voiceContent = Arrays.copyOf(voiceContent, voiceContent.length);
        }

        if(null != appendImgs){
            param.appendImages = new byte[appendImgs.length][];
            for(int i = 0; i < appendImgs.length; i++){
                // A null image entry keeps a null slot at the same index in the outgoing array
                // rather than being removed.
                if(null != appendImgs[i]){
                    param.appendImages[i] = Arrays.copyOf(appendImgs[i], appendImgs[i].length);
                }
            }
        }

        fr.param = param;
        fr.base = base;

        return MessageNano.toByteArray(fr);
    }

    @Override
    public CommonResponse parseResponse(byte[] data){
        com.iflytek.assistsdk.entity.pb.nano.FeedbackProtos.FeedbackResponse rsp = null;
        // A parse failure is only printed and yields null, and a parsed response without a base
        // also yields null.
        try {
            rsp = FeedbackProtos.FeedbackResponse.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return rsp == null ? null : rsp.base;
    }

    @Override
    public String getCmdType(){
        return "4006";
    }
}
