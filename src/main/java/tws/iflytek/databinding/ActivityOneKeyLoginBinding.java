/*
 * Binds the one-key login layout: inflate creates the tree, bind looks up its four required
 * children by id, and the constructor stores them with the root. A missing child ends binding with
 * a NullPointerException naming it, and the root must be a LinearLayout because bind casts it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
	public final LinearLayout rootView;

	public final TextView lastLoginNum;

	public final LinearLayout lastLoginWx;

	public final LinearLayout loginTypeSwitchNumLayout;

	public final ImageView loginTypeWx;

	public ActivityOneKeyLoginBinding(LinearLayout rootView,
			TextView lastLoginNum, LinearLayout lastLoginWx,
			LinearLayout loginTypeSwitchNumLayout, ImageView loginTypeWx) {
		this.rootView = rootView;
		this.lastLoginNum = lastLoginNum;
		this.lastLoginWx = lastLoginWx;
		this.loginTypeSwitchNumLayout = loginTypeSwitchNumLayout;
		this.loginTypeWx = loginTypeWx;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivityOneKeyLoginBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityOneKeyLoginBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so the inflated root, not the parent, comes back for bind;
		// attaching, when asked, happens on the next line and needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityOneKeyLoginBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one is reported.
		int id;
		missingId: {
			id = R.id.last_login_num;
			// Returns null when no descendant of the root carries this id, which triggers the
			// break; id already names this view for the message.
			TextView lastLoginNum = ViewBindings.findChildViewById(rootView, R.id.last_login_num);
			if (lastLoginNum == null) {
				break missingId;
			}

			id = R.id.last_login_wx;
			LinearLayout lastLoginWx = ViewBindings.findChildViewById(rootView, R.id.last_login_wx);
			if (lastLoginWx == null) {
				break missingId;
			}

			id = R.id.login_type_switch_num_layout;
			LinearLayout loginTypeSwitchNumLayout = ViewBindings.findChildViewById(rootView, R.id.login_type_switch_num_layout);
			if (loginTypeSwitchNumLayout == null) {
				break missingId;
			}

			id = R.id.login_type_wx;
			ImageView loginTypeWx = ViewBindings.findChildViewById(rootView, R.id.login_type_wx);
			if (loginTypeWx == null) {
				break missingId;
			}

			// The root is cast only here, after all four lookups, so a root that is not a
			// LinearLayout is still searched first and then fails with a ClassCastException.
			return new ActivityOneKeyLoginBinding((LinearLayout) rootView, lastLoginNum,
					lastLoginWx, loginTypeSwitchNumLayout, loginTypeWx);
		}
		// Reached only through a break; for example, with login_type_wx absent, the first three
		// lookups pass and the message ends with that view's resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
