/*
 * Saves an edited hot word back into the activity's list. onSaved replaces the first entry whose
 * key_id matches the saved entity and then redraws the labels; if nothing matches, the list is
 * left unchanged but still refreshed.
 */
package tws.iflytek.headset.hot;

import tws.retrofit.bean.responsebody.HotWordEntity;

/**
 * 热词修改后替换列表中的对应词条并刷新
 *
 */
public class EditSaveListener implements HotWordEditDialog.OnSaveListener {
    
    public final  HotWordSettingActivity activity;
    
    @Override
    public void onSaved(HotWordEntity modifiedHotWord, boolean isCreating) {
        for (int i = 0; i < activity.hotWords.size(); i++) {
            if (activity.hotWords.get(i).key_id.equals(modifiedHotWord.key_id)) {
                activity.hotWords.set(i, modifiedHotWord);
                break;
            }
        }
        activity.refreshHotWords();
    }

    public EditSaveListener(HotWordSettingActivity activity) {
        this.activity = activity;
    }
}
