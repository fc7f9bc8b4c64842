/*
 * Binds a dialog frame layout whose views are merged straight into a caller-given parent, with
 * typed references to its container, content area, title bar, indicator, close icon and title
 * text. inflate adds the layout's views to the parent, and bind then finds the six children under
 * it, so the parent itself becomes the root. bind checks the IDs in a fixed order and stops at the
 * first one it cannot find.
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

import com.vl.sbc.R;

public final class ViewDialogContainerBinding implements ViewBinding {
  public final View rootView;

  public final ConstraintLayout container;

  public final ConstraintLayout containerContent;

  public final ConstraintLayout containerTitle;

  public final ImageView indicator;

  public final ImageView ivClose;

  public final TextView tvTitle;

  public ViewDialogContainerBinding(View rootView, ConstraintLayout container,
      ConstraintLayout containerContent, ConstraintLayout containerTitle,
      ImageView indicator, ImageView ivClose, TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.containerContent = containerContent;
    this.containerTitle = containerTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewDialogContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The merged views have no root of their own, so without a parent there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(tws.iflytek.headset.R.layout.view_dialog_container, parent);
    // Binding the parent rather than an inflated root is what lets the lookups find the merged
    // views among its children.
    return bind(parent);
  }

  public static ViewDialogContainerBinding bind(View rootView) {
    int id;
    // Each step sets id before its null check, so after a break id names exactly the first missing
    // view, and later lookups never run.
    missingId: {
      id = R.id.container;
      // findChildViewById searches only the children of rootView, and a view of another class
      // under this ID throws ClassCastException here.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.container_title;
      ConstraintLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDialogContainerBinding(rootView, container, containerContent, containerTitle,
          indicator, ivClose, tvTitle);
    }
    // A missing close icon, for example, gives a message ending in "id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
