/*
 * Holds typed references to the views of the activity_assistant_chip_upgrade_progress layout: a
 * LinearLayout root, a SeekBar, two TextViews, a GifImageView and a StatusBarHeightView. inflate
 * builds the tree and passes it to bind, which looks up the five children by id in order and
 * builds the binding, or throws a NullPointerException naming the first id it cannot find. The
 * progress fields use shorter names than the ids they come from.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.ui.view.StatusBarHeightView;

import pl.droidsonroids.gif.GifImageView;

import tws.iflytek.headset.R;

public final class ActivityAssistantChipUpgradeProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SeekBar, so bind fails with ClassCastException if that id sits on a plain
   * ProgressBar.
   */
  @NonNull
  public final SeekBar progressBar;

  /**
   * Filled from assistant_chip_upgrade_progress_text, while progressTipText below comes from
   * assistant_chip_upgrade_progress_tip_text.
   */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTipText;

  @NonNull
  public final GifImageView gifIcon;

  @NonNull
  public final StatusBarHeightView title;

  /**
   * Parameters keep the id-based names and map to the shorter fields; the progress text and the
   * tip text are adjacent TextViews, so swapping them in the call in bind would compile and show
   * text in the wrong view.
   */
  public ActivityAssistantChipUpgradeProgressBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar assistantChipUpgradeProgressBar,
      @NonNull TextView assistantChipUpgradeProgressText,
      @NonNull TextView assistantChipUpgradeProgressTipText, @NonNull GifImageView gifIcon,
      @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.progressBar = assistantChipUpgradeProgressBar;
    this.progressText = assistantChipUpgradeProgressText;
    this.progressTipText = assistantChipUpgradeProgressTipText;
    this.gifIcon = gifIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantChipUpgradeProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantChipUpgradeProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own view rather than parent; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_assistant_chip_upgrade_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantChipUpgradeProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assistant_chip_upgrade_progress_bar;
      SeekBar assistantChipUpgradeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (assistantChipUpgradeProgressBar == null) {
        break missingId;
      }

      id = R.id.assistant_chip_upgrade_progress_text;
      TextView assistantChipUpgradeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (assistantChipUpgradeProgressText == null) {
        break missingId;
      }

      id = R.id.assistant_chip_upgrade_progress_tip_text;
      TextView assistantChipUpgradeProgressTipText = ViewBindings.findChildViewById(rootView, id);
      if (assistantChipUpgradeProgressTipText == null) {
        break missingId;
      }

      id = R.id.gif_icon;
      GifImageView gifIcon = ViewBindings.findChildViewById(rootView, id);
      if (gifIcon == null) {
        break missingId;
      }

      // title's id comes from a different R class than the four ids above.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This binding has no separate rootLayout field, and the LinearLayout cast happens only in
      // this call, after all five lookups succeed, so a root of the wrong type fails with
      // ClassCastException.
      return new ActivityAssistantChipUpgradeProgressBinding((LinearLayout) rootView,
          assistantChipUpgradeProgressBar, assistantChipUpgradeProgressText,
          assistantChipUpgradeProgressTipText, gifIcon, title);
    }
    // id still holds the id of the failed lookup; for example, it is gif_icon when the first three
    // views are present and gif_icon is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
