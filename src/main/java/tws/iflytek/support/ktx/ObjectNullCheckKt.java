package tws.iflytek.support.ktx;

/**
 * 空值检测扩展，委托给 NullCheckKt
 * 包含 2 个顶级扩展函数: hasValue, hasNoValue
 */
@SuppressWarnings({"unused", "MethodInfo"})
public final class ObjectNullCheckKt {
    /**
     * 非空检测
     * 
     * @param receiver 待检测的对象
     * @return 非空时返回 true
     */
    public static final boolean hasValue(Object receiver) {
        // Same result as NullCheckKt.isNotNull for every input, so hasValue(null) is false.
        return NullCheckKt.isNotNull(receiver);
    }
    
    /**
     * 反向空检测函数
     * 
     * @param receiver 待检测的对象
     * @return 空时返回 true
     */
    public static final boolean hasNoValue(Object receiver) {
        // Always the inverse of hasValue for the same receiver.
        return NullCheckKt.isNull(receiver);
    }
}
