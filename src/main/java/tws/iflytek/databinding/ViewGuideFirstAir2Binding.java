/*
 * Binds the view_guide_first_air2 layout: inflate builds it, optionally attaches it to a parent,
 * and passes the root to bind. bind looks up the single image child and wraps it with the
 * LinearLayout root, or throws a NullPointerException naming the missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGuideFirstAir2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  public ViewGuideFirstAir2Binding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootLayout = rootView;
    this.imageView = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGuideFirstAir2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideFirstAir2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with its full package because the imported R is a different
    // resource class, the one bind uses for the image id.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.view_guide_first_air2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideFirstAir2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewGuideFirstAir2Binding((LinearLayout) rootView, imageView);
    }
    // Only reached after the break, so id is the image id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
