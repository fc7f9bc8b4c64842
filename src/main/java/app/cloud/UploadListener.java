package app.cloud;

import jallelin.JalleLinEntity;

/**
 * 上传状态监听器
 */
public interface UploadListener {
    /**
     * 开始上传
     * @param entity 任务实体
     */
    default void onStart(JalleLinEntity entity) {
    }

    /**
     * 上传成功
     */
    void onSuccess(JalleLinEntity entity);

    /**
     * 上传失败
     * @param errorCode 错误码
     */
    void onError(JalleLinEntity entity, int errorCode, String errorMsg);

    /**
     * 上传进度
     * @param uploadedSize 已上传大小
     * @param totalSize 总大小
     */
    void onProgress(JalleLinEntity entity, long uploadedSize, long totalSize);

    /**
     * 上传取消
     */
    void onCancel(JalleLinEntity entity);

    /**
     * 上传重试
     */
    default void onRetry(JalleLinEntity entity) {
    }

    /**
     * 上传完成
     */
    void onFinish(JalleLinEntity entity);
}
