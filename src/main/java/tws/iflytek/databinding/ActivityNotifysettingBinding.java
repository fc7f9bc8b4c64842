/*
 * Binds the notification-setting screen, whose root is a LinearLayout, to typed fields for an
 * allow button, a tip image, an error tip text and two close-layout containers. inflate loads the
 * layout and passes its root to bind. bind finds the five children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityNotifysettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after all five children are found, so a root of
   * another class throws ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final RelativeLayout closeLayoutBg;

  @NonNull
  public final ImageView imvTip;

  @NonNull
  public final TextView tvErrorTip;

  public ActivityNotifysettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllow,
      @NonNull LinearLayout closeLayout, @NonNull RelativeLayout closeLayoutBg,
      @NonNull ImageView imvTip, @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.closeLayout = closeLayout;
    this.closeLayoutBg = closeLayoutBg;
    this.imvTip = imvTip;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifysettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifysettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; a non-null parent
    // still lends the root its LayoutParams.
    View root = inflater.inflate(R.layout.activity_notifysetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifysettingBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent view in this order is reported, because each failed lookup leaves its
    // id behind and breaks out at once.
    missingId: {
      id = R.id.btn_allow;
      // Cast to Button through the lookup's return type, so a different view class under btn_allow
      // throws ClassCastException.
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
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

      id = R.id.imv_tip;
      ImageView imvTip = ViewBindings.findChildViewById(rootView, id);
      if (imvTip == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new ActivityNotifysettingBinding((LinearLayout) rootView, btnAllow, closeLayout,
          closeLayoutBg, imvTip, tvErrorTip);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
