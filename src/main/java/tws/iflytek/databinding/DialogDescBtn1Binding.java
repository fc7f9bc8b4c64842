/*
 * Binds the dialog_desc_btn_1 layout, a ConstraintLayout holding a content text and a done text,
 * to typed fields. Either inflate call builds the tree and hands it to bind, which finds both
 * texts by id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogDescBtn1Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView content;

  public final TextView done;

  /**
   * The parameters keep the tv_-prefixed view-id names while the fields drop the prefix: tvContent
   * is stored as content and tvDone as done.
   */
  public DialogDescBtn1Binding(ConstraintLayout rootView, TextView tvContent,
      TextView tvDone) {
    this.rootView = rootView;
    this.content = tvContent;
    this.done = tvDone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDescBtn1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDescBtn1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_desc_btn_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_content, then tv_done. If tv_content is missing, the exception names it and
   * tv_done is never searched. The root is cast to ConstraintLayout only after both are found.
   */
  public static DialogDescBtn1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new DialogDescBtn1Binding((ConstraintLayout) rootView, tvContent, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
