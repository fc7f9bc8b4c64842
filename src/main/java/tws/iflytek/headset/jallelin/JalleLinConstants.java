package tws.iflytek.headset.jallelin;

/**
 * 后处理常量定义
 */
public final class JalleLinConstants {
    
    // 私有构造函数，防止实例化
    private JalleLinConstants() {}
    
    // ==================== 后处理类型 ====================

    /** 后处理类型：区分说话人 */
    public static final int PROCESSING_TYPE_ROLE_ONLY = 1;
    
    /** 后处理类型：重新转写（仅转写） */
    public static final int PROCESSING_TYPE_RETRANSCRIBE_ONLY = 2;
    
    /** 后处理类型：转写+区分说话人 */
    public static final int PROCESSING_TYPE_TRANSCRIBE_ONLY = 3;
    
    /** 后处理类型：全部重新转写 */
    public static final int PROCESSING_TYPE_ALL_RETRANSCRIBE = 4;

    /** 后处理类型：自动转写 */
    public static final int PROCESSING_TYPE_AUTO_ROLE_ONLY = 5;
    
    // ==================== 其他常量 ====================
    
    /** 默认说话人数量 */
    public static final int DEFAULT_ROLE_COUNT = 0;
}
