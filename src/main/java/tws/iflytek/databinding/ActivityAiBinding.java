/*
 * Holds typed references to the views of the activity_ai layout: a LinearLayout root, two
 * TextViews, a FrameLayout and a StatusBarHeightView. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it returns an instance whose final fields stay
 * fixed, with root and rootAlias pointing at the same LinearLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

@SuppressWarnings("all")
public final class ActivityAiBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting rootView, so the layout's top element must be
     * a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView aiSummery;

    @NonNull
    public final TextView aiTodo;

    @NonNull
    public final FrameLayout container;

    /**
     * The same object as root, because bind passes the one cast rootView into both parameters.
     */
    @NonNull
    public final LinearLayout rootAlias;

    /**
     * Found by com.vl.sbc.R.id.title, an id from that R class rather than tws.iflytek.headset.R.
     */
    @NonNull
    public final StatusBarHeightView title;

    public ActivityAiBinding(@NonNull LinearLayout root, @NonNull TextView aiSummery,
            @NonNull TextView aiTodo, @NonNull FrameLayout container,
            @NonNull LinearLayout rootAlias, @NonNull StatusBarHeightView title) {
        this.root = root;
        this.aiSummery = aiSummery;
        this.aiTodo = aiTodo;
        this.container = container;
        this.rootAlias = rootAlias;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The returned tree is detached,
        // and its root gets no layout params from a parent, so the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent is used only to build layout params. Attaching
        // happens below through addView, and a true attachToParent with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ai_summery;
            // findChildViewById searches the subtree under each direct child of rootView, never
            // the root itself. Its result type is inferred from the variable, so a view with this
            // id but another class fails with ClassCastException instead of returning null.
            TextView aiSummery = ViewBindings.findChildViewById(rootView, id);
            if (aiSummery == null) {
                break missingId;
            }

            id = R.id.ai_todo;
            TextView aiTodo = ViewBindings.findChildViewById(rootView, id);
            if (aiTodo == null) {
                break missingId;
            }

            id = com.vl.sbc.R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Sits in alphabetical order between container and title. It needs no lookup and
            // cannot be null, but it fails with ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout rootAlias = (LinearLayout) rootView;

            id = com.vl.sbc.R.id.title;
            StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActivityAiBinding((LinearLayout) rootView, aiSummery, aiTodo, container,
                    rootAlias, title);
        }
        // Example: if ai_summery and ai_todo are found but container is not, id still holds
        // com.vl.sbc.R.id.container. The message then ends with that id's full name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
