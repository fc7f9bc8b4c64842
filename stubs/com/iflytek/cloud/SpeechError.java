/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, native, not served by any registry):
 * an engine error, a code with its description.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode) {
        this(errorCode, "error " + errorCode);
    }

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public SpeechError(Throwable cause, int errorCode) {
        this(errorCode, String.valueOf(cause));
        initCause(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return description;
    }

    /** The description, with the code after it when withCode is set. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + " (" + errorCode + ")" : description;
    }
}
