package tws.iflytek.support.ktx;

import java.util.List;

import kotlin.coroutines.Continuation;

import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.viewmodel.OfflineViewModel;

/**
 * RecordViewModel 扩展函数，委托给 RecordViewModelKt__RecordViewModelKt
 * 包含 8 个顶级扩展函数: initRecordViewModel, getRecordTitle, bindOfflineModel, isValidRecordId, isRecordLoading, saveRecordCard, updateRecordList, updateRecordProgress
 */
@SuppressWarnings({"unused", "MethodInfo", "KotlinInternal", "KotlinInternalInJava"})
public final class RecordViewModelKt {
    /**
     * 下载记录
     * 
     * @param receiver 待操作的目标对象
     */
    public static final void initRecordViewModel(RecordViewModel receiver) {
        // Downloads the record. No other initialization happens here.
        RecordViewModelKt__RecordViewModelKt.downloadRecord(receiver);
    }
    
    /**
     * 生成句子键
     * 
     * @param receiver 待操作的目标对象
     * @param index 句子索引
     * @return String
     */
    public static final String getRecordTitle(RecordViewModel receiver, int index) {
        // The result is a sentence key built from index, not a title.
        return RecordViewModelKt__RecordViewModelKt.buildSentenceKey(receiver, index);
    }
    
    /**
     * 初始化离线转写
     * 
     * @param receiver 待操作的目标对象
     * @param offlineViewModel
     */
    public static final void bindOfflineModel(RecordViewModel receiver, OfflineViewModel offlineViewModel) {
        // Initializes offline transcription on receiver with offlineViewModel.
        RecordViewModelKt__RecordViewModelKt.initOffline(receiver, offlineViewModel);
    }
    
    /**
     * 判断离线结果是否已缓存
     * 
     * @param receiver 待检查的字符串
     */
    public static final boolean isValidRecordId(String receiver) {
        // True when an offline result is cached for this string. It does not check the ID's
        // format.
        return RecordViewModelKt__RecordViewModelKt.hasOfflineTask(receiver);
    }
    
    /**
     * 判断记录是否已下载
     * 
     * @param receiver 执行上下文对象
     */
    public static final boolean isRecordLoading(RecordViewModel receiver) {
        // True once the record is downloaded, so the meaning is the opposite of "loading".
        return RecordViewModelKt__RecordViewModelKt.hasOfflineTask(receiver);
    }
    
    /**
     * 加载云端数据
     * 
     * @param receiver 待操作的目标对象
     * @param recordId 记录 ID
     * @param recordCardEntity
     * @param originalBackup 协程续体
     * @return 异步任务对象
     */
    public static final Object saveRecordCard(RecordViewModel receiver, String recordId, RecordCardEntity recordCardEntity, Continuation<? super RecordCardEntity> originalBackup) {
        // Loads cloud data for recordId. The final parameter is the Continuation, and from Java
        // the Object result is a RecordCardEntity or the suspend marker.
        return RecordViewModelKt__RecordViewModelKt.loadCloudData(receiver, recordId, recordCardEntity, originalBackup);
    }
    
    /**
     * 更新导出标记
     * 
     * @param receiver 执行上下文对象
     * @param state 导出类型列表
     */
    public static final void updateRecordList(RecordViewModel receiver, List<export.ExportType> state) {
        // Updates the export flags from the given list of export types.
        RecordViewModelKt__RecordViewModelKt.updateExportFlags(receiver, state);
    }
    
    /**
     * 更新离线转写进度
     * 
     * @param receiver 执行上下文对象
     * @param id
     * @param sid
     * @param progress 进度值
     */
    public static final void updateRecordProgress(RecordViewModel receiver, String id, int sid, float progress) {
        // id, sid and progress reach updateOfflineProgress in that order. progress is not clamped
        // here.
        RecordViewModelKt__RecordViewModelKt.updateRecordProgress(receiver, id, sid, progress);
    }
}
