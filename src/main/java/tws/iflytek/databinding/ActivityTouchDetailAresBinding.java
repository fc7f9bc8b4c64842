/*
 * Gives typed access to the ares touch-detail layout. inflate builds the tree from its layout
 * resource and passes the root to bind. bind fetches nine children in a fixed order: a
 * LottieAnimationView header, four ItemLayout rows, three TextViews and a StatusBarHeightView
 * title. It returns a binding wrapping the LinearLayout root only when all nine exist; a null
 * lookup ends the search with a NullPointerException. The children match the air2 layout's, less
 * its combined double-and-long row.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.mine.view.ItemLayout;

public final class ActivityTouchDetailAresBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView detailHeaderAnim;

  public final ItemLayout doubleLay;

  public final ItemLayout longLay;

  public final TextView reset;

  public final ItemLayout singleLay;

  public final StatusBarHeightView title;

  public final TextView touchLeft;

  public final TextView touchRight;

  public final ItemLayout tripLay;

  public ActivityTouchDetailAresBinding(LinearLayout rootView,
      LottieAnimationView detailHeaderAnim, ItemLayout doubleLay,
      ItemLayout longLay, TextView reset, ItemLayout singleLay,
      StatusBarHeightView title, TextView touchLeft,
      TextView touchRight, ItemLayout tripLay) {
    this.rootView = rootView;
    this.detailHeaderAnim = detailHeaderAnim;
    this.doubleLay = doubleLay;
    this.longLay = longLay;
    this.reset = reset;
    this.singleLay = singleLay;
    this.title = title;
    this.touchLeft = touchLeft;
    this.touchRight = touchRight;
    this.tripLay = tripLay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left unattached and gets no layout params from a container.
   */
  public static ActivityTouchDetailAresBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTouchDetailAresBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below attaches it, and a null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_touch_detail_ares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTouchDetailAresBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.detail_header_anim;
      LottieAnimationView detailHeaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderAnim == null) {
        break missingId;
      }

      id = R.id.double_lay;
      ItemLayout doubleLay = ViewBindings.findChildViewById(rootView, id);
      if (doubleLay == null) {
        break missingId;
      }

      id = R.id.long_lay;
      ItemLayout longLay = ViewBindings.findChildViewById(rootView, id);
      if (longLay == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.single_lay;
      ItemLayout singleLay = ViewBindings.findChildViewById(rootView, id);
      if (singleLay == null) {
        break missingId;
      }

      // The only id here taken from com.vl.sbc.R instead of tws.iflytek.headset.R.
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

      id = R.id.trip_lay;
      ItemLayout tripLay = ViewBindings.findChildViewById(rootView, id);
      if (tripLay == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The four ItemLayout and three TextView
      // values are interchangeable by type, so a swap compiles but binds the wrong view. The root
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTouchDetailAresBinding((LinearLayout) rootView, detailHeaderAnim,
          doubleLay, longLay, reset, singleLay, title, touchLeft, touchRight, tripLay);
    }
    // id still holds the failed lookup's id when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
