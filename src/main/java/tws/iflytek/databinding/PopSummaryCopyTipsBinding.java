/*
 * Binds the pop_summary_copy_tips layout: a ConstraintLayout root with a back image, a title and
 * two AppCompatTextView copy options, one for text only and one for text with format. bind finds
 * the four children in order and builds an instance, or throws naming the first one that is
 * absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopSummaryCopyTipsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBack;

  /**
   * Typed as AppCompatTextView, so the view with this id must be that class or a subclass; a plain
   * TextView would fail the cast.
   */
  public final AppCompatTextView tvCopyOnlyText;

  public final AppCompatTextView tvCopyTextAndFormat;

  public final TextView tvTitle;

  public PopSummaryCopyTipsBinding(ConstraintLayout rootView,
      ImageView ivBack, AppCompatTextView tvCopyOnlyText,
      AppCompatTextView tvCopyTextAndFormat, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCopyOnlyText = tvCopyOnlyText;
    this.tvCopyTextAndFormat = tvCopyTextAndFormat;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopSummaryCopyTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopSummaryCopyTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.pop_summary_copy_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopSummaryCopyTipsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming that view; if all four are missing, iv_back is
    // reported because it is looked up first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_copy_only_text;
      AppCompatTextView tvCopyOnlyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOnlyText == null) {
        break missingId;
      }

      id = R.id.tv_copy_text_and_format;
      AppCompatTextView tvCopyTextAndFormat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTextAndFormat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopSummaryCopyTipsBinding((ConstraintLayout) rootView, ivBack, tvCopyOnlyText,
          tvCopyTextAndFormat, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName is appended to a fixed prefix to form the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
