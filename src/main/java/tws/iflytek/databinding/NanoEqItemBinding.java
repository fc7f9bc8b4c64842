/*
 * Binds the nano_eq_item layout: a FrameLayout root with a RoundImageView, a TextView and an
 * ImageView found by the eq_bg, eq_name and select IDs. The inflate overloads inflate the layout
 * under an optional parent and hand the root to bind. bind looks up the three children in order
 * and returns a binding only when all of them are present.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.glide.RoundImageView;

public final class NanoEqItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RoundImageView eqBackground;

  public final TextView eqName;

  public final ImageView selectIcon;

  public NanoEqItemBinding(FrameLayout rootView, RoundImageView eqBg,
      TextView eqName, ImageView select) {
    this.rootView = rootView;
    this.eqBackground = eqBg;
    this.eqName = eqName;
    this.selectIcon = select;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NanoEqItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NanoEqItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView below attaches the view when asked.
    // A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.nano_eq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NanoEqItemBinding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Lookups run in the order eq_bg, eq_name, select. If eq_bg is present but eq_name is missing,
    // id still holds R.id.eq_name when the block exits, so the message names eq_name.
    missingId: {
      id = R.id.eq_bg;
      RoundImageView eqBackground = ViewBindings.findChildViewById(rootView, id);
      if (eqBackground == null) {
        break missingId;
      }

      id = R.id.eq_name;
      TextView eqName = ViewBindings.findChildViewById(rootView, id);
      if (eqName == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three lookups succeed. A wrongly typed root
      // that is also missing a child reports the missing view first.
      return new NanoEqItemBinding((FrameLayout) rootView, eqBackground, eqName, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
