/*
 * Binds the dialog_export_format layout, a ConstraintLayout with a RecyclerView and two TextViews,
 * to fields named list, done and tips. inflate creates the tree and bind fetches the three
 * children by id, returning a binding only when the layout holds all of them.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogExportFormatBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final TextView done;

  public final TextView tips;

  /**
   * Arguments map rvList to list, tvDone to done and tvTips to tips. The two TextViews share a
   * type, so swapping them compiles but binds the wrong views.
   */
  public DialogExportFormatBinding(ConstraintLayout rootView,
      RecyclerView rvList, TextView tvDone, TextView tvTips) {
    this.rootView = rootView;
    this.list = rvList;
    this.done = tvDone;
    this.tips = tvTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogExportFormatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExportFormatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_export_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rv_list, tv_done and tv_tips in that order and reports the first absent id by its
   * resource name through a NullPointerException.
   */
  public static DialogExportFormatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogExportFormatBinding((ConstraintLayout) rootView, rvList, tvDone, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
