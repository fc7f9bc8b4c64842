/*
 * Gives typed access to a guide bullet whose LinearLayout root contains an icon ImageView and a
 * TextView. Either inflate method inflates the layout and passes it to bind. bind resolves the
 * icon and then the text and constructs the binding once both exist; otherwise it throws with the
 * missing view's resource name.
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

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_operation_guide_bullet.xml
 */
public final class ItemOperationGuideBulletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView guideBulletIcon;

  @NonNull
  public final TextView guideBulletText;

  public ItemOperationGuideBulletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideBulletIcon, @NonNull TextView guideBulletText) {
    this.root = rootView;
    this.guideBulletIcon = guideBulletIcon;
    this.guideBulletText = guideBulletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOperationGuideBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationGuideBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters, but attaching happens only through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_operation_guide_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationGuideBulletBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only guide_bullet_icon is reported, because the block exits at
    // the first failed lookup.
    missingId: {
      id = R.id.guide_bullet_icon;
      ImageView guideBulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideBulletIcon == null) {
        break missingId;
      }

      id = R.id.guide_bullet_text;
      TextView guideBulletText = ViewBindings.findChildViewById(rootView, id);
      if (guideBulletText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemOperationGuideBulletBinding((LinearLayout) rootView, guideBulletIcon,
          guideBulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
