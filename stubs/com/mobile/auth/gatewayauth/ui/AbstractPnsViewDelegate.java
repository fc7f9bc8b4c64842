/* Stand-in for the Aliyun one-tap phone login SDK (not served): no carrier network is reached, so the environment check and token requests fail with the SDK's "unavailable" code. */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Binds the custom views of the auth page once its layout is inflated. */
public abstract class AbstractPnsViewDelegate {
    private View root;

    public void setRootView(View root) {
        this.root = root;
        onViewCreated(root);
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
