/*
 * Binds the item_switch_preference layout: a ConstraintLayout root with a FrameLayout, an
 * ImageView, a SwitchCompat and two TextViews, each found by id. The inflate overloads build the
 * tree, optionally add it to a parent, and always finish in bind. bind resolves the five ids in
 * order and either returns a fully populated holder or throws, naming the first id it could not
 * find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemSwitchPreferenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as SwitchCompat, so the view at switch_view must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  public ItemSwitchPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSwitch, @NonNull ImageView ivTitle, @NonNull SwitchCompat switchView,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSwitch = flSwitch;
    this.ivTitle = ivTitle;
    this.switchView = switchView;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is unattached and its root layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switch_preference, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true; a null parent here fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // With fl_switch and iv_title present but switch_view absent, the break leaves id equal to
    // switch_view, and tv_summary and tv_title are never looked up.
    missingId: {
      id = R.id.fl_switch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSwitchPreferenceBinding((ConstraintLayout) rootView, flSwitch, ivTitle,
          switchView, tvSummary, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
