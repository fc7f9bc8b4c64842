/*
 * Maps the activity_touch_edit_wb layout onto 23 typed final view fields plus its LinearLayout
 * root. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required ID in declaration order and casts each match. Only when every lookup succeeds does
 * it call the constructor, which just stores the references. A missing ID aborts with an exception
 * naming it, so a returned binding never has a null field.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * The field list, the constructor parameters and the arguments built in bind share one order. A
 * view added to one must be added to all three at the same position.
 */
public final class ActivityTouchEditWbBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout's outermost element has to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind stores whichever view has this ID without a cast. upOfflineLayout
   * is handled the same way.
   */
  @NonNull
  public final View downOfflineLayout;

  @NonNull
  public final ImageView lfClose;

  @NonNull
  public final LinearLayout lfCloseLay;

  @NonNull
  public final ImageView lfDialClose;

  @NonNull
  public final LinearLayout lfDialCloseLay;

  @NonNull
  public final TextView lfDialCloseTv;

  @NonNull
  public final ImageView lfHangUp;

  @NonNull
  public final LinearLayout lfHangUpLay;

  @NonNull
  public final ImageView lfNext;

  @NonNull
  public final LinearLayout lfNextLay;

  @NonNull
  public final ImageView lfPre;

  @NonNull
  public final LinearLayout lfPreLay;

  @NonNull
  public final ImageView lfStartRecord;

  @NonNull
  public final LinearLayout lfStartRecordLay;

  @NonNull
  public final TextView lfStartRecordTip;

  @NonNull
  public final TextView lfStartRecordTv;

  @NonNull
  public final ImageView lfStartStop;

  @NonNull
  public final LinearLayout lfStartStopLay;

  @NonNull
  public final ImageView lfSysAiHelper;

  @NonNull
  public final LinearLayout lfSysAiHelperLay;

  @NonNull
  public final TextView lfSysAiHelperTip;

  @NonNull
  public final TextView lfVersionTip;

  @NonNull
  public final View upOfflineLayout;

  /**
   * Expects the root followed by the 23 child views in the order bind supplies them. Nothing is
   * checked at run time, so a direct caller is responsible for passing the views of this layout.
   */
  public ActivityTouchEditWbBinding(@NonNull LinearLayout rootView,
      @NonNull View downOfflineLayout, @NonNull ImageView lfClose,
      @NonNull LinearLayout lfCloseLay, @NonNull ImageView lfDialClose,
      @NonNull LinearLayout lfDialCloseLay, @NonNull TextView lfDialCloseTv,
      @NonNull ImageView lfHangUp, @NonNull LinearLayout lfHangUpLay, @NonNull ImageView lfNext,
      @NonNull LinearLayout lfNextLay, @NonNull ImageView lfPre, @NonNull LinearLayout lfPreLay,
      @NonNull ImageView lfStartRecord, @NonNull LinearLayout lfStartRecordLay,
      @NonNull TextView lfStartRecordTip, @NonNull TextView lfStartRecordTv,
      @NonNull ImageView lfStartStop, @NonNull LinearLayout lfStartStopLay,
      @NonNull ImageView lfSysAiHelper, @NonNull LinearLayout lfSysAiHelperLay,
      @NonNull TextView lfSysAiHelperTip, @NonNull TextView lfVersionTip,
      @NonNull View upOfflineLayout) {
    this.rootView = rootView;
    this.downOfflineLayout = downOfflineLayout;
    this.lfClose = lfClose;
    this.lfCloseLay = lfCloseLay;
    this.lfDialClose = lfDialClose;
    this.lfDialCloseLay = lfDialCloseLay;
    this.lfDialCloseTv = lfDialCloseTv;
    this.lfHangUp = lfHangUp;
    this.lfHangUpLay = lfHangUpLay;
    this.lfNext = lfNext;
    this.lfNextLay = lfNextLay;
    this.lfPre = lfPre;
    this.lfPreLay = lfPreLay;
    this.lfStartRecord = lfStartRecord;
    this.lfStartRecordLay = lfStartRecordLay;
    this.lfStartRecordTip = lfStartRecordTip;
    this.lfStartRecordTv = lfStartRecordTv;
    this.lfStartStop = lfStartStop;
    this.lfStartStopLay = lfStartStopLay;
    this.lfSysAiHelper = lfSysAiHelper;
    this.lfSysAiHelperLay = lfSysAiHelperLay;
    this.lfSysAiHelperTip = lfSysAiHelperTip;
    this.lfVersionTip = lfVersionTip;
    this.upOfflineLayout = upOfflineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchEditWbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchEditWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. This keeps the returned view the layout root, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_touch_edit_wb, parent, false);
    // Attaching happens here, before bind. If a required view is absent, the root is already in
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchEditWbBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // A failed check breaks out of this block with id still set to the ID being looked up, so the
    // code after the block knows which view was missing.
    missingId: {
      // Lookups follow declaration order, so when several views are missing, the first in this
      // order is the one reported. For example, if both lf_next and lf_version_tip are missing,
      // lf_next is named.
      id = R.id.down_offline_layout;
      // No cast, because the field is a plain View; this lookup can only fail by returning null.
      View downOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (downOfflineLayout == null) {
        break missingId;
      }

      id = R.id.lf_close;
      ImageView lfClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfClose == null) {
        break missingId;
      }

      id = R.id.lf_close_lay;
      LinearLayout lfCloseLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfCloseLay == null) {
        break missingId;
      }

      id = R.id.lf_dial_close;
      ImageView lfDialClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfDialClose == null) {
        break missingId;
      }

      id = R.id.lf_dial_close_lay;
      LinearLayout lfDialCloseLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfDialCloseLay == null) {
        break missingId;
      }

      id = R.id.lf_dial_close_tv;
      TextView lfDialCloseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lfDialCloseTv == null) {
        break missingId;
      }

      id = R.id.lf_hang_up;
      ImageView lfHangUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfHangUp == null) {
        break missingId;
      }

      id = R.id.lf_hang_up_lay;
      LinearLayout lfHangUpLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfHangUpLay == null) {
        break missingId;
      }

      id = R.id.lf_next;
      ImageView lfNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfNext == null) {
        break missingId;
      }

      id = R.id.lf_next_lay;
      LinearLayout lfNextLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfNextLay == null) {
        break missingId;
      }

      id = R.id.lf_pre;
      ImageView lfPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfPre == null) {
        break missingId;
      }

      id = R.id.lf_pre_lay;
      LinearLayout lfPreLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfPreLay == null) {
        break missingId;
      }

      id = R.id.lf_start_record;
      ImageView lfStartRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfStartRecord == null) {
        break missingId;
      }

      id = R.id.lf_start_record_lay;
      LinearLayout lfStartRecordLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfStartRecordLay == null) {
        break missingId;
      }

      id = R.id.lf_start_record_tip;
      TextView lfStartRecordTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lfStartRecordTip == null) {
        break missingId;
      }

      id = R.id.lf_start_record_tv;
      TextView lfStartRecordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lfStartRecordTv == null) {
        break missingId;
      }

      id = R.id.lf_start_stop;
      ImageView lfStartStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfStartStop == null) {
        break missingId;
      }

      id = R.id.lf_start_stop_lay;
      LinearLayout lfStartStopLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopLay == null) {
        break missingId;
      }

      id = R.id.lf_sys_ai_helper;
      ImageView lfSysAiHelper = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfSysAiHelper == null) {
        break missingId;
      }

      id = R.id.lf_sys_ai_helper_lay;
      LinearLayout lfSysAiHelperLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfSysAiHelperLay == null) {
        break missingId;
      }

      id = R.id.lf_sys_ai_helper_tip;
      TextView lfSysAiHelperTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lfSysAiHelperTip == null) {
        break missingId;
      }

      id = R.id.lf_version_tip;
      TextView lfVersionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lfVersionTip == null) {
        break missingId;
      }

      id = R.id.up_offline_layout;
      // Last lookup; like downOfflineLayout, it is stored as a plain View.
      View upOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (upOfflineLayout == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The cast of rootView comes after them and
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTouchEditWbBinding((LinearLayout) rootView, downOfflineLayout, lfClose,
          lfCloseLay, lfDialClose, lfDialCloseLay, lfDialCloseTv, lfHangUp, lfHangUpLay, lfNext,
          lfNextLay, lfPre, lfPreLay, lfStartRecord, lfStartRecordLay, lfStartRecordTip,
          lfStartRecordTv, lfStartStop, lfStartStopLay, lfSysAiHelper, lfSysAiHelperLay,
          lfSysAiHelperTip, lfVersionTip, upOfflineLayout);
    }
    // Resolves the failed integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception instead of returning a binding that would hold a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
