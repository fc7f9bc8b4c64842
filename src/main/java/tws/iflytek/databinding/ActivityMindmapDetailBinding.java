/*
 * Gives typed access to the mind-map detail screen's web view and its zoom, fit and fullscreen
 * controls. inflate loads the layout and passes its root to bind. bind finds each child in a fixed
 * order and builds the object only if all exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.dsbridge.DWebView;

import tws.iflytek.headset.R;

public final class ActivityMindmapDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExitFullscreen;

  @NonNull
  public final ImageView ivFit;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llExitFullscreen;

  @NonNull
  public final TextView tvFullscreen;

  /**
   * bind casts the view found under wv_map to DWebView, so the layout must use that class there or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final DWebView wvMap;

  public ActivityMindmapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExitFullscreen, @NonNull ImageView ivFit, @NonNull ImageView ivZoomIn,
      @NonNull ImageView ivZoomOut, @NonNull LinearLayout llExitFullscreen,
      @NonNull TextView tvFullscreen, @NonNull DWebView wvMap) {
    this.rootView = rootView;
    this.ivExitFullscreen = ivExitFullscreen;
    this.ivFit = ivFit;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.llExitFullscreen = llExitFullscreen;
    this.tvFullscreen = tvFullscreen;
    this.wvMap = wvMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMindmapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMindmapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens separately so root is always the
    // layout's own root. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_mindmap_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMindmapDetailBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the view that was missing.
    missingId: {
      id = R.id.iv_exit_fullscreen;
      ImageView ivExitFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivExitFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_fit;
      ImageView ivFit = ViewBindings.findChildViewById(rootView, id);
      if (ivFit == null) {
        break missingId;
      }

      id = R.id.iv_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.ll_exit_fullscreen;
      LinearLayout llExitFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llExitFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_fullscreen;
      TextView tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      id = R.id.wv_map;
      DWebView wvMap = ViewBindings.findChildViewById(rootView, id);
      if (wvMap == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every lookup has succeeded.
      return new ActivityMindmapDetailBinding((ConstraintLayout) rootView, ivExitFullscreen, ivFit,
          ivZoomIn, ivZoomOut, llExitFullscreen, tvFullscreen, wvMap);
    }
    // Converts the failed int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
