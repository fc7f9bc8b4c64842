/*
 * Tracks one merge job. The id, the options, the autoMerge flag and a copy of the source
 * recordings list are fixed at construction. Status, progress, result id and error text stay
 * mutable. getRecordIds turns the sources into their record ids in order.
 */
package app.merge;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Merge任务
 */
public class MergeTask {
    public final String taskId; // 任务ID
    public final List<RecordCardEntity> sourceRecords; // 源录音列表
    public final MergeOptions options; // 合并参数
    public final boolean autoMerge;
    public int status = 0; // 任务状态
    public String resultRecordId; // 合并结果录音ID
    public int progress; // 合并进度
    public String errorMessage; // 错误信息

    public MergeTask(String taskId, List<RecordCardEntity> sourceRecords, MergeOptions options, boolean autoMerge) {
        this.taskId = taskId;
        // Copying means later changes to the caller's list do not alter this task's sources. A
        // null list throws NullPointerException here.
        this.sourceRecords = new ArrayList<>(sourceRecords);
        this.options = options;
        this.autoMerge = autoMerge;
    }

    public List<String> getRecordIds() {
        // Ids keep the order of sourceRecords, one per entry.
        List<String> list = sourceRecords.stream()
                .map(RecordCardEntity::getRecordId)
                .collect(Collectors.toList());
        return list;
    }

    public String getTaskId() {
        return taskId;
    }

    public MergeOptions getOptions() {
        return options;
    }

    public String getResultRecordId() {
        return resultRecordId;
    }

    public void setResultRecordId(String resultRecordId) {
        this.resultRecordId = resultRecordId;
    }

    public List<RecordCardEntity> getSourceRecords() {
        // Returns the task's own list, not a copy, so changes made through it alter the sources.
        return sourceRecords;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
