/*
 * Binds a layout with two text views, a device name and a device status, under a LinearLayout
 * root. bind finds the name first and the status second, throwing with the missing id if either is
 * absent. The inflate overloads create the view and pass it to bind.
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

public final class ItemBackgroundDeviceAccessBinding implements ViewBinding {
    /**
     * The field names drop the background_device_access_ prefix of the ids they are looked up by.
     */
    public final TextView deviceName;
    public final TextView deviceStatus;
    public final LinearLayout rootView;

    public ItemBackgroundDeviceAccessBinding(LinearLayout rootView, TextView deviceName, TextView deviceStatus) {
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.deviceStatus = deviceStatus;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemBackgroundDeviceAccessBinding bind(View view) {
        // If the name view is missing, the status view is never looked up, and the exception names
        // background_device_access_device_name.
        int missingId = R.id.background_device_access_device_name;
        TextView deviceName = (TextView) ViewBindings.findChildViewById(view, R.id.background_device_access_device_name);
        if (deviceName != null) {
            missingId = R.id.background_device_access_device_status;
            TextView deviceStatus = (TextView) ViewBindings.findChildViewById(view, R.id.background_device_access_device_status);
            if (deviceStatus != null) {
                return new ItemBackgroundDeviceAccessBinding((LinearLayout) view, deviceName, deviceStatus);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ItemBackgroundDeviceAccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Each call inflates a fresh view tree and returns a new binding, so two calls yield
     * independent text views. With attachToParent true, the new root is added to viewGroup before
     * it is bound.
     */
    public static ItemBackgroundDeviceAccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_background_device_access, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
