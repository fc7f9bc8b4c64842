/*
 * Binds the audio record permission layout. inflate builds the view tree and can add it to a
 * parent. bind then resolves four required children by id in a fixed order and wraps them together
 * with the root LinearLayout. A missing child stops the chain and raises an exception that names
 * its id.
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

public final class ActivityAudioRecordPermissionBinding implements ViewBinding {
    public final LinearLayout closeLayout;
    public final TextView confirm;
    public final ImageView permissionImage;
    public final LinearLayout root;
    public final TextView title;

    public ActivityAudioRecordPermissionBinding(LinearLayout root, LinearLayout closeLayout, TextView confirm, ImageView permissionImage, TextView title) {
        this.root = root;
        this.closeLayout = closeLayout;
        this.confirm = confirm;
        this.permissionImage = permissionImage;
        this.title = title;
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the root without a cast.
     */
    @Override // l3.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityAudioRecordPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true the ViewGroup must be non-null, because addView is called on it
     * after inflation with attachToRoot false.
     */
    public static ActivityAudioRecordPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_audio_record_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityAudioRecordPermissionBinding bind(View view) {
        // Checks run close_layout, confirm, permission_image, then title. Only the first missing
        // id is reported, because later ones are never looked up.
        int i = R.id.close_layout;
        LinearLayout closeLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (closeLayout != null) {
            i = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(view, i);
            if (confirm != null) {
                i = R.id.permission_image;
                ImageView permissionImage = (ImageView) ViewBindings.findChildViewById(view, i);
                if (permissionImage != null) {
                    // Unlike the other lookups here, this id comes from the com.vl.sbc resource
                    // class.
                    i = com.vl.sbc.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                    if (title != null) {
                        // The root is cast, not looked up, so a non-LinearLayout root throws
                        // ClassCastException here.
                        return new ActivityAudioRecordPermissionBinding((LinearLayout) view, closeLayout, confirm, permissionImage, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
