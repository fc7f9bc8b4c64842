/*
 * Wraps the dialog_export layout: a ConstraintLayout root with a single RecyclerView, exposed as
 * list, which bind finds after either inflate overload.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogExportBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  /**
   * The rv_list view arrives as rvList and is kept in the field list.
   */
  public DialogExportBinding(ConstraintLayout rootView, RecyclerView rvList) {
    this.rootView = rootView;
    this.list = rvList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogExportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, a missing rv_list is the only way to reach the throw below, so
   * the exception message always names that id.
   */
  public static DialogExportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogExportBinding((ConstraintLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
