/*
 * Binds the noise-control screen that offers an auto option and weak, middle and strong manual
 * levels. Each option has an icon and an enclosing layout; the auto option also has a text view.
 * The inflate overloads produce a detached view and pass it to bind. bind checks all nine children
 * in a fixed nesting order and builds the binding only when every one is present. If a lookup
 * fails, the deepest nesting stops there and a single throw reports that id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityHeadsetNoiseJzBinding implements ViewBinding {
    /**
     * Icon, layout and text for the auto option.
     */
    public final ImageView autoIv;
    public final LinearLayout autoLayout;
    public final TextView autoTv;
    /**
     * Icon and layout pairs for the middle, strong and weak manual levels.
     */
    public final ImageView manualMiddleIv;
    public final LinearLayout manualMiddleLayout;
    public final ImageView manualStrongIv;
    public final LinearLayout manualStrongLayout;
    public final ImageView manualWeakIv;
    public final LinearLayout manualWeakLayout;
    /**
     * The root LinearLayout returned by getRoot.
     */
    public final LinearLayout root;

    public ActivityHeadsetNoiseJzBinding(LinearLayout rootView, ImageView autoIv, LinearLayout autoLayout, TextView autoTv, ImageView manualMiddleIv, LinearLayout manualMiddleLayout, ImageView manualStrongIv, LinearLayout manualStrongLayout, ImageView manualWeakIv, LinearLayout manualWeakLayout) {
        this.root = rootView;
        this.autoIv = autoIv;
        this.autoLayout = autoLayout;
        this.autoTv = autoTv;
        this.manualMiddleIv = manualMiddleIv;
        this.manualMiddleLayout = manualMiddleLayout;
        this.manualStrongIv = manualStrongIv;
        this.manualStrongLayout = manualStrongLayout;
        this.manualWeakIv = manualWeakIv;
        this.manualWeakLayout = manualWeakLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityHeadsetNoiseJzBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityHeadsetNoiseJzBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root; a null viewGroup is valid
        // only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_headset_noise_jz, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHeadsetNoiseJzBinding bind(View view) {
        // Lookups run auto, then middle, strong, weak, and id is reassigned before each one. For
        // example, if only manualStrongIv is missing, control falls out after the sixth lookup and
        // id is h_noise_jz_manual_strong_iv.
        int id = R.id.h_noise_jz_auto_iv;
        ImageView autoIv = (ImageView) ViewBindings.findChildViewById(view, id);
        if (autoIv != null) {
            id = R.id.h_noise_jz_auto_layout;
            LinearLayout autoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (autoLayout != null) {
                id = R.id.h_noise_jz_auto_tv;
                TextView autoTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (autoTv != null) {
                    id = R.id.h_noise_jz_manual_middle_iv;
                    ImageView manualMiddleIv = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (manualMiddleIv != null) {
                        id = R.id.h_noise_jz_manual_middle_layout;
                        LinearLayout manualMiddleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (manualMiddleLayout != null) {
                            id = R.id.h_noise_jz_manual_strong_iv;
                            ImageView manualStrongIv = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (manualStrongIv != null) {
                                id = R.id.h_noise_jz_manual_strong_layout;
                                LinearLayout manualStrongLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (manualStrongLayout != null) {
                                    id = R.id.h_noise_jz_manual_weak_iv;
                                    ImageView manualWeakIv = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (manualWeakIv != null) {
                                        // The last required child; only when it is also found is
                                        // the binding constructed.
                                        id = R.id.h_noise_jz_manual_weak_layout;
                                        LinearLayout manualWeakLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (manualWeakLayout != null) {
                                            // The root view is cast to LinearLayout; a root of
                                            // another type throws ClassCastException instead of
                                            // the missing-view exception.
                                            return new ActivityHeadsetNoiseJzBinding((LinearLayout) view, autoIv, autoLayout, autoTv, manualMiddleIv, manualMiddleLayout, manualStrongIv, manualStrongLayout, manualWeakIv, manualWeakLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup; the message carries the resource name of the id
        // stored last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
