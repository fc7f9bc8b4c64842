/*
 * Holds the dialog_export_transcript layout: a ConstraintLayout root with two RecyclerViews (list,
 * list2) and three TextViews (done, tips, tips2). Both inflate overloads end in bind, which
 * fetches all five children by id before the constructor runs. Every field of a returned binding
 * therefore refers to a view found in the tree.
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

public final class DialogExportTranscriptBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final RecyclerView list2;

  public final TextView done;

  public final TextView tips;

  public final TextView tips2;

  /**
   * Parameters are matched by position and several share a type, so the order rvList, rvList2,
   * tvDone, tvTips, tvTips2 must match bind's call. A swap compiles but links fields to the wrong
   * views.
   */
  public DialogExportTranscriptBinding(ConstraintLayout rootView,
      RecyclerView rvList, RecyclerView rvList2, TextView tvDone,
      TextView tvTips, TextView tvTips2) {
    this.rootView = rootView;
    this.list = rvList;
    this.list2 = rvList2;
    this.done = tvDone;
    this.tips = tvTips;
    this.tips2 = tvTips2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogExportTranscriptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExportTranscriptBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView follows only when requested, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_export_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups in order. id always holds the id just searched, so a break reports exactly
   * the first missing child; for example, it reports tv_tips2 when only that view is absent.
   */
  public static DialogExportTranscriptBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_list2;
      RecyclerView rvList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvList2 == null) {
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

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      return new DialogExportTranscriptBinding((ConstraintLayout) rootView, rvList, rvList2, tvDone,
          tvTips, tvTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
