/*
 * Menu screen for service and support, where each entry opens another screen. One entry calls
 * QiyuSetting.openService. Another opens a web page in WebViewActivity. Two more start the
 * feedback form and the feedback list. The first two entries also record an analytics event code
 * and upload a log code. onResume refreshes two unread-count badges, so counts that change in
 * screens opened from here show up on return.
 */
package tws.iflytek.headset.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import analytics.OpCodeManager;
import unread.UnreadCounter;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.retrofit.RequestUtils;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.responsebody.MessageEntity;

public class ServiceAndSupportActivity extends BaseActivity {

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.feedback:
                    // The two text arguments are passed as is and carry the same value.
                    QiyuSetting.openService(ServiceAndSupportActivity.this,"\u8bbe\u7f6e\u9875","\u8bbe\u7f6e\u9875");
                    OpCodeManager.getInstance().onEvent("A0284");
                    RequestUtils.uploadLogCode(ServiceAndSupportActivity.this,"APP0003");
                    break;
                case R.id.product:
                    Intent intent = new Intent(ServiceAndSupportActivity.this, WebViewActivity.class);
                    // The page address travels in the "url" extra.
                    intent.putExtra("url", UrlConfig.discoveryServiceUrl);
                    AndroidUtil.startActivity(intent, false);
                    OpCodeManager.getInstance().onEvent("A0283");
                    RequestUtils.uploadLogCode(ServiceAndSupportActivity.this,"APP0002");
                    break;
                case R.id.qa_feedback:
                    AndroidUtil.startActivity(new Intent(ServiceAndSupportActivity.this, QaFeedbackActivity.class));
                    break;
                case R.id.qa_ans:
                    AndroidUtil.startActivity(new Intent(ServiceAndSupportActivity.this, FeedbackListActivity.class));
                    break;
            }
        }

        @Override
        public void onFastClick(View v) {

        }
    };

    public TextView qiyuCountView;
    public TextView curCountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_support_layout);
        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.feedback).setOnClickListener(clickListener);
        findViewById(R.id.product).setOnClickListener(clickListener);
        findViewById(R.id.qa_feedback).setOnClickListener(clickListener);
        findViewById(R.id.qa_ans).setOnClickListener(clickListener);

        TextView title = findViewById(R.id.base_title_name);
        title.setText(AndroidUtil.getString(R.string.service_support));

        View rightLay = findViewById(R.id.base_right_lay);
        rightLay.setVisibility(View.GONE);

        qiyuCountView = findViewById(R.id.qiyu_count);
        curCountView = findViewById(R.id.cur_count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the counts on every resume, not once in onCreate, keeps both badges current
        // after returning from a sub-screen.
        int qiYuCount = UnreadCounter.getInstance().getUnreadCount();
        // A count of zero or less hides the badge. A count of 3 shows the text "3".
        if (qiYuCount > 0) {
            qiyuCountView.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the number into a string. Passing a bare int to setText
            // would be taken as a string resource id.
            qiyuCountView.setText("" + qiYuCount);
        } else {
            qiyuCountView.setVisibility(View.GONE);
        }
        // The second badge has its own source, MessageEntity.unreadFeedbackCount, separate from
        // the first badge's counter.
        int feedbackAns = MessageEntity.unreadFeedbackCount();
        if (feedbackAns > 0) {
            curCountView.setVisibility(View.VISIBLE);
            curCountView.setText("" + feedbackAns);
        } else {
            curCountView.setVisibility(View.GONE);
        }
    }
}
