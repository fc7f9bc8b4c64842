/*
 * Binds the views of the web_login_layout layout to typed final fields so callers reach each child
 * without repeated lookups. inflate builds the view tree without attaching it, adds it to the
 * parent only on request, and hands it to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first id it could not find. The root LinearLayout is
 * stored twice, as rootView and as rootContainer.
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

import eightbitlab.com.blurview.BlurView;

import tws.iflytek.headset.R;

public final class WebLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout loginTip;

  @NonNull
  public final TextView resultBtn;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultTitle;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView spaceInfo;

  @NonNull
  public final TextView url;

  public WebLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageView close, @NonNull LinearLayout loginTip, @NonNull TextView resultBtn,
      @NonNull ImageView resultImg, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultTitle, @NonNull LinearLayout rootContainer,
      @NonNull TextView spaceInfo, @NonNull TextView url) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.close = close;
    this.loginTip = loginTip;
    this.resultBtn = resultBtn;
    this.resultImg = resultImg;
    this.resultLayout = resultLayout;
    this.resultTitle = resultTitle;
    this.rootContainer = rootContainer;
    this.spaceInfo = spaceInfo;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so addView below is the only attachment. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.web_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw below. Only a run
    // where all nine lookups find their view reaches the constructor call.
    missingId: {
      id = R.id.blurview;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.login_tip;
      LinearLayout loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.result_btn;
      TextView resultBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultBtn == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // No lookup happens here; the root itself becomes rootContainer. A root that is not a
      // LinearLayout makes this cast throw ClassCastException instead of the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.space_info;
      TextView spaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfo == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      return new WebLoginLayoutBinding((LinearLayout) rootView, blurView, close, loginTip,
          resultBtn, resultImg, resultLayout, resultTitle, rootContainer, spaceInfo, url);
    }
    // id still holds the lookup that failed. For example, if close is absent the loop stops there,
    // and the message names the close resource without checking login_tip or later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
