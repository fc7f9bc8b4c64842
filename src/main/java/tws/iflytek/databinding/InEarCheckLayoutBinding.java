/*
 * Binds the in_ear_check_layout screen: a LinearLayout root holding four XCheckBox toggles, two
 * LinearLayout sections, a tip TextView and a StatusBarHeightView title. bind looks up each child
 * by id, stops at the first missing one, and passes the views to the constructor. The inflate
 * overloads only create the view tree and delegate to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class InEarCheckLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final XCheckBox autoCall;

  public final XCheckBox autoJz;

  public final XCheckBox autoTt;

  public final LinearLayout jzLayout;

  public final XCheckBox playPause;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a lookup.
   */
  public final LinearLayout rootLayout;

  public final TextView tip;

  /**
   * Its id comes from com.vl.sbc.R rather than from this module's R.
   */
  public final StatusBarHeightView title;

  public final LinearLayout ttLayout;

  /**
   * Parameter order matches the order in which bind gathers the views, which is alphabetical by
   * field name, with rootLayout between playPause and tip.
   */
  public InEarCheckLayoutBinding(LinearLayout rootView, XCheckBox autoCall,
      XCheckBox autoJz, XCheckBox autoTt, LinearLayout jzLayout,
      XCheckBox playPause, LinearLayout rootLayout, TextView tip,
      StatusBarHeightView title, LinearLayout ttLayout) {
    this.rootView = rootView;
    this.autoCall = autoCall;
    this.autoJz = autoJz;
    this.autoTt = autoTt;
    this.jzLayout = jzLayout;
    this.playPause = playPause;
    this.rootLayout = rootLayout;
    this.tip = tip;
    this.title = title;
    this.ttLayout = ttLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InEarCheckLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InEarCheckLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.in_ear_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InEarCheckLayoutBinding bind(View rootView) {
    // Leaves the block at the first missing child; its id is then reported.
    int id;
    missingId: {
      id = R.id.auto_call;
      XCheckBox autoCall = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (autoCall == null) {
        break missingId;
      }

      id = R.id.auto_jz;
      XCheckBox autoJz = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (autoJz == null) {
        break missingId;
      }

      id = R.id.auto_tt;
      XCheckBox autoTt = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (autoTt == null) {
        break missingId;
      }

      id = R.id.jz_layout;
      LinearLayout jzLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jzLayout == null) {
        break missingId;
      }

      id = R.id.play_pause;
      XCheckBox playPause = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // No lookup and no null check: rootLayout is the root itself, so the block cannot break
      // here. A root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tt_layout;
      LinearLayout ttLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ttLayout == null) {
        break missingId;
      }

      return new InEarCheckLayoutBinding((LinearLayout) rootView, autoCall, autoJz, autoTt,
          jzLayout, playPause, rootLayout, tip, title, ttLayout);
    }
    // Reports whichever id was assigned last before the break. For example, when auto_call through
    // play_pause exist but tip does not, the message carries R.id.tip's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
