/*
 * Binds the pop_ai_settings_choose_layout layout: a ConstraintLayout root holding an option list,
 * a tip text, a title text and a close image. inflate creates the tree and calls bind. bind
 * resolves the four children in a fixed order and returns the holder, or throws naming the first
 * missing id.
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

public final class PopAiSettingsChooseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id ai_setting_optional_list, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView selraTiaOptionalList;

  /**
   * Bound from id ai_setting_tip_tv.
   */
  @NonNull
  public final TextView selraTiaTipTv;

  /**
   * Bound from id ai_setting_title_tv.
   */
  @NonNull
  public final TextView selraTiaTitleTv;

  @NonNull
  public final ImageView popClose;

  public PopAiSettingsChooseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selraTiaOptionalList, @NonNull TextView selraTiaTipTv,
      @NonNull TextView selraTiaTitleTv, @NonNull ImageView popClose) {
    this.rootView = rootView;
    this.selraTiaOptionalList = selraTiaOptionalList;
    this.selraTiaTipTv = selraTiaTipTv;
    this.selraTiaTitleTv = selraTiaTitleTv;
    this.popClose = popClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiSettingsChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiSettingsChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.pop_ai_settings_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiSettingsChooseLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException at this assignment, not with the missing-view error.
      id = R.id.ai_setting_optional_list;
      RecyclerView selraTiaOptionalList = ViewBindings.findChildViewById(rootView, id);
      if (selraTiaOptionalList == null) {
        break missingId;
      }

      id = R.id.ai_setting_tip_tv;
      TextView selraTiaTipTv = ViewBindings.findChildViewById(rootView, id);
      if (selraTiaTipTv == null) {
        break missingId;
      }

      // The ids ai_setting_tip_tv, ai_setting_title_tv and pop_close are also used by
      // PopAiSettingsTextLayoutBinding. Because each lookup is scoped to its own root, the two
      // layouts do not clash.
      id = R.id.ai_setting_title_tv;
      TextView selraTiaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selraTiaTitleTv == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopAiSettingsChooseLayoutBinding((ConstraintLayout) rootView,
          selraTiaOptionalList, selraTiaTipTv, selraTiaTitleTv, popClose);
    }
    // If only pop_close is missing, three lookups succeed first and the message names pop_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
