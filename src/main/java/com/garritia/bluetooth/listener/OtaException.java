/*
 * A checked exception that carries an OtaErrorCode. Its message always starts with that code's
 * message, and getCode exposes the numeric code.
 */
package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

/**
 * OTA异常类，包含错误码和具体错误信息
 */
@Keep
public class OtaException extends Exception {
    private final OtaErrorCode errorCode;

    public OtaException(OtaErrorCode errorCode) {
        // A null errorCode throws NullPointerException here, before the field is set.
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public OtaException(OtaErrorCode errorCode, String detail) {
        // A non-null detail is appended after a colon and space. A null detail leaves only the
        // code's message.
        super(errorCode.getMessage() + (detail != null ? ": " + detail : ""));
        this.errorCode = errorCode;
    }

    public OtaException(OtaErrorCode errorCode, Throwable cause) {
        // The cause keeps the underlying throwable, but its text is not added to the message.
        super(errorCode.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public int getCode() {
        return errorCode.getCode();
    }

    public OtaErrorCode getErrorCode() {
        return errorCode;
    }
}
