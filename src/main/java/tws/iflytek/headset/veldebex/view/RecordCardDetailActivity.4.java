package tws.iflytek.headset.veldebex.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.app.call.CallState;
import core.app.logic.account.AccountManager;
import core.app.logic.analytics.EventTracker;
import core.app.logic.cloud.CloudUploadManager;
import core.app.logic.cloud.UploadListener;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import core.app.logic.network.NetworkMonitor;
import core.app.logic.record.RecordTextExporter;
import core.app.logic.record.SentenceGrouper;
import adapter.RecordCardAdapter;
import core.app.logic.record.audio.AudioCacheManager;
import core.app.logic.record.task.TransTaskManager;
import tws.iflytek.headset.utils.ToastUtil;
import core.app.ui.popup.PopMenuBase;
import core.app.ui.popup.PopMenuItem;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import core.net.observer.BaseObserver;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.RecordSearchActivity;
import tws.iflytek.ui.popwindow.PopItem;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.GetShareUrlRequestBody;
import tws.retrofit.bean.requestbody.NameInfo;
import tws.retrofit.bean.requestbody.SectionEntity;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener, PopWindowHelper.ActionClickListener, RecordCardAdapter.ItemClickListener {
    /**
     * Static, so entries outlive a single opening of the menu and are shared by every instance of
     * this screen. Each build adds or removes entries instead of starting from an empty map, so an
     * item no branch below touches keeps whatever state it last had.
     */
    public static Map<PopItem, PopMenuItem> popMenuItems = new HashMap<>();
    public TextView titleText;
    public RecordCardManager recordManager;
    public RecordDetailAudioPlayer audioPlayer;
    public boolean isEditing;
    public boolean isSeeking;
    public float dimAlpha;
    public View bottomBar;
    public LinearLayout bottomLayout2;
    public FrameLayout playButtonContainer;
    public ImageView playIcon;
    public LinearLayout playbackLayout;
    public boolean isPageLoaded;
    public Runnable checkFilePathRunnable;
    public boolean isRoleCheckDone;
    public ImageView backIcon;
    public LottieAnimationView loadingAnimation;
    public String recordId;
    public int summaryCount;
    public ImageView moreIcon;
    public TextView timeText;
    public FrameLayout deleteButtonContainer;
    public TextView titleView;
    public RecyclerView sentenceList;
    public FrameLayout bottomBarLayout2;
    public ImageView avatarIcon;
    public SeekBar progressSeekBar;
    public volatile RecordCardEntity recordEntity;
    public PlaybackHandler handler;
    public WaveformView2 waveformView;
    public PopupWindow popupWindow;
    public RelativeLayout rootLayout;
    public LinearLayout controlLayout;
    public LinearLayout menuLayout;
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    public boolean isFirstLoad3 = true;
    public boolean isFirstLoad4 = true;
    public float playbackSpeed = 1.0f;
    public int highlightedIndex = -1;
    public UploadListener playerListener = new UploadCallback(this);

    @Override
    public void onClick(View v) {
        // Any click closes the speed menu and shows the controls again. play_speed then reopens
        // it.
        if (menuLayout.getVisibility() == View.VISIBLE) {
            controlLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            //返回
            case R.id.back:
                //返回
                handler.sendEmptyMessage(9);
                // The back action sends handler message 9 first, then stores the audio cache.
                storeAudioCache(true);
                break;
            //分享
            case R.id.base_right_lay:
                handler.sendEmptyMessage(9);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (recordEntity == null) {
                    return;
                }
                //1. 构建弹框
                boolean isEmpty = isSentenceListEmpty();
                // The language comes from the first sentence when there are sentences, otherwise
                // from the record itself.
                String language = "";
                if (recordEntity.getSentenceList() != null && !recordEntity.getSentenceList().isEmpty()) {
                    language = recordEntity.getSentenceList().get(0).getLanguage();
                } else {
                    language = recordEntity.getLanguage();
                }
                String transLanguage = null;
                // An empty language, "cn", or "cn_x_en" in any case offers translation to English.
                // Only an exact "en" offers translation to Chinese. Any other value leaves
                // transLanguage null, and the Trans item is removed below.
                if (TextUtils.isEmpty(language)
                        || "cn".equals(language)
                        || "cn_x_en".equalsIgnoreCase(language)) {
                    transLanguage = "翻译为英文";
                } else if ("en".equals(language)) {
                    transLanguage = "翻译为中文";
                }
                // Translation is also hidden while a translation of this record is already
                // running.
                if (TextUtils.isEmpty(transLanguage) || recordManager.isTranslating(recordEntity.getRecordId(), recordEntity.getLanguage())) {
                    if (popMenuItems.get(PopItem.Trans) != null) {
                        popMenuItems.remove(PopItem.Trans);
                    }
                } else {
                    PopMenuItem.Builder builder = PopMenuItem.builder();
                    builder.setItem(PopItem.Trans);
                    builder.setOrder(1);
                    builder.setTitle(transLanguage);
                    builder.setIcon(R.mipmap.icon_action_trans);
                    builder.setCoverIcon(R.mipmap.icon_action_trans2);
                    builder.setDisabled(isEmpty);
                    PopMenuItem item = builder.build();
                    popMenuItems.put(PopItem.Trans, item);
                }
                // The summary entry is offered only when at least one summary exists and is
                // removed otherwise.
                if (summaryCount > 0) {
                    PopMenuItem.Builder builder = PopMenuItem.builder();
                    builder.setItem(PopItem.summary);
                    builder.setOrder(7);
                    builder.setTitle("查看摘要");
                    builder.setIcon(R.mipmap.icon_action_trans);
                    builder.setCoverIcon(R.mipmap.icon_action_trans2);
                    builder.setDisabled(isEmpty);
                    PopMenuItem summaryItem = builder.build();
                    popMenuItems.put(PopItem.summary, summaryItem);
                } else {
                    if (popMenuItems.get(PopItem.summary) != null) {
                        popMenuItems.remove(PopItem.summary);
                    }
                }
                // Both role items are cleared first so that they come back only if the checks
                // below add them again.
                if (popMenuItems.get(PopItem.RoleSeparation) != null) {
                    popMenuItems.remove(PopItem.RoleSeparation);
                }
                if (popMenuItems.get(PopItem.OriginalRecord) != null) {
                    popMenuItems.remove(PopItem.OriginalRecord);
                }
                // When isRoleCheckDone is set or the record cannot be translated, neither role
                // separation nor the original record is offered.
                if (recordEntity != null && canTranslate() && !isRoleCheckDone) {
                    AppLogger.debug("RecordCardDetailActivity", "是否进行过 角色分离：" + recordEntity.isHasRoleSeparation() + " 是否正在角色分离：" + recordEntity.isInRoleSeparation());
                    // Speaker separation is offered only once, when it is not running, when no
                    // layout optimization is running, and when there is text.
                    if (recordEntity.isHasRoleSeparation() || recordEntity.isInRoleSeparation() || recordEntity.isInLayoutOptimize() || isEmpty) {
                        if (popMenuItems.get(PopItem.RoleSeparation) != null) {
                            popMenuItems.remove(PopItem.RoleSeparation);
                        }
                    } else {
                        PopMenuItem.Builder builder = PopMenuItem.builder();
                        builder.setItem(PopItem.RoleSeparation);
                        builder.setOrder(-3);
                        builder.setTitle("区分说话人");
                        builder.setIcon(R.mipmap.icon_action_oper);
                        PopMenuItem item = builder.build();
                        popMenuItems.put(PopItem.RoleSeparation, item);
                    }

                    AppLogger.debug("RecordCardDetailActivity", "是否进行过 布局优化：" + recordEntity.isHasLayoutOptimize() + " 是否正在布局优化：" + recordEntity.isInLayoutOptimize());
                    // The original record can be viewed only after layout optimization has
                    // finished, not while it is still running.
                    if (recordEntity.isHasLayoutOptimize() && !recordEntity.isInLayoutOptimize()) {
                        PopMenuItem.Builder builder = PopMenuItem.builder();
                        builder.setItem(PopItem.OriginalRecord);
                        builder.setOrder(-2);
                        builder.setTitle("查看原始记录");
                        builder.setIcon(R.mipmap.icon_action_orig);
                        PopMenuItem item = builder.build();
                        popMenuItems.put(PopItem.OriginalRecord, item);
                    } else {
                        if (popMenuItems.get(PopItem.OriginalRecord) != null) {
                            popMenuItems.remove(PopItem.OriginalRecord);
                        }
                    }
                } else {
                    if (popMenuItems.get(PopItem.RoleSeparation) != null) {
                        popMenuItems.remove(PopItem.RoleSeparation);
                    }
                    if (popMenuItems.get(PopItem.OriginalRecord) != null) {
                        popMenuItems.remove(PopItem.OriginalRecord);
                    }
                }

                // Upload is offered only for a record never updated (time 0) or one whose last
                // update matches its last edit, and only to a user with cloud storage. Nothing in
                // this method removes an UpLoad entry once it has been put.
                if ((recordEntity.getLastUpdateTime() == 0 || recordEntity.getLastUpdateTime() == recordEntity.getLastEditTime())
                        && AccountManager.getInstance().getCurrentUser() != null && AccountManager.getInstance().getCurrentUser().isHasCloud()) {
                    PopMenuItem.Builder builder = PopMenuItem.builder();
                    builder.setItem(PopItem.UpLoad);
                    builder.setOrder(-1);
                    builder.setTitle("上传云端");
                    builder.setIcon(R.mipmap.cloud_upload2);
                    builder.setCoverIcon(R.mipmap.upload_cover);
                    builder.setDisabled(!recordEntity.isCanUpload() || recordEntity.getUploadState() == 9);
                    PopMenuItem item = builder.build();
                    popMenuItems.put(PopItem.UpLoad, item);
                }

                // This pass overrides the disabled flags the builders set. Delete and Export are
                // always enabled. UpLoad keeps its own flag and is also disabled when there is no
                // text. Every other item is disabled exactly when the sentence list is empty,
                // including RoleSeparation and OriginalRecord, whose builders set no flag.
                for (PopMenuItem popMenuItem : popMenuItems.values()) {
                    if (popMenuItem.getItem() == PopItem.Delete || popMenuItem.getItem() == PopItem.Export) {
                        popMenuItem.setDisabled(false);
                    } else {
                        if (popMenuItem.getItem() == PopItem.UpLoad) {
                            popMenuItem.setDisabled((popMenuItem.isDisabled() || isEmpty));
                        } else {
                            popMenuItem.setDisabled(isEmpty);
                        }
                    }
                }

                // Items are shown in ascending order: RoleSeparation (-3), OriginalRecord (-2),
                // UpLoad (-1), Trans (1), summary (7), then any other entries by their own order.
                // Entries with equal order keep the map's iteration order, which a HashMap does
                // not fix.
                PopMenuItem[] items = popMenuItems.values().toArray(new PopMenuItem[popMenuItems.values().size()]);
                Arrays.sort(items, new Comparator<PopMenuItem>() {
                    @Override
                    public int compare(PopMenuItem o1, PopMenuItem o2) {
                        if (o1.getOrder() > o2.getOrder()) {
                            return 1;
                        } else if (o1.getOrder() < o2.getOrder()) {
                            return -1;
                        }
                        return 0;
                    }
                });

                popupWindow = PopWindowHelper.showMenu(RecordCardDetailActivity.this, items, new PopWindowHelper.PopupActionListener() {
                    @Override
                    public void onCancelClick(View v) {
                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                        }
                    }

                    @Override
                    public void onItemClick(PopMenuBase item) {
                        PopMenuItem popItem = (PopMenuItem) item;
                        // A disabled item does nothing except UpLoad, which goes on to its own
                        // checks in the UpLoad case.
                        if (popItem != null && popItem.isDisabled() && popItem.getItem() != PopItem.UpLoad) {
                            AppLogger.debug("RecordCardDetailActivity", "未转写出内容或者正在重新转写，请稍后重试");
                            return;
                        }
                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                        }
                        PopItem item1 = popItem != null ? popItem.getItem() : null;
                        // Share events use this id instead of "A0010" when the record is black.
                        String blackEventId = "A0085";
                        switch (item1) {
                            case Trans:
                                // Translation opens a page that needs the network, so it stops
                                // here when offline.
                                if (!NetworkMonitor.getInstance(getApplicationContext()).isConnected()) {
                                    ToastUtil.show("网络不可用");
                                    return;
                                }
                                Intent intent = new Intent(getApplicationContext(), RecordCardTranslateDetailActivity.class);
                                intent.putExtra("CARDENTITY", getRecordEntity(RecordCardDetailActivity.this).getRecordId());
                                AndroidUtil.startActivity(intent, false);
                                String language = "";
                                if (getRecordEntity(RecordCardDetailActivity.this).getSentenceList() == null || getRecordEntity(RecordCardDetailActivity.this).getSentenceList().isEmpty()) {
                                    language = getRecordEntity(RecordCardDetailActivity.this).getLanguage();
                                } else {
                                    language = getRecordEntity(RecordCardDetailActivity.this).getSentenceList().get(0).getLanguage();
                                }
                                HashMap<String, Object> eventProperties = new HashMap<>();
                                // The event reports "cn2en" only for an empty or "cn" language.
                                // Every other language, "cn_x_en" included, is reported as
                                // "en2cn".
                                if (TextUtils.isEmpty(language) || "cn".equals(language)) {
                                    eventProperties.put("text_translation", "cn2en");
                                } else {
                                    eventProperties.put("text_translation", "en2cn");
                                }
                                EventTracker.getInstance().track("A0019", eventProperties);
                                break;
                            case summary:
                                getHandler(RecordCardDetailActivity.this).sendEmptyMessage(9);
                                Intent summaryIntent = new Intent(getApplicationContext(), RecordCardSummaryDetailActivity.class);
                                summaryIntent.putExtra("CARDENTITY", getRecordEntity(RecordCardDetailActivity.this).getRecordId());
                                // Request code 3 identifies the result coming back from the
                                // summary page.
                                startActivityForResult(summaryIntent, 3);
                                EventTracker.getInstance().track("A0014");
                                break;
                            case CopyAll:
                                //复制这条记录到剪贴板
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", RecordTextExporter.toPlainText(getRecordEntity(RecordCardDetailActivity.this), true)));
                                ToastUtil.show("已复制");
                                break;
                            case Delete:
                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                }
                                //删除弹框
                                if (getRecordEntity(RecordCardDetailActivity.this) == null) {
                                    return;
                                }
                                // The delete dialog takes over popupWindow. Its onDismiss resets
                                // the dim and clears the field, so the later null checks see it
                                // gone.
                                setPopupWindow(RecordCardDetailActivity.this, PopWindowHelper.showDeleteDialog(RecordCardDetailActivity.this, "确定删除该转写记录吗", getRecordEntity(RecordCardDetailActivity.this), new PopWindowHelper.DeleteDialogListener() {
                                            @Override
                                            public void onCancelClick(View v) {
                                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                                }
                                            }

                                            @Override
                                            public void onConfirmDelete(View v) {
                                                //确定删除当前卡片
                                                //删除本地
                                                getCardManager(RecordCardDetailActivity.this).deleteRecord(getRecordEntity(RecordCardDetailActivity.this).getRecordId());
                                                //删除录音文件
                                                AudioCacheManager.getInstance().deleteAudio(getRecordEntity(RecordCardDetailActivity.this));
                                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                                }
                                                refreshPendingState(RecordCardDetailActivity.this, true);
                                                // After a delete, the home screen switches to tab 1
                                                // unless this page was opened from search.
                                                if (!RecordSearchActivity.class.getSimpleName().equalsIgnoreCase(getSourceActivityName(RecordCardDetailActivity.this))) {
                                                    TwsHomeActivity.showTab(1);
                                                }

                                                HashMap<String, Object> eventProperties = new HashMap<>();
                                                eventProperties.put("source", "details_page");
                                                EventTracker.getInstance().track(getRecordEntity(RecordCardDetailActivity.this).isBlack() ? "A0087" : "A0020", eventProperties);
                                            }

                                            @Override
                                            public void onDismiss() {
                                                setDimAlpha(1.0f);
                                                setPopupWindow(RecordCardDetailActivity.this, null);
                                            }
                                        }
                                ));
                                getPopupWindow(RecordCardDetailActivity.this).showAtLocation(getRootView(RecordCardDetailActivity.this), Gravity.BOTTOM, 0, 0);
                                setDimAlpha(0.5f);
                                break;
                            case ShareUrl: {
                                List<SectionEntity> sectionList = new ArrayList<>();
                                Map<String, NameInfo> nameInfoMap = new HashMap<>();
                                // A share link is requested only when there are sentences;
                                // otherwise the user sees a toast and no request is sent.
                                if (getRecordEntity(RecordCardDetailActivity.this).getSentenceList() != null && getRecordEntity(RecordCardDetailActivity.this).getSentenceList().size() > 0) {
                                    List<List<SentenceEntity>> sentenceGroups = SentenceGrouper.group(getRecordEntity(RecordCardDetailActivity.this));
                                    for (List<SentenceEntity> sentences : sentenceGroups) {
                                        if (sentences == null || sentences.size() <= 0) {
                                            continue;
                                        }
                                        String currentName = "";
                                        if (getRecordEntity(RecordCardDetailActivity.this).isHasRoleSeparation()) {
                                            // Source 1 is the mic and always uses the user's own
                                            // name. Other sources use the role name after speaker
                                            // separation and the caller name otherwise.
                                            if (sentences.get(0).getSource() == 1) { //mic
                                                currentName = getRecordEntity(RecordCardDetailActivity.this).getMineName();
                                            } else {
                                                currentName = sentences.get(0).getRoleName();
                                            }
                                        } else if (sentences.get(0).getSource() == 1) { //mic
                                            currentName = getRecordEntity(RecordCardDetailActivity.this).getMineName();
                                        } else {
                                            currentName = getRecordEntity(RecordCardDetailActivity.this).getCallerName();
                                        }
                                        if (!TextUtils.isEmpty(currentName)) {
                                            // The key is the name joined with the sentence source,
                                            // so one name heard from two sources gets two entries.
                                            // For example "Li" from source 1 gives key "Li1", and
                                            // its translation name "Li-1" gives key "Li-11".
                                            if (!nameInfoMap.containsKey(currentName + sentences.get(0).getSource())) {
                                                nameInfoMap.put(currentName + sentences.get(0).getSource(), NameInfo.builder().name(currentName).type(currentName).build());
                                            }
                                        }
                                        // Appending "-1" makes transName non-empty even when
                                        // currentName is empty, so the check below always passes.
                                        String transName = currentName + "-1";
                                        if (!TextUtils.isEmpty(transName)) {
                                            if (!nameInfoMap.containsKey(transName + sentences.get(0).getSource())) {
                                                nameInfoMap.put(transName + sentences.get(0).getSource(), NameInfo.builder().name(currentName).type(transName).build());
                                            }
                                        }
                                        SectionEntity section = SectionEntity.builder().content("").type(nameInfoMap.get(currentName + sentences.get(0).getSource()).getType()).build();
                                        SectionEntity transSection = SectionEntity.builder().content("").type(nameInfoMap.get(transName + sentences.get(0).getSource()).getType()).build();
                                        StringBuilder sb = new StringBuilder();
                                        StringBuilder transSb = new StringBuilder();
                                        for (SentenceEntity sentenceEntity : sentences) {
                                            sb.append(TextUtils.isEmpty(sentenceEntity.getContent()) ? "" : sentenceEntity.getContent());
                                            transSb.append(TextUtils.isEmpty(sentenceEntity.getTranslate()) ? "" : sentenceEntity.getTranslate());
                                        }
                                        section.setContent(sb.toString());
                                        transSection.setContent(transSb.toString());
                                        // The original section and its translation section are
                                        // added as a pair, and only when the original text is
                                        // non-empty; the translation text may still be empty.
                                        if (section != null && !TextUtils.isEmpty(section.getContent())) {
                                            sectionList.add(section);
                                            sectionList.add(transSection);
                                        }
                                    }
                                    String title = getRecordEntity(RecordCardDetailActivity.this).getShareTitle();
                                    GetShareUrlRequestBody bodyData = GetShareUrlRequestBody.builder()
                                            .title(title).share_content_type("dialog")
                                            .name_info(new ArrayList<>(nameInfoMap.values()))
                                            .text_section_list(sectionList)
                                            .record_create_time(getRecordEntity(RecordCardDetailActivity.this).getCreateTime() / 1000).valid_duration(7 * 24 * 3600L).build();
                                    RequestUtils.request(RecordCardDetailActivity.this, bodyData, new BaseObserver<GetShareUrlRespose>(RecordCardDetailActivity.this, true) {
                                        @Override
                                        public void onSuccess(GetShareUrlRespose getShareUrlRespose) {
                                            super.onSuccess(getShareUrlRespose);
                                            if (getShareUrlRespose == null || TextUtils.isEmpty(getShareUrlRespose.getShare_url())) {
                                                ToastUtil.show("分享链接获取失败");
                                                return;
                                            }
                                            String shareUrl = getShareUrlRespose.getShare_url();
                                            String code = getShareUrlRespose.getRandom_key();
                                            // The shared text is the title, the access code and
                                            // the link, each followed by "\n\r".
                                            String result = title + "\n\r" + "访问密码：" + (code + "\t") + "\n\r" + (shareUrl + "\n\r");
                                            applyStatus(RecordCardDetailActivity.this, result);
                                        }

                                        @Override
                                        public void onError(Throwable e, String errorCode, String msg) {
                                            super.onError(e, errorCode, msg);
                                            ToastUtil.show(msg);
                                        }
                                    });
                                } else {
                                    ToastUtil.show("未说话");
                                }
                                // The share event is tracked right away, whether or not a request
                                // was sent and before any reply arrives.
                                HashMap<String, Object> eventProperties3 = new HashMap<>();
                                eventProperties3.put("sharing_method", "url");
                                EventTracker.getInstance().track(getRecordEntity(RecordCardDetailActivity.this).isBlack() ? blackEventId : "A0010", eventProperties3);
                                break;
                            }
                            case ShareTxt:
                                applyStatus(RecordCardDetailActivity.this, RecordTextExporter.toPlainText(getRecordEntity(RecordCardDetailActivity.this), true));
                                HashMap<String, Object> eventProperties1 = new HashMap<>();
                                eventProperties1.put("sharing_method", "text");
                                EventTracker.getInstance().track(getRecordEntity(RecordCardDetailActivity.this).isBlack() ? blackEventId : "A0010", eventProperties1);
                                break;
                            case SendEmail:
                                Intent intent1 = new Intent(Intent.ACTION_SEND);
                                intent1.setType("message/rfc822");
                                intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                                intent1.putExtra(Intent.EXTRA_SUBJECT, getRecordEntity(RecordCardDetailActivity.this).getShareTitle());
                                intent1.putExtra(Intent.EXTRA_TEXT, RecordTextExporter.toEmailText(getRecordEntity(RecordCardDetailActivity.this), false, true));
                                startActivity(Intent.createChooser(intent1, "Select email application."));
                                HashMap<String, Object> eventProperties2 = new HashMap<>();
                                eventProperties2.put("sharing_method", "email");
                                EventTracker.getInstance().track(getRecordEntity(RecordCardDetailActivity.this).isBlack() ? blackEventId : "A0010", eventProperties2);
                                break;
                            case Export:
                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                }
                                // As with delete, the export dialog replaces popupWindow and
                                // clears it on dismiss.
                                setPopupWindow(RecordCardDetailActivity.this, PopWindowHelper.showExportDialog(RecordCardDetailActivity.this, hasNoAudio(RecordCardDetailActivity.this), new PopWindowHelper.ExportDialogListener() {
                                    @Override
                                    public void onCancelClick(View v) {
                                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setDimAlpha(1.0f);
                                        setPopupWindow(RecordCardDetailActivity.this, null);
                                    }

                                    @Override
                                    public void onExportTxt() {
                                        if (hasNoAudio(RecordCardDetailActivity.this)) {
                                            return;
                                        }
                                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                        }
                                        HashMap<String, Object> eventProperties = new HashMap<>();
                                        eventProperties.put("export_method", "txt");
                                        EventTracker.getInstance().track(getRecordEntity(RecordCardDetailActivity.this).isBlack() ? "A0086" : "A0011", eventProperties);
                                        // Export mode 2 is text and mode 1 is audio. The speaker
                                        // and mic cases below use 4 and 3.
                                        startExport(RecordCardDetailActivity.this, 2);
                                    }

                                    @Override
                                    public void onExportAudio() {
                                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                        }
                                        HashMap<String, Object> eventProperties1 = new HashMap<>();
                                        eventProperties1.put("export_method", "audio");
                                        EventTracker.getInstance().track(getRecordEntity(RecordCardDetailActivity.this).isBlack() ? "A0086" : "A0011", eventProperties1);
                                        startExport(RecordCardDetailActivity.this, 1);
                                    }

                                }));
                                getPopupWindow(RecordCardDetailActivity.this).showAtLocation(getRootView(RecordCardDetailActivity.this), Gravity.BOTTOM, 0, 0);
                                setDimAlpha(0.5f);
                                break;
                            case OriginalRecord:
                                intent = new Intent(RecordCardDetailActivity.this, RecordCardOriginalDetailActivity.class);
                                intent.putExtra("CARDENTITY", getRecordEntity(RecordCardDetailActivity.this).getRecordId());
                                AndroidUtil.startActivity(intent, false);
                                break;
                            case UpLoad:
                                // Upload runs only for an uploadable record that has recognized
                                // text. It stops with a toast when the edit and update times match
                                // and the upload state is 9.
                                if (getRecordEntity(RecordCardDetailActivity.this).isCanUpload()) {
                                    if (getRecordEntity(RecordCardDetailActivity.this).isNoneRecognize()) {
                                        return;
                                    }
                                    if (getRecordEntity(RecordCardDetailActivity.this).getLastEditTime() == getRecordEntity(RecordCardDetailActivity.this).getLastUpdateTime() && getRecordEntity(RecordCardDetailActivity.this).getUploadState() == 9) {
                                        ToastUtil.show("该记录已上传");
                                        return;
                                    }
                                    CloudUploadManager.getInstance().startUpload(getRecordEntity(RecordCardDetailActivity.this), getUploadPath(RecordCardDetailActivity.this), RecordCardDetailActivity.this);
                                }
                                break;
                            case Export_SPEAKER:
                                startExport(RecordCardDetailActivity.this, 4);
                                break;
                            case Export_MIC:
                                startExport(RecordCardDetailActivity.this, 3);
                                break;
                            case RoleSeparation:
                                boolean hasEditContent = false;
                                // Only edited sentences from source 2 count as edited content for
                                // the speaker-separation dialog.
                                for (int i = 0; i < getRecordEntity(RecordCardDetailActivity.this).getSentenceList().size(); i++) {
                                    if (getRecordEntity(RecordCardDetailActivity.this).getSentenceList().get(i).isIsContentEdit() && getRecordEntity(RecordCardDetailActivity.this).getSentenceList().get(i).getSource() == 2) {
                                        hasEditContent = true;
                                        break;
                                    }
                                }
                                showSpeakerSeparateDialog(hasEditContent, false);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {
                        setPopupWindow(RecordCardDetailActivity.this, null);
                        setDimAlpha(1.0f);
                        // Dismissing the menu restores the dim and the bottom bar; opening it hid
                        // the play button container.
                        getBottomBar(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                    }
                });
                popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                setDimAlpha(0.5f);
                playButtonContainer.setVisibility(View.GONE);
                break;
            //播放
            case R.id.playpause:
            case R.id.play_audio_layout:
            case R.id.pause:
                handler.sendEmptyMessage(9);
                AppLogger.debug("RecordCardDetailActivity", "点击播放按钮");
                // Playback is refused while recording, during a call, or while transcribing,
                // checked in that order, which decides the toast shown.
                if (HeadSetSpeechController.getInstance().isRecording()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.debug("RecordCardDetailActivity", "录音中不处理");
                    return;
                } else if (CallState.getInstance().isInCall()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.debug("RecordCardDetailActivity", "通话中不处理");
                    return;
                } else if (HeadSetSpeechController.getInstance().isTranscribing()) {
                    ToastUtil.show("正在记录，请稍后再试");
                    AppLogger.debug("RecordCardDetailActivity", "字幕中中不处理");
                    return;
                }
                //播放文件存在后播放
                if (recordEntity == null) {
                    return;
                }
                AppLogger.debug("RecordCardDetailActivity", "文件存在");
                if (isPlaying()) {
                    //如果正在播放，点击暂停
                    AppLogger.debug("RecordCardDetailActivity", "暫停");
                    pausePlayback();
                } else {
                    AppLogger.debug("RecordCardDetailActivity", "播放 isFirstPlay: " + isFirstLoad4);
                    stopPlayback2();
                    // The wave state is applied from the cached-audio check only on the first play
                    // of this screen.
                    if (isFirstLoad4) {
                        applyWaveState(AudioCacheManager.getInstance().isCached(recordEntity.getRecordId()));
                        isFirstLoad4 = false;
                    }
                }
                // The waveform is rebuilt when it is more than 5 * 1000 shorter than the player
                // duration. For example, duration 60000 and maxPos 54000 gives 54000 < 55000, so
                // it regenerates; maxPos 56000 does not.
                if (waveformView.hasData()) {
                    //核验声波
                    AppLogger.debug("RecordCardDetailActivity", "校验声波： 声波长：" + waveformView.getMaxPos() + "  播放器长：" + audioPlayer.getDuration());
                    if (waveformView.getMaxPos() < audioPlayer.getDuration() - 5 * 1000) {
                        AppLogger.warn("RecordCardDetailActivity", "波形异常， 重新还在");
                        generateWaveData();
                    }
                } else {
                    AppLogger.debug("RecordCardDetailActivity", "声波未加载，暂不处理");
                }
                break;
            case R.id.detail_sentence_net_unstable_done:
                if (bottomLayout2.getVisibility() == View.VISIBLE) {
                    bottomLayout2.setVisibility(View.GONE);
                }
                break;
            case R.id.detail_float_name_layout:
                if (-1 != highlightedIndex) {
                    addToSummary(sentenceGroups.get(highlightedIndex - 1));
                }
                break;
            case R.id.download_layout:
            case R.id.down_no_layout:
                // A paused download continues only from download state 0; retry below starts one
                // whatever the state.
                if (recordEntity.getDownLoadState() == 0) {
                    //继续下载
                    boolean canRec = CloudUploadManager.getInstance().startDownload(RecordCardDetailActivity.this, recordEntity, cloudSyncService);
                    if (canRec) {
                        showText(recordEntity.getRecordId());
                    }
                }
                break;
            case R.id.download_retry:
                if (CloudUploadManager.getInstance().startDownload(RecordCardDetailActivity.this, recordEntity, cloudSyncService)) {
                    showText(recordEntity.getRecordId());
                }
                break;
            case R.id.download_cancel:
                //取消下载
                CloudUploadManager.getInstance().cancelDownload(recordEntity);
                showText(recordEntity.getRecordId());
                break;
            case R.id.refresh:
                syncCloudRecord(recordId, recordEntity);
                break;
            case R.id.start_rec_layout:
                // Only the no-network path sets rt, so the event below is tracked only then.
                int rt = 0;
                if (NetworkMonitor.getInstance(BaseApp.getContext()).isConnected()) {
                    if (HeadSetSpeechController.getInstance().isRecording() && HeadSetSpeechController.getInstance().getSpeechEngine().isActive()) {
                        ToastUtil.show("正在通话速记，请稍后再试");
                        return;
                    }
                    // A missing current task counts as an internal error. A new transcription
                    // starts only after the current task has finished or been cancelled.
                    if (TransTaskManager.getInstance().getCurrentTask() == null) {
                        ToastUtil.show("内部错误，请稍后重试");
                        return;
                    } else if (!TransTaskManager.getInstance().getCurrentTask().isFinished() && !TransTaskManager.getInstance().getCurrentTask().isCancelled()) {
                        ToastUtil.show("当前已有转写任务，请稍后重试");
                        return;
                    } else if (recordEntity.isNotRec() || TextUtils.isEmpty(recordEntity.getLanguage())) {
                        PopWindowHelper.showLanguageDialog(BaseApp.getContext(), false, false, new PopWindowHelper.LanguageSelectListener() {
                            @Override
                            public void onLanguageSelected(LanguageEntity language) {
                                applyLanguage(RecordCardDetailActivity.this, language.getMicLanguage());
                            }

                            @Override
                            public void onDismiss() {
                                setDimAlpha(1.0f);
                            }
                        }).showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                        setDimAlpha(0.5f);
                    } else {
                        retryWithLanguage(recordEntity.getLanguage());
                    }
                } else {
                    rt = 991004;
                    ToastUtil.show(getResources().getString(R.string.trans_no_network));
                }
                if (rt != 0) {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("result", rt == 0 ? "succeed" : "fail");
                    attributes.put("error_code", "e" + rt);
                    // The event id depends on two flags: whether the record was recognized and
                    // whether it is black.
                    EventTracker.getInstance().track(recordEntity.isNotRec() ? recordEntity.isBlack() ? "A0090" : "A0046" : recordEntity.isBlack() ? "A0091" : "A0047", attributes);
                }
                break;
            case R.id.upload_cancel:
                CloudUploadManager.getInstance().cancelUpload(recordEntity);
                // Cancelling the upload also hides its button container.
                deleteButtonContainer.setVisibility(View.GONE);
                break;
            case R.id.upload_retry:
                CloudUploadManager.getInstance().startUpload(recordEntity, playerListener, this);
                break;
            case R.id.play_speed:
                controlLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                // Opening the speed menu applies the current speed again.
                setPlaybackSpeed(playbackSpeed);
                break;
            case R.id.speed_75:
                setPlaybackSpeed(0.75f);
                break;
            case R.id.speed_5:
                setPlaybackSpeed(0.5f);
                break;
            case R.id.speed_1:
                setPlaybackSpeed(1.0f);
                break;
            case R.id.speed_125:
                setPlaybackSpeed(1.25f);
                break;
            case R.id.speed_175:
                setPlaybackSpeed(1.75f);
                break;
            case R.id.speed_2:
                setPlaybackSpeed(2f);
                break;
        }
    }
}
