package tws.iflytek.support.ktx;

/**
 * 空安全扩展工具
 * 包含 2 个顶级扩展函数: isNotNull, isNull
 */
@SuppressWarnings("unused")
public final class NullCheckKt {
    /**
     * 非空检测函数
     * 
     * @param receiver 待检测的可空对象
     * @return 非空时返回 true
     */
    public static final boolean isNotNull(Object receiver) {
        // Reference test only, so an empty string or empty list still counts as a value.
        return receiver != null;
    }
    
    /**
     * 空检测函数
     * 
     * @param receiver 待检测的可空对象
     * @return 空时返回 true
     */
    public static final boolean isNull(Object receiver) {
        // Never throws, including when receiver is null.
        return receiver == null;
    }
}
