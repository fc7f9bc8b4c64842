/*
 * Gives typed access to a small loading layout made of a LinearLayout root that holds an image and
 * a text view. inflate loads R.layout.loading_layout and hands the root to bind, which checks
 * loading_image and then loading_text. If either is not found, bind throws a NullPointerException
 * naming it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LoadingLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView loadingImage;

  public final TextView loadingText;

  public LoadingLayoutBinding(LinearLayout rootView, ImageView loadingImage,
      TextView loadingText) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingLayoutBinding bind(View rootView) {
    int id;
    // The image is looked up first, so if both views are absent the error names loading_image.
    missingId: {
      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((LinearLayout) rootView, loadingImage, loadingText);
    }
    // Turns the numeric id left over from the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
