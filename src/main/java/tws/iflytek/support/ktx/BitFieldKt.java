/*
 * Static Java wrappers that read and write settings held in a SettingsCache, each forwarding one
 * call to PreferenceExtKt and keeping no state of its own. The readers and writers pair up by
 * delegate rather than by name. getLevel and setLevel work on the mind-map format, getCount and
 * setCount on the summary format, and getIndex and setIndex on the transcript format.
 * setEnabledFlag writes the AI-play flag that isSelected reads back.
 */
package tws.iflytek.support.ktx;

import settings.SettingsCache;

/**
 * 设置项扩展函数，委托给 PreferenceExtKt
 * 包含 11 个顶级扩展函数: isEnabled, isVisible, getLevel, getCount, getIndex, isLocked, isSelected, setEnabledFlag, setLevel, setCount, setIndex
 */
@SuppressWarnings({"unused", "MethodInfo", "KotlinInternal", "KotlinInternalInJava"})
public final class BitFieldKt {
    /**
     * 判断转写是否包含 speaker
     */
    public static final boolean isEnabled(SettingsCache receiver) {
        // isEnabled and isVisible read two separate transcript options, and neither has a setter
        // here.
        return PreferenceExtKt.isTranscriptHasSpeaker(receiver);
    }
    
    /**
     * 判断转写是否包含时间戳
     */
    public static final boolean isVisible(SettingsCache receiver) {
        return PreferenceExtKt.isTranscriptHasTimestamp(receiver);
    }
    
    /**
     * 获取思维导图格式
     */
    public static final int getLevel(SettingsCache receiver) {
        return PreferenceExtKt.getMindMapFormat(receiver);
    }
    
    /**
     * 获取总结格式
     */
    public static final int getCount(SettingsCache receiver) {
        return PreferenceExtKt.getSummaryFormat(receiver);
    }
    
    /**
     * 获取转写格式
     */
    public static final int getIndex(SettingsCache receiver) {
        return PreferenceExtKt.getTranscriptFormat(receiver);
    }
    
    /**
     * 获取启用状态
     */
    public static final boolean isLocked(SettingsCache receiver) {
        // Reads PreferenceExtKt.isEnabled; none of the setters here writes that value.
        return PreferenceExtKt.isEnabled(receiver);
    }
    
    /**
     * 获取 AI 播放是否显示
     */
    public static final boolean isSelected(SettingsCache receiver) {
        return PreferenceExtKt.isAiPlayShown(receiver);
    }
    
    /**
     * 设置 AI 播放是否显示
     */
    public static final void setEnabledFlag(SettingsCache receiver, boolean enabled) {
        PreferenceExtKt.setAiPlayShown(receiver, enabled);
    }
    
    /**
     * 设置思维导图格式
     */
    public static final void setLevel(SettingsCache receiver, int value) {
        PreferenceExtKt.setMindMapFormat(receiver, value);
    }
    
    /**
     * 设置总结格式
     */
    public static final void setCount(SettingsCache receiver, int value) {
        PreferenceExtKt.setSummaryFormat(receiver, value);
    }
    
    /**
     * 设置转写格式
     */
    public static final void setIndex(SettingsCache receiver, int value) {
        PreferenceExtKt.setTranscriptFormat(receiver, value);
    }
}
