/*
 * Binds the thanks layout: a LinearLayout root with a headset image, a text view and a PAGView.
 * inflate creates the view tree and passes it to bind, which finds the three children by ID and
 * throws NullPointerException naming the first missing one.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import tws.iflytek.headset.R;

public final class LayoutThanksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvHeadset;

  @NonNull
  public final TextView imvTv;

  @NonNull
  public final PAGView pagView;

  public LayoutThanksBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvHeadset,
      @NonNull TextView imvTv, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.imvHeadset = imvHeadset;
    this.imvTv = imvTv;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout params. The view is attached by
    // addView only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThanksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in the order imv_headset, imv_tv, pagView. If all three are missing, the message
      // names imv_headset.
      id = R.id.imv_headset;
      ImageView imvHeadset = ViewBindings.findChildViewById(rootView, id);
      if (imvHeadset == null) {
        break missingId;
      }

      id = R.id.imv_tv;
      TextView imvTv = ViewBindings.findChildViewById(rootView, id);
      if (imvTv == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // Unchecked cast of the root to LinearLayout: another root type throws ClassCastException
      // here.
      return new LayoutThanksBinding((LinearLayout) rootView, imvHeadset, imvTv, pagView);
    }
    // id is the ID of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
