/*
 * Binds the permission_item_layout layout: a LinearLayout root with an ImageView and three
 * TextViews found by id. bind returns an instance only when all four are found and otherwise
 * throws naming the first missing id. The imported R class supplies the icon and title ids; the
 * layout, sub_tip and tip come from the fully qualified R class.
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

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subTip;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    public PermissionItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView subTip, @NonNull TextView tip, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subTip = subTip;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is read from the fully qualified R class; attach stays false so bind
        // receives the layout's own top view.
        @NonNull View root = inflater.inflate(tws.iflytek.headset.R.layout.permission_item_layout, parent, false);
        // Attaching calls addView on parent, so parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // On a break, id holds the lookup that failed and control goes to the throw after this
        // block.
        missingId: {
            // Resolved through the imported R class, like title below.
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // sub_tip and tip come from the fully qualified R class, so the two R classes must
            // both define the ids this method reads from them.
            id = tws.iflytek.headset.R.id.sub_tip;
            TextView subTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTip == null) {
                break missingId;
            }

            id = tws.iflytek.headset.R.id.tip;
            TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting rootView requires the top element to be a LinearLayout.
            return new PermissionItemLayoutBinding((LinearLayout) rootView, icon, subTip, tip, title);
        }
        // getResourceName resolves the failing id through the root's resources to build the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
