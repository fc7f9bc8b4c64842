/*
 * Holds the dialog_custom view tree: a LinearLayout root plus confirm, content and title
 * TextViews. inflate builds the tree from the layout and passes it to bind, which finds the three
 * children by id and builds the binding only when every one is present.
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

public final class DialogCustomBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dialogConfirm;

  public final TextView dialogContent;

  public final TextView dialogTitle;

  public DialogCustomBinding(LinearLayout rootView, TextView dialogConfirm,
      TextView dialogContent, TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachment happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three ids are checked in the order confirm, content, title. id is reassigned before each
   * lookup, so after a break it names the first one that came back null, and that name goes into
   * the NullPointerException message.
   */
  public static DialogCustomBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogCustomBinding((LinearLayout) rootView, dialogConfirm, dialogContent,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
