/*
 * Binds the pop_item1 layout: an image, a cover view and two text views under a LinearLayout root.
 * inflate builds the tree from the headset layout resource, optionally attaches it, and returns
 * bind's result. bind finds the four children in order and either builds the binding or throws
 * with the first missing id's name.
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

import com.vl.sbc.R;

public final class PopItem1Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView image;

  /**
   * Typed as a plain View, so the element with the item_cover id may be any view type.
   */
  public final View itemCover;

  public final TextView text;

  public final TextView text2;

  public PopItem1Binding(LinearLayout rootView, ImageView image, View itemCover, TextView text,
      TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.itemCover = itemCover;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopItem1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopItem1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is named through the headset R class, because R in this file refers to
    // com.vl.sbc.R. With attach false the parent only supplies layout params, and the addView
    // below needs a non-null parent when attaching.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.pop_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopItem1Binding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id. For example, if
    // image and item_cover resolve but text does not, the error names text and text2 is skipped.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // item_cover comes from the headset R class, while image, text and text2 come from
      // com.vl.sbc R.
      id = tws.iflytek.headset.R.id.item_cover;
      View itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast once all four children are found.
      return new PopItem1Binding((LinearLayout) rootView, image, itemCover, text, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
