/*
 * Binds the service_support_layout screen, a LinearLayout root with seven required children (three
 * TextViews, a RelativeLayout and three LinearLayouts), to typed fields. bind looks the children
 * up in declaration order and returns only when all seven are present. Otherwise it throws, naming
 * the first absent id. inflate builds the view and passes it to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * 帮助支持主界面
 */
public final class ServiceSupportLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView curCountView;

    public final RelativeLayout feedbackLayout;

    public final TextView feedbackTextView;

    public final LinearLayout productLayout;

    public final LinearLayout qaAnsLayout;

    public final LinearLayout qaFeedbackLayout;

    public final TextView qiyuCountView;

    /**
     * Same object as root, because bind casts the root view for both parameters.
     */
    public final LinearLayout rootLayout;

    /**
     * Three TextView and four LinearLayout parameters (counting rootview) mean several swaps would
     * still type-check, so bind must pass the views in exactly this order.
     */
    public ServiceSupportLayoutBinding(LinearLayout rootView, TextView curCount, RelativeLayout feedback, TextView feedbackTv, LinearLayout product, LinearLayout qaAns, LinearLayout qaFeedback, TextView qiyuCount, LinearLayout rootview) {
        this.root = rootView;
        this.curCountView = curCount;
        this.feedbackLayout = feedback;
        this.feedbackTextView = feedbackTv;
        this.productLayout = product;
        this.qaAnsLayout = qaAns;
        this.qaFeedbackLayout = qaFeedback;
        this.qiyuCountView = qiyuCount;
        this.rootLayout = rootview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ServiceSupportLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before each lookup so the exception names the first absent view. A
            // layout missing qa_ans fails after four successful lookups, with id at qa_ans and the
            // later lookups skipped.
            id = R.id.cur_count;
            TextView curCountView = ViewBindings.findChildViewById(rootView, R.id.cur_count);
            if (curCountView != null) {
                // The feedback id is the same constant that SendQaLayoutBinding looks up as an
                // EditText. Ids are shared across layouts, so the view type bound here depends
                // only on this layout's own view.
                id = R.id.feedback;
                RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, R.id.feedback);
                if (feedbackLayout != null) {
                    id = R.id.feedback_tv;
                    TextView feedbackTextView = ViewBindings.findChildViewById(rootView, R.id.feedback_tv);
                    if (feedbackTextView != null) {
                        id = R.id.product;
                        LinearLayout productLayout = ViewBindings.findChildViewById(rootView, R.id.product);
                        if (productLayout != null) {
                            id = R.id.qa_ans;
                            LinearLayout qaAnsLayout = ViewBindings.findChildViewById(rootView, R.id.qa_ans);
                            if (qaAnsLayout != null) {
                                id = R.id.qa_feedback;
                                LinearLayout qaFeedbackLayout = ViewBindings.findChildViewById(rootView, R.id.qa_feedback);
                                if (qaFeedbackLayout != null) {
                                    id = R.id.qiyu_count;
                                    TextView qiyuCountView = ViewBindings.findChildViewById(rootView, R.id.qiyu_count);
                                    if (qiyuCountView != null) {
                                        // The root is cast last, after every child lookup, so a
                                        // wrong root type throws ClassCastException only when all
                                        // seven children exist.
                                        LinearLayout rootLayout = (LinearLayout) rootView;
                                        return new ServiceSupportLayoutBinding((LinearLayout) rootView, curCountView, feedbackLayout, feedbackTextView, productLayout, qaAnsLayout, qaFeedbackLayout, qiyuCountView, rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ServiceSupportLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceSupportLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps a given parent to supplying layout parameters.
        // The addView below does the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.service_support_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
