/*
 * Gives typed references to the views of activity_voice_clone_empty_layout. The inflate methods
 * create the tree and hand its root to bind, which finds five children by ID, casts the root for
 * the root field, and builds the binding. A missing child makes bind throw and return nothing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityVoiceCloneEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout voiceCloneAboutLayout;

  @NonNull
  public final StatusBarHeightView voiceCloneEmptyStatusBar;

  /**
   * Assigns the references without validation. bind is what ensures that none of them is null.
   */
  public ActivityVoiceCloneEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName, @NonNull TextView confirm,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout voiceCloneAboutLayout,
      @NonNull StatusBarHeightView voiceCloneEmptyStatusBar) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.confirm = confirm;
    this.root = root;
    this.voiceCloneAboutLayout = voiceCloneAboutLayout;
    this.voiceCloneEmptyStatusBar = voiceCloneEmptyStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCloneEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the XML root's layout_ attributes have no parent to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCloneEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns this layout's root; attaching follows
    // separately. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_voice_clone_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCloneEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the throw below, leaving id set to the
    // failing ID.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.voice_clone_about_layout;
      ConstraintLayout voiceCloneAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneAboutLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_empty_status_bar;
      StatusBarHeightView voiceCloneEmptyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneEmptyStatusBar == null) {
        break missingId;
      }

      return new ActivityVoiceCloneEmptyLayoutBinding((ConstraintLayout) rootView, back,
          baseTitleName, confirm, root, voiceCloneAboutLayout, voiceCloneEmptyStatusBar);
    }
    // Only the first absent ID, in lookup order, is named. If confirm were absent, the message
    // would end with its package:id/confirm resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
