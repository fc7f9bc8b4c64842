/*
 * Shows a record card's to-do items as a list that can have three kinds of rows: plain to-do rows,
 * one or more expanded rows with inline title editing and a nested draggable list of child to-dos,
 * and an optional feedback row with like and unlike buttons at the end. Checks, deletes, row
 * clicks, drops and feedback taps are handed to an OnTodoActionListener. Title edits go to the
 * server through RequestUtils.updateTodo and are written to the local database only on success.
 * The adapter keeps the host RecyclerView from attach until detach, and most handlers do nothing
 * while it is null. The current state and the card's deleted flag also block some actions.
 */
package tws.iflytek.headset.detail.ai;

import app.todo.TodoAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import log.AppLogger;
import analytics.OpCodeManager;
import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.util.LanguageUtil;

import tws.iflytek.headset.R;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.fragment.widget.ChildSlideRecyclerView;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

/**
 * Holds three holder types under the ItemViewHolder base, and picks one per position in
 * getItemViewType.
 */
public class AiTodoListAdapter extends RecyclerView.Adapter<AiTodoListAdapter.ItemViewHolder> {
    /**
     * Used only after a successful title update, to store the new text and the server's update
     * time.
     */
    public RecordCardDbHelper dataManager;//数据库操作类
    public final Context context;
    public final List<TodoEntity> todoList;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach. The host must be a SlideRecyclerView
     * or the cast there fails. Click and check handlers skip their work while it is null.
     */
    public SlideRecyclerView recyclerView;
    public final OnTodoActionListener listener;
    /**
     * Overwritten each time an expanded row is bound, so it holds the last expanded to-do that was
     * bound, not the one a later click belongs to.
     */
    public TodoEntity currentTodo;  //当前操作的todo对象
    public RecordCardEntity recordCard;    //当前操作的卡片对象
    /**
     * When 3 or 4, row clicks are ignored and checkbox toggles are reverted. Any other value lets
     * them through.
     */
    public int currentState = 0;// 为3或4时不响应勾选和点击
    /**
     * Written as a side effect of getItemViewType whenever an expanded to-do is met. It keeps the
     * last such position and stays -1 until then.
     */
    public int showMorePosition = -1; // 记录需要展开的二级列表的位置

    /**
     * Builds its own RecordCardDbHelper from the given context. The list and card are kept as
     * passed.
     */
    public AiTodoListAdapter(Context context, List<TodoEntity> todoList, RecordCardEntity recordCard, OnTodoActionListener listener) {
        this.context = context;
        this.todoList = todoList;
        this.recordCard = recordCard;
        this.listener = listener;
        dataManager = new RecordCardDbHelper(context);
    }

    @Override
    public int getItemCount() {
        int count = todoList.size();
        // Adds one extra row for feedback. For example, 3 to-dos with feedback visible gives 4
        // rows, and gives 3 rows once it is hidden.
        return feedbackVisible ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The feedback row is always the last index. With 3 to-dos and feedback shown, position 3
        // gives type 3. With feedback hidden, the last index is an ordinary to-do and falls
        // through to the checks below.
        boolean isFeedbackPosition = position == getItemCount() - 1;    // 反馈信息
        if (isFeedbackPosition && feedbackVisible) {
            return 3;
        } else if (todoList.get(position).isShowMore()) {
            showMorePosition = position;
            return 2;
        } else {
            return 1; // One Type
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast ties this adapter to SlideRecyclerView. Its allowParentIntercept field is
        // written when a child row slides.
        this.recyclerView = (SlideRecyclerView) recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Every row except the first gets a 5dp top gap. The check uses the holder's binding
        // position, not the position argument.
        AppLogger.logVerbose("AiToListAdapter", "onBindViewHolder:" + position);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        params.topMargin = holder.getBindingAdapterPosition() == 0 ? 0
                : AndroidUtil.dip2px(context, 5.0F);
        if (holder instanceof  TodoViewHolder) {
            TodoViewHolder viewHolder = (TodoViewHolder) holder;
            TodoEntity todo = todoList.get(position);
            // The layout position is captured once at bind time. The click handler uses this
            // stored value and bounds-checks it against the list at click time.
            final int holderPosition = getHolderPosition(viewHolder);
            String text = todo.getText();
            // Text direction follows the card's to-do language, so right-to-left languages render
            // correctly in a recycled view.
            if (LanguageUtil.isRightToLeft(recordCard.getTodoLang())) {
                viewHolder.textView.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                viewHolder.textView.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            viewHolder.textView.setText(text);

            // The expand indicator appears only when the to-do has at least one child.
            viewHolder.moreView.setVisibility(todo.getSubList().size() > 0 ? View.VISIBLE : View.GONE);
            viewHolder.translationLayout.setTag(holderPosition);
            viewHolder.checkBox.setChecked(todo.isChecked());
            // Checked rows use the check color with strikethrough. setFlags replaces all paint
            // flags, so the unchecked branch clears any strikethrough left over from a recycled
            // view.
            if (todo.isChecked()) {
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.ai_todo_check));
                viewHolder.textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                viewHolder.textView.invalidate();
            } else {
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                viewHolder.textView.invalidate();
            }

            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click is forwarded only when the listener and host list exist, the stored
                    // position is still inside the list, the state is not 3 or 4, and the card is
                    // not deleted.
                    if (listener != null && recyclerView != null) {
                        AppLogger.logVerbose("AiToListAdapter", "onClick:" + holderPosition);
                        if (holderPosition < 0 || holderPosition >= todoList.size()) {
                            return;
                        }
                        if (currentState == 3 || currentState == 4) return;
                        if (recordCard != null && recordCard.isDeleted()) return;
                        listener.onItemClick(todoList.get(holderPosition), holderPosition);
                    } else {
                        AppLogger.logVerbose("AiToListAdapter", "onClick mListener: " + listener + " recyclerView: " + recyclerView);
                    }
                }
            });
        } else if (holder instanceof FeedbackViewHolder){
            FeedbackViewHolder feedbackHolder = (FeedbackViewHolder) holder;
            // For a deleted card the whole feedback group is hidden, though the row itself still
            // takes its place in the count.
            if (recordCard != null && recordCard.isDeleted()) {
                feedbackHolder.feedbackGroup.setVisibility(View.GONE);
            } else {
                feedbackHolder.feedbackGroup.setVisibility(View.VISIBLE);
            }
            if (chatGpt != null) {
                // A result of 0 selects unlike, 1 selects like, and any other value or a missing
                // entity shows both unselected.
                switch (chatGpt.result) {
                    case 0:
                        feedbackHolder.likeView.setImageResource(R.drawable.ic_like);
                        feedbackHolder.unlikeView.setImageResource(R.mipmap.ic_unlike_sel);
                        break;
                    case 1:
                        feedbackHolder.likeView.setImageResource(R.mipmap.ic_like_sel);
                        feedbackHolder.unlikeView.setImageResource(R.drawable.ic_unlike);
                        break;
                    default:
                        feedbackHolder.likeView.setImageResource(R.drawable.ic_like);
                        feedbackHolder.unlikeView.setImageResource(R.drawable.ic_unlike);
                        break;
                }
            } else {
                feedbackHolder.likeView.setImageResource(R.drawable.ic_like);
                feedbackHolder.unlikeView.setImageResource(R.drawable.ic_unlike);
            }
        } else {
            // Only type 2 remains here, since onCreateViewHolder makes a MoreViewHolder for that
            // type alone.
            final MoreViewHolder moreHolder = (MoreViewHolder) holder;
            final TodoEntity boundTodo = todoList.get(position);
            // The handlers below capture boundTodo instead of currentTodo. This keeps them tied to
            // this row even after another expanded row rebinds the field.
            currentTodo = boundTodo;
            if (LanguageUtil.isRightToLeft(recordCard.getTodoLang())) {
                moreHolder.textView.setTextDirection(View.TEXT_DIRECTION_RTL);
                moreHolder.editText.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                moreHolder.textView.setTextDirection(View.TEXT_DIRECTION_LTR);
                moreHolder.editText.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            moreHolder.textView.setText(currentTodo.getText());
            moreHolder.textView.setTag(position);
            moreHolder.editText.setText(currentTodo.getText());
            moreHolder.editText.setTag(position);

            // Tapping the title sets the edit flag and redraws every row, so the next bind
            // switches this row to its EditText.
            moreHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boundTodo.setEdit(true);
                    notifyDataSetChanged();
                }
            });

            if (currentTodo.isChecked()) {
                moreHolder.textView.setTextColor(context.getResources().getColor(R.color.ai_todo_check));
                moreHolder.textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                moreHolder.textView.invalidate();
            } else {
                moreHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
                moreHolder.textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                moreHolder.textView.invalidate();
            }
            moreHolder.checkBox.setChecked(currentTodo.isChecked());
            // In edit mode the label is swapped for the input. Focus, cursor and keyboard are
            // posted so they run after the view is laid out.
            if (currentTodo.isEdit()) {
                moreHolder.textView.setVisibility(View.GONE);
                moreHolder.editText.setVisibility(View.VISIBLE);
                moreHolder.editText.post(new Runnable() {
                    @Override
                    public void run() {
                        moreHolder.editText.requestFocus();
                        //调用系统输入法
                        try {
                            // Puts the cursor after the last character of the text.
                            moreHolder.editText.setSelection(moreHolder.editText.getText().length());
                        } catch (Exception e) {
                            moreHolder.editText.setSelection(moreHolder.editText.getText().length() - 1);
                        }
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        //显示输入法
                        inputManager.showSoftInput(moreHolder.editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            } else {
                moreHolder.textView.setVisibility(View.VISIBLE);
                moreHolder.editText.setVisibility(View.GONE);
            }
            // Makes the keyboard show a Done key, which the editor-action listener below treats as
            // a commit.
            moreHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Losing focus commits the edit. It hides the keyboard if it is open, leaves edit mode
            // and sends the typed text to the server.
            moreHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        AppLogger.logVerbose("AiToListAdapter", " 焦点丢失");
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        //判断是否为打开状态
                        if (imm.isActive()) {
                            //隐藏软键盘
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        //将title恢复为显示，隐藏输入框并将新的标题显示到列表上
                        boundTodo.setEdit(false);
                        // The entity's text changes only when the server call succeeds. Until
                        // then, a redraw shows the old text.
                        updateTodoText(boundTodo, moreHolder.editText.getText().toString());
                    }
                }
            });

            // Done commits the same way as losing focus and consumes the action. Other actions
            // return false so the default handling applies.
            moreHolder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        //判断是否为打开状态
                        if (imm.isActive()) {
                            //隐藏软键盘
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        //将title恢复为显示，隐藏输入框并将新的标题显示到列表上
                        boundTodo.setEdit(false);
                        updateTodoText(boundTodo, moreHolder.editText.getText().toString());
                        return true;
                    }
                    return false;
                }
            });

            //添加适配器
            moreHolder.dragAdapter = new TodoAdapter(currentTodo.getSubList());
            //拖拽监听
            moreHolder.dragAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    Log.d("AiToListAdapter", "drag start");
                    //设置拖拽中Item的背景
                    viewHolder.itemView.findViewById(R.id.drag_layout).setBackgroundResource(R.drawable.shape_radius_8_drag);
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                    Log.d("AiToListAdapter", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    Log.d("AiToListAdapter", "drag end");
                    viewHolder.itemView.findViewById(R.id.drag_layout).setBackgroundResource(0);
                    // After a drop, the listener gets the parent and the child list in the order
                    // the drag adapter now holds.
                    if (boundTodo != null && listener != null) {
                        listener.onDrop(boundTodo, moreHolder.dragAdapter.getData());
                    }
                }
            });
            moreHolder.cardList.setAdapter(moreHolder.dragAdapter);
            moreHolder.cardList.setCanSlide(true);
            // While a child row is slid open, the parent list may not intercept touches, so the
            // gesture stays with the child. Interception is allowed again when the slide closes.
            moreHolder.cardList.setSlideItemListener(new ChildSlideRecyclerView.SlideItemListener() {
                @Override
                public void onSlideChanged(boolean isSlide) {
                    recyclerView.allowParentIntercept = !isSlide;
                }
            });
            // Tapping a child row flips its checked flag itself before reporting it. The flip
            // happens only while the listener and host list exist.
            moreHolder.dragAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    AppLogger.logVerbose("AiToListAdapter", "onItemClick--" + position);
                    if (listener != null && recyclerView != null ) {
                        TodoEntity childTodo = moreHolder.dragAdapter.getData().get(position);
                        childTodo.setChecked(!childTodo.isChecked());
                        listener.onCheckChanged(childTodo);
                    }
                }
            });

            // The child's checkbox copies its state to the entity. The delete button reports the
            // child with its index inside the child list, not the top-level list.
            moreHolder.dragAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    AppLogger.logVerbose("AiToListAdapter", "onItemChildClick--" + position);
                    switch (view.getId()) {
                        case R.id.checkbox:
                            if (listener != null && recyclerView != null ) {
                                CheckBox checkBox = (CheckBox) view;
                                TodoEntity childTodo = moreHolder.dragAdapter.getData().get(position);
                                childTodo.setChecked(checkBox.isChecked());
                                listener.onCheckChanged(childTodo);
                            }
                            break;
                        case R.id.delete:
                            if (listener != null && recyclerView != null) {
                                listener.onDelete(moreHolder.dragAdapter.getData().get(position), position);
                            }
                            break;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 inflates the expanded layout and type 3 the feedback layout. Any other value gets
        // a plain to-do row.
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.ai_todo_list_item_more, parent, false);
            return new MoreViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_detail_todo_feedback_layout, parent, false);
            return new FeedbackViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.ai_todo_list_item, parent, false);
            return new TodoViewHolder(view);
        }
    }


    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it follows the row and not the to-do.
        return position;
    }

    /**
     * Stores the feedback result and redraws only the last row, and only when that row is the
     * feedback row.
     */
    public void setChatGpt(ChatGptEntity chatGpt) {
        this.chatGpt = chatGpt;
        if (feedbackVisible) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Redraws the row of a top-level to-do whose state changed.
     */
    public void updateItem(TodoEntity todoEntity) {
        // indexOf searches only the top-level list. A to-do not found there, such as a child,
        // causes no refresh.
        int position = todoList.indexOf(todoEntity);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Flips the flag and redraws all rows without telling the listener.
     */
    public void toggleChecked(TodoEntity todoEntity) {
        if (todoEntity.isChecked()) {
            todoEntity.setChecked(false);
        } else {
            todoEntity.setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Decides whether getItemCount adds the trailing feedback row.
     */
    public boolean feedbackVisible = true; // 初始状态为可见

    public ChatGptEntity chatGpt;

    /**
     * Does nothing when the value is unchanged. With 3 to-dos, showing makes the count 4 and
     * inserts at index 3. Hiding makes the count 3, and getItemCount() then equals the removed
     * index 3.
     */
    public void setFeedbackVisible(boolean visible) {
        if (feedbackVisible != visible) {
            feedbackVisible = visible;
            if (visible) {
                notifyItemInserted(getItemCount() - 1);
            } else {
                notifyItemRemoved(getItemCount());
            }
        }
    }

    /**
     * Sends the card's valid record id, the to-do's self id, the new text and the old text. The
     * local entity and database change only on success.
     */
    public final void updateTodoText(TodoEntity todo, String text) {
        OpCodeManager.getInstance().onEvent("A0268");
        // The false passed to the callback is part of ResponseCallback2's constructor. Its meaning
        // is set there.
        RequestUtils.updateTodo(context, recordCard.getValidRecordId(), todo.getSelfId(), text, todo.getText(), new ResponseCallback2<CloudSyncResponse>(context, false) {

            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                // Shows the server's error message and redraws, so the row leaves the EditText and
                // shows the unchanged text again.
                super.onFailure(throwable, errorCode, errorMsg);
                AppLogger.logVerbose("AiToListAdapter", "todo更新失败：" + errorMsg);
                ToastUtils.showMessage(errorMsg);
                if (recyclerView != null) {
                    // The refresh is posted through the host list so it runs on the UI thread. It
                    // is skipped if the adapter is detached.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(CloudSyncResponse cloudSyncResponse) {
                super.onSuccess(cloudSyncResponse);
                //数据库刷新
                if (cloudSyncResponse != null) {
                    todo.setText(text);
                    dataManager.updateTodo(todo);
                    dataManager.updateEditTime(cloudSyncResponse.getUpdate_time(), recordCard.getRecordId());
                    dataManager.updateCardTime(cloudSyncResponse.getUpdate_time(), recordCard.getRecordId());
                }
                if (recyclerView != null) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取true实际位置
     *
     * @param holder holder(position会随着整体数据集变化而变化需要重新获取）
     * @return 当前的viewHolder对于数据的真实位置
     */
    public int getHolderPosition(RecyclerView.ViewHolder holder) {
        // Returns the layout position, which can differ from the adapter position while updates
        // are pending.
        return holder.getLayoutPosition();
    }

    /**
     * Plain to-do row. Its checkbox and delete handlers are set once at creation and look up the
     * row's position when tapped.
     */
    public class TodoViewHolder extends ItemViewHolder {
        public LinearLayout translationLayout;
        public CheckBox checkBox;
        public TextView textView;
        public LinearLayout deleteLayout;
        public ImageView moreView;

        public TodoViewHolder(final View itemView) {
            super(itemView);
            translationLayout = itemView.findViewById(R.id.translation_simultaneous_ll);
            checkBox = itemView.findViewById(R.id.checkbox);
            textView = itemView.findViewById(R.id.text);
            deleteLayout = itemView.findViewById(R.id.delete);
            moreView = itemView.findViewById(R.id.more);
            // On a deleted card the checkbox cannot be clicked, matching the click guard in
            // onBindViewHolder.
            if (recordCard != null && recordCard.isDeleted()) {
                checkBox.setClickable(false);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {

                    // Only user presses count. setChecked calls made while binding fire this
                    // listener too and are ignored here.
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    if (currentState == 3 || currentState == 4) {
                        // In state 3 or 4 the user's toggle is undone and nothing is reported.
                        checkBox.setChecked(!isCheck);
                        return;
                    }
                    if (listener != null && recyclerView != null) {
                        // The position is read at tap time and checked against getItemCount, which
                        // includes the feedback row.
                        int position = recyclerView.getChildAdapterPosition(itemView);
                        if (position >= 0 && position < getItemCount()) {
                            todoList.get(position).setChecked(isCheck);
                            listener.onCheckChanged(todoList.get(position));
                        }
                    }
                }
            });

            // Delete reports the top-level to-do and its current adapter position.
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && recyclerView != null) {
                        int position = recyclerView.getChildAdapterPosition(itemView);
                        if (position >= 0 && position < getItemCount()) {
                            listener.onDelete(todoList.get(position), position);
                        }
                    }
                }
            });
        }
    }


    /**
     * 底部反馈布局
     */
    public class FeedbackViewHolder extends ItemViewHolder {
        public ImageView likeView;
        public ImageView unlikeView;
        /**
         * One constraint Group, so all feedback views hide or show together.
         */
        public Group feedbackGroup;

        /**
         * The like and unlike taps only notify the listener. Icons change only when setChatGpt
         * supplies a new result.
         */
        public FeedbackViewHolder(final View itemView) {
            super(itemView);
            likeView = itemView.findViewById(R.id.iv_like);
            unlikeView = itemView.findViewById(R.id.iv_unlike);
            feedbackGroup = itemView.findViewById(R.id.group);
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onLikeClick();
                }
            });

            unlikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onUnlikeClick();
                }
            });
        }
    }

    /**
     * Expanded row: an editable title, a close button and a nested, slidable list of child to-dos.
     */
    public class MoreViewHolder extends ItemViewHolder {
        public LinearLayout translationLayout;
        public CheckBox checkBox;
        public TextView textView;
        public EditText editText;
        public ChildSlideRecyclerView cardList;
        public ImageView closeButton;
        public TodoAdapter dragAdapter;

        public MoreViewHolder(final View itemView) {
            super(itemView);
            translationLayout = itemView.findViewById(R.id.translation_simultaneous_ll);
            checkBox = itemView.findViewById(R.id.checkbox);
            this.textView = itemView.findViewById(R.id.text);
            this.editText = itemView.findViewById(R.id.edit_text);
            this.cardList = itemView.findViewById(R.id.card_list);
            // The layout manager is set once per holder, while the adapter is replaced on each
            // bind.
            cardList.setLayoutManager(new LinearLayoutManager(context));
            closeButton = itemView.findViewById(R.id.close);
            // Close clears the show-more flag and redraws all rows, so this position is rebuilt as
            // a plain type 1 row.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && recyclerView != null) {
                        int position = recyclerView.getChildAdapterPosition(itemView);
                        if (position >= 0 && position < getItemCount()) {
                            todoList.get(position).setShowMore(false);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {

                    // Same press filter and state 3/4 revert as the plain row's checkbox.
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    if (currentState == 3 || currentState == 4) {
                        checkBox.setChecked(!isCheck);
                        return;
                    }
                    if (listener != null && cardList != null) {
                        int position = cardList.getChildAdapterPosition(itemView);
                        todoList.get(position).setChecked(isCheck);
                        listener.onCheckChanged(todoList.get(position));
                    }
                }
            });
        }
    }

    /**
     * Common base type, so onCreateViewHolder can return any of the three holders from one
     * adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only stores the value without redrawing. It takes effect on the next click or check.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }
    /**
     * Callbacks for actions taken in the list. The adapter itself only changes check flags, the
     * edit and show-more flags, and the edited text.
     */
    public interface OnTodoActionListener {
        void onItemClick(TodoEntity todo, int position);

        /**
         * The entity's checked flag is already updated when this is called.
         */
        void onCheckChanged(TodoEntity todo);

        /**
         * childList is the child adapter's data in its order after the drag.
         */
        void onDrop(TodoEntity todo, List<TodoEntity> childList);

        /**
         * The position is a top-level index for plain rows and an index within the child list for
         * child deletes.
         */
        void onDelete(TodoEntity todo, int position);

        void onUnlikeClick();

        void onLikeClick();
    }
}
