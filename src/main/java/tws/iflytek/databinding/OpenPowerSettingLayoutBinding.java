/*
 * Binds the open_power_setting_layout layout: a LinearLayout root, an ImageView, an XCheckBox and
 * a StatusBarHeightView found by id. bind builds the instance only when all three children exist;
 * contentLayout is the root itself. The imported R class supplies the image and title ids, while
 * the layout and msc_check come from the fully qualified R class.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class OpenPowerSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final XCheckBox mscCheck;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final StatusBarHeightView titleView;

    public OpenPowerSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull XCheckBox mscCheck, @NonNull LinearLayout rootview,
            @NonNull StatusBarHeightView title) {
        this.rootView = rootView;
        this.image = image;
        this.mscCheck = mscCheck;
        this.contentLayout = rootview;
        this.titleView = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenPowerSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenPowerSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is read from the fully qualified R class, and attach is false so root is
        // the layout's own top view.
        @NonNull View root = inflater.inflate(tws.iflytek.headset.R.layout.open_power_setting_layout, parent, false);
        // Attaching needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenPowerSettingLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out with id set to that lookup's id, so the throw below names
        // the first missing view.
        missingId: {
            // Resolved through the imported R class, unlike msc_check below.
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = tws.iflytek.headset.R.id.msc_check;
            // A child with this id that is not an XCheckBox fails at the cast.
            XCheckBox mscCheck = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (mscCheck == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById never returns rootView itself.
            LinearLayout rootview = (LinearLayout) rootView;

            id = R.id.title;
            StatusBarHeightView title = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting rootView requires the top element to be a LinearLayout.
            return new OpenPowerSettingLayoutBinding((LinearLayout) rootView, image, mscCheck, rootview, title);
        }
        // The numeric id becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
