/*
 * Binds a LinearLayout-rooted layout holding one ImageView and three TextViews to final fields.
 * inflate inflates the layout and passes its root to bind. bind looks the four children up by id
 * and throws a NullPointerException naming the first one missing; otherwise it builds the binding.
 * The root is stored twice, in root and in rootView.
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

public final class ViewHeadsetSppErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView headsetCheckPower;

    @NonNull
    public final TextView headsetGoToSetting;

    @NonNull
    public final ImageView headsetHeader;

    @NonNull
    public final TextView headsetResetBluetoothPair;

    /**
     * Same object as root: bind passes the one root view for both parameters, so either field can
     * be used.
     */
    @NonNull
    public final LinearLayout rootView;

    public ViewHeadsetSppErrorBinding(
            @NonNull LinearLayout root,
            @NonNull TextView headsetCheckPower,
            @NonNull TextView headsetGoToSetting,
            @NonNull ImageView headsetHeader,
            @NonNull TextView headsetResetBluetoothPair,
            @NonNull LinearLayout rootView) {
        this.root = root;
        this.headsetCheckPower = headsetCheckPower;
        this.headsetGoToSetting = headsetGoToSetting;
        this.headsetHeader = headsetHeader;
        this.headsetResetBluetoothPair = headsetResetBluetoothPair;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewHeadsetSppErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeadsetSppErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout rather than the parent; a given parent
        // only lends its layout params.
        View root = inflater.inflate(R.layout.view_headset_spp_error, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeadsetSppErrorBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed and skips to the exception; lookups stop at
        // the first missing child, so only that one is reported.
        missingId:
        {
            id = R.id.headset_check_power;
            TextView headsetCheckPower = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headsetCheckPower == null) {
                break missingId;
            }

            id = R.id.headset_go_to_setting;
            TextView headsetGoToSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headsetGoToSetting == null) {
                break missingId;
            }

            id = R.id.headset_header;
            ImageView headsetHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headsetHeader == null) {
                break missingId;
            }

            id = R.id.headset_reset_bluetooth_pair;
            TextView headsetResetBluetoothPair = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headsetResetBluetoothPair == null) {
                break missingId;
            }

            // A separate cast of the root, stored in rootView, while the cast below feeds root;
            // both throw ClassCastException unless the root is a LinearLayout.
            LinearLayout rootView2 = (LinearLayout) rootView;

            return new ViewHeadsetSppErrorBinding((LinearLayout) rootView, headsetCheckPower,
                    headsetGoToSetting, headsetHeader, headsetResetBluetoothPair, rootView2);
        }
        // Converts the failed id into its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
