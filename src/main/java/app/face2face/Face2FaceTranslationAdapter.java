/*
 * Shows sentence groups (each item is a List<SentenceEntity>) as translation bubbles, and shows a
 * localized tip in the empty view when nothing is displayed. translationType picks the filter in
 * copyItems: type 3 keeps source-1 groups and translated source-2 groups, type 2 keeps source-2
 * groups and translated source-1 groups, and any other type defers to the base copy. An adapter
 * can be linked to one peer. The setters for feedback map, language, device tags, focus id and
 * play id repeat the call on the peer, and onDataChanged pushes new items to it through
 * updateDataAsync. Linking also hands the peer this adapter's sharedCache, which every new bubble
 * holder receives as its feedback states.
 */
package app.face2face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.holder.EmptyViewHolder;
import app.chat.holder.MessageBubbleViewHolder;
import com.garritia.base.BaseBindingViewHolder;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import log.AppLogger;
import recordui.EmptyAwareAdapter;
import tws.iflytek.databinding.ItemBubbleTranslateLayoutBinding;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

import anim.ViewUtils;

public class Face2FaceTranslationAdapter extends EmptyAwareAdapter<List<SentenceEntity>> {
    /** 翻译类型，全文翻译，我的翻译，对方翻译 */
    public int translationType = 1;
    /** 是否可以显示播放状态指示器 */
    public final boolean canShowPlayState;
    /**
     * Passed to every bubble as its original group id when bound.
     */
    public String focusSentenceId;
    /**
     * Passed to every bubble as its translated group id when bound.
     */
    public String playSentenceId;
    public final MessageBubbleViewHolder.BubbleActionListener bubbleListener;
    /**
     * Target of all forwarded setter calls; set only through linkPeer.
     */
    public Face2FaceTranslationAdapter peerAdapter;
    /**
     * Given to each created view holder; linkPeer overwrites the peer's field with this map.
     */
    public ArrayMap<String, Integer> sharedCache = new ArrayMap<>();
    public LanguageEntity language;
    /**
     * Both tags form the "_mine_other" suffix of the tip resource name, e.g. "_half_phone" by
     * default.
     */
    public String mineDeviceTag = "half";
    public String otherDeviceTag = "phone";
    /**
     * Keyed by paragraph id; looked up with the first sentence of a group.
     */
    public Map<String, TranslationFeedbackEntity> feedbackMap;

    public Face2FaceTranslationAdapter(
            List<List<SentenceEntity>> items, boolean canShowPlayState, MessageBubbleViewHolder.BubbleActionListener bubbleListener) {
        super(items, 1, 0, false);
        this.canShowPlayState = canShowPlayState;
        this.bubbleListener = bubbleListener;
    }

    @Override
    public void bindItem(BaseBindingViewHolder<?, ?> baseViewHolder, List<SentenceEntity> sentenceEntities) {
        // Over-scroll glow is turned off again on every bind while attached.
        if (getRecyclerView() != null) {
            getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (baseViewHolder instanceof MessageBubbleViewHolder) {
            MessageBubbleViewHolder holder = (MessageBubbleViewHolder) baseViewHolder;
            RecyclerView recycler = getRecyclerView();
            if (recycler != null) {
                // Default feedback type 2 is used when there is no map, the group is empty, or the
                // first sentence's paragraph has no entry.
                int feedbackType = 2;
                if (feedbackMap != null && !sentenceEntities.isEmpty()) {
                    final TranslationFeedbackEntity guide = feedbackMap.get(sentenceEntities.get(0).getParagraphId());
                    if (guide != null) {
                        feedbackType = guide.getType();
                    }
                }
                // The play indicator is allowed only if at least one sentence has non-empty
                // translated text.
                final boolean hasTranslated = !sentenceEntities.isEmpty()
                        && sentenceEntities.stream().anyMatch(Face2FaceTranslationAdapter::isTranslated);
                // The bubble needs the recycler's measured width, so nothing is bound while the
                // adapter is detached.
                holder.setBubbleType(translationType)
                        .setParentWidth(recycler.getMeasuredWidth())
                        .setCanShowPlayState(canShowPlayState && hasTranslated)
                        .setOriginalGroupId(focusSentenceId)
                        .setTranslatedGroupId(playSentenceId)
                        .setFeedbackType(feedbackType)
                        .bind(sentenceEntities);
            }
        }
    }

    /**
     * Returns early when asked to link itself, its current peer, or an adapter whose peer is
     * already this one. Because of that last check, linkPeer alone cannot link two adapters to
     * each other, so the forwarded setters cannot bounce between them. Passing null clears the
     * link.
     */
    public void linkPeer(Face2FaceTranslationAdapter adapter) {
        if (adapter == peerAdapter || adapter == this) {
            return;
        }
        if (adapter != null && adapter.peerAdapter == this) {
            return;
        }
        this.peerAdapter = adapter;
        if (this.peerAdapter != null) {
            this.peerAdapter.sharedCache = sharedCache;
        }
    }

    /**
     * Builds a string resource name "f2f_" + type + suffix and falls back to an "_en" variant.
     * Example: type 1, default tags, language name "A-B" gives "f2f_full_half_phone" formatted
     * with "A" and "B". Returns "" when language is null, the adapter is detached, or no resource
     * exists.
     */
    public final String getTips() {
        if (language == null) {
            return "";
        }
        final String languageCode = language.getCode();
        String typename = "full";
        // Type 3 maps to split_mine, type 1 to full, and every other value to split_other.
        if (translationType == 3) {
            typename = "split_mine";
        } else if (translationType != 1) {
            typename = "split_other";
        }

        String subfix = "_" + mineDeviceTag + "_" + otherDeviceTag;
        // For type 2 the device suffix collapses to "_ft" if the joined tags contain "ft", and to
        // "_phone" otherwise.
        if (translationType == 2) {
            if (subfix.contains("ft")) {
                subfix = "_ft";
            } else {
                subfix = "_phone";
            }
        }


        String tips = "";
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            Context context = recyclerView.getContext();
            AppLogger.logDebug("Face2FaceTranslationAdapter", "getTipsByType: language=" + languageCode + ", type=" + typename
                    + ", suffix=" + subfix);
            int resId = 0;
            // Only codes containing a hyphen get a primary lookup; anything else goes straight to
            // the "_en" fallback.
            if (!TextUtils.isEmpty(languageCode) && languageCode.contains("-")) {
                String languagePrefix = languageCode.split("-")[1];
                // Only type 2 adds the part of the code after its first hyphen, e.g. code "x-y"
                // gives "f2f_split_other_y_phone".
                if (translationType != 2) {
                    resId = context.getResources().getIdentifier("f2f_" + typename + subfix, "string", context.getPackageName());
                } else {
                    resId = context.getResources().getIdentifier("f2f_" + typename + "_" + languagePrefix + subfix, "string", context.getPackageName());
                }
            }
            final String languageName = language.getName();
            if (!TextUtils.isEmpty(languageName) && languageName.contains("-")) {
                String languageNamePart1 = languageName.split("-")[0];
                String languageNamePart2 = languageName.split("-")[1];

                // The primary string is used only when the language name also contains a hyphen.
                // Type 2 strings take no format arguments; the others receive both halves of the
                // name.
                if (resId != 0) {
                    if (translationType == 2) {
                        tips = context.getString(resId);
                    } else {
                        tips = context.getString(resId, languageNamePart1, languageNamePart2);
                    }
                    return tips;
                }
            }
            // The fallback is read without format arguments, whatever the type.
            int defResId = context.getResources().getIdentifier("f2f_" + typename + "_en" + subfix, "string", context.getPackageName());

            if (defResId != 0) {
                tips = context.getResources().getString(defResId);
            }
        }
        return tips;
    }

    /**
     * Refreshes the row here and then walks the peer chain, so every linked adapter redraws the
     * same position.
     */
    public void notifyPeersItemChanged(int position) {
        notifyItemChanged(position);
        if (peerAdapter != null) {
            peerAdapter.notifyPeersItemChanged(position);
        }
    }

    /**
     * When the type changes, any fling is stopped and the scroll position is reset before the list
     * is rebuilt under the new filter.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setTranslationType(int newType) {
        Log.d("Face2FaceTranslationAdapter", "setType: "
                + MessageBubbleViewHolder.describeType(translationType)
                + " to " + MessageBubbleViewHolder.describeType(newType));
        if (this.translationType != newType) {
            //清理滚动器
            final RecyclerView scroller = getRecyclerView();
            if (scroller != null) {
                scroller.stopScroll();
                ViewUtils.resetScroll(scroller);
            }
        }
        this.translationType = newType;
        // The count is captured before refreshItems so a change in the filtered size can be
        // detected.
        int oldCount = getItemCount();
        refreshItems();
        // With nothing displayed only the empty view shows, and its tip depends on the type, so
        // everything is rebound; so it is when the filter changed the count.
        if (getDisplayCount() == 0 || getItemCount() != oldCount) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    /**
     * Rows are rebound only when something is displayed; the map is also forwarded to the peer.
     */
    public void setFeedbackMap(Map<String, TranslationFeedbackEntity> feedbackMap) {
        this.feedbackMap = feedbackMap;
        if (getDisplayCount() != 0) {
            notifyItemRangeChanged(0, getItemCount());
        }
        if (peerAdapter != null) {
            peerAdapter.setFeedbackMap(feedbackMap);
        }
    }

    /**
     * language must not be null, because equals is called on it. When the language changes while
     * the list is empty, row 0 (the empty view) is rebound so its tip follows the new language.
     */
    public void setLanguage(LanguageEntity language) {
        if (!language.equals(this.language)) {
            if (getDisplayCount() == 0) {
                notifyItemChanged(0);
            }
        }
        this.language = language;
        if (peerAdapter != null) {
            peerAdapter.setLanguage(language);
        }
    }

    /**
     * Tags only affect the tip, so the empty view is rebound only while nothing is displayed.
     */
    public void setDeviceTags(String mineDeviceTag, String otherDeviceTag) {
        this.mineDeviceTag = mineDeviceTag;
        this.otherDeviceTag = otherDeviceTag;
        if (getDisplayCount() == 0) {
            notifyItemChanged(0);
        }
        if (peerAdapter != null) {
            peerAdapter.setDeviceTags(mineDeviceTag, otherDeviceTag);
        }
    }

    /**
     * Every bubble compares against this id, so all rows are rebound rather than a single one.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setFocusSentenceId(String focusSentenceId) {
        this.focusSentenceId = focusSentenceId;
        notifyDataSetChanged();
        if (peerAdapter != null) {
            peerAdapter.setFocusSentenceId(focusSentenceId);
        }
    }

    /**
     * Every bubble compares against this id, so all rows are rebound rather than a single one.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setPlaySentenceId(String playSentenceId) {
        this.playSentenceId = playSentenceId;
        notifyDataSetChanged();
        if (peerAdapter != null) {
            peerAdapter.setPlaySentenceId(playSentenceId);
        }
    }

    @Override
    public void bindEmptyView(EmptyViewHolder emptyViewHolder) {
        emptyViewHolder.setEmptyText(getTips())
                .updateEmptyView(1);
    }

    @Override
    public BaseBindingViewHolder<?, ?> createItemViewHolder(ViewGroup viewGroup) {
        return new MessageBubbleViewHolder(ItemBubbleTranslateLayoutBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false))
                .setListener(bubbleListener)
                .setLeftSource(1)
                .setMultiTtsSupported(true)
                .setFeedbackStates(sharedCache);
    }

    @Override
    public List<List<SentenceEntity>> copyItems(List<List<SentenceEntity>> items) {
        // Types 2 and 3 drop null groups and empty groups before the visibility test, so that test
        // can safely read element 0.
        if (translationType != 2 && translationType != 3) {
            return super.copyItems(items);
        } else if (translationType == 3) {
            return items.stream()
                    .filter(Objects::nonNull)
                    .filter(Face2FaceTranslationAdapter::isNonEmptyGroup)
                    .filter(Face2FaceTranslationAdapter::isVisibleInOtherMode)
                    .collect(Collectors.toList());
        } else {
            // Debug log of the newest group's first sentence, guarded against an empty list, a
            // null group and an empty group.
            if (!items.isEmpty() && items.get(items.size() - 1) != null && !items.get(items.size() - 1).isEmpty()) {
                AppLogger.logDebug("Face2FaceTranslationAdapter", "filterData: lastSentence="
                        + items.get(items.size() - 1).get(0).getContent()
                        + ", trans=" + items.get(items.size() - 1).get(0).getTranslate());
            }
            return items.stream()
                    .filter(Objects::nonNull)
                    .filter(Face2FaceTranslationAdapter::hasSentences)
                    .filter(Face2FaceTranslationAdapter::isVisibleInFaceMode)
                    .collect(Collectors.toList());
        }
    }

    @Override
    public void onDataChanged(List<List<SentenceEntity>> items) {
        // Sends the new data on to the peer, whose own onDataChanged passes it along in turn.
        if (peerAdapter != null) {
            peerAdapter.updateDataAsync(items);
        }
    }

    public static boolean hasSentences(List<SentenceEntity> group) {
        return !group.isEmpty();
    }

    /**
     * Because && binds tighter than ||, this is source 2, or source 1 with at least one non-empty
     * translation. The group must be non-empty.
     */
    public static boolean isVisibleInFaceMode(List<SentenceEntity> group) {
        return group.get(0).getSource() == 2
                || group.get(0).getSource() == 1
                && group.stream().anyMatch(Face2FaceTranslationAdapter::isTranslatedForMine);
    }

    /** 来源为1的分组，或来源为2且已有译文的分组可见 */
    public static boolean isVisibleInOtherMode(List<SentenceEntity> group) {
        return group.get(0).getSource() == 1
                || group.get(0).getSource() == 2
                && group.stream().anyMatch(Face2FaceTranslationAdapter::isTranslatedForOther);
    }

    public static boolean isNonEmptyGroup(List<SentenceEntity> group) {
        return !group.isEmpty();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as untranslated.
     */
    public static boolean isTranslatedForMine(SentenceEntity sentence) {
        return !TextUtils.isEmpty(sentence.getTranslate());
    }

    public static boolean isTranslatedForOther(SentenceEntity sentence) {
        return !TextUtils.isEmpty(sentence.getTranslate());
    }

    public static boolean isTranslated(SentenceEntity sentence) {
        return !TextUtils.isEmpty(sentence.getTranslate());
    }
}
