/*
 * Binds the views of the on-site recording layout into one object of typed, final fields, so
 * callers reach each child without their own lookups. Either inflate overload creates the view
 * tree and hands its root to bind. bind finds every required child by id in a fixed order and
 * passes all of them to the constructor. A child that cannot be found stops binding with a
 * NullPointerException naming that id, so an instance built by bind holds no null field. The root
 * appears twice in the result, as rootView and as rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.ui.view.MessageBubbleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.view.ErrorTipsView;

/**
 * Holds no state beyond the views handed to its constructor; the fields are final, so one instance
 * stays tied to one inflated tree and a new inflation needs a new binding.
 */
public final class ActivityOnSiteRecordingBinding implements ViewBinding {
	/**
	 * Top view of the inflated layout, returned by getRoot; bind fills it by casting the view it
	 * was given, so the layout's outermost element must be a ConstraintLayout.
	 */
	public final ConstraintLayout rootView;

	public final MessageBubbleView beginPickUpVoiceTipView;

	public final ConstraintLayout bottomButtonLayout;

	public final ConstraintLayout changeLanguageLayout;

	public final ConstraintLayout contentLayout;

	public final ErrorTipsView errorTips;

	public final ConstraintLayout haulLayout;

	public final ConstraintLayout headsetLanguageLayout;

	public final TextView headsetLanguageTv;

	public final ImageView ivChange;

	public final LinearLayout llHeadset;

	public final LinearLayout llPhone;

	public final ImageView moveToNewIv;

	public final ConstraintLayout originalContentLayout;

	public final RecyclerView originalContentRv;

	public final TextView originalContentTipTv;

	public final ImageView overlayIv;

	public final ConstraintLayout overlayLayout;

	public final ConstraintLayout phoneLanguageLayout;

	public final TextView phoneLanguageTv;

	public final ImageView playStateIv;

	public final ConstraintLayout playStateLayout;

	public final ConstraintLayout quitLayout;

	public final ImageView recordVoiceIv;

	/**
	 * Same object as rootView when built by bind, which passes the cast root in both positions.
	 */
	public final ConstraintLayout rootLayout;

	public final ConstraintLayout settingLayout;

	public final StatusBarHeightView titleLayout;

	public final TextView titleTv;

	public final ConstraintLayout translateContentLayout;

	public final RecyclerView translateContentRv;

	public final TextView translateContentTipTv;

	public final TextView tvHeadset;

	/**
	 * Stores each argument unchanged and checks none of them, so building an instance directly
	 * skips the presence checks that bind performs; the parameter order matches the argument order
	 * used in bind.
	 */
	public ActivityOnSiteRecordingBinding(
			ConstraintLayout rootView,
			MessageBubbleView beginPickUpVoiceTipView,
			ConstraintLayout bottomButtonLayout,
			ConstraintLayout changeLanguageLayout,
			ConstraintLayout contentLayout,
			ErrorTipsView errorTips,
			ConstraintLayout haulLayout,
			ConstraintLayout headsetLanguageLayout,
			TextView headsetLanguageTv,
			ImageView ivChange,
			LinearLayout llHeadset,
			LinearLayout llPhone,
			ImageView moveToNewIv,
			ConstraintLayout originalContentLayout,
			RecyclerView originalContentRv,
			TextView originalContentTipTv,
			ImageView overlayIv,
			ConstraintLayout overlayLayout,
			ConstraintLayout phoneLanguageLayout,
			TextView phoneLanguageTv,
			ImageView playStateIv,
			ConstraintLayout playStateLayout,
			ConstraintLayout quitLayout,
			ImageView recordVoiceIv,
			ConstraintLayout rootview,
			ConstraintLayout settingLayout,
			StatusBarHeightView titleLayout,
			TextView titleTv,
			ConstraintLayout translateContentLayout,
			RecyclerView translateContentRv,
			TextView translateContentTipTv,
			TextView tvHeadset) {
		this.rootView = rootView;
		this.beginPickUpVoiceTipView = beginPickUpVoiceTipView;
		this.bottomButtonLayout = bottomButtonLayout;
		this.changeLanguageLayout = changeLanguageLayout;
		this.contentLayout = contentLayout;
		this.errorTips = errorTips;
		this.haulLayout = haulLayout;
		this.headsetLanguageLayout = headsetLanguageLayout;
		this.headsetLanguageTv = headsetLanguageTv;
		this.ivChange = ivChange;
		this.llHeadset = llHeadset;
		this.llPhone = llPhone;
		this.moveToNewIv = moveToNewIv;
		this.originalContentLayout = originalContentLayout;
		this.originalContentRv = originalContentRv;
		this.originalContentTipTv = originalContentTipTv;
		this.overlayIv = overlayIv;
		this.overlayLayout = overlayLayout;
		this.phoneLanguageLayout = phoneLanguageLayout;
		this.phoneLanguageTv = phoneLanguageTv;
		this.playStateIv = playStateIv;
		this.playStateLayout = playStateLayout;
		this.quitLayout = quitLayout;
		this.recordVoiceIv = recordVoiceIv;
		// Parameter rootview (lower-case v) feeds rootLayout, not rootView; swapping the two would
		// go unnoticed only while both receive the same view.
		this.rootLayout = rootview;
		this.settingLayout = settingLayout;
		this.titleLayout = titleLayout;
		this.titleTv = titleTv;
		this.translateContentLayout = translateContentLayout;
		this.translateContentRv = translateContentRv;
		this.translateContentTipTv = translateContentTipTv;
		this.tvHeadset = tvHeadset;
	}

	@Override
	public ConstraintLayout getRoot() {
		// Satisfies ViewBinding by exposing the root, the single view to display or attach; the
		// other children are reached through the public fields.
		return rootView;
	}

	public static ActivityOnSiteRecordingBinding inflate(LayoutInflater inflater) {
		// Passes no parent, so the root gets no layout params from a container and nothing is
		// attached; the caller decides where the view goes.
		return inflate(inflater, null, false);
	}

	public static ActivityOnSiteRecordingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToRoot false even when attaching: a given parent only supplies
		// layout params for the root, and the call then returns the inflated root itself rather
		// than the parent, which is the view bind needs.
		View root = inflater.inflate(R.layout.activity_on_site_recording, parent, false);
		// Attaching is a separate step after inflation; when attachToParent is true, parent must
		// be non-null or addView throws a NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Accepts any view whose subtree was built from this layout, including one the caller inflated
	 * itself; the view must be a ConstraintLayout, or the cast below fails with a
	 * ClassCastException instead of the missing-view error.
	 */
	public static ActivityOnSiteRecordingBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one is reported.
		int id;
		// The labeled block lets any failed lookup jump straight to the error code after it; only
		// the return at the block's end leaves the method normally, so reaching the lines after
		// the block always means a lookup came back null.
		missingId: {
			// id is set before each lookup so that, on a break, it still names the view just
			// searched for; a lookup without its own assignment would report the previous id.
			id = R.id.begin_pick_up_voice_tip_view;
			// findChildViewById searches the root's descendants and returns null when no view has
			// the id; the result is assigned straight to the declared type, so a view of another
			// class with this id fails with a ClassCastException.
			MessageBubbleView beginPickUpVoiceTipView = ViewBindings.findChildViewById(rootView, R.id.begin_pick_up_voice_tip_view);
			if (beginPickUpVoiceTipView == null) {
				break missingId;
			}

			id = R.id.bottom_button_layout;
			ConstraintLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_button_layout);
			if (bottomButtonLayout == null) {
				break missingId;
			}

			id = R.id.change_language_layout;
			ConstraintLayout changeLanguageLayout = ViewBindings.findChildViewById(rootView, R.id.change_language_layout);
			if (changeLanguageLayout == null) {
				break missingId;
			}

			id = R.id.content_layout;
			ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.error_tips;
			ErrorTipsView errorTips = ViewBindings.findChildViewById(rootView, R.id.error_tips);
			if (errorTips == null) {
				break missingId;
			}

			id = R.id.haul_layout;
			ConstraintLayout haulLayout = ViewBindings.findChildViewById(rootView, R.id.haul_layout);
			if (haulLayout == null) {
				break missingId;
			}

			id = R.id.headset_language_layout;
			ConstraintLayout headsetLanguageLayout = ViewBindings.findChildViewById(rootView, R.id.headset_language_layout);
			if (headsetLanguageLayout == null) {
				break missingId;
			}

			id = R.id.headset_language_tv;
			TextView headsetLanguageTv = ViewBindings.findChildViewById(rootView, R.id.headset_language_tv);
			if (headsetLanguageTv == null) {
				break missingId;
			}

			id = R.id.iv_change;
			ImageView ivChange = ViewBindings.findChildViewById(rootView, R.id.iv_change);
			if (ivChange == null) {
				break missingId;
			}

			id = R.id.ll_headset;
			LinearLayout llHeadset = ViewBindings.findChildViewById(rootView, R.id.ll_headset);
			if (llHeadset == null) {
				break missingId;
			}

			id = R.id.ll_phone;
			LinearLayout llPhone = ViewBindings.findChildViewById(rootView, R.id.ll_phone);
			if (llPhone == null) {
				break missingId;
			}

			id = R.id.move_to_new_iv;
			ImageView moveToNewIv = ViewBindings.findChildViewById(rootView, R.id.move_to_new_iv);
			if (moveToNewIv == null) {
				break missingId;
			}

			id = R.id.original_content_layout;
			ConstraintLayout originalContentLayout = ViewBindings.findChildViewById(rootView, R.id.original_content_layout);
			if (originalContentLayout == null) {
				break missingId;
			}

			id = R.id.original_content_rv;
			RecyclerView originalContentRv = ViewBindings.findChildViewById(rootView, R.id.original_content_rv);
			if (originalContentRv == null) {
				break missingId;
			}

			id = R.id.original_content_tip_tv;
			TextView originalContentTipTv = ViewBindings.findChildViewById(rootView, R.id.original_content_tip_tv);
			if (originalContentTipTv == null) {
				break missingId;
			}

			id = R.id.overlay_iv;
			ImageView overlayIv = ViewBindings.findChildViewById(rootView, R.id.overlay_iv);
			if (overlayIv == null) {
				break missingId;
			}

			id = R.id.overlay_layout;
			ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, R.id.overlay_layout);
			if (overlayLayout == null) {
				break missingId;
			}

			id = R.id.phone_language_layout;
			ConstraintLayout phoneLanguageLayout = ViewBindings.findChildViewById(rootView, R.id.phone_language_layout);
			if (phoneLanguageLayout == null) {
				break missingId;
			}

			id = R.id.phone_language_tv;
			TextView phoneLanguageTv = ViewBindings.findChildViewById(rootView, R.id.phone_language_tv);
			if (phoneLanguageTv == null) {
				break missingId;
			}

			id = R.id.play_state_iv;
			ImageView playStateIv = ViewBindings.findChildViewById(rootView, R.id.play_state_iv);
			if (playStateIv == null) {
				break missingId;
			}

			id = R.id.play_state_layout;
			ConstraintLayout playStateLayout = ViewBindings.findChildViewById(rootView, R.id.play_state_layout);
			if (playStateLayout == null) {
				break missingId;
			}

			id = R.id.quit_layout;
			ConstraintLayout quitLayout = ViewBindings.findChildViewById(rootView, R.id.quit_layout);
			if (quitLayout == null) {
				break missingId;
			}

			id = R.id.record_voice_iv;
			ImageView recordVoiceIv = ViewBindings.findChildViewById(rootView, R.id.record_voice_iv);
			if (recordVoiceIv == null) {
				break missingId;
			}

			// The root is cast rather than searched for, and no id is set for it; its place among
			// the lookups follows the alphabetical field order and does not affect them, though a
			// wrong root type surfaces here as a ClassCastException.
			ConstraintLayout rootLayout = (ConstraintLayout) rootView;

			id = R.id.setting_layout;
			ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, R.id.setting_layout);
			if (settingLayout == null) {
				break missingId;
			}

			id = R.id.title_layout;
			StatusBarHeightView titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
			if (titleLayout == null) {
				break missingId;
			}

			id = R.id.title_tv;
			TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
			if (titleTv == null) {
				break missingId;
			}

			id = R.id.translate_content_layout;
			ConstraintLayout translateContentLayout = ViewBindings.findChildViewById(rootView, R.id.translate_content_layout);
			if (translateContentLayout == null) {
				break missingId;
			}

			id = R.id.translate_content_rv;
			RecyclerView translateContentRv = ViewBindings.findChildViewById(rootView, R.id.translate_content_rv);
			if (translateContentRv == null) {
				break missingId;
			}

			id = R.id.translate_content_tip_tv;
			TextView translateContentTipTv = ViewBindings.findChildViewById(rootView, R.id.translate_content_tip_tv);
			if (translateContentTipTv == null) {
				break missingId;
			}

			id = R.id.tv_headset;
			TextView tvHeadset = ViewBindings.findChildViewById(rootView, R.id.tv_headset);
			if (tvHeadset == null) {
				break missingId;
			}

			// Reached only when all 30 lookups succeed; rootLayout fills both the rootView and the
			// rootLayout positions.
			return new ActivityOnSiteRecordingBinding(rootLayout, beginPickUpVoiceTipView,
									bottomButtonLayout, changeLanguageLayout, contentLayout,
									errorTips, haulLayout, headsetLanguageLayout,
									headsetLanguageTv, ivChange, llHeadset,
									llPhone, moveToNewIv, originalContentLayout,
									originalContentRv, originalContentTipTv, overlayIv,
									overlayLayout, phoneLanguageLayout, phoneLanguageTv,
									playStateIv, playStateLayout, quitLayout,
									recordVoiceIv, rootLayout, settingLayout,
									titleLayout, titleTv, translateContentLayout,
									translateContentRv, translateContentTipTv, tvHeadset);
		}
		// Turns the numeric id into its resource name for a readable message; for example, if
		// error_tips is absent, id still holds R.id.error_tips and the name has the form
		// package:id/error_tips.
		String missingId = rootView.getResources().getResourceName(id);
		// Thrown instead of returning null, so no caller receives a partial binding; the message
		// carries the name found above.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
