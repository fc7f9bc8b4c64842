/*
 * Gives typed access to the views of the layout_home_translate_modes layout, whose top view is a
 * NestedScrollView. The two inflate methods funnel into bind, which looks up thirty-four child
 * views by id in order of id name. It passes them, with the top view, to the constructor. Besides
 * ordinary views, the binding also holds two ConstraintLayout Barrier helpers, a LinearLayout and
 * an XCheckBox. No state is kept beyond the final references, and bind either returns a complete
 * binding or throws, naming the first absent id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;

/**
 * Once built through bind, every field is non-null. The constructor is public but does not check
 * its arguments, so any other caller must supply every view itself.
 */
public final class LayoutHomeTranslateModesBinding implements ViewBinding {
  /**
   * Outermost scroll view that bind received; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * The dial, face-to-face and on-site entries each expose the same five views: icon,
   * ConstraintLayout container, more image, summary text and title text.
   */
  @NonNull
  public final ImageView dialTranslateItemIc;

  @NonNull
  public final ConstraintLayout dialTranslateItemLayout;

  @NonNull
  public final ImageView dialTranslateItemMore;

  @NonNull
  public final TextView dialTranslateItemSummary;

  @NonNull
  public final TextView dialTranslateItemTitle;

  @NonNull
  public final ImageView faceToFaceTranslateItemIc;

  @NonNull
  public final ConstraintLayout faceToFaceTranslateItemLayout;

  @NonNull
  public final ImageView faceToFaceTranslateItemMore;

  @NonNull
  public final TextView faceToFaceTranslateItemSummary;

  /**
   * Filled from the view with id face_to_facee_translate_item_title, whose spelling differs from
   * this field's name, so searching the layout by the field name will not find it.
   */
  @NonNull
  public final TextView faceToFaceTranslateItemTitle;

  /**
   * Container, more image and title found under the g1_connect_entry ids.
   */
  @NonNull
  public final ConstraintLayout g1ConnectEntry;

  @NonNull
  public final ImageView g1ConnectEntryMore;

  @NonNull
  public final TextView g1ConnectEntryTitle;

  /**
   * A ConstraintLayout Barrier, a helper that takes its position from the edge of the views it
   * references and draws nothing itself; it is held here like any other view.
   */
  @NonNull
  public final Barrier homeFaceOrOnsiteBottom;

  /**
   * The my-language and other-language rows each expose a container, more image, title text and
   * value text.
   */
  @NonNull
  public final ConstraintLayout homeMyLanguageLayout;

  @NonNull
  public final ImageView homeMyLanguageMore;

  @NonNull
  public final TextView homeMyLanguageTitle;

  @NonNull
  public final TextView homeMyLanguageValue;

  @NonNull
  public final TextView homeOfflineTranslateDesc;

  @NonNull
  public final ConstraintLayout homeOtherLanguageLayout;

  @NonNull
  public final ImageView homeOtherLanguageMore;

  @NonNull
  public final TextView homeOtherLanguageTitle;

  @NonNull
  public final TextView homeOtherLanguageValue;

  /**
   * The only LinearLayout among the child views; the layout must declare it with that class, or
   * the typed lookup in bind fails its cast.
   */
  @NonNull
  public final LinearLayout homeTranslateLanguageLayout;

  /**
   * Second Barrier of the layout, found and held the same way as homeFaceOrOnsiteBottom.
   */
  @NonNull
  public final Barrier homeTranslateModeListBottom;

  /**
   * Uses the project's own XCheckBox type; bind requires the view with id offline_translate_check
   * to be of that class.
   */
  @NonNull
  public final XCheckBox offlineTranslateCheck;

  @NonNull
  public final TextView offlineTranslateTitle;

  @NonNull
  public final ImageView onSiteTranslateItemIc;

  @NonNull
  public final ConstraintLayout onSiteTranslateItemLayout;

  @NonNull
  public final ImageView onSiteTranslateItemMore;

  @NonNull
  public final TextView onSiteTranslateItemSummary;

  @NonNull
  public final TextView onSiteTranslateItemTitle;

  @NonNull
  public final ConstraintLayout openOfflineTranslate;

  /**
   * Inner ConstraintLayout with id root_view, distinct from the scroll view in root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Assigns each argument to its field without checks. The first parameter, rootView_, becomes
   * root, and the last, rootView, becomes rootLayout, the reverse of the local names used in bind.
   */
  public LayoutHomeTranslateModesBinding(@NonNull NestedScrollView rootView_,
      @NonNull ImageView dialTranslateItemIc, @NonNull ConstraintLayout dialTranslateItemLayout,
      @NonNull ImageView dialTranslateItemMore, @NonNull TextView dialTranslateItemSummary,
      @NonNull TextView dialTranslateItemTitle, @NonNull ImageView faceToFaceTranslateItemIc,
      @NonNull ConstraintLayout faceToFaceTranslateItemLayout,
      @NonNull ImageView faceToFaceTranslateItemMore,
      @NonNull TextView faceToFaceTranslateItemSummary,
      @NonNull TextView faceToFaceeTranslateItemTitle, @NonNull ConstraintLayout g1ConnectEntry,
      @NonNull ImageView g1ConnectEntryMore, @NonNull TextView g1ConnectEntryTitle,
      @NonNull Barrier homeFaceOrOnsiteBottom, @NonNull ConstraintLayout homeMyLanguageLayout,
      @NonNull ImageView homeMyLanguageMore, @NonNull TextView homeMyLanguageTitle,
      @NonNull TextView homeMyLanguageValue, @NonNull TextView homeOfflineTranslateDesc,
      @NonNull ConstraintLayout homeOtherLanguageLayout, @NonNull ImageView homeOtherLanguageMore,
      @NonNull TextView homeOtherLanguageTitle, @NonNull TextView homeOtherLanguageValue,
      @NonNull LinearLayout homeTranslateLanguageLayout,
      @NonNull Barrier homeTranslateModeListBottom, @NonNull XCheckBox offlineTranslateCheck,
      @NonNull TextView offlineTranslateTitle, @NonNull ImageView onSiteTranslateItemIc,
      @NonNull ConstraintLayout onSiteTranslateItemLayout,
      @NonNull ImageView onSiteTranslateItemMore, @NonNull TextView onSiteTranslateItemSummary,
      @NonNull TextView onSiteTranslateItemTitle, @NonNull ConstraintLayout openOfflineTranslate,
      @NonNull ConstraintLayout rootView) {
    this.root = rootView_;
    this.dialTranslateItemIc = dialTranslateItemIc;
    this.dialTranslateItemLayout = dialTranslateItemLayout;
    this.dialTranslateItemMore = dialTranslateItemMore;
    this.dialTranslateItemSummary = dialTranslateItemSummary;
    this.dialTranslateItemTitle = dialTranslateItemTitle;
    this.faceToFaceTranslateItemIc = faceToFaceTranslateItemIc;
    this.faceToFaceTranslateItemLayout = faceToFaceTranslateItemLayout;
    this.faceToFaceTranslateItemMore = faceToFaceTranslateItemMore;
    this.faceToFaceTranslateItemSummary = faceToFaceTranslateItemSummary;
    // The parameter faceToFaceeTranslateItemTitle lands in faceToFaceTranslateItemTitle; the names
    // differ, but the view is one and the same.
    this.faceToFaceTranslateItemTitle = faceToFaceeTranslateItemTitle;
    this.g1ConnectEntry = g1ConnectEntry;
    this.g1ConnectEntryMore = g1ConnectEntryMore;
    this.g1ConnectEntryTitle = g1ConnectEntryTitle;
    this.homeFaceOrOnsiteBottom = homeFaceOrOnsiteBottom;
    this.homeMyLanguageLayout = homeMyLanguageLayout;
    this.homeMyLanguageMore = homeMyLanguageMore;
    this.homeMyLanguageTitle = homeMyLanguageTitle;
    this.homeMyLanguageValue = homeMyLanguageValue;
    this.homeOfflineTranslateDesc = homeOfflineTranslateDesc;
    this.homeOtherLanguageLayout = homeOtherLanguageLayout;
    this.homeOtherLanguageMore = homeOtherLanguageMore;
    this.homeOtherLanguageTitle = homeOtherLanguageTitle;
    this.homeOtherLanguageValue = homeOtherLanguageValue;
    this.homeTranslateLanguageLayout = homeTranslateLanguageLayout;
    this.homeTranslateModeListBottom = homeTranslateModeListBottom;
    this.offlineTranslateCheck = offlineTranslateCheck;
    this.offlineTranslateTitle = offlineTranslateTitle;
    this.onSiteTranslateItemIc = onSiteTranslateItemIc;
    this.onSiteTranslateItemLayout = onSiteTranslateItemLayout;
    this.onSiteTranslateItemMore = onSiteTranslateItemMore;
    this.onSiteTranslateItemSummary = onSiteTranslateItemSummary;
    this.onSiteTranslateItemTitle = onSiteTranslateItemTitle;
    this.openOfflineTranslate = openOfflineTranslate;
    this.rootLayout = rootView;
  }

  /**
   * Satisfies ViewBinding by returning the scroll view, never rootLayout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the view gets no container layout params and is not attached.
   */
  @NonNull
  public static LayoutHomeTranslateModesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTranslateModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with a parent given, the inflater still uses it to build matching
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_home_translate_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if a required id is absent, the exception
    // propagates with the view already added to parent.
    return bind(root);
  }

  /**
   * Looks up the children in order of id name, from dial_translate_item_ic to root_view, stopping
   * at the first null. Each local's declared type fixes what the found view must be. rootView
   * itself must be a NestedScrollView for the final cast.
   */
  @NonNull
  public static LayoutHomeTranslateModesBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the throw below can name it.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw.
    missingId: {
      id = R.id.dial_translate_item_ic;
      // findChildViewById searches the views below rootView and yields null when none carries the
      // id.
      ImageView dialTranslateItemIc = ViewBindings.findChildViewById(rootView, id);
      if (dialTranslateItemIc == null) {
        break missingId;
      }

      id = R.id.dial_translate_item_layout;
      ConstraintLayout dialTranslateItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialTranslateItemLayout == null) {
        break missingId;
      }

      id = R.id.dial_translate_item_more;
      ImageView dialTranslateItemMore = ViewBindings.findChildViewById(rootView, id);
      if (dialTranslateItemMore == null) {
        break missingId;
      }

      id = R.id.dial_translate_item_summary;
      TextView dialTranslateItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (dialTranslateItemSummary == null) {
        break missingId;
      }

      id = R.id.dial_translate_item_title;
      TextView dialTranslateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialTranslateItemTitle == null) {
        break missingId;
      }

      id = R.id.face_to_face_translate_item_ic;
      ImageView faceToFaceTranslateItemIc = ViewBindings.findChildViewById(rootView, id);
      if (faceToFaceTranslateItemIc == null) {
        break missingId;
      }

      id = R.id.face_to_face_translate_item_layout;
      ConstraintLayout faceToFaceTranslateItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceToFaceTranslateItemLayout == null) {
        break missingId;
      }

      id = R.id.face_to_face_translate_item_more;
      ImageView faceToFaceTranslateItemMore = ViewBindings.findChildViewById(rootView, id);
      if (faceToFaceTranslateItemMore == null) {
        break missingId;
      }

      id = R.id.face_to_face_translate_item_summary;
      TextView faceToFaceTranslateItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (faceToFaceTranslateItemSummary == null) {
        break missingId;
      }

      // The id here is spelled face_to_facee, and the local keeps that spelling.
      id = R.id.face_to_facee_translate_item_title;
      TextView faceToFaceeTranslateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (faceToFaceeTranslateItemTitle == null) {
        break missingId;
      }

      id = R.id.g1_connect_entry;
      ConstraintLayout g1ConnectEntry = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectEntry == null) {
        break missingId;
      }

      id = R.id.g1_connect_entry_more;
      ImageView g1ConnectEntryMore = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectEntryMore == null) {
        break missingId;
      }

      id = R.id.g1_connect_entry_title;
      TextView g1ConnectEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectEntryTitle == null) {
        break missingId;
      }

      id = R.id.home_face_or_onsite_bottom;
      // Barriers are looked up and required like ordinary views; a layout without this id fails
      // bind.
      Barrier homeFaceOrOnsiteBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeFaceOrOnsiteBottom == null) {
        break missingId;
      }

      id = R.id.home_my_language_layout;
      ConstraintLayout homeMyLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMyLanguageLayout == null) {
        break missingId;
      }

      id = R.id.home_my_language_more;
      ImageView homeMyLanguageMore = ViewBindings.findChildViewById(rootView, id);
      if (homeMyLanguageMore == null) {
        break missingId;
      }

      id = R.id.home_my_language_title;
      TextView homeMyLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeMyLanguageTitle == null) {
        break missingId;
      }

      id = R.id.home_my_language_value;
      TextView homeMyLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (homeMyLanguageValue == null) {
        break missingId;
      }

      id = R.id.home_offline_translate_desc;
      TextView homeOfflineTranslateDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeOfflineTranslateDesc == null) {
        break missingId;
      }

      id = R.id.home_other_language_layout;
      ConstraintLayout homeOtherLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeOtherLanguageLayout == null) {
        break missingId;
      }

      id = R.id.home_other_language_more;
      ImageView homeOtherLanguageMore = ViewBindings.findChildViewById(rootView, id);
      if (homeOtherLanguageMore == null) {
        break missingId;
      }

      id = R.id.home_other_language_title;
      TextView homeOtherLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeOtherLanguageTitle == null) {
        break missingId;
      }

      id = R.id.home_other_language_value;
      TextView homeOtherLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (homeOtherLanguageValue == null) {
        break missingId;
      }

      id = R.id.home_translate_language_layout;
      LinearLayout homeTranslateLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTranslateLanguageLayout == null) {
        break missingId;
      }

      id = R.id.home_translate_mode_list_bottom;
      Barrier homeTranslateModeListBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeTranslateModeListBottom == null) {
        break missingId;
      }

      id = R.id.offline_translate_check;
      // If the found view is not an XCheckBox, the assignment throws ClassCastException instead of
      // the missing-id error.
      XCheckBox offlineTranslateCheck = ViewBindings.findChildViewById(rootView, id);
      if (offlineTranslateCheck == null) {
        break missingId;
      }

      id = R.id.offline_translate_title;
      TextView offlineTranslateTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTranslateTitle == null) {
        break missingId;
      }

      id = R.id.on_site_translate_item_ic;
      ImageView onSiteTranslateItemIc = ViewBindings.findChildViewById(rootView, id);
      if (onSiteTranslateItemIc == null) {
        break missingId;
      }

      id = R.id.on_site_translate_item_layout;
      ConstraintLayout onSiteTranslateItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (onSiteTranslateItemLayout == null) {
        break missingId;
      }

      id = R.id.on_site_translate_item_more;
      ImageView onSiteTranslateItemMore = ViewBindings.findChildViewById(rootView, id);
      if (onSiteTranslateItemMore == null) {
        break missingId;
      }

      id = R.id.on_site_translate_item_summary;
      TextView onSiteTranslateItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (onSiteTranslateItemSummary == null) {
        break missingId;
      }

      id = R.id.on_site_translate_item_title;
      TextView onSiteTranslateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (onSiteTranslateItemTitle == null) {
        break missingId;
      }

      id = R.id.open_offline_translate;
      ConstraintLayout openOfflineTranslate = ViewBindings.findChildViewById(rootView, id);
      if (openOfflineTranslate == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local rootView_ is the inner root_view layout; do not confuse it with the parameter
      // rootView, which is the outer view.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeed. The argument order must match the
      // constructor's parameters, which follow the same id-name order with the scroll view first.
      return new LayoutHomeTranslateModesBinding((NestedScrollView) rootView, dialTranslateItemIc,
          dialTranslateItemLayout, dialTranslateItemMore, dialTranslateItemSummary,
          dialTranslateItemTitle, faceToFaceTranslateItemIc, faceToFaceTranslateItemLayout,
          faceToFaceTranslateItemMore, faceToFaceTranslateItemSummary, faceToFaceeTranslateItemTitle,
          g1ConnectEntry, g1ConnectEntryMore, g1ConnectEntryTitle, homeFaceOrOnsiteBottom,
          homeMyLanguageLayout, homeMyLanguageMore, homeMyLanguageTitle, homeMyLanguageValue,
          homeOfflineTranslateDesc, homeOtherLanguageLayout, homeOtherLanguageMore,
          homeOtherLanguageTitle, homeOtherLanguageValue, homeTranslateLanguageLayout,
          homeTranslateModeListBottom, offlineTranslateCheck, offlineTranslateTitle,
          onSiteTranslateItemIc, onSiteTranslateItemLayout, onSiteTranslateItemMore,
          onSiteTranslateItemSummary, onSiteTranslateItemTitle, openOfflineTranslate, rootView_);
    }
    // Example: suppose every lookup up to g1_connect_entry_title succeeds and
    // home_face_or_onsite_bottom is null. id still holds that Barrier's id, and the message ends
    // with its full package:type/entry resource name. Later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name; no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
