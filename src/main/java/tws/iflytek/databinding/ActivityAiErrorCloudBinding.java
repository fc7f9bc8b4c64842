/*
 * Binds the activity_ai_error_cloud layout: a LinearLayout root holding cancel, confirm and tip
 * TextViews, a plain View and a title TextView. inflate builds the tree and hands it to bind. bind
 * checks the five child ids in alphabetical order and throws a NullPointerException naming the
 * first missing one. Otherwise it builds an instance whose fields never change; root and rootAlias
 * are the same object.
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

@SuppressWarnings("all")
public final class ActivityAiErrorCloudBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting rootView, so the layout's outer element must
     * be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    /**
     * Typed only as View, so any view class under R.id.empty_view satisfies bind.
     */
    @NonNull
    public final View emptyView;

    /**
     * Receives the same cast rootView as root.
     */
    @NonNull
    public final LinearLayout rootAlias;

    @NonNull
    public final TextView tip;

    /**
     * A TextView here, looked up by com.vl.sbc.R.id.title rather than an id from
     * tws.iflytek.headset.R.
     */
    @NonNull
    public final TextView title;

    public ActivityAiErrorCloudBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull View emptyView, @NonNull LinearLayout rootAlias,
            @NonNull TextView tip, @NonNull TextView title) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.emptyView = emptyView;
        this.rootAlias = rootAlias;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAiErrorCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the tree detached and its root without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiErrorCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout params. The addView
        // below does the attaching and throws NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.activity_ai_error_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiErrorCloudBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cancel;
            // findChildViewById searches the subtree under each direct child of rootView, not the
            // root. A view with this id but another class throws ClassCastException here rather
            // than yielding null.
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Placed alphabetically after empty_view. The cast cannot leave it null, only throw
            // ClassCastException for a non-LinearLayout root.
            LinearLayout rootAlias = (LinearLayout) rootView;

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = com.vl.sbc.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActivityAiErrorCloudBinding((LinearLayout) rootView, cancel, confirm,
                    emptyView, rootAlias, tip, title);
        }
        // Example: if cancel, confirm and empty_view exist but tip does not, id holds R.id.tip.
        // The message names tip, and title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
