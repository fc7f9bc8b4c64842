/*
 * Holds typed references to the views of the activity_assistant_chip_upgrade_failure layout: its
 * LinearLayout root, two TextViews and a StatusBarHeightView. inflate creates the tree and passes
 * it to bind, which finds each child by id and returns a binding, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.ui.view.StatusBarHeightView;

import tws.iflytek.headset.R;

public final class ActivityAssistantChipUpgradeFailureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView assistantUpgradeCancel;

  @NonNull
  public final TextView assistantUpgradeRetry;

  /**
   * The same object as rootView: bind takes it by casting the root, not by a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StatusBarHeightView title;

  public ActivityAssistantChipUpgradeFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assistantUpgradeCancel, @NonNull TextView assistantUpgradeRetry,
      @NonNull LinearLayout rootLayout, @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.assistantUpgradeCancel = assistantUpgradeCancel;
    this.assistantUpgradeRetry = assistantUpgradeRetry;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantChipUpgradeFailureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantChipUpgradeFailureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own LinearLayout, because with true the inflater
    // would return parent; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_assistant_chip_upgrade_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantChipUpgradeFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assistant_upgrade_cancel;
      TextView assistantUpgradeCancel = ViewBindings.findChildViewById(rootView, id);
      if (assistantUpgradeCancel == null) {
        break missingId;
      }

      id = R.id.assistant_upgrade_retry;
      TextView assistantUpgradeRetry = ViewBindings.findChildViewById(rootView, id);
      if (assistantUpgradeRetry == null) {
        break missingId;
      }

      // This cast runs before the title lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when title is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // title's id is taken from a different R class than the two ids above, and the layout's
      // title view must carry that id.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAssistantChipUpgradeFailureBinding((LinearLayout) rootView,
          assistantUpgradeCancel, assistantUpgradeRetry, rootLayout, title);
    }
    // id holds the last value set before the break; the rootLayout step sets none, so the name is
    // always one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
