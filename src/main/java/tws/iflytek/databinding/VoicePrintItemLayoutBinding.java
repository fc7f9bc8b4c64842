/*
 * Binds one voice print item layout to typed fields for a title bar, name row, retry row, delete
 * text and check box. inflate builds the tree from the layout and hands its root to bind. bind
 * looks up eight child views in a fixed order and returns a holder with them, the root, and the
 * root again as rootLayout. The first absent id ends the lookups, and bind throws with that id's
 * resource name.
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
import tws.iflytek.headset.ui.XCheckBox;

public final class VoicePrintItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout baseRightLayout;

  @NonNull
  public final TextView baseTitleNameView;

  @NonNull
  public final TextView baseTitleRightView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout retryLayout;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final XCheckBox signCheckBox;

  /**
   * Stores its arguments unchecked; rootview and rootView arrive as the same view when built
   * through bind.
   */
  public VoicePrintItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout baseRightLay,
      @NonNull TextView baseTitleName, @NonNull TextView baseTitleRightTv,
      @NonNull TextView delete, @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout retryLayout, @NonNull LinearLayout rootview,
      @NonNull XCheckBox signCheck) {
    this.rootView = rootView;
    this.backButton = back;
    this.baseRightLayout = baseRightLay;
    this.baseTitleNameView = baseTitleName;
    this.baseTitleRightView = baseTitleRightTv;
    this.deleteView = delete;
    this.nameLayout = nameLayout;
    this.nameTextView = nameTv;
    this.retryLayout = retryLayout;
    this.rootLayout = rootview;
    this.signCheckBox = signCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root for bind. A non-null parent still gives it
    // layout params, as for a list row.
    View root = inflater.inflate(R.layout.voice_print_item_layout, parent, false);
    // A true flag needs a non-null parent, since parent receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_right_lay;
      LinearLayout baseRightLay = ViewBindings.findChildViewById(rootView, id);
      if (baseRightLay == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.base_title_right_tv;
      TextView baseTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightTv == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so id is not changed and no null check
      // applies; it fails only if the root is not a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.sign_check;
      // The found view is cast to XCheckBox on assignment, so a view of another type under
      // sign_check throws ClassCastException rather than the missing-view error.
      XCheckBox signCheck = ViewBindings.findChildViewById(rootView, id);
      if (signCheck == null) {
        break missingId;
      }

      return new VoicePrintItemLayoutBinding((LinearLayout) rootView, back, baseRightLay,
          baseTitleName, baseTitleRightTv, delete, nameLayout, nameTv, retryLayout, rootview,
          signCheck);
    }
    // id holds the failed lookup. For example, if back through retry_layout are found but
    // sign_check is not, the message names sign_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
