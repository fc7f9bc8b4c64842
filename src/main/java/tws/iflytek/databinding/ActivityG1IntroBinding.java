/*
 * Turns the G1 intro layout into a typed holder of its views: a LinearLayout root with a buy text,
 * a close button and a return text. inflate builds the tree and passes its root to bind. bind
 * looks up the three children by id in order and wraps them with the root, or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityG1IntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView g1IntroBuy;

  @NonNull
  public final ImageView g1IntroClose;

  @NonNull
  public final TextView g1IntroReturn;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout g1IntroRoot;

  public ActivityG1IntroBinding(@NonNull LinearLayout rootView, @NonNull TextView g1IntroBuy,
      @NonNull ImageView g1IntroClose, @NonNull TextView g1IntroReturn,
      @NonNull LinearLayout g1IntroRoot) {
    this.rootView = rootView;
    this.g1IntroBuy = g1IntroBuy;
    this.g1IntroClose = g1IntroClose;
    this.g1IntroReturn = g1IntroReturn;
    this.g1IntroRoot = g1IntroRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1IntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1IntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only supplies layout params; attaching happens
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1IntroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The three lookups run in order. If g1_intro_buy is found but g1_intro_close is not, id holds
    // g1_intro_close's id, g1_intro_return is never searched, and the message names
    // g1_intro_close.
    missingId: {
      id = R.id.g1_intro_buy;
      TextView g1IntroBuy = ViewBindings.findChildViewById(rootView, id);
      if (g1IntroBuy == null) {
        break missingId;
      }

      id = R.id.g1_intro_close;
      ImageView g1IntroClose = ViewBindings.findChildViewById(rootView, id);
      if (g1IntroClose == null) {
        break missingId;
      }

      id = R.id.g1_intro_return;
      TextView g1IntroReturn = ViewBindings.findChildViewById(rootView, id);
      if (g1IntroReturn == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout g1IntroRoot = (LinearLayout) rootView;

      return new ActivityG1IntroBinding((LinearLayout) rootView, g1IntroBuy, g1IntroClose,
          g1IntroReturn, g1IntroRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
