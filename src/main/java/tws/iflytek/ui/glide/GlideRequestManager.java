/*
 * Extends Glide's RequestManager so that the builders it hands out are TypedRequestBuilder
 * instances, and options passed to setRequestOptions are stored as GlideRequestOptions. The only
 * place a builder is constructed is as(...). The asX, download and load overrides call the
 * superclass and narrow its return type with a cast. That cast holds because Glide's
 * RequestManager produces those builders by way of as(...), and its builder methods return the
 * same instance.
 */
package tws.iflytek.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 图片加载管理<br>
 * 可根据Glide详细的方法进行重新定义内部方法，注意内部方法的泛型
 */
public class GlideRequestManager extends RequestManager {

    /**
     * Arguments go unchanged to RequestManager, which assigns the glide and context fields that
     * as(...) later hands to each new builder.
     */
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The narrowed return type keeps chained calls on GlideRequestManager; the cast is valid
     * because the superclass returns this same manager.
     */
    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequestManager)super.addDefaultRequestListener(listener);
    }

    /**
     * Glide's own asBitmap, asDrawable, asFile, asGif, downloadOnly and load paths call as(...),
     * so returning a TypedRequestBuilder here is what makes the casts in every override below
     * succeed at run time.
     */
    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new TypedRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public TypedRequestBuilder<File> asFile() {
        return (TypedRequestBuilder<File>) super.asFile();
    }

    @Override
    public TypedRequestBuilder<GifDrawable> asGif() {
        return (TypedRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public TypedRequestBuilder<File> download(Object model) {
        return (TypedRequestBuilder<File>) super.download(model);
    }

    /**
     * Produces a File builder carrying Glide's download-only options; download(model) is the same
     * builder with load(model) applied.
     */
    @Override
    public TypedRequestBuilder<File> downloadOnly() {
        return (TypedRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public TypedRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (TypedRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(File file) {
        return (TypedRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(Integer integer) {
        return (TypedRequestBuilder<Drawable>) super.load(integer);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(Object object) {
        return (TypedRequestBuilder<Drawable>) super.load(object);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(String string) {
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @Override
    public TypedRequestBuilder<Drawable> load(URL url) {
        return (TypedRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(byte[] bytes) {
        return (TypedRequestBuilder<Drawable>) super.load(bytes);
    }

    @Override
    public synchronized GlideRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Options that are not already the custom type are copied into a fresh GlideRequestOptions
     * through apply, so what this method stores is always a GlideRequestOptions. For example, a
     * plain RequestOptions with centerCrop is stored as a GlideRequestOptions that also carries
     * centerCrop.
     */
    @Override
    public void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}
