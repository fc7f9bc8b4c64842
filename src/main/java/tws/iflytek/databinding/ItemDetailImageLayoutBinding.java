/*
 * Holds typed references to the views of one row inflated from item_detail_image_layout: a
 * ConstraintLayout root, an image, a Group and three role views. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. The fields are final and set once in the constructor, so
 * a holder stays tied to the one view tree it was built from.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemDetailImageLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView itemImage;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references in the
   * layout, so one call covers all of them.
   */
  public final Group itemRoleGroup;

  public final ImageView itemRoleIcon;

  public final TextView itemRoleName;

  public final TextView itemRoleTime;

  public ItemDetailImageLayoutBinding(ConstraintLayout rootView,
      ImageView itemImage, Group itemRoleGroup, ImageView itemRoleIcon,
      TextView itemRoleName, TextView itemRoleTime) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemRoleGroup = itemRoleGroup;
    this.itemRoleIcon = itemRoleIcon;
    this.itemRoleName = itemRoleName;
    this.itemRoleTime = itemRoleTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached.
   */
  public static ItemDetailImageLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching. The parent still supplies layout params, and
    // root stays the layout's own root, which inflate would not return with attach true.
    View root = inflater.inflate(R.layout.item_detail_image_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailImageLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      // Any null lookup jumps past the return, so a partly found layout never yields a holder.
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_role_group;
      Group itemRoleGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleGroup == null) {
        break missingId;
      }

      id = R.id.item_role_icon;
      ImageView itemRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleIcon == null) {
        break missingId;
      }

      id = R.id.item_role_name;
      TextView itemRoleName = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleName == null) {
        break missingId;
      }

      id = R.id.item_role_time;
      TextView itemRoleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemDetailImageLayoutBinding((ConstraintLayout) rootView, itemImage,
          itemRoleGroup, itemRoleIcon, itemRoleName, itemRoleTime);
    }
    // Turns the saved id into its package:type/entry name. For example, if item_image is found but
    // item_role_group is not, id still holds R.id.item_role_group here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
