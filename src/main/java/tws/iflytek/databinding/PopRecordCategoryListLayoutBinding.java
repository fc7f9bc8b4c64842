/*
 * Binds the pop_record_category_list_layout tree, rooted at a FrameLayout and holding nine
 * children: two LinearLayouts, categoryChooseLayout and categoryAddLayout, a ListView, an
 * EditText, an ImageView and four TextViews. Both inflate methods funnel into bind. bind resolves
 * the nine children by id in a fixed order and builds the binding only when every one of them is
 * present. The first child it cannot find ends the bind with a NullPointerException naming that
 * id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRecordCategoryListLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, whose roots are LinearLayout or ConstraintLayout, this root is
   * a FrameLayout; bind casts to that type, so the layout's root has to stay a FrameLayout.
   */
  public final FrameLayout rootView;

  public final TextView addCancel;

  public final ImageView addClear;

  public final TextView addConfirm;

  /**
   * Bound as an EditText, so a view of another class under add_name fails the cast in bind.
   */
  public final EditText addName;

  public final TextView cancel;

  public final LinearLayout categoryAddLayout;

  public final LinearLayout categoryChooseLayout;

  public final TextView confirm;

  /**
   * bind only stores this reference; setting an adapter or items is left to the caller.
   */
  public final ListView listview;

  public PopRecordCategoryListLayoutBinding(FrameLayout rootView,
      TextView addCancel, ImageView addClear, TextView addConfirm,
      EditText addName, TextView cancel, LinearLayout categoryAddLayout,
      LinearLayout categoryChooseLayout, TextView confirm,
      ListView listview) {
    this.rootView = rootView;
    this.addCancel = addCancel;
    this.addClear = addClear;
    this.addConfirm = addConfirm;
    this.addName = addName;
    this.cancel = cancel;
    this.categoryAddLayout = categoryAddLayout;
    this.categoryChooseLayout = categoryChooseLayout;
    this.confirm = confirm;
    this.listview = listview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopRecordCategoryListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRecordCategoryListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params without attaching; attachToParent true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.pop_record_category_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in alphabetical id order, from add_cancel to listview, and stop at the
   * first miss. For example, if both cancel and listview are missing, the message names cancel.
   */
  public static PopRecordCategoryListLayoutBinding bind(View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.add_cancel;
      TextView addCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addCancel == null) {
        break missingId;
      }

      id = R.id.add_clear;
      ImageView addClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addClear == null) {
        break missingId;
      }

      id = R.id.add_confirm;
      TextView addConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addConfirm == null) {
        break missingId;
      }

      id = R.id.add_name;
      EditText addName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.category_add_layout;
      LinearLayout categoryAddLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryAddLayout == null) {
        break missingId;
      }

      id = R.id.category_choose_layout;
      LinearLayout categoryChooseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryChooseLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type is detected only after all nine children
      // have been found.
      return new PopRecordCategoryListLayoutBinding((FrameLayout) rootView, addCancel, addClear,
          addConfirm, addName, cancel, categoryAddLayout, categoryChooseLayout, confirm, listview);
    }
    // id holds the id of the failed lookup; getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
