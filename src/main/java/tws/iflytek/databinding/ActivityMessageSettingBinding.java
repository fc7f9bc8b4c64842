/*
 * Wraps the inflated message-setting screen so callers get each child view as a typed final field
 * instead of looking it up by id. The two inflate methods load the layout resource and hand its
 * root to bind. bind looks up every required child in a fixed order and calls the constructor only
 * when all of them are found. If any child is absent, bind throws a NullPointerException naming
 * the first missing id in that order, so no instance built through bind ever holds a null view.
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
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityMessageSettingBinding implements ViewBinding {
  /**
   * Same object as main: bind fills both from the view it is given, cast to ConstraintLayout, and
   * getRoot returns this one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final View belowUserResearchLayout;

  @NonNull
  public final View belowVoiceCloneDivider;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llAuth;

  /**
   * The root itself, not a child; bind never looks it up by id, see the cast there.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout notifyPermissionAuth;

  /**
   * bind casts whatever view carries this id to XCheckBox, so a layout that places a different
   * view class under that id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final XCheckBox productConsultingCheckBox;

  @NonNull
  public final ConstraintLayout productConsultingLayout;

  @NonNull
  public final ConstraintLayout readLayout;

  @NonNull
  public final View redDot;

  @NonNull
  public final XCheckBox specialOfferCheckBox;

  @NonNull
  public final ConstraintLayout specialOfferLayout;

  /**
   * Its id comes from a different R class than every other field here, so it resolves against that
   * resource table rather than this module's.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvPermissionNote;

  @NonNull
  public final TextView tvProductConsulting;

  @NonNull
  public final TextView tvProductConsultingTitle;

  @NonNull
  public final TextView tvSpecialOffer;

  @NonNull
  public final TextView tvSpecialOfferTitle;

  @NonNull
  public final TextView tvUserResearch;

  @NonNull
  public final TextView tvUserResearchTitle;

  @NonNull
  public final XCheckBox userResearchCheckBox;

  @NonNull
  public final ConstraintLayout userResearchLayout;

  /**
   * The annotations mark every argument non-null but nothing here checks them; going through bind
   * is what guarantees each one was found.
   */
  public ActivityMessageSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView baseTitleName, @NonNull View belowUserResearchLayout,
      @NonNull View belowVoiceCloneDivider, @NonNull ImageView ivNext,
      @NonNull LinearLayout llAuth, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout notifyPermissionAuth,
      @NonNull XCheckBox productConsultingCheckBox,
      @NonNull ConstraintLayout productConsultingLayout, @NonNull ConstraintLayout readLayout,
      @NonNull View redDot, @NonNull XCheckBox specialOfferCheckBox,
      @NonNull ConstraintLayout specialOfferLayout, @NonNull StatusBarHeightView title,
      @NonNull TextView tvAuth, @NonNull TextView tvMessageType, @NonNull TextView tvPermissionNote,
      @NonNull TextView tvProductConsulting, @NonNull TextView tvProductConsultingTitle,
      @NonNull TextView tvSpecialOffer, @NonNull TextView tvSpecialOfferTitle,
      @NonNull TextView tvUserResearch, @NonNull TextView tvUserResearchTitle,
      @NonNull XCheckBox userResearchCheckBox, @NonNull ConstraintLayout userResearchLayout) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.belowUserResearchLayout = belowUserResearchLayout;
    this.belowVoiceCloneDivider = belowVoiceCloneDivider;
    this.ivNext = ivNext;
    this.llAuth = llAuth;
    this.main = main;
    this.notifyPermissionAuth = notifyPermissionAuth;
    this.productConsultingCheckBox = productConsultingCheckBox;
    this.productConsultingLayout = productConsultingLayout;
    this.readLayout = readLayout;
    this.redDot = redDot;
    this.specialOfferCheckBox = specialOfferCheckBox;
    this.specialOfferLayout = specialOfferLayout;
    this.title = title;
    this.tvAuth = tvAuth;
    this.tvMessageType = tvMessageType;
    this.tvPermissionNote = tvPermissionNote;
    this.tvProductConsulting = tvProductConsulting;
    this.tvProductConsultingTitle = tvProductConsultingTitle;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvSpecialOfferTitle = tvSpecialOfferTitle;
    this.tvUserResearch = tvUserResearch;
    this.tvUserResearchTitle = tvUserResearchTitle;
    this.userResearchCheckBox = userResearchCheckBox;
    this.userResearchLayout = userResearchLayout;
  }

  /**
   * Returns the layout root, the same view as main; this is the view to set as an activity's
   * content or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from its XML layout_ attributes, so its size is
   * decided by whatever container later adds it.
   */
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's LayoutParams and
    // returns the layout's own root rather than parent; attaching is done by hand below. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control breaks out of the labeled
    // block, id still holds the view that was not found.
    int id;
    // Lookups run in this order and stop at the first missing view, so a layout lacking both back
    // and tv_auth reports only back.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView but skips rootView itself, and its result is
      // cast to the declared type, so a view with the right id but the wrong class throws
      // ClassCastException here.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.below_user_research_layout;
      View belowUserResearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowUserResearchLayout == null) {
        break missingId;
      }

      id = R.id.below_voice_clone_divider;
      View belowVoiceCloneDivider = ViewBindings.findChildViewById(rootView, id);
      if (belowVoiceCloneDivider == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id because the child search never matches
      // rootView; a root that is not a ConstraintLayout throws ClassCastException here, before the
      // later lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.notify_permission_auth;
      ConstraintLayout notifyPermissionAuth = ViewBindings.findChildViewById(rootView, id);
      if (notifyPermissionAuth == null) {
        break missingId;
      }

      id = R.id.product_consulting_check_box;
      XCheckBox productConsultingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (productConsultingCheckBox == null) {
        break missingId;
      }

      id = R.id.product_consulting_layout;
      ConstraintLayout productConsultingLayout = ViewBindings.findChildViewById(rootView, id);
      if (productConsultingLayout == null) {
        break missingId;
      }

      id = R.id.read_layout;
      ConstraintLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.special_offer_check_box;
      XCheckBox specialOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.special_offer_layout;
      ConstraintLayout specialOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferLayout == null) {
        break missingId;
      }

      // This id is read from another module's R class; the lookup and the failure path work the
      // same way.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tv_permission_note;
      TextView tvPermissionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNote == null) {
        break missingId;
      }

      id = R.id.tv_product_consulting;
      TextView tvProductConsulting = ViewBindings.findChildViewById(rootView, id);
      if (tvProductConsulting == null) {
        break missingId;
      }

      id = R.id.tv_product_consulting_title;
      TextView tvProductConsultingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductConsultingTitle == null) {
        break missingId;
      }

      id = R.id.tv_special_offer;
      TextView tvSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_title;
      TextView tvSpecialOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_research;
      TextView tvUserResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvUserResearch == null) {
        break missingId;
      }

      id = R.id.tv_user_research_title;
      TextView tvUserResearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserResearchTitle == null) {
        break missingId;
      }

      id = R.id.user_research_check_box;
      XCheckBox userResearchCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userResearchCheckBox == null) {
        break missingId;
      }

      id = R.id.user_research_layout;
      ConstraintLayout userResearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (userResearchLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here is the same object already
      // held in main.
      return new ActivityMessageSettingBinding((ConstraintLayout) rootView, back, baseTitleName,
          belowUserResearchLayout, belowVoiceCloneDivider, ivNext, llAuth, main,
          notifyPermissionAuth, productConsultingCheckBox, productConsultingLayout, readLayout,
          redDot, specialOfferCheckBox, specialOfferLayout, title, tvAuth, tvMessageType,
          tvPermissionNote, tvProductConsulting, tvProductConsultingTitle, tvSpecialOffer,
          tvSpecialOfferTitle, tvUserResearch, tvUserResearchTitle, userResearchCheckBox,
          userResearchLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, so an absent back view
    // gives a message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
