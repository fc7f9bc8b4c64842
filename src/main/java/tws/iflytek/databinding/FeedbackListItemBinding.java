/*
 * Binds one feedback list row: a LinearLayout root holding TextViews named ans, mobile, qa and
 * time, plus three LinearLayout containers. A caller inflates a row, usually with a parent and
 * attachToParent false, then reads the fields to fill it. bind looks up seven children in a fixed
 * order and fails on the first absent one. Ids mostly come from tws.iflytek.headset.R, but
 * container and time are read from com.vl.sbc.R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class FeedbackListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ans;

  public final LinearLayout ansLayout;

  public final LinearLayout container;

  public final TextView mobile;

  public final TextView qa;

  public final TextView time;

  public final LinearLayout translationSimultaneousLl;

  public FeedbackListItemBinding(LinearLayout rootView, TextView ans,
      LinearLayout ansLayout, LinearLayout container, TextView mobile,
      TextView qa, TextView time, LinearLayout translationSimultaneousLl) {
    this.rootView = rootView;
    this.ans = ans;
    this.ansLayout = ansLayout;
    this.container = container;
    this.mobile = mobile;
    this.qa = qa;
    this.time = time;
    this.translationSimultaneousLl = translationSimultaneousLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FeedbackListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the row's parent lets the inflated root take its layout params without being added.
   * That pattern suits list adapters, which attach rows themselves.
   */
  public static FeedbackListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means root is the row's own LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.feedback_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedbackListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ans;
      TextView ans = ViewBindings.findChildViewById(rootView, id);
      if (ans == null) {
        break missingId;
      }

      id = R.id.ans_layout;
      LinearLayout ansLayout = ViewBindings.findChildViewById(rootView, id);
      if (ansLayout == null) {
        break missingId;
      }

      // Resolved from com.vl.sbc.R rather than the imported R, so the row must use that class's
      // container id.
      id = com.vl.sbc.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      // time is likewise read from com.vl.sbc.R.
      id = com.vl.sbc.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.translation_simultaneous_ll;
      LinearLayout translationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (translationSimultaneousLl == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or the cast throws ClassCastException.
      return new FeedbackListItemBinding((LinearLayout) rootView, ans, ansLayout, container, mobile,
          qa, time, translationSimultaneousLl);
    }
    // Turns the failing id into its resource name for the message. If qa were missing, the first
    // four lookups succeeded and the message ends in id/qa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
