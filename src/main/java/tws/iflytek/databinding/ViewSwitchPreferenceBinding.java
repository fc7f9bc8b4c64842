/*
 * Binds a layout whose views are inflated directly into a caller's parent, exposing a FrameLayout,
 * two ImageViews, a LottieAnimationView, a SwitchCompat and two TextViews as typed final fields.
 * inflate requires a parent, adds the layout's views to it and passes that parent to bind. bind
 * checks seven ids in order and throws with the first missing one's name. The binding's root is
 * the parent itself, so getRoot returns the caller's own view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;

public final class ViewSwitchPreferenceBinding implements ViewBinding {
  public final View root;

  public final FrameLayout flSwitch;

  public final ImageView ivIcon;

  public final LottieAnimationView ivSwitch;

  public final ImageView ivTitle;

  public final SwitchCompat switchView;

  public final TextView tvSummary;

  public final TextView tvTitle;

  /**
   * rootView is stored uncast as a View, matching the parent that inflate hands to bind.
   */
  public ViewSwitchPreferenceBinding(View rootView, FrameLayout flSwitch,
      ImageView ivIcon, LottieAnimationView ivSwitch,
      ImageView ivTitle, SwitchCompat switchView, TextView tvSummary,
      TextView tvTitle) {
    this.root = rootView;
    this.flSwitch = flSwitch;
    this.ivIcon = ivIcon;
    this.ivSwitch = ivSwitch;
    this.ivTitle = ivTitle;
    this.switchView = switchView;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * A null parent throws NullPointerException with message "parent" before anything is inflated.
   */
  public static ViewSwitchPreferenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become parent's descendants
    // and bind can find them there.
    inflater.inflate(R.layout.view_switch_preference, parent);
    return bind(parent);
  }

  public static ViewSwitchPreferenceBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Checks run fl_switch, iv_icon, iv_switch, iv_title, switch_view, tv_summary, tv_title; if
    // both iv_switch and tv_summary are absent, iv_switch is reported.
    missingId: {
      id = R.id.fl_switch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      LottieAnimationView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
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

      // No cast is made, so bind accepts any view type as root as long as all seven children
      // exist.
      return new ViewSwitchPreferenceBinding(rootView, flSwitch, ivIcon, ivSwitch, ivTitle,
          switchView, tvSummary, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
