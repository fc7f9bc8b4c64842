/*
 * Gives typed access to the update dialog's views: the root LinearLayout plus six required
 * children, held in final public fields. Both inflate overloads build the tree from
 * R.layout.update_dialog and pass it to bind. bind looks up each child by id in a fixed order. It
 * either returns a filled binding or throws a NullPointerException naming the first id it could
 * not find. The constructor only stores references, so bind is the step that checks that every
 * view exists.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout dialogCloseLayout;

  @NonNull
  public final TextView dialogCurrentVersion;

  @NonNull
  public final TextView dialogNewVersion;

  @NonNull
  public final TextView startUpdate;

  @NonNull
  public final TextView updatePermissionTip;

  @NonNull
  public final TextView updateTip;

  public UpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCloseLayout, @NonNull TextView dialogCurrentVersion,
      @NonNull TextView dialogNewVersion, @NonNull TextView startUpdate,
      @NonNull TextView updatePermissionTip, @NonNull TextView updateTip) {
    this.root = rootView;
    this.dialogCloseLayout = dialogCloseLayout;
    this.dialogCurrentVersion = dialogCurrentVersion;
    this.dialogNewVersion = dialogNewVersion;
    this.startUpdate = startUpdate;
    this.updatePermissionTip = updatePermissionTip;
    this.updateTip = updateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent, while attaching is left to the step below; attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the view that failed: if
    // dialog_current_version is absent, id holds R.id.dialog_current_version at the throw, and the
    // four later lookups never run.
    missingId: {
      id = R.id.dialog_close_layout;
      LinearLayout dialogCloseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseLayout == null) {
        break missingId;
      }

      id = R.id.dialog_current_version;
      TextView dialogCurrentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCurrentVersion == null) {
        break missingId;
      }

      id = R.id.dialog_new_version;
      TextView dialogNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogNewVersion == null) {
        break missingId;
      }

      id = R.id.start_update;
      TextView startUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startUpdate == null) {
        break missingId;
      }

      id = R.id.update_permission_tip;
      TextView updatePermissionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatePermissionTip == null) {
        break missingId;
      }

      id = R.id.update_tip;
      TextView updateTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type raises
      // ClassCastException here, after all six children were found.
      return new UpdateDialogBinding((LinearLayout) rootView, dialogCloseLayout,
          dialogCurrentVersion, dialogNewVersion, startUpdate, updatePermissionTip, updateTip);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
