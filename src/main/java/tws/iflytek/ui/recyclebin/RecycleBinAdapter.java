/*
 * Shows a list of deleted record cards and routes user actions on them to one
 * OnItemActionListener. The adapter keeps state that each bind reads: the record list, edit mode,
 * the selection map, an optional search key and which record's swipe menu is open. Each ViewHolder
 * resolves its record at event time from the adapter position, then forwards clicks, long clicks,
 * restore, delete, right-frame taps and checkbox changes to the listener. Binding fills in the
 * text and icons, sets search highlights and cloud indicators, reopens the remembered swipe menu,
 * and switches between swipe mode and checkbox mode.
 */
package tws.iflytek.ui.recyclebin;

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

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.ArrayList;
import java.util.List;

import cloud.zallario.CloudEntity;
import cloud.zallario.CloudManager;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.ui.view.SwipeMenuLayout;
import tws.iflytek.util.RecordDownloadHelper;

/**
 * RecycleBinAdapter
 *
 * RecyclerView adapter for displaying deleted records in the recycle bin.
 * Features:
 *   - Swipe to reveal restore/permanent delete buttons
 *   - Edit mode with multi-select checkboxes
 *   - Batch select all / cancel all support
 *   - Opened menu state tracking
 */
public class RecycleBinAdapter extends RecyclerView.Adapter<RecycleBinAdapter.ViewHolder> {

	/**
	 * Gates only the verbose cloud-state log in bind; the other logDebug calls run whatever this
	 * flag is.
	 */
	private static final boolean DEBUG = false;

    /**
     * The caller's list, stored by reference in setData; every position lookup and every bounds
     * check in the handlers reads it, and a null list counts as zero items.
     */
    private List<RecordCardEntity> records;
    /**
     * Every handler and the select-all path check this for null, so without a listener taps do
     * nothing.
     */
    private OnItemActionListener listener;
    /**
     * When non-empty, bind wraps each occurrence in the title, subtitle and location with a
     * coloured font tag rendered through Html.fromHtml.
     */
    private String searchKey;

    // Opened menu state - only one item can have menu open at a time
    private String mOpenedItemId = null;

	// Edit mode
	private boolean mIsEditMode = false;
	/**
	 * Read in bind to show or hide each item's right frame.
	 */
	private boolean mShouldShowRightFrame = true;
	/**
	 * Selected records keyed by record id. It is created lazily by setEditMode(true), selectAll or
	 * a checkbox check, and the listener is handed this live map rather than a copy.
	 */
	private java.util.Map<String, RecordCardEntity> mSelectedItems = null;
	/**
	 * The open swipe layout, kept alongside mOpenedItemId: the view reference lets a newly opened
	 * menu close it, while the id lets the open state survive view recycling.
	 */
	private SwipeMenuLayout mOpenedMenu;

    @NonNull
    @Override
    public RecycleBinAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_bin, parent, false);
        return new RecycleBinAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleBinAdapter.ViewHolder holder, int position) {
        // Bind reads adapter-level state such as edit mode, the search key and the opened id, so
        // the setters below rebind everything with notifyDataSetChanged.
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks to bind before setData.
        return records == null ? 0 : records.size();
    }

    public void setData(List<RecordCardEntity> records) {
        // mOpenedItemId is not reset, so if the same record id appears in the new list, its menu
        // reopens on rebind.
        this.records = records;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Close any currently opened swipe menu
     */
    public void closeOpenedMenu() {
        // Only starts the close animation; mOpenedMenu and mOpenedItemId are cleared later by the
        // onMenuClosed callback set in bind.
        if (mOpenedMenu != null) {
            mOpenedMenu.smoothClose();
        }
    }

    /**
     * Enable/disable edit mode. When enabled, checkboxes are shown.
     */
    public void setEditMode(boolean editMode) {
        mIsEditMode = editMode;
        // Every record is unchecked both when entering and when leaving edit mode.
        if (records != null) {
            for (RecordCardEntity record : records) {
                record.setChecked(false);
            }
        }
        // The map is emptied only on entering edit mode; on leaving, its entries stay although the
        // entities are already unchecked.
        if (editMode) {
            if (mSelectedItems == null) {
                mSelectedItems = new java.util.HashMap<>();
            }
            mSelectedItems.clear();
        }
        // The rebind shows or hides the checkboxes and turns swiping off or on.
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return mIsEditMode;
    }

    /**
     * Select/deselect all items
     */
    public void selectAll(boolean selected) {
        // With no records the method returns before the listener hears of any change.
        if (records == null) {
            return;
        }
        if (mSelectedItems == null) {
            mSelectedItems = new java.util.HashMap<>();
        }
        // Selecting three records, for example, sets each flag and puts all three ids in the map;
        // deselecting removes them one by one.
        for (RecordCardEntity record : records) {
            record.setChecked(selected);
            if (selected) {
                mSelectedItems.put(record.getRecordId(), record);
            } else {
                mSelectedItems.remove(record.getRecordId());
            }
        }
        // On deselect the map is also cleared, so it drops even ids that are no longer in the
        // current list.
        if (!selected) {
            mSelectedItems.clear();
        }
        if (listener != null) {
            // The live map is passed, so the listener sees later changes to it unless it copies
            // the map.
            listener.onSelectionChanged(mSelectedItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Get all currently checked items
     */
    public List<RecordCardEntity> getCheckedEntities() {
        // The result comes from the entities' checked flags, not from mSelectedItems, and it
        // follows list order.
        List<RecordCardEntity> checked = new ArrayList<>();
        if (records != null) {
            for (RecordCardEntity record : records) {
                if (record.isChecked()) {
                    checked.add(record);
                }
            }
        }
        return checked;
    }

    /**
     * Toggle the checked state of a specific item
     */
    public void toggleChecked(RecordCardEntity record) {
        // Expects mSelectedItems to exist already, which setEditMode(true), selectAll or a
        // checkbox check creates.
        if (record.isChecked()) {
            mSelectedItems.remove(record.getRecordId());
            record.setChecked(false);
        } else {
            record.setChecked(true);
            mSelectedItems.put(record.getRecordId(), record);
        }
        // Unlike selectAll and the checkbox handler, this method does not call onSelectionChanged;
        // it only rebinds.
        notifyDataSetChanged();
    }

    /**
     * Callback interface for handling item actions in the recycle bin
     */
    public interface OnItemActionListener {
        void onItemClick(RecordCardEntity record, int position);
        void onItemLongClick(RecordCardEntity record, int position);
        void onRestore(RecordCardEntity record);
        void onDelete(RecordCardEntity record);
        void onRightFrameClick(RecordCardEntity record, int position);
        /**
         * Receives the adapter's own selection map, which may be null if no selection has been
         * made yet.
         */
        void onSelectionChanged(java.util.Map<String, RecordCardEntity> selectedItems);
    }

    /**
     * Non-static so that its handlers can read the adapter's records, listener, selection map and
     * menu state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private SwipeMenuLayout swipeLayout;
        private TextView titleView, timeView, lengthView, contentView, locationView;
        private ImageView typeIcon, locationIcon;
        private TextView roleNumView;
        private View newOfflineView;
        private LinearLayout restoreButton, deleteButton, locationLayout;

        private View container;
        private CheckBox checkbox;
        private FrameLayout rightFrame;
        private ImageView rightImage;
        private LottieAnimationView rightLottie;
        private View selectView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root view of item_recycle_bin to be a SwipeMenuLayout.
            swipeLayout = (SwipeMenuLayout) itemView;
            titleView = itemView.findViewById(R.id.card_title);
            timeView = itemView.findViewById(com.vl.sbc.R.id.time);
            lengthView = itemView.findViewById(R.id.recoreLength);
            contentView = itemView.findViewById(R.id.tempcontent);
            locationView = itemView.findViewById(R.id.location);
            typeIcon = itemView.findViewById(R.id.icon_type);
            locationIcon = itemView.findViewById(R.id.icon_location);
            restoreButton = itemView.findViewById(R.id.restore);
            deleteButton = itemView.findViewById(R.id.delete);
            container = itemView.findViewById(com.vl.sbc.R.id.container);
            checkbox = itemView.findViewById(com.vl.sbc.R.id.checkbox);
            locationLayout = itemView.findViewById(R.id.location_layout);
			rightFrame = itemView.findViewById(R.id.right_frame);
            rightImage = itemView.findViewById(R.id.right_img);
            rightLottie = itemView.findViewById(R.id.right_lottie);
            selectView = itemView.findViewById(R.id.select);
			newOfflineView = itemView.findViewById(R.id.new_offine);
			roleNumView = itemView.findViewById(R.id.role_num);

			// The listeners are attached once per holder and find their record at event time, so a
			// recycled holder always acts on the item currently bound to it.
			checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
			container.setOnClickListener(this::onItemClick);
			container.setOnLongClickListener(this::onItemLongClick);
			restoreButton.setOnClickListener(this::onRestoreClick);
			deleteButton.setOnClickListener(this::onDeleteClick);

			// The right frame is optional in the layout, so its click listener is attached only
			// when the view exists.
			if (rightFrame != null) {
				rightFrame.setOnClickListener(this::onRightFrameClick);
			}
        }

		/**
		 * Checkbox state change handler
		 */
		private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Without a listener nothing changes, not even the entity's checked flag.
			if (listener != null) {
				int position = getAdapterPosition();
				// A position can be NO_POSITION during layout changes, or beyond a list swapped in
				// by setData but not yet laid out; both cases are ignored.
				if (position != RecyclerView.NO_POSITION && position < records.size()) {
					RecordCardEntity record = records.get(position);
					record.setChecked(isChecked);
					if (isChecked) {
						if (mSelectedItems == null) {
							mSelectedItems = new java.util.HashMap<>();
						}
						// A duplicate check for the same id leaves the existing entry in place.
						if (!mSelectedItems.containsKey(record.getRecordId())) {
							mSelectedItems.put(record.getRecordId(), record);
						}
					} else {
						if (mSelectedItems != null) {
							mSelectedItems.remove(record.getRecordId());
						}
					}
					// Sent on every accepted change, whether a check or an uncheck.
					listener.onSelectionChanged(mSelectedItems);
				}
			}
		}

		/**
		 * Item click handler
		 */
		private void onItemClick(View v) {
			// A tap is ignored while SwipeMenuLayout reports a menu touch in progress, so a drag
			// does not also open the item.
			if (SwipeMenuLayout.isAnyMenuTouching()) {
				return;
			}
			if (listener != null) {
				int position = getAdapterPosition();
				if (position != RecyclerView.NO_POSITION && position < records.size()) {
					listener.onItemClick(records.get(position), position);
				}
			}
		}

		/**
		 * Item long click handler
		 */
		private boolean onItemLongClick(View v) {
			if (SwipeMenuLayout.isAnyMenuTouching()) {
				// Returning false leaves the long press unconsumed.
				return false;
			}
			if (listener != null) {
				int position = getAdapterPosition();
				if (position != RecyclerView.NO_POSITION && position < records.size()) {
					listener.onItemLongClick(records.get(position), position);
					return true;
				}
			}
			return false;
		}

		/**
		 * Restore button click handler
		 */
		private void onRestoreClick(View v) {
			if (listener != null) {
				// The menu starts closing before the position is read and the restore is
				// dispatched.
				swipeLayout.smoothClose();
				int position = getAdapterPosition();
				if (position != RecyclerView.NO_POSITION && position < records.size()) {
					listener.onRestore(records.get(position));
				}
			}
		}

		/**
		 * Delete button click handler
		 */
		private void onDeleteClick(View v) {
			if (listener != null) {
				// As with restore, the swipe menu closes before the delete is sent to the
				// listener.
				swipeLayout.smoothClose();
				int position = getAdapterPosition();
				if (position != RecyclerView.NO_POSITION && position < records.size()) {
					listener.onDelete(records.get(position));
				}
			}
		}

		/**
		 * Right frame click handler
		 */
        private void onRightFrameClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position < records.size()) {
                    listener.onRightFrameClick(records.get(position), position);
                }
            }
        }

        public void bind(RecordCardEntity model) {
            // Title
            titleView.setText(model.getTitle());
            // For a search key "ab" and the title "lab ab", both matches are wrapped in the tag
            // before the HTML is parsed.
            if (!TextUtils.isEmpty(searchKey)) {
                String tempTitle = titleView.getText().toString();
                if (tempTitle.contains(searchKey)) {
                    String tempString = tempTitle.replaceAll(searchKey, "<font color='#8595FF'>" + searchKey + "</font>");
                    titleView.setText(Html.fromHtml(tempString));
                }
            }

            // Time / relative day
            timeView.setText(DateUtil.formatRelativeDay(model.getCreateTime()));
            // Colours are reset on every bind because holders are reused.
            timeView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_card_time_nomal));

            // Duration
            if (0 < model.getDuration()) {
                // Whole minutes are floored from milliseconds: 185000 ms gives 185000/1000/60 = 3,
                // which fills the format string; 45000 ms gives 0 and the "less than one minute"
                // label.
                int minuteTemp = (int) (model.getDuration() / 1000 / 60);
                String hourString = "";
                if (minuteTemp == 0) {
                    hourString = "<" + AndroidUtil.getString( R.string.less_one_min_ago);
                } else {
                    hourString = String.format(AndroidUtil.getString( R.string.less_x_min_ago), minuteTemp);
                }
                lengthView.setText(hourString);
            } else {
                // A zero or negative duration gets the same "<" label as a duration under a
                // minute.
                lengthView.setText("<" + AndroidUtil.getString( R.string.less_one_min_ago));
            }

            // Subtitle
            String tempString = "";
            // A subtitle that is the literal text "null", in any case, counts as empty.
            if ("null".equalsIgnoreCase(model.getValidSubTitle())) {
                tempString = "";
            } else {
                tempString = model.getValidSubTitle();
            }
            // An empty subtitle shows the no_content string instead.
            tempString = TextUtils.isEmpty(tempString) ? itemView.getContext().getString(R.string.no_content) : tempString;
            contentView.setText(tempString);
            contentView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_card_temp_nomal));
            if (!TextUtils.isEmpty(searchKey)) {
                String tempTitle = contentView.getText().toString();
                if (tempTitle.contains(searchKey)) {
                    int start = tempTitle.indexOf(searchKey);
                    // This keeps five characters before the first match; a match at index 12 keeps
                    // text from index 7 after an ellipsis, while a match at index 3 leaves the
                    // text unchanged.
                    if (start > 5) {
                        tempTitle = "\u2026" + tempTitle.substring(start - 5);
                    }
                    String tempStr = tempTitle.replaceAll(searchKey, "<font color='#8595FF'>" + searchKey + "</font>");
                    contentView.setText(Html.fromHtml(tempStr));
                }
            }

            // Location
            locationView.setText(model.getLocation());
            locationView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_card_time_nomal));
            if (!TextUtils.isEmpty(searchKey)) {
                String tempLocation = locationView.getText().toString();
                if (tempLocation.contains(searchKey)) {
                    // Location matches use a different highlight colour from the title and
                    // subtitle.
                    String tempStr = tempLocation.replaceAll(searchKey, "<font color='#FFD028'>" + searchKey + "</font>");
                    locationView.setText(Html.fromHtml(tempStr));
                }
            }

            // Call type icon
            switch (model.getCallType()) {
                case 1:
                case 2:
                case 3:
                case 5:
            	case 6:
                    typeIcon.setImageResource(R.mipmap.icon_list_call);
                    break;
                case 4:
                    typeIcon.setImageResource(R.mipmap.icon_list_speaker);
                    break;
                case 7:
                    typeIcon.setImageResource(R.mipmap.icon_list_mic);
                    break;
                case 8:
                    typeIcon.setImageResource(R.mipmap.icon_list_on_site);
                    break;
                case 9:
                    typeIcon.setImageResource(R.mipmap.icon_list_face_2_face);
                    break;
                case 10:
                case 11:
                    typeIcon.setImageResource(R.mipmap.icon_list_call_translation);
                    break;
            }

            // Location icon
            String locationString = model.getLocation();
            // The location row needs this setting and a value other than empty or one of two
            // sentinel strings; INVISIBLE hides it but keeps its layout space.
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW")) {
                if (TextUtils.isEmpty(locationString) || "\u672a\u77e5".equals(locationString) || "Unknown".equalsIgnoreCase(locationString)) {
                    locationLayout.setVisibility(View.INVISIBLE);
                } else {
                    locationLayout.setVisibility(View.VISIBLE);
                    locationView.setText(locationString);
                }
            } else {
                locationLayout.setVisibility(View.INVISIBLE);
            }

            // Both indicators are hidden first, so any branch below that leaves them untouched
            // ends with them hidden.
            rightImage.setVisibility(View.GONE);
            rightLottie.setVisibility(View.GONE);
            // Cloud indicators appear only when this setting is on and the account is available;
            // otherwise both stay hidden.
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                // With the application as the ViewModel owner, every bind gets the same
                // CloudViewModel instance, which is then asked for a pending entity by record id.
                CloudViewModel cloudViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(CloudViewModel.class);
                CloudEntity entity = cloudViewModel.getPendingEntity(model.getRecordId());

                if (UserAccountManager.getInstance().isAvailable()) {

                // The offline icon appears when the record is neither in the cloud nor uploadable
                // and has no successful pending entity.
                if (!model.isCloud() && !model.isCanUpload() && !(entity != null && entity.isSuccess())) {
                    rightImage.setVisibility(View.VISIBLE);
                    rightImage.setImageResource(R.mipmap.cloud_offline);
                } else {
                    // Check if downloading
                     boolean isShowOnLabel = false;
                     // An active download shows the looping download animation and suppresses the
                     // static icon.
                     if (RecordDownloadHelper.isDownloading(model.getRecordId())){
                         rightLottie.setVisibility(View.VISIBLE);
                         playLottie(rightLottie, "lottie/downloaddata.json");
                         isShowOnLabel = true;
                     }

                     // Check if currently uploading
                     RecordCardEntity recordEntity = CloudManager.getInstance().getCurrentRecord();
                     // The upload animation shows when this record is CloudManager's current
                     // record and its state is not 9; the model's upload state is first synced
                     // from that current record.
                     if (recordEntity != null && model.getRecordId().equals(recordEntity.getRecordId())
                             && model.getUploadState() != 9) {
                         if (model.getUploadState() != recordEntity.getUploadState()) {
                             model.setUploadState(recordEntity.getUploadState());
                         }
                         rightLottie.setVisibility(View.VISIBLE);
                         playLottie(rightLottie, "lottie/uploaddata.json");
                         isShowOnLabel = true;
                     }

                     if (DEBUG) {
                         AppLogger.logDebug("RecycleBinAdapter", "hasFlag:" + isShowOnLabel
                                 + ", currentId: " + model.getRecordId()
                                 + ", uploadState: " + model.getUploadState()
                                 + ", uploadEntity: " + (recordEntity != null ? recordEntity.getTitle() : "null")
                                 + ", id: " + (recordEntity != null ? recordEntity.getRecordId() : "null")
                                 + ", state: " + (recordEntity != null ? recordEntity.getUploadState() : "null")
                                 + ", cloudEntity: " + entity);
                     }

                     // Static icons apply only when no animation was started above.
                     if (!isShowOnLabel) {
                        AppLogger.logDebug("RecycleBinAdapter", "onBindViewHolder: isCloud = "+ model.isCloud());
                        AppLogger.logDebug("RecycleBinAdapter", "onBindViewHolder: isAudioLoacl = "+ model.isAudioLoacl());
                        if (model.isCloud()) { // Record stored in cloud
                            if (model.isAudioLoacl()) {
                                // When the audio is also local, the success image is set but kept
                                // hidden.
                                rightImage.setVisibility(View.GONE);
                                rightImage.setImageResource(R.mipmap.cloud_success);
                            } else {
                                // State machine: 1=Waiting, 2=Downloading, 3=Failed, 4=Downloaded
                                if (model.getDownLoadState() == 1) {
                                    rightImage.setVisibility(View.VISIBLE);
                                    rightImage.setImageResource(R.mipmap.cloud_down_waite);
                                } else if (model.getDownLoadState() == 2) {
                                    // Icon left unchanged
                                } else if (model.getDownLoadState() == 3) {
                                    rightImage.setVisibility(View.VISIBLE);
                                    rightImage.setImageResource(R.mipmap.cloud_down_error);
                                } else if (model.getDownLoadState() == 4) {
                                    rightImage.setVisibility(View.GONE);
                                    rightImage.setImageResource(R.mipmap.cloud_success);
                                } else {
                                    rightImage.setVisibility(View.VISIBLE);
                                    rightImage.setImageResource(R.mipmap.cloud_download);
                                }
                            }
                        } else { // Record not in cloud
                            // A successful pending entity hides the indicator even though the
                            // record is not marked as being in the cloud.
                            if (entity != null && entity.isSuccess()) {
                                rightImage.setVisibility(View.GONE);
                                rightImage.setImageResource(R.mipmap.cloud_success);
                            } else {
                                // Upload states 0 and 1 show their own icons, 3 stays hidden
                                // through the earlier reset, 9 is hidden, and any other value
                                // shows the error icon.
                                if (model.getUploadState() == 0) {
                                    rightImage.setVisibility(View.VISIBLE);
                                    rightImage.setImageResource(R.mipmap.cloud_zallario);
                                } else if (model.getUploadState() == 1) {
                                    rightImage.setVisibility(View.VISIBLE);
                                    rightImage.setImageResource(R.mipmap.cloud_zallario_waite);
                                } else if (model.getUploadState() == 3) {
                                    // Icon left unchanged
                                } else if (model.getUploadState() == 9) {
                                    rightImage.setVisibility(View.GONE);
                                    rightImage.setImageResource(R.mipmap.cloud_success);
                                } else {
                                    rightImage.setVisibility(View.VISIBLE);
                                    rightImage.setImageResource(R.mipmap.cloud_up_error);
                                }
                            }
                        }
                     }
                }
                }
            }

            // Role separation
            if (model.isHasRoleSeparation() && !model.isNotRec()) {
                roleNumView.setVisibility(View.VISIBLE);
                // A realRoleNum of 3, for example, renders as "(3" followed by the people string
                // and ")".
                roleNumView.setText("(" + model.getRealRoleNum() + AndroidUtil.getString(R.string.people) + ")");
            } else {
                roleNumView.setVisibility(View.GONE);
            }

            // New item indicator
            if (model.isIsNewItem()) {
                newOfflineView.setVisibility(View.VISIBLE);
            } else {
                newOfflineView.setVisibility(View.GONE);
            }

            // Only the last opened menu remains open
            AppLogger.logDebug("RecycleBinAdapter", "bind: " + model.getRecordId() + " mOpenedItemId: " + mOpenedItemId);
            // The previous model's listener is detached first, so any callback from the quickOpen
            // or quickClose below cannot act on the old record's id.
            swipeLayout.setOnMenuStateChangeListener(null);
            // Open state is keyed by record id, not by view, so after scrolling only the holder
            // now showing that record opens without animation.
            if (TextUtils.equals(model.getRecordId(), mOpenedItemId)) {
                swipeLayout.quickOpen();
                mOpenedMenu = swipeLayout;
            } else {
                swipeLayout.quickClose();
            }
            swipeLayout.setOnMenuStateChangeListener(new SwipeMenuLayout.OnMenuStateChangeListener() {
                @Override
                public void onMenuClosed(SwipeMenuLayout view) {
                    // Tracking is cleared only if the closing view is the one recorded as open, so
                    // a close from some other view does not wipe it.
                    if (mOpenedMenu == view) {
                        mOpenedMenu = null;
                        // The id is cleared only if it still matches this model, which covers a
                        // view rebound to a different record.
                        if (TextUtils.equals(mOpenedItemId, model.getRecordId())) {
                            mOpenedItemId = null;
                        }
                    }
                }

                @Override
                public void onMenuOpened(SwipeMenuLayout view) {
                    // Opening one menu smoothly closes the one open before, so at most one stays
                    // open.
                    if (mOpenedMenu != null && mOpenedMenu != view) {
                        mOpenedMenu.smoothClose();
                    }
                   mOpenedMenu = view;
                   // The id is saved so that the open state can be restored when this record is
                   // bound again.
                   mOpenedItemId = model.getRecordId();
                }
            });

			// Visibility is set on every bind, so the flag applies to recycled holders as well.
			if (mShouldShowRightFrame) {
				rightFrame.setVisibility(View.VISIBLE);
			} else {
				rightFrame.setVisibility(View.GONE);
			}

            // In edit mode each checkbox mirrors the entity's flag and swiping is disabled, so no
            // menu can open while items are being selected.
            if (mIsEditMode) {
				checkbox.setVisibility(View.VISIBLE);
				checkbox.setChecked(model.isChecked());
				swipeLayout.setSwipeEnable(false);
			} else {
				checkbox.setVisibility(View.GONE);
				swipeLayout.setSwipeEnable(true);
			}
        }
    }

	/**
	 * Loads the animation from the app assets without blocking and starts it when the composition
	 * is ready.
	 */
	private void playLottie(LottieAnimationView lottieView, String lottie) {
		// The listener runs once the asset has been parsed; until then the view shows nothing new.
		LottieCompositionFactory.fromAsset(lottieView.getContext(), lottie, null).addListener(new LottieListener<LottieComposition>() {
			@Override
			public void onResult(LottieComposition composition) {
				lottieView.setComposition(composition);
				// A repeat count of -1 is Lottie's infinite value, so the animation loops until it
				// is hidden.
				lottieView.setRepeatCount(-1);
				lottieView.playAnimation();
			}
		});
	}
}
