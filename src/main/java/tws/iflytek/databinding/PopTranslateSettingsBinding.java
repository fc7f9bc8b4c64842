/*
 * Holds typed references to every required view of the pop_translate_settings layout, whose root
 * is a ConstraintLayout. inflate builds the view tree and forwards its root to bind. bind looks up
 * 26 children by id in a fixed order and fails on the first one that is absent. When all are
 * present, they go with the root into the constructor, which only stores them. Callers then reach
 * the check box, layouts, seek bars, groups and text views through the public final fields instead
 * of repeated findViewById calls.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.seekbar.RegulatorSeekBar;

public final class PopTranslateSettingsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  /**
   * Typed as XCheckBox, so the view at cb_listen must be that class or a subclass, or bind fails
   * with ClassCastException.
   */
  public final XCheckBox cbListen;

  public final ConstraintLayout clAdjustFontLayout;

  public final ConstraintLayout clContentLayout;

  public final ConstraintLayout clFreetalkVolumeLayout;

  public final ConstraintLayout clG1Connect;

  public final ConstraintLayout clHeadsetVolumeLayout;

  public final ConstraintLayout clListenTranslation;

  public final ConstraintLayout clPopContent;

  public final ConstraintLayout clReadSpeedLayout;

  public final ConstraintLayout clTitleLayout;

  public final ConstraintLayout clUseGuide;

  public final ImageView closeIv;

  public final SeekBar freetalkVolumeSeekbar;

  /**
   * A ConstraintLayout Group applies its visibility setting to the widgets it references; it is
   * not a container that holds them.
   */
  public final Group groupFreetalkVolume;

  public final Group groupHeadsetVolume;

  public final SeekBar hEarbudsVolumeSeekbar;

  /**
   * Like cbListen, these RegulatorSeekBar fields rely on the view at each id being of that class.
   */
  public final RegulatorSeekBar rsFont;

  public final RegulatorSeekBar rsReadSpeed;

  public final TextView title;

  public final TextView tvAdjustText;

  public final TextView tvFreetalkVolume;

  public final TextView tvFreetalkVolumePercent;

  public final TextView tvHeadsetVolume;

  public final TextView tvHeadsetVolumePercent;

  public final TextView tvListenTips;

  public final TextView tvReadSpeed;

  /**
   * Stores the given views without checking them, so a caller using this constructor directly gets
   * no missing-view error; only bind validates.
   */
  public PopTranslateSettingsBinding(ConstraintLayout rootView,
      XCheckBox cbListen, ConstraintLayout clAdjustFontLayout,
      ConstraintLayout clContentLayout,
      ConstraintLayout clFreetalkVolumeLayout, ConstraintLayout clG1Connect,
      ConstraintLayout clHeadsetVolumeLayout,
      ConstraintLayout clListenTranslation, ConstraintLayout clPopContent,
      ConstraintLayout clReadSpeedLayout, ConstraintLayout clTitleLayout,
      ConstraintLayout clUseGuide, ImageView closeIv,
      SeekBar freetalkVolumeSeekbar, Group groupFreetalkVolume,
      Group groupHeadsetVolume, SeekBar hEarbudsVolumeSeekbar,
      RegulatorSeekBar rsFont, RegulatorSeekBar rsReadSpeed,
      TextView title, TextView tvAdjustText, TextView tvFreetalkVolume,
      TextView tvFreetalkVolumePercent, TextView tvHeadsetVolume,
      TextView tvHeadsetVolumePercent, TextView tvListenTips,
      TextView tvReadSpeed) {
    this.rootView = rootView;
    this.cbListen = cbListen;
    this.clAdjustFontLayout = clAdjustFontLayout;
    this.clContentLayout = clContentLayout;
    this.clFreetalkVolumeLayout = clFreetalkVolumeLayout;
    this.clG1Connect = clG1Connect;
    this.clHeadsetVolumeLayout = clHeadsetVolumeLayout;
    this.clListenTranslation = clListenTranslation;
    this.clPopContent = clPopContent;
    this.clReadSpeedLayout = clReadSpeedLayout;
    this.clTitleLayout = clTitleLayout;
    this.clUseGuide = clUseGuide;
    this.closeIv = closeIv;
    this.freetalkVolumeSeekbar = freetalkVolumeSeekbar;
    this.groupFreetalkVolume = groupFreetalkVolume;
    this.groupHeadsetVolume = groupHeadsetVolume;
    this.hEarbudsVolumeSeekbar = hEarbudsVolumeSeekbar;
    this.rsFont = rsFont;
    this.rsReadSpeed = rsReadSpeed;
    this.title = title;
    this.tvAdjustText = tvAdjustText;
    this.tvFreetalkVolume = tvFreetalkVolume;
    this.tvFreetalkVolumePercent = tvFreetalkVolumePercent;
    this.tvHeadsetVolume = tvHeadsetVolume;
    this.tvHeadsetVolumePercent = tvHeadsetVolumePercent;
    this.tvListenTips = tvListenTips;
    this.tvReadSpeed = tvReadSpeed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopTranslateSettingsBinding inflate(LayoutInflater inflater) {
    // A null parent inflates the root with no parent to build its layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  public static PopTranslateSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one inflate path for both cases; a
    // non-null parent still supplies layout params either way.
    View root = inflater.inflate(R.layout.pop_translate_settings, parent, false);
    // attachToParent set to true with a null parent fails at addView, so the parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopTranslateSettingsBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id always holds the id of the lookup
    // just tried, which the failure path below reports.
    missingId: {
      id = R.id.cb_listen;
      // The generic lookup result is cast to the variable's type on assignment, so a view of the
      // wrong class at this id throws ClassCastException rather than being reported as missing.
      XCheckBox cbListen = ViewBindings.findChildViewById(rootView, id);
      if (cbListen == null) {
        break missingId;
      }

      id = R.id.cl_adjust_font_layout;
      ConstraintLayout clAdjustFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAdjustFontLayout == null) {
        break missingId;
      }

      id = R.id.cl_content_layout;
      ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_freetalk_volume_layout;
      ConstraintLayout clFreetalkVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFreetalkVolumeLayout == null) {
        break missingId;
      }

      id = R.id.cl_g1_connect;
      ConstraintLayout clG1Connect = ViewBindings.findChildViewById(rootView, id);
      if (clG1Connect == null) {
        break missingId;
      }

      id = R.id.cl_headset_volume_layout;
      ConstraintLayout clHeadsetVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHeadsetVolumeLayout == null) {
        break missingId;
      }

      id = R.id.cl_listen_translation;
      ConstraintLayout clListenTranslation = ViewBindings.findChildViewById(rootView, id);
      if (clListenTranslation == null) {
        break missingId;
      }

      id = R.id.cl_pop_content;
      ConstraintLayout clPopContent = ViewBindings.findChildViewById(rootView, id);
      if (clPopContent == null) {
        break missingId;
      }

      id = R.id.cl_read_speed_layout;
      ConstraintLayout clReadSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clReadSpeedLayout == null) {
        break missingId;
      }

      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.cl_use_guide;
      ConstraintLayout clUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (clUseGuide == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.freetalk_volume_seekbar;
      SeekBar freetalkVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (freetalkVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.group_freetalk_volume;
      Group groupFreetalkVolume = ViewBindings.findChildViewById(rootView, id);
      if (groupFreetalkVolume == null) {
        break missingId;
      }

      id = R.id.group_headset_volume;
      Group groupHeadsetVolume = ViewBindings.findChildViewById(rootView, id);
      if (groupHeadsetVolume == null) {
        break missingId;
      }

      id = R.id.h_earbuds_volume_seekbar;
      SeekBar hEarbudsVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (hEarbudsVolumeSeekbar == null) {
        break missingId;
      }

      // Example: if both rs_font and tv_read_speed are absent, the break here ends the block and
      // the exception names only rs_font, because tv_read_speed is never looked up.
      id = R.id.rs_font;
      RegulatorSeekBar rsFont = ViewBindings.findChildViewById(rootView, id);
      if (rsFont == null) {
        break missingId;
      }

      id = R.id.rs_read_speed;
      RegulatorSeekBar rsReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rsReadSpeed == null) {
        break missingId;
      }

      // Unlike every other lookup in this method, this id is taken from a different R class, so
      // the layout's title view must carry that id.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_adjust_text;
      TextView tvAdjustText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustText == null) {
        break missingId;
      }

      id = R.id.tv_freetalk_volume;
      TextView tvFreetalkVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvFreetalkVolume == null) {
        break missingId;
      }

      id = R.id.tv_freetalk_volume_percent;
      TextView tvFreetalkVolumePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreetalkVolumePercent == null) {
        break missingId;
      }

      id = R.id.tv_headset_volume;
      TextView tvHeadsetVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadsetVolume == null) {
        break missingId;
      }

      id = R.id.tv_headset_volume_percent;
      TextView tvHeadsetVolumePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadsetVolumePercent == null) {
        break missingId;
      }

      id = R.id.tv_listen_tips;
      TextView tvListenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTips == null) {
        break missingId;
      }

      id = R.id.tv_read_speed;
      TextView tvReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeed == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search covers only its
      // descendants; a root that is not a ConstraintLayout throws ClassCastException.
      return new PopTranslateSettingsBinding((ConstraintLayout) rootView, cbListen,
          clAdjustFontLayout, clContentLayout, clFreetalkVolumeLayout, clG1Connect,
          clHeadsetVolumeLayout, clListenTranslation, clPopContent, clReadSpeedLayout, clTitleLayout,
          clUseGuide, closeIv, freetalkVolumeSeekbar, groupFreetalkVolume, groupHeadsetVolume,
          hEarbudsVolumeSeekbar, rsFont, rsReadSpeed, title, tvAdjustText, tvFreetalkVolume,
          tvFreetalkVolumePercent, tvHeadsetVolume, tvHeadsetVolumePercent, tvListenTips,
          tvReadSpeed);
    }
    // Runs only after a break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
