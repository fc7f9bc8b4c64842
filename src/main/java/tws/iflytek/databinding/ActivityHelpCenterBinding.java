/*
 * Binds the help center screen. inflate builds the layout, and bind fetches the back button, the
 * customer service row and the guide container by id, throwing with the resource name of the first
 * one absent. The constructor stores the views under shorter field names than its parameters, so
 * back holds the help_center_back view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout back;

  public final LinearLayout customerService;

  public final LinearLayout guideContainer;

  public final LinearLayout rootLayout;

  public ActivityHelpCenterBinding(LinearLayout rootView,
      FrameLayout helpCenterBack, LinearLayout helpCenterCustomerService,
      LinearLayout helpCenterGuideContainer, LinearLayout helpCenterRoot) {
    this.rootView = rootView;
    this.back = helpCenterBack;
    this.customerService = helpCenterCustomerService;
    this.guideContainer = helpCenterGuideContainer;
    // rootLayout is the root view itself, the same object held in rootView.
    this.rootLayout = helpCenterRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHelpCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHelpCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the binding is built from the detached root;
    // addView follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHelpCenterBinding bind(View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A break skips the return and falls into the throw below; when every lookup succeeds the
    // block ends in return, so the throw is not reached.
    missingId: {
      id = R.id.help_center_back;
      FrameLayout helpCenterBack = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterBack == null) {
        break missingId;
      }

      id = R.id.help_center_customer_service;
      LinearLayout helpCenterCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterCustomerService == null) {
        break missingId;
      }

      id = R.id.help_center_guide_container;
      LinearLayout helpCenterGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterGuideContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout helpCenterRoot = (LinearLayout) rootView;

      return new ActivityHelpCenterBinding((LinearLayout) rootView, helpCenterBack,
          helpCenterCustomerService, helpCenterGuideContainer, helpCenterRoot);
    }
    // id still holds the value set just before the failed lookup; for example, it is
    // R.id.help_center_guide_container if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
