/*
 * Renders a chat list in which each entity's role picks which of the user, assistant or error
 * layouts is visible. Assistant rows carry the most logic: optional process text, a markdown
 * answer, a loading indicator, a status label with a Lottie animation while the entity is
 * generating, and a like/unlike footer. Long presses on the answer text go to a listener, while
 * taps on the resend, like and unlike views and long presses on the content and user layouts go
 * through the adapter's child-click and child-long-click listeners. Everything is recomputed on
 * each convert call, so any change to an entity shows only after that row is rebound.
 */
package ai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallaren.afm.markdown.widget.PrinterMarkDownTextView;

import log.AppLogger;

import binder.RealtimeItemBinder;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.MarkdownStyleConfig;

public class DorleLixAdapter extends BaseQuickAdapter<DorleLixEntity, BaseViewHolder>implements RealtimeItemBinder {

    /**
     * May be null; onContentLongClick then returns false, so the long press is not consumed.
     */
    public OnDorleLixLongClickListener listener;

    public DorleLixAdapter() {
        super(R.layout.item_ai_ask_view);
        addChildClickViewIds(R.id.item_ai_more_resend_layout, R.id.item_ai_more_like, R.id.item_ai_more_unlike);
        // These ids feed the adapter's child long-click listener; the markdown answer view gets
        // its own long-click listener separately in convert.
        addChildLongClickViewIds(R.id.ai_ask_content_layout, R.id.user_layout);
    }

    public interface OnDorleLixLongClickListener {
        boolean onLongClick(View view, DorleLixEntity data);
    }

    public void setListener(OnDorleLixLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the listener's result, so the listener decides whether the long press is consumed.
     */
    private boolean onContentLongClick(PrinterMarkDownTextView view, DorleLixEntity data, View v) {
        if (listener != null) {
            return listener.onLongClick(view, data);
        }
        return false;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DorleLixEntity data) {
        // Constant-first equals means a null role does not throw but falls through to the last
        // else, which hides all three layouts.
        if ("user".equals(data.getRole())) {
            baseViewHolder.setGone(R.id.item_error_layout, true);
            baseViewHolder.setGone(R.id.ai_layout, true);
            baseViewHolder.setGone(R.id.user_layout, false);
            String content = data.getContent();
            // Null or empty content shows an ellipsis placeholder, so the bubble never renders
            // empty.
            baseViewHolder.setText(R.id.user_text, TextUtils.isEmpty(content) ? "……" : content);
        } else if ("assistant".equals(data.getRole())) {
            baseViewHolder.setGone(R.id.item_error_layout, true);
            baseViewHolder.setGone(R.id.ai_layout, false);
            baseViewHolder.setGone(R.id.user_layout, true);
            String content = data.getContent();
            String process = data.getProcess();
            if (TextUtils.isEmpty(process)) {
                baseViewHolder.setGone(R.id.ll_process_content, true);
            } else {
                baseViewHolder.setGone(R.id.ll_process_content, false);
                TextView processTv = baseViewHolder.getView(R.id.ai_process);
                processTv.setText(process);
            }
            // With no answer yet, the loading view is hidden only when process text exists and
            // generation has stopped. For example, process "p" with generating false hides it,
            // while an empty process shows it whatever the generating flag is.
            if (TextUtils.isEmpty(content)) {
                baseViewHolder.setGone(R.id.ai_loading, !TextUtils.isEmpty(data.getProcess()) && !data.isGenerating());
                baseViewHolder.setGone(R.id.ai_text, true);
                baseViewHolder.setGone(R.id.item_ai_index_layout, true);
            } else {
                baseViewHolder.setGone(R.id.ai_loading, true);
                baseViewHolder.setGone(R.id.ai_text, false);
                PrinterMarkDownTextView markDownTextView = baseViewHolder.getView(R.id.ai_text);
                // Styles are applied before the text on every bind because the holder may be a
                // recycled view from another row.
                markDownTextView.init(MarkdownStyleConfig.createMarkdownStyles(), null);
                markDownTextView.setMarkdownText(content);
                baseViewHolder.setGone(R.id.item_ai_index_layout, true);
                markDownTextView.setOnLongClickListener(v -> onContentLongClick(markDownTextView, data, v));
            }
            // Gives the entity's index in the adapter's list; it is compared with getItemCount() -
            // 1 below to detect the last row.
            int position = getItemPosition(data);
            if (TextUtils.isEmpty(data.getMessage_id())) {
                // return value is ignored
                TextUtils.isEmpty(data.getTemp_message_id());
            }
            // incomplete is 0 only when message_id is non-empty and either content or process is
            // non-empty. For example, id "m1" with empty content and process "p" gives 0, and an
            // empty id gives 1.
            int incomplete = !TextUtils.isEmpty(data.getMessage_id()) && (!TextUtils.isEmpty(data.getContent()) || !TextUtils.isEmpty(data.getProcess())) ? 0 : 1;
            boolean showMore;
            // showMore is used as the gone flag for the footer, so the like/unlike footer is
            // visible only on the last row when incomplete is 0. For example, in a 5-item list a
            // complete entity at position 4 shows it, while one at position 2 hides it.
            if (position == getItemCount() - 1 && incomplete == 0) {
                showMore = false;
            } else {
                showMore = true;
            }
            TextView askSearchTispTv = baseViewHolder.getView(R.id.ai_ask_search_tv);
            LottieAnimationView askSearchLottieAnim = baseViewHolder.getView(R.id.ai_ask_searching_anim);
            // -1 means "no label", and in that case the status text is left as it was.
            int stringRes = -1;
            if (data.isGenerating()) {
                baseViewHolder.setGone(R.id.ai_ask_search_layout, false);
                AppLogger.logDebug("DorleLixAdapter", "isGenerating type:" + data.getType());

                // Thinking and the understanding or searching states play the animation, while
                // answer-question stops it and rewinds it to frame 0 so it shows as a still image.
                // Answer-sorting and unknown types leave the animation in whatever state it was
                // in.
                switch (data.getType()) {
                    case DorleLixEntity.TYPE_THINKING: {
                        askSearchLottieAnim.playAnimation();
                        break;
                    }
                    case DorleLixEntity.TYPE_ANSWER_QUESTION: {
                        askSearchLottieAnim.cancelAnimation();
                        askSearchLottieAnim.setFrame(0);
                        break;
                    }
                    case DorleLixEntity.TYPE_UNDERSTANDING:
                    case DorleLixEntity.TYPE_INTERNET_SEARCHING:
                    case DorleLixEntity.TYPE_RECORD_SEARCHING: {
                        askSearchLottieAnim.playAnimation();
                        break;
                    }
                    default: {
                        break;
                    }
                }

                // Maps the same type to the label resource; answer-sorting gets a label even
                // though the switch above does not touch its animation.
                switch (data.getType()) {
                    case DorleLixEntity.TYPE_THINKING: {
                        stringRes = R.string.t_ai_ask_thinking;
                        break;
                    }
                    case DorleLixEntity.TYPE_ANSWER_QUESTION: {
                        stringRes = R.string.t_ai_ask_searched;
                        break;
                    }
                    case DorleLixEntity.TYPE_UNDERSTANDING: {
                        stringRes = R.string.t_ai_ask_understanding;
                        break;
                    }
                    case DorleLixEntity.TYPE_INTERNET_SEARCHING: {
                        stringRes = R.string.t_ai_ask_searching_global;
                        break;
                    }
                    case DorleLixEntity.TYPE_RECORD_SEARCHING: {
                        stringRes = R.string.t_ai_ask_searching_record;
                        break;
                    }
                    case DorleLixEntity.TYPE_ANSWER_SORTING: {
                        stringRes = R.string.t_ai_ask_sorting;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                if (stringRes != -1) {
                    askSearchTispTv.setText(AndroidUtil.getString(stringRes));
                }
            } else {
                baseViewHolder.setGone(R.id.ai_ask_search_layout, true);
            }
            baseViewHolder.setGone(R.id.item_ai_more_layout, showMore);
            // Icons are set only when the footer is visible; a hidden footer keeps whatever icons
            // it had.
            if (!showMore) {
                // A null evaluation shows both icons unselected, true selects like and false
                // selects unlike.
                if (data.getEvaluate() != null) {
                    if (data.getEvaluate().result) {
                        baseViewHolder.setImageResource(R.id.item_ai_more_like, R.mipmap.ic_like_sel);
                        baseViewHolder.setImageResource(R.id.item_ai_more_unlike, R.mipmap.ic_unlike_nor);
                    } else {
                        baseViewHolder.setImageResource(R.id.item_ai_more_like, R.mipmap.ic_like_nor);
                        baseViewHolder.setImageResource(R.id.item_ai_more_unlike, R.mipmap.ic_unlike_sel);
                    }
                } else {
                    baseViewHolder.setImageResource(R.id.item_ai_more_like, R.mipmap.ic_like_nor);
                    baseViewHolder.setImageResource(R.id.item_ai_more_unlike, R.mipmap.ic_unlike_nor);
                }
            }
        } else if ("tip".equals(data.getRole())) {
            baseViewHolder.setGone(R.id.ai_layout, true);
            baseViewHolder.setGone(R.id.user_layout, true);
            baseViewHolder.setGone(R.id.item_error_layout, true);
        } else if ("split".equals(data.getRole())) {
            baseViewHolder.setGone(R.id.ai_layout, true);
            baseViewHolder.setGone(R.id.user_layout, true);
            baseViewHolder.setGone(R.id.item_error_layout, true);
        } else if ("error".equals(data.getRole())) {
            baseViewHolder.setGone(R.id.item_error_layout, false);
            baseViewHolder.setGone(R.id.ai_layout, true);
            baseViewHolder.setGone(R.id.user_layout, true);
        } else {
            baseViewHolder.setGone(R.id.ai_layout, true);
            baseViewHolder.setGone(R.id.user_layout, true);
            baseViewHolder.setGone(R.id.item_error_layout, true);
        }
        // The tip layout is visible only on the first row, whatever its role.
        baseViewHolder.setGone(R.id.item_tip_layout, getItemPosition(data) == 0 ? false : true);

    }

}
