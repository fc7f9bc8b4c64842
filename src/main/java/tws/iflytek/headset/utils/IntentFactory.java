/*
 * Builds Intents for the record detail pages and for the page of the recording in progress, and
 * starts them. The detail page is chosen from a card's call type, and the live page from the
 * speech controller's current status. Every Intent is built on the application context, and the
 * detail Intents carry FLAG_ACTIVITY_NEW_TASK, which starting from a non-activity context
 * requires. The start helpers pass the Intent to AndroidUtil.startActivity and start nothing when
 * no Intent was built.
 */
package tws.iflytek.headset.utils;

import android.content.Intent;
import android.text.TextUtils;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.vellalix.ui.CallTranslationRecordDetailActivity;
import tws.iflytek.headset.vellalix.ui.CallTranslationRecordingActivity;
import tws.iflytek.headset.captions.CaptionsRecordingActivity;
import tws.iflytek.headset.captions.OnSiteRecordingActivity;
import tws.iflytek.headset.detail.RecordDetailActivity;
import tws.iflytek.headset.detail.TranslationDetailActivity;
import tws.iflytek.headset.dialogtrans.view.DialogTransActivity;
import tws.iflytek.headset.facetoface.Face2FaceTranslationActivity;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.view.CallRecordingActivity;
import tws.iflytek.headset.veldebex.view.RecordPacketLossActivity;

/**
 * Intent创建工具类，用于创建各种录音和录音详情页面的Intent
 */
public class IntentFactory {
    
    /**
     * 根据通话类型创建录音详情Intent
     * @param callType 通话类型
     * @return 录音详情Intent
     */
    public static Intent createDetailIntent(int callType) {
        // Never returns null. Types 12 to 15 go to the translation detail page and 10 and 11 to
        // the call translation detail page; every other value goes to RecordDetailActivity. E.g.
        // callType 11 gives CallTranslationRecordDetailActivity, and 9 gives RecordDetailActivity.
        Intent intent = null;
        
        // 根据不同的通话类型选择不同的详情页面
        if (callType == 12 || callType == 13 ||
                callType == 14 || callType == 15) {
            intent = new Intent(BaseApp.getAppContext(), TranslationDetailActivity.class);
        } else if(callType == 10 || callType == 11){
            intent = new Intent(BaseApp.getAppContext(), CallTranslationRecordDetailActivity.class);
        } else {
            // 其他类型使用默认的RecordDetailActivity
            intent = new Intent(BaseApp.getAppContext(), RecordDetailActivity.class);
        }
        return intent;
    }

    /**
     * 创建录音详情Intent
     * @param cardEntity 录音卡片实体
     * @param from 来源标签
     * @return 录音详情Intent
     */
    public static Intent createRecordIntent(RecordCardEntity cardEntity, String from) {
        // A null card is the only case that yields null, and startRecordDetail and
        // startRecordWithSearch check for it.
        if (cardEntity == null) {
            return null;
        }

        int callType = cardEntity.getCallType();
        String recordId = cardEntity.getRecordId();
        
        // 获取对应类型的Intent
        Intent intent = createDetailIntent(callType);
        
        // 添加来源标签
        if (!TextUtils.isEmpty(from)) {
            // A null or empty tag leaves the extra absent rather than empty.
            intent.putExtra("from", from);
        }
        
        // 添加录音ID
        intent.putExtra("CARDENTITY", recordId);
        
        // 设置启动标志
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        return intent;
    }
    
    /**
     * 创建正在录音的Intent
     * @return 当前录音Intent，如果当前没有录音则返回null
     */
    public static Intent createCurrentRecordingIntent() {
        // Returns null when the status matches none of the seven listed values; MUSIC_RECORD and
        // MIC_RECORD both open CaptionsRecordingActivity.
        Intent intent = null;
        
        // 根据当前录音类型创建对应的Intent
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            intent = new Intent(BaseApp.getAppContext(), CallRecordingActivity.class);
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
            intent = new Intent(BaseApp.getAppContext(), CaptionsRecordingActivity.class);
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.DIALOG_TRAN) {
            intent = new Intent(BaseApp.getAppContext(), DialogTransActivity.class);
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
            intent = new Intent(BaseApp.getAppContext(), CaptionsRecordingActivity.class);
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
            intent = new Intent(BaseApp.getAppContext(), OnSiteRecordingActivity.class);
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
            intent = new Intent(BaseApp.getAppContext(), Face2FaceTranslationActivity.class);
        }else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
            intent = new Intent(BaseApp.getAppContext(), CallTranslationRecordingActivity.class);
        }
        
        return intent;
    }
    
    /**
     * 开始录音详情页
     * @param recordId 录音ID
     */
    public static void startRecordDetailById(String recordId) {
        // Always opens RecordDetailActivity whatever the call type, and adds no "from" extra,
        // unlike startRecordDetail.
        Intent intent = new Intent(BaseApp.getAppContext(), RecordDetailActivity.class);
        intent.putExtra("CARDENTITY", recordId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AndroidUtil.startActivity(intent);
    }
    
    /**
     * 开始录音详情页
     * @param cardEntity 录音卡片实体
     * @param from 来源标签
     */
    public static void startRecordDetail(RecordCardEntity cardEntity, String from) {
        Intent intent = createRecordIntent(cardEntity, from);
        if (intent == null) {
            return;
        }
        AndroidUtil.startActivity(intent);
    }
    
    /**
     *  开始录音详情页并传入搜索关键字
     * @param cardEntity 录音卡片实体
     * @param from 来源标签
     * @param searchKey 关键字
     */
    public static void startRecordWithSearch(RecordCardEntity cardEntity, String from, String searchKey) {
        Intent intent = createRecordIntent(cardEntity, from);
        if (intent == null) {
            return;
        }
        // Added even when searchKey is null or empty.
        intent.putExtra("KEY_SEARCH_CONTENT", searchKey);
        AndroidUtil.startActivity(intent);
    }
    
    /**
     * 开始正在录音页面
     * 如果当前没有录音，则在有异常时启动RecordPacketLossActivity
     */
    public static void startCurrentRecording() {
        Intent intent = createCurrentRecordingIntent();
        if (intent == null) {
            // With no live recording the loading state is reset first; the packet-loss page opens
            // only if RecordingManager reports an open error, and otherwise nothing starts.
            HeadSetSpeechController.getInstance().setLoading(false);
            if(RecordingManager.getInstance().hasOpenError() ){
                intent = new Intent(BaseApp.getAppContext(), RecordPacketLossActivity.class);
                AndroidUtil.startActivity(intent,false);
            }
            return;
        }
        AndroidUtil.startActivity(intent,false);
    }
    
    /**
     * 简化版开始录音详情页面的方法，使用默认参数
     * @param cardEntity 录音卡片实体
     */
    public static void startRecordDetailDefault(RecordCardEntity cardEntity) {
        // Same as startRecordDetail with no "from" tag.
        startRecordDetail(cardEntity, null);
    }
}
