/*
 * Holds typed references to the views of the record detail screen layout, so callers reach each
 * view through a field instead of looking it up by id again. An instance comes either from
 * inflate, which inflates activity_record_detail_layout and may attach it to a parent, or from
 * bind on a tree that is already inflated. Both inflate methods end in bind. bind looks up each
 * required id in a fixed order and stops at the first one that is absent, throwing with that
 * resource's name. Otherwise it passes every found view to the constructor, which only stores them
 * in final fields. The header area is wrapped in its own nested RecordDetailTitleBinding rather
 * than exposed as plain views.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.labels.LabelsView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.headset.ui.waveview2.WaveformView2;

/**
 * Implements ViewBinding, whose getRoot exposes the top-level view. Every field is final and set
 * once in the constructor, so the references stay tied to the one tree they were found in, and a
 * newly inflated layout needs a new instance.
 */
public final class ActivityRecordDetailLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind. bind casts it to RelativeLayout, so a layout whose
   * root element has another type fails there with a ClassCastException before any instance is
   * built.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by id complet.
   */
  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final LinearLayout controlLayout;

  /**
   * Looked up by id current_time.
   */
  @NonNull
  public final TextView currentTimeText;

  /**
   * Looked up by id detail_ai_ask, whose name does not match the field name, so searching the
   * layout for the field name will not find this view.
   */
  @NonNull
  public final ImageView dorleLixImage;

  /**
   * Looked up by id detail_find_replace_group. Every field from here through replaceTab comes from
   * an id with a detail_ prefix that the field names drop; for example, searchPreImage comes from
   * detail_search_pre.
   */
  @NonNull
  public final RadioGroup findReplaceGroup;

  @NonNull
  public final TextView floatNameText;

  @NonNull
  public final LinearLayout floatNameLayout;

  @NonNull
  public final ImageView floatNameTipImage;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView replaceAllText;

  @NonNull
  public final EditText replaceEdit;

  @NonNull
  public final LinearLayout replaceLayout;

  @NonNull
  public final TextView replaceOneText;

  @NonNull
  public final ImageView searchNextImage;

  @NonNull
  public final ImageView searchPreImage;

  @NonNull
  public final LinearLayout searchReplaceLayout;

  /**
   * Looked up by id detail_tab_find, whose words run in a different order from the field name;
   * replaceTab likewise comes from detail_tab_replace.
   */
  @NonNull
  public final RadioButton findTab;

  @NonNull
  public final RadioButton replaceTab;

  @NonNull
  public final LinearLayout downNoLayout;

  /**
   * Looked up by id down_seekbar. It is typed as the platform SeekBar, so only the standard
   * SeekBar API is reachable through this field.
   */
  @NonNull
  public final SeekBar downSeekBar;

  /**
   * This field and the next three come from download_cancel, download_des, download_des2 and
   * download_img; the Text and Image suffixes exist only in the field names.
   */
  @NonNull
  public final TextView downloadCancelText;

  @NonNull
  public final TextView downloadDesText;

  @NonNull
  public final TextView downloadDes2Text;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final FrameLayout downloadLayout;

  /**
   * Looked up by id download_retry.
   */
  @NonNull
  public final ImageView downloadRetryImage;

  /**
   * Looked up by id edit_summary_divider. The three divider fields, editSummaryDividerImage,
   * playEditDividerImage and summaryMarkDividerImage, are all ImageViews.
   */
  @NonNull
  public final ImageView editSummaryDividerImage;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * Looked up by the all lower-case id framelayout, which is separate from the other FrameLayout
   * fields such as errorLayout and downloadLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This field and the next three come from item_edit_layout, item_mark_layout, item_play_layout
   * and item_summary_layout, each typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout itemEditLayout;

  @NonNull
  public final LinearLayout itemMarkLayout;

  @NonNull
  public final LinearLayout itemPlayLayout;

  @NonNull
  public final LinearLayout itemSummaryLayout;

  /**
   * The five ImageViews from here through shareImage come from iv_back, iv_edit, iv_search,
   * iv_settings_more and iv_share; the field names replace the iv_ prefix with an Image suffix.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView settingsMoreImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Looked up by id labels and typed as the imported LabelsView class rather than a platform view.
   */
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final FrameLayout musicControlLayout;

  /**
   * Looked up by id not_rec_icon.
   */
  @NonNull
  public final ImageView notRecIconImage;

  @NonNull
  public final LinearLayout notRecLayout;

  /**
   * Looked up by id pause. The view under that id must be a LinearLayout, since that is the type
   * bind assigns it to.
   */
  @NonNull
  public final LinearLayout pauseLayout;

  @NonNull
  public final ImageView playAudioImage;

  @NonNull
  public final LinearLayout playAudioLayout;

  /**
   * Looked up by id play_audio_txt.
   */
  @NonNull
  public final TextView playAudioText;

  @NonNull
  public final ImageView playEditDividerImage;

  /**
   * Looked up by id play_pause_layout. It is separate from playPauseImage, whose id playpause has
   * no underscore.
   */
  @NonNull
  public final LinearLayout playPauseLayout;

  /**
   * Looked up by id play_speed. The speed label is a different field, speedText, which comes from
   * speed_tv.
   */
  @NonNull
  public final LinearLayout playSpeedLayout;

  @NonNull
  public final ImageView playPauseImage;

  /**
   * Looked up by id progress and typed as the app's CircularProgressView, so progress calls go to
   * that class's own API.
   */
  @NonNull
  public final CircularProgressView progressView;

  /**
   * Looked up by id rec_waveview. Despite that id, this is a LottieAnimationView and is distinct
   * from waveformView, which is a WaveformView2.
   */
  @NonNull
  public final LottieAnimationView recWaveformAnim;

  /**
   * Not a raw view: bind finds the view with id record_header and wraps it with
   * RecordDetailTitleBinding.bind. The header's children are therefore reached through this nested
   * binding's fields.
   */
  @NonNull
  public final RecordDetailTitleBinding recordHeaderBinding;

  /**
   * Looked up by id record_recycle_empty_view.
   */
  @NonNull
  public final TextView recordEmptyText;

  @NonNull
  public final RecyclerView recordRecycleView;

  /**
   * Looked up by id recycler_view_container.
   */
  @NonNull
  public final FrameLayout recyclerContainer;

  /**
   * A LottieAnimationView like recWaveformAnim, looked up by id refresh_anim.
   */
  @NonNull
  public final LottieAnimationView refreshAnim;

  @NonNull
  public final TextView rerecText;

  @NonNull
  public final LinearLayout roleStateLayout;

  /**
   * Looked up by id role_state_tv.
   */
  @NonNull
  public final TextView roleStateText;

  /**
   * Holds the very same object as rootView. bind casts the root to RelativeLayout a second time
   * and passes it for this parameter instead of looking up a child id, so a change made through
   * either field affects the one view.
   */
  @NonNull
  public final RelativeLayout rootViewLayout;

  /**
   * Looked up by id scanning.
   */
  @NonNull
  public final ImageView scanningImage;

  /**
   * Looked up by id search_count. searchOverImage below comes from search_over.
   */
  @NonNull
  public final TextView searchCountText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchOverImage;

  /**
   * Looked up by id speed_tv.
   */
  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout startRecLayout;

  @NonNull
  public final ImageView summaryMarkDividerImage;

  /**
   * Looked up by id title, which comes from a different R class than every other id in this
   * binding. Renaming a title id in the app's own resources therefore does not change this lookup.
   */
  @NonNull
  public final StatusBarHeightView titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Looked up by id total_time.
   */
  @NonNull
  public final TextView totalTimeText;

  /**
   * This field and the next five come from upload_cancel, upload_des, upload_img, upload_layout,
   * upload_retry and upload_seekbar. Unlike the download group, there is no counterpart to
   * downloadDes2Text.
   */
  @NonNull
  public final TextView uploadCancelText;

  @NonNull
  public final TextView uploadDesText;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final FrameLayout uploadLayout;

  @NonNull
  public final ImageView uploadRetryImage;

  @NonNull
  public final SeekBar uploadSeekBar;

  /**
   * Looked up by id wave_icon and typed as plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View waveIconView;

  /**
   * Looked up by id wave_root.
   */
  @NonNull
  public final FrameLayout waveRootLayout;

  /**
   * Looked up by id waveview. It is a WaveformView2, distinct from the Lottie view in
   * recWaveformAnim.
   */
  @NonNull
  public final WaveformView2 waveformView;

  /**
   * Stores each argument unchanged in its field and does no checking. Parameters follow the id
   * names while fields use other names, and many parameters share a type. Swapping two same-typed
   * arguments here or in bind would still compile and would silently tie a field to the wrong
   * view.
   */
  public ActivityRecordDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView complet, @NonNull LinearLayout controlLayout,
      @NonNull TextView currentTime, @NonNull ImageView detailDorleLix,
      @NonNull RadioGroup detailFindReplaceGroup, @NonNull TextView detailFloatName,
      @NonNull LinearLayout detailFloatNameLayout, @NonNull ImageView detailFloatNameTip,
      @NonNull LinearLayout detailMoreLayout, @NonNull TextView detailReplaceAll,
      @NonNull EditText detailReplaceEdit, @NonNull LinearLayout detailReplaceLayout,
      @NonNull TextView detailReplaceOne, @NonNull ImageView detailSearchNext,
      @NonNull ImageView detailSearchPre, @NonNull LinearLayout detailSearchReplaceLayout,
      @NonNull RadioButton detailTabFind, @NonNull RadioButton detailTabReplace,
      @NonNull LinearLayout downNoLayout, @NonNull SeekBar downSeekbar,
      @NonNull TextView downloadCancel, @NonNull TextView downloadDes,
      @NonNull TextView downloadDes2, @NonNull ImageView downloadImg,
      @NonNull FrameLayout downloadLayout, @NonNull ImageView downloadRetry,
      @NonNull ImageView editSummaryDivider, @NonNull FrameLayout errorLayout,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout itemEditLayout,
      @NonNull LinearLayout itemMarkLayout, @NonNull LinearLayout itemPlayLayout,
      @NonNull LinearLayout itemSummaryLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull ImageView ivSearch, @NonNull ImageView ivSettingsMore,
      @NonNull ImageView ivShare, @NonNull LabelsView labels,
      @NonNull FrameLayout musicControlLayout, @NonNull ImageView notRecIcon,
      @NonNull LinearLayout notRecLayout, @NonNull LinearLayout pause,
      @NonNull ImageView playAudioImage, @NonNull LinearLayout playAudioLayout,
      @NonNull TextView playAudioTxt, @NonNull ImageView playEditDivider,
      @NonNull LinearLayout playPauseLayout, @NonNull LinearLayout playSpeed,
      @NonNull ImageView playpause, @NonNull CircularProgressView progress,
      @NonNull LottieAnimationView recWaveview, @NonNull RecordDetailTitleBinding recordHeader,
      @NonNull TextView recordRecycleEmptyView, @NonNull RecyclerView recordRecycleView,
      @NonNull FrameLayout recyclerViewContainer, @NonNull LottieAnimationView refreshAnim,
      @NonNull TextView rerecText, @NonNull LinearLayout roleStateLayout,
      @NonNull TextView roleStateTv, @NonNull RelativeLayout rootview, @NonNull ImageView scanning,
      @NonNull TextView searchCount, @NonNull EditText searchEdit, @NonNull ImageView searchOver,
      @NonNull TextView speedTv, @NonNull LinearLayout startRecLayout,
      @NonNull ImageView summaryMarkDivider, @NonNull StatusBarHeightView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView totalTime,
      @NonNull TextView uploadCancel, @NonNull TextView uploadDes, @NonNull ImageView uploadImg,
      @NonNull FrameLayout uploadLayout, @NonNull ImageView uploadRetry,
      @NonNull SeekBar uploadSeekbar, @NonNull View waveIcon, @NonNull FrameLayout waveRoot,
      @NonNull WaveformView2 waveview) {
    this.rootView = rootView;
    this.completeImage = complet;
    this.controlLayout = controlLayout;
    this.currentTimeText = currentTime;
    this.dorleLixImage = detailDorleLix;
    this.findReplaceGroup = detailFindReplaceGroup;
    this.floatNameText = detailFloatName;
    this.floatNameLayout = detailFloatNameLayout;
    this.floatNameTipImage = detailFloatNameTip;
    this.moreLayout = detailMoreLayout;
    this.replaceAllText = detailReplaceAll;
    this.replaceEdit = detailReplaceEdit;
    this.replaceLayout = detailReplaceLayout;
    this.replaceOneText = detailReplaceOne;
    this.searchNextImage = detailSearchNext;
    this.searchPreImage = detailSearchPre;
    this.searchReplaceLayout = detailSearchReplaceLayout;
    this.findTab = detailTabFind;
    this.replaceTab = detailTabReplace;
    this.downNoLayout = downNoLayout;
    this.downSeekBar = downSeekbar;
    this.downloadCancelText = downloadCancel;
    this.downloadDesText = downloadDes;
    this.downloadDes2Text = downloadDes2;
    this.downloadImage = downloadImg;
    this.downloadLayout = downloadLayout;
    this.downloadRetryImage = downloadRetry;
    this.editSummaryDividerImage = editSummaryDivider;
    this.errorLayout = errorLayout;
    this.frameLayout = framelayout;
    this.itemEditLayout = itemEditLayout;
    this.itemMarkLayout = itemMarkLayout;
    this.itemPlayLayout = itemPlayLayout;
    this.itemSummaryLayout = itemSummaryLayout;
    this.backImage = ivBack;
    this.editImage = ivEdit;
    this.searchImage = ivSearch;
    this.settingsMoreImage = ivSettingsMore;
    this.shareImage = ivShare;
    this.labelsView = labels;
    this.musicControlLayout = musicControlLayout;
    this.notRecIconImage = notRecIcon;
    this.notRecLayout = notRecLayout;
    this.pauseLayout = pause;
    this.playAudioImage = playAudioImage;
    this.playAudioLayout = playAudioLayout;
    this.playAudioText = playAudioTxt;
    this.playEditDividerImage = playEditDivider;
    this.playPauseLayout = playPauseLayout;
    this.playSpeedLayout = playSpeed;
    this.playPauseImage = playpause;
    this.progressView = progress;
    this.recWaveformAnim = recWaveview;
    this.recordHeaderBinding = recordHeader;
    this.recordEmptyText = recordRecycleEmptyView;
    this.recordRecycleView = recordRecycleView;
    this.recyclerContainer = recyclerViewContainer;
    this.refreshAnim = refreshAnim;
    this.rerecText = rerecText;
    this.roleStateLayout = roleStateLayout;
    this.roleStateText = roleStateTv;
    this.rootViewLayout = rootview;
    this.scanningImage = scanning;
    this.searchCountText = searchCount;
    this.searchEdit = searchEdit;
    this.searchOverImage = searchOver;
    this.speedText = speedTv;
    this.startRecLayout = startRecLayout;
    this.summaryMarkDividerImage = summaryMarkDivider;
    this.titleBar = title;
    this.titleLayout = titleLayout;
    this.totalTimeText = totalTime;
    this.uploadCancelText = uploadCancel;
    this.uploadDesText = uploadDes;
    this.uploadImage = uploadImg;
    this.uploadLayout = uploadLayout;
    this.uploadRetryImage = uploadRetry;
    this.uploadSeekBar = uploadSeekbar;
    this.waveIconView = waveIcon;
    this.waveRootLayout = waveRoot;
    this.waveformView = waveview;
  }

  /**
   * Required by ViewBinding. Returns the stored root without searching again, so it is the same
   * object as rootViewLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityRecordDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityRecordDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. Giving parent still lets the inflater build
    // layout params for the root from that parent. Not attaching makes the call return the
    // layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_record_detail_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root has already been
      // added to parent by the time bind throws.
      parent.addView(root);
    }
    // Both inflate paths end here, so missing views are reported the same way for freshly inflated
    // and pre-existing trees.
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order. findChildViewById returns null when
   * no view has the id, and its result is cast to the declared local type. A view of the wrong
   * type therefore fails with a ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityRecordDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return at its end, so
    // control reaches the throw below only with id holding the last id tried. For example, if
    // complet is found but control_layout is not, id equals R.id.control_layout at the break and
    // the message names that resource.
    missingId: {
      // First lookup. Checking stops at the first null, so a layout missing several views reports
      // only whichever comes first in this order.
      id = R.id.complet;
      ImageView complet = ViewBindings.findChildViewById(rootView, id);
      if (complet == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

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

      id = R.id.down_no_layout;
      LinearLayout downNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (downNoLayout == null) {
        break missingId;
      }

      id = R.id.down_seekbar;
      SeekBar downSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (downSeekbar == null) {
        break missingId;
      }

      id = R.id.download_cancel;
      TextView downloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (downloadCancel == null) {
        break missingId;
      }

      id = R.id.download_des;
      TextView downloadDes = ViewBindings.findChildViewById(rootView, id);
      if (downloadDes == null) {
        break missingId;
      }

      id = R.id.download_des2;
      TextView downloadDes2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadDes2 == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.download_layout;
      FrameLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_retry;
      ImageView downloadRetry = ViewBindings.findChildViewById(rootView, id);
      if (downloadRetry == null) {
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

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_settings_more;
      ImageView ivSettingsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.music_control_layout;
      FrameLayout musicControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicControlLayout == null) {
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

      id = R.id.pause;
      LinearLayout pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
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

      id = R.id.play_pause_layout;
      LinearLayout playPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.play_speed;
      LinearLayout playSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playSpeed == null) {
        break missingId;
      }

      id = R.id.playpause;
      ImageView playpause = ViewBindings.findChildViewById(rootView, id);
      if (playpause == null) {
        break missingId;
      }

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

      id = R.id.record_header;
      // Looked up as a plain View so it can be handed to the nested binding, which then does its
      // own lookups inside it.
      View recordHeader = ViewBindings.findChildViewById(rootView, id);
      if (recordHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null header
      // view.
      RecordDetailTitleBinding recordHeaderBinding = RecordDetailTitleBinding.bind(recordHeader);

      id = R.id.record_recycle_empty_view;
      TextView recordRecycleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycleEmptyView == null) {
        break missingId;
      }

      id = R.id.record_recycle_view;
      RecyclerView recordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycleView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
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

      // Not a lookup: the root itself is cast and later passed for rootViewLayout. id is not
      // reassigned, so a ClassCastException from this cast escapes as is and is not turned into
      // the missing-view message.
      RelativeLayout rootview = (RelativeLayout) rootView;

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

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.start_rec_layout;
      LinearLayout startRecLayout = ViewBindings.findChildViewById(rootView, id);
      if (startRecLayout == null) {
        break missingId;
      }

      id = R.id.summary_mark_divider;
      ImageView summaryMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryMarkDivider == null) {
        break missingId;
      }

      // The only id here that is not from the app's own R class. The lookup is otherwise
      // identical, and a miss is reported like any other.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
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

      id = R.id.wave_icon;
      View waveIcon = ViewBindings.findChildViewById(rootView, id);
      if (waveIcon == null) {
        break missingId;
      }

      id = R.id.wave_root;
      FrameLayout waveRoot = ViewBindings.findChildViewById(rootView, id);
      if (waveRoot == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return means every lookup above found a view of the
      // expected type.
      id = R.id.waveview;
      WaveformView2 waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      // Passes the views in exactly the constructor's parameter order, and casts the root to
      // RelativeLayout again for the rootView parameter.
      return new ActivityRecordDetailLayoutBinding((RelativeLayout) rootView, complet, controlLayout,
          currentTime, detailDorleLix, detailFindReplaceGroup, detailFloatName, detailFloatNameLayout,
          detailFloatNameTip, detailMoreLayout, detailReplaceAll, detailReplaceEdit,
          detailReplaceLayout, detailReplaceOne, detailSearchNext, detailSearchPre,
          detailSearchReplaceLayout, detailTabFind, detailTabReplace, downNoLayout, downSeekbar,
          downloadCancel, downloadDes, downloadDes2, downloadImg, downloadLayout, downloadRetry,
          editSummaryDivider, errorLayout, framelayout, itemEditLayout, itemMarkLayout,
          itemPlayLayout, itemSummaryLayout, ivBack, ivEdit, ivSearch, ivSettingsMore, ivShare,
          labels, musicControlLayout, notRecIcon, notRecLayout, pause, playAudioImage,
          playAudioLayout, playAudioTxt, playEditDivider, playPauseLayout, playSpeed, playpause,
          progress, recWaveview, recordHeaderBinding, recordRecycleEmptyView, recordRecycleView,
          recyclerViewContainer, refreshAnim, rerecText, roleStateLayout, roleStateTv, rootview,
          scanning, searchCount, searchEdit, searchOver, speedTv, startRecLayout, summaryMarkDivider,
          title, titleLayout, totalTime, uploadCancel, uploadDes, uploadImg, uploadLayout,
          uploadRetry, uploadSeekbar, waveIcon, waveRoot, waveview);
    }
    // Turns the numeric id left by the break into its resource name, of the form package:id/entry.
    // The message then says which view the layout lacks, for example one ending in
    // id/upload_retry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a binding
    // whose fields are unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
