/*
 * Full-screen search over stored record cards. Submitted keywords are looked up in the local card
 * store, sorted newest first and stripped of the card currently being recorded. The results are
 * shown through a new adapter that highlights the keyword. A one-second timer redraws the list on
 * the main thread while a call recognizer service exists. The keywords and scroll position are
 * kept across pause and resume, so the results are rebuilt and scrolled back when the screen
 * returns.
 */
package tws.iflytek.ui.call_records;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recordcard.RecordCardDbHelper;

import adapter.RecordCardAdapter;

import analytics.OpCodeManager;

import log.AppLogger;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.service.BaseRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.popwindow.PopItemEntity;

public class RecordSearchActivity extends BaseActivity {

    /**
     * Popup menu entries keyed by item; the static block fills the map once per class load with a
     * single Delete entry built from string, icon and color resources.
     */
    public static final Map<PopItem, PopItemEntity> POP_MENUS = new HashMap();

    static {
        PopItem item = PopItem.Delete;
        POP_MENUS.put(item, PopItemEntity.builder().item(item).type(7)
                .title(AndroidUtil.getString(R.string.call_detail_delete))
                .icon(R.mipmap.icon_action_delete).textColor(R.color.pop_confirm_noml).build());
    }

    public LinearLayout searchLayout;
    //搜索框
    public EditText searchEdit;
    //搜索结果列表
    public RecyclerView cardList;
    public RecordCardAdapter adapter;
    public RecordCardDbHelper recordStore;
    public List<RecordCardEntity> searchResults;
    public String keywords;
    //删除搜索按钮
    public ImageView deleteSearch;
    //取消按钮
    public TextView cancelButton;
    //无记录提示
    public LinearLayout emptyLayout;

    public View rootView;
    //卡片项监听器
    public RecordCardAdapter.RecordCardListener itemListener;

    /**
     * Bound to the main looper so that messages sent from the timer thread reach the adapter on
     * the UI thread. A message with what 5, the one RefreshTask sends, triggers a full redraw, and
     * returning false lets the Handler's own handleMessage run as well.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 5) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            return false;
        }
    });

    //定时器刷新时间轴
    public Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread, so it does not touch views; it only sends message 5
     * to the main-thread handler, and only while the speech controller returns a call recognizer
     * service.
     */
    public class RefreshTask extends TimerTask {
        @Override
        public void run() {
            BaseRecognizerService recognizerService = HeadSetSpeechController.getInstance().getCallRecognizerService();
            boolean isRecording = recognizerService != null;
            if (isRecording) {
                handler.sendEmptyMessage(5);
            }
        }
    }

    @Override
    public  void hideKeyboard(EditText editText){
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    /**
     * Makes the field focusable in touch mode and focuses it before the forced show request,
     * because the input method shows the keyboard for the focused view.
     */
    @Override
    public  void showKeyboard(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 初始化View
     */
    public final void initView() {
        rootView = findViewById(R.id.rootview);
        searchEdit = findViewById(R.id.search_edit);
        cardList = findViewById(R.id.card_list);
        deleteSearch = findViewById(R.id.delete_search);
        cancelButton = findViewById(R.id.cancel);
        emptyLayout = findViewById(R.id.empty_layout);
        searchLayout = findViewById(R.id.search_layout);

        showKeyboard(searchEdit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardList.setLayoutManager(layoutManager);

        // Handles the keyboard's search key: non-empty text hides the keyboard, runs the search
        // and reports an analytics event, and returning false lets default editor handling
        // continue.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        AppLogger.logVerbose("RecordSearchActivity","搜索：" + v.getText());
                        hideKeyboard(searchEdit);
                        search(v.getText().toString());
                        OpCodeManager.getInstance().onEvent("A0021");
                    }
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Normalises the text on every change: spaces are removed and the result is capped
                // at 30 characters, so a 35-character paste keeps its first 30. Writing the text
                // back fires this watcher again, but then str equals trimStr and the second pass
                // changes nothing.
                String str = s.toString();
                String trimStr = str.replace(" ", "");//去掉空格
                if (trimStr.length() > 30) {
                    trimStr = trimStr.substring(0, 30);
                }
                if (!str.equals(trimStr)) {
                    searchEdit.setText(trimStr);
                    searchEdit.setSelection(trimStr.length());
                }
                // While the field has text, the right-hand button is labelled as search; when the
                // field is empty it is labelled as cancel and the empty-result hint is also
                // hidden.
                if (trimStr.length() > 0) {
                    cancelButton.setText(R.string.search);
                    deleteSearch.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setText(AndroidUtil.getString(R.string.cancel));
                    deleteSearch.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows that label: empty text leaves the screen, and other text runs the same
                // search as the keyboard's search key.
                String searchText = searchEdit.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    onBackPressed();
                } else {
                    hideKeyboard(searchEdit);
                    search(searchText);
                    OpCodeManager.getInstance().onEvent("A0021");
                }
            }
        });

        deleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the search: keywords becomes null so that onResume will not search again,
                // the results and the adapter keyword are cleared, and the keyboard is reopened
                // for a new query.
                searchEdit.setText("");
                keywords = null;
                if (searchResults != null) {
                    searchResults.clear();
                }
                if (adapter != null) {
                    adapter.setKeyword("");
                    adapter.notifyDataSetChanged();
                }
                showKeyboard(searchEdit);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setSlideOpenAnim(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_search_layout);
        recordStore = new RecordCardDbHelper(BaseApp.getAppContext());
        initView();
        initListener();
        // Moves the search bar below the status bar by giving it a top margin equal to the status
        // bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.search_layout).getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();

        // The first run comes after one second and then one follows every second until onDestroy
        // cancels the timer.
        timer.schedule(new RefreshTask(), 1000, 1000);//录音时定时刷新列表
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard(searchEdit);
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveScrollPosition();
    }





    @Override
    public void onResume() {
        super.onResume();
        // Repeats the previous query when the screen returns, then scrolls to the position saved
        // in onPause; search runs first because it replaces the adapter whose item count the
        // restore checks.
        if (!TextUtils.isEmpty(keywords)) {
            search(keywords);
            restoreScrollPosition();
        }
    }
    
    // 保存的RecyclerView滚动位置
    public int scrollPosition;
    public int scrollOffset;

    /**
     * 保存当前RecyclerView的滚动位置
     */
    public final void saveScrollPosition() {
        // 获取可见项信息
        LinearLayoutManager layoutManager = (LinearLayoutManager) cardList.getLayoutManager();
        // The first attached child is the topmost visible card, and its top edge (negative when
        // partly scrolled off) and its adapter position are saved. If no card is attached, the
        // earlier values stay.
        View firstVisibleView = layoutManager.getChildAt(0);
        if (firstVisibleView != null) {
            scrollOffset = firstVisibleView.getTop();
            scrollPosition = layoutManager.getPosition(firstVisibleView);

        }
    }

    /**
     * 恢复保存的RecyclerView滚动位置
     */
    public final void restoreScrollPosition() {
        // scrollPosition starts at 0, so a resume before any save scrolls to the top. A saved
        // position beyond the new result count, e.g. 12 when only 5 cards now match, is ignored.
        if (cardList.getLayoutManager() != null && scrollPosition >= 0) {
            // 确保位置在有效范围内
            if (scrollPosition < adapter.getItemCount()) {
                ((LinearLayoutManager) cardList.getLayoutManager())
                    .scrollToPositionWithOffset(scrollPosition, scrollOffset);
            }
        }
    }

    /**
     * 搜索
     *
     */
    public final void search(String keywords) {
        this.keywords = keywords;
        searchResults = recordStore.searchCards(keywords,(List<String> recordIds) -> {});
        //list排序，按时间降序
        Collections.sort(searchResults, new Comparator<RecordCardEntity>() {
            @Override
            public int compare(RecordCardEntity o1, RecordCardEntity o2) {
                if (o1.getCreateTime() > o2.getCreateTime()) {
                    return -1;
                } else if (o1.getCreateTime() == o2.getCreateTime()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // Leaves out the card of the record being made now. With no recognizer or no current
        // record, currentRecordId stays null, equals(null) is false for every card, and nothing is
        // removed; otherwise only the first match is removed.
        BaseRecognizerService recorder = HeadSetSpeechController.getInstance().getCallRecognizerService();
        String currentRecordId = null;//排除正在录音的卡片
        if (recorder != null && recorder.getCurrentRecord() != null) {
            currentRecordId = recorder.getCurrentRecord().getRecordId();
        }
        int index = -1;
        for (int i = 0; i < searchResults.size(); i++) {
            if (searchResults.get(i).getRecordId().equals(currentRecordId)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            searchResults.remove(index);
        }

        // Every search builds a new adapter, which gets the keyword for highlighting and hides the
        // right frame.
        adapter = new RecordCardAdapter(this, searchResults, itemListener);
        adapter.setKeyword(keywords);
        adapter.setShowRightFrame(false);
        cardList.setAdapter(adapter);
        // No match shows a toast and the empty hint in place of the list; any match shows the list
        // and keeps the keyboard hidden for this window.
        if (searchResults.size() == 0) {
            ToastUtils.showResMessage(R.string.not_found_result);
            emptyLayout.setVisibility(View.VISIBLE);
            cardList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            cardList.setVisibility(View.VISIBLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public final void initListener() {
        // Only item clicks act: they clear the card's new flag and open the record with this
        // screen's name and the current keywords, with position indexing searchResults. Role
        // clicks and long clicks are only logged.
        itemListener = new RecordCardAdapter.RecordCardListener() {
            @Override
            public void onItemClick(RecordCardEntity entity, int position) {
                AppLogger.logVerbose("RecordSearchActivity","onItemClick:" + position + ", keywords=" + keywords+" entityId: "+entity.getRecordId());
                searchResults.get(position).setIsNewItem(false);
                IntentFactory.startRecordWithSearch(searchResults.get(position), RecordSearchActivity.class.getSimpleName(), keywords);
            }

            @Override
            public void onRoleClick(RecordCardEntity entity, int position) {

                AppLogger.logVerbose("RecordSearchActivity","onRightIconClick:" + position);
            }

            @Override
            public void onItemLongClick(RecordCardEntity entity, int position) {

                AppLogger.logVerbose("RecordSearchActivity","onItemLongClick:" + position);
            }

            @Override
            public void onSelectionChanged(Map<String, RecordCardEntity> checkMap) {

            }

            @Override
            public void onDeleteClick(RecordCardEntity entity, int position) {

            }
        };
    }

    @Override
    public void onBackPressed() {
        this.finishAfterTransition();
    }
}
