/*
 * Binds the operation guide layout, whose views include a ViewPager2, a page title, previous and
 * next text views, an indicator container and a close frame. inflate produces the tree and passes
 * its root to bind, which resolves six children by id in alphabetical field order and then uses
 * the root itself for operationGuideRoot. The first child that cannot be found aborts binding with
 * a NullPointerException carrying its resource name, so an instance from bind has no null fields.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityOperationGuideBinding implements ViewBinding {
	public final LinearLayout rootView;

	public final FrameLayout operationGuideClose;

	public final LinearLayout operationGuideIndicator;

	public final TextView operationGuideNext;

	public final TextView operationGuidePageTitle;

	public final ViewPager2 operationGuidePager;

	public final TextView operationGuidePrevious;

	/**
	 * The same object as rootView when built by bind; it is taken from the root by a cast rather
	 * than searched for among the root's descendants.
	 */
	public final LinearLayout operationGuideRoot;

	public ActivityOperationGuideBinding(LinearLayout rootView,
			FrameLayout operationGuideClose,
			LinearLayout operationGuideIndicator, TextView operationGuideNext,
			TextView operationGuidePageTitle, ViewPager2 operationGuidePager,
			TextView operationGuidePrevious, LinearLayout operationGuideRoot) {
		this.rootView = rootView;
		this.operationGuideClose = operationGuideClose;
		this.operationGuideIndicator = operationGuideIndicator;
		this.operationGuideNext = operationGuideNext;
		this.operationGuidePageTitle = operationGuidePageTitle;
		this.operationGuidePager = operationGuidePager;
		this.operationGuidePrevious = operationGuidePrevious;
		this.operationGuideRoot = operationGuideRoot;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivityOperationGuideBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityOperationGuideBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Inflated detached so bind receives the root itself; a supplied parent only provides
		// layout params here.
		View root = inflater.inflate(R.layout.activity_operation_guide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityOperationGuideBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one is reported.
		int id;
		missingId: {
			id = R.id.operation_guide_close;
			FrameLayout operationGuideClose = ViewBindings.findChildViewById(rootView, R.id.operation_guide_close);
			if (operationGuideClose == null) {
				break missingId;
			}

			id = R.id.operation_guide_indicator;
			LinearLayout operationGuideIndicator = ViewBindings.findChildViewById(rootView, R.id.operation_guide_indicator);
			if (operationGuideIndicator == null) {
				break missingId;
			}

			id = R.id.operation_guide_next;
			TextView operationGuideNext = ViewBindings.findChildViewById(rootView, R.id.operation_guide_next);
			if (operationGuideNext == null) {
				break missingId;
			}

			id = R.id.operation_guide_page_title;
			TextView operationGuidePageTitle = ViewBindings.findChildViewById(rootView, R.id.operation_guide_page_title);
			if (operationGuidePageTitle == null) {
				break missingId;
			}

			id = R.id.operation_guide_pager;
			ViewPager2 operationGuidePager = ViewBindings.findChildViewById(rootView, R.id.operation_guide_pager);
			if (operationGuidePager == null) {
				break missingId;
			}

			id = R.id.operation_guide_previous;
			TextView operationGuidePrevious = ViewBindings.findChildViewById(rootView, R.id.operation_guide_previous);
			if (operationGuidePrevious == null) {
				break missingId;
			}

			// No lookup, and so no id assignment: the root is cast, and if it is not a
			// LinearLayout a ClassCastException escapes instead of the missing-view error.
			LinearLayout operationGuideRoot = (LinearLayout) rootView;

			// The root is cast a second time for the rootView slot; both casts act on the same
			// object, so rootView and operationGuideRoot are identical.
			return new ActivityOperationGuideBinding((LinearLayout) rootView,
					operationGuideClose,
					operationGuideIndicator, operationGuideNext, operationGuidePageTitle,
					operationGuidePager, operationGuidePrevious, operationGuideRoot);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
