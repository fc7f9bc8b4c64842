/*
 * Gives code typed, direct references to the views of the activity_record_detail_layout2 layout
 * instead of repeated id searches. inflate builds the view tree from that layout, adds the root to
 * a parent when asked, and passes the root to bind. bind searches for each required child by id in
 * a fixed sequence and hands the results, by position, to the constructor, which only stores them
 * in final fields. The outcome is all or nothing: if any required id is absent, bind throws before
 * a binding object exists and names the first missing id. The root itself must be a
 * ConstraintLayout, and getRoot returns it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.view.RecordAppbarLayout;
import tws.iflytek.headset.detail.view.RecordHeader;
import tws.iflytek.headset.detail.view.RecordTabLayout;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.view.RecordPlayLayout;

/**
 * Every field is final and public and is set once in the constructor, so callers reach views
 * directly and nothing here changes after bind returns. Instances come from bind, or from inflate,
 * which ends in bind. The public constructor takes references as given, with no lookup or check.
 */
public final class ActivityRecordDetailLayout2Binding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; when built through bind it is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every view field below, this is non-null whenever the object comes from bind, because
   * bind throws before construction if the child with this id is absent; the annotation itself is
   * not checked at run time.
   */
  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarLayout;

  /**
   * Bound to the child with id complet; bind reads it into a local named complete, so trace it by
   * id rather than by local name.
   */
  @NonNull
  public final ImageView complet;

  /**
   * Filled from the child whose id is detail_ai_ask, not from an id matching this field's name;
   * renaming that id in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final ImageView detailDorleLix;

  @NonNull
  public final RadioGroup detailFindReplaceGroup;

  @NonNull
  public final TextView detailFloatName;

  @NonNull
  public final LinearLayout detailFloatNameLayout;

  @NonNull
  public final ImageView detailFloatNameTip;

  @NonNull
  public final LinearLayout detailMoreLayout;

  @NonNull
  public final TextView detailReplaceAll;

  @NonNull
  public final EditText detailReplaceEdit;

  @NonNull
  public final LinearLayout detailReplaceLayout;

  @NonNull
  public final TextView detailReplaceOne;

  @NonNull
  public final ImageView detailSearchNext;

  @NonNull
  public final ImageView detailSearchPre;

  @NonNull
  public final LinearLayout detailSearchReplaceLayout;

  @NonNull
  public final RadioButton detailTabFind;

  @NonNull
  public final RadioButton detailTabReplace;

  @NonNull
  public final ImageView editSummaryDivider;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FrameLayout flFoot;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * headerAppBar and recordAppbarLayout come from two separate ids, header_app_bar and
   * record_appbar_layout, so they are two distinct views even though their names are close.
   */
  @NonNull
  public final AppBarLayout headerAppBar;

  @NonNull
  public final LinearLayout itemEditLayout;

  @NonNull
  public final LinearLayout itemMarkLayout;

  @NonNull
  public final LinearLayout itemPlayLayout;

  @NonNull
  public final LinearLayout itemSummaryLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRestore;

  /**
   * Typed as the library LabelsView; the layout's labels element must be that class or a subclass,
   * or the typed lookup in bind fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final ImageView notRecIcon;

  @NonNull
  public final LinearLayout notRecLayout;

  @NonNull
  public final ImageView playAudioImage;

  @NonNull
  public final LinearLayout playAudioLayout;

  @NonNull
  public final TextView playAudioTxt;

  @NonNull
  public final ImageView playEditDivider;

  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final LottieAnimationView recWaveview;

  @NonNull
  public final RecordAppbarLayout recordAppbarLayout;

  @NonNull
  public final RecordHeader recordHeader;

  @NonNull
  public final RecordPlayLayout recordPlayLayout;

  @NonNull
  public final RecordTabLayout recordTabLayout;

  @NonNull
  public final ImageView recycleBinBack;

  @NonNull
  public final LottieAnimationView refreshAnim;

  @NonNull
  public final TextView rerecText;

  @NonNull
  public final LinearLayout roleStateLayout;

  @NonNull
  public final TextView roleStateTv;

  /**
   * Not a separate child: bind passes the root itself, cast to ConstraintLayout, so rootview and
   * rootView hold the same object whenever the binding is built by bind, and no lookup by id is
   * made for it.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final ImageView scanning;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchOver;

  @NonNull
  public final LinearLayout startRecLayout;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ImageView summaryMarkDivider;

  @NonNull
  public final FrameLayout titleNormal;

  @NonNull
  public final FrameLayout titleRecycleBin;

  @NonNull
  public final TextView tvDeleteTime;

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

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * First of five fields, down to tvConvertTip, that follow vpContent in both constructor order
   * and lookup order in bind; a missing one among them fails only after every earlier lookup has
   * succeeded.
   */
  @NonNull
  public final LottieAnimationView convertAnimView;

  @NonNull
  public final LinearLayout llConvertProgress;

  @NonNull
  public final LinearLayout llConverting;

  @NonNull
  public final LinearLayout llProcessing;

  @NonNull
  public final TextView tvConvertTip;

  /**
   * Takes arguments purely by position and stores them without checks. Many parameters share a
   * type (ImageView, LinearLayout, TextView), so a swapped pair in a call still compiles yet wires
   * fields to the wrong views; bind is the caller that keeps this order.
   */
  public ActivityRecordDetailLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clContent, @NonNull CollapsingToolbarLayout collapsingtoolbarLayout,
      @NonNull ImageView complet, @NonNull ImageView detailDorleLix,
      @NonNull RadioGroup detailFindReplaceGroup, @NonNull TextView detailFloatName,
      @NonNull LinearLayout detailFloatNameLayout, @NonNull ImageView detailFloatNameTip,
      @NonNull LinearLayout detailMoreLayout, @NonNull TextView detailReplaceAll,
      @NonNull EditText detailReplaceEdit, @NonNull LinearLayout detailReplaceLayout,
      @NonNull TextView detailReplaceOne, @NonNull ImageView detailSearchNext,
      @NonNull ImageView detailSearchPre, @NonNull LinearLayout detailSearchReplaceLayout,
      @NonNull RadioButton detailTabFind, @NonNull RadioButton detailTabReplace,
      @NonNull ImageView editSummaryDivider, @NonNull FrameLayout errorLayout,
      @NonNull FrameLayout flFoot, @NonNull FrameLayout framelayout,
      @NonNull AppBarLayout headerAppBar, @NonNull LinearLayout itemEditLayout,
      @NonNull LinearLayout itemMarkLayout, @NonNull LinearLayout itemPlayLayout,
      @NonNull LinearLayout itemSummaryLayout, @NonNull ImageView ivDelete,
      @NonNull ImageView ivRestore, @NonNull LabelsView labels, @NonNull ImageView notRecIcon,
      @NonNull LinearLayout notRecLayout, @NonNull ImageView playAudioImage,
      @NonNull LinearLayout playAudioLayout, @NonNull TextView playAudioTxt,
      @NonNull ImageView playEditDivider, @NonNull CircularProgressView progress,
      @NonNull LottieAnimationView recWaveview, @NonNull RecordAppbarLayout recordAppbarLayout,
      @NonNull RecordHeader recordHeader, @NonNull RecordPlayLayout recordPlayLayout,
      @NonNull RecordTabLayout recordTabLayout, @NonNull ImageView recycleBinBack,
      @NonNull LottieAnimationView refreshAnim, @NonNull TextView rerecText,
      @NonNull LinearLayout roleStateLayout, @NonNull TextView roleStateTv,
      @NonNull ConstraintLayout rootview, @NonNull ImageView scanning,
      @NonNull TextView searchCount, @NonNull EditText searchEdit, @NonNull ImageView searchOver,
      @NonNull LinearLayout startRecLayout, @NonNull StatusBarHeightView statusBar,
      @NonNull ImageView summaryMarkDivider, @NonNull FrameLayout titleNormal,
      @NonNull FrameLayout titleRecycleBin, @NonNull TextView tvDeleteTime,
      @NonNull TextView uploadCancel, @NonNull TextView uploadDes, @NonNull ImageView uploadImg,
      @NonNull FrameLayout uploadLayout, @NonNull ImageView uploadRetry,
      @NonNull SeekBar uploadSeekbar, @NonNull ViewPager2 vpContent,
      @NonNull LottieAnimationView convertAnimView, @NonNull LinearLayout llConvertProgress,
      @NonNull LinearLayout llConverting, @NonNull LinearLayout llProcessing,
      @NonNull TextView tvConvertTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.collapsingtoolbarLayout = collapsingtoolbarLayout;
    this.complet = complet;
    this.detailDorleLix = detailDorleLix;
    this.detailFindReplaceGroup = detailFindReplaceGroup;
    this.detailFloatName = detailFloatName;
    this.detailFloatNameLayout = detailFloatNameLayout;
    this.detailFloatNameTip = detailFloatNameTip;
    this.detailMoreLayout = detailMoreLayout;
    this.detailReplaceAll = detailReplaceAll;
    this.detailReplaceEdit = detailReplaceEdit;
    this.detailReplaceLayout = detailReplaceLayout;
    this.detailReplaceOne = detailReplaceOne;
    this.detailSearchNext = detailSearchNext;
    this.detailSearchPre = detailSearchPre;
    this.detailSearchReplaceLayout = detailSearchReplaceLayout;
    this.detailTabFind = detailTabFind;
    this.detailTabReplace = detailTabReplace;
    this.editSummaryDivider = editSummaryDivider;
    this.errorLayout = errorLayout;
    this.flFoot = flFoot;
    this.framelayout = framelayout;
    this.headerAppBar = headerAppBar;
    this.itemEditLayout = itemEditLayout;
    this.itemMarkLayout = itemMarkLayout;
    this.itemPlayLayout = itemPlayLayout;
    this.itemSummaryLayout = itemSummaryLayout;
    this.ivDelete = ivDelete;
    this.ivRestore = ivRestore;
    this.labels = labels;
    this.notRecIcon = notRecIcon;
    this.notRecLayout = notRecLayout;
    this.playAudioImage = playAudioImage;
    this.playAudioLayout = playAudioLayout;
    this.playAudioTxt = playAudioTxt;
    this.playEditDivider = playEditDivider;
    this.progress = progress;
    this.recWaveview = recWaveview;
    this.recordAppbarLayout = recordAppbarLayout;
    this.recordHeader = recordHeader;
    this.recordPlayLayout = recordPlayLayout;
    this.recordTabLayout = recordTabLayout;
    this.recycleBinBack = recycleBinBack;
    this.refreshAnim = refreshAnim;
    this.rerecText = rerecText;
    this.roleStateLayout = roleStateLayout;
    this.roleStateTv = roleStateTv;
    // Receives the same root as this.rootView when called from bind, which passes rootLayout, the
    // cast root, in this position.
    this.rootview = rootview;
    this.scanning = scanning;
    this.searchCount = searchCount;
    this.searchEdit = searchEdit;
    this.searchOver = searchOver;
    this.startRecLayout = startRecLayout;
    this.statusBar = statusBar;
    this.summaryMarkDivider = summaryMarkDivider;
    this.titleNormal = titleNormal;
    this.titleRecycleBin = titleRecycleBin;
    this.tvDeleteTime = tvDeleteTime;
    this.uploadCancel = uploadCancel;
    this.uploadDes = uploadDes;
    this.uploadImg = uploadImg;
    this.uploadLayout = uploadLayout;
    this.uploadRetry = uploadRetry;
    this.uploadSeekbar = uploadSeekbar;
    this.vpContent = vpContent;
    this.convertAnimView = convertAnimView;
    this.llConvertProgress = llConvertProgress;
    this.llConverting = llConverting;
    this.llProcessing = llProcessing;
    this.tvConvertTip = tvConvertTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the view that inflate adds to a parent when asked and under which
    // every other bound view was found.
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root element's layout_ attributes into
    // LayoutParams, so those attributes are not applied to the returned root at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams from the root element's layout_
    // attributes; attach is false because LayoutInflater.inflate with attach true returns the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_record_detail_layout2, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, since addView is
      // called on it directly with no check.
      parent.addView(root);
    }
    // bind runs after attachment, so if a required child is missing the exception propagates while
    // the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailLayout2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The label marks a plain block, not a loop: break jumps to the code after the block, and the
    // return at the end of the block means the success path never reaches that code.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById is generic and its result is cast to the local's declared type at this
      // assignment, so a layout element of another class fails here with ClassCastException, not
      // with the missing-view error at the end.
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The local collapsingToolbar feeds the field collapsingtoolbarLayout; the constructor
      // matches by position, so local names need not match field names.
      id = R.id.collapsingtoolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.complet;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      // The id detail_ai_ask ends up in the field detailDorleLix; this pairing exists only through
      // the position of this local in the constructor call.
      id = R.id.detail_ai_ask;
      ImageView detailDorleLix = ViewBindings.findChildViewById(rootView, id);
      if (detailDorleLix == null) {
        break missingId;
      }

      id = R.id.detail_find_replace_group;
      RadioGroup detailFindReplaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailFindReplaceGroup == null) {
        break missingId;
      }

      id = R.id.detail_float_name;
      TextView detailFloatName = ViewBindings.findChildViewById(rootView, id);
      if (detailFloatName == null) {
        break missingId;
      }

      id = R.id.detail_float_name_layout;
      LinearLayout detailFloatNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailFloatNameLayout == null) {
        break missingId;
      }

      id = R.id.detail_float_name_tip;
      ImageView detailFloatNameTip = ViewBindings.findChildViewById(rootView, id);
      if (detailFloatNameTip == null) {
        break missingId;
      }

      id = R.id.detail_more_layout;
      LinearLayout detailMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailMoreLayout == null) {
        break missingId;
      }

      id = R.id.detail_replace_all;
      TextView detailReplaceAll = ViewBindings.findChildViewById(rootView, id);
      if (detailReplaceAll == null) {
        break missingId;
      }

      id = R.id.detail_replace_edit;
      EditText detailReplaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailReplaceEdit == null) {
        break missingId;
      }

      id = R.id.detail_replace_layout;
      LinearLayout detailReplaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailReplaceLayout == null) {
        break missingId;
      }

      id = R.id.detail_replace_one;
      TextView detailReplaceOne = ViewBindings.findChildViewById(rootView, id);
      if (detailReplaceOne == null) {
        break missingId;
      }

      id = R.id.detail_search_next;
      ImageView detailSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (detailSearchNext == null) {
        break missingId;
      }

      id = R.id.detail_search_pre;
      ImageView detailSearchPre = ViewBindings.findChildViewById(rootView, id);
      if (detailSearchPre == null) {
        break missingId;
      }

      id = R.id.detail_search_replace_layout;
      LinearLayout detailSearchReplaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailSearchReplaceLayout == null) {
        break missingId;
      }

      id = R.id.detail_tab_find;
      RadioButton detailTabFind = ViewBindings.findChildViewById(rootView, id);
      if (detailTabFind == null) {
        break missingId;
      }

      id = R.id.detail_tab_replace;
      RadioButton detailTabReplace = ViewBindings.findChildViewById(rootView, id);
      if (detailTabReplace == null) {
        break missingId;
      }

      id = R.id.edit_summary_divider;
      ImageView editSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (editSummaryDivider == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fl_foot;
      FrameLayout flFoot = ViewBindings.findChildViewById(rootView, id);
      if (flFoot == null) {
        break missingId;
      }

      // Example of the failure message: if this is the first id absent, the exception text is
      // "Missing required view with ID: " followed by the resource name ending in id/framelayout.
      id = R.id.framelayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_app_bar;
      AppBarLayout headerAppBar = ViewBindings.findChildViewById(rootView, id);
      if (headerAppBar == null) {
        break missingId;
      }

      id = R.id.item_edit_layout;
      LinearLayout itemEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEditLayout == null) {
        break missingId;
      }

      id = R.id.item_mark_layout;
      LinearLayout itemMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkLayout == null) {
        break missingId;
      }

      id = R.id.item_play_layout;
      LinearLayout itemPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayLayout == null) {
        break missingId;
      }

      id = R.id.item_summary_layout;
      LinearLayout itemSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.not_rec_icon;
      ImageView notRecIcon = ViewBindings.findChildViewById(rootView, id);
      if (notRecIcon == null) {
        break missingId;
      }

      id = R.id.not_rec_layout;
      LinearLayout notRecLayout = ViewBindings.findChildViewById(rootView, id);
      if (notRecLayout == null) {
        break missingId;
      }

      id = R.id.play_audio_image;
      ImageView playAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (playAudioImage == null) {
        break missingId;
      }

      id = R.id.play_audio_layout;
      LinearLayout playAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (playAudioLayout == null) {
        break missingId;
      }

      id = R.id.play_audio_txt;
      TextView playAudioTxt = ViewBindings.findChildViewById(rootView, id);
      if (playAudioTxt == null) {
        break missingId;
      }

      id = R.id.play_edit_divider;
      ImageView playEditDivider = ViewBindings.findChildViewById(rootView, id);
      if (playEditDivider == null) {
        break missingId;
      }

      // CircularProgressView, and RecordAppbarLayout, RecordHeader, RecordPlayLayout and
      // RecordTabLayout further down, are classes from this program's own packages; the layout
      // must declare these classes or subclasses for the typed assignments to succeed.
      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rec_waveview;
      LottieAnimationView recWaveview = ViewBindings.findChildViewById(rootView, id);
      if (recWaveview == null) {
        break missingId;
      }

      id = R.id.record_appbar_layout;
      RecordAppbarLayout recordAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAppbarLayout == null) {
        break missingId;
      }

      id = R.id.record_header;
      RecordHeader recordHeader = ViewBindings.findChildViewById(rootView, id);
      if (recordHeader == null) {
        break missingId;
      }

      id = R.id.record_play_layout;
      RecordPlayLayout recordPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordPlayLayout == null) {
        break missingId;
      }

      id = R.id.record_tab_layout;
      RecordTabLayout recordTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordTabLayout == null) {
        break missingId;
      }

      id = R.id.recycle_bin_back;
      ImageView recycleBinBack = ViewBindings.findChildViewById(rootView, id);
      if (recycleBinBack == null) {
        break missingId;
      }

      id = R.id.refresh_anim;
      LottieAnimationView refreshAnim = ViewBindings.findChildViewById(rootView, id);
      if (refreshAnim == null) {
        break missingId;
      }

      id = R.id.rerec_text;
      TextView rerecText = ViewBindings.findChildViewById(rootView, id);
      if (rerecText == null) {
        break missingId;
      }

      id = R.id.role_state_layout;
      LinearLayout roleStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleStateLayout == null) {
        break missingId;
      }

      id = R.id.role_state_tv;
      TextView roleStateTv = ViewBindings.findChildViewById(rootView, id);
      if (roleStateTv == null) {
        break missingId;
      }

      // The root cast sits between role_state_tv and scanning to match where rootview falls in the
      // constructor's parameter order. If rootView is not a ConstraintLayout, this throws
      // ClassCastException, which leaves bind directly and bypasses the missing-id message, but
      // only after the earlier lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scanning;
      ImageView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      id = R.id.search_count;
      TextView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_over;
      ImageView searchOver = ViewBindings.findChildViewById(rootView, id);
      if (searchOver == null) {
        break missingId;
      }

      id = R.id.start_rec_layout;
      LinearLayout startRecLayout = ViewBindings.findChildViewById(rootView, id);
      if (startRecLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.summary_mark_divider;
      ImageView summaryMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryMarkDivider == null) {
        break missingId;
      }

      id = R.id.title_normal;
      FrameLayout titleNormal = ViewBindings.findChildViewById(rootView, id);
      if (titleNormal == null) {
        break missingId;
      }

      id = R.id.title_recycle_bin;
      FrameLayout titleRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (titleRecycleBin == null) {
        break missingId;
      }

      id = R.id.tv_delete_time;
      TextView tvDeleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTime == null) {
        break missingId;
      }

      id = R.id.upload_cancel;
      TextView uploadCancel = ViewBindings.findChildViewById(rootView, id);
      if (uploadCancel == null) {
        break missingId;
      }

      id = R.id.upload_des;
      TextView uploadDes = ViewBindings.findChildViewById(rootView, id);
      if (uploadDes == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      FrameLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_retry;
      ImageView uploadRetry = ViewBindings.findChildViewById(rootView, id);
      if (uploadRetry == null) {
        break missingId;
      }

      id = R.id.upload_seekbar;
      SeekBar uploadSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (uploadSeekbar == null) {
        break missingId;
      }

      // ViewPager2 is looked up like any other child; its pages and adapter are not set here.
      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The five lookups from here to tv_convert_tip follow vp_content and are passed last to the
      // constructor; a new required view must be added both here and at the matching constructor
      // position.
      id = R.id.convert_anim_view;
      LottieAnimationView convertAnimView = ViewBindings.findChildViewById(rootView, id);
      if (convertAnimView == null) {
        break missingId;
      }

      id = R.id.ll_convert_progress;
      LinearLayout llConvertProgress = ViewBindings.findChildViewById(rootView, id);
      if (llConvertProgress == null) {
        break missingId;
      }

      id = R.id.ll_converting;
      LinearLayout llConverting = ViewBindings.findChildViewById(rootView, id);
      if (llConverting == null) {
        break missingId;
      }

      id = R.id.ll_processing;
      LinearLayout llProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llProcessing == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all required children were found.
      id = R.id.tv_convert_tip;
      TextView tvConvertTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertTip == null) {
        break missingId;
      }

      // rootView is cast a second time for the first parameter, so the rootView and rootview
      // fields end up with the same reference; argument order must match the constructor exactly.
      return new ActivityRecordDetailLayout2Binding((ConstraintLayout) rootView, clContent,
          collapsingToolbar, complete, detailDorleLix, detailFindReplaceGroup, detailFloatName,
          detailFloatNameLayout, detailFloatNameTip, detailMoreLayout, detailReplaceAll,
          detailReplaceEdit, detailReplaceLayout, detailReplaceOne, detailSearchNext, detailSearchPre,
          detailSearchReplaceLayout, detailTabFind, detailTabReplace, editSummaryDivider, errorLayout,
          flFoot, frameLayout, headerAppBar, itemEditLayout, itemMarkLayout, itemPlayLayout,
          itemSummaryLayout, ivDelete, ivRestore, labels, notRecIcon, notRecLayout, playAudioImage,
          playAudioLayout, playAudioTxt, playEditDivider, progress, recWaveview, recordAppbarLayout,
          recordHeader, recordPlayLayout, recordTabLayout, recycleBinBack, refreshAnim, rerecText,
          roleStateLayout, roleStateTv, rootLayout, scanning, searchCount, searchEdit, searchOver,
          startRecLayout, statusBar, summaryMarkDivider, titleNormal, titleRecycleBin, tvDeleteTime,
          uploadCancel, uploadDes, uploadImg, uploadLayout, uploadRetry, uploadSeekbar, vpContent,
          convertAnimView, llConvertProgress, llConverting, llProcessing, tvConvertTip);
    }
    // id still holds the value assigned just before the failing lookup, because every assignment
    // precedes its lookup. getResourceName turns it into the form package:id/entry, for example
    // ending in id/cl_content when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, thrown from bind
    // and so from either inflate as well; nothing is returned and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
