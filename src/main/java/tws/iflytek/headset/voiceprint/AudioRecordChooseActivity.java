/*
 * Shows the user's saved recordings so one can be picked for registering the speaker named in the
 * launching intent. onCreate reads the speaker extras, builds the list and adapter in initView,
 * then loadRecords fills the shared records list from RecordCardDbHelper, filters it and sorts it
 * newest first. Tapping a row opens SentenceChooseActivity with request code 1. onActivityResult
 * turns that result into either closing with RESULT_OK or a toast.
 */
package tws.iflytek.headset.voiceprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.home2.ClickFilter;
import app.recordcard.RecordCardDbHelper;
import adapter.RecordCardAdapter;
import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

import androidx.core.content.ContextCompat;

public class AudioRecordChooseActivity extends BaseActivity {
    public SlideRecyclerView recyclerView;
    public RecordCardAdapter adapter;
    /**
     * The same list instance is handed to the adapter in setupAdapter, so loadRecords refills it
     * in place rather than replacing it.
     */
    public List<RecordCardEntity> records;
    public RecordCardAdapter.RecordCardListener itemListener;
    public RecordCardDbHelper recordManager;
    public TextView tipText;
    public String speakerName;
    public String speakerId;

    public void initView() {
        recyclerView = (SlideRecyclerView) findViewById(R.id.card_list);
        recyclerView.setCanSlide(false);
        LinearLayoutManager llm = new LinearLayoutManager(BaseApp.getAppContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        setupAdapter();

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        tipText = findViewById(R.id.tip);
        // speakerName must already be read from the intent, which onCreate does before calling
        // initView. A missing extra is formatted as the text "null".
        tipText.setText(String.format(AndroidUtil.getString(R.string.reg_list_tip), speakerName));
    }

    public final void setupAdapter() {
        itemListener = new RecordCardAdapter.RecordCardListener() {
            @Override
            public void onItemClick(RecordCardEntity cardEntity, int position) {
                AppLogger.logVerbose("AudioRecordChooseActivity", "onItemClick:" + position);
                // Rapid repeated taps are dropped so only one SentenceChooseActivity is launched
                // per accepted click.
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logVerbose("AudioRecordChooseActivity", "onItemClick: you click so fast, slow down");
                    return;
                }
                Intent intent = new Intent(AudioRecordChooseActivity.this, SentenceChooseActivity.class);
                intent.putExtra("recordId", cardEntity.getRecordId());
                intent.putExtra("SPEAKER_NAME", speakerName);
                intent.putExtra("SPEAKER_ID", speakerId);
                // Request code 1 is the only code onActivityResult reacts to.
                startActivityForResult(intent, 1);

            }

            @Override
            public void onRoleClick(RecordCardEntity cardEntity, int position) {

            }

            @Override
            public void onSelectionChanged(Map<String, RecordCardEntity> selectedItemsMap) {
            }

            @Override
            public void onDeleteClick(RecordCardEntity cardEntity, int position) {

            }

            @Override
            public void onItemLongClick(RecordCardEntity cardEntity, int position) {

            }
        };
        records = new ArrayList<>();
        adapter = new RecordCardAdapter(this,records,itemListener);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick downstream is passed back to this screen's caller as RESULT_OK, and
        // this screen closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }else if (requestCode == 1 && resultCode == 2) {
            ToastUtil.showLongMessage(getString(R.string.register_speaker_not_support_tips));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_choose_activity);
        // The helper is created before loadRecords runs, because loadRecords returns early while
        // it is null.
        recordManager = new RecordCardDbHelper(BaseApp.getAppContext());
        speakerName = getIntent().getStringExtra("SPEAKER_NAME");
        speakerId = getIntent().getStringExtra("SPEAKER_ID");
        // initView must run before loadRecords, since loadRecords uses the adapter that
        // setupAdapter creates.
        initView();
        loadRecords();
    }
    public void loadRecords() {
        if (null == recordManager) {
            return;
        }
        List<RecordCardEntity> newCards = recordManager.queryCardListForView();

        // A null query result is treated as an empty list, so the screen then shows no rows
        // instead of failing.
        if (newCards == null) {
            newCards = new ArrayList<>();
        }
        AppLogger.logVerbose("AudioRecordChooseActivity", "  本地记录数量："+newCards.size());
        // keep only local, transcribed, non-translation records of at least one minute
        for (int i = 0; i < newCards.size(); i++) {
            if (!newCards.get(i).isAudioLoacl()) {
                AppLogger.logVerbose("AudioRecordChooseActivity", "非本地记录，暂时不展示："+newCards.get(i).getRecordId()
                        +"  -  "+newCards.get(i).getTitle() +"  -   "+newCards.get(i).getMicAudioPath()+"  -  "+newCards.get(i).getSpeakerAudioPath());
                // After a removal the next card shifts into index i, so i is stepped back to
                // recheck that slot. For example, with [A, B] and A removed at i=0, i becomes -1,
                // the loop's i++ brings it back to 0, and B is checked.
                newCards.remove(i);
                i--;
                continue;
            }else {
                // The log text treats 60000 as one minute, so a card with a duration of 59999 is
                // dropped and one with 60000 is kept.
                if (newCards.get(i).getDuration() < 60000) {
                    AppLogger.logVerbose("AudioRecordChooseActivity", "时间长度不足1分钟，移除");
                    newCards.remove(i);
                    i--;
                    continue;
                } else if (newCards.get(i).getCallType() == 8
                        || newCards.get(i).getCallType() == 9
                        || newCards.get(i).getCallType() == 10
                        || newCards.get(i).getCallType() == 11
                        || newCards.get(i).getCallType() == 12
                        || newCards.get(i).getCallType() == 13
                        || newCards.get(i).getCallType() == 14
                        || newCards.get(i).getCallType() == 15
                        || newCards.get(i).getCallType() == 3) {

                    // The call types tested above (3 and 8 through 15) are the ones dropped by
                    // this branch.
                    AppLogger.logVerbose("AudioRecordChooseActivity", "翻译类型的记录，移除");
                    newCards.remove(i);
                    i--;
                    continue;
                } else if (newCards.get(i).isNotRec()) {
                    AppLogger.logVerbose("AudioRecordChooseActivity", "音频文件未转写，移除");
                    newCards.remove(i);
                    i--;
                    continue;
                }
            }

        }
        AppLogger.logVerbose("AudioRecordChooseActivity", "loadData:" + newCards.size());
        // Clearing and refilling, instead of assigning a new list, keeps the adapter pointing at
        // the data it displays.
        records.clear();
        records.addAll(newCards);

        sortByCreateTime(records);
        // The adapter is told about the change only after sorting, so rows appear in their final
        // order.
        adapter.notifyDataSetChanged();
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(AudioRecordChooseActivity.this, R.color.nav_bg);
    }

    public final void sortByCreateTime(List<RecordCardEntity> newCards) {
        Collections.sort(newCards, new Comparator<RecordCardEntity>() {
            @Override
            public int compare(RecordCardEntity entity1, RecordCardEntity entity2) {
                // The comparison is reversed, so larger create times sort first. For example,
                // times 200 and 100 give the order 200, 100. Equal times return 0, and
                // Collections.sort is stable, so such cards keep their earlier order.
                if (entity1.getCreateTime() > entity2.getCreateTime()) {
                    return -1;
                } else if (entity1.getCreateTime() == entity2.getCreateTime()) {
                    return 0;
                }
                return 1;
            }
        });
    }
}
