/*
 * Binds the nano_eq_custom_item layout, a RelativeLayout root with one required ImageView found by
 * the rightimg ID. inflate inflates the layout, attaches it only when asked, and calls bind. bind
 * either returns a binding with both fields set or throws, naming rightimg.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class NanoEqCustomItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView rightImage;

  public NanoEqCustomItemBinding(RelativeLayout rootView,
      ImageView rightimg) {
    this.rootView = rootView;
    this.rightImage = rightimg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without parent layout parameters and
   * is not attached.
   */
  public static NanoEqCustomItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NanoEqCustomItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nano_eq_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NanoEqCustomItemBinding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.rightimg;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root is cast only after the rightimg lookup succeeds. A root that is not a
      // RelativeLayout therefore throws ClassCastException only when rightimg exists.
      return new NanoEqCustomItemBinding((RelativeLayout) rootView, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
