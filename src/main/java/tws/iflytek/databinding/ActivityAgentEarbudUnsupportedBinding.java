/*
 * Binds the activity_agent_earbud_unsupported layout to typed view fields. inflate builds the
 * tree, and bind finds six required children under a ConstraintLayout root, then passes them with
 * the root to the constructor. The fields are final and set once, and getRoot returns the root. If
 * any child is absent, bind throws a NullPointerException naming the first missing ID in lookup
 * order.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityAgentEarbudUnsupportedBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout only after all six lookups succeed, so a wrong
   * root type surfaces there as a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOpenApp;

  @NonNull
  public final ImageView imvError;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ActivityAgentEarbudUnsupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull Button btnOpenApp, @NonNull ImageView imvError,
      @NonNull StatusBarHeightView statusBarHeight, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnOpenApp = btnOpenApp;
    this.imvError = imvError;
    this.statusBarHeight = statusBarHeight;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentEarbudUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentEarbudUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params. Attachment is done below, so the inflated
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_agent_earbud_unsupported, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentEarbudUnsupportedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so it names the failed one when the block is left.
    // Example: if btn_ok and btn_open_app are found but imv_error is not, id stays R.id.imv_error.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_open_app;
      Button btnOpenApp = ViewBindings.findChildViewById(rootView, R.id.btn_open_app);
      if (btnOpenApp == null) {
        break missingId;
      }

      id = R.id.imv_error;
      ImageView imvError = ViewBindings.findChildViewById(rootView, R.id.imv_error);
      if (imvError == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      StatusBarHeightView statusBarHeight = ViewBindings.findChildViewById(rootView, R.id.status_bar_height);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAgentEarbudUnsupportedBinding((ConstraintLayout) rootView, btnOk,
          btnOpenApp, imvError, statusBarHeight, tvDesc, tvTitle);
    }
    // Converts the leftover numeric ID to its resource name for the exception text. An ID unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
