/* Stand-in for the JPush core SDK (not served): whether the SDK may collect data; nothing is collected here. */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean granted) {
    }
}
