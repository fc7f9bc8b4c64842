/*
 * Binds the privacy agreement layout to typed fields: the confirm, exit and link tip text views
 * and an inner linear layout. inflate produces the root view and always passes it to bind. bind
 * looks up the four children in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException whose message carries that view's resource name. The public final fields
 * are set once in the constructor and never change.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView privacyConfirm;

  public final TextView privacyExit;

  public final TextView privacyLinkTip;

  public final LinearLayout userPrivacyAgreementLayout;

  public ActivityPrivacyAgreementBinding(LinearLayout rootView,
      TextView privacyConfirm, TextView privacyExit,
      TextView privacyLinkTip, LinearLayout userPrivacyAgreementLayout) {
    this.rootView = rootView;
    this.privacyConfirm = privacyConfirm;
    this.privacyExit = privacyExit;
    this.privacyLinkTip = privacyLinkTip;
    this.userPrivacyAgreementLayout = userPrivacyAgreementLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params during inflation. Attaching is done
    // separately, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyAgreementBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.privacy_confirm;
      TextView privacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (privacyConfirm == null) {
        break missingId;
      }

      // If this lookup fails, id already holds privacy_exit, so the message names privacy_exit
      // even though privacy_confirm was found just before.
      id = R.id.privacy_exit;
      TextView privacyExit = ViewBindings.findChildViewById(rootView, id);
      if (privacyExit == null) {
        break missingId;
      }

      id = R.id.privacy_link_tip;
      TextView privacyLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (privacyLinkTip == null) {
        break missingId;
      }

      id = R.id.user_privacy_agreement_layout;
      LinearLayout userPrivacyAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyAgreementLayout == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout fails with
      // ClassCastException after all four views are found, not with the missing-view error.
      return new ActivityPrivacyAgreementBinding((LinearLayout) rootView, privacyConfirm,
          privacyExit, privacyLinkTip, userPrivacyAgreementLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
