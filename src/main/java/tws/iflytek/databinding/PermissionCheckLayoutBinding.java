/*
 * Binds the permission_check_layout layout: a LinearLayout root with seven children found by id,
 * LinearLayouts, ImageViews, an XCheckBox and a TextView. Either inflate overload passes its root
 * to bind, which stops at the first child it cannot find and throws with that id's name. Two
 * children are stored under names unlike their ids: h_bluetooth_check in bluetoothCheck and
 * h_continue in continueButton.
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
import tws.iflytek.headset.ui.XCheckBox;

public final class PermissionCheckLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bluetoothOnLayout;

    @NonNull
    public final ImageView bluetoothState;

    @NonNull
    public final XCheckBox bluetoothCheck;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final ImageView locationState;

    @NonNull
    public final LinearLayout vCloseLayout;

    /**
     * Arguments are positional and must match bind's call order; hBluetoothCheck and hContinue end
     * up in bluetoothCheck and continueButton.
     */
    public PermissionCheckLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bluetoothOnLayout, @NonNull ImageView bluetoothState,
            @NonNull XCheckBox hBluetoothCheck, @NonNull TextView hContinue,
            @NonNull LinearLayout locationLayout, @NonNull ImageView locationState,
            @NonNull LinearLayout vCloseLayout) {
        this.rootView = rootView;
        this.bluetoothOnLayout = bluetoothOnLayout;
        this.bluetoothState = bluetoothState;
        this.bluetoothCheck = hBluetoothCheck;
        this.continueButton = hContinue;
        this.locationLayout = locationLayout;
        this.locationState = locationState;
        this.vCloseLayout = vCloseLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes root the layout's top view, which bind searches and casts.
        @NonNull View root = inflater.inflate(R.layout.permission_check_layout, parent, false);
        // A true flag needs a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionCheckLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each lookup sets id first, so a break reports the view that failed and the return below
        // runs only when all seven are found.
        missingId: {
            id = R.id.bluetooth_on_layout;
            // findChildViewById looks below rootView, not at it, and the cast rejects a matching
            // id of another class with ClassCastException.
            LinearLayout bluetoothOnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bluetoothOnLayout == null) {
                break missingId;
            }

            id = R.id.bluetooth_state;
            ImageView bluetoothState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bluetoothState == null) {
                break missingId;
            }

            id = R.id.h_bluetooth_check;
            // The view with this id must be an XCheckBox; it is later stored as bluetoothCheck.
            XCheckBox hBluetoothCheck = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (hBluetoothCheck == null) {
                break missingId;
            }

            id = R.id.h_continue;
            // Typed as TextView and later stored as continueButton.
            TextView hContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hContinue == null) {
                break missingId;
            }

            id = R.id.location_layout;
            LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.location_state;
            ImageView locationState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (locationState == null) {
                break missingId;
            }

            id = R.id.v_close_layout;
            LinearLayout vCloseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vCloseLayout == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so the layout's top element must be one.
            return new PermissionCheckLayoutBinding((LinearLayout) rootView, bluetoothOnLayout,
                    bluetoothState, hBluetoothCheck, hContinue, locationLayout, locationState,
                    vCloseLayout);
        }
        // The missing id is shown by resource name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
