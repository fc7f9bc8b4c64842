/*
 * Binds the activity_ai_setting_layout layout: a ConstraintLayout root holding a RecyclerView, an
 * empty-state ConstraintLayout with an ImageView, a back ImageView, a title TextView and a
 * StatusBarHeightView. inflate builds the tree and passes it to bind. bind checks six child ids in
 * alphabetical order and throws a NullPointerException naming the first missing one. Otherwise the
 * instance keeps the found views in final fields, with root and rootAlias as one object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

@SuppressWarnings("all")
public final class ActivitySelraTiaLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts rootView to ConstraintLayout to fill it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Field names do not follow the ids: this field is found by R.id.ai_setting_no_data_icon, so
     * search by id when matching it to the XML.
     */
    @NonNull
    public final ImageView selraTiaNoDataIcon;

    /**
     * A ConstraintLayout nested inside the root, found by R.id.ai_setting_no_data_layout.
     */
    @NonNull
    public final ConstraintLayout selraTiaNoDataLayout;

    /**
     * Found by R.id.ai_setting_recycler_view.
     */
    @NonNull
    public final RecyclerView selraTiaRecyclerView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView baseTitleName;

    @NonNull
    public final ConstraintLayout rootAlias;

    /**
     * Found by com.vl.sbc.R.id.title, from that R class rather than tws.iflytek.headset.R.
     */
    @NonNull
    public final StatusBarHeightView title;

    public ActivitySelraTiaLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView selraTiaNoDataIcon, @NonNull ConstraintLayout selraTiaNoDataLayout,
            @NonNull RecyclerView selraTiaRecyclerView, @NonNull ImageView back,
            @NonNull TextView baseTitleName, @NonNull ConstraintLayout rootAlias,
            @NonNull StatusBarHeightView title) {
        this.root = root;
        this.selraTiaNoDataIcon = selraTiaNoDataIcon;
        this.selraTiaNoDataLayout = selraTiaNoDataLayout;
        this.selraTiaRecyclerView = selraTiaRecyclerView;
        this.back = back;
        this.baseTitleName = baseTitleName;
        this.rootAlias = rootAlias;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySelraTiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the tree detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelraTiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes parent supply only layout params. The addView below throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_ai_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelraTiaLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ai_setting_no_data_icon;
            // findChildViewById searches under each direct child of rootView, not the root. A view
            // with this id but another class throws ClassCastException here.
            ImageView selraTiaNoDataIcon = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaNoDataIcon == null) {
                break missingId;
            }

            id = R.id.ai_setting_no_data_layout;
            ConstraintLayout selraTiaNoDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaNoDataLayout == null) {
                break missingId;
            }

            id = R.id.ai_setting_recycler_view;
            RecyclerView selraTiaRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaRecyclerView == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.base_title_name;
            TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleName == null) {
                break missingId;
            }

            // In alphabetical position after base_title_name. It fails only with
            // ClassCastException, never as null.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            id = com.vl.sbc.R.id.title;
            StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActivitySelraTiaLayoutBinding((ConstraintLayout) rootView,
                    selraTiaNoDataIcon, selraTiaNoDataLayout, selraTiaRecyclerView, back,
                    baseTitleName, rootAlias, title);
        }
        // Example: if the three ai_setting views and back are found but base_title_name is not, id
        // holds R.id.base_title_name, and title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
