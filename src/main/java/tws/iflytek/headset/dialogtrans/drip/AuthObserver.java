/*
 * Turns the outcome of an authentication request into updates on a shared AuthHelper. On success
 * it records the current time and the returned token, publishes the session key through
 * AuthGlobals, marks the helper effective, then notifies the listener. On failure it logs the
 * reason, marks the helper as error, then notifies the listener.
 */
package tws.iflytek.headset.dialogtrans.drip;

import android.content.Context;

import lib.app.base.http.auth.AuthGlobals;
import lib.app.base.http.auth.BusinessParamsBuilderAccessor;
import log.AppLogger;
import tws.retrofit.Utils.MyXObserver;

public class AuthObserver extends MyXObserver<BusinessParamsBuilderAccessor> {
    private final AuthHelper authHelper;

    public AuthObserver(AuthHelper authManager, Context mContext,
                        Boolean isShowProgress) {
        super(mContext, isShowProgress);
        this.authHelper = authManager;
    }

    @Override
    public void onFailure(Throwable t, String info) {
        super.onFailure(t, info);
        AppLogger.log(AuthHelper.getTag(authHelper),  "onFailure: " + info + ", " + t.getMessage() );
        AuthHelper.setState(authHelper, AuthHelper.AuthState.error);
        // The listener is optional; when it is null, only the state change happens.
        if (AuthHelper.getListener(authHelper) != null)
            AuthHelper.getListener(authHelper).onFailure();
    }

    @Override
    public void onSuccess(BusinessParamsBuilderAccessor bean) {
        super.onSuccess(bean);
        AppLogger.log(AuthHelper.getTag(authHelper), "onSuccess: " + bean.toString());
        AuthHelper.setAuthTime(authHelper, System.currentTimeMillis());
        AuthHelper.setToken(authHelper, bean.getToken());
        // keep the session key globally available to other requests
        AuthGlobals.sessionKey = bean.getSessionKey();
        // The state is set only after the token and session key are stored, so a listener reacting
        // to onSuccess finds both in place.
        AuthHelper.setState(authHelper, AuthHelper.AuthState.effective);
        if (AuthHelper.getListener(authHelper) != null) {
            AuthHelper.getListener(authHelper).onSuccess();
        }
    }

}
