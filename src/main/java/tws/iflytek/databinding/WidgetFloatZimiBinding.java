/*
 * Binds the widget_float_zimi layout's FrameLayout root and four children, an icon, a recording
 * container, a recording icon and a recording time label, to typed fields. inflate creates the
 * tree unattached, attaches it on request, and delegates to bind. bind fails with a
 * NullPointerException naming the first absent id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class WidgetFloatZimiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView floatBallIcon;

  @NonNull
  public final ConstraintLayout floatBallRecordingContainer;

  @NonNull
  public final ImageView floatBallRecordingIcon;

  @NonNull
  public final TextView floatBallRecordingTime;

  public WidgetFloatZimiBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatBallIcon,
      @NonNull ConstraintLayout floatBallRecordingContainer,
      @NonNull ImageView floatBallRecordingIcon, @NonNull TextView floatBallRecordingTime) {
    this.rootView = rootView;
    this.floatBallIcon = floatBallIcon;
    this.floatBallRecordingContainer = floatBallRecordingContainer;
    this.floatBallRecordingIcon = floatBallRecordingIcon;
    this.floatBallRecordingTime = floatBallRecordingTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatZimiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFloatZimiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_float_zimi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatZimiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // There are four lookups in fixed order. The first null one breaks out with id set to that
    // view, so views after it are never searched.
    missingId: {
      id = R.id.float_ball_icon;
      ImageView floatBallIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatBallIcon == null) {
        break missingId;
      }

      id = R.id.float_ball_recording_container;
      ConstraintLayout floatBallRecordingContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatBallRecordingContainer == null) {
        break missingId;
      }

      id = R.id.float_ball_recording_icon;
      ImageView floatBallRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatBallRecordingIcon == null) {
        break missingId;
      }

      id = R.id.float_ball_recording_time;
      TextView floatBallRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (floatBallRecordingTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new WidgetFloatZimiBinding((FrameLayout) rootView, floatBallIcon,
          floatBallRecordingContainer, floatBallRecordingIcon, floatBallRecordingTime);
    }
    // Turns the failing id into its resource name, so the message says which view is missing
    // rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
