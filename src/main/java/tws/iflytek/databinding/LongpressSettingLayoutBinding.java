/*
 * Gives typed access to the long-press settings layout: option rows for auto, flash and three
 * offline-state choices with their images, three tip texts, a status-bar-height title view and an
 * included title layout. The imported R is com.vl.sbc.R, so ids written as plain R come from that
 * class, while the layout and every other id are qualified with the headset R. bind looks up each
 * child in a fixed order, throws a NullPointerException naming the first id it cannot find, and
 * then wraps the included title in its own TitleBinding.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class LongpressSettingLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout auto;

  public final ImageView autoImg;

  public final LinearLayout flash;

  public final ImageView flashImg;

  public final LinearLayout offlineStateAll;

  public final ImageView offlineStateAllImg;

  public final LinearLayout offlineStateCall;

  public final ImageView offlineStateCallImg;

  public final LinearLayout offlineStateControl;

  public final TextView sFlashSettingMicTip1;

  public final TextView sFlashSettingMicTip2;

  public final TextView sFlashSettingStartTip;

  /**
   * Refers to the view with id title (a StatusBarHeightView), which is a different view from the
   * included layout held in titleView.
   */
  public final StatusBarHeightView title;

  /**
   * Nested binding for the included title layout, built by TitleBinding.bind from the view with id
   * title_view.
   */
  public final TitleBinding titleView;

  public LongpressSettingLayoutBinding(LinearLayout rootView,
      LinearLayout auto, ImageView autoImg, LinearLayout flash,
      ImageView flashImg, LinearLayout offlineStateAll,
      ImageView offlineStateAllImg, LinearLayout offlineStateCall,
      ImageView offlineStateCallImg, LinearLayout offlineStateControl,
      TextView sFlashSettingMicTip1, TextView sFlashSettingMicTip2,
      TextView sFlashSettingStartTip, StatusBarHeightView title,
      TitleBinding titleView) {
    this.rootView = rootView;
    this.auto = auto;
    this.autoImg = autoImg;
    this.flash = flash;
    this.flashImg = flashImg;
    this.offlineStateAll = offlineStateAll;
    this.offlineStateAllImg = offlineStateAllImg;
    this.offlineStateCall = offlineStateCall;
    this.offlineStateCallImg = offlineStateCallImg;
    this.offlineStateControl = offlineStateControl;
    this.sFlashSettingMicTip1 = sFlashSettingMicTip1;
    this.sFlashSettingMicTip2 = sFlashSettingMicTip2;
    this.sFlashSettingStartTip = sFlashSettingStartTip;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LongpressSettingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  public static LongpressSettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the plain R in this class refers to com.vl.sbc.R, which is not where
    // this layout comes from.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.longpress_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LongpressSettingLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Plain R here is the imported com.vl.sbc R, so the auto id comes from that class, as does
      // the title id further down.
      id = R.id.auto;
      LinearLayout auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.auto_img;
      ImageView autoImg = ViewBindings.findChildViewById(rootView, id);
      if (autoImg == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.flash;
      LinearLayout flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.flash_img;
      ImageView flashImg = ViewBindings.findChildViewById(rootView, id);
      if (flashImg == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.offline_state_all;
      LinearLayout offlineStateAll = ViewBindings.findChildViewById(rootView, id);
      if (offlineStateAll == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.offline_state_all_img;
      ImageView offlineStateAllImg = ViewBindings.findChildViewById(rootView, id);
      if (offlineStateAllImg == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.offline_state_call;
      LinearLayout offlineStateCall = ViewBindings.findChildViewById(rootView, id);
      if (offlineStateCall == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.offline_state_call_img;
      ImageView offlineStateCallImg = ViewBindings.findChildViewById(rootView, id);
      if (offlineStateCallImg == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.offline_state_control;
      LinearLayout offlineStateControl = ViewBindings.findChildViewById(rootView, id);
      if (offlineStateControl == null) {
        break missingId;
      }

      // Three tip texts follow, bound in the order mic tip 1, mic tip 2 and then the start tip; a
      // missing one stops the lookups at that point.
      id = tws.iflytek.headset.R.id.s_flash_setting_mic_tip_1;
      TextView sFlashSettingMicTip1 = ViewBindings.findChildViewById(rootView, id);
      if (sFlashSettingMicTip1 == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.s_flash_setting_mic_tip_2;
      TextView sFlashSettingMicTip2 = ViewBindings.findChildViewById(rootView, id);
      if (sFlashSettingMicTip2 == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.s_flash_setting_start_tip;
      TextView sFlashSettingStartTip = ViewBindings.findChildViewById(rootView, id);
      if (sFlashSettingStartTip == null) {
        break missingId;
      }

      // As with auto, this id comes from com.vl.sbc R, and the view it finds must be a
      // StatusBarHeightView.
      id = R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout, which TitleBinding
      // binds in the next step.
      id = tws.iflytek.headset.R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after title_view was found, outside the missing-id check, so anything
      // TitleBinding.bind throws passes out of this method unchanged.
      TitleBinding binding_titleView = TitleBinding.bind(titleView);

      // The last argument is the nested TitleBinding, not the raw title_view view.
      return new LongpressSettingLayoutBinding((LinearLayout) rootView, auto, autoImg, flash,
          flashImg, offlineStateAll, offlineStateAllImg, offlineStateCall, offlineStateCallImg,
          offlineStateControl, sFlashSettingMicTip1, sFlashSettingMicTip2, sFlashSettingStartTip,
          title, binding_titleView);
    }
    // Reached only by a break, so id is always a lookup that returned null, never the nested title
    // binding step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
