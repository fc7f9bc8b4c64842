/*
 * Binds the feedback_list_layout screen: a SlideRecyclerView list, an empty-state LinearLayout and
 * a SmartRefreshLayout, all under a LinearLayout root. inflate builds the tree and calls bind,
 * which requires the three children and then builds the holder. The root is exposed twice, as
 * rootView and as rootview.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tws.iflytek.headset.R;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

public final class FeedbackListLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SlideRecyclerView cardList;

  public final LinearLayout emptyLayout;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the same LinearLayout object as rootView; bind sets both from the one root.
   */
  public final LinearLayout rootview;

  public FeedbackListLayoutBinding(LinearLayout rootView,
      SlideRecyclerView cardList, LinearLayout emptyLayout,
      SmartRefreshLayout refreshLayout, LinearLayout rootview) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rootview = rootview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FeedbackListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeedbackListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own LinearLayout, which bind and the
    // casts below depend on.
    View root = inflater.inflate(R.layout.feedback_list_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedbackListLayoutBinding bind(View rootView) {
    int id;
    // Only the three child lookups can break out. The root alias below is never looked up, so it
    // can never be the missing id.
    missingId: {
      id = R.id.card_list;
      SlideRecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for a child, so this cast needs the root to be
      // a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      return new FeedbackListLayoutBinding((LinearLayout) rootView, cardList, emptyLayout,
          refreshLayout, rootview);
    }
    // id holds card_list, empty_layout or refreshLayout, whichever lookup came up empty first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
