/*
 * Holds typed references to the device-connecting screen: a stop text, a headset image, a ripple
 * view and the LinearLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each of the three children by id, so a binding exists only when every field
 * is non-null.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.connectbluetooth.WaterRippleView;

public final class ActivityDeviceConnectingBinding implements ViewBinding {

    /**
     * Same object as layoutRoot, since both are the inflated root cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dSearchStop;

    @NonNull
    public final ImageView imvHeadset;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final WaterRippleView waveView;

    public ActivityDeviceConnectingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dSearchStop, @NonNull ImageView imvHeadset,
            @NonNull LinearLayout layoutRoot, @NonNull WaterRippleView waveView) {
        this.rootView = rootView;
        this.dSearchStop = dSearchStop;
        this.imvHeadset = imvHeadset;
        this.layoutRoot = layoutRoot;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout parameters without attaching the view. The
        // addView call below does the attaching, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_device_connecting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceConnectingBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its id.
        int id;
        // id is assigned before each search, so after a break it holds the failing id. For
        // example, a missing imv_headset skips the wave_view lookup and is the id reported.
        missingId: {
            id = R.id.d_search_stop;
            TextView dSearchStop = ViewBindings.findChildViewById(rootView, id);
            if (dSearchStop == null) {
                break missingId;
            }

            id = R.id.imv_headset;
            ImageView imvHeadset = ViewBindings.findChildViewById(rootView, id);
            if (imvHeadset == null) {
                break missingId;
            }

            // The root is not searched for. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.wave_view;
            WaterRippleView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            return new ActivityDeviceConnectingBinding((LinearLayout) rootView, dSearchStop,
                    imvHeadset, layoutRoot, waveView);
        }
        // Reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
