/*
 * Reads and applies the app's interface language. A saved language code in SettingsCache decides
 * which locale applySystemLocale and applyLocale install. setAppLanguage saves that code before it
 * rebuilds the configuration, so the choice survives restarts. getLanguage5 separately reduces the
 * current resource locale to "en" or "cn" and caches the answer in a static field until
 * setCachedLanguage replaces it.
 */
package app.voice;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

import settings.SettingsCache;
import tws.iflytek.headset.ViaFlyApp;

public class LanguageUtil
{
    /**
     * Empty or null means not yet resolved; once it is set, getLanguage5 returns it without
     * rereading resources, and setAppLanguage does not refresh it.
     */
    public static String cachedLanguage;

    public static String getLanguage5()
    {
        if (!TextUtils.isEmpty(cachedLanguage))
            return cachedLanguage;
        Context context = ViaFlyApp.getInstance();
        // Each missing piece falls back to "cn" without caching it, so a later call tries again.
        if (context == null)
            return "cn";
        Resources res = context.getResources();
        if (res == null)
            return "cn";
        Configuration config = res.getConfiguration();
        if (config == null)
            return "cn";
        LocaleList locales = config.getLocales();
        if (locales == null || locales.isEmpty())
            return "cn";
        else
        {
            // Only the first, highest-priority locale counts.
            cachedLanguage = toLanguageCode(locales.get(0));
            return cachedLanguage;
        }
    }

    public static Context applySystemLocale(Context activityContext)
    {
        // The JVM default language is used only when nothing has been saved yet.
        String systemLanguage = Locale.getDefault().getLanguage();
        String language = loadSavedLanguage(activityContext, systemLanguage);
        return setAppLanguage(activityContext, language);
    }

    public static Context applyLocale(Context activityContext, String defaultLanguage)
    {
        String language = loadSavedLanguage(activityContext, defaultLanguage);
        return setAppLanguage(activityContext, language);
    }

    public static Context setAppLanguage(Context activityContext, String language)
    {
        // Saving first makes even a default language the stored choice from then on.
        saveLanguage(activityContext, language);
        return updateConfiguration2(activityContext, language);
    }

    @TargetApi(24)
    public static Context updateConfiguration2(Context context, String language)
    {
        Locale locale = new Locale(language);
        // Changes the process-wide default locale as well as this context's resources.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Forcing fontScale to 1.0 makes text in contexts built here ignore the system font-size
        // setting.
        configuration.fontScale = 1.0f;
        configuration.setLayoutDirection(locale);
        // The configuration object is edited in place and pushed to the existing resources, and a
        // new context is built from it; the returned context carries the new locale.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        Context updatedContext = context.createConfigurationContext(configuration);
        return updatedContext;
    }

    public static String toLanguageCode(Locale locale)
    {
        // Any locale whose language is not English maps to "cn", so only "en" or "cn" ever comes
        // out.
        if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()))
        {
            return "en";
        }
        else
        {
            return "cn";
        }
    }

    public static String loadSavedLanguage(Context context, String defaultLanguage)
    {
        // Falls back to the given default when no language has been saved.
        return SettingsCache.getInstance().getString(
                "tws.iflytek.headset.IFLY_SYS_LANGUAGE", defaultLanguage);
    }

    public static void saveLanguage(Context context, String language)
    {
        SettingsCache.getInstance().putString(
                "tws.iflytek.headset.IFLY_SYS_LANGUAGE", language);
    }

    public static void setCachedLanguage(Locale locale)
    {
        cachedLanguage = toLanguageCode(locale);
    }
}
