/*
 * Subclass of Glide's RequestOptions whose every override calls the parent method and casts the
 * result, so chained calls keep this type. The cast holds because the parent returns either this
 * object or a clone of it, and a clone keeps the runtime class. Nothing here adds behavior beyond
 * that typing.
 */
package tws.iflytek.ui.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestOptions} whose options return this type.
 */
public final class GlideRequestOptions extends RequestOptions {
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontAnimate() {
        // Disables animated decoding, so an animated image such as a GIF comes back static.
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerInside() {
        // Scales the image down to fit inside the target without cropping, and never enlarges it.
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // A single Bitmap transformation replaces any earlier transformations; the request fails
        // for a resource type it cannot handle.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        // Stores a typed Option value in the option map, overwriting any earlier value for the
        // same key.
        return (GlideRequestOptions) super.set(option, y);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> aClass, @NonNull Transformation<Y> transformation) {
        // Optional variants apply only to the given resource class and are skipped for other types
        // instead of failing.
        return (GlideRequestOptions) super.optionalTransform(aClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> aClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.transform(aClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public GlideRequestOptions decode(@NonNull Class<?> aClass) {
        // Sets the resource class the request decodes into.
        return (GlideRequestOptions) super.decode(aClass);
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        // Shown while the load runs; the int overload takes a resource id.
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public GlideRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        // Fallback is shown when the model is null instead of attempting a load.
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    public GlideRequestOptions fallback(int i) {
        return (GlideRequestOptions) super.fallback(i);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean b) {
        // When true, a cache miss fails the load instead of fetching from the source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(b);
    }

    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean b) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(b);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean b) {
        return (GlideRequestOptions) super.useAnimationPool(b);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float v) {
        // Multiplies the target size by a factor that Glide requires to be between 0 and 1.
        return (GlideRequestOptions) super.sizeMultiplier(v);
    }

    @Override
    public GlideRequestOptions signature(@NonNull Key key) {
        // Key mixed into the cache key, so changing it makes earlier cached results unreachable.
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int i) {
        // Quality from 0 to 100 used when compressing bitmaps with encodeFormat for the disk
        // cache.
        return (GlideRequestOptions) super.encodeQuality(i);
    }

    @Override
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions theme(@NonNull Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean b) {
        // When true, the result is neither read from nor written to the memory cache.
        return (GlideRequestOptions) super.skipMemoryCache(b);
    }

    @Override
    public GlideRequestOptions override(int i, int i1) {
        // Fixed target width and height in pixels; the one-argument form uses the same value for
        // both.
        return (GlideRequestOptions) super.override(i, i1);
    }

    @Override
    public GlideRequestOptions override(int i) {
        return (GlideRequestOptions) super.override(i);
    }

    @Override
    public GlideRequestOptions timeout(int i) {
        // Timeout in milliseconds for network loads.
        return (GlideRequestOptions) super.timeout(i);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // Chooses which data, source or decoded, is written to the disk cache.
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware config, so their pixels remain readable.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    public GlideRequestOptions frame(@IntRange(from = 0) long l) {
        // Time in microseconds of the video frame to extract.
        return (GlideRequestOptions) super.frame(l);
    }

    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        // Drawable shown when the load fails; the int overload takes a resource id.
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public GlideRequestOptions error(int i) {
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated alias of the varargs transform; the transformations are applied in the given
        // order.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Override
    public GlideRequestOptions dontTransform() {
        // Removes every transformation, including ones set as defaults.
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions lock() {
        // After locking, further changes throw unless autoClone is called first.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions autoClone() {
        // After autoClone, each later change is made on a copy, leaving the locked original
        // unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        // Copies the options that were explicitly set on the argument into this object,
        // overwriting matching ones.
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }
}
