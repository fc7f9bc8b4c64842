/*
 * Shows the summary sentences of one record card, grouped into runs by speaker, and offers ways to
 * share or export them. onCreate reads the card JSON extra, initView binds a SummaryAdapter to the
 * shared sentenceGroups list, and loadData parses the card, orders the summary sentences by
 * speaker with the source-1 speaker first, and hands them to groupSentences, which refills
 * sentenceGroups. The share button opens a menu whose items lead to a text popup, a share-link
 * request, an email chooser or an export popup. The single popupWindow field tracks whichever
 * popup is showing, and each popup's dismiss listener clears it and restores the background alpha.
 * Removing a group marks its sentences as non-summary through RecordCardManager and sets
 * dataChanged, so finishWithResult reports RESULT_OK; tapping a group returns its first sentence
 * id instead.
 */
package tws.iflytek.headset.veldebex.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.recordcard.RecordCardManager;
import log.AppLogger;
import lib.app.core.record.RecordShareHelper;
import lib.app.core.record.adapter.SummaryAdapter;
import tws.iflytek.headset.utils.StatusBarUtil;
import tws.iflytek.headset.utils.ToastUtil;
import lib.app.widget.popup.ConnectionCallbacks;
import lib.app.widget.popup.PopMenuBase;
import lib.app.widget.popup.PopMenuItem;
import lib.net.callback.RequestCallback;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.file.LocalFileManagerActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.popwindow.PopItem;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.GetShareUrlRequestBody;
import tws.retrofit.bean.requestbody.NameInfo;
import tws.retrofit.bean.requestbody.SectionEntity;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

/**
 * Implements SentenceListener so the adapter can report a remove or a tap on a whole group
 * together with its index.
 */
public class RecordCardSummaryDetailActivity extends BaseActivity implements View.OnClickListener, ConnectionCallbacks.SentenceListener {
    private static final String TAG = "RecordCardSummaryDetailActivity";
    /**
     * Null until loadData runs, so the adapter is first built without a card and receives it
     * afterwards through setCardEntity.
     */
    public RecordCardEntity cardEntity;
    public RelativeLayout rootView;
    /**
     * Set only by onRemoveSummary; finishWithResult reads it to decide whether to report
     * RESULT_OK.
     */
    public boolean dataChanged = false;

    public RecordCardManager cardManager;
    /**
     * The same list instance is given to the adapter, so groupSentences and onRemoveSummary change
     * it in place rather than reassigning it.
     */
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    public SummaryAdapter adapter;

    /**
     * Shared by every instance and keyed by PopItem; a HashMap's iteration order is unspecified,
     * so onClick sorts the values by their order field before showing them.
     */
    public static Map<PopItem, PopMenuItem> actionItems = new HashMap<>();

    static {
        // Builds four menu entries with orders 1 to 4: share link, share text, send email and
        // export.
        PopMenuItem.Builder shareUrlBuilder = PopMenuItem.builder();
        shareUrlBuilder.popItem(PopItem.ShareUrl);
        shareUrlBuilder.order(1);
        shareUrlBuilder.title("分享链接");
        shareUrlBuilder.icon(R.mipmap.icon_action_link);
        actionItems.put(PopItem.ShareUrl, shareUrlBuilder.build());
        PopMenuItem.Builder shareTxtBuilder = PopMenuItem.builder();
        shareTxtBuilder.popItem(PopItem.ShareTxt);
        shareTxtBuilder.order(2);
        shareTxtBuilder.title("分享文字");
        shareTxtBuilder.icon(R.mipmap.icon_action_text);
        actionItems.put(PopItem.ShareTxt, shareTxtBuilder.build());
        PopMenuItem.Builder sendEmailBuilder = PopMenuItem.builder();
        sendEmailBuilder.popItem(PopItem.SendEmail);
        sendEmailBuilder.order(3);
        sendEmailBuilder.title("发送邮件");
        sendEmailBuilder.icon(R.mipmap.icon_action_email);
        actionItems.put(PopItem.SendEmail, sendEmailBuilder.build());
        PopMenuItem.Builder exportBuilder = PopMenuItem.builder();
        exportBuilder.popItem(PopItem.Export);
        exportBuilder.order(4);
        exportBuilder.title("导出摘要");
        exportBuilder.icon(R.mipmap.icon_action_outputs);
        actionItems.put(PopItem.Export, exportBuilder.build());
    }

    /**
     * Holds the popup currently on screen, or null once its onDismiss has run.
     */
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent navigation flag is only added on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setLightNavigationBar(this, false);
        setContentView(R.layout.activity_record_card_summary_detail);
        cardManager = new RecordCardManager(BaseApp.getInstance());

        // initView runs before the emptiness check, so the views are bound even when the activity
        // finishes straight away.
        String cardJson = getIntent().getStringExtra("CARDENTITY");
        initView();
        // A missing or empty extra ends the activity without loading anything.
        if (TextUtils.isEmpty(cardJson)) {
            finish();
            return;
        }
        loadData(cardJson);
    }

    public final void initView() {
        AppLogger.info(TAG, "initView");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        rootView = (RelativeLayout) findViewById(R.id.rootview);

        TextView txt_title = (TextView) findViewById(R.id.base_title_name);
        ListView mListView = (ListView) findViewById(R.id.summary_list_view);
        // cardEntity is still null here; loadData supplies it once the JSON has been parsed.
        adapter = new SummaryAdapter(cardEntity, sentenceGroups, this);
        mListView.setAdapter(adapter);
    }

    /**
     * Keeps only summary sentences, reorders them so that each speaker's sentences sit together
     * with speakers in order of first appearance and the source-1 speaker moved to the front, then
     * groups the result.
     */
    public final void loadData(String cardJson) {
        AppLogger.info(TAG, "loadData");
        RecordCardEntity entity = cardManager.getCardEntity(cardJson);
        this.cardEntity = entity;

        adapter.setCardEntity(cardEntity);
        adapter.setListener(this);

        // list keeps the summary sentences in card order; listDistinct keeps each speaker key
        // once, in the order it first appears.
        List<SentenceEntity> list = new ArrayList<>();
        List<String> listDistinct = new ArrayList<>();
        int mineIdx = -1;
        for (SentenceEntity item : cardEntity.getSentenceList()) {
            if (item.isSummary()) {
                list.add(item);
                // The key is source plus role name when roles are separated, for example "1-A",
                // and source plus a trailing dash without role separation, for example "2-".
                String distinctStr = item.getSource() + "-" + (cardEntity.isHasRoleSeparation() ? item.getRoleName() : "");
                if (!listDistinct.contains(distinctStr)) {
                    // Records the listDistinct position of the first key whose source is 1.
                    if (-1 == mineIdx && 1 == item.getSource()) {
                        mineIdx = listDistinct.size();
                    }
                    listDistinct.add(distinctStr);
                }
            }
        }
        if (-1 != mineIdx) {
            // Moves that key to the front; for example ["2-", "1-"] with mineIdx 1 becomes ["1-",
            // "2-"].
            listDistinct.add(0, listDistinct.remove(mineIdx));
        }

        // Collects the sentences key by key, keeping card order within each key. For example,
        // summaries s1 (source 2), s2 (source 1) and s3 (source 2) without role separation give
        // [s2, s1, s3].
        List<SentenceEntity> sortSentence = new ArrayList<>();
        for (String key : listDistinct) {
            for (int i = 0; i < list.size(); i++) {
                SentenceEntity s = list.get(i);
                String keyItem = s.getSource() + "-" + (cardEntity.isHasRoleSeparation() ? s.getRoleName() : "");
                if (keyItem.equals(key)) {
                    sortSentence.add(s);
                }
            }
        }

        groupSentences(sortSentence);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult so a removal is still reported to the caller.
        finishWithResult();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finishWithResult();
        } else if (view.getId() == R.id.share) {
            // Copies the menu items into an array and sorts them by ascending order, giving share
            // link, share text, email, export.
            PopMenuItem[] items = actionItems.values()
                    .toArray(new PopMenuItem[actionItems.values().size()]);
            Arrays.sort(items, new Comparator<PopMenuItem>() {
                @Override
                public int compare(PopMenuItem lhs, PopMenuItem rhs) {
                    if (lhs.getOrder() > rhs.getOrder())
                        return 1;
                    else if (lhs.getOrder() < rhs.getOrder())
                        return -1;
                    else
                        return 0;
                }
            });

            popupWindow = ConnectionCallbacks.createMenuPopup(RecordCardSummaryDetailActivity.this, items, new ConnectionCallbacks.PopupActionListener() {
                @Override
                public void onCancelMenu(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }

                @Override
                public void onDismiss() {
                    // Clears the field and removes the dimming that was applied when the menu was
                    // shown.
                    popupWindow = null;
                    setBackgroundAlpha(1f);
                }

                @Override
                public void onItemClick(PopMenuBase data) {
                    PopMenuItem item = (PopMenuItem) data;
                    // A disabled item logs a message and leaves the menu open.
                    if (null != item && item.isDisabled()) {
                        AppLogger.d(TAG, "未转写出内容或者正在重新转写，请稍后重试");
                        return;
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    switch (null != item ? item.getPopItem() : null) {
                        case ShareTxt:
                            // Builds plain summary text with flags true and false; the email
                            // branch passes false and true to the same helper.
                            showSummaryPopup(RecordShareHelper.buildSummaryText(cardEntity, sentenceGroups, true, false));
                            break;
                        case Export:
                            exportAudio();
                            break;
                        case ShareUrl:
                            // Builds one text section per sentence group and one NameInfo per
                            // distinct speaker for the share-link request.
                            final List<SectionEntity> text_section_list = new ArrayList<>();
                            final Map<String, NameInfo> nameInfoMap = new HashMap<>();
                            if (null != sentenceGroups && sentenceGroups.size() > 0) {
                                int typeAcc = 0;
                                for (List<SentenceEntity> info : sentenceGroups) {
                                    if (null != info && info.size() > 0) {
                                        String name;
                                        // Source 1 always uses the card's own name; other sources
                                        // use the sentence's role name with role separation and
                                        // the caller name without it.
                                        if (cardEntity.isHasRoleSeparation()) {
                                            name = info.get(0).getSource() == 1 ? cardEntity.getMineName() : info.get(0).getRoleName(); // 有角色分离，角色名称
                                        } else {
                                            name = info.get(0).getSource() == 1 ? cardEntity.getMineName() : cardEntity.getCallerName(); // 无角色分离
                                        }

                                        if (!TextUtils.isEmpty(name)) {
                                            // The map key is the name followed by the source, and
                                            // each new key takes the next type number. For
                                            // example, groups by "Me"(1), "Bob"(2), "Me"(1)
                                            // produce keys "Me1" with type "1" and "Bob2" with
                                            // type "2", and the third group reuses type "1".
                                            if (!nameInfoMap.containsKey(name + info.get(0).getSource())) {
                                                typeAcc += 1;
                                                nameInfoMap.put(name + info.get(0).getSource(), NameInfo.builder().name(name).type("" + typeAcc).build());
                                            }
                                        }

                                        // A group whose name is empty never gets a map entry, so
                                        // it is skipped here.
                                        if (!nameInfoMap.containsKey(name + info.get(0).getSource())) {
                                            continue;
                                        }
                                        SectionEntity sectionEntity = SectionEntity.builder()
                                                .content("")
                                                .type(nameInfoMap.get(name + info.get(0).getSource()).getType())
                                                .build();

                                        // Joins the group's sentence contents with no separator
                                        // into one section.
                                        for (SentenceEntity sentenceEntity : info) {
                                            sectionEntity.setContent(
                                                    sectionEntity.getContent() + sentenceEntity.getContent());
                                        }

                                        // Sections with empty content are left out, although their
                                        // speaker's NameInfo entry stays in the map.
                                        if (null != sectionEntity && !TextUtils.isEmpty(sectionEntity.getContent())) {
                                            text_section_list.add(sectionEntity);
                                        }

                                    }
                                }

                                // Captured so the same title is used in the request and in the
                                // popup text.
                                final String shareTitle = cardEntity.getSummaryShareTitle();
                                RequestUtils.getShareUrl(RecordCardSummaryDetailActivity.this, GetShareUrlRequestBody.builder()
                                        .text_section_list(text_section_list)
                                        .title(shareTitle)
                                        .name_info(new ArrayList<>(nameInfoMap.values()))
                                        .record_create_time(cardEntity.getCreateTime() / 1000)
                                        .valid_duration(7 * 24 * 60 * 60L) // 秒
                                        .build(), new RequestCallback<GetShareUrlRespose>(RecordCardSummaryDetailActivity.this, true) {
                                    @Override
                                    public void onSuccess(GetShareUrlRespose getShareUrlRespose) {
                                        super.onSuccess(getShareUrlRespose);
                                        // Only a non-empty share URL counts as success; the popup
                                        // then shows the title, the access key and the URL on
                                        // separate lines.
                                        if (null != getShareUrlRespose && !TextUtils.isEmpty(getShareUrlRespose.getShare_url())) {
                                            showSummaryPopup(shareTitle +
                                                    "\n" +
                                                    "\r" +
                                                    "访问密码：" + getShareUrlRespose.getRandom_key() + "\t" +
                                                    "\n" +
                                                    "\r" +
                                                    getShareUrlRespose.getShare_url() +
                                                    "\n" +
                                                    "\r");
                                        } else {
                                            ToastUtil.show("分享链接获取失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e, String errcode, String errMsg) {
                                        super.onError(e, errcode, errMsg);

                                        // Failures show the error message passed to onError.
                                        ToastUtil.show(errMsg);
                                    }
                                });
                            } else {
                                // With no groups at all, a toast is shown and no request is sent.
                                ToastUtil.show("未说话");
                            }
                            break;
                        case SendEmail:
                            // The message/rfc822 type makes the chooser offer mail apps; the
                            // subject is the share title and the body is the summary text.
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.setType("message/rfc822");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""}); // 默认发送设置
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, cardEntity.getSummaryShareTitle());
                            emailIntent.putExtra(Intent.EXTRA_TEXT, RecordShareHelper
                                    .buildSummaryText(cardEntity, sentenceGroups, false, true));
                            startActivity(Intent.createChooser(emailIntent,
                                    "Select email application."));
                            break;
                        default:
                            break;
                    }
                }
            });
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Replaces any open popup with a text popup showing the given text, anchored at the bottom
     * with the background dimmed to half.
     */
    public final void showSummaryPopup(String text) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Dismissing the previous popup runs its own onDismiss, which nulls the field before the
        // new popup is assigned.
        popupWindow = ConnectionCallbacks.createTextPopup(RecordCardSummaryDetailActivity.this, 2, text, "", null,
                new ConnectionCallbacks.PopupDismissListener() {
                    @Override
                    public void onClose(View view) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Restores full alpha and clears the field so later code does not dismiss
                        // a popup that is already closed.
                        setBackgroundAlpha(1f);
                        popupWindow = null;
                    }
                });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Left empty; the popups restore alpha and clear popupWindow through their own listeners.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * Exports the current groups through RecordShareHelper; its callbacks show and hide the
     * loading indicator and open a popup for the exported file on success.
     */
    public final void exportAudio() {
        RecordShareHelper.exportSummary(cardEntity, sentenceGroups, new RecordShareHelper.ExportCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onFailed() {
                ToastUtil.show("音频导出失败");
            }

            @Override
            public void onSuccess(final String filePath) {
                // Hides the loading indicator before replacing any open popup with the export
                // popup.
                hideLoading();
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                popupWindow = ConnectionCallbacks.createExportPopup(RecordCardSummaryDetailActivity.this, filePath, new ConnectionCallbacks.DeleteDialogListener() {
                    @Override
                    public void onCancel(View view) {
                        if (null != popupWindow) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onOpenFile(View view) {
                        if (null != popupWindow) {
                            popupWindow.dismiss();
                        }
                        AppLogger.info(TAG, "filePath : " + filePath);
                        Intent toFileManagerIntent = new Intent(getApplicationContext(), LocalFileManagerActivity.class);
                        // KEY_DATA_TYPE is 0 for a path that ends in "txt" and 1 for any other
                        // path.
                        toFileManagerIntent.putExtra("KEY_DATA_TYPE", filePath.endsWith("txt") ? 0 : 1);
                        toFileManagerIntent.putExtra("KEY_FILE_PATH", filePath);
                        AndroidUtil.startActivity(toFileManagerIntent, false);
                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1f);
                    }
                });
                setBackgroundAlpha(1f);
                // Shown at the bottom of the root view and dimmed to half, the same as the other
                // popups.
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            }
        });
    }

    /**
     * RESULT_OK is set only after a removal; otherwise the activity finishes with the default
     * result.
     */
    public final void finishWithResult() {
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * 按说话人分组
     */
    public final void groupSentences(List<SentenceEntity> summarySentences) {
        // First pass: sets isSerial to true when a summary sentence has the same speaker key as
        // the previous summary sentence and that previous sentence is the one directly before it
        // in the full card list, matched by paragraph index and sentence id.
        for (int i = 0; i < summarySentences.size(); i++) {
            SentenceEntity current = summarySentences.get(i);
            if (current == null) {
                continue;
            }
            if (i == 0) {
                current.isSerial = false;
            } else {
                String roleChange = current.getSource() + "-" + (cardEntity.isHasRoleSeparation() ? current.getRoleName() : "");
                SentenceEntity preItem = summarySentences.get(i - 1);
                int paragraphIndex = preItem.getParagraphIndex();
                String sentenceId = preItem.getSentenceId();
                String preRoleChange = preItem.getSource() + "-" + (cardEntity.isHasRoleSeparation() ? preItem.getRoleName() : "");
                List<SentenceEntity> allSentences = cardEntity.getSentenceList();
                // Position in the full list; a sentence at index 0 has no predecessor, so it
                // starts a new run.
                int index = allSentences.indexOf(current);
                if (index == 0) {
                    current.isSerial = false;
                } else {
                    SentenceEntity item = allSentences.get(index - 1);
                    int itemParagraphIndex = item.getParagraphIndex();
                    String itemSentenceId = item.getSentenceId();
                    // For example, with full list [a, b, c, d] and summaries [a, b, d] from one
                    // speaker, b is serial because a comes just before it, but d is not, because c
                    // sits between b and d.
                    current.isSerial = paragraphIndex == itemParagraphIndex
                            && sentenceId.equals(itemSentenceId)
                            && roleChange.equals(preRoleChange);
                }
            }
        }

        // Holds the previous sentence; it is null only on the first iteration, which always opens
        // the first group.
        SentenceEntity item = null;

        List<List<SentenceEntity>> resultList = new ArrayList<>();
        List<SentenceEntity> group = new ArrayList<>();
        for (int i = 0; i < summarySentences.size(); i++) {
            SentenceEntity current = summarySentences.get(i);
            if (item == null) {
                AppLogger.d(TAG, "item: " + i + ", 第一个元素直接赋值");
                group.add(current);
                resultList.add(group);
            } else {
                // A serial sentence joins the current group and a non-serial one opens a new
                // group, so the example above becomes [[a, b], [d]].
                if (current.isSerial) {
                    AppLogger.d(TAG, "item: " + i + ", 与上一个元素连续");
                    group.add(current);
                } else {
                    AppLogger.d(TAG, "item: " + i + ", 与上一个元素不连续");
                    group = new ArrayList<>();
                    group.add(current);
                    resultList.add(group);
                }
            }
            item = current;
        }

        AppLogger.info(TAG, "querySerial: resultList = [" + resultList + "]");
        // Clears and refills the shared list instead of replacing it, so the adapter sees the new
        // groups when notified.
        sentenceGroups.clear();
        sentenceGroups.addAll(resultList);
        adapter.notifyDataSetChanged();

        refreshEmptyState();
    }

    public final void refreshEmptyState() {
    }

    @Override
    public void onRemoveSummary(List<SentenceEntity> list, int groupIndex) {
        if (list != null && !list.isEmpty()) {
            // mark as not summary
            for (SentenceEntity item : list) {
                // Stores the non-summary flag for each sentence id through RecordCardManager.
                cardManager.setSummary(item.getSentenceId(), false);
            }
            if (null != sentenceGroups) {
                // groupIndex must match the group's position in sentenceGroups for the right group
                // to be removed.
                sentenceGroups.remove(groupIndex);
            }
            adapter.notifyDataSetChanged();
            dataChanged = true;
            refreshEmptyState();
            ToastUtil.show("已移除该摘要");
            // Once the last group is removed the activity closes, and dataChanged is already true,
            // so the caller receives RESULT_OK.
            if (null == sentenceGroups || 0 == sentenceGroups.size()) {
                finishWithResult();
            }
        }
    }

    @Override
    public void onSentenceClick(List<SentenceEntity> list) {
        if (list != null && !list.isEmpty()) {
            SentenceEntity targetItem = list.get(0);
            Intent data = new Intent();
            data.putExtra("SENTENCE_ID", targetItem.getSentenceId());
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
