/*
 * Binds the views of the call translation record detail layout into typed, final public fields, so
 * callers need no findViewById calls or casts. inflate inflates
 * R.layout.activity_call_translation_record_detail without attaching it, optionally adds it to a
 * parent, then delegates to bind. bind can also be called directly on an already inflated root. It
 * resolves each required child in a fixed order and hands them all to the constructor, and the
 * first child absent from the hierarchy aborts with a NullPointerException naming its resource.
 * The root RelativeLayout is held twice: privately as rootView for getRoot, and publicly as
 * rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.vellalix.view.CallTranslationPlayerView;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Every field is final and set once in the constructor, so one binding always refers to the views
 * of a single inflated hierarchy.
 */
public final class ActivityCallTranslationRecordDetailBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind passes the inflated root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the constructor parameter complet and bound to R.id.complet.
   */
  @NonNull
  public final ImageView complete;

  /**
   * Bound to R.id.detail_ai_ask, whose name differs from this field's name.
   */
  @NonNull
  public final ImageView detailDorleLix;

  @NonNull
  public final CallTranslationPlayerView detailPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSettingsMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llLoadingFail;

  @NonNull
  public final RecyclerView recordRecycleView;

  @NonNull
  public final LinearLayout recyclerViewContainer;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final LinearLayout roleStateLayout;

  @NonNull
  public final TextView roleStateTv;

  /**
   * Not a looked-up child: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Its id is read from com.vl.sbc.R, not from the R class used for the other views.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView uploadCancel;

  @NonNull
  public final TextView uploadDes;

  @NonNull
  public final ImageView uploadImg;

  @NonNull
  public final FrameLayout uploadLayout;

  @NonNull
  public final ImageView uploadRetry;

  @NonNull
  public final SeekBar uploadSeekbar;

  public ActivityCallTranslationRecordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView complet, @NonNull ImageView detailDorleLix,
      @NonNull CallTranslationPlayerView detailPlayer, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopy, @NonNull ImageView ivEdit, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSettingsMore, @NonNull ImageView ivShare,
      @NonNull LinearLayout llLoadingFail, @NonNull RecyclerView recordRecycleView,
      @NonNull LinearLayout recyclerViewContainer, @NonNull TextView refresh,
      @NonNull LinearLayout roleStateLayout, @NonNull TextView roleStateTv,
      @NonNull RelativeLayout rootview, @NonNull StatusBarHeightView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView uploadCancel,
      @NonNull TextView uploadDes, @NonNull ImageView uploadImg, @NonNull FrameLayout uploadLayout,
      @NonNull ImageView uploadRetry, @NonNull SeekBar uploadSeekbar) {
    this.rootView = rootView;
    this.complete = complet;
    this.detailDorleLix = detailDorleLix;
    this.detailPlayer = detailPlayer;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivEdit = ivEdit;
    this.ivSearch = ivSearch;
    this.ivSettingsMore = ivSettingsMore;
    this.ivShare = ivShare;
    this.llLoadingFail = llLoadingFail;
    this.recordRecycleView = recordRecycleView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.refresh = refresh;
    this.roleStateLayout = roleStateLayout;
    this.roleStateTv = roleStateTv;
    this.rootLayout = rootview;
    this.title = title;
    this.titleLayout = titleLayout;
    this.uploadCancel = uploadCancel;
    this.uploadDes = uploadDes;
    this.uploadImg = uploadImg;
    this.uploadLayout = uploadLayout;
    this.uploadRetry = uploadRetry;
    this.uploadSeekbar = uploadSeekbar;
  }

  /**
   * Overrides ViewBinding. It returns the layout root, which is also exposed as rootLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallTranslationRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not resolved against any
    // container, and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallTranslationRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the view is still inflated with
    // the parent's layout params and then added by addView below.
    View root = inflater.inflate(R.layout.activity_call_translation_record_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required child is found; rootView must be a RelativeLayout, or
   * the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityCallTranslationRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the throw below with id still holding the lookup that
    // failed; for example, if iv_copy is absent, the four earlier lookups succeeded and id is
    // R.id.iv_copy.
    missingId: {
      id = R.id.complet;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; a match of another type fails the cast with ClassCastException.
      ImageView complete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.detail_ai_ask;
      ImageView detailDorleLix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailDorleLix == null) {
        break missingId;
      }

      id = R.id.detail_player;
      CallTranslationPlayerView detailPlayer = (CallTranslationPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_settings_more;
      ImageView ivSettingsMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_loading_fail;
      LinearLayout llLoadingFail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoadingFail == null) {
        break missingId;
      }

      id = R.id.record_recycle_view;
      RecyclerView recordRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordRecycleView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      LinearLayout recyclerViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.role_state_layout;
      LinearLayout roleStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roleStateLayout == null) {
        break missingId;
      }

      id = R.id.role_state_tv;
      TextView roleStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roleStateTv == null) {
        break missingId;
      }

      // Needs no lookup, so id keeps R.id.role_state_tv here; a root of the wrong type throws
      // ClassCastException at this point, before title is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The only id here taken from com.vl.sbc.R; the layout must use that same resource id for
      // title to be found.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.upload_cancel;
      TextView uploadCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadCancel == null) {
        break missingId;
      }

      id = R.id.upload_des;
      TextView uploadDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDes == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      FrameLayout uploadLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_retry;
      ImageView uploadRetry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadRetry == null) {
        break missingId;
      }

      id = R.id.upload_seekbar;
      SeekBar uploadSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (uploadSeekbar == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The arguments must follow the
      // constructor's parameter order exactly, because many share a type (ImageView, TextView,
      // LinearLayout), so a swap would still compile.
      return new ActivityCallTranslationRecordDetailBinding((RelativeLayout) rootView, complete,
          detailDorleLix, detailPlayer, ivBack, ivCopy, ivEdit, ivSearch, ivSettingsMore, ivShare,
          llLoadingFail, recordRecycleView, recyclerViewContainer, refresh, roleStateLayout,
          roleStateTv, rootLayout, title, titleLayout, uploadCancel, uploadDes, uploadImg,
          uploadLayout, uploadRetry, uploadSeekbar);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Views are required, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
