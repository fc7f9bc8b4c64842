/*
 * Binds an error-tips image and text that a layout merges into a caller-given parent. inflate adds
 * the views to that parent, and bind then finds both among its children, throwing on the first one
 * absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewErrorTipsBinding implements ViewBinding {
  public final View rootView;

  public final ImageView errorTipsIv;

  public final TextView errorTipsTv;

  public ViewErrorTipsBinding(View rootView, ImageView errorTipsIv,
      TextView errorTipsTv) {
    this.rootView = rootView;
    this.errorTipsIv = errorTipsIv;
    this.errorTipsTv = errorTipsTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewErrorTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent, and bind then treats
    // that parent as the root.
    inflater.inflate(R.layout.view_error_tips, parent);
    return bind(parent);
  }

  public static ViewErrorTipsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view; if only the text
      // is absent, the message ends in "id/error_tips_tv".
      id = R.id.error_tips_iv;
      ImageView errorTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsIv == null) {
        break missingId;
      }

      id = R.id.error_tips_tv;
      TextView errorTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsTv == null) {
        break missingId;
      }

      return new ViewErrorTipsBinding(rootView, errorTipsIv, errorTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
