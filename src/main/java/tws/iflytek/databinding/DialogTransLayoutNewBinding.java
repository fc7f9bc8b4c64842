/*
 * Wraps the inflated dialog_trans_layout_new layout with one typed field per required view,
 * including a RecyclerView and a DialogBottomControlView. inflate creates the view without
 * attaching it, optionally adds it to the parent, then calls bind. bind looks each view up among
 * the root's descendants in a fixed order, returning a fully populated binding or throwing with
 * the resource name of the first id that was absent. The root LinearLayout appears twice, as root
 * and innerRoot, since bind reuses the root view for innerRoot instead of searching for it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.dialogtrans.view.DialogBottomControlView;

public final class DialogTransLayoutNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView baseTitleName;

  /**
   * Found as a child by the control_bg id, so it is a view distinct from root.
   */
  @NonNull
  public final FrameLayout controlBg;

  @NonNull
  public final TextView count;

  @NonNull
  public final DialogBottomControlView dialogBottomControl;

  @NonNull
  public final ImageView dialogTransErrorImg;

  @NonNull
  public final LinearLayout dialogTransErrorLayout;

  @NonNull
  public final TextView dialogTransErrorTv;

  @NonNull
  public final LinearLayout dialogTransNoNetworkLayout;

  @NonNull
  public final LinearLayout dialogTransNoNetworkVolteLayout;

  @NonNull
  public final LinearLayout dialogTransNoServiceLayout;

  @NonNull
  public final TextView dialogTransNoServiceTv;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView packetLoss;

  @NonNull
  public final TextView recordingTv;

  /**
   * Same object as root: bind fills it by casting the root view, so changes through either field
   * affect one LinearLayout.
   */
  @NonNull
  public final LinearLayout innerRoot;

  @NonNull
  public final LinearLayout transBack;

  /**
   * Stores references as passed with no checks. bind passes the root view for both rootView and
   * innerRoot.
   */
  public DialogTransLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseTitleName, @NonNull FrameLayout controlBg, @NonNull TextView count,
      @NonNull DialogBottomControlView dialogBottomControl, @NonNull ImageView dialogTransErrorImg,
      @NonNull LinearLayout dialogTransErrorLayout, @NonNull TextView dialogTransErrorTv,
      @NonNull LinearLayout dialogTransNoNetworkLayout,
      @NonNull LinearLayout dialogTransNoNetworkVolteLayout,
      @NonNull LinearLayout dialogTransNoServiceLayout, @NonNull TextView dialogTransNoServiceTv,
      @NonNull RecyclerView listview, @NonNull TextView packetLoss, @NonNull TextView recordingTv,
      @NonNull LinearLayout innerRoot, @NonNull LinearLayout transBack) {
    this.root = rootView;
    this.baseTitleName = baseTitleName;
    this.controlBg = controlBg;
    this.count = count;
    this.dialogBottomControl = dialogBottomControl;
    this.dialogTransErrorImg = dialogTransErrorImg;
    this.dialogTransErrorLayout = dialogTransErrorLayout;
    this.dialogTransErrorTv = dialogTransErrorTv;
    this.dialogTransNoNetworkLayout = dialogTransNoNetworkLayout;
    this.dialogTransNoNetworkVolteLayout = dialogTransNoNetworkVolteLayout;
    this.dialogTransNoServiceLayout = dialogTransNoServiceLayout;
    this.dialogTransNoServiceTv = dialogTransNoServiceTv;
    this.listview = listview;
    this.packetLoss = packetLoss;
    this.recordingTv = recordingTv;
    this.innerRoot = innerRoot;
    this.transBack = transBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTransLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trans_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null from any lookup breaks out at once with id set to that lookup, so later views are not
    // searched and the exception names only the first gap.
    missingId: {
      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.control_bg;
      FrameLayout controlBg = ViewBindings.findChildViewById(rootView, id);
      if (controlBg == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_control;
      // Assignment to the declared type casts the found view, so a view with this id but another
      // class throws ClassCastException instead of reporting a missing id.
      DialogBottomControlView dialogBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomControl == null) {
        break missingId;
      }

      id = R.id.dialog_trans_error_img;
      ImageView dialogTransErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransErrorImg == null) {
        break missingId;
      }

      id = R.id.dialog_trans_error_layout;
      LinearLayout dialogTransErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransErrorLayout == null) {
        break missingId;
      }

      id = R.id.dialog_trans_error_tv;
      TextView dialogTransErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransErrorTv == null) {
        break missingId;
      }

      id = R.id.dialog_trans_no_network_layout;
      LinearLayout dialogTransNoNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransNoNetworkLayout == null) {
        break missingId;
      }

      id = R.id.dialog_trans_no_network_volte_layout;
      LinearLayout dialogTransNoNetworkVolteLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransNoNetworkVolteLayout == null) {
        break missingId;
      }

      id = R.id.dialog_trans_no_service_layout;
      LinearLayout dialogTransNoServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransNoServiceLayout == null) {
        break missingId;
      }

      id = R.id.dialog_trans_no_service_tv;
      TextView dialogTransNoServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransNoServiceTv == null) {
        break missingId;
      }

      id = R.id.listview;
      // Any RecyclerView found under listview is accepted, and no adapter or layout manager is set
      // here.
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.packet_loss;
      TextView packetLoss = ViewBindings.findChildViewById(rootView, id);
      if (packetLoss == null) {
        break missingId;
      }

      id = R.id.recording_tv;
      TextView recordingTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTv == null) {
        break missingId;
      }

      // Taken from the root by cast with id left unchanged, so it can't be missing. A root of
      // another type throws ClassCastException.
      LinearLayout innerRoot = (LinearLayout) rootView;

      id = R.id.trans_back;
      LinearLayout transBack = ViewBindings.findChildViewById(rootView, id);
      if (transBack == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and innerRoot are the same reference.
      return new DialogTransLayoutNewBinding((LinearLayout) rootView, baseTitleName, controlBg,
          count, dialogBottomControl, dialogTransErrorImg, dialogTransErrorLayout,
          dialogTransErrorTv, dialogTransNoNetworkLayout, dialogTransNoNetworkVolteLayout,
          dialogTransNoServiceLayout, dialogTransNoServiceTv, listview, packetLoss, recordingTv,
          innerRoot, transBack);
    }
    // getResourceName yields the full package:type/entry name. For example, the name ends in
    // id/packet_loss when every view before it was found but packet_loss was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
