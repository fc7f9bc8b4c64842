/*
 * Binds a LinearLayout-rooted layout holding eight AppCompatImageViews to typed final fields: two
 * date icons, two month icons and four year icons. Both inflate overloads end in bind, which
 * checks ids d_1, d_2, m_1, m_2 and then y_1 to y_4 in that order. It builds the binding when all
 * are present and throws with the first missing id's name otherwise. The root is also kept as
 * rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewShareDateBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView dateIcon1;

  public final AppCompatImageView dateIcon2;

  public final AppCompatImageView monthIcon1;

  public final AppCompatImageView monthIcon2;

  public final LinearLayout rootLayout;

  public final AppCompatImageView yearIcon1;

  public final AppCompatImageView yearIcon2;

  public final AppCompatImageView yearIcon3;

  public final AppCompatImageView yearIcon4;

  /**
   * Watch the parameter names: rootView_ becomes root while rootView becomes rootLayout; d, m and
   * y pairs map to the date, month and year icon fields in order.
   */
  public ViewShareDateBinding(LinearLayout rootView_,
      AppCompatImageView d1, AppCompatImageView d2,
      AppCompatImageView m1, AppCompatImageView m2,
      LinearLayout rootView, AppCompatImageView y1,
      AppCompatImageView y2, AppCompatImageView y3,
      AppCompatImageView y4) {
    this.root = rootView_;
    this.dateIcon1 = d1;
    this.dateIcon2 = d2;
    this.monthIcon1 = m1;
    this.monthIcon2 = m2;
    this.rootLayout = rootView;
    this.yearIcon1 = y1;
    this.yearIcon2 = y2;
    this.yearIcon3 = y3;
    this.yearIcon4 = y4;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ViewShareDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is created unattached so parent only supplies layout parameters; attachToParent true
   * adds it afterwards and needs a non-null parent.
   */
  public static ViewShareDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_share_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewShareDateBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // If m_2 and y_3 are both absent, the break happens at m_2 and the message names only that id.
    missingId: {
      id = R.id.d_1;
      AppCompatImageView dateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon1 == null) {
        break missingId;
      }

      id = R.id.d_2;
      AppCompatImageView dateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon2 == null) {
        break missingId;
      }

      id = R.id.m_1;
      AppCompatImageView monthIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (monthIcon1 == null) {
        break missingId;
      }

      id = R.id.m_2;
      AppCompatImageView monthIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (monthIcon2 == null) {
        break missingId;
      }

      // The cast sits between the month and year lookups, so a root that is not a LinearLayout
      // throws ClassCastException before y_1 is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.y_1;
      AppCompatImageView yearIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (yearIcon1 == null) {
        break missingId;
      }

      id = R.id.y_2;
      AppCompatImageView yearIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (yearIcon2 == null) {
        break missingId;
      }

      id = R.id.y_3;
      AppCompatImageView yearIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (yearIcon3 == null) {
        break missingId;
      }

      id = R.id.y_4;
      AppCompatImageView yearIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (yearIcon4 == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so root and rootLayout end up equal.
      return new ViewShareDateBinding((LinearLayout) rootView, dateIcon1, dateIcon2, monthIcon1,
          monthIcon2, rootLayout, yearIcon1, yearIcon2, yearIcon3, yearIcon4);
    }
    // Reached only through a break; getResourceName gives the failed id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
