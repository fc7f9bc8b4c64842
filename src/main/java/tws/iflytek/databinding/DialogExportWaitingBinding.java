/*
 * Binds the dialog_export_waiting layout, a LinearLayout holding a ProgressBar and a cancel
 * TextView, to typed fields. inflate builds the tree, and bind resolves the two children by id and
 * throws if either is missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogExportWaitingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final TextView cancel;

  /**
   * tvCancel, found under the tv_cancel id, is stored as cancel; progressBar keeps its name.
   */
  public DialogExportWaitingBinding(LinearLayout rootView,
      ProgressBar progressBar, TextView tvCancel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.cancel = tvCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogExportWaitingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExportWaitingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_export_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches progress_bar first, so a layout missing both children reports progress_bar. The root
   * is cast to LinearLayout only after both are found, so a wrong root type raises
   * ClassCastException rather than the missing-view error.
   */
  public static DialogExportWaitingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogExportWaitingBinding((LinearLayout) rootView, progressBar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
