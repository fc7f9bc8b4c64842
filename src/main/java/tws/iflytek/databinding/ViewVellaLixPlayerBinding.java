/*
 * Gives typed access to a player panel inflated from R.layout.view_call_trans_player: a
 * FrameLayout root with three TextViews, an ImageView, a SeekBar and eight LinearLayout
 * containers. inflate builds the tree, and bind resolves thirteen children by id in a fixed order.
 * It returns a binding only if every one exists and otherwise throws a NullPointerException naming
 * the first missing id. The constructor only stores references, leaving bind as the single place
 * where presence is checked.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewVellaLixPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayout pauseOrg;

  @NonNull
  public final LinearLayout pauseTrans;

  @NonNull
  public final LinearLayout playSpeed;

  @NonNull
  public final LinearLayout playerCtrlLayout;

  @NonNull
  public final ImageView playerDownloadingHeader;

  @NonNull
  public final LinearLayout playerDownloadingLayout;

  @NonNull
  public final LinearLayout playerPlayEntryLayout;

  @NonNull
  public final LinearLayout playerPlayOrg;

  @NonNull
  public final LinearLayout playerPlayTrans;

  @NonNull
  public final SeekBar playerPlayingProgressBar;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView totalTime;

  /**
   * Fourteen positional arguments, eight of them LinearLayout; swapping two of those still
   * compiles, so the order must match the field order and the call in bind.
   */
  public ViewVellaLixPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView currentTime,
      @NonNull LinearLayout pauseOrg, @NonNull LinearLayout pauseTrans,
      @NonNull LinearLayout playSpeed, @NonNull LinearLayout playerCtrlLayout,
      @NonNull ImageView playerDownloadingHeader, @NonNull LinearLayout playerDownloadingLayout,
      @NonNull LinearLayout playerPlayEntryLayout, @NonNull LinearLayout playerPlayOrg,
      @NonNull LinearLayout playerPlayTrans, @NonNull SeekBar playerPlayingProgressBar,
      @NonNull TextView speedTv, @NonNull TextView totalTime) {
    this.root = rootView;
    this.currentTime = currentTime;
    this.pauseOrg = pauseOrg;
    this.pauseTrans = pauseTrans;
    this.playSpeed = playSpeed;
    this.playerCtrlLayout = playerCtrlLayout;
    this.playerDownloadingHeader = playerDownloadingHeader;
    this.playerDownloadingLayout = playerDownloadingLayout;
    this.playerPlayEntryLayout = playerPlayEntryLayout;
    this.playerPlayOrg = playerPlayOrg;
    this.playerPlayTrans = playerPlayTrans;
    this.playerPlayingProgressBar = playerPlayingProgressBar;
    this.speedTv = speedTv;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewVellaLixPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVellaLixPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_call_trans_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVellaLixPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order: if player_play_org were missing, the eight before it would
    // already have succeeded, id would be R.id.player_play_org at the break, and player_play_trans
    // through total_time would be skipped.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.pause_org;
      // A view found under this id that is not a LinearLayout throws ClassCastException here
      // instead of taking the missing-view path.
      LinearLayout pauseOrg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pauseOrg == null) {
        break missingId;
      }

      id = R.id.pause_trans;
      LinearLayout pauseTrans = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pauseTrans == null) {
        break missingId;
      }

      id = R.id.play_speed;
      LinearLayout playSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playSpeed == null) {
        break missingId;
      }

      id = R.id.player_ctrl_layout;
      LinearLayout playerCtrlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlLayout == null) {
        break missingId;
      }

      id = R.id.player_downloading_header;
      ImageView playerDownloadingHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerDownloadingHeader == null) {
        break missingId;
      }

      id = R.id.player_downloading_layout;
      LinearLayout playerDownloadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerDownloadingLayout == null) {
        break missingId;
      }

      id = R.id.player_play_entry_layout;
      LinearLayout playerPlayEntryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerPlayEntryLayout == null) {
        break missingId;
      }

      id = R.id.player_play_org;
      LinearLayout playerPlayOrg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerPlayOrg == null) {
        break missingId;
      }

      id = R.id.player_play_trans;
      LinearLayout playerPlayTrans = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerPlayTrans == null) {
        break missingId;
      }

      id = R.id.player_playing_progress_bar;
      // The view under player_playing_progress_bar is cast to SeekBar, so it must be a SeekBar or
      // a subclass of it.
      SeekBar playerPlayingProgressBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (playerPlayingProgressBar == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes after all thirteen lookups, so a root of another
      // type fails only once every child is present.
      return new ViewVellaLixPlayerBinding((FrameLayout) rootView, currentTime, pauseOrg,
          pauseTrans, playSpeed, playerCtrlLayout, playerDownloadingHeader, playerDownloadingLayout,
          playerPlayEntryLayout, playerPlayOrg, playerPlayTrans, playerPlayingProgressBar, speedTv,
          totalTime);
    }
    // Reached only by a break, so id is the first of the thirteen ids whose lookup returned null;
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
