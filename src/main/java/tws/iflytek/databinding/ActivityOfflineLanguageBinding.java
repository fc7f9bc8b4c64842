/*
 * Binds the offline-language screen: a back icon, a title, a RecyclerView for the list and a
 * status bar spacer, with the ConstraintLayout root exposed as both rootView and rootLayout.
 * inflate loads the layout and passes its root to bind. bind looks up the children in order and
 * fails with a NullPointerException naming the first missing id.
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

public final class ActivityOfflineLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final RecyclerView modelListId;

  /**
   * Same object as rootView: bind casts the root for it instead of searching, since the child
   * search never matches the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StatusBarHeightView translateSettingStatusBar;

  public ActivityOfflineLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName,
      @NonNull RecyclerView modelListId, @NonNull ConstraintLayout rootLayout,
      @NonNull StatusBarHeightView translateSettingStatusBar) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.modelListId = modelListId;
    this.rootLayout = rootLayout;
    this.translateSettingStatusBar = translateSettingStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of parent, with parent used only
    // for LayoutParams; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_offline_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      // Cast to RecyclerView through the lookup's return type, so a different view class under
      // model_list_id throws ClassCastException.
      id = R.id.model_list_id;
      RecyclerView modelListId = ViewBindings.findChildViewById(rootView, id);
      if (modelListId == null) {
        break missingId;
      }

      // This cast runs before translate_setting_status_bar is checked, so a wrong root type
      // surfaces as ClassCastException even if that view is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.translate_setting_status_bar;
      StatusBarHeightView translateSettingStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (translateSettingStatusBar == null) {
        break missingId;
      }

      return new ActivityOfflineLanguageBinding((ConstraintLayout) rootView, back, baseTitleName,
          modelListId, rootLayout, translateSettingStatusBar);
    }
    // id holds the lookup that failed; its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
