/*
 * Gives typed access to a guide page whose NestedScrollView root contains eleven named views: five
 * LinearLayouts, two ImageViews and four TextViews. The inflate methods build the view tree and
 * pass it to bind, which resolves all eleven in a fixed order. The binding is constructed only
 * when every lookup succeeds. Any miss ends the lookups at once and throws an exception naming
 * that view's resource.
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
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_operation_guide_page.xml
 */
public final class ItemOperationGuidePageBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind casts to it. A layout
   * with another root type throws ClassCastException in bind.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final LinearLayout guideBulletContainer;

  @NonNull
  public final LinearLayout guideContentContainer;

  @NonNull
  public final TextView guideDescription;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView guidePermissionAction;

  @NonNull
  public final ImageView guidePermissionActionArrow;

  @NonNull
  public final LinearLayout guidePermissionActionContainer;

  @NonNull
  public final LinearLayout guidePermissionCard;

  @NonNull
  public final TextView guideTip;

  @NonNull
  public final LinearLayout guideTipContainer;

  @NonNull
  public final TextView guideTitle;

  /**
   * Twelve arguments are stored in declaration order without null checks. Several share a type, so
   * the compiler does not catch two LinearLayouts or two TextViews given in swapped order; bind
   * passes them in parameter order.
   */
  public ItemOperationGuidePageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout guideBulletContainer, @NonNull LinearLayout guideContentContainer,
      @NonNull TextView guideDescription, @NonNull ImageView guideImage,
      @NonNull TextView guidePermissionAction, @NonNull ImageView guidePermissionActionArrow,
      @NonNull LinearLayout guidePermissionActionContainer,
      @NonNull LinearLayout guidePermissionCard, @NonNull TextView guideTip,
      @NonNull LinearLayout guideTipContainer, @NonNull TextView guideTitle) {
    this.root = rootView;
    this.guideBulletContainer = guideBulletContainer;
    this.guideContentContainer = guideContentContainer;
    this.guideDescription = guideDescription;
    this.guideImage = guideImage;
    this.guidePermissionAction = guidePermissionAction;
    this.guidePermissionActionArrow = guidePermissionActionArrow;
    this.guidePermissionActionContainer = guidePermissionActionContainer;
    this.guidePermissionCard = guidePermissionCard;
    this.guideTip = guideTip;
    this.guideTipContainer = guideTipContainer;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ItemOperationGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done with attach false, so parent only supplies layout parameters. The addView
    // below attaches, and it throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_operation_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationGuidePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical order of id, from guide_bullet_container to guide_title. id holds
    // the one being tried, so the first absent view decides the message.
    missingId: {
      id = R.id.guide_bullet_container;
      LinearLayout guideBulletContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideBulletContainer == null) {
        break missingId;
      }

      id = R.id.guide_content_container;
      LinearLayout guideContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContentContainer == null) {
        break missingId;
      }

      id = R.id.guide_description;
      TextView guideDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideDescription == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guide_permission_action;
      TextView guidePermissionAction = ViewBindings.findChildViewById(rootView, id);
      if (guidePermissionAction == null) {
        break missingId;
      }

      id = R.id.guide_permission_action_arrow;
      ImageView guidePermissionActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (guidePermissionActionArrow == null) {
        break missingId;
      }

      // For example, if only guide_permission_action_container is missing, the six lookups before
      // it succeed, the seventh breaks out, and the remaining four are not attempted.
      id = R.id.guide_permission_action_container;
      LinearLayout guidePermissionActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidePermissionActionContainer == null) {
        break missingId;
      }

      id = R.id.guide_permission_card;
      LinearLayout guidePermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (guidePermissionCard == null) {
        break missingId;
      }

      id = R.id.guide_tip;
      TextView guideTip = ViewBindings.findChildViewById(rootView, id);
      if (guideTip == null) {
        break missingId;
      }

      id = R.id.guide_tip_container;
      LinearLayout guideTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideTipContainer == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ItemOperationGuidePageBinding((NestedScrollView) rootView, guideBulletContainer,
          guideContentContainer, guideDescription, guideImage, guidePermissionAction,
          guidePermissionActionArrow, guidePermissionActionContainer, guidePermissionCard,
          guideTip, guideTipContainer, guideTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
