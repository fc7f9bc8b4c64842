/*
 * Binds the views of the activity_faq_web layout, whose root is a LinearLayout, to typed final
 * fields by the same inflate-then-bind path as the other bindings: inflate builds the layout, and
 * bind finds five required children in order, throwing a NullPointerException that names the first
 * missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.dsbridge.DWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityFaqWebBinding implements ViewBinding {
  public final LinearLayout root;

  public final FrameLayout faqWebBack;

  public final LinearLayout faqWebError;

  public final TextView faqWebRetry;

  public final TextView faqWebTitle;

  public final DWebView faqWebView;

  public ActivityFaqWebBinding(LinearLayout rootView, FrameLayout faqWebBack,
      LinearLayout faqWebError, TextView faqWebRetry,
      TextView faqWebTitle, DWebView faqWebView) {
    this.root = rootView;
    this.faqWebBack = faqWebBack;
    this.faqWebError = faqWebError;
    this.faqWebRetry = faqWebRetry;
    this.faqWebTitle = faqWebTitle;
    this.faqWebView = faqWebView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityFaqWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFaqWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes LayoutParams, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faq_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaqWebBinding bind(View rootView) {
    int id;
    // Leaving this block on a null lookup skips the return and reaches the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.faq_web_back;
      FrameLayout faqWebBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqWebBack == null) {
        break missingId;
      }

      id = R.id.faq_web_error;
      LinearLayout faqWebError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqWebError == null) {
        break missingId;
      }

      id = R.id.faq_web_retry;
      TextView faqWebRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqWebRetry == null) {
        break missingId;
      }

      id = R.id.faq_web_title;
      TextView faqWebTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqWebTitle == null) {
        break missingId;
      }

      id = R.id.faq_web_view;
      // faq_web_view must be a DWebView; a view of another class under this id throws
      // ClassCastException instead.
      DWebView faqWebView = (DWebView) ViewBindings.findChildViewById(rootView, id);
      if (faqWebView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all five children were found.
      return new ActivityFaqWebBinding((LinearLayout) rootView, faqWebBack, faqWebError,
          faqWebRetry, faqWebTitle, faqWebView);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
