/*
 * Binds the pop_recording_realtime_share layout: a LinearLayout root with a close image, a
 * RecyclerView, and three setting rows, each paired with a value view. inflate creates the layout
 * detached and hands its root to bind, which finds eight children by id in a fixed order. The
 * first absent child stops the lookups and causes a NullPointerException naming its id. Otherwise
 * the constructor stores all eight plus the root. Each row layout and its value view are kept as
 * separate fields for the can-see-while-end, expiration-date and setting-password settings.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRecordingRealtimeShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final LinearLayout shareCanSeeWhileEndLayout;

  /**
   * The can-see-while-end value is shown by an ImageView, whereas the expiration-date and password
   * values are TextViews.
   */
  @NonNull
  public final ImageView shareCanSeeWhileEndValue;

  @NonNull
  public final LinearLayout shareExpirationDateLayout;

  @NonNull
  public final TextView shareExpirationDateValue;

  /**
   * No adapter or layout manager is set here. Callers must supply both before the list shows any
   * items.
   */
  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final LinearLayout shareSettingPasswordLayout;

  @NonNull
  public final TextView shareSettingPasswordValue;

  /**
   * Stores references only; no view is checked or configured here.
   */
  public PopRecordingRealtimeShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popClose, @NonNull LinearLayout shareCanSeeWhileEndLayout,
      @NonNull ImageView shareCanSeeWhileEndValue, @NonNull LinearLayout shareExpirationDateLayout,
      @NonNull TextView shareExpirationDateValue, @NonNull RecyclerView shareRecyclerView,
      @NonNull LinearLayout shareSettingPasswordLayout,
      @NonNull TextView shareSettingPasswordValue) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.shareCanSeeWhileEndLayout = shareCanSeeWhileEndLayout;
    this.shareCanSeeWhileEndValue = shareCanSeeWhileEndValue;
    this.shareExpirationDateLayout = shareExpirationDateLayout;
    this.shareExpirationDateValue = shareExpirationDateValue;
    this.shareRecyclerView = shareRecyclerView;
    this.shareSettingPasswordLayout = shareSettingPasswordLayout;
    this.shareSettingPasswordValue = shareSettingPasswordValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordingRealtimeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordingRealtimeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView below attaches the view when requested, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_recording_realtime_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordingRealtimeShareBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the message after a break names the view that ended
    // the sequence.
    int id;
    missingId: {
      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.share_can_see_while_end_layout;
      LinearLayout shareCanSeeWhileEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCanSeeWhileEndLayout == null) {
        break missingId;
      }

      id = R.id.share_can_see_while_end_value;
      ImageView shareCanSeeWhileEndValue = ViewBindings.findChildViewById(rootView, id);
      if (shareCanSeeWhileEndValue == null) {
        break missingId;
      }

      id = R.id.share_expiration_date_layout;
      LinearLayout shareExpirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareExpirationDateLayout == null) {
        break missingId;
      }

      id = R.id.share_expiration_date_value;
      TextView shareExpirationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (shareExpirationDateValue == null) {
        break missingId;
      }

      // The view with this id must be a RecyclerView. A different view type there throws
      // ClassCastException at this assignment instead of the missing-view exception.
      id = R.id.share_recycler_view;
      RecyclerView shareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      id = R.id.share_setting_password_layout;
      LinearLayout shareSettingPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingPasswordLayout == null) {
        break missingId;
      }

      id = R.id.share_setting_password_value;
      TextView shareSettingPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingPasswordValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast still requires a LinearLayout
      // root.
      return new PopRecordingRealtimeShareBinding((LinearLayout) rootView, popClose,
          shareCanSeeWhileEndLayout, shareCanSeeWhileEndValue, shareExpirationDateLayout,
          shareExpirationDateValue, shareRecyclerView, shareSettingPasswordLayout,
          shareSettingPasswordValue);
    }
    // Runs only after a break. getResourceName turns the failing id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
