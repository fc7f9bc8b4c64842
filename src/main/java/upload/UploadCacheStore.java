/*
 * Stores the upload queues as one JSON string under a fixed settings key. Loading parses that
 * string back, and saving overwrites it whole.
 */
package upload;

import android.text.TextUtils;

import com.google.gson.Gson;

import settings.SettingsCache;

/**
 * Keeps the upload queues across restarts, as JSON in the settings.
 */
public class UploadCacheStore {
    private static final String KEY = "tws.iflytek.headset.IFLY_UPLOAD_CACHE";
    private final Gson gson = new Gson();

    public UploadCache loadUploadCache() {
        String json = SettingsCache.getInstance().getString(KEY);
        UploadCache cache = TextUtils.isEmpty(json) ? null : gson.fromJson(json, UploadCache.class);
        // A missing or empty entry, or JSON that Gson reads as null, gives a new empty
        // UploadCache, so callers never get null.
        return cache != null ? cache : new UploadCache();
    }

    public void save(UploadCache cache) {
        SettingsCache.getInstance().putString(KEY, gson.toJson(cache));
    }
}
