/*
 * Gives typed references to the views of activity_wakeup_upgrade, whose root is a LinearLayout.
 * inflate creates the tree and passes its root to bind. bind finds five children by ID and builds
 * the binding only if all five are present; otherwise it throws.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityWakeupUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout firmwareContainer;

  @NonNull
  public final SeekBar firmwareUpdateProgressBar;

  @NonNull
  public final TextView firmwareUpdateProgressText;

  @NonNull
  public final TextView firmwareUpdateProgressTip;

  /**
   * The field is typed as StatusBarHeightView. Its ID comes from com.vl.sbc.R rather than this
   * package's R class.
   */
  @NonNull
  public final StatusBarHeightView title;

  /**
   * Stores the given references unchecked. bind supplies only non-null ones.
   */
  public ActivityWakeupUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firmwareContainer, @NonNull SeekBar firmwareUpdateProgressBar,
      @NonNull TextView firmwareUpdateProgressText, @NonNull TextView firmwareUpdateProgressTip,
      @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.firmwareContainer = firmwareContainer;
    this.firmwareUpdateProgressBar = firmwareUpdateProgressBar;
    this.firmwareUpdateProgressText = firmwareUpdateProgressText;
    this.firmwareUpdateProgressTip = firmwareUpdateProgressTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWakeupUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWakeupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view stays this layout's root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_wakeup_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWakeupUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id set to the missing ID.
    missingId: {
      id = R.id.firmware_container;
      FrameLayout firmwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmwareContainer == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_bar;
      SeekBar firmwareUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_text;
      TextView firmwareUpdateProgressText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressText == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_tip;
      TextView firmwareUpdateProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressTip == null) {
        break missingId;
      }

      // The ID constant is taken from com.vl.sbc.R, not from the R class imported at the top.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout root is of
      // another type.
      return new ActivityWakeupUpgradeBinding((LinearLayout) rootView, firmwareContainer,
          firmwareUpdateProgressBar, firmwareUpdateProgressText, firmwareUpdateProgressTip, title);
    }
    // For example, if firmware_update_progress_bar is absent, id holds that ID, and the message
    // ends with its package:id/firmware_update_progress_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
