/*
 * Shows the user's feedback entries in a paged list with pull-to-refresh and load-more. A page
 * request passes a time cursor: 0 means start over, which clears the list and asks from the
 * current time, while load-more passes the feedback_time of the last entry held. Each reply is
 * appended, and its size decides whether more pages may follow. The empty-state layout and the
 * list swap visibility after every reply or error, and each received entry's message is marked
 * read.
 */
package tws.iflytek.headset.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.net.ResponseCallback2;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.FeedbackEntity;
import tws.retrofit.bean.responsebody.FeedbackResponse;
import tws.retrofit.bean.responsebody.MessageEntity;

public class FeedbackListActivity extends BaseActivity {
    public SlideRecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;
    /**
     * Backs the adapter directly, so every change here must be followed by notifyDataSetChanged.
     */
    public List<FeedbackEntity> feedbackList;

    public FeedbackAdapter adapter;

    //空状态布局
    public LinearLayout emptyLayout;

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            int viewId = v.getId();
            if(viewId == R.id.back){
                onBackPressed();
            }
        }

        @Override
        public void onFastClick(View v) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_list_layout);
        findViewById(R.id.back).setOnClickListener(clickListener);
        feedbackList = new ArrayList<>();
        ((TextView)findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.feedback_ans));
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.card_list);
        LinearLayoutManager layout = new LinearLayoutManager(BaseApp.getAppContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.empty_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                AppLogger.logVerbose("FeedbackListActivity", "手动触发强制刷新");
                loadFeedbackList(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                AppLogger.logVerbose("FeedbackListActivity", "手动触发加载更多");
                // With nothing loaded there is no last entry to page from, so the load-more
                // spinner is just closed.
                if(feedbackList.isEmpty()){
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The last entry's time is the cursor for the next page.
                loadFeedbackList(feedbackList.get(feedbackList.size() - 1).getFeedback_time());
            }
        });
        adapter = new FeedbackAdapter(this, feedbackList);
        recyclerView.setAdapter(adapter);
        loadFeedbackList(0);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A cursor of 0 resets the list and uses the current time instead, so refresh and first load
     * ask for the newest page.
     */
    public final void loadFeedbackList(long next_page_time){
        long cuurent_time = System.currentTimeMillis();
        if(next_page_time == 0){
            feedbackList.clear();
            adapter.notifyDataSetChanged();
            next_page_time = cuurent_time;
        }
        RequestUtils.getFeedbackList(this,next_page_time, new ResponseCallback2<FeedbackResponse>(this,false) {
            @Override
            public void onSuccess(FeedbackResponse result) {
                super.onSuccess(result);
                // A null page is handled as an empty one: the refresh state and the views are
                // still updated.
                List<FeedbackEntity> page = (result != null && result.getFeedback_list() != null) ? result.getFeedback_list() : new ArrayList<FeedbackEntity>();
                feedbackList.addAll(page);
                //如果一页拿满，说明后面还有数据待加载，否则说明数据已经加载完毕
                if(page.size() == 20){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.notifyDataSetChanged();
                // Visibility follows the whole list, not just this page, so an empty later page
                // keeps the loaded entries shown.
                if(feedbackList.size() == 0){
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }else {
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                // Only entries from this page are marked, since earlier ones were marked when they
                // arrived.
                for(FeedbackEntity data : page){
                    //标记消息为已读
                    MessageEntity.read(data.getMessage_id());
                }
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                super.onError(e, code, message);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if(feedbackList.size() == 0){
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }else {
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
