/*
 * Binds the activity_touch_detail_wb layout, the smallest of these touch detail bindings. inflate
 * builds the views, bind requires four children under the root (single_lay, title, touch_left,
 * touch_right), and the constructor stores them with the root, which getRoot returns.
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
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.mine.view.ItemLayout;

public final class ActivityTouchDetailWbBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so bind accepts only a LinearLayout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemLayout singleLay;

  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final TextView touchLeft;

  @NonNull
  public final TextView touchRight;

  /**
   * Nothing is checked here; only bind guarantees the arguments are non-null.
   */
  public ActivityTouchDetailWbBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout singleLay, @NonNull StatusBarHeightView title,
      @NonNull TextView touchLeft, @NonNull TextView touchRight) {
    this.rootView = rootView;
    this.singleLay = singleLay;
    this.title = title;
    this.touchLeft = touchLeft;
    this.touchRight = touchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchDetailWbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchDetailWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the flag below decides
    // attaching and needs parent to be non-null when true.
    View root = inflater.inflate(R.layout.activity_touch_detail_wb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchDetailWbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.single_lay;
      ItemLayout singleLay = ViewBindings.findChildViewById(rootView, id);
      if (singleLay == null) {
        break missingId;
      }

      // This id comes from a separate R class, unlike the other three.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch_left;
      TextView touchLeft = ViewBindings.findChildViewById(rootView, id);
      if (touchLeft == null) {
        break missingId;
      }

      id = R.id.touch_right;
      TextView touchRight = ViewBindings.findChildViewById(rootView, id);
      if (touchRight == null) {
        break missingId;
      }

      // Reached only once all four views were found.
      return new ActivityTouchDetailWbBinding((LinearLayout) rootView, singleLay, title, touchLeft,
          touchRight);
    }
    // Example: a root holding single_lay and title but no touch_left leaves id at R.id.touch_left,
    // so the message names touch_left and touch_right is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
