/*
 * Binds the activity_translate_datail layout: a ConstraintLayout root and six required child
 * views. inflate builds the tree and calls bind, which looks up each ID in order, casts it, and
 * either constructs the binding or throws naming the first missing ID.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityTranslateDatailBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout settingLayout;

  /**
   * A plain TextView here, while titleLayout is the StatusBarHeightView. Both are found by ID like
   * the other views.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final StatusBarHeightView titleLayout;

  public ActivityTranslateDatailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView list, @NonNull ImageView rightImage,
      @NonNull ConstraintLayout settingLayout, @NonNull TextView title,
      @NonNull StatusBarHeightView titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.rightImage = rightImage;
    this.settingLayout = settingLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateDatailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the layout root is returned. A non-null parent still supplies
    // layout params, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_translate_datail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateDatailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      ConstraintLayout settingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      // This ID comes from com.vl.sbc.R, unlike the others, which come from this module's R.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      StatusBarHeightView titleLayout = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded. The root cast can still throw
      // ClassCastException.
      return new ActivityTranslateDatailBinding((ConstraintLayout) rootView, back, list, rightImage,
          settingLayout, title, titleLayout);
    }
    // id still holds the ID that failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
