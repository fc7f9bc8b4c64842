/*
 * Gives typed access to the views of the call translate language pop layout so callers skip
 * repeated lookups. inflate builds the tree from the layout resource and passes its root to bind,
 * and bind can also wrap a tree the caller already has. bind resolves eleven child ids in a fixed
 * order. It either returns a binding whose final fields all hold views or throws naming the first
 * id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LayoutCallTranslateLanguagePopNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout callLanguageContainer;

  @NonNull
  public final View callLanguageEmpty;

  /**
   * Points at the same object as rootView, because bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout callLanguageRoot;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView languageExchange;

  @NonNull
  public final TextView languageNameFrom;

  @NonNull
  public final TextView languageNameTo;

  @NonNull
  public final LinearLayout languageTabLeft;

  @NonNull
  public final LinearLayout languageTabRight;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final RecyclerView recordLanguageListView;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments without any check, so the non-null guarantee holds only when bind is the
   * caller.
   */
  public LayoutCallTranslateLanguagePopNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callLanguageContainer, @NonNull View callLanguageEmpty,
      @NonNull LinearLayout callLanguageRoot, @NonNull TextView confirm,
      @NonNull ImageView languageExchange, @NonNull TextView languageNameFrom,
      @NonNull TextView languageNameTo, @NonNull LinearLayout languageTabLeft,
      @NonNull LinearLayout languageTabRight, @NonNull ImageView popClose,
      @NonNull RecyclerView recordLanguageListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.callLanguageContainer = callLanguageContainer;
    this.callLanguageEmpty = callLanguageEmpty;
    this.callLanguageRoot = callLanguageRoot;
    this.confirm = confirm;
    this.languageExchange = languageExchange;
    this.languageNameFrom = languageNameFrom;
    this.languageNameTo = languageNameTo;
    this.languageTabLeft = languageTabLeft;
    this.languageTabRight = languageTabRight;
    this.popClose = popClose;
    this.recordLanguageListView = recordLanguageListView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallTranslateLanguagePopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallTranslateLanguagePopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout parameters and the addView
    // below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_call_translate_language_pop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallTranslateLanguagePopNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. The checks
    // follow field order, so if both confirm and pop_close are absent the error names confirm.
    missingId: {
      id = R.id.call_language_container_view;
      // If this id belongs to a view that is not a LinearLayout, the cast throws
      // ClassCastException instead of breaking out.
      LinearLayout callLanguageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (callLanguageContainer == null) {
        break missingId;
      }

      id = R.id.call_language_empty_view;
      View callLanguageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (callLanguageEmpty == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so a root of another type throws
      // ClassCastException here.
      LinearLayout callLanguageRoot = (LinearLayout) rootView;

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.language_exchange_iv;
      ImageView languageExchange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (languageExchange == null) {
        break missingId;
      }

      id = R.id.language_name_from;
      TextView languageNameFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageNameFrom == null) {
        break missingId;
      }

      id = R.id.language_name_to;
      TextView languageNameTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageNameTo == null) {
        break missingId;
      }

      id = R.id.language_tab_left;
      LinearLayout languageTabLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageTabLeft == null) {
        break missingId;
      }

      id = R.id.language_tab_right;
      LinearLayout languageTabRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageTabRight == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.record_language_list_view;
      RecyclerView recordLanguageListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordLanguageListView == null) {
        break missingId;
      }

      // This id comes from a different R class than the rest of the method, so the layout's title
      // view must carry that class's title id.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new LayoutCallTranslateLanguagePopNewBinding((LinearLayout) rootView,
          callLanguageContainer, callLanguageEmpty, callLanguageRoot, confirm, languageExchange,
          languageNameFrom, languageNameTo, languageTabLeft, languageTabRight, popClose,
          recordLanguageListView, title);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing list view yields a
    // message ending in id/record_language_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
