/*
 * Static entry points into OpenIdProvider: one checks support using the application Context found
 * through reflection, the other fetches the OAID with the provider's own config.
 */
package app.openid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {

    public static Method currentApplicationMethod;

    public final static boolean isSupported() {
        Context context = null;
        try {
            // The reflected Method is cached in a static field, so the lookup runs once, and it is
            // invoked with a null receiver, as for a static method.
            if (currentApplicationMethod==null) {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                currentApplicationMethod = activityThread.getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }
            context = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }

        // Any reflection failure or null application yields false without consulting the provider.
        if (context==null) {
            return false;
        }else {
            return OpenIdProvider.getInstance().isSupported(context,false);
        }
    }


    public static String getOaid(Context context){
        OpenIdProvider provider = OpenIdProvider.getInstance();
        return provider.queryOaid(context.getApplicationContext(),provider.config);
    }


}
