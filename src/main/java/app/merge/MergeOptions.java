/*
 * Holds the merge settings as mutable public fields with matching getters and setters. An
 * untouched instance has an empty merged name and both flags false, so it asks for neither
 * original audio nor a smart title.
 */
package app.merge;

/**
 * 合并参数封装
 */
public class MergeOptions {
    public String mergedName = ""; // 合并后的名称
    public boolean keepOriginalAudio = false; // 是否保留原始音频
    public boolean useSmartTitle = false; // 是否使用智能标题

    public String getMergedName() {
        return mergedName;
    }

    public void setMergedName(String mergedName) {
        this.mergedName = mergedName;
    }

    public boolean isKeepOriginalAudio() {
        return keepOriginalAudio;
    }

    public void setKeepOriginalAudio(boolean keepOriginalAudio) {
        this.keepOriginalAudio = keepOriginalAudio;
    }

    public boolean isUseSmartTitle() {
        return useSmartTitle;
    }

    public void setUseSmartTitle(boolean useSmartTitle) {
        this.useSmartTitle = useSmartTitle;
    }
}
