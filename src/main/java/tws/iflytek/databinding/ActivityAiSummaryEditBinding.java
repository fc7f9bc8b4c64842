/*
 * Binds the activity_ai_summary_edit layout: a LinearLayout root holding a back ImageView, a
 * right-hand LinearLayout, a title TextView and an EditText. Either inflate overload builds the
 * tree and passes it to bind. bind resolves four child ids in alphabetical order and throws a
 * NullPointerException naming the first one it cannot find. On success the instance keeps those
 * views in final fields, with root and rootAlias as one object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

@SuppressWarnings("all")
public final class ActivityAiSummaryEditBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting rootView, so the layout must have a
     * LinearLayout at its top.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView back;

    /**
     * Found by R.id.base_right_lay. Being a LinearLayout, it can hold further views that this
     * binding does not reference itself.
     */
    @NonNull
    public final LinearLayout baseRightLay;

    @NonNull
    public final TextView baseTitleName;

    /**
     * Same object as root.
     */
    @NonNull
    public final LinearLayout rootAlias;

    /**
     * Found by R.id.summary_edit. The XML element must be an EditText or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText summaryEdit;

    public ActivityAiSummaryEditBinding(@NonNull LinearLayout root, @NonNull ImageView back,
            @NonNull LinearLayout baseRightLay, @NonNull TextView baseTitleName,
            @NonNull LinearLayout rootAlias, @NonNull EditText summaryEdit) {
        this.root = root;
        this.back = back;
        this.baseRightLay = baseRightLay;
        this.baseTitleName = baseTitleName;
        this.rootAlias = rootAlias;
        this.summaryEdit = summaryEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAiSummaryEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the result is detached and the caller must attach
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiSummaryEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params without attaching. The addView below
        // attaches instead and throws NullPointerException when attachToParent is true but parent
        // is null.
        View root = inflater.inflate(R.layout.activity_ai_summary_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiSummaryEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back;
            // findChildViewById looks through the subtree under each direct child of rootView, so
            // the root itself never matches. A type mismatch fails here with ClassCastException.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.base_right_lay;
            LinearLayout baseRightLay = ViewBindings.findChildViewById(rootView, id);
            if (baseRightLay == null) {
                break missingId;
            }

            id = R.id.base_title_name;
            TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleName == null) {
                break missingId;
            }

            // In alphabetical position after base_title_name. A cast, not a lookup, so it only
            // fails with ClassCastException.
            LinearLayout rootAlias = (LinearLayout) rootView;

            id = R.id.summary_edit;
            EditText summaryEdit = ViewBindings.findChildViewById(rootView, id);
            if (summaryEdit == null) {
                break missingId;
            }

            return new ActivityAiSummaryEditBinding((LinearLayout) rootView, back, baseRightLay,
                    baseTitleName, rootAlias, summaryEdit);
        }
        // Example: if back and base_right_lay are found but base_title_name is not, id holds
        // R.id.base_title_name, and the thrown message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
