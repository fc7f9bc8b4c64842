/*
 * Holds typed references to the views of the call-record permission guide layout. The binding is
 * built either by inflating that layout or by binding an existing view tree. Both inflate
 * overloads end in bind, which looks up four required children by id and passes them, with the
 * root, to the constructor. The root must be a LinearLayout. If any required child is absent, bind
 * throws rather than returning a partial binding.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityGiudeCallRecordPermissionBinding implements ViewBinding {
    public final LinearLayout close_layout;
    public final ImageView permission_image;
    public final LinearLayout permission_layout;
    public final LinearLayout root;
    public final TextView title;

    public ActivityGiudeCallRecordPermissionBinding(LinearLayout rootView, LinearLayout closeLayout, ImageView permissionImage, LinearLayout permissionLayout, TextView title) {
        this.root = rootView;
        this.close_layout = closeLayout;
        this.permission_image = permissionImage;
        this.permission_layout = permissionLayout;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityGiudeCallRecordPermissionBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach false leaves the new view detached and without parent-derived
        // layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityGiudeCallRecordPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
        // parent, so bind gets the view whose children it searches. Attaching is done by hand
        // below, so the parent may be null only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_giude_call_record_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityGiudeCallRecordPermissionBinding bind(View view) {
        // id always holds the id being looked up, so a failed nested check reports the first
        // missing view. For example, a tree lacking permission_layout reports that id, not title.
        int id = R.id.close_layout;
        LinearLayout closeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (closeLayout != null) {
            id = R.id.permission_image;
            ImageView permissionImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (permissionImage != null) {
                id = R.id.permission_layout;
                LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (permissionLayout != null) {
                    // The title id is taken from the com.vl.sbc R class, not this module's R.
                    id = com.vl.sbc.R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // The root is cast here, so a root of any other type throws
                        // ClassCastException.
                        return new ActivityGiudeCallRecordPermissionBinding((LinearLayout) view, closeLayout, permissionImage, permissionLayout, titleView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the
        // stored id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
