/*
 * Ties the photo detail layout to typed view references. inflate builds the view tree and hands
 * its root to bind. bind finds the back image and the image pager under that root and stores them,
 * with the root, in one holder whose fields never change. If a view is absent, bind throws a
 * NullPointerException that names the first one it could not find, so a holder exists only when
 * every field is set.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tws.iflytek.headset.R;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ViewPager2 vpImages;

  public ActivityPhotoDetailBinding(ConstraintLayout rootView,
      ImageView ivBack, ViewPager2 vpImages) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.vpImages = vpImages;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no container to take layout params from and
   * nothing to attach to.
   */
  public static ActivityPhotoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhotoDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added afterward only when asked. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhotoDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vp_images;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      return new ActivityPhotoDetailBinding((ConstraintLayout) rootView, ivBack, vpImages);
    }
    // getResourceName turns the int id into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
