/*
 * Stand-in for Alibaba Sophix (the hot-fix SDK, not served by any registry). Like the SDK's
 * application, it creates the real application named by the @SophixEntry class nested in the
 * subclass (or a class it extends), attaches it to the same base context and runs its onCreate; the activity lifecycle
 * callbacks the real application registers there are registered on this one, which the system
 * tells.
 */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (Class<?> type = getClass(); type != null && realApplication == null; type = type.getSuperclass()) {
          for (Class<?> nested : type.getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                try {
                    realApplication = (Application) entry.value().getDeclaredConstructor().newInstance();
                    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(realApplication, base);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot start " + entry.value(), e);
                }
            }
          }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication == null) {
            return;
        }
        realApplication.onCreate();
        try {
            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            field.setAccessible(true);
            List<?> callbacks = new ArrayList<>((List<?>) field.get(realApplication));
            for (Object callback : callbacks) {
                registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) callback);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read the lifecycle callbacks", e);
        }
    }
}
