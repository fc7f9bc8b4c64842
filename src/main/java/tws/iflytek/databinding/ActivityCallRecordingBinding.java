/*
 * Binds the call recording screen layout into one object with a final field for each required
 * child view. inflate creates the tree from activity_call_recording and can attach it to a parent,
 * then hands it to bind. bind resolves thirty-six child ids in a fixed order, with each lookup
 * nested inside the success of the one before it. The first id that resolves to null ends the walk
 * and is reported in a NullPointerException. Only when every view is present is the constructor
 * called, with the root ConstraintLayout passed as both rootView and rootContainer.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.waveview2.WaveNewNomalView2;
import tws.iflytek.ui.view.ErrorTipsView;
import tws.iflytek.ui.view.LanguageView;
import tws.iflytek.ui.view.StateIconView;

public final class ActivityCallRecordingBinding implements ViewBinding {
    public final TextView baseTitleName;
    public final TextView callRecordAsrLayout;
    /**
     * Kept as a plain View, so bind does no cast and any view class may carry this id.
     */
    public final View callRecordingRecBg;
    public final ConstraintLayout clTitle;
    public final StateIconView fineRecordState;
    public final StateIconView fontState;
    /**
     * These two fields are ConstraintLayout Group helpers, not ordinary widgets. Setting
     * visibility on a Group applies it to every view the Group references, so each field controls
     * a set of views rather than a single one.
     */
    public final Group groupAsrOpenQuickSet;
    public final Group groupTranslateQuickSet;
    public final ImageView hangupBtn;
    public final ImageView ivExpand;
    public final ImageView ivFloat;
    /**
     * One of two LottieAnimationView fields; tvLive is the other. bind requires both, so removing
     * either from the layout makes bind throw.
     */
    public final LottieAnimationView ivMark;
    public final ImageView ivResumePause;
    public final ImageView ivToward;
    public final ConstraintLayout layoutBottomControl;
    public final ConstraintLayout layoutControl;
    /**
     * The only HorizontalScrollView in the binding; it is cast directly, so the layout must
     * declare this id with that class or a subclass.
     */
    public final HorizontalScrollView layoutSwitch;
    public final ConstraintLayout layoutTitle;
    public final StateIconView liveState;
    public final ImageView muteBtn;
    public final ConstraintLayout notRecLayout;
    public final TextView packetLoss;
    public final StateIconView realTimeTransState;
    public final ConstraintLayout recLayout;
    public final StateIconView roleState;
    /**
     * rootView and rootContainer refer to the same ConstraintLayout when the binding comes from
     * bind, and getRoot returns rootView.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout rootContainer;
    /**
     * ErrorTipsView, LanguageView, StateIconView and WaveNewNomalView2 are project view classes.
     * bind casts to each exactly, so the layout must declare these ids with the same classes.
     */
    public final ErrorTipsView topTips;
    public final LanguageView transferLanguageLayout;
    public final StateIconView transferState;
    public final LanguageView translateLanguageLayout;
    public final ImageView tvFineRecordOpen;
    public final LottieAnimationView tvLive;
    public final TextView tvNoRecDesc;
    public final TextView tvNoRecTitle;
    public final TextView tvTitle;
    /**
     * bind only finds this RecyclerView and attaches no adapter to it; the owner of the binding
     * supplies that.
     */
    public final RecyclerView upListView;
    public final WaveNewNomalView2 waveNewNorec;

    /**
     * Parameters follow the order bind passes them. rootContainer sits between roleState and
     * topTips in the list, not next to rootView, so any direct caller must keep that position.
     */
    public ActivityCallRecordingBinding(ConstraintLayout rootView, TextView baseTitleName, TextView callRecordAsrLayout, View callRecordingRecBg, ConstraintLayout clTitle, StateIconView fineRecordState, StateIconView fontState, Group groupAsrOpenQuickSet, Group groupTranslateQuickSet, ImageView hangupBtn, ImageView ivExpand, ImageView ivFloat, LottieAnimationView ivMark, ImageView ivResumePause, ImageView ivToward, ConstraintLayout layoutBottomControl, ConstraintLayout layoutControl, HorizontalScrollView layoutSwitch, ConstraintLayout layoutTitle, StateIconView liveState, ImageView muteBtn, ConstraintLayout notRecLayout, TextView packetLoss, StateIconView realTimeTransState, ConstraintLayout recLayout, StateIconView roleState, ConstraintLayout rootContainer, ErrorTipsView topTips, LanguageView transferLanguageLayout, StateIconView transferState, LanguageView translateLanguageLayout, ImageView tvFineRecordOpen, LottieAnimationView tvLive, TextView tvNoRecDesc, TextView tvNoRecTitle, TextView tvTitle, RecyclerView upListView, WaveNewNomalView2 waveNewNorec) {
        this.rootView = rootView;
        this.baseTitleName = baseTitleName;
        this.callRecordAsrLayout = callRecordAsrLayout;
        this.callRecordingRecBg = callRecordingRecBg;
        this.clTitle = clTitle;
        this.fineRecordState = fineRecordState;
        this.fontState = fontState;
        this.groupAsrOpenQuickSet = groupAsrOpenQuickSet;
        this.groupTranslateQuickSet = groupTranslateQuickSet;
        this.hangupBtn = hangupBtn;
        this.ivExpand = ivExpand;
        this.ivFloat = ivFloat;
        this.ivMark = ivMark;
        this.ivResumePause = ivResumePause;
        this.ivToward = ivToward;
        this.layoutBottomControl = layoutBottomControl;
        this.layoutControl = layoutControl;
        this.layoutSwitch = layoutSwitch;
        this.layoutTitle = layoutTitle;
        this.liveState = liveState;
        this.muteBtn = muteBtn;
        this.notRecLayout = notRecLayout;
        this.packetLoss = packetLoss;
        this.realTimeTransState = realTimeTransState;
        this.recLayout = recLayout;
        this.roleState = roleState;
        this.rootContainer = rootContainer;
        this.topTips = topTips;
        this.transferLanguageLayout = transferLanguageLayout;
        this.transferState = transferState;
        this.translateLanguageLayout = translateLanguageLayout;
        this.tvFineRecordOpen = tvFineRecordOpen;
        this.tvLive = tvLive;
        this.tvNoRecDesc = tvNoRecDesc;
        this.tvNoRecTitle = tvNoRecTitle;
        this.tvTitle = tvTitle;
        this.upListView = upListView;
        this.waveNewNorec = waveNewNorec;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * a cast.
     */
    @Override // l3.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent: the inflated view gets no layout parameters from a parent and is
     * not attached anywhere.
     */
    public static ActivityCallRecordingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, because addView is called on it directly.
     * With attachToParent false the viewGroup may be null and only shapes the layout parameters.
     */
    public static ActivityCallRecordingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches by itself. Attaching is done by the explicit addView below, so
        // bind always receives the layout's own root rather than the parent.
        View view = layoutInflater.inflate(R.layout.activity_call_recording, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Can also be called directly with a view inflated elsewhere, as long as it is a
     * ConstraintLayout whose descendants carry every id below. ViewBindings.findChildViewById
     * searches only the root's children and their subtrees, never the root itself, so nested
     * layouts are found but an id placed on the root is not.
     */
    public static ActivityCallRecordingBinding bind(View view) {
        // i always holds the id currently being resolved. When a lookup returns null, control
        // skips every remaining nested block and reaches the throw with i unchanged. For example,
        // a missing cl_title view produces a message naming cl_title, and no later id is ever
        // checked.
        int i = R.id.base_title_name;
        TextView baseTitleName = (TextView) ViewBindings.findChildViewById(view, i);
        if (baseTitleName != null) {
            i = R.id.call_record_asr_layout;
            TextView callRecordAsrLayout = (TextView) ViewBindings.findChildViewById(view, i);
            if (callRecordAsrLayout != null) {
                i = R.id.call_recording_rec_bg;
                // No cast here because the field is a plain View, so a view of any class under
                // call_recording_rec_bg satisfies bind.
                View callRecordingRecBg = ViewBindings.findChildViewById(view, i);
                if (callRecordingRecBg != null) {
                    i = R.id.cl_title;
                    // Each cast like this one throws ClassCastException, not the missing-view
                    // exception, if the layout gives the id a different view class. The message
                    // built at the end therefore only covers absent views, not wrongly typed ones.
                    ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (clTitle != null) {
                        i = R.id.fine_record_state;
                        // fine_record_state, font_state, live_state, real_time_trans_state,
                        // role_state and transfer_state are all cast to StateIconView, so each
                        // must be declared with that class.
                        StateIconView fineRecordState = (StateIconView) ViewBindings.findChildViewById(view, i);
                        if (fineRecordState != null) {
                            i = R.id.font_state;
                            StateIconView fontState = (StateIconView) ViewBindings.findChildViewById(view, i);
                            if (fontState != null) {
                                i = R.id.group_asr_open_quick_set;
                                // A Group is found through the same search as an ordinary view, so
                                // a missing Group id fails bind in exactly the same way as a
                                // missing widget.
                                Group groupAsrOpenQuickSet = (Group) ViewBindings.findChildViewById(view, i);
                                if (groupAsrOpenQuickSet != null) {
                                    i = R.id.group_translate_quick_set;
                                    Group groupTranslateQuickSet = (Group) ViewBindings.findChildViewById(view, i);
                                    if (groupTranslateQuickSet != null) {
                                        i = R.id.hangup_btn;
                                        ImageView hangupBtn = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (hangupBtn != null) {
                                            i = R.id.iv_expand;
                                            ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (ivExpand != null) {
                                                i = R.id.iv_float;
                                                ImageView ivFloat = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (ivFloat != null) {
                                                    i = R.id.iv_mark;
                                                    // First of the two Lottie lookups; tv_live is
                                                    // resolved much later in the chain.
                                                    LottieAnimationView ivMark = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                    if (ivMark != null) {
                                                        i = R.id.iv_resume_pause;
                                                        ImageView ivResumePause = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (ivResumePause != null) {
                                                            i = R.id.iv_toward;
                                                            ImageView ivToward = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (ivToward != null) {
                                                                i = R.id.layout_bottom_control;
                                                                // layout_bottom_control, layout_control and
                                                                // layout_title are nested ConstraintLayouts. They
                                                                // need not be direct children of the root, since the
                                                                // search covers the whole subtree below it.
                                                                ConstraintLayout layoutBottomControl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (layoutBottomControl != null) {
                                                                    i = R.id.layout_control;
                                                                    ConstraintLayout layoutControl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (layoutControl != null) {
                                                                        i = R.id.layout_switch;
                                                                        // Cast to HorizontalScrollView. If this id sits on a
                                                                        // different container class, bind fails here with
                                                                        // ClassCastException.
                                                                        HorizontalScrollView layoutSwitch = (HorizontalScrollView) ViewBindings.findChildViewById(view, i);
                                                                        if (layoutSwitch != null) {
                                                                            i = R.id.layout_title;
                                                                            ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (layoutTitle != null) {
                                                                                i = R.id.live_state;
                                                                                StateIconView liveState = (StateIconView) ViewBindings.findChildViewById(view, i);
                                                                                if (liveState != null) {
                                                                                    i = R.id.mute_btn;
                                                                                    ImageView muteBtn = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (muteBtn != null) {
                                                                                        i = R.id.not_rec_layout;
                                                                                        ConstraintLayout notRecLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (notRecLayout != null) {
                                                                                            i = R.id.packet_loss;
                                                                                            TextView packetLoss = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (packetLoss != null) {
                                                                                                i = R.id.real_time_trans_state;
                                                                                                StateIconView realTimeTransState = (StateIconView) ViewBindings.findChildViewById(view, i);
                                                                                                if (realTimeTransState != null) {
                                                                                                    i = R.id.rec_layout;
                                                                                                    ConstraintLayout recLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (recLayout != null) {
                                                                                                        i = R.id.role_state;
                                                                                                        StateIconView roleState = (StateIconView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (roleState != null) {
                                                                                                            // The root cast sits midway through the chain, right
                                                                                                            // after role_state, and does not change i. A root of
                                                                                                            // the wrong class therefore throws
                                                                                                            // ClassCastException here, even though every earlier
                                                                                                            // id was found.
                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                            i = R.id.top_tips;
                                                                                                            // Resolved after the root cast; a missing top_tips
                                                                                                            // still reports through i like every other id.
                                                                                                            ErrorTipsView topTips = (ErrorTipsView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (topTips != null) {
                                                                                                                i = R.id.transfer_language_layout;
                                                                                                                // transfer_language_layout and
                                                                                                                // translate_language_layout are separate ids that
                                                                                                                // both hold a LanguageView, and each is checked on
                                                                                                                // its own.
                                                                                                                LanguageView transferLanguageLayout = (LanguageView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (transferLanguageLayout != null) {
                                                                                                                    i = R.id.transfer_state;
                                                                                                                    StateIconView transferState = (StateIconView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (transferState != null) {
                                                                                                                        i = R.id.translate_language_layout;
                                                                                                                        LanguageView translateLanguageLayout = (LanguageView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (translateLanguageLayout != null) {
                                                                                                                            i = R.id.tv_fine_record_open;
                                                                                                                            ImageView tvFineRecordOpen = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (tvFineRecordOpen != null) {
                                                                                                                                i = R.id.tv_live;
                                                                                                                                LottieAnimationView tvLive = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (tvLive != null) {
                                                                                                                                    i = R.id.tv_no_rec_desc;
                                                                                                                                    TextView tvNoRecDesc = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (tvNoRecDesc != null) {
                                                                                                                                        i = R.id.tv_no_rec_title;
                                                                                                                                        TextView tvNoRecTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (tvNoRecTitle != null) {
                                                                                                                                            i = R.id.tv_title;
                                                                                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (tvTitle != null) {
                                                                                                                                                i = R.id.up_list_view;
                                                                                                                                                // Cast to RecyclerView and kept without an adapter;
                                                                                                                                                // see the field comment.
                                                                                                                                                RecyclerView upListView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (upListView != null) {
                                                                                                                                                    i = R.id.wave_new_norec;
                                                                                                                                                    // This is the last lookup. Only after it succeeds is
                                                                                                                                                    // a binding created, so bind never returns a partly
                                                                                                                                                    // filled object.
                                                                                                                                                    WaveNewNomalView2 waveNewNorec = (WaveNewNomalView2) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (waveNewNorec != null) {
                                                                                                                                                        // rootLayout appears twice: first as rootView and
                                                                                                                                                        // again in the rootContainer slot after roleState,
                                                                                                                                                        // so both fields end up holding the same instance.
                                                                                                                                                        return new ActivityCallRecordingBinding(rootLayout, baseTitleName, callRecordAsrLayout, callRecordingRecBg, clTitle, fineRecordState, fontState, groupAsrOpenQuickSet, groupTranslateQuickSet, hangupBtn, ivExpand, ivFloat, ivMark, ivResumePause, ivToward, layoutBottomControl, layoutControl, layoutSwitch, layoutTitle, liveState, muteBtn, notRecLayout, packetLoss, realTimeTransState, recLayout, roleState, rootLayout, topTips, transferLanguageLayout, transferState, translateLanguageLayout, tvFineRecordOpen, tvLive, tvNoRecDesc, tvNoRecTitle, tvTitle, upListView, waveNewNorec);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form. A missing tv_title, for example,
        // yields a message ending in id/tv_title after the package name. The exception type is
        // NullPointerException, not a resource or lookup exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
