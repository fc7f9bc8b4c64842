/*
 * Adapts Glide to the UnicornImageLoader interface so the SDK can load images by URI. Both methods
 * decode a Bitmap through the application context, and each treats a width or height of zero or
 * less as the original size. loadImage reports the result through the listener's callbacks.
 * loadImageSync blocks the caller until decoding ends and returns null on failure, so it belongs
 * off the main thread.
 */
package tws.iflytek.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements UnicornImageLoader {
    /**
     * The application context is used so requests are not bound to an Activity's lifecycle.
     */
    public Context appContext;

    public GlideImageLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void loadImage(String imageUri, int targetWidth, int targetHeight, final ImageLoaderListener listener) {
        Glide.with(appContext)
                .asBitmap()
                .load(imageUri)
                .into(new CustomTarget<Bitmap>(targetWidth <= 0 ? Target.SIZE_ORIGINAL : targetWidth, 
                        targetHeight <= 0 ? Target.SIZE_ORIGINAL : targetHeight) {
                    // Start and clear events are not forwarded; the listener only hears about
                    // completion and failure.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The listener may be null.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            // Failure is reported with a null argument, so Glide's cause does not
                            // reach the listener.
                            listener.onLoadFailed(null);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String imageUri, int targetWidth, int targetHeight) {
        try {
            // get() waits on the request future until the bitmap is decoded or loading fails.
            return Glide.with(appContext)
                    .asBitmap()
                    .load(imageUri)
                    .submit(targetWidth <= 0 ? Target.SIZE_ORIGINAL : targetWidth,
                            targetHeight <= 0 ? Target.SIZE_ORIGINAL : targetHeight)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached after either exception, once its stack trace is printed, so callers must handle
        // null.
        return null;
    }
}
