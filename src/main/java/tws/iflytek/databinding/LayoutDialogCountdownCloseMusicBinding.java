/*
 * Gives typed access to the views of the countdown dialog layout, either by inflating it through
 * inflate or by wrapping an existing tree through bind. bind checks six child ids in order and
 * throws on the first one it cannot find; otherwise it builds a binding whose final fields never
 * change. The ids come from two R classes: content and title from the imported one, and the rest,
 * along with the layout itself, from the fully qualified one.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.ui.seekbar.TimerSeekBar;

public final class LayoutDialogCountdownCloseMusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RelativeLayout layoutBlack;

  @NonNull
  public final TimerSeekBar timerSeekBar;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters layoutblack and timerseekbar land in the fields layoutBlack and timerSeekBar.
   * Arguments are stored unchecked, so only bind guarantees they are non-null.
   */
  public LayoutDialogCountdownCloseMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageView dialogClose,
      @NonNull RelativeLayout layoutblack, @NonNull TimerSeekBar timerseekbar,
      @NonNull RelativeLayout title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.dialogClose = dialogClose;
    this.layoutBlack = layoutblack;
    this.timerSeekBar = timerseekbar;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCountdownCloseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCountdownCloseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified R class because the imported R here is a
    // different one. Attach stays false so the parent only supplies layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.layout_dialog_countdown_close_music,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCountdownCloseMusicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so at a break id names the missing view. If both
    // content and title are absent, the error names content because it is checked first.
    missingId: {
      id = R.id.content;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.dialog_close;
      ImageView dialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.layoutblack;
      RelativeLayout layoutblack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutblack == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.timerseekbar;
      // The cast throws ClassCastException if the view with this id is not a TimerSeekBar.
      TimerSeekBar timerseekbar = (TimerSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (timerseekbar == null) {
        break missingId;
      }

      id = R.id.title;
      // In this layout title is a RelativeLayout, while tvTitle below is the TextView.
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogCountdownCloseMusicBinding((RelativeLayout) rootView, content,
          dialogClose, layoutblack, timerseekbar, title, tvTitle);
    }
    // Resolves the numeric id back to a name such as package:id/timerseekbar, so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
