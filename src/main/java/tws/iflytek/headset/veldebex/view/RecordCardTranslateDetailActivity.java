/*
 * Shows one saved record card's transcript with a translation under each entry. onCreate reads the
 * card id from the "CARDENTITY" extra and builds the list and header in initView. loadData then
 * fetches the card, merges each group of sentences into one list entry and calls
 * requestTranslation. Each translated entry arrives through the observer with its position in
 * Message.what and is written into the shared sentences list that the adapter displays, while
 * finishedCount tracks how many have come back. initView must run before loadData, because
 * loadData writes into the adapter and header views that initView creates.
 */
package tws.iflytek.headset.veldebex.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import shared.lib.headset.record.SentenceGrouper;
import shared.lib.headset.record.adapter.SentenceListAdapter;
import tws.iflytek.headset.utils.DateUtil;
import log.AppLogger;
import tws.iflytek.headset.utils.StatusBarUtil;
import network.NetworkManager;
import app.recordcard.RecordCardManager;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.TranslateManager;
import tws.retrofit.Utils.BaseXObserver;

public class RecordCardTranslateDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RecordCardTranslateDetailActivity";
    public TextView timeView;
    public TextView locationView;
    public TextView titleRecord;
    public TextView titleName;

    public LottieAnimationView loadingView;
    public View headerView;
    public View transErrorLayout;
    public SentenceListAdapter adapter;

    public RecordCardEntity recordCard;
    /**
     * One entry per sentence group. The same list instance is handed to the adapter in initView,
     * so loadData clears and refills it in place rather than replacing it.
     */
    public List<SentenceEntity> sentences = new ArrayList<>();
    public RecordCardManager recordManager;
    /**
     * Counts successful translation callbacks for the current request. It is reset to 0 when a
     * request starts, on failure, and once it reaches sentences.size().
     */
    public int finishedCount;

    public final void initView() {
        AppLogger.log(TAG, "initView");

        titleName = findViewById(R.id.base_title_name);
        loadingView = findViewById(R.id.base_title_loading);
        findViewById(R.id.back).setOnClickListener(this);

        // The header is inflated without a parent and added as a list header, so it scrolls
        // together with the sentence rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.record_detaile_title, null, false);
        titleRecord = headerView.findViewById(R.id.title_record);
        titleRecord.setEnabled(false);
        locationView = headerView.findViewById(R.id.location);
        timeView = headerView.findViewById(R.id.time);
        headerView.findViewById(R.id.less_error_layout).setVisibility(View.GONE);
        transErrorLayout = findViewById(R.id.trans_error_layout);

        ListView listView = findViewById(R.id.trans_listview);
        listView.addHeaderView(headerView);
        // recordCard is still null here because loadData has not run yet; loadData later hands the
        // card over through setRecordCard.
        adapter = new SentenceListAdapter(recordCard, sentences, this, true);
        listView.setAdapter(adapter);
        listView.scrollTo(0, 0);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setLightNavigationBar(this, false);
        setContentView(R.layout.activity_record_card_translate_detail);

        recordManager = new RecordCardManager(BaseApp.getInstance());
        // A missing or empty id finishes the activity right after the views are built, so loadData
        // never runs.
        String cardGuid = getIntent().getStringExtra("CARDENTITY");

        initView();
        if (TextUtils.isEmpty(cardGuid)) {
            finish();
            return;
        }

        loadData(cardGuid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the TranslateManager singleton when this screen is destroyed.
        TranslateManager.getInstance().release();
    }

    public final void requestTranslation() {
        // Without a connection nothing is requested: the loading view stays hidden and entries
        // keep no translation.
        if (!NetworkManager.isNetworkConnected(getApplicationContext())) {
            return;
        }

        // Chinese is translated to English, any other language to Chinese
        String fromLanguage;
        String toLanguage;
        // The source language comes from the card's first raw sentence. For example, "cn_x" or an
        // empty value becomes "cn"→"en", and "en_us" becomes "en_us"→"cn". A card with no
        // sentences sends null for both languages.
        if (recordCard.getSentenceList() != null && !recordCard.getSentenceList().isEmpty()) {
            fromLanguage = recordCard.getSentenceList().get(0).getLanguage();
            if (TextUtils.isEmpty(fromLanguage) || fromLanguage.startsWith("cn")) {
                fromLanguage = "cn";
            }
            if ("cn".equals(fromLanguage)) {
                toLanguage = "en";
            } else {
                toLanguage = "cn";
            }
        } else {
            fromLanguage = null;
            toLanguage = null;
        }


        List<String> translates = new ArrayList<>();
        // The texts are built in the same order as sentences, so the index returned in
        // Message.what maps straight back to a list entry.
        for (SentenceEntity sentenceEntity : sentences) {
            translates.add(sentenceEntity.content);
        }
        loadingView.setVisibility(View.VISIBLE);
        titleName.setText("正在翻译");
        finishedCount = 0;
        AppLogger.log(TAG, "requestTrans size: " + sentences.size());
        TranslateManager.getInstance().translateList(getApplicationContext(), fromLanguage,
                toLanguage, translates, new BaseXObserver<Message>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        AppLogger.log(TAG, "onFailure errorMsg: " + errorMsg);
                        finishedCount = 0;
                        loadingView.setVisibility(View.GONE);
                        titleName.setText("翻译结果");
                        transErrorLayout.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onSuccess(Message msg) {
                        // Each callback carries one entry. With 3 entries, a message with what=1
                        // stores its text in sentences.get(1). An index outside the list is
                        // skipped but still counted below.
                        int index = msg.what;
                        String translate = msg.obj.toString();
                        AppLogger.log(TAG, "onSuccess index: " + index + " result: " + !TextUtils.isEmpty(translate));
                        if (sentences != null && sentences.size() > index) {
                            sentences.get(index).translate = translate;
                            // The adapter refresh is queued on the main thread through
                            // runOnUiThread.
                            runOnUiThread(() -> adapter.notifyDataSetChanged());
                        }

                        finishedCount++;
                        // Completion means every entry has answered. With 3 entries, the third
                        // success brings the count to 3, which hides the loading view and sets the
                        // result title.
                        if (sentences != null && sentences.size() == finishedCount) {
                            AppLogger.log(TAG, "onSuccess finally total: " + finishedCount);
                            finishedCount = 0;
                            loadingView.setVisibility(View.GONE);
                            titleName.setText("翻译结果");
                        }
                    }
                });
    }

    /**
     * Fills the header from the card, rebuilds the merged entry list and then starts translation.
     * The card must have been loaded before any of its fields are read.
     */
    public final void loadData(String cardGuid) {
        AppLogger.log(TAG, "loadData");
        recordCard = recordManager.getRecordCard(cardGuid);
        adapter.setRecordCard(recordCard);

        titleRecord.setText(recordCard.getTitle());
        // The creation time is shown as month/day and 24-hour time, for example "3/7 14:05".
        String time = DateUtil.formatMillis(recordCard.getCreateTime(), "M/d HH:mm");
        timeView.setText(time);

        String location = recordCard.getLocation();
        if (TextUtils.isEmpty(location)) {
            locationView.setText("未知");
            // When no location is stored, a fixed placeholder text is shown in a fixed colour
            // instead.
            locationView.setTextColor(Color.parseColor("#FF3E3E52"));
        } else {
            locationView.setText(location);
        }

        // The sentences are prepared against the card duration before they are grouped. Each group
        // then collapses into its first sentence, with the contents joined without a separator.
        // For example, the parts "Hi" and " there" become one entry reading "Hi there".
        SentenceGrouper.prepareSentences(recordCard.getDuration(), recordCard.getSentenceList());
        List<List<SentenceEntity>> sentenceGroupList = SentenceGrouper.groupSentences(recordCard);
        sentences.clear();
        for (List<SentenceEntity> items : sentenceGroupList) {
            if (items != null && !items.isEmpty()) {
                SentenceEntity entity = items.get(0);
                if (items.size() > 1) {
                    StringBuilder sb = new StringBuilder();
                    for (SentenceEntity sen : items) {
                        sb.append(sen.content);
                    }
                    entity.setContent(sb.toString());
                }
                sentences.add(entity);
            }
        }
        adapter.notifyDataSetChanged();

        // This runs after the list is filled, because requestTranslation reads sentences to build
        // its request.
        requestTranslation();

        // For call type 4, both the location icon and the location text are hidden from the
        // header.
        if (recordCard.getCallType() == 4) {
            headerView.findViewById(R.id.location_icon).setVisibility(View.GONE);
            headerView.findViewById(R.id.location).setVisibility(View.GONE);
        }
    }
}
