/*
 * Binds the send_qa_layout screen, a LinearLayout root holding an EditText and a TextView, to
 * typed fields. bind looks up the EditText first and the TextView second, and throws naming the
 * first one missing. inflate creates the view and hands it to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * 发送反馈界面
 */
public final class SendQaLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public final EditText feedbackInput;

    /**
     * Same object as root, because bind casts the root view once for each parameter.
     */
    public final LinearLayout rootLayout;

    public final TextView sendView;

    public SendQaLayoutBinding(LinearLayout rootView, EditText feedback, LinearLayout rootview, TextView send) {
        this.root = rootView;
        this.feedbackInput = feedback;
        this.rootLayout = rootview;
        this.sendView = send;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SendQaLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.feedback;
            EditText feedbackInput = ViewBindings.findChildViewById(rootView, R.id.feedback);
            if (feedbackInput != null) {
                // The root is cast only once feedback is found, so a root of another type throws
                // ClassCastException before send is looked up.
                LinearLayout rootLayout = (LinearLayout) rootView;
                id = R.id.send;
                TextView sendView = ViewBindings.findChildViewById(rootView, R.id.send);
                if (sendView != null) {
                    return new SendQaLayoutBinding((LinearLayout) rootView, feedbackInput, rootLayout, sendView);
                }
            }
            break missingId;
        }
        // Resolves the id of the failed lookup to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SendQaLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SendQaLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets a non-null parent shape the layout parameters without attaching
        // the view. Attaching is done by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.send_qa_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
