/*
 * Coroutine exception handler that, only on Android API 26 and 27, passes each exception it
 * receives to the uncaught-exception pre-handler returned by Thread's static
 * getUncaughtExceptionPreHandler, found by reflection. getPreHandler does the lookup on first use
 * and caches the Method in _preHandler. It stores null when the method is missing or is not public
 * static, so later calls skip the search.
 */
package app.coroutine;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ThreadPreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds itself until the reflective lookup of the pre-handler getter has run
    private volatile Object _preHandler = this;

    public ThreadPreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }


    // On API 26-27, forwards the exception to the thread's uncaught exception pre-handler, if any
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method hp = getPreHandler();
            Thread.UncaughtExceptionHandler h = null;
            Object res;
            try {
                // The getter is static, so it is invoked with a null receiver; reflective failures
                // are rethrown wrapped in RuntimeException.
                res = hp == null ? null : hp.invoke(null);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            // instanceof also rejects null, so when no pre-handler is installed the exception is
            // not forwarded.
            if (res instanceof Thread.UncaughtExceptionHandler) {
                h = (Thread.UncaughtExceptionHandler) res;
            }
            if (h != null) {
                h.uncaughtException(
                        Thread.currentThread(),
                        exception);
            }
        }
    }

    public final Method getPreHandler() {
        Object hp = this._preHandler;

        // Unsynchronized: concurrent first calls may each run the lookup, but they all store the
        // same result.
        if (hp != this) {
            return (Method) hp;
        } else {
            Method h;
            try {
                h = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

                boolean isPublicStatic;
                // The labelled block yields true only for a method that is both public and static.
                check:
                {
                    if (Modifier.isPublic(h.getModifiers())) {
                        if (Modifier.isStatic(h.getModifiers())) {
                            isPublicStatic = true;
                            break check;
                        }
                    }

                    isPublicStatic = false;
                }

                if (!isPublicStatic) {
                    h = null;
                }
            } catch (Throwable e) {
                h = null;
            }

            this._preHandler = h;
            return h;
        }
    }

}
