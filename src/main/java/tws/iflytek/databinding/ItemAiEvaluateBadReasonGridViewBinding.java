/*
 * Gives typed access to the views of the item_ai_evaluate_bad_reason_grid_view layout: a check
 * ImageView, a TextView and the LinearLayout root. Either inflate builds the layout and passes the
 * new root to bind, or bind wraps a view the caller already has. bind finds the two children by id
 * and throws NullPointerException naming the first one it cannot find, so every field of a built
 * binding is non-null. The root is stored twice, as rootView and as itemAiEvaluateBadReasonLayout.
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

public final class ItemAiEvaluateBadReasonGridViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView itemAiEvaluateBadReasonCheck;

    public final LinearLayout itemAiEvaluateBadReasonLayout;

    public final TextView itemAiEvaluateBadReasonText;

    /**
     * Stores the references as given and checks nothing; only bind makes sure they are non-null
     * and come from this layout.
     */
    public ItemAiEvaluateBadReasonGridViewBinding(LinearLayout rootView,
            ImageView itemAiEvaluateBadReasonCheck,
            LinearLayout itemAiEvaluateBadReasonLayout,
            TextView itemAiEvaluateBadReasonText) {
        this.rootView = rootView;
        this.itemAiEvaluateBadReasonCheck = itemAiEvaluateBadReasonCheck;
        this.itemAiEvaluateBadReasonLayout = itemAiEvaluateBadReasonLayout;
        this.itemAiEvaluateBadReasonText = itemAiEvaluateBadReasonText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAiEvaluateBadReasonGridViewBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflated root takes no layout params from any container.
        return inflate(inflater, null, false);
    }

    public static ItemAiEvaluateBadReasonGridViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. addView below does that, so bind always
        // gets the new root. Passing attachToParent as true with a null parent throws on
        // parent.addView.
        View root = inflater.inflate(R.layout.item_ai_evaluate_bad_reason_grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiEvaluateBadReasonGridViewBinding bind(View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.item_ai_evaluate_bad_reason_check;
            ImageView itemAiEvaluateBadReasonCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemAiEvaluateBadReasonCheck == null) {
                break missingId;
            }

            // The layout field is not looked up by id because it is the root itself. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout itemAiEvaluateBadReasonLayout = (LinearLayout) rootView;

            id = R.id.item_ai_evaluate_bad_reason_text;
            TextView itemAiEvaluateBadReasonText = ViewBindings.findChildViewById(rootView, id);
            if (itemAiEvaluateBadReasonText == null) {
                break missingId;
            }

            return new ItemAiEvaluateBadReasonGridViewBinding((LinearLayout) rootView, itemAiEvaluateBadReasonCheck,
                    itemAiEvaluateBadReasonLayout, itemAiEvaluateBadReasonText);
        }
        // id still holds the last id tried, so the message names the first view that is missing.
        // If both children are absent, the check id is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
