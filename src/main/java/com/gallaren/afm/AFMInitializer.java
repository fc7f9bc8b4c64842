package com.gallaren.afm;

import android.content.Context;

/**
 * Keeps the application context for the markdown rendering classes of this package. The three
 * optional settings are unused when null.
 */
public final class AFMInitializer {

    public static Context appContext;

    public static void init(Context context, Object config, Object theme, Object plugins) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
