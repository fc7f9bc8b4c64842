package tws.iflytek.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garritia.common.entity.GsonEntity;

import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.AiChatGptActivity;
import tws.iflytek.headset.feedback.FeedbackListActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * 极光推送消息通知附带数据实体
 */
public class MessageExtraEntity extends GsonEntity {

    /**
     * OpenClickActivity sends this scene straight to home tab 2 without reading the link.
     */
    public static final String SCENE_FEEDBACK = "feedback";

    /**
     * Only this scene makes OpenClickActivity call LinkEntity.jump.
     */
    public static final String SCENE_JUMP = "jump";

    /**
     * endTime and startTime are only stored and returned; jump does not consult them.
     */
    private long endTime;

    private LinkEntity link;

    /**
     * Passed to MessageEntity.read when the notification is opened.
     */
    private String message_id;

    private String scene;

    private long startTime;

    public long getEndTime() {
        return this.endTime;
    }

    public LinkEntity getLink() {
        return this.link;
    }

    public String getMessage_id() {
        return this.message_id;
    }

    public String getScene() {
        return this.scene;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLink(LinkEntity link) {
        this.link = link;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public static class LinkEntity extends GsonEntity {

        /**
         * link跳转类型：无
         */
        public static final int TYPE_NONE = 0;

        /**
         * link跳转类型：应用内部跳转
         */
        public static final int TYPE_NATIVE = 1;

        /**
         * link跳转类型：WebView跳转
         */
        public static final int TYPE_URL = 2;

        /**
         * 设备页协议
         */
        public static final String URL_DEVICE = "iflybuds://device";

        /**
         * 对话页协议
         */
        public static final String URL_RECORD = "iflybuds://record";

        /**
         * 发现页协议
         */
        public static final String URL_DISCOVER = "iflybuds://discover";

        /**
         * 设置页协议
         */
        public static final String URL_SETTING = "iflybuds://setting";

        /**
         * 意见反馈列表页协议
         */
        public static final String URL_FEEDBACK_LIST = "iflybuds://feedbackList";

        /**
         * 智能云购买页协议
         */
        public static final String URL_CLOUD_BUY = "iflybuds://cloud/buy";

        /**
         * AI 总结
         */
        public static final String URL_AI_SUMMARY = "iflybuds://ai/summary?";

        /**
         * AI 待办
         */
        public static final String URL_AI_TODO = "iflybuds://ai/todo?";

        /**
         * AI 待办跟进
         */
        public static final String URL_AI_TODO_FOLLOWUP = "iflybuds://ai/todo/followUp?";


        private String title;

        /**
         * One of TYPE_NONE, TYPE_NATIVE or TYPE_URL; jump ignores any other value.
         */
        private int type;

        private String url;

        public String getRecordId() {
            if (url == null || TextUtils.isEmpty(url)) {
                return "";
            }
            if (!url.contains("?") || !url.contains("record_id=") || url.endsWith("record_id=")) {
                return "";
            }

            String query = url.substring(url.indexOf("?") + 1);
            return query.substring(query.indexOf("=") + 1);
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public void jump(Context context) {
            // TYPE_NONE has no case, so it falls out of the switch with no navigation.
            switch (getType()) {
                case TYPE_URL:
                    String url = getUrl();
                    String title = getTitle();
                    // Both url and title must be non-empty, otherwise nothing opens.
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                        return;
                    }
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    // Every web link is opened with sync_login_cookie set to true.
                    intent.putExtra("sync_login_cookie", true);
                    // A url carrying back_icon=1 gets a different back icon in the web view.
                    if (url.contains("back_icon=1"))
                        intent.putExtra("back_icon", R.mipmap.ic_float_captions_shrink);
                    AndroidUtil.startActivity(intent, false);
                    break;

                case TYPE_NATIVE:
                    // Home tab indexes, as used below: 0 device, 1 record, 2 discover, 3 setting.
                    url = getUrl();
                    //跳设备页面
                    if (URL_DEVICE.equals(url)) {
                        TwsHomeActivity.startTargetTab(0);
                        //跳云对话页面
                    } else if (URL_RECORD.equals(url)) {
                        TwsHomeActivity.startTargetTab(1);
                        //跳发现页面
                    } else if (URL_DISCOVER.equals(url)) {
                        TwsHomeActivity.startTargetTab(2);
                        //跳设置页面
                    } else if (URL_SETTING.equals(url)) {
                        TwsHomeActivity.startTargetTab(3);
                        //智能云购买页面：不做处理
                    } else if (URL_CLOUD_BUY.equals(url)) {

                        //跳意见反馈列表页面
                    } else if (URL_FEEDBACK_LIST.equals(url)) {
                        context.startActivity(new Intent(context, FeedbackListActivity.class));
                        //跳转待办跟进
                    } else if (url.startsWith(URL_AI_TODO_FOLLOWUP)) {
                        // Something must follow the "?", but the query is never read; the link
                        // only switches to tab 0.
                        if (url.length() > URL_AI_TODO_FOLLOWUP.length()) {
                            TwsHomeActivity.startTargetTab(0);
                        } else {
                            return;
                        }
                        //跳转AI待办
                    } else if (url.startsWith(URL_AI_TODO)) {
                        if (url.length() > URL_AI_TODO.length()) {
                            String recordId = getRecordId();
                            if (TextUtils.isEmpty(recordId)) {
                                return;
                            }
                            Intent aiTodoIntent = new Intent(context, AiChatGptActivity.class);
                            aiTodoIntent.putExtra("recordId_cloud", recordId);
                            aiTodoIntent.putExtra("type", "todo");
                            AndroidUtil.startActivity(aiTodoIntent);
                        } else {
                            return;
                        }
                        //跳转AI总结
                    } else if (url.startsWith(URL_AI_SUMMARY)) {
                        if (url.length() > URL_AI_SUMMARY.length()) {
                            String recordId = getRecordId();
                            if (TextUtils.isEmpty(recordId)) {
                                return;
                            }
                            Intent aiTodoIntent = new Intent(context, AiChatGptActivity.class);
                            aiTodoIntent.putExtra("recordId_cloud", recordId);
                            aiTodoIntent.putExtra("type", "summary");
                            AndroidUtil.startActivity(aiTodoIntent);
                        } else {
                            return;
                        }
                    }
                    break;
            }
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
