/*
 * Binds the home screen layout: a RelativeLayout root holding eighteen looked-up children, among
 * them a TabLayout, a ViewPager2 and a StatusBarHeightView from the app's own UI package. The
 * inflate overloads create the layout and hand its root to bind, which resolves each child once,
 * in a fixed order, into final fields. A missing child makes bind throw a NullPointerException
 * naming that id. Ids for container and title are read from com.vl.sbc.R; all others come from
 * this package's R. The root is exposed twice, as rootView and as rootLayout, and both point to
 * the same object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class TwsHomeLayoutBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind passes the same cast object for rootLayout too.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView answeringAssistantBg;

  @NonNull
  public final View chooseCover;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView deleteForeverBtn;

  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final ImageView homeToastSmall;

  @NonNull
  public final ConstraintLayout inviteSeedLayout;

  @NonNull
  public final ImageView ivInviteSeed;

  @NonNull
  public final ImageView ivInviteSeedClose;

  @NonNull
  public final LinearLayout listDeleteLayout;

  @NonNull
  public final TextView master;

  @NonNull
  public final TextView mergeBtn;

  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final TextView restoreBtn;

  /**
   * This is the root itself, not a child. findChildViewById only searches descendants and could
   * never return the root by its own id, so bind fills this field with the cast root instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final ViewPager2 viewpage;

  /**
   * rootRelativeLayout is stored into rootLayout. bind passes the same object here as for
   * rootView, so the two fields are interchangeable for views built through bind.
   */
  public TwsHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView answeringAssistantBg, @NonNull View chooseCover,
      @NonNull LinearLayout container, @NonNull TextView deleteBtn,
      @NonNull TextView deleteForeverBtn, @NonNull TextView exportBtn,
      @NonNull ImageView homeToastSmall, @NonNull ConstraintLayout inviteSeedLayout,
      @NonNull ImageView ivInviteSeed, @NonNull ImageView ivInviteSeedClose,
      @NonNull LinearLayout listDeleteLayout, @NonNull TextView master, @NonNull TextView mergeBtn,
      @NonNull TextView removeBtn, @NonNull TextView restoreBtn,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull TabLayout tablayout,
      @NonNull StatusBarHeightView title, @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.answeringAssistantBg = answeringAssistantBg;
    this.chooseCover = chooseCover;
    this.container = container;
    this.deleteBtn = deleteBtn;
    this.deleteForeverBtn = deleteForeverBtn;
    this.exportBtn = exportBtn;
    this.homeToastSmall = homeToastSmall;
    this.inviteSeedLayout = inviteSeedLayout;
    this.ivInviteSeed = ivInviteSeed;
    this.ivInviteSeedClose = ivInviteSeedClose;
    this.listDeleteLayout = listDeleteLayout;
    this.master = master;
    this.mergeBtn = mergeBtn;
    this.removeBtn = removeBtn;
    this.restoreBtn = restoreBtn;
    this.rootLayout = rootRelativeLayout;
    this.tablayout = tablayout;
    this.title = title;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwsHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwsHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout parameters of the parent's type, while false
    // stops the inflater from attaching it. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.tws_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwsHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it holds the id of the first view
    // not found in this order. Later views are never checked in that case.
    missingId: {
      id = R.id.answering_assistant_bg;
      ImageView answeringAssistantBg = ViewBindings.findChildViewById(rootView, id);
      if (answeringAssistantBg == null) {
        break missingId;
      }

      id = R.id.choose_cover;
      View chooseCover = ViewBindings.findChildViewById(rootView, id);
      if (chooseCover == null) {
        break missingId;
      }

      // container and title take their ids from com.vl.sbc.R; every other id here comes from this
      // package's R. A child matches only if the layout uses that exact id value.
      id = com.vl.sbc.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_forever_btn;
      TextView deleteForeverBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteForeverBtn == null) {
        break missingId;
      }

      id = R.id.export_btn;
      TextView exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.home_toast_small;
      ImageView homeToastSmall = ViewBindings.findChildViewById(rootView, id);
      if (homeToastSmall == null) {
        break missingId;
      }

      id = R.id.invite_seed_layout;
      ConstraintLayout inviteSeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteSeedLayout == null) {
        break missingId;
      }

      id = R.id.iv_invite_seed;
      ImageView ivInviteSeed = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteSeed == null) {
        break missingId;
      }

      id = R.id.iv_invite_seed_close;
      ImageView ivInviteSeedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteSeedClose == null) {
        break missingId;
      }

      id = R.id.list_delete_layout;
      LinearLayout listDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (listDeleteLayout == null) {
        break missingId;
      }

      id = R.id.master;
      TextView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.merge_btn;
      TextView mergeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mergeBtn == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.restore_btn;
      TextView restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      // The cast sits between restoreBtn and tablayout, not at the end. If the root is not a
      // RelativeLayout, ClassCastException is thrown here before tablayout, title or viewpage are
      // checked, even when one of them is missing.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      // The generic lookup result is cast to StatusBarHeightView at this assignment. A view of
      // another class under this id throws ClassCastException instead of taking the missing-id
      // path, and the same holds for every typed lookup here.
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // rootRelativeLayout is passed twice, filling both rootView and rootLayout with the one root
      // object.
      return new TwsHomeLayoutBinding(rootRelativeLayout, answeringAssistantBg, chooseCover,
          container, deleteBtn, deleteForeverBtn, exportBtn, homeToastSmall, inviteSeedLayout,
          ivInviteSeed, ivInviteSeedClose, listDeleteLayout, master, mergeBtn, removeBtn,
          restoreBtn, rootRelativeLayout, tablayout, title, viewpage);
    }
    // getResourceName converts the id left from the failed step into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
