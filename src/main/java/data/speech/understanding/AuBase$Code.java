package data.speech.understanding;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 状态错误码
 * </pre>
 */
public enum AuBase$Code
        implements Internal.EnumLite {
    /**
     * <pre>
     * 0
     * </pre>
     * <p>
     * <code>ERROR_UNSPECIFIED = 0;</code>
     */
    ERROR_UNSPECIFIED(0),
    /**
     * <pre>
     * 成功
     * </pre>
     * <p>
     * <code>SUCCESS = 21000;</code>
     */
    SUCCESS(21000),
    /**
     * <pre>
     * 请求错误
     * </pre>
     * <p>
     * <code>INVALID_REQUEST = 11100;</code>
     */
    INVALID_REQUEST(11100),
    /**
     * <pre>
     * 请求没有权限
     * </pre>
     * <p>
     * <code>PERMISSION_DENIED = 11200;</code>
     */
    PERMISSION_DENIED(11200),
    /**
     * <pre>
     * QPS 超过上限
     * </pre>
     * <p>
     * <code>LIMIT_QPS = 11301;</code>
     */
    LIMIT_QPS(11301),
    /**
     * <pre>
     * 次数超过上限
     * </pre>
     * <p>
     * <code>LIMIT_COUNT = 11302;</code>
     */
    LIMIT_COUNT(11302),
    /**
     * <pre>
     * 服务繁忙
     * </pre>
     * <p>
     * <code>SERVER_BUSY = 11303;</code>
     */
    SERVER_BUSY(11303),
    /**
     * <pre>
     * 已中断
     * </pre>
     * <p>
     * <code>INTERRUPTED = 21300;</code>
     */
    INTERRUPTED(21300),
    /**
     * <pre>
     * 请求参数错误
     * </pre>
     * <p>
     * <code>ERROR_PARAMS = 11500;</code>
     */
    ERROR_PARAMS(11500),
    /**
     * <pre>
     * 音频时长超过限制
     * </pre>
     * <p>
     * <code>LONG_AUDIO = 11101;</code>
     */
    LONG_AUDIO(11101),
    /**
     * <pre>
     * 音频文件过大
     * </pre>
     * <p>
     * <code>LARGE_PACKET = 11102;</code>
     */
    LARGE_PACKET(11102),
    /**
     * <pre>
     * 音频格式错误
     * </pre>
     * <p>
     * <code>INVALID_FORMAT = 11103;</code>
     */
    INVALID_FORMAT(11103),
    /**
     * <pre>
     * 音频是静音信号
     * </pre>
     * <p>
     * <code>SILENT_AUDIO = 11104;</code>
     */
    SILENT_AUDIO(11104),
    /**
     * <pre>
     * 音频是空文件
     * </pre>
     * <p>
     * <code>EMPTY_AUDIO = 11105;</code>
     */
    EMPTY_AUDIO(11105),

    /**
     * <pre>
     * 音频文件下载失败
     * </pre>
     * <p>
     * <code>AUDIO_DOWNLOAD_FAIL = 21701;</code>
     */
    AUDIO_DOWNLOAD_FAIL(21701),
    /**
     * <pre>
     * 等待处理超时
     * </pre>
     * <p>
     * <code>TIMEOUT_WAITING = 21200;</code>
     */
    TIMEOUT_WAITING(21200),
    /**
     * <pre>
     * 处理超时
     * </pre>
     * <p>
     * <code>TIMEOUT_PROCESSING = 21201;</code>
     */
    TIMEOUT_PROCESSING(21201),
    /**
     * <pre>
     * 处理失败
     * </pre>
     * <p>
     * <code>ERROR_PROCESSING = 21100;</code>
     */
    ERROR_PROCESSING(21100),
    /**
     * <pre>
     * 未知错误
     * </pre>
     * <p>
     * <code>ERROR_UNKNOWN = 29900;</code>
     */
    ERROR_UNKNOWN(29900),
    /**
     * Stands for a number that no listed constant carries. It has no real number of its own:
     * getNumber throws for it and forNumber never returns it, so -1 is not a valid code.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 0
     * </pre>
     * <p>
     * <code>ERROR_UNSPECIFIED = 0;</code>
     */
    public static final int ERROR_UNSPECIFIED_VALUE = 0;
    /**
     * <pre>
     * 成功
     * </pre>
     * <p>
     * <code>SUCCESS = 21000;</code>
     */
    public static final int SUCCESS_VALUE = 21000;
    /**
     * <pre>
     * 请求错误
     * </pre>
     * <p>
     * <code>INVALID_REQUEST = 11100;</code>
     */
    public static final int INVALID_REQUEST_VALUE = 11100;
    /**
     * <pre>
     * 请求没有权限
     * </pre>
     * <p>
     * <code>PERMISSION_DENIED = 11200;</code>
     */
    public static final int PERMISSION_DENIED_VALUE = 11200;
    /**
     * <pre>
     * QPS 超过上限
     * </pre>
     * <p>
     * <code>LIMIT_QPS = 11301;</code>
     */
    public static final int LIMIT_QPS_VALUE = 11301;
    /**
     * <pre>
     * 次数超过上限
     * </pre>
     * <p>
     * <code>LIMIT_COUNT = 11302;</code>
     */
    public static final int LIMIT_COUNT_VALUE = 11302;
    /**
     * <pre>
     * 服务繁忙
     * </pre>
     * <p>
     * <code>SERVER_BUSY = 11303;</code>
     */
    public static final int SERVER_BUSY_VALUE = 11303;
    /**
     * <pre>
     * 已中断
     * </pre>
     * <p>
     * <code>INTERRUPTED = 21300;</code>
     */
    public static final int INTERRUPTED_VALUE = 21300;
    /**
     * <pre>
     * 请求参数错误
     * </pre>
     * <p>
     * <code>ERROR_PARAMS = 11500;</code>
     */
    public static final int ERROR_PARAMS_VALUE = 11500;
    /**
     * <pre>
     * 音频时长超过限制
     * </pre>
     * <p>
     * <code>LONG_AUDIO = 11101;</code>
     */
    public static final int LONG_AUDIO_VALUE = 11101;
    /**
     * <pre>
     * 音频文件过大
     * </pre>
     * <p>
     * <code>LARGE_PACKET = 11102;</code>
     */
    public static final int LARGE_PACKET_VALUE = 11102;
    /**
     * <pre>
     * 音频格式错误
     * </pre>
     * <p>
     * <code>INVALID_FORMAT = 11103;</code>
     */
    public static final int INVALID_FORMAT_VALUE = 11103;
    /**
     * <pre>
     * 音频是静音信号
     * </pre>
     * <p>
     * <code>SILENT_AUDIO = 11104;</code>
     */
    public static final int SILENT_AUDIO_VALUE = 11104;
    /**
     * <pre>
     * 音频是空文件
     * </pre>
     * <p>
     * <code>EMPTY_AUDIO = 11105;</code>
     */
    public static final int EMPTY_AUDIO_VALUE = 11105;
    /**
     * <pre>
     * 音频文件下载失败
     * </pre>
     * <p>
     * <code>AUDIO_DOWNLOAD_FAIL = 21701;</code>
     */
    public static final int AUDIO_DOWNLOAD_FAIL_VALUE = 21701;
    /**
     * <pre>
     * 等待处理超时
     * </pre>
     * <p>
     * <code>TIMEOUT_WAITING = 21200;</code>
     */
    public static final int TIMEOUT_WAITING_VALUE = 21200;
    /**
     * <pre>
     * 处理超时
     * </pre>
     * <p>
     * <code>TIMEOUT_PROCESSING = 21201;</code>
     */
    public static final int TIMEOUT_PROCESSING_VALUE = 21201;
    /**
     * <pre>
     * 处理失败
     * </pre>
     * <p>
     * <code>ERROR_PROCESSING = 21100;</code>
     */
    public static final int ERROR_PROCESSING_VALUE = 21100;
    /**
     * <pre>
     * 未知错误
     * </pre>
     * <p>
     * <code>ERROR_UNKNOWN = 29900;</code>
     */
    public static final int ERROR_UNKNOWN_VALUE = 29900;
    /**
     * Delegates to forNumber, so lookups through this map follow the same null rule for unlisted
     * numbers.
     */
    private static final Internal.EnumLiteMap<AuBase$Code> internalValueMap =
            new Internal.EnumLiteMap<AuBase$Code>() {
                @Override
                public AuBase$Code findValueByNumber(int number) {
                    return AuBase$Code.forNumber(number);
                }
            };
    /**
     * The wire number, not the ordinal. Declaration order does not follow the numbers (SUCCESS,
     * 21000, is declared second), so never derive a code from ordinal().
     */
    private final int value;

    AuBase$Code(int value) {
        this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static AuBase$Code valueOf(int value) {
        // Same result as forNumber, including null for unlisted numbers.
        return forNumber(value);
    }

    /**
     * Maps a wire number to its constant. For example, 11103 gives INVALID_FORMAT, while 11106 or
     * -1 gives null.
     */
    public static AuBase$Code forNumber(int value) {
        // Cases are ordered by number, not by declaration. A new constant needs a case here, or
        // forNumber returns null for it and the verifier rejects it.
        switch (value) {
            // Zero is the proto3 default, so an unset code reads as ERROR_UNSPECIFIED, not
            // SUCCESS.
            case 0:
                return ERROR_UNSPECIFIED;
            case 11100:
                return INVALID_REQUEST;
            case 11101:
                return LONG_AUDIO;
            case 11102:
                return LARGE_PACKET;
            case 11103:
                return INVALID_FORMAT;
            case 11104:
                return SILENT_AUDIO;
            case 11105:
                return EMPTY_AUDIO;
            case 11200:
                return PERMISSION_DENIED;
            case 11301:
                return LIMIT_QPS;
            case 11302:
                return LIMIT_COUNT;
            case 11303:
                return SERVER_BUSY;
            case 11500:
                return ERROR_PARAMS;
            case 21000:
                return SUCCESS;
            case 21100:
                return ERROR_PROCESSING;
            case 21200:
                return TIMEOUT_WAITING;
            case 21201:
                return TIMEOUT_PROCESSING;
            case 21300:
                return INTERRUPTED;
            case 21701:
                return AUDIO_DOWNLOAD_FAIL;
            case 29900:
                return ERROR_UNKNOWN;
            default:
                // Callers must handle null for any number not listed above.
                return null;
        }
    }

    public static Internal.EnumLiteMap<AuBase$Code>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return CodeVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no number to write back, so asking for one fails rather than returning
        // -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static final class CodeVerifier implements
            Internal.EnumVerifier {
        /**
         * One shared instance. It holds no state, so it is reused for every check.
         */
        public static final Internal.EnumVerifier INSTANCE =
                new CodeVerifier();

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly the numbers that forNumber maps, so the two must stay in step. -1 is
            // rejected because forNumber(-1) is null.
            return AuBase$Code.forNumber(number) != null;
        }
    }
}
