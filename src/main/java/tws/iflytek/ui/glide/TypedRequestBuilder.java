/*
 * Subclass of Glide's RequestBuilder whose fluent methods return TypedRequestBuilder, so a chain
 * started from GlideRequestManager keeps this type to the end. Nearly every override calls the
 * superclass and casts the result. The cast holds because Glide's builder methods modify and
 * return the same instance, and clone keeps the runtime class. getDownloadOnlyRequest is the only
 * override with its own logic: it constructs a new File builder of this class from the current
 * one. GlideRequestManager.as uses the four-argument constructor.
 */
package tws.iflytek.ui.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * 图片加载类<br>
 * 可根据Glide进行创建并重新定义内部方法，注意内部方法的泛型
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Copy constructor that takes a new transcode class and copies the model and settings of
     * another builder; getDownloadOnlyRequest uses it to turn the current request into a File
     * request.
     */
    public TypedRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public TypedRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * An in-memory drawable needs no fetching, so Glide disables disk caching for this load.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(Uri uri) {
        return (TypedRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(File file) {
        return (TypedRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(Integer integer) {
        // The integer is treated as an Android resource id.
        return (TypedRequestBuilder<TranscodeType>) super.load(integer);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(Object object) {
        return (TypedRequestBuilder<TranscodeType>) super.load(object);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    @Deprecated
    @Override
    public TypedRequestBuilder<TranscodeType> load(URL url) {
        return (TypedRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * For raw bytes, Glide turns off disk caching and memory caching unless they were already set
     * on this builder.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> load(byte[] bytes) {
        return (TypedRequestBuilder<TranscodeType>) super.load(bytes);
    }

    /**
     * With true, the load fails instead of fetching from the source when the resource is in
     * neither the memory cache nor the disk cache.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (TypedRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants leave resource types without a matching transformation untouched
     * instead of failing the load, unlike centerCrop and the other required forms.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    public <Y> TypedRequestBuilder<TranscodeType> optionalTransform(Class<Y> aClass, Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(aClass, transformation);
    }

    /**
     * Sets both target width and height to i, so override(200) requests a 200x200 result;
     * override(i, j) sets width i and height j.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> override(int i) {
        return (TypedRequestBuilder<TranscodeType>) super.override(i);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> override(int i, int j) {
        return (TypedRequestBuilder<TranscodeType>) super.override(i, j);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> placeholder(int i) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(i);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> priority(Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Stores a typed decoder option; calling it again with the same option replaces the earlier
     * value.
     */
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> set(Option<Y> option, Y y) {
        return (TypedRequestBuilder<TranscodeType>) super.set(option, y);
    }

    /**
     * The key becomes part of the cache key, so changing it makes earlier cached results miss.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> signature(Key key) {
        return (TypedRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Glide accepts 0 to 1 and throws IllegalArgumentException outside that range; 0.5 on a
     * 400x300 target loads at 200x150.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(float v) {
        return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(v);
    }

    /**
     * Appends to the listeners already present, whereas listener(...) replaces them all.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Starts a second load of the same model at this fraction of the target size, shown until the
     * full result arrives; the value must be between 0 and 1.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> thumbnail(float thumbSizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbSizeMultiplier);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> centerCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> centerInside() {
        return (TypedRequestBuilder<TranscodeType>) super.centerInside();
    }

    @SafeVarargs
    @Override
    public final TypedRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> circleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> timeout(int timeoutMs) {
        return (TypedRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    /**
     * Object.clone keeps the runtime class, so the copy is still a TypedRequestBuilder and the
     * cast holds.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Sets the class to decode into, which may differ from TranscodeType; Glide transcodes the
     * decoded resource afterwards.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public <Y> TypedRequestBuilder<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Keeps Glide from decoding into hardware bitmaps, whose pixels cannot be read or drawn on a
     * software canvas.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (TypedRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Several transformations are combined into one MultiTransformation applied in the given
     * order; this replaces transformations set earlier.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    /**
     * Controls whether source data, the transformed result, both or neither are written to disk
     * and read from it; GlideUtils.loadImage uses ALL.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @Deprecated
    public TypedRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> dontAnimate() {
        return (TypedRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Removes the transformations set on this builder so far, so the resource is shown as decoded.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> dontTransform() {
        return (TypedRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean toUse) {
        return (TypedRequestBuilder<TranscodeType>) super.useAnimationPool(toUse);
    }

    /**
     * Decides how the source is scaled toward the target size during decoding, before any
     * transformation runs.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean toUse) {
        return (TypedRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(toUse);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Quality from 0 to 100 used when encoding bitmaps to the disk cache; Glide rejects values
     * outside that range.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> encodeQuality(int quality) {
        return (TypedRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> error(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * Started only if the main request fails; its result is shown in place of the error drawable.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return (TypedRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * Shown when the model is null, for example after load((String) null); without it, Glide shows
     * the error drawable.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> fitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> format(DecodeFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * Chooses the video frame at this time in microseconds; for example, 2000000 selects the frame
     * at two seconds.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return (TypedRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Unlike the cast wrappers, this builds a new builder. The copy constructor with File.class
     * carries over the current model and settings, and then DOWNLOAD_ONLY_OPTIONS is applied, so
     * download requests derived from this builder remain TypedRequestBuilder.
     */
    @Override
    public TypedRequestBuilder<File> getDownloadOnlyRequest() {
        return new TypedRequestBuilder<>(File.class, this)
                .apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces all earlier listeners with this one; passing null clears them.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Like load(Drawable), an in-memory bitmap makes Glide skip disk caching for this load.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.load(bitmap);
    }
}
