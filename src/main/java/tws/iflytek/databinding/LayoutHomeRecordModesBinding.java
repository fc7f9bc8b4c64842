/*
 * Gives typed access to the views of the layout_home_record_modes layout, whose top view is a
 * NestedScrollView. Both inflate methods end in bind, which looks up twenty child views by id one
 * after another and hands them, with the top view, to the constructor. The binding holds only
 * these final references and no other state. bind either returns a fully filled binding or throws.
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
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Every field is non-null once bind returns, because bind calls the constructor only after every
 * lookup has succeeded.
 */
public final class LayoutHomeRecordModesBinding implements ViewBinding {
  /**
   * Outermost view, the same object bind received; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * The dial, live and video entries each expose the same five views: icon, ConstraintLayout
   * container, more image, summary text and title text.
   */
  @NonNull
  public final ImageView dialRecordItemIc;

  @NonNull
  public final ConstraintLayout dialRecordItemLayout;

  @NonNull
  public final ImageView dialRecordItemMore;

  @NonNull
  public final TextView dialRecordItemSummary;

  @NonNull
  public final TextView dialRecordItemTitle;

  /**
   * Separate from the three per-entry more images and found by the id ic_more.
   */
  @NonNull
  public final ImageView icMore;

  @NonNull
  public final ImageView liveRecordItemIc;

  @NonNull
  public final ConstraintLayout liveRecordItemLayout;

  @NonNull
  public final ImageView liveRecordItemMore;

  @NonNull
  public final TextView liveRecordItemSummary;

  @NonNull
  public final TextView liveRecordItemTitle;

  /**
   * Inner ConstraintLayout with id root_view that sits under the scroll view; it is not the scroll
   * view held in root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout transferLanguageLayout;

  @NonNull
  public final TextView transferLanguageText;

  @NonNull
  public final TextView transferLanguageTitle;

  @NonNull
  public final ImageView videoRecordItemIc;

  @NonNull
  public final ConstraintLayout videoRecordItemLayout;

  @NonNull
  public final ImageView videoRecordItemMore;

  @NonNull
  public final TextView videoRecordItemSummary;

  @NonNull
  public final TextView videoRecordItemTitle;

  /**
   * Stores the references as given, without checks. Here rootView_ is the scroll view that becomes
   * root, and rootView is the inner layout that becomes rootLayout, the reverse of how bind names
   * its locals.
   */
  public LayoutHomeRecordModesBinding(@NonNull NestedScrollView rootView_,
      @NonNull ImageView dialRecordItemIc, @NonNull ConstraintLayout dialRecordItemLayout,
      @NonNull ImageView dialRecordItemMore, @NonNull TextView dialRecordItemSummary,
      @NonNull TextView dialRecordItemTitle, @NonNull ImageView icMore,
      @NonNull ImageView liveRecordItemIc, @NonNull ConstraintLayout liveRecordItemLayout,
      @NonNull ImageView liveRecordItemMore, @NonNull TextView liveRecordItemSummary,
      @NonNull TextView liveRecordItemTitle, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout transferLanguageLayout, @NonNull TextView transferLanguageText,
      @NonNull TextView transferLanguageTitle, @NonNull ImageView videoRecordItemIc,
      @NonNull ConstraintLayout videoRecordItemLayout, @NonNull ImageView videoRecordItemMore,
      @NonNull TextView videoRecordItemSummary, @NonNull TextView videoRecordItemTitle) {
    this.root = rootView_;
    this.dialRecordItemIc = dialRecordItemIc;
    this.dialRecordItemLayout = dialRecordItemLayout;
    this.dialRecordItemMore = dialRecordItemMore;
    this.dialRecordItemSummary = dialRecordItemSummary;
    this.dialRecordItemTitle = dialRecordItemTitle;
    this.icMore = icMore;
    this.liveRecordItemIc = liveRecordItemIc;
    this.liveRecordItemLayout = liveRecordItemLayout;
    this.liveRecordItemMore = liveRecordItemMore;
    this.liveRecordItemSummary = liveRecordItemSummary;
    this.liveRecordItemTitle = liveRecordItemTitle;
    this.rootLayout = rootView;
    this.transferLanguageLayout = transferLanguageLayout;
    this.transferLanguageText = transferLanguageText;
    this.transferLanguageTitle = transferLanguageTitle;
    this.videoRecordItemIc = videoRecordItemIc;
    this.videoRecordItemLayout = videoRecordItemLayout;
    this.videoRecordItemMore = videoRecordItemMore;
    this.videoRecordItemSummary = videoRecordItemSummary;
    this.videoRecordItemTitle = videoRecordItemTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the view gets no container layout params and stays detached.
   */
  @NonNull
  public static LayoutHomeRecordModesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecordModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by addView below; passing parent still lets the
    // inflater build layout params for that parent type. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_home_record_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the view is already in parent before bind runs, so a missing-id failure
    // leaves it attached.
    return bind(root);
  }

  /**
   * Lookups run in order of id name, from dial_record_item_ic to video_record_item_title, and the
   * first null stops them. rootView must be the layout's top NestedScrollView, or the cast in the
   * return fails with ClassCastException.
   */
  @NonNull
  public static LayoutHomeRecordModesBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup just attempted, so after a break it names the missing
    // view.
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw below.
    missingId: {
      id = R.id.dial_record_item_ic;
      // findChildViewById searches the views under rootView and yields null when none has the id.
      ImageView dialRecordItemIc = ViewBindings.findChildViewById(rootView, id);
      if (dialRecordItemIc == null) {
        break missingId;
      }

      id = R.id.dial_record_item_layout;
      ConstraintLayout dialRecordItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialRecordItemLayout == null) {
        break missingId;
      }

      id = R.id.dial_record_item_more;
      ImageView dialRecordItemMore = ViewBindings.findChildViewById(rootView, id);
      if (dialRecordItemMore == null) {
        break missingId;
      }

      id = R.id.dial_record_item_summary;
      TextView dialRecordItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (dialRecordItemSummary == null) {
        break missingId;
      }

      id = R.id.dial_record_item_title;
      TextView dialRecordItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialRecordItemTitle == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.live_record_item_ic;
      ImageView liveRecordItemIc = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordItemIc == null) {
        break missingId;
      }

      id = R.id.live_record_item_layout;
      ConstraintLayout liveRecordItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordItemLayout == null) {
        break missingId;
      }

      id = R.id.live_record_item_more;
      ImageView liveRecordItemMore = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordItemMore == null) {
        break missingId;
      }

      id = R.id.live_record_item_summary;
      TextView liveRecordItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordItemSummary == null) {
        break missingId;
      }

      id = R.id.live_record_item_title;
      TextView liveRecordItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordItemTitle == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local rootView_ is the inner root_view layout; the parameter rootView is the outer
      // view being bound.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.transfer_language_layout;
      ConstraintLayout transferLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLanguageLayout == null) {
        break missingId;
      }

      id = R.id.transfer_language_text;
      TextView transferLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (transferLanguageText == null) {
        break missingId;
      }

      id = R.id.transfer_language_title;
      TextView transferLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferLanguageTitle == null) {
        break missingId;
      }

      id = R.id.video_record_item_ic;
      ImageView videoRecordItemIc = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordItemIc == null) {
        break missingId;
      }

      id = R.id.video_record_item_layout;
      ConstraintLayout videoRecordItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordItemLayout == null) {
        break missingId;
      }

      id = R.id.video_record_item_more;
      ImageView videoRecordItemMore = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordItemMore == null) {
        break missingId;
      }

      id = R.id.video_record_item_summary;
      TextView videoRecordItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordItemSummary == null) {
        break missingId;
      }

      id = R.id.video_record_item_title;
      TextView videoRecordItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordItemTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed.
      return new LayoutHomeRecordModesBinding((NestedScrollView) rootView, dialRecordItemIc,
          dialRecordItemLayout, dialRecordItemMore, dialRecordItemSummary, dialRecordItemTitle,
          icMore, liveRecordItemIc, liveRecordItemLayout, liveRecordItemMore, liveRecordItemSummary,
          liveRecordItemTitle, rootView_, transferLanguageLayout, transferLanguageText,
          transferLanguageTitle, videoRecordItemIc, videoRecordItemLayout, videoRecordItemMore,
          videoRecordItemSummary, videoRecordItemTitle);
    }
    // Example: if the first four lookups succeed and dial_record_item_title is null, id still
    // holds that id. getResourceName turns it into its package:type/entry name, and the message
    // ends with that name. Only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
