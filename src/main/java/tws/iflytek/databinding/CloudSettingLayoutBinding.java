/*
 * Binds the cloud_setting_layout view tree. inflate builds it, and bind resolves four required
 * children and returns them with the root. Each lookup writes its id into a shared local before
 * the null check. The exception thrown at the end therefore names the first absent child, and
 * later children are never searched.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class CloudSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 购买云端服务层
   */
  @NonNull
  public final LinearLayout buyCloudLayout;

  /**
   * 使用免费云端服务层
   */
  @NonNull
  public final LinearLayout freeCloudLayout;

  @NonNull
  public final XCheckBox mscCheck;

  /**
   * Same object as rootView, because bind fills it from the root itself rather than from a lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Found under the title id of com.vl.sbc.R, not this package's id set, so the layout must keep a
   * child with that id.
   */
  @NonNull
  public final StatusBarHeightView titleView;

  public CloudSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyCloudLayout, @NonNull LinearLayout freeCloudLayout,
      @NonNull XCheckBox mscCheck, @NonNull LinearLayout rootContainer,
      @NonNull StatusBarHeightView titleView) {
    this.rootView = rootView;
    this.buyCloudLayout = buyCloudLayout;
    this.freeCloudLayout = freeCloudLayout;
    this.mscCheck = mscCheck;
    this.rootContainer = rootContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching waits for the line below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.cloud_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSettingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.buy_cloud_layout;
      LinearLayout buyCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyCloudLayout == null) {
        break missingId;
      }

      id = R.id.free_cloud_layout;
      LinearLayout freeCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeCloudLayout == null) {
        break missingId;
      }

      id = R.id.msc_check;
      XCheckBox mscCheck = ViewBindings.findChildViewById(rootView, id);
      if (mscCheck == null) {
        break missingId;
      }

      // The root itself fills this field, so it can never be reported missing, and id is not
      // updated for it.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = com.vl.sbc.R.id.title;
      StatusBarHeightView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CloudSettingLayoutBinding((LinearLayout) rootView, buyCloudLayout,
          freeCloudLayout, mscCheck, rootContainer, titleView);
    }
    // Reached only by a break. getResourceName turns the failed id into its full name. For
    // example, it names free_cloud_layout when buy_cloud_layout was found but free_cloud_layout
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
