package tws.iflytek.support.ktx;

/**
 * 数字格式化扩展函数，委托给 TimeFormatKt
 * 包含 4 个顶级扩展函数: formatNumber, formatNumberWithPattern, isMultipleOf, nextPowerOfTwo
 */
@SuppressWarnings({"unused", "MethodInfo", "KotlinInternal", "KotlinInternalInJava"})
public final class NumberFormatKt {
    /**
     * 格式化为文件时间戳
     * 
     * @param receiver 数值
     * @return 格式化后的字符串
     */
    public static final String formatNumber(Number receiver) {
        // Formats receiver as a file timestamp.
        return TimeFormatKt.formatFileTimestamp(receiver);
    }
    
    /**
     * 按格式模式格式化时间
     * 
     * @param receiver 数值
     * @param pattern 格式模式
     * @return 格式化后的字符串
     */
    public static final String formatNumberWithPattern(Number receiver, String pattern) {
        // pattern goes to formatTime unchanged, so it must be a pattern that formatTime accepts.
        return TimeFormatKt.formatTime(receiver, pattern);
    }
    
    /**
     * 判断是否包含标志位
     * 
     * @param receiver 数值
     * @param flag 标志位
     * @return 当满足条件时返回 true
     */
    public static final boolean isMultipleOf(int receiver, int flag) {
        // The answer is hasFlag(receiver, flag), so read it as a flag check whatever the name
        // says.
        return TimeFormatKt.hasFlag(receiver, flag);
    }
    
    /**
     * 映射为等级
     */
    public static final int nextPowerOfTwo(int receiver) {
        // Returns mapToLevel(receiver).
        return TimeFormatKt.mapToLevel(receiver);
    }
}
