/*
 * Turns a failure from a network call into a localized message through AndroidUtil.getString.
 * Unknown hosts and socket timeouts give network_error. HTTP error responses, ParseException and
 * JSONException give t_service_error. Any other throwable gives unknown_error.
 */
package app.net;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class ErrorMessageMapper {
    public static String getErrorMessage(Throwable e) {
        // The default also covers a null argument, because instanceof is false for null.
        String errorMsg = AndroidUtil.getString(R.string.unknown_error);
        if (e instanceof UnknownHostException) {
            errorMsg = AndroidUtil.getString(R.string.network_error);

        } else if (e instanceof SocketTimeoutException) {
            errorMsg = AndroidUtil.getString(R.string.network_error);

        } else if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            errorMsg = AndroidUtil.getString(R.string.t_service_error);

        } else if (e instanceof ParseException || e instanceof JSONException) {
            errorMsg = AndroidUtil.getString(R.string.t_service_error);

        }
        return errorMsg;
    }
}
