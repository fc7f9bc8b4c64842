/*
 * Binds the view_guide_third_air2 layout, which exposes only its LinearLayout root. inflate
 * creates it, attaches it only on request, and passes it to bind, which wraps the root with no
 * child lookups.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ViewGuideThirdAir2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ViewGuideThirdAir2Binding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGuideThirdAir2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideThirdAir2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_third_air2, parent, false);
    // Reached only when attachToParent is true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideThirdAir2Binding bind(@NonNull View rootView) {
    // With no child lookups to dereference it, a null root would pass through the cast and produce
    // a binding with a null root, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ViewGuideThirdAir2Binding((LinearLayout) rootView);
  }
}
