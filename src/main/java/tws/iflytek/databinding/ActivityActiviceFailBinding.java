/*
 * Binds the activity_activice_fail layout to typed view fields. inflate builds the view tree, and
 * bind finds seven required children beneath the FrameLayout root, then passes them with the root
 * to the constructor. Every field is final and set once. If any of the seven IDs is absent, bind
 * throws rather than returning a partial binding.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityActiviceFailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to FrameLayout only after all seven
   * lookups succeed, so a root of another type ends in a ClassCastException at that point.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final RelativeLayout closeLayoutBg;

  @NonNull
  public final ImageView imvError;

  @NonNull
  public final LinearLayout nomalLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ActivityActiviceFailBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout closeLayout, @NonNull RelativeLayout closeLayoutBg,
      @NonNull ImageView imvError, @NonNull LinearLayout nomalLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.closeLayout = closeLayout;
    this.closeLayoutBg = closeLayoutBg;
    this.imvError = imvError;
    this.nomalLayout = nomalLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiviceFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiviceFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root. Attaching in a separate step keeps the returned
    // view the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_activice_fail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiviceFailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each id assignment comes just before its lookup, so when a break leaves this block, id still
    // holds the ID that was not found. Example: if btn_ok is found but close_layout is absent, id
    // stays R.id.close_layout and the message names that resource.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, R.id.close_layout);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_layout_bg;
      RelativeLayout closeLayoutBg = ViewBindings.findChildViewById(rootView, R.id.close_layout_bg);
      if (closeLayoutBg == null) {
        break missingId;
      }

      id = R.id.imv_error;
      ImageView imvError = ViewBindings.findChildViewById(rootView, R.id.imv_error);
      if (imvError == null) {
        break missingId;
      }

      id = R.id.nomal_layout;
      LinearLayout nomalLayout = ViewBindings.findChildViewById(rootView, R.id.nomal_layout);
      if (nomalLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityActiviceFailBinding((FrameLayout) rootView, btnOk, closeLayout,
          closeLayoutBg, imvError, nomalLayout, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
