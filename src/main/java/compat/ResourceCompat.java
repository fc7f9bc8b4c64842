package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

import androidx.core.content.ContextCompat;

/**
 * 模块的resource兼容
 */
@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    /**
     * Returns the color state list for the given resource id.
     *
     * @param context The Context.
     * @param resId id.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        // The delegate's result is returned unchanged; this class adds no caching, fallback or id
        // checks.
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Returns the drawable for the given resource id.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
