/*
 * Inflates pop_evaluate_bad and holds its LinearLayout root along with seven children: an
 * EditText, a RecyclerView, cancel and confirm TextViews, a close ImageView, a plain View named
 * popEmpty and a title TextView. inflate builds the tree without attaching it, optionally adds it
 * to the parent, then calls bind. bind fetches each child in declaration order and stops at the
 * first absent one, throwing a NullPointerException with its resource name. Only when all seven
 * are found is the binding built.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopEvaluateBadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText evaluateBadEt;

  /**
   * An androidx RecyclerView; the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final RecyclerView evaluateBadRv;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final TextView popConfirm;

  /**
   * Declared as a bare View, so any widget under pop_empty satisfies the lookup.
   */
  @NonNull
  public final View popEmpty;

  @NonNull
  public final TextView popTitle;

  /**
   * Takes the eight views in field order; no lookup happens here.
   */
  public PopEvaluateBadBinding(@NonNull LinearLayout rootView, @NonNull EditText evaluateBadEt,
      @NonNull RecyclerView evaluateBadRv, @NonNull TextView popCancel, @NonNull ImageView popClose,
      @NonNull TextView popConfirm, @NonNull View popEmpty, @NonNull TextView popTitle) {
    this.rootView = rootView;
    this.evaluateBadEt = evaluateBadEt;
    this.evaluateBadRv = evaluateBadRv;
    this.popCancel = popCancel;
    this.popClose = popClose;
    this.popConfirm = popConfirm;
    this.popEmpty = popEmpty;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEvaluateBadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEvaluateBadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.pop_evaluate_bad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEvaluateBadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.evaluate_bad_et;
      // Each assignment casts the found view to its declared type. A mismatch throws
      // ClassCastException instead of reaching the missing-view message.
      EditText evaluateBadEt = ViewBindings.findChildViewById(rootView, id);
      if (evaluateBadEt == null) {
        break missingId;
      }

      id = R.id.evaluate_bad_rv;
      RecyclerView evaluateBadRv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateBadRv == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.pop_empty;
      // There is no cast narrower than View here, so this lookup can fail only by absence.
      View popEmpty = ViewBindings.findChildViewById(rootView, id);
      if (popEmpty == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new PopEvaluateBadBinding((LinearLayout) rootView, evaluateBadEt, evaluateBadRv,
          popCancel, popClose, popConfirm, popEmpty, popTitle);
    }
    // For example, if evaluate_bad_et and evaluate_bad_rv are found but pop_cancel is not, id
    // still equals R.id.pop_cancel and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
