/*
 * A singleton Logger.Tree that forwards each level (d, e, i, v, w) to the matching AppLogger
 * method with the tag, message and optional throwable unchanged. No filtering or formatting
 * happens here.
 */
package tws.iflytek.support.ktx

import log.AppLogger
import logging.Logger

public object LogTree : Logger.Tree {
    override fun d(
        tag: String,
        msg: String,
        throwable: Throwable?
    ) {
        AppLogger.logDebugThrowable(tag, msg, throwable)
    }

    override fun e(
        tag: String,
        msg: String,
        throwable: Throwable?
    ) {
        AppLogger.logErrorThrowable(tag, msg, throwable)
    }

    override fun i(
        tag: String,
        msg: String,
        throwable: Throwable?
    ) {
        AppLogger.logInfoThrowable(tag, msg, throwable)
    }

    override fun v(
        tag: String,
        msg: String,
        throwable: Throwable?
    ) {
        AppLogger.logVerboseThrowable(tag, msg, throwable)
    }

    override fun w(
        tag: String,
        msg: String,
        exception: Throwable?
    ) {
        AppLogger.logWarnThrowable(tag, msg, exception)
    }
}
