/*
 * Wraps the pop_play_control_layout view tree in an object that holds typed references to its root
 * LinearLayout and sixteen child views: one XCheckBox, eight ImageViews and seven TextViews.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id and builds the
 * object only once every lookup has succeeded. A single missing child fails the whole bind with a
 * NullPointerException that names that child's id.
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
import tws.iflytek.headset.ui.XCheckBox;

public final class PopPlayControlLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  public final LinearLayout rootView;

  public final XCheckBox check;

  public final ImageView popClose;

  /**
   * seek1 to seek7 are bound from ids seek_1 to seek_7, in that order, and bind succeeds only if
   * all seven are present.
   */
  public final ImageView seek1;

  public final ImageView seek2;

  public final ImageView seek3;

  public final ImageView seek4;

  public final ImageView seek5;

  public final ImageView seek6;

  public final ImageView seek7;

  /**
   * text1 to text7 are bound from ids text_1 to text_7 after all seven seek views, and each must
   * be present.
   */
  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final TextView text7;

  /**
   * Stores the references exactly as passed, with no null checks; only bind guarantees that each
   * one was found.
   */
  public PopPlayControlLayoutBinding(LinearLayout rootView, XCheckBox check,
      ImageView popClose, ImageView seek1, ImageView seek2,
      ImageView seek3, ImageView seek4, ImageView seek5,
      ImageView seek6, ImageView seek7, TextView text1,
      TextView text2, TextView text3, TextView text4,
      TextView text5, TextView text6, TextView text7) {
    this.rootView = rootView;
    this.check = check;
    this.popClose = popClose;
    this.seek1 = seek1;
    this.seek2 = seek2;
    this.seek3 = seek3;
    this.seek4 = seek4;
    this.seek5 = seek5;
    this.seek6 = seek6;
    this.seek7 = seek7;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static PopPlayControlLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopPlayControlLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build the root's layout params from the
    // parent without attaching it. Attaching happens below, so bind sees the same root either way.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pop_play_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id and breaks out of the labelled block on null, so the
   * code after the block knows which view was missing. Lookups run in field order, so when several
   * views are missing only the first is reported: with seek_3 and text_1 both absent, the message
   * names seek_3.
   */
  public static PopPlayControlLayoutBinding bind(View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.check;
      XCheckBox check = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.seek_1;
      ImageView seek1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      id = R.id.seek_2;
      ImageView seek2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seek2 == null) {
        break missingId;
      }

      id = R.id.seek_3;
      ImageView seek3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seek3 == null) {
        break missingId;
      }

      id = R.id.seek_4;
      ImageView seek4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seek4 == null) {
        break missingId;
      }

      id = R.id.seek_5;
      ImageView seek5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seek5 == null) {
        break missingId;
      }

      id = R.id.seek_6;
      ImageView seek6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seek6 == null) {
        break missingId;
      }

      id = R.id.seek_7;
      ImageView seek7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seek7 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_7;
      TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      return new PopPlayControlLayoutBinding((LinearLayout) rootView, check, popClose, seek1, seek2,
          seek3, seek4, seek5, seek6, seek7, text1, text2, text3, text4, text5, text6, text7);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/check, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
