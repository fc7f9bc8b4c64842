/*
 * Gives typed access to the views of a layout rooted in a LinearLayout. An inflate overload builds
 * the view tree and hands it to bind, or a caller passes an existing view straight to bind. bind
 * fetches the two required children and either returns a binding holding them or throws, naming
 * the first one it could not find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityBackgroundDeviceAccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout backgroundDeviceAccessDeviceContainer;
    public final TextView backgroundDeviceAccessEmpty;
    /**
     * Same object as rootView, because bind passes the cast root view for both constructor
     * arguments.
     */
    public final LinearLayout root;

    public ActivityBackgroundDeviceAccessBinding(LinearLayout rootView, LinearLayout backgroundDeviceAccessDeviceContainer, TextView backgroundDeviceAccessEmpty, LinearLayout root) {
        this.rootView = rootView;
        this.backgroundDeviceAccessDeviceContainer = backgroundDeviceAccessDeviceContainer;
        this.backgroundDeviceAccessEmpty = backgroundDeviceAccessEmpty;
        this.root = root;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBackgroundDeviceAccessBinding bind(View view) {
        // missingId is set before each lookup so the exception names the first id not found; for
        // example, a layout without the empty-state text view reports
        // background_device_access_empty.
        int missingId = R.id.background_device_access_device_container;
        LinearLayout backgroundDeviceAccessDeviceContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.background_device_access_device_container);
        if (backgroundDeviceAccessDeviceContainer != null) {
            missingId = R.id.background_device_access_empty;
            TextView backgroundDeviceAccessEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.background_device_access_empty);
            if (backgroundDeviceAccessEmpty != null) {
                LinearLayout rootView = (LinearLayout) view;
                return new ActivityBackgroundDeviceAccessBinding(rootView, backgroundDeviceAccessDeviceContainer, backgroundDeviceAccessEmpty, rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityBackgroundDeviceAccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBackgroundDeviceAccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root, which
        // bind needs. Any parent only supplies layout parameters, and attaching is done by hand
        // below.
        View view = layoutInflater.inflate(R.layout.activity_background_device_access, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
