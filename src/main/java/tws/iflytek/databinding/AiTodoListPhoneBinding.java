/*
 * Holds typed references to the RelativeLayout root of ai_todo_list_phone and thirteen children.
 * These include a PAG animation view, a SlideRecyclerView and a SmartRefreshLayout. Both inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind. bind checks each
 * ID in a fixed order. It then builds the instance or throws NullPointerException naming the first
 * view not found. All fields are final and set only by the constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import tws.iflytek.headset.R;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

public final class AiTodoListPhoneBinding implements ViewBinding {
  /**
   * Root of the tree, cast to RelativeLayout by bind and returned by getRoot.
   */
  public final RelativeLayout rootView;

  public final PAGView aiLoading;

  public final LinearLayout aiLoadingLayout;

  public final ImageView aiTodoLike;

  public final ImageView aiTodoUnlike;

  public final SlideRecyclerView cardList;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  public final Button get;

  public final LinearLayout likeAndUnlike;

  /**
   * The refresh container from the SmartRefreshLayout library; its ID is the one camelCase name
   * among these lookups.
   */
  public final SmartRefreshLayout refreshLayout;

  public final ImageView tipImg;

  public final LinearLayout tipLayout;

  public final LinearLayout transNoListLayout;

  /**
   * Stores the given references without any null checks; bind is the path that guarantees each one
   * was found.
   */
  public AiTodoListPhoneBinding(RelativeLayout rootView, PAGView aiLoading,
      LinearLayout aiLoadingLayout, ImageView aiTodoLike,
      ImageView aiTodoUnlike, SlideRecyclerView cardList,
      LinearLayout emptyLayout, TextView emptyText, Button get,
      LinearLayout likeAndUnlike, SmartRefreshLayout refreshLayout,
      ImageView tipImg, LinearLayout tipLayout,
      LinearLayout transNoListLayout) {
    this.rootView = rootView;
    this.aiLoading = aiLoading;
    this.aiLoadingLayout = aiLoadingLayout;
    this.aiTodoLike = aiTodoLike;
    this.aiTodoUnlike = aiTodoUnlike;
    this.cardList = cardList;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.get = get;
    this.likeAndUnlike = likeAndUnlike;
    this.refreshLayout = refreshLayout;
    this.tipImg = tipImg;
    this.tipLayout = tipLayout;
    this.transNoListLayout = transNoListLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AiTodoListPhoneBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static AiTodoListPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build suitable layout params; attachToRoot stays
    // false so the flag below decides attaching.
    View root = inflater.inflate(R.layout.ai_todo_list_phone, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * The root must contain all thirteen IDs and be a RelativeLayout; otherwise this throws
   * NullPointerException or ClassCastException.
   */
  public static AiTodoListPhoneBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id naming that view. The order
    // matters: with both card_list and tip_img absent, card_list is reported because it is checked
    // first.
    missingId: {
      id = R.id.ai_loading;
      PAGView aiLoading = ViewBindings.findChildViewById(rootView, id);
      if (aiLoading == null) {
        break missingId;
      }

      id = R.id.ai_loading_layout;
      LinearLayout aiLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingLayout == null) {
        break missingId;
      }

      id = R.id.ai_todo_like;
      ImageView aiTodoLike = ViewBindings.findChildViewById(rootView, id);
      if (aiTodoLike == null) {
        break missingId;
      }

      id = R.id.ai_todo_unlike;
      ImageView aiTodoUnlike = ViewBindings.findChildViewById(rootView, id);
      if (aiTodoUnlike == null) {
        break missingId;
      }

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

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.get;
      Button get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.like_and_unlike;
      LinearLayout likeAndUnlike = ViewBindings.findChildViewById(rootView, id);
      if (likeAndUnlike == null) {
        break missingId;
      }

      // The ID is referenced as refreshLayout, so it must match that exact camelCase name in the
      // layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.trans_no_list_layout;
      LinearLayout transNoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (transNoListLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast is the last check.
      return new AiTodoListPhoneBinding((RelativeLayout) rootView, aiLoading, aiLoadingLayout,
          aiTodoLike, aiTodoUnlike, cardList, emptyLayout, emptyText, get, likeAndUnlike,
          refreshLayout, tipImg, tipLayout, transNoListLayout);
    }
    // Converts the failed id into its resource name; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
