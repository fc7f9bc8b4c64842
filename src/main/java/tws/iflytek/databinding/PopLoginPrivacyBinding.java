/*
 * Exposes the three text views of the pop_login_privacy layout, named agree, catalogue and refuse,
 * as typed fields on a binding rooted at a LinearLayout. Callers get an instance from inflate,
 * which always delegates to bind, or call bind on an already inflated view. bind fails with the
 * missing id's resource name when any of the three is absent.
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

public final class PopLoginPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView privacyAgree;

  @NonNull
  public final TextView privacyCatalogue;

  @NonNull
  public final TextView privacyRefuse;

  public PopLoginPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyAgree,
      @NonNull TextView privacyCatalogue, @NonNull TextView privacyRefuse) {
    this.rootView = rootView;
    this.privacyAgree = privacyAgree;
    this.privacyCatalogue = privacyCatalogue;
    this.privacyRefuse = privacyRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so layout_ attributes on the layout's
   * root are not turned into layout params.
   */
  @NonNull
  public static PopLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that failed. For example, if
    // privacy_catalogue is absent, the message names it and privacy_refuse is never searched.
    missingId: {
      id = R.id.privacy_agree;
      TextView privacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgree == null) {
        break missingId;
      }

      id = R.id.privacy_catalogue;
      TextView privacyCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (privacyCatalogue == null) {
        break missingId;
      }

      id = R.id.privacy_refuse;
      TextView privacyRefuse = ViewBindings.findChildViewById(rootView, id);
      if (privacyRefuse == null) {
        break missingId;
      }

      return new PopLoginPrivacyBinding((LinearLayout) rootView, privacyAgree, privacyCatalogue,
          privacyRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
