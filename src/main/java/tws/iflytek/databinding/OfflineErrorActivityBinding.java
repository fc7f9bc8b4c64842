/*
 * Binds the offline_error_activity layout: a LinearLayout root, a TextView and a
 * StatusBarHeightView found by id. bind builds the instance only when both are present and
 * otherwise throws with the missing id's name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class OfflineErrorActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView download;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final StatusBarHeightView titleView;

    /**
     * contentLayout receives the same LinearLayout as rootView, so both fields refer to one
     * object.
     */
    public OfflineErrorActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView download,
            @NonNull LinearLayout rootview, @NonNull StatusBarHeightView title) {
        this.rootView = rootView;
        this.download = download;
        this.contentLayout = rootview;
        this.titleView = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so root is the layout's own top view; passing true would hand bind
        // the parent.
        @NonNull View root = inflater.inflate(R.layout.offline_error_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineErrorActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break leaves id on the lookup that failed and skips to the throw below.
        missingId: {
            id = R.id.download;
            TextView download = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            // The root is reused rather than looked up, because findChildViewById never matches
            // rootView itself.
            LinearLayout rootview = (LinearLayout) rootView;

            // This id comes from the fully qualified R class rather than the imported one, and the
            // view found must be a StatusBarHeightView or the cast fails.
            id = com.vl.sbc.R.id.title;
            StatusBarHeightView title = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new OfflineErrorActivityBinding((LinearLayout) rootView, download, rootview, title);
        }
        // The failing id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
