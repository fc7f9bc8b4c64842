package app.util;

/**
 * An error code and its message, as an engine reports a failure.
 */
public class CodeMessage {
    private final int code;
    private final String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
