/* Stand-in for the Aliyun one-tap phone login SDK (not served): no carrier network is reached, so the environment check and token requests fail with the SDK's "unavailable" code. */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String message);
}
