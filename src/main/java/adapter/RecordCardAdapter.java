/*
 * Binds a shared list of RecordCardEntity items into a RecyclerView using one of two card layouts,
 * chosen once for the whole adapter by the viewType given to the constructor. Record cards (0)
 * show subtitle, duration, location, keyword highlights and cloud upload or download status; any
 * other value gives translation cards with date, time and a type icon. Clicks, long clicks, delete
 * taps and role taps go to a RecordCardListener, but only while the adapter is attached, since
 * every handler checks the recyclerView field set in onAttachedToRecyclerView. In edit mode
 * checkboxes appear, and checked state is kept both on each entity and in the checkedEntities map
 * keyed by record id. setEditMode(true) or clearCheckedEntities must create that map before
 * selectAll, toggleChecked, addCheckedEntity or a checkbox tap use it.
 */
package adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsCache;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cloud.zallario.CloudEntity;
import cloud.zallario.CloudManager;
import log.AppLogger;
import tws.iflytek.databinding.TranslationCardItemBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.util.RecordDownloadHelper;

/**
 * 历史记录适配器 通话转写录音列表
 */

public class RecordCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compile-time switch for the verbose cloud-state log in onBindViewHolder; while it is false
     * that block is skipped.
     */
    public static final boolean DEBUG = false;

    /**
     * Used to inflate both card layouts, read colors and open Lottie assets in playLottie.
     */
    public final Context context;

    /**
     * Held by reference, so the caller's later edits appear after a notify call. The adapter
     * itself writes checked and upload state back into these objects, and every position-based
     * handler indexes into this list.
     */
    public final List<RecordCardEntity> entities;

    /**
     * Receives all item events. Click handlers skip it when it is null, but selectAll calls it
     * without a check.
     */
    public final RecordCardListener listener;

    /**
     * Set on attach and cleared on detach. Every click, checkbox and delete handler requires it to
     * be non-null, and holders use it to map their view to a current adapter position.
     */
    public RecyclerView recyclerView;

    //选中的item位置
    public int selectedPosition = -1;

    /**
     * 0 selects record cards for every row and any other value selects translation cards.
     * getItemViewType is not overridden, so the value applies to the whole adapter, not to single
     * items.
     */
    public int viewType;

    /**
     * Selected entities keyed by record id, so selecting the same record twice keeps one entry. It
     * stays null until setEditMode(true) or clearCheckedEntities creates it.
     */
    public Map<String, RecordCardEntity> checkedEntities;

    /**
     * When false, onBindViewHolder hides rightFrame, whose taps otherwise go to onRoleClick.
     */
    public boolean showRightFrame = true;

    /**
     * Shows checkboxes, hides CALL_TYPE_SIMPLE rows and can shorten getItemCount. Change it
     * through setEditMode so checks are reset and the list is redrawn.
     */
    public boolean editMode = false;

    /**
     * Search text. When it is non-empty, matches in the title, location and subtitle are
     * highlighted case-insensitively on each bind.
     */
    public String keyword;

    /**
     * Returns where the holder sits in the current layout. onBindViewHolder captures this for the
     * selection marker, the container tag and the item click handlers.
     */
    public int getItemPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getLayoutPosition();
    }

    /**
     * Defaults to the record-card layout (viewType 0).
     */
    public RecordCardAdapter(Context context, List<RecordCardEntity> entities, RecordCardListener listener) {
        this(context, entities, listener, 0);
    }

    /**
     * The list and listener are kept as given, without copying.
     */
    public RecordCardAdapter(Context context, List<RecordCardEntity> entities, RecordCardListener listener, int viewType) {
        this.context = context;
        this.entities = entities;
        this.listener = listener;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chooses by the adapter field, not by the viewType argument. Because getItemViewType is
        // not overridden, that argument is always the default type.
        if (this.viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.record_card_item, parent, false);
            final RecordCardViewHolder viewHolder = new RecordCardViewHolder(view);
            return viewHolder;
        } else {
            // Translation cards use view binding, so the holder reaches its child views through
            // binding fields instead of findViewById.
            TranslationCardItemBinding binding = TranslationCardItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new TranslationCardViewHolder(binding);
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself as the item id, so an id follows the slot, not the record.
        return position;
    }

    @Override
    public int getItemCount() {
        // In edit mode a trailing CALL_TYPE_SIMPLE entity is left out of the count. Example: five
        // entities with the last one SIMPLE and edit mode on give 4 rows. SIMPLE entities
        // elsewhere in the list still count, and onBindViewHolder collapses them instead.
        if (editMode && entities.size() > 0 && entities.get(entities.size() - 1).getCallType() == RecordCardEntity.CALL_TYPE_SIMPLE) {
            return entities.size() - 1;
        }
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes every element is a RecordCardEntity. Position stays below getItemCount,
        // which never exceeds entities.size().
        Object object = entities.get(position);
        RecordCardEntity entity = (RecordCardEntity) object;
        if (this.viewType == 0) {
            String title = null;
            String location = null;
            CloudEntity cloudEntity;
            boolean hasFlag = false;

            final RecordCardViewHolder cardViewHolder = (RecordCardViewHolder) holder;
            // Captured once per bind and used by the selection check, the container tag and the
            // click handlers created below.
            final int layoutPosition = getItemPosition(holder);
            title = entity.getTitle();
            cardViewHolder.titleView.setText(title);
            // Views that some branch changes are reset first, because holders are recycled and
            // would otherwise keep the previous row's state.
            cardViewHolder.recordingAnimation.setVisibility(View.GONE);

            cardViewHolder.itemBackground.setBackgroundResource(R.drawable.call_list_item_selector);

            cardViewHolder.timeView.setTextColor(context.getResources().getColor(R.color.color_card_time_nomal));
            cardViewHolder.locationView.setTextColor(context.getResources().getColor(R.color.color_card_time_nomal));
            cardViewHolder.subtitleView.setTextColor(context.getResources().getColor(R.color.color_card_temp_nomal));
            cardViewHolder.locationIcon.setImageResource(R.mipmap.icon_location);

            // A literal "null" subtitle in any letter case counts as empty, as does a null or
            // empty value.
            String tmpDisplay = "null".equalsIgnoreCase(entity.getValidSubTitle()) ? "" : entity.getValidSubTitle();
            // For an empty subtitle, rows without recognition (isNotRec) get a per-type "recorded"
            // label, and recognised rows with no text get the no-text label. Types not listed keep
            // the empty text.
            if (TextUtils.isEmpty(tmpDisplay)) {

                if (entity.isNotRec()) {
                    switch (entity.getCallType()) {
                        case RecordCardEntity.CALL_TYPE_PHONE:
                        case RecordCardEntity.CALL_TYPE_INTERNET:
                        case RecordCardEntity.CALL_TYPE_SIMPLE:
                        case RecordCardEntity.CALL_TYPE_DIALOG_PHONE:
                        case RecordCardEntity.CALL_TYPE_DIALOG_INTERNET:
                        case RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_PHONE:
                        case RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_INTERNET:
                            tmpDisplay = AndroidUtil.getString(R.string.call_recorded);
                            break;
                        case RecordCardEntity.CALL_TYPE_CAPTION:
                            tmpDisplay = AndroidUtil.getString(R.string.audio_recorded);
                            break;
                        case RecordCardEntity.CALL_TYPE_MIC:
                            tmpDisplay = AndroidUtil.getString(R.string.mic_recorded);
                            break;
                        case RecordCardEntity.CALL_TYPE_ON_SITE:
                            tmpDisplay = AndroidUtil.getString(R.string.on_site_recorded);
                            break;
                        case RecordCardEntity.CALL_TYPE_FACE_TO_FACE:
                            tmpDisplay = AndroidUtil.getString(R.string.face_to_face_recorded);
                            break;
                        default:
                            break;
                    }
                } else {
                    tmpDisplay = AndroidUtil.getString(R.string.no_text_in_conversion);
                }
            }
            cardViewHolder.subtitleView.setText(tmpDisplay);
            cardViewHolder.subtitleView.setTextDirection(View.TEXT_DIRECTION_LTR);
            // A failed re-recognition replaces whatever subtitle was chosen above, including a
            // real transcript.
            if (entity.getHasBeenReRecState() == RecordCardEntity.ReRecState_Failed) {
                cardViewHolder.subtitleView.setText(AndroidUtil.getString(R.string.conversion_failed));
            }

            // Reads back the text just set, so the highlight works on the final title. A null
            // result from highlightKeyword means no match, and the plain title stays.
            if (!TextUtils.isEmpty(keyword)) {
                String string = highlightKeyword(cardViewHolder.titleView.getText().toString(), keyword, "#8595FF");
                if (string != null) {
                    // Html.fromHtml turns the font tags into colored spans; highlightKeyword has
                    // already escaped the rest of the text.
                    cardViewHolder.titleView.setText(Html.fromHtml(string));
                }
            }

            cardViewHolder.timeView.setText(DateUtil.formatRelativeDay(entity.getCreateTime()));


            //录音时长
            long base = entity.getDuration();
            // Duration is in milliseconds and is shown in whole minutes, rounded down. Example:
            // 185000 ms → 185 s → 3 min → the less_x_min_ago string formatted with 3. 45000 ms
            // gives 0 min, so the label is '<' plus less_one_min_ago, the same label used for zero
            // or negative durations.
            if (0 < base) {
                long diff = base / 1000;
                int inMin = (int) (diff / 60);
                int inSec = (int) diff % 60;
                String durationText = "<" + AndroidUtil.getString(R.string.less_one_min_ago);
                if (inMin == 0) {
                    durationText = "<" + AndroidUtil.getString(R.string.less_one_min_ago);
                } else {
                    durationText = String.format(AndroidUtil.getString(R.string.less_x_min_ago), inMin);
                }
                cardViewHolder.lengthView.setText(durationText);
            } else {
                cardViewHolder.lengthView.setText("<" + AndroidUtil.getString(R.string.less_one_min_ago));
            }


            // Picks the type icon. Types not listed here leave typeIcon unchanged.
            switch (entity.getCallType()) {
                case RecordCardEntity.CALL_TYPE_PHONE:
                case RecordCardEntity.CALL_TYPE_INTERNET:
                case RecordCardEntity.CALL_TYPE_SIMPLE:
                case RecordCardEntity.CALL_TYPE_DIALOG_PHONE:
                case RecordCardEntity.CALL_TYPE_DIALOG_INTERNET:
                    cardViewHolder.typeIcon.setImageResource(R.mipmap.icon_list_call);
                    break;
                case RecordCardEntity.CALL_TYPE_CAPTION:
                    cardViewHolder.typeIcon.setImageResource(R.mipmap.icon_list_speaker);
                    break;
                case RecordCardEntity.CALL_TYPE_MIC:
                    cardViewHolder.typeIcon.setImageResource(R.mipmap.icon_list_mic);
                    break;
                case RecordCardEntity.CALL_TYPE_ON_SITE:
                    cardViewHolder.typeIcon.setImageResource(R.mipmap.icon_list_on_site);
                    break;
                case RecordCardEntity.CALL_TYPE_FACE_TO_FACE:
                    cardViewHolder.typeIcon.setImageResource(R.mipmap.icon_list_face_2_face);
                    break;
                case RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_PHONE:
                case RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_INTERNET:
                    cardViewHolder.typeIcon.setImageResource(R.mipmap.icon_list_call_translation);
                    break;
            }

            location = entity.getLocation();

            // Location is shown only when the settings flag is on and the value is neither empty
            // nor one of two "unknown" placeholders. INVISIBLE, rather than GONE, keeps the space
            // the location layout takes either way.
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW")) {
                if (TextUtils.isEmpty(location) || "未知".equals(location) || "Unknown".equalsIgnoreCase(location)) {
                    cardViewHolder.locationLayout.setVisibility(View.INVISIBLE);
                } else {
                    cardViewHolder.locationLayout.setVisibility(View.VISIBLE);
                    cardViewHolder.locationView.setText(location);
                }
            } else {
                cardViewHolder.locationLayout.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(keyword)) {
                // Location matches use a different highlight color from the title and subtitle
                // matches.
                String string = highlightKeyword(cardViewHolder.locationView.getText().toString(), keyword, "#FFD028");
                if (string != null) {
                    cardViewHolder.locationView.setText(Html.fromHtml(string));
                }
            }

            // Subtitle search shows a window around the first match. If the match starts more than
            // five characters in, the text is cut to begin five characters before it, after an
            // ellipsis. Example: a match at index 12 → substring(7), so the view shows '…', then
            // five characters of context, then the keyword. A match at index 0 to 5 keeps the full
            // text, and no match leaves the subtitle untouched.
            if (!TextUtils.isEmpty(keyword)) {
                int keywordLength = 5;
                String text = cardViewHolder.subtitleView.getText().toString();
                String lowerCaseText = text.toLowerCase();
                String lowerCaseKeyword = keyword.toLowerCase();
                int i = lowerCaseText.indexOf(lowerCaseKeyword);
                if (i >= 0) {
                    if (i > keywordLength) {
                        text = "…" + text.substring(i - keywordLength);
                    }
                    // Highlighting runs on the trimmed text, so every match after the cut is
                    // colored, not only the first.
                    String string = highlightKeyword(text, keyword, "#8595FF");
                    if (string != null) {
                        cardViewHolder.subtitleView.setText(Html.fromHtml(string));
                    }
                }
            }

            // Only the row whose layout position equals selectedPosition shows the marker; the
            // initial -1 matches no row.
            if (layoutPosition == selectedPosition) {
                cardViewHolder.selectView.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.selectView.setVisibility(View.GONE);
            }

            //云盘视图
            cardViewHolder.cloudIcon.setVisibility(View.GONE);
            // Both cloud views are hidden first. The block below shows them again only when
            // auto-upload is enabled, the user is logged in and the record qualifies.
            cardViewHolder.cloudAnimation.setVisibility(View.GONE);
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                // The CloudViewModel comes from a ViewModelProvider scoped to the application
                // instance, so every screen sees the same pending uploads. A null result means
                // this record has no pending entry.
                cloudEntity = new ViewModelProvider(ViaFlyApp.getInstance()).get(CloudViewModel.class).getPendingEntity(entity.getRecordId());

                boolean isLogin = UserAccountManager.getInstance().isAvailable();
                if (isLogin) {
                    // A record qualifies when it is already in the cloud, may be uploaded, or has
                    // a successful pending upload; otherwise the offline icon is shown.
                    if (entity.isCloud() || entity.isCanUpload() || (cloudEntity != null && cloudEntity.isSuccess())) {
                        // An active download, or a current upload that has not yet succeeded,
                        // shows a looping Lottie animation and sets hasFlag, which suppresses the
                        // static icon chosen below.
                        if (RecordDownloadHelper.isDownloading(entity.getRecordId())) {
                            hasFlag = true;
                            cardViewHolder.cloudAnimation.setVisibility(View.VISIBLE);
                            playLottie(cardViewHolder.cloudAnimation, "lottie/downloaddata.json");
                        }
                        // CloudManager reports the one record being uploaded now. Its upload state
                        // is copied into this entity, so the static-icon branches and later binds
                        // read the current value.
                        RecordCardEntity upEntity = CloudManager.getInstance().getCurrentRecord();
                        if (upEntity != null && entity.getRecordId().equals(upEntity.getRecordId())) {
                            if (entity.getUploadState() != upEntity.getUploadState()) {
                                entity.setUploadState(upEntity.getUploadState());
                            }
                            if (upEntity.getUploadState() != RecordCardEntity.UPLOAD_SUCCESS) {
                                hasFlag = true;
                                cardViewHolder.cloudAnimation.setVisibility(View.VISIBLE);
                                playLottie(cardViewHolder.cloudAnimation, "lottie/uploaddata.json");
                            }
                        }

                        if (DEBUG) {
                            AppLogger.logDebug("RecordCardAdapter", "hasFlag:" + hasFlag + ", currentId: " + entity.getRecordId() + ", uploadState: " + entity.getUploadState() + ", uploadEntity: " + (upEntity != null ? upEntity.getTitle() : "null") + ", id: " + (upEntity != null ? upEntity.getRecordId() : "null") + ", state: " + (upEntity != null ? upEntity.getUploadState() : "null") + ", cloudEntity: " + cloudEntity);
                        }

                        // For the static icon, cloud records follow their download state and local
                        // records follow their upload state. Successful or locally available
                        // records hide the icon. In-progress states (DOWNLOAD_ING, UPLOAD_AUDIO)
                        // set nothing, so the icon stays hidden from the reset above.
                        if (!hasFlag) {
                            AppLogger.logDebug("RecordCardAdapter", "onBindViewHolder: position = [" + layoutPosition + "]" + "1 " + entity.getLastUpdateTime());
                            AppLogger.logDebug("RecordCardAdapter", "onBindViewHolder: position = [" + layoutPosition + "]" + "2 " + entity.getLastEditTime());
                            if (entity.isCloud()) {
                                // Audio already on the device counts as done, whatever the
                                // download state says.
                                if (entity.isAudioLoacl()) {
                                    cardViewHolder.cloudIcon.setVisibility(View.GONE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_success);
                                } else if (entity.getDownLoadState() == RecordCardEntity.DOWNLOAD_WAITE) {
                                    cardViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_down_waite);
                                } else if (entity.getDownLoadState() == RecordCardEntity.DOWNLOAD_ING) {

                                } else if (entity.getDownLoadState() == RecordCardEntity.DOWNLOAD_FAILED) {
                                    cardViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_down_error);
                                } else if (entity.getDownLoadState() == RecordCardEntity.DOWNLOAD_SUCCESS) {
                                    cardViewHolder.cloudIcon.setVisibility(View.GONE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_success);
                                } else {
                                    cardViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_download);
                                }
                            } else {
                                AppLogger.logDebug("RecordCardAdapter", "onBindViewHolder: 上传状态 " + entity.getUploadState() + " cloudEntity: " + cloudEntity);
                                // A successful pending upload is checked before the entity's own
                                // upload state.
                                if (cloudEntity != null && cloudEntity.isSuccess()) {
                                    cardViewHolder.cloudIcon.setVisibility(View.GONE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_success);
                                } else if (entity.getUploadState() == RecordCardEntity.UPLOAD_NONE) {
                                    cardViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_zallario);
                                } else if (entity.getUploadState() == RecordCardEntity.UPLOAD_WAITE) {
                                    cardViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_zallario_waite);
                                } else if (entity.getUploadState() == RecordCardEntity.UPLOAD_AUDIO) {

                                } else if (entity.getUploadState() == RecordCardEntity.UPLOAD_SUCCESS) {
                                    cardViewHolder.cloudIcon.setVisibility(View.GONE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_success);
                                } else {
                                    cardViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                                    cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_up_error);
                                }
                            }
                        }
                    } else {
                        cardViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                        cardViewHolder.cloudIcon.setImageResource(R.mipmap.cloud_offline);
                    }
                }
            }

            // The speaker count is shown only for recognised records that have role separation.
            if (entity.isHasRoleSeparation() && !entity.isNotRec()) {
                cardViewHolder.roleNumView.setVisibility(View.VISIBLE);
                cardViewHolder.roleNumView.setText("(" + entity.getRealRoleNum() + AndroidUtil.getString(R.string.people) + ")");
            } else {
                cardViewHolder.roleNumView.setVisibility(View.GONE);
            }

            if (showRightFrame) {
                cardViewHolder.rightFrame.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.rightFrame.setVisibility(View.GONE);
            }

            cardViewHolder.container.setTag(layoutPosition);
            // This setChecked can fire the holder's checkbox listener when the recycled box held
            // the other state. That listener writes the same value back to the entity and the map,
            // then reports onSelectionChanged.
            if (editMode) {
                cardViewHolder.checkBox.setChecked(entity.isChecked());
                cardViewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.checkBox.setVisibility(View.GONE);
            }

            if (entity.isIsNewItem()) {
                cardViewHolder.newOfflineView.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.newOfflineView.setVisibility(View.GONE);
            }
            // A new listener is attached on each bind and captures layoutPosition from that bind.
            // The bounds check against entities.size() stops an out-of-range index if the list has
            // shrunk since.
            cardViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && recyclerView != null) {
                        AppLogger.v("RecordCardAdapter", "onClick:" + layoutPosition);
                        if (layoutPosition >= 0 && layoutPosition < entities.size()) {
                            listener.onItemClick(entities.get(layoutPosition), layoutPosition);
                        }
                    } else {
                        AppLogger.v("RecordCardAdapter", "onClick mListener: " + listener + " recyclerView: " + recyclerView);
                    }
                }
            });
            // Long clicks go through onEntityLongClick, which always consumes the event.
            cardViewHolder.itemView.setOnLongClickListener(v -> onEntityLongClick(layoutPosition, v));
            // In edit mode SIMPLE rows are collapsed and unchecked, so they never become part of a
            // selection.
            if (editMode && entity.getCallType() == RecordCardEntity.CALL_TYPE_SIMPLE) {
                cardViewHolder.container.setVisibility(View.GONE);
                entity.setChecked(false);
            } else {
                cardViewHolder.container.setVisibility(View.VISIBLE);
            }
        } else {
            // On a translation card the date and time are shown separately from the creation time.
            // The subtitle fallback and the icon use the TRANS_TYPE_* constants instead of the
            // CALL_TYPE_* ones.
            final TranslationCardViewHolder viewHolder = (TranslationCardViewHolder) holder;
            final int layoutPosition = getItemPosition(holder);
            String title = entity.getTitle();
            // As in the record branch, a literal "null" subtitle counts as empty.
            String subTitle = "null".equalsIgnoreCase(entity.getSubtitle()) ? "" : entity.getSubtitle();

            viewHolder.binding.tvDate.setText(DateUtil.formatMillis(entity.getCreateTime(), "yyyy/MM/dd"));
            viewHolder.binding.tvTime.setText(DateUtil.formatMillis(entity.getCreateTime(), "HH:mm"));
            viewHolder.binding.container.setBackgroundResource(R.drawable.call_list_item_selector);

            if (TextUtils.isEmpty(subTitle)) {

                if (entity.isNotRec()) {
                    switch (entity.getCallType()) {
                        case RecordCardEntity.TRANS_TYPE_ON_SITE:
                            subTitle = AndroidUtil.getString(R.string.on_site_recorded);
                            break;
                        case RecordCardEntity.TRANS_TYPE_FACE_TO_FACE:
                            subTitle = AndroidUtil.getString(R.string.face_to_face_recorded);
                            break;
                        case RecordCardEntity.TRANS_TYPE_CALL_TRANSLATION_PHONE:
                        case RecordCardEntity.TRANS_TYPE_CALL_TRANSLATION_INTERNET:
                            subTitle = AndroidUtil.getString(R.string.call_recorded);
                            break;
                        default:
                            break;
                    }
                } else {
                    subTitle = AndroidUtil.getString(R.string.no_text_in_conversion);
                }
            }

            // Without a title, the subtitle moves into the title view and the content line turns
            // INVISIBLE, keeping its space.
            if (TextUtils.isEmpty(title)) {
                viewHolder.binding.tvTempContent.setVisibility(View.INVISIBLE);
                viewHolder.binding.tvCardTitle.setText(subTitle);
            } else {
                viewHolder.binding.tvTempContent.setVisibility(View.VISIBLE);
                viewHolder.binding.tvTempContent.setText(subTitle);
                viewHolder.binding.tvCardTitle.setText(title);
            }


            switch (entity.getCallType()) {
                case RecordCardEntity.TRANS_TYPE_ON_SITE:
                    viewHolder.binding.iconType.setImageResource(R.mipmap.icon_list_on_site);
                    break;
                case RecordCardEntity.TRANS_TYPE_FACE_TO_FACE:
                    viewHolder.binding.iconType.setImageResource(R.mipmap.icon_list_face_2_face);
                    break;
                case RecordCardEntity.TRANS_TYPE_CALL_TRANSLATION_PHONE:
                case RecordCardEntity.TRANS_TYPE_CALL_TRANSLATION_INTERNET:
                    viewHolder.binding.iconType.setImageResource(R.mipmap.icon_list_call_translation);
                    break;
                default:
                    break;
            }

            // The failure label replaces the content text even when that line is invisible because
            // the title is empty.
            if (entity.getHasBeenReRecState() == RecordCardEntity.ReRecState_Failed) {
                viewHolder.binding.tvTempContent.setText(AndroidUtil.getString(R.string.conversion_failed));
            }

            if (layoutPosition == selectedPosition) {
                viewHolder.binding.selectView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.selectView.setVisibility(View.GONE);
            }

            viewHolder.binding.getRoot().setTag(layoutPosition);
            viewHolder.binding.tvTempContent.setTextDirection(View.TEXT_DIRECTION_LTR);
            viewHolder.binding.tvCardTitle.setTextDirection(View.TEXT_DIRECTION_LTR);

            // Same checkbox handling as the record branch, and it can fire the holder's checkbox
            // listener in the same way.
            if (editMode) {
                viewHolder.binding.checkbox.setChecked(entity.isChecked());
                viewHolder.binding.checkbox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.checkbox.setVisibility(View.GONE);
            }

            // Same click forwarding as the record branch, using the position captured at this
            // bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && recyclerView != null) {
                        AppLogger.v("RecordCardAdapter", "onClick:" + layoutPosition);
                        if (layoutPosition >= 0 && layoutPosition < entities.size()) {
                            listener.onItemClick(entities.get(layoutPosition), layoutPosition);
                        }
                    } else {
                        AppLogger.v("RecordCardAdapter", "onClick mListener: " + listener + " recyclerView: " + recyclerView);
                    }
                }
            });
            // Long clicks go through onTranslationLongClick, which always consumes the event.
            viewHolder.itemView.setOnLongClickListener(v -> onTranslationLongClick(layoutPosition, v));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so holders can resolve positions and so handlers know the adapter is attached.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After detach, every handler only logs, because each one requires a non-null
        // recyclerView.
        this.recyclerView = null;
    }

    /**
     * The text argument is only logged. notifyItemChanged with a payload reaches the default
     * payload bind, which calls the full onBindViewHolder, so row 0 is redrawn from its entity.
     */
    public void refreshText(String text) {
        AppLogger.v("RecordCardAdapter", " refreshText :" + text);
        notifyItemChanged(0, R.id.tempcontent);
    }

    //全选
    public void selectAll(boolean isChecked) {
        // Non-SIMPLE entities take the requested state and are put into the map; SIMPLE ones are
        // always unchecked and removed. Unchecking all ends with an empty map. Both
        // checkedEntities and listener must be non-null here.
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getCallType() != RecordCardEntity.CALL_TYPE_SIMPLE) {
                entities.get(i).setChecked(isChecked);
                checkedEntities.put(entities.get(i).getRecordId(), entities.get(i));
            } else {
                entities.get(i).setChecked(false);
                checkedEntities.remove(entities.get(i).getRecordId());
            }
        }
        if (!isChecked) {
            checkedEntities.clear();
        }
        // The listener receives the adapter's own map, not a copy.
        listener.onSelectionChanged(checkedEntities);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every entity is unchecked whether edit mode is entered or left. The map is created or
        // emptied only on entering, so leaving keeps its last contents.
        for (int i = 0; i < entities.size(); i++) {
            entities.get(i).setChecked(false);
        }
        if (editMode) {
            if (checkedEntities == null) {
                checkedEntities = new HashMap<>();
            }
            checkedEntities.clear();
        }
        // Full redraw, since both the item count and every row's checkbox visibility can change.
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Flips one entity and keeps the map in step. Unlike selectAll and the checkbox listeners, it
     * does not call onSelectionChanged.
     */
    public void toggleChecked(RecordCardEntity entity) {
        if (entity.isChecked()) {
            checkedEntities.remove(entity.getRecordId());
            entity.setChecked(false);
        } else {
            entity.setChecked(true);
            checkedEntities.put(entity.getRecordId(), entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the map only; the entity's checked flag is left as it is.
     */
    public void addCheckedEntity(RecordCardEntity entity) {
        checkedEntities.put(entity.getRecordId(), entity);
    }

    /**
     * Built from the entities' checked flags, not from the map, in list order, as a new list on
     * each call.
     */
    public List<RecordCardEntity> getCheckedEntities() {
        List<RecordCardEntity> checkedEntities = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).isChecked()) {
                checkedEntities.add(entities.get(i));
            }
        }
        return checkedEntities;
    }

    /**
     * Either way the map ends empty and non-null; entity flags are not touched.
     */
    public void clearCheckedEntities() {
        if (checkedEntities != null) {
            checkedEntities.clear();
        } else {
            checkedEntities = new HashMap<>();
        }
    }

    public void setShowRightFrame(boolean showRightFram) {
        this.showRightFrame = showRightFram;
    }

    /**
     * Takes effect on the next bind, so a notify call is needed to redraw rows already shown.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Callbacks for row actions. Click and long click pass the layout position captured at bind
     * time. Delete, role and checkbox events use the adapter position looked up at event time.
     */
    public interface RecordCardListener {
        void onItemLongClick(RecordCardEntity entity, int position);

        void onItemClick(RecordCardEntity entity, int position);

        void onDeleteClick(RecordCardEntity entity, int position);

        void onRoleClick(RecordCardEntity entity, int position);

        /**
         * Called with the adapter's own selection map after checkbox changes and after selectAll.
         */
        void onSelectionChanged(Map<String, RecordCardEntity> entities);
    }

    /**
     * Returns null when either argument is empty or nothing matches, and callers then keep the
     * plain text. Pattern.quote makes regex characters in the keyword match literally.
     * CASE_INSENSITIVE matching keeps the matched text in its original case inside the font tag.
     * All text is HTML-escaped, so a '<' or '&' in it is shown as written.
     */
    public static String highlightKeyword(String string, String keyword, String color) {
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(keyword)) {
            return null;
        }
        String regex = Pattern.quote(keyword);
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(string);
        // The first find only tests for a match. reset rewinds the matcher so the loop below
        // starts from index 0 and does not skip that first match.
        if (matcher.find()) {
            matcher.reset();
            StringBuilder sb = new StringBuilder();
            int last = 0;
            // Each pass escapes the gap before the match, then wraps the match itself. Example:
            // string "Abcab" with keyword "ab" gives wrapped "Ab", plain "c", wrapped "ab". last
            // ends at 5, so the tail appended after the loop is empty.
            while (matcher.find()) {
                sb.append(TextUtils.htmlEncode(string.substring(last, matcher.start())))
                        .append("<font color='").append(color).append("'>")
                        .append(TextUtils.htmlEncode(matcher.group())).append("</font>");
                last = matcher.end();
            }
            return sb.append(TextUtils.htmlEncode(string.substring(last))).toString();
        } else {
            return null;
        }
    }

    /**
     * Loads the asset asynchronously; when the composition arrives it is set on the view, set to
     * repeat indefinitely and started.
     */
    public final void playLottie(LottieAnimationView animationView, String path) {
        LottieCompositionFactory.fromAsset(context, path, null).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                animationView.setComposition(composition);
                animationView.setRepeatCount(LottieDrawable.INFINITE);
                animationView.playAnimation();
            }
        });
    }

    /**
     * Returns true so the long press is consumed and no click follows it.
     */
    private boolean onEntityLongClick(int position, View v) {
        if (listener != null && recyclerView != null) {
            AppLogger.v("RecordCardAdapter", "onLongClick:" + position);
            if (position >= 0 && position < entities.size()) {
                listener.onItemLongClick(entities.get(position), position);
            }
        } else {
            AppLogger.v("RecordCardAdapter", "onLongClick mListener: " + listener + " recyclerView: " + recyclerView);
        }
        return true;
    }

    /**
     * Same behaviour as onEntityLongClick, used by translation cards.
     */
    private boolean onTranslationLongClick(int position, View v) {
        if (listener != null && recyclerView != null) {
            AppLogger.v("RecordCardAdapter", "onLongClick:" + position);
            if (position >= 0 && position < entities.size()) {
                listener.onItemLongClick(entities.get(position), position);
            }
        } else {
            AppLogger.v("RecordCardAdapter", "onLongClick mListener: " + listener + " recyclerView: " + recyclerView);
        }
        return true;
    }

    /**
     * Listeners are attached once per holder, so they look up the row's current adapter position
     * at event time instead of using a captured one.
     */
    public class TranslationCardViewHolder extends RecyclerView.ViewHolder {

        public TranslationCardItemBinding binding;

        public TranslationCardViewHolder(final TranslationCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null && recyclerView != null) {
                        int current = recyclerView.getChildAdapterPosition(binding.getRoot());
                        // The bound is getItemCount, which in edit mode can be one less than
                        // entities.size().
                        if (current >= 0 && current < getItemCount()) {
                            entities.get(current).setChecked(isChecked);
                            if (isChecked) {
                                // containsKey keeps the entity already stored for this id instead
                                // of replacing it.
                                if (!checkedEntities.containsKey(entities.get(current).getRecordId())) {
                                    checkedEntities.put(entities.get(current).getRecordId(), entities.get(current));
                                }
                            } else {
                                checkedEntities.remove(entities.get(current).getRecordId());
                            }
                            listener.onSelectionChanged(checkedEntities);
                        }
                    }
                }
            });

            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && recyclerView != null) {
                        // Delete taps report the row's current adapter position, or nothing when
                        // the holder has none.
                        int current = recyclerView.getChildAdapterPosition(binding.getRoot());
                        if (current >= 0 && current < getItemCount()) {
                            listener.onDeleteClick(entities.get(current), current);
                        }
                    }
                }
            });
        }
    }

    /**
     * Looks up all child views once at creation; onBindViewHolder then only sets their content and
     * visibility.
     */
    public class RecordCardViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView timeView;

        public TextView lengthView;

        public TextView locationView;

        public TextView subtitleView;

        public View newOfflineView;

        public View selectView;

        public ImageView typeIcon;

        public LottieAnimationView recordingAnimation;

        public ImageView locationIcon;

        public LinearLayout container;

        public LinearLayout itemBackground;

        public LinearLayout deleteView;

        public CheckBox checkBox;

        public LinearLayout locationLayout;

        public TextView roleNumView;

        public FrameLayout rightFrame;

        public ImageView cloudIcon;

        public LottieAnimationView cloudAnimation;

        public RecordCardViewHolder(final View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.translation_simultaneous_ll);
            itemBackground = itemView.findViewById(com.vl.sbc.R.id.container);
            titleView = itemView.findViewById(R.id.card_title);
            timeView = itemView.findViewById(com.vl.sbc.R.id.time);
            lengthView = itemView.findViewById(R.id.recoreLength);
            subtitleView = itemView.findViewById(R.id.tempcontent);
            locationView = itemView.findViewById(R.id.location);
            selectView = itemView.findViewById(R.id.select);
            typeIcon = itemView.findViewById(R.id.icon_type);
            recordingAnimation = itemView.findViewById(R.id.cell_recording);
            locationIcon = itemView.findViewById(R.id.icon_location);
            roleNumView = itemView.findViewById(R.id.role_num);
            rightFrame = itemView.findViewById(R.id.right_frame);
            cloudIcon = itemView.findViewById(R.id.right_img);
            cloudAnimation = itemView.findViewById(R.id.right_lottie);
            deleteView = itemView.findViewById(R.id.delete);
            checkBox = itemView.findViewById(com.vl.sbc.R.id.checkbox);
            locationLayout = itemView.findViewById(R.id.location_layout);
            newOfflineView = itemView.findViewById(R.id.new_offine);


            // Same checkbox handling as the translation holder: the entity flag and the map are
            // updated together, then the listener gets the whole map. checkedEntities must exist
            // by the time a box is toggled.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null && recyclerView != null) {
                        int current = recyclerView.getChildAdapterPosition(itemView);
                        if (current >= 0 && current < getItemCount()) {
                            entities.get(current).setChecked(isChecked);
                            if (isChecked) {
                                if (!checkedEntities.containsKey(entities.get(current).getRecordId())) {
                                    checkedEntities.put(entities.get(current).getRecordId(), entities.get(current));
                                }
                            } else {
                                checkedEntities.remove(entities.get(current).getRecordId());
                            }
                            listener.onSelectionChanged(checkedEntities);
                        }
                    }
                }
            });

            // Delete taps report the row's current adapter position, checked against getItemCount.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && recyclerView != null) {
                        int current = recyclerView.getChildAdapterPosition(itemView);
                        if (current >= 0 && current < getItemCount()) {
                            listener.onDeleteClick(entities.get(current), current);
                        }
                    }
                }
            });

            // Taps on the right frame are forwarded to onRoleClick.
            rightFrame.setOnClickListener(RecordCardViewHolder.this::handleRoleClick);
        }

        /**
         * Ignored when the adapter is detached or the holder has no valid adapter position.
         */
        private void handleRoleClick(View v) {
            if (listener != null && recyclerView != null) {
                int current = recyclerView.getChildAdapterPosition(itemView);
                if (current >= 0 && current < getItemCount()) {
                    listener.onRoleClick(entities.get(current), current);
                }
            }
        }
    }
}
