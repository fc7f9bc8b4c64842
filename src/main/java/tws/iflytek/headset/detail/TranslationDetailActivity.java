/*
 * Detail screen for a translation record. onCreate reads a string from the CARDENTITY extra,
 * finishes at once if it is empty, and otherwise has TranslationDetailViewModel load the record
 * and its paragraph feedback on a worker thread. Both results arrive through LiveData observers:
 * the first record that arrives picks and installs the list adapter, and feedback maps are pushed
 * into the active translation adapter. One popupWindow field is shared by the more menu, the font
 * window and the feedback window, so each opener dismisses the previous window first. Feedback
 * taps from list bubbles go through feedbackListener, which saves through the view model and
 * refreshes the row that was touched.
 */
package tws.iflytek.headset.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.vellalix.TranslationListAdapter;
import app.chat.holder.MessageBubbleViewHolder;
import app.face2face.Face2FaceTranslationAdapter;
import app.recordshare.ParagraphUtil;
import log.AppLogger;
import display.DisplayUtil;
import tws.iflytek.databinding.ActivityTranslateDatailBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import ui.NoTranslationAdapter;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import recordui.BaseRecordAdapter;
import app.voice.SentenceUtil;

/**
 * 类描述:翻译详情界面
 */
public class TranslationDetailActivity extends BaseActivity {

    public ActivityTranslateDatailBinding binding;
    public TranslationDetailViewModel viewModel;
    public PopupWindow popupWindow;
    /**
     * Created once, on the first non-null record; its concrete type decides which later updates
     * apply, since several calls check it with instanceof.
     */
    public RecyclerView.Adapter<?> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.applyStatusBarStyle(this, false);
        DisplayUtil.applyNavigationBarStyle(this, false);
        binding = ActivityTranslateDatailBinding.inflate(getLayoutInflater());
        // Assigned here so that the feedback window in feedbackListener can anchor on it.
        rootView = binding.getRoot();
        setContentView(binding.getRoot());
        // The extra is read as a string and passed on as the record id for both loads.
        String cardEntity = getIntent().getStringExtra("CARDENTITY");
        if (TextUtils.isEmpty(cardEntity)) {
            finish();
            return;
        }
        // The waiting dialog stays until onRecordLoaded receives a non-null record.
        showWaitingDialogDefault("");
        // Obtained through ViewModelProvider, so the same instance and its loaded LiveData survive
        // a configuration change.
        viewModel = new ViewModelProvider(this).get(TranslationDetailViewModel.class);
        initRecyclerView();
        initListeners();
        loadData(cardEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        // The shared window is dismissed here so that it does not outlive the activity.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While no record has been delivered, the waiting dialog is shown again on each resume.
        if (null == viewModel.getRecordLiveData().getValue()) {
            showWaitingDialogDefault("");
        }
    }

    public final void initRecyclerView() {
        // Item animations are off, so full refreshes through notifyDataSetChanged redraw without
        // animating.
        binding.list.setItemAnimator(null);
        binding.list.setLayoutManager(new SmoothScrollLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public final void initListeners() {
        binding.back.setOnClickListener(this::onBackClick);
        binding.rightImage.setOnClickListener(this::onMoreClick);
    }

    public final void loadData(String recordId) {
        // Observers are registered before the loads are posted, and both are bound to this
        // activity's lifecycle.
        viewModel.getRecordLiveData().observe(this, this::onRecordLoaded);
        viewModel.getFeedbackLiveData().observe(this, this::onFeedbackLoaded);
        viewModel.loadRecord(recordId);
        viewModel.loadFeedbackInfo(recordId);
    }

    /**
     * 显示翻译详情数据
     *
     * @param recordCardEntity 翻译详情数据
     */
    public final void onRecordLoaded(RecordCardEntity recordCardEntity) {
        if (null == recordCardEntity) {
            // A null value is ignored (loadRecordLocal posts one when the query returns null), and
            // the waiting dialog then stays.
            return;
        }
        dismissWaitingDialog();
        // 设置标题
        String title = viewModel.formatCreateTime(recordCardEntity);
        binding.title.setText(title);
        // Only the first record creates the adapter; later record updates reuse it.
        if (null == adapter) {
            adapter = createAdapter(recordCardEntity);
            binding.list.setAdapter(adapter);
        }
        // An adapter of type BaseRecordAdapter gets the record and a fresh paragraph grouping on
        // every update; other adapters keep the data they were given in createAdapter.
        if (adapter instanceof BaseRecordAdapter) {
            ((BaseRecordAdapter) adapter).setRecordEntity(recordCardEntity);
            // 构建句子列表
            List<List<SentenceEntity>> list = ParagraphUtil.groupIntoParagraphs(recordCardEntity);
            ((BaseRecordAdapter) adapter).setSentenceList(list);
            ((BaseRecordAdapter) adapter).notifyDataSetChanged();
        }
    }

    /**
     * 加载反馈数据
     *
     * @param map 保存反馈数据
     */
    private void onFeedbackLoaded(Map map) {
        AppLogger.info("TranslationDetailActivity", "加载反馈数据: " + map);
        // The map is the view model's own feedbackMap instance, not a copy; when no adapter exists
        // yet, neither branch runs.
        if (adapter instanceof Face2FaceTranslationAdapter) {
            ((Face2FaceTranslationAdapter) adapter).setFeedbackMap(map);
        } else if (adapter instanceof TranslationListAdapter) {
            ((TranslationListAdapter) adapter).setFeedbackMap(map);
        }
    }

    /**
     * 详情信息
     *
     * @param cardEntity cardEntity
     * @return RecyclerView.Adapter<?>
     */
    public RecyclerView.Adapter<?> createAdapter(RecordCardEntity cardEntity) {
        // Call type 12 gets a NoTranslationAdapter with no listener; type 13 gets
        // Face2FaceTranslationAdapter and every other type gets TranslationListAdapter, both with
        // 16 dp side margins and feedbackListener.
        if (cardEntity.getCallType() == 12) {
            return new NoTranslationAdapter(this, null);
        } else if (cardEntity.getCallType() == 13) {
            // Edits the list's current params in place, so the list must sit in a ConstraintLayout
            // or this cast fails.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.list.getLayoutParams();
            layoutParams.leftMargin = AndroidUtil.dip2px(this, 16);
            layoutParams.rightMargin = AndroidUtil.dip2px(this, 16);
            return new Face2FaceTranslationAdapter(ParagraphUtil.groupByParagraphIndex(cardEntity), false, feedbackListener);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.list.getLayoutParams();
            layoutParams.leftMargin = AndroidUtil.dip2px(this, 16);
            layoutParams.rightMargin = AndroidUtil.dip2px(this, 16);
            return new TranslationListAdapter(ParagraphUtil.groupByParagraphIndex(cardEntity), false, feedbackListener);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onMoreClick(View v) {
        showMoreWindow();
    }

    /**
     * Any open window, including a font or feedback window, is dismissed first because all of them
     * share the popupWindow field.
     */
    public final void showMoreWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.createTransDetailSettingPop(this, new PopWindowHelper.DetailActionListener() {
            @Override
            public void onCopy() {
                copyToClipboard();
                popupWindow.dismiss();
            }

            @Override
            public void onDelete() {
                AppLogger.info("TranslationDetailActivity", "onDeleteRecord");
                // The record can still be null if loading has not finished; in that case nothing
                // is deleted, but the screen still closes.
                RecordCardEntity cardEntity = viewModel.getRecordLiveData().getValue();
                if (null != cardEntity) {
                    // The deletion is only posted to the worker thread, and finish below does not
                    // wait for it.
                    viewModel.deleteRecord(cardEntity);
                }
                TwsHomeActivity.startTargetTab(1);
                finish();
            }

            @Override
            public void onAdjustFont() {
                // The more menu is closed before the font window takes over the shared field.
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                // 字号
                popupWindow = PopWindowHelper.createFontPop(TranslationDetailActivity.this, new PopWindowHelper.ConfirmListener2() {
                    @Override
                    public void onConfirmed() {
                        // A font size change touches every row, so the whole list is refreshed.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
                popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                // The background alpha is 0.1 while the font window shows, and its onDismiss sets
                // it back to 1.0.
                setBackgroundAlpha(0.1f);
            }

            @Override
            public void onDismiss() {
                AppLogger.info("TranslationDetailActivity", "onDismiss");
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        // The same 0.1 alpha applies while the more menu shows; its onDismiss callback restores
        // 1.0.
        setBackgroundAlpha(0.1f);
    }

    /**
     * 复制到剪切板
     */
    public void copyToClipboard() {
        // Copies nothing if the record has not loaded yet.
        RecordCardEntity cardEntity = viewModel.getRecordLiveData().getValue();
        if (null == cardEntity) {
            return;
        }
        // 获取译文
        String content = SentenceUtil.buildRecordText(cardEntity);
        AndroidUtil.copyToClipboard(BaseApp.getContext(), content);
        ToastUtil.showResMessage(R.string.t_copied);
    }

    // 反馈回调
    public MessageBubbleViewHolder.BubbleActionListener feedbackListener = new MessageBubbleViewHolder.BubbleActionListener() {
        @Override
        public void onFeedbackSelected(List<SentenceEntity> sentenceEntities, int type, int position) {
            // Type 0 opens a paragraph feedback form; any other type is saved at once as an entry
            // that carries only the record id, paragraph index and type.
            if (type == 0) {
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                // sentenceEntities must not be empty, since the record and paragraph ids are read
                // from element 0.
                popupWindow = PopWindowHelper.createParagraphFeedbackWindow(TranslationDetailActivity.this, sentenceEntities.get(0).getRecordId(), sentenceEntities.get(0).getParagraphId(), new PopWindowHelper.ParagraphFeedbackListener() {
                    @Override
                    public void onSubmit(TranslationFeedbackEntity feedbackEntity) {
                        AppLogger.info("TranslationDetailActivity", "feedbackEntity=" + feedbackEntity);
                        if (null != popupWindow) {
                            popupWindow.dismiss();
                        }
                        if (null != viewModel) {
                            viewModel.saveFeedback(feedbackEntity);
                        }
                        // position is the row the bubble reported; only that row is rebound to
                        // show the new feedback.
                        if (adapter instanceof Face2FaceTranslationAdapter) {
                            ((Face2FaceTranslationAdapter) adapter).notifyItemChanged(position);
                        }
                        if (adapter instanceof TranslationListAdapter) {
                            ((TranslationListAdapter) adapter).notifyItemChanged(position);
                        }
                        showToast(R.string.t_3q_for_feedback);
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                // The feedback form uses 0.5 alpha, which its onDismiss sets back to 1.0.
                setBackgroundAlpha(0.5f);
            } else {
                // The paragraph id goes into paragraphIndex, which keys feedbackMap in the view
                // model, so a newer entry for the same paragraph replaces the older one.
                TranslationFeedbackEntity feedbackEntity = new TranslationFeedbackEntity();
                feedbackEntity.setRecordId(sentenceEntities.get(0).getRecordId());
                feedbackEntity.setParagraphIndex(sentenceEntities.get(0).getParagraphId());
                feedbackEntity.setType(type);
                viewModel.saveFeedback(feedbackEntity);
                if (adapter instanceof Face2FaceTranslationAdapter) {
                    ((Face2FaceTranslationAdapter) adapter).notifyItemChanged(position);
                }
                if (adapter instanceof TranslationListAdapter) {
                    ((TranslationListAdapter) adapter).notifyItemChanged(position);
                }
                // Of the direct types, only type 1 gets the thank-you toast; other non-zero types
                // are saved without one.
                if (type == 1) {
                    showToast(R.string.t_3q_for_feedback);
                }
            }
        }
    };

}
