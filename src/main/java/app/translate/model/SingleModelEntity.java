/*
 * Describes one downloadable model file: its id, integer type, sizes, MD5, language codes and URL,
 * plus downloadedSize for progress. The two constructors differ only in whether targetCode is set.
 * copy rebuilds an instance through the longer constructor.
 */
package app.translate.model;

public class SingleModelEntity {
    public String modelId;
    public int modelType;
    public long fileSize;
    public String md5;
    public String code;
    public String targetCode;
    public String url;
    public long size;
    /**
     * Neither constructor sets this field, so it starts at 0.
     */
    public long downloadedSize;

    /**
     * Full form; url comes before targetCode in the parameter order, and copy passes them in that
     * order.
     */
    public SingleModelEntity(String modelId, int modelType, long fileSize, String md5, String code, String url, String targetCode, long size) {
        this.modelId = modelId;
        this.modelType = modelType;
        this.fileSize = fileSize;
        this.md5 = md5;
        this.code = code;
        this.targetCode = targetCode;
        this.url = url;
        this.size = size;
    }

    /**
     * Leaves targetCode null.
     */
    public SingleModelEntity(String modelId, int modelType, long fileSize, String md5, String code, String url, long size) {
        this.modelId = modelId;
        this.modelType = modelType;
        this.fileSize = fileSize;
        this.md5 = md5;
        this.code = code;
        this.url = url;
        this.size = size;
    }

    public SingleModelEntity copy() {
        // downloadedSize is not a constructor argument, so the copy's downloadedSize is 0 whatever
        // this instance holds.
        return new SingleModelEntity(modelId, modelType,
                fileSize, md5, code, url, targetCode, size);
    }

    public String getCode() {
        return code;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getModelId() {
        return modelId;
    }

    public String getMd5() {
        return md5;
    }

    public int getModelType() {
        return modelType;
    }

    public long getSize() {
        return size;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "SingleModelEntity(modelType=" + this.getModelType() + ", id=" + this.getModelId() + ", file_size=" + this.getFileSize() + ", downloadedSize=" + this.getDownloadedSize() + ", md5=" + this.getMd5() + ", code=" + this.getCode() + ", targetCode=" + this.getTargetCode() + ", url=" + this.getUrl() + ", size=" + this.getSize() + ")";
    }
}
