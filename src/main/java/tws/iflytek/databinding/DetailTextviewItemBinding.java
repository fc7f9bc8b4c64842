/*
 * Binds detail_textview_item, a ConstraintLayout that combines a role group (icon, name, time), a
 * paragraph time and two text lines, one of them a SqueezeTextView. inflate creates the item and
 * passes it to bind. bind looks up all eight children by their item_ ids in a fixed order. The
 * first lookup that returns null stops the search, and the method throws with that child's
 * resource name, so it never returns a partly filled binding.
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

import com.garritia.ui.view.SqueezeTextView;

import tws.iflytek.headset.R;

public final class DetailTextviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the item_ prefix of their ids; this one is found under item_paragraph_time.
   */
  @NonNull
  public final TextView paragraphTimeText;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final TextView roleNameText;

  @NonNull
  public final TextView roleTimeText;

  @NonNull
  public final LinearLayout roleView;

  @NonNull
  public final LinearLayout timeView;

  /**
   * Typed as SqueezeTextView, so the view under item_trans_cn must be that class or a subclass.
   * Any other widget fails in bind with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final SqueezeTextView transCnText;

  @NonNull
  public final TextView transEnText;

  public DetailTextviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paragraphTimeText, @NonNull ImageView roleIcon,
      @NonNull TextView roleNameText, @NonNull TextView roleTimeText,
      @NonNull LinearLayout roleView, @NonNull LinearLayout timeView,
      @NonNull SqueezeTextView transCnText, @NonNull TextView transEnText) {
    this.rootView = rootView;
    this.paragraphTimeText = paragraphTimeText;
    this.roleIcon = roleIcon;
    this.roleNameText = roleNameText;
    this.roleTimeText = roleTimeText;
    this.roleView = roleView;
    this.timeView = timeView;
    this.transCnText = transCnText;
    this.transEnText = transEnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTextviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTextviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The optional attach below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.detail_textview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTextviewItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; id names the first one that is missing.
    int id;
    // Each failed check leaves id pointing at the child just searched. With item_role_icon present
    // and item_role_name absent, the message names item_role_name, and the five later ids are
    // never searched.
    missingId: {
      id = R.id.item_paragraph_time;
      TextView paragraphTimeText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphTimeText == null) {
        break missingId;
      }

      id = R.id.item_role_icon;
      ImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      id = R.id.item_role_name;
      TextView roleNameText = ViewBindings.findChildViewById(rootView, id);
      if (roleNameText == null) {
        break missingId;
      }

      id = R.id.item_role_time;
      TextView roleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (roleTimeText == null) {
        break missingId;
      }

      id = R.id.item_role_view;
      LinearLayout roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.item_time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.item_trans_cn;
      SqueezeTextView transCnText = ViewBindings.findChildViewById(rootView, id);
      if (transCnText == null) {
        break missingId;
      }

      id = R.id.item_trans_en;
      TextView transEnText = ViewBindings.findChildViewById(rootView, id);
      if (transEnText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot returns. Any other root type throws
      // ClassCastException after all eight children were found.
      return new DetailTextviewItemBinding((ConstraintLayout) rootView, paragraphTimeText, roleIcon,
          roleNameText, roleTimeText, roleView, timeView, transCnText, transEnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
