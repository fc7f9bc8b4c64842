/*
 * Binds the phone change layout into typed fields, among them an EditText for input, a ScrollView
 * and a StatusBarHeightView. Either inflate overload builds the tree and hands the root to bind.
 * bind resolves fourteen required children by id one after another and then builds the instance
 * around the root cast to ConstraintLayout. If any child is absent, binding stops at it and throws
 * a NullPointerException whose message holds that child's resource name. One id, for title, is
 * read through com.vl.sbc rather than tws.iflytek.headset.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityPhoneChangeBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final ImageView back;

	public final LinearLayout countryCodeLayout;

	public final TextView countryCodeTv;

	public final ImageView delete;

	public final ConstraintLayout getVerLayout;

	public final TextView getVerTv;

	public final EditText inputEt;

	public final LinearLayout inputPhoneBg;

	public final ImageView loadingImage;

	public final TextView qa;

	public final TextView resetNewPhoneTitleTv;

	/**
	 * Named scrollView here but bound from the id scrollview; the constructor parameter is also
	 * spelled scrollview and maps onto this field.
	 */
	public final ScrollView scrollView;

	public final TextView title;

	public final StatusBarHeightView titleLayout;

	public ActivityPhoneChangeBinding(ConstraintLayout rootView, ImageView back,
			LinearLayout countryCodeLayout, TextView countryCodeTv,
			ImageView delete, ConstraintLayout getVerLayout,
			TextView getVerTv, EditText inputEt,
			LinearLayout inputPhoneBg, ImageView loadingImage,
			TextView qa, TextView resetNewPhoneTitleTv,
			ScrollView scrollview, TextView title,
			StatusBarHeightView titleLayout) {
		this.rootView = rootView;
		this.back = back;
		this.countryCodeLayout = countryCodeLayout;
		this.countryCodeTv = countryCodeTv;
		this.delete = delete;
		this.getVerLayout = getVerLayout;
		this.getVerTv = getVerTv;
		this.inputEt = inputEt;
		this.inputPhoneBg = inputPhoneBg;
		this.loadingImage = loadingImage;
		this.qa = qa;
		this.resetNewPhoneTitleTv = resetNewPhoneTitleTv;
		this.scrollView = scrollview;
		this.title = title;
		this.titleLayout = titleLayout;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ActivityPhoneChangeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityPhoneChangeBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false gives the root that parent's layout params
		// without attaching it, so the return value is the root bind expects.
		View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityPhoneChangeBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one is reported.
		int id;
		missingId: {
			id = R.id.back;
			// Each lookup searches only under rootView; a null result breaks out with id already
			// set, so the error names this view rather than one before it.
			ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
			if (back == null) {
				break missingId;
			}

			id = R.id.country_code_layout;
			LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, R.id.country_code_layout);
			if (countryCodeLayout == null) {
				break missingId;
			}

			id = R.id.country_code_tv;
			TextView countryCodeTv = ViewBindings.findChildViewById(rootView, R.id.country_code_tv);
			if (countryCodeTv == null) {
				break missingId;
			}

			id = R.id.delete;
			ImageView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
			if (delete == null) {
				break missingId;
			}

			id = R.id.get_ver_layout;
			ConstraintLayout getVerLayout = ViewBindings.findChildViewById(rootView, R.id.get_ver_layout);
			if (getVerLayout == null) {
				break missingId;
			}

			id = R.id.get_ver_tv;
			TextView getVerTv = ViewBindings.findChildViewById(rootView, R.id.get_ver_tv);
			if (getVerTv == null) {
				break missingId;
			}

			id = R.id.input_et;
			EditText inputEt = ViewBindings.findChildViewById(rootView, R.id.input_et);
			if (inputEt == null) {
				break missingId;
			}

			id = R.id.input_phone_bg;
			LinearLayout inputPhoneBg = ViewBindings.findChildViewById(rootView, R.id.input_phone_bg);
			if (inputPhoneBg == null) {
				break missingId;
			}

			id = R.id.loading_image;
			ImageView loadingImage = ViewBindings.findChildViewById(rootView, R.id.loading_image);
			if (loadingImage == null) {
				break missingId;
			}

			id = R.id.qa;
			TextView qa = ViewBindings.findChildViewById(rootView, R.id.qa);
			if (qa == null) {
				break missingId;
			}

			id = R.id.reset_new_phone_title_tv;
			TextView resetNewPhoneTitleTv = ViewBindings.findChildViewById(rootView, R.id.reset_new_phone_title_tv);
			if (resetNewPhoneTitleTv == null) {
				break missingId;
			}

			id = R.id.scrollview;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollview);
			if (scrollView == null) {
				break missingId;
			}

			// Both the stored id and the lookup use com.vl.sbc; they must name the same constant,
			// since a mismatch would search for one view and report another in the error.
			id = com.vl.sbc.R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
			if (title == null) {
				break missingId;
			}

			id = R.id.title_layout;
			StatusBarHeightView titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
			if (titleLayout == null) {
				break missingId;
			}

			// Reached only after all fourteen lookups return views; the root is cast here, so a
			// root that is not a ConstraintLayout throws a ClassCastException only after every
			// child was found.
			return new ActivityPhoneChangeBinding((ConstraintLayout) rootView, back,
					countryCodeLayout, countryCodeTv, delete, getVerLayout, getVerTv, inputEt,
					inputPhoneBg, loadingImage, qa, resetNewPhoneTitleTv, scrollView, title,
					titleLayout);
		}
		// Only a break reaches here; for example, if reset_new_phone_title_tv is missing, the
		// first ten lookups pass, id holds that view's id, and its resource name ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
