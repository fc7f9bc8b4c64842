/*
 * Binds the scan screen's layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which fetches eight children by id and either returns a binding holding all of them or
 * throws a NullPointerException. Ids come from two resource classes: com.vl.sbc.R for masked, and
 * tws.iflytek.headset.R for the layout and every other child, so an id renamed in either package
 * surfaces here. rootContainer is not looked up; it is the root itself, so it and rootView always
 * hold the same object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestScanBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final View masked;

  public final TextView resultBtn;

  public final TextView resultCancel;

  public final ImageView resultImg;

  public final LinearLayout resultLayout;

  public final TextView resultTip;

  public final TextView resultTitle;

  /**
   * Set from the root passed to bind, never from a child lookup, so it is the same RelativeLayout
   * as rootView.
   */
  public final RelativeLayout rootContainer;

  public final ZXingView zxingView;

  public ActivityTestScanBinding(RelativeLayout rootView, View masked,
      TextView resultBtn, TextView resultCancel, ImageView resultImg,
      LinearLayout resultLayout, TextView resultTip,
      TextView resultTitle, RelativeLayout rootview,
      ZXingView zxingview) {
    this.rootView = rootView;
    this.masked = masked;
    this.resultBtn = resultBtn;
    this.resultCancel = resultCancel;
    this.resultImg = resultImg;
    this.resultLayout = resultLayout;
    this.resultTip = resultTip;
    this.resultTitle = resultTitle;
    this.rootContainer = rootview;
    this.zxingView = zxingview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  public static ActivityTestScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the explicit addView below does it once; a
    // non-null parent still supplies layout params to the root.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.activity_test_scan, parent, false);
    // attachToParent set with a null parent fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestScanBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The only id in this method resolved through com.vl.sbc.R rather than
      // tws.iflytek.headset.R.
      id = R.id.masked;
      View masked = ViewBindings.findChildViewById(rootView, id);
      if (masked == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.result_btn;
      TextView resultBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultBtn == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.result_cancel;
      TextView resultCancel = ViewBindings.findChildViewById(rootView, id);
      if (resultCancel == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.result_tip;
      TextView resultTip = ViewBindings.findChildViewById(rootView, id);
      if (resultTip == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root serves as rootContainer; this cast and the one in the constructor call throw
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = tws.iflytek.headset.R.id.zxingview;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      return new ActivityTestScanBinding((RelativeLayout) rootView, masked, resultBtn, resultCancel,
          resultImg, resultLayout, resultTip, resultTitle, rootContainer, zxingView);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into package:type/name text, and throws if the id itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
