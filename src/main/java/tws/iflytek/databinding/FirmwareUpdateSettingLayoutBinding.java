/*
 * Holds typed references to the views of the firmware_update_setting_layout resource, so callers
 * reach each view through a field. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and throws as soon as one is
 * absent. Callers that already hold an inflated root can call bind directly. The LinearLayout root
 * is stored twice, as rootView and as rootview.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class FirmwareUpdateSettingLayoutBinding implements ViewBinding {
    /**
     * This is the same object as rootview, and it is the field getRoot returns.
     */
    public final LinearLayout rootView;
    public final XCheckBox autoCheck;
    public final LinearLayout checkUpdateLay;
    public final LinearLayout firmwareAutoLayout;
    public final ImageView newIcon;
    public final LinearLayout rootview;
    public final StatusBarHeightView title;

    /**
     * Arguments are positional: the first and the sixth LinearLayout receive the same root in
     * bind, while the second and third are the children found by ID.
     */
    public FirmwareUpdateSettingLayoutBinding(LinearLayout linearLayout, XCheckBox xCheckBox, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, LinearLayout linearLayout4, StatusBarHeightView statusBarHeightView) {
        this.rootView = linearLayout;
        this.autoCheck = xCheckBox;
        this.checkUpdateLay = linearLayout2;
        this.firmwareAutoLayout = linearLayout3;
        this.newIcon = imageView;
        this.rootview = linearLayout4;
        this.title = statusBarHeightView;
    }

    /**
     * Each lookup overwrites id before it runs, so a null result falls through the nesting to the
     * throw with id still naming that view. For example, if auto_check and check_update_lay are
     * found but firmware_auto_layout is not, the message names firmware_auto_layout and new_icon
     * is never searched.
     */
    public static FirmwareUpdateSettingLayoutBinding bind(View view) {
        int id = R.id.auto_check;
        XCheckBox xCheckBox = (XCheckBox) ViewBindings.findChildViewById(view, id);
        if (xCheckBox != null) {
            id = R.id.check_update_lay;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.firmware_auto_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.new_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        // The root is cast rather than searched for. A root that is not a
                        // LinearLayout fails here with ClassCastException, before the title lookup
                        // runs.
                        LinearLayout linearLayout3 = (LinearLayout) view;
                        // Unlike every other lookup here, this ID is read from a different R
                        // class.
                        id = com.vl.sbc.R.id.title;
                        StatusBarHeightView statusBarHeightView = (StatusBarHeightView) ViewBindings.findChildViewById(view, id);
                        if (statusBarHeightView != null) {
                            return new FirmwareUpdateSettingLayoutBinding(linearLayout3, xCheckBox, linearLayout, linearLayout2, imageView, linearLayout3, statusBarHeightView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FirmwareUpdateSettingLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FirmwareUpdateSettingLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params
        // for the root. Attaching is done only in the step below.
        View inflate = layoutInflater.inflate(R.layout.firmware_update_setting_layout, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
