/*
 * Holds typed references to the views of the headset connect card layout, so callers reach them as
 * fields instead of looking them up by id. An instance comes either from inflating the layout
 * through one of the two inflate methods or from passing an already inflated root to bind. Both
 * paths end in bind, which searches for each required child id in a fixed order and builds the
 * instance only when every one is found. The root must be a ConstraintLayout, and no field changes
 * after construction.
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

import tws.iflytek.headset.R;

/**
 * Implementing ViewBinding lets generic code reach the card's root through getRoot without knowing
 * this class. There is one final field per bound view of the layout.
 */
public final class LayoutHeadsetConnectCardBinding implements ViewBinding {
  /**
   * This is the root that bind received, typed as ConstraintLayout because bind casts the root to
   * that type before constructing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bothCaseDivider;

  @NonNull
  public final ImageView bothCharging;

  @NonNull
  public final LinearLayout bothGroup;

  @NonNull
  public final ImageView bothLeftIcon;

  @NonNull
  public final TextView bothPower;

  @NonNull
  public final ImageView bothRightIcon;

  @NonNull
  public final ImageView caseCharging;

  @NonNull
  public final LinearLayout caseGroup;

  @NonNull
  public final ImageView caseIcon;

  @NonNull
  public final TextView casePower;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ImageView leftCharging;

  @NonNull
  public final LinearLayout leftGroup;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftPower;

  @NonNull
  public final View leftRightDivider;

  @NonNull
  public final View rightCaseDivider;

  @NonNull
  public final ImageView rightCharging;

  @NonNull
  public final LinearLayout rightGroup;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightPower;

  @NonNull
  public final TextView title;

  /**
   * Stores each view as given and checks nothing. bind is the path that guarantees every argument
   * is non-null, so a direct caller must keep the non-null contract the annotations state.
   */
  public LayoutHeadsetConnectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bothCaseDivider, @NonNull ImageView bothCharging,
      @NonNull LinearLayout bothGroup, @NonNull ImageView bothLeftIcon,
      @NonNull TextView bothPower, @NonNull ImageView bothRightIcon,
      @NonNull ImageView caseCharging, @NonNull LinearLayout caseGroup,
      @NonNull ImageView caseIcon, @NonNull TextView casePower, @NonNull ImageView close,
      @NonNull ImageView deviceImage, @NonNull ImageView leftCharging,
      @NonNull LinearLayout leftGroup, @NonNull ImageView leftIcon, @NonNull TextView leftPower,
      @NonNull View leftRightDivider, @NonNull View rightCaseDivider,
      @NonNull ImageView rightCharging, @NonNull LinearLayout rightGroup,
      @NonNull ImageView rightIcon, @NonNull TextView rightPower, @NonNull TextView title) {
    this.rootView = rootView;
    this.bothCaseDivider = bothCaseDivider;
    this.bothCharging = bothCharging;
    this.bothGroup = bothGroup;
    this.bothLeftIcon = bothLeftIcon;
    this.bothPower = bothPower;
    this.bothRightIcon = bothRightIcon;
    this.caseCharging = caseCharging;
    this.caseGroup = caseGroup;
    this.caseIcon = caseIcon;
    this.casePower = casePower;
    this.close = close;
    this.deviceImage = deviceImage;
    this.leftCharging = leftCharging;
    this.leftGroup = leftGroup;
    this.leftIcon = leftIcon;
    this.leftPower = leftPower;
    this.leftRightDivider = leftRightDivider;
    this.rightCaseDivider = rightCaseDivider;
    this.rightCharging = rightCharging;
    this.rightGroup = rightGroup;
    this.rightIcon = rightIcon;
    this.rightPower = rightPower;
    this.title = title;
  }

  /**
   * Returns the same object held in rootView, so adding it to a hierarchy places the whole card
   * with all bound children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; whoever adds it
   * later must supply them or accept the container's defaults.
   */
  @NonNull
  public static LayoutHeadsetConnectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadsetConnectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attachment is done explicitly on the following lines instead.
    View root = inflater.inflate(R.layout.layout_headset_connect_card, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when an id is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHeadsetConnectCardBinding bind(@NonNull View rootView) {
        // Each step assigns id before searching, so when a break leaves the block, id still holds
        // the resource that was not found.
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it,
        // instead of repeating the message and throw for each view.
        missingId: {
      id = R.id.connect_card_both_case_divider;
      // Lookups run in this fixed order and stop at the first missing view. For example, if every
      // earlier id resolves but connect_card_case_icon is absent, the block exits there with id
      // set to that resource, and the later ids are never searched.
      View bothCaseDivider = ViewBindings.findChildViewById(rootView, id);
      if (bothCaseDivider == null) {
        break missingId;
      }

      id = R.id.connect_card_both_charging;
      ImageView bothCharging = ViewBindings.findChildViewById(rootView, id);
      if (bothCharging == null) {
        break missingId;
      }

      id = R.id.connect_card_both_group;
      LinearLayout bothGroup = ViewBindings.findChildViewById(rootView, id);
      if (bothGroup == null) {
        break missingId;
      }

      id = R.id.connect_card_both_left_icon;
      ImageView bothLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (bothLeftIcon == null) {
        break missingId;
      }

      id = R.id.connect_card_both_power;
      TextView bothPower = ViewBindings.findChildViewById(rootView, id);
      if (bothPower == null) {
        break missingId;
      }

      id = R.id.connect_card_both_right_icon;
      ImageView bothRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (bothRightIcon == null) {
        break missingId;
      }

      id = R.id.connect_card_case_charging;
      ImageView caseCharging = ViewBindings.findChildViewById(rootView, id);
      if (caseCharging == null) {
        break missingId;
      }

      id = R.id.connect_card_case_group;
      LinearLayout caseGroup = ViewBindings.findChildViewById(rootView, id);
      if (caseGroup == null) {
        break missingId;
      }

      id = R.id.connect_card_case_icon;
      ImageView caseIcon = ViewBindings.findChildViewById(rootView, id);
      if (caseIcon == null) {
        break missingId;
      }

      id = R.id.connect_card_case_power;
      TextView casePower = ViewBindings.findChildViewById(rootView, id);
      if (casePower == null) {
        break missingId;
      }

      id = R.id.connect_card_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connect_card_device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.connect_card_left_charging;
      ImageView leftCharging = ViewBindings.findChildViewById(rootView, id);
      if (leftCharging == null) {
        break missingId;
      }

      id = R.id.connect_card_left_group;
      LinearLayout leftGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftGroup == null) {
        break missingId;
      }

      id = R.id.connect_card_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.connect_card_left_power;
      TextView leftPower = ViewBindings.findChildViewById(rootView, id);
      if (leftPower == null) {
        break missingId;
      }

      id = R.id.connect_card_left_right_divider;
      View leftRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftRightDivider == null) {
        break missingId;
      }

      id = R.id.connect_card_right_case_divider;
      View rightCaseDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightCaseDivider == null) {
        break missingId;
      }

      id = R.id.connect_card_right_charging;
      ImageView rightCharging = ViewBindings.findChildViewById(rootView, id);
      if (rightCharging == null) {
        break missingId;
      }

      id = R.id.connect_card_right_group;
      LinearLayout rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.connect_card_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.connect_card_right_power;
      TextView rightPower = ViewBindings.findChildViewById(rootView, id);
      if (rightPower == null) {
        break missingId;
      }

      // The title is checked last, so it is reported as missing only when all other views
      // resolved.
      id = R.id.connect_card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new LayoutHeadsetConnectCardBinding((ConstraintLayout) rootView, bothCaseDivider,
          bothCharging, bothGroup, bothLeftIcon, bothPower, bothRightIcon, caseCharging, caseGroup,
          caseIcon, casePower, close, deviceImage, leftCharging, leftGroup, leftIcon, leftPower,
          leftRightDivider, rightCaseDivider, rightCharging, rightGroup, rightIcon, rightPower,
          title);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
