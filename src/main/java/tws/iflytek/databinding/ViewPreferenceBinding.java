/*
 * Binds a layout that inflate puts straight into a caller's parent, so the binding's root is the
 * parent itself. bind looks up four ImageViews and three TextViews by id in a fixed order beneath
 * whatever view it is given. It throws a NullPointerException naming the first missing one;
 * otherwise the root and all seven children go to the constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewPreferenceBinding implements ViewBinding {
    /**
     * Typed as View since it may be any parent passed to inflate or any view passed to bind.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvRightText;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTitle;

    public ViewPreferenceBinding(
            @NonNull View root,
            @NonNull ImageView ivDot,
            @NonNull ImageView ivIcon,
            @NonNull ImageView ivRight,
            @NonNull ImageView ivTitle,
            @NonNull TextView tvRightText,
            @NonNull TextView tvSummary,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivDot = ivDot;
        this.ivIcon = ivIcon;
        this.ivRight = ivRight;
        this.ivTitle = ivTitle;
        this.tvRightText = tvRightText;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewPreferenceBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // Explicit check because @NonNull is not enforced at runtime; a null parent fails here,
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so its children sit under parent
        // and binding parent finds them; calling inflate twice on one parent adds the children
        // twice.
        inflater.inflate(R.layout.view_preference, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPreferenceBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup and skips to the exception, so later lookups do
        // not run.
        missingId:
        {
            id = R.id.iv_dot;
            ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_text;
            TextView tvRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightText == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is kept uncast, so no particular root type is required here.
            return new ViewPreferenceBinding(rootView, ivDot, ivIcon, ivRight, ivTitle, tvRightText,
                    tvSummary, tvTitle);
        }
        // Converts the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
