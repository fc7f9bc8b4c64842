/*
 * Binds the item_pop_category_layout tree: a LinearLayout root holding an ImageView, a CheckBox, a
 * FrameLayout and a TextView. inflate builds the tree detached, optionally adds it to the given
 * parent, and hands it to bind. bind looks up the four children in a fixed order and builds the
 * holder only when every one is found. The id for add comes from com.vl.sbc.R and the other three
 * from tws.iflytek.headset.R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPopCategoryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final FrameLayout checkLayout;

  @NonNull
  public final TextView name;

  public ItemPopCategoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull CheckBox check, @NonNull FrameLayout checkLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.add = add;
    this.check = check;
    this.checkLayout = checkLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(tws.iflytek.headset.R.layout.item_pop_category_layout, parent,
        false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the code after it runs
    // only for a missing view. For example, if add and check exist but check_layout does not, id
    // still holds check_layout's id and name is never looked up.
    missingId: {
      id = com.vl.sbc.R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.check_layout;
      FrameLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemPopCategoryLayoutBinding((LinearLayout) rootView, add, check, checkLayout,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
