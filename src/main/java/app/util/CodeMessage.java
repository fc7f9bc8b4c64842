package app.util;

/**
 * An error code with its message, as the engines hand them to their listeners.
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
        return "CodeMessage{code=" + code + ", message='" + message + "'}";
    }
}
