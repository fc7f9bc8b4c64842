/*
 * Exposes the views of the free talkie volume setting layout as typed fields. These are text
 * labels and a percent text, a SeekBar, a checkbox of the app's XCheckBox type, two nested
 * ConstraintLayouts, two ImageViews and a Guideline. The two inflate methods create the layout and
 * pass its root to bind, which looks up thirteen child ids in a fixed order and builds the
 * instance only when all exist. The root is cast to ConstraintLayout, and every field is final and
 * set once in the constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;

/**
 * view_free_talkie_volume_setting 布局的 ViewBinding 类。
 *
 * 业务代码通过 {@link ViewFreeTalkieVolumeSettingBinding#bind(View)} 获取 View 引用。
 */
public final class ViewFreeTalkieVolumeSettingBinding implements ViewBinding {
  /**
   * This is the root itself, never looked up by id, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detailVolumeLabel;

  @NonNull
  public final TextView distortionModeDesc;

  @NonNull
  public final TextView distortionModeLabel;

  /**
   * Typed as the app's XCheckBox, so the view with this id must be that class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XCheckBox distortionModeSwitch;

  @NonNull
  public final TextView recommendedLabel;

  @NonNull
  public final ImageView recommendedLine;

  /**
   * recommendedMarker and volumeCard are nested ConstraintLayouts found by id, separate objects
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout recommendedMarker;

  /**
   * A Guideline is a View, so it is found and held like the others; being required, a layout
   * without it fails binding just as a missing text view would.
   */
  @NonNull
  public final Guideline safeVolumeGuideline;

  @NonNull
  public final ConstraintLayout volumeCard;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView volumePercent;

  @NonNull
  public final SeekBar volumeSeekbar;

  /**
   * Assigns the fourteen references without checks; bind is what ensures none is null, so direct
   * callers must uphold the annotations themselves.
   */
  public ViewFreeTalkieVolumeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailVolumeLabel, @NonNull TextView distortionModeDesc,
      @NonNull TextView distortionModeLabel, @NonNull XCheckBox distortionModeSwitch,
      @NonNull TextView recommendedLabel, @NonNull ImageView recommendedLine,
      @NonNull ConstraintLayout recommendedMarker, @NonNull Guideline safeVolumeGuideline,
      @NonNull ConstraintLayout volumeCard, @NonNull ImageView volumeIcon,
      @NonNull TextView volumeLabel, @NonNull TextView volumePercent,
      @NonNull SeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.detailVolumeLabel = detailVolumeLabel;
    this.distortionModeDesc = distortionModeDesc;
    this.distortionModeLabel = distortionModeLabel;
    this.distortionModeSwitch = distortionModeSwitch;
    this.recommendedLabel = recommendedLabel;
    this.recommendedLine = recommendedLine;
    this.recommendedMarker = recommendedMarker;
    this.safeVolumeGuideline = safeVolumeGuideline;
    this.volumeCard = volumeCard;
    this.volumeIcon = volumeIcon;
    this.volumeLabel = volumeLabel;
    this.volumePercent = volumePercent;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params and is returned
   * unattached.
   */
  @NonNull
  public static ViewFreeTalkieVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeTalkieVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent shape the
    // root's layout params; when attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_free_talkie_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id throws with the root already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ViewFreeTalkieVolumeSettingBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so after a break this variable names the view that
        // was not found.
        int id;
        missingId: {
      id = R.id.detail_volume_label;
      TextView detailVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailVolumeLabel == null) {
        break missingId;
      }

      id = R.id.distortion_mode_desc;
      TextView distortionModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (distortionModeDesc == null) {
        break missingId;
      }

      id = R.id.distortion_mode_label;
      TextView distortionModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (distortionModeLabel == null) {
        break missingId;
      }

      // If the id exists but its view is not an XCheckBox, the assignment throws
      // ClassCastException, not the missing-view error below.
      id = R.id.distortion_mode_switch;
      XCheckBox distortionModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (distortionModeSwitch == null) {
        break missingId;
      }

      id = R.id.recommended_label;
      TextView recommendedLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLabel == null) {
        break missingId;
      }

      id = R.id.recommended_line;
      ImageView recommendedLine = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLine == null) {
        break missingId;
      }

      id = R.id.recommended_marker;
      ConstraintLayout recommendedMarker = ViewBindings.findChildViewById(rootView, id);
      if (recommendedMarker == null) {
        break missingId;
      }

      // Lookups stop at the first absent id. For example, if the six earlier ids resolve but
      // safe_volume_guideline is missing, the block exits here with id set to it, and volume_card
      // onward are never searched.
      id = R.id.safe_volume_guideline;
      Guideline safeVolumeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (safeVolumeGuideline == null) {
        break missingId;
      }

      id = R.id.volume_card;
      ConstraintLayout volumeCard = ViewBindings.findChildViewById(rootView, id);
      if (volumeCard == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_label;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.volume_percent;
      TextView volumePercent = ViewBindings.findChildViewById(rootView, id);
      if (volumePercent == null) {
        break missingId;
      }

      // This is the last of the thirteen required lookups; reaching the constructor below means
      // every view was found.
      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a root of another type throws
      // ClassCastException after all children resolved.
      return new ViewFreeTalkieVolumeSettingBinding((ConstraintLayout) rootView, detailVolumeLabel,
          distortionModeDesc, distortionModeLabel, distortionModeSwitch, recommendedLabel,
          recommendedLine, recommendedMarker, safeVolumeGuideline, volumeCard, volumeIcon,
          volumeLabel, volumePercent, volumeSeekbar);
    }
    // The numeric id is turned back into its resource name so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
