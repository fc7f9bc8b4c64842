/*
 * Wraps item_export, a ConstraintLayout row with an icon, a selection image, a title and a
 * summary. inflate creates the view tree and passes it to bind. bind looks up the four ids in
 * field order, iv_icon, iv_selected, tv_summary and tv_title, and returns a holder only when all
 * four exist. Otherwise the first missing one is named in the thrown exception.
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

public final class ItemExportBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  /**
   * Separate from ivIcon. This class does not set what either image shows.
   */
  public final ImageView ivSelected;

  public final TextView tvSummary;

  public final TextView tvTitle;

  public ItemExportBinding(ConstraintLayout rootView, ImageView ivIcon,
      ImageView ivSelected, TextView tvSummary, TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemExportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemExportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that root is the layout root; the parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_export, parent, false);
    if (attachToParent) {
      // Only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemExportBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      // Searched third. If iv_icon and iv_selected exist but tv_summary does not, tv_title is
      // never checked and the message names tv_summary.
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The field order in the constructor call matches the lookup order.
      return new ItemExportBinding((ConstraintLayout) rootView, ivIcon, ivSelected, tvSummary,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying the resource name, for example the name of tv_summary in the
    // case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
