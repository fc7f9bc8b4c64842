/*
 * Binds the record_search_layout layout, a LinearLayout root with a search EditText, a delete
 * icon, a cancel text, a RecyclerView list and an empty-state layout. inflate produces the view
 * tree and hands its root to bind, which finds six children by ID in order and throws a
 * NullPointerException naming the first absent one. The root is stored twice, as rootView and
 * rootview.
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

public final class RecordSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final ImageView deleteSearch;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * When built by bind, this is the same object as rootView; only the case of the name differs.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  public RecordSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView cardList, @NonNull ImageView deleteSearch,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout rootview,
      @NonNull EditText searchEdit, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardList = cardList;
    this.deleteSearch = deleteSearch;
    this.emptyLayout = emptyLayout;
    this.rootview = rootview;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root; the optional addView below then attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.record_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSearchLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any lookup leaves id on the missing view, which the message built after the
    // block uses.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.delete_search;
      ImageView deleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearch == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is unchanged and the missing-view path cannot start
      // here; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootViewAlias = (LinearLayout) rootView;

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // rootView and rootViewAlias are the same reference, and together they fill both root
      // fields.
      return new RecordSearchLayoutBinding((LinearLayout) rootView, cancel, cardList, deleteSearch,
          emptyLayout, rootViewAlias, searchEdit, searchLayout);
    }
    // Runs only after a break, because the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
