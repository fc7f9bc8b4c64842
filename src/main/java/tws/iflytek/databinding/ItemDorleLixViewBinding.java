/*
 * Gives typed access to every view a single ask/answer item needs: the user's text, the search row
 * with its animation, the loading animation, process text, rendered answer text, and the rows for
 * index, like, unlike, resend, error and tip. inflate builds the layout and passes the new root to
 * bind. bind looks up all eighteen child views by id in one fixed order. The first one missing
 * ends the lookups with a NullPointerException naming its id, so a built binding never has a null
 * field. Any layout variant without one of these views cannot be bound by this class.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gallaren.afm.markdown.widget.PrinterMarkDownTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**

ItemDorleLixViewBinding 是一个视图绑定类，它实现了 ViewBinding 接口，并实现了 getRoot() 方法返回根视图。
这个类用于绑定名为 "item_ai_ask_view" 的布局文件，并提供了一些方法用于创建和获取视图绑定对象。
 */
public final class ItemDorleLixViewBinding implements ViewBinding {
    /**
     * The LinearLayout root, as returned by getRoot. It is the only field that is not found by id.
     */
    public final LinearLayout rootView;

    /**
     * Found by the id ai_ask_content_layout, not by a name built from the field. The same goes for
     * the other three fields with this prefix, which use the ai_ask_search_layout,
     * ai_ask_search_tv and ai_ask_searching_anim ids.
     */
    public final LinearLayout dorleLixContentLayout;

    public final ConstraintLayout dorleLixSearchLayout;

    public final TextView dorleLixSearchTv;

    /**
     * Lottie animation view. It and aiLoading are the two animation fields, and both must exist in
     * the layout.
     */
    public final LottieAnimationView dorleLixSearchingAnim;

    public final LinearLayout aiLayout;

    public final LottieAnimationView aiLoading;

    public final TextView aiProcess;

    /**
     * Bound from ai_text. Its type is PrinterMarkDownTextView, so a view with this id of any other
     * type in the layout fails when the lookup result is assigned.
     */
    public final PrinterMarkDownTextView aiText;

    public final LinearLayout itemAiIndexLayout;

    public final LinearLayout itemAiMoreLayout;

    public final ImageView itemAiMoreLike;

    public final LinearLayout itemAiMoreResendLayout;

    public final ImageView itemAiMoreUnlike;

    public final LinearLayout itemErrorLayout;

    /**
     * Like dorleLixSearchLayout, this field is a ConstraintLayout while the root is a
     * LinearLayout. Each field's declared type must match the view found under its id.
     */
    public final ConstraintLayout itemTipLayout;

    public final LinearLayout llProcessContent;

    public final LinearLayout userLayout;

    public final TextView userText;

    /**
     * Parameters follow the order of the fields. bind passes its lookup results in exactly this
     * order, so any new view needs a parameter, an assignment and a bind lookup in matching
     * positions.
     */
    public ItemDorleLixViewBinding(LinearLayout rootView, LinearLayout dorleLixContentLayout,
            ConstraintLayout dorleLixSearchLayout, TextView dorleLixSearchTv,
            LottieAnimationView dorleLixSearchingAnim, LinearLayout aiLayout,
            LottieAnimationView aiLoading, TextView aiProcess,
            PrinterMarkDownTextView aiText, LinearLayout itemAiIndexLayout,
            LinearLayout itemAiMoreLayout, ImageView itemAiMoreLike,
            LinearLayout itemAiMoreResendLayout, ImageView itemAiMoreUnlike,
            LinearLayout itemErrorLayout, ConstraintLayout itemTipLayout,
            LinearLayout llProcessContent, LinearLayout userLayout, TextView userText) {
        this.rootView = rootView;
        this.dorleLixContentLayout = dorleLixContentLayout;
        this.dorleLixSearchLayout = dorleLixSearchLayout;
        this.dorleLixSearchTv = dorleLixSearchTv;
        this.dorleLixSearchingAnim = dorleLixSearchingAnim;
        this.aiLayout = aiLayout;
        this.aiLoading = aiLoading;
        this.aiProcess = aiProcess;
        this.aiText = aiText;
        this.itemAiIndexLayout = itemAiIndexLayout;
        this.itemAiMoreLayout = itemAiMoreLayout;
        this.itemAiMoreLike = itemAiMoreLike;
        this.itemAiMoreResendLayout = itemAiMoreResendLayout;
        this.itemAiMoreUnlike = itemAiMoreUnlike;
        this.itemErrorLayout = itemErrorLayout;
        this.itemTipLayout = itemTipLayout;
        this.llProcessContent = llProcessContent;
        this.userLayout = userLayout;
        this.userText = userText;
    }
    /**
     * 该方法是 ViewBinding 接口中定义的方法，用于获取绑定的根视图。
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDorleLixViewBinding inflate(LayoutInflater inflater) {
        // Used when there is no parent yet, for example to build a standalone item. The root then
        // takes no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ItemDorleLixViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root pick up layout params from
        // that parent. addView below attaches it only on request, and fails on a null parent.
        View root = inflater.inflate(R.layout.item_ai_ask_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDorleLixViewBinding bind(View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            // The order of the eighteen lookups below sets which id is reported when several are
            // missing. For example, if both ai_text and user_text are absent, the error names
            // ai_text, because it is checked earlier.
            id = R.id.ai_ask_content_layout;
            // findChildViewById looks only beneath the root. That is why the root is never looked
            // up by id and is cast instead.
            LinearLayout dorleLixContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (dorleLixContentLayout == null) {
                break missingId;
            }

            id = R.id.ai_ask_search_layout;
            ConstraintLayout dorleLixSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (dorleLixSearchLayout == null) {
                break missingId;
            }

            id = R.id.ai_ask_search_tv;
            TextView dorleLixSearchTv = ViewBindings.findChildViewById(rootView, id);
            if (dorleLixSearchTv == null) {
                break missingId;
            }

            id = R.id.ai_ask_searching_anim;
            LottieAnimationView dorleLixSearchingAnim = ViewBindings.findChildViewById(rootView, id);
            if (dorleLixSearchingAnim == null) {
                break missingId;
            }

            id = R.id.ai_layout;
            LinearLayout aiLayout = ViewBindings.findChildViewById(rootView, id);
            if (aiLayout == null) {
                break missingId;
            }

            id = R.id.ai_loading;
            LottieAnimationView aiLoading = ViewBindings.findChildViewById(rootView, id);
            if (aiLoading == null) {
                break missingId;
            }

            id = R.id.ai_process;
            TextView aiProcess = ViewBindings.findChildViewById(rootView, id);
            if (aiProcess == null) {
                break missingId;
            }

            id = R.id.ai_text;
            PrinterMarkDownTextView aiText = ViewBindings.findChildViewById(rootView, id);
            if (aiText == null) {
                break missingId;
            }

            id = R.id.item_ai_index_layout;
            LinearLayout itemAiIndexLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemAiIndexLayout == null) {
                break missingId;
            }

            id = R.id.item_ai_more_layout;
            LinearLayout itemAiMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemAiMoreLayout == null) {
                break missingId;
            }

            id = R.id.item_ai_more_like;
            ImageView itemAiMoreLike = ViewBindings.findChildViewById(rootView, id);
            if (itemAiMoreLike == null) {
                break missingId;
            }

            id = R.id.item_ai_more_resend_layout;
            LinearLayout itemAiMoreResendLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemAiMoreResendLayout == null) {
                break missingId;
            }

            id = R.id.item_ai_more_unlike;
            ImageView itemAiMoreUnlike = ViewBindings.findChildViewById(rootView, id);
            if (itemAiMoreUnlike == null) {
                break missingId;
            }

            id = R.id.item_error_layout;
            LinearLayout itemErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemErrorLayout == null) {
                break missingId;
            }

            id = R.id.item_tip_layout;
            ConstraintLayout itemTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemTipLayout == null) {
                break missingId;
            }

            id = R.id.ll_process_content;
            LinearLayout llProcessContent = ViewBindings.findChildViewById(rootView, id);
            if (llProcessContent == null) {
                break missingId;
            }

            id = R.id.user_layout;
            LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.user_text;
            TextView userText = ViewBindings.findChildViewById(rootView, id);
            if (userText == null) {
                break missingId;
            }

            // The root cast is the last step. A root that is not a LinearLayout throws
            // ClassCastException only after every child was found.
            return new ItemDorleLixViewBinding((LinearLayout) rootView, dorleLixContentLayout, dorleLixSearchLayout,
                    dorleLixSearchTv, dorleLixSearchingAnim, aiLayout, aiLoading, aiProcess, aiText, itemAiIndexLayout,
                    itemAiMoreLayout, itemAiMoreLike, itemAiMoreResendLayout, itemAiMoreUnlike, itemErrorLayout,
                    itemTipLayout, llProcessContent, userLayout, userText);
        }
        // Reached only by a break. id holds the failing lookup, and getResourceName turns it into
        // a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
