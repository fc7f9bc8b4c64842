/*
 * Turns the G1 connect screen layout into a typed holder of its views. Under a ConstraintLayout
 * root sit an action text, a back button, a TopLoadingTipView banner, description and intro texts,
 * an error content row, a home text, an image, a success banner, a scan FrameLayout, a
 * WaterRippleView and a status bar spacer. inflate builds the tree and passes its root to bind,
 * which looks up twelve children by id in a fixed order. If one cannot be found, bind throws a
 * NullPointerException naming the first such id; otherwise it returns one holder with every view
 * and the root.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.connectbluetooth.WaterRippleView;
import tws.iflytek.ui.view.TopLoadingTipView;

public final class ActivityG1ConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView g1ConnectAction;

  @NonNull
  public final ImageView g1ConnectBack;

  @NonNull
  public final TopLoadingTipView g1ConnectBanner;

  @NonNull
  public final TextView g1ConnectDesc;

  @NonNull
  public final LinearLayout g1ConnectErrorContent;

  @NonNull
  public final TextView g1ConnectHome;

  @NonNull
  public final ImageView g1ConnectImage;

  @NonNull
  public final TextView g1ConnectIntro;

  @NonNull
  public final ConstraintLayout g1ConnectRoot;

  @NonNull
  public final TextView g1ConnectSuccessBanner;

  @NonNull
  public final FrameLayout g1ScanContent;

  @NonNull
  public final WaterRippleView g1ScanWave;

  @NonNull
  public final StatusBarHeightView statusBar;

  public ActivityG1ConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView g1ConnectAction, @NonNull ImageView g1ConnectBack,
      @NonNull TopLoadingTipView g1ConnectBanner, @NonNull TextView g1ConnectDesc,
      @NonNull LinearLayout g1ConnectErrorContent, @NonNull TextView g1ConnectHome,
      @NonNull ImageView g1ConnectImage, @NonNull TextView g1ConnectIntro,
      @NonNull ConstraintLayout g1ConnectRoot, @NonNull TextView g1ConnectSuccessBanner,
      @NonNull FrameLayout g1ScanContent, @NonNull WaterRippleView g1ScanWave,
      @NonNull StatusBarHeightView statusBar) {
    this.rootView = rootView;
    this.g1ConnectAction = g1ConnectAction;
    this.g1ConnectBack = g1ConnectBack;
    this.g1ConnectBanner = g1ConnectBanner;
    this.g1ConnectDesc = g1ConnectDesc;
    this.g1ConnectErrorContent = g1ConnectErrorContent;
    this.g1ConnectHome = g1ConnectHome;
    this.g1ConnectImage = g1ConnectImage;
    this.g1ConnectIntro = g1ConnectIntro;
    this.g1ConnectRoot = g1ConnectRoot;
    this.g1ConnectSuccessBanner = g1ConnectSuccessBanner;
    this.g1ScanContent = g1ScanContent;
    this.g1ScanWave = g1ScanWave;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1ConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1ConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params from it; attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1ConnectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null. For example, if g1_connect_action
    // through g1_connect_intro are all found but g1_connect_success_banner is not, id holds
    // g1_connect_success_banner's id, the later views are never searched, and the message names
    // that id.
    missingId: {
      id = R.id.g1_connect_action;
      TextView g1ConnectAction = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectAction == null) {
        break missingId;
      }

      id = R.id.g1_connect_back;
      ImageView g1ConnectBack = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectBack == null) {
        break missingId;
      }

      id = R.id.g1_connect_banner;
      TopLoadingTipView g1ConnectBanner = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectBanner == null) {
        break missingId;
      }

      id = R.id.g1_connect_desc;
      TextView g1ConnectDesc = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectDesc == null) {
        break missingId;
      }

      id = R.id.g1_connect_error_content;
      LinearLayout g1ConnectErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectErrorContent == null) {
        break missingId;
      }

      id = R.id.g1_connect_home;
      TextView g1ConnectHome = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectHome == null) {
        break missingId;
      }

      id = R.id.g1_connect_image;
      ImageView g1ConnectImage = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectImage == null) {
        break missingId;
      }

      id = R.id.g1_connect_intro;
      TextView g1ConnectIntro = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectIntro == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first eight views are found and before the remaining four are
      // checked.
      ConstraintLayout g1ConnectRoot = (ConstraintLayout) rootView;

      id = R.id.g1_connect_success_banner;
      TextView g1ConnectSuccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectSuccessBanner == null) {
        break missingId;
      }

      id = R.id.g1_scan_content;
      FrameLayout g1ScanContent = ViewBindings.findChildViewById(rootView, id);
      if (g1ScanContent == null) {
        break missingId;
      }

      id = R.id.g1_scan_wave;
      WaterRippleView g1ScanWave = ViewBindings.findChildViewById(rootView, id);
      if (g1ScanWave == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id still equals status_bar and the exception names
      // it.
      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityG1ConnectBinding((ConstraintLayout) rootView, g1ConnectAction,
          g1ConnectBack, g1ConnectBanner, g1ConnectDesc, g1ConnectErrorContent, g1ConnectHome,
          g1ConnectImage, g1ConnectIntro, g1ConnectRoot, g1ConnectSuccessBanner, g1ScanContent,
          g1ScanWave, statusBar);
    }
    // getResourceName turns the numeric id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
