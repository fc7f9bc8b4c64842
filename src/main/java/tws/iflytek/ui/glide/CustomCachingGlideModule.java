/*
 * Configures Glide once at startup through the annotation-processed AppGlideModule. It sets a 100
 * MB internal disk cache, a memory cache and bitmap pool 1.2 times the sizes Glide computes for
 * the device, dedicated executors for resizing and disk work, verbose logging and ARGB_8888 as the
 * default decode format. Manifest parsing is switched off, so modules declared in the manifest are
 * not loaded.
 */
package tws.iflytek.ui.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class CustomCachingGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // Set size of disk cache (100 MB)
        builder.setDiskCache(
                new InternalCacheDiskCacheFactory(
                        context,
                        100 * 1024 * 1024));

        // Create Memory Size Calculator
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();

        // Default sizes are computed from the device's screen and memory class; with a 20 MB
        // default, the cache becomes 24 MB, and the int cast truncates any fraction.
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();


        // Set memory cache size to 1.2x of default
        builder.setMemoryCache(
                new LruResourceCache(
                        (int) (defaultMemoryCacheSize * 1.2)
                )
        );

        // Set bitmap pool size to 1.2x of default
        builder.setBitmapPool(
                new LruBitmapPool(
                        (int) (defaultBitmapPoolSize * 1.2)
                )
        );

        // The disk cache factory is set a second time with the same size; the builder keeps the
        // last value it is given.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));

        // Resize work runs on a pool built with source-executor defaults, separate from the single
        // disk-cache executor.
        builder.setResizeExecutor(GlideExecutor.newSourceExecutor());
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor());

        // Log level
        builder.setLogLevel(Log.VERBOSE);

        // Set custom default request options
        RequestOptions requestOptions = new RequestOptions();
        // Applied to the options object that is then installed as the default for every request
        // made through this Glide instance.
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);

        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }


    // Manifest parsing disabled
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning manifest metadata for older-style modules.
        return false;
    }
}
