/*
 * Binds the activity_touch_detail_pro layout to typed view references. inflate builds the view
 * tree from that layout, and bind finds eight required children under the root and hands them,
 * with the root, to the constructor. getRoot returns the outer LinearLayout. bind can also take a
 * root that was inflated elsewhere. All fields are final, so a binding keeps the views it was
 * built with for its whole life.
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

public final class ActivityTouchDetailProBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind obtains it by casting the root it was given, so that
   * root has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemLayout doubleLay;

  @NonNull
  public final LinearLayout lionTitle;

  @NonNull
  public final ItemLayout longLay;

  @NonNull
  public final ItemLayout singleLay;

  /**
   * Its id is taken from a different R class than the other seven views; see bind.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final TextView touchLeftEarphone;

  @NonNull
  public final TextView touchRightEarphone;

  @NonNull
  public final ItemLayout tripLay;

  public ActivityTouchDetailProBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout doubleLay, @NonNull LinearLayout lionTitle,
      @NonNull ItemLayout longLay, @NonNull ItemLayout singleLay,
      @NonNull StatusBarHeightView title, @NonNull TextView touchLeftEarphone,
      @NonNull TextView touchRightEarphone, @NonNull ItemLayout tripLay) {
    this.rootView = rootView;
    this.doubleLay = doubleLay;
    this.lionTitle = lionTitle;
    this.longLay = longLay;
    this.singleLay = singleLay;
    this.title = title;
    this.touchLeftEarphone = touchLeftEarphone;
    this.touchRightEarphone = touchRightEarphone;
    this.tripLay = tripLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchDetailProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchDetailProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params
    // for the root; attaching happens next only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_touch_detail_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchDetailProBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.double_lay;
      ItemLayout doubleLay = ViewBindings.findChildViewById(rootView, id);
      if (doubleLay == null) {
        break missingId;
      }

      id = R.id.lion_title;
      LinearLayout lionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lionTitle == null) {
        break missingId;
      }

      id = R.id.long_lay;
      ItemLayout longLay = ViewBindings.findChildViewById(rootView, id);
      if (longLay == null) {
        break missingId;
      }

      id = R.id.single_lay;
      ItemLayout singleLay = ViewBindings.findChildViewById(rootView, id);
      if (singleLay == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch_left_earphone;
      TextView touchLeftEarphone = ViewBindings.findChildViewById(rootView, id);
      if (touchLeftEarphone == null) {
        break missingId;
      }

      id = R.id.touch_right_earphone;
      TextView touchRightEarphone = ViewBindings.findChildViewById(rootView, id);
      if (touchRightEarphone == null) {
        break missingId;
      }

      id = R.id.trip_lay;
      ItemLayout tripLay = ViewBindings.findChildViewById(rootView, id);
      if (tripLay == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ActivityTouchDetailProBinding((LinearLayout) rootView, doubleLay, lionTitle,
          longLay, singleLay, title, touchLeftEarphone, touchRightEarphone, tripLay);
    }
    // Example: with double_lay present and lion_title absent, id holds R.id.lion_title when the
    // block is left, so the message ends with the full resource name for lion_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
