/*
 * Backs the translation detail screen. Record loads, feedback reads, feedback writes and deletes
 * are posted to HandlerProxy's work handler, and results come back through two LiveData values.
 * The record arrives through postValue, while the feedback map is refilled on the main handler and
 * emitted with setValue. feedbackMap is a single ArrayMap used for the whole life of the view
 * model: saveFeedback and fetchFeedbacks both edit it, and it is also the value inside
 * feedbackLiveData, so observers receive this same instance every time. Saved feedback is kept in
 * memory, written to the database and queued for cloud upload together with the current record.
 */
package tws.iflytek.headset.detail;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.recordcard.RecordCardDbHelper;
import app.util.HandlerProxy;
import cloud.zallario.TransCloudManager;
import log.AppLogger;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.utils.DateUtil;
import record.FileRecordManager;

/**
 * 类描述:翻译详情viewmodel
 */
public class TranslationDetailViewModel extends AndroidViewModel {

    // 翻译数据源
    public final MutableLiveData<RecordCardEntity> recordLiveData = new MutableLiveData<>();
    // key为段落的index，value为反馈的内容
    public final Map<String, TranslationFeedbackEntity> feedbackMap = new ArrayMap<>();

    /**
     * Starts out holding the empty map, so an observer gets a first emission before any feedback
     * has been read.
     */
    public final MutableLiveData<Map<String, TranslationFeedbackEntity>> feedbackLiveData = new MutableLiveData<>(feedbackMap);
    public final RecordCardDbHelper repository;

    public TranslationDetailViewModel(Application application) {
        super(application);
        this.repository = new RecordCardDbHelper(application);
    }

    /**
     * 加载翻译详情数据
     *
     * @param recordId recordId
     */
    @SuppressLint("CheckResult")
    public void loadRecord(String recordId) {
        HandlerProxy.getInstance().getWorkHandler().post(() -> loadRecordLocal(recordId));
    }

    public LiveData<RecordCardEntity> getRecordLiveData() {
        return recordLiveData;
    }

    public LiveData<Map<String, TranslationFeedbackEntity>> getFeedbackLiveData() {
        return feedbackLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only the in-memory map is emptied; the database is untouched.
        feedbackMap.clear();
    }

    /**
     * 保存反馈
     *
     * @param entity 反馈实体
     */
    public void saveFeedback(TranslationFeedbackEntity entity) {
        AppLogger.info("TranslationDetailViewModel", "翻译详情页-保存翻译反馈信息: entity=" + entity);
        // 本地保存反馈
        feedbackMap.put(entity.getParagraphIndex(), entity);
        // The map is updated synchronously before the database write is posted, so it already
        // holds the entry when the activity refreshes the row right after this call.
        HandlerProxy.getInstance().getWorkHandler().post(() -> saveFeedbackLocal(entity));
        RecordCardEntity cardEntity = recordLiveData.getValue();
        if (null != cardEntity) {
            // The upload is skipped while no record is loaded, but the entity is still saved in
            // memory and in the database.
            TransCloudManager.getInstance().enqueueUpload(cardEntity, ObjectListUtils.wrap(entity));
        }
    }

    /**
     * 删除记录
     *
     * @param cardEntity 卡片实体
     */
    public void deleteRecord(RecordCardEntity cardEntity) {
        AppLogger.info("TranslationDetailViewModel", "翻译详情页-删除记录: recordId=" + cardEntity.getRecordId());
        HandlerProxy.getInstance().getWorkHandler().post(() -> deleteRecordLocal(cardEntity));
    }

    /**
     * 加载翻译反馈信息
     *
     * @param recordId recordId
     */
    public void loadFeedbackInfo(String recordId) {
        AppLogger.info("TranslationDetailViewModel", "翻译详情页-加载翻译反馈信息: recordId: " + recordId);
        HandlerProxy.getInstance().getWorkHandler().post(() -> fetchFeedbacks(recordId));
    }

    /**
     * 获取创建时间
     *
     * @param recordCardEntity recordCardEntity
     * @return String
     */
    public String formatCreateTime(RecordCardEntity recordCardEntity) {
        if (null == recordCardEntity) {
            // A null record gives an empty title rather than an exception.
            return "";
        }
        // Only the day is shown, as a four-digit year, month and day joined by slashes; the time
        // of day is dropped.
        return DateUtil.formatMillis(recordCardEntity.getCreateTime(), "yyyy/MM/dd");
    }

    /**
     * 保存反馈结果到数据库
     *
     * @param entity entity
     */
    private void saveFeedbackLocal(TranslationFeedbackEntity entity) {
        repository.insertFeedback(entity);
    }

    /**
     * 删除本地对应录音文件，并在数据库删除记录
     *
     * @param cardEntity cardEntity
     */
    private void deleteRecordLocal(RecordCardEntity cardEntity) {
        // Files go first, then the database row, both in this order on the worker thread.
        FileRecordManager.getInstance().deleteRecordFiles(cardEntity);
        repository.deleteCard(cardEntity.getRecordId());
    }


    /**
     * 加载翻译详情数据
     *
     * @param recordId recordId
     */
    private void loadRecordLocal(String recordId) {
        RecordCardEntity cardEntity = repository.queryCardWithDetails(recordId);
        // postValue is used because this runs on the worker thread; a null result is posted too,
        // and the activity ignores it.
        recordLiveData.postValue(cardEntity);

        // A record of call type 12 is queued for upload with an empty feedback list each time it
        // is loaded.
        if (null != cardEntity && cardEntity.getCallType() == 12) {
            TransCloudManager.getInstance().enqueueUpload(cardEntity, Collections.emptyList());
        }


    }

    /**
     * 开始从数据库去读取反馈信息
     *
     * @param recordId recordId
     */
    private void fetchFeedbacks(String recordId) {
        List<TranslationFeedbackEntity> feedbackList = repository.queryFeedbacks(recordId);
        // Cleared and refilled in place on the main thread, where saveFeedback writes it, so the same
        // map instance stays in use. queryFeedbacks must not return null; an empty list leaves the
        // map empty.
        HandlerProxy.getInstance().getMainHandler().post(() -> {
            feedbackMap.clear();
            for (TranslationFeedbackEntity entity : feedbackList) {
                feedbackMap.put(entity.getParagraphIndex(), entity);
            }
            // setValue emits the same map instance again, which still makes the observers run even
            // though the reference is unchanged.
            feedbackLiveData.setValue(feedbackMap);
        });
    }

}
