package tws.iflytek.support.ktx;

/**
 * 单值检测扩展，委托给 SingleValueKt
 * 包含 1 个顶级扩展函数: isSingleValue
 */
@SuppressWarnings({"unused", "MethodInfo", "KotlinInternal", "KotlinInternalInJava"})
public final class ValueCheckKt {
    /**
     * 判断整数值是否为 1
     * 
     * @param receiver 整数值
     * @return 等于 1 时返回 true
     */
    public static final boolean isSingleValue(int receiver) {
        // Same answer as SingleValueKt.isOne. For example, 1 gives true, and 0 or 2 give false.
        return SingleValueKt.isOne(receiver);
    }
}
