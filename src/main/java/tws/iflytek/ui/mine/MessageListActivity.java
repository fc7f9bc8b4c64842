/*
 * Shows the message center list, loading messages from the server or, when the network is missing
 * or not validated, from MessageEntity's cache. loadMessages clears and refills the shared
 * messages list, then posts message 1 to a main-looper Handler, whose callback refreshMessageViews
 * applies stored read flags, toggles the empty view and notifies the adapter. Tapping an item, the
 * mark-all text or the clean icon marks entries read through read() and setRead(true), then calls
 * updateUnreadState to enable or disable the mark-all text. onCreate must build the adapter and
 * handler before loadMessages runs, since that method uses both.
 */
package tws.iflytek.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.MessageAdapter;
import analytics.OpCodeManager;
import log.AppLogger;
import app.net.ResponseCallback2;
import network.NetworkManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.jpush.MessageExtraEntity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.MessageEntity;

/**
 * 消息中心
 */
public class MessageListActivity extends BaseActivity
    implements View.OnClickListener {

    private final static String TAG = "MessageListActivity";
    public MessageAdapter adapter;
    public List<MessageEntity> messages = new ArrayList<>();
    public Handler handler;
    public View emptyLayout;
    public ImageView cleanIcon;
    public ImageView settingIcon;

    public SmartRefreshLayout refreshLayout;
    public TextView markAllReadText;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        // NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP reuses an instance
        // already in the task by finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (R.id.base_title_right_tv == v.getId()) {
            // Each message gets both read() and its in-memory flag, so the rows redraw as read
            // without a reload.
            for (MessageEntity entity : messages) {
                entity.read();
                entity.setRead(true);
            }
            adapter.notifyDataSetChanged();
            updateUnreadState();
        } else if (R.id.back == v.getId()) {
            finish();
        } else if (R.id.iv_message_setting == v.getId()) {
            MessageSettingActivity.start(this);
        } else if (R.id.iv_message_clean == v.getId()) {
            // With no messages there is nothing to clear, so no toast, event or refresh happens.
            if (messages.isEmpty()) {
                return;
            }
            boolean read = true;
            // isRead() is checked before setRead(true), so read reflects the state before this
            // tap: three messages with one unread give read false and the success toast; all three
            // already read give the no-unread toast.
            for (MessageEntity entity : messages) {
                entity.read();
                if (!entity.isRead()) {
                    read = false;
                }
                entity.setRead(true);
            }
            if (read) { // 之前的消息全部为已读
                ToastUtils.showResMessage(R.string.t_no_unread_message);
            } else {
                ToastUtils.showResMessage(R.string.t_clean_unread_message_success);
            }
            adapter.notifyDataSetChanged();
            updateUnreadState();
            OpCodeManager.getInstance().onEvent("A0376");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        findViewById(R.id.back).setOnClickListener(this);
        markAllReadText = findViewById(R.id.base_title_right_tv);
        markAllReadText.setOnClickListener(this);
        settingIcon = findViewById(R.id.iv_message_setting);
        settingIcon.setOnClickListener(this);
        cleanIcon = findViewById(R.id.iv_message_clean);
        cleanIcon.setOnClickListener(this);
        // Stays disabled until refreshMessageViews sees a non-empty list.
        cleanIcon.setEnabled(false); // 默认为已全部设置已读
        emptyLayout = findViewById(R.id.no_list_layout);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        RecyclerView recyclerView = findViewById(R.id.message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MessageAdapter(getApplicationContext(), messages);
        adapter.setOnItemClickListener(this::onMessageClicked);
        recyclerView.setAdapter(adapter);
        // Sending message 1 here runs the view updates on the UI thread, whichever thread sends
        // it.
        handler = new Handler(Looper.getMainLooper(), this::refreshMessageViews);

        loadMessages();
    }

    /**
     * Acts on message 1 only; returning false lets the Handler's own handleMessage run too, which
     * does nothing for a plain Handler.
     */
    private boolean refreshMessageViews(Message msg) {
        if (msg.what == 1) { // 刷新消息
            updateUnreadState();
            if (messages.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                cleanIcon.setEnabled(false);
            } else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                cleanIcon.setEnabled(true);
            }
            Map<String, Boolean> readStatuses = MessageEntity.findReadMap();
            for (MessageEntity entity : messages) {
                // A null map, or a message id missing from it, counts as unread.
                if (readStatuses != null && readStatuses.containsKey(entity.getMessage_id())) {
                    entity.setRead(readStatuses.get(entity.getMessage_id()));
                } else {
                    entity.setRead(false);
                }
                // 直接将未读的纯文本消息置为已读
                if (!entity.isRead() && (entity.getLink() == null || entity.getLink().getType() == 0)) {
                    // Messages with no link or a link of type 0 are marked read as soon as they
                    // are shown, so only messages with another link type stay unread until tapped.
                    entity.read();
                    entity.setRead(true);
                }
            }
            // Runs again after the loop so the mark-all text reflects the read() calls made above.
            updateUnreadState();
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    private void onMessageClicked(AdapterView parent, View view, int position, long id) {
        // Ignores a position past the current list, such as a click arriving after loadMessages
        // has cleared it.
        if (position >= messages.size()) {
            return;
        }
        final MessageEntity entity = messages.get(position);
        entity.read();
        // 本页面刷新
        entity.setRead(true);
        // Only this row is redrawn.
        adapter.notifyItemChanged(position);
        MessageExtraEntity.LinkEntity link = entity.getLink();
        if (link != null) {
            // 点击消息中心的网页链接
            if (link.getType() == 2) {
                // Type 2 only adds a debug log; every non-null link, whatever its type, is passed
                // to jump.
                AppLogger.logDebug(TAG, "点击-消息中心-网页链接");
            }
            link.jump(this);
        }
        // The click is then reported by message id; ApiCallback only logs the outcome, so a failed
        // report still leaves the message read here.
        updateUnreadState();
        // 上报消息点击事件
        RequestUtils.reportMarketLog(getApplicationContext(), entity.getMessage_id(), new ApiCallback(this, BaseApp.getAppContext(), false));
    }

    /**
     * 加载消息
     */
    public void loadMessages() {
        // The adapter is notified right after clearing so no old rows show while the request is
        // pending.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.clear();
        adapter.notifyDataSetChanged();
        // Without a validated connection the cached list is shown and the refresh spinner is
        // stopped at once, with no server request.
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            messages.addAll(MessageEntity.cacheList());
            handler.sendEmptyMessage(1);
            refreshLayout.finishRefresh();
            return;
        }
        RequestUtils.queryAllMessages(this, new ResponseCallback2<List<MessageEntity>>(this, Boolean.FALSE) {

            @Override
            public void onSuccess(List<MessageEntity> result) {
                // A null server result falls back to the cache, like the offline path.
                if (result == null) {
                    messages.addAll(MessageEntity.cacheList());
                } else {
                    messages.addAll(result);
                }
                handler.sendEmptyMessage(1);
                refreshLayout.finishRefresh();
            }
        });
    }

    public final void updateUnreadState() {
        // 是否全部已读
        int countOfUnread = MessageEntity.unreadCount();
        // Enabled only while MessageEntity.unreadCount() is non-zero; it does not look at the
        // current list.
        markAllReadText.setEnabled(countOfUnread != 0);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // Pull-to-refresh reloads through loadMessages, which calls finishRefresh once messages
        // are in place.
        loadMessages();
    }
}
