/*
 * Wraps the pop_call_trans_on_this_unit_check_tip layout, which has a LinearLayout root and one
 * required confirm TextView. The inflate methods create that layout and defer to bind. bind
 * returns the pair or throws a NullPointerException naming the confirm id.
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

import tws.iflytek.headset.R;

public final class PopVellaLixOnThisUnitCheckTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  public PopVellaLixOnThisUnitCheckTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVellaLixOnThisUnitCheckTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params. The root joins parent through addView only when
   * attachToParent is true, which throws for a null parent.
   */
  @NonNull
  public static PopVellaLixOnThisUnitCheckTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_call_trans_on_this_unit_check_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVellaLixOnThisUnitCheckTipBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The only lookup; a null result breaks out with id set to R.id.confirm.
    missingId: {
      id = R.id.confirm;
      // The generic result is cast to TextView here, so a non-TextView with this id throws
      // ClassCastException.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout.
      return new PopVellaLixOnThisUnitCheckTipBinding((LinearLayout) rootView, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
