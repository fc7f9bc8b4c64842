/*
 * Binds the cloud sync upgrade popup layout, whose root is a LinearLayout, to typed fields for two
 * AppCompatTextViews and the cancel and confirm text views. inflate creates the root and hands it
 * to bind, which resolves four ids in order and throws on the first one that is missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopCloudSyncUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView audioNotice;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popConfirm;

  public PopCloudSyncUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView audioNotice, @NonNull AppCompatTextView description,
      @NonNull TextView popCancel, @NonNull TextView popConfirm) {
    this.rootView = rootView;
    this.audioNotice = audioNotice;
    this.description = description;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCloudSyncUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCloudSyncUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching happens on the next lines and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_cloud_sync_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCloudSyncUpgradeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
      // The order audio_notice, description, pop_cancel, pop_confirm decides which id the error
      // names when several are missing, because the first absent one ends the block.
      id = R.id.audio_notice;
      AppCompatTextView audioNotice = ViewBindings.findChildViewById(rootView, id);
      if (audioNotice == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new PopCloudSyncUpgradeBinding((LinearLayout) rootView, audioNotice, description,
          popCancel, popConfirm);
    }
    // id still holds the failed lookup's value, since each step assigned it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
