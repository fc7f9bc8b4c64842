/*
 * Binds a recorded conversation to a RecyclerView as an optional title row, one row per sentence
 * group (text or image) and an optional footer, with group positions shifted by one when the
 * header is present. Each text row joins its sentences into one original string and one translated
 * string, records each sentence's [start, end) range in both, and layers color, background and
 * clickable spans over those ranges for playback, long-press selection, AI marks, user marks and
 * search hits. Highlight, selection, AI and search state live in adapter fields that most setters
 * change before calling refreshList, which rebinds every row. Taps on sentence spans, role names,
 * images and header views are reported through the SentenceListener. Several public methods with
 * empty bodies or constant results are points a subclass can override.
 */
package recordui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garritia.base.BaseViewHolder2;
import com.garritia.ui.view.ClickSpanMovementMethod;
import com.garritia.ui.view.IndexedClickSpan;
import com.garritia.ui.view.SqueezeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import tws.iflytek.databinding.ItemContentTextLayoutBinding;
import tws.iflytek.databinding.ItemDetailImageLayoutBinding;
import tws.iflytek.databinding.RecordDetailFooterItemBinding;
import tws.iflytek.databinding.RecordDetailTitleBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.SentenceGroupHolder;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.SentenceMarkEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PopViewPosition;
import tws.iflytek.headset.utils.TextSelectionUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.permission.utils.StringUtils;
import tws.iflytek.support.ktx.RecordViewModelKt;

import app.voice.FontSizeConfig;
import app.voice.SentenceUtil;

import app.chat.holder.DetailImageViewHolder;
import app.chat.holder.ContentTextViewHolder;
import app.chat.holder.RecordFooterViewHolder;
import app.chat.holder.RecordTitleViewHolder;

import binder.HolderBinder;

import display.DisplayUtil;

import log.AppLogger;

import app.util.LanguageUtil;

import settings.SettingsCache;

import app.share2.ShareVibrateHelper;

public class BaseRecordAdapter extends RecyclerView.Adapter<BaseViewHolder2<?>> {
    /**
     * True when Android logging for this tag is enabled at DEBUG; bindImageContent also shows an
     * image row's role name and start time only when this is true.
     */
    public final boolean DEBUG_TIME = Log.isLoggable("BaseRecordAdapter", Log.DEBUG);
    /**
     * Log tag for every AppLogger call here; it is a public mutable field, so a subclass can
     * replace it.
     */
    public String TAG = "BaseRecordAdapter";

    public final Context context;
    public final SentenceListener listener;
    public final boolean hasHeader;
    public final boolean hasFooter;

    /**
     * Record the rows belong to, set through setRecordEntity, which does not refresh. Most bind
     * paths read its call type or record type without a null check, so it must be set before text
     * or image rows are bound.
     */
    public RecordCardEntity recordEntity;
    // 包含多个句子的句子组
    public List<List<SentenceEntity>> sentenceList;

    /**
     * Chooses the side on which a search hit can be selected: true lets updateSearchHighlight
     * record an original-text hit, false lets updateTransSearchHighlight record a translated one.
     */
    public boolean isSearchOrigin;

    /**
     * lastClickTime is shared by both click paths of SentenceClickableSpan to drop a second click
     * within 500 ms. lastNotifyTime throttles notifyHighlightList, and it is also stamped after a
     * span selection and by clearSelection, so highlight updates in the following 500 ms are
     * dropped.
     */
    public long lastClickTime, lastNotifyTime;
    /**
     * Comma-wrapped id list such as ",7,12,". bindSentenceSpans tests membership with contains(","
     * + id + ","), so the empty string matches nothing and id 1 is not found inside ",12,".
     */
    public String highlightIds = "";
    /**
     * Id of the sentence picked through onSpanClick; its ranges get the selection background
     * unless the same sentence is also in highlightIds. The empty string means nothing is
     * selected.
     */
    public String selectedSentenceId = "";
    /**
     * Side of the current selection, true for original text. Together with selectedSentenceId it
     * makes a repeat press on the same sentence and side do nothing, while the other side of the
     * same sentence is still accepted.
     */
    public boolean selectingOrigin;
    /**
     * Same comma-wrapped form as highlightIds, built by setAiSentenceIds; matching sentences get
     * the AI background on their original range.
     */
    public String aiSentenceIds = "";

    // 搜索
    public String searchText;
    /**
     * Sentence id holding the currently selected search hit; compared in the fuzzySearch
     * callbacks.
     */
    public String searchId;
    /**
     * -1 means no active count; setSearchText sets it back to -1 when given an empty string. The
     * value is passed to StringUtils.fuzzySearch unchanged.
     */
    public int searchCount = -1;

    // 标题
    public SpannableStringBuilder title;
    /**
     * True while the category arrow is turned 180 degrees after a header category tap; the next
     * header bind turns it back to 0 and clears the flag, so any refreshList resets the arrow.
     */
    public boolean titleRotated = false;

    // 译文
    public boolean translationVisible;

    // 颜色
    public int defaultTextColor = Color.parseColor("#B8FFFFFF");
    /**
     * Icon color per role id. Only ordinary roles are stored, and the current size is the palette
     * index for the next new role, so colors follow the order in which roles are first bound.
     */
    public final SparseIntArray roleIconColors = new SparseIntArray();
    /**
     * Border color per role id; the special call roles 0 and 255 are not stored and are looked up
     * on each call.
     */
    public final SparseIntArray roleBorderColors = new SparseIntArray();

    /**
     * Created once in the constructor: whiteSpan covers all original text, translateSpan all
     * translated text, highlightSpan the whole original text of a flagged speaker, and captionSpan
     * only supplies the color copied into fresh spans for the playing sentence.
     */
    public ForegroundColorSpan whiteSpan;
    public ForegroundColorSpan translateSpan;
    public ForegroundColorSpan captionSpan;
    public ForegroundColorSpan highlightSpan;

    /**
     * Resolves the four span colors through context at construction. hasHeader and hasFooter are
     * fixed for the adapter's life, and every position calculation depends on them.
     */
    public BaseRecordAdapter(Context context, SentenceListener listener, boolean hasHeader, boolean hasFooter) {
        this.context = context;
        this.listener = listener;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;

        whiteSpan = new ForegroundColorSpan(getColorValue(com.gallaren.afm.R.color.white));
        translateSpan = new ForegroundColorSpan(getColorValue(tws.iflytek.headset.R.color.translate_text_color));
        captionSpan = new ForegroundColorSpan(getColorValue(tws.iflytek.headset.R.color.caption_playing));
        highlightSpan = new ForegroundColorSpan(getColorValue(tws.iflytek.headset.R.color.highlight_color));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without an item animator, the notifyDataSetChanged used by every refresh here rebinds
        // rows without change animations.
        recyclerView.setItemAnimator(null);
    }

    @NonNull
    @Override
    public BaseViewHolder2<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type codes come from getItemViewType: 1 title, 3 text group, 4 image group; 2 and
        // any other code fall through to the footer holder.
        switch (viewType) {
            case 1:
                RecordDetailTitleBinding binding = RecordDetailTitleBinding.inflate(LayoutInflater.from(context), parent, false);
                return new RecordTitleViewHolder(binding);
            case 3:
                ItemContentTextLayoutBinding contentBinding = ItemContentTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
                return new ContentTextViewHolder(contentBinding);
            case 4:
                ItemDetailImageLayoutBinding imageBinding = ItemDetailImageLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
                return new DetailImageViewHolder(imageBinding);
            default:
                RecordDetailFooterItemBinding footerBinding = RecordDetailFooterItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new RecordFooterViewHolder(footerBinding);
        }
    }

    /**
     * Hook for the footer row; the base adapter leaves the footer as inflated.
     */
    public void bindFooter(RecordFooterViewHolder footerViewHolder) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<?> holder, int position) {
        final List<List<SentenceEntity>> sentenceList;
        final List<SentenceEntity> currentSentences;
        // Groups are read at position - 1 when a header occupies index 0; each case binds through
        // HolderBinder with the holder class it expects.
        switch (getItemViewType(position)) {
            case 1:
                HolderBinder.bindItem(holder, RecordTitleViewHolder.class, this::bindHeader);
                break;
            case 2:
                HolderBinder.bindItem(holder, RecordFooterViewHolder.class, this::bindFooter);
                break;
            case 3:
                if (this.sentenceList == null) {
                    return;
                }

                sentenceList = this.sentenceList;

                // The group is copied into a CopyOnWriteArrayList, so the bind lambda and the
                // role-name click handler hold their own list rather than the one inside
                // sentenceList.
                currentSentences = new CopyOnWriteArrayList<>(!hasHeader ? sentenceList.get(position) : sentenceList.get(position - 1));
                // Previous text group, image groups skipped; bindRoleLabel uses it only when
                // shouldShowLastRole returns true.
                final List<SentenceEntity> recordEntities = getSentenceListAt(position);

                if (currentSentences.isEmpty()) {
                    return;
                }

                HolderBinder.bindItem(holder, ContentTextViewHolder.class, holder1 -> bindTextItem(currentSentences, recordEntities, position, holder1));
                break;
            case 4:
                if (this.sentenceList == null) {
                    return;
                }

                sentenceList = this.sentenceList;

                // Image rows use the group directly, without a copy, and a null or empty group is
                // not bound.
                currentSentences = sentenceList.get(hasHeader ? position - 1 : position);
                if (currentSentences == null || currentSentences.isEmpty()) {
                    return;
                }

                HolderBinder.bindItem(holder, DetailImageViewHolder.class, holder1 -> bindImageItem(currentSentences, holder1));
                break;
            default:
                break;
        }
    }

    /**
     * Example with hasHeader, hasFooter and three groups: getItemCount is 5, position 0 gives 1,
     * position 4 gives 2, and positions 1 to 3 read groups 0 to 2. Middle positions exist only
     * when sentenceList is non-null, so the lookup below does not see a null list.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return 1;
        }

        if (hasFooter && position == getItemCount() - 1) {
            return 2;
        }

        // A group counts as an image row when its first sentence is an image; an empty group is
        // typed as text (3), and onBindViewHolder then returns without binding it.
        List<SentenceEntity> sentenceEntities = sentenceList.get(hasHeader ? position - 1 : position);
        if (!sentenceEntities.isEmpty() && sentenceEntities.get(0).isImage()) {
            return 4;
        }
        return 3;
    }

    /**
     * Header and footer are counted even when sentenceList is null, so the title row can show
     * before any sentences are set.
     */
    @Override
    public int getItemCount() {
        return (sentenceList == null ? 0 : sentenceList.size()) +
                (hasHeader ? 1 : 0) +
                (hasFooter ? 1 : 0);
    }

    public void onReset() {

    }

    /**
     * Reads the Boolean that bindRoleLabel stores on itemRoleName under the R.id.item_role_name
     * key, taken from the labelled sentence's isImportant; any other value, or a null holder,
     * gives false.
     */
    public final boolean isRoleTagged(ContentTextViewHolder holder) {
        return holder != null && Boolean.TRUE.equals(holder.getBinding().itemRoleName.getTag(tws.iflytek.headset.R.id.item_role_name));
    }

    /**
     * The base adapter returns false, so bindRoleLabel always draws the label; an override
     * returning true lets consecutive rows by the same speaker hide it.
     */
    public boolean shouldShowLastRole() {
        return false;
    }

    /**
     * Runs from a post on itemOriginViewCn, after layout; the floats findCharPositions returns for
     * searchText go to onWaveSelected with the hit ordinal and this row's adapter position.
     */
    private void scrollToSearchOrigin(@NonNull ContentTextViewHolder holder, int searchCount) {
        if (listener != null) {
            List<Float> ys = holder.getBinding().itemOriginViewCn.findCharPositions(searchText);
            listener.onWaveSelected(ys, searchCount, holder.getBindingAdapterPosition());
        }
    }

    /**
     * Same report for the non-CJK original view, with positions from StringUtils.getSearchYs.
     */
    private void scrollToSearchOriginText(@NonNull ContentTextViewHolder holder, int searchCount) {
        if (listener != null) {
            List<Float> ys = StringUtils.getSearchYs(holder.getBinding().itemOriginViewEn, searchText);
            listener.onWaveSelected(ys, searchCount, holder.getBindingAdapterPosition());
        }
    }

    private void scrollToSearchTransText(@NonNull ContentTextViewHolder holder, int searchCount) {
        if (listener != null) {
            List<Float> ys = StringUtils.getSearchYs(holder.getBinding().itemTransViewEn, searchText);
            listener.onWaveSelected(ys, searchCount, holder.getBindingAdapterPosition());
        }
    }

    /**
     * Unboxes value, so a null element in the list would throw a NullPointerException.
     */
    public static Float addOffset(int offset, Float value) {
        return value + offset;
    }

    private void scrollToSearchTrans(@NonNull ContentTextViewHolder holder, int searchCount) {
        if (listener != null) {
            List<Float> ys = holder.getBinding().itemTransViewCn.findCharPositions(searchText);
            // Each position from the translated CJK view is shifted by the current height of
            // itemOriginView before being reported; a null list is passed on as null.
            int offset = holder.getBinding().itemOriginView.getHeight();

            if (ys != null) {
                ys.replaceAll(value -> addOffset(offset, value));
            }
            listener.onWaveSelected(ys, searchCount, holder.getBindingAdapterPosition());
        }
    }

    /**
     * Hook called at the end of bindSentenceSpans with whether any sentence in the group isTrans
     * and both finished texts; empty in the base adapter.
     */
    public void bindTransSwitch(ContentTextViewHolder holder, boolean hasTrans, CharSequence originContent, CharSequence transContent) {

    }

    /**
     * Selection through onSpanClick is allowed only with a record that is not the simple call
     * type, not deleted, and whose id isValidRecordId rejects; onSpanClick returns early
     * otherwise.
     */
    public boolean canLongClick() {
        return recordEntity != null
                && recordEntity.getCallType() != RecordCardEntity.CALL_TYPE_SIMPLE
                && !recordEntity.isDeleted()
                && !RecordViewModelKt.isValidRecordId(recordEntity.getRecordId());
    }

    public int getColorValue(int colorId) {
        return context.getColor(colorId);
    }

    /**
     * Decides whether the playing color is also applied to the translated range in
     * highlightSelectedSpans.
     */
    public boolean isTransMarkEnabled() {
        return true;
    }

    /**
     * Gates user mark collection and coloring, plus the whole-text highlight for a flagged
     * speaker.
     */
    public boolean isMarkEnabled() {
        return true;
    }

    /**
     * Span set over each sentence range in both texts; an override may return null, and
     * bindSentenceSpans then adds no clickable span for that range.
     */
    public Object createSentenceSpan(SentenceEntity sentence, boolean isOrigin) {
        return new SentenceClickableSpan(sentence, isOrigin);
    }

    /**
     * Called for each sentence after its clickable spans are set and before playing or selection
     * spans, with the sentence's original range.
     */
    public void onOriginSpanPrepared(SpannableStringBuilder orignTextBuilder, SentenceEntity sentence, Integer[] originIndex) {
    }

    /**
     * Called after the playing or selection span and before the AI background, with the sentence's
     * translated range.
     */
    public void onTransSpanPrepared(SpannableStringBuilder transTextBuilder, SentenceEntity sentence, Integer[] transIndex) {
    }

    /**
     * Called last in bindSentenceSpans, after both texts are on their views.
     */
    public void onTextSpansBound(ContentTextViewHolder holder, List<SentenceEntity> sentences) {
    }

    /**
     * Scale handed to FontSizeConfig.getTextPx for the original text; the translated text uses
     * getTransTextScale the same way.
     */
    public int getOriginTextScale() {
        return 1;
    }

    public int getTransTextScale() {
        return 1;
    }

    /**
     * Clickable span for one sentence on one side. Both click paths share the adapter's
     * lastClickTime, so a plain click and an onSpanClick within 500 ms of each other count as one.
     */
    public class SentenceClickableSpan extends IndexedClickSpan {
        public final SentenceEntity sentence;
        public final boolean isOrg;

        public SentenceClickableSpan(SentenceEntity sentence, boolean isOrg) {
            super();
            this.sentence = sentence;
            this.isOrg = isOrg;
        }

        @Override
        public void onClick(View widget) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.logDebug(TAG, "SentenceClickableSpan onClick");

            // Example: clicks at 1000 ms and 1300 ms; the second is dropped and lastClickTime
            // stays 1000, so a third at 1550 ms passes.
            if (currentTimeMillis - lastClickTime < 500) {
                AppLogger.logDebug(TAG, "SentenceClickableSpan click so fast ");
                return;
            }
            lastClickTime = currentTimeMillis;

            if (listener != null) {
                AppLogger.logDebug(TAG, "SentenceClickableSpan onPlayClick " + ", isOrg=" + isOrg + ", time=" + sentence.getAudioStartOffset() + ", content=" + sentence.getContent());
                listener.onSentenceChanged(sentence, isOrg);
            }
            // The rebind runs even without a listener.
            refreshList();
        }

        @Override
        public void onSpanClick(View widget, int spanIndex) {
            if (!canLongClick()) {
                AppLogger.logDebug(TAG, "SentenceClickableSpan not support long click, return ");
                return;
            }

            // filterSentenceGroups receives the whole group list before any early return below, so
            // it runs even for a repeated or throttled press.
            SentenceGroupHolder.getInstance().filterSentenceGroups(sentenceList);

            // A second press on the already selected sentence and side does nothing; the same
            // sentence on the other side goes on and moves the selection there.
            if (sentence.getSentenceId().equals(selectedSentenceId)
                    && selectingOrigin == isOrg) {
                AppLogger.logDebug(TAG, "SentenceClickableSpan click same entity, return ");
                return;
            }

            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime < 500) {
                AppLogger.logDebug(TAG, "SentenceClickableSpan click so fast ");
                return;
            }
            lastClickTime = currentTimeMillis;

            // The selection is stored and all rows rebound before the menu is placed; stamping
            // lastNotifyTime afterwards makes notifyHighlightList drop updates for 500 ms.
            selectedSentenceId = sentence.getSentenceId();
            refreshList();
            lastNotifyTime = System.currentTimeMillis();

            AppLogger.logDebug(TAG, "SentenceClickableSpan onLongClick: " + sentence.content);
            PopViewPosition menuPos;
            // SqueezeTextView supplies its selected box as four ints in left, top, right, bottom
            // order; any other widget is cast to TextView without a check, and its selection start
            // and end give the box.
            if (widget instanceof SqueezeTextView) {
                int[] pos = ((SqueezeTextView) widget).getSelectedPosition();
                menuPos = new PopViewPosition();
                menuPos.left = pos[0];
                menuPos.top = pos[1];
                menuPos.right = pos[2];
                menuPos.bottom = pos[3];
            } else {
                menuPos = TextSelectionUtil.getTextSelectionPos((TextView) widget, ((TextView) widget).getSelectionStart(), ((TextView) widget).getSelectionEnd());
            }

            // selectingOrigin is updated only here, so the repeat check above compared against the
            // side of the previous selection.
            selectingOrigin = isOrg;
            // The vibration call runs on a new thread, off the thread handling the click.
            new Thread(SentenceClickableSpan::vibrate).start();
            showSentenceMenu(sentence, widget, menuPos, isOrg);
        }

        /**
         * Sets the paint color to its own current value, leaving colors from the other spans in
         * place, and turns off underlining for the sentence text.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.getColor());
            ds.setUnderlineText(false);
        }

        /**
         * Passed as the Runnable in onSpanClick; 30 and 50 go straight to vibrateWithAmplitude.
         */
        public static void vibrate() {
            ShareVibrateHelper.getInstance().vibrateWithAmplitude(30L, 50);
        }
    }

    /**
     * Places the menu above the selection (top minus the 51 dp height) when the selection's top
     * lies below the status bar plus 44 dp and 51 dp, otherwise 11 dp below its bottom, then
     * reports that top measured from below the status bar and the 44 dp band. Example: heights 80,
     * 88 and 102 px and selection top 500: 500 > 270, menuTop is 398, and the reported top is 398
     * - 80 - 88 = 230.
     */
    public final void showSentenceMenu(SentenceEntity sentence, View widget, PopViewPosition menuPos, boolean isOrg) {
        int statusHeight = DisplayUtil.getStatusBarHeight(context);
        int navigationHeight = AndroidUtil.dip2px(context, 44);
        int controlHeight = AndroidUtil.dip2px(context, 51);

        int menuTop;
        if (menuPos.top > statusHeight + navigationHeight + controlHeight) {
            menuTop = menuPos.top - controlHeight;
        } else {
            menuTop = menuPos.bottom + AndroidUtil.dip2px(context, 11);
        }

        if (listener != null) {
            int top = menuTop - statusHeight - navigationHeight;
            listener.onSentenceMeasured(sentence, top, isOrg);
        }
    }

    /**
     * Replaces the groups and resets translationVisible; unlike most setters here it does not call
     * refreshList.
     */
    public void setSentenceList(List<List<SentenceEntity>> sentenceList) {
        this.sentenceList = sentenceList;

        translationVisible = false;
        AppLogger.logDebug(TAG, "setSentenceList: size=" + sentenceList.size());
    }

    /**
     * 设置ai高亮sentenceId
     *
     * @param aiSentenceIdList
     */
    public void setAiSentenceIds(List<String> aiSentenceIdList) {
        // A null or empty list clears the ids to the empty string, which matches no sentence.
        if (aiSentenceIdList == null || aiSentenceIdList.isEmpty()) {
            aiSentenceIds = "";
            refreshList();
            return;
        }

        // Builds the same comma-wrapped form as highlightIds: ["a", "b"] becomes ",a,b,". Every
        // call refreshes, with no throttling, unlike notifyHighlightList.
        aiSentenceIds = ",";
        for (String aiSentenceId : aiSentenceIdList) {
            aiSentenceIds = aiSentenceIds + aiSentenceId + ",";
        }
        refreshList();
    }

    public SentenceListener getListenerValue() {
        return listener;
    }

    /**
     * Marks the given sentence ids as playing. The call is skipped if the joined ids equal the
     * current ones, or if less than 500 ms has passed since lastNotifyTime; a skipped update is
     * dropped, not queued.
     */
    public void notifyHighlightList(final List<String> sentenceIdList, boolean notifyClock) {
        // Example: ["7", "12"] becomes ",7,12,". An empty list gives ",,", which matches no
        // sentence but differs from the initial empty string, so the first empty call still
        // refreshes.
        String newHighlightIds = "," + TextUtils.join(",", sentenceIdList.toArray()) + ",";
        if (highlightIds.equals(newHighlightIds)) {
            return;
        }

        // 两次刷新间隔500毫秒
        long now = System.currentTimeMillis();
        if (now - lastNotifyTime < 500) {
            AppLogger.logDebug(TAG, "notifyList so fast ");
            return;
        }
        lastNotifyTime = now;

        highlightIds = newHighlightIds;
        refreshList();
    }

    /**
     * Title text shown by bindTitleInfo; each call rebinds all rows.
     */
    public void setTitle(SpannableStringBuilder title) {
        this.title = title;
        refreshList();
    }

    /**
     * Content is bound before clicks because bindImageClick attaches handlers only when itemImage
     * is visible.
     */
    private void bindImageItem(List<SentenceEntity> sentences, DetailImageViewHolder holder) {
        bindImageContent(holder, sentences);
        bindImageClick(holder, sentences);
    }

    /**
     * Spacing depends on whether bindRoleLabel made the role or time view visible, so it runs
     * after it. With a label the original text gets the icon-size top margin and the row gets
     * padding-size top padding; without one the margin is 0 and the padding is one line height.
     * The row at adapter position 0 of a record that is not face-to-face gets no top padding
     * either way, and the translated block always gets the hint-size top margin.
     */
    public void bindContentLayout(ContentTextViewHolder holder) {
        int callTypeFlag = recordEntity.getCallType() == RecordCardEntity.CALL_TYPE_FACE_TO_FACE ? 1 : 0;

        MarginLayoutParams layoutParams = (MarginLayoutParams) holder.getBinding().itemOriginView.getLayoutParams();

        if (holder.getBinding().itemRoleView.getVisibility() == View.VISIBLE || holder.getBinding().itemTimeView.getVisibility() == View.VISIBLE) {
            layoutParams.topMargin = FontSizeConfig.getInstance().getIconPx();

            if (holder.getBindingAdapterPosition() != 0 || callTypeFlag != 0) {
                holder.getBinding().getRoot().setPadding(0, FontSizeConfig.getInstance().getPaddingPx(), 0, 0);
            } else {
                holder.getBinding().getRoot().setPadding(0, 0, 0, 0);
            }
        } else {
            layoutParams.topMargin = 0;

            if (holder.getBindingAdapterPosition() != 0 || callTypeFlag != 0) {
                holder.getBinding().getRoot().setPadding(0, FontSizeConfig.getInstance().getLineHeightPx(), 0, 0);
            } else {
                holder.getBinding().getRoot().setPadding(0, 0, 0, 0);
            }
        }

        ((MarginLayoutParams) holder.getBinding().itemTransView.getLayoutParams()).topMargin = FontSizeConfig.getInstance().getHintPx();
    }

    /**
     * Shows one image per group, taken from the group's first sentence. An empty group hides the
     * role line and the image; a first sentence that is not an image or has no image name returns
     * with the holder left as it was.
     */
    public void bindImageContent(DetailImageViewHolder holder, List<SentenceEntity> sentences) {
        if (sentences.isEmpty()) {
            holder.getBinding().itemRoleGroup.setVisibility(View.GONE);
            holder.getBinding().itemImage.setVisibility(View.GONE);
            return;
        }

        SentenceEntity sentence = sentences.get(0);
        if (!sentence.isImage() || TextUtils.isEmpty(sentence.getImageName())) {
            return;
        }

        String roleName = SentenceUtil.getRoleNamePrefix(recordEntity, sentence);

        // The role line appears only with a non-empty role prefix and DEBUG_TIME true; a trailing
        // ": " is cut, so "Speaker 1: " shows as "Speaker 1".
        if (!TextUtils.isEmpty(roleName) && DEBUG_TIME) {
            if (roleName.endsWith(": ")) {
                roleName = roleName.substring(0, roleName.length() - 2);
            }
            holder.getBinding().itemRoleGroup.setVisibility(View.VISIBLE);
            holder.getBinding().itemRoleName.setText(roleName);

            int roleIconColor = getRoleIconColor(sentence.getRoleId(), sentence);
            holder.getBinding().itemRoleIcon.setImageTintList(ColorStateList.valueOf(roleIconColor));

            holder.getBinding().itemRoleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getCaptionPx());
            holder.getBinding().itemRoleTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getCaptionPx());
            holder.getBinding().itemRoleTime.setText(DateUtil.formatDurationMs((int) sentence.getAudioStartOffset()));

            holder.getBinding().getRoot().setPadding(0, FontSizeConfig.getInstance().getPaddingPx(), 0, 0);
        } else {
            holder.getBinding().itemRoleGroup.setVisibility(View.GONE);
            holder.getBinding().getRoot().setPadding(0, 0, 0, 0);
        }
        // Glide loads imagePath with center-crop followed by 8 dp rounded corners, showing the
        // placeholder while loading and on error. The listener only changes the scale type:
        // FIT_CENTER when loading fails, CENTER_CROP when a resource arrives; returning false from
        // both callbacks lets Glide still put the error drawable or the loaded image on the view.
        Glide.with(holder.getBinding().itemImage)
                .load(sentence.getImagePath())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(AndroidUtil.dip2px(context, 8)))))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 加载失败时设置默认 scale 类型
                        holder.getBinding().itemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 加载成功时设置自定义 scale 类型
                        holder.getBinding().itemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return false; // 返回 false 让 Glide 继续处理图片显示
                    }
                })
                .into(holder.getBinding().itemImage);
    }

    /**
     * Handlers are attached only while itemImage is visible.
     */
    public void bindImageClick(DetailImageViewHolder holder, List<SentenceEntity> entities) {
        if (holder.getBinding().itemImage.getVisibility() == VISIBLE) {
            holder.getBinding().itemImage.setOnClickListener(view -> onImageClick(entities, view));
            holder.getBinding().itemImage.setOnLongClickListener(view -> onImageLongClick(entities, view));
        }
    }

    /**
     * Reports the first sentence's imagePath with the tapped view; the group is non-empty because
     * onBindViewHolder does not bind empty image groups.
     */
    private void onImageClick(List<SentenceEntity> entities, View itemImage) {
        AppLogger.logDebug(TAG, "initContentImageEvent: imageName=" + entities.get(0).getImagePath());
        if (listener != null) {
            listener.onUriClicked(itemImage, entities.get(0).getImagePath());
        }
    }

    /**
     * Only logs, but returning true marks the long press as handled, so no click follows it.
     */
    private boolean onImageLongClick(List<SentenceEntity> sentences, View itemImage) {
        AppLogger.logDebug(TAG, "initContentImageEvent: imageName=" + sentences.get(0).getImagePath());
        return true;
    }

    /**
     * The name handler is attached only when bindRoleLabel made itemRoleView visible.
     */
    public void bindTextClick(ContentTextViewHolder holder, List<SentenceEntity> currentSentences) {
        if (holder.getBinding().itemRoleView.getVisibility() == View.VISIBLE) {
            holder.getBinding().itemRoleName.setOnClickListener(v -> onNameClick(holder, currentSentences, v));
        }
    }

    private void onNameClick(@NonNull ContentTextViewHolder holder, List<SentenceEntity> sentenceList, View itemRoleName) {
        AppLogger.logDebug(TAG, "initContentEvent: onNameClick");
        if (listener != null) {
            // Reads the plain tag bindRoleLabel set to the shown role name, or null when no role
            // was shown; the cast assumes a String or null.
            String role = (String) holder.getBinding().itemRoleName.getTag();
            AppLogger.logDebug(TAG, "initContentEvent: onNameClick click: roleName=" + role);
            listener.onEntitiesAppended(sentenceList, role);
        }
    }

    /**
     * Order matters: bindRoleLabel sets the role and time visibility read by bindContentLayout and
     * bindTextClick, and stores the important flag that bindSentenceText reads through
     * isRoleTagged.
     */
    private void bindTextItem(List<SentenceEntity> currentSentences, List<SentenceEntity> recordEntities, int position, ContentTextViewHolder holder) {
        bindRoleLabel(holder, currentSentences, recordEntities);
        bindContentLayout(holder);
        bindSentenceText(holder, currentSentences, position);

        bindTextClick(holder, currentSentences);
    }

    /**
     * bindUploadState runs first because it sets the upload icon's visibility and tag, which
     * bindTitleClicks reads.
     */
    private void bindHeader(RecordTitleViewHolder holder) {
        bindUploadState(holder);
        bindTitleInfo(holder);
        bindTitleClicks(holder);
    }

    public void bindTitleClicks(RecordTitleViewHolder holder) {
        holder.getBinding().titleRecord.setOnClickListener(this::onTitleClick);

        if (holder.getBinding().uploadIcon.getVisibility() == View.VISIBLE) {
            // The upload click is attached only to a visible icon whose tag is not cloud_success,
            // so the success icon has no upload action.
            if (!Objects.equals(holder.getBinding().uploadIcon.getTag(), R.mipmap.cloud_success)) {
                holder.getBinding().uploadIcon.setOnClickListener(this::onUploadClick);
            }
        }

        // Tapping the category text or its arrow calls onRetry and turns the arrow 180 degrees;
        // titleRotated lets the next header bind turn it back.
        holder.getBinding().tvCategory.setOnClickListener(view -> onHeaderTextClick(holder, view));
        holder.getBinding().ivCategory.setOnClickListener(view -> onHeaderImageClick(holder, view));

        if (titleRotated) {
            titleRotated = false;
            rotateView(holder.getBinding().ivCategory, 0);
        }
    }

    /**
     * Fills title, location, creation time and category only when recordEntity is set.
     */
    public void bindTitleInfo(@NonNull RecordTitleViewHolder holder) {
        if (recordEntity != null) {
            holder.getBinding().titleRecord.setText(title);

            // Location shows only when the cached setting is on and the value is non-empty and not
            // one of the two unknown placeholders (the first compared exactly, the second ignoring
            // case); otherwise the view is INVISIBLE, which keeps its space.
            boolean locationShow = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW");
            if (locationShow) {
                String location = recordEntity.getLocation();
                if (!TextUtils.isEmpty(location) && !"未知".equals(location) && !"Unknown".equalsIgnoreCase(location)) {
                    holder.getBinding().tvLocation.setVisibility(View.VISIBLE);
                    holder.getBinding().tvLocation.setText(location);
                    holder.getBinding().tvLocation.setTextColor(getColorValue(R.color.location_text_color));
                } else {
                    holder.getBinding().tvLocation.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.getBinding().tvLocation.setVisibility(View.INVISIBLE);
            }

            // Pattern yyyy/M/d HH:mm prints month and day without a leading zero.
            holder.getBinding().tvTime.setText(DateUtil.formatMillis(recordEntity.getCreateTime(), "yyyy/M/d HH:mm"));
            holder.getBinding().tvCategory.setText(UserAccountManager.getInstance().getCategoryName(recordEntity.getCategory_id()));
        }
    }

    public void bindUploadState(@NonNull RecordTitleViewHolder holder) {
        // Posted so onHeaderLayout reads the root's height after the pending layout; the height
        // goes to onHeightChanged on every header bind.
        holder.getBinding().titleRecord.post(() -> onHeaderLayout(holder));

        // The icon shows only for a logged-in user, a record that allows upload, and the
        // auto-upload setting on. A cloud record shows the success icon when isAudioLoacl, else
        // none; a non-cloud record of any type but simple shows an icon chosen by uploadState. The
        // tag mirrors the drawable id for bindTitleClicks.
        if (UserAccountManager.getInstance().isLoggedIn() && recordEntity != null && recordEntity.isCanUpload()) {
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                if (recordEntity.isCloud()) {
                    if (recordEntity.isAudioLoacl()) {
                        holder.getBinding().uploadIcon.setVisibility(View.VISIBLE);
                        holder.getBinding().uploadIcon.setImageResource(tws.iflytek.headset.R.mipmap.cloud_success);
                        holder.getBinding().uploadIcon.setTag(tws.iflytek.headset.R.mipmap.cloud_success);
                    } else {
                        holder.getBinding().uploadIcon.setVisibility(GONE);
                    }
                } else {
                    if (recordEntity.getCallType() != RecordCardEntity.CALL_TYPE_SIMPLE) {
                        holder.getBinding().uploadIcon.setVisibility(View.VISIBLE);
                        // States 0, 3 and 7 share one icon, 1 has its own, 2, 4, 5, 6 and 8 share
                        // the error icon, 9 hides it, and any other value leaves the icon visible
                        // with the image and tag it already had.
                        switch (recordEntity.getUploadState()) {
                            case 0:
                            case 3:
                            case 7:
                                holder.getBinding().uploadIcon.setImageResource(tws.iflytek.headset.R.mipmap.cloud_zallario);
                                holder.getBinding().uploadIcon.setTag(tws.iflytek.headset.R.mipmap.cloud_zallario);
                                break;
                            case 9:
                                holder.getBinding().uploadIcon.setVisibility(GONE);
                                break;
                            case 1:
                                holder.getBinding().uploadIcon.setImageResource(R.mipmap.cloud_zallario_waite);
                                holder.getBinding().uploadIcon.setTag(R.mipmap.cloud_zallario_waite);
                                break;
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                holder.getBinding().uploadIcon.setImageResource(R.mipmap.cloud_up_error);
                                holder.getBinding().uploadIcon.setTag(R.mipmap.cloud_up_error);
                                break;
                        }
                    }
                }
            } else {
                holder.getBinding().uploadIcon.setVisibility(GONE);
            }
        } else {
            holder.getBinding().uploadIcon.setVisibility(GONE);
        }

        if (this.sentenceList != null && !sentenceList.isEmpty() && recordEntity.getCallType() != RecordCardEntity.CALL_TYPE_FACE_TO_FACE
                && recordEntity.getCallType() != RecordCardEntity.CALL_TYPE_SIMPLE) {
            if (recordEntity.isCallType() && recordEntity.isTranslationType()) {
                holder.getBinding().llSummaryAndTodo.setVisibility(View.GONE);
                return;
            }
            holder.getBinding().llSummaryAndTodo.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().llSummaryAndTodo.setVisibility(View.GONE);
        }
    }

    /**
     * Upload icon taps go to listener.onLoadMore.
     */
    private void onUploadClick(View view) {
        AppLogger.logDebug(TAG, "initHeaderEvent: onUploadClick");
        if (listener != null) {
            AppLogger.logDebug(TAG, "initHeaderEvent: onUploadClick click");
            listener.onLoadMore();
        }
    }

    /**
     * Title taps go to listener.onReset.
     */
    private void onTitleClick(View view) {
        AppLogger.logDebug(TAG, "initHeaderEvent: onTitleClick");
        if (listener != null) {
            AppLogger.logDebug(TAG, "initHeaderEvent: onTitleClick click");
            listener.onReset();
        }
    }

    private void onHeaderTextClick(RecordTitleViewHolder holder, View view) {
        AppLogger.logDebug(TAG, "详情页列表-点击列表头部-分组-tv");
        if (listener != null) {
            listener.onRetry();
        }

        titleRotated = true;
        rotateView(holder.getBinding().ivCategory, 180);
    }

    private void onHeaderImageClick(RecordTitleViewHolder holder, View view) {
        AppLogger.logDebug(TAG, "详情页列表-点击列表头部-分组-iv");
        if (listener != null) {
            listener.onRetry();
        }

        titleRotated = true;
        rotateView(holder.getBinding().ivCategory, 180);
    }

    /**
     * Sets an absolute rotation, so repeated calls with 180 do not add up.
     */
    public final void rotateView(View ivCategory, int rotateAngle) {
        ivCategory.setRotation(rotateAngle);
    }

    private void onHeaderLayout(@NonNull RecordTitleViewHolder holder) {
        if (listener != null) {
            listener.onHeightChanged(holder.getBinding().getRoot().getHeight());
        }
    }

    /**
     * Every state change here ends in this full notifyDataSetChanged, which rebinds all rows
     * including header and footer; there is no per-item notify.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns a copy of the text group shown just before position, stepping back past image
     * groups. Example with a header: position 3 shows group 2 and this reads group 1; if group 1
     * starts with an image it recurses to position 2 and reads group 0. Positions 0 and 1 with a
     * header, or 0 without, give an empty list.
     */
    public final List<SentenceEntity> getSentenceListAt(int position) {
        final List<SentenceEntity> currentSentences;
        if (!hasHeader) {
            currentSentences = new ArrayList<>(position <= 0 ? Collections.<SentenceEntity>emptyList() : sentenceList.get(position - 1));
        } else {
            currentSentences = new ArrayList<>(position <= 1 ? Collections.<SentenceEntity>emptyList() : sentenceList.get(position - 2));
        }

        if (!currentSentences.isEmpty() && currentSentences.get(0).isImage()) {
            if (position > 0) {
                return getSentenceListAt(position - 1);
            } else {
                return Collections.emptyList();
            }
        }
        return currentSentences;
    }

    /**
     * Labels a text row with the speaker of its first sentence that has a non-empty role prefix,
     * remapping the role id by record type, then shows either the role icon, name and optional
     * time, or a plain time line when there is no role. It also stores the role name and the
     * important flag as tags for onNameClick and isRoleTagged.
     */
    public void bindRoleLabel(ContentTextViewHolder holder, List<SentenceEntity> sentenceEntities, List<SentenceEntity> recordEntities) {
        String roleNamePrefix = "";
        String role = null;
        int roleId = -1;
        boolean isImportant = false;
        int colorValue = -1;
        int roleBorderColor = -1;
        Map<Integer, String> speakerMap = UserAccountManager.getInstance().speakerNames;

        if (!sentenceEntities.isEmpty()) {
            for (SentenceEntity sentenceEntity : sentenceEntities) {
                roleNamePrefix = SentenceUtil.getRoleNamePrefix(recordEntity, sentenceEntity);
                if (TextUtils.isEmpty(roleNamePrefix)) {
                    continue;
                }
                role = roleNamePrefix;
                if (role.endsWith(": ")) {
                    role = role.substring(0, role.length() - 2);
                }
                roleId = sentenceEntity.getRoleId();
                // Face-to-face records, call or trans type, ignore the stored role id: source 2
                // becomes 1, any other source becomes 2.
                if (recordEntity.getCallType() == RecordCardEntity.CALL_TYPE_FACE_TO_FACE || recordEntity.getCallType() == RecordCardEntity.TRANS_TYPE_FACE_TO_FACE) {
                    roleId = sentenceEntity.getSource() == 2 ? 1 : 2;
                }

                // Role 0, and every sentence of a record that is both call and translation type,
                // is remapped again: source 2 becomes 255, else 0. Example: a sentence with source
                // 2 in such a record gets 255 whatever its stored id.
                if (roleId == 0 || (recordEntity.isCallType() && recordEntity.isTranslationType())) {
                    roleId = sentenceEntity.getSource() == 2 ? 255 : 0;
                }

                // A speaker name saved for the final id replaces the prefix text.
                if (speakerMap != null && speakerMap.containsKey(roleId)) {
                    role = speakerMap.get(roleId);
                }

                isImportant = sentenceEntity.isImportant();

                colorValue = getRoleIconColor(roleId, sentenceEntity);
                roleBorderColor = getRoleBorderColor(roleId);

                break;
            }
        }

        final boolean hasLastSentence = !recordEntities.isEmpty();
        // With shouldShowLastRole, the previous text group's speaker id is computed the same way;
        // if it equals this row's id and the first sentences of both groups share a source, label
        // and time are hidden and the method returns after resetting the tags. Two groups with no
        // labelled sentence both keep -1 and so also count as the same speaker.
        if (shouldShowLastRole()) {
            if (hasLastSentence) {
                List<SentenceEntity> sentences = recordEntities;
                int lastRoleId = -1;
                for (SentenceEntity sentenceEntity : sentences) {
                    roleNamePrefix = SentenceUtil.getRoleNamePrefix(recordEntity, sentenceEntity);
                    if (TextUtils.isEmpty(roleNamePrefix)) {
                        continue;
                    }
                    lastRoleId = sentenceEntity.getRoleId();
                    if (recordEntity.getCallType() == RecordCardEntity.CALL_TYPE_FACE_TO_FACE || recordEntity.getCallType() == RecordCardEntity.TRANS_TYPE_FACE_TO_FACE) {
                        lastRoleId = sentenceEntity.getSource() == 2 ? 1 : 2;
                    }
                    if (lastRoleId == 0 || (recordEntity.isCallType() && recordEntity.isTranslationType())) {
                        lastRoleId = sentenceEntity.getSource() == 2 ? 255 : 0;
                    }
                    break;
                }

                if (roleId == lastRoleId) {
                    if (sentences.get(0).getSource() == sentenceEntities.get(0).getSource()) {
                        holder.getBinding().itemRoleName.setTag(null);
                        holder.getBinding().itemRoleName.setTag(R.id.item_role_name, isImportant);
                        holder.getBinding().itemRoleView.setVisibility(GONE);
                        holder.getBinding().itemTimeView.setVisibility(GONE);
                        return;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(role)) {
            holder.getBinding().itemRoleIcon.setBackgroundTintList(ColorStateList.valueOf(roleBorderColor));
            holder.getBinding().itemRoleIcon.setImageTintList(ColorStateList.valueOf(colorValue));

            // The icon's padding is 1 dp when its border differs from the default border color and
            // 0.5 dp otherwise.
            int padding = roleBorderColor != context.getColor(R.color.c_border_default_default) ? AndroidUtil.dip2px(context, 1) : AndroidUtil.dip2px(context, 0.5f);
            holder.getBinding().itemRoleIcon.setPadding(padding, padding, padding, padding);
            holder.getBinding().itemRoleIcon.setTag(roleId);
            holder.getBinding().itemRoleName.setTag(role);
            holder.getBinding().itemRoleName.setTag(R.id.item_role_name, isImportant);
            holder.getBinding().itemRoleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getCaptionPx());
            holder.getBinding().itemRoleName.setText(role);
            holder.getBinding().itemRoleName.setVisibility(VISIBLE);
            holder.getBinding().itemRoleIcon.setVisibility(VISIBLE);
            // Only record-type records show the first sentence's start offset beside the name; the
            // offset is cast to int before formatting.
            if (recordEntity.isRecordType()) {
                holder.getBinding().itemRoleTime.setVisibility(VISIBLE);
                holder.getBinding().itemRoleTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getCaptionPx());
                holder.getBinding().itemRoleTime.setText(DateUtil.formatDurationMs((int) sentenceEntities.get(0).getAudioStartOffset()));
            } else {
                holder.getBinding().itemRoleTime.setVisibility(GONE);
            }
            holder.getBinding().itemRoleView.setVisibility(VISIBLE);
            holder.getBinding().itemTimeView.setVisibility(GONE);
            // Names containing Arabic are laid out right to left, others left to right.
            if (StringUtils.containArabic(role)) {
                holder.getBinding().itemRoleName.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                holder.getBinding().itemRoleName.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        } else {
            // Without a role, a record-type row shows the start time alone in defaultTextColor;
            // other types show nothing above the text.
            if (recordEntity.isRecordType()) {
                holder.getBinding().itemTimeView.setVisibility(VISIBLE);
                holder.getBinding().itemParagraphTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getCaptionPx());
                holder.getBinding().itemParagraphTime.setText(DateUtil.formatDurationMs((int) sentenceEntities.get(0).getAudioStartOffset()));
                holder.getBinding().itemParagraphTime.setTextColor(defaultTextColor);
            } else {
                holder.getBinding().itemTimeView.setVisibility(GONE);
            }
            holder.getBinding().itemRoleView.setVisibility(GONE);
            holder.getBinding().itemRoleName.setTag(null);
            holder.getBinding().itemRoleName.setTag(R.id.item_role_name, isImportant);
        }
    }

    /**
     * Face-to-face records pick between two colors with role 1 as the true case; call records with
     * role 0 or 255 pick between two with 255 as the true case; neither is cached. Any other role
     * gets ContentTextViewHolder.getRoleIcon at an index equal to the cache size and is then
     * cached, so the third distinct ordinary role gets index 2.
     */
    public int getRoleIconColor(int roleId, SentenceEntity sentenceEntity) {
        int colorValue;
        // -1 stands for a missing cache entry.
        colorValue = roleIconColors.get(roleId, -1);
        if (colorValue == -1) {
            if (recordEntity.getCallType() == RecordCardEntity.CALL_TYPE_FACE_TO_FACE || recordEntity.getCallType() == RecordCardEntity.TRANS_TYPE_FACE_TO_FACE) {
                boolean isAiRole = roleId == 1;
                colorValue = ContentTextViewHolder.getRoleColor(context, isAiRole);
            } else {
                final boolean specialRole = recordEntity.isCallType() && (roleId == 0 || roleId == 255);
                if (specialRole) {
                    final boolean isTrans = roleId == 255;
                    colorValue = ContentTextViewHolder.getRoleColor(context, isTrans);
                } else {
                    final int icon = ContentTextViewHolder.getRoleIcon(context, roleIconColors.size());
                    colorValue = icon;
                    AppLogger.logDebug(TAG, "getIcon: source=" + sentenceEntity.getSource() + ", callType=" + recordEntity.getCallType() + ", roleId=" + roleId +
                            ", color=0x" + Integer.toHexString(colorValue));
                    roleIconColors.put(roleId, colorValue);
                }
            }
        }
        return colorValue;
    }

    /**
     * Call-record role 255 uses the trans border color and role 0 the default one, both uncached;
     * every other role gets the default border color and is cached.
     */
    public int getRoleBorderColor(int roleId) {
        int borderColor;
        borderColor = roleBorderColors.get(roleId, -1);
        if (borderColor == -1) {
            final boolean specialRole = recordEntity.isCallType() && (roleId == 0 || roleId == 255);
            if (specialRole) {
                final boolean isTrans = roleId == 255;
                if (isTrans) {
                    borderColor = context.getColor(R.color.c_text_icon_trans_light_72);
                } else {
                    borderColor = context.getColor(R.color.c_border_default_default);
                }
            } else {
                borderColor = context.getColor(R.color.c_border_default_default);
                roleBorderColors.put(roleId, borderColor);
            }
        }
        return borderColor;
    }

    /**
     * Joins the group's sentences into one original and one translated string and records each
     * sentence's [start, end) range in both. Example: contents "Hi. " and "Bye." give original
     * ranges [0,4] and [4,8]; a sentence without a translation gets an empty range [n,n] at the
     * current end of the translated text, so index i in both lists still belongs to sentence i.
     */
    public void bindSentenceText(ContentTextViewHolder holder, List<SentenceEntity> sentenceEntities, int position) {
        StringBuilder originContent = new StringBuilder();
        StringBuilder transContent = new StringBuilder();
        List<Integer[]> originIndices = new ArrayList<>();
        List<Integer[]> transIndices = new ArrayList<>();
        List<Integer[]> originMarkIndices = new ArrayList<>();
        String sourceLanguage = "";
        String targetLanguage = "";

        for (int index = 0; index < sentenceEntities.size(); index++) {
            SentenceEntity sentence = sentenceEntities.get(index);

            // Source language is the first non-empty language in the group; target language is
            // that of the first sentence that has a translation.
            if (TextUtils.isEmpty(sourceLanguage)) {
                sourceLanguage = sentence.getLanguage();
            }

            int originStart = originContent.length();
            originContent.append(sentence.content);

            // tempContent falls inside the same sentence range, so it takes that sentence's
            // clickable and highlight spans, though the search below runs only over content.
            if (!TextUtils.isEmpty(sentence.getTempContent())) {
                originContent.append(sentence.getTempContent());
            }

            int originEnd = originContent.length();
            originIndices.add(new Integer[]{originStart, originEnd});
            Integer[] currentOriginIndex = originIndices.get(index);
            // Marks are collected while this sentence's range is known, as positions in the joined
            // original text.
            collectSentenceMarks(holder, sentenceEntities, position, index, currentOriginIndex, originMarkIndices, sentence, originStart, originEnd);

            int transStart = transContent.length();
            SentenceEntity transSentence = sentence;
            if (!TextUtils.isEmpty(transSentence.translate)) {
                transContent.append(transSentence.translate);
                if (TextUtils.isEmpty(targetLanguage)) {
                    targetLanguage = transSentence.getTranslang();
                }
            }
            int transEnd = transContent.length();
            transIndices.add(new Integer[]{transStart, transEnd});
        }

        List<Integer[]> originSearchIndices = new ArrayList<>();
        List<Integer[]> transSearchIndices = new ArrayList<>();
        Integer[] selectedOriginIndex = new Integer[2];
        Integer[] selectedTransIndex = new Integer[2];

        // Search runs only with non-empty searchText. Each sentence's content and translate are
        // searched separately, passing the sentence's range start as an offset, and the returned
        // pairs are later used as positions in the joined texts; the translated search also gets
        // the count of this sentence's original matches. The callbacks record a hit only for the
        // sentence whose id is searchId, on the side isSearchOrigin picks.
        if (!TextUtils.isEmpty(searchText)) {
            for (int index = 0; index < sentenceEntities.size(); index++) {
                SentenceEntity sentence = sentenceEntities.get(index);
                Integer[] currentOriginIndex = originIndices.get(index);

                List<Integer[]> originMatches = StringUtils.fuzzySearch(sentence.content, searchText, currentOriginIndex[0], 0, searchCount, searchIndex ->
                        updateSearchHighlight(sentence, selectedOriginIndex, searchIndex));
                originSearchIndices.addAll(originMatches);

                Integer[] currentTransIndex = transIndices.get(index);
                List<Integer[]> transMatches = StringUtils.fuzzySearch(sentence.translate, searchText, currentTransIndex[0], originMatches.size(), searchCount, searchIndex ->
                        updateTransSearchHighlight(sentence, selectedTransIndex, searchIndex));
                transSearchIndices.addAll(transMatches);
            }
        }

        // Selected index arrays that no callback filled stay {null, null}, which no match equals
        // in bindSentenceSpans.
        bindSentenceSpans(holder, sentenceEntities, originContent, transContent, sourceLanguage, targetLanguage, originIndices, transIndices, originMarkIndices,
                originSearchIndices, transSearchIndices, selectedOriginIndex, selectedTransIndex);
    }

    /**
     * CJK-script languages use itemOriginViewCn, sized with the one-argument setTextSize and
     * always left to right. Others use itemOriginViewEn with a ClickSpanMovementMethod built from
     * the sentence ranges, a transparent highlight color, pixel text size, and right to left
     * direction when the text contains Arabic or the language is right-to-left. The search scroll
     * is posted only when a selected hit lies in this row.
     */
    public void bindOriginContent(ContentTextViewHolder holder, CharSequence originText, List<Integer[]> originIndices, String sourceLanguage, boolean hasOriginSearch, int searchCount) {
        if (LanguageUtil.isCjkScript(sourceLanguage)) {
            holder.getBinding().itemOriginViewEn.setVisibility(View.GONE);
            holder.getBinding().itemOriginViewCn.setVisibility(View.VISIBLE);
            holder.getBinding().itemOriginViewCn.setTextSize(FontSizeConfig.getInstance().getTextPx(getOriginTextScale()));
            holder.getBinding().itemOriginViewCn.setText(originText);

            if (hasOriginSearch) {
                holder.getBinding().itemOriginViewCn.post(() -> scrollToSearchOrigin(holder, searchCount));
            }

            holder.getBinding().itemOriginViewCn.setTextDirection(View.TEXT_DIRECTION_LTR);
        } else {
            holder.getBinding().itemOriginViewEn.setVisibility(View.VISIBLE);
            holder.getBinding().itemOriginViewCn.setVisibility(View.GONE);
            holder.getBinding().itemOriginViewEn.setMovementMethod(ClickSpanMovementMethod.create(originIndices));
            holder.getBinding().itemOriginViewEn.setHighlightColor(getColorValue(R.color.transparent));
            holder.getBinding().itemOriginViewEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getTextPx(getOriginTextScale()));
            holder.getBinding().itemOriginViewEn.setText(originText);

            if (hasOriginSearch) {
                holder.getBinding().itemOriginViewEn.post(() -> scrollToSearchOriginText(holder, searchCount));
            }

            if (!StringUtils.containArabic(originText.toString()) && !LanguageUtil.isRightToLeft(sourceLanguage)) {
                holder.getBinding().itemOriginViewEn.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else {
                holder.getBinding().itemOriginViewEn.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        }

        // Role and time rows follow the same direction rule in both branches, including the CJK
        // one.
        if (!StringUtils.containArabic(originText.toString()) && !LanguageUtil.isRightToLeft(sourceLanguage)) {
            holder.getBinding().itemRoleView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            holder.getBinding().itemTimeView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            holder.getBinding().itemRoleView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            holder.getBinding().itemTimeView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Layering order: base color over each whole text, the whole-text highlight for a flagged
     * speaker, a clickable span per sentence, then playing color or selection background, the AI
     * background, user marks and search backgrounds; then the texts go to the views and the hooks.
     */
    public void bindSentenceSpans(ContentTextViewHolder holder, List<SentenceEntity> sentences, CharSequence originContent,
                                  CharSequence transContent, String sourceLanguage, String targetLanguage, List<Integer[]> originIndices,
                                  List<Integer[]> transIndices, List<Integer[]> originMarkIndices, List<Integer[]> originSearchIndices,
                                  List<Integer[]> transSearchIndices, Integer[] selectedOriginIndex, Integer[] selectedTransIndex) {
        // Mismatched counts return before anything is set, so the views keep their previous text.
        if (sentences.size() != originIndices.size()) {
            AppLogger.logDebug(TAG, "processHighlight: indices.size=" + originIndices.size() + ", transIndices.size="
                    + transIndices.size() + ", entities.size=" + sentences.size() + ", not match return ");
            return;
        }

        SpannableStringBuilder originTextBuilder = new SpannableStringBuilder();
        SpannableStringBuilder transTextBuilder = new SpannableStringBuilder();
        originTextBuilder.append(originContent);
        transTextBuilder.append(transContent);
        originTextBuilder.setSpan(whiteSpan, 0, originContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        transTextBuilder.setSpan(translateSpan, 0, transContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // When marks are enabled and the row's labelled sentence was important, the whole original
        // text takes the highlight color.
        if (isMarkEnabled() && isRoleTagged(holder)) {
            originTextBuilder.setSpan(highlightSpan, 0, originContent.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Holds the range of the last playing sentence in this row, used to keep user mark colors
        // out of it.
        final Integer[] playIndex = new Integer[2];
        boolean isTransSwitch = false;
        for (int index = 0; index < sentences.size(); index++) {

            SentenceEntity sentence = sentences.get(index);
            // Becomes true once any sentence in the group isTrans and then stays true.
            if (!isTransSwitch) {
                isTransSwitch = sentence.isTrans();
            }

            Integer[] contendIndex = originIndices.get(index);
            Object originSpan = createSentenceSpan(sentence, true);
            if (originSpan != null) {
                originTextBuilder.setSpan(originSpan, contendIndex[0], contendIndex[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            Integer[] transIndex = transIndices.get(index);
            Object transSpan = createSentenceSpan(sentence, false);
            if (transSpan != null) {
                transTextBuilder.setSpan(transSpan, transIndex[0], transIndex[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            onOriginSpanPrepared(originTextBuilder, sentence, contendIndex);

            // A playing sentence gets the caption color and no selection background even if it is
            // also selected; the AI background applies either way.
            if (highlightIds.contains("," + sentence.getSentenceId() + ",")) {
                playIndex[0] = contendIndex[0];
                playIndex[1] = contendIndex[1];
                highlightSelectedSpans(originTextBuilder, transTextBuilder, contendIndex, transIndex);

            } else if (selectedSentenceId.equals(sentence.getSentenceId())) {
                originTextBuilder.setSpan(new BackgroundColorSpan(getColorValue(R.color.long_click_select_bg_color)),
                        contendIndex[0], contendIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                transTextBuilder.setSpan(new BackgroundColorSpan(getColorValue(R.color.long_click_select_bg_color)),
                        transIndex[0], transIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            onTransSpanPrepared(transTextBuilder, sentence, transIndex);

            if (aiSentenceIds.contains("," + sentence.getSentenceId() + ",")) {
                originTextBuilder.setSpan(new BackgroundColorSpan(getColorValue(R.color.ai_bg_color)),
                        contendIndex[0], contendIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (isMarkEnabled()) {
            for (int i = 0; i < originMarkIndices.size(); i++) {
                Integer[] originMarkIndex = originMarkIndices.get(i);
                // Marks lying wholly inside the playing range are skipped; a mark that only
                // overlaps it is still colored. Example: with playing range [10,20), mark [12,15)
                // is skipped and mark [18,25) is colored.
                if (playIndex[0] != null && playIndex[1] != null && playIndex[0] <= originMarkIndex[0] &&
                        originMarkIndex[1] <= playIndex[1]) {
                    continue;
                }
                originTextBuilder.setSpan(new ForegroundColorSpan(getColorValue(R.color.highlight_color)), originMarkIndex[0],
                        originMarkIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // searchIndex counts the matches before the selected one, giving its order in this row.
        // Example: matches [0,3], [8,11], [20,23] with [8,11] selected: the first raises
        // searchIndex to 1, the second gets the selected background, the third the plain one, and
        // searchIndex stays 1. With no selected match the flag stays false and no scroll is
        // posted.
        boolean isFindSelectOriginIndex = false;
        int searchIndex = 0;
        // One span object serves the selected hit in both texts.
        BackgroundColorSpan searchEndColorSpan = new BackgroundColorSpan(getColorValue(R.color.search_select_bg_color));
        for (int i = 0; i < originSearchIndices.size(); i++) {
            Integer[] originSearchIndex = originSearchIndices.get(i);
            if (Arrays.equals(originSearchIndex, selectedOriginIndex)) {
                originTextBuilder.setSpan(searchEndColorSpan,
                        selectedOriginIndex[0], selectedOriginIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                isFindSelectOriginIndex = true;
            } else {
                if (!isFindSelectOriginIndex) {
                    searchIndex++;
                }
                originTextBuilder.setSpan(new BackgroundColorSpan(getColorValue(R.color.search_bg_color)), originSearchIndex[0],
                        originSearchIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        boolean isFindSelectTransIndex = false;
        int searchTransIndex = 0;
        for (int i = 0; i < transSearchIndices.size(); i++) {
            Integer[] transSearchIndex = transSearchIndices.get(i);
            if (Arrays.equals(transSearchIndex, selectedTransIndex)) {
                transTextBuilder.setSpan(searchEndColorSpan, selectedTransIndex[0],
                        selectedTransIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                isFindSelectTransIndex = true;
            } else {
                if (!isFindSelectTransIndex) {
                    searchTransIndex++;
                }
                transTextBuilder.setSpan(new BackgroundColorSpan(getColorValue(R.color.search_bg_color)), transSearchIndex[0],
                        transSearchIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The flags and counts from the two search loops decide whether each view posts a scroll
        // and which hit ordinal it reports.
        bindOriginContent(holder, originTextBuilder, originIndices, sourceLanguage, isFindSelectOriginIndex, searchIndex);

        bindTransContent(holder, transTextBuilder, transIndices, targetLanguage, isFindSelectTransIndex, searchTransIndex);

        bindTransSwitch(holder, isTransSwitch, originTextBuilder, transTextBuilder);
        onTextSpansBound(holder, sentences);
    }

    /**
     * setSentenceList puts this back to false.
     */
    public void setTranslationVisible(boolean translationVisible) {
        this.translationVisible = translationVisible;
        refreshList();
    }

    /**
     * Adds mark ranges in joined-original positions. A null mark list adds nothing; an empty list
     * with a record marks the whole sentence when recordEntity.isMark says so. Otherwise each
     * mark's begin and end are shifted by originStart, with end_index treated as inclusive.
     */
    public void collectSentenceMarks(ContentTextViewHolder holder, List<SentenceEntity> sentenceEntities, int position, int index, Integer[] contendIndex, List<Integer[]> originMarkIndices, SentenceEntity sentence, int originStart, int originEnd) {

        RecordCardEntity recordEntity = this.recordEntity;
        List<SentenceMarkEntity> sentenceMarkList = sentence.getSentenceMarkEntityList();
        if (isMarkEnabled()) {
            if (sentenceMarkList != null) {
                if (recordEntity != null && sentenceMarkList.isEmpty()) {
                    if (recordEntity.isMark(sentence)) {
                        originMarkIndices.add(new Integer[]{originStart, originEnd});
                    }
                    return;
                }

                for (SentenceMarkEntity markEntity : sentenceMarkList) {
                    // Example: originStart 10, originEnd 20; mark 2..4 gives [12,15); mark 8..15
                    // gives [18,26), clamped to [18,20); mark 11..12 starts at 21 and is skipped.
                    // A begin exactly at originEnd is kept as an empty range.
                    int markBegIndex = markEntity.getBegin_index() + originStart;
                    int markEndIndex = markEntity.getEnd_index() + originStart + 1;
                    if (markBegIndex > originEnd) {
                        continue;
                    }
                    if (markEndIndex > originEnd) {
                        markEndIndex = originEnd;
                    }
                    originMarkIndices.add(new Integer[]{markBegIndex, markEndIndex});
                }
            }
        }
    }

    /**
     * An empty translated text hides the whole translated block. A CJK target language without
     * Arabic in the text uses itemTransViewCn; anything else uses itemTransViewEn with clickable
     * ranges, pixel size and direction from Arabic content or a right-to-left target language.
     */
    public void bindTransContent(ContentTextViewHolder holder, CharSequence transText, List<Integer[]> transIndices, String targetLanguage, boolean hasTransSearch, int searchTransCount) {

        if (!TextUtils.isEmpty(transText)) {
            holder.getBinding().itemTransView.setVisibility(View.VISIBLE);
            if (LanguageUtil.isCjkScript(targetLanguage) && !StringUtils.containArabic(transText.toString())) {
                holder.getBinding().itemTransViewEn.setVisibility(View.GONE);
                holder.getBinding().itemTransViewCn.setVisibility(View.VISIBLE);
                holder.getBinding().itemTransViewCn.setTextSize(FontSizeConfig.getInstance().getTextPx(getTransTextScale()));
                holder.getBinding().itemTransViewCn.setText(transText);

                if (hasTransSearch) {
                    holder.getBinding().itemTransViewCn.post(() -> scrollToSearchTrans(holder, searchTransCount));
                }
            } else {

                holder.getBinding().itemTransViewEn.setVisibility(View.VISIBLE);
                holder.getBinding().itemTransViewCn.setVisibility(View.GONE);
                holder.getBinding().itemTransViewEn.setMovementMethod(ClickSpanMovementMethod.create(transIndices));
                holder.getBinding().itemTransViewEn.setHighlightColor(getColorValue(R.color.transparent));
                holder.getBinding().itemTransViewEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getTextPx(getTransTextScale()));
                holder.getBinding().itemTransViewEn.setText(transText);

                if (hasTransSearch) {
                    holder.getBinding().itemTransViewEn.post(() -> scrollToSearchTransText(holder, searchTransCount));
                }

                if (!StringUtils.containArabic(transText.toString()) && !LanguageUtil.isRightToLeft(targetLanguage)) {
                    holder.getBinding().itemTransViewEn.setTextDirection(View.TEXT_DIRECTION_LTR);
                } else {
                    holder.getBinding().itemTransViewEn.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
            }
        } else {
            holder.getBinding().itemTransView.setVisibility(View.GONE);
        }
    }

    /**
     * The playing sentence gets new spans with captionSpan's color rather than captionSpan itself,
     * because setting one span object again on a Spannable moves it to the new range.
     */
    public void highlightSelectedSpans(SpannableStringBuilder originTextBuilder, SpannableStringBuilder textTextBuilder, Integer[] contendIndex, Integer[] transIndex) {
        originTextBuilder.setSpan(new ForegroundColorSpan(captionSpan.getForegroundColor()), contendIndex[0],
                contendIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isTransMarkEnabled()) {
            textTextBuilder.setSpan(new ForegroundColorSpan(captionSpan.getForegroundColor()), transIndex[0],
                    transIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Does not refresh; the record is read at the next bind.
     */
    public void setRecordEntity(RecordCardEntity recordEntity) {
        this.recordEntity = recordEntity;
    }

    public List<List<SentenceEntity>> getSentenceLists() {
        return sentenceList;
    }

    /**
     * Counts groups only, without header or footer rows.
     */
    public int getSentenceListCount() {
        return sentenceList == null ? 0 : sentenceList.size();
    }

    /**
     * Picks the sentence and side holding the current search hit and rebinds.
     */
    public void setSearchId(String searchId, int searchCount, boolean orig) {
        AppLogger.logVerbose(TAG, "setSearchId: " + searchId + ", count=" + searchCount + ", isSearchOrigin=" + orig);
        this.searchCount = searchCount;
        this.searchId = searchId;
        this.isSearchOrigin = orig;
        refreshList();
    }

    public void setSearchText(String searchText) {
        // The text is stored upper-cased, and a null argument throws here. An empty argument also
        // resets searchCount to -1, and bindSentenceText then does no search.
        this.searchText = searchText.toUpperCase();
        if (searchText.isEmpty()) {
            searchCount = -1;
        }
        refreshList();
    }

    /**
     * Copies the hit into the caller's array in place; a later callback for the same sentence
     * overwrites an earlier one.
     */
    private void updateSearchHighlight(SentenceEntity sentence, Integer[] currentIndex, Integer[] searchIndex) {
        if (sentence.getSentenceId().equals(searchId)) {
            if (isSearchOrigin) {
                currentIndex[0] = searchIndex[0];
                currentIndex[1] = searchIndex[1];
            }
        }
    }

    /**
     * Mirror of updateSearchHighlight for the translated side, used only when isSearchOrigin is
     * false.
     */
    private void updateTransSearchHighlight(SentenceEntity sentence, Integer[] currentIndex, Integer[] searchIndex) {
        if (sentence.getSentenceId().equals(searchId)) {
            if (!isSearchOrigin) {
                currentIndex[0] = searchIndex[0];
                currentIndex[1] = searchIndex[1];
            }
        }
    }

    public boolean isTranslationVisible() {
        return translationVisible;
    }

    /**
     * Clears the selection, rebinds, and stamps lastNotifyTime so playback highlight updates in
     * the next 500 ms are dropped.
     */
    public void clearSelection() {
        selectedSentenceId = "";
        refreshList();
        lastNotifyTime = System.currentTimeMillis();
    }
}
