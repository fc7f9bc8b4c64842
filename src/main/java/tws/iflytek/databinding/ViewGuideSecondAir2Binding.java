/*
 * Binds the view_guide_second_air2 layout with the same steps as the first guide binding. inflate
 * creates the layout and hands the root to bind, which requires an image child and wraps it with
 * the LinearLayout root. A missing image ends in a NullPointerException naming its resource.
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

public final class ViewGuideSecondAir2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  public ViewGuideSecondAir2Binding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootLayout = rootView;
    this.imageView = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGuideSecondAir2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideSecondAir2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the imported R class, used below for the image id, is not the one
    // that holds this layout.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.view_guide_second_air2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideSecondAir2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewGuideSecondAir2Binding((LinearLayout) rootView, imageView);
    }
    // Reached only by the break, so id is the image id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
