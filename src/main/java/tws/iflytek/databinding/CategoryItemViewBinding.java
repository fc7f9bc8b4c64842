/*
 * Binds the category_item_view layout. inflate inflates it detached, adds it to parent when asked,
 * and passes the root to bind. bind finds the checked, count, icon and name children, using ids
 * from two R classes, and builds a binding whose getRoot returns the LinearLayout root. A child
 * that is not found ends the lookup with a NullPointerException naming that id.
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

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public CategoryItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
      @NonNull TextView count, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.checked = checked;
    this.count = count;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the headset module's R, written out in full because the unqualified R
    // in this file is the imported com.vl.sbc.R.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after the block, so the thrown message names the
    // child that was missing.
    int id;
    missingId: {
      // checked and icon come from com.vl.sbc.R.id, while count and name come from the headset
      // module. Swapping the prefixes looks up a different id.
      id = R.id.checked;
      ImageView checked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is made only after all four children have been
      // found.
      return new CategoryItemViewBinding((LinearLayout) rootView, checked, count, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
