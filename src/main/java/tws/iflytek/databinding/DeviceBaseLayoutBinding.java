/*
 * Binds device_base_layout: a title bar, a device body, a control area and an item view, plus
 * three groups of views named for offline recording, storage warning and a first translate guide.
 * Two children are wrapped in bindings of their own. bind builds those by passing the found view
 * to LayoutHomeConnectedBinding.bind and ViewGuideTranslateHelpHintBinding.bind, and keeps the
 * results as fields. inflate creates the tree and calls bind. bind walks twenty-six ids in a fixed
 * order and throws with the resource name of the first one that is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DeviceBaseLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a view but a nested binding, built in bind from the child found under connected_home.
   */
  @NonNull
  public final LayoutHomeConnectedBinding connectedHome;

  /**
   * bind fills this with the root itself, so it is always the same object as rootView and can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout contentBg;

  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final FrameLayout deviceBody;

  /**
   * Nested binding built in bind from the child found under guide_translate_help_hint.
   */
  @NonNull
  public final ViewGuideTranslateHelpHintBinding guideTranslateHelpHint;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView offlineRecordingArrow;

  @NonNull
  public final TextView offlineRecordingDesc;

  @NonNull
  public final ImageView offlineRecordingIcon;

  /**
   * Container of the offline recording group. Its icon, texts and arrow are separate fields, each
   * found by searching from the root, not from inside this container.
   */
  @NonNull
  public final ConstraintLayout offlineRecordingLayout;

  @NonNull
  public final TextView offlineRecordingSubtitle;

  @NonNull
  public final TextView offlineRecordingTv;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView storageWarningArrow;

  @NonNull
  public final ImageView storageWarningIcon;

  @NonNull
  public final ConstraintLayout storageWarningLayout;

  @NonNull
  public final TextView storageWarningSubtitle;

  @NonNull
  public final FrameLayout titleDefaultContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleMessageUnread;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageView translateFirstGuideArrow;

  @NonNull
  public final TextView translateFirstGuideDesc;

  @NonNull
  public final TextView translateFirstGuideLabel;

  @NonNull
  public final ConstraintLayout translateFirstGuideLayout;

  @NonNull
  public final TextView translateFirstGuideTitle;

  /**
   * Only stores the views it is given and checks none of them. Callers other than bind must pass
   * non-null views in the right slots themselves.
   */
  public DeviceBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeConnectedBinding connectedHome, @NonNull LinearLayout contentBg,
      @NonNull FrameLayout controlLayout, @NonNull FrameLayout deviceBody,
      @NonNull ViewGuideTranslateHelpHintBinding guideTranslateHelpHint,
      @NonNull FrameLayout itemView, @NonNull ImageView leftImg,
      @NonNull ImageView offlineRecordingArrow, @NonNull TextView offlineRecordingDesc,
      @NonNull ImageView offlineRecordingIcon,
      @NonNull ConstraintLayout offlineRecordingLayout,
      @NonNull TextView offlineRecordingSubtitle, @NonNull TextView offlineRecordingTv,
      @NonNull ImageView rightImg, @NonNull ImageView storageWarningArrow,
      @NonNull ImageView storageWarningIcon, @NonNull ConstraintLayout storageWarningLayout,
      @NonNull TextView storageWarningSubtitle, @NonNull FrameLayout titleDefaultContainer,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleMessageUnread,
      @NonNull TextView titleTxt, @NonNull ImageView translateFirstGuideArrow,
      @NonNull TextView translateFirstGuideDesc, @NonNull TextView translateFirstGuideLabel,
      @NonNull ConstraintLayout translateFirstGuideLayout,
      @NonNull TextView translateFirstGuideTitle) {
    this.rootView = rootView;
    this.connectedHome = connectedHome;
    this.contentBg = contentBg;
    this.controlLayout = controlLayout;
    this.deviceBody = deviceBody;
    this.guideTranslateHelpHint = guideTranslateHelpHint;
    this.itemView = itemView;
    this.leftImg = leftImg;
    this.offlineRecordingArrow = offlineRecordingArrow;
    this.offlineRecordingDesc = offlineRecordingDesc;
    this.offlineRecordingIcon = offlineRecordingIcon;
    this.offlineRecordingLayout = offlineRecordingLayout;
    this.offlineRecordingSubtitle = offlineRecordingSubtitle;
    this.offlineRecordingTv = offlineRecordingTv;
    this.rightImg = rightImg;
    this.storageWarningArrow = storageWarningArrow;
    this.storageWarningIcon = storageWarningIcon;
    this.storageWarningLayout = storageWarningLayout;
    this.storageWarningSubtitle = storageWarningSubtitle;
    this.titleDefaultContainer = titleDefaultContainer;
    this.titleLayout = titleLayout;
    this.titleMessageUnread = titleMessageUnread;
    this.titleTxt = titleTxt;
    this.translateFirstGuideArrow = translateFirstGuideArrow;
    this.translateFirstGuideDesc = translateFirstGuideDesc;
    this.translateFirstGuideLabel = translateFirstGuideLabel;
    this.translateFirstGuideLayout = translateFirstGuideLayout;
    this.translateFirstGuideTitle = translateFirstGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.device_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBaseLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.connected_home;
      // Kept as a plain View because it is handed to LayoutHomeConnectedBinding.bind rather than
      // stored directly.
      View connectedHome = ViewBindings.findChildViewById(rootView, id);
      if (connectedHome == null) {
        break missingId;
      }
      // The wrapping happens before any later id is checked. So LayoutHomeConnectedBinding.bind
      // runs on this subtree even when a later child of this layout turns out to be missing.
      LayoutHomeConnectedBinding binding_connectedHome = LayoutHomeConnectedBinding.bind(connectedHome);

      // The root itself fills contentBg. id is left at connected_home, which does no harm because
      // the next step sets it again before any break.
      LinearLayout contentBg = (LinearLayout) rootView;

      id = R.id.control_layout;
      FrameLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.device_body;
      FrameLayout deviceBody = ViewBindings.findChildViewById(rootView, id);
      if (deviceBody == null) {
        break missingId;
      }

      id = R.id.guide_translate_help_hint;
      View guideTranslateHelpHint = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslateHelpHint == null) {
        break missingId;
      }
      // Like connected_home, this child is wrapped at once, before the item_view lookup and every
      // later one.
      ViewGuideTranslateHelpHintBinding binding_guideTranslateHelpHint = ViewGuideTranslateHelpHintBinding.bind(guideTranslateHelpHint);

      id = R.id.item_view;
      FrameLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.offline_recording_arrow;
      ImageView offlineRecordingArrow = ViewBindings.findChildViewById(rootView, id);
      if (offlineRecordingArrow == null) {
        break missingId;
      }

      id = R.id.offline_recording_desc;
      TextView offlineRecordingDesc = ViewBindings.findChildViewById(rootView, id);
      if (offlineRecordingDesc == null) {
        break missingId;
      }

      id = R.id.offline_recording_icon;
      ImageView offlineRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineRecordingIcon == null) {
        break missingId;
      }

      // Like every other id here, this is searched from the root, and findChildViewById returns
      // the first match it meets. Two views sharing this id anywhere in the tree would make the
      // binding hold whichever is found first.
      id = R.id.offline_recording_layout;
      ConstraintLayout offlineRecordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineRecordingLayout == null) {
        break missingId;
      }

      id = R.id.offline_recording_subtitle;
      TextView offlineRecordingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineRecordingSubtitle == null) {
        break missingId;
      }

      id = R.id.offline_recording_tv;
      TextView offlineRecordingTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineRecordingTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.storage_warning_arrow;
      ImageView storageWarningArrow = ViewBindings.findChildViewById(rootView, id);
      if (storageWarningArrow == null) {
        break missingId;
      }

      id = R.id.storage_warning_icon;
      ImageView storageWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageWarningIcon == null) {
        break missingId;
      }

      id = R.id.storage_warning_layout;
      ConstraintLayout storageWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageWarningLayout == null) {
        break missingId;
      }

      id = R.id.storage_warning_subtitle;
      TextView storageWarningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (storageWarningSubtitle == null) {
        break missingId;
      }

      id = R.id.title_default_container;
      FrameLayout titleDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_message_unread;
      TextView titleMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageUnread == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.translate_first_guide_arrow;
      ImageView translateFirstGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (translateFirstGuideArrow == null) {
        break missingId;
      }

      id = R.id.translate_first_guide_desc;
      TextView translateFirstGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (translateFirstGuideDesc == null) {
        break missingId;
      }

      id = R.id.translate_first_guide_label;
      TextView translateFirstGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (translateFirstGuideLabel == null) {
        break missingId;
      }

      id = R.id.translate_first_guide_layout;
      ConstraintLayout translateFirstGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateFirstGuideLayout == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, the twenty-five views already found are dropped and
      // the message names translate_first_guide_title.
      id = R.id.translate_first_guide_title;
      TextView translateFirstGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateFirstGuideTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which is alphabetical after the root.
      // Swapping two arguments of the same type, such as two TextViews, would still compile and
      // bind the wrong views.
      return new DeviceBaseLayoutBinding((LinearLayout) rootView, binding_connectedHome,
          contentBg, controlLayout, deviceBody, binding_guideTranslateHelpHint, itemView, leftImg,
          offlineRecordingArrow, offlineRecordingDesc, offlineRecordingIcon, offlineRecordingLayout,
          offlineRecordingSubtitle, offlineRecordingTv, rightImg, storageWarningArrow,
          storageWarningIcon, storageWarningLayout, storageWarningSubtitle, titleDefaultContainer,
          titleLayout, titleMessageUnread, titleTxt, translateFirstGuideArrow,
          translateFirstGuideDesc, translateFirstGuideLabel, translateFirstGuideLayout,
          translateFirstGuideTitle);
    }
    // Only a null from this method's own lookups leads here. Nothing thrown inside the two nested
    // bind calls is caught, so such an exception propagates unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
