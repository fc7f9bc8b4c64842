/*
 * Zips a record card's image folder, asks the server for an upload permission that carries the
 * zip's size, and uploads the zip to OSS on a background executor. The permission response
 * supplies the upload credentials and the OSS id. OssUploadListener then stores that id and calls
 * dispatchFinish, which saves the returned URL as the card's images URL. A failure at any early
 * step reports false through the same UploadCallback, and a card with no image files on disk
 * reports success without uploading.
 */
package cloud.zallario;

import android.content.Context;
import android.text.TextUtils;

import app.net.ResponseCallback2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.ImageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ZipUtils;
import tws.iflytek.ui.feedback.OssUploader;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.ImgFilePermissionApplyResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

import app.recordcard.RecordCardDbHelper;

/**
 * 图片上传工具类
 */
public class RecordImageUploadHelper {

    private static final String TAG = "RecordImageUploadHelper";

    public interface UploadCallback {
        /**
         * 上传结果回调
         */
        void onUploadResult(RecordCardEntity cardEntity, boolean success);
    }

    /**
     * 获取图片路径列表
     */
    public static List<String> getImagePaths(RecordCardEntity card) {
        // Builds "<imageFolder>/<name>.jpeg" for each named image and keeps only files that exist;
        // folder "/x" and name "a" give "/x/a.jpeg". A null image list or an empty folder path
        // gives an empty list.
        List<String> paths = new ArrayList<>();
        List<ImageEntity> images = card.getImages();
        if (images == null) {
            return paths;
        }

        String imgFolder = card.getImageFolder();
        if (TextUtils.isEmpty(imgFolder)) {
            return paths;
        }

        String prefix = imgFolder + File.separator;
        for (ImageEntity img : images) {
            if (img == null || TextUtils.isEmpty(img.getName())) {
                continue;
            }
            String path = prefix + img.getName() + ".jpeg";
            if (new File(path).exists()) {
                paths.add(path);
            }
        }
        return paths;
    }

    /**
     * True only when at least one listed image has its jpeg file on disk, so a card whose images
     * are listed but missing counts as having none.
     */
    public static boolean hasImages(RecordCardEntity card) {
        if (card == null) {
            return false;
        }
        List<ImageEntity> images = card.getImages();
        if (images == null || images.isEmpty()) {
            return false;
        }
        List<String> imagePaths = getImagePaths(card);
        return !imagePaths.isEmpty();
    }

    /**
     * 上传图片到云端
     * 上传成功后，会将 imgOssId 写到数据库中
     */
    public static void uploadImages(Context context, RecordCardEntity cardEntity, RecordCardDbHelper dbHelper, UploadCallback callback) {
        // Success is reported here without any upload or database write, so imgOssId and imagesUrl
        // keep their current values.
        if (!hasImages(cardEntity)) {
            // 没有图片，直接成功
            AppLogger.logDebug(TAG, "无需上传图片，直接完成");
            callback.onUploadResult(cardEntity, true);
            return;
        }

        String imgFolder = cardEntity.getImageFolder();
        File imgDir = new File(imgFolder);
        if (!imgDir.exists() || !imgDir.isDirectory()) {
            AppLogger.logWarn(TAG, "图片目录不存在: " + imgFolder);
            callback.onUploadResult(cardEntity, false);
            return;
        }

        String recordId = cardEntity.getRecordId();
        String zipFileName = recordId + ".zip";
        // The whole zip directory, not just this record's archive, is deleted before the new zip
        // is written into it.
        String imgZipDir = AppLogger.imgZipDir;

        // 删除旧的压缩文件
        FileUtils.deleteFile(new File(imgZipDir));
        // 创建新的压缩文件
        boolean zipSuccess = ZipUtils.zipFolder(imgFolder, zipFileName, imgZipDir);
        if (!zipSuccess) {
            AppLogger.logWarn(TAG, "图片压缩失败");
            callback.onUploadResult(cardEntity, false);
            return;
        }

        File zipFile = new File(imgZipDir + File.separator + zipFileName);
        if (!zipFile.exists()) {
            AppLogger.logWarn(TAG, "压缩文件不存在: " + zipFile.getAbsolutePath());
            callback.onUploadResult(cardEntity, false);
            return;
        }

        // 申请上传权限
        long byteLength = zipFile.length();
        ResponseCallback2<ImgFilePermissionApplyResponse> permissionCallback = new ResponseCallback2<ImgFilePermissionApplyResponse>(context, false) {
            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                super.onError(throwable, errorCode, errorMsg);
                AppLogger.logWarn(TAG, "图片上传权限请求失败: " + errorCode + " " + errorMsg);
                callback.onUploadResult(cardEntity, false);
            }

            @Override
            public void onSuccess(ImgFilePermissionApplyResponse uploadResponse) {
                super.onSuccess(uploadResponse);
                if (uploadResponse == null) {
                    AppLogger.logWarn(TAG, "图片上传权限返回为空");
                    callback.onUploadResult(cardEntity, false);
                    return;
                }
                // The same response object serves as the upload credentials for OssUploader and as
                // the source of the OSS id.
                dispatchUpload(cardEntity, uploadResponse, zipFile, dbHelper, uploadResponse.getOss_id(), callback);
            }
        };
        RequestUtils.applyRecordImgPermission(context, recordId, zipFileName, byteLength, permissionCallback);
    }

    /**
     * 上传压缩文件
     */
    public static void uploadZip(File zipFile, RecordCardEntity cardEntity, RecordCardDbHelper dbHelper, UploadCallback callback
            , UpLoadFilePermissionResponse uploadInfo, String ossId) {
        // Setup errors, including any thrown while creating or starting OssUploader, become a
        // false result through finishUpload. The finally block removes the zip whether setup
        // succeeded or threw, and any error while deleting is ignored.
        try {
            if (!zipFile.exists() || !zipFile.isFile()) {
                AppLogger.logWarn(TAG, "压缩文件不存在");
                finishUpload(cardEntity, false, dbHelper, null, callback);
                return;
            }

            OssUploader ossUploader = new OssUploader(BaseApp.getAppContext(), uploadInfo);
            ossUploader.initClient();
            // The object key is "<recordId>.zip"; the upload result arrives later through
            // OssUploadListener.
            ossUploader.uploadFile(BaseApp.getAppContext(), cardEntity.getRecordId() + ".zip", zipFile.getAbsolutePath(), new OssUploadListener(cardEntity, ossId, dbHelper, callback));
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "图片上传异常", e);
            finishUpload(cardEntity, false, dbHelper, null, callback);
        } finally {
            try {
                if (zipFile.exists()) {
                    zipFile.delete();
                }
            } catch (Exception ignore) {
            }
        }

    }

    /**
     * 完成上传，更新数据库并回调
     */
    public static void finishUpload(RecordCardEntity cardEntity, boolean success, RecordCardDbHelper dbHelper, String ossUrl, UploadCallback callback) {
        // 更新数据库
        if (success && !TextUtils.isEmpty(ossUrl)) {
            // The images URL is set and saved only for a success with a non-empty URL. The
            // callback runs in every case with the given flag, and a null dbHelper skips only the
            // save.
            cardEntity.setImagesUrl(ossUrl);
            if (dbHelper != null) {
                dbHelper.updateCardEntity(cardEntity);
            }
        }

        // 回调
        callback.onUploadResult(cardEntity, success);
    }


    public static void dispatchUpload(RecordCardEntity cardEntity, UpLoadFilePermissionResponse uploadInfo, File zipFile, RecordCardDbHelper dbHelper, String ossId, UploadCallback callback) {
        scheduleUpload(cardEntity, uploadInfo, zipFile, dbHelper, ossId, callback);
    }

    public static void dispatchFinish(RecordCardEntity cardEntity, boolean success, RecordCardDbHelper dbHelper, String ossUrl, UploadCallback callback) {
        finishUpload(cardEntity, success, dbHelper, ossUrl, callback);
    }

    public static void scheduleUpload(RecordCardEntity cardEntity, UpLoadFilePermissionResponse uploadInfo, File zipFile, RecordCardDbHelper dbHelper, String ossId, UploadCallback callback) {
        // Moves the zip upload off the thread that delivered the permission response and onto the
        // shared background executor.
        BackgroundExecutor.executor.execute(() -> uploadZip(zipFile, cardEntity, dbHelper, callback, uploadInfo, ossId));
    }
}
