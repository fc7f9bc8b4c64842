package tws.iflytek.support.ktx;

/**
 * 单值检测扩展
 * 包含 1 个顶级扩展函数: isOne
 */
@SuppressWarnings({"unused", "MethodInfo"})
public final class SingleValueKt {
    /**
     * 判断整数值是否为 1
     * 
     * @param receiver 整数值
     * @return 当等于 1 时返回 true，否则返回 false
     */
    public static final boolean isOne(int receiver) {
        // Primitive int comparison. No boxing, and nothing can throw.
        return receiver == 1;
    }
}
