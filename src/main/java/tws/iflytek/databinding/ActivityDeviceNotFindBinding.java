/*
 * Binds the device-not-found layout: one error view looked up by id inside a LinearLayout root.
 * The inflate overloads inflate the layout and pass the root to bind. bind either returns a
 * binding with every field set or throws an exception naming the missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.earphone.view.HeadsetClassicErrorView;

public final class ActivityDeviceNotFindBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeadsetClassicErrorView headsetErrorView;

    @NonNull
    public final LinearLayout layout;

    public ActivityDeviceNotFindBinding(@NonNull LinearLayout rootView,
            @NonNull HeadsetClassicErrorView headsetErrorView, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.headsetErrorView = headsetErrorView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceNotFindBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceNotFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters here. Attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_device_not_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceNotFindBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            id = R.id.headset_error_view;
            HeadsetClassicErrorView headsetErrorView = ViewBindings.findChildViewById(rootView, id);
            if (headsetErrorView == null) {
                break missingId;
            }

            // layout and rootView end up as the same object. The cast throws ClassCastException if
            // the layout root is another view type.
            LinearLayout layout = (LinearLayout) rootView;

            return new ActivityDeviceNotFindBinding((LinearLayout) rootView, headsetErrorView,
                    layout);
        }
        // Only reachable when headset_error_view was not found, since that is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
