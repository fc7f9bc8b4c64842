/*
 * Binds the operation card layout to typed fields for its FrameLayout root and six child views
 * found by id. Unlike the other fields, operationBody is not searched for: bind takes the root
 * itself for it, so operationBody and rootView refer to the same FrameLayout. inflate creates the
 * layout and passes its root to bind, which throws on the first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewOperationCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set from the root in bind, so it is the same object as rootView rather than a separate child.
   */
  @NonNull
  public final FrameLayout operationBody;

  @NonNull
  public final TextView operationButton;

  @NonNull
  public final ImageView operationClose;

  @NonNull
  public final LinearLayout operationContent;

  @NonNull
  public final TextView operationDescription;

  @NonNull
  public final TextView operationTitle;

  @NonNull
  public final ImageView operationWechat;

  /**
   * Stores the references unchecked; when built by bind, the first two arguments are the same
   * view.
   */
  public ViewOperationCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout operationBody, @NonNull TextView operationButton,
      @NonNull ImageView operationClose, @NonNull LinearLayout operationContent,
      @NonNull TextView operationDescription, @NonNull TextView operationTitle,
      @NonNull ImageView operationWechat) {
    this.rootView = rootView;
    this.operationBody = operationBody;
    this.operationButton = operationButton;
    this.operationClose = operationClose;
    this.operationContent = operationContent;
    this.operationDescription = operationDescription;
    this.operationTitle = operationTitle;
    this.operationWechat = operationWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching; attachment
    // follows only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_operation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperationCardBinding bind(@NonNull View rootView) {
    // The root is cast before the labeled block, so a root that is not a FrameLayout throws
    // ClassCastException before any child lookup runs.
    FrameLayout operationBody = (FrameLayout) rootView;

        // Each step sets id before searching, so after a break it holds the id that was not found.
        int id;
        missingId: {
      // The six ids are checked in order from operation_button to operation_wechat. If only
      // operation_content were missing, the block would exit at that step with id set to it, and
      // the last three lookups would not run.
      id = R.id.operation_button;
      TextView operationButton = ViewBindings.findChildViewById(rootView, id);
      if (operationButton == null) {
        break missingId;
      }

      id = R.id.operation_close;
      ImageView operationClose = ViewBindings.findChildViewById(rootView, id);
      if (operationClose == null) {
        break missingId;
      }

      id = R.id.operation_content;
      LinearLayout operationContent = ViewBindings.findChildViewById(rootView, id);
      if (operationContent == null) {
        break missingId;
      }

      id = R.id.operation_description;
      TextView operationDescription = ViewBindings.findChildViewById(rootView, id);
      if (operationDescription == null) {
        break missingId;
      }

      id = R.id.operation_title;
      TextView operationTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationTitle == null) {
        break missingId;
      }

      id = R.id.operation_wechat;
      ImageView operationWechat = ViewBindings.findChildViewById(rootView, id);
      if (operationWechat == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving rootView and operationBody the
      // same view.
      return new ViewOperationCardBinding((FrameLayout) rootView, operationBody, operationButton,
          operationClose, operationContent, operationDescription, operationTitle, operationWechat);
    }
    // getResourceName turns the failing numeric id back into its resource name for the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
