/*
 * Holds typed references to the views of the activity_assistant_chip_upgrade_guide layout: its
 * LinearLayout root, a PAGView animation view, two TextViews and a StatusBarHeightView. inflate
 * builds the tree and passes it to bind, which finds each child by id in order and either
 * constructs the binding or throws a NullPointerException naming the first missing id.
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

import org.libpag.PAGView;

import tws.iflytek.headset.R;

public final class ActivityAssistantChipUpgradeGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under anim_view; bind requires that view to be a PAGView, otherwise the cast on
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final PAGView animView;

  @NonNull
  public final TextView assistantTime;

  @NonNull
  public final TextView assistantUpgrade;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StatusBarHeightView title;

  /**
   * Arguments must follow bind's order exactly; assistantTime and assistantUpgrade are both
   * TextViews, so swapping them would compile and bind the wrong view.
   */
  public ActivityAssistantChipUpgradeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull PAGView animView, @NonNull TextView assistantTime,
      @NonNull TextView assistantUpgrade, @NonNull LinearLayout rootLayout,
      @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.animView = animView;
    this.assistantTime = assistantTime;
    this.assistantUpgrade = assistantUpgrade;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantChipUpgradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantChipUpgradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own view; the parent, if any, only supplies layout params
    // until the separate addView below.
    View root = inflater.inflate(R.layout.activity_assistant_chip_upgrade_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantChipUpgradeGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_view;
      PAGView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.assistant_time;
      TextView assistantTime = ViewBindings.findChildViewById(rootView, id);
      if (assistantTime == null) {
        break missingId;
      }

      id = R.id.assistant_upgrade;
      TextView assistantUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (assistantUpgrade == null) {
        break missingId;
      }

      // The cast runs after the three lookups but before title's, so a root that is not a
      // LinearLayout fails here even when title is absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Unlike the ids above, title's id comes from a different R class.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAssistantChipUpgradeGuideBinding((LinearLayout) rootView, animView,
          assistantTime, assistantUpgrade, rootLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
