/*
 * Gives typed access to the two children of the item_ai_history_list_item layout, a TextView and
 * an ImageView, under a ConstraintLayout root. inflate builds the layout and hands it to bind.
 * bind finds both children by id, and if either is missing it throws NullPointerException naming
 * that id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemAiHistoryListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView dorleLixHistoryItemContentTv;

    public final ImageView dorleLixHistoryItemDeleteIv;

    public ItemAiHistoryListItemBinding(ConstraintLayout rootView,
            TextView dorleLixHistoryItemContentTv, ImageView dorleLixHistoryItemDeleteIv) {
        this.rootView = rootView;
        this.dorleLixHistoryItemContentTv = dorleLixHistoryItemContentTv;
        this.dorleLixHistoryItemDeleteIv = dorleLixHistoryItemDeleteIv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAiHistoryListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiHistoryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_history_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHistoryListItemBinding bind(View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            // The field names do not follow the ids: this TextView comes from
            // ai_ask_history_item_content_tv and the ImageView below from
            // ai_ask_history_item_delete_iv. Search by id when you rename views in the layout.
            id = R.id.ai_ask_history_item_content_tv;
            TextView dorleLixHistoryItemContentTv = ViewBindings.findChildViewById(rootView, id);
            if (dorleLixHistoryItemContentTv == null) {
                break missingId;
            }

            id = R.id.ai_ask_history_item_delete_iv;
            ImageView dorleLixHistoryItemDeleteIv = ViewBindings.findChildViewById(rootView, id);
            if (dorleLixHistoryItemDeleteIv == null) {
                break missingId;
            }

            // Both children have been found by this point. Only the root cast can still fail, with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemAiHistoryListItemBinding((ConstraintLayout) rootView, dorleLixHistoryItemContentTv,
                    dorleLixHistoryItemDeleteIv);
        }
        // getResourceName turns the numeric id into its full resource name, so the error shows a
        // readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
