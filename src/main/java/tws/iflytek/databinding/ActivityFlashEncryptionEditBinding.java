/*
 * Turns the flash-encryption edit layout into a typed holder of its views: a LinearLayout root
 * with a back button, a title, an XCheckBox and an edit row. inflate creates the view tree and
 * passes the root to bind. bind finds the four children by id in order and wraps them together
 * with the root, or throws a NullPointerException naming the first child it could not find.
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

public final class ActivityFlashEncryptionEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final XCheckBox hFlashPasswordCheck;

  @NonNull
  public final LinearLayout hFlashPasswordEditLayout;

  /**
   * When built by bind, this is the same object as rootView, the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootview;

  public ActivityFlashEncryptionEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName,
      @NonNull XCheckBox hFlashPasswordCheck, @NonNull LinearLayout hFlashPasswordEditLayout,
      @NonNull LinearLayout rootview) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.hFlashPasswordCheck = hFlashPasswordCheck;
    this.hFlashPasswordEditLayout = hFlashPasswordEditLayout;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashEncryptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashEncryptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only supplies layout params for the root; attaching happens in the next
    // lines, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_flash_encryption_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashEncryptionEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in field order. If back, base_title_name and h_flash_password_check are all
    // found but h_flash_password_edit_layout is not, id holds the edit layout's id and the message
    // names it.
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

      id = R.id.h_flash_password_check;
      // The result is assigned as XCheckBox, so the view with this id must be that type or the
      // assignment throws ClassCastException.
      XCheckBox hFlashPasswordCheck = ViewBindings.findChildViewById(rootView, id);
      if (hFlashPasswordCheck == null) {
        break missingId;
      }

      id = R.id.h_flash_password_edit_layout;
      LinearLayout hFlashPasswordEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (hFlashPasswordEditLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout rootview = (LinearLayout) rootView;

      return new ActivityFlashEncryptionEditBinding((LinearLayout) rootView, back, baseTitleName,
          hFlashPasswordCheck, hFlashPasswordEditLayout, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
