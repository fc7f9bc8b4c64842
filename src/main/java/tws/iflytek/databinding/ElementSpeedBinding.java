/*
 * Gives typed access to the element_speed layout: a LinearLayout root holding six text views, each
 * exposed as a final field. inflate creates the layout, can add it to a parent, and passes it to
 * bind. bind finds the six children in a fixed order and throws a NullPointerException with the
 * resource name of the first id it does not find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ElementSpeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allArgSpeedTextView;

  @NonNull
  public final TextView bytesSizeTextView;

  @NonNull
  public final TextView lastFiveSecArgSpeedTextView;

  @NonNull
  public final TextView lastOneMinutesArgSpeedTextView;

  @NonNull
  public final TextView speedViewTitle;

  @NonNull
  public final TextView useTimeTextView;

  /**
   * Stores the root and the six text views without checks. bind is the path that ensures none of
   * them is missing.
   */
  public ElementSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allArgSpeedTextView, @NonNull TextView bytesSizeTextView,
      @NonNull TextView lastFiveSecArgSpeedTextView,
      @NonNull TextView lastOneMinutesArgSpeedTextView, @NonNull TextView speedViewTitle,
      @NonNull TextView useTimeTextView) {
    this.rootView = rootView;
    this.allArgSpeedTextView = allArgSpeedTextView;
    this.bytesSizeTextView = bytesSizeTextView;
    this.lastFiveSecArgSpeedTextView = lastFiveSecArgSpeedTextView;
    this.lastOneMinutesArgSpeedTextView = lastOneMinutesArgSpeedTextView;
    this.speedViewTitle = speedViewTitle;
    this.useTimeTextView = useTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here. The explicit addView below is what attaches the
    // view, and only on request.
    View root = inflater.inflate(R.layout.element_speed, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Each failed lookup breaks out with id set to the missing view's id, which the code after the
    // block turns into the error message.
    missingId: {
      // These ids are camelCase, so each field and its resource id share the same spelling.
      id = R.id.allArgSpeedTextView;
      TextView allArgSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (allArgSpeedTextView == null) {
        break missingId;
      }

      id = R.id.bytesSizeTextView;
      TextView bytesSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bytesSizeTextView == null) {
        break missingId;
      }

      id = R.id.lastFiveSecArgSpeedTextView;
      TextView lastFiveSecArgSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastFiveSecArgSpeedTextView == null) {
        break missingId;
      }

      id = R.id.lastOneMinutesArgSpeedTextView;
      TextView lastOneMinutesArgSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastOneMinutesArgSpeedTextView == null) {
        break missingId;
      }

      id = R.id.speedViewTitle;
      TextView speedViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedViewTitle == null) {
        break missingId;
      }

      id = R.id.useTimeTextView;
      TextView useTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTextView == null) {
        break missingId;
      }

      // Reached only when all six text views exist. The root is cast to LinearLayout here, and any
      // other root type fails with a ClassCastException.
      return new ElementSpeedBinding((LinearLayout) rootView, allArgSpeedTextView,
          bytesSizeTextView, lastFiveSecArgSpeedTextView, lastOneMinutesArgSpeedTextView,
          speedViewTitle, useTimeTextView);
    }
    // Resolves the failing id to its resource name; for example, a missing speedViewTitle is
    // reported with a name ending in :id/speedViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
