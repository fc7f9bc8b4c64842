package res;

import tws.iflytek.headset.R;

/**
 * Error messages of the realtime speech engines.
 */
public final class StringResIds {
    public static final int asr_engine_error = R.string.asr_engine_error;
    public static final int engineStartFailed = R.string.engine_start_failed;
    public static final int errorMessage = R.string.error_message;
}
