/*
 * Static helpers that start Glide loads. preloadFile fetches a URL as a File into Glide's cache
 * without displaying it, forwarding callbacks to an optional listener. loadImage shows a URL in an
 * ImageView, optionally applying a combined bitmap transformation.
 */
package tws.iflytek.ui.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import tws.iflytek.headset.BaseApp;

public class GlideUtils {

    /**
     * 预加载
     *
     * @param context
     * @param url             加载地址
     * @param requestListener 请求回调
     */
    public static void preloadFile(Context context, String url, final RequestListener requestListener) {
        // The wrapper forwards each callback only when a listener was given; otherwise it returns
        // false, which lets Glide continue its normal target handling. preload() starts the
        // request at the source size without any view.
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (requestListener != null) {
                    return requestListener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                if (requestListener != null) {
                    return requestListener.onLoadFailed(e, model, target, isFirstResource);
                }
                return false;
            }
        }).preload();
    }

    /**
     * 通用图片加载
     *
     * @param url       加载地址
     * @param imageView 加载标签
     * @param options   转换选项
     */
    public static void loadImage(String url, ImageView imageView, MultiTransformation options) {
        // With a transformation, the request writes both the source data and the transformed
        // result to disk (DiskCacheStrategy.ALL); without one, Glide's default strategy applies.
        // Both branches bind the request to the context from BaseApp, not to the view's own
        // context.
        if (options != null) {
            Glide.with(BaseApp.getAppContext())
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(options)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } else {
            Glide.with(BaseApp.getAppContext()).load(url)
                    .into(imageView);
        }
    }
}
