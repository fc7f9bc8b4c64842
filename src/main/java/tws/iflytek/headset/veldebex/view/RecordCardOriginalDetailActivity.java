/*
 * Shows one record card read-only, with each sentence's content reset to its original recognition
 * text. onCreate builds the views first, finishes when the intent carries no card id, and
 * otherwise calls loadCardData. loadCardData fetches the card, fills the header, restores the
 * original text, groups the sentences and refills the list the adapter already holds. The only
 * interaction handled is the back button.
 */
package tws.iflytek.headset.veldebex.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.recordcard.RecordCardManager;
import tws.iflytek.headset.utils.StatusBarUtil;
import log.AppLogger;
import lib.app.core.ui.SentenceGrouper;
import lib.app.core.ui.widget.SentenceListAdapter;
import tws.iflytek.headset.utils.DateUtil;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class RecordCardOriginalDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Null until loadCardData runs; the adapter is built in initView with this null value and is
     * given the loaded card later.
     */
    public RecordCardEntity mRecordCardEntity;
    /**
     * The same list instance is handed to the adapter, so loadCardData clears and refills it
     * rather than replacing it, and then notifies the adapter.
     */
    public List<SentenceEntity> mSentenceEntityList = new ArrayList<>();

    public SentenceListAdapter mSentenceListAdapter;

    public TextView tv_text_title;
    public TextView tv_text_location;
    public TextView tv_text_time;
    public RecordCardManager recordCardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setLightNavigationBar(this, false);
        setContentView(R.layout.activity_record_card_original_detail);
        recordCardManager =new RecordCardManager(BaseApp.getApp());

        // The card id arrives as the "CARDENTITY" string extra; initView runs before the check, so
        // the layout is set up even when the activity then finishes.
        String entityId = getIntent().getStringExtra("CARDENTITY");
        initView();
        // A missing or empty id closes the screen without querying anything.
        if (TextUtils.isEmpty(entityId)) {
            finish();
            return;
        }
        loadCardData(entityId);
    }


    public final void loadCardData(String entityId) {
        AppLogger.info("RecordCardOriginalDetailActivity", "loadData");
        mRecordCardEntity = recordCardManager.queryRecordCard(entityId);

        // Hands the freshly queried card to the adapter created in initView, which had received a
        // null card.
        mSentenceListAdapter.setRecordCardEntity(mRecordCardEntity);
        tv_text_title.setText(mRecordCardEntity.getTitle());
        // Creation time in milliseconds is shown as, for example, "3/7 09:05" with the "M/d HH:mm"
        // pattern.
        tv_text_time.setText(DateUtil.formatMillis(mRecordCardEntity.getCreateTime(), "M/d HH:mm"));


        String location = mRecordCardEntity.getLocation();
        // An empty or null location shows "未知" (unknown) in the colour #FF3E3E52 instead of the
        // card's value.
        if (TextUtils.isEmpty(location)) {
            tv_text_location.setText("未知");
            tv_text_location.setTextColor(Color.parseColor("#FF3E3E52"));
        } else {
            tv_text_location.setText(location);
        }

        // Runs before grouping so the sentence list passed to the grouper already holds the
        // original text.
        restoreOriginalContent();

        // Groups the card's sentences with Integer.MAX_VALUE as the second argument, the largest
        // bound an int can express.
        List<SentenceEntity> sentenceEntityList = SentenceGrouper.group(mRecordCardEntity.getSentenceList(), Integer.MAX_VALUE);
        mSentenceEntityList.clear();
        mSentenceEntityList.addAll(sentenceEntityList);
        mSentenceListAdapter.notifyDataSetChanged();
    }

    public final void initView() {
        AppLogger.info("RecordCardOriginalDetailActivity", "initView");
        findViewById(R.id.back).setOnClickListener(this);
        // The header is inflated without a parent and added as a ListView header, so the title,
        // location and time scroll with the sentences; its error layout is hidden on this screen.
        View convertView = LayoutInflater.from(this).inflate(R.layout.record_detaile_title, null, false);
        convertView.findViewById(R.id.less_error_layout).setVisibility(View.GONE);
        tv_text_title = convertView.findViewById(R.id.title_record);
        // The title is disabled because this screen only displays the card.
        tv_text_title.setEnabled(false);
        tv_text_location = convertView.findViewById(R.id.location);
        tv_text_time = convertView.findViewById(R.id.time);

        ListView recordDetailListView = findViewById(R.id.trans_listview);
        recordDetailListView.addHeaderView(convertView);
        mSentenceListAdapter = new SentenceListAdapter(mRecordCardEntity, mSentenceEntityList, this, false);
        recordDetailListView.setAdapter(mSentenceListAdapter);
        recordDetailListView.scrollTo(0, 0);
    }

    public final void restoreOriginalContent() {
        // A null or empty sentence list is left untouched; otherwise each sentence's content is
        // overwritten in place with its original result string.
        if (mRecordCardEntity.getSentenceList() != null && mRecordCardEntity.getSentenceList().size() > 0) {
            List<SentenceEntity> sentenceEntityList = mRecordCardEntity.getSentenceList();
            for (SentenceEntity sentenceEntity : sentenceEntityList) {
                sentenceEntity.setContent(sentenceEntity.getOrgResultString());
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
        }
    }
}
