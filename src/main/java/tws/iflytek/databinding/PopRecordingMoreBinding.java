/*
 * Binds the pop_recording_more layout. Its LinearLayout root holds a close image, a font-setting
 * row, a translation-switch row with its own image and text, and a title. inflate inflates the
 * layout detached and passes the root to bind. bind looks up six children in a fixed order,
 * stopping at the first absent one and throwing an exception that names it. Otherwise the
 * constructor stores the found views with no further checks.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRecordingMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final LinearLayout popItemFontSetting;

  /**
   * Row container. Its icon and label are bound separately as popItemTransSwitchImg and
   * popItemTransSwitchTxt, so callers can update them without searching inside the row.
   */
  @NonNull
  public final LinearLayout popItemTransSwitch;

  @NonNull
  public final ImageView popItemTransSwitchImg;

  @NonNull
  public final TextView popItemTransSwitchTxt;

  @NonNull
  public final TextView title;

  public PopRecordingMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView popClose,
      @NonNull LinearLayout popItemFontSetting, @NonNull LinearLayout popItemTransSwitch,
      @NonNull ImageView popItemTransSwitchImg, @NonNull TextView popItemTransSwitchTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.popItemFontSetting = popItemFontSetting;
    this.popItemTransSwitch = popItemTransSwitch;
    this.popItemTransSwitchImg = popItemTransSwitchImg;
    this.popItemTransSwitchTxt = popItemTransSwitchTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; addView below does that instead.
    // It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_recording_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordingMoreBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_item_font_setting;
      LinearLayout popItemFontSetting = ViewBindings.findChildViewById(rootView, id);
      if (popItemFontSetting == null) {
        break missingId;
      }

      id = R.id.pop_item_trans_switch;
      LinearLayout popItemTransSwitch = ViewBindings.findChildViewById(rootView, id);
      if (popItemTransSwitch == null) {
        break missingId;
      }

      id = R.id.pop_item_trans_switch_img;
      ImageView popItemTransSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (popItemTransSwitchImg == null) {
        break missingId;
      }

      id = R.id.pop_item_trans_switch_txt;
      TextView popItemTransSwitchTxt = ViewBindings.findChildViewById(rootView, id);
      if (popItemTransSwitchTxt == null) {
        break missingId;
      }

      // Unlike the preceding ids, title's id comes from com.vl.sbc.R. A missing match is reported
      // the same way.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new PopRecordingMoreBinding((LinearLayout) rootView, popClose, popItemFontSetting,
          popItemTransSwitch, popItemTransSwitchImg, popItemTransSwitchTxt, title);
    }
    // getResourceName converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
