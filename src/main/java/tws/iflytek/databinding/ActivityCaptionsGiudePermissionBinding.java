/*
 * Binds the captions permission guide layout, whose root is a LinearLayout, to six typed final
 * fields. inflate inflates R.layout.activity_captions_giude_permission unattached and optionally
 * adds it to a parent. It then passes the root to bind, which finds each child by id and throws a
 * NullPointerException naming the first one missing.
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

import org.libpag.PAGView;

import tws.iflytek.headset.R;

public final class ActivityCaptionsGiudePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final PAGView pagview;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final TextView tip;

  /**
   * Its id comes from com.vl.sbc.R; in this layout the view under that id must be a TextView, or
   * the cast in bind fails.
   */
  @NonNull
  public final TextView title;

  public ActivityCaptionsGiudePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull TextView iKnow, @NonNull PAGView pagview,
      @NonNull LinearLayout permissionLayout, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.iKnow = iKnow;
    this.pagview = pagview;
    this.permissionLayout = permissionLayout;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptionsGiudePermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityCaptionsGiudePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_captions_giude_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCaptionsGiudePermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id holding the failed lookup; for example, if pagview is
    // missing, closeLayout and iKnow were already found and id is R.id.pagview.
    missingId: {
      id = R.id.close_layout;
      LinearLayout closeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.i_know;
      TextView iKnow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.pagview;
      PAGView pagview = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (pagview == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. iKnow, tip and title are all TextView, so the
      // argument order must match the constructor exactly.
      return new ActivityCaptionsGiudePermissionBinding((LinearLayout) rootView, closeLayout,
          iKnow, pagview, permissionLayout, tip, title);
    }
    // getResourceName builds the full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
