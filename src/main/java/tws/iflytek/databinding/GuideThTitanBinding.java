/*
 * Binds the guide_th_titan layout, whose LinearLayout root is the only view it exposes; inflate
 * creates the view and passes it to bind, which checks it for null and casts it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class GuideThTitanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public GuideThTitanBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuideThTitanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideThTitanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_th_titan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideThTitanBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new GuideThTitanBinding((LinearLayout) rootView);
  }
}
