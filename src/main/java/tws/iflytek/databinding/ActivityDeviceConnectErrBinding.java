/*
 * Binds the activity_device_connect_err layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and calls bind. bind finds each required child id in turn and throws
 * with the first missing id's resource name. Otherwise it builds the binding, storing the cast
 * root as both root and layoutRoot.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Exposes the error screen's views as fields; getRoot returns the LinearLayout to attach.
 */
public final class ActivityDeviceConnectErrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout chooseLayout;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final RelativeLayout closeLayoutBg;

  /**
   * Same object as root; bind takes it from rootView by cast rather than lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView qa;

  @NonNull
  public final LinearLayout qaLayout;

  /**
   * Stores the references without checks; bind rejects a null before calling here.
   */
  public ActivityDeviceConnectErrBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout chooseLayout, @NonNull LinearLayout closeLayout,
      @NonNull RelativeLayout closeLayoutBg, @NonNull LinearLayout layoutRoot,
      @NonNull ImageView qa, @NonNull LinearLayout qaLayout) {
    this.root = root;
    this.chooseLayout = chooseLayout;
    this.closeLayout = closeLayout;
    this.closeLayoutBg = closeLayoutBg;
    this.layoutRoot = layoutRoot;
    this.qa = qa;
    this.qaLayout = qaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeviceConnectErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConnectErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back; a non-null parent is needed only when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_device_connect_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConnectErrBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.choose_layout;
      FrameLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_layout_bg;
      RelativeLayout closeLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutBg == null) {
        break missingId;
      }

      // Cast rather than searched for; a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.qa;
      ImageView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.qa_layout;
      LinearLayout qaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityDeviceConnectErrBinding((LinearLayout) rootView, chooseLayout,
          closeLayout, closeLayoutBg, layoutRoot, qa, qaLayout);
    }
    // Turns the failed id into its package:type/entry name; a missing qa_layout gives a message
    // ending in id/qa_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
