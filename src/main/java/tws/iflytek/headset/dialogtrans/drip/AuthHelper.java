/*
 * Holds one authentication session's status in public fields: tag, state, time of last success,
 * token and an optional listener. Static accessors let AuthObserver read the tag and listener and
 * write the time, token and state. Each setter returns the value it stored.
 */
package tws.iflytek.headset.dialogtrans.drip;

public class AuthHelper {
    public String tag;
    public AuthState state;
    /**
     * Milliseconds since the epoch, as set by AuthObserver on success.
     */
    public long authTime;
    public String token;
    public AuthListener listener;

    public static String getTag(AuthHelper helper) {
        return helper.tag;
    }

    public static AuthListener getListener(AuthHelper helper) {
        return helper.listener;
    }

    public static long setAuthTime(AuthHelper helper, long authTime) {
        helper.authTime = authTime;
        return authTime;
    }

    public static String setToken(AuthHelper helper, String token) {
        helper.token = token;
        return token;
    }

    public static AuthState setState(AuthHelper helper, AuthState state) {
        helper.state = state;
        return state;
    }

    public interface AuthListener {
        void onSuccess();
        void onFailure();
    }

    public enum AuthState {
        refreshing, effective, error
    }

}
