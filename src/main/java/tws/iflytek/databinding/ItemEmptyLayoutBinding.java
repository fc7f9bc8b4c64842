/*
 * Wraps item_empty_layout, a ConstraintLayout with an image view and a text view. inflate loads
 * the layout and hands the root to bind. bind resolves the two ids in order, building the holder
 * or throwing with the name of the first id not found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class ItemEmptyLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivEmpty;

  public final TextView tvEmpty;

  public ItemEmptyLayoutBinding(ConstraintLayout rootView, ImageView ivEmpty,
      TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemEmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmptyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout id is written with its full package because the R class imported above is a
    // different class, and it supplies the view ids used in bind.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.item_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmptyLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id and tv_empty below come from the imported R class, not from the class that named
      // the layout.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        // A null lookup skips the rest of the block, so tv_empty is not searched when iv_empty is
        // missing.
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new ItemEmptyLayoutBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    // Resolves the name through the view's own resources; getResourceName throws NotFoundException
    // if those resources do not hold this id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
