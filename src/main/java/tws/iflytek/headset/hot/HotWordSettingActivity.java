/*
 * The hot word settings screen. It fetches the user's hot words in onCreate, keeps them in
 * hotWords, and shows them as labels whose positions match the list indices. A long press, or the
 * title-right button, switches to edit mode: labels become multi-selectable and the bottom bar
 * slides over to a delete bar. Back or the same button leaves edit mode. Tapping a label outside
 * edit mode opens HotWordEditDialog with EditSaveListener, while the add button opens the dialog
 * in create mode with a listener that appends the result. Deleting sends the selected key_ids and
 * removes those indices only after the server succeeds.
 */
package tws.iflytek.headset.hot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsSpView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.AppLogger;
import analytics.OpCodeManager;
import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.HotWordEntity;
import tws.retrofit.bean.responsebody.HotWordResponse;

/**
 * 热词设置页
 *
 */
public class HotWordSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "HotWordSettingActivity";

    public View emptyView;
    /**
     * 右上角编辑按钮
     */
    public TextView titleRightText;
    public TextView doneText;
    public LabelsSpView labelsView;

    public View bottomLayout;
    public View addLayout;
    public View deleteLayout;
    public TextView deleteButton;

    /**
     * Assigned when the tip popup is shown and cleared in its onDismiss callback; the confirm and
     * cancel callbacks dereference it.
     */
    public PopupWindow tipPopup;

    /**
     * 热词列表
     */
    public List<HotWordEntity> hotWords = new ArrayList<>();

    /**
     * 是否是编辑模式
     */
    public boolean editMode = false;

    /**
     * 底部栏的高度
     */
    public int bottomHeight = 0;

    /**
     * 刷新热词列表
     */
    public final void refreshHotWords() {
        // The whole list is handed to the label view each time, displayed by entity.text. This
        // keeps label positions equal to list indices after any add, replace or remove.
        labelsView.setLabels(hotWords, (view, index, entity) -> entity.text);
        if (hotWords.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 退出编辑模式
     */
    public final void exitEditMode() {
        // The edit button is offered only when the list has something to edit.
        if (hotWords.isEmpty()) {
            titleRightText.setVisibility(View.GONE);
        } else {
            titleRightText.setVisibility(View.VISIBLE);
        }
        doneText.setVisibility(View.GONE);
        labelsView.setSelectType(LabelsSpView.SelectType.NONE);
        hideBottomLayout();

        editMode = false;
    }

    /**
     * 底部栏切换为添加布局
     */
    public final void hideBottomLayout() {
        // Slides the bar down by bottomHeight, which showBottomLayout measures, over 250 ms. When
        // that ends, it swaps the delete layout for the add layout and slides the bar back up to 0
        // over another 250 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, 0, bottomHeight);
        // pull down.
        animator.setDuration(250);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                deleteLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
                // pull up
                ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, bottomLayout.getTranslationY(), 0);
                animator.setDuration(250);
                animator.start();
            }
        });
    }


    /**
     * 进入编辑模式
     */
    public final void enterEditMode() {
        // Hides the edit button and shows a Done label in its place, and labels become
        // multi-selectable.
        titleRightText.setVisibility(View.GONE);
        doneText.setVisibility(View.VISIBLE);
        labelsView.setSelectType(LabelsSpView.SelectType.MULTI);
        // 动画显示删除布局
        showBottomLayout();

        editMode = true;
    }

    /**
     * 底部栏切换为删除布局
     */
    public final void showBottomLayout() {
        // get bottom's height.
        bottomHeight = bottomLayout.getMeasuredHeight();
        // pull down.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, 0, bottomLayout.getMeasuredHeight());
        animator.setDuration(250);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This is the same two-leg slide as in hideBottomLayout, but it ends with the
                // delete layout shown instead of the add layout.
                addLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
                // pull up
                ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, bottomLayout.getTranslationY(), 0);
                animator.setDuration(250);
                animator.start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; a later back closes the activity.
        if (editMode) {
            exitEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_word_setting);

        contentView = findViewById(R.id.rootview);

        emptyView = findViewById(R.id.empty_layout);

        titleRightText = (TextView) findViewById(R.id.base_title_right_tv);
        doneText = (TextView) findViewById(R.id.base_title_right_done);
        bottomLayout = findViewById(R.id.hot_word_bottom_layout);
        addLayout = findViewById(R.id.hot_word_add_layout);
        deleteLayout = findViewById(R.id.hot_word_delete_layout);
        deleteButton = (TextView) findViewById(R.id.hot_word_delete);
        // The delete button shows a count of 0 before anything is selected.
        deleteButton.setText(String.format(getString(R.string.hot_word_delete), "0"));

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setOnClickListener(this);
        findViewById(R.id.hot_word_add).setOnClickListener(this);
        findViewById(R.id.hot_word_delete).setOnClickListener(this);
        findViewById(R.id.hot_word_add_tip).setOnClickListener(this);

        labelsView = (LabelsSpView) findViewById(R.id.labels);

        labelsView.setSelectType(LabelsSpView.SelectType.NONE);

        labelsView.setOnLabelSelectChangeListener((tv, data, isSelect, position) -> {
            if (isSelect) {
                AppLogger.logDebug(TAG, "选中: [" + position + "]" + data);
            } else {
                AppLogger.logDebug(TAG, "取消选中: [" + position + "]" + data);
            }

            // Selections are recounted on every change. The button is enabled only when at least
            // one label is selected, and the plural string is used above one; for example, 3
            // selected formats hot_words_delete with "3".
            List<Integer> selests = labelsView.getSelectLabels();
            int selectCount = selests.size();
            deleteButton.setEnabled(selectCount > 0);
            if (selectCount > 1) {
                deleteButton.setText(String.format(getString(R.string.hot_words_delete), "" + selectCount));
            } else {
                deleteButton.setText(String.format(getString(R.string.hot_word_delete), "" + selectCount));
            }
        });

        labelsView.setOnLabelClickListener((tv, data, position) -> {
            // In edit mode a tap opens no dialog.
            if (editMode){
                return;
            }
            AppLogger.logVerbose(TAG, "词条点击: [" + position + "]" + data);
            // After the server accepts the edit, EditSaveListener replaces the entry with the same
            // key_id in hotWords.
            HotWordEditDialog dialog = new HotWordEditDialog(this, false, new EditSaveListener(this));
            dialog.setEntity((HotWordEntity) data);
            dialog.showBaseDialog();
        });

        labelsView.setOnLabelLongClickListener(new LabelsSpView.OnLabelLongClickListener() {
            @Override
            public boolean onLabelLongClick(TextView tv, Object data, int position) {
                // Returns true to consume the long press in both modes. Outside edit mode, it
                // enters edit mode and preselects the pressed label, so it can be deleted straight
                // away.
                if (editMode){
                    return true;
                }
                AppLogger.logVerbose(TAG, "词条长按: [" + position + "]" + data);
                enterEditMode();
                labelsView.setSelects(new int[]{position});
                return true;
            }
        });

        labelsView.setLineLimit(false, 0);

        loadHotWords();
    }

    public final void loadHotWords() {
        RequestUtils.fetchHotWords(this, new ResponseCallback2<HotWordResponse>(HotWordSettingActivity.this, Boolean.TRUE) {

            @Override
            public void onFailure(Throwable e, String error_no, String error_info) {
                // On failure the labels are still refreshed, so the empty view matches the current
                // list.
                super.onFailure(e, error_no, error_info);
                refreshHotWords();
            }

            @Override
            public void onSuccess(HotWordResponse response) {
                // A null response or a null list leaves the screen as it is, including the empty
                // view.
                if (response == null || response.getHot_info() == null) {
                    return;
                }

                // Fetched words are appended to whatever the list already holds.
                hotWords.addAll(response.getHot_info());

                refreshHotWords();

                // 如果列表为空，则不显示 “编辑” 按钮
                if (hotWords.isEmpty()) {
                    titleRightText.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.base_right_lay:
                if (!editMode) {
                    //enter edit mode
                    enterEditMode();
                } else {
                    // exit edit mode
                    exitEditMode();
                }
                break;
            case R.id.hot_word_add:
                // The create listener appends the server's entity and reveals the edit button,
                // which is hidden while the list is empty.
                HotWordEditDialog dialog = new HotWordEditDialog(this, true, new HotWordEditDialog.OnSaveListener() {
                    @Override
                    public void onSaved(HotWordEntity created, boolean isCreating) {
                        hotWords.add(created);
                        refreshHotWords();
                        if (titleRightText.getVisibility() == View.GONE) {
                            titleRightText.setVisibility(View.VISIBLE);
                        }
                    }
                });

                dialog.showBaseDialog();
                break;
            case R.id.hot_word_add_tip:
                // The window is dimmed to half alpha while the tip popup is open; the confirm
                // callback and the dismiss callback both restore full alpha.
                tipPopup = PopWindowHelper.createHotWordTipPopup(this, new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        tipPopup.dismiss();
                        getWindow().getDecorView().setAlpha(1.0f);
                    }

                    @Override
                    public void onDismiss() {
                        tipPopup = null;

                        getWindow().getDecorView().setAlpha(1.0f);
                    }

                    @Override
                    public void onCancel() {
                        tipPopup.dismiss();
                    }
                });

                tipPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                getWindow().getDecorView().setAlpha(0.5f);
                break;
            case R.id.hot_word_delete:

                final List<Integer> selestes = labelsView.getSelectLabels();
                // The indices are sorted ascending, so key_ids are sent in list order and the
                // later removal can walk from the highest index down.
                Collections.sort(selestes);
                List<String> selectIds = new ArrayList<>();
                for (Integer i : selestes) {
                    selectIds.add(hotWords.get(i).key_id);
                }
                RequestUtils.deleteHotWords(this, selectIds, new ResponseCallback2<HotWordResponse>(HotWordSettingActivity.this, Boolean.TRUE) {
                    @Override
                    public void onFailure(Throwable e, String error_no, String error_info) {
                        AppLogger.logVerboseThrowable(TAG, "词汇删除失败 " + error_no + " - " + error_info, e);
                        ToastUtils.showMessage(error_info);
                    }

                    @Override
                    public void onSuccess(HotWordResponse hotWordResponse) {

                        // Removing from the highest index first keeps the lower indices valid.
                        // With selections [1, 4], item 4 is removed before item 1, so removing
                        // item 1 cannot shift item 4. The int cast picks remove(int index) over
                        // remove(Object).
                        for (int i = selestes.size() - 1; i >= 0; i--) {
                            AppLogger.logDebug(TAG, "onClick: v = [" + selestes.get(i) + "]");
                            hotWords.remove((int) selestes.get(i));
                        }

                        refreshHotWords();
                        // Leaves edit mode once nothing is left to select.
                        if (hotWords.isEmpty()) {
                            exitEditMode();
                        }
                        // Records the analytics event code for a successful delete.
                        OpCodeManager.getInstance().onEvent("A0280");
                    }
                });

                break;
            default:
                break;
        }
    }
}
